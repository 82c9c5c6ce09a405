/*
 * Runs a bid calculator for one stone, where rap percentage, carat price and total price are three
 * linked inputs. Typing in any field (through BidTextWatcher into onBidUpdate) or tapping a
 * plus/minus icon (onClick) recomputes the other two fields from basePrice and caratWeight. The
 * current values are tracked in currentRap, currentCaratPrice and currentTotal. After each change,
 * saveBidValues writes the three values back into bidData as rounded strings. Every programmatic
 * setText is wrapped in removeTextWatchers/setTextWatchers, so that filling one field from code
 * does not re-enter onBidUpdate.
 */
package uni.diamonds.ui.bid_process.bid_calculator;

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
import uni.diamonds.data.remote.model.stone_detail.BidData;
import uni.diamonds.databinding.FragmentBidCalcBinding;
import uni.diamonds.ui.base.BaseFragment;
import uni.diamonds.utils.DecimalDigitsInputFilter;
import uni.diamonds.utils.Utility;

public class BidCalcFragment extends BaseFragment implements View.OnClickListener, BidTextWatcher.BidChangeListener {

    /**
     * The working copies of the three bid fields; the converter methods below assign these as a
     * side effect, and later steps read the updated values.
     */
    public FragmentBidCalcBinding binding;
    private double basePrice, caratWeight;
    private double currentRap, currentCaratPrice, currentTotal;
    private BidData bidData;
    private BidTextWatcher btwRapnet, btwCaratPrice, btwTotalPrice;
    public BidCalcFragment() {}
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bid_calc, container, false);
        init(getArguments());
        return binding.getRoot();
    }

    /**
     * Expects the arguments to hold a BID_DATA parcelable whose bid strings all parse as doubles;
     * otherwise parseDouble throws and the screen fails to open.
     */
    void init(Bundle bundle) {
        bidData = bundle.getParcelable("BID_DATA");
        if (!TextUtils.isEmpty(bidData.getStoneImage()))
            Utility.loadImage(mActivity, bidData.getStoneImage(), false, binding.ivStone);
        binding.tv4Cs.setText(bidData.getStoneDetail());
        // Detaches any existing watchers so that seeding the fields from bidData does not fire
        // onBidUpdate; this matters when init runs again after the watchers exist.
        removeTextWatchers();
        binding.llBidCalc.etRapnet.setText(bidData.getBidRapnetPercentage());
        binding.llBidCalc.etCaratPrice.setText(bidData.getBidCaratPrice());
        binding.llBidCalc.etTotalPrice.setText(bidData.getBidTotalPrice());
        // On the first call the watchers are still null, so setTextWatchers here attaches nothing;
        // they are first attached in onResume.
        setupListeners();
        // Matches only the literal string "0", and in that case shows the total price label
        // instead of the base price label.
        if (bidData.getBidRapnetPercentage().equalsIgnoreCase("0"))
            binding.tvBasePrice.setText(Html.fromHtml(getString(R.string.lbl_total_price_calc) + " <strong>" + bidData.getDisplayTotalPrice()));
        else
            binding.tvBasePrice.setText(Html.fromHtml(getString(R.string.lbl_basic_price) + " <strong>" + bidData.getDisplayBasePrice()));
        binding.llBidCalc.tvRapnet.setText(bidData.getDisplayRapPercentage());
        binding.llBidCalc.tvCaratPrice.setText(bidData.getDisplayCaratPrice());
        binding.llBidCalc.tvTotalPrice.setText(bidData.getDisplayTotalPrice());
        currentRap = Double.parseDouble(bidData.getBidRapnetPercentage());
        currentCaratPrice = Double.parseDouble(bidData.getBidCaratPrice());
        currentTotal = Double.parseDouble(bidData.getBidTotalPrice());
        basePrice = Double.parseDouble(bidData.getBidBasePrice());
        caratWeight = Double.parseDouble(bidData.getBidCaratWeight());
        // The watchers are created once and reused, because removeTextChangedListener only
        // detaches the same instance that was added.
        if (btwRapnet == null) {
            btwRapnet = new BidTextWatcher(R.id.etRapnet, this);
            btwCaratPrice = new BidTextWatcher(R.id.etCaratPrice, this);
            btwTotalPrice = new BidTextWatcher(R.id.etTotalPrice, this);
        }
        binding.llBidCalc.llRapnet.setVisibility((bidData.isRapnetVisible() ? View.VISIBLE : View.GONE));
        binding.tvHighestBid.setText(getString(R.string.lbl_highest_bid) + bidData.getDisplayTotalPrice());
        binding.tvHighestBid.setVisibility((bidData.isAuctionStone() ? View.VISIBLE : View.GONE));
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
        binding.llBidCalc.etRapnet.setFilters(new InputFilter[] {new DecimalDigitsInputFilter(true, 7, 2)});
        binding.llBidCalc.etCaratPrice.setFilters(new InputFilter[] {new DecimalDigitsInputFilter(false, 7, 2)});
        binding.llBidCalc.etTotalPrice.setFilters(new InputFilter[] {new DecimalDigitsInputFilter(false, 7, 2)});
    }

    @Override
    public void onClick(View v) {
        removeTextWatchers();
        switch (v.getId()) {
            case R.id.ivPlusCarat:
                binding.llBidCalc.etCaratPrice.setText(Utility.roundOffToString(++currentCaratPrice));
                binding.llBidCalc.etRapnet.setText(caratToRapnet(currentCaratPrice));
                binding.llBidCalc.etTotalPrice.setText(rapnetToTotalPrice(currentCaratPrice));
                break;

            case R.id.ivMinusCarat:
                binding.llBidCalc.etCaratPrice.setText(String.valueOf(--currentCaratPrice));
                binding.llBidCalc.etRapnet.setText(caratToRapnet(currentCaratPrice));
                binding.llBidCalc.etTotalPrice.setText(rapnetToTotalPrice(currentCaratPrice));
                break;

            case R.id.ivPlusRap:
                // Auction stones step the rap percentage by 0.50, other stones by 1.
                binding.llBidCalc.etRapnet.setText(Utility.roundOffToString((currentRap = bidData.isAuctionStone() ? (currentRap + 0.50) : ++currentRap)));
                // rapnetToCaratPrice updates currentCaratPrice before the next line reads it for
                // the total; swapping these lines would compute the total from the old carat
                // price.
                binding.llBidCalc.etCaratPrice.setText(rapnetToCaratPrice(currentRap));
                binding.llBidCalc.etTotalPrice.setText(rapnetToTotalPrice(currentCaratPrice));
                break;

            case R.id.ivMinusRap:
                binding.llBidCalc.etRapnet.setText(Utility.roundOffToString((currentRap = bidData.isAuctionStone() ? (currentRap - 0.50) : --currentRap)));
                binding.llBidCalc.etCaratPrice.setText(rapnetToCaratPrice(currentRap));
                binding.llBidCalc.etTotalPrice.setText(rapnetToTotalPrice(currentCaratPrice));
                break;

            case R.id.ivPlusTotal:
                binding.llBidCalc.etTotalPrice.setText(Utility.roundOffToString(++currentTotal));
                // caratPriceFromTotalPrice must run first, because caratToRapnet reads the
                // currentCaratPrice it just set.
                binding.llBidCalc.etCaratPrice.setText(caratPriceFromTotalPrice(currentTotal));
                binding.llBidCalc.etRapnet.setText(caratToRapnet(currentCaratPrice));
                break;

            case R.id.ivMinusTotal:
                binding.llBidCalc.etTotalPrice.setText(Utility.roundOffToString(--currentTotal));
                binding.llBidCalc.etCaratPrice.setText(caratPriceFromTotalPrice(currentTotal));
                binding.llBidCalc.etRapnet.setText(caratToRapnet(currentCaratPrice));
                break;
        }
        setTextWatchers();
        saveBidValues();
    }

    /**
     * Treats rap as a percentage offset from basePrice; for example, basePrice 1000 and rap -10
     * give 1000 * (−0.1 + 1) = 900.
     */
    private String rapnetToCaratPrice(double rap) {
        return String.valueOf(currentCaratPrice = Utility.roundOffToFloat(basePrice * (rap / 100 + 1.0)));
    }

    /**
     * Total is carat price times weight; for example, 900 * 1.5 ct = 1350, and the result is also
     * stored in currentTotal.
     */
    private String rapnetToTotalPrice(double caratPrice) {
        return String.valueOf(currentTotal = Utility.roundOffToFloat(caratPrice * caratWeight));
    }

    // Rap percentage is the carat price's deviation from the base price
    private String caratToRapnet(double caratPrice) {
        // When the rap row is hidden, currentRap is left unchanged and its old value is returned.
        // Example: basePrice 1000 and caratPrice 900 give (1000 − 900) * 100 / 1000 * −1 = −10. A
        // basePrice of 0 makes this double division yield infinity or NaN.
        if (bidData.isRapnetVisible())
            currentRap = Utility.roundOffToFloat((basePrice - caratPrice) * 100 / basePrice * -1);
        return String.valueOf(currentRap);
    }

    private String caratPriceFromTotalPrice(double totalPrice) {
        // Inverse of rapnetToTotalPrice, for example 1350 / 1.5 = 900. A caratWeight of 0 yields
        // infinity or NaN under double division.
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
    public void onBidUpdate(int viewId, String field) {
        removeTextWatchers();
        switch (viewId) {
            case R.id.etRapnet:
                try {
                    // Partial input such as an empty field or a lone "." throws
                    // NumberFormatException. That skips the updates, leaves the other fields as
                    // they were, and still saves the last good values.
                    currentRap = Utility.roundOffToFloat(Double.parseDouble(field));
                    binding.llBidCalc.etCaratPrice.setText(rapnetToCaratPrice(currentRap));
                    binding.llBidCalc.etTotalPrice.setText(rapnetToTotalPrice(currentCaratPrice));
                } catch (NumberFormatException ignore) {}
                break;

            case R.id.etCaratPrice:
                try {
                    currentCaratPrice = Utility.roundOffToFloat(Double.parseDouble(field));
                    binding.llBidCalc.etRapnet.setText(caratToRapnet(currentCaratPrice));
                    binding.llBidCalc.etTotalPrice.setText(rapnetToTotalPrice(currentCaratPrice));
                } catch (NumberFormatException ignore) {}
                break;

            case R.id.etTotalPrice:
                try {
                    currentTotal = Utility.roundOffToFloat(Double.parseDouble(field));
                    binding.llBidCalc.etCaratPrice.setText(caratPriceFromTotalPrice(currentTotal));
                    binding.llBidCalc.etRapnet.setText(caratToRapnet(currentCaratPrice));
                } catch (NumberFormatException ignore) {}
                break;
        }
        setTextWatchers();
        saveBidValues();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // mActivity is checked because the visibility hint can arrive before the fragment is
        // attached; the keyboard is hidden whenever this page becomes visible.
        if (isVisibleToUser && mActivity != null)
            mActivity.hideSoftKeyboard();
    }

    private void saveBidValues() {
        // Rounds and stores each value as a string in bidData, so bidData holds the same values
        // the fields show.
        bidData.setBidRapnetPercentage(Utility.roundOffToString(currentRap));
        bidData.setBidCaratPrice(Utility.roundOffToString(currentCaratPrice));
        bidData.setBidTotalPrice(Utility.roundOffToString(currentTotal));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Detaching here keeps watcher callbacks from touching the fields while the fragment is
        // stopped.
        removeTextWatchers();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removing before adding keeps each watcher registered at most once, since TextView would
        // otherwise call a watcher added twice twice per change.
        removeTextWatchers();
        setTextWatchers();

        // When DataManager's redirection flag is "Yes" (case-insensitive), the host activity is
        // closed as soon as this fragment resumes.
        if (DataManager.getInstance().getRedirection().equalsIgnoreCase("Yes"))
            mActivity.finish();
    }
}
