// Stand-in for the security SDK's report entry (R8 name); the security service is not rebuilt.
package com.volcengine.mobsecBiz.matrix;

public final class pgla {
    public static void a(int type, int flag, long eventId, String data, Object extra) {
    }
}
