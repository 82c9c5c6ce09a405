package uni.diamonds;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "uni.diamonds";
    public static final String BUILD_TYPE = "release";
    public static final String DOMAIN_NAME = "https://app.uni.diamonds/";
    public static final String VERSION_NAME = "1.10.4";
    public static final int VERSION_CODE = 43;
}
