/*
 * Publishes four named integer constants as static, non-final fields.
 */
package game.heita.kpxxz;

public final class R$xml {
    public static int config = 2131820544;
    public static int file_paths = 2131820546;
    public static int csj_file_paths = 2131820545;
    public static int gdt_file_path = 2131820547;
}
