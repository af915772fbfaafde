/*
 * Supplies the identity values, extra data, headers and log files attached to a report.
 */
package monitor.core;

import java.util.List;
import java.util.Map;

public interface ReportInfo {
    String getUserId();

    String getAppId();

    String getSessionId();

    Map getExtraInfo();

    Map getCustomParams();

    Map getHeaders();

    List getLogFiles();
}
