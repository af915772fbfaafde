/*
 * Publishes one named integer constant as a static, non-final field.
 */
package game.heita.kpxxz;

public final class R$color {
    public static int ic_launcher_background = 2131034179;
}
