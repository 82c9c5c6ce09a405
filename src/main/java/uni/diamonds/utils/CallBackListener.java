package uni.diamonds.utils;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Lets a KYC step fragment hand its form to KycActivity.
 */
public interface CallBackListener {
    /**
     * @param params the step's request fields and marker keys (AppConstants.KycIds), or null
     */
    void onCallBackFragment(Fragment fragment, boolean hasValidated, HashMap<String, Object> params);

    /**
     * For the steps that build their fields as a map of Strings: Kotlin does not pass a
     * HashMap<String, String> where a HashMap<String, Object> is declared, so such a map comes
     * here and goes on to the method above as the same map.
     */
    @SuppressWarnings("unchecked")
    default void onCallBackFragment(Fragment fragment, boolean hasValidated, Map<String, ?> params) {
        onCallBackFragment(fragment, hasValidated, params instanceof HashMap
                ? (HashMap<String, Object>) params : new HashMap<String, Object>(params));
    }

    /**
     * Asks the activity to open the place search for the address field.
     */
    void onCallBackPlaces(Fragment fragment, boolean hasValidated, HashMap<String, Object> params);
}
