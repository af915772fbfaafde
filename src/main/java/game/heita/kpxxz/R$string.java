/*
 * Publishes four named integer constants, each a public static field left non-final.
 */
package game.heita.kpxxz;

public final class R$string {
    public static int app_name = 2131623964;
    public static int custom_url_scheme = 2131623972;
    public static int package_name = 2131624040;
    public static int title_activity_main = 2131624048;
}
