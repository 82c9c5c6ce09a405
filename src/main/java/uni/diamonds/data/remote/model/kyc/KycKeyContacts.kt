/*
 * Holds the key-contact section of a KYC request as parsed by Gson and passes it between Android
 * components as a Parcelable. Gson fills each property from the JSON key named in its
 * SerializedName annotation. writeToParcel and the Parcel constructor must handle the same
 * fourteen values in the same order: twelve CaptionValueItem parcelables followed by two strings.
 */
package uni.diamonds.data.remote.model.kyc

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import uni.diamonds.data.remote.model.stone_detail.CaptionValueItem

/**
 * Every property is nullable and defaults to null, so an absent JSON key or a null parcel entry
 * leaves that property null rather than failing construction.
 */
data class KycKeyContacts(
    @SerializedName("kycreq_contact_person")
    val kycreqContactPerson: CaptionValueItem? = null,
    @SerializedName("partner_labels")
    val partnerLabels: CaptionValueItem? = null,
    @SerializedName("kycreq_shareholder_1")
    val kycreqShareholder1: CaptionValueItem? = null,
    @SerializedName("kycreq_shareholder_2")
    val kycreqShareholder2: CaptionValueItem? = null,
    @SerializedName("kycreq_shareholder_3")
    val kycreqShareholder3: CaptionValueItem? = null,
    @SerializedName("kycreq_shareholder_4")
    val kycreqShareholder4: CaptionValueItem? = null,
    @SerializedName("director_labels")
    val directorLabels: CaptionValueItem? = null,
    @SerializedName("kycreq_Officer_name")
    val kycreqOfficerName: CaptionValueItem? = null,
    @SerializedName("kycreq_director_1")
    val kycreqDirector1: CaptionValueItem? = null,
    @SerializedName("kycreq_director_2")
    val kycreqDirector2: CaptionValueItem? = null,
    @SerializedName("kycreq_director_3")
    val kycreqDirector3: CaptionValueItem? = null,
    @SerializedName("kycreq_director_4")
    val kycreqDirector4: CaptionValueItem? = null,
    @SerializedName("kycreq_id")
    val kycReqId: String? = null,
    @SerializedName("step")
    val step: String? = null
) : Parcelable {
    /**
     * Reads values back by position only. Each readParcelable uses the CaptionValueItem class
     * loader so the nested items can be instantiated, and a null written by writeParcelable comes
     * back as null. Adding or moving a property here without the same change in writeToParcel
     * would shift every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(CaptionValueItem::class.java.classLoader),
        parcel.readParcelable(CaptionValueItem::class.java.classLoader),
        parcel.readParcelable(CaptionValueItem::class.java.classLoader),
        parcel.readParcelable(CaptionValueItem::class.java.classLoader),
        parcel.readParcelable(CaptionValueItem::class.java.classLoader),
        parcel.readParcelable(CaptionValueItem::class.java.classLoader),
        parcel.readParcelable(CaptionValueItem::class.java.classLoader),
        parcel.readParcelable(CaptionValueItem::class.java.classLoader),
        parcel.readParcelable(CaptionValueItem::class.java.classLoader),
        parcel.readParcelable(CaptionValueItem::class.java.classLoader),
        parcel.readParcelable(CaptionValueItem::class.java.classLoader),
        parcel.readParcelable(CaptionValueItem::class.java.classLoader),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Writes in property declaration order, which is the order the Parcel constructor reads in.
     * The flags are passed unchanged to each nested item.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(kycreqContactPerson, flags)
        parcel.writeParcelable(partnerLabels, flags)
        parcel.writeParcelable(kycreqShareholder1, flags)
        parcel.writeParcelable(kycreqShareholder2, flags)
        parcel.writeParcelable(kycreqShareholder3, flags)
        parcel.writeParcelable(kycreqShareholder4, flags)
        parcel.writeParcelable(directorLabels, flags)
        parcel.writeParcelable(kycreqOfficerName, flags)
        parcel.writeParcelable(kycreqDirector1, flags)
        parcel.writeParcelable(kycreqDirector2, flags)
        parcel.writeParcelable(kycreqDirector3, flags)
        parcel.writeParcelable(kycreqDirector4, flags)
        parcel.writeString(kycReqId)
        parcel.writeString(step)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds it as the static creator field when it rebuilds a
     * KycKeyContacts from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<KycKeyContacts> {
        override fun createFromParcel(parcel: Parcel): KycKeyContacts {
            return KycKeyContacts(parcel)
        }

        override fun newArray(size: Int): Array<KycKeyContacts?> {
            return arrayOfNulls(size)
        }
    }
}
