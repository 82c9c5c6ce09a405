package uni.diamonds.data.remote;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import uni.diamonds.BuildConfig;
import uni.diamonds.data.DataManager;

/**
 * Builds the Retrofit client that DataManager creates NetworkCalls from.
 */
public class RetrofitInstance {
    /**
     * JVM system property that, when set, names another base URL (for example a local server).
     */
    public static final String BASE_URL_PROPERTY = "uni.diamonds.baseUrl";

    private static Retrofit retrofit;

    /**
     * Base URL: BuildConfig.DOMAIN_NAME + "api/1.02/", or the URL in the system property
     * uni.diamonds.baseUrl when that is set. Every request carries the session token in the
     * "token" header once the user is logged in. Callbacks run on the main looper, as on a device.
     */
    public static synchronized Retrofit getRetrofitInstance() {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY);
        if (baseUrl == null || baseUrl.isEmpty()) {
            baseUrl = BuildConfig.DOMAIN_NAME + "api/1.02/";
        } else if (!baseUrl.endsWith("/")) {
            // Retrofit resolves the relative paths of NetworkCalls only under a base ending in '/'
            baseUrl = baseUrl + "/";
        }
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        String token = DataManager.getInstance().getToken();
                        // A guest has no token; a header the call already sets is left alone.
                        if (token != null && !token.isEmpty() && request.header("token") == null) {
                            request = request.newBuilder().header("token", token).build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }
}
