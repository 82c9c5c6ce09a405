/*
 * Declares the Retrofit service contract for the app's backend. Each abstract method maps one HTTP
 * request (verb, relative path, headers and parameters) to a typed Call, and Retrofit builds the
 * implementation at runtime. Most requests are form-encoded POSTs whose fields come from a HashMap
 * the caller fills, and Retrofit sends each entry as a string field. A few put values in path
 * segments, send a JSON array as a single field, upload multipart parts or post a converted body.
 * Most responses are decoded into BaseResponse wrappers around model types, while exports and
 * downloads return the raw ResponseBody. Each returned Call can run only once, so clone it to
 * repeat a request.
 */
package uni.diamonds.data.remote;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Url;

import uni.calculator.data.remote.model.calculator.CalculatorData;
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
import uni.diamonds.data.remote.model.counts.DataNotificationCount;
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
import uni.diamonds.data.remote.model.stone_listing.hybrid.HybridStoneListingResponse;
import uni.diamonds.data.remote.model.support.Support;
import uni.diamonds.data.remote.model.user_config.GuestUserConfig;
import uni.diamonds.data.remote.model.user_config.LoggedInUserConfig;
import uni.diamonds.ui.listing.SortBy.SortItem;

/**
 * Paths have no leading slash, so they resolve relative to the base URL given to Retrofit and keep
 * any path prefix it has. Several names are overloaded for different endpoints or encodings, so
 * the argument types the caller passes choose the request that is sent.
 */
public interface NetworkCalls {

    @FormUrlEncoded
    @POST("guest-user/emailCodeVerification")
    Call<BaseResponse> submitVerfificationCode(@FieldMap HashMap<String, String> mHashMap);

    @FormUrlEncoded
    @POST("guest-user/resendVerificationCode")
    Call<BaseResponse> resendVerficationCode(@Field("requestId") String requestId);


    /**
     * Object-valued map entries are sent as their toString text: Integer 5 goes out as "5" and
     * Boolean true as "true".
     */
    @FormUrlEncoded
    @POST("guest-user/registrationRequestSetup")
    Call<BaseResponse<SignUp>> submitRegistrationRequest(@FieldMap HashMap<String, Object> mHashMap);

    @FormUrlEncoded
    @POST("guest-user/forgot-password")
    Call<BaseResponse> forgotPassword(@FieldMap HashMap<String, Object> mHashMap);

    @FormUrlEncoded
    @POST("guest-user/setupChangeEmail")
    Call<BaseResponse> changeRegistrationEmail(@FieldMap HashMap<String, String> mHashMap);

    /**
     * A POST with no parameters sends an empty body, so the server must identify the session from
     * what the client attaches to every request.
     */
    @POST("guest-user/logout")
    Call<BaseResponse> logOut();

    @FormUrlEncoded
    @Headers({"devicetype: 1"})
    @POST("guest-user/login")
    Call<BaseResponse<LoginResponse>> logIn(@Header("deviceid") String deviceId, @Header("platform") String platForm, @Header("packagename") String packageName, @FieldMap HashMap<String, Object> mHashMap);

    @POST("inventories/count")
    Call<BaseResponse<StoneCount>> getInventoryCount();

    /**
     * The data is a list of lists, one inner list per group of WaitingStone entries. The caller
     * flattens or walks it according to how it groups results.
     */
    @FormUrlEncoded
    @POST("inventories/search")
    Call<BaseResponse<List<ArrayList<WaitingStone>>>> getInventory(@FieldMap HashMap<String, Object> mHashMap);

    @FormUrlEncoded
    @POST("inventories/waiting-offers-search")
    Call<BaseResponse<ArrayList<WaitingOffer>>> getWaitingOffers(@FieldMap HashMap<String, Object> mHashMap);

    @FormUrlEncoded
    @POST("inventories/detail")
    Call<BaseResponse<ArrayList<WaitingStone>>> getInventoryStoneDetail(@FieldMap HashMap<String, Object> mHashMap);

    @FormUrlEncoded
    @POST("return-request/request")
    Call<BaseResponse> orderReturnRequest(@FieldMap HashMap<String, Object> mHashMap);


    /**
     * Retrofit URL-encodes a path value before substituting it, so a slash inside an id becomes
     * %2F rather than adding a segment. A null id throws while the request is built.
     */
    @GET("inventories/product-form/{ownership_id}")
    Call<BaseResponse<StonePrice>> fetchStonePrices(@Path("ownership_id") String ownership_id);

    @GET("account/profile")
    Call<BaseResponse<UserAccountData>> fetchUserAccountDetails();

    @FormUrlEncoded
    @POST("stones/search")
    Call<BaseResponse<SearchData>> fetchSearchData(@FieldMap HashMap<String, Object> mHashMap);

    /**
     * This two-argument form reads from the inventories path.
     */
    @GET("inventories/stone-detail/{tscat_id}/{ownership_id}")
    Call<BaseResponse<StoneDetailData>> fetchStoneDetail(@Path("tscat_id") String tscat_id, @Path("ownership_id") String ownership_id);

    /**
     * The four-argument overload reads from stones/detail, with action and sp as further path
     * segments. It returns the same StoneDetailData model as the inventory version.
     */
    @GET("stones/detail/{tscat_id}/{ownership_id}/{action}/{sp}")
    Call<BaseResponse<StoneDetailData>> fetchStoneDetail(@Path("tscat_id") String tscat_id, @Path("ownership_id") String ownership_id, @Path("action") String action, @Path("sp") String sp);

    @GET("inventories/pair-detail/{tscat_id}/{pair_id}")
    Call<BaseResponse<PairDetailsResponse>> fetchPairStoneDetail(@Path("tscat_id") String tscat_id, @Path("pair_id") String pair_id);

    /**
     * The form data is decoded into a model from the calculator package, not the diamonds model
     * package.
     */
    @POST("calculator-stones/calculator-search-form")
    Call<BaseResponse<CalculatorData>> calculatorForm();

    @FormUrlEncoded
    @POST("calculator-stones/calculator-search")
    Call<BaseResponse<PriceData>> getSearchResult(@FieldMap HashMap<String, Object> mHashMap);

    @GET("cart/count")
    Call<BaseResponse<DataCount>> cartCount();


    /**
     * A GET is used for clearing, so it can carry no body and the server acts on the session
     * alone.
     */
    @GET("cart/clear")
    Call<BaseResponse> clearCart();

    @POST("cart/listing")
    Call<BaseResponse<CartData>> cartListing();

    @GET("favorites/count")
    Call<BaseResponse<DataCount>> favCount();


    @FormUrlEncoded
    @POST("cart/remove")
    Call<BaseResponse> removeCartItem(@Field("ownershipIds") String ownershipIds);


    @FormUrlEncoded
    @POST("share-basket/exportBasket")
    Call<ResponseBody> exportExcel(@FieldMap HashMap<String, Object> mHashMap);


    @FormUrlEncoded
    @POST("stones/get-graph-data")
    Call<BaseResponse<GraphData>> getGraphData(@FieldMap HashMap<String, Object> mHashMap);


    /**
     * Uses ShareBasketResponse rather than BaseResponse, and the stones arrive as a list of lists.
     */
    @FormUrlEncoded
    @POST("share-basket/search")
    Call<ShareBasketResponse<ArrayList<ArrayList<ShareBasketData>>>> searchShareBasketStone(@FieldMap HashMap<String, Object> mHashMap);


    @FormUrlEncoded
    @POST("stones/product-search-request-form")
    Call<BaseResponse<SearchRequestForm>> getSearchRequestForm(@FieldMap HashMap<String, Object> mHashMap);


    @FormUrlEncoded
    @POST("stones/product-search-request-setup")
    Call<BaseResponse> submitSearchRequest(@FieldMap HashMap<String, String> mHashMap);


    @GET("guest-user/configuration")
    Call<BaseResponse<GuestUserConfig>> getGuestConfig();


    @GET("stones/logged-user-configuration")
    Call<BaseResponse<LoggedInUserConfig>> getLoggedInUserConfig();

    @FormUrlEncoded
    @POST("favorites/add")
    Call<BaseResponse> markFavorite(@FieldMap HashMap<String, Object> mHashMap);

    @FormUrlEncoded
    @POST("favorites/remove")
    Call<BaseResponse> markUnFavorite(@FieldMap HashMap<String, Object> mHashMap);

    @GET
    Call<ResponseBody> downloadFile(@Url String url);


    @FormUrlEncoded
    @POST("account/update-password")
    Call<BaseResponse> updatePassword(@FieldMap HashMap<String, Object> mHashMap);

    @FormUrlEncoded
    @POST("account/update-name")
    Call<BaseResponse> updateUserName(@Field("user_name") String userName);


    @FormUrlEncoded
    @POST("inventories/setup")
    Call<BaseResponse> updateStonePrices(@FieldMap HashMap<String, Object> mHashMap);


    @FormUrlEncoded
    @POST("saved-searches/save-search")
    Call<BaseResponse> saveSearch(@FieldMap HashMap<String, Object> mHashMap);


    /**
     * Listing is a form POST even though it reads data, so filter and page values travel in the
     * map.
     */
    @FormUrlEncoded
    @POST("saved-searches/listing")
    Call<BaseResponse<List<SaveSearchItem>>> saveSearchListing(@FieldMap HashMap<String, Object> mHashMap);


    @FormUrlEncoded
    @POST("saved-searches/updateNotificationStatus")
    Call<BaseResponse> updateNotificationStatus(@FieldMap HashMap<String, String> mHashMap);


    @FormUrlEncoded
    @POST("saved-searches/removeSearch")
    Call<BaseResponse> removeSpecificSearch(@Field("searchId") String searchId);


    /**
     * The cart order and the order-management overload near the end share this name but take
     * different arguments and hit different endpoints.
     */
    @FormUrlEncoded
    @POST("cart/placeBuyOrder")
    Call<BaseResponse<BidAfter>> placeBuyOrder(@FieldMap HashMap<String, Object> mHashMap);


    /**
     * The JSONArray is sent as one form field named items, whose value is the array's toString
     * JSON text. For example, ["12","34"] is sent URL-encoded as that literal string, and an empty
     * array sends "[]".
     */
    @FormUrlEncoded
    @POST("cart/getBuyPopup")
    Call<BaseResponse<BidFormData>> getBuyForm(@Field("items") JSONArray basketIds);


    /**
     * Shares its endpoint with getSingleStoneMemoForm. This basket version sends only the items
     * array, while the single-stone version sends whatever keys its map holds.
     */
    @FormUrlEncoded
    @POST("cart/get-memo-popup")
    Call<BaseResponse<MemoFormData>> getBasketMemoPopup(@Field("items") JSONArray basketids);

    @FormUrlEncoded
    @POST("cart/get-bid-popup")
    Call<BaseResponse<BidFormData>> getSingleStoneBidForm(@FieldMap HashMap<String, Object> mHashMap);

    @FormUrlEncoded
    @POST("cart/get-memo-popup")
    Call<BaseResponse<MemoFormData>> getSingleStoneMemoForm(@FieldMap HashMap<String, Object> mHashMap);

    /**
     * Mixes body fields with path segments. The int is written in decimal, so passing 1 yields a
     * path ending "/1".
     */
    @FormUrlEncoded
    @POST("cart/get-pair-bid-popup/{owndership_id}/{is_first_stone}")
    Call<BaseResponse<BidFormData>> getPairStoneBidForm(@FieldMap HashMap<String, Object> mHashMap, @Path("owndership_id") String owndership_id, @Path("is_first_stone") int is_first_stone);

    @FormUrlEncoded
    @POST("cart/get-pair-memo-popup/{owndership_id}/{is_first_stone}")
    Call<BaseResponse<MemoFormData>> getPairStoneMemoForm(@FieldMap HashMap<String, Object> mHashMap, @Path("owndership_id") String owndership_id, @Path("is_first_stone") int is_first_stone);

    @FormUrlEncoded
    @POST("cart/place-bid-order")
    Call<BaseResponse<BidAfter>> placeSingleStoneBid(@FieldMap HashMap<String, Object> mHashMap);

    /**
     * placeSingleStoneMemo and placeBasketMemoOrder post to the same endpoint. Only the map
     * contents tell the server which case applies.
     */
    @FormUrlEncoded
    @POST("cart/place-memo-order")
    Call<BaseResponse<BidAfter>> placeSingleStoneMemo(@FieldMap HashMap<String, Object> mHashMap);

    @FormUrlEncoded
    @POST("cart/place-memo-order")
    Call<BaseResponse<BidAfter>> placeBasketMemoOrder(@FieldMap HashMap<String, Object> mHashMap);

    @GET("broker-settings/theme-form")
    Call<BaseResponse<ThemeSettingData>> getThemeSettings();

    @FormUrlEncoded
    @POST("broker-settings/theme-setup")
    Call<BaseResponse> setThemeSettings(@FieldMap HashMap<String, Object> mHashMap);


    @FormUrlEncoded
    @POST("notifications/updateStatus")
    Call<BaseResponse> updateNotiStatus(@FieldMap HashMap<String, Object> mHashMap);

    /**
     * Two shareStones overloads post to the same endpoint. This one sends arbitrary map fields,
     * and the next sends only an items array, so Java picks one by the argument's static type.
     */
    @FormUrlEncoded
    @POST("stone-share/copy-url")
    Call<BaseResponse<ShapeDataItem>> shareStones(@FieldMap HashMap<String, Object> mHashMap);

    @FormUrlEncoded
    @POST("stone-share/copy-url")
    Call<BaseResponse<ShapeDataItem>> shareStones(@Field("items") JSONArray items);

    @FormUrlEncoded
    @POST("negotiations/form")
    Call<BaseResponse<BidNegotiation>> bidNegotiationHistory(@FieldMap HashMap<String, Object> mHashMap);


    @FormUrlEncoded
    @POST("negotiations/setup")
    Call<BaseResponse> sendBidNegotiationOffer(@FieldMap HashMap<String, Object> mHashMap);

    @FormUrlEncoded
    @POST("negotiations/acceptOffer")
    Call<BaseResponse> acceptBid(@FieldMap HashMap<String, Object> mHashMap);
    @FormUrlEncoded
    @POST("negotiations/rejectOffer")
    Call<BaseResponse> rejectBid(@FieldMap HashMap<String, Object> mHashMap);

    /**
     * GET requests cannot carry a body in Retrofit, so the offer id travels in the path.
     */
    @GET("orders/offer-cancel/{offer_id}")
    Call<BaseResponse> cancelBid(@Path("offer_id") String offer_id);

    @GET("orders/bid-detail/{offer_id}/{offer_group}")
    Call<BaseResponse<List<BidRequestDetail>>> getBidRequestDetails(@Path("offer_id") String offer_id, @Path("offer_group") String offer_group);

    @GET("orders/memo-detail/{offer_id}/{offer_group}")
    Call<BaseResponse<List<BidRequestDetail>>> getMemoRequestDetails(@Path("offer_id") String offer_id, @Path("offer_group") String offer_group);

    /**
     * The data is a list of lists of BidRequest. The memo search below uses the same shape.
     */
    @FormUrlEncoded
    @POST("orders/bid-search")
    Call<BaseResponse<List<List<BidRequest>>>> getBidRequests(@FieldMap HashMap<String, Object> mHashMap);

    @FormUrlEncoded
    @POST("orders/memo-search")
    Call<BaseResponse<List<List<BidRequest>>>> getMemoRequests(@FieldMap HashMap<String, Object> mHashMap);

    @GET("broker-settings/logo-remove")
    Call<BaseResponse> removeBrokerLogo();

    @Multipart
    @POST("broker-settings/logo-setup")
    Call<BaseResponse<ThemeSettingSaveItem>> updateBrokerLogo(@Part MultipartBody.Part mMultipartBody, @Part("action") RequestBody name);

    /**
     * Sends the push token as a single field. A null token leaves the field out.
     */
    @FormUrlEncoded
    @POST("account/updateFcmCode")
    Call<BaseResponse> updateFCMToken(@Field("fcm_code") String token);

    /**
     * The page number is sent as its decimal text, so page 2 becomes page=2.
     */
    @FormUrlEncoded
    @POST("notifications/listing")
    Call<BaseResponse<ArrayList<Notifications>>> fetchNotifications(@Field("page") int page);

    @FormUrlEncoded
    @POST("notifications/remove")
    Call<BaseResponse> removeNotification(@FieldMap HashMap<String, Object> param);


    @GET("notifications/count-unread")
    Call<BaseResponse<DataNotificationCount>> notificationCount();

    @GET("guest-user/appversion")
    @Headers({"devicetype: 1"})
    Call<BaseResponse<VersionInfo>> checkForUpdate(@Header("deviceid") String deviceId, @Header("platform") String platForm, @Header("packagename") String packageName, @Header("appversion") String version);


    /**
     * The image part must carry its own name and filename, and action is a named text part.
     */
    @Multipart
    @POST("account/upload-profile-image")
    Call<BaseResponse<MediaURL>> updateProfileImage(@Part MultipartBody.Part image, @Part("action") RequestBody action);


    @POST("account/remove-profile-image")
    Call<BaseResponse> removeProfileImage();


    @GET("guest-user/support")
    Call<BaseResponse<Support>> getSupportDetails();


    /**
     * Items go out as a single JSON-text field, as in getBuyForm.
     */
    @FormUrlEncoded
    @POST("cart/add")
    Call<BaseResponse> addToCart(@Field("items") JSONArray items);


    @FormUrlEncoded
    @POST("cart/place-pair-bid-order")
    Call<BaseResponse<BidAfter>> placePairStoneBid(@FieldMap HashMap<String, Object> mHashMap);

    @FormUrlEncoded
    @POST("cart/place-pair-memo-order")
    Call<BaseResponse<BidAfter>> placePairStoneMemo(@FieldMap HashMap<String, Object> mHashMap);

    @GET("guest-user/registration-request-form")
    Call<BaseResponse<RegistrationForm>> getRegistrationForm();

    @GET("stones/get-sorting-options")
    Call<BaseResponse<List<SortItem>>> getSortingOptions();

    /**
     * Both voice searches return the same VoiceCommandParam list. This one takes a map of fields,
     * and performVoiceSearch sends only the query text.
     */
    @FormUrlEncoded
    @POST("stones/voice-based-search")
    Call<BaseResponse<List<VoiceCommandParam>>> voiceSearch(@FieldMap HashMap<String, Object> mHashMap);

    @FormUrlEncoded
    @POST("stones/voice-search")
    Call<BaseResponse<List<VoiceCommandParam>>> performVoiceSearch(@Field("query_text") String query_text);

    /**
     * The favourite listings return HybridStoneListingResponse directly instead of a BaseResponse
     * wrapper.
     */
    @FormUrlEncoded
    @POST("favorites/stone-listing")
    Call<HybridStoneListingResponse> fetchFavSingleStone(@FieldMap HashMap<String, Object> mHashMap);

    @FormUrlEncoded
    @POST("favorites/pair-listing")
    Call<HybridStoneListingResponse> fetchFavPairStone(@FieldMap HashMap<String, Object> mHashMap);

    @FormUrlEncoded
    @POST("stone-share/search")
    Call<BaseResponse<ArrayList<ShareStone>>> fetchShareStone(@FieldMap HashMap<String, Object> mHashMap);

    @POST("stones/listing/1")
    Call<HybridStoneListingResponse> searchSingleStone(@Body SsearchParameters mHashMap);


    @FormUrlEncoded
    @POST("stones/listing/1")
    Call<HybridStoneListingResponse> searchSingleStone(@FieldMap HashMap<String, Object> mHashMap);



    /**
     * Multipart request where each RequestBody becomes a named part and the file part carries its
     * own name. The same kyc/setup path also receives the form-encoded setupKycForm, so the server
     * gets either body type there.
     */
    @Multipart
    @POST("kyc/setup")
    Call<BaseResponse> setupKycSign(@Part MultipartBody.Part mMultipartBody, @Part("kycreq_is_declare") RequestBody kycreq_is_declare, @Part("kycreq_printed_name") RequestBody kycreq_printed_name, @Part("kycreq_title") RequestBody kycreq_title, @Part("step") RequestBody step, @Part("kycreq_id") RequestBody kycreq_id);

    /**
     * The step value goes into the URL path while the file and the request id travel as parts.
     */
    @Multipart
    @POST("kyc/setup-media/{step}")
    Call<BaseResponse> setupMedia(@Part MultipartBody.Part mMultipartBody, @Part("kycreq_id") RequestBody kycReqId, @Path("step") String step);


    @GET("kyc/steps")
    Call<BaseResponse<ArrayList<KycStepItem>>> getKycSteps();


    @GET("kyc/delete-kyc-document/{recordId}/{fileId}")
    Call<BaseResponse> deleteKycDoc(@Path("recordId") String recordId, @Path("fileId") String fileId);

    /**
     * The data is left as Object, so the caller must check its runtime type before using it.
     */
    @GET("kyc/form/{stepno}")
    Call<BaseResponse<Object>> getKycForm(@Path("stepno") String stepno);


    @FormUrlEncoded
    @POST("kyc/setup")
    Call<BaseResponse> setupKycForm(@FieldMap HashMap<String, Object> mHashMap);


    /**
     * This four-argument overload reads from pairs/detail, while the two-argument one reads from
     * inventories.
     */
    @GET("pairs/detail/{tscat_id}/{pair_id}/{action}/{sp}")
    Call<BaseResponse<PairDetailsResponse>> fetchPairStoneDetail(@Path("tscat_id") String tscat_id, @Path("pair_id") String pair_id, @Path("action") String action, @Path("sp") String sp);


    @FormUrlEncoded
    @POST("inventories/old-offers-search")
    Call<BaseResponse<ArrayList<WaitingOffer>>> getOldOffers(@FieldMap HashMap<String, Object> mHashMap);


    @FormUrlEncoded
    @POST("inventories/order-details")
    Call<BaseResponse<OrderData>> getInventoryDetail(@FieldMap HashMap<String, Object> mHashMap);

    /**
     * Either id may be null, and a null one is left out of the form body.
     */
    @FormUrlEncoded
    @POST("notifications/add-product-notification")
    Call<BaseResponse> notifyMe(@Field("productId") String productId, @Field("pairId") String pairId);


    @FormUrlEncoded
    @POST("stone-share/decryptStoneSharingUrl")
    Call<BaseResponse<DecryptUrl>> decryptStoneSharingUrl(@Field("url") String url);

    @FormUrlEncoded
    @POST("compare/add")
    Call<BaseResponse<PairDetailsResponse>> compareStone(@Field("items") JSONArray items);

    /**
     * Sends only the page number, so any other order filters are not sent by this call.
     */
    @FormUrlEncoded
    @POST("orders/order-search")
    Call<BaseResponse<List<BuyOrder>>> getBuyOrders(@Field("page") int page);


    /**
     * POST with no fields, so the order id goes in the path and the body is empty.
     */
    @POST("orders/orderDetail/{order_id}")
    Call<BaseResponse<BuyOrderDetail>> getBuyOrderDetails(@Path("order_id") String order_id);


    @FormUrlEncoded
    @POST("orders/buy-order-form")
    Call<BaseResponse<BuyOrderForm>> buyOrderForm(@Field("oprodId") String oprodId);


    @FormUrlEncoded
    @POST("order-product-shipping/invoice-memo-form")
    Call<BaseResponse<InvoiceForm>> invoiceMemoForm(@Field("oprodId") String oprodId);


    /**
     * Takes a String-valued map, so the caller must convert numbers to text before adding them.
     */
    @FormUrlEncoded
    @POST("order-product-shipping/setup-invoice-memo-form")
    Call<BaseResponse> setupInvoiceMemoForm(@FieldMap HashMap<String, String> hashMap);

    @FormUrlEncoded
    @POST("order-product-shipping/shipment-form")
    Call<BaseResponse<InvoiceForm>> shipmentForm(@Field("oprodId") String oprodId);


    @FormUrlEncoded
    @POST("order-product-shipping/setup-shipment-form")
    Call<BaseResponse> setupShipmentForm(@FieldMap HashMap<String, String> hashMap);

    /**
     * Returns the raw exported bytes, which are buffered in memory and must be closed by the
     * caller.
     */
    @FormUrlEncoded
    @POST("stone-share/export-report")
    Call<ResponseBody> exportReportExcel(@FieldMap HashMap<String, String> hashMap);

    @POST("share-basket/listing/{key}")
    Call<BaseResponse<BasketForm>> shareBasketForm(@Path("key") String key);

    /**
     * Sends both the basket share id and the items JSON text as separate form fields.
     */
    @FormUrlEncoded
    @POST("share-basket/remove-from-basket")
    Call<ShareBasketResponse<Object>> removeFromBasket(@Field("proshalog_share_id") String proshalog_share_id, @Field("items") JSONArray items);

    @FormUrlEncoded
    @POST("vendor-order-documents/form")
    Call<BaseResponse<InvoiceForm>> venderOrderDoc(@Field("oprodId") String oprodId, @Field("documentId") String documentId);


    @FormUrlEncoded
    @POST("vendor-order-documents/search")
    Call<BaseResponse<ArrayList<OrderDocs>>> vendorOrderDocSeach(@Field("oprodId") String oprodId);


    /**
     * Each element of the part array is added as its own part, in array order. A null named
     * RequestBody is left out of the request.
     */
    @Multipart
    @POST("vendor-order-documents/setup")
    Call<BaseResponse> vendorOrderDocSetup(@Part MultipartBody.Part[] mMultipartBodys, @Part("vorddoc_document_type") RequestBody vorddoc_document_type, @Part("vorddoc_remark") RequestBody vorddoc_remark, @Part("vorddoc_oprod_id") RequestBody vorddoc_oprod_id, @Part("vorddoc_id") RequestBody vorddoc_id);

    /**
     * POST with no body that returns raw document bytes. The caller must consume and close them.
     */
    @POST("vendor-order-documents/download-document-media/{documentId}/{fileId}")
    Call<ResponseBody> vendorOrderDocDownload(@Path("documentId") String documentId, @Path("fileId") String fileId);


    /**
     * The document and file ids go in the path, while oprodId travels as a form field.
     */
    @FormUrlEncoded
    @POST("vendor-order-documents/delete-document-media/{documentId}/{fileId}")
    Call<BaseResponse> vendorOrderMediaDelete(@Path("documentId") String documentId, @Path("fileId") String fileId, @Field("oprodId") String oprodId);


    /**
     * Overloads the cart placeBuyOrder but posts two string fields to the orders endpoint.
     */
    @FormUrlEncoded
    @POST("orders/place-buy-order")
    Call<BaseResponse> placeBuyOrder(@Field("oprod_id") String oprod_id, @Field("oprod_order_id") String oprod_order_id);


    /**
     * Deletes a whole document, while vendorOrderMediaDelete deletes one file within it.
     */
    @FormUrlEncoded
    @POST("vendor-order-documents/delete-document/{documentId}")
    Call<BaseResponse> vendorOrderDocDelete(@Path("documentId") String documentId, @Field("oprodId") String oprodId);
}
