/*
 * Maps each of 111 layouts to the binding class that wraps an inflated view of it, and answers the
 * reverse lookups that the AndroidX data binding runtime asks of a DataBinderMapper. A static
 * SparseIntArray turns an R.layout value into a dense internal id from 1 to 111. getDataBinder
 * splits that range into blocks of 50, each handled by one of three private switch methods. Inside
 * each case the view's tag string decides which class is built, and three layouts also accept a
 * layout-land tag with its own class. getLayoutId and convertBrIdToString read two lazily built
 * tables in nested classes, and collectDependencies names one more mapper from the base adapters
 * library.
 */
package uni.diamonds;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uni.diamonds.databinding.ActivityBidCalculatorBindingImpl;
import uni.diamonds.databinding.ActivityCommonWebviewBindingImpl;
import uni.diamonds.databinding.ActivityCompareDetailsBindingImpl;
import uni.diamonds.databinding.ActivityDrawerNewBindingImpl;
import uni.diamonds.databinding.ActivityEditUserInfoBindingImpl;
import uni.diamonds.databinding.ActivityForgotPasswordBindingImpl;
import uni.diamonds.databinding.ActivityForgotPasswordBindingLandImpl;
import uni.diamonds.databinding.ActivityKycBindingImpl;
import uni.diamonds.databinding.ActivityLoginBindingImpl;
import uni.diamonds.databinding.ActivityLoginBindingLandImpl;
import uni.diamonds.databinding.ActivityMemoBasketPaymentBindingImpl;
import uni.diamonds.databinding.ActivityMemoPaymentBindingImpl;
import uni.diamonds.databinding.ActivityOnBoardBindingImpl;
import uni.diamonds.databinding.ActivityPairDetailsBindingImpl;
import uni.diamonds.databinding.ActivityPairStoneMediaBindingImpl;
import uni.diamonds.databinding.ActivitySearchListingBindingImpl;
import uni.diamonds.databinding.ActivityStoneDetailsBindingImpl;
import uni.diamonds.databinding.ActivityStonePaymentBindingImpl;
import uni.diamonds.databinding.BidCalculatorBindingImpl;
import uni.diamonds.databinding.BottomBtnLayoutBindingImpl;
import uni.diamonds.databinding.ChatMsgReceivedBindingImpl;
import uni.diamonds.databinding.ChatMsgSentBindingImpl;
import uni.diamonds.databinding.DialogSearchStoneBindingImpl;
import uni.diamonds.databinding.FileDialogBindingImpl;
import uni.diamonds.databinding.FragmentAdvanceFilterBindingImpl;
import uni.diamonds.databinding.FragmentAdvanceSearchBindingImpl;
import uni.diamonds.databinding.FragmentBasicSearchBindingImpl;
import uni.diamonds.databinding.FragmentBidCalcBindingImpl;
import uni.diamonds.databinding.FragmentBrokerSettingsBindingImpl;
import uni.diamonds.databinding.FragmentCaratFilterBindingImpl;
import uni.diamonds.databinding.FragmentCatalogFilterBindingImpl;
import uni.diamonds.databinding.FragmentColorFilterBindingImpl;
import uni.diamonds.databinding.FragmentDepthFilterBindingImpl;
import uni.diamonds.databinding.FragmentFavoriteBindingImpl;
import uni.diamonds.databinding.FragmentFinishingFilterBindingImpl;
import uni.diamonds.databinding.FragmentHybridStoneListingBindingImpl;
import uni.diamonds.databinding.FragmentInclusionSearchBindingImpl;
import uni.diamonds.databinding.FragmentInclustionFilterBindingImpl;
import uni.diamonds.databinding.FragmentKycAmlProceduresBindingImpl;
import uni.diamonds.databinding.FragmentKycBankDetailBindingImpl;
import uni.diamonds.databinding.FragmentKycCustomerInfoBindingImpl;
import uni.diamonds.databinding.FragmentKycCustomerTypeBindingImpl;
import uni.diamonds.databinding.FragmentKycInfoViewBindingImpl;
import uni.diamonds.databinding.FragmentKycKeyContactBindingImpl;
import uni.diamonds.databinding.FragmentKycPepBindingImpl;
import uni.diamonds.databinding.FragmentMeasureFilterBindingImpl;
import uni.diamonds.databinding.FragmentMeasurementSearchBindingImpl;
import uni.diamonds.databinding.FragmentMyAccountBindingImpl;
import uni.diamonds.databinding.FragmentOriginFilterBindingImpl;
import uni.diamonds.databinding.FragmentPairStoneFavBindingImpl;
import uni.diamonds.databinding.FragmentPaymentStoneDeailsBindingImpl;
import uni.diamonds.databinding.FragmentPriceFilterBindingImpl;
import uni.diamonds.databinding.FragmentSearchBindingImpl;
import uni.diamonds.databinding.FragmentShapeFilterBindingImpl;
import uni.diamonds.databinding.FragmentSignatureDialogBindingImpl;
import uni.diamonds.databinding.FragmentSingleStoneFavBindingImpl;
import uni.diamonds.databinding.FragmentStoneMediaBindingImpl;
import uni.diamonds.databinding.FragmentVision360BindingImpl;
import uni.diamonds.databinding.ItemDrawerBindingImpl;
import uni.diamonds.databinding.LayoutAlertCovidTextBindingImpl;
import uni.diamonds.databinding.LayoutAlertNdpBindingImpl;
import uni.diamonds.databinding.LayoutAlertNdpBindingLandImpl;
import uni.diamonds.databinding.LayoutAlertVendorCertBindingImpl;
import uni.diamonds.databinding.LayoutBidPopupBindingImpl;
import uni.diamonds.databinding.LayoutFilterReportPopupBindingImpl;
import uni.diamonds.databinding.LayoutKycBidPopupBindingImpl;
import uni.diamonds.databinding.LayoutMediaVideoBindingImpl;
import uni.diamonds.databinding.LayoutMemoPopupBindingImpl;
import uni.diamonds.databinding.LayoutPageNotFoundBindingImpl;
import uni.diamonds.databinding.LayoutProgressBindingImpl;
import uni.diamonds.databinding.LayoutSelectorBindingImpl;
import uni.diamonds.databinding.LayoutShareBrokerUrlBindingImpl;
import uni.diamonds.databinding.LayoutStoneTabItemBindingImpl;
import uni.diamonds.databinding.LayoutSucessPopupBindingImpl;
import uni.diamonds.databinding.RecyclerItemBidRequestStoneBindingImpl;
import uni.diamonds.databinding.RecyclerItemBuyOrderBindingImpl;
import uni.diamonds.databinding.RecyclerItemBuyOrderStoneBindingImpl;
import uni.diamonds.databinding.RecyclerItemCaratAdvanceBindingImpl;
import uni.diamonds.databinding.RecyclerItemCaratSimpleBindingImpl;
import uni.diamonds.databinding.RecyclerItemCertificateBindingImpl;
import uni.diamonds.databinding.RecyclerItemColorBindingImpl;
import uni.diamonds.databinding.RecyclerItemCompareDetailBindingImpl;
import uni.diamonds.databinding.RecyclerItemDetectedInclusionItemBindingImpl;
import uni.diamonds.databinding.RecyclerItemFinishingBindingImpl;
import uni.diamonds.databinding.RecyclerItemInclusionDetailBindingImpl;
import uni.diamonds.databinding.RecyclerItemInclusionSimpleBindingImpl;
import uni.diamonds.databinding.RecyclerItemKycSupportDocBindingImpl;
import uni.diamonds.databinding.RecyclerItemLockedStoneCellBindingImpl;
import uni.diamonds.databinding.RecyclerItemLockedStoneGridBasketBindingImpl;
import uni.diamonds.databinding.RecyclerItemLockedStoneGridBindingImpl;
import uni.diamonds.databinding.RecyclerItemLockedStoneListBindingImpl;
import uni.diamonds.databinding.RecyclerItemOriginCertificateBindingImpl;
import uni.diamonds.databinding.RecyclerItemPairBasicDetailBindingImpl;
import uni.diamonds.databinding.RecyclerItemPairContainerBindingImpl;
import uni.diamonds.databinding.RecyclerItemPairDetailBindingImpl;
import uni.diamonds.databinding.RecyclerItemPairStoneInfoBindingImpl;
import uni.diamonds.databinding.RecyclerItemPaymentMethodBindingImpl;
import uni.diamonds.databinding.RecyclerItemShapeFanciesBindingImpl;
import uni.diamonds.databinding.RecyclerItemStoneAdditionalDocBindingImpl;
import uni.diamonds.databinding.RecyclerItemStoneBasicDetailBindingImpl;
import uni.diamonds.databinding.RecyclerItemStoneCellBindingImpl;
import uni.diamonds.databinding.RecyclerItemStoneCommentsBindingImpl;
import uni.diamonds.databinding.RecyclerItemStoneCompanyInfoBindingImpl;
import uni.diamonds.databinding.RecyclerItemStoneDetailBindingImpl;
import uni.diamonds.databinding.RecyclerItemStoneGraphBindingImpl;
import uni.diamonds.databinding.RecyclerItemStoneGridBindingImpl;
import uni.diamonds.databinding.RecyclerItemStoneInclusionBindingImpl;
import uni.diamonds.databinding.RecyclerItemStoneInfoBindingImpl;
import uni.diamonds.databinding.RecyclerItemStoneListBindingImpl;
import uni.diamonds.databinding.RecyclerItemWaitingOffersBindingImpl;
import uni.diamonds.databinding.RecylerItemShapeBindingImpl;
import uni.diamonds.databinding.SeekbarLayoutBindingImpl;
import uni.diamonds.databinding.ShareBasketActivityBindingImpl;
import uni.diamonds.databinding.StoneCounterBindingImpl;

/**
 * The class keeps no instance state, because every table is static and filled in a static block.
 * Nothing in this class writes to those tables after their static blocks have run. Any one
 * instance can therefore serve any number of calls, and separate instances behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids run from 1 to 111 with no gaps, one per layout, in alphabetical order of layout
   * name. Zero is never assigned because SparseIntArray.get returns 0 for an absent key, so 0 can
   * mean "not one of these layouts". The gap-free numbering also drives the block arithmetic in
   * getDataBinder. Inserting a layout in the middle shifts every later id and can move a layout
   * into a different switch method. The constants, the lookup table and the switch cases must
   * therefore change together.
   */
  private static final int LAYOUT_ACTIVITYBIDCALCULATOR = 1;

  private static final int LAYOUT_ACTIVITYCOMMONWEBVIEW = 2;

  private static final int LAYOUT_ACTIVITYCOMPAREDETAILS = 3;

  private static final int LAYOUT_ACTIVITYDRAWERNEW = 4;

  private static final int LAYOUT_ACTIVITYEDITUSERINFO = 5;

  /**
   * One internal id serves both the default and the landscape variant of this layout. The tag, not
   * the id, picks between ActivityForgotPasswordBindingImpl and
   * ActivityForgotPasswordBindingLandImpl inside internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 6;

  private static final int LAYOUT_ACTIVITYKYC = 7;

  /**
   * Like LAYOUT_ACTIVITYFORGOTPASSWORD, this id covers two tag variants. A landscape view and a
   * default view of the same layout get different binding classes from one switch case.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 8;

  private static final int LAYOUT_ACTIVITYMEMOBASKETPAYMENT = 9;

  private static final int LAYOUT_ACTIVITYMEMOPAYMENT = 10;

  private static final int LAYOUT_ACTIVITYONBOARD = 11;

  private static final int LAYOUT_ACTIVITYPAIRDETAILS = 12;

  private static final int LAYOUT_ACTIVITYPAIRSTONEMEDIA = 13;

  private static final int LAYOUT_ACTIVITYSEARCHLISTING = 14;

  private static final int LAYOUT_ACTIVITYSTONEDETAILS = 15;

  private static final int LAYOUT_ACTIVITYSTONEPAYMENT = 16;

  /**
   * This id (17) and LAYOUT_ACTIVITYBIDCALCULATOR (1) are separate layouts. Each has its own tag
   * string, lookup entry and binding class, so the shared words in their names do not link them.
   */
  private static final int LAYOUT_BIDCALCULATOR = 17;

  private static final int LAYOUT_BOTTOMBTNLAYOUT = 18;

  private static final int LAYOUT_CHATMSGRECEIVED = 19;

  private static final int LAYOUT_CHATMSGSENT = 20;

  private static final int LAYOUT_DIALOGSEARCHSTONE = 21;

  private static final int LAYOUT_FILEDIALOG = 22;

  private static final int LAYOUT_FRAGMENTADVANCEFILTER = 23;

  private static final int LAYOUT_FRAGMENTADVANCESEARCH = 24;

  private static final int LAYOUT_FRAGMENTBASICSEARCH = 25;

  private static final int LAYOUT_FRAGMENTBIDCALC = 26;

  private static final int LAYOUT_FRAGMENTBROKERSETTINGS = 27;

  private static final int LAYOUT_FRAGMENTCARATFILTER = 28;

  private static final int LAYOUT_FRAGMENTCATALOGFILTER = 29;

  private static final int LAYOUT_FRAGMENTCOLORFILTER = 30;

  private static final int LAYOUT_FRAGMENTDEPTHFILTER = 31;

  private static final int LAYOUT_FRAGMENTFAVORITE = 32;

  private static final int LAYOUT_FRAGMENTFINISHINGFILTER = 33;

  private static final int LAYOUT_FRAGMENTHYBRIDSTONELISTING = 34;

  private static final int LAYOUT_FRAGMENTINCLUSIONSEARCH = 35;

  private static final int LAYOUT_FRAGMENTINCLUSTIONFILTER = 36;

  private static final int LAYOUT_FRAGMENTKYCAMLPROCEDURES = 37;

  private static final int LAYOUT_FRAGMENTKYCBANKDETAIL = 38;

  private static final int LAYOUT_FRAGMENTKYCCUSTOMERINFO = 39;

  private static final int LAYOUT_FRAGMENTKYCCUSTOMERTYPE = 40;

  private static final int LAYOUT_FRAGMENTKYCINFOVIEW = 41;

  private static final int LAYOUT_FRAGMENTKYCKEYCONTACT = 42;

  private static final int LAYOUT_FRAGMENTKYCPEP = 43;

  private static final int LAYOUT_FRAGMENTMEASUREFILTER = 44;

  private static final int LAYOUT_FRAGMENTMEASUREMENTSEARCH = 45;

  private static final int LAYOUT_FRAGMENTMYACCOUNT = 46;

  private static final int LAYOUT_FRAGMENTORIGINFILTER = 47;

  private static final int LAYOUT_FRAGMENTPAIRSTONEFAV = 48;

  private static final int LAYOUT_FRAGMENTPAYMENTSTONEDEAILS = 49;

  /**
   * Id 50 is the last one handled by internalGetViewDataBinding0, because (50 - 1) / 50 = 0 in
   * integer division.
   */
  private static final int LAYOUT_FRAGMENTPRICEFILTER = 50;

  /**
   * Id 51 opens the second block, since (51 - 1) / 50 = 1. It is therefore dispatched to
   * internalGetViewDataBinding1 rather than to the first switch.
   */
  private static final int LAYOUT_FRAGMENTSEARCH = 51;

  private static final int LAYOUT_FRAGMENTSHAPEFILTER = 52;

  private static final int LAYOUT_FRAGMENTSIGNATUREDIALOG = 53;

  private static final int LAYOUT_FRAGMENTSINGLESTONEFAV = 54;

  private static final int LAYOUT_FRAGMENTSTONEMEDIA = 55;

  private static final int LAYOUT_FRAGMENTVISION360 = 56;

  private static final int LAYOUT_ITEMDRAWER = 57;

  private static final int LAYOUT_LAYOUTALERTCOVIDTEXT = 58;

  /**
   * This is the third and last layout with a landscape variant. Both of its tags resolve to this
   * one id and are told apart inside internalGetViewDataBinding1.
   */
  private static final int LAYOUT_LAYOUTALERTNDP = 59;

  private static final int LAYOUT_LAYOUTALERTVENDORCERT = 60;

  private static final int LAYOUT_LAYOUTBIDPOPUP = 61;

  private static final int LAYOUT_LAYOUTFILTERREPORTPOPUP = 62;

  private static final int LAYOUT_LAYOUTKYCBIDPOPUP = 63;

  private static final int LAYOUT_LAYOUTMEDIAVIDEO = 64;

  private static final int LAYOUT_LAYOUTMEMOPOPUP = 65;

  private static final int LAYOUT_LAYOUTPAGENOTFOUND = 66;

  private static final int LAYOUT_LAYOUTPROGRESS = 67;

  private static final int LAYOUT_LAYOUTSELECTOR = 68;

  private static final int LAYOUT_LAYOUTSHAREBROKERURL = 69;

  private static final int LAYOUT_LAYOUTSTONETABITEM = 70;

  private static final int LAYOUT_LAYOUTSUCESSPOPUP = 71;

  /**
   * Ids 72 to 107 carry the recycler_item prefix. They straddle the boundary between the second
   * and third blocks, which falls between 100 and 101.
   */
  private static final int LAYOUT_RECYCLERITEMBIDREQUESTSTONE = 72;

  private static final int LAYOUT_RECYCLERITEMBUYORDER = 73;

  private static final int LAYOUT_RECYCLERITEMBUYORDERSTONE = 74;

  private static final int LAYOUT_RECYCLERITEMCARATADVANCE = 75;

  private static final int LAYOUT_RECYCLERITEMCARATSIMPLE = 76;

  private static final int LAYOUT_RECYCLERITEMCERTIFICATE = 77;

  private static final int LAYOUT_RECYCLERITEMCOLOR = 78;

  private static final int LAYOUT_RECYCLERITEMCOMPAREDETAIL = 79;

  private static final int LAYOUT_RECYCLERITEMDETECTEDINCLUSIONITEM = 80;

  private static final int LAYOUT_RECYCLERITEMFINISHING = 81;

  private static final int LAYOUT_RECYCLERITEMINCLUSIONDETAIL = 82;

  private static final int LAYOUT_RECYCLERITEMINCLUSIONSIMPLE = 83;

  private static final int LAYOUT_RECYCLERITEMKYCSUPPORTDOC = 84;

  private static final int LAYOUT_RECYCLERITEMLOCKEDSTONECELL = 85;

  private static final int LAYOUT_RECYCLERITEMLOCKEDSTONEGRID = 86;

  private static final int LAYOUT_RECYCLERITEMLOCKEDSTONEGRIDBASKET = 87;

  private static final int LAYOUT_RECYCLERITEMLOCKEDSTONELIST = 88;

  private static final int LAYOUT_RECYCLERITEMORIGINCERTIFICATE = 89;

  private static final int LAYOUT_RECYCLERITEMPAIRBASICDETAIL = 90;

  private static final int LAYOUT_RECYCLERITEMPAIRCONTAINER = 91;

  private static final int LAYOUT_RECYCLERITEMPAIRDETAIL = 92;

  private static final int LAYOUT_RECYCLERITEMPAIRSTONEINFO = 93;

  private static final int LAYOUT_RECYCLERITEMPAYMENTMETHOD = 94;

  private static final int LAYOUT_RECYCLERITEMSHAPEFANCIES = 95;

  private static final int LAYOUT_RECYCLERITEMSTONEADDITIONALDOC = 96;

  private static final int LAYOUT_RECYCLERITEMSTONEBASICDETAIL = 97;

  private static final int LAYOUT_RECYCLERITEMSTONECELL = 98;

  private static final int LAYOUT_RECYCLERITEMSTONECOMMENTS = 99;

  /**
   * Id 100 is the last one in the second block, because (100 - 1) / 50 = 1.
   */
  private static final int LAYOUT_RECYCLERITEMSTONECOMPANYINFO = 100;

  /**
   * Id 101 starts the third block, because (101 - 1) / 50 = 2. It is handled by
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_RECYCLERITEMSTONEDETAIL = 101;

  private static final int LAYOUT_RECYCLERITEMSTONEGRAPH = 102;

  private static final int LAYOUT_RECYCLERITEMSTONEGRID = 103;

  private static final int LAYOUT_RECYCLERITEMSTONEINCLUSION = 104;

  private static final int LAYOUT_RECYCLERITEMSTONEINFO = 105;

  private static final int LAYOUT_RECYCLERITEMSTONELIST = 106;

  private static final int LAYOUT_RECYCLERITEMWAITINGOFFERS = 107;

  private static final int LAYOUT_RECYLERITEMSHAPE = 108;

  private static final int LAYOUT_SEEKBARLAYOUT = 109;

  private static final int LAYOUT_SHAREBASKETACTIVITY = 110;

  /**
   * 111 is the highest id and so equals the number of layouts, which matches the capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP. Ids up to 150 would still fall into block 2. An id of 151 would
   * produce block 3, for which getDataBinder has no case, so it would return null.
   */
  private static final int LAYOUT_STONECOUNTER = 111;

  /**
   * Keys are the R.layout values that callers pass as layoutId, and values are the internal ids
   * declared above. The initial capacity of 111 equals the number of put calls in the static block
   * below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(111);

  static {
    // Each put pairs one layout with its internal id. If a layout is missing from this block,
    // getDataBinder returns null for it even though a switch case exists, because the lookup
    // yields 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bid_calculator, LAYOUT_ACTIVITYBIDCALCULATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_webview, LAYOUT_ACTIVITYCOMMONWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_compare_details, LAYOUT_ACTIVITYCOMPAREDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drawer_new, LAYOUT_ACTIVITYDRAWERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_user_info, LAYOUT_ACTIVITYEDITUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_kyc, LAYOUT_ACTIVITYKYC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_memo_basket_payment, LAYOUT_ACTIVITYMEMOBASKETPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_memo_payment, LAYOUT_ACTIVITYMEMOPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_on_board, LAYOUT_ACTIVITYONBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pair_details, LAYOUT_ACTIVITYPAIRDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pair_stone_media, LAYOUT_ACTIVITYPAIRSTONEMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_listing, LAYOUT_ACTIVITYSEARCHLISTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stone_details, LAYOUT_ACTIVITYSTONEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stone_payment, LAYOUT_ACTIVITYSTONEPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bid_calculator, LAYOUT_BIDCALCULATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_btn_layout, LAYOUT_BOTTOMBTNLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_msg_received, LAYOUT_CHATMSGRECEIVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_msg_sent, LAYOUT_CHATMSGSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_search_stone, LAYOUT_DIALOGSEARCHSTONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.file_dialog, LAYOUT_FILEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_advance_filter, LAYOUT_FRAGMENTADVANCEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_advance_search, LAYOUT_FRAGMENTADVANCESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_basic_search, LAYOUT_FRAGMENTBASICSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bid_calc, LAYOUT_FRAGMENTBIDCALC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_broker_settings, LAYOUT_FRAGMENTBROKERSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_carat_filter, LAYOUT_FRAGMENTCARATFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_catalog_filter, LAYOUT_FRAGMENTCATALOGFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_color_filter, LAYOUT_FRAGMENTCOLORFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_depth_filter, LAYOUT_FRAGMENTDEPTHFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorite, LAYOUT_FRAGMENTFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_finishing_filter, LAYOUT_FRAGMENTFINISHINGFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hybrid_stone_listing, LAYOUT_FRAGMENTHYBRIDSTONELISTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inclusion_search, LAYOUT_FRAGMENTINCLUSIONSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inclustion_filter, LAYOUT_FRAGMENTINCLUSTIONFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_kyc_aml_procedures, LAYOUT_FRAGMENTKYCAMLPROCEDURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_kyc_bank_detail, LAYOUT_FRAGMENTKYCBANKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_kyc_customer_info, LAYOUT_FRAGMENTKYCCUSTOMERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_kyc_customer_type, LAYOUT_FRAGMENTKYCCUSTOMERTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_kyc_info_view, LAYOUT_FRAGMENTKYCINFOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_kyc_key_contact, LAYOUT_FRAGMENTKYCKEYCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_kyc_pep, LAYOUT_FRAGMENTKYCPEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_measure_filter, LAYOUT_FRAGMENTMEASUREFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_measurement_search, LAYOUT_FRAGMENTMEASUREMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_account, LAYOUT_FRAGMENTMYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_origin_filter, LAYOUT_FRAGMENTORIGINFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pair_stone_fav, LAYOUT_FRAGMENTPAIRSTONEFAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_stone_deails, LAYOUT_FRAGMENTPAYMENTSTONEDEAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_price_filter, LAYOUT_FRAGMENTPRICEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shape_filter, LAYOUT_FRAGMENTSHAPEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signature_dialog, LAYOUT_FRAGMENTSIGNATUREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_single_stone_fav, LAYOUT_FRAGMENTSINGLESTONEFAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stone_media, LAYOUT_FRAGMENTSTONEMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vision360, LAYOUT_FRAGMENTVISION360);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drawer, LAYOUT_ITEMDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_alert_covid_text, LAYOUT_LAYOUTALERTCOVIDTEXT);
    // layout_alert_ndp has a single entry here despite its two tag variants, because both variants
    // share one R.layout value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_alert_ndp, LAYOUT_LAYOUTALERTNDP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_alert_vendor_cert, LAYOUT_LAYOUTALERTVENDORCERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bid_popup, LAYOUT_LAYOUTBIDPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_filter_report_popup, LAYOUT_LAYOUTFILTERREPORTPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_kyc_bid_popup, LAYOUT_LAYOUTKYCBIDPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_media_video, LAYOUT_LAYOUTMEDIAVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_memo_popup, LAYOUT_LAYOUTMEMOPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_page_not_found, LAYOUT_LAYOUTPAGENOTFOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_progress, LAYOUT_LAYOUTPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_selector, LAYOUT_LAYOUTSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_share_broker_url, LAYOUT_LAYOUTSHAREBROKERURL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_stone_tab_item, LAYOUT_LAYOUTSTONETABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sucess_popup, LAYOUT_LAYOUTSUCESSPOPUP);
    // From here on the values rise by one per line, following the order of the constants. The
    // order of puts has no effect on lookups, since each key is independent.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_bid_request_stone, LAYOUT_RECYCLERITEMBIDREQUESTSTONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_buy_order, LAYOUT_RECYCLERITEMBUYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_buy_order_stone, LAYOUT_RECYCLERITEMBUYORDERSTONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_carat_advance, LAYOUT_RECYCLERITEMCARATADVANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_carat_simple, LAYOUT_RECYCLERITEMCARATSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_certificate, LAYOUT_RECYCLERITEMCERTIFICATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_color, LAYOUT_RECYCLERITEMCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_compare_detail, LAYOUT_RECYCLERITEMCOMPAREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_detected_inclusion_item, LAYOUT_RECYCLERITEMDETECTEDINCLUSIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_finishing, LAYOUT_RECYCLERITEMFINISHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_inclusion_detail, LAYOUT_RECYCLERITEMINCLUSIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_inclusion_simple, LAYOUT_RECYCLERITEMINCLUSIONSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_kyc_support_doc, LAYOUT_RECYCLERITEMKYCSUPPORTDOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_locked_stone_cell, LAYOUT_RECYCLERITEMLOCKEDSTONECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_locked_stone_grid, LAYOUT_RECYCLERITEMLOCKEDSTONEGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_locked_stone_grid_basket, LAYOUT_RECYCLERITEMLOCKEDSTONEGRIDBASKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_locked_stone_list, LAYOUT_RECYCLERITEMLOCKEDSTONELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_origin_certificate, LAYOUT_RECYCLERITEMORIGINCERTIFICATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_pair_basic_detail, LAYOUT_RECYCLERITEMPAIRBASICDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_pair_container, LAYOUT_RECYCLERITEMPAIRCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_pair_detail, LAYOUT_RECYCLERITEMPAIRDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_pair_stone_info, LAYOUT_RECYCLERITEMPAIRSTONEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_payment_method, LAYOUT_RECYCLERITEMPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_shape_fancies, LAYOUT_RECYCLERITEMSHAPEFANCIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_stone_additional_doc, LAYOUT_RECYCLERITEMSTONEADDITIONALDOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_stone_basic_detail, LAYOUT_RECYCLERITEMSTONEBASICDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_stone_cell, LAYOUT_RECYCLERITEMSTONECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_stone_comments, LAYOUT_RECYCLERITEMSTONECOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_stone_company_info, LAYOUT_RECYCLERITEMSTONECOMPANYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_stone_detail, LAYOUT_RECYCLERITEMSTONEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_stone_graph, LAYOUT_RECYCLERITEMSTONEGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_stone_grid, LAYOUT_RECYCLERITEMSTONEGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_stone_inclusion, LAYOUT_RECYCLERITEMSTONEINCLUSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_stone_info, LAYOUT_RECYCLERITEMSTONEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_stone_list, LAYOUT_RECYCLERITEMSTONELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_waiting_offers, LAYOUT_RECYCLERITEMWAITINGOFFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyler_item_shape, LAYOUT_RECYLERITEMSHAPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seekbar_layout, LAYOUT_SEEKBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_basket_activity, LAYOUT_SHAREBASKETACTIVITY);
    // This is the last entry. The block holds 111 puts, one per constant, and no layout-land
    // entries, because both orientations of a layout share one R.layout value and therefore one
    // internal id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stone_counter, LAYOUT_STONECOUNTER);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case accepts only the exact tag string it
   * expects for its layout and throws IllegalArgumentException otherwise. A view inflated from one
   * layout but looked up under another id therefore fails at once instead of receiving the wrong
   * binding class. The caller has already rejected a null tag before calling this method.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // internalId is the value translated through INTERNAL_LAYOUT_ID_LOOKUP, not the original
    // layoutId. Passing an R.layout value here directly would not line up with these case
    // constants.
    switch(internalId) {
      case  LAYOUT_ACTIVITYBIDCALCULATOR: {
        // Calling equals on the literal lets a tag of any type be compared. A tag that is not a
        // String never matches and reaches the throw below.
        if ("layout/activity_bid_calculator_0".equals(tag)) {
          // The component and view are passed to the binding constructor exactly as received. This
          // method keeps no reference to the new object.
          return new ActivityBidCalculatorBindingImpl(component, view);
        }
        // The message appends the tag through string concatenation, so it shows the tag's toString
        // value. For example, a view tagged "layout/activity_login_0" but passed with internal id
        // 1 is reported as "The tag for activity_bid_calculator is invalid. Received:
        // layout/activity_login_0".
        throw new IllegalArgumentException("The tag for activity_bid_calculator is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMONWEBVIEW: {
        if ("layout/activity_common_webview_0".equals(tag)) {
          return new ActivityCommonWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_common_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPAREDETAILS: {
        if ("layout/activity_compare_details_0".equals(tag)) {
          return new ActivityCompareDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_compare_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDRAWERNEW: {
        if ("layout/activity_drawer_new_0".equals(tag)) {
          return new ActivityDrawerNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_drawer_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITUSERINFO: {
        if ("layout/activity_edit_user_info_0".equals(tag)) {
          return new ActivityEditUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
        // This case accepts two tags that lead to two different classes. For example, the tag
        // "layout-land/activity_forgot_password_0" fails this first test and matches the next one,
        // which returns the Land class. Any other string falls through to the throw.
        if ("layout/activity_forgot_password_0".equals(tag)) {
          return new ActivityForgotPasswordBindingImpl(component, view);
        }
        // The landscape tag is tested second. The order does not matter, because the two literals
        // cannot both equal one tag.
        if ("layout-land/activity_forgot_password_0".equals(tag)) {
          return new ActivityForgotPasswordBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYKYC: {
        // Id 7 has only a default tag. A landscape-tagged view of activity_kyc would therefore
        // throw rather than fall back to ActivityKycBindingImpl.
        if ("layout/activity_kyc_0".equals(tag)) {
          return new ActivityKycBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_kyc is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        // Here the landscape test comes first, the reverse of activity_forgot_password. Because
        // the strings differ, either order gives the same result. For example, id 8 with the tag
        // "layout/activity_login_0" fails this test and returns ActivityLoginBindingImpl from the
        // next one.
        if ("layout-land/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingLandImpl(component, view);
        }
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEMOBASKETPAYMENT: {
        if ("layout/activity_memo_basket_payment_0".equals(tag)) {
          return new ActivityMemoBasketPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_memo_basket_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEMOPAYMENT: {
        if ("layout/activity_memo_payment_0".equals(tag)) {
          return new ActivityMemoPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_memo_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONBOARD: {
        if ("layout/activity_on_board_0".equals(tag)) {
          return new ActivityOnBoardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_on_board is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAIRDETAILS: {
        if ("layout/activity_pair_details_0".equals(tag)) {
          return new ActivityPairDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pair_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAIRSTONEMEDIA: {
        if ("layout/activity_pair_stone_media_0".equals(tag)) {
          return new ActivityPairStoneMediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pair_stone_media is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHLISTING: {
        if ("layout/activity_search_listing_0".equals(tag)) {
          return new ActivitySearchListingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_listing is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTONEDETAILS: {
        if ("layout/activity_stone_details_0".equals(tag)) {
          return new ActivityStoneDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_stone_details is invalid. Received: " + tag);
      }
      // Id 16 is the last activity_ layout. Like every other case in this switch, it either
      // returns or throws and never falls through to the next case.
      case  LAYOUT_ACTIVITYSTONEPAYMENT: {
        if ("layout/activity_stone_payment_0".equals(tag)) {
          return new ActivityStonePaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_stone_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_BIDCALCULATOR: {
        if ("layout/bid_calculator_0".equals(tag)) {
          return new BidCalculatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bid_calculator is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMBTNLAYOUT: {
        if ("layout/bottom_btn_layout_0".equals(tag)) {
          return new BottomBtnLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_btn_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATMSGRECEIVED: {
        if ("layout/chat_msg_received_0".equals(tag)) {
          return new ChatMsgReceivedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_msg_received is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATMSGSENT: {
        if ("layout/chat_msg_sent_0".equals(tag)) {
          return new ChatMsgSentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_msg_sent is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSEARCHSTONE: {
        if ("layout/dialog_search_stone_0".equals(tag)) {
          return new DialogSearchStoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_search_stone is invalid. Received: " + tag);
      }
      case  LAYOUT_FILEDIALOG: {
        if ("layout/file_dialog_0".equals(tag)) {
          return new FileDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for file_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADVANCEFILTER: {
        if ("layout/fragment_advance_filter_0".equals(tag)) {
          return new FragmentAdvanceFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_advance_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADVANCESEARCH: {
        if ("layout/fragment_advance_search_0".equals(tag)) {
          return new FragmentAdvanceSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_advance_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASICSEARCH: {
        if ("layout/fragment_basic_search_0".equals(tag)) {
          return new FragmentBasicSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basic_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBIDCALC: {
        if ("layout/fragment_bid_calc_0".equals(tag)) {
          return new FragmentBidCalcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bid_calc is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBROKERSETTINGS: {
        if ("layout/fragment_broker_settings_0".equals(tag)) {
          return new FragmentBrokerSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_broker_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARATFILTER: {
        if ("layout/fragment_carat_filter_0".equals(tag)) {
          return new FragmentCaratFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_carat_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCATALOGFILTER: {
        if ("layout/fragment_catalog_filter_0".equals(tag)) {
          return new FragmentCatalogFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_catalog_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOLORFILTER: {
        if ("layout/fragment_color_filter_0".equals(tag)) {
          return new FragmentColorFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_color_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEPTHFILTER: {
        if ("layout/fragment_depth_filter_0".equals(tag)) {
          return new FragmentDepthFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_depth_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAVORITE: {
        if ("layout/fragment_favorite_0".equals(tag)) {
          return new FragmentFavoriteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorite is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFINISHINGFILTER: {
        if ("layout/fragment_finishing_filter_0".equals(tag)) {
          return new FragmentFinishingFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_finishing_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHYBRIDSTONELISTING: {
        if ("layout/fragment_hybrid_stone_listing_0".equals(tag)) {
          return new FragmentHybridStoneListingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hybrid_stone_listing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINCLUSIONSEARCH: {
        if ("layout/fragment_inclusion_search_0".equals(tag)) {
          return new FragmentInclusionSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_inclusion_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINCLUSTIONFILTER: {
        if ("layout/fragment_inclustion_filter_0".equals(tag)) {
          return new FragmentInclustionFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_inclustion_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTKYCAMLPROCEDURES: {
        if ("layout/fragment_kyc_aml_procedures_0".equals(tag)) {
          return new FragmentKycAmlProceduresBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_kyc_aml_procedures is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTKYCBANKDETAIL: {
        if ("layout/fragment_kyc_bank_detail_0".equals(tag)) {
          return new FragmentKycBankDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_kyc_bank_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTKYCCUSTOMERINFO: {
        if ("layout/fragment_kyc_customer_info_0".equals(tag)) {
          return new FragmentKycCustomerInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_kyc_customer_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTKYCCUSTOMERTYPE: {
        if ("layout/fragment_kyc_customer_type_0".equals(tag)) {
          return new FragmentKycCustomerTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_kyc_customer_type is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTKYCINFOVIEW: {
        if ("layout/fragment_kyc_info_view_0".equals(tag)) {
          return new FragmentKycInfoViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_kyc_info_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTKYCKEYCONTACT: {
        if ("layout/fragment_kyc_key_contact_0".equals(tag)) {
          return new FragmentKycKeyContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_kyc_key_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTKYCPEP: {
        if ("layout/fragment_kyc_pep_0".equals(tag)) {
          return new FragmentKycPepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_kyc_pep is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEASUREFILTER: {
        if ("layout/fragment_measure_filter_0".equals(tag)) {
          return new FragmentMeasureFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_measure_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEASUREMENTSEARCH: {
        if ("layout/fragment_measurement_search_0".equals(tag)) {
          return new FragmentMeasurementSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_measurement_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYACCOUNT: {
        if ("layout/fragment_my_account_0".equals(tag)) {
          return new FragmentMyAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORIGINFILTER: {
        if ("layout/fragment_origin_filter_0".equals(tag)) {
          return new FragmentOriginFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_origin_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAIRSTONEFAV: {
        if ("layout/fragment_pair_stone_fav_0".equals(tag)) {
          return new FragmentPairStoneFavBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pair_stone_fav is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYMENTSTONEDEAILS: {
        if ("layout/fragment_payment_stone_deails_0".equals(tag)) {
          return new FragmentPaymentStoneDeailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_stone_deails is invalid. Received: " + tag);
      }
      // Id 50 closes this switch, since (50 - 1) / 50 = 0. Dividing 50 directly by 50 would have
      // given 1 and sent this layout to a method with no case for it.
      case  LAYOUT_FRAGMENTPRICEFILTER: {
        if ("layout/fragment_price_filter_0".equals(tag)) {
          return new FragmentPriceFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_price_filter is invalid. Received: " + tag);
      }
    }
    // Not reached through getDataBinder, because every id it routes here, 1 to 50, has a case
    // above that returns or throws. This method returns null only for an id outside that range.
    return null;
  }

  /**
   * Has the same contract as internalGetViewDataBinding0, but for internal ids 51 to 100. It
   * matches the tag and builds the binding from the component and view, or throws
   * IllegalArgumentException naming the layout and the tag received.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // For example, layoutId R.layout.fragment_search maps to 51, and (51 - 1) / 50 = 1, so the
      // call arrives here. With the tag "layout/fragment_search_0" it returns
      // FragmentSearchBindingImpl.
      case  LAYOUT_FRAGMENTSEARCH: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new FragmentSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHAPEFILTER: {
        if ("layout/fragment_shape_filter_0".equals(tag)) {
          return new FragmentShapeFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shape_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNATUREDIALOG: {
        if ("layout/fragment_signature_dialog_0".equals(tag)) {
          return new FragmentSignatureDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_signature_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSINGLESTONEFAV: {
        if ("layout/fragment_single_stone_fav_0".equals(tag)) {
          return new FragmentSingleStoneFavBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_single_stone_fav is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTONEMEDIA: {
        if ("layout/fragment_stone_media_0".equals(tag)) {
          return new FragmentStoneMediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stone_media is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVISION360: {
        if ("layout/fragment_vision360_0".equals(tag)) {
          return new FragmentVision360BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vision360 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDRAWER: {
        if ("layout/item_drawer_0".equals(tag)) {
          return new ItemDrawerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drawer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTALERTCOVIDTEXT: {
        if ("layout/layout_alert_covid_text_0".equals(tag)) {
          return new LayoutAlertCovidTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_alert_covid_text is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTALERTNDP: {
        // The default tag is checked first, then the landscape tag. Id 59 lands in this method
        // because (59 - 1) / 50 = 1.
        if ("layout/layout_alert_ndp_0".equals(tag)) {
          return new LayoutAlertNdpBindingImpl(component, view);
        }
        if ("layout-land/layout_alert_ndp_0".equals(tag)) {
          return new LayoutAlertNdpBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_alert_ndp is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTALERTVENDORCERT: {
        if ("layout/layout_alert_vendor_cert_0".equals(tag)) {
          return new LayoutAlertVendorCertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_alert_vendor_cert is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBIDPOPUP: {
        if ("layout/layout_bid_popup_0".equals(tag)) {
          return new LayoutBidPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bid_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFILTERREPORTPOPUP: {
        if ("layout/layout_filter_report_popup_0".equals(tag)) {
          return new LayoutFilterReportPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_filter_report_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTKYCBIDPOPUP: {
        if ("layout/layout_kyc_bid_popup_0".equals(tag)) {
          return new LayoutKycBidPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_kyc_bid_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMEDIAVIDEO: {
        if ("layout/layout_media_video_0".equals(tag)) {
          return new LayoutMediaVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_media_video is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMEMOPOPUP: {
        if ("layout/layout_memo_popup_0".equals(tag)) {
          return new LayoutMemoPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_memo_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPAGENOTFOUND: {
        if ("layout/layout_page_not_found_0".equals(tag)) {
          return new LayoutPageNotFoundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_page_not_found is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPROGRESS: {
        if ("layout/layout_progress_0".equals(tag)) {
          return new LayoutProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSELECTOR: {
        if ("layout/layout_selector_0".equals(tag)) {
          return new LayoutSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHAREBROKERURL: {
        if ("layout/layout_share_broker_url_0".equals(tag)) {
          return new LayoutShareBrokerUrlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_share_broker_url is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTONETABITEM: {
        if ("layout/layout_stone_tab_item_0".equals(tag)) {
          return new LayoutStoneTabItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_stone_tab_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSUCESSPOPUP: {
        if ("layout/layout_sucess_popup_0".equals(tag)) {
          return new LayoutSucessPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sucess_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMBIDREQUESTSTONE: {
        if ("layout/recycler_item_bid_request_stone_0".equals(tag)) {
          return new RecyclerItemBidRequestStoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_bid_request_stone is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMBUYORDER: {
        if ("layout/recycler_item_buy_order_0".equals(tag)) {
          return new RecyclerItemBuyOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_buy_order is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMBUYORDERSTONE: {
        if ("layout/recycler_item_buy_order_stone_0".equals(tag)) {
          return new RecyclerItemBuyOrderStoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_buy_order_stone is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMCARATADVANCE: {
        if ("layout/recycler_item_carat_advance_0".equals(tag)) {
          return new RecyclerItemCaratAdvanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_carat_advance is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMCARATSIMPLE: {
        if ("layout/recycler_item_carat_simple_0".equals(tag)) {
          return new RecyclerItemCaratSimpleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_carat_simple is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMCERTIFICATE: {
        if ("layout/recycler_item_certificate_0".equals(tag)) {
          return new RecyclerItemCertificateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_certificate is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMCOLOR: {
        if ("layout/recycler_item_color_0".equals(tag)) {
          return new RecyclerItemColorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_color is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMCOMPAREDETAIL: {
        if ("layout/recycler_item_compare_detail_0".equals(tag)) {
          return new RecyclerItemCompareDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_compare_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMDETECTEDINCLUSIONITEM: {
        if ("layout/recycler_item_detected_inclusion_item_0".equals(tag)) {
          return new RecyclerItemDetectedInclusionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_detected_inclusion_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMFINISHING: {
        if ("layout/recycler_item_finishing_0".equals(tag)) {
          return new RecyclerItemFinishingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_finishing is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMINCLUSIONDETAIL: {
        if ("layout/recycler_item_inclusion_detail_0".equals(tag)) {
          return new RecyclerItemInclusionDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_inclusion_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMINCLUSIONSIMPLE: {
        if ("layout/recycler_item_inclusion_simple_0".equals(tag)) {
          return new RecyclerItemInclusionSimpleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_inclusion_simple is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMKYCSUPPORTDOC: {
        if ("layout/recycler_item_kyc_support_doc_0".equals(tag)) {
          return new RecyclerItemKycSupportDocBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_kyc_support_doc is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMLOCKEDSTONECELL: {
        if ("layout/recycler_item_locked_stone_cell_0".equals(tag)) {
          return new RecyclerItemLockedStoneCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_locked_stone_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMLOCKEDSTONEGRID: {
        if ("layout/recycler_item_locked_stone_grid_0".equals(tag)) {
          return new RecyclerItemLockedStoneGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_locked_stone_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMLOCKEDSTONEGRIDBASKET: {
        if ("layout/recycler_item_locked_stone_grid_basket_0".equals(tag)) {
          return new RecyclerItemLockedStoneGridBasketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_locked_stone_grid_basket is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMLOCKEDSTONELIST: {
        if ("layout/recycler_item_locked_stone_list_0".equals(tag)) {
          return new RecyclerItemLockedStoneListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_locked_stone_list is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMORIGINCERTIFICATE: {
        if ("layout/recycler_item_origin_certificate_0".equals(tag)) {
          return new RecyclerItemOriginCertificateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_origin_certificate is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMPAIRBASICDETAIL: {
        if ("layout/recycler_item_pair_basic_detail_0".equals(tag)) {
          return new RecyclerItemPairBasicDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_pair_basic_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMPAIRCONTAINER: {
        if ("layout/recycler_item_pair_container_0".equals(tag)) {
          return new RecyclerItemPairContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_pair_container is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMPAIRDETAIL: {
        if ("layout/recycler_item_pair_detail_0".equals(tag)) {
          return new RecyclerItemPairDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_pair_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMPAIRSTONEINFO: {
        if ("layout/recycler_item_pair_stone_info_0".equals(tag)) {
          return new RecyclerItemPairStoneInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_pair_stone_info is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMPAYMENTMETHOD: {
        if ("layout/recycler_item_payment_method_0".equals(tag)) {
          return new RecyclerItemPaymentMethodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_payment_method is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMSHAPEFANCIES: {
        if ("layout/recycler_item_shape_fancies_0".equals(tag)) {
          return new RecyclerItemShapeFanciesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_shape_fancies is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMSTONEADDITIONALDOC: {
        if ("layout/recycler_item_stone_additional_doc_0".equals(tag)) {
          return new RecyclerItemStoneAdditionalDocBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_stone_additional_doc is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMSTONEBASICDETAIL: {
        if ("layout/recycler_item_stone_basic_detail_0".equals(tag)) {
          return new RecyclerItemStoneBasicDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_stone_basic_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMSTONECELL: {
        if ("layout/recycler_item_stone_cell_0".equals(tag)) {
          return new RecyclerItemStoneCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_stone_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMSTONECOMMENTS: {
        if ("layout/recycler_item_stone_comments_0".equals(tag)) {
          return new RecyclerItemStoneCommentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_stone_comments is invalid. Received: " + tag);
      }
      // Id 100 is the last case of this block. Id 101 belongs to internalGetViewDataBinding2.
      case  LAYOUT_RECYCLERITEMSTONECOMPANYINFO: {
        if ("layout/recycler_item_stone_company_info_0".equals(tag)) {
          return new RecyclerItemStoneCompanyInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_stone_company_info is invalid. Received: " + tag);
      }
    }
    // Every id from 51 to 100 has a case above, so this null is not returned for calls made
    // through getDataBinder. It covers only ids outside that range.
    return null;
  }

  /**
   * Handles the 11 internal ids from 101 to 111, which only partly fill the third block. Like the
   * other two methods, it either returns a new binding for an exact tag match or throws.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // For example, internal id 101 gives (101 - 1) / 50 = 2, so recycler_item_stone_detail is
      // the first layout resolved here.
      case  LAYOUT_RECYCLERITEMSTONEDETAIL: {
        if ("layout/recycler_item_stone_detail_0".equals(tag)) {
          return new RecyclerItemStoneDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_stone_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMSTONEGRAPH: {
        if ("layout/recycler_item_stone_graph_0".equals(tag)) {
          return new RecyclerItemStoneGraphBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_stone_graph is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMSTONEGRID: {
        if ("layout/recycler_item_stone_grid_0".equals(tag)) {
          return new RecyclerItemStoneGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_stone_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMSTONEINCLUSION: {
        if ("layout/recycler_item_stone_inclusion_0".equals(tag)) {
          return new RecyclerItemStoneInclusionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_stone_inclusion is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMSTONEINFO: {
        if ("layout/recycler_item_stone_info_0".equals(tag)) {
          return new RecyclerItemStoneInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_stone_info is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMSTONELIST: {
        if ("layout/recycler_item_stone_list_0".equals(tag)) {
          return new RecyclerItemStoneListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_stone_list is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMWAITINGOFFERS: {
        if ("layout/recycler_item_waiting_offers_0".equals(tag)) {
          return new RecyclerItemWaitingOffersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_waiting_offers is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYLERITEMSHAPE: {
        if ("layout/recyler_item_shape_0".equals(tag)) {
          return new RecylerItemShapeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recyler_item_shape is invalid. Received: " + tag);
      }
      case  LAYOUT_SEEKBARLAYOUT: {
        if ("layout/seekbar_layout_0".equals(tag)) {
          return new SeekbarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for seekbar_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SHAREBASKETACTIVITY: {
        if ("layout/share_basket_activity_0".equals(tag)) {
          return new ShareBasketActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for share_basket_activity is invalid. Received: " + tag);
      }
      // Id 111 is the highest id assigned. Ids 112 to 150 would also be routed here and would
      // reach the null return below.
      case  LAYOUT_STONECOUNTER: {
        if ("layout/stone_counter_0".equals(tag)) {
          return new StoneCounterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stone_counter is invalid. Received: " + tag);
      }
    }
    // Returned only for ids 112 to 150, and INTERNAL_LAYOUT_ID_LOOKUP produces none of them.
    return null;
  }

  /**
   * Entry point for a single root view. It translates layoutId to an internal id, requires that
   * the view carries a tag, and delegates to the switch method for that id's block of 50. It
   * returns null when layoutId is not in the lookup table. When the layout is known but the tag is
   * missing or does not match, it throws instead of returning null. The component argument is
   * passed through unchanged to the binding constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // With one argument, SparseIntArray.get returns 0 for an unknown key, which is why no internal
    // id is 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Known layouts always give a value from 1 to 111 here. Any other layoutId skips the whole
    // block and reaches the final null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known. Views from layouts outside this table are
      // therefore never required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag raises a plain RuntimeException. A tag with the wrong string gets an
        // IllegalArgumentException from the switch methods instead, so the exception type tells
        // the two failures apart.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division of (id - 1) by 50 groups the ids into blocks: 1 to 50 give 0, 51 to 100
      // give 1, and 101 to 111 give 2. Subtracting 1 first keeps 50 in block 0 and 100 in block 1.
      // Without it, 50 / 50 = 1 would send fragment_price_filter to a method with no case for it,
      // and the call would yield null.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          // Block 0 covers ids 1 to 50. For example, activity_login has id 8, and (8 - 1) / 50 =
          // 0.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Block 1 covers ids 51 to 100. For example, layout_alert_ndp has id 59, and (59 - 1) /
          // 50 = 1.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          // Block 2 covers ids 101 to 111. For example, stone_counter has id 111, and (111 - 1) /
          // 50 = 2.
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached only for an unmapped layoutId. The switch has no default, but every id from 1 to 111
    // hits one of its three cases, and each case returns.
    return null;
  }

  /**
   * Overload for a layout whose inflation yields several root views. It returns null on every path
   * that does not throw: for a null or empty array, for an unmapped layoutId, and for every mapped
   * layout, because no binding is built here after the tag check. A known layout whose first view
   * has no tag still throws, just as the single-view method does.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard protects the read of views[0] below. A null or zero-length array returns null
    // without consulting the lookup table.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same translation as the single-view overload, where 0 means the layout is not one
    // of these 111.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined, and later elements of the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No binding class is chosen from the array here, so callers receive null for these layouts.
    return null;
  }

  /**
   * Reverse lookup from a tag string to an R.layout value. The default and landscape tags of a
   * layout give the same value, so a caller can feed the result back into getDataBinder and let
   * the tag choose the variant. An unknown or null tag yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once without reading InnerLayoutIdLookup.sKeys, so this call does
    // not trigger that class's initialization.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that class's static block, so the 114-entry
    // map is built on the first call with a non-null tag. For example,
    // "layout-land/activity_login_0" returns R.layout.activity_login.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check prevents unboxing a null Integer, which would throw NullPointerException. A
    // tag that is not in the map, such as "layout/activity_login_1", becomes 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 is registered, under the name "_all". SparseArray.get returns null for any other id,
   * and that null is returned unchanged, so callers must handle a missing name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first read of InnerBrLookup.sKeys runs its static initializer.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Reports one further mapper, from androidx.databinding.library.baseAdapters, in addition to
   * this one. A new list and a new mapper instance are created on every call, so each caller gets
   * its own list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The class name is fully qualified because it shares the simple name DataBinderMapperImpl
    // with the enclosing class, and an import of it would clash with that name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table used by convertBrIdToString. As a nested static class, its static
   * block runs only when sKeys is first read, not when DataBinderMapperImpl itself is loaded.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 1 matches the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 maps to "_all", and it is the only id that convertBrIdToString can turn into a
      // non-null name.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-layout table for getLayoutId, loaded lazily in the same way as InnerBrLookup. It holds
   * 114 entries: one "layout/" tag for each of the 111 layouts, plus three "layout-land/" tags for
   * activity_forgot_password, activity_login and layout_alert_ndp.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity equals the entry count of 114.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(114);

    static {
      // Each key must match, character for character, the tag literal tested in the switch
      // methods. A key that differs would make getLayoutId return 0 for a tag those methods
      // accept.
      sKeys.put("layout/activity_bid_calculator_0", R.layout.activity_bid_calculator);
      sKeys.put("layout/activity_common_webview_0", R.layout.activity_common_webview);
      sKeys.put("layout/activity_compare_details_0", R.layout.activity_compare_details);
      sKeys.put("layout/activity_drawer_new_0", R.layout.activity_drawer_new);
      sKeys.put("layout/activity_edit_user_info_0", R.layout.activity_edit_user_info);
      sKeys.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
      // This is a second key for the same value, since the landscape tag also resolves to
      // R.layout.activity_forgot_password. getLayoutId therefore cannot tell the orientations
      // apart; only getDataBinder does that, from the tag.
      sKeys.put("layout-land/activity_forgot_password_0", R.layout.activity_forgot_password);
      sKeys.put("layout/activity_kyc_0", R.layout.activity_kyc);
      // As with activity_forgot_password, the landscape and default tags share one value. Listing
      // the landscape key first has no effect, because HashMap lookups do not depend on insertion
      // order.
      sKeys.put("layout-land/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_memo_basket_payment_0", R.layout.activity_memo_basket_payment);
      sKeys.put("layout/activity_memo_payment_0", R.layout.activity_memo_payment);
      sKeys.put("layout/activity_on_board_0", R.layout.activity_on_board);
      sKeys.put("layout/activity_pair_details_0", R.layout.activity_pair_details);
      sKeys.put("layout/activity_pair_stone_media_0", R.layout.activity_pair_stone_media);
      sKeys.put("layout/activity_search_listing_0", R.layout.activity_search_listing);
      sKeys.put("layout/activity_stone_details_0", R.layout.activity_stone_details);
      sKeys.put("layout/activity_stone_payment_0", R.layout.activity_stone_payment);
      sKeys.put("layout/bid_calculator_0", R.layout.bid_calculator);
      sKeys.put("layout/bottom_btn_layout_0", R.layout.bottom_btn_layout);
      sKeys.put("layout/chat_msg_received_0", R.layout.chat_msg_received);
      sKeys.put("layout/chat_msg_sent_0", R.layout.chat_msg_sent);
      sKeys.put("layout/dialog_search_stone_0", R.layout.dialog_search_stone);
      sKeys.put("layout/file_dialog_0", R.layout.file_dialog);
      sKeys.put("layout/fragment_advance_filter_0", R.layout.fragment_advance_filter);
      sKeys.put("layout/fragment_advance_search_0", R.layout.fragment_advance_search);
      sKeys.put("layout/fragment_basic_search_0", R.layout.fragment_basic_search);
      sKeys.put("layout/fragment_bid_calc_0", R.layout.fragment_bid_calc);
      sKeys.put("layout/fragment_broker_settings_0", R.layout.fragment_broker_settings);
      sKeys.put("layout/fragment_carat_filter_0", R.layout.fragment_carat_filter);
      sKeys.put("layout/fragment_catalog_filter_0", R.layout.fragment_catalog_filter);
      sKeys.put("layout/fragment_color_filter_0", R.layout.fragment_color_filter);
      sKeys.put("layout/fragment_depth_filter_0", R.layout.fragment_depth_filter);
      sKeys.put("layout/fragment_favorite_0", R.layout.fragment_favorite);
      sKeys.put("layout/fragment_finishing_filter_0", R.layout.fragment_finishing_filter);
      sKeys.put("layout/fragment_hybrid_stone_listing_0", R.layout.fragment_hybrid_stone_listing);
      sKeys.put("layout/fragment_inclusion_search_0", R.layout.fragment_inclusion_search);
      sKeys.put("layout/fragment_inclustion_filter_0", R.layout.fragment_inclustion_filter);
      sKeys.put("layout/fragment_kyc_aml_procedures_0", R.layout.fragment_kyc_aml_procedures);
      sKeys.put("layout/fragment_kyc_bank_detail_0", R.layout.fragment_kyc_bank_detail);
      sKeys.put("layout/fragment_kyc_customer_info_0", R.layout.fragment_kyc_customer_info);
      sKeys.put("layout/fragment_kyc_customer_type_0", R.layout.fragment_kyc_customer_type);
      sKeys.put("layout/fragment_kyc_info_view_0", R.layout.fragment_kyc_info_view);
      sKeys.put("layout/fragment_kyc_key_contact_0", R.layout.fragment_kyc_key_contact);
      sKeys.put("layout/fragment_kyc_pep_0", R.layout.fragment_kyc_pep);
      sKeys.put("layout/fragment_measure_filter_0", R.layout.fragment_measure_filter);
      sKeys.put("layout/fragment_measurement_search_0", R.layout.fragment_measurement_search);
      sKeys.put("layout/fragment_my_account_0", R.layout.fragment_my_account);
      sKeys.put("layout/fragment_origin_filter_0", R.layout.fragment_origin_filter);
      sKeys.put("layout/fragment_pair_stone_fav_0", R.layout.fragment_pair_stone_fav);
      sKeys.put("layout/fragment_payment_stone_deails_0", R.layout.fragment_payment_stone_deails);
      sKeys.put("layout/fragment_price_filter_0", R.layout.fragment_price_filter);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_shape_filter_0", R.layout.fragment_shape_filter);
      sKeys.put("layout/fragment_signature_dialog_0", R.layout.fragment_signature_dialog);
      sKeys.put("layout/fragment_single_stone_fav_0", R.layout.fragment_single_stone_fav);
      sKeys.put("layout/fragment_stone_media_0", R.layout.fragment_stone_media);
      sKeys.put("layout/fragment_vision360_0", R.layout.fragment_vision360);
      sKeys.put("layout/item_drawer_0", R.layout.item_drawer);
      sKeys.put("layout/layout_alert_covid_text_0", R.layout.layout_alert_covid_text);
      sKeys.put("layout/layout_alert_ndp_0", R.layout.layout_alert_ndp);
      // This is the third and last landscape key. Both layout_alert_ndp tags give the same value,
      // which INTERNAL_LAYOUT_ID_LOOKUP maps to internal id 59.
      sKeys.put("layout-land/layout_alert_ndp_0", R.layout.layout_alert_ndp);
      sKeys.put("layout/layout_alert_vendor_cert_0", R.layout.layout_alert_vendor_cert);
      sKeys.put("layout/layout_bid_popup_0", R.layout.layout_bid_popup);
      sKeys.put("layout/layout_filter_report_popup_0", R.layout.layout_filter_report_popup);
      sKeys.put("layout/layout_kyc_bid_popup_0", R.layout.layout_kyc_bid_popup);
      sKeys.put("layout/layout_media_video_0", R.layout.layout_media_video);
      sKeys.put("layout/layout_memo_popup_0", R.layout.layout_memo_popup);
      sKeys.put("layout/layout_page_not_found_0", R.layout.layout_page_not_found);
      sKeys.put("layout/layout_progress_0", R.layout.layout_progress);
      sKeys.put("layout/layout_selector_0", R.layout.layout_selector);
      sKeys.put("layout/layout_share_broker_url_0", R.layout.layout_share_broker_url);
      sKeys.put("layout/layout_stone_tab_item_0", R.layout.layout_stone_tab_item);
      sKeys.put("layout/layout_sucess_popup_0", R.layout.layout_sucess_popup);
      sKeys.put("layout/recycler_item_bid_request_stone_0", R.layout.recycler_item_bid_request_stone);
      sKeys.put("layout/recycler_item_buy_order_0", R.layout.recycler_item_buy_order);
      sKeys.put("layout/recycler_item_buy_order_stone_0", R.layout.recycler_item_buy_order_stone);
      sKeys.put("layout/recycler_item_carat_advance_0", R.layout.recycler_item_carat_advance);
      sKeys.put("layout/recycler_item_carat_simple_0", R.layout.recycler_item_carat_simple);
      sKeys.put("layout/recycler_item_certificate_0", R.layout.recycler_item_certificate);
      sKeys.put("layout/recycler_item_color_0", R.layout.recycler_item_color);
      sKeys.put("layout/recycler_item_compare_detail_0", R.layout.recycler_item_compare_detail);
      sKeys.put("layout/recycler_item_detected_inclusion_item_0", R.layout.recycler_item_detected_inclusion_item);
      sKeys.put("layout/recycler_item_finishing_0", R.layout.recycler_item_finishing);
      sKeys.put("layout/recycler_item_inclusion_detail_0", R.layout.recycler_item_inclusion_detail);
      sKeys.put("layout/recycler_item_inclusion_simple_0", R.layout.recycler_item_inclusion_simple);
      sKeys.put("layout/recycler_item_kyc_support_doc_0", R.layout.recycler_item_kyc_support_doc);
      sKeys.put("layout/recycler_item_locked_stone_cell_0", R.layout.recycler_item_locked_stone_cell);
      sKeys.put("layout/recycler_item_locked_stone_grid_0", R.layout.recycler_item_locked_stone_grid);
      sKeys.put("layout/recycler_item_locked_stone_grid_basket_0", R.layout.recycler_item_locked_stone_grid_basket);
      sKeys.put("layout/recycler_item_locked_stone_list_0", R.layout.recycler_item_locked_stone_list);
      sKeys.put("layout/recycler_item_origin_certificate_0", R.layout.recycler_item_origin_certificate);
      sKeys.put("layout/recycler_item_pair_basic_detail_0", R.layout.recycler_item_pair_basic_detail);
      sKeys.put("layout/recycler_item_pair_container_0", R.layout.recycler_item_pair_container);
      sKeys.put("layout/recycler_item_pair_detail_0", R.layout.recycler_item_pair_detail);
      sKeys.put("layout/recycler_item_pair_stone_info_0", R.layout.recycler_item_pair_stone_info);
      sKeys.put("layout/recycler_item_payment_method_0", R.layout.recycler_item_payment_method);
      sKeys.put("layout/recycler_item_shape_fancies_0", R.layout.recycler_item_shape_fancies);
      sKeys.put("layout/recycler_item_stone_additional_doc_0", R.layout.recycler_item_stone_additional_doc);
      sKeys.put("layout/recycler_item_stone_basic_detail_0", R.layout.recycler_item_stone_basic_detail);
      sKeys.put("layout/recycler_item_stone_cell_0", R.layout.recycler_item_stone_cell);
      sKeys.put("layout/recycler_item_stone_comments_0", R.layout.recycler_item_stone_comments);
      sKeys.put("layout/recycler_item_stone_company_info_0", R.layout.recycler_item_stone_company_info);
      sKeys.put("layout/recycler_item_stone_detail_0", R.layout.recycler_item_stone_detail);
      sKeys.put("layout/recycler_item_stone_graph_0", R.layout.recycler_item_stone_graph);
      sKeys.put("layout/recycler_item_stone_grid_0", R.layout.recycler_item_stone_grid);
      sKeys.put("layout/recycler_item_stone_inclusion_0", R.layout.recycler_item_stone_inclusion);
      sKeys.put("layout/recycler_item_stone_info_0", R.layout.recycler_item_stone_info);
      sKeys.put("layout/recycler_item_stone_list_0", R.layout.recycler_item_stone_list);
      sKeys.put("layout/recycler_item_waiting_offers_0", R.layout.recycler_item_waiting_offers);
      sKeys.put("layout/recyler_item_shape_0", R.layout.recyler_item_shape);
      sKeys.put("layout/seekbar_layout_0", R.layout.seekbar_layout);
      sKeys.put("layout/share_basket_activity_0", R.layout.share_basket_activity);
      // This is the last of the 114 entries. A new layout needs a key here, a put in
      // INTERNAL_LAYOUT_ID_LOOKUP, a constant and a switch case, or one of the lookups will miss
      // it.
      sKeys.put("layout/stone_counter_0", R.layout.stone_counter);
    }
  }
}
