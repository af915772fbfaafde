/*
 * Publishes four named integer constants as public static, non-final fields.
 */
package game.heita.kpxxz;

public final class R$style {
    public static int AppTheme = 2131689478;
    public static int AppTheme_NoActionBar = 2131689479;
    public static int AppTheme_NoActionBarLaunch = 2131689480;
    public static int AppTheme_Privacy = 2131689481;
}
