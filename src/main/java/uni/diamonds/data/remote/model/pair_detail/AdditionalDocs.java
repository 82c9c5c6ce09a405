/*
 * Holds one extra document entry that Gson decodes from JSON, matching each snake_case key to a
 * field through @SerializedName. All six values stay raw strings. Only fileExt and docId have
 * setters, so the other four can be set only by deserialization.
 */
package uni.diamonds.data.remote.model.pair_detail;

import com.google.gson.annotations.SerializedName;

public class AdditionalDocs {

    /**
     * A key missing from the JSON leaves its field null, so each getter here can return null.
     */
    @SerializedName("file_name")
    private String fileName;
    @SerializedName("downlod_link")
    private String downlodLink;
    @SerializedName("file_icon")
    private String fileIcon;
    @SerializedName("file_display_name")
    private String fileDisplayName;
    @SerializedName("file_ext")
    private String fileExt;
    @SerializedName("doc_id")
    private String docId;

    public String getFileExt() {
        return fileExt;
    }

    public void setFileExt(String fileExt) {
        this.fileExt = fileExt;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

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
