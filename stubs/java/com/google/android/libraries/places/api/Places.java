// Stand-in for Google Places' Places: initialisation with the API key and the client. There is no network here:
// the client answers from the places this process has been handed (those Autocomplete returned), by id, and fails
// with an ApiException for any other id.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.HashMap;
import java.util.Map;

public final class Places {

    private static final Map<String, Place> KNOWN = new HashMap<>();
    private static String apiKey;

    private Places() {
    }

    public static synchronized void initialize(Context context, String key) {
        apiKey = key;
    }

    public static synchronized boolean isInitialized() {
        return apiKey != null;
    }

    public static PlacesClient createClient(Context context) {
        if (!isInitialized()) throw new IllegalStateException("Places must be initialized first.");
        return request -> {
            Place place;
            synchronized (Places.class) {
                place = KNOWN.get(request.getPlaceId());
            }
            return place != null
                    ? Tasks.forResult(FetchPlaceResponse.newInstance(place))
                    : Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR,
                            "Place not found: " + request.getPlaceId())));
        };
    }

    /** Records a place handed out (by the autocomplete screen), so the client can fetch it by id. */
    public static synchronized void remember(Place place) {
        KNOWN.put(place.getId(), place);
    }
}
