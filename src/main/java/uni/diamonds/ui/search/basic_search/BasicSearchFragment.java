/*
 * Hosts the basic-search tab bar inside SearchFragment. A radio group picks which filter editor
 * fills the flFilterOption container, and each radio button shows a dot when its filter in the
 * parent's shared SearchData has a selection. onViewCreated must run first because it caches the
 * parent fragment, which supplies both the category rules and the search data. It then hides tabs
 * according to those rules and checks the shape tab, which through the listener loads the first
 * editor. Every tab switch, and every time the fragment becomes visible again, recomputes all dots
 * from the current data.
 */
package uni.diamonds.ui.search.basic_search;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import uni.diamonds.R;
import uni.diamonds.data.DataManager;
import uni.diamonds.data.remote.model.search_data.KeyValueItem;
import uni.diamonds.data.remote.model.search_data.SearchData;
import uni.diamonds.data.remote.model.user_config.TradeshowItem;
import uni.diamonds.databinding.FragmentBasicSearchBinding;
import uni.diamonds.ui.base.BaseFragment;
import uni.diamonds.ui.search.SearchFragment;
import uni.diamonds.ui.search.basic_search.carat.CaratFilterFragment;
import uni.diamonds.ui.search.basic_search.catalog.CatalogFilterFragment;
import uni.diamonds.ui.search.basic_search.cert_lab.CertLabFilterFragment;
import uni.diamonds.ui.search.basic_search.clarity.ClarityFilterFragment;
import uni.diamonds.ui.search.basic_search.color.ColorFilterFragment;
import uni.diamonds.ui.search.basic_search.comp_cert.CompCertFilterFragment;
import uni.diamonds.ui.search.basic_search.finishing.FinishingFilterFragment;
import uni.diamonds.ui.search.basic_search.fluorescence.FluorescenceFilterFragment;
import uni.diamonds.ui.search.basic_search.origin.OriginFilterFragment;
import uni.diamonds.ui.search.basic_search.price.PriceFilterFragment;
import uni.diamonds.ui.search.basic_search.region.RegionFilterFragment;
import uni.diamonds.ui.search.basic_search.shape.ShapeFilterFragment;
import uni.diamonds.utils.constants.FILTER_FOR;

public class BasicSearchFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {

    private FragmentBasicSearchBinding binding;
    private SearchFragment searchFragment;
    /**
     * True when the category is the last tradeshow entry; the pair ID tab is then hidden.
     */
    private boolean isSingleSearch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_basic_search, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The cast requires this fragment to be nested inside SearchFragment. The reference is
        // kept for later highlight passes.
        searchFragment = (SearchFragment) getParentFragment();
        TradeshowItem rule = searchFragment.getCategoryRules();

        applyCategoryRules(rule);
        setupListeners();
    }


    /**
     * A menuId equal to the last index of the user's tradeshow list marks a single search: with
     * four entries, menuId 3 hides the pair ID tab and any other id shows it. Price and catalog
     * tabs are shown only for the flag "1" (any case) and are left as they are when the flag is
     * null. Any exception, such as from a null rule or config, is printed and skips the remaining
     * visibility steps.
     */
    public void applyCategoryRules(TradeshowItem rule) {
        try {
            int menuId = rule.getMenuItemId();
            int pastPresent = DataManager.getInstance().getUserConfig().getTradeshow().size();
            isSingleSearch = menuId == pastPresent - 1;

            if (rule.getTscatDisplayPrice() != null)
                binding.rbPrice.setVisibility(rule.getTscatDisplayPrice().equalsIgnoreCase("1") ? View.VISIBLE : View.GONE);
            if (rule.getTscatShowCatalogNumber() != null)
                binding.rbCatalog.setVisibility(rule.getTscatShowCatalogNumber().equalsIgnoreCase("1") ? View.VISIBLE : View.GONE);
            binding.rbPairID.setVisibility(isSingleSearch ? View.GONE : View.VISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The listener is attached before the shape tab is checked so that this initial check fires
     * onCheckedChanged and loads the shape editor at once.
     */
    private void setupListeners() {
        binding.rgBaseFilters.setOnCheckedChangeListener(this);
        binding.rbShape.setChecked(true);
    }

    /**
     * Dots are refreshed on every tab change so they match the current search data before the new
     * editor appears.
     */
    private void launchFragmentForBasicSearch(int checkedId) {
        mActivity.hideSoftKeyboard();
        highlightSelectedFilters();
        Fragment f = null;
        switch (checkedId) {
            case R.id.rbShape:
                f = new ShapeFilterFragment();
                break;
            case R.id.rbCarat:
                f = new CaratFilterFragment();
                break;
            case R.id.rbColor:
                f = new ColorFilterFragment();
                break;
            case R.id.rbClarity:
                f = new ClarityFilterFragment();
                break;
            case R.id.rbFinishing:
                f = new FinishingFilterFragment();
                break;
            case R.id.rbFluorescence:
                f = new FluorescenceFilterFragment();
                break;
            case R.id.rbCertLab:
                f = new CertLabFilterFragment();
                break;
            case R.id.rbCompCert:
                f = new CompCertFilterFragment();
                break;
            // Catalog number and pair ID reuse one editor class, told apart by the FILTER_FOR
            // value passed under FILTER_TYPE.
            case R.id.rbCatalog:
                Bundle b = new Bundle();
                b.putSerializable(CatalogFilterFragment.FILTER_TYPE, FILTER_FOR.CATALOG_NO);
                f = new CatalogFilterFragment();
                f.setArguments(b);
                break;
            case R.id.rbPairID:
                Bundle bp = new Bundle();
                bp.putSerializable(CatalogFilterFragment.FILTER_TYPE, FILTER_FOR.PAIR_ID);
                f = new CatalogFilterFragment();
                f.setArguments(bp);
                break;
            case R.id.rbOrigin:
                f = new OriginFilterFragment();
                break;
            case R.id.rbRegion:
                f = new RegionFilterFragment();
                break;
            case R.id.rbPrice:
                f = new PriceFilterFragment();
                break;
            default:
                break;
        }

        // An id with no matching case leaves f null, and the current editor stays in place.
        // commitAllowingStateLoss lets the swap run even after state was saved, at the cost that
        // this swap may not be restored.
        if (f != null) {
            // getFragmentManager is the manager this fragment was added to, not its child manager.
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.flFilterOption, f);
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Fires for user taps and for the programmatic check in setupListeners alike.
        launchFragmentForBasicSearch(id);
    }


    /**
     * Data may have changed on another page while this one was hidden. binding is null until
     * onCreateView runs, so nothing is touched before then.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser && binding != null)
            highlightSelectedFilters();
    }


    /**
     * Does nothing until onViewCreated has cached the parent, or while the parent has no search
     * data. For each tab the right-hand dot is first cleared and then set if any matching item is
     * checked, so clearing a selection also removes the dot. The same Drawable instance is shared
     * by all tabs.
     */
    private void highlightSelectedFilters() {

        if (searchFragment == null)
            return;

        Drawable drawable = ContextCompat.getDrawable(mActivity, R.drawable.dot);

        SearchData data = searchFragment.getSearchData();
        if (data == null)
            return;

        // shape
        binding.rbShape.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        for (KeyValueItem item : data.getShape())
            if (item.isChecked()) {
                binding.rbShape.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                break;
            }

        // carat
        binding.rbCarat.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        // pairDiff is tested inside the loop, so pairDiff 1 marks the tab only if the carat range
        // list has at least one item.
        for (KeyValueItem item : data.getCaratRange())
            if (item.isChecked() || data.getPairDiff() == 1) {
                binding.rbCarat.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                break;
            }

        // calculate if caratTab selected
        if (data.getCaratTab() == 2)
            binding.rbCarat.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

        // color
        highlightSelectedColorFilter(data, drawable);

        // clarity
        binding.rbClarity.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        for (KeyValueItem item : data.getClarity())
            if (item.isChecked()) {
                binding.rbClarity.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                break;
            }

        //finish
        highlightSelectedFinishingFilter(data, drawable);

        // fluresence
        binding.rbFluorescence.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        for (KeyValueItem item : data.getFluorescence())
            if (item.isChecked()) {
                binding.rbFluorescence.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                break;
            }

        // cert
        binding.rbCertLab.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        for (KeyValueItem item : data.getCertificate())
            if (item.isChecked()) {
                binding.rbCertLab.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                break;
            }

        // A typed certificate number marks the cert tab even when no lab is checked.
        if (!data.getCertNo().trim().isEmpty())
            binding.rbCertLab.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);


        // compcert
        binding.rbCompCert.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        for (KeyValueItem item : data.getCompcertiCertificateId())
            if (item.isChecked()) {
                binding.rbCompCert.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                break;
            }

        //catalog
        binding.rbCatalog.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        // Catalog and pair ID count as selected only when their text is non-blank after trimming,
        // so "  " leaves no dot.
        if (!data.getCatalogNo().trim().isEmpty())
            binding.rbCatalog.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

        //pairId
        binding.rbPairID.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        if (!data.getPairId().trim().isEmpty())
            binding.rbPairID.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

        //origin
        binding.rbOrigin.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        // Origin is marked when either the origin list or the origin-certified list has a checked
        // item. The second loop can only add the dot, never clear it.
        for (KeyValueItem item : data.getLabattrOriginId())
            if (item.isChecked()) {
                binding.rbOrigin.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                break;
            }
        for (KeyValueItem item : data.getOriginCertified())
            if (item.isChecked()) {
                binding.rbOrigin.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                break;
            }

        //region
        binding.rbRegion.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        for (KeyValueItem item : data.getRegionId())
            if (item.isChecked()) {
                binding.rbRegion.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                break;
            }
    }

    /**
     * Checks cut, polish and symmetry in that order and stops at the first checked item. The dot
     * means at least one of the three groups has a selection.
     */
    private void highlightSelectedFinishingFilter(SearchData data, Drawable drawable) {
        //cut
        binding.rbFinishing.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        for (KeyValueItem item : data.getCut())
            if (item.isChecked()) {
                binding.rbFinishing.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                return;
            }

        //polas
        binding.rbFinishing.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        for (KeyValueItem item : data.getPolish())
            if (item.isChecked()) {
                binding.rbFinishing.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                return;
            }

        //symmentry
        binding.rbFinishing.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        for (KeyValueItem item : data.getSymmetry())
            if (item.isChecked()) {
                binding.rbFinishing.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                break;
            }
    }

    /**
     * Returns as soon as one source marks the tab: the no-BGM flag equal to 1 first, then white,
     * fancy, overtone and intensity items. Later lists are read only when earlier ones have
     * nothing checked.
     */
    private void highlightSelectedColorFilter(SearchData data, Drawable drawable) {
        //white
        binding.rbColor.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        if (data.getNoBGM() == 1) { // if no bgm is selected
            binding.rbColor.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            return;
        }


        for (KeyValueItem item : data.getColorWhite())
            if (item.isChecked()) {
                binding.rbColor.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                return;
            }

        //fancy
        for (KeyValueItem item : data.getColorFancy())
            if (item.isChecked()) {
                binding.rbColor.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                return;
            }

        //overton
        for (KeyValueItem item : data.getColorFancyOvertone())
            if (item.isChecked()) {
                binding.rbColor.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                return;
            }

        //fancy intinsity
        for (KeyValueItem item : data.getColorFancyIntensity())
            if (item.isChecked()) {
                binding.rbColor.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                break;
            }
    }
}
