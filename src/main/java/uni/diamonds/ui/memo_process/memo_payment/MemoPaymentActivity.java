/*
 * Shows a memo form for stones and sends the memo order. On creation it reads the request map from
 * the launching intent and asks DataManager for the single-stone memo form. onSuccess then fills
 * the terms, rap percentage, price, cost and discount views from the reply and keeps it in
 * memoFormData. The user picks the memo days with the plus and minus buttons or by typing. counter
 * holds that value, and memoValidation checks it against the form's maximum before the order
 * request goes out. The order reply opens a result popup whose positive clicks come back to
 * onDialogPositiveClick.
 */
package uni.diamonds.ui.memo_process.memo_payment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Response;

import uni.diamonds.R;
import uni.diamonds.data.DataManager;
import uni.diamonds.data.remote.ResponseHandler;
import uni.diamonds.data.remote.model.BaseResponse;
import uni.diamonds.data.remote.model.DecryptUrl;
import uni.diamonds.data.remote.model.bid_form.BidAfter;
import uni.diamonds.data.remote.model.memo_form.MemoFormData;
import uni.diamonds.data.remote.model.memo_form.PaymentForm;
import uni.diamonds.databinding.ActivityMemoPaymentBinding;
import uni.diamonds.ui.base.BaseActivity;
import uni.diamonds.ui.bid_process.payment_stone_detail.StoneDetailsContainer;
import uni.diamonds.ui.drawer.DrawerActivity;
import uni.diamonds.utils.DialogListener;
import uni.diamonds.utils.Utility;
import uni.diamonds.utils.constants.API_TAG;

public class MemoPaymentActivity extends BaseActivity implements ResponseHandler, View.OnClickListener, DialogListener {

    private ActivityMemoPaymentBinding binding;
    /**
     * Intent extra keys. PAYMENT_PARAM_FOR carries one of the PAYMENT_FOR_* codes, PAYMENT_PARAM
     * the serializable request map for the form API, and DECRYPT_DETAIL a parcelable DecryptUrl.
     */
    public static final String PAYMENT_PARAM_FOR = "PAYMENT_PARAM_FOR";
    public static final String PAYMENT_PARAM = "PAYMENT_PARAM";
    public static final String MEMO_SINGLE_STONE = "BID_SINGLE_STONE";
    public static final int PAYMENT_FOR_BID = 1;
    public static final int PAYMENT_FOR_BUY = 2;
    public static final String DECRYPT_DETAIL = "DECRYPT_DETAIL";
    public static final String OWNERSHIP_ID = "OWNERSHIP_ID";
    private boolean memoSingleStone;
    /**
     * Set only by a form reply with status "1". The view-details and place-order branches of
     * onClick read it without a null check, so they expect the form to have loaded.
     */
    MemoFormData memoFormData;

    DecryptUrl decryptUrl;

    HashMap<String, Object> bidFormParam;
    int paymentFor;
    /**
     * Memo days chosen. The text watcher and the plus and minus buttons keep it in step with
     * txtDays, and memoValidation accepts only 1 up to the form's maximum days.
     */
    int counter = 0;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_memo_payment);

        // setText from the plus and minus buttons also fires this watcher, which parses back the
        // same number, so counter and the field never drift apart.
        binding.txtDays.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text resets counter to 0, so clearing the field fails validation.
                counter = s.toString().isEmpty() ? 0 : Integer.parseInt(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The decrypt detail is optional, and decryptUrl stays null when the extra is absent.
        if (getIntent().hasExtra(DECRYPT_DETAIL)) {
            decryptUrl = getIntent().getParcelableExtra(DECRYPT_DETAIL);
        }
        init();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Search, calculator, favourites and cart are hidden on this screen. Returning true still
        // shows the rest of the menu.
        menu.findItem(R.id.actionSearch).setVisible(false);
        menu.findItem(R.id.actionCalculator).setVisible(false);
        menu.findItem(R.id.actionFav).setVisible(false);
        menu.findItem(R.id.actionCart).setVisible(false);
        return true;
    }

    private void init() {

        try {
            // Defaults to 0 when the extra is absent. That matches neither PAYMENT_FOR_BID nor
            // PAYMENT_FOR_BUY, so placeBidOrder would build its parameters but send nothing.
            paymentFor = getIntent().getIntExtra(PAYMENT_PARAM_FOR, 0);
            setTitle(getString(R.string.memo));
            bidFormParam = (HashMap<String, Object>) getIntent().getSerializableExtra(PAYMENT_PARAM);
            // Always asks for the single-stone form with the intent's map. The reply arrives in
            // onSuccess under MEMO_FORM_SINGLE_API, and onSuccess or onFailure hides the progress
            // shown next.
            DataManager.getInstance().getStoneMemoForm(API_TAG.MEMO_FORM_SINGLE_API, bidFormParam, null, 0, this);
            showProgress();
        } catch (Exception e) {
            hideProgress();
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(API_TAG tag, Response response) {
        hideProgress();

        switch (tag) {

            // Single, pair and buy form replies share one parsing path, all read as MemoFormData.
            case MEMO_FORM_SINGLE_API:
            case MEMO_FORM_PAIR_API:
            case BUY_FORM_API:

                BaseResponse<MemoFormData> bidFormResponse = (BaseResponse<MemoFormData>) response.body();

                if (bidFormResponse != null) {

                    // Status "1" fills the form, "4" opens the KYC popup with the reply data, and
                    // any other status shows the message in an exit dialog.
                    if (bidFormResponse.getStatus().equalsIgnoreCase("1")) {

                        // The non-KYC flag only shows its message. The form is still stored and
                        // filled below.
                        if (bidFormResponse.getData().getTscat_non_kyc_user_bid() != null && bidFormResponse.getData().getTscat_non_kyc_user_bid().equalsIgnoreCase("1")) {
                            showDialog(bidFormResponse.getData().getTscat_non_kyc_user_msg(), true);
                        }

                        memoFormData = bidFormResponse.getData();
                        binding.tvTermsConditions.setText(Html.fromHtml(memoFormData.getPaymentForm().getTermText()));
                        binding.tvTermsConditions.setLinksClickable(true);
                        binding.tvTermsConditions.setMovementMethod(LinkMovementMethod.getInstance());

                        // An empty rap percentage hides the whole rap row instead of showing a
                        // blank value.
                        if (TextUtils.isEmpty(memoFormData.getPaymentForm().getTotalRapPercentage())) {
                            binding.rlRapnet.setVisibility(View.GONE);
                        } else {
                            binding.tvRapPercentage.setText(memoFormData.getPaymentForm().getTotalRapPercentage());
                        }

                        binding.tvCaratPrice.setText(memoFormData.getPaymentForm().getTotalCaratPrice());
                        binding.tvTotalPrice.setText(memoFormData.getPaymentForm().getTotalPrice());
                        // The grand total shows the same total price string. No client-side sum is
                        // computed.
                        binding.tvGrandTotal.setText(memoFormData.getPaymentForm().getTotalPrice());
                        binding.tvAdditionalCost.setText(memoFormData.getPaymentForm().getAdditionalCost());

                        // An empty discount string hides the discount row.
                        if (!memoFormData.getPaymentForm().getDiscount().isEmpty()) {
                            binding.tvDiscount.setText(memoFormData.getPaymentForm().getDiscount());
                        } else {
                            binding.discountLt.setVisibility(View.GONE);
                        }

                    }else if (bidFormResponse.getStatus().equalsIgnoreCase("4")) {
                        Utility.showKycPopup(this, bidFormResponse.getMsg(), bidFormResponse.getData(),true);
                    } else {
                        showExitDialog(bidFormResponse.getMsg(), false);
                    }

                } else {
                    showExitDialog(getString(R.string.something_wrong), true);
                }
                break;

            case PLACE_MEMO_ORDER_API:
                BaseResponse<BidAfter> memoOfferResponse = (BaseResponse<BidAfter>) response.body();
                if (memoOfferResponse != null) {
                    if (memoOfferResponse.getStatus().equalsIgnoreCase("1")) {
                        // Passing this as the listener routes the popup's positive click to
                        // onDialogPositiveClick.
                        Utility.showMemoBulkPopup(this, memoOfferResponse.getData(), memoOfferResponse.getMsg(), false, this);
                    } else {
                        showDialog(memoOfferResponse.getMsg(), false);
                    }
                } else {
                    showDialog(getString(R.string.something_wrong), true);
                }
                break;
        }
    }

    @Override
    public void onFailure(API_TAG tag, Throwable t) {
        hideProgress();
        showExitDialog(getString(R.string.server_errror), false);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btnViewDetails:
                StoneDetailsContainer fragment = new StoneDetailsContainer();
                Bundle bundle = new Bundle();
                // Hands the stone list to the details dialog under the "STONE_DATA" key.
                bundle.putParcelableArrayList("STONE_DATA", (ArrayList<? extends Parcelable>) memoFormData.getStoneData());
                fragment.setArguments(bundle);
                fragment.show(getSupportFragmentManager(), "STONE_DETAIL_CONTAINER");
                break;
            case R.id.flPlaceOrder:
                // Validation runs before the online check, so the days or terms dialog appears
                // even offline. The request goes out only when both checks pass.
                if (memoValidation() && isOnline()) {
                    placeBidOrder(memoFormData.getPaymentForm());
                }
                break;
            case R.id.ivPlusDays:
                ++counter;
                binding.txtDays.setText(String.valueOf(counter));
                break;

            case R.id.ivMinusDays:
                // Clamped so that repeated minus taps never show a negative number of days.
                --counter;
                if (counter < 0) {
                    counter = 0;
                }
                binding.txtDays.setText(String.valueOf(counter));
                break;

            case R.id.tvLblAdditionalCost:
                if (memoFormData != null) {
                    showToast(memoFormData.getPaymentForm().getAdditionalCostInfoText());
                }
                break;

        }
    }

    private void placeBidOrder(PaymentForm paymentForm) {
        showProgress();

        HashMap<String, Object> params = new HashMap<>();
        // Days are sent as the field's text, which the watcher keeps equal to counter.
        params.put("omemo_memo_days", binding.txtDays.getText().toString());
        params.put("omemo_memo_note", binding.etNotes.getText().toString());
        // Sent as 1 or 0. Through onClick it is always 1, because memoValidation rejects an
        // unchecked box.
        params.put("memobid_terms_conditions",(binding.cbBidTerms.isChecked()) ? 1 : 0 );

        // Only the bid payment type sends a request.
        if (paymentFor == PAYMENT_FOR_BID) {
            params.put("tscat_id","");
            params.put("memo_detail", paymentForm.getMemoDetail());
            // With a pair ID the pair and its ownership IDs are sent. Otherwise an empty
            // ownership_id is sent.
            if (!TextUtils.isEmpty(paymentForm.getPairID())) {
                params.put("pair_id", paymentForm.getPairID());
                params.put("ownership_ids", paymentForm.getOwnershipIDs());
            } else {
                params.put("ownership_id", "");
            }

            DataManager.getInstance().placeMemoOffer(API_TAG.PLACE_MEMO_ORDER_API, params, this);
        }
    }

    private boolean memoValidation() {
        // The maximum comes from the form as a string. With "10", counter 0 fails, 5 passes and 11
        // fails. The terms box is checked only after the days pass.
        if (counter >= 1 && (counter <= Integer.parseInt(memoFormData.getPaymentForm().getMemoMaxDays()))) {
            if (!binding.cbBidTerms.isChecked()) {
                showDialog(getString(R.string.msg_accept_tnc), true);
                return false;
            }
            return true;
        } else {
            // The "{0}" placeholder in the message is replaced by the maximum days, so it reads
            // the same limit that failed.
            showDialog(getString(R.string.memo_days_error).replace("{0}", memoFormData.getPaymentForm().getMemoMaxDays()), true);
            return false;
        }
    }

    @Override
    public void onDialogPositiveClick(DialogInterface dialog, int id) {
        // id 1 clears the task stack and opens the drawer screen. Any other id stores the
        // redirection flag "Yes" in DataManager and closes this screen.
        if (id == 1) {
            clearTaskAndGotoTarget(DrawerActivity.class);
        } else {
            DataManager.getInstance().setRedirection("Yes");
            finish();
        }
    }

}
