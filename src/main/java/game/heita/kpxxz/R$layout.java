/*
 * Publishes four named integer constants as public static, non-final fields.
 */
package game.heita.kpxxz;

public final class R$layout {
    public static int dialog_privacy = 2131427367;

    public static int activity_main = 2131427357;
    public static int activity_splash = 2131427359;
    public static int splash_overlay = 2131427586;
}
