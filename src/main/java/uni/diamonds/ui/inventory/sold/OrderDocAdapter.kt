/*
 * Binds each order-document group to a row that shows its type and remarks, and fills the row's
 * nested list with a DocChildAdapter built from that group's documents. The adapter passes itself
 * and the row position to DocChildAdapter as its callback, and forwards each document tap it
 * receives to docListener. Edit and delete taps on a row go instead to the constructor's listener,
 * with that row's OrderDocs entry and the action "EDIT" or "DELETE".
 */
package uni.diamonds.ui.inventory.sold

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.synthetic.main.recycler_item_order_docs.view.*

import uni.diamonds.R
import uni.diamonds.data.remote.model.orderManagement.invoice.DocumentItem
import uni.diamonds.data.remote.model.orderManagement.invoice.OrderDocs
import uni.diamonds.utils.GenericAdapterCallback
import uni.diamonds.utils.Utility

class OrderDocAdapter(
    private val listener: GenericAdapterCallback<OrderDocs>,
    private val context: Context,
    private val orderDocs: ArrayList<OrderDocs>,
) :
    RecyclerView.Adapter<OrderDocAdapter.SearchVH>(),
    GenericAdapterCallback<DocumentItem> {

    /**
     * Set through setOnDocClickListener; while it is null, document taps still reach
     * onAdapterItemClick but the safe call drops them.
     */
    var docListener: DocDownloadListener?=null

    fun setOnDocClickListener(docDownloadListener: DocDownloadListener?) {
        this.docListener = docDownloadListener
    }

    interface DocDownloadListener{
        fun onDocDownloadClick(orderDocPos:Int, doc: DocumentItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchVH {
        val typeView = LayoutInflater.from(context)
            .inflate(R.layout.recycler_item_order_docs, parent, false)
        return SearchVH(typeView)
    }

    override fun getItemCount(): Int {
        return orderDocs.size
    }

    override fun onBindViewHolder(vh: SearchVH, position: Int) {
        val docs = orderDocs[position]
        vh.itemView.tvDocType.text = docs.vorddocDocType
        vh.itemView.tvRemarks.text = Html.fromHtml(docs.vorddocRemark)
        vh.itemView.tvRemarks.text = docs.vorddocRemark
        // Show the "read more" toggle only once the remarks have been laid out past six lines
        vh.itemView.tvRemarks.post {
            // The check is strictly more than six: a seven-line remark shows the toggle and a
            // six-line one hides it.
            if (vh.itemView.tvRemarks.lineCount > 6) {
                vh.itemView.tvRead.visibility = View.VISIBLE
            } else {
                vh.itemView.tvRead.visibility = View.GONE
            }
        }
        // This replaces the click listener that SearchVH's init set on tvRead, so taps on tvRead
        // never reach onClick.
        vh.itemView.tvRead.setOnClickListener {
            Utility.onMoreClick(vh.itemView.tvRead, vh.itemView.tvRemarks, context)
        }

        // A group without documents gets a null adapter, so a recycled row does not keep the
        // previous group's child list.
        vh.itemView.rvDocNames.adapter = if (orderDocs[position].documents != null) DocChildAdapter(
            this,
            context,
            orderDocs[position].documents!!,
            position
        ) else null
    }

    override fun onAdapterItemClick(position: Int, data: DocumentItem, action: String) {
        docListener?.onDocDownloadClick(position, data)
    }

    inner class SearchVH(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        init {
            itemView.ivEdit.setOnClickListener(this)
            itemView.ivDelete.setOnClickListener(this)
            itemView.tvRead.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            val position = adapterPosition
            // adapterPosition is NO_POSITION while a row is being removed or is not yet bound, and
            // returning here keeps orderDocs from being read at -1.
            if (position == RecyclerView.NO_POSITION) return
            when (v?.id) {
                R.id.ivDelete -> {
                    listener.onAdapterItemClick(position, orderDocs[position], "DELETE")
                }
                R.id.ivEdit -> {
                    listener.onAdapterItemClick(position, orderDocs[position], "EDIT")
                }
            }
        }
    }
}
