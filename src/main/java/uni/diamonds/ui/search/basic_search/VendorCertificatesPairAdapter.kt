/*
 * Lays out two lists of VendorCertificates side by side, one pair per RecyclerView row: list 0
 * fills the left column and list 1 the right. getItemCount sizes the list by the longer column, so
 * onBindViewHolder blanks the label of a column with no entry at that row. Each column's icon is
 * loaded by Glide into a SimpleTarget stored on the holder, so the next bind can cancel it before
 * starting a new load. Taps on a value view are sent to OnSelectItemListener as the column index
 * and the row position.
 */
package uni.diamonds.ui.search.basic_search

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import uni.diamonds.DFLApp
import uni.diamonds.R
import uni.diamonds.data.remote.model.VendorCertificates
import uni.diamonds.ui.listing.OnSelectItemListener

class VendorCertificatesPairAdapter(
    val context: Context,
    private val sortList: ArrayList<ArrayList<VendorCertificates>>,
    val onSelectItemListener: OnSelectItemListener,
    val load: Boolean
) : RecyclerView.Adapter<VendorCertificatesPairAdapter.MyHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val v: View =
            LayoutInflater.from(context)
                .inflate(R.layout.recycler_item_vendor_certificates_pair, parent, false)
        return MyHolder(v)
    }

    /**
     * Returns the larger of the first two lists' sizes and ignores any lists after index 1; left
     * size 3 and right size 5 give 5 rows. An empty outer list gives sortList.size, which is 0.
     */
    override fun getItemCount(): Int {
        if (sortList.isNotEmpty()) {
            var count = sortList[0].size

            if (sortList.size > 1) {
                val count1 = sortList[1].size
                if (count1 > count)
                    count = count1
            }

            return count
        }
        return sortList.size
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        if (sortList.isNotEmpty()) {

            val leftList = sortList[0]
            // getDimension returns pixels as a Float; the SimpleTargets get 20dp as width and 16dp
            // as height, truncated to Int.
            val imgHeight = context.resources.getDimension(R.dimen.margin_16dp)
            val imgWidth = context.resources.getDimension(R.dimen.margin_20dp)

            // Any icon from an earlier item is removed and its pending load cancelled. For rows
            // past the end of the left list, the label is cleared too.
            holder.itemView.findViewById<TextView>(R.id.tvValue1)
                .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            Glide.with(context).clear(holder.leftTarget)
            holder.leftTarget = null
            // With a left list of size 3, rows 0 to 2 get a label and icon, and rows 3 and beyond
            // take the else branch.
            if (leftList.size > position) {


                holder.itemView.findViewById<TextView>(R.id.tvLabel1)
                    .text = leftList[position].getShortName()

                // The target is kept on the holder so the next bind can clear it; without that, a
                // slow load for an earlier position could set its icon on this reused row.
                holder.leftTarget = Glide.with(context).load(leftList[position].getIcon())
                    .into(object : SimpleTarget<Drawable>(
                        imgWidth.toInt(),
                        imgHeight.toInt()
                    ) {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            // Puts the certificate icon at the start and the info icon at the end,
                            // replacing the nulls set before the load.
                            holder.itemView.findViewById<TextView>(R.id.tvValue1)
                                .setCompoundDrawablesWithIntrinsicBounds(
                                    resource,
                                    null,
                                    ContextCompat.getDrawable(
                                        context,
                                        R.drawable.ic_outline_info
                                    ),
                                    null
                                )

                            // Tint the loaded icon so it stays visible in dark mode
                            if ((context.applicationContext as DFLApp).isDarkModeOn()) {
                                println("Dark Mode ON")
                                // Index 0 of compoundDrawables is the left icon just set, and
                                // SRC_IN recolours it with colorBlack while keeping its alpha.
                                holder.itemView.findViewById<TextView>(R.id.tvValue1).compoundDrawables[0]
                                    .setColorFilter(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.colorBlack
                                        ), PorterDuff.Mode.SRC_IN
                                    )
                            }
                        }
                    })
            } else {
                holder.itemView.findViewById<TextView>(R.id.tvLabel1).text = ""
            }

            // The listener is set on every row, including rows past the left list's end, so
            // onItemSelected can get (0, position) with position not below the left list's size.
            holder.itemView.findViewById<TextView>(R.id.tvValue1)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                        // position is the value captured when this row was bound, not the adapter
                        // position at tap time.
                        onSelectItemListener.onItemSelected(0, position)
                    }
                })

            // With only one list, this method leaves the right column's views untouched.
            if (sortList.size > 1) {
                val rightList = sortList[1]

                holder.itemView.findViewById<TextView>(R.id.tvValue2)
                    .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                // Clears the right icon and cancels its pending load before the new one, as done
                // for the left column.
                Glide.with(context).clear(holder.rightTarget)
                holder.rightTarget = null
                // A right list shorter than the row count gets an empty label on its missing rows,
                // e.g. size 2 of 5 rows blanks rows 2 to 4.
                if (rightList.size > position) {

                    holder.itemView.findViewById<TextView>(R.id.tvLabel2)
                        .text = rightList[position].getShortName()

                    // Same load as the left column, stored in rightTarget so a later bind can
                    // cancel it.
                    holder.rightTarget = Glide.with(context).load(rightList[position].getIcon())
                        .into(object : SimpleTarget<Drawable>(
                            imgWidth.toInt(),
                            imgHeight.toInt()
                        ) {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable>?
                            ) {
                                holder.itemView.findViewById<TextView>(R.id.tvValue2)
                                    .setCompoundDrawablesWithIntrinsicBounds(
                                        resource,
                                        null,
                                        ContextCompat.getDrawable(
                                            context,
                                            R.drawable.ic_outline_info
                                        ),
                                        null
                                    )

                                // Tint the loaded icon so it stays visible in dark mode
                                if ((context.applicationContext as DFLApp).isDarkModeOn()) {
                                    println("Dark Mode ON")
                                    // Tints the right column's left icon with colorBlack, matching
                                    // the left column.
                                    holder.itemView.findViewById<TextView>(R.id.tvValue2).compoundDrawables[0]
                                        .setColorFilter(
                                            ContextCompat.getColor(
                                                context,
                                                R.color.colorBlack
                                            ), PorterDuff.Mode.SRC_IN
                                        )
                                }
                            }
                        })
                } else {
                    holder.itemView.findViewById<TextView>(R.id.tvLabel2).text = ""
                }

                // Reports taps on the right value as column 1 with the bound position, also on
                // rows where the right list has no entry.
                holder.itemView.findViewById<TextView>(R.id.tvValue2)
                    .setOnClickListener(object : View.OnClickListener {
                        override fun onClick(p0: View?) {
                            onSelectItemListener.onItemSelected(1, position)
                        }
                    })
            }
        }
    }

    /**
     * Holds each column's pending Glide target between binds; a null field means the column got no
     * load on the last bind, since the bind sets it to null after clearing it.
     */
    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var leftTarget: SimpleTarget<Drawable>? = null
        var rightTarget: SimpleTarget<Drawable>? = null
    }
}
