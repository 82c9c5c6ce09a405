/*
 * Binds a list of vendor certificates to RecyclerView rows. Each row shows the short name followed
 * by a colon. Glide loads the certificate icon asynchronously and places it to the left of
 * tvCertValue, with an info icon on the right, tinting the left icon black when the app reports
 * dark mode. Tapping the value passes the item to the optional DialogListener. The load flag
 * chooses between an alternating two-column alignment and an end alignment for every row.
 */
package uni.diamonds.ui.vendor_certificates

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.android.synthetic.main.recycler_item_vendor_certificates.view.*
import uni.diamonds.DFLApp
import uni.diamonds.R
import uni.diamonds.data.remote.model.VendorCertificates
import uni.diamonds.utils.DialogListener

class VendorCertificatesAdapter(
    val context: Context,
    private val sortList: ArrayList<VendorCertificates>,
    val listener: DialogListener?, val load: Boolean
) : RecyclerView.Adapter<VendorCertificatesAdapter.MyHolder>() {

    /**
     * The width and gravity of lnCerts are captured from the freshly inflated layout, so a
     * recycled holder can be restored to them.
     */
    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val defaultWidth = itemView.lnCerts.layoutParams.width
        val defaultGravity = itemView.lnCerts.gravity
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(
            LayoutInflater.from(context).inflate(R.layout.recycler_item_vendor_certificates, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return sortList.size
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val certificates = sortList[position]
        holder.itemView.tvCertTitle.text = "${certificates.getShortName()}: "
        Glide
            .with(context)
            .load(certificates.getIcon())
            .into(object : SimpleTarget<Drawable>(40, 30) {
                override fun onResourceReady(
                    image: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    holder.itemView.tvCertValue.setCompoundDrawablesWithIntrinsicBounds(
                        image,
                        null,
                        ContextCompat.getDrawable(context, R.drawable.ic_outline_info),
                        null
                    )
                    // Only compoundDrawables[0], the loaded icon, is tinted; the info icon on the
                    // right keeps its own colour.
                    if ((context.applicationContext as DFLApp).isDarkModeOn()) {
                        holder.itemView.tvCertValue.compoundDrawables[0].setColorFilter(
                            ContextCompat.getColor(context, R.color.colorBlack),
                            PorterDuff.Mode.SRC_IN
                        )
                    }
                }
            })
        holder.itemView.tvCertValue.setOnClickListener {
            // The item is read from sortList at click time, using the position captured at bind
            // time.
            listener?.onDialogReturnData(sortList[position])
        }
        // In two-column mode only the odd (right-hand) items stretch and align to the end
        if (load) {
            // Even positions must restore the captured defaults, because a recycled holder may
            // still be stretched from an odd position. For example, position 3 gives 3 % 2 = 1, so
            // that row gets MATCH_PARENT and end gravity.
            if ((position % 2) == 0) {
                holder.itemView.lnCerts.layoutParams.width = holder.defaultWidth
                holder.itemView.lnCerts.gravity = holder.defaultGravity
            } else {
                holder.itemView.lnCerts.layoutParams.width = MATCH_PARENT
                holder.itemView.lnCerts.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            }
        } else {
            // In this mode the width is left as inflated and only the gravity changes.
            holder.itemView.lnCerts.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        }
    }

}
