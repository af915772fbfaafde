package startup;

/**
 * Whether the ad SDK has been initialised and started in this process.
 */
public final class InitState {
    public static boolean initialized;
}
