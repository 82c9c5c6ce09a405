/*
 * Holds a block of string fields Gson reads from a response: a link, two images, the round and
 * fancies download and button values, download text and two headings. It nests another NdpData
 * under ndp_data, so the JSON may wrap the same shape one level down, and callers reach the inner
 * object through getNdpData. Every field has a plain getter and setter with no conversion.
 */
package uni.diamonds.data.remote.model.search_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NdpData {

    @SerializedName("ndp_link")
    private String ndpLink;
    @SerializedName("ndp_image")
    private String ndpImage;
    @SerializedName("uni_image")
    private String uniImage;
    /**
     * The nested object is null when the key is absent, and nesting can go to any depth because
     * the type refers to itself.
     */
    @SerializedName("ndp_data")
    private NdpData ndpData;
    @SerializedName("download_round")
    private String downloadRound;
    @SerializedName("btn_round")
    private String btnRound;
    @SerializedName("download_fancies")
    private String downloadFancies;
    @SerializedName("btn_fancies")
    private String btnFancies;
    @SerializedName("download_txt")
    private String downloadTxt;
    /**
     * With no SerializedName, these map to the JSON keys heading1 and heading2. Expose only has an
     * effect when the Gson instance excludes fields without it, and in that case the other fields
     * here would be skipped.
     */
    @Expose
    private String heading1;
    @Expose
    private String heading2;


    public String getBtnFancies() {
        return btnFancies;
    }

    public void setBtnFancies(String btnFancies) {
        this.btnFancies = btnFancies;
    }

    public String getBtnRound() {
        return btnRound;
    }

    public void setBtnRound(String btnRound) {
        this.btnRound = btnRound;
    }

    public String getDownloadFancies() {
        return downloadFancies;
    }

    public void setDownloadFancies(String downloadFancies) {
        this.downloadFancies = downloadFancies;
    }

    public String getDownloadRound() {
        return downloadRound;
    }

    public void setDownloadRound(String downloadRound) {
        this.downloadRound = downloadRound;
    }

    public String getDownloadTxt() {
        return downloadTxt;
    }

    public void setDownloadTxt(String downloadTxt) {
        this.downloadTxt = downloadTxt;
    }

    public String getHeading1() {
        return heading1;
    }

    public void setHeading1(String heading1) {
        this.heading1 = heading1;
    }

    public String getHeading2() {
        return heading2;
    }

    public void setHeading2(String heading2) {
        this.heading2 = heading2;
    }

    public NdpData getNdpData() {
        return ndpData;
    }

    public void setNdpData(NdpData ndpData) {
        this.ndpData = ndpData;
    }

    public String getNdpImage() {
        return ndpImage;
    }

    public void setNdpImage(String ndpImage) {
        this.ndpImage = ndpImage;
    }

    public String getNdpLink() {
        return ndpLink;
    }

    public void setNdpLink(String ndpLink) {
        this.ndpLink = ndpLink;
    }

    public String getUniImage() {
        return uniImage;
    }

    public void setUniImage(String uniImage) {
        this.uniImage = uniImage;
    }
}
