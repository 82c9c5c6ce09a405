/*
 * Lists uploaded KYC documents, each showing a URL-decoded title with an optional icon that Glide
 * loads from the item's fileIcon. The holder keeps the pending Glide target, so a rebind can
 * cancel the previous load before starting a new one. Taps on the delete icon or on the title go
 * to the same listener, and the third argument tells the two apart: delete sends parentPosition as
 * text, while the title sends DOWNLOAD_KYC_DOC.
 */
package uni.diamonds.ui.kyc

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

import java.net.URLDecoder
import java.util.ArrayList

import kotlinx.android.synthetic.main.recycler_item_new_doc.view.*

import uni.diamonds.DFLApp
import uni.diamonds.R
import uni.diamonds.data.remote.model.kyc.KycMedia
import uni.diamonds.utils.GenericAdapterCallback
import uni.diamonds.utils.constants.AppConstants

/**
 * Adapter of uploaded kyc document list
 */
class KycNewDocAdapter(
    val listener: GenericAdapterCallback<KycMedia>,
    private val context: Context,
    private var docList: ArrayList<KycMedia>, val parentPosition: Int
) : RecyclerView.Adapter<KycNewDocAdapter.SearchVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KycNewDocAdapter.SearchVH {
        return SearchVH(
            LayoutInflater.from(context).inflate(
                R.layout.recycler_item_new_doc,
                parent,
                false
            )
        )
    }

    override fun getItemCount() = docList.size

    override fun onBindViewHolder(vh: KycNewDocAdapter.SearchVH, position: Int) {

        val media = docList[position]
        // Titles are decoded as UTF-8 URL text, so "a%20b" shows as "a b"; a malformed escape such
        // as a lone "%" throws IllegalArgumentException and the raw title is shown instead.
        vh.itemView.tvNames.text = try {
            URLDecoder.decode(media.title, "utf-8")
        } catch (e: IllegalArgumentException) {
            media.title
        }
        // A recycled row may still carry the previous document's icon, so it is cleared before any
        // new load.
        vh.itemView.tvNames.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        // Cancelling the old request keeps a late-finishing load from putting another document's
        // icon on this row.
        vh.iconTarget?.let { Glide.with(context).clear(it) }
        vh.iconTarget = null
        if (!media.fileIcon.isNullOrEmpty()) {
            vh.iconTarget = Glide.with(context)
                .load(media.fileIcon)
                .into(object : SimpleTarget<Drawable>(50, 50) {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        vh.itemView.tvNames.setCompoundDrawablesWithIntrinsicBounds(
                            resource, null, null, null
                        )

                        // In dark mode the left drawable is tinted black with SRC_IN, which keeps
                        // its shape and replaces its colours.
                        if ((context.applicationContext as DFLApp).isDarkModeOn()) {
                            vh.itemView.tvNames.compoundDrawables[0].setColorFilter(
                                ContextCompat.getColor(context, R.color.colorBlack),
                                PorterDuff.Mode.SRC_IN
                            )
                        }
                    }
                })
        }

    }

    inner class SearchVH(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        /**
         * Holds the current icon load for this row, or null when there is none, so the next bind
         * can clear it.
         */
        var iconTarget: SimpleTarget<Drawable>? = null

        init {
            itemView.ivDelete.setOnClickListener(this)
            itemView.tvNames.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            val position = adapterPosition
            // adapterPosition is NO_POSITION while the item is being removed or the layout is
            // pending, and indexing docList with it would fail.
            if (position == RecyclerView.NO_POSITION) return
            when (v?.id) {
                R.id.ivDelete -> {
                    listener.onAdapterItemClick(position, docList[position], parentPosition.toString())
                }

                R.id.tvNames -> {
                    listener.onAdapterItemClick(
                        position, docList[position],
                        AppConstants.KycIds.DOWNLOAD_KYC_DOC
                    )
                }
            }
        }
    }
}
