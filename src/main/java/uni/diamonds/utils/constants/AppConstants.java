package uni.diamonds.utils.constants;

/**
 * App-wide constants, implemented by BaseActivity.
 */
public interface AppConstants {

    /**
     * KYC step ids (as the server sends them in KycStepItem.id and takes in kyc/form/{stepno}),
     * the server's KYC field and upload names, and the keys the KYC fragments use in the maps
     * they hand to KycActivity.
     */
    interface KycIds {
        String KYC = "1";
        String CUSTOMER_TYPE = "2";
        String CUSTOMER_INFO = "3";
        String KEY_CONTACTS = "4";
        String BANK_DETAILS = "5";
        String PEP = "6";
        String AML_PROCEDURE = "7";
        String SUPPORT_DOCS = "8";
        String DECLARATION = "9";
        String REVIEW_SUBMISSION = "10";
        String CONFIRMATION = "11";

        // KycMedia.fileIcon of a file picked on the device
        String DOC = "doc";
        String IMAGE = "image";

        // map keys and adapter actions
        String DOWNLOAD_KYC_DOC = "download_kyc_doc";
        String EXPIRY_DATES = "expiry_dates";
        String PEP_FILE_DELETE = "pep_file_delete";
        String SUPPORT_FILE_DELETE = "support_file_delete";

        // server field and upload part names
        String PEP_EXPOSED_KEY = "kycreq_is_pol_exposed";
        String PEP_KEY = "politically_exposed_file";
        String SIGNATURE_FILE = "signature_file";
        String PASSPORT_KEY = "passport_copies";
        String BUSINESS_KEY = "business_reg_certificate";
        String DIAMOND_KEY = "diamond_trad_license_no";
        String OFFICIAL_KEY = "offical_documents";
        String RESALE_KEY = "resale_certificate";
    }
}
