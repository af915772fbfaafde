package rit.select;

// The BuildConfig that InfoBindingTest's package "rit.select" falls back to.
public final class BuildConfig {
    public static final String VERSION_NAME = "3.1";
    public static final int VERSION_CODE = 31;
}
