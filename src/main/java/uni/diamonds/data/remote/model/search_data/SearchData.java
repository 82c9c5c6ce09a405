/*
 * Holds the diamond-search filter options that Gson fills from a server JSON response, matching
 * each annotated field to its JSON key. It also carries client-side search state that the JSON
 * does not name: tab selections, tab numbers, finish and pair flags, the advanced carat rows, and
 * several text inputs. Several getters replace a zero or null value with a default the first time
 * they are read, and some store that default back into the field. The Parcel constructor restores
 * only the 34 KeyValueItem lists, reading them in a fixed order, so every other field keeps its
 * Java default afterwards.
 */
package uni.diamonds.data.remote.model.search_data;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import uni.diamonds.ui.search.basic_search.carat.AdvancedCaratModel;

/**
 * Java serialization writes the whole object graph, so MinMaxRange, KeyValueItem and
 * AdvancedCaratModel must also be Serializable. Otherwise writing an instance fails with
 * NotSerializableException once one of those fields is non-null.
 */
public class SearchData implements Serializable {

    private boolean isPavTabSelected = false;
    private boolean isColorTabSelected = false;
    private boolean isPriceTabSelected = false;
    private boolean isCrownTabSelected = false;

    /**
     * A stored value of 0 means the tab has never been set. Each matching getter reports 0 as 1,
     * so callers can never read back a 0 they stored.
     */
    private int crownTab;
    private int pavillionTab;
    private int caratTab;
    private int colortab;
    private int priceTab;

    /**
     * This is the raw timestamp string from the response. It is not parsed here and is null when
     * the key is absent.
     */
    @SerializedName("last_updated_on")
    private String lastUpdatedOn;

    /**
     * Each MinMaxRange field is null when its key is missing from the JSON. Its getter returns the
     * field unchanged, so callers must check for null before reading bounds.
     */
    @SerializedName("min_max_carat")
    private MinMaxRange minMaxCarat;

    @SerializedName("min_max_length")
    private MinMaxRange minMaxLength;

    @SerializedName("min_max_width")
    private MinMaxRange minMaxWidth;

    @SerializedName("min_max_ratio")
    private MinMaxRange minMaxRatio;

    @SerializedName("min_max_table_percentage")
    private MinMaxRange minMaxTablePercentage;


    @SerializedName("min_max_depth_height")
    private MinMaxRange minMaxDepthHeight;

    @SerializedName("min_max_depth_percentage")
    private MinMaxRange minMaxDepthPercentage;

    @SerializedName("min_max_crown_angle")
    private MinMaxRange minMaxCrownAngle;

    @SerializedName("min_max_crown_depth")
    private MinMaxRange minMaxCrownDepth;

    @SerializedName("min_max_girdle")
    private MinMaxRange minMaxGirdle;

    @SerializedName("min_max_pavillion_angle")
    private MinMaxRange minMaxPavillionAngle;

    @SerializedName("min_max_pavillion_depth")
    private MinMaxRange minMaxPavillionDepth;

    @SerializedName("min_max_carat_price")
    private MinMaxRange minMaxCaratPrice;

    @SerializedName("min_max_total_price")
    private MinMaxRange minMaxTotalPrice;

    @SerializedName("min_max_rapnet_percentage")
    private MinMaxRange minMaxRapPercentaage;


    /**
     * Each KeyValueItem list is null when its key is absent. Its getter returns the same list
     * object, so any change a caller makes to the list also changes this SearchData.
     */
    @SerializedName("shape_filter")
    private List<KeyValueItem> shapeFilter;

    @SerializedName("carat_range")
    private List<KeyValueItem> caratRange;

    @SerializedName("shape")
    private List<KeyValueItem> shape;

    @SerializedName("region_id")
    private List<KeyValueItem> regionId;

    @SerializedName("labattr_origin_id")
    private List<KeyValueItem> labattrOriginId;

    @SerializedName("origin_certified")
    private List<KeyValueItem> originCertified;

    @SerializedName("inclusion_eye_clean")
    private List<KeyValueItem> inclusionEyeClean;

    @SerializedName("color_white")
    private List<KeyValueItem> colorWhite;

    @SerializedName("color_fancy")
    private List<KeyValueItem> colorFancy;

    @SerializedName("color_fancy_intensity")
    private List<KeyValueItem> colorFancyIntensity;

    @SerializedName("color_fancy_overtone")
    private List<KeyValueItem> colorFancyOvertone;

    @SerializedName("clarity")
    private List<KeyValueItem> clarity;

    @SerializedName("cut")
    private List<KeyValueItem> cut;

    @SerializedName("polish")
    private List<KeyValueItem> polish;

    @SerializedName("symmetry")
    private List<KeyValueItem> symmetry;

    @SerializedName("fluorescence")
    private List<KeyValueItem> fluorescence;

    @SerializedName("luster")
    private List<KeyValueItem> luster;

    @SerializedName("shades")
    private List<KeyValueItem> shades;

    @SerializedName("culet_condition")
    private List<KeyValueItem> culetCondition;

    @SerializedName("culet_size")
    private List<KeyValueItem> culetSize;

    @SerializedName("certificate")
    private List<KeyValueItem> certificate;

    /**
     * The JSON key differs from the field name. The accessors follow the JSON key,
     * getCompcertiCertificateId and setCompcertiCertificateId, rather than the field name.
     */
    @SerializedName("compcerti_certificate_id")
    private List<KeyValueItem> compCertId;

    @SerializedName("heart_arrow")
    private List<KeyValueItem> heartArrow;

    @SerializedName("inclusion_side_black")
    private List<KeyValueItem> inclusionSideBlack;

    @SerializedName("inclusion_side_white")
    private List<KeyValueItem> inclusionSideWhite;

    @SerializedName("inclusion_table_black")
    private List<KeyValueItem> inclusionTableBlack;

    @SerializedName("inclusion_table_white")
    private List<KeyValueItem> inclusionTableWhite;

    @SerializedName("inclusion_open_crown")
    private List<KeyValueItem> inclusionOpenCrown;

    @SerializedName("inclusion_open_girdle")
    private List<KeyValueItem> inclusionOpenGirdle;

    @SerializedName("inclusion_open_pavillion")
    private List<KeyValueItem> inclusionOpenPavillion;

    @SerializedName("inclusion_open_table")
    private List<KeyValueItem> inclusionOpenTable;

    @SerializedName("extra_facet_crown")
    private List<KeyValueItem> extraFacetCrown;

    @SerializedName("extra_facet_pavillion")
    private List<KeyValueItem> extraFacetPavillion;

    @SerializedName("extra_facet_table")
    private List<KeyValueItem> extraFacetTable;


    /**
     * These three ints keep their raw value, and a 0 is returned as 0. The tab getters above treat
     * 0 differently, mapping it to 1.
     */
    private int finishTripleEx;
    private int pairDiff;
    private int finishDoubleEx;
    /**
     * This list starts as null and is created on first access through getAdvancedCaratList. It has
     * no setter.
     */
    private List<AdvancedCaratModel> advancedCaratList;


    /**
     * The three strings below start as null. Their getters turn null into a default and store that
     * default in the field, so the first read also changes the object's state.
     */
    private String pairTolerance;
    private String certNo;
    /**
     * This int has a plain getter and setter with no default substitution, so an unset value reads
     * as 0.
     */
    private int noBGM;
    private String catalogNo;
    private String pairId;

    public String getLastUpdatedOn() {
        return lastUpdatedOn;
    }

    public List<KeyValueItem> getRegionId() {
        return regionId;
    }

    /**
     * Each createTypedArrayList call consumes the next list from the parcel, so this order must
     * match the order the lists were written. Swapping two lines would put data in the wrong
     * fields without any error as long as the item types match. Lists written as null come back
     * null. All non-list fields keep their Java defaults, so after this constructor the tab
     * getters return 1 and getPairTolerance returns "0.01".
     */
    protected SearchData(Parcel in) {
        heartArrow = in.createTypedArrayList(KeyValueItem.CREATOR);
        inclusionTableWhite = in.createTypedArrayList(KeyValueItem.CREATOR);
        inclusionOpenGirdle = in.createTypedArrayList(KeyValueItem.CREATOR);
        shades = in.createTypedArrayList(KeyValueItem.CREATOR);
        cut = in.createTypedArrayList(KeyValueItem.CREATOR);
        inclusionOpenTable = in.createTypedArrayList(KeyValueItem.CREATOR);
        extraFacetPavillion = in.createTypedArrayList(KeyValueItem.CREATOR);
        certificate = in.createTypedArrayList(KeyValueItem.CREATOR);
        compCertId = in.createTypedArrayList(KeyValueItem.CREATOR);
        inclusionSideWhite = in.createTypedArrayList(KeyValueItem.CREATOR);
        colorFancy = in.createTypedArrayList(KeyValueItem.CREATOR);
        symmetry = in.createTypedArrayList(KeyValueItem.CREATOR);
        fluorescence = in.createTypedArrayList(KeyValueItem.CREATOR);
        culetCondition = in.createTypedArrayList(KeyValueItem.CREATOR);
        inclusionTableBlack = in.createTypedArrayList(KeyValueItem.CREATOR);
        inclusionEyeClean = in.createTypedArrayList(KeyValueItem.CREATOR);
        colorFancyOvertone = in.createTypedArrayList(KeyValueItem.CREATOR);
        shape = in.createTypedArrayList(KeyValueItem.CREATOR);
        shapeFilter = in.createTypedArrayList(KeyValueItem.CREATOR);
        inclusionOpenPavillion = in.createTypedArrayList(KeyValueItem.CREATOR);
        luster = in.createTypedArrayList(KeyValueItem.CREATOR);
        colorWhite = in.createTypedArrayList(KeyValueItem.CREATOR);
        colorFancyIntensity = in.createTypedArrayList(KeyValueItem.CREATOR);
        extraFacetTable = in.createTypedArrayList(KeyValueItem.CREATOR);
        culetSize = in.createTypedArrayList(KeyValueItem.CREATOR);
        clarity = in.createTypedArrayList(KeyValueItem.CREATOR);
        inclusionSideBlack = in.createTypedArrayList(KeyValueItem.CREATOR);
        caratRange = in.createTypedArrayList(KeyValueItem.CREATOR);
        inclusionOpenCrown = in.createTypedArrayList(KeyValueItem.CREATOR);
        polish = in.createTypedArrayList(KeyValueItem.CREATOR);
        extraFacetCrown = in.createTypedArrayList(KeyValueItem.CREATOR);
        originCertified = in.createTypedArrayList(KeyValueItem.CREATOR);
        labattrOriginId = in.createTypedArrayList(KeyValueItem.CREATOR);
        regionId = in.createTypedArrayList(KeyValueItem.CREATOR);
    }

    public boolean isPavTabSelected() {
        return isPavTabSelected;
    }

    public void setPavTabSelected(boolean pavTabSelected) {
        isPavTabSelected = pavTabSelected;
    }

    public boolean isColorTabSelected() {
        return isColorTabSelected;
    }

    public void setColorTabSelected(boolean colorTabSelected) {
        isColorTabSelected = colorTabSelected;
    }

    public boolean isPriceTabSelected() {
        return isPriceTabSelected;
    }

    public void setPriceTabSelected(boolean priceTabSelected) {
        isPriceTabSelected = priceTabSelected;
    }

    public boolean isCrownTabSelected() {
        return isCrownTabSelected;
    }

    public void setCrownTabSelected(boolean crownTabSelected) {
        isCrownTabSelected = crownTabSelected;
    }

    public MinMaxRange getMinMaxDepthHeight() {
        return minMaxDepthHeight;
    }

    /**
     * A stored value of 0 returns 1, so an untouched object reads as tab 1. Any other value,
     * including a negative one, is returned unchanged: 3 gives 3 and -2 gives -2.
     */
    public int getCrownTab() {
        if (crownTab == 0)
            return 1;
        return crownTab;
    }

    public void setCrownTab(int crownTab) {
        this.crownTab = crownTab;
    }

    /**
     * This uses the same rule as getCrownTab: a stored 0 reads as 1, and any other value is
     * returned unchanged.
     */
    public int getPavillionTab() {
        if (pavillionTab == 0)
            return 1;
        return pavillionTab;
    }

    public void setPavillionTab(int pavillionTab) {
        this.pavillionTab = pavillionTab;
    }

    /**
     * A stored 0 reads as 1 here too. For example, after setCaratTab(0) this getter still returns
     * 1.
     */
    public int getCaratTab() {
        if (caratTab == 0)
            return 1;
        return caratTab;
    }

    public void setCaratTab(int caratTab) {
        this.caratTab = caratTab;
    }

    /**
     * This uses the same 0-to-1 mapping as the other tab getters. The lowercase t in the name is
     * how callers must spell it.
     */
    public int getColortab() {
        if (colortab == 0)
            return 1;
        return colortab;
    }

    public void setColortab(int colortab) {
        this.colortab = colortab;
    }

    /**
     * A stored 0 reads as 1, matching the other four tab getters.
     */
    public int getPriceTab() {
        if (priceTab == 0)
            return 1;
        return priceTab;
    }

    public void setPriceTab(int priceTab) {
        this.priceTab = priceTab;
    }

    /**
     * The list is created once and the same instance is returned on later calls, so callers add
     * rows to it directly. The result is never null.
     */
    public List<AdvancedCaratModel> getAdvancedCaratList() {
        if (advancedCaratList == null)
            advancedCaratList = new ArrayList<>();
        return advancedCaratList;
    }

    /**
     * The first read of a null value stores "0.01" in the field, so it becomes part of the
     * object's state, including its serialized form. Calling setPairTolerance(null) makes the next
     * read reset the value to "0.01".
     */
    public String getPairTolerance() {
        if (pairTolerance == null)
            pairTolerance = "0.01";
        return pairTolerance;
    }

    public void setPairTolerance(String pairTolerance) {
        this.pairTolerance = pairTolerance;
    }

    /**
     * A null value becomes the empty string and is stored back. Callers therefore never get null,
     * but they cannot tell "never set" apart from an explicit empty string.
     */
    public String getCertNo() {
        if (certNo == null)
            certNo = "";
        return certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public int getNoBGM() {
        return noBGM;
    }

    public void setNoBGM(int noBGM) {
        this.noBGM = noBGM;
    }

    /**
     * This uses the same null-to-empty-string rule as getCertNo, and it also writes the
     * replacement back into the field.
     */
    public String getCatalogNo() {
        if (catalogNo == null)
            catalogNo = "";
        return catalogNo;
    }

    public void setCatalogNo(String catalogNo) {
        this.catalogNo = catalogNo;
    }

    /**
     * A null pairId is replaced with the empty string and stored, matching getCertNo and
     * getCatalogNo.
     */
    public String getPairId() {
        if (pairId == null)
            pairId = "";
        return pairId;
    }

    public void setPairId(String pairId) {
        this.pairId = pairId;
    }

    /**
     * The remaining range getters return the deserialized object or null, with no default and no
     * copying.
     */
    public MinMaxRange getMinMaxDepthPercentage() {
        return minMaxDepthPercentage;
    }

    public MinMaxRange getMinMaxTablePercentage() {
        return minMaxTablePercentage;
    }

    public MinMaxRange getMinMaxLength() {
        return minMaxLength;
    }

    public MinMaxRange getMinMaxWidth() {
        return minMaxWidth;
    }

    public MinMaxRange getMinMaxRatio() {
        return minMaxRatio;
    }

    public MinMaxRange getMinMaxCrownDepth() {
        return minMaxCrownDepth;
    }

    public MinMaxRange getMinMaxCrownAngle() {
        return minMaxCrownAngle;
    }

    public MinMaxRange getMinMaxPavillionDepth() {
        return minMaxPavillionDepth;
    }

    public MinMaxRange getMinMaxPavillionAngle() {
        return minMaxPavillionAngle;
    }

    /**
     * This returns the live list from the response, or null when the origin_certified key was
     * absent.
     */
    public List<KeyValueItem> getOriginCertified() {
        return originCertified;
    }

    public List<KeyValueItem> getLabattrOriginId() {
        return labattrOriginId;
    }

    public MinMaxRange getMinMaxGirdle() {
        return minMaxGirdle;
    }

    public List<KeyValueItem> getHeartArrow() {
        return heartArrow;
    }

    public List<KeyValueItem> getInclusionTableWhite() {
        return inclusionTableWhite;
    }

    public List<KeyValueItem> getInclusionOpenGirdle() {
        return inclusionOpenGirdle;
    }

    public List<KeyValueItem> getShades() {
        return shades;
    }

    public List<KeyValueItem> getCut() {
        return cut;
    }

    public List<KeyValueItem> getInclusionOpenTable() {
        return inclusionOpenTable;
    }

    public List<KeyValueItem> getExtraFacetPavillion() {
        return extraFacetPavillion;
    }

    public List<KeyValueItem> getCertificate() {
        return certificate;
    }

    public List<KeyValueItem> getInclusionSideWhite() {
        return inclusionSideWhite;
    }

    public List<KeyValueItem> getColorFancy() {
        return colorFancy;
    }

    public List<KeyValueItem> getSymmetry() {
        return symmetry;
    }

    public List<KeyValueItem> getFluorescence() {
        return fluorescence;
    }

    public List<KeyValueItem> getCuletCondition() {
        return culetCondition;
    }

    public List<KeyValueItem> getInclusionTableBlack() {
        return inclusionTableBlack;
    }

    public List<KeyValueItem> getInclusionEyeClean() {
        return inclusionEyeClean;
    }

    public List<KeyValueItem> getColorFancyOvertone() {
        return colorFancyOvertone;
    }

    public List<KeyValueItem> getShape() {
        return shape;
    }

    /**
     * The lowercase s in this getter's name is part of the API that callers use, and it returns
     * the shape_filter list.
     */
    public List<KeyValueItem> getshapeFilter() {
        return shapeFilter;
    }

    public List<KeyValueItem> getInclusionOpenPavillion() {
        return inclusionOpenPavillion;
    }

    public List<KeyValueItem> getLuster() {
        return luster;
    }

    public List<KeyValueItem> getColorWhite() {
        return colorWhite;
    }

    public List<KeyValueItem> getColorFancyIntensity() {
        return colorFancyIntensity;
    }

    public List<KeyValueItem> getExtraFacetTable() {
        return extraFacetTable;
    }

    public List<KeyValueItem> getCuletSize() {
        return culetSize;
    }

    public List<KeyValueItem> getClarity() {
        return clarity;
    }

    public List<KeyValueItem> getInclusionSideBlack() {
        return inclusionSideBlack;
    }

    /**
     * This returns the carat range object from min_max_carat, or null when the key was absent. It
     * is separate from the caratRange list below.
     */
    public MinMaxRange getMinMaxCarat() {
        return minMaxCarat;
    }

    /**
     * The carat_range list is a separate field from minMaxCarat. One holds discrete key-value
     * options and the other holds a single min/max pair.
     */
    public List<KeyValueItem> getCaratRange() {
        return caratRange;
    }

    public List<KeyValueItem> getInclusionOpenCrown() {
        return inclusionOpenCrown;
    }

    public List<KeyValueItem> getPolish() {
        return polish;
    }

    public List<KeyValueItem> getExtraFacetCrown() {
        return extraFacetCrown;
    }

    public MinMaxRange getMinMaxCaratPrice() {
        return minMaxCaratPrice;
    }

    public MinMaxRange getMinMaxTotalPrice() {
        return minMaxTotalPrice;
    }

    /**
     * The getter name keeps the field's spelling. It returns the range read from
     * min_max_rapnet_percentage.
     */
    public MinMaxRange getMinMaxRapPercentaage() {
        return minMaxRapPercentaage;
    }

    public int getFinishTripleEx() {
        return finishTripleEx;
    }

    /**
     * This stores the value as given, with no range check.
     */
    public void setFinishTripleEx(int finishTripleEx) {
        this.finishTripleEx = finishTripleEx;
    }

    public int getPairDiff() {
        return pairDiff;
    }

    /**
     * This stores the value as given, and the getter returns 0 when it was never set.
     */
    public void setPairDiff(int pairDiff) {
        this.pairDiff = pairDiff;
    }

    public int getFinishDoubleEx() {
        return finishDoubleEx;
    }

    public void setFinishDoubleEx(int finishDoubleEx) {
        this.finishDoubleEx = finishDoubleEx;
    }

    /**
     * This returns the list read from compcerti_certificate_id. The result is null when that key
     * was absent and the list was never set.
     */
    public List<KeyValueItem> getCompcertiCertificateId() {
        return compCertId;
    }

    /**
     * This stores the caller's list reference directly, so later changes the caller makes to that
     * list show up here. Passing null clears the field.
     */
    public void setCompcertiCertificateId(List<KeyValueItem> compCertId) {
        this.compCertId = compCertId;
    }
}
