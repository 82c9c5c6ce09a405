/*
 * Copies text typed into a field straight into a shared SearchData object, on every change. The
 * target is chosen by the FILTER_FOR value given at construction. Single-value filters set one
 * string. Range filters read the watched EditText's id to decide whether the text is the applied
 * minimum or maximum of the matching range. An emptied field is stored as "0", and the before and
 * after callbacks do nothing.
 */
package uni.diamonds.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import uni.diamonds.R;
import uni.diamonds.data.remote.model.search_data.SearchData;
import uni.diamonds.utils.constants.FILTER_FOR;

public class GenericTextWatcher implements TextWatcher {

    /**
     * Only the three-argument constructor sets this field, and every range case reads its id, so
     * range filters need that constructor.
     */
    private EditText edittext;
    /**
     * The caller's SearchData is held by reference and changed in place, so the screen that owns
     * it sees each keystroke at once.
     */
    private final SearchData basicSearchData;
    private FILTER_FOR filter_for;

    /**
     * Suited to the single-value filters CERT_NO, PAIR_TOLERANCE, CATALOG_NO and PAIR_ID, which
     * never read the EditText.
     */
    public GenericTextWatcher(SearchData basicSearchData, FILTER_FOR filter_for) {
        this.basicSearchData = basicSearchData;
        this.filter_for = filter_for;
    }

    /**
     * The EditText passed here should be the field this watcher is attached to, since its id
     * selects minimum or maximum.
     */
    public GenericTextWatcher(EditText edittext, SearchData basicSearchData, FILTER_FOR filter_for) {
        this.edittext = edittext;
        this.basicSearchData = basicSearchData;
        this.filter_for = filter_for;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        
        // Clearing a field stores "0" rather than an empty string, e.g. deleting the last digit of
        // a minimum sets it to "0"; only the local s is replaced.
        if (s.length() == 0) s = "0";

        // Switching on an enum throws a NullPointerException if filter_for is null; values with no
        // case leave SearchData unchanged.
        switch (filter_for) {
            case CERT_NO:
                basicSearchData.setCertNo(s.toString());
                break;
            case PAIR_TOLERANCE:
                basicSearchData.setPairTolerance(s.toString());
                break;
            case CATALOG_NO:
                basicSearchData.setCatalogNo(s.toString());
                break;
            case PAIR_ID:
                basicSearchData.setPairId(s.toString());
                break;
            // etFrom writes the applied minimum and etTo writes the maximum (via
            // setAppliedMaxMalue); any other id writes nothing. For example, typing "2.5" in etTo
            // under CT_MIN_MAX sets the carat price maximum to "2.5".
            case CT_MIN_MAX:
                if(edittext.getId() == R.id.etFrom) basicSearchData.getMinMaxCaratPrice().setAppliedMinValue(s.toString());
                else if(edittext.getId() == R.id.etTo) basicSearchData.getMinMaxCaratPrice().setAppliedMaxMalue(s.toString());
                break;
            case TOTAL_MIN_MAX:
                if(edittext.getId() == R.id.etFrom) basicSearchData.getMinMaxTotalPrice().setAppliedMinValue(s.toString());
                else if(edittext.getId() == R.id.etTo) basicSearchData.getMinMaxTotalPrice().setAppliedMaxMalue(s.toString());
                break;
            case RAP_MIN_MAX:
                if(edittext.getId() == R.id.etFrom) basicSearchData.getMinMaxRapPercentaage().setAppliedMinValue(s.toString());
                else if(edittext.getId() == R.id.etTo) basicSearchData.getMinMaxRapPercentaage().setAppliedMaxMalue(s.toString());
                break;
            case DEPTH:
                if(edittext.getId() == R.id.etFrom) basicSearchData.getMinMaxDepthPercentage().setAppliedMinValue(s.toString());
                else if(edittext.getId() == R.id.etTo) basicSearchData.getMinMaxDepthPercentage().setAppliedMaxMalue(s.toString());
                break;
            case DEPTH_HEIGHT:
                if(edittext.getId() == R.id.etFrom) basicSearchData.getMinMaxDepthHeight().setAppliedMinValue(s.toString());
                else if(edittext.getId() == R.id.etTo) basicSearchData.getMinMaxDepthHeight().setAppliedMaxMalue(s.toString());
                break;
            case TABLE:
                if(edittext.getId() == R.id.etFrom) basicSearchData.getMinMaxTablePercentage().setAppliedMinValue(s.toString());
                else if(edittext.getId() == R.id.etTo) basicSearchData.getMinMaxTablePercentage().setAppliedMaxMalue(s.toString());
                break;
            case LENGTH:
                if(edittext.getId() == R.id.etFrom) basicSearchData.getMinMaxLength().setAppliedMinValue(s.toString());
                else if(edittext.getId() == R.id.etTo) basicSearchData.getMinMaxLength().setAppliedMaxMalue(s.toString());
                break;
            case WIDTH:
                if(edittext.getId() == R.id.etFrom) basicSearchData.getMinMaxWidth().setAppliedMinValue(s.toString());
                else if(edittext.getId() == R.id.etTo) basicSearchData.getMinMaxWidth().setAppliedMaxMalue(s.toString());
                break;
            case RATIO:
                if(edittext.getId() == R.id.etFrom) basicSearchData.getMinMaxRatio().setAppliedMinValue(s.toString());
                else if(edittext.getId() == R.id.etTo) basicSearchData.getMinMaxRatio().setAppliedMaxMalue(s.toString());
                break;
            case CROWN_DEPTH:
                if(edittext.getId() == R.id.etFrom) basicSearchData.getMinMaxCrownDepth().setAppliedMinValue(s.toString());
                else if(edittext.getId() == R.id.etTo) basicSearchData.getMinMaxCrownDepth().setAppliedMaxMalue(s.toString());
                break;
            case CROWN_ANGLE:
                if(edittext.getId() == R.id.etFrom) basicSearchData.getMinMaxCrownAngle().setAppliedMinValue(s.toString());
                else if(edittext.getId() == R.id.etTo) basicSearchData.getMinMaxCrownAngle().setAppliedMaxMalue(s.toString());
                break;
            case PAV_DEPTH:
                if(edittext.getId() == R.id.etFrom) basicSearchData.getMinMaxPavillionDepth().setAppliedMinValue(s.toString());
                else if(edittext.getId() == R.id.etTo) basicSearchData.getMinMaxPavillionDepth().setAppliedMaxMalue(s.toString());
                break;
            case PAV_ANGLE:
                if(edittext.getId() == R.id.etFrom) basicSearchData.getMinMaxPavillionAngle().setAppliedMinValue(s.toString());
                else if(edittext.getId() == R.id.etTo) basicSearchData.getMinMaxPavillionAngle().setAppliedMaxMalue(s.toString());
                break;
            case GIRDLE:
                if(edittext.getId() == R.id.etFrom) basicSearchData.getMinMaxGirdle().setAppliedMinValue(s.toString());
                else if(edittext.getId() == R.id.etTo) basicSearchData.getMinMaxGirdle().setAppliedMaxMalue(s.toString());
                break;

            // Carat uses its own field ids, so a CARAT watcher on an etFrom or etTo field writes
            // nothing.
            case CARAT:
                if(edittext.getId() == R.id.etCaratRangeFrom) basicSearchData.getMinMaxCarat().setAppliedMinValue(s.toString());
                else if(edittext.getId() == R.id.etCaratRangeTo) basicSearchData.getMinMaxCarat().setAppliedMaxMalue(s.toString());
                break;

        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
