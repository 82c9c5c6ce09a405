/*
 * A Gson model for an origin_data object, giving a lab origin logo and instruction text. It is
 * Serializable, so it can travel inside Java serialization together with its holder.
 */
package uni.diamonds.data.remote.model.stone_detail;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OriginData implements Serializable{

    @SerializedName("lab_origin_logo")
        private String labOriginLogo;

    public String getLabOriginLogo() {
        return labOriginLogo;
    }


    @SerializedName("lab_origin_instruction")
    private String labOriginInstruction;

    public String getLabOriginInstruction() {
        return labOriginInstruction;
    }
}
