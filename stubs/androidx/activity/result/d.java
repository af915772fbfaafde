// Stand-in for an R8-made string helper: k(a, b) joins two strings.
package androidx.activity.result;

public final class d {
    public static String k(String a, String b) {
        return a + b;
    }
}
