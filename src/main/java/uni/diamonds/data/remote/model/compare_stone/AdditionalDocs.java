/*
 * Holds one attached document from the JSON as four strings: link, icon, display name and file
 * name. Gson fills the fields and the getters only read them back.
 */
package uni.diamonds.data.remote.model.compare_stone;

import com.google.gson.annotations.SerializedName;

public class AdditionalDocs {
    /**
     * Gson matches this key exactly as written, so it must stay "downlod_link" for the link to
     * load.
     */
    @SerializedName("downlod_link")
    private String downlodLink;
    @SerializedName("file_icon")
    private String fileIcon;
    @SerializedName("file_display_name")
    private String fileDisplayName;
    @SerializedName("file_name")
    private String fileName;

    public String getFileName() {
        return fileName;
    }

    public String getDownlodLink() {
        return downlodLink;
    }

    public String getFileIcon() {
        return fileIcon;
    }

    public String getFileDisplayName() {
        return fileDisplayName;
    }
}
