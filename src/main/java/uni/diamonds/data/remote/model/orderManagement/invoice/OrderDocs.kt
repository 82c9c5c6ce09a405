/*
 * Gson fills this model for one group of order documents: its type, id, remark and DocumentItem
 * list, all null until parsed and read-only from outside.
 */
package uni.diamonds.data.remote.model.orderManagement.invoice

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class OrderDocs() {

    @SerializedName("vorddoc_doc_type")
    var vorddocDocType: String? = null
        private set  // 文档类型

    @SerializedName("vorddoc_id")
    var vorddocId: String? = null
        private set  // 文档ID

    @SerializedName("vorddoc_remark")
    var vorddocRemark: String? = null
        private set  // 文档描述

    @SerializedName("documents")
    var documents: ArrayList<DocumentItem>? = null
        private set  // 文档组
}
