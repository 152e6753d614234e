package jungle.adventures.bobworld;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
