/*
 * Publishes ten named integer constants as public static fields; none are final, so they can be
 * reassigned.
 */
package game.heita.kpxxz;

public final class R$drawable {
    public static int btn_agree_bg = 2131165271;
    public static int btn_refuse_bg = 2131165280;
    public static int card_bg = 2131165281;
    public static int dialog_bg = 2131165289;
    public static int logo = 2131165585;
    public static int splash_bg_gradient = 2131165606;
    public static int scrollbar_thumb = 2131165603;

    public static int ic_launcher_background = 2131165331;
    public static int ic_launcher_foreground = 2131165332;
    public static int splash = 2131165605;
}
