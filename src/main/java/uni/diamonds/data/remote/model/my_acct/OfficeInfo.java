/*
 * Holds office contact details and admin contact details as flat String fields mapped by Gson.
 * Each value comes through its getter unchanged, and a key missing from the JSON returns null.
 */
package uni.diamonds.data.remote.model.my_acct;

import com.google.gson.annotations.SerializedName;

public class OfficeInfo {

    /**
     * The dfloffice_ and admin_ keys form two groups held side by side as flat fields, with no
     * nested object between them.
     */
    @SerializedName("dfloffice_name")
    private String dflofficeName;

    @SerializedName("dfloffice_phone")
    private String dflofficePhone;

    @SerializedName("admin_phone")
    private String adminPhone;

    @SerializedName("dfloffice_code")
    private String dflofficeCode;

    @SerializedName("admin_name")
    private String adminName;

    @SerializedName("dfloffice_email")
    private String dflofficeEmail;

    @SerializedName("admin_email")
    private String adminEmail;


    public String getDflofficeName() {
        return dflofficeName;
    }

    public String getDflofficePhone() {
        return dflofficePhone;
    }

    public String getAdminPhone() {
        return adminPhone;
    }

    public String getDflofficeCode() {
        return dflofficeCode;
    }

    public String getAdminName() {
        return adminName;
    }

    public String getDflofficeEmail() {
        return dflofficeEmail;
    }

    public String getAdminEmail() {
        return adminEmail;
    }
}
