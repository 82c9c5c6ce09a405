package uni.diamonds.utils.constants;

/**
 * Names the search-form field a filter screen or GenericTextWatcher writes to.
 */
public enum FILTER_FOR {
    CARAT,
    CATALOG_NO,
    CERT_NO,
    PAIR_ID,
    PAIR_TOLERANCE,
    CT_MIN_MAX,
    TOTAL_MIN_MAX,
    RAP_MIN_MAX,
    DEPTH,
    DEPTH_HEIGHT,
    TABLE,
    LENGTH,
    WIDTH,
    RATIO,
    CROWN,
    CROWN_DEPTH,
    CROWN_ANGLE,
    PAVILLION,
    PAV_DEPTH,
    PAV_ANGLE,
    GIRDLE
}
