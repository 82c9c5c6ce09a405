/*
 * Models one KYC step as returned by the server: welcome text, one sub-object per form section,
 * the request id, status flags, upload limits, allowed file extensions and reviewer feedback. Gson
 * fills the annotated fields by their JSON keys, and the section objects by their property names
 * since they have no annotation. For passing between Android components, writeToParcel writes the
 * fields in constructor order, the Parcel constructor reads them back in that same order, and
 * CREATOR is what Android uses to rebuild an instance.
 */
package uni.diamonds.data.remote.model.kyc

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Status values such as isFinalSubmitted and isElegibleForReview stay as raw strings, and nothing
 * here converts them, so callers must compare them as text.
 */
data class KycStepItemDetail(
    @SerializedName("welcome_info")
    val welcomeInfo: String? = null,
    var kycCompanyType : KycCompanyType? = null,
    var kycCustomerInfo : KycCustomerInfo? = null,
    var kycKeyContacts: KycKeyContacts? = null,
    var kycBankDetails: KycBankDetails? = null,
    var kycAmlProc: KycAmlProc? = null,
    var kycPep: KycPep? = null,
    var kycSupportDocs: KycSupportDocs? = null,
    var kycDeclaration: KycDeclaration? = null,
    var kycReviewSubmission: KycReviewSubmission? = null,
    var kycConfirmation: KycConfirmation? = null,
    @SerializedName("kycreq_id")
    val kycReqId: String? = null,
    @SerializedName("is_final_submitted")
    val isFinalSubmitted: String? = null,
    @SerializedName("is_elegible_for_review")
    val isElegibleForReview: String? = null,
    @SerializedName("max_upload_file_size")
    val maxUploadFileSize: String? = null,
    @SerializedName("max_upload_file_size_error")
    val maxUploadFileSizeError: String? = null,
    @SerializedName("step")
    val step: String? = null,
    @SerializedName("allowed_extension")
    val allowedExtension: ArrayList<String>? = null,
    @SerializedName("location_api_key_android")
    val locationApiKey: String? = null,
    @SerializedName("rejected_label")
    val rejectedLabel: String? = null,
    @SerializedName("kycreq_admin_comment")
    val kycreqAdminComment: String? = null
) : Parcelable, Serializable {
    /**
     * Reads must follow the exact sequence in writeToParcel. Adding or moving a field in only one
     * of the two shifts every later read onto the wrong property. Each section is read with its
     * own class loader, and a section written as null comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(KycCompanyType::class.java.classLoader),
        parcel.readParcelable(KycCustomerInfo::class.java.classLoader),
        parcel.readParcelable(KycKeyContacts::class.java.classLoader),
        parcel.readParcelable(KycBankDetails::class.java.classLoader),
        parcel.readParcelable(KycAmlProc::class.java.classLoader),
        parcel.readParcelable(KycPep::class.java.classLoader),
        parcel.readParcelable(KycSupportDocs::class.java.classLoader),
        parcel.readParcelable(KycDeclaration::class.java.classLoader),
        parcel.readParcelable(KycReviewSubmission::class.java.classLoader),
        parcel.readParcelable(KycConfirmation::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * The section objects go through writeParcelable, which records their class name so that
     * readParcelable can find the right creator.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(welcomeInfo)
        parcel.writeParcelable(kycCompanyType, flags)
        parcel.writeParcelable(kycCustomerInfo, flags)
        parcel.writeParcelable(kycKeyContacts, flags)
        parcel.writeParcelable(kycBankDetails, flags)
        parcel.writeParcelable(kycAmlProc, flags)
        parcel.writeParcelable(kycPep, flags)
        parcel.writeParcelable(kycSupportDocs, flags)
        parcel.writeParcelable(kycDeclaration, flags)
        parcel.writeParcelable(kycReviewSubmission, flags)
        parcel.writeParcelable(kycConfirmation, flags)
        parcel.writeString(kycReqId)
        parcel.writeString(isFinalSubmitted)
        parcel.writeString(isElegibleForReview)
        parcel.writeString(maxUploadFileSize)
        parcel.writeString(maxUploadFileSizeError)
        parcel.writeString(step)
        // A null list is written as a marker that createStringArrayList turns back into null, so
        // null and an empty list stay distinct.
        parcel.writeStringList(allowedExtension)
        parcel.writeString(locationApiKey)
        parcel.writeString(rejectedLabel)
        parcel.writeString(kycreqAdminComment)
    }

    /**
     * Zero reports that no special objects such as file descriptors are in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks for a static member named CREATOR to build instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<KycStepItemDetail> {
        override fun createFromParcel(parcel: Parcel): KycStepItemDetail {
            return KycStepItemDetail(parcel)
        }

        /**
         * Returns a typed array of nulls of the given size, which Parcel fills when it reads
         * arrays of this type.
         */
        override fun newArray(size: Int): Array<KycStepItemDetail?> {
            return arrayOfNulls(size)
        }
    }
}
