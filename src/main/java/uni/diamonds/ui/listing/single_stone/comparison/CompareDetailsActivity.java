/*
 * Shows a side-by-side comparison of two stones. On every resume it reads the intent and either
 * fetches one pair by id or posts a serialized compare list, and all server replies come back
 * through onSuccess, which dispatches on the API tag. A successful details reply is kept in
 * pairDetails, and most later steps index it at 0 for the first stone and 1 for the second:
 * ribbon, media, lab certificates, the expandable details list, vendor certificates and the
 * optional per-stone price graphs, which are requested only after the details arrive. A proceed
 * button opens a bottom sheet whose buy, cart, bid and memo buttons are gated by per-stone
 * permission flags and countdown timers. Certificate and document taps go through a download
 * service once storage permission is granted.
 */
package uni.diamonds.ui.listing.single_stone.comparison;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.mikephil.charting.charts.LineChart;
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
import uni.diamonds.data.remote.model.ShapeDataItem;
import uni.diamonds.data.remote.model.VendorCertificates;
import uni.diamonds.data.remote.model.pair_detail.AdditionalDocs;
import uni.diamonds.data.remote.model.pair_detail.PairDetailsResponse;
import uni.diamonds.data.remote.model.pair_detail.PairRecyclerData;
import uni.diamonds.data.remote.model.pair_detail.PairValues;
import uni.diamonds.data.remote.model.stone_detail.BidData;
import uni.diamonds.data.remote.model.stone_detail.MemoData;
import uni.diamonds.data.remote.model.stone_detail.graph.Avg;
import uni.diamonds.data.remote.model.stone_detail.graph.GraphData;
import uni.diamonds.data.remote.model.stone_detail.graph.TrendItem;
import uni.diamonds.databinding.ActivityCompareDetailsBinding;
import uni.diamonds.databinding.BottomBtnLayoutBinding;
import uni.diamonds.databinding.SeekbarLayoutBinding;
import uni.diamonds.ui.base.BaseActivity;
import uni.diamonds.ui.bid_process.bid_calculator.BidCalculatorActivity;
import uni.diamonds.ui.bid_process.bid_payment.StonePaymentActivity;
import uni.diamonds.ui.listing.OnSelectItemListener;
import uni.diamonds.ui.memo_process.memo_payment.MemoPaymentActivity;
import uni.diamonds.ui.search.basic_search.VendorCertificatesPairAdapter;
import uni.diamonds.ui.stone_detail.MyMarkerView;
import uni.diamonds.ui.stone_detail.pair_stone.pair_stone_media.PairStoneMediaActivity;
import uni.diamonds.ui.stone_detail.single_stone.SingleStoneMedia;
import uni.diamonds.ui.stone_detail.single_stone.StoneSubDetailAdapter;
import uni.diamonds.utils.DocDownloadService;
import uni.diamonds.utils.Utility;
import uni.diamonds.utils.constants.API_TAG;
import uni.diamonds.utils.loadVideoImage;
import uni.diamonds.utils.permission.PermissionsUtil;

/**
 * Acts as the listener for network replies, view clicks, additional-document taps and section
 * expand/collapse from the details adapter, and certificate selection from the vendor certificate
 * adapter.
 */
public class CompareDetailsActivity extends BaseActivity implements ResponseHandler, View.OnClickListener, StoneSubDetailAdapter.AdditionalDocDownloadListener
        , CompareDetailsAdapter.PairDetailsExpandCallback, OnSelectItemListener {

    /**
     * Intent extra holding the category id; init reads it again on every resume and sends it with
     * the pair details request.
     */
    public static final String TSCAT_ID = "TSCAT_ID";
    /**
     * Intent extra whose presence makes init fetch one pair by id instead of comparing the stones
     * in the COMPARE_LIST extra.
     */
    public static final String PAIR_ID = "PAIR_ID";
    /**
     * Result extra key; onBackPressed returns the loaded pair's favourite item id under it.
     */
    public static final String IS_FAV = "IS_FAV";

    /**
     * Both are reloaded from the intent each time init runs.
     */
    private String tscatID, pairID;
    private ActivityCompareDetailsBinding binding;

    /**
     * Shared by lab certificate and additional document downloads. Each tap overwrites its link
     * and file name extras, and the permission callback starts it with whatever extras were set
     * last.
     */
    private Intent downloadIntent;
    /**
     * Stays null until the first successful PAIR_STONE_DETAILS_API reply; the sheet, timers and
     * most click branches read it without a fresh request.
     */
    private PairDetailsResponse pairDetails;
    /**
     * One timer per stone for bid and for memo; cancelTimers stops all four before new ones are
     * made.
     */
    private CountDownTimer bidFirstTimer, bidSecondTimer, memoFirstTimer, memoSecondTimer;

    /**
     * Rebuilt from preparePairData on every details reply; onExpandCollapse redraws single rows
     * through it.
     */
    CompareDetailsAdapter adapter;
    /**
     * A new dialog is created each time the proceed button is tapped; onStop and a successful add
     * to cart dismiss the current one.
     */
    BottomSheetDialog bottomSheetDialog;
    /**
     * Replaced with a fresh inflation for every sheet. The timer callbacks read this field, not a
     * captured copy, so they always write to the newest sheet's buttons.
     */
    BottomBtnLayoutBinding btnLayoutBinding;
    /**
     * Set by the cart and buy click branches just before createBuyProcess, which reads it to
     * choose payment or cart.
     */
    boolean isBuying;
    /**
     * Outer list is indexed by stone; onItemSelected picks a certificate from it using the
     * adapter's position pair.
     */
    private ArrayList<ArrayList<VendorCertificates>> vendorCertificates;

    /**
     * Only inflates the layout. Loading happens in onResume through init, so it runs again every
     * time the activity comes back to the foreground.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_compare_details);
    }

    // Base Graph lines
    YAxis leftAxis;
    /**
     * Axes of the chart most recently built by generateDataLine; the second graph's call
     * overwrites the first's references.
     */
    XAxis xAxis;
    /**
     * Last percentage computed by the first moveLayoutAccSeekbar overload; both graphs write it,
     * so it holds the value from whichever ran last.
     */
    double check = 0;
    /**
     * Written inside posted layout callbacks while the average label is placed; shared by both
     * graphs in the same way as check.
     */
    int widthGlobal = 0, width = 0;
    int widthAvg = 0;

    double checkUpper = 0;
    int widthUpper = 0;
    int widthAvgUpper = 0;
    /**
     * Set false when a timer starts and back to true in its onFinish. onClick acts on bid and memo
     * taps only while the matching flag is true, in addition to the button's enabled state from
     * manageStoneActions.
     */
    private boolean bidFirstEnabled = true, bidSecondEnabled = true, memoFirstEnabled = true, memoSecondEnabled = true;
    /**
     * Builds a brand-new sheet on each call. The binding has to be inflated before
     * manageStoneActions and the timers write to its buttons. cancelTimers runs first because old
     * timers would otherwise keep ticking and, reading the binding field, overwrite labels and
     * flags on the new sheet's buttons.
     */
    private void showBottomSheetBtn() {
        btnLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(this)
                , R.layout.bottom_btn_layout, null, false);

        // Enable Disable bottom sheet button according to permission
        manageStoneActions();

        //Bid & Memo Timers
        cancelTimers();
        // A count that cannot be parsed throws here; the exception leaves this method and is
        // printed by the catch in onClick, and no sheet is shown.
        initBidFirstTimer();
        initBidSecondTimer();
        initMemoFirstTimer();
        initMemoSecondTimer();


        // Init & Show Bottom Sheet Dialog
        bottomSheetDialog = new BottomSheetDialog(CompareDetailsActivity.this);
        // In landscape the sheet is put in the expanded state instead of its default collapsed
        // peek height.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        bottomSheetDialog.setContentView(btnLayoutBinding.getRoot());

        //BTN Button color from web
        if (!TextUtils.isEmpty(pairDetails.getCompanyThemeColor().get(0))) {
            setViewColorTint(btnLayoutBinding.btnBuyFirst, pairDetails.getCompanyThemeColor().get(0));
            setViewColorTint(btnLayoutBinding.btnBidFirst, pairDetails.getCompanyThemeColor().get(0));
            setViewColorTint(btnLayoutBinding.btnAddToCartFirst, pairDetails.getCompanyThemeColor().get(0));
            setViewColorTint(btnLayoutBinding.btnMemoFirst, pairDetails.getCompanyThemeColor().get(0));
        }
        if (!TextUtils.isEmpty(pairDetails.getCompanyThemeColor().get(1))) {
            setViewColorTint(btnLayoutBinding.btnBuySecond, pairDetails.getCompanyThemeColor().get(1));
            setViewColorTint(btnLayoutBinding.btnBidSecond, pairDetails.getCompanyThemeColor().get(1));
            setViewColorTint(btnLayoutBinding.btnAddToCartSecond, pairDetails.getCompanyThemeColor().get(1));
            setViewColorTint(btnLayoutBinding.btnMemoSecond, pairDetails.getCompanyThemeColor().get(1));
        }

        // Show bottom sheet for button actions
        bottomSheetDialog.show();
    }

    //Chart part start
    private void fetchGraphData(String owner_id, String tscatId) {
        // Offline, no request is sent and no graph reply arrives. The reply comes back under
        // GRAPH_DETAIL and fills the first stone's chart and seekbar.
        if (isOnline()) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("tscat_id", tscatId);
            params.put("ownership_id", owner_id);
            params.put("graph_type", "");
            DataManager.getInstance().getGraphData(API_TAG.GRAPH_DETAIL, params, this);
        }
    }

    /**
     * Same request as fetchGraphData but tagged SECOND_GRAPH_DETAIL, which lets onSuccess send the
     * reply to the second stone's views.
     */
    private void fetchSecondGraphData(String owner_id, String tscatId) {
        if (isOnline()) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("tscat_id", tscatId);
            params.put("ownership_id", owner_id);
            params.put("graph_type", "");
            DataManager.getInstance().getGraphData(API_TAG.SECOND_GRAPH_DETAIL, params, this);
        }
    }

    /**
     * Intent extra key for the list of stones to compare when no pair id is given.
     */
    public static String COMPARE_LIST = "CompareList";

    /**
     * Closes the sheet when the activity stops, so it does not stay attached to a hidden window;
     * the timers are not cancelled here.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (bottomSheetDialog != null)
            bottomSheetDialog.dismiss();
    }

    /**
     * Called from onResume, so the intent is re-read and the data refetched on every return to
     * this screen.
     */
    private void init(Intent intent) {
        // The favourite icon is hidden in both the pair and the compare paths.
        binding.ivFav.setVisibility(View.GONE);
        tscatID = intent.getStringExtra(TSCAT_ID);
        pairID = intent.getStringExtra(PAIR_ID);

        // A new download intent on each init drops extras left over from an earlier download.
        downloadIntent = new Intent(this, DocDownloadService.class);



        // A non-null pair id selects the single-pair request; otherwise the compare list is posted
        // and the title switches to the compare label.
        if (pairID != null) {
            // Fetch Pair details
            fetchStoneInfo();
        } else {
            // Compare the stones passed in the intent
            try {
                setTitle(getString(R.string.label_compare));
                // The serializable extra's toString must be JSON array text; a JSONException is
                // printed and no request is made.
                compareItems = new JSONArray(intent.getSerializableExtra(COMPARE_LIST).toString());
                compareStone();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


    }
    /**
     * Progress is shown only when a request actually goes out; onSuccess and onFailure both hide
     * it.
     */
    private void fetchStoneInfo() {
        if (isOnline()) {
            showProgress();
            DataManager.getInstance().fetchPairStoneDetails(API_TAG.PAIR_STONE_DETAILS_API, tscatID, pairID, "", "", this);
        }
    }
    JSONArray compareItems;
    /**
     * Uses the same PAIR_STONE_DETAILS_API tag as fetchStoneInfo, so the compare reply goes
     * through the same branch in onSuccess and is cast to PairDetailsResponse there.
     */
    private void compareStone() {
        if (isOnline()) {
            showProgress();
            DataManager.getInstance().compareStone(API_TAG.PAIR_STONE_DETAILS_API, compareItems, this);
        }
    }

    // inflate Menu Option
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // After the base class sets up the menu, the favourite and search items are hidden;
        // findItem must find both ids in that menu.
        super.onCreateOptionsMenu(menu);
        menu.findItem(R.id.actionFav).setVisible(false);
        menu.findItem(R.id.actionSearch).setVisible(false);
        return true;
    }

    /**
     * Home goes through onBackPressed so the favourite result is set and timers cancelled. Cart
     * and calculator taps are left to the base class. True is returned for every item, including
     * ones not listed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.actionSearch:
                super.onOptionsItemSelected(item);
                break;
            case R.id.actionCart:
                super.onOptionsItemSelected(item);
                break;
            case R.id.actionCalculator:
                super.onOptionsItemSelected(item);
                break;
        }
        return true;
    }



    // Share URL
    private void generateShareableURL() {
        // Builds a one-item array with item_type 2 for the whole pair, compared with item_type 1
        // for single stones in createBuyProcess and the memo payload; the category id is the first
        // stone's. A JSONException is printed and the array is still sent with the fields set so
        // far. The reply is handled under SHARE_MULTIPLE_STONES.
        JSONArray jsonArray = new JSONArray();


        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("item_id", pairDetails.getPairId());
            jsonObject.put("item_type", 2);
            jsonObject.put("category_id", pairDetails.getTscatId().get(0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsonArray.put(jsonObject);
        DataManager.getInstance().shareStones(API_TAG.SHARE_MULTIPLE_STONES, jsonArray, this);
    }

    /**
     * hideProgress runs first for every tag, including the graph requests that never showed
     * progress.
     */
    @Override
    public void onSuccess(API_TAG tag, Response response) {
        hideProgress();
        switch (tag) {
            // Pair Stone details
            case PAIR_STONE_DETAILS_API:
                // Success is the string status "1", compared without case. Any other status in
                // this branch leaves the screen unchanged with no message; only a null body brings
                // up the exit dialog.
                BaseResponse baseResponse = (BaseResponse) response.body();
                if (baseResponse != null) {
                    if (baseResponse.getStatus().equalsIgnoreCase("1")) {
                        pairDetails = (PairDetailsResponse) baseResponse.getData();
                        // Order matters here: the views are filled from the new details, then both
                        // charts get their base styling, and only after that are graph requests
                        // sent, so the data lands on charts that are already set up.
                        setUpBadge();
                        setPairDetails(pairDetails);
                        setGraphData();
                        // Display_graphs_area holds one flag per stone; each "1" requests that
                        // stone's graph with its own ownership and category ids from the same
                        // index.
                        if (pairDetails.getDisplay_graphs_area()!=null) {
                            if (pairDetails.getDisplay_graphs_area().get(0).equalsIgnoreCase("1")) {
                                fetchGraphData(((PairDetailsResponse) baseResponse.getData()).getOwnershipId().get(0), ((PairDetailsResponse) baseResponse.getData()).getTscatId().get(0));
                            }
                            if (pairDetails.getDisplay_graphs_area().get(1).equalsIgnoreCase("1")) {
                                fetchSecondGraphData(((PairDetailsResponse) baseResponse.getData()).getOwnershipId().get(1), ((PairDetailsResponse) baseResponse.getData()).getTscatId().get(1));
                            }
                        }
                    }
                } else {
                    showExitDialog(getString(R.string.something_wrong), true);
                }
                break;


            // Share URL
            case SHARE_MULTIPLE_STONES:
                // The reply data is a ShapeDataItem whose URL and subject go to the system share
                // sheet.
                baseResponse = (BaseResponse) response.body();
                if (baseResponse != null) {
                    if (baseResponse.getStatus().equalsIgnoreCase("1")) {
                        Utility.shareContent(this, getString(R.string.title_share_stone)
                                , ((ShapeDataItem) baseResponse.getData()).getShapeURL()
                                , ((ShapeDataItem) baseResponse.getData()).getSubject());
                    } else {
                        showDialog(getString(R.string.something_wrong), true);
                    }
                }
                break;

            case ADD_TO_CART:
                // On success the cart count is refreshed and the sheet closed; the server message
                // is shown as a toast whatever the status.
                baseResponse = (BaseResponse) response.body();
                if (baseResponse != null) {
                    if (baseResponse.getStatus().equalsIgnoreCase("1")) {
                        cartCount();
                        bottomSheetDialog.dismiss();
                    }
                    showToast(baseResponse.getMsg());
                } else {
                    showDialog(getString(R.string.something_wrong), true);
                }
                break;
            case GRAPH_DETAIL:
                //Get Avg Graph data from server
                baseResponse = (BaseResponse) response.body();
                // Any successful graph reply makes the shared graph container visible, even if the
                // other stone has no graph.
                if (baseResponse != null && baseResponse.getStatus().equalsIgnoreCase("1")) {
                    binding.gaphLt.setVisibility(View.VISIBLE);
                    // A non-empty trend list draws the line chart under its label; an empty one
                    // hides the chart and shows the alert text instead.
                    if (!((GraphData) baseResponse.getData()).getTrend().getTrendList().isEmpty()) {
                        binding.graph.firstTrendGraphText.setText(((GraphData) baseResponse.getData()).getTrend().getTrend_lbl());
                        binding.graph.firstTrendGraphText.setVisibility(View.VISIBLE);

                        binding.graph.firstLineChart.setVisibility(View.VISIBLE);
                        generateDataLine(((GraphData) baseResponse.getData()).getTrend().getTrendList(),
                                binding.graph.firstLineChart);
                    } else {
                        binding.graph.firstLineChart.setVisibility(View.GONE);
                        binding.graph.firstTrendGraphAlert.setVisibility(View.VISIBLE);
                        // The alert arrives as escaped markup. The inner fromHtml turns entities
                        // back into tags as plain text, and the outer one renders them. For
                        // example, "&lt;b&gt;x&lt;/b&gt;" ends up as a bold x. LinkMovementMethod
                        // makes anchors in it tappable.
                        binding.graph.firstTrendGraphAlert.setText(Html.fromHtml(Html.fromHtml(((GraphData) baseResponse.getData()).getTrend().getTrend_alert()).toString()));
                        // Links must be clickable and LinkMovementMethod set for taps on anchors
                        // in the alert to open them.
                        binding.graph.firstTrendGraphAlert.setLinksClickable(true);
                        binding.graph.firstTrendGraphAlert.setMovementMethod(LinkMovementMethod.getInstance());

                    }

                    // The seekbar is hidden first and shown again only when the average block says
                    // a graph is available, so a seekbar from an earlier reply does not stay on
                    // screen.
                    binding.graph.firstSeekbarLt.seekbarParent.setVisibility(View.GONE);
                    if (baseResponse.getData() != null &&
                            ((GraphData) baseResponse.getData()).getAvg().getIsGraphAvailable().equalsIgnoreCase("1")) {
                        binding.graph.firstSeekbarLt.seekbarParent.setVisibility(View.VISIBLE);
                        setSeekBarData(((GraphData) baseResponse.getData()).getAvg(), binding.graph.firstSeekbarLt);
                    }

                } else if (baseResponse != null) {
                    showToast(baseResponse.getMsg());
                } else
                    showDialog(getString(R.string.something_wrong), true);

                break;

            case SECOND_GRAPH_DETAIL:
                //Get Avg Graph data from server
                baseResponse = (BaseResponse) response.body();
                // Mirrors the GRAPH_DETAIL branch for the second stone's views, handling the
                // seekbar before the trend chart.
                if (baseResponse != null && baseResponse.getStatus().equalsIgnoreCase("1")) {
                    binding.graph.secondSeekbarLt.seekbarParent.setVisibility(View.GONE);
                    binding.gaphLt.setVisibility(View.VISIBLE);

                    if (baseResponse.getData() != null &&
                            ((GraphData) baseResponse.getData()).getAvg().getIsGraphAvailable().equalsIgnoreCase("1")) {
                        binding.graph.secondSeekbarLt.seekbarParent.setVisibility(View.VISIBLE);
                        setSeekBarData(((GraphData) baseResponse.getData()).getAvg(), binding.graph.secondSeekbarLt);
                    }

                    if (!((GraphData) baseResponse.getData()).getTrend().getTrendList().isEmpty()) {
                        binding.graph.secondTrendGraphText.setText(((GraphData) baseResponse.getData()).getTrend().getTrend_lbl());
                        binding.graph.secondTrendGraphText.setVisibility(View.VISIBLE);
                        binding.graph.secondLineChart.setVisibility(View.VISIBLE);
                        generateDataLine(((GraphData) baseResponse.getData()).getTrend().getTrendList(),
                                binding.graph.secondLineChart);
                    } else {
                        binding.graph.secondLineChart.setVisibility(View.GONE);
                        binding.graph.secondTrendGraphAlert.setVisibility(View.VISIBLE);
                        binding.graph.secondTrendGraphAlert.setText(Html.fromHtml(Html.fromHtml(((GraphData) baseResponse.getData()).getTrend().getTrend_alert()).toString()));
                        binding.graph.secondTrendGraphAlert.setLinksClickable(true);
                        binding.graph.secondTrendGraphAlert.setMovementMethod(LinkMovementMethod.getInstance());

                    }


                } else if (baseResponse != null) {
                    showToast(baseResponse.getMsg());
                } else
                    showDialog(getString(R.string.something_wrong), true);

                break;

        }
    }


    /**
     * Ribbon colours go through Color.parseColor, which throws IllegalArgumentException on a
     * string it cannot parse.
     */
    private void setPairDetails(PairDetailsResponse pairDetails) {
        if (TextUtils.isEmpty(pairDetails.getTscatRibbonText())) {
            binding.llRibbon.setVisibility(View.GONE);
        } else {
            binding.tvRibbon.setSelected(true);
            binding.llRibbon.setVisibility(View.VISIBLE);
            binding.tvRibbon.setText(pairDetails.getTscatRibbonText());
            binding.tvRibbon.setTextColor(Color.parseColor(pairDetails.getTscatRibbonTextColor()));
            binding.tvRibbon.setBackgroundColor(Color.parseColor(pairDetails.getTscatRibbonColor()));
            binding.ivRibbon.setColorFilter(Color.parseColor(pairDetails.getTscatRibbonColor()));
        }

        //GraphText
        binding.tvGraphHeading.setText(pairDetails.getGraph_heading());

        // Media is laid out before the text fields; setPairMedia catches its own exceptions, so a
        // media problem does not stop the rest of this method.
        setPairMedia();
        // From here on, lists from the response are indexed at 0 and 1 and must hold an entry for
        // each stone.
        binding.tvStoneID1.setText(pairDetails.getStoneId().get(0));
        binding.tvStoneID2.setText(pairDetails.getStoneId().get(1));

        // A non-empty certificate number is prefixed with an opening <u> tag, so it renders
        // underlined; an empty one stays empty. The PDF checks below undo this when there is
        // nothing to download.
        binding.tvLabID1.setText(Html.fromHtml(TextUtils.isEmpty(pairDetails.getProductLabCertificateNumber().get(0)) ? pairDetails.getProductLabCertificateNumber().get(
                0) : "<u>" + pairDetails.getProductLabCertificateNumber().get(
                0)));
        binding.tvLabID2.setText(Html.fromHtml(TextUtils.isEmpty(pairDetails.getProductLabCertificateNumber().get(1)) ? pairDetails.getProductLabCertificateNumber().get(
                1) : "<u>" + pairDetails.getProductLabCertificateNumber().get(
                1)));

        // Passes false to loadImage here, while the stone images in setPairMedia pass true.
        Utility.loadImage(this, pairDetails.getLabLogo().get(0), false, binding.ivLab1);
        Utility.loadImage(this, pairDetails.getLabLogo().get(1), false, binding.ivLab2);

        // In dark mode the lab logos are tinted black with SRC_IN, which recolours every opaque
        // pixel and keeps the logo's alpha shape.
        if (((DFLApp) getApplicationContext()).isDarkModeOn()) {
            binding.ivLab1.setColorFilter(ContextCompat.getColor(this, R.color.colorBlack), PorterDuff.Mode.SRC_IN);
            binding.ivLab2.setColorFilter(ContextCompat.getColor(this, R.color.colorBlack), PorterDuff.Mode.SRC_IN);
        }

        // With no PDF for a stone, its certificate number is shown without the underline and with
        // the compound drawable removed, so only downloadable certificates keep the link look.
        if (TextUtils.isEmpty(pairDetails.getLabPdf().get(0))) {
            binding.tvLabID1.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            binding.tvLabID1.setText(Html.fromHtml(pairDetails.getProductLabCertificateNumber().get(0)));
        }

        if (TextUtils.isEmpty(pairDetails.getLabPdf().get(1))) {
            binding.tvLabID2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            binding.tvLabID2.setText(Html.fromHtml(pairDetails.getProductLabCertificateNumber().get(1)));
        }

        // The lab row is hidden only when both stones lack a certificate number.
        if (TextUtils.isEmpty(pairDetails.getProductLabCertificateNumber().get(0)) &&
                TextUtils.isEmpty(pairDetails.getProductLabCertificateNumber().get(1))) {
            binding.labIdlt.setVisibility(View.GONE);
        }

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        binding.rvPairDetails.setLayoutManager(linearLayoutManager1);
        // preparePairData also appends the total price row to the response's basic info list, so
        // it runs once per details reply.
        adapter = new CompareDetailsAdapter(this, preparePairData());
        binding.rvPairDetails.setAdapter(adapter);
        binding.rlPairStone.setVisibility(View.VISIBLE);


        binding.rvPairDetails.setHasFixedSize(true);

        // Vendor Certificate data set
        if (pairDetails.getVendorCertificates() != null && pairDetails.getVendorCertificates().size() > 0) {
            if (pairDetails.getVendorCertificates().get(0).size() > 0 || pairDetails.getVendorCertificates().get(1).size() > 0) {
                binding.lnVendorCert.setVisibility(View.VISIBLE);
                vendorCertificates = pairDetails.getVendorCertificates();
                VendorCertificatesPairAdapter vendorCertificatesAdapter = new VendorCertificatesPairAdapter(this, vendorCertificates, this, false);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                binding.recCertificates.setLayoutManager(layoutManager);
                binding.recCertificates.setAdapter(vendorCertificatesAdapter);
                binding.recCertificates.setVisibility(View.VISIBLE);
            } else {
                binding.lnVendorCert.setVisibility(View.GONE);
            }
        } else {
            binding.lnVendorCert.setVisibility(View.GONE);
        }
    }
    /**
     * Disables the first stone's bid action and counts down getBidAllowedAfterSec seconds in
     * one-second ticks. For example "90" gives a 90,000 ms timer, and each tick writes the bid
     * label followed by " in " and the remaining time as formatted by getDurationBreakdown. The
     * flash animation starts on the first tick and is cancelled in onFinish, which restores the
     * label and sets the flag that onClick checks. With "0" CountDownTimer calls onFinish at once,
     * so the flag comes back without any tick.
     */
    private void initBidFirstTimer() {
        bidFirstEnabled = false;
        btnLayoutBinding.btnBidFirst.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_button_empty));
        btnLayoutBinding.btnBidFirst.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));

        Animator animator = AnimatorInflater.loadAnimator(this, R.animator.flash_anim);
        ObjectAnimator flashAnim = (ObjectAnimator) animator;
        flashAnim.setTarget(btnLayoutBinding.btnBidFirst);
        bidFirstTimer = new CountDownTimer(1000 * Long.parseLong(pairDetails.getCompareStonePermissions().get(0).getBidAllowedAfterSec()), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!flashAnim.isStarted()) {
                    flashAnim.start();
                }
                btnLayoutBinding.btnBidFirst.setText(getString(R.string.btn_bid)
                        + " in " + Utility.getDurationBreakdown(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                flashAnim.cancel();
                bidFirstEnabled = true;
                btnLayoutBinding.btnBidFirst.setBackground(ContextCompat.getDrawable(CompareDetailsActivity.this, R.drawable.bg_button_empty));
                btnLayoutBinding.btnBidFirst.setTextColor(ContextCompat.getColor(CompareDetailsActivity.this, R.color.colorPrimary));
                btnLayoutBinding.btnBidFirst.setText(getString(R.string.btn_bid));
            }
        };
        bidFirstTimer.start();
    }

    /**
     * Null checks are needed because the timers exist only after the first sheet has been shown.
     */
    private void cancelTimers() {
        if (bidFirstTimer != null)
            bidFirstTimer.cancel();
        if (bidSecondTimer != null)
            bidSecondTimer.cancel();
        if (memoFirstTimer != null)
            memoFirstTimer.cancel();
        if (memoSecondTimer != null)
            memoSecondTimer.cancel();
    }

    /**
     * Second-stone version of initBidFirstTimer: it reads the permission entry at index 1 and uses
     * the filled primary button style, both while counting and after finishing.
     */
    private void initBidSecondTimer() {
        bidSecondEnabled = false;
        btnLayoutBinding.btnBidSecond.setBackground(ContextCompat.getDrawable(this, R.drawable.button_bg_primary));
        btnLayoutBinding.btnBidSecond.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));

        Animator animator = AnimatorInflater.loadAnimator(this, R.animator.flash_anim);
        ObjectAnimator flashAnim = (ObjectAnimator) animator;
        flashAnim.setTarget(btnLayoutBinding.btnBidSecond);
        bidSecondTimer = new CountDownTimer(1000 * Long.parseLong(pairDetails.getCompareStonePermissions().get(1).getBidAllowedAfterSec()), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!flashAnim.isStarted()) {
                    flashAnim.start();
                }
                btnLayoutBinding.btnBidSecond.setText(getString(R.string.btn_bid)
                        + " in " + Utility.getDurationBreakdown(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                flashAnim.cancel();
                bidSecondEnabled = true;
                btnLayoutBinding.btnBidSecond.setBackground(ContextCompat.getDrawable(CompareDetailsActivity.this, R.drawable.button_bg_primary));
                btnLayoutBinding.btnBidSecond.setTextColor(ContextCompat.getColor(CompareDetailsActivity.this, R.color.colorPrimaryDark));
                btnLayoutBinding.btnBidSecond.setText(getString(R.string.btn_bid));
            }
        };
        bidSecondTimer.start();
    }


    /**
     * Memo version of initBidFirstTimer for the first stone, counting getMemoAllowedAfterSec
     * seconds and gating memoFirstEnabled.
     */
    private void initMemoFirstTimer() {
        memoFirstEnabled = false;
        btnLayoutBinding.btnMemoFirst.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_button_empty));
        btnLayoutBinding.btnMemoFirst.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));

        Animator animator = AnimatorInflater.loadAnimator(this, R.animator.flash_anim);
        ObjectAnimator flashAnim = (ObjectAnimator) animator;
        flashAnim.setTarget(btnLayoutBinding.btnMemoFirst);
        memoFirstTimer = new CountDownTimer(1000 * Long.parseLong(pairDetails.getCompareStonePermissions().get(0).getMemoAllowedAfterSec()), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!flashAnim.isStarted()) {
                    flashAnim.start();
                }
                btnLayoutBinding.btnMemoFirst.setText(getString(R.string.memo)
                        + " in " + Utility.getDurationBreakdown(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                flashAnim.cancel();
                memoFirstEnabled = true;
                btnLayoutBinding.btnMemoFirst.setBackground(ContextCompat.getDrawable(CompareDetailsActivity.this, R.drawable.bg_button_empty));
                btnLayoutBinding.btnMemoFirst.setTextColor(ContextCompat.getColor(CompareDetailsActivity.this, R.color.colorPrimary));
                btnLayoutBinding.btnMemoFirst.setText(getString(R.string.memo));
            }
        };
        memoFirstTimer.start();
    }

    /**
     * Memo countdown for the second stone, reading the permission entry at index 1 with the filled
     * primary style.
     */
    private void initMemoSecondTimer() {
        memoSecondEnabled = false;
        btnLayoutBinding.btnMemoSecond.setBackground(ContextCompat.getDrawable(this, R.drawable.button_bg_primary));
        btnLayoutBinding.btnMemoSecond.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));

        Animator animator = AnimatorInflater.loadAnimator(this, R.animator.flash_anim);
        ObjectAnimator flashAnim = (ObjectAnimator) animator;
        flashAnim.setTarget(btnLayoutBinding.btnMemoSecond);
        memoSecondTimer = new CountDownTimer(1000 * Long.parseLong(pairDetails.getCompareStonePermissions().get(1).getMemoAllowedAfterSec()), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!flashAnim.isStarted()) {
                    flashAnim.start();
                }
                btnLayoutBinding.btnMemoSecond.setText(getString(R.string.memo)
                        + " in " + Utility.getDurationBreakdown(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                flashAnim.cancel();
                memoSecondEnabled = true;
                btnLayoutBinding.btnMemoSecond.setBackground(ContextCompat.getDrawable(CompareDetailsActivity.this, R.drawable.button_bg_primary));
                btnLayoutBinding.btnMemoSecond.setTextColor(ContextCompat.getColor(CompareDetailsActivity.this, R.color.colorPrimaryDark));
                btnLayoutBinding.btnMemoSecond.setText(getString(R.string.memo));
            }
        };
        memoSecondTimer.start();
    }

    /*
     * This method will disable or enable bottom sheet buttons.
     * */
    private void manageStoneActions() {
        // Each button is enabled at full opacity only when its flag is "1", otherwise disabled and
        // faded to 0.2 alpha. Buy and add to cart share the can_buy flag for each stone.
        btnLayoutBinding.btnBidFirst.setEnabled(pairDetails.getCompareStonePermissions().get(0).getCan_bid().equalsIgnoreCase("1"));
        btnLayoutBinding.btnBidFirst.setAlpha((pairDetails.getCompareStonePermissions().get(0).getCan_bid().equalsIgnoreCase("1")) ? 1.0f : 0.2f);
        btnLayoutBinding.btnBidSecond.setEnabled(pairDetails.getCompareStonePermissions().get(1).getCan_bid().equalsIgnoreCase("1"));
        btnLayoutBinding.btnBidSecond.setAlpha((pairDetails.getCompareStonePermissions().get(1).getCan_bid().equalsIgnoreCase("1")) ? 1.0f : 0.2f);
        btnLayoutBinding.btnBuyFirst.setEnabled(pairDetails.getCompareStonePermissions().get(0).getCan_buy().equalsIgnoreCase("1"));
        btnLayoutBinding.btnBuyFirst.setAlpha((pairDetails.getCompareStonePermissions().get(0).getCan_buy().equalsIgnoreCase("1")) ? 1.0f : 0.2f);
        btnLayoutBinding.btnBuySecond.setEnabled(pairDetails.getCompareStonePermissions().get(1).getCan_buy().equalsIgnoreCase("1"));
        btnLayoutBinding.btnBuySecond.setAlpha((pairDetails.getCompareStonePermissions().get(1).getCan_buy().equalsIgnoreCase("1")) ? 1.0f : 0.2f);
        btnLayoutBinding.btnAddToCartFirst.setEnabled(pairDetails.getCompareStonePermissions().get(0).getCan_buy().equalsIgnoreCase("1"));
        btnLayoutBinding.btnAddToCartFirst.setAlpha((pairDetails.getCompareStonePermissions().get(0).getCan_buy().equalsIgnoreCase("1")) ? 1.0f : 0.2f);
        btnLayoutBinding.btnAddToCartSecond.setEnabled(pairDetails.getCompareStonePermissions().get(1).getCan_buy().equalsIgnoreCase("1"));
        btnLayoutBinding.btnAddToCartSecond.setAlpha((pairDetails.getCompareStonePermissions().get(1).getCan_buy().equalsIgnoreCase("1")) ? 1.0f : 0.2f);
        btnLayoutBinding.btnMemoFirst.setEnabled(pairDetails.getCompareStonePermissions().get(0).getCan_memo().equalsIgnoreCase("1"));
        btnLayoutBinding.btnMemoFirst.setAlpha((pairDetails.getCompareStonePermissions().get(0).getCan_memo().equalsIgnoreCase("1")) ? 1.0f : 0.2f);
        btnLayoutBinding.btnMemoSecond.setEnabled(pairDetails.getCompareStonePermissions().get(1).getCan_memo().equalsIgnoreCase("1"));
        btnLayoutBinding.btnMemoSecond.setAlpha((pairDetails.getCompareStonePermissions().get(1).getCan_memo().equalsIgnoreCase("1")) ? 1.0f : 0.2f);
    }

    /**
     * For each stone exactly one media view is chosen in priority order: 360 vision, then video,
     * then image. The visibility lines must run in this order because each later line reads the
     * visibility set by the earlier ones. For example, a stone with a video and an image but no
     * vision shows only the video layout.
     */
    private void setPairMedia() {

        try {
            ArrayList<ArrayList<String>> mediaVision = pairDetails.getMediaVision();
            ArrayList<ArrayList<String>> mediaImage = pairDetails.getMediaImage();
            ArrayList<ArrayList<String>> mediaVideo = pairDetails.getMediaVideo();

            // The size checks keep indexes in range when the outer lists hold fewer than two
            // stones.
            binding.wvStone1.setVisibility((mediaVision.size() > 0 && mediaVision.get(0).size() > 0) ? View.VISIBLE : View.GONE);
            binding.wvStone2.setVisibility((mediaVision.size() > 1 && mediaVision.get(1).size() > 0) ? View.VISIBLE : View.GONE);
            binding.vvStone1Lt.setVisibility(
                    (mediaVideo.size() > 0 && mediaVideo.get(0).size() > 0 &&
                            binding.wvStone1.getVisibility() == View.GONE) ? View.VISIBLE : View.GONE);
            binding.vvStone2Lt.setVisibility(
                    (mediaVideo.size() > 1 && mediaVideo.get(1).size() > 0 &&
                            binding.wvStone2.getVisibility() == View.GONE) ? View.VISIBLE : View.GONE);
            binding.ivStone1.setVisibility((mediaImage.size() > 0 && mediaImage.get(0).size() > 0 &&
                    binding.wvStone1.getVisibility() == View.GONE && binding.vvStone1Lt.getVisibility() == View.GONE) ? View.VISIBLE : View.GONE);
            binding.ivStone2.setVisibility((mediaImage.size() > 1 && mediaImage.get(1).size() > 0 &&
                    binding.wvStone2.getVisibility() == View.GONE && binding.vvStone2Lt.getVisibility() == View.GONE) ? View.VISIBLE : View.GONE);

            // The button that opens the full media screen is hidden when all three outer lists are
            // empty.
            if (mediaVision.size() == 0 && mediaImage.size() == 0 && mediaVideo.size() == 0) {
                binding.ivLoadMedia.setVisibility(View.GONE);
            }


            // Only the first URL of the chosen media type is loaded, matching the view made
            // visible above.
            if (mediaVision.size() > 0 && mediaVision.get(0).size() > 0) {
                Utility.loadVision360(this, binding.wvStone1, mediaVision.get(0).get(0));
            } else if (mediaVideo.size() > 0 && mediaVideo.get(0).size() > 0) {
                new loadVideoImage(binding.vvStone1, CompareDetailsActivity.this)
                        .execute(mediaVideo.get(0).get(0));
            } else if (mediaImage.size() > 0 && mediaImage.get(0).size() > 0) {
                Utility.loadImage(this, mediaImage.get(0).get(0), true, binding.ivStone1);
            }


            if (mediaVision.size() > 1 && mediaVision.get(1).size() > 0) {
                Utility.loadVision360(this, binding.wvStone2, mediaVision.get(1).get(0));
            } else if (mediaVideo.size() > 1 && mediaVideo.get(1).size() > 0) {
                new loadVideoImage(binding.vvStone2, CompareDetailsActivity.this)
                        .execute(mediaVideo.get(1).get(0));
            } else if (mediaImage.size() > 1 && mediaImage.get(1).size() > 0) {
                Utility.loadImage(this, mediaImage.get(1).get(0), true, binding.ivStone2);
            }

            boolean isStoneImage1 = false;
            boolean isStoneImage2 = false;
            // A stone with no media at all still gets its image view shown, with nothing loaded
            // into it here.
            if (binding.wvStone1.getVisibility() == View.GONE &&
                    binding.vvStone1Lt.getVisibility() == View.GONE &&
                    binding.ivStone1.getVisibility() == View.GONE) {
                isStoneImage1 = true;
                binding.ivStone1.setVisibility(View.VISIBLE);
            }

            if (binding.wvStone2.getVisibility() == View.GONE &&
                    binding.vvStone2Lt.getVisibility() == View.GONE &&
                    binding.ivStone2.getVisibility() == View.GONE) {
                isStoneImage2 = true;
                binding.ivStone2.setVisibility(View.VISIBLE);
            }

            // When both stones fall back to the empty image view there is nothing to open, so the
            // media button is hidden.
            if (isStoneImage1 && isStoneImage2) {
                binding.ivLoadMedia.setVisibility(View.GONE);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the expandable sections in a fixed order: basic, detail, parameters, inclusion,
     * detected inclusion when present, comments, and additional documents when either stone has
     * any. Only the basic section starts expanded and has an empty header.
     */
    private List<PairRecyclerData> preparePairData() {
        List<PairRecyclerData> pairData = new ArrayList<>();
        PairRecyclerData recyclerData = new PairRecyclerData();
        recyclerData.setHeader("");
        recyclerData.setExpand(true);
        recyclerData.setViewType(CompareDetailsAdapter.VIEW_TYPE_BASIC);
        // The total price is appended to the response's own basic info list as an HTML caption,
        // with the price in bold under a small label.
        if (!TextUtils.isEmpty(pairDetails.getPairTotalPrice())) {
            PairValues pairValues3 = new PairValues();
            pairValues3.setCaption("<small>" + getString(R.string.caption_total_price) + "</small><br><strong>" + pairDetails.getPairTotalPrice());
            pairDetails.getBasicInfo().add(pairValues3);
        }
        recyclerData.setBasicInfo(pairDetails.getBasicInfo());


        PairRecyclerData pairRecyclerData2 = new PairRecyclerData();
        pairRecyclerData2.setHeader(getString(R.string.header_detail));
        pairRecyclerData2.setViewType(CompareDetailsAdapter.VIEW_TYPE_DETAIL);
        pairRecyclerData2.setDetailInfo(pairDetails.getDetailInfo());

        PairRecyclerData pairRecyclerData3 = new PairRecyclerData();
        pairRecyclerData3.setHeader(getString(R.string.header_param));
        pairRecyclerData3.setParamImage(pairDetails.getParameterImage());
        pairRecyclerData3.setViewType(CompareDetailsAdapter.VIEW_TYPE_PARAM);
        pairRecyclerData3.setParamInfo(pairDetails.getParameters());


        PairRecyclerData pairRecyclerData4 = new PairRecyclerData();
        pairRecyclerData4.setHeader(getString(R.string.header_inclusion));
        pairRecyclerData4.setViewType(CompareDetailsAdapter.VIEW_TYPE_INCLUSION);
        pairRecyclerData4.setInclusionImage(pairDetails.getInclusionImage());
        pairRecyclerData4.setInclusionInfo(pairDetails.getInclusion());

        PairRecyclerData pairRecyclerData5 = new PairRecyclerData();
        pairRecyclerData5.setHeader(getString(R.string.header_detected_inclusion));
        pairRecyclerData5.setViewType(CompareDetailsAdapter.VIEW_TYPE_DETECTED_INCLUSION);
        pairRecyclerData5.setDetectedInclusion(pairDetails.getDetectedInclusion());

        PairRecyclerData pairRecyclerData6 = new PairRecyclerData();
        pairRecyclerData6.setHeader(getString(R.string.header_comments));
        pairRecyclerData6.setViewType(CompareDetailsAdapter.VIEW_TYPE_COMMENTS);
        pairRecyclerData6.setCommentsInfo(pairDetails.getComments());

        PairRecyclerData pairRecyclerData7 = new PairRecyclerData();
        pairRecyclerData7.setViewType(CompareDetailsAdapter.VIEW_TYPE_ADDITIONAL_DOCS);
        pairRecyclerData7.setHeader(getString(R.string.header_additional_docs));
        pairRecyclerData7.setAdditionalDocs(pairDetails.getAdditionDocs());

        pairData.add(recyclerData);
        pairData.add(pairRecyclerData2);
        pairData.add(pairRecyclerData3);
        pairData.add(pairRecyclerData4);
        // Detected inclusion is added only for a non-null, non-empty list, so the adapter never
        // gets an empty section of that type.
        if (pairDetails.getDetectedInclusion() != null && pairDetails.getDetectedInclusion().size() > 0) {
            pairData.add(pairRecyclerData5);
        }
        pairData.add(pairRecyclerData6);
        // Reads the document lists at index 0 and 1, so the response must carry two inner lists.
        if (pairDetails.getAdditionDocs().get(0).size() > 0 || pairDetails.getAdditionDocs().get(1).size() > 0) {
            pairData.add(pairRecyclerData7);
        }

        return pairData;
    }

    /**
     * Every failed request, graph requests included, hides progress and shows the server error
     * exit dialog.
     */
    @Override
    public void onFailure(API_TAG tag, Throwable e) {
        hideProgress();
        showExitDialog(getString(R.string.server_errror), false);
    }

    /**
     * Flips the expand flag on the row object the adapter holds, redraws just that row, then
     * scrolls it into view.
     */
    @Override
    public void onExpandCollapse(int position, PairRecyclerData pairRecyclerData) {
        pairRecyclerData.setExpand(!pairRecyclerData.isExpand());
        adapter.notifyItemChanged(position);
        binding.rvPairDetails.scrollToPosition(position);
    }

    /**
     * Each branch runs inside one try block; an exception in any of them, such as an index or null
     * access before the pair is loaded, is printed and the tap is otherwise ignored.
     */
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.btnAddToCartFirst: {

                        // isBuying must be set before createBuyProcess, which reads it to send
                        // this stone to the cart rather than to payment.
                        isBuying = false;
                        createBuyProcess(pairDetails.getOwnershipId().get(0), pairDetails.getTscatId().get(0));

                }
                break;
                case R.id.btnAddToCartSecond: {

                        isBuying = false;
                        createBuyProcess(pairDetails.getOwnershipId().get(1), pairDetails.getTscatId().get(1));

                }
                break;
                case R.id.btnBidFirst: {
                    // Only this stone's bid data goes to the calculator, wrapped in a one-element
                    // list, and only after its countdown has finished.
                    if (pairDetails != null && pairDetails.getBidData() != null) {
                        BidData bidData = pairDetails.getBidData().get(0);
                        if (bidData != null && bidFirstEnabled) {
                            ArrayList<BidData> bidDataList = new ArrayList<>();
                            bidDataList.add(bidData);
                            Intent intent = new Intent(this, BidCalculatorActivity.class);
                            intent.putExtra("BID_DATA", bidDataList);
                            startActivity(intent);
                        }
                    }
                }
                break;
                case R.id.btnBidSecond: {
                    if (pairDetails != null && pairDetails.getBidData() != null) {
                        BidData bidData = pairDetails.getBidData().get(1);
                        if (bidData != null && bidSecondEnabled) {
                            ArrayList<BidData> bidDataList = new ArrayList<>();
                            bidDataList.add(bidData);
                            Intent intent = new Intent(this, BidCalculatorActivity.class);
                            intent.putExtra("BID_DATA", bidDataList);
                            startActivity(intent);
                        }
                    }
                }
                break;
                case R.id.btnBuyFirst: {

                        isBuying = true;
                        createBuyProcess(pairDetails.getOwnershipId().get(0), pairDetails.getTscatId().get(0));

                }
                break;
                case R.id.btnBuySecond: {

                        isBuying = true;
                        createBuyProcess(pairDetails.getOwnershipId().get(1), pairDetails.getTscatId().get(1));

                }
                break;
                case R.id.btnMemoFirst: {
                    // The memo screen opens only while pair data and memo data exist and this
                    // stone's memo countdown has finished.
                    if (pairDetails != null && pairDetails.getMemoData() != null && memoFirstEnabled) {
                        goToPayment(0);
                    }
                }
                break;
                case R.id.btnMemoSecond:
                    if (pairDetails != null && pairDetails.getMemoData() != null && memoSecondEnabled) {
                        goToPayment(1);
                    }
                    break;
                case R.id.btnProceed:
                    // Each tap builds a new sheet and restarts all four countdowns from their full
                    // length.
                    showBottomSheetBtn();

                    break;
                case R.id.ivLoadMedia:
                    // The whole details object goes to the media screen under STONE_MEDIA, so it
                    // has to be storable in an intent extra.
                    startActivity(new Intent(this, PairStoneMediaActivity.class).putExtra("STONE_MEDIA", pairDetails)
                            .putExtra("TITLE", getString(R.string.label_compare)));
                    break;
                case R.id.ivPlayMedia1:
                    // Plays the first video of the first stone; when the stone has no video the
                    // index error goes to the catch below.
                    startActivity(new Intent(this, SingleStoneMedia.class).putExtra("STONE_MEDIA", pairDetails.getMediaVideo().get(0).get(0))
                            .putExtra("TITLE", "Video"));
                    break;
                case R.id.ivPlayMedia2:
                    startActivity(new Intent(this, SingleStoneMedia.class).putExtra("STONE_MEDIA", pairDetails.getMediaVideo().get(1).get(0))
                            .putExtra("TITLE", "Video"));

                    break;
                case R.id.ivShare:
                    generateShareableURL();
                    break;
                case R.id.tvLabID1:
                    // The file name is the certificate prefix string followed by the number and
                    // ".pdf", so number "123" ends in "123.pdf". The extras are put on the shared
                    // intent before downloadCertificate so the permission callback can start the
                    // same download.
                    if (isOnline() && pairDetails != null && !TextUtils.isEmpty(pairDetails.getLabPdf().get(0))) {
                        String fileName = getString(R.string.prefix_lab_cert)
                                .concat(pairDetails.getProductLabCertificateNumber().get(0).concat(".pdf"));

                        downloadIntent.putExtra("DOWNLOAD_LINK", pairDetails.getLabPdf().get(0));
                        downloadIntent.putExtra("FILE_NAME", fileName);

                        downloadCertificate(fileName);
                    }
                    break;
                case R.id.tvLabID2:
                    if (isOnline() && pairDetails != null && !TextUtils.isEmpty(pairDetails.getLabPdf().get(1))) {
                        String fileName = getString(R.string.prefix_lab_cert)
                                .concat(pairDetails.getProductLabCertificateNumber().get(1).concat(".pdf"));

                        downloadIntent.putExtra("DOWNLOAD_LINK", pairDetails.getLabPdf().get(1));
                        downloadIntent.putExtra("FILE_NAME", fileName);

                        downloadCertificate(fileName);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens memo payment for stone i (0 or 1), passing the memo ownership id and PAYMENT_FOR_BID.
     */
    private void goToPayment(int i) {
        // The payment map and the ownership id both come from memo entry i, so they always
        // describe the same stone.
        HashMap<String, Object> paymentParam = prepareMemoDataForSingleStone(i);
        String memoId = pairDetails.getMemoData().get(i).getMemoOwnershipId();

        Intent intent = new Intent(this, MemoPaymentActivity.class);
        intent.putExtra("PAYMENT_PARAM", paymentParam);
        intent.putExtra("BID_SINGLE_STONE", true);
        intent.putExtra("OWNERSHIP_ID", memoId);
        intent.putExtra("PAYMENT_PARAM_FOR", MemoPaymentActivity.PAYMENT_FOR_BID);

        startActivity(intent);
    }

    /**
     * Produces a map with one "items" key holding a one-item JSON array string for the stone's
     * memo. If building it fails, the exception is swallowed and an empty map is returned.
     */
    private HashMap<String, Object> prepareMemoDataForSingleStone(int i) {
        HashMap<String, Object> paymentParam = new HashMap<>();



        MemoData memoData = pairDetails.getMemoData().get(i);

        JSONArray jsonArray = new JSONArray();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("item_id", memoData.getMemoOwnershipId());
            jsonObject.put("item_type", 1);
            jsonObject.put("category_id", memoData.getTscatId());
            jsonArray.put(jsonObject);
            paymentParam.put("items", jsonArray.toString());
        } catch (Exception e) {

        }

        return paymentParam;
    }

    /**
     * A file with this name already in the public Downloads folder is opened directly; otherwise
     * the service downloads it using the extras set by the caller. Without storage permissions,
     * request code 1002 is used and onRequestPermissionsResult starts the download.
     */
    private void downloadCertificate(String fileName) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);

        if (PermissionsUtil.hasPermissions(this,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            if (file.exists()) {
                Utility.launchFile(this, file);
            } else {
                startService(downloadIntent);
            }

        } else {
            PermissionsUtil.askPermissions(this, 1002,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            );
        }
    }

    /**
     * Only the first grant result is checked. On a grant for 1002 the download service starts
     * without the existing-file check that the direct paths make.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case 1002:
                    startService(downloadIntent);
                    break;
            }
        } else {
            showToast(getString(R.string.permission_denied));
        }
    }

    /**
     * Sends a one-item JSON array with item_type 1 for a single stone. Buying opens the payment
     * screen with the array as a string and PAYMENT_FOR_BUY. Adding to the cart posts to the
     * server, and the reply is handled under ADD_TO_CART.
     */
    private void createBuyProcess(String ownerShipId, String tscatId) {
        // Offline or before the pair is loaded nothing happens; a JSON failure is printed and
        // nothing is sent.
        try {
            if (isOnline() && pairDetails != null) {

                JSONArray jsonArray = new JSONArray();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("item_id", ownerShipId);
                jsonObject.put("item_type", 1);
                jsonObject.put("category_id", tscatId);
                jsonArray.put(jsonObject);
                if (isBuying) {
                    Intent intent = new Intent(this, StonePaymentActivity.class);
                    intent.putExtra("PAYMENT_PARAM", jsonArray.toString());
                    intent.putExtra("PAYMENT_PARAM_FOR", StonePaymentActivity.PAYMENT_FOR_BUY);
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
     * Returns the favourite id only once the pair has loaded, so the caller can update its state;
     * without data it just closes.
     */
    @Override
    public void onBackPressed() {
        if (pairDetails != null) {
            Intent intent = new Intent();
            intent.putExtra(IS_FAV, pairDetails.getFavoriteItemId());
            setResult(RESULT_OK, intent);
            cancelTimers();
        }
        super.onBackPressed();
    }


    /**
     * Does nothing offline. A document with an empty extension opens in the browser; any other
     * uses the same Downloads check, service start and permission request as the lab certificates,
     * keyed by the document's own file name.
     */
    @Override
    public void onDocDownloadClick(AdditionalDocs additionalDoc) {
        if (!isOnline())
            return;
        if (additionalDoc.getFileExt().isEmpty()) {
            Utility.launchInWeb(this, additionalDoc.getDownlodLink());
        } else {

            final String fileName = additionalDoc.getFileName();

            downloadIntent.putExtra("DOWNLOAD_LINK", additionalDoc.getDownlodLink());
            downloadIntent.putExtra("FILE_NAME", additionalDoc.getFileName());

            final File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);

            if (PermissionsUtil.hasPermissions(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                if (file.exists()) {
                    Utility.launchFile(CompareDetailsActivity.this, file);
                } else {
                    startService(downloadIntent);
                }

            } else {
                PermissionsUtil.askPermissions(this, 1002,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                );
            }
        }
    }

    /**
     * In landscape with loaded data the action bar is hidden and both 360 views reload their first
     * URL; any other case shows the action bar again.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        final ActionBar actionBar = getSupportActionBar();

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
                && pairDetails != null) {
            actionBar.hide();
            ArrayList<ArrayList<String>> mediaVision = pairDetails.getMediaVision();

            if (mediaVision.size() > 0 && mediaVision.get(0).size() > 0) {
                Utility.loadVision360(this, binding.wvStone1, mediaVision.get(0).get(0));
            }

            if (mediaVision.size() > 1 && mediaVision.get(1).size() > 0) {
                Utility.loadVision360(this, binding.wvStone2, mediaVision.get(1).get(0));
            }

        } else {
            actionBar.show();
        }
    }

    /**
     * Coming back to a stopped instance cancels the timers and relaunches the activity with the
     * same intent, so the screen is rebuilt from scratch.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        cancelTimers();
        finish();
        startActivity(getIntent());
    }

    // Graph Detail Charts
    void setGraphData() {
        // The first card is made 100 px and the second 60 px narrower than the screen width before
        // both charts get their common styling.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        binding.graph.firstCardLt.getLayoutParams().width = screenWidth - 100;
        binding.graph.seconCardLt.getLayoutParams().width = screenWidth - 60;

        setGraphs(binding.graph.firstLineChart);
        setGraphs(binding.graph.secondLineChart);
    }

    /**
     * Common styling for a chart before data arrives: 1.5 s animation along x, no description,
     * legend or double-tap zoom, and a marker view for tapped points. The right axis has no grid
     * lines, starts at 0 and uses white text on the white chart background.
     */
    void setGraphs(LineChart lineChart) {
        lineChart.setBackgroundColor(ContextCompat.getColor(this, R.color.colorWhite));

        // no description text
        lineChart.animateX(1500);
        lineChart.getDescription().setEnabled(false);
        lineChart.setDrawGridBackground(false);
        lineChart.setPinchZoom(true);
        lineChart.setDoubleTapToZoomEnabled(false);


        // get the legend
        Legend l = lineChart.getLegend();
        // modify the legend ...
        l.setEnabled(false);


        MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view);

        // Set the marker to the chart
        mv.setChartView(lineChart);
        lineChart.setMarker(mv);


        YAxis yRAxis = lineChart.getAxisRight();
        yRAxis.setTypeface(Typeface.DEFAULT);
        yRAxis.setDrawGridLines(false);
        yRAxis.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        yRAxis.setAxisMinimum(0);

    }


    /**
     * Points are placed at x = 0, 1, 2 and so on, and IndexAxisValueFormatter maps each index back
     * to its date label. An empty value leaves that entry at y 0 with no marker text; for example
     * values "10", "" and "30" give points (0,10), (1,0) and (2,30). The data is set on the chart,
     * and a second LineData wrapping the same sets is returned.
     */
    private LineData generateDataLine(List<TrendItem> trendList, LineChart lineChart) {
        List<String> xAxisLabel = new ArrayList<>();
        List<String> values = new ArrayList<>();
        for (TrendItem item : trendList) {
            xAxisLabel.add(item.getDate());
        }

        for (TrendItem item : trendList) {
            values.add(item.getValue());
        }


        ArrayList<Entry> e1 = new ArrayList<>();
        for (int i = 0; i < trendList.size(); i++) {
            Entry entry = new Entry();
            entry.setX(i);

            if (!values.get(i).isEmpty()) {
                entry.setY(Float.parseFloat(values.get(i)));
                // The marker text is the date and the formatted value, such as a date followed by
                // ", " and the currency form.
                entry.setData(trendList.get(i).getDate() + ", " + Utility.currencyFormatter(trendList.get(i).getValue()));
            }

            e1.add(entry);
        }


        leftAxis = lineChart.getAxisLeft();
        leftAxis.setTypeface(Typeface.DEFAULT);
        // The true flag forces exactly five evenly spaced left-axis labels whatever the data
        // range.
        leftAxis.setLabelCount(5, true);
        leftAxis.setDrawGridLines(true);
        leftAxis.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));
        leftAxis.setDrawLabels(true);
        // Axis values are turned into a string and passed through the same currency formatter used
        // for the marker text.
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return Utility.currencyFormatter(value + "");
            }
        });


        xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(Typeface.DEFAULT);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);

        // Also forces five x labels, so with more than five points some dates are not labelled.
        xAxis.setLabelCount(5, true);
        xAxis.setAxisMinimum(0f);

        xAxis.setValueFormatter(new IndexAxisValueFormatter(xAxisLabel));


        LineDataSet set = new LineDataSet(e1, "");
        set.setLineWidth(2.5f);
        set.setCircleRadius(4.5f);
        set.setColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        set.setDrawValues(false);
        set.setCircleHoleColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        set.setCircleColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        set.setDrawVerticalHighlightIndicator(false);
        set.setDrawHorizontalHighlightIndicator(false);


        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set); // add the data sets



        lineChart.setData(new LineData(dataSets));
        return new LineData(dataSets);
    }

    /**
     * Fills the labels and formatted prices, then positions the average marker. A parse failure
     * while positioning is printed and leaves the text without placement.
     */
    private void setSeekBarData(Avg avg, SeekbarLayoutBinding seekbarLayoutBinding) {
        try {
            //line Lbl
            seekbarLayoutBinding.lineGraphText.setText(avg.getAvg_graph_lbl());
            //MainMain Labels
            seekbarLayoutBinding.txtLabelAvg.setText(avg.getLbl_avg());
            seekbarLayoutBinding.txtLabelMax.setText(avg.getLbl_max());
            seekbarLayoutBinding.txtLabelMin.setText(avg.getLbl_min());
            //MainSeekbar Move price
            seekbarLayoutBinding.tvMinValue.setText(Utility.currencyFormatter(avg.getPredicatedMinPrice()));
            seekbarLayoutBinding.tvMaxValue.setText(Utility.currencyFormatter(avg.getPredicatedMaxPrice()));
            seekbarLayoutBinding.tvAvgValue.setText(Utility.currencyFormatter(avg.getPredicatedAveragePrice()));
            //Lbl Your product
            seekbarLayoutBinding.tvStonePriceValue.setText(Utility.currencyFormatter(avg.getProdpriceAskTotalPrice()));

            moveLayoutAccSeekbar(seekbarLayoutBinding.lnAvg, seekbarLayoutBinding.layoutParent, avg.getPredicatedMinPrice(),
                    avg.getPredicatedMaxPrice(), avg.getPredicatedAveragePrice(), true, avg, seekbarLayoutBinding);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Move layout .
     * */
    private void moveLayoutAccSeekbar(View lnAvg, View layoutParent, String minAmount,
                                      String maxAmount, String avgAmount, boolean isFirstTime, Avg avg, SeekbarLayoutBinding binding) {
        // Places the average marker along the seekbar as a percentage of the min to max range. For
        // example, min 1000, max 3000 and average 2000 give 50. Max must be greater than min. The
        // result is kept in a local for the posted code and also stored in the shared check field.
        double predicate = Double.parseDouble(avgAmount);
        // Max equal to min divides by zero, which gives an infinite or NaN percentage rather than
        // an exception.
        double min = Double.parseDouble(minAmount);
        double max = Double.parseDouble(maxAmount);
        final double percent = ((predicate - min) / (max - min)) * 100;
        check = percent;

        // Only the first call sets the seekbar: progress is the percentage truncated to an int, so
        // 49.9 becomes 49, and the bar is disabled so it cannot be dragged.
        if (isFirstTime) {
            binding.seekBarMain.setProgress((int) check);
            binding.seekBarMain.setEnabled(false);
        }

        // Positioning is posted so widths are read after layout; if the average label still has
        // zero width nothing is moved.
        lnAvg.post(() -> {
            if (lnAvg.getWidth() > 0) {
                widthAvg = lnAvg.getWidth() / 2;
                layoutParent.post(() -> {
                    widthGlobal = layoutParent.getWidth();
                    if (widthGlobal > 0) {
                        width = layoutParent.getWidth();

                        // Offset is the parent width times the percentage, minus the 20dp margin,
                        // minus half the label width. For example, parent 1000 px, 50 percent, a
                        // 40 px margin and a 200 px label give 500 - 40 - 100 = 360.
                        width = (int) (width * (percent / 100.0f));

                        width = width - (int) getResources().getDimension(R.dimen.margin_20dp);
                        if (widthAvg > 0)
                            width = width - widthAvg;
                        lnAvg.setTranslationX(width);
                        // Keep the average label inside the min / max bounds
                        boolean shifted = false;
                        // getX already includes the translation just set. A label left of the min
                        // label's right edge is pushed right by its own width; one overlapping the
                        // max label is pulled back by the overlap plus 10 px.
                        if (binding.lnAvg.getX() < binding.lnMin.getWidth()) {
                            shifted = true;
                            width = width + binding.lnAvg.getWidth();
                        } else if (binding.lnAvg.getX() + binding.lnAvg.getWidth() > binding.lnMax.getX()) {
                            shifted = true;
                            width = width - (int) (binding.lnAvg.getX() + binding.lnAvg.getWidth() - binding.lnMax.getX()) - 10;
                        }


                        if (shifted)
                            lnAvg.setTranslationX(width);

                        // A product price at or below the minimum is replaced with the minimum and
                        // shown left-aligned with 20dp start padding; at or above the maximum it
                        // is replaced with the maximum and right-aligned with end padding. Only a
                        // price strictly between them is placed proportionally. This changes the
                        // Avg object itself.
                        if (Double.parseDouble(avg.getProdpriceAskTotalPrice()) <= Double.parseDouble(avg.getPredicatedMinPrice())) {
                            avg.setProdpriceAskTotalPrice(avg.getPredicatedMinPrice());
                            LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);

                            binding.tvStonePriceValueLt.setLayoutParams(param1);
                            binding.tvStonePriceValue.setLayoutParams(param1);
                            binding.tvStonePriceValueLt.setGravity(Gravity.START);
                            binding.tvStonePriceValue.setGravity(Gravity.START);
                            binding.tvStonePriceValue.setPadding((int)getResources().getDimension(R.dimen.margin_20dp),0,0,0);
                        } else if (Double.parseDouble(avg.getProdpriceAskTotalPrice()) >= Double.parseDouble(avg.getPredicatedMaxPrice())) {
                            avg.setProdpriceAskTotalPrice(avg.getPredicatedMaxPrice());
                            LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);

                            binding.tvStonePriceValueLt.setLayoutParams(param1);
                            binding.tvStonePriceValue.setLayoutParams(param1);
                            binding.tvStonePriceValueLt.setGravity(Gravity.END);
                            binding.tvStonePriceValue.setGravity(Gravity.END);
                            binding.tvStonePriceValue.setPadding(0,0,(int)getResources().getDimension(R.dimen.margin_20dp),0);

                        } else {
                            moveLayoutAccSeekbar(binding.tvStonePriceValueLt, binding.tvStonePriceValue,
                                    binding.layoutParent,
                                    avg.getPredicatedMinPrice(),
                                    avg.getPredicatedMaxPrice(),
                                    avg.getProdpriceAskTotalPrice());

                        }
                    }

                });
            }
        });

    }

    /**
     * Places the product price layout and its text at the same proportional offset, measured after
     * layout has run. Half the layout width is subtracted only when that is less than the offset,
     * so the offset stays positive. Above 90 percent it is pulled back a further 20dp and the text
     * centred on the offset. For example, parent 1000 px, range 1000 to 3000 and price 2900 give
     * 95 percent, so 950; a 100 px layout gives 900, and a 40 px margin gives 860.
     */
    private void moveLayoutAccSeekbar(View lnAvg, View tvVal, View layoutParent, String
            minAmount, String maxAmount, String avgAmount) {

        double predicate = Double.parseDouble(avgAmount);
        double min = Double.parseDouble(minAmount);
        double max = Double.parseDouble(maxAmount);

        lnAvg.post(() -> {
            if (lnAvg.getWidth() > 0) {
                layoutParent.post(() -> {
                    int widthAvg = lnAvg.getWidth() / 2;

                    int width = layoutParent.getWidth();

                    double checkUpper = ((predicate - min) / (max - min)) * 100;
                    width = (int) (width * (checkUpper / 100.0f));

                    if (widthAvg < width)
                        width = width - widthAvg;
                    if (checkUpper > 90) {
                        if ((int) (getResources().getDimension(R.dimen.margin_20dp)) < width)
                            width = width - (int) (getResources().getDimension(R.dimen.margin_20dp));
                    }

                    lnAvg.setTranslationX(width);
                    if (checkUpper > 90)
                        tvVal.setTranslationX(width - tvVal.getWidth() / 2);
                    else
                        tvVal.setTranslationX(width);

                });
            }
        });

    }


    /**
     * The first index picks the stone's certificate list and the second the certificate within it.
     */
    @Override
    public void onItemSelected(int position, int adapterPos) {
        Utility.showCertificateInfoPopUp(CompareDetailsActivity.this, vendorCertificates.get(position).get(adapterPos));
    }
    /**
     * A redirection value of "yes" in any letter case closes this screen; otherwise init runs
     * again and refetches the data on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (DataManager.getInstance().getRedirection().equalsIgnoreCase("Yes"))
            finish();
        else
            init(getIntent());
    }
}
