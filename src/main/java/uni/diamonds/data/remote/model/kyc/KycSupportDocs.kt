/*
 * Carries the KYC supporting-document fields received as JSON, where each SerializedName key maps
 * to one property, and makes them Parcelable so the object can move between Android components.
 * writeToParcel writes the six CaptionValueItem entries first and then the two strings, in
 * declaration order. The Parcel constructor, reached through CREATOR, reads them back in that same
 * order.
 */
package uni.diamonds.data.remote.model.kyc

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import uni.diamonds.data.remote.model.stone_detail.CaptionValueItem

/**
 * Every property is nullable, so code that reads them must handle a missing document entry,
 * request id or step.
 */
data class KycSupportDocs(
    @SerializedName("doc_labels")
    val docLabels: CaptionValueItem? = null,
    @SerializedName("passport_copies")
    val passportCopies: CaptionValueItem? = null,
    @SerializedName("business_reg_certificate")
    val businessRegCertificate: CaptionValueItem? = null,
    @SerializedName("diamond_trad_license_no")
    val diamondTradLicenseNo: CaptionValueItem? = null,
    @SerializedName("offical_documents")
    val officalDocuments: CaptionValueItem? = null,
    @SerializedName("resale_certificate")
    val resaleCertificate: CaptionValueItem? = null,
    @SerializedName("kycreq_id")
    val kycReqId: String? = null,
    @SerializedName("step")
    val step: String? = null
) : Parcelable {
  /**
   * Reads the six CaptionValueItem values using that class's loader, then the request id and the
   * step. The order here must match writeToParcel exactly, or each value lands in the wrong field.
   */
  constructor(parcel: Parcel) : this(
      parcel.readParcelable<CaptionValueItem>(CaptionValueItem::class.java.classLoader),
      parcel.readParcelable<CaptionValueItem>(CaptionValueItem::class.java.classLoader),
      parcel.readParcelable<CaptionValueItem>(CaptionValueItem::class.java.classLoader),
      parcel.readParcelable<CaptionValueItem>(CaptionValueItem::class.java.classLoader),
      parcel.readParcelable<CaptionValueItem>(CaptionValueItem::class.java.classLoader),
      parcel.readParcelable<CaptionValueItem>(CaptionValueItem::class.java.classLoader),
      parcel.readString(),
      parcel.readString()
  ) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Null items are written as a null marker and come back as null, and flags are passed on to
    // each nested item.
    parcel.writeParcelable(docLabels, flags)
    parcel.writeParcelable(passportCopies, flags)
    parcel.writeParcelable(businessRegCertificate, flags)
    parcel.writeParcelable(diamondTradLicenseNo, flags)
    parcel.writeParcelable(officalDocuments, flags)
    parcel.writeParcelable(resaleCertificate, flags)
    parcel.writeString(kycReqId)
    parcel.writeString(step)
  }

  override fun describeContents(): Int {
    // Zero means the contents hold no file descriptors.
    return 0
  }

  companion object CREATOR : Parcelable.Creator<KycSupportDocs> {
    override fun createFromParcel(parcel: Parcel): KycSupportDocs {
      return KycSupportDocs(parcel)
    }

    override fun newArray(size: Int): Array<KycSupportDocs?> {
      // The array is sized as requested and every slot is null.
      return arrayOfNulls(size)
    }
  }
}
