/*
 * Publishes three named integer constants as static, non-final fields.
 */
package game.heita.kpxxz;

public final class R$mipmap {
    public static int ic_launcher = 2131492864;
    public static int ic_launcher_foreground = 2131492865;
    public static int ic_launcher_round = 2131492866;
}
