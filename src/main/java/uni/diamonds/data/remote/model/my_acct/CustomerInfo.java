/*
 * Describes a customer company: contact details, address parts, location names and role flags,
 * each held as a String from Gson's annotated keys. UserAccountData receives instances nested
 * under its customer_info key.
 */
package uni.diamonds.data.remote.model.my_acct;

import com.google.gson.annotations.SerializedName;

public class CustomerInfo {

    @SerializedName("company_phone")
    private String companyPhone;

    /**
     * The address keys share a compaddress_ prefix and the field names copy it. Only the
     * annotation string controls the mapping, so the field names can be renamed without breaking
     * decoding.
     */
    @SerializedName("compaddress_city")
    private String compaddressCity;

    @SerializedName("company_web")
    private String companyWeb;

    @SerializedName("company_email")
    private String companyEmail;

    @SerializedName("company_fax")
    private String companyFax;

    /**
     * Seller and buyer roles arrive as separate String values, and no comparison or defaulting
     * happens here, so a company may report both, neither, or null.
     */
    @SerializedName("company_is_seller")
    private String companyIsSeller;

    @SerializedName("compaddress_zip_code")
    private String compaddressZipCode;

    @SerializedName("company_image")
    private String companyImage;

    @SerializedName("state_name")
    private String stateName;

    @SerializedName("company_name")
    private String companyName;

    @SerializedName("country_name")
    private String countryName;

    @SerializedName("company_connection_type")
    private String companyConnectionType;

    @SerializedName("company_license_id")
    private String companyLicenseId;

    @SerializedName("compaddress_street")
    private String compaddressStreet;

    @SerializedName("company_is_buyer")
    private String companyIsBuyer;

    /**
     * The field name drops the compaddress_ prefix, but Gson still binds by the annotation, and
     * getAddressActive returns the raw text.
     */
    @SerializedName("compaddress_active")
    private String addressActive;

    public String getAddressActive() {
        return addressActive;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public String getCompaddressCity() {
        return compaddressCity;
    }

    public String getCompanyWeb() {
        return companyWeb;
    }

    public String getCompanyEmail() {
        return companyEmail;
    }

    public String getCompanyFax() {
        return companyFax;
    }

    public String getCompanyIsSeller() {
        return companyIsSeller;
    }

    public String getCompaddressZipCode() {
        return compaddressZipCode;
    }

    public String getCompanyImage() {
        return companyImage;
    }

    public String getStateName() {
        return stateName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCompanyConnectionType() {
        return companyConnectionType;
    }

    public String getCompanyLicenseId() {
        return companyLicenseId;
    }

    public String getCompaddressStreet() {
        return compaddressStreet;
    }

    public String getCompanyIsBuyer() {
        return companyIsBuyer;
    }
}
