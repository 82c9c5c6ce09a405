/*
 * Shows the details of a pair of stones and the actions a user can take on them. On each resume it
 * reads the pair and category ids from the launch intent and requests the pair details from
 * DataManager. Every server reply comes back through onSuccess, which dispatches on the API_TAG. A
 * successful details reply fills the ribbon, media, lab ids, expandable detail list, vendor
 * certificates and a bottom sheet of bid, buy, cart and memo buttons, then may request up to two
 * price graphs whose replies fill a line chart and a min/average/max bar. Clicks run through
 * onClick to payment, bid, media and download screens, or to favourite, share and cart requests
 * whose replies also come back through onSuccess.
 */
package uni.diamonds.ui.stone_detail.pair_stone;

import android.Manifest;
import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.DialogInterface;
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
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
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
import uni.diamonds.data.remote.model.DecryptUrl;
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
import uni.diamonds.databinding.ActivityPairDetailsBinding;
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
import uni.diamonds.utils.DialogListener;
import uni.diamonds.utils.DocDownloadService;
import uni.diamonds.utils.Utility;
import uni.diamonds.utils.constants.API_TAG;
import uni.diamonds.utils.loadVideoImage;
import uni.diamonds.utils.permission.PermissionsUtil;

/**
 * Acts as the network ResponseHandler, the click listener for its views and bottom-sheet buttons,
 * the expand/collapse callback of PairDetailsAdapter, the download callback for additional
 * documents, the receiver of the broker share popup result, and the selection listener for vendor
 * certificate rows.
 */
public class PairDetailsActivity extends BaseActivity implements ResponseHandler,
        View.OnClickListener, StoneSubDetailAdapter.AdditionalDocDownloadListener,
        PairDetailsAdapter.PairDetailsExpandCallback, DialogListener, OnSelectItemListener {
    private ActivityPairDetailsBinding binding;
    private PairDetailsResponse pairDetails;
    /**
     * Both ids are read from the launch intent in init. They go to the details request and to the
     * favourite request, where pairID is the itemId and tscatID the category.
     */
    private String tscatID, pairID;
    /**
     * Rebuilt in init and reused for every download. The DOWNLOAD_LINK and FILE_NAME extras are
     * overwritten before each start, and after a permission grant the service starts with whatever
     * extras were written last.
     */
    private Intent downloadIntent;
    /**
     * Rebuilt on each successful details reply. onExpandCollapse uses it to redraw a single row.
     */
    PairDetailsAdapter adapter;
    /**
     * Intent keys shared with callers. FROM_INVENTORY only needs to be present, PAIR_ID and
     * TSCAT_ID carry strings, and IS_FAV is returned in the result intent.
     */
    public static final String FROM_INVENTORY = "FROM_INVENTORY";
    public static final String IS_FAV = "IS_FAV";
    public static final String PAIR_ID = "PAIR_ID";
    public static final String TSCAT_ID = "TSCAT_ID";
    ArrayList<GraphData> graphDataList;
    /**
     * Parcelable DecryptUrl extra holding an action and an sp value. They are sent with the
     * details request, and the action decides which button is clicked automatically once the
     * details arrive.
     */
    public static final String DECRYPT_DETAIL = "DECRYPT_DETAIL";
    DecryptUrl decryptUrl;
    /**
     * Empty unless a DecryptUrl with a non-null action was supplied. Both are always passed to
     * fetchPairStoneDetails, so they must not be null.
     */
    String spId = "", action = "";
    /**
     * Percentage position of the average price on the seek bar, from 0 to 100 when the average
     * lies between min and max. Both graphs write it, which is why the posted positioning code
     * keeps its own copy.
     */
    double check = 0;
    /**
     * Written only inside the posted layout callbacks of moveLayoutAccSeekbar. width holds the
     * translation applied to the average label, and widthAvg holds half the label's width.
     */
    int widthGlobal = 0,width = 0,widthAvg = 0;
    double checkUpper = 0;
    int widthUpper = 0,widthAvgUpper = 0;
    /**
     * Static, so it outlives this instance and is shared with any later one. fetchStoneInfo picks
     * it only while it is null, and it is reset to null on back press and on redirection.
     */
    public static API_TAG tag;

    /**
     * Hold the axes of whichever chart generateDataLine configured last.
     */
    XAxis xAxis;
    YAxis yAxis;
    /**
     * Count down the wait before bidding or memo is allowed. Both are cancelled in onDestroy and
     * onBackPressed so their ticks stop touching views.
     */
    private CountDownTimer bidTimer;
    private CountDownTimer memoTimer;
    /**
     * Read by onClick to block bid and memo while a countdown runs. They are set false when a
     * timer starts and true when it finishes.
     */
    private boolean bidEnabled = true;
    private boolean memoEnabled = true;



    /**
     * Only inflates the layout. All loading happens in onResume, so it reruns whenever the screen
     * comes back to the foreground.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pair_details);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A redirection flag of "Yes" in DataManager closes the screen at once and clears the
        // static tag, so the next instance picks its own request type.
        if (DataManager.getInstance().getRedirection().equalsIgnoreCase("Yes"))
        {

            tag = null;
            finish();
        }else {
            // init reads the launch intent on every resume. The DECRYPT_DETAIL extra is removed
            // once its action has run, so the action is not replayed after a reload.
            init(getIntent());
            fetchStoneInfo();
        }
    }

    /**
     * Rebuilt by showBottomSheetBtn on every successful details reply. The proceed button shows
     * it, a successful add-to-cart dismisses it, and onStop dismisses it.
     */
    BottomSheetDialog bottomSheetDialog;
    BottomBtnLayoutBinding btnLayoutBinding;

    /**
     * Builds the action sheet. Button states are applied first and the countdowns second, because
     * the countdowns restyle the bid and memo buttons. In landscape the sheet is set to open fully
     * expanded. Any exception is printed and the remaining steps are skipped.
     */
    private void showBottomSheetBtn() {
        try {
            btnLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                    R.layout.bottom_btn_layout, null, false);
            // Only the first-stone row of buttons is used for a pair. The pair is bought, bid on
            // or memoed as one item.
            btnLayoutBinding.llSecondStoneActions.setVisibility(View.GONE);
            manageStoneActions();
            // The bid countdown starts only for a non-blank seconds string. The memo check does
            // not trim, so its value goes to Long.parseLong as given.
            if (pairDetails.getBidAllowedAfterSec() != null && !TextUtils.isEmpty(pairDetails.getBidAllowedAfterSec().trim())) {
                initBidTimer();
            }
            if (pairDetails.getMemoAllowedAfterSec() != null && !TextUtils.isEmpty(pairDetails.getMemoAllowedAfterSec())) {
                initMemoTimer();
            }
            bottomSheetDialog = new BottomSheetDialog(PairDetailsActivity.this);
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
            }
            bottomSheetDialog.setContentView(btnLayoutBinding.getRoot());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the first graph. Offline it silently does nothing. The GRAPH_DETAIL tag routes the
     * reply to the first chart and seek bar, and an empty graph_type is always sent.
     */
    private void fetchGraphData(String ownershipId, String tscatId){

        if (isOnline()) {
            HashMap<String, Object> param = new HashMap<>();
            param.put("tscat_id", tscatId);
            param.put("ownership_id", ownershipId);
            param.put("graph_type", "");

            DataManager.getInstance().getGraphData(API_TAG.GRAPH_DETAIL, param, this);
        }
    }

    /**
     * Same request as fetchGraphData, tagged SECOND_GRAPH_DETAIL so the reply fills the second
     * chart and seek bar. The caller passes the second stone's ownership and category ids.
     */
    private void fetchSecondGraphData(String ownershipId, String tscatId) {
        if (isOnline()) {
            HashMap<String, Object> param = new HashMap<>();
            param.put("tscat_id", tscatId);
            param.put("ownership_id", ownershipId);
            param.put("graph_type", "");

            DataManager.getInstance().getGraphData(API_TAG.SECOND_GRAPH_DETAIL, param, this);
        }
    }

    @Override
    protected void onDestroy() {
        if (bidTimer != null) {
            bidTimer.cancel();
        }
        if (memoTimer != null) {
            memoTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Dismisses the sheet whenever the screen leaves view, so it is not left attached to a stopped
     * window.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (bottomSheetDialog != null)
            bottomSheetDialog.dismiss();
    }

    /**
     * Ids are read from the passed intent, but the DECRYPT_DETAIL extra is read from getIntent().
     * These are the same object when called from onResume. graphDataList and downloadIntent are
     * recreated on every call.
     */
    private void init(Intent intent) {
        tscatID = intent.getStringExtra(TSCAT_ID);
        pairID = intent.getStringExtra(PAIR_ID);
        downloadIntent = new Intent(this, DocDownloadService.class);
        graphDataList = new ArrayList<>();

        // The extra is removed after its action runs, so later resumes leave decryptUrl at its
        // previous value, which setPairDetails has already set to null.
        if (getIntent().hasExtra(DECRYPT_DETAIL)) {
            decryptUrl = getIntent().getParcelableExtra(DECRYPT_DETAIL);
        }
    }

    /**
     * Offline it does nothing and shows no progress. Otherwise it shows progress, which onSuccess
     * or onFailure hides, and sends the request with the pair id, category id, action and sp
     * value.
     */
    private void fetchStoneInfo() {
        if (isOnline()) {
            showProgress();
            if (decryptUrl != null && decryptUrl.getAction() != null) {
                action = decryptUrl.getAction();
                spId = decryptUrl.getSp();
            }
            // Because tag is static, an instance started while an earlier one left it set inherits
            // that request type. The proceed button is hidden only when the inventory tag is
            // chosen here.
            if (tag == null) {
                if (getIntent().hasExtra(FROM_INVENTORY)) {
                    tag = API_TAG.OWN_PAIR_STONE_DETAILS_API;
                    binding.btnProceed.setVisibility(View.GONE);
                } else {
                    tag = API_TAG.PAIR_STONE_DETAILS_API;
                }
            }
            DataManager.getInstance().fetchPairStoneDetails(tag, tscatID, pairID, action, spId, this);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home behaves like the back key, so the favourite result is still returned. The other
        // menu ids are handled by the base activity, and the method always reports the item as
        // handled.
        switch (item.getItemId()) {

            case android.R.id.home:
                this.onBackPressed();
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
     * Builds the share request. Extra values from the broker popup are copied in when given, and
     * one item is added with item_type 2 and the first stone's category id. A JSONException is
     * printed and the request is still sent with whatever fields were set.
     */
    private void generateShareableURL(HashMap<String, Object> param) {
        JSONArray stones = new JSONArray();
        JSONObject stoneObject = new JSONObject();
        HashMap<String, Object> hashMap = new HashMap<>();
        if (param != null) {
            hashMap.putAll(param);
        }
        try {
            stoneObject.put("item_id", pairDetails.getPairId());
            stoneObject.put("item_type", 2);
            stoneObject.put("category_id", pairDetails.getTscatId().get(0));
            System.out.println("SHARE--> " + stoneObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        stones.put(stoneObject);
        hashMap.put("items", stones);
        DataManager.getInstance().shareStones(API_TAG.SHARE_MULTIPLE_STONES, hashMap, this);
    }

    /**
     * A true flag sends MARK_FAV_API and a false flag sends MARK_UNFAV_API, both with item type 2.
     * The reply branch in onSuccess updates the icon.
     */
    private void favUnfavStone(boolean fav) {
        if (isOnline()) {
            showProgress();

            HashMap<String, Object> param = new HashMap<>();
            param.put("itemId", pairID);
            param.put("category", tscatID);
            param.put("type", 2);

            DataManager.getInstance().markFavorite(fav, fav ? API_TAG.MARK_FAV_API : API_TAG.MARK_UNFAV_API, param, this);
        }
    }

    @Override
    public void onSuccess(API_TAG tag, Response response) {
        // Progress is hidden for every reply, including replies to requests that never showed it.
        hideProgress();

        // The tag parameter shadows the static field of the same name. Each case reads the body as
        // a BaseResponse and treats a status of "1" as success.
        switch (tag) {
            case PAIR_STONE_DETAILS_API:
            case OWN_PAIR_STONE_DETAILS_API:
                BaseResponse baseResponse = (BaseResponse) response.body();
                if (baseResponse != null) {
                    // A details reply whose status is not "1" changes nothing and shows no
                    // message. Only a null body leads to the exit dialog.
                    if (baseResponse.getStatus().equalsIgnoreCase("1")) {
                        pairDetails = (PairDetailsResponse) baseResponse.getData();
                        cartCount();
                        favCount();
                        setPairDetails(this.pairDetails);
                        // Chart styling and card sizing run before the graph requests, so the
                        // charts are ready when the replies arrive.
                        setGraphData();
                        // Entry 0 of display_graphs_area enables the first graph, which uses the
                        // first stone's ownership and category ids. Entry 1 enables the second
                        // graph, which uses the second stone's ids. For example, ["1","0"]
                        // requests only the first graph.
                        if (pairDetails.getDisplay_graphs_area()!=null && pairDetails.getDisplay_graphs_area().get(0).equalsIgnoreCase("1")){
                            fetchGraphData(((PairDetailsResponse) baseResponse.getData()).getOwnershipId().get(0),((PairDetailsResponse) baseResponse.getData()).getTscatId().get(0));
                        }
                        if (pairDetails.getDisplay_graphs_area()!=null && pairDetails.getDisplay_graphs_area().get(1).equalsIgnoreCase("1")){
                            fetchSecondGraphData(((PairDetailsResponse) baseResponse.getData()).getOwnershipId().get(1),((PairDetailsResponse) baseResponse.getData()).getTscatId().get(1));
                        }
                    }
                } else {
                    showExitDialog(getString(R.string.something_wrong), true);
                }
                break;
            case GRAPH_DETAIL:
                BaseResponse baseResponse2 = (BaseResponse) response.body();
                if (baseResponse2 != null && baseResponse2.getStatus().equalsIgnoreCase("1")) {
                    // The shared graph container becomes visible as soon as either graph reply
                    // succeeds.
                    binding.gaphLt.setVisibility(View.VISIBLE);

                    if (!((GraphData) baseResponse2.getData()).getTrend().getTrendList().isEmpty()) {
                        binding.graph.firstTrendGraphText.setText(((GraphData) baseResponse2.getData()).getTrend().getTrend_lbl());
                        binding.graph.firstTrendGraphText.setVisibility(View.VISIBLE);
                        binding.graph.firstLineChart.setVisibility(View.VISIBLE);
                        generateDataLine(((GraphData) baseResponse2.getData()).getTrend().getTrendList(), binding.graph.firstLineChart);
                    } else {
                        binding.graph.firstLineChart.setVisibility(View.GONE);
                        binding.graph.firstTrendGraphAlert.setVisibility(View.VISIBLE);
                        // The alert is decoded twice. The first pass turns entity-escaped markup
                        // into plain markup text, and the second renders it, so links inside it
                        // become clickable through LinkMovementMethod.
                        binding.graph.firstTrendGraphAlert.setText(Html.fromHtml(Html.fromHtml(((GraphData) baseResponse2.getData()).getTrend().getTrend_alert()).toString()));
                        binding.graph.firstTrendGraphAlert.setLinksClickable(true);
                        binding.graph.firstTrendGraphAlert.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                    // The seek bar is hidden first and shown again only when isGraphAvailable is
                    // "1", so a reply without average data leaves it hidden.
                    binding.graph.firstSeekbarLt.seekbarParent.setVisibility(View.GONE);
                    if (baseResponse2.getData() != null && ((GraphData) baseResponse2.getData()).getAvg().getIsGraphAvailable().equalsIgnoreCase("1")) {
                        binding.graph.firstSeekbarLt.seekbarParent.setVisibility(View.VISIBLE);
                        setSeekBarData(((GraphData) baseResponse2.getData()).getAvg(), binding.graph.firstSeekbarLt);
                    }
                } else if (baseResponse2 != null) {
                    showToast(baseResponse2.getMsg());
                } else {
                    showDialog(getString(R.string.something_wrong), true);
                }
                break;


            case SECOND_GRAPH_DETAIL:
                BaseResponse baseResponse3 = (BaseResponse) response.body();
                if (baseResponse3 != null && baseResponse3.getStatus().equalsIgnoreCase("1")) {
                    // Same handling as GRAPH_DETAIL for the second chart, except that the seek bar
                    // is filled before the trend chart.
                    binding.graph.secondSeekbarLt.seekbarParent.setVisibility(View.GONE);
                    binding.gaphLt.setVisibility(View.VISIBLE);
                    if (baseResponse3.getData() != null && ((GraphData) baseResponse3.getData()).getAvg().getIsGraphAvailable().equalsIgnoreCase("1")) {
                        binding.graph.secondSeekbarLt.seekbarParent.setVisibility(View.VISIBLE);
                        setSeekBarData(((GraphData) baseResponse3.getData()).getAvg(), binding.graph.secondSeekbarLt);
                    }
                    if (!((GraphData) baseResponse3.getData()).getTrend().getTrendList().isEmpty()) {
                        binding.graph.secondTrendGraphText.setText(((GraphData) baseResponse3.getData()).getTrend().getTrend_lbl());
                        binding.graph.secondTrendGraphText.setVisibility(View.VISIBLE);
                        binding.graph.secondLineChart.setVisibility(View.VISIBLE);
                        generateDataLine(((GraphData) baseResponse3.getData()).getTrend().getTrendList(), binding.graph.secondLineChart);
                    } else {
                        binding.graph.secondLineChart.setVisibility(View.GONE);
                        binding.graph.secondTrendGraphAlert.setVisibility(View.VISIBLE);
                        binding.graph.secondTrendGraphAlert.setText(Html.fromHtml(Html.fromHtml(((GraphData) baseResponse3.getData()).getTrend().getTrend_alert()).toString()));
                        binding.graph.secondTrendGraphAlert.setLinksClickable(true);
                        binding.graph.secondTrendGraphAlert.setMovementMethod(LinkMovementMethod.getInstance());
                    }

                } else if (baseResponse3 != null) {
                    showToast(baseResponse3.getMsg());
                } else {
                    showDialog(getString(R.string.something_wrong), true);
                }
                break;

            case MARK_FAV_API:
                BaseResponse baseResponse1 = (BaseResponse) response.body();
                if (baseResponse1 != null) {
                    if (baseResponse1.getStatus().equalsIgnoreCase("1")) {
                        favCount();
                        // On success the local flag is set to "1" and the icon is drawn from it.
                        // The server message is shown as a toast whether or not the status was
                        // "1".
                        pairDetails.setFavoriteItemId("1");
                        binding.ivFav.setImageResource(pairDetails.getFavoriteItemId().equalsIgnoreCase("1") ? R.drawable.ic_favorite_selected : R.drawable.ic_favorite_toolbar);
                    }
                    showToast(baseResponse1.getMsg());
                } else {
                    showDialog(getString(R.string.something_wrong), true);
                }
                break;

            case MARK_UNFAV_API:
                BaseResponse baseResponse6 = (BaseResponse) response.body();
                if (baseResponse6 != null) {
                    if (baseResponse6.getStatus().equalsIgnoreCase("1")) {
                        favCount();
                        // Mirrors the favourite branch. The flag becomes "0", which also becomes
                        // the IS_FAV value returned on back press.
                        pairDetails.setFavoriteItemId("0");
                        binding.ivFav.setImageResource(pairDetails.getFavoriteItemId().equalsIgnoreCase("1") ? R.drawable.ic_favorite_selected : R.drawable.ic_favorite_toolbar);
                    }
                    showToast(baseResponse6.getMsg());
                } else {
                    showDialog(getString(R.string.something_wrong), true);
                }
                break;

            case SHARE_MULTIPLE_STONES:
                BaseResponse baseResponse4 = (BaseResponse) response.body();
                // A null share body is ignored. A failed status shows the generic error. On
                // success the returned URL and subject go to the system share sheet through
                // Utility.
                if (baseResponse4 != null) {
                    if (baseResponse4.getStatus().equalsIgnoreCase("1")) {
                        Utility.shareContent(this, getString(R.string.title_share_stone),
                                ((ShapeDataItem) baseResponse4.getData()).getShapeURL(),
                                ((ShapeDataItem) baseResponse4.getData()).getSubject());
                    } else {
                        showDialog(getString(R.string.something_wrong), true);
                    }
                }
                break;
            case ADD_TO_CART:
                BaseResponse baseResponse5 = (BaseResponse) response.body();
                if (baseResponse5 != null) {
                    // A successful add-to-cart refreshes the cart count and closes the action
                    // sheet. The server message is always shown.
                    if (baseResponse5.getStatus().equalsIgnoreCase("1")) {
                        cartCount();
                        bottomSheetDialog.dismiss();
                    }
                    showToast(baseResponse5.getMsg());
                } else {
                    showDialog(getString(R.string.something_wrong), true);
                }
                break;
        }
    }

    /**
     * Most per-stone lists here are read at indexes 0 and 1, one entry per stone. Ribbon colours
     * go through Color.parseColor, which throws IllegalArgumentException for an unparsable string.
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
        binding.tvGraphHeading.setText(pairDetails.getGraph_heading());
        binding.ivFav.setImageResource(pairDetails.getFavoriteItemId().equalsIgnoreCase("1") ? R.drawable.ic_favorite_selected : R.drawable.ic_favorite_toolbar);
        setPairMedia();
        binding.tvStoneID1.setText(pairDetails.getStoneId().get(0));
        binding.tvStoneID2.setText(pairDetails.getStoneId().get(1));
        // A non-empty certificate number gets an opening <u> tag, so Html underlines it as a
        // link-like label. An empty number is set as it is.
        binding.tvLabID1.setText(Html.fromHtml(!TextUtils.isEmpty(pairDetails.getProductLabCertificateNumber().get(0)) ? ("<u>" + pairDetails.getProductLabCertificateNumber().get(0)) : pairDetails.getProductLabCertificateNumber().get(0)));
        binding.tvLabID2.setText(Html.fromHtml(!TextUtils.isEmpty(pairDetails.getProductLabCertificateNumber().get(1)) ? ("<u>" +pairDetails.getProductLabCertificateNumber().get(1)) : pairDetails.getProductLabCertificateNumber().get(1)));
        Utility.loadImage(this, pairDetails.getLabLogo().get(0), false, binding.ivLab1);
        Utility.loadImage(this, pairDetails.getLabLogo().get(1), false, binding.ivLab2);
        // In dark mode the lab logos are tinted black with SRC_IN, so only their shape is drawn,
        // in black.
        if (((DFLApp) getApplicationContext()).isDarkModeOn()) {
            binding.ivLab1.setColorFilter(ContextCompat.getColor(this, R.color.colorBlack), PorterDuff.Mode.SRC_IN);
            binding.ivLab2.setColorFilter(ContextCompat.getColor(this, R.color.colorBlack), PorterDuff.Mode.SRC_IN);
        }
        // Without a PDF link the compound drawable is removed and the number is shown without
        // underline. The click handler also refuses to download when the link is empty.
        if (TextUtils.isEmpty(pairDetails.getLabPdf().get(0))) {
            binding.tvLabID1.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            binding.tvLabID1.setText(Html.fromHtml(pairDetails.getProductLabCertificateNumber().get(0)));
        }
        if (TextUtils.isEmpty(pairDetails.getLabPdf().get(1))) {
            binding.tvLabID2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            binding.tvLabID2.setText(Html.fromHtml(pairDetails.getProductLabCertificateNumber().get(1)));
        }
        // The lab id row is hidden only when both numbers are empty. If just one is empty, that
        // side is left blank.
        if (TextUtils.isEmpty(pairDetails.getProductLabCertificateNumber().get(0)) && TextUtils.isEmpty(pairDetails.getProductLabCertificateNumber().get(1))) {
            binding.labIdlt.setVisibility(View.GONE);
        }
        LinearLayoutManager manager = new LinearLayoutManager(PairDetailsActivity.this);
        binding.rvPairDetails.setLayoutManager(manager);
        // preparePairData is called here, so the total-price row is added once for each details
        // reply.
        adapter = new PairDetailsAdapter(PairDetailsActivity.this, preparePairData());
        binding.rvPairDetails.setAdapter(adapter);
        binding.rlPairStone.setVisibility(View.VISIBLE);
        binding.rvPairDetails.setHasFixedSize(true);

        // The sheet is built before the deep-link action below, because performClick needs
        // btnLayoutBinding to exist.
        showBottomSheetBtn();

        // Action "2" clicks bid, and any other non-null action clicks buy. The action is then
        // cleared from the field and from the intent, so a later resume does not repeat it.
        if (decryptUrl != null && decryptUrl.getAction() != null) {
            if (decryptUrl.getAction().equals("2")) {
                btnLayoutBinding.btnBidFirst.performClick();
            } else {
                btnLayoutBinding.btnBuyFirst.performClick();
            }
            decryptUrl = null;
            getIntent().removeExtra(DECRYPT_DETAIL);
        }

        // The certificate section is shown only when the outer list is non-empty and at least one
        // of the two stones has certificates. The list is kept in vendorCertificates for
        // onItemSelected.
        if (pairDetails.getVendorCertificates()!=null && pairDetails.getVendorCertificates().size()>0){
            if (pairDetails.getVendorCertificates().get(0).size()>0 || pairDetails.getVendorCertificates().get(1).size()>0) {
                binding.lnVendorCert.setVisibility(View.VISIBLE);
                vendorCertificates = pairDetails.getVendorCertificates();
                VendorCertificatesPairAdapter vendorCertificatesPairAdapter = new VendorCertificatesPairAdapter(this, vendorCertificates, this, false);
                LinearLayoutManager manager1 = new LinearLayoutManager(PairDetailsActivity.this);
                binding.recCertificates.setLayoutManager(manager1);
                binding.recCertificates.setAdapter(vendorCertificatesPairAdapter);
                binding.recCertificates.setVisibility(View.VISIBLE);
            }else {
                binding.lnVendorCert.setVisibility(View.GONE);
            }
        }else {
            binding.lnVendorCert.setVisibility(View.GONE);
        }

    }

    /**
     * Turns bid off until the countdown ends. The seconds string becomes milliseconds, so "90"
     * gives a 90000 ms timer ticking every second. Each tick relabels the button as "Bid in " plus
     * the remaining time. The flash animation starts on the first tick and is cancelled in
     * onFinish, which re-enables bidding and restores the label.
     */
    private void initBidTimer() {
        // Cancelling the previous timer keeps two countdowns from writing to the same button when
        // the details reload.
        if (bidTimer != null) {
            bidTimer.cancel();
        }
        bidEnabled = false;
        btnLayoutBinding.btnBidFirst.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_button_empty));
        btnLayoutBinding.btnBidFirst.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        ObjectAnimator flashAnim = (ObjectAnimator) AnimatorInflater.loadAnimator(this, R.animator.flash_anim);
        flashAnim.setTarget(btnLayoutBinding.btnBidFirst);
        bidTimer = new CountDownTimer(Long.parseLong(pairDetails.getBidAllowedAfterSec()) * 1000, 1000) {
            @Override
            public void onTick(long l) {
                if (!flashAnim.isStarted()) {
                    flashAnim.start();
                }
                btnLayoutBinding.btnBidFirst.setText(getString(R.string.btn_bid) + " in " + Utility.getDurationBreakdown(l));
            }

            @Override
            public void onFinish() {
                flashAnim.cancel();
                bidEnabled = true;
                btnLayoutBinding.btnBidFirst.setBackground(ContextCompat.getDrawable(PairDetailsActivity.this, R.drawable.bg_button_empty));
                btnLayoutBinding.btnBidFirst.setTextColor(ContextCompat.getColor(PairDetailsActivity.this, R.color.colorPrimary));
                btnLayoutBinding.btnBidFirst.setText(getString(R.string.btn_bid));
            }
        }.start();
    }

    /**
     * Memo counterpart of initBidTimer. It sets memoEnabled false, counts down memoAllowedAfterSec
     * seconds with a flashing "Memo in …" label, then restores the label and enables memo clicks.
     */
    private void initMemoTimer() {
        if (memoTimer != null) {
            memoTimer.cancel();
        }
        memoEnabled = false;
        btnLayoutBinding.btnMemoFirst.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_button_empty));
        btnLayoutBinding.btnMemoFirst.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        ObjectAnimator flashAnim = (ObjectAnimator) AnimatorInflater.loadAnimator(this, R.animator.flash_anim);
        flashAnim.setTarget(btnLayoutBinding.btnMemoFirst);
        memoTimer = new CountDownTimer(Long.parseLong(pairDetails.getMemoAllowedAfterSec()) * 1000, 1000) {
            @Override
            public void onTick(long l) {
                if (!flashAnim.isStarted()) {
                    flashAnim.start();
                }
                btnLayoutBinding.btnMemoFirst.setText(getString(R.string.memo) + " in " + Utility.getDurationBreakdown(l));
            }

            @Override
            public void onFinish() {
                flashAnim.cancel();
                memoEnabled = true;
                btnLayoutBinding.btnMemoFirst.setBackground(ContextCompat.getDrawable(PairDetailsActivity.this, R.drawable.bg_button_empty));
                btnLayoutBinding.btnMemoFirst.setTextColor(ContextCompat.getColor(PairDetailsActivity.this, R.color.colorPrimary));
                btnLayoutBinding.btnMemoFirst.setText(getString(R.string.memo));
            }
        }.start();
    }

    /**
     * Each flag equal to "1" enables its button at full opacity, and any other value disables it
     * at 0.2 alpha. Add to cart follows the buy flag.
     */
    private void manageStoneActions() {
        btnLayoutBinding.btnBidFirst.setEnabled(pairDetails.getCanUserBid().equalsIgnoreCase("1"));
        btnLayoutBinding.btnBidFirst.setAlpha(pairDetails.getCanUserBid().equalsIgnoreCase("1") ? 1.0f : 0.2f);
        //Stone Buy
        btnLayoutBinding.btnBuyFirst.setEnabled(pairDetails.getCanUserBuy().equalsIgnoreCase("1"));
        btnLayoutBinding.btnBuyFirst.setAlpha(pairDetails.getCanUserBuy().equalsIgnoreCase("1") ? 1.0f : 0.2f);
        //Stone add to cart
        btnLayoutBinding.btnAddToCartFirst.setEnabled(pairDetails.getCanUserBuy().equalsIgnoreCase("1"));
        btnLayoutBinding.btnAddToCartFirst.setAlpha(pairDetails.getCanUserBuy().equalsIgnoreCase("1") ? 1.0f : 0.2f);
        btnLayoutBinding.btnMemoFirst.setEnabled(pairDetails.getCanUserMemo().equalsIgnoreCase("1"));
        btnLayoutBinding.btnMemoFirst.setAlpha(pairDetails.getCanUserMemo().equalsIgnoreCase("1") ? 1.0f : 0.2f);
    }

    /**
     * Chooses one media view per stone by priority: 360 vision first, then video, then image.
     * Index 0 of each media list is the first stone and index 1 the second. Only the first URL of
     * the chosen kind is loaded. Any exception is printed and leaves the views as set so far.
     */
    private void setPairMedia() {
        try {
            ArrayList<ArrayList<String>> mediaVision = pairDetails.getMediaVision();
            ArrayList<ArrayList<String>> mediaImage = pairDetails.getMediaImage();
            ArrayList<ArrayList<String>> mediaVideo = pairDetails.getMediaVideo();
            binding.wvStone1.setVisibility(mediaVision.size() > 0 && mediaVision.get(0).size() > 0 ?
                    View.VISIBLE : View.GONE);
            binding.wvStone2.setVisibility(mediaVision.size() > 1 && mediaVision.get(1).size() > 0 ?
                    View.VISIBLE : View.GONE);
            // The video view is shown only when the stone has no vision media, and the image view
            // only when neither vision nor video is shown. At most one of the three views is
            // visible per stone.
            binding.vvStone1Lt.setVisibility(mediaVideo.size() > 0 && mediaVideo.get(0).size() > 0
                    && binding.wvStone1.getVisibility() == View.GONE ?
                    View.VISIBLE : View.GONE);
            binding.vvStone2Lt.setVisibility(mediaVideo.size() > 1 && mediaVideo.get(1).size() > 0
                    && binding.wvStone2.getVisibility() == View.GONE ?
                    View.VISIBLE : View.GONE);
            binding.ivStone1.setVisibility(mediaImage.size() > 0 && mediaImage.get(0).size() > 0
                    && binding.wvStone1.getVisibility() == View.GONE
                    && binding.vvStone1Lt.getVisibility() == View.GONE ?
                    View.VISIBLE : View.GONE);
            binding.ivStone2.setVisibility(mediaImage.size() > 1 && mediaImage.get(1).size() > 0
                    && binding.wvStone2.getVisibility() == View.GONE
                    && binding.vvStone2Lt.getVisibility() == View.GONE ?
                    View.VISIBLE : View.GONE);
            System.out.println("Start");
            System.out.println(binding.wvStone1.getVisibility() == View.VISIBLE ? true : false);
            System.out.println(binding.wvStone2.getVisibility() == View.VISIBLE ? true : false);
            System.out.println(binding.vvStone1.getVisibility() == View.VISIBLE ? true : false);
            System.out.println(binding.vvStone2.getVisibility() == View.VISIBLE ? true : false);
            System.out.println(binding.ivStone1.getVisibility() == View.VISIBLE ? true : false);
            System.out.println(binding.ivStone2.getVisibility() == View.VISIBLE ? true : false);
            System.out.println("End");
            // The full-media button is hidden only when all three lists are empty. Otherwise it
            // stays and opens PairStoneMediaActivity with the whole details object.
            if (mediaVision.size() == 0 && mediaImage.size() == 0 && mediaVideo.size() == 0) {
                binding.ivLoadMedia.setVisibility(View.GONE);
            }
            // The load order repeats the visibility priority, so media is loaded only into the
            // view that was made visible.
            if (mediaVision.size() > 0 && mediaVision.get(0).size() > 0) {
                Utility.loadVision360(this, binding.wvStone1, mediaVision.get(0).get(0));
            } else if (mediaVideo.size() > 0 && mediaVideo.get(0).size() > 0) {
                new loadVideoImage(binding.vvStone1, PairDetailsActivity.this).execute(mediaVideo.get(0).get(0));

            } else if (mediaImage.size() > 0 && mediaImage.get(0).size() > 0) {
                Utility.loadImage(PairDetailsActivity.this, mediaImage.get(0).get(0),
                        true, binding.ivStone1);
            }

            if (mediaVision.size() > 1 && mediaVision.get(1).size() > 0) {
                Utility.loadVision360(this, binding.wvStone2, mediaVision.get(1).get(0));
            } else if (mediaVideo.size() > 1 && mediaVideo.get(1).size() > 0) {
                new loadVideoImage(binding.vvStone2, PairDetailsActivity.this).execute(mediaVideo.get(1).get(0));
            } else if (mediaImage.size() > 1 && mediaImage.get(1).size() > 0) {
                Utility.loadImage(PairDetailsActivity.this, mediaImage.get(1).get(0),
                        true, binding.ivStone2);
            }

            // A stone with no media still gets its image view shown as an empty placeholder. When
            // both stones fall back this way, the full-media button is hidden too.
            int setOneVisible;
            if (binding.wvStone1.getVisibility() == View.GONE && binding.vvStone1Lt.getVisibility() == View.GONE
                    && binding.ivStone1.getVisibility() == View.GONE) {
                binding.ivStone1.setVisibility(View.VISIBLE);
                setOneVisible = 1;
            } else setOneVisible = 0;

            if (binding.wvStone2.getVisibility() == View.GONE && binding.vvStone2Lt.getVisibility() == View.GONE
                    && binding.ivStone2.getVisibility() == View.GONE) {
                binding.ivStone2.setVisibility(View.VISIBLE);
                if (setOneVisible == 1) {
                    binding.ivLoadMedia.setVisibility(View.GONE);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the adapter rows in display order: basic, detail, parameters, inclusions, optional
     * detected inclusions, comments and optional additional documents. Only the basic row starts
     * expanded.
     */
    private List<PairRecyclerData> preparePairData() {
        List<PairRecyclerData> pairDataList = new ArrayList<>();

        PairRecyclerData basicInfo = new PairRecyclerData();
        basicInfo.setHeader("");
        basicInfo.setExpand(true);
        // viewType numbers do not follow list order.
        basicInfo.setViewType(PairDetailsAdapter.VIEW_TYPE_BASIC);
        // The total price is appended to the basic info list of the response itself. Its caption
        // is HTML with a small label, a line break and a bold price.
        if (!TextUtils.isEmpty(pairDetails.getPairTotalPrice())) {
            PairValues pairValues = new PairValues();
            pairValues.setCaption("<small>" + getString(R.string.caption_total_price) + "</small><br>" +
                    "<strong>" + pairDetails.getPairTotalPrice());
            pairDetails.getBasicInfo().add(pairValues);
        }
        basicInfo.setBasicInfo(pairDetails.getBasicInfo());

        PairRecyclerData detail = new PairRecyclerData();
        detail.setHeader(getString(R.string.header_detail));
        detail.setViewType(PairDetailsAdapter.VIEW_TYPE_DETAIL);
        detail.setDetailInfo(pairDetails.getDetailInfo());

        PairRecyclerData parameter = new PairRecyclerData();
        parameter.setHeader(getString(R.string.header_param));
        parameter.setParamImage(pairDetails.getParameterImage());
        parameter.setViewType(PairDetailsAdapter.VIEW_TYPE_PARAM);
        parameter.setParamInfo(pairDetails.getParameters());

        PairRecyclerData inclusion = new PairRecyclerData();
        inclusion.setHeader(getString(R.string.header_inclusion));
        inclusion.setViewType(PairDetailsAdapter.VIEW_TYPE_INCLUSION);
        inclusion.setInclusionImage(pairDetails.getInclusionImage());
        inclusion.setInclusionInfo(pairDetails.getInclusion());

        PairRecyclerData detectedInclusion = new PairRecyclerData();
        detectedInclusion.setHeader(getString(R.string.header_detected_inclusion));
        detectedInclusion.setViewType(PairDetailsAdapter.VIEW_TYPE_DETECTED_INCLUSIONS);
        detectedInclusion.setDetectedInclusion(pairDetails.getDetectedInclusion());

        PairRecyclerData comments = new PairRecyclerData();
        comments.setHeader(getString(R.string.header_comments));
        comments.setViewType(PairDetailsAdapter.VIEW_TYPE_COMMENTS);
        comments.setCommentsInfo(pairDetails.getComments());

        PairRecyclerData additionalDocs = new PairRecyclerData();
        additionalDocs.setViewType(PairDetailsAdapter.VIEW_TYPE_ADDITIONAL_DOCS);
        additionalDocs.setHeader(getString(R.string.header_additional_docs));
        additionalDocs.setAdditionalDocs(pairDetails.getAdditionDocs());

        pairDataList.add(basicInfo);
        pairDataList.add(detail);
        pairDataList.add(parameter);
        pairDataList.add(inclusion);
        // Detected inclusions get a row only when the list is non-null and non-empty.
        if (pairDetails.getDetectedInclusion() != null && pairDetails.getDetectedInclusion().size() > 0) {
            pairDataList.add(detectedInclusion);
        }
        pairDataList.add(comments);
        // The documents row is added when either stone has at least one document. Both per-stone
        // lists are read, so the documents list needs two entries.
        if (pairDetails.getAdditionDocs().get(0).size() > 0 ||
                pairDetails.getAdditionDocs().get(1).size() > 0) {
            pairDataList.add(additionalDocs);
        }
        return pairDataList;
    }

    @Override
    public void onFailure(API_TAG tag, Throwable throwable) {
        hideProgress();

        showExitDialog(getString(R.string.server_errror), false);
    }

    @Override
    public void onExpandCollapse(int position, PairRecyclerData pairRecyclerData) {
        pairRecyclerData.setExpand(!pairRecyclerData.isExpand());
        adapter.notifyItemChanged(position);
        binding.rvPairDetails.scrollToPosition(position);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBidFirst:
                if (pairDetails != null) {
                    ArrayList<BidData> bidData = pairDetails.getBidData();
                    if (bidData != null && bidEnabled) {
                        Intent intent = new Intent(this, BidCalculatorActivity.class);
                        intent.putExtra("BID_DATA", bidData);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.btnMemoFirst:
                if (pairDetails != null && memoEnabled) {
                    goToPayment();
                }
                break;
            case R.id.btnProceed:
                bottomSheetDialog.show();
                break;
            case R.id.ivFav:
                if (pairDetails != null) {
                    // A current flag of "0" asks to mark the pair as favourite, and any other
                    // value asks to unmark it.
                    favUnfavStone(pairDetails.getFavoriteItemId().equalsIgnoreCase("0"));
                }
                break;
            case R.id.ivLoadMedia:
                Intent mediaIntent = new Intent(this, PairStoneMediaActivity.class);
                mediaIntent.putExtra("STONE_MEDIA", pairDetails)
                        .putExtra("TITLE", getString(R.string.title_pair_details));
                startActivity(mediaIntent);
                break;
            case R.id.ivPlayMedia1:
                startActivity(new Intent(this, SingleStoneMedia.class)
                        .putExtra("STONE_MEDIA", pairDetails.getMediaVideo().get(0).get(0))
                        .putExtra("TITLE", "Video"));
                break;
            case R.id.ivPlayMedia2:
                startActivity(new Intent(this, SingleStoneMedia.class)
                        .putExtra("STONE_MEDIA", pairDetails.getMediaVideo().get(1).get(0))
                        .putExtra("TITLE", "Video"));
                break;
            case R.id.ivShare:
                // Brokers first get a popup for extra values, which come back through
                // onDialogReturnData into the share request. Everyone else shares at once.
                if (DataManager.getInstance().getIsBroker().equals("1")) {
                    Utility.showBrokerValuesPopup(PairDetailsActivity.this,this);
                } else {
                    generateShareableURL(null);
                }
                break;
            case R.id.tvLabID1:
                if (isOnline() && pairDetails != null && !TextUtils.isEmpty(pairDetails.getLabPdf().get(0))) {
                    // The file name is the lab-certificate prefix string followed by the
                    // certificate number and ".pdf". For example, number 123 gives the prefix plus
                    // "123.pdf". The same name is used to look for an existing file in Downloads.
                    String certName = getString(R.string.prefix_lab_cert).concat(pairDetails.getProductLabCertificateNumber()
                            .get(0).concat(".pdf"));
                    downloadIntent.putExtra("DOWNLOAD_LINK", pairDetails.getLabPdf().get(0));
                    downloadIntent.putExtra("FILE_NAME", certName);
                    downloadCertificate(certName);
                }
                break;
            case R.id.tvLabID2:
                if (isOnline() && pairDetails != null && !TextUtils.isEmpty(pairDetails.getLabPdf().get(1))) {
                    String certName = getString(R.string.prefix_lab_cert).concat(pairDetails.getProductLabCertificateNumber()
                            .get(1).concat(".pdf"));
                    downloadIntent.putExtra("DOWNLOAD_LINK", pairDetails.getLabPdf().get(1));
                    downloadIntent.putExtra("FILE_NAME", certName);
                    downloadCertificate(certName);
                }
                break;
            case R.id.btnBuyFirst:
                // isBuying decides whether createBuyProcess opens the payment screen or adds to
                // cart, so it must be set before the call.
                isBuying = true;
                createBuyProcess();
                break;
            case R.id.btnAddToCartFirst:
                isBuying = false;
                createBuyProcess();
                break;
        }
    }

    /**
     * The items parameter comes from memo entry 0 and the ownership id from memo entry 1, so the
     * memo list needs two entries. The payment screen is told the purpose is PAYMENT_FOR_BID and
     * that this is not a single stone.
     */
    private void goToPayment() {
        HashMap<String, Object> param = prepareMemoDataForPairStone();
        MemoData memoData = pairDetails.getMemoData().get(1);
        String ownershipID = memoData.getMemoOwnershipId();

        Intent intent = new Intent(this, MemoPaymentActivity.class);
        intent.putExtra("PAYMENT_PARAM", param);
        intent.putExtra("BID_SINGLE_STONE", false);
        intent.putExtra("OWNERSHIP_ID", ownershipID);
        // The items are sent as a JSON string.
        intent.putExtra("PAYMENT_PARAM_FOR", MemoPaymentActivity.PAYMENT_FOR_BID);
        startActivity(intent);
    }

    /**
     * Wraps one pair item, with item_type 2 and the ids from memo entry 0, in a JSON array stored
     * as a string under "items". If the JSON step fails, the returned map is empty.
     */
    private HashMap<String, Object> prepareMemoDataForPairStone() {
        HashMap<String, Object> hashMap = new HashMap<>();
        MemoData memoData = pairDetails.getMemoData().get(0);
        JSONArray stones = new JSONArray();
        try {
            JSONObject stoneObject = new JSONObject();
            stoneObject.put("item_id", memoData.getPairID());
            stoneObject.put("item_type", 2);
            stoneObject.put("category_id", memoData.getTscatId());
            stones.put(stoneObject);
            hashMap.put("items", stones.toString());
        } catch (Exception ex) {


        }
        return hashMap;
    }

    boolean isBuying = false;

    /**
     * Both paths build the same one-item array, using the pair id, type 2 and the first stone's
     * category. Buying passes it as a string to StonePaymentActivity. Adding to cart sends the
     * array object with progress shown, and the reply returns as ADD_TO_CART.
     */
    private void createBuyProcess() {
        try {
            if (isOnline() && pairDetails != null) {
                JSONObject stoneObject = new JSONObject();
                JSONArray stones = new JSONArray();
                stoneObject.put("item_id", pairDetails.getPairId());
                stoneObject.put("item_type", 2);
                stoneObject.put("category_id", pairDetails.getTscatId().get(0));
                stones.put(stoneObject);

                if (isBuying) {
                    Intent intent = new Intent(this, StonePaymentActivity.class);
                    intent.putExtra("PAYMENT_PARAM", stones.toString());
                    intent.putExtra("PAYMENT_PARAM_FOR", StonePaymentActivity.PAYMENT_FOR_BUY);
                    startActivity(intent);
                } else {
                    if (isOnline()) {
                        showProgress();
                        DataManager.getInstance().addToCart(API_TAG.ADD_TO_CART, stones, this);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A file with the same name already in Downloads is opened directly. Otherwise the download
     * service starts with the extras just set. Without storage permission, request 1002 is raised,
     * and the grant handler starts the service.
     */
    private void downloadCertificate(String certName) {
        File file = new File(Environment.getExternalStoragePublicDirectory
                (Environment.DIRECTORY_DOWNLOADS), certName);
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
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        System.out.println("StoneDetailsActivity.onRequestPermissionsResult");
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case 1002:
                    startService(downloadIntent);
                    break;
            }
        } else {
            showToast(getString(R.string.permission_denied));
        }
    }


    @Override
    public void onBackPressed() {
        if (pairDetails != null) {
            Intent intent = new Intent();
            intent.putExtra(IS_FAV, pairDetails.getFavoriteItemId());
            setResult(Activity.RESULT_OK, intent);
            if (bidTimer != null) {
                bidTimer.cancel();
            }
            if (memoTimer != null) {
                memoTimer.cancel();
            }
        }
        tag = null;
        super.onBackPressed();
    }

    @Override
    public void onDocDownloadClick(AdditionalDocs additionalDocs) {
        if (!isOnline()) {
            return;
        }
        if (additionalDocs.getFileExt().isEmpty()) {
            Utility.launchInWeb(PairDetailsActivity.this, additionalDocs.getDownlodLink());
        } else {
            String certName = additionalDocs.getFileName();
            downloadIntent.putExtra("DOWNLOAD_LINK", additionalDocs.getDownlodLink());
            downloadIntent.putExtra("FILE_NAME", additionalDocs.getFileName());
            File file = new File(Environment.getExternalStoragePublicDirectory
                    (Environment.DIRECTORY_DOWNLOADS), certName);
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
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && pairDetails != null) {
            getSupportActionBar().hide();
            //Pair Stone 1
            ArrayList<ArrayList<String>> mediaVision = pairDetails.getMediaVision();
            if (mediaVision.size() > 0 && mediaVision.get(0).size() > 0)
                Utility.loadVision360(this, binding.wvStone1, mediaVision.get(0).get(0));

            //Pair Stone 2
            if (mediaVision.size() > 1 && mediaVision.get(1).size() > 0)
                Utility.loadVision360(this, binding.wvStone2, mediaVision.get(1).get(0));
        } else {
            getSupportActionBar().show();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        finish();
        startActivity(new Intent(this, PairDetailsActivity.class)
                .putExtra(TSCAT_ID, getIntent().getStringExtra(TSCAT_ID))
                .putExtra(PAIR_ID, getIntent().getStringExtra(PAIR_ID)));
    }

    /**
     * Card widths come from the display width in pixels. For example, 1080 px gives 980 px for the
     * first card and 1020 px for the second. Both charts then get the same static styling.
     */
    void setGraphData() {

        // Size the graph cards from the display width
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        System.out.println("width =  " + width);

        binding.graph.firstCardLt.getLayoutParams().width = width - 100;
        binding.graph.seconCardLt.getLayoutParams().width = width - 60;

        setGraphs(binding.graph.firstLineChart);
        setGraphs(binding.graph.secondLineChart);
    }

    /**
     * The chart has a white background, a 1500 ms x animation, pinch zoom, no double-tap zoom, no
     * legend and a marker view. The right axis uses white labels on the white background and
     * starts at 0.
     */
    void setGraphs(LineChart lineChart) {
        lineChart.setBackgroundColor(ContextCompat.getColor(this, R.color.colorWhite));
        lineChart.animateX(1500);

        lineChart.getDescription().setEnabled(false);
        lineChart.setDrawGridBackground(false);
        lineChart.setPinchZoom(true);

        lineChart.setDoubleTapToZoomEnabled(false);
        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);
        MyMarkerView mv = new MyMarkerView(PairDetailsActivity.this, R.layout.custom_marker_view);
        mv.setChartView(lineChart); // For bounds control
        lineChart.setMarker(mv); // Set the marker to the chart

        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setTypeface(Typeface.DEFAULT);
        rightAxis.setDrawGridLines(false);
        rightAxis.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        rightAxis.setAxisMinimum(0f);
    }


    /**
     * Each point's x value is its list index, and the dates serve as x labels through
     * IndexAxisValueFormatter. An empty value keeps the Entry's default y and gets no marker text.
     * A non-numeric value makes Float.parseFloat throw. The chart is given its own LineData built
     * over the same data set as the returned one.
     */
    private LineData generateDataLine(List<TrendItem> trendItemList, LineChart lineChart) {

        List<String> date = new ArrayList<>();
        List<String> value = new ArrayList<>();
        for (TrendItem trendItem : trendItemList
        ) {
            date.add(trendItem.getDate());
        }
        for (TrendItem trendItem :
                trendItemList) {
            value.add(trendItem.getValue());
        }


        ArrayList<Entry> e1 = new ArrayList<>();
        Entry entry;
        for (int i = 0; i < trendItemList.size(); i++) {
            entry = new Entry();
            entry.setX(i);
            if (!value.get(i).isEmpty()) {
                entry.setY(Float.parseFloat(value.get(i)));
                // Marker text is the date, a comma and the currency-formatted value, for example
                // "date, formatted 1500".
                entry.setData(trendItemList.get(i).getDate() + ", " + Utility.currencyFormatter(trendItemList.get(i).getValue()));
            }
            e1.add(entry);
        }


        yAxis = lineChart.getAxisLeft();
        yAxis.setTypeface(Typeface.DEFAULT);
        yAxis.setDrawLabels(true);
        // Both axes are forced to exactly five evenly spaced labels. The y labels are
        // currency-formatted, so they may fall between data values.
        yAxis.setLabelCount(5, true);
        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return Utility.currencyFormatter("" + value);
            }
        });

        xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(Typeface.DEFAULT);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setLabelCount(5, true);
        xAxis.setAxisMinimum(0f);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(date));

        LineDataSet d1 = new LineDataSet(e1, "");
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
        LineData cd = new LineData(sets);
        lineChart.setData(new LineData(sets));
        return cd;
    }

    /**
     * Fills the labels and formatted min, max, average and ask prices, then positions the average
     * marker. A parse failure in the positioning is printed after the labels are already set.
     */
    private void setSeekBarData(Avg avg, SeekbarLayoutBinding binding) {
        try {
            binding.lineGraphText.setText(avg.getAvg_graph_lbl());
            binding.txtLabelAvg.setText(avg.getLbl_avg());
            binding.txtLabelMax.setText(avg.getLbl_max());
            binding.txtLabelMin.setText(avg.getLbl_min());
            binding.tvMinValue.setText(Utility.currencyFormatter(avg.getPredicatedMinPrice()));
            binding.tvMaxValue.setText(Utility.currencyFormatter(avg.getPredicatedMaxPrice()));
            binding.tvAvgValue.setText(Utility.currencyFormatter(avg.getPredicatedAveragePrice()));
            binding.tvStonePriceValue.setText(Utility.currencyFormatter(avg.getProdpriceAskTotalPrice()));
            moveLayoutAccSeekbar(binding.lnAvg, binding.layoutParent, avg.getPredicatedMinPrice(), avg.getPredicatedMaxPrice(), avg.getPredicatedAveragePrice(), true, avg, binding);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The average's place between min and max becomes a percentage. For example, min 100, max 300
     * and average 250 give 50 over 200, which is 75. The seek bar shows that value and is
     * disabled, so it only displays. When max equals min the division gives NaN or infinity, and
     * the int cast turns NaN into 0.
     */
    private void moveLayoutAccSeekbar(View childView, View parentView, String min, String max, String progress, boolean isSetProgress, Avg avg, SeekbarLayoutBinding binding) {
        System.out.println("***childView = " + childView + ", parentView = " + parentView + ", min = " + min + ", max = " + max + ", avg = " + progress + ", setProgress = " + isSetProgress);
        double setFrom = Double.parseDouble(progress);
        double setLoc = Double.parseDouble(min);
        double dataVaul = Double.parseDouble(max);
        double setLoc1 = setFrom - setLoc;
        double setvalDvided = dataVaul - setLoc;
        double result = setLoc1 / setvalDvided;
        check = (result * 100);
        final double progressPercent = check;
        if (isSetProgress) {
            binding.seekBarMain.setProgress((int) check);
            binding.seekBarMain.setEnabled(false);
        }

        // The view widths are still zero before layout, so the positioning is posted. These
        // lambdas use the value just computed, kept in progressPercent, because both graphs
        // share the field check.
        childView.post(() -> {
            if (childView.getWidth() > 0) {
                widthAvg = childView.getWidth() / 2;
                parentView.post(() -> {
                    if ((widthGlobal = parentView.getWidth()) > 0) {
                        // The translation is the parent width times the percentage, minus
                        // margin_20dp in pixels, minus half the average label's width. For
                        // example, a 1000 px parent at 75 % starts from 750 px before the two
                        // subtractions.
                        width = (int) (parentView.getWidth() * (progressPercent / 100.0));
                        width = width - (int) getResources().getDimension(R.dimen.margin_20dp);

                        if (widthAvg > 0)
                            width = width - widthAvg;

                        childView.setTranslationX(width);

                        // Keep the average label clear of the min and max labels
                        int check = -1;
                        // If the average label would start inside the min label's width, it is
                        // pushed right by its own width. If its right edge passes the max label's
                        // x, it is pulled left by the overlap plus 10 px.
                        if (binding.lnAvg.getX() < binding.lnMin.getWidth()) {
                            width = width + binding.lnAvg.getWidth();
                            check = 0;
                            System.out.println("pair.moveLayoutAccSeekbar enterd if");
                        } else if ((binding.lnAvg.getX() + binding.lnAvg.getWidth()) > binding.lnMax.getX()) {
                            width = width - (int) (binding.lnAvg.getX() + binding.lnAvg.getWidth() - binding.lnMax.getX()) - 10;
                            check = 1;
                            System.out.println("pair.moveLayoutAccSeekbar enterd else");
                        } else check = -1;

                        if (check != -1) childView.setTranslationX(width);

                        try {
                        // An ask price at or below min is clamped to min and shown full-width with
                        // start gravity. One at or above max is clamped to max and shown with end
                        // gravity. Anything between is placed by the other overload. The clamp
                        // changes only the model, because the label text was already set from the
                        // original price.
                        if (Double.parseDouble(avg.getProdpriceAskTotalPrice()) <= Double.parseDouble(avg.getPredicatedMinPrice())) {
                            System.out.println("StoneDetailsActivity.moveLayoutAccSeekbar if one");
                            avg.setProdpriceAskTotalPrice(avg.getPredicatedMinPrice());
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            binding.tvStonePriceValueLt.setLayoutParams(params);
                            binding.tvStonePriceValue.setLayoutParams(params);
                            binding.tvStonePriceValueLt.setGravity(Gravity.START);
                            binding.tvStonePriceValue.setGravity(Gravity.START);
                            binding.tvStonePriceValue.setPadding((int) getResources().getDimension(R.dimen.margin_20dp), 0, 0, 0);
                        } else if (Double.parseDouble(avg.getProdpriceAskTotalPrice()) >= Double.parseDouble(avg.getPredicatedMaxPrice())) {
                            System.out.println("StoneDetailsActivity.moveLayoutAccSeekbar if two");
                            avg.setProdpriceAskTotalPrice(avg.getPredicatedMaxPrice());
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            binding.tvStonePriceValueLt.setLayoutParams(params);
                            binding.tvStonePriceValue.setLayoutParams(params);
                            binding.tvStonePriceValueLt.setGravity(Gravity.END);
                            binding.tvStonePriceValue.setGravity(Gravity.END);
                            binding.tvStonePriceValue.setPadding(0, 0, (int) getResources().getDimension(R.dimen.margin_20dp), 0);
                        } else moveLayoutAccSeekbar(binding.tvStonePriceValueLt, binding.tvStonePriceValue, binding.layoutParent, avg.getPredicatedMinPrice(), avg.getPredicatedMaxPrice(), avg.getProdpriceAskTotalPrice());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Places the ask-price label at its fraction between min and max. (result * 100) / 100.0
     * equals result. For example, min 100, max 300 and price 160 give 0.3, so a 1000 px parent
     * gives 300 px. Half the container width is subtracted when it is smaller than that offset.
     * Above 0.9, margin_20dp is also subtracted and the text is shifted left by half its width.
     */
    private void moveLayoutAccSeekbar(View childView, View primViw, View parentView, String minValues, String maxValues, String stoneprice) {

        double setFrom = Double.parseDouble(stoneprice);
        double setLoc = Double.parseDouble(minValues);
        double dataVaul = Double.parseDouble(maxValues);

        double result = (setFrom - setLoc) / (dataVaul - setLoc);
        double finalResult = (result * 100) / 100.0;


        childView.post(() -> {
            if (childView.getWidth() > 0) {
                parentView.post(() -> {
                    int childViewWidth = childView.getWidth() / 2;
                    int visibleScrollViewWidth = parentView.getWidth();

                    int widthLeft = (int) (visibleScrollViewWidth * finalResult);
                    if (childViewWidth < widthLeft) widthLeft = widthLeft - childViewWidth;
                    if (finalResult > 0.9 && (int) getResources().getDimension(R.dimen.margin_20dp) < widthLeft)
                        widthLeft = widthLeft - (int) getResources().getDimension(R.dimen.margin_20dp);
                    childView.setTranslationX(widthLeft);
                    if (finalResult > 0.9) {
                        widthLeft = widthLeft - (primViw.getWidth() / 2);
                    }
                    // The text view is translated as well as its container, so the price text
                    // follows the same offset, with its extra shift above 0.9.
                    primViw.setTranslationX(widthLeft);
                    System.out.println("childView1 if=   min = " + minValues + ", max = " + maxValues + ", avg = " + stoneprice
                            + " widthUpper " + widthLeft);
                });
            }
        });
    }


    @Override
    public void onDialogPositiveClick(DialogInterface dialogInterface, int i) {

    }

    @Override
    public void onDialogReturnData(DialogInterface dialogInterface, HashMap<String, Object> result) {
        generateShareableURL(result);
    }

    /**
     * Outer index is the stone, inner index the certificate. Set in setPairDetails only when a
     * certificate section is shown.
     */
    private ArrayList<ArrayList<VendorCertificates>> vendorCertificates;

    @Override
    public void onItemSelected(int position, int clickedPosition) {
        Utility.showCertificateInfoPopUp(this, vendorCertificates.get(position).get(clickedPosition));
    }
}
