/*
 * Reports string data for one event through the security SDK's report call, once per invocation of
 * a.
 */
package reporting;

import android.text.TextUtils;
import android.util.SparseArray;

import com.volcengine.mobsecBiz.matrix.pgla;

import ms.bz.bd.c.Pgl.m0_2;
import ms.bz.bd.c.Pgl.n0_2;
import ms.bz.bd.c.Pgl.pbly;

public final class EventReporter implements n0_2.pgla {
    public final m0_2 event;

    public EventReporter(m0_2 event) {
        this.event = event;
    }

    @Override
    public final void a(String data) {
        long eventId = event.a;
        // An event id of -1, or null or empty data, skips the report without any error or log.
        if (eventId != -1L && !TextUtils.isEmpty(data)) {
            // reading the static field loads pbly before the report call
            SparseArray table = pbly.a;
            pgla.a(33554433, 0, eventId, data, event.b);
        }
    }
}
