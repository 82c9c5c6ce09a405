/*
 * Callbacks for a Retrofit call's response or error, each tagged by API_TAG.
 */
package uni.diamonds.data.remote;

import retrofit2.Response;

import uni.diamonds.utils.constants.API_TAG;

public interface ResponseHandler {
    void onSuccess(API_TAG apiTag, Response response);

    void onFailure(API_TAG apiTag, Throwable t);
}
