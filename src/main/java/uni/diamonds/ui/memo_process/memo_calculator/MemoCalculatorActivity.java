/*
 * Shows a memo price calculator for one or two stones passed in the launching intent, each in a
 * MemoCalcFragment page of a view pager whose tabs cannot be tapped. The continue button builds
 * request parameters from memoDataList and calls DataManager.getStoneMemoForm. onSuccess then does
 * one of four things: it advances a pair to its second page, opens MemoPaymentActivity, shows a
 * remaining-bids message and starts a countdown that blocks further submissions, or shows a
 * dialog. Reset restores the visible stone from a copy taken at startup, and the countdown is
 * cancelled on back press and on destroy.
 */
package uni.diamonds.ui.memo_process.memo_calculator;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

import uni.diamonds.R;
import uni.diamonds.data.DataManager;
import uni.diamonds.data.remote.ResponseHandler;
import uni.diamonds.data.remote.model.BaseResponse;
import uni.diamonds.data.remote.model.DecryptUrl;
import uni.diamonds.data.remote.model.memo_form.MemoFormData;
import uni.diamonds.data.remote.model.stone_detail.MemoData;
import uni.diamonds.databinding.ActivityBidCalculatorBinding;
import uni.diamonds.ui.base.BaseActivity;
import uni.diamonds.ui.common.ViewPagerAdapter;
import uni.diamonds.ui.memo_process.memo_payment.MemoPaymentActivity;
import uni.diamonds.utils.DialogListener;
import uni.diamonds.utils.TabLayoutUtils;
import uni.diamonds.utils.Utility;
import uni.diamonds.utils.constants.API_TAG;

/**
 * Acts as its own click listener for the reset and continue views, as the ResponseHandler for the
 * memo form requests, and as the DialogListener for the dialogs it shows.
 */
public class MemoCalculatorActivity extends BaseActivity implements View.OnClickListener, ResponseHandler, DialogListener {
    public static final String MEMO_DATA = "MEMO_DATA";
    public static final String DECRYPT_DETAIL = "DECRYPT_DETAIL";
    private ActivityBidCalculatorBinding binding;
    /**
     * Stones being priced. Entries are replaced on reset, and the current entries are what the
     * request and payment parameters are built from.
     */
    public ArrayList<MemoData> memoDataList;
    /**
     * Copy of memoDataList made once in init and never written to afterwards, so reset can keep
     * copying fresh values out of it.
     */
    public ArrayList<MemoData> resetMemoList;
    /**
     * Ends up holding the last stone added in setupViewPager: the second stone of a pair,
     * otherwise the first.
     */
    public MemoData memoData;
    MemoCalcFragment stone1Frag, stone2Frag;
    DecryptUrl decryptUrl;
    //Bid Timer
    private boolean bidEnabled = true;
    /**
     * Stays null until a response with bid status "2" carries a wait time.
     */
    private CountDownTimer bidTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bid_calculator);

        // The layout is the bid calculator layout, so its button label is swapped for the memo
        // label.
        binding.btnContinueBid.setText(getString(R.string.btn_continue_memo));

        init();
        setupViewPager();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        menu.findItem(R.id.actionSearch).setVisible(false);
        menu.findItem(R.id.actionCalculator).setVisible(false);
        menu.findItem(R.id.actionFav).setVisible(false);
        menu.findItem(R.id.actionCart).setVisible(false);
        return true;
    }


    private void init() {
        // Must hold at least one stone, because setupViewPager reads index 0 without checking.
        memoDataList = getIntent().getParcelableArrayListExtra(MEMO_DATA);
        resetMemoList = (ArrayList<MemoData>) Utility.copyObject(memoDataList);
        setSupportActionBar(binding.tbBidCalc);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //disable and keep the entire tablayout disabled
        LinearLayout ll0 = (LinearLayout) binding.tlBidCalc.getChildAt(0);
        // Besides the strip, each tab view is made unclickable, so moving between stones happens
        // only through setCurrentItem in onSuccess.
        ll0.setEnabled(false);
        for (int i = 0; i < ll0.getChildCount(); i++) {
            ll0.getChildAt(i).setClickable(false);
        }

        // Optional. It is forwarded to the payment screen only when its action is non-null.
        if (getIntent().hasExtra(DECRYPT_DETAIL)) {
            decryptUrl = getIntent().getParcelableExtra(DECRYPT_DETAIL);
        }
    }

    /**
     * This method use to setup viewpager
     */
    private void setupViewPager() {

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());

        Bundle bundle1 = new Bundle();
        // Each stone gets its own fragment and bundle, and its tab is titled with the stone's lab
        // certificate number.
        memoData = memoDataList.get(0);
        bundle1.putParcelable(MEMO_DATA, memoData);
        stone1Frag = new MemoCalcFragment();
        stone1Frag.setArguments(bundle1);
        adapter.addFragment(stone1Frag, memoData.getProductLabCertificateNumber());

        // Only the first two stones get pages. Any further entries are not shown, though the loop
        // below and the request builders index by position.
        if (memoDataList.size() > 1) {
            Bundle bundle2 = new Bundle();
            memoData = memoDataList.get(1);
            bundle2.putParcelable(MEMO_DATA, memoData);
            stone2Frag = new MemoCalcFragment();
            stone2Frag.setArguments(bundle2);
            adapter.addFragment(stone2Frag, memoData.getProductLabCertificateNumber());
        }

        binding.vpBid.setAdapter(adapter);
        binding.tlBidCalc.setupWithViewPager(binding.vpBid);
        // A limit of 2 keeps both pages alive, so stone1Frag and stone2Frag bindings stay usable
        // when reset or updateRemainingBids reach into them.
        binding.vpBid.setOffscreenPageLimit(2);

        // The tab count equals the number of pages added, 1 or 2, so memoDataList.get(i) stays in
        // range.
        for (int i = 0; i < binding.tlBidCalc.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tlBidCalc.getTabAt(i);
            tab.setCustomView(adapter.getTabView(this, i, memoDataList.get(i).getLabLogo()));
            // The first tab starts fully opaque and the others dimmed to 0.5. The listener below
            // swaps these values as the selected page changes.
            if (i != 0)
                tab.getCustomView().setAlpha(0.5f);
            tab.getCustomView().setEnabled(false);
        }
        TabLayoutUtils.enableTabs(binding.tlBidCalc, false);

        binding.tlBidCalc.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null)
                    view.setAlpha(1f);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null)
                    view.setAlpha(0.5f);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnReset:
                // Only the visible stone is reset. Its list entry is replaced with a new copy of
                // the snapshot, so later edits cannot reach resetMemoList, and the fragment is
                // re-initialised from a new bundle.
                if (binding.vpBid.getCurrentItem() == 0) {
                    Bundle bundle1 = new Bundle();
                    memoDataList.set(0, (MemoData) Utility.copyObject(resetMemoList.get(0)));
                    bundle1.putParcelable(MEMO_DATA, memoDataList.get(0));
                    stone1Frag.init(bundle1);
                } else if (binding.vpBid.getCurrentItem() == 1) {
                    Bundle bundle2 = new Bundle();
                    memoDataList.set(1, (MemoData) Utility.copyObject(resetMemoList.get(1)));
                    bundle2.putParcelable(MEMO_DATA, memoDataList.get(1));
                    stone2Frag.init(bundle2);
                }
                break;
            case R.id.flContinueBid:
                // Nothing is sent while offline or while a countdown is running.
                if (isOnline() && bidEnabled) {
                    HashMap<String, Object> memoParam = null;
                    boolean isSingle = false;
                    String ownershipId = "";
                    showProgress();
                    // A single stone goes to the single API with a JSON item list. A pair always
                    // sends both stones' values but names the visible page's stone as the
                    // ownership id.
                    if (memoDataList.size() == 1) {
                        isSingle = true;
                        memoParam = prepareMemoDataForSingleStone();
                        ownershipId = memoDataList.get(0).getMemoOwnershipId();
                    } else {
                        memoParam = prepareMemoDataForPairStone();

                        if (binding.vpBid.getCurrentItem() == 0) {
                            ownershipId = memoDataList.get(0).getMemoOwnershipId();
                        } else
                            ownershipId = memoDataList.get(1).getMemoOwnershipId();
                    }

                    // The fourth argument is 1 for a single stone and for page 0 of a pair, and 0
                    // for page 1 of a pair.
                    if (isSingle)
                        DataManager.getInstance().getStoneMemoForm(API_TAG.MEMO_FORM_SINGLE_API, memoParam, ownershipId, 1, this);
                    else
                        DataManager.getInstance().getStoneMemoForm(API_TAG.MEMO_FORM_PAIR_API, memoParam, ownershipId, binding.vpBid.getCurrentItem() == 0 ? 1 : 0, this);
                    hideSoftKeyboard();
                }
        }
    }

    /**
     * Per-stone keys are suffixed with that stone's ownership id so both stones fit in one map.
     * For example, id 57 gives "memo_total_price_57". tscat_id and pair_id come from the first
     * stone only. If both stones carry an offer admin id, the second one overwrites the first
     * under the shared key.
     */
    private HashMap<String, Object> prepareMemoDataForPairStone() {
        HashMap<String, Object> memoParam = new HashMap<>();
        MemoData memoData = memoDataList.get(0);
        memoParam.put("tscat_id", memoData.getTscatId());
        memoParam.put("pair_id", memoData.getPairID());
        memoParam.put("memo_rapnet_percentage_" + memoData.getMemoOwnershipId(), memoData.getMemoRapnetPercentage());
        memoParam.put("memo_carat_price_" + memoData.getMemoOwnershipId(), memoData.getMemoCaratPrice());
        memoParam.put("memo_total_price_" + memoData.getMemoOwnershipId(), memoData.getMemoTotalPrice());
        memoParam.put("memo_carat_weight_" + memoData.getMemoOwnershipId(), memoData.getMemoCaratWeight());
        memoParam.put("memo_ownership_id_" + memoData.getMemoOwnershipId(), memoData.getMemoOwnershipId());
        memoParam.put("memo_base_price_" + memoData.getMemoOwnershipId(), memoData.getMemoBasePrice());
        if (memoData.getOfferAdminId() != null)
            memoParam.put("offer_admin_id", memoData.getOfferAdminId());

        MemoData memoData2 = memoDataList.get(1);
        memoParam.put("memo_rapnet_percentage_" + memoData2.getMemoOwnershipId(), memoData2.getMemoRapnetPercentage());
        memoParam.put("memo_carat_price_" + memoData2.getMemoOwnershipId(), memoData2.getMemoCaratPrice());
        memoParam.put("memo_total_price_" + memoData2.getMemoOwnershipId(), memoData2.getMemoTotalPrice());
        memoParam.put("memo_carat_weight_" + memoData2.getMemoOwnershipId(), memoData2.getMemoCaratWeight());
        memoParam.put("memo_ownership_id_" + memoData2.getMemoOwnershipId(), memoData2.getMemoOwnershipId());
        memoParam.put("memo_base_price_" + memoData2.getMemoOwnershipId(), memoData2.getMemoBasePrice());
        if (memoData2.getOfferAdminId() != null)
            memoParam.put("offer_admin_id", memoData2.getOfferAdminId());

        return memoParam;
    }

    /**
     * Builds a one-element JSON array, e.g. [{"item_id":<ownership
     * id>,"item_type":1,"category_id":<tscat id>}], and passes it as a string under "items". If
     * building it throws, the map is returned without "items".
     */
    private HashMap<String, Object> prepareMemoDataForSingleStone() {
        HashMap<String, Object> memoParam = new HashMap<>();
        MemoData memoData = memoDataList.get(0);

        JSONArray actionsArray = new JSONArray();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("item_id", memoData.getMemoOwnershipId());
            jsonObject.put("item_type", 1);
            jsonObject.put("category_id", memoData.getTscatId());

            actionsArray.put(jsonObject);

            memoParam.put("items", actionsArray.toString());

        } catch (Exception ignored) {
            //Do nothing
        }
        return memoParam;
    }

    @Override
    public void onSuccess(API_TAG api_tag, Response response) {
        hideProgress();

        switch (api_tag) {

            case MEMO_FORM_SINGLE_API:
            case MEMO_FORM_PAIR_API:
                BaseResponse<MemoFormData> baseResponseMemo = (BaseResponse<MemoFormData>) response.body();
                if (baseResponseMemo != null) {
                    if (baseResponseMemo.getStatus().equalsIgnoreCase("1")) {
                        if (baseResponseMemo.getData().getBidStatus().equalsIgnoreCase("1")) {

                            // For a pair, the first accepted submission moves to the second stone
                            // and the second one goes to payment. Because tabs cannot be tapped,
                            // payment is reached only after both stones are accepted in order.
                            if (memoDataList.size() > 1) {
                                if (binding.vpBid.getCurrentItem() == 0) {
                                    binding.vpBid.setCurrentItem(1);
                                } else if (binding.vpBid.getCurrentItem() == 1)
                                    goToPayment();
                            } else {
                                goToPayment();
                            }

                        } else if (baseResponseMemo.getData().getBidStatus().equalsIgnoreCase("2")) {
                            updateRemainingBids((BaseResponse<MemoFormData>) response.body());
                            // The wait is given in seconds as a string. When it is empty, only the
                            // message is shown and the button stays enabled.
                            if (!TextUtils.isEmpty(baseResponseMemo.getData().getBidAllowedAfterSec())) {
                                initBidTimer(Long.parseLong(baseResponseMemo.getData().getBidAllowedAfterSec()));
                            }
                        } else {
                            showDialog(baseResponseMemo.getMsg(), true);
                        }
                    } else if (baseResponseMemo.getStatus().equalsIgnoreCase("4")) {
                        Utility.showKycPopup(this, baseResponseMemo.getMsg(), baseResponseMemo.getData(), false);
                    } else {
                        showDialog(baseResponseMemo.getMsg(), false);
                    }
                } else {
                    showDialog(getString(R.string.something_wrong), false);
                }
                break;
        }
    }

    private void updateRemainingBids(BaseResponse<MemoFormData> body) {
        // The message is shown in bold with the description on the next line, in the fragment of
        // the currently visible stone, and shaken to draw attention.
        final Spanned sp = Html.fromHtml("<strong>" + body.getMsg() + "</strong> <br/>\n" + body.getData().getDescription());
        MemoCalcFragment stoneFrag = binding.vpBid.getCurrentItem() == 0 ? stone1Frag : stone2Frag;
        stoneFrag.binding.tvBidRemain.setVisibility(View.VISIBLE);
        stoneFrag.binding.tvBidRemain.setText(Utility.trim(sp, 0, sp.length()));
        stoneFrag.binding.tvBidRemain.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
    }

    /**
     * Takes the wait in seconds. For example, 90 becomes a 90000 ms timer ticking every 1000 ms,
     * and each tick shows the remaining time on the button. The button switches to an outlined
     * accent style for the wait, and onFinish restores the filled white style, the label and the
     * padding of 10.
     */
    private void initBidTimer(long duration) {
        bidEnabled = false;
        binding.flContinueBid.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_button_empty));
        binding.btnContinueBid.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
        binding.btnContinueBid.setCompoundDrawablePadding(0);

        ObjectAnimator animator = (ObjectAnimator) AnimatorInflater.loadAnimator(this, R.animator.flash_anim);
        animator.setTarget(binding.btnContinueBid);

        bidTimer = new CountDownTimer(duration * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Checking isStarted keeps the flash animation from being restarted on every
                // one-second tick.
                if (!animator.isStarted())
                    animator.start();

                binding.btnContinueBid.setText(Utility.getDurationBreakdown(millisUntilFinished));
            }

            public void onFinish() {
                animator.cancel();
                // Submissions are accepted again only once the full wait has elapsed.
                bidEnabled = true;
                binding.flContinueBid.setBackground(ContextCompat.getDrawable(MemoCalculatorActivity.this, R.drawable.bg_button_filled));
                binding.btnContinueBid.setTextColor(ContextCompat.getColor(MemoCalculatorActivity.this, android.R.color.white));
                binding.btnContinueBid.setText(getString(R.string.btn_continue_memo));
                binding.btnContinueBid.setCompoundDrawablePadding(10);
            }
        }.start();
    }

    /**
     * Parameters are rebuilt from the current memoDataList, so they reflect the user's edits. For
     * a pair, OWNERSHIP_ID is the second stone's id, since payment is reached from page 1.
     */
    private void goToPayment() {
        HashMap<String, Object> memoParam = null;
        String memoId = "";
        boolean singleStone = false;
        if (memoDataList.size() == 1) {
            singleStone = true;
            memoParam = prepareMemoDataForSingleStone();
            memoId = memoDataList.get(0).getMemoOwnershipId();
        } else {
            memoParam = prepareMemoDataForPairStone();
            memoId = memoDataList.get(1).getMemoOwnershipId();
        }

        Intent intent = new Intent(this, MemoPaymentActivity.class);
        intent.putExtra("PAYMENT_PARAM", memoParam);
        intent.putExtra("BID_SINGLE_STONE", singleStone);
        intent.putExtra("OWNERSHIP_ID", memoId);
        intent.putExtra("PAYMENT_PARAM_FOR", MemoPaymentActivity.PAYMENT_FOR_BID);
        if (decryptUrl != null && decryptUrl.getAction() != null)
            intent.putExtra(DECRYPT_DETAIL, decryptUrl);
        startActivity(intent);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // When the user comes back to this screen and the shared redirection value equals "Yes"
        // (case-insensitive), the activity closes itself.
        if(DataManager.getInstance().getRedirection().equalsIgnoreCase("Yes"))
            finish();
    }

    @Override
    public void onFailure(API_TAG api_tag, Throwable throwable) {
        // Any request failure ends the progress display and shows the generic server error dialog.
        hideProgress();
        showDialog(getString(R.string.server_errror), false);
    }

    @Override
    public void onDialogPositiveClick(DialogInterface dialog, int requestCode) {
        // A positive click on any dialog closes this screen, whatever its request code.
        dialog.dismiss();
        finish();
    }

    @Override
    public void onBackPressed() {
        // Cancelling stops onTick and onFinish from updating the binding after the user has left.
        if (bidTimer != null)
            bidTimer.cancel();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Covers exits that do not pass through onBackPressed, so the timer does not outlive the
        // activity.
        if (bidTimer != null)
            bidTimer.cancel();
        super.onDestroy();
    }
}
