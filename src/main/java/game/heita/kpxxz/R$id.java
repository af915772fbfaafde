/*
 * Publishes five named integer constants as public static, non-final fields.
 */
package game.heita.kpxxz;

public final class R$id {
    public static int btn_agree = 2131230824;
    public static int btn_refuse = 2131230829;
    public static int tv_privacy_content = 2131231813;

    public static int splash_overlay = 2131231724;
    public static int webview = 2131231841;
}
