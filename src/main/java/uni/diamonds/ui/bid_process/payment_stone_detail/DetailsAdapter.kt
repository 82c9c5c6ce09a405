/*
 * Lists a stone's lab report entries in a RecyclerView, choosing a one-pair or two-pair row per
 * entry. getItemViewType picks the layout from the size of the entry's key list,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder calls getItemViewType
 * again so its cast matches the holder made for that position.
 */
package uni.diamonds.ui.bid_process.payment_stone_detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import uni.diamonds.R
import uni.diamonds.data.remote.model.bid_form.LabDetailsItem

class DetailsAdapter(
    private val context: Context,
    private val stoneDetails: List<LabDetailsItem>? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes returned by getItemViewType and compared in onCreateViewHolder and
     * onBindViewHolder.
     */
    private val SINGLE_KEY = 101
    private val DUAL_KEY = 102

    class DetailsVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvKey: TextView = itemView.findViewById(R.id.tvKey)
        val tvValue: TextView = itemView.findViewById(R.id.tvValue)
    }

    class AltDetailsVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvKey1: TextView = itemView.findViewById(R.id.tvKey1)
        val tvKey2: TextView = itemView.findViewById(R.id.tvKey2)
        val tvValue1: TextView = itemView.findViewById(R.id.tvValue1)
        val tvValue2: TextView = itemView.findViewById(R.id.tvValue2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == DUAL_KEY) {
            return AltDetailsVH(LayoutInflater.from(context).inflate(R.layout.recycler_item_payment_stone_alt_detail,parent,false))
        } else {
            return DetailsVH(LayoutInflater.from(context).inflate(R.layout.recycler_item_payment_stone_detail,parent,false))
        }
    }

    override fun getItemCount(): Int {
        // A null list shows zero rows.
        return (stoneDetails?.size ?: 0)
    }

    override fun getItemViewType(position: Int): Int {
        // A null item or null key list throws, so every entry needs a key list. For example, a key
        // list with one entry gives SINGLE_KEY, one with two entries gives DUAL_KEY, and any other
        // size, including zero, also gives DUAL_KEY.
        val itemKeyCount = stoneDetails?.get(position)?.key?.size ?: throw NullPointerException()

        return if (itemKeyCount == 1) SINGLE_KEY else DUAL_KEY
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = stoneDetails?.get(position)

        if (getItemViewType(position) == DUAL_KEY) {
            with (holder as AltDetailsVH) {
                // Dual rows read indexes 0 and 1 of both the key and value lists, so these rows
                // expect at least two entries in each.
                tvKey1.text = item?.key?.let { it[0] }
                tvKey2.text = item?.key?.let { it[1] }
                tvValue1.text = item?.value?.let { it[0] }
                tvValue2.text = item?.value?.let { it[1] }

                println("${item?.key?.let { it[0] }} ---- ${item?.value?.let { it[0] }}")
            }
        } else {
            with (holder as DetailsVH) {
                tvKey.text = item?.key?.let { it[0] }
                tvValue.text = item?.value?.let { it[0] }

                println("${item?.key?.let { it[0] }} ---- ${item?.value?.let { it[0] }}")
            }
        }
    }
}
