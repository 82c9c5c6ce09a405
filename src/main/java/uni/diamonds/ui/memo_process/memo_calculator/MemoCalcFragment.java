/*
 * Shows a memo stone's image and details, and keeps three linked price fields in step: a rap
 * percentage, a per-carat price and a total price. Editing any field, by typing or with the
 * plus/minus buttons, recomputes the other two from the fixed base price and carat weight. The
 * text watchers are detached around every programmatic setText so that updates do not re-enter
 * onBidUpdate. After each change, the current values are written back into the MemoData read from
 * the arguments.
 */
package uni.diamonds.ui.memo_process.memo_calculator;

import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import uni.diamonds.R;
import uni.diamonds.data.DataManager;
import uni.diamonds.data.remote.model.stone_detail.MemoData;
import uni.diamonds.databinding.FragmentBidCalcBinding;
import uni.diamonds.ui.base.BaseFragment;
import uni.diamonds.ui.bid_process.bid_calculator.BidTextWatcher;
import uni.diamonds.utils.DecimalDigitsInputFilter;
import uni.diamonds.utils.Utility;

public class MemoCalcFragment extends BaseFragment implements View.OnClickListener, BidTextWatcher.BidChangeListener {
    public FragmentBidCalcBinding binding;
    private MemoData memoData;
    /**
     * The first three values mirror the editable fields and are changed as side effects of the
     * conversion helpers. basePrice and caratWeight are parsed once in init and never change.
     */
    private double currentRap, currentCaratPrice, currentTotal, basePrice, caratWeight;
    /**
     * These stay null until init creates them, and the null checks in removeTextWatchers and
     * setTextWatchers rely on that.
     */
    private BidTextWatcher btwRapnet, btwCaratPrice, btwTotalPrice;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bid_calc, container, false);
        init(getArguments());
        return binding.getRoot();
    }


    /**
     * Requires a "MEMO_DATA" parcelable in the arguments whose memo strings all parse as doubles;
     * otherwise parseDouble throws. On the first call the watchers are still null when
     * setupListeners runs, so they are first attached in onResume.
     */
    public void init(Bundle arguments) {
        memoData = (MemoData) arguments.getParcelable("MEMO_DATA");
        if (!TextUtils.isEmpty(memoData.getMediaImage()))
            Utility.loadImage(mActivity, memoData.getMediaImage(), false, binding.ivStone);
        binding.tv4Cs.setText(memoData.getStoneDetail());

        // Watchers are detached before the fields are seeded so the seeding text does not trigger
        // recalculation.
        removeTextWatchers();
        binding.llBidCalc.etTotalPrice.setText(memoData.getMemoTotalPrice());
        binding.llBidCalc.etRapnet.setText(memoData.getMemoRapnetPercentage());
        binding.llBidCalc.etCaratPrice.setText(memoData.getMemoCaratPrice());
        setupListeners();

        // A rap percentage of exactly "0" switches the label from base price to total price.
        if (memoData.getMemoRapnetPercentage().equalsIgnoreCase("0")) {
            binding.tvBasePrice.setText(Html.fromHtml(getString(R.string.lbl_total_price_calc) + " " + "<strong>" + memoData.getDisplayTotalPrice()));
        } else {
            binding.tvBasePrice.setText(Html.fromHtml(getString(R.string.lbl_basic_price) + " " + "<strong>" + memoData.getDisplayBasePrice()));
        }

        binding.llBidCalc.tvRapnet.setText(memoData.getDisplayRapPercentage());
        binding.llBidCalc.tvCaratPrice.setText(memoData.getDisplayCaratPrice());
        binding.llBidCalc.tvTotalPrice.setText(memoData.getDisplayTotalPrice());

        currentRap = Double.parseDouble(memoData.getMemoRapnetPercentage());
        currentCaratPrice = Double.parseDouble(memoData.getMemoCaratPrice());
        currentTotal = Double.parseDouble(memoData.getMemoTotalPrice());
        basePrice = Double.parseDouble(memoData.getMemoBasePrice());
        caratWeight = Double.parseDouble(memoData.getMemoCaratWeight());

        // The watchers are created once, so later init calls reuse the same instances and the
        // remove/add pairs stay balanced.
        if (btwRapnet == null) {
            btwRapnet = new BidTextWatcher(R.id.etRapnet, this);
            btwCaratPrice = new BidTextWatcher(R.id.etCaratPrice, this);
            btwTotalPrice = new BidTextWatcher(R.id.etTotalPrice, this);
        }

        binding.llBidCalc.llRapnet.setVisibility(memoData.isRapnetVisible() ? View.VISIBLE : View.GONE);

        binding.tvHighestBid.setText(getString(R.string.lbl_highest_bid) + memoData.getDisplayTotalPrice());
        binding.tvHighestBid.setVisibility(memoData.isAuctionStone() ? View.VISIBLE : View.GONE);
        mActivity.setUpBadge();
    }

    private void setupListeners() {
        binding.llBidCalc.ivPlusCarat.setOnClickListener(this);
        binding.llBidCalc.ivMinusCarat.setOnClickListener(this);
        binding.llBidCalc.ivPlusRap.setOnClickListener(this);
        binding.llBidCalc.ivMinusRap.setOnClickListener(this);
        binding.llBidCalc.ivPlusTotal.setOnClickListener(this);
        binding.llBidCalc.ivMinusTotal.setOnClickListener(this);

        setTextWatchers();

        // Only the rap field's filter passes true as its first argument; all three pass 7 and 2.
        binding.llBidCalc.etRapnet.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(true, 7, 2)});
        binding.llBidCalc.etCaratPrice.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(false, 7, 2)});
        binding.llBidCalc.etTotalPrice.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(false, 7, 2)});

    }

    @Override
    public void onClick(View view) {
        // Without detaching, each setText below would call onBidUpdate and recompute again.
        removeTextWatchers();
        switch (view.getId()) {
            case R.id.ivPlusRap:
                // Auction stones step by 0.5 and others by 1, e.g. -20 becomes -19.5 or -19. The
                // carat price is derived first because rapnetToTotalPrice reads the
                // currentCaratPrice that rapnetToCaratPrice has just set.
                binding.llBidCalc.etRapnet.setText(Utility.roundOffToString(currentRap = memoData.isAuctionStone() ? currentRap + 0.5 : currentRap + 1));
                binding.llBidCalc.etCaratPrice.setText(rapnetToCaratPrice(currentRap));
                binding.llBidCalc.etTotalPrice.setText(rapnetToTotalPrice(currentCaratPrice));
                break;
            case R.id.ivMinusRap:
                binding.llBidCalc.etRapnet.setText(Utility.roundOffToString(currentRap = memoData.isAuctionStone() ? currentRap - 0.5 : currentRap - 1));
                binding.llBidCalc.etCaratPrice.setText(rapnetToCaratPrice(currentRap));
                binding.llBidCalc.etTotalPrice.setText(rapnetToTotalPrice(currentCaratPrice));
                break;
            case R.id.ivPlusCarat:
                // Steps the per-carat price by 1, then derives the rap percentage and the total
                // from the new price.
                binding.llBidCalc.etCaratPrice.setText(Utility.roundOffToString(currentCaratPrice = currentCaratPrice + 1));
                binding.llBidCalc.etRapnet.setText(caratToRapnet(currentCaratPrice));
                binding.llBidCalc.etTotalPrice.setText(rapnetToTotalPrice(currentCaratPrice));
                break;
            case R.id.ivMinusCarat:
                binding.llBidCalc.etCaratPrice.setText(Utility.roundOffToString(currentCaratPrice = currentCaratPrice - 1));
                binding.llBidCalc.etRapnet.setText(caratToRapnet(currentCaratPrice));
                binding.llBidCalc.etTotalPrice.setText(rapnetToTotalPrice(currentCaratPrice));
                break;
            case R.id.ivPlusTotal:
                // Steps the total by 1; caratPriceFromTotalPrice must run before caratToRapnet so
                // the percentage uses the new per-carat price.
                binding.llBidCalc.etTotalPrice.setText(Utility.roundOffToString(currentTotal = currentTotal + 1));
                binding.llBidCalc.etCaratPrice.setText(caratPriceFromTotalPrice(currentTotal));
                binding.llBidCalc.etRapnet.setText(caratToRapnet(currentCaratPrice));
                break;
            case R.id.ivMinusTotal:
                binding.llBidCalc.etTotalPrice.setText(Utility.roundOffToString(currentTotal = currentTotal - 1));
                binding.llBidCalc.etCaratPrice.setText(caratPriceFromTotalPrice(currentTotal));
                binding.llBidCalc.etRapnet.setText(caratToRapnet(currentCaratPrice));
                break;
        }
        setTextWatchers();
        saveBidValues();
    }

    /**
     * Computes basePrice × (1 + rap/100), stores it in currentCaratPrice and returns it as text;
     * with base 1000 and rap -20 this gives 800.
     */
    private String rapnetToCaratPrice(double rapnet) {
        return String.valueOf(currentCaratPrice = Utility.roundOffToFloat(basePrice * (1 + rapnet / 100)));
    }

    /**
     * Computes caratPrice × caratWeight and stores it in currentTotal; 800 × 1.5 gives 1200.
     */
    private String rapnetToTotalPrice(double caratPrice) {
        return String.valueOf(currentTotal = Utility.roundOffToFloat(caratPrice * caratWeight));
    }

    /**
     * Inverts rapnetToCaratPrice: with base 1000 and carat price 800, ((1000 − 800) × 100 / 1000)
     * × −1 = −20. When the rap row is hidden, currentRap is left unchanged and the old value is
     * returned. A zero basePrice gives an infinite or NaN double rather than an exception.
     */
    private String caratToRapnet(double caratPrice) {
        if (memoData.isRapnetVisible())
            currentRap = Utility.roundOffToFloat(((basePrice - caratPrice) * 100 / basePrice) * -1);
        return String.valueOf(currentRap);
    }

    /**
     * Computes totalPrice / caratWeight and stores it in currentCaratPrice, e.g. 1200 / 1.5 = 800;
     * a zero weight yields an infinite double.
     */
    private String caratPriceFromTotalPrice(double totalPrice) {
        return String.valueOf(currentCaratPrice = Utility.roundOffToFloat(totalPrice / caratWeight));
    }

    private void removeTextWatchers() {
        if (btwRapnet != null)
            binding.llBidCalc.etRapnet.removeTextChangedListener(btwRapnet);
        if (btwCaratPrice != null)
            binding.llBidCalc.etCaratPrice.removeTextChangedListener(btwCaratPrice);
        if (btwTotalPrice != null)
            binding.llBidCalc.etTotalPrice.removeTextChangedListener(btwTotalPrice);
    }

    private void setTextWatchers() {
        if (btwRapnet != null)
            binding.llBidCalc.etRapnet.addTextChangedListener(btwRapnet);
        if (btwCaratPrice != null)
            binding.llBidCalc.etCaratPrice.addTextChangedListener(btwCaratPrice);
        if (btwTotalPrice != null)
            binding.llBidCalc.etTotalPrice.addTextChangedListener(btwTotalPrice);
    }

    @Override
    public void onBidUpdate(int viewId, String bidValue) {
        removeTextWatchers();
        switch (viewId) {

            case R.id.etRapnet:
                try {
                    // The typed value is rounded into state, but the field being typed in is not
                    // rewritten, so the cursor stays where it is.
                    currentRap = Utility.roundOffToFloat(Double.parseDouble(bidValue));
                    binding.llBidCalc.etCaratPrice.setText(rapnetToCaratPrice(currentRap));
                    binding.llBidCalc.etTotalPrice.setText(rapnetToTotalPrice(currentCaratPrice));
                } catch (NumberFormatException nfe) {
                    // incomplete or invalid input is ignored
                }

                break;
            case R.id.etCaratPrice:
                try {
                    currentCaratPrice = Utility.roundOffToFloat(Double.parseDouble(bidValue));
                    binding.llBidCalc.etRapnet.setText(caratToRapnet(currentCaratPrice));
                    binding.llBidCalc.etTotalPrice.setText(rapnetToTotalPrice(currentCaratPrice));
                } catch (NumberFormatException nfe) {
                    // incomplete or invalid input is ignored
                }
                break;
            case R.id.etTotalPrice:
                try {
                    currentTotal = Utility.roundOffToFloat(Double.parseDouble(bidValue));
                    binding.llBidCalc.etCaratPrice.setText(caratPriceFromTotalPrice(currentTotal));
                    // Uses the currentCaratPrice just set by caratPriceFromTotalPrice.
                    binding.llBidCalc.etRapnet.setText(caratToRapnet(currentCaratPrice));
                } catch (NumberFormatException nfe) {
                    // incomplete or invalid input is ignored
                }
                break;
        }
        setTextWatchers();
        saveBidValues();
    }

    /**
     * Writes the three current values back into memoData as rounded strings; basePrice and
     * caratWeight are not written back.
     */
    private void saveBidValues() {
        memoData.setMemoRapnetPercentage(Utility.roundOffToString(currentRap));
        memoData.setMemoCaratPrice(Utility.roundOffToString(currentCaratPrice));
        memoData.setMemoTotalPrice(Utility.roundOffToString(currentTotal));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with onResume, which attaches the watchers again.
        removeTextWatchers();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removing before adding keeps each watcher attached at most once if onResume runs again.
        removeTextWatchers();
        setTextWatchers();
        // Closes the activity when the DataManager redirection flag reads "Yes", compared without
        // case.
        if (DataManager.getInstance().getRedirection().equalsIgnoreCase("Yes"))
            mActivity.finish();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // mActivity may be null if the visibility hint arrives before the fragment is attached.
        if (isVisibleToUser && mActivity != null)
            mActivity.hideSoftKeyboard();
    }
}
