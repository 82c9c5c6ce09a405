/*
 * Runs a one- or two-stone bid calculator: the stone list from the launching intent fills one
 * calculator page per stone, and pressing continue sends the current bids to the bid-form API.
 * Results come back through onSuccess. On a pair, an accepted first stone moves the pager to the
 * second page, and an accepted last stone opens the payment screen with the same parameters
 * rebuilt. A status of "2" shows the server message on the current page and starts a countdown.
 * While the countdown runs, the shared bidEnabled flag stops further submissions. The timer and
 * the button animation are cancelled when the user leaves.
 */
package uni.diamonds.ui.bid_process.bid_calculator;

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

import retrofit2.Response;

import uni.diamonds.R;
import uni.diamonds.data.DataManager;
import uni.diamonds.data.remote.ResponseHandler;
import uni.diamonds.data.remote.model.BaseResponse;
import uni.diamonds.data.remote.model.DecryptUrl;
import uni.diamonds.data.remote.model.bid_form.BidFormData;
import uni.diamonds.data.remote.model.stone_detail.BidData;
import uni.diamonds.databinding.ActivityBidCalculatorBinding;
import uni.diamonds.ui.base.BaseActivity;
import uni.diamonds.ui.bid_process.bid_payment.StonePaymentActivity;
import uni.diamonds.ui.common.ViewPagerAdapter;
import uni.diamonds.utils.DialogListener;
import uni.diamonds.utils.TabLayoutUtils;
import uni.diamonds.utils.Utility;
import uni.diamonds.utils.constants.API_TAG;

/**
 * The activity is its own click handler, API response handler and dialog listener, so all network
 * results and dialog taps return here.
 */
public class BidCalculatorActivity extends BaseActivity implements View.OnClickListener, ResponseHandler, DialogListener {

    /**
     * Intent and bundle key for the stone list that the activity receives and for the single stone
     * each fragment receives.
     */
    public static final String BID_DATA = "BID_DATA";
    /**
     * Optional intent extra; when it is present, it is passed on to the payment screen if its
     * action is set.
     */
    public static final String DECRYPT_DETAIL = "DECRYPT_DETAIL";
    DecryptUrl decryptUrl;

    /**
     * Holds what copyObject returned for the list as received, so the reset button can restore a
     * page's starting values after the user edits bidDataList.
     */
    public ArrayList<BidData> resetBidList;
    public ArrayList<BidData> bidDataList;
    /**
     * After setupViewPager this points at the last stone given a page, which is the second one for
     * a pair.
     */
    public BidData bidData;
    private ActivityBidCalculatorBinding binding;
    private boolean bidEnabled = true;
    /**
     * Both are kept in fields so onBackPressed and onDestroy can cancel them.
     */
    private CountDownTimer bidTimer;
    private ObjectAnimator bidAnimator;

    BidCalcFragment stone1Frag;
    /**
     * Stays null when only one stone was passed in, so code reaches it only when the pager is on
     * page 1.
     */
    BidCalcFragment stone2Frag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init and setupViewPager, because both read views from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bid_calculator);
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
        // The list must hold at least one stone, because setupViewPager reads index 0 without
        // checking.
        bidDataList = getIntent().getParcelableArrayListExtra(BID_DATA);
        resetBidList = (ArrayList<BidData>) Utility.copyObject(bidDataList);
        setSupportActionBar(binding.tbBidCalc);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Tabs are switched only programmatically, not by tapping them
        LinearLayout tabStrip = ((LinearLayout) binding.tlBidCalc.getChildAt(0));
        // With the strip disabled and each tab unclickable, the user cannot jump to the second
        // stone before the first one's bid is accepted.
        tabStrip.setEnabled(false);

        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setClickable(false);
        }

        if (getIntent().hasExtra(DECRYPT_DETAIL)) {
            decryptUrl = getIntent().getParcelableExtra(DECRYPT_DETAIL);
        }
    }

    private void setupViewPager() {
        // One page is added per stone, up to two, and each tab is titled with that stone's lab
        // certificate number.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());

        Bundle b1 = new Bundle();
        bidData = bidDataList.get(0);
        b1.putParcelable(BID_DATA, bidData);
        stone1Frag = new BidCalcFragment();
        stone1Frag.setArguments(b1);
        adapter.addFragment(stone1Frag, bidData.getLabCertNo());

        if (bidDataList.size() > 1) {
            Bundle b2 = new Bundle();
            bidData = bidDataList.get(1);
            b2.putParcelable(BID_DATA, bidData);
            stone2Frag = new BidCalcFragment();
            stone2Frag.setArguments(b2);
            adapter.addFragment(stone2Frag, bidData.getLabCertNo());
        }

        binding.vpBid.setAdapter(adapter);
        // The offscreen limit of 2 keeps both fragments alive. Reset and the remaining-bids
        // message write straight into a fragment's views, even when that page is not showing.
        binding.tlBidCalc.setupWithViewPager(binding.vpBid);
        binding.vpBid.setOffscreenPageLimit(2);
        // Each tab gets a custom view with its stone's lab logo. Every tab but the first starts at
        // half opacity, so the selection listener below only has to swap alpha between 1.0 and
        // 0.5.
        for (int i = 0; i < binding.tlBidCalc.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tlBidCalc.getTabAt(i);
            tab.setCustomView(adapter.getTabView(this, i, bidDataList.get(i).getLabLogo()));

            if (i != 0) {
                tab.getCustomView().setAlpha(0.5f);
            }
            tab.getCustomView().setEnabled(false);
        }

        TabLayoutUtils.enableTabs(binding.tlBidCalc, false);
        binding.tlBidCalc.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View tabView = tab.getCustomView();
                if (tabView != null) {
                    tabView.setAlpha(1.0f);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View tabView = tab.getCustomView();
                if (tabView != null) {
                    tabView.setAlpha(0.5f);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Continue sends a bid for the page in view. Reset restores that page's stone from
        // resetBidList.
        switch (v.getId()) {
            case R.id.flContinueBid:
                // The check on bidEnabled means a press during an active countdown does nothing,
                // without any message.
                if (isOnline() && validateBidData() && bidEnabled) {
                    showProgress();
                    HashMap<String, Object> params = null;
                    boolean isSingleStone = false;
                    // A single stone uses flat parameter names, while a pair puts both stones'
                    // values in one map with keys suffixed by ownership id.
                    if (bidDataList.size() == 1) {
                        params = prepareBidDataForSingleStone();
                        isSingleStone = true;
                    } else {
                        params = prepareBidDataForPairStone();
                        isSingleStone = false;
                    }

                    if (isSingleStone) {
                        DataManager.getInstance().getStoneBidForm(API_TAG.BID_FORM_SINGLE_API, params,
                                bidDataList.get(0).getBidOwnershipId(), 1, this);
                    } else {
                        // For a pair, the call passes the ownership id of the stone on the current
                        // page: page 0 sends stone 0 with 1, and page 1 sends stone 1 with 0.
                        if (binding.vpBid.getCurrentItem() == 0) {
                            DataManager.getInstance().getStoneBidForm(API_TAG.BID_FORM_PAIR_API, params,
                                    bidDataList.get(0).getBidOwnershipId(), 1, this);
                        } else {
                            DataManager.getInstance().getStoneBidForm(API_TAG.BID_FORM_PAIR_API, params,
                                    bidDataList.get(1).getBidOwnershipId(), 0, this);
                        }
                    }
                    hideSoftKeyboard();
                }
                break;
            case R.id.btnReset:
                if (binding.vpBid.getCurrentItem() == 0) {
                    Bundle b = new Bundle();
                    // A fresh copy of the starting data replaces the list entry, and the fragment
                    // is re-initialised from it. The edited entry is discarded rather than mutated
                    // back.
                    bidDataList.set(0, (BidData) Utility.copyObject(resetBidList.get(0)));
                    b.putParcelable(BID_DATA, bidDataList.get(0));
                    stone1Frag.init(b);
                } else if (binding.vpBid.getCurrentItem() == 1) {
                    Bundle b = new Bundle();
                    bidDataList.set(1, (BidData) Utility.copyObject(resetBidList.get(1)));
                    b.putParcelable(BID_DATA, bidDataList.get(1));
                    stone2Frag.init(b);
                }
                break;
        }
    }

    private boolean validateBidData() {
        return true;
    }

    /**
     * Per-stone keys end in the ownership id. For example, id 17 gives "bid_total_price_17", so
     * the two stones' values cannot collide. Only tscat_id and pair_id come from the first stone
     * alone. If both stones carry an offer admin id, the second put replaces the first.
     */
    private HashMap<String, Object> prepareBidDataForPairStone() {
        HashMap<String, Object> params = new HashMap<>();

        BidData bidData1 = bidDataList.get(0);
        params.put("tscat_id", bidData1.getTsCatID());
        params.put("pair_id", bidData1.getPairID());
        params.put("bid_rapnet_percentage_" + bidData1.getBidOwnershipId(), bidData1.getBidRapnetPercentage());
        params.put("bid_carat_price_" + bidData1.getBidOwnershipId(), bidData1.getBidCaratPrice());
        params.put("bid_total_price_" + bidData1.getBidOwnershipId(), bidData1.getBidTotalPrice());
        params.put("bid_carat_weight_" + bidData1.getBidOwnershipId(), bidData1.getBidCaratWeight());
        params.put("bid_ownership_id_" + bidData1.getBidOwnershipId(), bidData1.getBidOwnershipId());
        params.put("bid_base_price_" + bidData1.getBidOwnershipId(), bidData1.getBidBasePrice());
        if (bidData1.getOfferAdminId() != null) {
            params.put("offer_admin_id", bidData1.getOfferAdminId());
        }

        BidData bidData2 = bidDataList.get(1);
        params.put("bid_rapnet_percentage_" + bidData2.getBidOwnershipId(), bidData2.getBidRapnetPercentage());
        params.put("bid_carat_price_" + bidData2.getBidOwnershipId(), bidData2.getBidCaratPrice());
        params.put("bid_total_price_" + bidData2.getBidOwnershipId(), bidData2.getBidTotalPrice());
        params.put("bid_carat_weight_" + bidData2.getBidOwnershipId(), bidData2.getBidCaratWeight());
        params.put("bid_ownership_id_" + bidData2.getBidOwnershipId(), bidData2.getBidOwnershipId());
        params.put("bid_base_price_" + bidData2.getBidOwnershipId(), bidData2.getBidBasePrice());
        if (bidData2.getOfferAdminId() != null) {
            params.put("offer_admin_id", bidData2.getOfferAdminId());
        }

        return params;
    }

    /**
     * Reads only the first stone and uses unsuffixed keys, matching the single-stone form
     * endpoint.
     */
    private HashMap<String, Object> prepareBidDataForSingleStone() {
        HashMap<String, Object> params = new HashMap<>();
        BidData bidData1 = bidDataList.get(0);
        params.put("bid_rapnet_percentage", bidData1.getBidRapnetPercentage());
        params.put("bid_carat_price", bidData1.getBidCaratPrice());
        params.put("bid_total_price", bidData1.getBidTotalPrice());
        params.put("bid_carat_weight", bidData1.getBidCaratWeight());
        params.put("tscat_id", bidData1.getTsCatID());
        params.put("bid_ownership_id", bidData1.getBidOwnershipId());
        params.put("bid_base_price", bidData1.getBidBasePrice());
        if (bidData1.getOfferAdminId() != null) {
            params.put("offer_admin_id", bidData1.getOfferAdminId());
        }

        return params;
    }

    @Override
    public void onSuccess(API_TAG tag, Response data) {
        hideProgress();
        switch (tag) {
            case BID_FORM_SINGLE_API:
            case BID_FORM_PAIR_API:
                // The body is cast without a type check, which assumes both bid-form tags deliver
                // a BaseResponse of BidFormData.
                BaseResponse<BidFormData> baseResponse = (BaseResponse<BidFormData>) data.body();
                if (baseResponse != null) {
                    // Response status "1" means the call went through, and bidStatus then picks
                    // the outcome. Response status "4" opens the KYC popup, and any other status
                    // shows the server message.
                    if (baseResponse.getStatus().equalsIgnoreCase("1")) {
                        if (baseResponse.getData().getBidStatus().equalsIgnoreCase("1")) {
                            // In a pair, acceptance on page 0 only advances to page 1. Payment
                            // opens only after the second stone is accepted, or at once for a
                            // single stone.
                            if (bidDataList.size() > 1) {
                                if (binding.vpBid.getCurrentItem() == 0) {
                                    binding.vpBid.setCurrentItem(1);
                                } else if (binding.vpBid.getCurrentItem() == 1) {
                                    goToPayment();
                                }
                            } else {
                                goToPayment();
                            }
                        } else if (baseResponse.getData().getBidStatus().equalsIgnoreCase("2")) {
                            updateRemainingBids(baseResponse);
                            // The wait is given in seconds as text. The timer starts only when the
                            // server sent a value.
                            if (!TextUtils.isEmpty(baseResponse.getData().getBidAllowedAfterSec())) {
                                initBidTimer(Long.parseLong(baseResponse.getData().getBidAllowedAfterSec()));
                            }
                        } else {
                            // Unlike the other error dialogs, this one passes true. The positive
                            // button handler below closes the activity.
                            showDialog(baseResponse.getMsg(), true);
                        }
                    } else if (baseResponse.getStatus().equalsIgnoreCase("4")) {
                        Utility.showKycPopup(this, baseResponse.getMsg(), baseResponse.getData(), false);
                    } else {
                        showDialog(baseResponse.getMsg(), false);
                    }
                } else {
                    showDialog(getString(R.string.something_wrong), false);
                }
                break;
        }
    }

    private void updateRemainingBids(BaseResponse<BidFormData> baseResponse) {
        // Joins the server message, rendered bold, and the description with a line break, then
        // passes the text through Utility.trim before it goes on the current page's notice.
        Spanned msg = Html.fromHtml("<strong>" + baseResponse.getMsg() + "</strong> <br/>\n" + baseResponse.getData().getDescription());

        // Page 0 always has stone1Frag. The else branch is reachable only on a two-stone pager,
        // where stone2Frag is set.
        if (binding.vpBid.getCurrentItem() == 0) {
            stone1Frag.binding.tvBidRemain.setVisibility(View.VISIBLE);
            stone1Frag.binding.tvBidRemain.setText(Utility.trim(msg, 0, msg.length()));
            stone1Frag.binding.tvBidRemain.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
        } else {
            stone2Frag.binding.tvBidRemain.setVisibility(View.VISIBLE);
            stone2Frag.binding.tvBidRemain.setText(Utility.trim(msg, 0, msg.length()));
            stone2Frag.binding.tvBidRemain.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
        }
    }

    /**
     * Builds the parameters again from bidDataList, so the payment screen gets the values the user
     * last submitted. For a pair, it sends the second stone's ownership id.
     */
    private void goToPayment() {
        HashMap<String, Object> params = null;
        boolean isSingleStone = false;
        String bidOwnershipId = null;
        if (bidDataList.size() == 1) {
            isSingleStone = true;
            params = prepareBidDataForSingleStone();
            bidOwnershipId = bidDataList.get(0).getBidOwnershipId();
        } else {
            isSingleStone = false;
            params = prepareBidDataForPairStone();
            bidOwnershipId = bidDataList.get(1).getBidOwnershipId();
        }

        Intent intent = new Intent(BidCalculatorActivity.this, StonePaymentActivity.class);
        intent.putExtra("PAYMENT_PARAM", params);
        intent.putExtra("BID_SINGLE_STONE", isSingleStone);
        intent.putExtra("OWNERSHIP_ID", bidOwnershipId);
        intent.putExtra("PAYMENT_PARAM_FOR", StonePaymentActivity.PAYMENT_FOR_BID);

        // The decrypt detail goes forward only when it has an action.
        if (decryptUrl != null && decryptUrl.getAction() != null) {
            intent.putExtra(DECRYPT_DETAIL, decryptUrl);
        }
        startActivity(intent);
    }

    @Override
    public void onFailure(API_TAG tag, Throwable t) {
        hideProgress();
        showDialog(getString(R.string.server_errror), false);
    }

    @Override
    public void onDialogPositiveClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();
    }


    /**
     * Disables continuing and restyles the button as empty. It then counts down remTime seconds in
     * one-second ticks. For example, 90 gives 90000 ms, and the button shows the remaining
     * duration on each tick. On finish it restores the filled style, white text, label and
     * drawable padding, and sets bidEnabled back.
     */
    private void initBidTimer(long remTime) {
        bidEnabled = false;
        binding.flContinueBid.setBackground(ContextCompat.getDrawable(BidCalculatorActivity.this, R.drawable.bg_button_empty));
        binding.btnContinueBid.setTextColor(ContextCompat.getColor(BidCalculatorActivity.this, R.color.colorAccent));
        binding.btnContinueBid.setCompoundDrawablePadding(0);

        ObjectAnimator objectAnimator = (ObjectAnimator) AnimatorInflater.loadAnimator(this, R.animator.flash_anim);
        objectAnimator.setTarget(binding.btnContinueBid);
        // The animator is kept in a field so onDestroy can stop it.
        bidAnimator = objectAnimator;

        bidTimer = new CountDownTimer(remTime * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                // The flash animation starts on the first tick and is not restarted while it is
                // already running.
                if (!objectAnimator.isStarted()) {
                    objectAnimator.start();
                }

                binding.btnContinueBid.setText(Utility.getDurationBreakdown(millisUntilFinished));
            }

            public void onFinish() {
                objectAnimator.cancel();
                bidEnabled = true;
                binding.flContinueBid.setBackground(ContextCompat.getDrawable(BidCalculatorActivity.this, R.drawable.bg_button_filled));
                binding.btnContinueBid.setTextColor(ContextCompat.getColor(BidCalculatorActivity.this, android.R.color.white));
                binding.btnContinueBid.setText(getString(R.string.btn_continue_bid));
                binding.btnContinueBid.setCompoundDrawablePadding(10);
            }
        }.start();
    }

    @Override
    public void onBackPressed() {
        // Cancelling here stops ticks from updating the button after the user leaves.
        if (bidTimer != null) {
            bidTimer.cancel();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Both can still be running if the activity is destroyed another way, so both are
        // cancelled here too.
        if (bidTimer != null) {
            bidTimer.cancel();
        }
        if (bidAnimator != null) {
            bidAnimator.cancel();
        }
        super.onDestroy();
    }
}
