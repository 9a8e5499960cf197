package pe.garledor.pickapplication;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
