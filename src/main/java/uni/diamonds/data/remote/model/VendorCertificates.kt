/*
 * Gson model of a vendor certificate; its text and image fields stay private and nullable, exposed
 * only through getters, and the class is Serializable.
 */
package uni.diamonds.data.remote.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class VendorCertificates : Serializable {
    @SerializedName("desc")
    private var desc: String? = null

    @SerializedName("icon")
    private var icon: String? = null

    @SerializedName("image")
    private var image: String? = null

    @SerializedName("name")
    private var name: String? = null

    @SerializedName("short_name")
    private var shortName: String? = null

    /**
     * label starts as an empty string, not null; Gson sets it by reflection only when the JSON has
     * a label.
     */
    @SerializedName("label")
    val label: String = ""

    fun getDesc(): String? {
        return desc
    }

    fun getIcon(): String? {
        return icon
    }

    fun getImage(): String? {
        return image
    }

    fun getName(): String? {
        return name
    }

    fun getShortName(): String? {
        return shortName
    }
}
