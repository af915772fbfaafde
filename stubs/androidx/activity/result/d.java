package androidx.activity.result;

// Stand-in for an R8-made string helper: k(a, b) joins two strings.
public final class d {
    public static String k(String a, String b) {
        return a + b;
    }
}
