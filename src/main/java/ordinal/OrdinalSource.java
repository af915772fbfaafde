package ordinal;

/**
 * The ordinals that OrdinalMap copies, one per branch it maps.
 */
public final class OrdinalSource {
    public static final int[] values = {0, 1, 2, 3, 4, 5};
}
