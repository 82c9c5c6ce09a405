/*
 * Loads a bid or buy form for stones from the server, shows its totals, terms and payment choices,
 * and then submits the order. The PAYMENT_PARAM_FOR extra picks the flow: a bid sends a serialized
 * parameter map to the single-stone or pair form API, and a buy parses PAYMENT_PARAM as a JSON
 * array. Every response comes back through onSuccess or onFailure, keyed by API_TAG. A successful
 * form fills the views and builds PaymentMethodAdapter, which calls onPaymentMethodSelection for
 * the first type on bind and again on each tap. The place-order button validates the input and
 * submits the chosen type, the inspection details and the form fields; the positive button of the
 * result dialog leaves this screen.
 */
package uni.diamonds.ui.bid_process.bid_payment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

import retrofit2.Response;

import uni.diamonds.R;
import uni.diamonds.data.DataManager;
import uni.diamonds.data.remote.ResponseHandler;
import uni.diamonds.data.remote.model.BaseResponse;
import uni.diamonds.data.remote.model.DecryptUrl;
import uni.diamonds.data.remote.model.bid_form.BidAfter;
import uni.diamonds.data.remote.model.bid_form.BidFormData;
import uni.diamonds.data.remote.model.bid_form.BidPaymentMethod;
import uni.diamonds.data.remote.model.bid_form.PaymentTypeItem;
import uni.diamonds.data.remote.model.search_data.KeyValueItem;
import uni.diamonds.databinding.ActivityStonePaymentBinding;
import uni.diamonds.ui.base.BaseActivity;
import uni.diamonds.ui.bid_process.payment_stone_detail.StoneDetailsContainer;
import uni.diamonds.ui.drawer.DrawerActivity;
import uni.diamonds.utils.DialogListener;
import uni.diamonds.utils.UNIDatePicker;
import uni.diamonds.utils.Utility;
import uni.diamonds.utils.constants.API_TAG;

public class StonePaymentActivity extends BaseActivity implements ResponseHandler, PaymentMethodAdapter.PaymentMethodListener, View.OnClickListener, DialogListener {

    public static final String PAYMENT_PARAM = "PAYMENT_PARAM";
    public static final String PAYMENT_PARAM_FOR = "PAYMENT_PARAM_FOR";
    public static final String BID_SINGLE_STONE = "BID_SINGLE_STONE";
    public static final String OWNERSHIP_ID = "OWNERSHIP_ID";
    public static final String DECRYPT_DETAIL = "DECRYPT_DETAIL";
    public static final int PAYMENT_FOR_BID = 1;
    public static final int PAYMENT_FOR_BUY = 2;
    /**
     * Set only when the DECRYPT_DETAIL extra is present. On a buy it can add a salesperson to the
     * order.
     */
    DecryptUrl decryptUrl;
    /**
     * Holds PAYMENT_FOR_BID or PAYMENT_FOR_BUY. It is 0 when the extra is absent; 0 matches no
     * case in init, so no form is requested.
     */
    int paymentFor;
    BidFormData bidFormData;
    HashMap<String, Object> bidFormParam;
    /**
     * Key of the chosen PaymentTypeItem, set by the adapter callback. bidValidation and
     * placeBidOrder compare it with "2" to decide whether inspection fields apply.
     */
    String selectedPaymentType;
    HashMap<String, Object> searchParam = new HashMap<>();
    private ActivityStonePaymentBinding binding;
    private boolean bidSingleStone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_stone_payment);

        if (getIntent().hasExtra(DECRYPT_DETAIL)) {
            this.decryptUrl = getIntent().getParcelableExtra(DECRYPT_DETAIL);
        }

        init();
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
        showProgress();

        try {
            paymentFor = getIntent().getIntExtra(PAYMENT_PARAM_FOR, 0);

            switch (paymentFor) {
                case PAYMENT_FOR_BID:
                    // Unchecked cast, so the extra must be a serialized HashMap.
                    bidFormParam = (HashMap<String, Object>) getIntent().getSerializableExtra(PAYMENT_PARAM);
                    setTitle(getString(R.string.btn_bid));

                    bidSingleStone = getIntent().getBooleanExtra(BID_SINGLE_STONE, false);
                    // Both bid variants send the same parameter map. Only the pair form also
                    // passes the OWNERSHIP_ID extra.
                    if (bidSingleStone) {
                        // single stone bid form
                        DataManager.getInstance()
                                .getStoneBidForm(API_TAG.BID_FORM_SINGLE_API,
                                        bidFormParam,
                                        null,
                                        0,
                                        this);
                    } else {
                        // stone pair bid form
                        DataManager.getInstance()
                                .getStoneBidForm(API_TAG.BID_FORM_PAIR_API,
                                        bidFormParam,
                                        getIntent().getStringExtra(OWNERSHIP_ID),
                                        0,
                                        this);
                    }
                    break;
                case PAYMENT_FOR_BUY:
                    setTitle(getString(R.string.btn_buy));
                    // The extra's toString() must be JSON array text. Otherwise JSONArray throws,
                    // and the catch below handles it.
                    DataManager.getInstance()
                            .getBuyForm(API_TAG.BUY_FORM_API,
                                    new JSONArray(getIntent().getSerializableExtra(PAYMENT_PARAM).toString()),
                                    this);
                    break;
            }

        } catch (Exception e) {
            // A failure while building a request hides the progress indicator and shows nothing
            // else, so the user stays on this screen.
            hideProgress();
            e.printStackTrace();
        }

    }

    @Override
    public void onSuccess(API_TAG api_tag, Response response) {
        hideProgress();

        switch (api_tag) {
            case BID_FORM_SINGLE_API:
            case BID_FORM_PAIR_API:
            case BUY_FORM_API:
                // All three form APIs share the BidFormData body. The cast is unchecked and relies
                // on the API_TAG matching the request that was made.
                BaseResponse<BidFormData> bidFormResponse = (BaseResponse<BidFormData>) response.body();

                if (bidFormResponse != null) {
                    // Status "1" fills the form, "4" passes the response to the KYC popup, and any
                    // other status shows the server message in an exit dialog.
                    if (bidFormResponse.getStatus().equalsIgnoreCase("1")) {

                        // When the non-KYC bid flag is "1", a message dialog is shown, but the
                        // form below is still filled.
                        if (bidFormResponse.getData().getTscat_non_kyc_user_bid() != null && bidFormResponse.getData().getTscat_non_kyc_user_bid().equalsIgnoreCase("1")) {
                            showDialog(bidFormResponse.getData().getTscat_non_kyc_user_msg(),true);
                        }

                        bidFormData = bidFormResponse.getData();
                        // The term text is HTML. LinkMovementMethod makes its links respond to
                        // taps.
                        binding.tvTermsConditions.setText(Html.fromHtml(bidFormData.getBidForm().getTermText()));
                        binding.tvTermsConditions.setLinksClickable(true);
                        binding.tvTermsConditions.setMovementMethod(LinkMovementMethod.getInstance());

                        // An empty rap percentage hides the whole rapnet row instead of showing a
                        // blank value.
                        if (TextUtils.isEmpty(bidFormData.getBidForm().getTotalRapPercentage())) {
                            binding.rlRapnet.setVisibility(View.GONE);
                        } else {
                            binding.tvRapPercentage.setText(bidFormData.getBidForm().getTotalRapPercentage());
                        }


                        binding.tvCaratPrice.setText(bidFormData.getBidForm().getTotalCaratPrice());
                        binding.tvTotalPrice.setText(bidFormData.getBidForm().getTotalPrice());

                        // An empty discount hides its layout. getDiscount must not return null
                        // here, because isEmpty is called on it directly.
                        if (!bidFormData.getBidForm().getDiscount().isEmpty()){
                            binding.tvDiscount.setText( bidFormData.getBidForm().getDiscount());
                        }else {
                            binding.discountLt.setVisibility(View.GONE);
                        }

                        // The adapter is built only after bidFormData is assigned, because placing
                        // the order later reads the payment types from it.
                        setupPaymentMethod();
                    } else if (bidFormResponse.getStatus().equalsIgnoreCase("4")) {
                        Utility.showKycPopup(this, bidFormResponse.getMsg(), bidFormResponse.getData(), true);
                    } else {
                        showExitDialog(bidFormResponse.getMsg(), false);
                    }
                } else {
                    showExitDialog(getString(R.string.something_wrong), true);
                }

                break;

            case PLACE_BID_ORDER_API:
            case PLACE_BUY_ORDER_API:
                BaseResponse<BidAfter> placeBidResponse = (BaseResponse<BidAfter>) response.body();

                if (placeBidResponse != null) {
                    if (placeBidResponse.getStatus().equalsIgnoreCase("1")) {
                        // Tells the result popup whether this was a buy. This activity is passed
                        // as the popup's DialogListener, so its button ends in
                        // onDialogPositiveClick.
                        boolean isBuy = paymentFor == PAYMENT_FOR_BUY;
                        Utility.showMemoBulkPopup(this, placeBidResponse.getData(), placeBidResponse.getMsg(), isBuy, this);
                    } else
                        showDialog(placeBidResponse.getMsg(), false);
                } else
                    showDialog(getString(R.string.something_wrong), true);

                break;

        }

    }

    private void setupPaymentMethod() {

        PaymentMethodAdapter paymentMethodAdapter = new PaymentMethodAdapter(this, bidFormData.getBidForm().getPaymentType());
        binding.rvPaymentMethod.setLayoutManager(new LinearLayoutManager(this));
        // The adapter rebinds every row after each tap. Removing the item animator lets those
        // rebinds redraw without the default change animation.
        binding.rvPaymentMethod.setItemAnimator(null);
        binding.rvPaymentMethod.setAdapter(paymentMethodAdapter);

        // The payment section becomes visible only after a form has loaded.
        binding.rlBidPayment.setVisibility(View.VISIBLE);

    }


    @Override
    public void onFailure(API_TAG api_tag, Throwable t) {
        hideProgress();

        // Any failed call, whether it loads a form or places an order, shows the same exit dialog.
        showExitDialog(getString(R.string.server_errror), false);
    }

    @Override
    public void onPaymentMethodSelection(PaymentTypeItem paymentType, int id) {
        selectedPaymentType = paymentType.getKey();
        // Cost and grand total come from the chosen item, so each selection replaces the figures
        // of the previous one.
        binding.tvAdditionalCost.setText(paymentType.getAddtionalCost());
        binding.tvGrandTotal.setText(paymentType.getTotalPriceIncludingAdditionalCost());

        // Key "2" enables the inspection date, time and location fields.
        if (paymentType.getKey().equalsIgnoreCase("2")) {
            inflateInspectionView(paymentType);
            binding.llInspection.setVisibility(View.VISIBLE);
        } else
            binding.llInspection.setVisibility(View.GONE);

        // Key "3" shows the invoice row only when due days are given. Otherwise the row stays
        // hidden even for that key.
        if (paymentType.getKey().equalsIgnoreCase("3") && !TextUtils.isEmpty(paymentType.getInvoiceDueDays())) {
            binding.llInvoice.setVisibility(View.VISIBLE);
            binding.tvInvoiceDue.setText(paymentType.getInvoiceDueDays());
        } else
            binding.llInvoice.setVisibility(View.GONE);

    }

    private void inflateInspectionView(PaymentTypeItem paymentType) {
        ArrayList<String> timeList = new ArrayList<>();
        // The hint sits at index 0, so spinner position p maps to list item p-1. For example, with
        // times [A, B] the spinner shows [hint, A, B], and picking position 2 gives get(1), which
        // is B. placeBidOrder relies on this offset, and bidValidation rejects position 0.
        timeList.add(0, getString(R.string.hint_select_time));

        for (KeyValueItem time : paymentType.getOrderInspectionTime()) {
            timeList.add(time.getValue());
        }

        ArrayAdapter<String> timeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, timeList.toArray(new String[timeList.size()]));
        timeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The spinners get new adapters each time the inspection type is selected.
        binding.spinTime.setAdapter(timeAdapter);

        // The list is reused for locations. Clearing it does not touch the time spinner, because
        // its adapter was given an array copy.
        timeList.clear();
        timeList.add(0, getString(R.string.hint_select_location));
        for (KeyValueItem loc : paymentType.getOrderInspectionLocations()) {
            timeList.add(loc.getValue());
        }

        ArrayAdapter<String> locationAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, timeList.toArray(new String[timeList.size()]));
        locationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinLocation.setAdapter(locationAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnViewDetails:
                StoneDetailsContainer stoneDetailsContainer = new StoneDetailsContainer();
                Bundle args = new Bundle();
                args.putParcelableArrayList("STONE_DATA", bidFormData.getStonesData());
                stoneDetailsContainer.setArguments(args);
                stoneDetailsContainer.show(getSupportFragmentManager(), "STONE_DETAIL_CONTAINER");
                break;
            case R.id.flPlaceOrder:
                // && short-circuits, so connectivity is checked only after validation passes, and
                // the order is sent only when both succeed.
                if (bidValidation() && isOnline()) {
                    placeBidOrder(bidFormData.getBidForm());
                }
                break;
            case R.id.tvInspectionDate:
                UNIDatePicker datePicker = new UNIDatePicker(this, binding.tvInspectionDate, true);
                datePicker.show(getSupportFragmentManager(), "uni_date_picker");
                break;
            case R.id.tvLblAdditionalCost:
                // The form may not have loaded yet, so the info text is shown only once
                // bidFormData exists.
                if (bidFormData != null) {
                    showToast(bidFormData.getBidForm().getAdditionalCostInfoText());
                }
                break;
        }
    }

    private void placeBidOrder(BidPaymentMethod bidPaymentMethod) {
        showProgress();
        boolean isInspection = selectedPaymentType.equalsIgnoreCase("2");
        String insTime = "", insLoc = "";

        // Scans every payment type and takes the time and location keys from the item keyed "2",
        // using the spinner positions minus one for the hint row.
        if (isInspection)
            for (PaymentTypeItem item : bidFormData.getBidForm().getPaymentType()) {
                if (item.getKey().equalsIgnoreCase("2")) {
                    insTime = item.getOrderInspectionTime().get(binding.spinTime.getSelectedItemPosition() - 1).getKey();
                    insLoc = item.getOrderInspectionLocations().get(binding.spinLocation.getSelectedItemPosition() - 1).getKey();
                }
            }

        HashMap<String, Object> param = new HashMap<>();
        param.put("order_payment_type", selectedPaymentType);
        // The inspection date is sent for every payment type, holding whatever the text view
        // currently shows.
        param.put("order_inspection_date", binding.tvInspectionDate.getText().toString());
        param.put("order_inspection_time", insTime);
        param.put("order_inspection_location_id", insLoc);
        // bidValidation has already required the checkbox, so this is 1 whenever an order is
        // placed.
        param.put("terms_conditions", binding.cbBidTerms.isChecked() ? 1 : 0);

        if (paymentFor == PAYMENT_FOR_BID) {
            /*bid*/
            param.put("tscat_id", bidPaymentMethod.getTsCatID());
            param.put("bid_detail", bidPaymentMethod.getBidDetail());
            // A non-empty pair id sends "pair_id" with "ownership_ids". Otherwise a single
            // "ownership_id" is sent.
            if (!TextUtils.isEmpty(bidPaymentMethod.getPairID())) {
                param.put("pair_id", bidPaymentMethod.getPairID());
                param.put("ownership_ids", bidPaymentMethod.getOwnershipID());
            } else {
                param.put("ownership_id", bidPaymentMethod.getOwnershipID());
            }
            DataManager.getInstance().placeBidOffer(API_TAG.PLACE_BID_ORDER_API, param, this);
        } else if (paymentFor == PAYMENT_FOR_BUY) {
            /*buy*/
            param.put("items", bidPaymentMethod.getBidDetail());

            // The salesperson is added only when decryptUrl exists and its action is non-null.
            if(decryptUrl != null && decryptUrl.getAction() != null)
                param.put("oprod_buyer_salesperson",decryptUrl.getSp());
            DataManager.getInstance().placeBuyOrder(API_TAG.PLACE_BUY_ORDER_API, param, this);
        }
    }

    private boolean bidValidation() {
        // Checks run in order: terms first, then, for key "2" only, date, time and location. The
        // first failure shows its message and stops.
        if (!binding.cbBidTerms.isChecked()) {
            showDialog(getString(R.string.msg_accept_tnc),true);
            return false;
        } else if (selectedPaymentType.equalsIgnoreCase("2")) {

            if (TextUtils.isEmpty(binding.tvInspectionDate.getText().toString())) {
                showToast(getString(R.string.msg_date_mandatory));
                return false;
            } else if (binding.spinTime.getSelectedItemPosition() == 0) {
                showToast(getString(R.string.msg_time_mandatory));
                return false;
            } else if (binding.spinLocation.getSelectedItemPosition() == 0) {
                showToast(getString(R.string.msg_location_mandatory));
                return false;
            }
        }
        return true;
    }

    @Override
    public void onDialogPositiveClick(DialogInterface dialogInterface, int id) {
        // An id of 1 clears the task and opens DrawerActivity. Any other id sets redirection to
        // "Yes" and only finishes this activity.
        if(id == 1)
            clearTaskAndGotoTarget(DrawerActivity.class);
        else {
            DataManager.getInstance().setRedirection("Yes");
            finish();
        }

    }
}
