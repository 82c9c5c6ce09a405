/*
 * Sends the app's server requests through one shared object. Each request method builds a Retrofit
 * Call from the NetworkCalls interface, enqueues it, and hands the outcome to a ResponseHandler
 * along with the caller's API_TAG, so one handler can tell several requests apart. Most callbacks
 * first read the body's status string. A status of "2" calls Utility.logoutUser with the context
 * field, and "3" calls Utility.showPageNotFoundPopup on the baseContext field; either way the
 * callback returns without notifying the handler, while any other body, or none, goes to
 * onSuccess. Transport failures cancel the call and go to onFailure. Next to the requests, the
 * object keeps session values such as token, role flags, counts and device id behind plain
 * accessors, and creates the SharedPref store lazily.
 */
package uni.diamonds.data;

import android.content.Context;
import android.provider.Settings;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uni.calculator.data.remote.model.calculator.CalculatorData;
import uni.diamonds.data.prefs.SharedPref;
import uni.diamonds.data.remote.NetworkCalls;
import uni.diamonds.data.remote.ResponseHandler;
import uni.diamonds.data.remote.RetrofitInstance;
import uni.diamonds.data.remote.model.BaseResponse;
import uni.diamonds.data.remote.model.BidRequest;
import uni.diamonds.data.remote.model.BidRequestDetail;
import uni.diamonds.data.remote.model.BuyOrder;
import uni.diamonds.data.remote.model.DecryptUrl;
import uni.diamonds.data.remote.model.RegistrationForm;
import uni.diamonds.data.remote.model.SearchRequestForm;
import uni.diamonds.data.remote.model.ShapeDataItem;
import uni.diamonds.data.remote.model.SignUp;
import uni.diamonds.data.remote.model.StonePrice;
import uni.diamonds.data.remote.model.VersionInfo;
import uni.diamonds.data.remote.model.VoiceCommandParam;
import uni.diamonds.data.remote.model.WaitingOffer;
import uni.diamonds.data.remote.model.bid_form.BidAfter;
import uni.diamonds.data.remote.model.bid_form.BidFormData;
import uni.diamonds.data.remote.model.bid_negotiation.BidNegotiation;
import uni.diamonds.data.remote.model.broker_setting.ThemeSettingData;
import uni.diamonds.data.remote.model.broker_setting.ThemeSettingSaveItem;
import uni.diamonds.data.remote.model.buy_order_detail.BuyOrderDetail;
import uni.diamonds.data.remote.model.cart.CartData;
import uni.diamonds.data.remote.model.counts.DataCount;
import uni.diamonds.data.remote.model.inventory.StoneCount;
import uni.diamonds.data.remote.model.inventory.sold.OrderData;
import uni.diamonds.data.remote.model.inventory.waiting.WaitingStone;
import uni.diamonds.data.remote.model.kyc.KycStepItem;
import uni.diamonds.data.remote.model.login.LoginResponse;
import uni.diamonds.data.remote.model.memo_form.MemoFormData;
import uni.diamonds.data.remote.model.my_acct.UserAccountData;
import uni.diamonds.data.remote.model.notifications.Notifications;
import uni.diamonds.data.remote.model.order.BuyOrderForm;
import uni.diamonds.data.remote.model.orderManagement.invoice.InvoiceForm;
import uni.diamonds.data.remote.model.orderManagement.invoice.OrderDocs;
import uni.diamonds.data.remote.model.pair_detail.PairDetailsResponse;
import uni.diamonds.data.remote.model.priceData.PriceData;
import uni.diamonds.data.remote.model.save_search.SaveSearchItem;
import uni.diamonds.data.remote.model.save_search.SsearchParameters;
import uni.diamonds.data.remote.model.search_data.SearchData;
import uni.diamonds.data.remote.model.share_basket.BasketForm;
import uni.diamonds.data.remote.model.share_basket.ShareBasketData;
import uni.diamonds.data.remote.model.share_basket.ShareBasketResponse;
import uni.diamonds.data.remote.model.share_stone.ShareStone;
import uni.diamonds.data.remote.model.stone_detail.MediaURL;
import uni.diamonds.data.remote.model.stone_detail.StoneDetailData;
import uni.diamonds.data.remote.model.stone_detail.graph.GraphData;
import uni.diamonds.data.remote.model.stone_listing.BrokerData;
import uni.diamonds.data.remote.model.stone_listing.hybrid.HybridStoneListingResponse;
import uni.diamonds.data.remote.model.support.Support;
import uni.diamonds.data.remote.model.user_config.GuestUserConfig;
import uni.diamonds.data.remote.model.user_config.LoggedInUserConfig;
import uni.diamonds.data.remote.model.user_config.TradeshowItem;
import uni.diamonds.ui.base.BaseActivity;
import uni.diamonds.ui.listing.SortBy.SortItem;
import uni.diamonds.utils.Utility;
import uni.diamonds.utils.constants.API_TAG;
import uni.diamonds.utils.constants.AppConstants;

/**
 * The constructor is private, so callers reach the object only through getInstance. Every
 * non-static field below lives in that single stored instance and keeps its value until the
 * process ends or a setter replaces it.
 */
public class DataManager extends BaseActivity {
    /**
     * Set by the first getInstance call and then returned unchanged by every later call.
     */
    private static DataManager dataManager;
    /**
     * Static and built once by getSharedPrefs from the first Context it receives. Later calls
     * return this same store whatever context they pass, so that first context's lifetime decides
     * the store's.
     */
    private static SharedPref prefs;
    /**
     * Activity handed to Utility.logoutUser whenever a body carries status "2". It stays null
     * until setContext runs, and callbacks read it when the response arrives, not when the request
     * is made.
     */
    private BaseActivity context;
    /**
     * Held only through getToken and setToken. No request method in this class reads it or adds it
     * to a request.
     */
    private String token;
    private String userName;
    private String deviceLocation;
    private String userImage;
    private String companyName;
    private int userType;
    private boolean isProfileImgAvailable;
    /**
     * The role flags isBroker, isVendor, isBuyer and isBrokerAdmin are Strings, not booleans. This
     * class stores whatever the caller sets and never interprets them, so their meaning rests
     * entirely with the code that reads them.
     */
    private String isBroker;
    private String fcmToken;
    private int userBroker;
    private String isVendor;
    private String isBuyer;
    private String isBrokerAdmin;
    /**
     * Package-private, so classes in uni.diamonds.data can read it directly as well as through
     * getBrokerData.
     */
    BrokerData brokerData;
    /**
     * select tradeshow from selection;
     */
    private TradeshowItem selectedTS;
    /**
     * Static even though getUserConfig and setUserConfig are instance methods, so the value
     * belongs to the class rather than to an instance. getLoggedInConfig does not fill it; a
     * caller must pass the fetched config to setUserConfig.
     */
    private static LoggedInUserConfig userConfig;
    /**
     * Starts as the literal "No" and changes only through setRedirection. Callers compare against
     * whatever strings they themselves store here.
     */
    private String redirection="No";

    /**
     * Sent as the first argument of the login and checkForUpdate requests. Only setDeviceId writes
     * it; initializeDeviceId returns an id without storing it here. A caller should therefore pass
     * that result to setDeviceId before logging in, or those requests send null.
     */
    private String deviceId;

    /**
     * Activity on which Utility.showPageNotFoundPopup is shown for status "3" bodies. It is set
     * only through setBaseContext, so it can differ from the context field used for logout.
     */
    private BaseActivity baseContext;

    /**
     * networkcalls used for the retrofit requestss
     */
    public NetworkCalls networkCalls = null;

    /**
     * Kept as a String starting at "0". fetchNotifications does not update it; callers store a new
     * count through setNotificationCount.
     */
    String notificationCount = "0";

    /**
     * instance for the datamanager
     *
     * @return instance of DataManager class
     */
    public static DataManager getInstance() {
        // The first call builds the instance, and with it the Retrofit interface in the
        // constructor. Every later call returns that stored instance, so all screens share the
        // same session fields and activity references.
        if (dataManager == null) {
            synchronized (DataManager.class) {
                dataManager = new DataManager();
            }
        }
        return dataManager;

    }

    /**
     * Cached badge values that start at 0. The cartCount and favCount requests fetch counts from
     * the server but do not write these fields, so callers copy the results in through
     * setCartCount and setFavCount.
     */
    private int cartCount = 0;
    private int favCount = 0;


    /**
     * Creates the NetworkCalls proxy once from the Retrofit object that RetrofitInstance supplies.
     * Every request method dereferences networkCalls, so this must finish before any request,
     * which the getInstance path ensures.
     */
    private DataManager() {
        /* Create retrofit api */
        networkCalls = RetrofitInstance.getRetrofitInstance().create(NetworkCalls.class);
    }

    /**
     * Returns "No" until setRedirection is called, never null unless a caller stores null.
     */
    public String getRedirection() {
        return redirection;
    }

    public void setRedirection(String redirection) {
        this.redirection = redirection;
    }

    public String getNotificationCount() {
        return notificationCount;
    }

    public void setNotificationCount(String notificationCount) {
        this.notificationCount = notificationCount;
    }

    public BrokerData getBrokerData() {
        return brokerData;
    }

    public void setBrokerData(BrokerData brokerData) {
        this.brokerData = brokerData;
    }

    public int getUserBroker() {
        return userBroker;
    }

    public void setUserBroker(int userBroker) {
        this.userBroker = userBroker;
    }


    public String getIsBroker() {
        return isBroker;
    }

    /**
     * Stores the string as given, including null or an empty string; no check is made here.
     */
    public void setIsBroker(String broker) {
        isBroker = broker;
    }


    public String getIsVendor() {
        return isVendor;
    }

    public void setIsVendor(String vendor) {
        isVendor = vendor;
    }


    public String getIsBuyer() {
        return isBuyer;
    }

    public void setIsBuyer(String buyer) {
        isBuyer = buyer;
    }

    public String getisBrokerAdmin() {
        return isBrokerAdmin;
    }

    public void setisBrokerAdmin(String broker) {
        isBrokerAdmin = broker;
    }


    public boolean isProfileImgAvailable() {
        return isProfileImgAvailable;
    }

    public void setProfileImgAvailable(boolean profileImgAvailable) {
        isProfileImgAvailable = profileImgAvailable;
    }

    /**
     * Together with setBaseContext, this replaces the activities that callbacks read when a
     * response arrives. A response to a request made on one screen therefore uses whichever
     * activity was set most recently. If neither setter has run, the logout and popup calls
     * receive null.
     */
    public void setContext(BaseActivity context) {
        this.context = context;
    }

    public void setBaseContext(BaseActivity context) {
        this.baseContext = context;
    }

    /**
     * @return preference manager for shared preference
     */
    public SharedPref getSharedPrefs(Context context) {

        // Lazy creation: the first caller's context builds the store. Example: a call from a login
        // activity creates it, and a later call from any other activity gets that same SharedPref
        // back.
        if (prefs == null) {
            prefs = new SharedPref(context);
        }
        return prefs;
    }

    /**
     * Returns a stable device id and caches it in preferences under "DEVICE_ID", so later launches
     * read the stored value instead of querying the system again. It does not assign the deviceId
     * field.
     */
    public String initializeDeviceId(Context context) {
        String deviceId = getSharedPrefs(context).getString("DEVICE_ID");
        // isEmpty is called on the stored value directly, so SharedPref.getString must return an
        // empty string rather than null for a missing key. On first launch that empty result leads
        // to the system lookup below.
        if (deviceId.isEmpty()) {
            // Reads Settings.Secure.ANDROID_ID through the content resolver and saves it at once.
            // The next call then takes the stored branch and returns the same string.
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            getSharedPrefs(context).saveString("DEVICE_ID", deviceId);
        }
        return deviceId;
    }

    /**
     * Returns the field set by setDeviceId, not the preference value. It is null if setDeviceId
     * was never called, even when initializeDeviceId has already stored an id.
     */
    public String getDeviceId_2() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public TradeshowItem getSelectedTS() {
        return selectedTS;
    }

    public void setSelectedTS(TradeshowItem selectedTS) {
        this.selectedTS = selectedTS;
    }


    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }


    public String getDeviceLocation() {
        return deviceLocation;
    }

    public void setDeviceLocation(String deviceLocation) {
        this.deviceLocation = deviceLocation;
    }


    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public LoggedInUserConfig getUserConfig() {
        return userConfig;
    }

    /**
     * Writes the static field, so the new config is visible through getUserConfig on any reference
     * to this class.
     */
    public void setUserConfig(LoggedInUserConfig userConfig) {
        DataManager.userConfig = userConfig;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }


    public int getCartCount() {
        return cartCount;
    }

    public void setCartCount(int cartCount) {
        this.cartCount = cartCount;
    }

    public int getFavCount() {
        return favCount;
    }

    public void setFavCount(int favCount) {
        this.favCount = favCount;
    }

    /**
     * Posts the login form with the stored deviceId and two fixed string literals, followed by the
     * caller's param map. The handler receives the raw Retrofit Response wrapping
     * BaseResponse<LoginResponse>, so reading the token or user data out of it, and storing them
     * with the setters, is the caller's job.
     */
    public void login(API_TAG tag, HashMap<String, Object> param, ResponseHandler listener) {
        Call<BaseResponse<LoginResponse>> observer = networkCalls.logIn(deviceId, "1", "uni.diamonds", param);
        observer.enqueue(new Callback<BaseResponse<LoginResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<LoginResponse>> call, Response<BaseResponse<LoginResponse>> response) {

                // Example: a body whose status is "2" ends here after logoutUser, and the caller's
                // onSuccess never runs. A status of " 2" with a space does not match, because
                // equalsIgnoreCase compares the whole string. An HTTP error with no parsed body
                // fails both tests and still reaches onSuccess, so the handler must check
                // response.isSuccessful().
                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse<LoginResponse>> call, Throwable t) {
                // Cancels the Call before passing the throwable on. Retrofit also calls onFailure
                // when a caller cancels an enqueued Call, so handlers see cancellations here as
                // well as network errors.
                call.cancel();
                listener.onFailure(tag, t);
            }
        });

    }

    /**
     * Sends the caller's map as the forgot-password request. The reply is an untyped BaseResponse,
     * so the handler gets only status and message fields, with no payload model.
     */
    public void forgotPwd(API_TAG tag, HashMap<String, Object> param, ResponseHandler listener) {
        Call<BaseResponse> observer = networkCalls.forgotPassword(param);
        observer.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
    }


    /**
     * param.entrySet() is called while building the printed line, so a null map throws a
     * NullPointerException before any request is made. The handler receives
     * BaseResponse<SearchData>.
     */
    public void fetchSearchData(API_TAG tag, HashMap<String, Object> param, ResponseHandler listener) {
        System.out.println("tag = " + tag + ", param = " + param.entrySet() + ", listener = " + listener);
        System.out.println("DataManager.fetchSearchData ");
        Call<BaseResponse<SearchData>> observer = networkCalls.fetchSearchData(param);
        observer.enqueue(new Callback<BaseResponse<SearchData>>() {
            @Override
            public void onResponse(Call<BaseResponse<SearchData>> call, Response<BaseResponse<SearchData>> response) {

                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse<SearchData>> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
    }

    /**
     * Sends the logout request without parameters from this method. A status "2" reply routes to
     * logoutUser and skips the handler like any other call. The session fields held here, such as
     * the token and user name, are not cleared by this method.
     */
    public void logOut(API_TAG tag, ResponseHandler listener) {
        Call<BaseResponse> observer = networkCalls.logOut();
        observer.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
    }


    /**
     * Searches with a plain map. The reply type is HybridStoneListingResponse rather than
     * BaseResponse, yet it exposes getStatus and getMsg, so the same status screening applies
     * before the handler sees the listing.
     */
    public void searchStone(API_TAG tag, HashMap<String, Object> params, ResponseHandler listener) {
        System.out.println("tag = [" + tag + "], params = [" + params + "], listener = [" + listener + "]");
        Call<HybridStoneListingResponse> observer = networkCalls.searchSingleStone(params);
        observer.enqueue(new Callback<HybridStoneListingResponse>() {
            @Override
            public void onResponse(Call<HybridStoneListingResponse> call, Response<HybridStoneListingResponse> response) {
                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<HybridStoneListingResponse> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
                // Runs after the handler's onFailure, so the printed message appears only once the
                // failure has already been handed on.
                System.out.println("call = " + call + ", t = " + t.getLocalizedMessage());
            }
        });
    }

    /**
     * Overload taking a SsearchParameters object instead of a map. Java picks between the two
     * searchStone methods by the static type of the argument, and both reach searchSingleStone and
     * return the same listing type.
     */
    public void searchStone(API_TAG tag, SsearchParameters params, ResponseHandler listener) {
        System.out.println("tag = [" + tag + "], params = [" + params + "]");
        Call<HybridStoneListingResponse> observer = networkCalls.searchSingleStone(params);
        observer.enqueue(new Callback<HybridStoneListingResponse>() {
            @Override
            public void onResponse(Call<HybridStoneListingResponse> call, Response<HybridStoneListingResponse> response) {
                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<HybridStoneListingResponse> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
    }


    /**
     * Saves a search described by the caller's map. The reply is an untyped BaseResponse, and
     * nothing is cached locally; fetchSaveSearchList must be called again to see the new entry.
     */
    public void saveSearch(API_TAG tag, HashMap<String, Object> param, ResponseHandler listener) {
        Call<BaseResponse> observer = networkCalls.saveSearch(param);
        observer.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
    }

    /**
     * The boolean selects the endpoint: true calls markFavorite, false calls markUnFavorite, with
     * the same map sent to either. Both replies share one callback, so the handler must rely on
     * the tag or its own state to know which action finished. favCount is not adjusted here.
     */
    public void markFavorite(boolean isFavourite, API_TAG tag, HashMap<String, Object> param, ResponseHandler listener) {
        Call<BaseResponse> observer = isFavourite ?
                networkCalls.markFavorite(param) :
                networkCalls.markUnFavorite(param);
        observer.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
    }


    /**
     * Fetches the configuration for a user who is not logged in. The reply is passed on as is;
     * nothing is stored in this object.
     */
    public void getGuestConfig(API_TAG tag, ResponseHandler listener) {
        Call<BaseResponse<GuestUserConfig>> call = networkCalls.getGuestConfig();
        call.enqueue(new Callback<BaseResponse<GuestUserConfig>>() {
            @Override
            public void onResponse(Call<BaseResponse<GuestUserConfig>> call, Response<BaseResponse<GuestUserConfig>> response) {

                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }

                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse<GuestUserConfig>> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
    }

    /**
     * Fetches the logged-in user's configuration as BaseResponse<LoggedInUserConfig>. The static
     * userConfig field is not updated here; the handler must call setUserConfig with the parsed
     * data.
     */
    public void getLoggedInConfig(API_TAG tag, ResponseHandler listener) {
        Call<BaseResponse<LoggedInUserConfig>> call = networkCalls.getLoggedInUserConfig();
        call.enqueue(new Callback<BaseResponse<LoggedInUserConfig>>() {
            @Override
            public void onResponse(Call<BaseResponse<LoggedInUserConfig>> call, Response<BaseResponse<LoggedInUserConfig>> response) {

                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse<LoggedInUserConfig>> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
    }


    /**
     * Fetches favourite single stones with the caller's map. The reply uses
     * HybridStoneListingResponse, the same type as searchStone, so one listing handler can serve
     * both.
     */
    public void fetchFavSingleStone(API_TAG tag, HashMap<String, Object> param, ResponseHandler listener) {
        Call<HybridStoneListingResponse> call = networkCalls.fetchFavSingleStone(param);
        call.enqueue(new Callback<HybridStoneListingResponse>() {
            @Override
            public void onResponse(Call<HybridStoneListingResponse> call, Response<HybridStoneListingResponse> response) {

                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<HybridStoneListingResponse> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
    }

    /**
     * Counterpart of fetchFavSingleStone for paired stones. It sends the same kind of map to a
     * different endpoint and returns the same listing type.
     */
    public void fetchFavPairStone(API_TAG tag, HashMap<String, Object> param, ResponseHandler listener) {
        Call<HybridStoneListingResponse> call = networkCalls.fetchFavPairStone(param);
        call.enqueue(new Callback<HybridStoneListingResponse>() {
            @Override
            public void onResponse(Call<HybridStoneListingResponse> call, Response<HybridStoneListingResponse> response) {

                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<HybridStoneListingResponse> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
    }


    /**
     * Loads one stone's details, choosing the request by tag. Only API_TAG.STONE_DETAILS_API sends
     * all four values. Any other tag calls the two-argument form, and stoneId and searchToken are
     * then left out of the request.
     */
    public void fetchStoneDetail(API_TAG tag, String ownerShip_id, String stoneType, String stoneId,
                                 String searchToken, ResponseHandler listener) {
        // Example: with tag STONE_DETAILS_API the request carries ownerShip_id, stoneType, stoneId
        // and searchToken. With any other tag only ownerShip_id and stoneType are sent, whatever
        // the other two hold.
        Call<BaseResponse<StoneDetailData>> call = tag == API_TAG.STONE_DETAILS_API ?
                networkCalls.fetchStoneDetail(ownerShip_id, stoneType, stoneId, searchToken) :
                networkCalls.fetchStoneDetail(ownerShip_id, stoneType);
        call.enqueue(new Callback<BaseResponse<StoneDetailData>>() {
            @Override
            public void onResponse(Call<BaseResponse<StoneDetailData>> call, Response<BaseResponse<StoneDetailData>> response) {

                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;

                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse<StoneDetailData>> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
    }

    /**
     * Pair counterpart of fetchStoneDetail. Only API_TAG.PAIR_STONE_DETAILS_API sends stoneType
     * and searchToken with pair_id and searchId; any other tag sends just the first two.
     */
    public void fetchPairStoneDetails(API_TAG tag, String pair_id, String searchId, String stoneType,
                                      String searchToken, ResponseHandler listener) {
        Call<BaseResponse<PairDetailsResponse>> call = tag == API_TAG.PAIR_STONE_DETAILS_API ?
                networkCalls.fetchPairStoneDetail(pair_id, searchId, stoneType, searchToken) :
                networkCalls.fetchPairStoneDetail(pair_id, searchId);
        call.enqueue(new Callback<BaseResponse<PairDetailsResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<PairDetailsResponse>> call, Response<BaseResponse<PairDetailsResponse>> response) {

                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse<PairDetailsResponse>> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
    }

    /**
     * Fetches the user's account data as BaseResponse<UserAccountData>. None of it is copied into
     * userName, userImage or companyName here, so callers refresh those fields themselves.
     */
    public void fetchUserAccountDetails(API_TAG tag, ResponseHandler listener) {
        Call<BaseResponse<UserAccountData>> call = networkCalls.fetchUserAccountDetails();
        call.enqueue(new Callback<BaseResponse<UserAccountData>>() {
            @Override
            public void onResponse(Call<BaseResponse<UserAccountData>> call, Response<BaseResponse<UserAccountData>> response) {

                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse<UserAccountData>> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
    }


    /**
     * Downloads a file by media_id as a raw ResponseBody. There is no status field to screen, so
     * every response, including HTTP errors whose body is null, goes straight to onSuccess. The
     * handler must check isSuccessful, then read and close the body.
     */
    public void downloadFile(API_TAG tag, String media_id, ResponseHandler listener) {
        Call<ResponseBody> call = networkCalls.downloadFile(media_id);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
    }

    /**
     * Sends the new full name. The userName field stays as it was; the handler is expected to call
     * setUserName once the reply confirms the change.
     */
    public void updateUserName(API_TAG tag, String full_name, ResponseHandler listener) {
        Call<BaseResponse> call = networkCalls.updateUserName(full_name);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
    }


    /**
     * Asks the server to notify the user about the given stone, identified by stone_id and
     * stone_type. The reply is an untyped BaseResponse.
     */
    public void notifyMe(API_TAG tag, String stone_id, String stone_type, ResponseHandler listener) {
        Call<BaseResponse> call = networkCalls.notifyMe(stone_id, stone_type);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
    }


    /**
     * Sends the caller's password map. A status "2" reply, as with every screened call, ends in
     * logoutUser instead of reaching the handler.
     */
    public void updatePassword(API_TAG tag, HashMap<String, Object> param, ResponseHandler listener) {
        Call<BaseResponse> call = networkCalls.updatePassword(param);

        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
    }


    public void updateProfilePic(API_TAG tag, File file, ResponseHandler listener) {
        RequestBody propertyName = RequestBody.create(
                MediaType.parse("text/plain"), "avatar");
        // OkHttp reads a File-backed body when the request is written, not now, so the file must
        // still exist after this method returns, until the upload has been sent.
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("image/*"),
                file
        );
        // The form field is "user_profile_image" and the file name is the last path element.
        // Example: /cache/pic.jpg is sent with the file name pic.jpg.
        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("user_profile_image", file.getName(), requestBody);
        Call<BaseResponse<MediaURL>> call = networkCalls.updateProfileImage(fileToUpload, propertyName);
        call.enqueue(new Callback<BaseResponse<MediaURL>>() {
            @Override
            public void onResponse(Call<BaseResponse<MediaURL>> call, Response<BaseResponse<MediaURL>> response) {

                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse<MediaURL>> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
    }

    /**
     * Asks the server to drop the profile image. isProfileImgAvailable is left unchanged; callers
     * reset it with setProfileImgAvailable after a successful reply.
     */
    public void removeProfileImage(API_TAG tag, ResponseHandler listener) {
        Call<BaseResponse> call = networkCalls.removeProfileImage();
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
    }


    /**
     * Sends a parameter map to the voiceSearch endpoint and receives a list of VoiceCommandParam.
     * Unlike performVoiceSearch, the reply is screened for status "2" and "3".
     */
    public void fetchSearchParam(API_TAG tag, HashMap<String, Object> param, ResponseHandler listener) {
        Call<BaseResponse<List<VoiceCommandParam>>> call = networkCalls.voiceSearch(param);
        call.enqueue(new Callback<BaseResponse<List<VoiceCommandParam>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<VoiceCommandParam>>> call, Response<BaseResponse<List<VoiceCommandParam>>> response) {

                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse<List<VoiceCommandParam>>> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
    }

    /**
     * Loads a bid form. Only API_TAG.BID_FORM_SINGLE_API uses the single-stone request. Any other
     * tag uses the pair request, which adds ownershipID and isFirstStone to the map.
     */
    public void getStoneBidForm(API_TAG tag, HashMap<String, Object> searchParam, String ownershipID, int isFirstStone, ResponseHandler listener) {
        System.out.println("tag = " + tag + ", searchParam = " + searchParam + ", ownershipID = " + ownershipID + ", isFirstStone = " + isFirstStone + ", listener = " + listener);
        // Example: with tag BID_FORM_SINGLE_API only searchParam is sent, so ownershipID and
        // isFirstStone have no effect. With any other tag all three reach getPairStoneBidForm.
        Call<BaseResponse<BidFormData>> call = tag == API_TAG.BID_FORM_SINGLE_API ?
                networkCalls.getSingleStoneBidForm(searchParam) :
                networkCalls.getPairStoneBidForm(searchParam, ownershipID, isFirstStone);
        call.enqueue(new Callback<BaseResponse<BidFormData>>() {
            @Override
            public void onResponse(Call<BaseResponse<BidFormData>> call, Response<BaseResponse<BidFormData>> response) {

                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse<BidFormData>> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
    }

    /**
     * Places a bid. The presence of the "pair_id" key decides the endpoint: with it the pair
     * request is used, without it the single-stone request. containsKey is true even when the key
     * maps to null, so a map holding pair_id=null still goes to the pair endpoint.
     */
    public void placeBidOffer(API_TAG tag, HashMap<String, Object> param, ResponseHandler listener) {
        Call<BaseResponse<BidAfter>> call = param.containsKey("pair_id") ?
                networkCalls.placePairStoneBid(param) :
                networkCalls.placeSingleStoneBid(param);
        call.enqueue(new Callback<BaseResponse<BidAfter>>() {
            @Override
            public void onResponse(Call<BaseResponse<BidAfter>> call, Response<BaseResponse<BidAfter>> response) {

                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse<BidAfter>> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });

    }

    /**
     * Requests the buy form for the stones listed in the JSON array. The reply has the same
     * BidFormData type as the bid form, so one form handler can read both.
     */
    public void getBuyForm(API_TAG tag, JSONArray params, ResponseHandler listener) {
        System.out.println("tag = [" + tag + "], array = [" + params + "], listener = [" + listener + "]");
        Call<BaseResponse<BidFormData>> observer = networkCalls.getBuyForm(params);
        observer.enqueue(new Callback<BaseResponse<BidFormData>>() {
            @Override
            public void onResponse(Call<BaseResponse<BidFormData>> call, Response<BaseResponse<BidFormData>> response) {

                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse<BidFormData>> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
    }

    /**
     * Submits a buy order built from the caller's map. The handler gets BaseResponse<BidAfter>,
     * the same type returned after placing a bid.
     */
    public void placeBuyOrder(API_TAG tag, HashMap<String, Object> searchParam, ResponseHandler listener) {
        System.out.println("tag = [" + tag + "], searchParam = [" + searchParam + "], listener = [" + listener + "]");
        Call<BaseResponse<BidAfter>> observer = networkCalls.placeBuyOrder(searchParam);
        observer.enqueue(new Callback<BaseResponse<BidAfter>>() {
            @Override
            public void onResponse(Call<BaseResponse<BidAfter>> call, Response<BaseResponse<BidAfter>> response) {

                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse<BidAfter>> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });

    }

    /**
     * Sends the spoken text as a single string. The callback does no status screening, so bodies
     * with status "2" or "3" reach the handler like any other reply.
     */
    public void performVoiceSearch(API_TAG tag, String param, ResponseHandler responseHandler) {
        System.out.println("tag = " + tag + ", voiceSearch = " + param + ", listener = " + responseHandler);
        Call<BaseResponse<List<VoiceCommandParam>>> observer = networkCalls.performVoiceSearch(param);
        observer.enqueue(new Callback<BaseResponse<List<VoiceCommandParam>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<VoiceCommandParam>>> call, Response<BaseResponse<List<VoiceCommandParam>>> response) {
                responseHandler.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse<List<VoiceCommandParam>>> call, Throwable t) {
                call.cancel();
                responseHandler.onFailure(tag, t);
            }

        });
    }


    /**
     * Asks for version information with the stored deviceId, two fixed string literals and the
     * string form of 43. The reply is not screened, so a status "2" body reaches the handler
     * instead of logging the user out.
     */
    public void checkForUpdate(API_TAG tag, ResponseHandler listener) {
        Call<BaseResponse<VersionInfo>> observable = networkCalls.checkForUpdate(deviceId, "1",
                "uni.diamonds", String.valueOf(43));
        observable.enqueue(new Callback<BaseResponse<VersionInfo>>() {
            @Override
            public void onResponse(Call<BaseResponse<VersionInfo>> call, Response<BaseResponse<VersionInfo>> response) {
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse<VersionInfo>> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
    }


    /**
     * Fetches bid requests as a list of lists of BidRequest. It returns the enqueued Call so the
     * caller can cancel it.
     */
    public Call<?> getBidRequests(API_TAG tag, HashMap<String, Object> searchParam, ResponseHandler listener) {

        Call<BaseResponse<List<List<BidRequest>>>> call = networkCalls.getBidRequests(searchParam);
        call.enqueue(new Callback<BaseResponse<List<List<BidRequest>>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<List<BidRequest>>>> call, Response<BaseResponse<List<List<BidRequest>>>> response) {

                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse<List<List<BidRequest>>>> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
        // Returning the same Call lets a screen cancel the request, for instance when it closes. A
        // cancellation surfaces through onFailure, so handlers should expect it there.
        return call;
    }

    /**
     * Takes an int filter rather than a map and passes it to getBuyOrders. The handler receives a
     * list of BuyOrder.
     */
    public Call<?> getBuyOrders(API_TAG tag, int searchParam, ResponseHandler listener) {

        Call<BaseResponse<List<BuyOrder>>> call = networkCalls.getBuyOrders(searchParam);
        call.enqueue(new Callback<BaseResponse<List<BuyOrder>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<BuyOrder>>> call, Response<BaseResponse<List<BuyOrder>>> response) {

                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse<List<BuyOrder>>> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
        return call;
    }

    /**
     * Fetches one buy order's details by its string identifier and returns the Call for
     * cancelling.
     */
    public Call<?> getBuyOrderDetails(API_TAG tag, String searchParam, ResponseHandler listener) {

        Call<BaseResponse<BuyOrderDetail>> call = networkCalls.getBuyOrderDetails(searchParam);
        call.enqueue(new Callback<BaseResponse<BuyOrderDetail>>() {
            @Override
            public void onResponse(Call<BaseResponse<BuyOrderDetail>> call, Response<BaseResponse<BuyOrderDetail>> response) {

                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse<BuyOrderDetail>> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
        return call;
    }

    /**
     * Fetches the details of one bid request, identified by searchParam and offer_group, as a list
     * of BidRequestDetail. getMemoRequestDetails mirrors this for memo requests.
     */
    public Call<?> getBidRequestDetails(API_TAG tag, String searchParam, String offer_group, ResponseHandler listener) {
        System.out.println("tag = " + tag + ", orderID = " + searchParam + ", offerGroup = " + offer_group + ", listener = " + listener);
        Call<BaseResponse<List<BidRequestDetail>>> call = networkCalls.getBidRequestDetails(searchParam, offer_group);
        call.enqueue(new Callback<BaseResponse<List<BidRequestDetail>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<BidRequestDetail>>> call, Response<BaseResponse<List<BidRequestDetail>>> response) {

                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse<List<BidRequestDetail>>> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
        return call;
    }

    /**
     * Cancels a bid by generalId. The returned Call can itself be cancelled, which aborts this
     * request, not the bid.
     */
    public Call<?> cancelBid(API_TAG tag, String generalId, ResponseHandler listener) {
        Call<BaseResponse> call = networkCalls.cancelBid(generalId);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
        return call;
    }

    /**
     * Fetches inventory as a List of ArrayLists of WaitingStone. The outer list groups stones and
     * the inner lists hold them, and the handler must walk both levels.
     */
    public Call<?> getInventory(API_TAG tag, HashMap<String, Object> searchParam, ResponseHandler listener) {

        Call<BaseResponse<List<ArrayList<WaitingStone>>>> call = networkCalls.getInventory(searchParam);
        call.enqueue(new Callback<BaseResponse<List<ArrayList<WaitingStone>>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<ArrayList<WaitingStone>>>> call, Response<BaseResponse<List<ArrayList<WaitingStone>>>> response) {

                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse<List<ArrayList<WaitingStone>>>> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
        return call;
    }

    /**
     * The boolean picks the endpoint: true reads current waiting offers, false reads old offers.
     * Both use the same map and return the same ArrayList<WaitingOffer>.
     */
    public Call<?> getWaitingOffers(API_TAG tag, boolean isCurrentOrder, HashMap<String, Object> searchParam, ResponseHandler listener) {
        Call<BaseResponse<ArrayList<WaitingOffer>>> call = isCurrentOrder ?
                networkCalls.getWaitingOffers(searchParam) :
                networkCalls.getOldOffers(searchParam);
        call.enqueue(new Callback<BaseResponse<ArrayList<WaitingOffer>>>() {
            @Override
            public void onResponse(Call<BaseResponse<ArrayList<WaitingOffer>>> call, Response<BaseResponse<ArrayList<WaitingOffer>>> response) {

                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse<ArrayList<WaitingOffer>>> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
        return call;
    }

    /**
     * Accepts the bid when isAccept is true and rejects it otherwise, sending the same map either
     * way.
     */
    public Call<?> acceptRejectBid(API_TAG tag, boolean isAccept, HashMap<String, Object> searchParam, ResponseHandler listener) {
        // Writes terms_conditions=1 into the caller's own map before either request, so the entry
        // stays in that map after the call. A reused map keeps it, and the entry is sent for
        // rejections too.
        searchParam.put("terms_conditions", 1);
        Call<BaseResponse> call = isAccept ?
                networkCalls.acceptBid(searchParam) :
                networkCalls.rejectBid(searchParam);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
        return call;
    }

    /**
     * Fetches the negotiation history of a bid as BaseResponse<BidNegotiation> and returns the
     * Call.
     */
    public Call<?> bidNegotiationHistory(API_TAG tag, HashMap<String, Object> searchParam, ResponseHandler listener) {

        Call<BaseResponse<BidNegotiation>> call = networkCalls.bidNegotiationHistory(searchParam);
        call.enqueue(new Callback<BaseResponse<BidNegotiation>>() {
            @Override
            public void onResponse(Call<BaseResponse<BidNegotiation>> call, Response<BaseResponse<BidNegotiation>> response) {

                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse<BidNegotiation>> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
        return call;
    }

    /**
     * Sends a counter-offer in a bid negotiation. The reply is an untyped BaseResponse, so a
     * refreshed history needs a new bidNegotiationHistory call.
     */
    public Call<?> sendBidNegotiationOffer(API_TAG tag, HashMap<String, Object> searchParam, ResponseHandler listener) {

        Call<BaseResponse> call = networkCalls.sendBidNegotiationOffer(searchParam);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
        return call;
    }

    /**
     * Fetches support details without parameters and returns the Call.
     */
    public Call<?> getSupportDetails(API_TAG tag, ResponseHandler listener) {

        Call<BaseResponse<Support>> call = networkCalls.getSupportDetails();
        call.enqueue(new Callback<BaseResponse<Support>>() {
            @Override
            public void onResponse(Call<BaseResponse<Support>> call, Response<BaseResponse<Support>> response) {

                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse<Support>> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
        return call;
    }

    /**
     * Fetches the search request form for the given map as BaseResponse<SearchRequestForm>.
     */
    public Call<?> getSearchRequestForm(API_TAG tag, HashMap<String, Object> searchParam, ResponseHandler listener) {

        Call<BaseResponse<SearchRequestForm>> call = networkCalls.getSearchRequestForm(searchParam);
        call.enqueue(new Callback<BaseResponse<SearchRequestForm>>() {
            @Override
            public void onResponse(Call<BaseResponse<SearchRequestForm>> call, Response<BaseResponse<SearchRequestForm>> response) {

                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse<SearchRequestForm>> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
        return call;
    }

    /**
     * Submits a search request. The map here is typed String to String, unlike the Object-valued
     * maps of most other methods, so numbers must already be strings.
     */
    public Call<?> submitSearchRequest(API_TAG tag, HashMap<String, String> searchParam, ResponseHandler listener) {
        Call<BaseResponse> call = networkCalls.submitSearchRequest(searchParam);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
        return call;
    }

    /**
     * Shares stones described by a map. The JSONArray overload below reaches an endpoint of the
     * same name, and both hand back BaseResponse<ShapeDataItem>.
     */
    public Call<?> shareStones(API_TAG tag, HashMap<String, Object> params, ResponseHandler listener) {
        Call<BaseResponse<ShapeDataItem>> call = networkCalls.shareStones(params);
        call.enqueue(new Callback<BaseResponse<ShapeDataItem>>() {
            @Override
            public void onResponse(Call<BaseResponse<ShapeDataItem>> call, Response<BaseResponse<ShapeDataItem>> response) {

                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }

                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse<ShapeDataItem>> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
        return call;
    }

    /**
     * JSONArray overload of shareStones. Java selects it when the argument's static type is
     * JSONArray.
     */
    public Call<?> shareStones(API_TAG tag, JSONArray params, ResponseHandler listener) {
        Call<BaseResponse<ShapeDataItem>> call = networkCalls.shareStones(params);
        call.enqueue(new Callback<BaseResponse<ShapeDataItem>>() {
            @Override
            public void onResponse(Call<BaseResponse<ShapeDataItem>> call, Response<BaseResponse<ShapeDataItem>> response) {

                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }

                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse<ShapeDataItem>> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
        return call;
    }

    /**
     * Fetches the registration form. Because it runs through the same screening, a status "2"
     * reply calls logoutUser even though this form is used before the user has an account.
     */
    public Call<?> getRegistrationForm(API_TAG tag, ResponseHandler listener) {
        Call<BaseResponse<RegistrationForm>> call = networkCalls.getRegistrationForm();
        call.enqueue(new Callback<BaseResponse<RegistrationForm>>() {
            @Override
            public void onResponse(Call<BaseResponse<RegistrationForm>> call, Response<BaseResponse<RegistrationForm>> response) {

                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse<RegistrationForm>> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });

        return call;
    }

    /**
     * Submits the registration map and receives BaseResponse<SignUp>. Its payload is what the
     * handler reads before the verification steps.
     */
    public Call<?> submitRegistrationRequest(API_TAG tag, HashMap<String, Object> params, ResponseHandler listener) {
        Call<BaseResponse<SignUp>> call = networkCalls.submitRegistrationRequest(params);
        call.enqueue(new Callback<BaseResponse<SignUp>>() {
            @Override
            public void onResponse(Call<BaseResponse<SignUp>> call, Response<BaseResponse<SignUp>> response) {

                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }

                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse<SignUp>> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
        return call;
    }

    /**
     * Asks the server to send the verification code again for currentUserId. It goes through
     * resendVerficationCode, whose spelling differs from this method's name.
     */
    public Call<?> resendOTP(API_TAG tag, String currentUserId, ResponseHandler listener) {
        Call<BaseResponse> call = networkCalls.resendVerficationCode(currentUserId);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
        return call;
    }

    /**
     * Submits the verification code map, with String values, to submitVerfificationCode and
     * returns the Call.
     */
    public Call<?> submitVerificationCode(API_TAG tag, HashMap<String, String> params, ResponseHandler listener) {
        Call<BaseResponse> call = networkCalls.submitVerfificationCode(params);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }

                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
        return call;
    }

    /**
     * Sends the changed registration email as a String-to-String map and returns the Call.
     */
    public Call<?> changeRegistrationEmail(API_TAG tag, HashMap<String, String> params, ResponseHandler listener) {
        Call<BaseResponse> call = networkCalls.changeRegistrationEmail(params);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }

                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
        return call;
    }


    /**
     * Fetches one page of notifications starting at offset. Example: a caller that shows 20 items
     * per page would pass 0, then 20, then 40. notificationCount is not updated here.
     */
    public Call<?> fetchNotifications(API_TAG tag, int offset, ResponseHandler listener) {
        Call<BaseResponse<ArrayList<Notifications>>> call = networkCalls.fetchNotifications(offset);
        call.enqueue(new Callback<BaseResponse<ArrayList<Notifications>>>() {
            @Override
            public void onResponse(Call<BaseResponse<ArrayList<Notifications>>> call, Response<BaseResponse<ArrayList<Notifications>>> response) {

                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }

                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse<ArrayList<Notifications>>> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
        return call;
    }

    /**
     * fcm token should be uplaoded to the server for the firebase notification purpose
     *
     * @param fcmToken {@link String} token generated by firebase
     * @return {@link Call} base response to resume further process;
     */
    public Call<?> updateFCMToken(API_TAG tag, String fcmToken) {
        // Takes no ResponseHandler, so the caller learns nothing of the outcome except through the
        // returned Call. The fcmToken field of this object is not written here.
        Call<BaseResponse> call = networkCalls.updateFCMToken(fcmToken);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

                // Only status "2" is acted on. Status "3" and every other reply are ignored, so no
                // popup can come from this request.
                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // A failure only cancels the call; nothing is reported and no retry is made.
                call.cancel();
            }
        });
        return call;
    }


    /**
     * Fetches stone prices with a single query string rather than a map, and returns the Call.
     */
    public Call<?> fetchStonePrices(API_TAG tag, String searchParams, ResponseHandler listener) {
        Call<BaseResponse<StonePrice>> call = networkCalls.fetchStonePrices(searchParams);
        call.enqueue(new Callback<BaseResponse<StonePrice>>() {
            @Override
            public void onResponse(Call<BaseResponse<StonePrice>> call, Response<BaseResponse<StonePrice>> response) {

                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }

                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse<StonePrice>> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
        return call;
    }


    /**
     * Fetches the saved searches matching the map as a list of SaveSearchItem.
     */
    public Call<?> fetchSaveSearchList(API_TAG tag, HashMap<String, Object> searchParams, ResponseHandler listener) {
        Call<BaseResponse<List<SaveSearchItem>>> call = networkCalls.saveSearchListing(searchParams);
        call.enqueue(new Callback<BaseResponse<List<SaveSearchItem>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<SaveSearchItem>>> call, Response<BaseResponse<List<SaveSearchItem>>> response) {

                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }

                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse<List<SaveSearchItem>>> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
        return call;
    }

    /**
     * Fetches the cart contents as BaseResponse<CartData>. The cartCount field is not updated from
     * it.
     */
    public Call<?> cartListing(API_TAG tag, ResponseHandler listener) {
        Call<BaseResponse<CartData>> call = networkCalls.cartListing();
        call.enqueue(new Callback<BaseResponse<CartData>>() {
            @Override
            public void onResponse(Call<BaseResponse<CartData>> call, Response<BaseResponse<CartData>> response) {
                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse<CartData>> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
        return call;
    }

    /**
     * Sends updated prices from the map. The reply is untyped, so callers reload prices with
     * fetchStonePrices if they need the new values.
     */
    public Call<?> updateStonePrices(API_TAG tag, HashMap<String, Object> searchParams, ResponseHandler listener) {
        Call<BaseResponse> call = networkCalls.updateStonePrices(searchParams);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
        return call;
    }


    /**
     * Removes one saved search identified by link_id.
     */
    public Call<?> removeSearch(API_TAG tag, String link_id, ResponseHandler listener) {
        Call<BaseResponse> call = networkCalls.removeSpecificSearch(link_id);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
        return call;
    }

    /**
     * Sends the stones to compare as a JSON array and gets a PairDetailsResponse, the same type
     * used for pair details. params.toString() runs first, so a null array throws before any
     * request. No Call is returned.
     */
    public void compareStone(API_TAG tag, JSONArray params, ResponseHandler listener) {
        System.out.println("tag = [" + tag + "], param = [" + params.toString() + "], listener = [" + listener + "]");
        Call<BaseResponse<PairDetailsResponse>> call = networkCalls.compareStone(params);
        call.enqueue(new Callback<BaseResponse<PairDetailsResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<PairDetailsResponse>> call, Response<BaseResponse<PairDetailsResponse>> response) {
                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse<PairDetailsResponse>> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
    }

    /**
     * Adds the stones in the JSON array to the cart and returns the Call. cartCount stays the same
     * until a caller fetches and stores the new count.
     */
    public Call<?> addToCart(API_TAG tag, JSONArray params, ResponseHandler listener) {
        System.out.println("tag = [" + tag + "], param = [" + params + "], listener = [" + listener + "]");
        Call<BaseResponse> call = networkCalls.addToCart(params);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
        return call;
    }

    /**
     * Updates notification status with a String-valued map. updateNotiStatus below does the same
     * kind of update with Object values, through a different NetworkCalls method.
     */
    public Call<?> updateNotificationStatus(API_TAG tag, HashMap<String,String> param, ResponseHandler listener) {
        Call<BaseResponse> call = networkCalls.updateNotificationStatus(param);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
        return call;
    }


    /**
     * Removes one cart entry by link_ID. The cached cartCount is not decremented here.
     */
    public Call<?> removeCartItem(API_TAG tag, String link_ID, ResponseHandler listener) {
        Call<BaseResponse> call = networkCalls.removeCartItem(link_ID);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
        return call;
    }


    /**
     * Empties the cart on the server. Local cartCount keeps its old value until setCartCount is
     * called.
     */
    public Call<?> clearCart(API_TAG tag, ResponseHandler listener) {
        Call<BaseResponse> call = networkCalls.clearCart();
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
        return call;
    }


    /**
     * Sends the shared-link parameter to the server, which returns a DecryptUrl payload. The
     * handler reads the result from that payload; no decoding happens on the device here.
     */
    public Call<?> decryptStoneSharingUrl(API_TAG tag, String param, ResponseHandler listener) {
        Call<BaseResponse<DecryptUrl>> call = networkCalls.decryptStoneSharingUrl(param);
        call.enqueue(new Callback<BaseResponse<DecryptUrl>>() {
            @Override
            public void onResponse(Call<BaseResponse<DecryptUrl>> call, Response<BaseResponse<DecryptUrl>> response) {
                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse<DecryptUrl>> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
        return call;
    }


    /**
     * Fetches the cart count as BaseResponse<DataCount>. It does not write the cartCount field;
     * the handler stores the value with setCartCount.
     */
    public Call<?> cartCount(API_TAG tag, ResponseHandler listener) {
        Call<BaseResponse<DataCount>> call = networkCalls.cartCount();
        call.enqueue(new Callback<BaseResponse<DataCount>>() {
            @Override
            public void onResponse(Call<BaseResponse<DataCount>> call, Response<BaseResponse<DataCount>> response) {
                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse<DataCount>> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
        return call;
    }


    /**
     * Fetches the detail rows for inventory stones as a flat ArrayList<WaitingStone>, unlike
     * getInventory's nested lists.
     */
    public Call<?> getInventoryStoneDetail(API_TAG tag, HashMap<String, Object> params, ResponseHandler listener) {
        Call<BaseResponse<ArrayList<WaitingStone>>> call = networkCalls.getInventoryStoneDetail(params);
        call.enqueue(new Callback<BaseResponse<ArrayList<WaitingStone>>>() {
            @Override
            public void onResponse(Call<BaseResponse<ArrayList<WaitingStone>>> call, Response<BaseResponse<ArrayList<WaitingStone>>> response) {
                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse<ArrayList<WaitingStone>>> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
        return call;
    }

    /**
     * Fetches the favourites count as DataCount. Like cartCount, it leaves the favCount field
     * unchanged.
     */
    public Call<?> favCount(API_TAG tag, ResponseHandler listener) {
        Call<BaseResponse<DataCount>> call = networkCalls.favCount();
        call.enqueue(new Callback<BaseResponse<DataCount>>() {
            @Override
            public void onResponse(Call<BaseResponse<DataCount>> call, Response<BaseResponse<DataCount>> response) {
                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse<DataCount>> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
        return call;
    }


    /**
     * Fetches calculator form data whose model class lives in the uni.calculator package, and
     * returns the Call.
     */
    public Call<?> calculatorForm(API_TAG tag, ResponseHandler listener) {
        Call<BaseResponse<CalculatorData>> call = networkCalls.calculatorForm();
        call.enqueue(new Callback<BaseResponse<CalculatorData>>() {
            @Override
            public void onResponse(Call<BaseResponse<CalculatorData>> call, Response<BaseResponse<CalculatorData>> response) {
                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse<CalculatorData>> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
        return call;
    }


    /**
     * Fetches price data matching the map as BaseResponse<PriceData>.
     */
    public Call<?> getSearchResult(API_TAG tag, HashMap<String, Object> params, ResponseHandler listener) {
        Call<BaseResponse<PriceData>> call = networkCalls.getSearchResult(params);
        call.enqueue(new Callback<BaseResponse<PriceData>>() {
            @Override
            public void onResponse(Call<BaseResponse<PriceData>> call, Response<BaseResponse<PriceData>> response) {
                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse<PriceData>> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
        return call;
    }

    /**
     * Object-valued twin of updateNotificationStatus. It calls networkCalls.updateNotiStatus with
     * the map and returns the Call.
     */
    public Call<?> updateNotiStatus(API_TAG tag, HashMap<String, Object> param, ResponseHandler responseHandler) {
        System.out.println("tag = " + tag + ", param = " + param + ", listener = " + responseHandler);
        Call<BaseResponse> call = networkCalls.updateNotiStatus(param);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                responseHandler.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                call.cancel();
                responseHandler.onFailure(tag, t);
            }
        });
        return call;
    }

    /**
     * Removes notifications selected by the map. notificationCount is not changed here.
     */
    public Call<?> removeNotification(API_TAG tag, HashMap<String, Object> param, ResponseHandler responseHandler) {
        System.out.println("tag = " + tag + ", param = " + param + ", listener = " + responseHandler);
        Call<BaseResponse> call = networkCalls.removeNotification(param);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                responseHandler.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                call.cancel();
                responseHandler.onFailure(tag, t);
            }
        });
        return call;
    }


    /**
     * Fetches inventory order details as BaseResponse<OrderData> for the given map.
     */
    public Call<?> getInventoryDetail(API_TAG tag, HashMap<String, Object> param, ResponseHandler responseHandler) {
        System.out.println("tag = " + tag + ", param = " + param + ", listener = " + responseHandler);
        Call<BaseResponse<OrderData>> call = networkCalls.getInventoryDetail(param);
        call.enqueue(new Callback<BaseResponse<OrderData>>() {
            @Override
            public void onResponse(Call<BaseResponse<OrderData>> call, Response<BaseResponse<OrderData>> response) {
                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                responseHandler.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse<OrderData>> call, Throwable t) {
                call.cancel();
                responseHandler.onFailure(tag, t);
            }
        });
        return call;
    }


    /**
     * Fetches inventory counts as StoneCount without parameters.
     */
    public Call<?> getInventoryCount(API_TAG tag, ResponseHandler responseHandler) {
        Call<BaseResponse<StoneCount>> call = networkCalls.getInventoryCount();
        call.enqueue(new Callback<BaseResponse<StoneCount>>() {
            @Override
            public void onResponse(Call<BaseResponse<StoneCount>> call, Response<BaseResponse<StoneCount>> response) {
                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                responseHandler.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse<StoneCount>> call, Throwable t) {
                call.cancel();
                responseHandler.onFailure(tag, t);
            }
        });
        return call;
    }

    /**
     * Fetches the available sort options as a list of SortItem, a type from the UI listing
     * package.
     */
    public Call<?> getSortingOptions(API_TAG tag, ResponseHandler responseHandler) {
        Call<BaseResponse<List<SortItem>>> call = networkCalls.getSortingOptions();
        call.enqueue(new Callback<BaseResponse<List<SortItem>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<SortItem>>> call, Response<BaseResponse<List<SortItem>>> response) {
                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                responseHandler.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse<List<SortItem>>> call, Throwable t) {
                call.cancel();
                responseHandler.onFailure(tag, t);
            }
        });
        return call;
    }

    /**
     * Fetches graph data for the map as BaseResponse<GraphData>.
     */
    public Call<?> getGraphData(API_TAG tag, HashMap<String, Object> params, ResponseHandler responseHandler) {
        Call<BaseResponse<GraphData>> call = networkCalls.getGraphData(params);
        call.enqueue(new Callback<BaseResponse<GraphData>>() {
            @Override
            public void onResponse(Call<BaseResponse<GraphData>> call, Response<BaseResponse<GraphData>> response) {
                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                responseHandler.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse<GraphData>> call, Throwable t) {
                call.cancel();
                responseHandler.onFailure(tag, t);
            }
        });
        return call;
    }

    /**
     * Memo counterpart of getStoneBidForm. Only API_TAG.MEMO_FORM_SINGLE_API sends the
     * single-stone request; any other tag adds ownershipID and isFirstStone for the pair form.
     */
    public void getStoneMemoForm(API_TAG tag, HashMap<String, Object> searchParam, String ownershipID, int isFirstStone, ResponseHandler listener) {
        System.out.println("tag = " + tag + ", searchParam = " + searchParam + ", ownershipID = " + ownershipID + ", isFirstStone = " + isFirstStone + ", listener = " + listener);
        Call<BaseResponse<MemoFormData>> call = tag == API_TAG.MEMO_FORM_SINGLE_API ?
                networkCalls.getSingleStoneMemoForm(searchParam) :
                networkCalls.getPairStoneMemoForm(searchParam, ownershipID, isFirstStone);
        call.enqueue(new Callback<BaseResponse<MemoFormData>>() {
            @Override
            public void onResponse(Call<BaseResponse<MemoFormData>> call, Response<BaseResponse<MemoFormData>> response) {

                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse<MemoFormData>> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
    }

    /**
     * Places a memo offer, always through placeSingleStoneMemo. Unlike placeBidOffer, no pair_id
     * check picks another endpoint.
     */
    public void placeMemoOffer(API_TAG tag, HashMap<String, Object> param, ResponseHandler listener) {
        Call<BaseResponse<BidAfter>> call = networkCalls.placeSingleStoneMemo(param);
        call.enqueue(new Callback<BaseResponse<BidAfter>>() {
            @Override
            public void onResponse(Call<BaseResponse<BidAfter>> call, Response<BaseResponse<BidAfter>> response) {

                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse<BidAfter>> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });

    }

    /**
     * Fetches memo requests in the same nested list-of-lists BidRequest shape as getBidRequests,
     * so both screens can share row models.
     */
    public Call<?> getMemoRequests(API_TAG tag, HashMap<String, Object> searchParam, ResponseHandler listener) {

        Call<BaseResponse<List<List<BidRequest>>>> call = networkCalls.getMemoRequests(searchParam);
        call.enqueue(new Callback<BaseResponse<List<List<BidRequest>>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<List<BidRequest>>>> call, Response<BaseResponse<List<List<BidRequest>>>> response) {

                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse<List<List<BidRequest>>>> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
        return call;
    }

    /**
     * Fetches one memo request's details as a list of BidRequestDetail, identified by searchParam
     * and offer_group.
     */
    public Call<?> getMemoRequestDetails(API_TAG tag, String searchParam, String offer_group, ResponseHandler listener) {
        System.out.println("tag = " + tag + ", orderID = " + searchParam + ", offerGroup = " + offer_group + ", listener = " + listener);
        Call<BaseResponse<List<BidRequestDetail>>> call = networkCalls.getMemoRequestDetails(searchParam, offer_group);
        call.enqueue(new Callback<BaseResponse<List<BidRequestDetail>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<BidRequestDetail>>> call, Response<BaseResponse<List<BidRequestDetail>>> response) {

                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse<List<BidRequestDetail>>> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
        return call;
    }

    /**
     * Fetches the broker theme settings. Its final step differs from the other screened calls.
     */
    public Call<?> fetchBrokerThemeSettings(API_TAG tag, ResponseHandler responseHandler) {
        Call<BaseResponse<ThemeSettingData>> call = networkCalls.getThemeSettings();
        call.enqueue(new Callback<BaseResponse<ThemeSettingData>>() {
            @Override
            public void onResponse(Call<BaseResponse<ThemeSettingData>> call, Response<BaseResponse<ThemeSettingData>> response) {

                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }

                // The handler is called only when a body was parsed. An HTTP error with a null
                // body therefore produces no callback at all, so the caller must not wait for one.
                if (response.body() != null) {
                    responseHandler.onSuccess(tag, response);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ThemeSettingData>> call, Throwable t) {
                call.cancel();
                responseHandler.onFailure(tag, t);
            }
        });
        return call;
    }

    /**
     * Saves theme settings from the map and returns the Call.
     */
    public Call<?> setThemeSetting(API_TAG tag, HashMap<String, Object> params, ResponseHandler responseHandler) {
        Call<BaseResponse> call = networkCalls.setThemeSettings(params);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                responseHandler.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                call.cancel();
                responseHandler.onFailure(tag, t);
            }
        });
        return call;
    }

    /**
     * Uploads a broker logo the same way updateProfilePic uploads a profile image, including the
     * text/plain "avatar" body. It uses a different form field name and returns
     * ThemeSettingSaveItem.
     */
    public void updateBrokerLogo(API_TAG tag, File file, ResponseHandler responseHandler) {
        RequestBody propertyName = RequestBody.create(
                MediaType.parse("text/plain"), "avatar");
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("image/*"),
                file
        );
        // The form field here is "file", not "user_profile_image", and the file name is taken from
        // the path's last element.
        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        Call<BaseResponse<ThemeSettingSaveItem>> call = networkCalls.updateBrokerLogo(fileToUpload, propertyName);
        call.enqueue(new Callback<BaseResponse<ThemeSettingSaveItem>>() {
            @Override
            public void onResponse(Call<BaseResponse<ThemeSettingSaveItem>> call, Response<BaseResponse<ThemeSettingSaveItem>> response) {

                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                responseHandler.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse<ThemeSettingSaveItem>> call, Throwable t) {
                call.cancel();
                responseHandler.onFailure(tag, t);
            }
        });
    }

    /**
     * Asks the server to remove the broker logo; no local theme state is changed.
     */
    public void removeBrokerLogo(API_TAG tag, ResponseHandler responseHandler) {
        Call<BaseResponse> call = networkCalls.removeBrokerLogo();
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                responseHandler.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                call.cancel();
                responseHandler.onFailure(tag, t);
            }
        });
    }

    /**
     * Fetches the invoice form for one memo as BaseResponse<InvoiceForm>.
     */
    public void invoiceMemoForm(API_TAG tag, String memoId, ResponseHandler responseHandler) {
        Call<BaseResponse<InvoiceForm>> call = networkCalls.invoiceMemoForm(memoId);
        call.enqueue(new Callback<BaseResponse<InvoiceForm>>() {
            @Override
            public void onResponse(Call<BaseResponse<InvoiceForm>> call, Response<BaseResponse<InvoiceForm>> response) {
                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                responseHandler.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse<InvoiceForm>> call, Throwable t) {
                call.cancel();
                responseHandler.onFailure(tag, t);
            }
        });
    }

    /**
     * Submits the invoice form fields as a String-to-String map.
     */
    public void setupInvoiceMemoForm(API_TAG tag, HashMap<String, String> params, ResponseHandler responseHandler) {
        Call<BaseResponse> call = networkCalls.setupInvoiceMemoForm(params);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                responseHandler.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                call.cancel();
                responseHandler.onFailure(tag, t);
            }

        });
    }

    /**
     * Fetches the shipment form for an order. It reuses the InvoiceForm model, so one form
     * renderer can serve both.
     */
    public void shipmentForm(API_TAG tag, String orderID, ResponseHandler responseHandler) {
        Call<BaseResponse<InvoiceForm>> call = networkCalls.shipmentForm(orderID);
        call.enqueue(new Callback<BaseResponse<InvoiceForm>>() {
            @Override
            public void onResponse(Call<BaseResponse<InvoiceForm>> call, Response<BaseResponse<InvoiceForm>> response) {
                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                responseHandler.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse<InvoiceForm>> call, Throwable t) {
                call.cancel();
                responseHandler.onFailure(tag, t);
            }
        });
    }

    /**
     * Submits shipment form fields as a String-valued map.
     */
    public void setupShipmentForm(API_TAG tag, HashMap<String, String> params, ResponseHandler responseHandler) {
        Call<BaseResponse> call = networkCalls.setupShipmentForm(params);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                responseHandler.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                call.cancel();
                responseHandler.onFailure(tag, t);
            }

        });
    }

    /**
     * Fetches a vendor's order document of the given docType, again as an InvoiceForm.
     */
    public void venderOrderDoc(API_TAG tag, String orderID, String docType, ResponseHandler responseHandler) {
        Call<BaseResponse<InvoiceForm>> call = networkCalls.venderOrderDoc(orderID, docType);
        call.enqueue(new Callback<BaseResponse<InvoiceForm>>() {
            @Override
            public void onResponse(Call<BaseResponse<InvoiceForm>> call, Response<BaseResponse<InvoiceForm>> response) {
                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                responseHandler.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse<InvoiceForm>> call, Throwable t) {
                call.cancel();
                responseHandler.onFailure(tag, t);
            }
        });
    }

    /**
     * Lists the documents attached to an order as an ArrayList of OrderDocs.
     */
    public void vendorOrderDocSeach(API_TAG tag, String orderID, ResponseHandler responseHandler) {
        Call<BaseResponse<ArrayList<OrderDocs>>> call = networkCalls.vendorOrderDocSeach(orderID);
        call.enqueue(new Callback<BaseResponse<ArrayList<OrderDocs>>>() {
            @Override
            public void onResponse(Call<BaseResponse<ArrayList<OrderDocs>>> call, Response<BaseResponse<ArrayList<OrderDocs>>> response) {
                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                responseHandler.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse<ArrayList<OrderDocs>>> call, Throwable t) {
                call.cancel();
                responseHandler.onFailure(tag, t);
            }
        });
    }

    /**
     * Downloads one order document as a raw ResponseBody. There is no status screening, so the
     * handler must check isSuccessful and close the body, and the returned Call allows cancelling
     * a long download.
     */
    public Call<?> vendorOrderDocDownload(API_TAG tag, String orderID, String doc_id, ResponseHandler responseHandler) {
        Call<ResponseBody> call = networkCalls.vendorOrderDocDownload(orderID, doc_id);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                responseHandler.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                responseHandler.onFailure(tag, t);
            }
        });
        return call;
    }

    /**
     * Deletes one media file from a document, identified by orderID, doc_id and media_id.
     */
    public void vendorOrderMediaDelete(API_TAG tag, String orderID, String doc_id, String media_id, ResponseHandler responseHandler) {
        Call<BaseResponse> call = networkCalls.vendorOrderMediaDelete(orderID, doc_id, media_id);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                responseHandler.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                call.cancel();
                responseHandler.onFailure(tag, t);
            }
        });
    }

    /**
     * Deletes a whole order document identified by orderID and doc_id.
     */
    public void vendorOrderDocDelete(API_TAG tag, String orderID, String doc_id, ResponseHandler responseHandler) {
        Call<BaseResponse> call = networkCalls.vendorOrderDocDelete(orderID, doc_id);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                responseHandler.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                call.cancel();
                responseHandler.onFailure(tag, t);
            }
        });
    }

    /**
     * Uploads one or more files for an order document as multipart parts, plus four text fields.
     * An empty files array sends an empty parts array, and only the text fields carry data.
     */
    public void vendorOrderDocSetup(API_TAG tag, String[] files, String remarks, String reqType,
                                    String orderOrProductId, String docId, ResponseHandler listner) {
        System.out.println("tag = " + tag + ", files = " + Arrays.deepToString(files) + ", remarks = " + remarks + ", docType = " + reqType + ", docOproadId = " + orderOrProductId + ", docId = " + docId + ", listner = ");
        MediaType MEDIA_TYPE = MediaType.parse("multipart/form-data");
        // One slot per path, filled in order, so part i always comes from files[i].
        MultipartBody.Part[] multiPartBody = new MultipartBody.Part[files.length];
        for (int index = 0; index < files.length; index++) {
            File file = new File(files[index]);
            // Rebuilds a File from the same path; the file is read when the request body is
            // written, so it must still exist at send time.
            RequestBody requestFile = RequestBody.create(MEDIA_TYPE, new File(file.getPath()));
            String original_name = null;
            try {
                // URL-encodes the file name. Example: "inv 1.pdf" becomes "inv+1.pdf" and
                // "doc.pdf" stays as is. UTF-8 is a charset every Java platform must support, so
                // the catch below is not expected to run.
                original_name = URLEncoder.encode(file.getName(), "utf-8");
                // Locale.ENGLISH keeps the index in ASCII digits. Example: three files produce the
                // fields vorddoc_document[0], vorddoc_document[1] and vorddoc_document[2].
                multiPartBody[index] = MultipartBody.Part.createFormData(String.format(Locale.ENGLISH, "vorddoc_document[%d]", index), original_name, requestFile);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        }
        // The text fields are passed in this order: reqType, remarks, orderOrProductId, docId.
        // Each becomes its own multipart/form-data body, so a null string would fail here before
        // the request is queued.
        Call<BaseResponse> call = networkCalls.vendorOrderDocSetup(multiPartBody, MultipartBody.create(MEDIA_TYPE, reqType),
                MultipartBody.create(MEDIA_TYPE, remarks), MultipartBody.create(MEDIA_TYPE, orderOrProductId),
                MultipartBody.create(MEDIA_TYPE, docId));
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listner.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                call.cancel();
                listner.onFailure(tag, t);
            }
        });
    }

    /**
     * Sends an order return request from the map; the reply is an untyped BaseResponse.
     */
    public void orderReturnRequest(API_TAG tag, HashMap<String, Object> params, ResponseHandler listener) {
        Call<BaseResponse> call = networkCalls.orderReturnRequest(params);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
    }

    /*buy order form*/


    public void buyOrderForm(API_TAG tag, String searchParam, ResponseHandler listener) {
        // Fetches the buy order form for the given identifier as BaseResponse<BuyOrderForm>.
        Call<BaseResponse<BuyOrderForm>> call = networkCalls.buyOrderForm(searchParam);
        call.enqueue(new Callback<BaseResponse<BuyOrderForm>>() {
            @Override
            public void onResponse(Call<BaseResponse<BuyOrderForm>> call, Response<BaseResponse<BuyOrderForm>> response) {

                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse<BuyOrderForm>> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });

    }

    /**
     * Places a buy order from a memo. It uses the two-string placeBuyOrder overload of
     * NetworkCalls, not the map-based one that placeBuyOrder above uses.
     */
    public void placeMemoBuyOrder(API_TAG tag, String memo_id, String order_form_id, ResponseHandler listener) {
        Call<BaseResponse> call = networkCalls.placeBuyOrder(memo_id, order_form_id);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });

    }

    /**
     * Fetches the shared-stone report for the map as an ArrayList of ShareStone.
     */
    public void fetchShareStoneReport(API_TAG tag, HashMap<String, Object> param, ResponseHandler listener) {
        Call<BaseResponse<ArrayList<ShareStone>>> call = networkCalls.fetchShareStone(param);
        call.enqueue(new Callback<BaseResponse<ArrayList<ShareStone>>>() {
            @Override
            public void onResponse(Call<BaseResponse<ArrayList<ShareStone>>> call, Response<BaseResponse<ArrayList<ShareStone>>> response) {
                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse<ArrayList<ShareStone>>> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
    }

    /**
     * Fetches the list of KYC steps as an ArrayList of KycStepItem.
     */
    public void getKycSteps(API_TAG tag, ResponseHandler listener) {
        Call<BaseResponse<ArrayList<KycStepItem>>> call = networkCalls.getKycSteps();
        call.enqueue(new Callback<BaseResponse<ArrayList<KycStepItem>>>() {
            @Override
            public void onResponse(Call<BaseResponse<ArrayList<KycStepItem>>> call, Response<BaseResponse<ArrayList<KycStepItem>>> response) {
                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse<ArrayList<KycStepItem>>> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
    }

    /**
     * Fetches one KYC form by kycId. The payload is typed Object, so the handler must inspect its
     * runtime shape itself.
     */
    public void getKycForm(API_TAG tag, String kycId, ResponseHandler listener) {
        Call<BaseResponse<Object>> call = networkCalls.getKycForm(kycId);
        call.enqueue(new Callback<BaseResponse<Object>>() {
            @Override
            public void onResponse(Call<BaseResponse<Object>> call, Response<BaseResponse<Object>> response) {
                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse<Object>> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
    }

    /**
     * Submits KYC form fields from the Object-valued map.
     */
    public void setupKycForm(API_TAG tag, HashMap<String, Object> params, ResponseHandler listener) {
        Call<BaseResponse> call = networkCalls.setupKycForm(params);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
    }

    /**
     * Uploads one KYC document. The caller supplies the form field name, so the same method serves
     * any KYC document field.
     */
    public void setupKycMedia(
            API_TAG tag, String path, String media_doc_type, String kycId, String fieldName, ResponseHandler listener) {
        MediaType MEDIA_TYPE = MediaType.parse("multipart/form-data");
        RequestBody propertyName1 = RequestBody.create(
                MediaType.parse("text/plain"), "avatar");
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(
                MEDIA_TYPE,
                file
        );
        MultipartBody.Part fileToUpload = null;
        try {
            // fieldName is the multipart field, and the encoded file name follows the same rule as
            // in vendorOrderDocSetup. Example: "id card.png" is sent as "id+card.png".
            fileToUpload = MultipartBody.Part.createFormData(fieldName, URLEncoder.encode(file.getName(), "utf-8"), requestBody);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // media_doc_type travels as a text body, while kycId is passed as a plain String argument
        // to setupMedia.
        Call<BaseResponse> call = networkCalls.setupMedia(fileToUpload,
                MultipartBody.create(MEDIA_TYPE, media_doc_type),
                kycId);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
    }

    /**
     * Submits a KYC signature step: an optional image plus five text fields.
     */
    public void setupKycSign(API_TAG tag, String signaturePath, String kycId, String formId,
                             String stepId, String remarks, String signedBy, ResponseHandler listener) {
        MediaType MEDIA_TYPE = MediaType.parse("multipart/form-data");
        File file = new File(signaturePath);
        RequestBody imageBody = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part imagePass = null;
        // With an empty signaturePath no image part is built and null is passed in its place. The
        // text fields are still sent, and the RequestBody made from the empty path is not
        // attached.
        if (!signaturePath.isEmpty())
            imagePass = MultipartBody.Part.createFormData(AppConstants.KycIds.SIGNATURE_FILE, file.getName(), imageBody);
        // The text parts are passed as stepId, formId, kycId, remarks, signedBy, which differs
        // from this method's parameter order. A change to either list must keep the pairing.
        Call<BaseResponse> call = networkCalls.setupKycSign(imagePass,
                MultipartBody.create(MEDIA_TYPE, stepId),
                MultipartBody.create(MEDIA_TYPE, formId),
                MultipartBody.create(MEDIA_TYPE, kycId),
                MultipartBody.create(MEDIA_TYPE, remarks),
                MultipartBody.create(MEDIA_TYPE, signedBy));
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
    }

    /**
     * Deletes one KYC document identified by kycId and docid.
     */
    public void deleteKycDoc(API_TAG tag, String kycId, String docid, ResponseHandler listener) {
        Call<BaseResponse> call = networkCalls.deleteKycDoc(kycId, docid);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
    }

    /**
     * Searches a shared basket. The reply type is ShareBasketResponse holding nested ArrayLists of
     * ShareBasketData, which supplies the getStatus and getMsg read by the screening.
     */
    public void searchShareBasketStone(API_TAG tag, HashMap<String, Object> param, ResponseHandler listener) {
        System.out.println("tag = [" + tag + "], params = [" + param + "], listener = [" + listener + "]");
        Call<ShareBasketResponse<ArrayList<ArrayList<ShareBasketData>>>> call = networkCalls.searchShareBasketStone(param);
        call.enqueue(new Callback<ShareBasketResponse<ArrayList<ArrayList<ShareBasketData>>>>() {
            @Override
            public void onResponse(Call<ShareBasketResponse<ArrayList<ArrayList<ShareBasketData>>>> call, Response<ShareBasketResponse<ArrayList<ArrayList<ShareBasketData>>>> response) {
                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<ShareBasketResponse<ArrayList<ArrayList<ShareBasketData>>>> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
                System.out.println("call = " + call + ", t = " + t.getLocalizedMessage());
            }
        });
    }

    /**
     * Fetches the form for a shared basket and returns the Call. Its status "3" popup call differs
     * from the others.
     */
    public Call<?> shareBasketForm(API_TAG tag, String basketId, ResponseHandler listener) {
        Call<BaseResponse<BasketForm>> call = networkCalls.shareBasketForm(basketId);
        call.enqueue(new Callback<BaseResponse<BasketForm>>() {
            @Override
            public void onResponse(Call<BaseResponse<BasketForm>> call, Response<BaseResponse<BasketForm>> response) {
                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    // Passes "1" as the second popup argument, where every other method passes an
                    // empty string, so this popup can behave differently from the rest.
                    Utility.showPageNotFoundPopup(baseContext,"1",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse<BasketForm>> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
            }
        });
        return call;
    }

    /**
     * Places a memo order for a shared basket and receives BaseResponse<BidAfter>.
     */
    public void placeBasketMemoOrder(API_TAG tag, HashMap<String, Object> param, ResponseHandler listener) {
        System.out.println("tag = [" + tag + "], params = [" + param + "], listener = [" + listener + "]");
        Call<BaseResponse<BidAfter>> call = networkCalls.placeBasketMemoOrder(param);
        call.enqueue(new Callback<BaseResponse<BidAfter>>() {
            @Override
            public void onResponse(Call<BaseResponse<BidAfter>> call, Response<BaseResponse<BidAfter>> response) {
                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse<BidAfter>> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
                System.out.println("call = " + call + ", t = " + t.getLocalizedMessage());
            }
        });

    }

    /**
     * Requests the basket memo popup data for the stones in the JSON array, in the same
     * MemoFormData type as getStoneMemoForm.
     */
    public void getBasketMemoPopup(API_TAG tag, JSONArray params, ResponseHandler listener) {
        System.out.println("tag = [" + tag + "], params = [" + params + "], listener = [" + listener + "]");
        Call<BaseResponse<MemoFormData>> call = networkCalls.getBasketMemoPopup(params);
        call.enqueue(new Callback<BaseResponse<MemoFormData>>() {
            @Override
            public void onResponse(Call<BaseResponse<MemoFormData>> call, Response<BaseResponse<MemoFormData>> response) {
                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<BaseResponse<MemoFormData>> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
                System.out.println("call = " + call + ", t = " + t.getLocalizedMessage());
            }
        });
    }

    /**
     * Removes the stones listed in the JSON array from the basket basketId. The reply's payload is
     * typed Object, so only status and message are dependable.
     */
    public void removeFromBasket(API_TAG tag, String basketId, JSONArray params, ResponseHandler listener) {
        System.out.println("tag = [" + tag + "], params = [" + params + "], listener = [" + listener + "]");
        Call<ShareBasketResponse<Object>> call = networkCalls.removeFromBasket(basketId, params);
        call.enqueue(new Callback<ShareBasketResponse<Object>>() {
            @Override
            public void onResponse(Call<ShareBasketResponse<Object>> call, Response<ShareBasketResponse<Object>> response) {
                if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("2"))) {
                    Utility.logoutUser(context);
                    return;
                } else if ((response.body() != null) && (response.body().getStatus().equalsIgnoreCase("3"))) {
                    Utility.showPageNotFoundPopup(baseContext,"",response.body().getMsg());
                    return;
                }
                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<ShareBasketResponse<Object>> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
                System.out.println("call = " + call + ", t = " + t.getLocalizedMessage());
            }
        });
    }

    /**
     * Requests an Excel export for the map as a raw ResponseBody. With no status screening, the
     * handler must check isSuccessful before writing the bytes out, and close the body afterwards.
     */
    public void exportExcel(API_TAG tag, HashMap<String, Object> params, ResponseHandler listener) {
        System.out.println("tag = [" + tag + "], params = [" + params + "], listener = [" + listener + "]");
        Call<ResponseBody> call = networkCalls.exportExcel(params);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
                System.out.println("call = " + call + ", t = " + t.getLocalizedMessage());
            }
        });
    }

    /**
     * Same raw-body export as exportExcel but for reports, with a String-valued map and a
     * different endpoint.
     */
    public void exportReportExcel(API_TAG tag, HashMap<String, String> param, ResponseHandler listener) {
        System.out.println("tag = [" + tag + "], params = [" + param + "], listener = [" + listener + "]");
        Call<ResponseBody> call = networkCalls.exportReportExcel(param);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                listener.onSuccess(tag, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                listener.onFailure(tag, t);
                System.out.println("call = " + call + ", t = " + t.getLocalizedMessage());
            }
        });
    }

}
