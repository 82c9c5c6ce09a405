/*
 * Holds a flat set of search filter values as one mutable bean. Gson maps each field to a JSON key
 * through @SerializedName, and the class moves between Android components as a Parcelable. Single
 * choices and range bounds are Strings that start as "", multi-select choices are List<String>
 * that start empty, and one search-type value is an int. Values enter through the setters, through
 * Gson filling fields by reflection, or through the Parcel constructor. writeToParcel and that
 * constructor must visit the fields in exactly the same sequence, because a Parcel carries only
 * values in order, with no field names.
 */
package uni.diamonds.data.remote.model.save_search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SsearchParameters implements Parcelable {

    /**
     * The "" default means a missing "sortBy" key leaves an empty string rather than null, as long
     * as Gson builds the object through the no-arg constructor. This value is the last one written
     * to and read from the Parcel.
     */
    @SerializedName("sortBy")
    private String sortBy =  "";

    /**
     * This is the only primitive field. With no initializer it is 0 until set, and Gson leaves it
     * at 0 when the key is absent. It is parceled with writeInt/readInt, placed between the cut
     * list and widthTo, rather than as a string.
     */
    @SerializedName("stone_search_type")
    private int stoneSearchType;

    /**
     * Although declared near the top and given accessors near the end of the class, this is the
     * first value in the Parcel layout. Only the sequence inside writeToParcel and the Parcel
     * constructor decides ordering; declaration order does not.
     */
    @SerializedName("no_bgm")
    private String noBgm =  "";

    /**
     * The custom carat bounds are kept as two parallel lists, this one and customCaratTo. Nothing
     * in this class checks that the two have equal lengths or that their entries line up.
     */
    @SerializedName("custom_carat_from")
    private List<String> customCaratFrom = new ArrayList<>();

    @SerializedName("inclusion_open_girdle")
    private List<String> inclusionOpenGirdle = new ArrayList<>();

    /**
     * From/To pairs such as this one and crownAngleTo hold range bounds as text. This class never
     * parses them or checks that the lower bound is below the upper one, and "" is the untouched
     * state.
     */
    @SerializedName("crown_angle_from")
    private String crownAngleFrom =  "";

    @SerializedName("all_clarity")
    private String allClarity =  "";

    /**
     * Fields ending in Tabs are single strings, unlike the list fields around them. A null passed
     * to their setter replaces the "" default and survives a Parcel round trip as null.
     */
    @SerializedName("color_tabs")
    private String colorTabs =  "";

    @SerializedName("inclusion_open_table")
    private List<String> inclusionOpenTable = new ArrayList<>();

    @SerializedName("pavillion_angle_from")
    private String pavillionAngleFrom =  "";

    @SerializedName("certification_number")
    private String certificationNumber =  "";

    /**
     * depthFrom/depthTo and depthHeightFrom/depthHeightTo are separate pairs with separate JSON
     * keys, and this class keeps them independent.
     */
    @SerializedName("depth_to")
    private String depthTo =  "";

    @SerializedName("pavillion_depth_to")
    private String pavillionDepthTo =  "";

    @SerializedName("carat_tabs")
    private String caratTabs =  "";

    @SerializedName("custom_carat_to")
    private List<String> customCaratTo = new ArrayList<>();

    @SerializedName("length_to")
    private String lengthTo =  "";

    @SerializedName("carat_price_from")
    private String caratPriceFrom =  "";

    @SerializedName("tscat_id")
    private String tscatId =  "";

    @SerializedName("all_color")
    private String allColor =  "";

    @SerializedName("symmetry")
    private List<String> symmetry = new ArrayList<>();

    @SerializedName("fluorescence")
    private List<String> fluorescence = new ArrayList<>();

    /**
     * Because the default is "" and not null, Gson serialization includes this key with an empty
     * value even when it was never set. The same holds for resetSearch and showResults.
     */
    @SerializedName("count_only")
    private String countOnly =  "";

    @SerializedName("pair_id")
    private String pairId =  "";

    @SerializedName("all_carat")
    private String allCarat =  "";

    /**
     * The shape list is independent of the three shape-type strings declared near the end; nothing
     * here keeps them consistent with each other.
     */
    @SerializedName("shape")
    private List<String> shape = new ArrayList<>();

    /**
     * Unlike its neighbours, this String has no "" initializer. It is null on a fresh object and
     * stays null after Gson parses JSON without "all_rank". A Parcel round trip keeps that null,
     * because readString returns null for a null written by writeString.
     */
    @SerializedName("all_rank")
    private String allRank;

    @SerializedName("luster")
    private List<String> luster = new ArrayList<>();

    @SerializedName("crown_tabs")
    private String crownTabs =  "";

    @SerializedName("color_fancy_intensity")
    private List<String> colorFancyIntensity = new ArrayList<>();

    @SerializedName("rap_price_to")
    private String rapPriceTo =  "";

    @SerializedName("table_to")
    private String tableTo =  "";

    @SerializedName("ratio_from")
    private String ratioFrom =  "";

    @SerializedName("catalog_number")
    private String catalogNumber =  "";

    @SerializedName("pavillion_tabs")
    private String pavillionTabs =  "";

    @SerializedName("table_from")
    private String tableFrom =  "";

    @SerializedName("crown_height_from")
    private String crownHeightFrom =  "";

    @SerializedName("inclusion_open_crown")
    private List<String> inclusionOpenCrown = new ArrayList<>();

    @SerializedName("depth_height_from")
    private String depthHeightFrom =  "";

    @SerializedName("heart_arrow")
    private String heartArrow =  "";

    @SerializedName("inclusion_table_white")
    private List<String> inclusionTableWhite = new ArrayList<>();

    @SerializedName("pavillion_angle_to")
    private String pavillionAngleTo =  "";

    @SerializedName("shades")
    private List<String> shades = new ArrayList<>();

    @SerializedName("cut")
    private List<String> cut = new ArrayList<>();

    @SerializedName("width_to")
    private String widthTo =  "";

    /**
     * extraFacetPavillion, extraFacetTable and extraFacetCrown are three separate lists, each with
     * its own JSON key and its own Parcel slot.
     */
    @SerializedName("extra_facet_pavillion")
    private List<String> extraFacetPavillion = new ArrayList<>();

    @SerializedName("crown_height_to")
    private String crownHeightTo =  "";

    @SerializedName("certificate")
    private List<String> certificate = new ArrayList<>();

    @SerializedName("compcerti_certificate_id")
    private List<String> compcertiCertificateId = new ArrayList<>();

    @SerializedName("length_from")
    private String lengthFrom =  "";

    @SerializedName("total_price_from")
    private String totalPriceFrom =  "";

    @SerializedName("depth_from")
    private String depthFrom =  "";

    @SerializedName("inclusion_side_white")
    private List<String> inclusionSideWhite = new ArrayList<>();

    @SerializedName("color_fancy")
    private List<String> colorFancy = new ArrayList<>();

    @SerializedName("certification_no_or_stone_id")
    private String certificationNoOrStoneId =  "";

    /**
     * Carat values live in several independent fields: caratTabs, allCarat, carat_from, carat_to,
     * customCaratFrom, customCaratTo, this list and caratRange. This class never reconciles them.
     */
    @SerializedName("carat_custom_range")
    private List<String> caratCustomRange = new ArrayList<>();

    @SerializedName("carat_price_to")
    private String caratPriceTo =  "";

    @SerializedName("culet_condition")
    private List<String> culetCondition = new ArrayList<>();

    @SerializedName("inclusion_table_black")
    private List<String> inclusionTableBlack = new ArrayList<>();

    @SerializedName("inclusion_eye_clean")
    private List<String> inclusionEyeClean = new ArrayList<>();

    @SerializedName("girdle_to")
    private String girdleTo =  "";

    @SerializedName("reset_search")
    private String resetSearch =  "";

    @SerializedName("color_fancy_overtone")
    private List<String> colorFancyOvertone = new ArrayList<>();

    @SerializedName("ratio_to")
    private String ratioTo =  "";

    @SerializedName("depth_height_to")
    private String depthHeightTo =  "";

    @SerializedName("width_from")
    private String widthFrom =  "";

    @SerializedName("inclusion_open_pavillion")
    private List<String> inclusionOpenPavillion = new ArrayList<>();

    @SerializedName("crown_angle_to")
    private String crownAngleTo =  "";

    @SerializedName("pavillion_depth_from")
    private String pavillionDepthFrom =  "";

    @SerializedName("color_white")
    private List<String> colorWhite = new ArrayList<>();

    @SerializedName("girdle_from")
    private String girdleFrom =  "";

    @SerializedName("show_results")
    private String showResults =  "";

    @SerializedName("extra_facet_table")
    private List<String> extraFacetTable = new ArrayList<>();

    @SerializedName("culet_size")
    private List<String> culetSize = new ArrayList<>();

    @SerializedName("clarity")
    private List<String> clarity = new ArrayList<>();

    /**
     * labattrOriginId, originCertified and regionId have getters but no setters. Besides their
     * initializers, they receive a new list only from Gson or the Parcel constructor; otherwise
     * they change only when a caller mutates the list a getter returns.
     */
    @SerializedName("labattr_origin_id")
    private List<String> labattrOriginId = new ArrayList<>();

    @SerializedName("origin_certified")
    private List<String> originCertified = new ArrayList<>();

    @SerializedName("region_id")
    private List<String> regionId = new ArrayList<>();

    @SerializedName("inclusion_side_black")
    private List<String> inclusionSideBlack = new ArrayList<>();

    @SerializedName("carat_range")
    private List<String> caratRange = new ArrayList<>();

    @SerializedName("polish")
    private List<String> polish = new ArrayList<>();

    @SerializedName("total_price_to")
    private String totalPriceTo =  "";

    @SerializedName("rap_price_from")
    private String rapPriceFrom =  "";

    @SerializedName("price_tabs")
    private String priceTabs =  "";

    @SerializedName("extra_facet_crown")
    private List<String> extraFacetCrown = new ArrayList<>();

    /**
     * The tolerance value and its toggle are two separate strings. This class does not make one
     * depend on the other.
     */
    @SerializedName("pair_tolerance")
    private String pairTolerance =  "";

    @SerializedName("pair_tolerance_toggle")
    private String pairToleranceToggle =  "";

    @SerializedName("carat_from")
    private String carat_from =  "";

    @SerializedName("carat_to")
    private String carat_to =  "";

    /**
     * The three shape-type strings are written to the Parcel together near the end, just before
     * sortBy.
     */
    @SerializedName("shape_type_all")
    private String shapeTypeAll =  "";

    @SerializedName("shape_type_straight")
    private String shapeTypeStraight =  "";

    @SerializedName("shape_type_round")
    private String shapeTypeRound =  "";


    /**
     * Gson instantiates through this no-arg constructor when it exists, which is what makes the
     * field initializers run. Keys missing from the JSON therefore keep "" or an empty list
     * instead of null. Without this constructor, the Parcel constructor would be the only one, and
     * Gson would allocate instances without running initializers.
     */
    public SsearchParameters() {
    }

    public String getSortBy() {
        return sortBy;
    }

    /**
     * Setters store the argument as given, so passing null replaces the "" default with null.
     */
    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public int getStoneSearchType() {
        return stoneSearchType;
    }

    public void setStoneSearchType(int stoneSearchType) {
        this.stoneSearchType = stoneSearchType;
    }

    /**
     * List getters return the stored list itself, not a copy. Adding to the result changes this
     * object and what it later serializes or parcels.
     */
    public List<String> getCustomCaratFrom () {
        return customCaratFrom;
    }

    /**
     * List setters keep the caller's list by reference, so later changes the caller makes to that
     * list show up here. Null is accepted and is then written to the Parcel as a null list.
     */
    public void setCustomCaratFrom (List<String> customCaratFrom) {
        this .customCaratFrom = customCaratFrom;
    }

    public List<String> getInclusionOpenGirdle () {
        return inclusionOpenGirdle;
    }

    public void setInclusionOpenGirdle (List<String> inclusionOpenGirdle) {
        this .inclusionOpenGirdle = inclusionOpenGirdle;
    }

    public String getCrownAngleFrom () {
        return crownAngleFrom;
    }

    public void setCrownAngleFrom (String crownAngleFrom) {
        this .crownAngleFrom = crownAngleFrom;
    }

    public String getShapeTypeAll() {
        return shapeTypeAll;
    }

    public void setShapeTypeAll(String shapeTypeAll) {
        this.shapeTypeAll = shapeTypeAll;
    }

    public String getShapeTypeStraight() {
        return shapeTypeStraight;
    }

    public void setShapeTypeStraight(String shapeTypeStraight) {
        this.shapeTypeStraight = shapeTypeStraight;
    }

    public String getShapeTypeRound() {
        return shapeTypeRound;
    }

    public void setShapeTypeRound(String shapeTypeRound) {
        this.shapeTypeRound = shapeTypeRound;
    }

    public String getAllClarity () {
        return allClarity;
    }

    public void setAllClarity (String allClarity) {
        this .allClarity = allClarity;
    }

    public String getColorTabs () {
        return colorTabs;
    }

    public void setColorTabs (String colorTabs) {
        this .colorTabs = colorTabs;
    }

    public List<String> getInclusionOpenTable () {
        return inclusionOpenTable;
    }

    public void setInclusionOpenTable (List<String> inclusionOpenTable) {
        this .inclusionOpenTable = inclusionOpenTable;
    }

    public String getPavillionAngleFrom () {
        return pavillionAngleFrom;
    }

    public void setPavillionAngleFrom (String pavillionAngleFrom) {
        this .pavillionAngleFrom = pavillionAngleFrom;
    }

    public String getCertificationNumber () {
        return certificationNumber;
    }

    public void setCertificationNumber (String certificationNumber) {
        this .certificationNumber = certificationNumber;
    }

    public String getDepthTo () {
        return depthTo;
    }

    public void setDepthTo (String depthTo) {
        this .depthTo = depthTo;
    }

    public String getPavillionDepthTo () {
        return pavillionDepthTo;
    }

    public void setPavillionDepthTo (String pavillionDepthTo) {
        this .pavillionDepthTo = pavillionDepthTo;
    }

    public String getCaratTabs () {
        return caratTabs;
    }

    public void setCaratTabs (String caratTabs) {
        this .caratTabs = caratTabs;
    }

    public List<String> getCustomCaratTo () {
        return customCaratTo;
    }

    public void setCustomCaratTo (List<String> customCaratTo) {
        this .customCaratTo = customCaratTo;
    }

    public String getLengthTo () {
        return lengthTo;
    }

    public void setLengthTo (String lengthTo) {
        this .lengthTo = lengthTo;
    }

    public String getCaratPriceFrom () {
        return caratPriceFrom;
    }

    public void setCaratPriceFrom (String caratPriceFrom) {
        this .caratPriceFrom = caratPriceFrom;
    }

    public String getTscatId () {
        return tscatId;
    }

    public void setTscatId (String tscatId) {
        this .tscatId = tscatId;
    }

    public String getAllColor () {
        return allColor;
    }

    public void setAllColor (String allColor) {
        this .allColor = allColor;
    }

    public List<String> getSymmetry () {
        return symmetry;
    }

    public void setSymmetry (List<String> symmetry) {
        this .symmetry = symmetry;
    }

    public List<String> getFluorescence () {
        return fluorescence;
    }

    public void setFluorescence (List<String> fluorescence) {
        this .fluorescence = fluorescence;
    }

    public String getCountOnly () {
        return countOnly;
    }

    public void setCountOnly (String countOnly) {
        this .countOnly = countOnly;
    }

    public String getPairId () {
        return pairId;
    }

    public void setPairId (String pairId) {
        this .pairId = pairId;
    }

    public String getCarat_from () {
        return carat_from;
    }

    public void setCarat_from (String carat_from) {
        this .carat_from = carat_from;
    }

    public String getCarat_to () {
        return carat_to;
    }

    public void setCarat_to (String carat_to) {
        this .carat_to = carat_to;
    }

    public String getAllCarat () {
        return allCarat;
    }

    public void setAllCarat (String allCarat) {
        this .allCarat = allCarat;
    }

    public List<String> getShape () {
        return shape;
    }

    public void setShape (List<String> shape) {
        this .shape = shape;
    }

    /**
     * May return null, since allRank has no default value.
     */
    public String getAllRank () {
        return allRank;
    }

    public void setAllRank (String allRank) {
        this .allRank = allRank;
    }

    public List<String> getLuster () {
        return luster;
    }

    public void setLuster (List<String> luster) {
        this .luster = luster;
    }

    public String getCrownTabs () {
        return crownTabs;
    }

    public void setCrownTabs (String crownTabs) {
        this .crownTabs = crownTabs;
    }

    public List<String> getColorFancyIntensity () {
        return colorFancyIntensity;
    }

    public void setColorFancyIntensity (List<String> colorFancyIntensity) {
        this .colorFancyIntensity = colorFancyIntensity;
    }

    public String getRapPriceTo () {
        return rapPriceTo;
    }

    public void setRapPriceTo (String rapPriceTo) {
        this .rapPriceTo = rapPriceTo;
    }

    public String getTableTo () {
        return tableTo;
    }

    public void setTableTo (String tableTo) {
        this .tableTo = tableTo;
    }

    public String getRatioFrom () {
        return ratioFrom;
    }

    public void setRatioFrom (String ratioFrom) {
        this .ratioFrom = ratioFrom;
    }

    public String getCatalogNumber () {
        return catalogNumber;
    }

    public void setCatalogNumber (String catalogNumber) {
        this .catalogNumber = catalogNumber;
    }

    public String getPavillionTabs () {
        return pavillionTabs;
    }

    public void setPavillionTabs (String pavillionTabs) {
        this .pavillionTabs = pavillionTabs;
    }

    public String getTableFrom () {
        return tableFrom;
    }

    public void setTableFrom (String tableFrom) {
        this .tableFrom = tableFrom;
    }

    public String getCrownHeightFrom () {
        return crownHeightFrom;
    }

    public void setCrownHeightFrom (String crownHeightFrom) {
        this .crownHeightFrom = crownHeightFrom;
    }

    public List<String> getInclusionOpenCrown () {
        return inclusionOpenCrown;
    }

    public void setInclusionOpenCrown (List<String> inclusionOpenCrown) {
        this .inclusionOpenCrown = inclusionOpenCrown;
    }

    public String getDepthHeightFrom () {
        return depthHeightFrom;
    }

    public void setDepthHeightFrom (String depthHeightFrom) {
        this .depthHeightFrom = depthHeightFrom;
    }

    public String getHeartArrow () {
        return heartArrow;
    }

    public void setHeartArrow (String heartArrow) {
        this .heartArrow = heartArrow;
    }

    public List<String> getInclusionTableWhite () {
        return inclusionTableWhite;
    }

    public void setInclusionTableWhite (List<String> inclusionTableWhite) {
        this .inclusionTableWhite = inclusionTableWhite;
    }

    public String getPavillionAngleTo () {
        return pavillionAngleTo;
    }

    public void setPavillionAngleTo (String pavillionAngleTo) {
        this .pavillionAngleTo = pavillionAngleTo;
    }

    public List<String> getShades () {
        return shades;
    }

    public void setShades (List<String> shades) {
        this .shades = shades;
    }

    public List<String> getCut () {
        return cut;
    }

    public void setCut (List<String> cut) {
        this .cut = cut;
    }

    public String getWidthTo () {
        return widthTo;
    }

    public void setWidthTo (String widthTo) {
        this .widthTo = widthTo;
    }

    public List<String> getExtraFacetPavillion () {
        return extraFacetPavillion;
    }

    public void setExtraFacetPavillion (List<String> extraFacetPavillion) {
        this .extraFacetPavillion = extraFacetPavillion;
    }

    public String getCrownHeightTo () {
        return crownHeightTo;
    }

    public void setCrownHeightTo (String crownHeightTo) {
        this .crownHeightTo = crownHeightTo;
    }

    public List<String> getCertificate () {
        return certificate;
    }

    public void setCertificate (List<String> certificate) {
        this .certificate = certificate;
    }

    public List<String> getCompcertiCertificateId () {
        return compcertiCertificateId;
    }

    public void setCompcertiCertificateId (List<String> compcertiCertificateId) {
        this .compcertiCertificateId = compcertiCertificateId;
    }

    public String getLengthFrom () {
        return lengthFrom;
    }

    public void setLengthFrom (String lengthFrom) {
        this .lengthFrom = lengthFrom;
    }

    public String getTotalPriceFrom () {
        return totalPriceFrom;
    }

    public void setTotalPriceFrom (String totalPriceFrom) {
        this .totalPriceFrom = totalPriceFrom;
    }

    public String getDepthFrom () {
        return depthFrom;
    }

    public void setDepthFrom (String depthFrom) {
        this .depthFrom = depthFrom;
    }

    public List<String> getInclusionSideWhite () {
        return inclusionSideWhite;
    }

    public void setInclusionSideWhite (List<String> inclusionSideWhite) {
        this .inclusionSideWhite = inclusionSideWhite;
    }

    public List<String> getColorFancy () {
        return colorFancy;
    }

    public void setColorFancy (List<String> colorFancy) {
        this .colorFancy = colorFancy;
    }

    public String getCertificationNoOrStoneId () {
        return certificationNoOrStoneId;
    }

    public void setCertificationNoOrStoneId (String certificationNoOrStoneId) {
        this .certificationNoOrStoneId = certificationNoOrStoneId;
    }

    public List<String> getCaratCustomRange () {
        return caratCustomRange;
    }

    public void setCaratCustomRange (List<String> caratCustomRange) {
        this .caratCustomRange = caratCustomRange;
    }

    public String getCaratPriceTo () {
        return caratPriceTo;
    }

    public void setCaratPriceTo (String caratPriceTo) {
        this .caratPriceTo = caratPriceTo;
    }

    public List<String> getCuletCondition () {
        return culetCondition;
    }

    public void setCuletCondition (List<String> culetCondition) {
        this .culetCondition = culetCondition;
    }

    public List<String> getInclusionTableBlack () {
        return inclusionTableBlack;
    }

    public void setInclusionTableBlack (List<String> inclusionTableBlack) {
        this .inclusionTableBlack = inclusionTableBlack;
    }

    public List<String> getInclusionEyeClean () {
        return inclusionEyeClean;
    }

    public void setInclusionEyeClean (List<String> inclusionEyeClean) {
        this .inclusionEyeClean = inclusionEyeClean;
    }

    public String getGirdleTo () {
        return girdleTo;
    }

    public void setGirdleTo (String girdleTo) {
        this .girdleTo = girdleTo;
    }

    public String getResetSearch () {
        return resetSearch;
    }

    public void setResetSearch (String resetSearch) {
        this .resetSearch = resetSearch;
    }

    public List<String> getColorFancyOvertone () {
        return colorFancyOvertone;
    }

    public void setColorFancyOvertone (List<String> colorFancyOvertone) {
        this .colorFancyOvertone = colorFancyOvertone;
    }

    public String getRatioTo () {
        return ratioTo;
    }

    public void setRatioTo (String ratioTo) {
        this .ratioTo = ratioTo;
    }

    public String getDepthHeightTo () {
        return depthHeightTo;
    }

    public void setDepthHeightTo (String depthHeightTo) {
        this .depthHeightTo = depthHeightTo;
    }

    public String getWidthFrom () {
        return widthFrom;
    }

    public void setWidthFrom (String widthFrom) {
        this .widthFrom = widthFrom;
    }

    public List<String> getInclusionOpenPavillion () {
        return inclusionOpenPavillion;
    }

    public void setInclusionOpenPavillion (List<String> inclusionOpenPavillion) {
        this .inclusionOpenPavillion = inclusionOpenPavillion;
    }

    public String getCrownAngleTo () {
        return crownAngleTo;
    }

    public void setCrownAngleTo (String crownAngleTo) {
        this .crownAngleTo = crownAngleTo;
    }

    public String getPavillionDepthFrom () {
        return pavillionDepthFrom;
    }

    public void setPavillionDepthFrom (String pavillionDepthFrom) {
        this .pavillionDepthFrom = pavillionDepthFrom;
    }

    public List<String> getColorWhite () {
        return colorWhite;
    }

    public void setColorWhite (List<String> colorWhite) {
        this .colorWhite = colorWhite;
    }

    public String getGirdleFrom () {
        return girdleFrom;
    }

    public void setGirdleFrom (String girdleFrom) {
        this .girdleFrom = girdleFrom;
    }

    public String getShowResults () {
        return showResults;
    }

    public void setShowResults (String showResults) {
        this .showResults = showResults;
    }

    public List<String> getExtraFacetTable () {
        return extraFacetTable;
    }

    public void setExtraFacetTable (List<String> extraFacetTable) {
        this .extraFacetTable = extraFacetTable;
    }

    public List<String> getCuletSize () {
        return culetSize;
    }

    public void setCuletSize (List<String> culetSize) {
        this .culetSize = culetSize;
    }

    public List<String> getClarity () {
        return clarity;
    }

    public void setClarity (List<String> clarity) {
        this .clarity = clarity;
    }

    public List<String> getInclusionSideBlack () {
        return inclusionSideBlack;
    }

    public void setInclusionSideBlack (List<String> inclusionSideBlack) {
        this .inclusionSideBlack = inclusionSideBlack;
    }

    public List<String> getCaratRange () {
        return caratRange;
    }

    public void setCaratRange (List<String> caratRange) {
        this .caratRange = caratRange;
    }

    public List<String> getPolish () {
        return polish;
    }

    public void setPolish (List<String> polish) {
        this .polish = polish;
    }

    public String getTotalPriceTo () {
        return totalPriceTo;
    }

    public void setTotalPriceTo (String totalPriceTo) {
        this .totalPriceTo = totalPriceTo;
    }

    public String getRapPriceFrom () {
        return rapPriceFrom;
    }

    public void setRapPriceFrom (String rapPriceFrom) {
        this .rapPriceFrom = rapPriceFrom;
    }

    public String getPriceTabs () {
        return priceTabs;
    }

    public void setPriceTabs (String priceTabs) {
        this .priceTabs = priceTabs;
    }

    public List<String> getExtraFacetCrown () {
        return extraFacetCrown;
    }

    public void setExtraFacetCrown (List<String> extraFacetCrown) {
        this .extraFacetCrown = extraFacetCrown;
    }

    public String getPairTolerance () {
        return pairTolerance;
    }

    public void setPairTolerance (String pairTolerance) {
        this .pairTolerance = pairTolerance;
    }

    public String getPairToleranceToggle () {
        return pairToleranceToggle;
    }

    public void setPairToleranceToggle (String pairToleranceToggle) {
        this .pairToleranceToggle = pairToleranceToggle;
    }

    /**
     * Returns the stored list by reference. With no setter, mutating this list is the only way for
     * outside code to change it after construction.
     */
    public List<String> getLabattrOriginId () {
        return labattrOriginId;
    }



    /**
     * Starts empty on a fresh object. After a Parcel round trip it is a new ArrayList built by
     * createStringArrayList, not the list the writer held.
     */
    public List<String> getOriginCertified() {
        return originCertified;
    }

    public List<String> getRegionId() {
        return regionId;
    }

    public String getNoBgm() {
        return noBgm;
    }

    public void setNoBgm(String noBgm) {
        this.noBgm = noBgm;
    }

    /**
     * Returns 0 because the Parcel holds only strings, string lists and one int, with no file
     * descriptors that would call for the CONTENTS_FILE_DESCRIPTOR flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flattens every field into dest as a bare sequence of values, with no names or tags, and
     * ignores flags. SsearchParameters(Parcel) consumes the same sequence, so a new field needs a
     * write here and a read there at the same position. Example: if customCaratFrom holds two
     * strings, writeStringList writes the count 2 followed by both strings, and
     * createStringArrayList later reads 2 and rebuilds a two-element ArrayList.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the first slot of the layout, and the Parcel constructor reads it first with
        // readString.
        dest.writeString(this.noBgm);
        // A null list is written as a count of -1, which createStringArrayList turns back into
        // null rather than into an empty list.
        dest.writeStringList(this.customCaratFrom);
        dest.writeStringList(this.inclusionOpenGirdle);
        dest.writeString(this.crownAngleFrom);
        dest.writeString(this.allClarity);
        dest.writeString(this.colorTabs);
        dest.writeStringList(this.inclusionOpenTable);
        dest.writeString(this.pavillionAngleFrom);
        dest.writeString(this.certificationNumber);
        dest.writeString(this.depthTo);
        dest.writeString(this.pavillionDepthTo);
        dest.writeString(this.caratTabs);
        dest.writeStringList(this.customCaratTo);
        dest.writeString(this.lengthTo);
        dest.writeString(this.caratPriceFrom);
        dest.writeString(this.tscatId);
        dest.writeString(this.allColor);
        dest.writeStringList(this.symmetry);
        dest.writeStringList(this.fluorescence);
        dest.writeString(this.countOnly);
        dest.writeString(this.pairId);
        dest.writeString(this.allCarat);
        dest.writeStringList(this.shape);
        // allRank may be null here; writeString records the null and readString restores it.
        dest.writeString(this.allRank);
        dest.writeStringList(this.luster);
        dest.writeString(this.crownTabs);
        dest.writeStringList(this.colorFancyIntensity);
        dest.writeString(this.rapPriceTo);
        dest.writeString(this.tableTo);
        dest.writeString(this.ratioFrom);
        dest.writeString(this.catalogNumber);
        dest.writeString(this.pavillionTabs);
        dest.writeString(this.tableFrom);
        dest.writeString(this.crownHeightFrom);
        dest.writeStringList(this.inclusionOpenCrown);
        dest.writeString(this.depthHeightFrom);
        dest.writeString(this.heartArrow);
        dest.writeStringList(this.inclusionTableWhite);
        dest.writeString(this.pavillionAngleTo);
        dest.writeStringList(this.shades);
        dest.writeStringList(this.cut);
        // This is the only writeInt in the sequence, and its slot between cut and widthTo must
        // match readInt in the constructor. Reading it at another point would treat the int as
        // string data and misalign every later field.
        dest.writeInt(this.stoneSearchType);
        dest.writeString(this.widthTo);
        dest.writeStringList(this.extraFacetPavillion);
        dest.writeString(this.crownHeightTo);
        dest.writeStringList(this.certificate);
        dest.writeStringList(this.compcertiCertificateId);
        dest.writeString(this.lengthFrom);
        dest.writeString(this.totalPriceFrom);
        dest.writeString(this.depthFrom);
        dest.writeStringList(this.inclusionSideWhite);
        dest.writeStringList(this.colorFancy);
        dest.writeString(this.certificationNoOrStoneId);
        dest.writeStringList(this.caratCustomRange);
        dest.writeString(this.caratPriceTo);
        dest.writeStringList(this.culetCondition);
        dest.writeStringList(this.inclusionTableBlack);
        dest.writeStringList(this.inclusionEyeClean);
        dest.writeString(this.girdleTo);
        dest.writeString(this.resetSearch);
        dest.writeStringList(this.colorFancyOvertone);
        dest.writeString(this.ratioTo);
        dest.writeString(this.depthHeightTo);
        dest.writeString(this.widthFrom);
        dest.writeStringList(this.inclusionOpenPavillion);
        dest.writeString(this.crownAngleTo);
        dest.writeString(this.pavillionDepthFrom);
        dest.writeStringList(this.colorWhite);
        dest.writeString(this.girdleFrom);
        dest.writeString(this.showResults);
        dest.writeStringList(this.extraFacetTable);
        dest.writeStringList(this.culetSize);
        dest.writeStringList(this.clarity);
        dest.writeStringList(this.inclusionSideBlack);
        dest.writeStringList(this.caratRange);
        dest.writeStringList(this.polish);
        dest.writeString(this.totalPriceTo);
        dest.writeString(this.rapPriceFrom);
        dest.writeString(this.priceTabs);
        dest.writeStringList(this.extraFacetCrown);
        dest.writeString(this.pairTolerance);
        dest.writeString(this.pairToleranceToggle);
        // carat_from and carat_to are written after the pair-tolerance strings rather than next to
        // the other carat fields. Their Parcel position follows this method, not declaration
        // order.
        dest.writeString(this.carat_from);
        dest.writeString(this.carat_to);
        // The three setter-less lists are written here, so their contents survive a Parcel round
        // trip.
        dest.writeStringList(this.labattrOriginId);
        dest.writeStringList(this.originCertified);
        dest.writeStringList(this.regionId);
        dest.writeString(this.shapeTypeAll);
        dest.writeString(this.shapeTypeStraight);
        dest.writeString(this.shapeTypeRound);
        // This is the last value written. sortBy is declared first but parceled last, which shows
        // the layout follows this method, not the field order.
        dest.writeString(this.sortBy);
    }

    /**
     * Rebuilds an instance by reading values in the exact order writeToParcel wrote them. Field
     * initializers still run first, but every field is then overwritten, so the "" and empty-list
     * defaults do not survive here. Each list comes back as a fresh ArrayList, or as null if null
     * was written. Reading in any other order would assign values to the wrong fields.
     */
    public SsearchParameters(Parcel in) {
        this.noBgm = in.readString();
        this.customCaratFrom = in.createStringArrayList();
        this.inclusionOpenGirdle = in.createStringArrayList();
        this.crownAngleFrom = in.readString();
        this.allClarity = in.readString();
        this.colorTabs = in.readString();
        this.inclusionOpenTable = in.createStringArrayList();
        this.pavillionAngleFrom = in.readString();
        this.certificationNumber = in.readString();
        this.depthTo = in.readString();
        this.pavillionDepthTo = in.readString();
        this.caratTabs = in.readString();
        this.customCaratTo = in.createStringArrayList();
        this.lengthTo = in.readString();
        this.caratPriceFrom = in.readString();
        this.tscatId = in.readString();
        this.allColor = in.readString();
        this.symmetry = in.createStringArrayList();
        this.fluorescence = in.createStringArrayList();
        this.countOnly = in.readString();
        this.pairId = in.readString();
        this.allCarat = in.readString();
        this.shape = in.createStringArrayList();
        // Can assign null, matching a null allRank on the writing side.
        this.allRank = in.readString();
        this.luster = in.createStringArrayList();
        this.crownTabs = in.readString();
        this.colorFancyIntensity = in.createStringArrayList();
        this.rapPriceTo = in.readString();
        this.tableTo = in.readString();
        this.ratioFrom = in.readString();
        this.catalogNumber = in.readString();
        this.pavillionTabs = in.readString();
        this.tableFrom = in.readString();
        this.crownHeightFrom = in.readString();
        this.inclusionOpenCrown = in.createStringArrayList();
        this.depthHeightFrom = in.readString();
        this.heartArrow = in.readString();
        this.inclusionTableWhite = in.createStringArrayList();
        this.pavillionAngleTo = in.readString();
        this.shades = in.createStringArrayList();
        this.cut = in.createStringArrayList();
        // Matches the writeInt slot. The int takes a fixed four bytes in the Parcel, unlike the
        // length-prefixed strings and lists around it.
        this.stoneSearchType = in.readInt();
        this.widthTo = in.readString();
        this.extraFacetPavillion = in.createStringArrayList();
        this.crownHeightTo = in.readString();
        this.certificate = in.createStringArrayList();
        this.compcertiCertificateId = in.createStringArrayList();
        this.lengthFrom = in.readString();
        this.totalPriceFrom = in.readString();
        this.depthFrom = in.readString();
        this.inclusionSideWhite = in.createStringArrayList();
        this.colorFancy = in.createStringArrayList();
        this.certificationNoOrStoneId = in.readString();
        this.caratCustomRange = in.createStringArrayList();
        this.caratPriceTo = in.readString();
        this.culetCondition = in.createStringArrayList();
        this.inclusionTableBlack = in.createStringArrayList();
        this.inclusionEyeClean = in.createStringArrayList();
        this.girdleTo = in.readString();
        this.resetSearch = in.readString();
        this.colorFancyOvertone = in.createStringArrayList();
        this.ratioTo = in.readString();
        this.depthHeightTo = in.readString();
        this.widthFrom = in.readString();
        this.inclusionOpenPavillion = in.createStringArrayList();
        this.crownAngleTo = in.readString();
        this.pavillionDepthFrom = in.readString();
        this.colorWhite = in.createStringArrayList();
        this.girdleFrom = in.readString();
        this.showResults = in.readString();
        this.extraFacetTable = in.createStringArrayList();
        this.culetSize = in.createStringArrayList();
        this.clarity = in.createStringArrayList();
        this.inclusionSideBlack = in.createStringArrayList();
        this.caratRange = in.createStringArrayList();
        this.polish = in.createStringArrayList();
        this.totalPriceTo = in.readString();
        this.rapPriceFrom = in.readString();
        this.priceTabs = in.readString();
        this.extraFacetCrown = in.createStringArrayList();
        this.pairTolerance = in.readString();
        this.pairToleranceToggle = in.readString();
        this.carat_from = in.readString();
        this.carat_to = in.readString();
        // These three lists have no setters, so apart from their initializers, this constructor
        // and Gson are the only places shown that assign them a new list.
        this.labattrOriginId = in.createStringArrayList();
        this.originCertified = in.createStringArrayList();
        this.regionId = in.createStringArrayList();
        this.shapeTypeAll = in.readString();
        this.shapeTypeStraight = in.readString();
        this.shapeTypeRound = in.readString();
        // This is the final read. After it, the Parcel's read position sits just past this
        // object's data.
        this.sortBy = in.readString();
    }

    /**
     * Android looks up this public static final field named CREATOR to unparcel the class, for
     * example when an instance travels inside an Intent or Bundle. It delegates to the Parcel
     * constructor.
     */
    public static final Creator<SsearchParameters> CREATOR = new Creator<SsearchParameters>() {
        @Override
        public SsearchParameters createFromParcel(Parcel source) {
            // Each call builds a new object from the Parcel's current read position, so the Parcel
            // must already be positioned at the start of this object's data.
            return new SsearchParameters(source);
        }

        @Override
        public SsearchParameters[] newArray(int size) {
            // Returns a typed array of the requested size with every slot null. Android uses it
            // when unparceling arrays of this class.
            return new SsearchParameters[size];
        }
    };
}
