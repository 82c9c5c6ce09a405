/*
 * Gson fills this response model for one order detail: shipment tracking data, invoice memo data,
 * document types and attached documents, with the selectable options given as FormItem arrays.
 */
package uni.diamonds.data.remote.model.orderManagement.invoice

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import uni.diamonds.data.remote.model.FormItem

class InvoiceForm() {

    /**
     * These val fields start as empty strings, and only Gson, which writes backing fields by
     * reflection, gives them server values.
     */
    @SerializedName("opsdetail_id")
    val opsdetailId = ""

    @SerializedName("vorddoc_document_type")
    val vorddocDocumentType = ""

    @SerializedName("vorddoc_document")
    val vorddocDocument = ""

    @SerializedName("vorddoc_remark")
    val vorddocRemark = ""

    @SerializedName("vorddoc_id")
    val vorddocId = ""

    @SerializedName("vorddoc_oprod_id")
    val vorddocOprodId = ""

    //  track
    @SerializedName("track_title")
    var trackTitle: String? = null
        /**
         * The private setters keep other code from changing this and the later var fields, which
         * stay null when the key is absent.
         */
        private set

    @SerializedName("shipping_company_array")
    var shippingCompanyArray: ArrayList<FormItem>? =
        null
        private set  // 公司数组集

    @SerializedName("opsdetail_shipping_company")
    var opsdetailShipmentCompany: String? = null
        private set  // 当前公司

    @SerializedName("opsdetail_shipment_number")
    var opsdetailShipmentNumber: String? = null
        private set  // 当前单号

    // my invoice
    @SerializedName("opsdetail_invoice_memo_array")
    var opsdetailInvoiceMemoArray: ArrayList<FormItem>? =
        null
        private set  // 发票备注数组集

    @SerializedName("opsdetail_invoice_memo_no")
    var opsdetailInvoiceMemoNo: String? = null
        private set  // 当前单号

    @SerializedName("opsdetail_invoice_memo")
    var opsdetailInvoiceMemo: String? = null
        private set


    // 物流文档或文件
    @SerializedName("vorddoc_document_type_array")
    var vorddocDocumentTypeArray: ArrayList<FormItem>? =
        null
        private set // 文档类型数组集


    @SerializedName("opsdetail_oprod_id")
    val opsdetailOprodId = ""

    /**
     * The no-argument constructor builds this as an empty list, so a missing key leaves it empty
     * rather than null, while an explicit JSON null still replaces it.
     */
    @SerializedName("documents")
    val documents = ArrayList<DocumentItem>()

    @SerializedName("tracking_url")
    var trackingUrl: String? = null
        private set

}
