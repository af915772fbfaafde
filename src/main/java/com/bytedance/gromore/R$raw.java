/*
 * Holds the integer id of one raw resource, type byte 0x0d.
 */
package com.bytedance.gromore;

public final class R$raw {
    public static int zeus_keep_res_live = 0x7f0d0001;
}
