/*
 * Shows one stone's full detail screen and starts the buy, bid, memo, cart, favourite, share and
 * document-download actions for it. Each onResume rereads the launching intent and asks
 * DataManager for the stone. DataManager answers through onSuccess or onFailure with the request's
 * API_TAG, which selects the branch that handles it. A successful detail response stores
 * stoneDetails, which nearly every later step reads, then fills the media slider, the section
 * list, the vendor certificates and the action bottom sheet, and may request the price graph as a
 * second call. Bid and memo buttons can stay locked behind countdown timers, and the graph's
 * seek-bar labels are placed in posted layout callbacks that share width fields.
 */
package uni.diamonds.ui.stone_detail.single_stone;

import android.Manifest;
import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import uni.diamonds.DFLApp;
import uni.diamonds.R;
import uni.diamonds.data.DataManager;
import uni.diamonds.data.remote.ResponseHandler;
import uni.diamonds.data.remote.model.BaseResponse;
import uni.diamonds.data.remote.model.DecryptUrl;
import uni.diamonds.data.remote.model.ShapeDataItem;
import uni.diamonds.data.remote.model.VendorCertificates;
import uni.diamonds.data.remote.model.pair_detail.AdditionalDocs;
import uni.diamonds.data.remote.model.stone_detail.BidData;
import uni.diamonds.data.remote.model.stone_detail.CaptionValueItem;
import uni.diamonds.data.remote.model.stone_detail.MediaURL;
import uni.diamonds.data.remote.model.stone_detail.MemoData;
import uni.diamonds.data.remote.model.stone_detail.StoneDetailData;
import uni.diamonds.data.remote.model.stone_detail.StoneRecyclerData;
import uni.diamonds.data.remote.model.stone_detail.graph.Avg;
import uni.diamonds.data.remote.model.stone_detail.graph.GraphData;
import uni.diamonds.data.remote.model.stone_detail.graph.TrendItem;
import uni.diamonds.databinding.ActivityStoneDetailsBinding;
import uni.diamonds.databinding.BottomBtnLayoutBinding;
import uni.diamonds.ui.base.BaseActivity;
import uni.diamonds.ui.bid_process.bid_calculator.BidCalculatorActivity;
import uni.diamonds.ui.bid_process.bid_payment.StonePaymentActivity;
import uni.diamonds.ui.memo_process.memo_payment.MemoPaymentActivity;
import uni.diamonds.ui.stone_detail.MyMarkerView;
import uni.diamonds.ui.stone_detail.slider.CustomSliderAdapter;
import uni.diamonds.ui.vendor_certificates.VendorCertificatesAdapter;
import uni.diamonds.utils.DialogListener;
import uni.diamonds.utils.DocDownloadService;
import uni.diamonds.utils.Utility;
import uni.diamonds.utils.constants.API_TAG;
import uni.diamonds.utils.permission.PermissionsUtil;

/**
 * Acts as its own ResponseHandler for every request it sends, as the click listener for the views
 * registered in init, as the expand/collapse and document callback for the detail adapter, and as
 * the DialogListener for certificate and broker-share popups.
 */
public class StoneDetailsActivity extends BaseActivity implements ResponseHandler, StoneSubDetailAdapter.AdditionalDocDownloadListener, StoneDetailAdapter.DetailsExpandCallback, View.OnClickListener, DialogListener {

    /**
     * Intent extra keys. TSCAT_ID and OWNERSHIP_ID identify the stone in detail and graph
     * requests, FROM_INVENTORY is checked only for presence, DECRYPT_DETAIL carries a DecryptUrl,
     * and IS_FAV is the key of the result set in onBackPressed.
     */
    public static final String TSCAT_ID = "TSCAT_ID";
    public static final String OWNERSHIP_ID = "OWNERSHIP_ID";
    public static final String FROM_INVENTORY = "FROM_INVENTORY";
    public static final String DECRYPT_DETAIL = "DECRYPT_DETAIL";
    public static final String IS_FAV = "IS_FAV";
    private ActivityStoneDetailsBinding binding;
    /**
     * Null until the first successful detail response, and replaced on every later one because
     * each onResume fetches again.
     */
    private StoneDetailData stoneDetails;
    /**
     * Bid and memo countdowns, held so they can be cancelled before a restart and in onBackPressed
     * and onDestroy.
     */
    private CountDownTimer bidTimer;
    private CountDownTimer memoTimer;
    /**
     * Shared by every instance. fetchStoneInfo sets it from the launching intent on every request,
     * and onBackPressed clears it.
     */
    public static API_TAG tag;
    /**
     * Slide count and selected slide index, used by the prev/next arrows to wrap around;
     * totalSlides is set only when there is at least one media item.
     */
    private int totalSlides;
    private int currentPos;
    List<StoneRecyclerData> stoneData;
    /**
     * Cleared while a countdown runs and set again when it finishes; the bid and memo click
     * branches do nothing while false. They start true so a stone with no wait time is usable at
     * once.
     */
    private boolean bidEnabled = true;
    private boolean memoEnabled = true;
    /**
     * One intent is reused for the lab certificate and for additional documents, so it holds the
     * extras of the latest request; onRequestPermissionsResult starts the service with whatever
     * was set last.
     */
    private Intent downloadIntent;
    public StoneDetailAdapter adapter;
    public VendorCertificatesAdapter certAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only inflates the layout; listener setup and the first request happen in onResume, so
        // they also run again each time the screen comes back.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_stone_details);
    }

    /**
     * Called from onResume before fetchStoneInfo, which needs decryptUrl already read from the
     * intent. It runs on every resume, registering the same listeners again and replacing
     * downloadIntent.
     */
    private void init() {
        binding.tvCertNo.setOnClickListener(this);
        binding.ivPrev.setOnClickListener(this);
        binding.ivNext.setOnClickListener(this);
        binding.ivFav.setOnClickListener(this);
        binding.ivShare.setOnClickListener(this);
        downloadIntent = new Intent(this, DocDownloadService.class);
        // The literal key equals DECRYPT_DETAIL; when the extra is absent decryptUrl keeps its
        // previous value.
        if (getIntent().hasExtra("DECRYPT_DETAIL"))
            decryptUrl = getIntent().getParcelableExtra("DECRYPT_DETAIL");
    }

    /**
     * Built anew by showBottomSheetBtn for each detail response and null until then; the
     * btnProceed click shows it.
     */
    BottomSheetDialog bottomSheetDialog;
    BottomBtnLayoutBinding btnLayoutBinding;

    /**
     * Builds the action sheet for the current stoneDetails: enables buttons from the permission
     * flags, starts any wait timers, then creates the dialog and applies the company color. The
     * timers start before the dialog is created, so a wait value that Long.parseLong rejects
     * throws into the catch and no new dialog is made for this response.
     */
    private void showBottomSheetBtn() {
        try {
            btnLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.bottom_btn_layout, null, false);
            // Only the first row of actions is used on this screen.
            btnLayoutBinding.llSecondStoneActions.setVisibility(View.GONE);
            manageStoneActions();

            // The bid wait string is trimmed before the emptiness check; the memo check below only
            // tests for empty.
            if (stoneDetails.getBidAllowedAfterSec() != null && !TextUtils.isEmpty(stoneDetails.getBidAllowedAfterSec().trim()))
                initBidTimer();
            if (stoneDetails.getMemoAllowedAfterSec() != null && !TextUtils.isEmpty(stoneDetails.getMemoAllowedAfterSec()))
                initMemoTimer();
            bottomSheetDialog = new BottomSheetDialog(StoneDetailsActivity.this);
            // In landscape the sheet's behavior is set to expanded before its content is attached.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
                bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
            bottomSheetDialog.setContentView(btnLayoutBinding.getRoot());
            // The four action buttons are tinted with the company color only when the response
            // carries one.
            if (!TextUtils.isEmpty(stoneDetails.getCompanyThemeColor())) {
                setViewColorTint(btnLayoutBinding.btnBuyFirst, stoneDetails.getCompanyThemeColor());
                setViewColorTint(btnLayoutBinding.btnBidFirst, stoneDetails.getCompanyThemeColor());
                setViewColorTint(btnLayoutBinding.btnAddToCartFirst, stoneDetails.getCompanyThemeColor());
                setViewColorTint(btnLayoutBinding.btnMemoFirst, stoneDetails.getCompanyThemeColor());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both start empty and are sent that way when no link details are present; once set from
     * decryptUrl they persist for later requests from this instance.
     */
    String spId = "", action = "";
    DecryptUrl decryptUrl;

    /**
     * Sends the detail request only when online and shows progress, which onSuccess or onFailure
     * hides. Action and sp are taken from decryptUrl only when it has an action.
     */
    private void fetchStoneInfo(Intent intent) {
        if (isOnline()) {
            showProgress();
            if (decryptUrl != null && decryptUrl.getAction() != null) {
                action = decryptUrl.getAction();
                spId = decryptUrl.getSp();
            }

            // Because tag is static, the inventory check and the hiding of btnProceed run on every
            // request so a value left by an earlier screen is replaced.
            if (intent.hasExtra(FROM_INVENTORY)) {
                tag = API_TAG.OWN_STONE_DETAILS_API;
                binding.btnProceed.setVisibility(View.GONE);
            } else {
                tag = API_TAG.STONE_DETAILS_API;
            }
            // The ids are passed exactly as read from the intent, null if an extra is missing.
            DataManager.getInstance().fetchStoneDetail(tag,
                    intent.getStringExtra(TSCAT_ID),
                    intent.getStringExtra(OWNERSHIP_ID),
                    action, spId, this);
        }
    }

    /**
     * Requested only after a detail response whose display_graphs_area is "1", always with an
     * empty graph_type; the answer arrives as GRAPH_DETAIL, and no progress is shown for it.
     */
    private void fetchGraphData(Intent intent) {
        if (isOnline()) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("tscat_id", intent.getStringExtra(TSCAT_ID));
            params.put("ownership_id", intent.getStringExtra(OWNERSHIP_ID));
            params.put("graph_type", "");
            DataManager.getInstance().getGraphData(API_TAG.GRAPH_DETAIL, params, this);
        }
    }

    /**
     * Dismisses the sheet whenever the screen stops so it is not left open; a fresh one is built
     * on the next detail response.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (bottomSheetDialog != null)
            bottomSheetDialog.dismiss();
    }

    /**
     * Progress is hidden first for every tag, including graph responses that never showed it. Each
     * branch treats status "1" as success; other statuses mostly toast the server's message.
     */
    @Override
    public void onSuccess(API_TAG tag, Response response) {
        hideProgress();
        BaseResponse baseResponse;
        switch (tag) {
            case OWN_STONE_DETAILS_API:
            case STONE_DETAILS_API:
                // Both detail tags share one path; the tag only chose which endpoint was called.
                baseResponse = (BaseResponse) response.body();
                if (baseResponse != null) {
                    if (baseResponse.getStatus().equalsIgnoreCase("1")) {
                        stoneDetails = (StoneDetailData) baseResponse.getData();
                        favCount();
                        cartCount();
                        setStoneDetails(stoneDetails);
                        // setGraphData styles the chart before the graph request is sent, so the
                        // chart is configured when GRAPH_DETAIL arrives.
                        if (stoneDetails.getDisplay_graphs_area() != null &&
                                stoneDetails.getDisplay_graphs_area().equalsIgnoreCase("1")) {
                            setGraphData();
                            fetchGraphData(getIntent());
                        }
                    } else showToast(baseResponse.getMsg());
                } else showExitDialog(getString(R.string.something_wrong), true);
                break;
            case GRAPH_DETAIL:
                baseResponse = (BaseResponse) response.body();
                if (baseResponse == null) {
                    showDialog(getString(R.string.something_wrong), true);
                } else if (baseResponse.getStatus().equalsIgnoreCase("1")) {
                    //set data in first graph
                    binding.gaphLt.setVisibility(View.VISIBLE);
                    // A non-empty trend list draws the line chart; an empty one hides the chart
                    // and shows the server's alert text in its place.
                    if (!((GraphData) baseResponse.getData()).getTrend().getTrendList().isEmpty()) {
                        binding.graph.firstTrendGraphText.setText(((GraphData) baseResponse.getData()).getTrend().getTrend_lbl());
                        binding.graph.firstTrendGraphText.setVisibility(View.VISIBLE);
                        binding.graph.firstLineChart.setVisibility(View.VISIBLE);
                        generateDataLine(((GraphData) baseResponse.getData()).getTrend().getTrendList());
                    } else {
                        binding.graph.firstLineChart.setVisibility(View.GONE);
                        binding.graph.firstTrendGraphAlert.setVisibility(View.VISIBLE);
                        // Html.fromHtml runs twice: the plain text of the first pass is parsed
                        // again, so markup that arrives entity-escaped is rendered on the second
                        // pass, and LinkMovementMethod makes its links tappable.
                        binding.graph.firstTrendGraphAlert.setText(Html.fromHtml(Html.fromHtml(((GraphData) baseResponse.getData()).getTrend().getTrend_alert()).toString()));
                        binding.graph.firstTrendGraphAlert.setLinksClickable(true);
                        binding.graph.firstTrendGraphAlert.setMovementMethod(LinkMovementMethod.getInstance());
                        binding.graph.firstTrendGraphAlert.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                    // The seek bar is made visible only when avg exists and its availability flag
                    // is "1"; otherwise it keeps its layout visibility.
                    if (((GraphData) baseResponse.getData()).getAvg() != null &&
                            ((GraphData) baseResponse.getData()).getAvg().getIsGraphAvailable().equalsIgnoreCase("1")) {
                        setSeekBarData(((GraphData) baseResponse.getData()).getAvg());
                        binding.graph.firstSeekbarLt.seekbarParent.setVisibility(View.VISIBLE);
                    }
                } else showToast(baseResponse.getMsg());
                break;
            // Favourite and unfavourite differ only in the flag written, "1" here and "0" below.
            // The icon is then picked from that flag, which is also what onBackPressed returns to
            // the caller. The server message is toasted whatever the status.
            case MARK_FAV_API:
                baseResponse = (BaseResponse) response.body();
                if (baseResponse != null) {
                    if (baseResponse.getStatus().equalsIgnoreCase("1")) {
                        favCount();
                        stoneDetails.setFavoriteItemId("1");
                        binding.ivFav.setImageResource(stoneDetails.getFavoriteItemId().equalsIgnoreCase("1") ? R.drawable.ic_favorite_selected : R.drawable.ic_favorite_toolbar);
                    }
                    showToast(baseResponse.getMsg());
                } else showDialog(getString(R.string.something_wrong), true);
                break;
            case MARK_UNFAV_API:
                baseResponse = (BaseResponse) response.body();
                if (baseResponse != null) {
                    if (baseResponse.getStatus().equalsIgnoreCase("1")) {
                        favCount();
                        stoneDetails.setFavoriteItemId("0");
                        binding.ivFav.setImageResource(stoneDetails.getFavoriteItemId().equalsIgnoreCase("1") ? R.drawable.ic_favorite_selected : R.drawable.ic_favorite_toolbar);
                    }
                    showToast(baseResponse.getMsg());
                } else showDialog(getString(R.string.something_wrong), true);
                break;
            // On success the returned URL and subject go to Utility.shareContent; a null body does
            // nothing in this branch.
            case SHARE_MULTIPLE_STONES:
                baseResponse = (BaseResponse) response.body();
                if (baseResponse != null) {
                    if (baseResponse.getStatus().equalsIgnoreCase("1")) {
                        Utility.shareContent(this, getString(R.string.title_share_stone), ((ShapeDataItem) baseResponse.getData()).getShapeURL(), ((ShapeDataItem) baseResponse.getData()).getSubject());
                    } else
                        showDialog(getString(R.string.something_wrong), true);
                }
                break;
            // Reached only when isBuying was false. On success the cart count is refreshed and the
            // sheet the request came from is dismissed.
            case ADD_TO_CART:
                baseResponse = (BaseResponse) response.body();
                if (baseResponse != null) {
                    if (baseResponse.getStatus().equalsIgnoreCase("1")) {
                        cartCount();
                        bottomSheetDialog.dismiss();
                    }
                    showToast(baseResponse.getMsg());
                } else showDialog(getString(R.string.something_wrong), true);
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes through onBackPressed so the favourite result is set; the four listed actions
        // are left to BaseActivity. Returning true consumes every item, including ids not listed.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.actionCalculator:
                super.onOptionsItemSelected(item);
                break;
            case R.id.actionCart:
                super.onOptionsItemSelected(item);
                break;
            case R.id.actionFav:
                super.onOptionsItemSelected(item);
                break;
            case R.id.actionSearch:
                super.onOptionsItemSelected(item);
                break;
        }
        return true;
    }

    /**
     * Sends a share request for this one stone; map holds broker values from the popup or is null.
     * Example: a map {a=1} becomes {a=1, items=[{"item_id":<ownership
     * id>,"item_type":1,"category_id":<tscat id>}]}, with items stored as a JSONArray, and a key
     * named items in map is overwritten.
     */
    private void generateShareableURL(HashMap<String, Object> map) {
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        HashMap<String, Object> shareableMap = new HashMap<>();
        if (map != null)
            shareableMap.putAll(map);
        try {
            jsonObject.put("item_id", stoneDetails.getOwnershipId());
            jsonObject.put("item_type", 1);
            jsonObject.put("category_id", stoneDetails.getTscatId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsonArray.put(jsonObject);
        shareableMap.put("items", jsonArray);
        DataManager.getInstance().shareStones(API_TAG.SHARE_MULTIPLE_STONES, shareableMap, this);
    }

    /**
     * isFav true marks the stone with MARK_FAV_API and false removes it with MARK_UNFAV_API. The
     * category comes from DataManager's selected item, not from stoneDetails.
     */
    private void favUnfavStone(boolean isFav) {
        if (isOnline()) {
            showProgress();
            HashMap<String, Object> params = new HashMap<>();
            params.put("itemId", stoneDetails.getProductId());
            params.put("category", DataManager.getInstance().getSelectedTS().getTscatId());
            params.put("type", 1);
            DataManager.getInstance().markFavorite(isFav, isFav ? API_TAG.MARK_FAV_API : API_TAG.MARK_UNFAV_API, params, this);
        }
    }

    /**
     * Fills the whole screen from one response. setupViewPager and prepareStoneData read the
     * stoneDetails field rather than the argument, so the field must already be set.
     * showBottomSheetBtn must run before the link action below clicks a sheet button.
     */
    private void setStoneDetails(StoneDetailData stoneDetailData) {
        binding.rlStone.setVisibility(View.VISIBLE);
        binding.tvGraphHeading.setText(stoneDetailData.getGraph_heading());
        setTitle(stoneDetailData.getStoneId());
        binding.ivFav.setImageResource(stoneDetailData.getFavoriteItemId().equalsIgnoreCase("1") ?
                R.drawable.ic_favorite_selected : R.drawable.ic_favorite_toolbar);

        setupViewPager();
        Utility.loadImage(this, stoneDetailData.getLabLogo(), true, binding.ivLabLogo);
        // In dark mode the lab logo is tinted black with SRC_IN, which keeps its shape and
        // replaces its colors.
        if (((DFLApp) getApplicationContext()).isDarkModeOn())
            binding.ivLabLogo.setColorFilter(ContextCompat.getColor(this, R.color.colorBlack), PorterDuff.Mode.SRC_IN);
        // With ribbon text present, both ribbon color strings go to Color.parseColor, which throws
        // on a value it cannot parse.
        if (TextUtils.isEmpty(stoneDetailData.getRibbonText()))
            binding.llRibbon.setVisibility(View.GONE);
        else {
            binding.tvRibbon.setSelected(true);
            binding.llRibbon.setVisibility(View.VISIBLE);
            binding.tvRibbon.setText(stoneDetailData.getRibbonText());
            binding.tvRibbon.setTextColor(Color.parseColor(stoneDetailData.getRibbonTextColor()));
            binding.tvRibbon.setBackgroundColor(Color.parseColor(stoneDetailData.getRibbonColor()));
            binding.ivRibbon.setColorFilter(Color.parseColor(stoneDetailData.getRibbonColor()));
        }

        // A new adapter is built for each response, so expand states reset to the initial ones,
        // with the basic and company sections expanded.
        adapter = new StoneDetailAdapter(this, prepareStoneData());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvStoneDetails.setLayoutManager(layoutManager);
        binding.rvStoneDetails.setAdapter(adapter);

        // A non-empty certificate number is prefixed with "<u>" so it renders underlined; an empty
        // one is passed through unchanged.
        binding.tvCertNo.setText(Html.fromHtml(TextUtils.isEmpty(stoneDetailData.getProductLabCertificateNumber()) ?
                stoneDetailData.getProductLabCertificateNumber() : "<u>" + stoneDetailData.getProductLabCertificateNumber()));
        // Without a certificate URL the drawable is removed and the number shows without
        // underline, in step with the tvCertNo click, which also does nothing when that URL is
        // empty.
        if (TextUtils.isEmpty(stoneDetailData.getLabCert())) {
            binding.tvCertNo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            binding.tvCertNo.setText(Html.fromHtml(stoneDetailData.getProductLabCertificateNumber()));
        }
        showBottomSheetBtn();
        // Right after the sheet is built, a link with action "2" simulates a tap on the bid
        // button, and any other non-null action simulates a tap on the buy button.
        if (decryptUrl != null && decryptUrl.getAction() != null) {
            if (decryptUrl.getAction().equals("2"))
                btnLayoutBinding.btnBidFirst.performClick();
            else btnLayoutBinding.btnBuyFirst.performClick();
        }

        if (!TextUtils.isEmpty(stoneDetailData.getCompanyThemeColor()))
            binding.btnProceed.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(stoneDetailData.getCompanyThemeColor())));
        // Vendor certificates appear in a two-column grid only when the list is non-empty;
        // otherwise the whole section is hidden.
        if (stoneDetailData.getVendorCertificates() != null && stoneDetailData.getVendorCertificates().size() > 0) {
            binding.lnVendorCert.setVisibility(View.VISIBLE);
            vendorCertificates = stoneDetailData.getVendorCertificates();
            certAdapter = new VendorCertificatesAdapter(StoneDetailsActivity.this, vendorCertificates, StoneDetailsActivity.this, true);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            binding.recCertificates.setLayoutManager(gridLayoutManager);
            binding.recCertificates.setAdapter(certAdapter);
            binding.recCertificates.setVisibility(View.VISIBLE);
        } else binding.lnVendorCert.setVisibility(View.GONE);
    }

    /**
     * Slides are ordered vision media, then videos, then images. Vision entries are tagged type
     * 222 and video entries 333 before being added, which changes the objects held by
     * stoneDetails; image entries keep their own type.
     */
    private void setupViewPager() {
        List<MediaURL> mediaURLS = new ArrayList<>();
        if (stoneDetails.getMediVisionURLs().size() > 0)
            for (MediaURL videoUrl : stoneDetails.getMediVisionURLs()) {
                videoUrl.setType(222);
                mediaURLS.add(videoUrl);
            }
        if (stoneDetails.getMediaVideoURLs().size() > 0)
            for (MediaURL videoUrl : stoneDetails.getMediaVideoURLs()) {
                videoUrl.setType(333);
                mediaURLS.add(videoUrl);
            }
        mediaURLS.addAll(stoneDetails.getMediaImageURLs());
        // The arrows hide with fewer than two slides. With none, the static stone image shows, the
        // indicator is hidden, and no adapter or listener is set.
        if (mediaURLS.size() < 2) {
            binding.ivPrev.setVisibility(View.GONE);
            binding.ivNext.setVisibility(View.GONE);
        }
        if (mediaURLS.size() < 1) {
            binding.ivStone.setVisibility(View.VISIBLE);
            binding.pivStone.setVisibility(View.GONE);
        } else {
            CustomSliderAdapter adapter = new CustomSliderAdapter(StoneDetailsActivity.this, mediaURLS);
            binding.vpSlider.setAdapter(adapter);

            binding.vpSlider.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps currentPos in step with swipes so the arrows continue from the slide
                    // on screen.
                    binding.pivStone.setSelected(position);
                    currentPos = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // Example: two vision items, one video and three images give six slides at indices 0
            // to 5.
            totalSlides = mediaURLS.size();
        }
    }

    /**
     * Locks the bid button for bidAllowedAfterSec seconds and ticks each second. Example: "90"
     * gives a 90000 ms timer, and each tick labels the button with the bid text, " in " and the
     * remaining time from Utility.getDurationBreakdown. Any earlier timer is cancelled first so
     * two never update the same button.
     */
    private void initBidTimer() {
        if (bidTimer != null) bidTimer.cancel();
        // The lock takes effect at once, before the first tick.
        bidEnabled = false;
        btnLayoutBinding.btnBidFirst.setBackground(ContextCompat.getDrawable(StoneDetailsActivity.this, R.drawable.bg_button_empty));
        btnLayoutBinding.btnBidFirst.setTextColor(ContextCompat.getColor(StoneDetailsActivity.this, R.color.colorPrimary));
        ObjectAnimator flashAnim = (ObjectAnimator) AnimatorInflater.loadAnimator(StoneDetailsActivity.this, R.animator.flash_anim);
        flashAnim.setTarget(btnLayoutBinding.btnBidFirst);
        bidTimer = new CountDownTimer(Long.parseLong(stoneDetails.getBidAllowedAfterSec()) * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The flash animation starts on the first tick and runs until onFinish cancels it.
                if (!flashAnim.isStarted())
                    flashAnim.start();
                btnLayoutBinding.btnBidFirst.setText(getString(R.string.btn_bid) + " in " + Utility.getDurationBreakdown(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // Unlocking restores the plain label and sets bidEnabled, which onClick checks;
                // the button's enabled state from manageStoneActions is not touched here.
                flashAnim.cancel();
                bidEnabled = true;
                btnLayoutBinding.btnBidFirst.setBackground(ContextCompat.getDrawable(StoneDetailsActivity.this, R.drawable.bg_button_empty));
                btnLayoutBinding.btnBidFirst.setTextColor(ContextCompat.getColor(StoneDetailsActivity.this, R.color.colorPrimary));
                btnLayoutBinding.btnBidFirst.setText(getString(R.string.btn_bid));
            }
        }.start();
    }

    /**
     * Same as initBidTimer for the memo button, using memoAllowedAfterSec and memoEnabled.
     */
    private void initMemoTimer() {
        if (memoTimer != null) memoTimer.cancel();
        memoEnabled = false;
        btnLayoutBinding.btnMemoFirst.setBackground(ContextCompat.getDrawable(StoneDetailsActivity.this, R.drawable.bg_button_empty));
        btnLayoutBinding.btnMemoFirst.setTextColor(ContextCompat.getColor(StoneDetailsActivity.this, R.color.colorPrimary));
        ObjectAnimator flashAnim = (ObjectAnimator) AnimatorInflater.loadAnimator(StoneDetailsActivity.this, R.animator.flash_anim);
        flashAnim.setTarget(btnLayoutBinding.btnMemoFirst);
        memoTimer = new CountDownTimer(Long.parseLong(stoneDetails.getMemoAllowedAfterSec()) * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!flashAnim.isStarted())
                    flashAnim.start();
                btnLayoutBinding.btnMemoFirst.setText(getString(R.string.memo) + " in " + Utility.getDurationBreakdown(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                flashAnim.cancel();
                memoEnabled = true;
                btnLayoutBinding.btnMemoFirst.setBackground(ContextCompat.getDrawable(StoneDetailsActivity.this, R.drawable.bg_button_empty));
                btnLayoutBinding.btnMemoFirst.setTextColor(ContextCompat.getColor(StoneDetailsActivity.this, R.color.colorPrimary));
                btnLayoutBinding.btnMemoFirst.setText(getString(R.string.memo));
            }
        }.start();
    }

    /**
     * Each flag equal to "1", in any case, enables its button at full opacity; any other value
     * disables it at 0.2. Add to cart follows the buy flag. A null flag throws, which
     * showBottomSheetBtn catches.
     */
    private void manageStoneActions() {
        btnLayoutBinding.btnBidFirst.setEnabled(stoneDetails.getCanUserBid().equalsIgnoreCase("1"));
        btnLayoutBinding.btnBidFirst.setAlpha(stoneDetails.getCanUserBid().equalsIgnoreCase("1") ? 1f : 0.2f);
        btnLayoutBinding.btnBuyFirst.setEnabled(stoneDetails.getCanUserBuy().equalsIgnoreCase("1"));
        btnLayoutBinding.btnBuyFirst.setAlpha(stoneDetails.getCanUserBuy().equalsIgnoreCase("1") ? 1f : 0.2f);
        btnLayoutBinding.btnAddToCartFirst.setEnabled(stoneDetails.getCanUserBuy().equalsIgnoreCase("1"));
        btnLayoutBinding.btnAddToCartFirst.setAlpha(stoneDetails.getCanUserBuy().equalsIgnoreCase("1") ? 1f : 0.2f);
        btnLayoutBinding.btnMemoFirst.setEnabled(stoneDetails.getCanUserMemo().equalsIgnoreCase("1"));
        btnLayoutBinding.btnMemoFirst.setAlpha(stoneDetails.getCanUserMemo().equalsIgnoreCase("1") ? 1f : 0.2f);
    }

    /**
     * Builds the sections for StoneDetailAdapter. When an asking total price exists it is appended
     * to the response's own basic-info list, so it shows as the last basic row.
     */
    private List<StoneRecyclerData> prepareStoneData() {
        stoneData = new ArrayList<>();
        StoneRecyclerData stoneRecyclerData = new StoneRecyclerData();
        if (!TextUtils.isEmpty(stoneDetails.getProdpriceAskTotalPrice())) {
            CaptionValueItem captionValueItem = new CaptionValueItem();
            captionValueItem.setCaption(getString(R.string.caption_total_price));
            captionValueItem.setValue(stoneDetails.getProdpriceAskTotalPrice());
            stoneDetails.getBasicInfo().add(captionValueItem);
        }
        stoneRecyclerData.setHeader("");
        stoneRecyclerData.setExpand(true);
        stoneRecyclerData.setViewType(StoneDetailAdapter.VIEW_TYPE_BASIC);
        stoneRecyclerData.setCaptionValueItems(stoneDetails.getBasicInfo());

        StoneRecyclerData paramData = new StoneRecyclerData();
        paramData.setHeader(getString(R.string.header_param));
        paramData.setViewType(StoneDetailAdapter.VIEW_TYPE_PARAM);
        paramData.setParameterImage(stoneDetails.getParameterImage());
        paramData.setCaptionValueItems(stoneDetails.getParameters());

        StoneRecyclerData detailData = new StoneRecyclerData();
        detailData.setHeader(getString(R.string.header_detail));
        detailData.setViewType(StoneDetailAdapter.VIEW_TYPE_DETAIL);
        detailData.setDetailInfoItems(stoneDetails.getDetailInfo());

        StoneRecyclerData commentData = new StoneRecyclerData();
        commentData.setHeader(getString(R.string.header_comments));
        commentData.setViewType(StoneDetailAdapter.VIEW_TYPE_COMMENTS);
        commentData.setCaptionValueItems(stoneDetails.getComments());

        StoneRecyclerData inclusionData = new StoneRecyclerData();
        inclusionData.setHeader(getString(R.string.header_inclusion));
        inclusionData.setInclusionItems(stoneDetails.getInclusion());
        inclusionData.setAdvancedItems(stoneDetails.getAdvanced());
        inclusionData.setInclusionImage(stoneDetails.getInclusionImage());
        inclusionData.setViewType(StoneDetailAdapter.VIEW_TYPE_INCLUSION);

        StoneRecyclerData detectedInclusionData = new StoneRecyclerData();
        detectedInclusionData.setHeader(getString(R.string.header_detected_inclusion));
        detectedInclusionData.setDetectedInclusionItems(stoneDetails.getDetectedInclusion());
        detectedInclusionData.setViewType(StoneDetailAdapter.VIEW_TYPE_DETECTED_INCLUSIONS);

        StoneRecyclerData additionalDocData = new StoneRecyclerData();
        additionalDocData.setHeader(getString(R.string.header_additional_docs));
        additionalDocData.setAdditionalDocs(stoneDetails.getAdditionDocs());
        additionalDocData.setViewType(StoneDetailAdapter.VIEW_TYPE_ADDITIONAL_DOC);

        StoneRecyclerData companyData = new StoneRecyclerData();
        companyData.setCompanyCareUrl(stoneDetails.getCompanyCareUrl());
        companyData.setCompanyYoutubeVideoUrl(stoneDetails.getCompanyYoutubeVideoUrl());
        companyData.setHeader(stoneDetails.getCompanyName());
        companyData.setCompanyCareLabel(stoneDetails.getCompanyCareLabel());
        companyData.setCompanyThemeColor(stoneDetails.getCompanyThemeColor());
        companyData.setCompanyDescription(stoneDetails.getCompanyDescription());
        companyData.setCompanyFeatureImage(stoneDetails.getCompanyFeatureImage());
        companyData.setViewType(StoneDetailAdapter.VIEW_TYPE_COMPANY_INFO);
        companyData.setExpand(true);

        // Rows are added in display order, which differs from viewType order.
        stoneData.add(stoneRecyclerData);
        stoneData.add(detailData);
        stoneData.add(paramData);
        stoneData.add(inclusionData);
        // Detected inclusions and additional docs are added only when their lists are non-empty;
        // the other sections are always added, even if empty.
        if (stoneDetails.getDetectedInclusion() != null &&
                stoneDetails.getDetectedInclusion().size() > 0)
            stoneData.add(detectedInclusionData);
        stoneData.add(commentData);
        if (stoneDetails.getAdditionDocs().size() > 0)
            stoneData.add(additionalDocData);
        // && binds tighter than ||, so the company section shows when the description and feature
        // image are both present, or when a video URL or a care URL is present. Example: empty
        // description with a care URL set still shows it.
        if (!stoneDetails.getCompanyDescription().isEmpty() && !stoneDetails.getCompanyFeatureImage().isEmpty() ||
                !stoneDetails.getCompanyYoutubeVideoUrl().isEmpty() || !stoneDetails.getCompanyCareUrl().isEmpty())
            stoneData.add(companyData);
        return stoneData;
    }

    /**
     * Every failed request, whatever its tag, hides progress and shows the exit dialog with the
     * server-error text.
     */
    @Override
    public void onFailure(API_TAG tag, Throwable t) {
        hideProgress();
        showExitDialog(getString(R.string.server_errror), false);
    }

    /**
     * The adapter reports which section was tapped; flipping its flag and redrawing only that row
     * leaves the other sections as they were.
     */
    @Override
    public void onExpandCollapse(int position, StoneRecyclerData stoneRecyclerData) {
        stoneRecyclerData.setExpand(!stoneRecyclerData.isExpand());
        adapter.notifyItemChanged(position);
    }


    /**
     * A result carrying the current favourite flag is set only once details have loaded; before
     * that no result is set. The timers are cancelled here as well as in onDestroy.
     */
    @Override
    public void onBackPressed() {
        if (stoneDetails != null) {
            Intent intent = new Intent();
            intent.putExtra(IS_FAV, stoneDetails.getFavoriteItemId());
            setResult(RESULT_OK, intent);

            if (bidTimer != null) bidTimer.cancel();
            if (memoTimer != null) memoTimer.cancel();
        }

        // reset the request tag so the next launch picks it again
        tag = null;

        super.onBackPressed();
    }

    /**
     * Handles clicks for the views registered in init and for the sheet buttons, whose ids share
     * this switch.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The flag "0" means not yet a favourite, so a tap marks it; any other value unmarks
            // it.
            case R.id.ivFav:
                if (stoneDetails != null)
                    favUnfavStone(stoneDetails.getFavoriteItemId().equalsIgnoreCase("0"));
                break;
            // isBuying must be set before createBuyProcess, which reads it to choose between
            // payment and cart.
            case R.id.btnBuyFirst:
                isBuying = true;
                createBuyProcess();
                break;
            case R.id.btnMemoFirst:
                MemoData memoData = stoneDetails.getMemoData();
                // Memo goes to payment only when no memo countdown is running.
                if (stoneDetails != null && memoEnabled) goToPayment();
                break;
            case R.id.btnAddToCartFirst:
                isBuying = false;
                createBuyProcess();
                break;
            case R.id.ivShare:
                // Brokers first fill a popup whose values come back through
                // onDialogReturnData(DialogInterface, HashMap); anyone else shares at once without
                // extra parameters.
                if (stoneDetails != null)
                    if (DataManager.getInstance().getIsBroker().equals("1"))
                        Utility.showBrokerValuesPopup(this, this);
                    else generateShareableURL(null);
                break;
            case R.id.tvCertNo:
                // Opens or downloads the lab certificate. Example: certificate number ABC123 gives
                // the prefix string plus "ABC123.pdf" in the public Downloads folder. If that file
                // exists and storage permissions are held it is opened; otherwise
                // DocDownloadService fetches it.
                if (isOnline() && stoneDetails != null && !TextUtils.isEmpty(stoneDetails.getLabCert())) {
                    String fileName = getString(R.string.prefix_lab_cert) + stoneDetails.getProductLabCertificateNumber() + ".pdf";
                    downloadIntent.putExtra("DOWNLOAD_LINK", stoneDetails.getLabCert());
                    downloadIntent.putExtra("FILE_NAME", fileName);
                    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
                    // Without both storage permissions the request goes out with code 1002;
                    // onRequestPermissionsResult then starts the download with the extras set just
                    // above, without checking the file again.
                    if (PermissionsUtil.hasPermissions(StoneDetailsActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        if (file.exists())
                            Utility.launchFile(StoneDetailsActivity.this, file);
                        else
                            startService(downloadIntent);
                    } else
                        PermissionsUtil.askPermissions(StoneDetailsActivity.this, 1002, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                break;
            case R.id.btnProceed:
                bottomSheetDialog.show();
                break;

            // A tap while the bid countdown runs, or with no bid data, does nothing.
            case R.id.btnBidFirst:
                BidData bidData = stoneDetails.getBidData();
                if (stoneDetails != null && bidEnabled) {
                    if (bidData != null) {
                        // The calculator takes a list, so the single BidData is wrapped in a
                        // one-item list; the link details are forwarded when they carry an action.
                        ArrayList<BidData> bidDataList = new ArrayList<>();
                        bidDataList.add(bidData);
                        Intent intent = new Intent(this, BidCalculatorActivity.class);
                        intent.putExtra("BID_DATA", bidDataList);
                        if (decryptUrl != null && decryptUrl.getAction() != null) {
                            intent.putExtra(DECRYPT_DETAIL, decryptUrl);
                        }

                        startActivity(intent);
                    }
                }
                break;
            case R.id.ivPrev:
                // The arrows wrap: with four slides, Prev on slide 0 jumps to 3 and Next on 3
                // jumps to 0, both without animation, while ordinary steps animate.
                if (currentPos > 0) {
                    currentPos--;
                    binding.vpSlider.setCurrentItem(currentPos);
                } else {
                    currentPos = totalSlides - 1;
                    binding.vpSlider.setCurrentItem(currentPos, false);
                }
                break;
            case R.id.ivNext:
                if (currentPos < totalSlides - 1) {
                    currentPos++;
                    binding.vpSlider.setCurrentItem(currentPos);
                } else {
                    currentPos = 0;
                    binding.vpSlider.setCurrentItem(currentPos, false);
                }
                break;
        }
    }

    /**
     * Starts memo payment for this stone. OWNERSHIP_ID here is the memo's ownership id, not the
     * stone's, and the payment purpose sent is MemoPaymentActivity.PAYMENT_FOR_BID.
     */
    private void goToPayment() {
        HashMap<String, Object> params = prepareMemoDataForSingleStone();
        MemoData memoData = stoneDetails.getMemoData();
        String memoNo = memoData.getMemoOwnershipId();
        Intent intent = new Intent(StoneDetailsActivity.this, MemoPaymentActivity.class);
        intent.putExtra("PAYMENT_PARAM", params);
        intent.putExtra("BID_SINGLE_STONE", true);
        intent.putExtra("OWNERSHIP_ID", memoNo);
        intent.putExtra("PAYMENT_PARAM_FOR", MemoPaymentActivity.PAYMENT_FOR_BID);
        startActivity(intent);
    }

    /**
     * Returns a map whose items entry is the JSON text of a one-element array holding the memo's
     * ownership id, item type 1 and the memo's category. Any exception is swallowed, and the map
     * may then come back without items.
     */
    private HashMap<String, Object> prepareMemoDataForSingleStone() {
        HashMap<String, Object> params = new HashMap<>();
        MemoData memoData = stoneDetails.getMemoData();
        JSONArray jsonArray = new JSONArray();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("item_id", memoData.getMemoOwnershipId());
            jsonObject.put("item_type", 1);
            jsonObject.put("category_id", memoData.getTscatId());
            jsonArray.put(jsonObject);
            params.put("items", jsonArray.toString());
        } catch (Exception e) {
        }
        return params;
    }

    /**
     * Chooses in createBuyProcess between payment when true and add to cart when false; set by the
     * buy and cart clicks just before the call.
     */
    boolean isBuying;

    /**
     * Both paths build the same one-item array of ownership id, item type 1 and category. Buying
     * passes its JSON text to StonePaymentActivity, with the link details when they carry an
     * action. Adding to cart sends the JSONArray itself and waits for ADD_TO_CART in onSuccess.
     */
    private void createBuyProcess() {
        try {
            if (isOnline() && stoneDetails != null) {
                JSONObject jsonObject = new JSONObject();
                JSONArray jsonArray = new JSONArray();
                jsonObject.put("item_id", stoneDetails.getOwnershipId());
                jsonObject.put("item_type", 1);
                jsonObject.put("category_id", stoneDetails.getTscatId());
                jsonArray.put(jsonObject);
                if (isBuying) {
                    Intent intent = new Intent(this, StonePaymentActivity.class);
                    intent.putExtra("PAYMENT_PARAM", jsonArray.toString());
                    intent.putExtra("PAYMENT_PARAM_FOR", StonePaymentActivity.PAYMENT_FOR_BUY);
                    if (decryptUrl != null && decryptUrl.getAction() != null) {
                        intent.putExtra(DECRYPT_DETAIL, decryptUrl);
                    }

                    startActivity(intent);
                } else {
                    if (isOnline()) {
                        showProgress();
                        DataManager.getInstance().addToCart(API_TAG.ADD_TO_CART, jsonArray, this);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only request code 1002 starts anything, and only grantResults[0] is checked. A denial, or an
     * empty result array, toasts for any code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case 1002:
                    startService(downloadIntent);
                    break;
            }
        } else showToast(getString(R.string.permission_denied));
    }

    /**
     * An empty file extension means the link opens in a browser instead of being saved. Otherwise
     * it follows the certificate path: open the file already in Downloads, download it, or ask for
     * storage permission with code 1002.
     */
    @Override
    public void onDocDownloadClick(AdditionalDocs additionalDocs) {
        if (!isOnline()) return;
        if (additionalDocs.getFileExt().isEmpty()) {
            Utility.launchInWeb(this, additionalDocs.getDownlodLink());
        } else {
            downloadIntent.putExtra("DOWNLOAD_LINK", additionalDocs.getDownlodLink());
            downloadIntent.putExtra("FILE_NAME", additionalDocs.getFileName());
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), additionalDocs.getFileName());
            if (PermissionsUtil.hasPermissions(StoneDetailsActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (file.exists())
                    Utility.launchFile(StoneDetailsActivity.this, file);
                else
                    startService(downloadIntent);
            } else
                PermissionsUtil.askPermissions(StoneDetailsActivity.this, 1002, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        finish();
        // Each return to this screen replaces it with a fresh instance. TSCAT_ID, OWNERSHIP_ID and
        // FROM_INVENTORY are carried over, and DECRYPT_DETAIL is not.
        Intent restart = new Intent(this, StoneDetailsActivity.class)
                .putExtra(StoneDetailsActivity.TSCAT_ID, getIntent().getStringExtra(StoneDetailsActivity.TSCAT_ID))
                .putExtra(StoneDetailsActivity.OWNERSHIP_ID, getIntent().getStringExtra(StoneDetailsActivity.OWNERSHIP_ID));
        // fetchStoneInfo tests only whether the extra is present, so copying it only when present
        // keeps the same request tag in the new instance.
        if (getIntent().hasExtra(FROM_INVENTORY))
            restart.putExtra(FROM_INVENTORY, getIntent().getBooleanExtra(FROM_INVENTORY, true));
        startActivity(restart);
    }

    /**
     * Cancelling stops the ticks from writing to the sheet's buttons after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        if (bidTimer != null) bidTimer.cancel();
        if (memoTimer != null) memoTimer.cancel();
        super.onDestroy();
    }

    StoneRecyclerData graphData;

    /**
     * Prepares the graph card before data arrives. The scroll view's touch listener returns true,
     * consuming every touch so it cannot be scrolled by hand. The first card is the screen width
     * minus 22 pixels, and the second card is hidden.
     */
    void setGraphData() {
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        binding.graph.horizontalScrollView.setOnTouchListener((view, motionEvent) -> true);
        binding.graph.firstCardLt.getLayoutParams().width = screenWidth - 22;
        binding.graph.seconCardLt.setVisibility(View.GONE);
        setGraph();
    }

    /**
     * Kept from the last generateDataLine call.
     */
    XAxis xAxis;
    YAxis yAxis;

    //////////FIRST GRAPH/////////////
    void setGraph() {
        // The chart animates along x over 1500 ms, allows pinch and drag scaling but not
        // double-tap zoom, and hides its legend and description.
        binding.graph.firstLineChart.setBackgroundColor(ContextCompat.getColor(this, R.color.colorWhite));
        binding.graph.firstLineChart.animateX(1500);
        binding.graph.firstLineChart.getDescription().setEnabled(false);
        binding.graph.firstLineChart.setDrawGridBackground(false);
        // enable touch gestures
        binding.graph.firstLineChart.setPinchZoom(true);
        binding.graph.firstLineChart.setDoubleTapToZoomEnabled(false);
        // enable scaling and dragging
        binding.graph.firstLineChart.setDragEnabled(true);
        binding.graph.firstLineChart.setScaleEnabled(true);
        Legend l = binding.graph.firstLineChart.getLegend();
        l.setEnabled(false);

        MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view);
        mv.setChartView(binding.graph.firstLineChart); // For bounds control
        binding.graph.firstLineChart.setMarker(mv);

        YAxis rightAxis = binding.graph.firstLineChart.getAxisRight();
        rightAxis.setTypeface(Typeface.DEFAULT);
        rightAxis.setDrawGridLines(false);
        // Right-axis labels use the same color resource as the chart background.
        rightAxis.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
    }

    private LineData generateDataLine(List<TrendItem> list) {
        // Builds one line from the trend list and sets it on the chart directly. Points sit at
        // their list index, and the x labels are the dates by index. Example: values "1200", "",
        // "1500" give x 0, 1, 2. The middle entry keeps Entry's default y and has no data; the
        // others get y 1200 and 1500 and data of the form date, comma, formatted price.
        ArrayList<String> xlabel = new ArrayList<>();
        ArrayList<String> value1 = new ArrayList<>();
        for (TrendItem trendItem : list) {
            xlabel.add(trendItem.getDate());
        }
        for (TrendItem trendItem : list) {
            value1.add(trendItem.getValue());
        }
        yAxis = binding.graph.firstLineChart.getAxisLeft();
        yAxis.setTypeface(Typeface.DEFAULT);
        yAxis.setDrawLabels(true);
        // Both axes are forced to exactly five labels, spread evenly over the axis range rather
        // than placed on data points.
        yAxis.setLabelCount(5, true);
        // Left-axis values are shown as text from Utility.currencyFormatter.
        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return Utility.currencyFormatter(value + "");
            }
        });
        ArrayList<Entry> values1 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Entry entry = new Entry();
            entry.setX(i);
            // An empty value skips parsing; a non-numeric one makes Float.parseFloat throw out of
            // onSuccess.
            if (!value1.get(i).isEmpty()) {
                entry.setY(Float.parseFloat(value1.get(i)));
                entry.setData(list.get(i).getDate() + ", " + Utility.currencyFormatter(list.get(i).getValue()));
            }
            values1.add(entry);
        }
        xAxis = binding.graph.firstLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(Typeface.DEFAULT);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setLabelCount(5, true);
        // The axis starts at index 0, the first entry's x.
        xAxis.setAxisMinimum(0f);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xlabel));
        LineDataSet d1 = new LineDataSet(values1, "");
        d1.setLineWidth(2.5f);
        d1.setCircleRadius(4.5f);
        d1.setColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        d1.setDrawValues(false);
        d1.setCircleHoleColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        d1.setCircleColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        d1.setDrawVerticalHighlightIndicator(false);
        d1.setDrawHorizontalHighlightIndicator(false);

        ArrayList<ILineDataSet> sets = new ArrayList<>();
        sets.add(d1);

        LineData lineData = new LineData(sets);
        binding.graph.firstLineChart.setData(lineData);
        return new LineData(sets);
    }

    private void setSeekBarData(Avg avg) {
        // Fills the labels and prices of the average seek bar, then places its markers. Any parse
        // or layout exception is printed, and the bar keeps whatever was set up to that point.
        try {
            binding.graph.firstSeekbarLt.lineGraphText.setText(avg.getAvg_graph_lbl());
            binding.graph.firstSeekbarLt.txtLabelAvg.setText(avg.getLbl_avg());
            binding.graph.firstSeekbarLt.txtLabelMax.setText(avg.getLbl_max());
            binding.graph.firstSeekbarLt.txtLabelMin.setText(avg.getLbl_min());
            binding.graph.firstSeekbarLt.tvMinValue.setText(Utility.currencyFormatter(avg.getPredicatedMinPrice()));
            binding.graph.firstSeekbarLt.tvMaxValue.setText(Utility.currencyFormatter(avg.getPredicatedMaxPrice()));
            binding.graph.firstSeekbarLt.tvAvgValue.setText(Utility.currencyFormatter(avg.getPredicatedAveragePrice()));
            binding.graph.firstSeekbarLt.tvStonePriceValue.setText(Utility.currencyFormatter(avg.getProdpriceAskTotalPrice()));
            moveLayoutAccSeekbar(binding.graph.firstSeekbarLt.lnAvg, binding.graph.firstSeekbarLt.layoutParent,
                    avg.getPredicatedMinPrice(), avg.getPredicatedMaxPrice(), avg.getPredicatedAveragePrice(), true, avg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by the posted callbacks of the seven-argument moveLayoutAccSeekbar. widthGlobal is
     * also read by the six-argument overload, which falls back to its own parent width while
     * widthGlobal is still zero.
     */
    double check = 0;
    int widthGlobal = 0;
    int width = 0;
    int widthAvg = 0;

    // Places the average marker along the seek bar according to where the average lies between min and max
    private void moveLayoutAccSeekbar(View avgView, View avgParent, String left, String rightValue, String avgValue, boolean isSeekBarSetProgress, Avg avg) {
        // Percentage of the average between min and max. Example: min 1000, max 3000 and average
        // 1500 give (500 / 2000) * 100 = 25. Equal min and max divide by zero in double
        // arithmetic, giving an infinite or NaN result rather than an exception.
        double dAvg = Double.parseDouble(avgValue);
        double dMin = Double.parseDouble(left);
        double dMax = Double.parseDouble(rightValue);
        check = dAvg - dMin;
        check = check / (dMax - dMin);
        check = check * 100;
        // The progress is the truncated percentage, 25 in the example, and the bar is disabled so
        // it only displays.
        if (isSeekBarSetProgress) {
            binding.graph.firstSeekbarLt.seekBarMain.setProgress((int) check);
            binding.graph.firstSeekbarLt.seekBarMain.setEnabled(false);
        }
        // Widths are read inside post so the views have been laid out; a zero width at that point
        // skips all positioning.
        avgView.post(() -> {
            if (avgView.getWidth() > 0) {
                widthAvg = avgView.getWidth() / 2;
                avgParent.post(() -> {
                    widthGlobal = avgParent.getWidth();
                    if (widthGlobal > 0) {
                        width = avgParent.getWidth();
                        // Example: a parent 800 px wide at 25 percent gives 200. If margin_20dp
                        // resolves to 40 px and the marker is 100 px wide, the translation is 200
                        // - 40 - 50 = 110.
                        width = (int) (width * (check / 100));
                        width = width - (int) getResources().getDimension(R.dimen.margin_20dp);
                        if (widthAvg > 0)
                            width = width - widthAvg;
                        avgView.setTranslationX(width);

                        // After the first translation getX includes it. If the marker now starts
                        // left of lnMin's width, it is moved to lnMin's width plus its current x
                        // plus 20. If its right edge passes lnMax's x, it is shifted left by the
                        // overlap plus 10.
                        int type = -1;
                        if (binding.graph.firstSeekbarLt.lnAvg.getX() < binding.graph.firstSeekbarLt.lnMin.getWidth()) {
                            width = binding.graph.firstSeekbarLt.lnMin.getWidth() + (int) binding.graph.firstSeekbarLt.lnAvg.getX() + 20;
                            type = 0;
                        } else if (binding.graph.firstSeekbarLt.lnAvg.getX() + binding.graph.firstSeekbarLt.lnAvg.getWidth() > binding.graph.firstSeekbarLt.lnMax.getX()) {
                            width = width - (int) (binding.graph.firstSeekbarLt.lnAvg.getX() + binding.graph.firstSeekbarLt.lnAvg.getWidth() - binding.graph.firstSeekbarLt.lnMax.getX()) - 10;
                            type = 1;
                        }
                        if (type != -1)
                            avgView.setTranslationX(width);

                        //for stone price margin issue
                        try {
                        // The stone price is clamped and written back into avg. At or below min it
                        // becomes min, and its label is aligned to the start with left padding. At
                        // or above max it becomes max, and its label is aligned to the end with
                        // right padding. Only a price strictly between them goes to the
                        // six-argument overload, which by then can use widthGlobal set in this
                        // callback.
                        if (Double.parseDouble(avg.getProdpriceAskTotalPrice()) <= Double.parseDouble(avg.getPredicatedMinPrice())) {
                            avg.setProdpriceAskTotalPrice(avg.getPredicatedMinPrice());
                            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(-1, -2);
                            binding.graph.firstSeekbarLt.tvStonePriceValueLt.setLayoutParams(param);
                            binding.graph.firstSeekbarLt.tvStonePriceValue.setLayoutParams(param);
                            binding.graph.firstSeekbarLt.tvStonePriceValueLt.setGravity(Gravity.START);
                            binding.graph.firstSeekbarLt.tvStonePriceValue.setGravity(Gravity.START);
                            binding.graph.firstSeekbarLt.tvStonePriceValue.setPadding((int) getResources().getDimension(R.dimen.margin_20dp), 0, 0, 0);
                        } else if (Double.parseDouble(avg.getProdpriceAskTotalPrice()) >= Double.parseDouble(avg.getPredicatedMaxPrice())) {
                            avg.setProdpriceAskTotalPrice(avg.getPredicatedMaxPrice());
                            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(-1, -2);
                            binding.graph.firstSeekbarLt.tvStonePriceValueLt.setLayoutParams(param);
                            binding.graph.firstSeekbarLt.tvStonePriceValue.setLayoutParams(param);
                            binding.graph.firstSeekbarLt.tvStonePriceValueLt.setGravity(Gravity.END);
                            binding.graph.firstSeekbarLt.tvStonePriceValue.setGravity(Gravity.END);
                            binding.graph.firstSeekbarLt.tvStonePriceValue.setPadding(0, 0, (int) getResources().getDimension(R.dimen.margin_20dp), 0);
                        } else {
                            moveLayoutAccSeekbar(binding.graph.firstSeekbarLt.tvStonePriceValueLt, binding.graph.firstSeekbarLt.tvStonePriceValue,
                                    binding.graph.firstSeekbarLt.layoutParent, avg.getPredicatedMinPrice(), avg.getPredicatedMaxPrice(), avg.getProdpriceAskTotalPrice());
                        }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * State of the six-argument overload's posted callbacks, kept apart from the average marker's
     * fields.
     */
    int widthUpper = 0;
    int widthAvgUpper = 0;
    double checkUpper = 0;

    // Places the stone price label along the seek bar according to where the price lies between min and max
    private void moveLayoutAccSeekbar(View avgView, View avgParent, View viewParent, String left, String rightValue, String avgValue) {
        // Percentage of the stone price between min and max, computed as for the average. Example:
        // min 1000, max 3000 and price 2900 give 95.
        double dAvg = Double.parseDouble(avgValue);
        double dMin = Double.parseDouble(left);
        double dMax = Double.parseDouble(rightValue);
        checkUpper = dAvg - dMin;
        checkUpper = checkUpper / (dMax - dMin);
        checkUpper = checkUpper * 100;
        // The caller passes the price label layout as avgView, the price text as avgParent and the
        // seek-bar parent as viewParent.
        avgView.post(() -> {
            if (avgView.getWidth() > 0) {
                widthAvgUpper = avgView.getWidth() / 2;
                viewParent.post(() -> {
                    int parentWidth = viewParent.getWidth();
                    widthUpper = parentWidth;
                    // Uses the bar width measured for the average marker when available. Example
                    // continued: widthGlobal 800 at 95 percent gives 760. Subtracting half a 120
                    // px label gives 700, and above 90 percent margin_20dp, say 40, is also
                    // subtracted when smaller, giving 660 for the label layout. The price text
                    // then moves by 660 minus half its own width.
                    if (widthGlobal > 0) {
                        widthUpper = widthGlobal;
                        widthUpper = (int) (widthUpper * (checkUpper / 100));
                        // Half the label width is subtracted only when the position exceeds it, so
                        // a price near min does not get a negative offset from this step.
                        if (widthUpper > widthAvgUpper) {
                            widthUpper = widthUpper - widthAvgUpper;
                        }
                        if (checkUpper > 90) {
                            if ((int) getResources().getDimension(R.dimen.margin_20dp) < widthUpper)
                                widthUpper = widthUpper - (int) getResources().getDimension(R.dimen.margin_20dp);
                        }
                        avgView.setTranslationX(widthUpper);

                        if (checkUpper > 90) {
                            widthUpper = widthUpper - avgParent.getWidth() / 2;
                        }
                        avgParent.setTranslationX(widthUpper);
                    } else if (parentWidth > 0) {
                        // Without widthGlobal, the seek-bar parent's width is used, margin_20dp is
                        // subtracted, and only the label layout moves.
                        widthUpper = parentWidth;
                        widthUpper = (int) (widthUpper * (checkUpper / 100));
                        widthUpper = widthUpper - (int) getResources().getDimension(R.dimen.margin_20dp);
                        avgView.setTranslationX(widthUpper);
                    }
                });
            }
        });

    }


    /**
     * certAdapter received this activity as its listener, and a certificate passed here is shown
     * in Utility's info popup.
     */
    @Override
    public void onDialogReturnData(VendorCertificates vendorCertificates) {
        Utility.showCertificateInfoPopUp(StoneDetailsActivity.this, vendorCertificates);
    }

    /**
     * Receives the broker popup's values and sends them with the share request.
     */
    @Override
    public void onDialogReturnData(DialogInterface parent, HashMap<String, Object> params) {
        generateShareableURL(params);
    }

    @Override
    public void onDialogPositiveClick(DialogInterface dialog, int which) {
    }

    /**
     * The latest response's certificate list, as given to certAdapter.
     */
    private ArrayList<VendorCertificates> vendorCertificates;

    @Override
    protected void onResume() {
        super.onResume();
        // When DataManager's redirection flag is "Yes", in any case, the screen closes without
        // loading. Otherwise every resume rereads the intent and fetches the stone again,
        // rebuilding the screen.
        if (DataManager.getInstance().getRedirection().equalsIgnoreCase("Yes")) {
            hideProgress();
            finish();
        } else {
            init();
            fetchStoneInfo(getIntent());
        }
    }
}
