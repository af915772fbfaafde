/*
 * Holds integer Android resource ids for four mipmap images, type byte 0x0c.
 */
package com.bytedance.gromore;

public final class R$mipmap {
    public static int ic_launcher = 0x7f0c0000;
    public static int ic_launcher_round = 0x7f0c0002;
    public static int live_loading = 0x7f0c0003;
    public static int live_loading_cancel = 0x7f0c0004;
}
