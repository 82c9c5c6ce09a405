/*
 * Shows a list of basket groups, where each group is an inner list of ShareBasketData drawn by a
 * nested BasketChildAdapter, followed by one footer row after the last group. For a group,
 * onBindViewHolder calls setChildAdapter, which uses flags on the group's first item to pick the
 * background and to show, hide, dim or enable the single-stone action buttons. Clicks on those
 * buttons and on the checkbox go through ShareBasketVH.onClick, which reports the group's first
 * item and an action constant to listener. Clicks inside the child list come back through the
 * holder, which also acts as the child's callback, and reach the same listener unchanged.
 */
package uni.diamonds.ui.share_basket

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import uni.diamonds.R
import uni.diamonds.data.remote.model.share_basket.ShareBasketData
import uni.diamonds.ui.share_basket.ShareBasketListingFragment.Companion.CHECK
import uni.diamonds.ui.share_basket.ShareBasketListingFragment.Companion.CONVERT_BUY
import uni.diamonds.ui.share_basket.ShareBasketListingFragment.Companion.DEFAULT
import uni.diamonds.ui.share_basket.ShareBasketListingFragment.Companion.SINGLE_BID
import uni.diamonds.ui.share_basket.ShareBasketListingFragment.Companion.SINGLE_BUY
import uni.diamonds.ui.share_basket.ShareBasketListingFragment.Companion.SINGLE_DELETE
import uni.diamonds.ui.share_basket.ShareBasketListingFragment.Companion.SINGLE_MEMO
import uni.diamonds.ui.share_basket.ShareBasketListingFragment.Companion.SINGLE_RETURN
import uni.diamonds.utils.GenericAdapterCallback

/**
 * stoneList is indexed by adapter position, and each inner list must hold at least one item,
 * because clicks and binding always read element 0.
 */
class BasketParentAdapter(
    var listener: GenericAdapterCallback<ShareBasketData>,
    private val context: Context,
    val stoneList: ArrayList<ArrayList<ShareBasketData>>
) : RecyclerView.Adapter<BasketParentAdapter.ShareBasketVH>() {
    companion object {
        /**
         * View type codes returned by getItemViewType and passed back to onCreateViewHolder and
         * the ShareBasketVH constructor.
         */
        private const val STONE = 1
        const val FOOTER = 2
    }

    inner class ShareBasketVH(itemView: View, type: Int) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener,
        GenericAdapterCallback<ShareBasketData> {
        /**
         * Each holder keeps its own decoration instance with a space of 5, so setChildAdapter can
         * remove this same object before adding it again and rebinding does not stack spacing.
         */
        private val itemDecoration = GridSpaceItemDecoration(5)
        override fun onClick(v: View) {
            // adapterPosition is negative while the holder has no bound position, so the check
            // drops clicks that arrive during layout changes instead of indexing stoneList with
            // -1.
            val position = adapterPosition
            if (position >= 0) {
                when (v.id) {

                    R.id.tvSingleBuyParent -> {
                        // The comparison is case-sensitive, so only exactly "1" counts; for
                        // example "1" sends CONVERT_BUY, while "0", "true" or null sends
                        // SINGLE_BUY.
                        if (this@BasketParentAdapter.stoneList[position][0].canConvertToBuy.equals(
                                "1",
                                false
                            )
                        )
                            listener.onAdapterItemClick(
                                position,
                                stoneList[position][0],
                                CONVERT_BUY
                            )
                        else
                            listener.onAdapterItemClick(
                                position,
                                stoneList[position][0],
                                SINGLE_BUY
                            )
                    }
                    R.id.tvSingleDeleteParent -> listener.onAdapterItemClick(
                        position,
                        stoneList[position][0],
                        SINGLE_DELETE
                    )
                    R.id.tvSingleMemoParent -> listener.onAdapterItemClick(
                        position,
                        stoneList[position][0],
                        SINGLE_MEMO
                    )
                    R.id.tvSingleReturnParent -> listener.onAdapterItemClick(
                        position,
                        stoneList[position][0],
                        SINGLE_RETURN
                    )
                    R.id.tvSingleBidParent -> listener.onAdapterItemClick(
                        position,
                        stoneList[position][0],
                        SINGLE_BID
                    )
                    // The adapter does not flip isSelected itself; the listener must update it,
                    // because onBindViewHolder restores the checkbox from
                    // stoneList[position][0].isSelected.
                    R.id.chSelectParent -> listener.onAdapterItemClick(
                        position,
                        stoneList[position][0],
                        CHECK
                    )
                    else -> listener.onAdapterItemClick(
                        position,
                        stoneList[position][0],
                        DEFAULT
                    )
                }
            }
        }

        init {
            // Footer holders register no click listeners, so taps on a footer row never reach
            // onClick, where stoneList[position] would be out of range.
            if (type != FOOTER) {
                itemView.findViewById<AppCompatCheckBox>(R.id.chSelectParent)
                    .setOnClickListener(this)
                itemView.findViewById<TextView>(R.id.tvSingleBuyParent)
                    .setOnClickListener(this)
                itemView.findViewById<TextView>(R.id.tvSingleMemoParent)
                    .setOnClickListener(this)
                itemView.findViewById<TextView>(R.id.tvSingleReturnParent)
                    .setOnClickListener(this)
                itemView.findViewById<TextView>(R.id.tvSingleDeleteParent)
                    .setOnClickListener(this)
                itemView.findViewById<TextView>(R.id.tvSingleBidParent)
                    .setOnClickListener(this)
            }

        }

        /**
         * Both arguments are View visibility constants: the first goes to buy, memo, return and
         * bid, and the second goes only to delete.
         */
        private fun manageVisibility(vh: ShareBasketVH, gone: Int, visible: Int) {
            vh.itemView.findViewById<TextView>(R.id.tvSingleBuyParent).visibility = gone
            vh.itemView.findViewById<TextView>(R.id.tvSingleMemoParent).visibility = gone
            vh.itemView.findViewById<TextView>(R.id.tvSingleReturnParent).visibility = gone
            vh.itemView.findViewById<TextView>(R.id.tvSingleBidParent).visibility = gone
            vh.itemView.findViewById<TextView>(R.id.tvSingleDeleteParent).visibility = visible
        }

        fun setChildAdapter(stoneList: ArrayList<ShareBasketData>) {
            itemView.findViewById<RecyclerView>(R.id.rvShareStone)
                .removeItemDecoration(itemDecoration)
            itemView.findViewById<RecyclerView>(R.id.rvShareStone)
                .addItemDecoration(itemDecoration)
            // A group with more than one stone gets the pair background and hides the whole
            // single-action bar, so none of the per-stone checks below run for it.
            if (stoneList.size > 1) {
                itemView.findViewById<RelativeLayout>(R.id.parentStonelt).background =
                    ContextCompat.getDrawable(context, R.drawable.bg_pair)
                itemView.findViewById<LinearLayout>(R.id.llSingleEvents).visibility =
                    View.GONE
            } else {
                itemView.findViewById<RelativeLayout>(R.id.parentStonelt).background =
                    ContextCompat.getDrawable(context, R.drawable.cal_unselected_filter)
                itemView.findViewById<LinearLayout>(R.id.llSingleEvents).visibility =
                    View.VISIBLE

                // A null productLockedOfferId is treated as unlocked. A positive id hides every
                // single-stone action except delete. Otherwise all actions start visible, and the
                // checks below may dim them or hide return.
                when (val lockedOfferId = stoneList[0].productLockedOfferId?.toInt()) {
                    null -> {
                        manageVisibility(this, View.VISIBLE, View.VISIBLE)
                    }
                    else -> {
                        // For example, a locked id of 12 hides buy, memo, return and bid and
                        // leaves only delete, while 0 or a negative id keeps everything visible.
                        if (lockedOfferId > 0) manageVisibility(
                            this,
                            View.GONE,
                            View.VISIBLE
                        )
                        else manageVisibility(this, View.VISIBLE, View.VISIBLE)
                    }
                }


                // Dimming uses the two-argument setAlpha below, which also disables the view, so a
                // dimmed button ignores taps and not only looks faded.
                if (!stoneList[0].availableForBuy.isNullOrEmpty() && stoneList[0].availableForBuy.equals(
                        "1",
                        false
                    )
                ) {
                    itemView.findViewById<TextView>(R.id.tvSingleBuyParent).setAlpha(1f, true)
                } else {
                    itemView.findViewById<TextView>(R.id.tvSingleBuyParent).setAlpha(.5f, false)
                }
                if (!stoneList[0].availableForBid.isNullOrEmpty() && stoneList[0].availableForBid.equals(
                        "1",
                        false
                    )
                ) {
                    itemView.findViewById<TextView>(R.id.tvSingleBidParent).setAlpha(1f, true)
                } else {
                    itemView.findViewById<TextView>(R.id.tvSingleBidParent).setAlpha(.5f, false)

                }
                if (!stoneList[0].availableForMemo.isNullOrEmpty() && stoneList[0].availableForMemo.equals(
                        "1",
                        false
                    )
                ) {
                    itemView.findViewById<TextView>(R.id.tvSingleMemoParent).setAlpha(1f, true)
                } else {
                    itemView.findViewById<TextView>(R.id.tvSingleMemoParent).setAlpha(.5f, false)
                }
                // This runs after manageVisibility and replaces its result for return: the button
                // shows only when the flag is "1" and the locked id is null or not above 0. For
                // example, flag "1" with id 0 shows it, and flag "1" with id 5 hides it.
                if (stoneList[0].canPlaceReturnRequest.equals("1", false) &&
                    (stoneList[0].productLockedOfferId?.toInt() ?: 0) <= 0
                )
                    itemView.findViewById<TextView>(R.id.tvSingleReturnParent).visibility =
                        View.VISIBLE
                else itemView.findViewById<TextView>(R.id.tvSingleReturnParent).visibility =
                    View.GONE

                // This runs last, so a convertible stone gets buy at full alpha and enabled even
                // when availableForBuy dimmed it above, and delete is hidden. It changes no
                // visibility, so a buy button already hidden by a positive locked id stays hidden.
                if (!stoneList[0].canConvertToBuy.isNullOrEmpty() && stoneList[0].canConvertToBuy.equals(
                        "1",
                        false
                    )
                ) {
                    itemView.findViewById<TextView>(R.id.tvSingleBuyParent).alpha = 1f
                    itemView.findViewById<TextView>(R.id.tvSingleBuyParent).isEnabled = true
                    itemView.findViewById<TextView>(R.id.tvSingleDeleteParent).visibility =
                        View.GONE
                }

            }

            // A new child adapter is set on every bind. It gets this holder as its callback and
            // the position read at bind time.
            itemView.findViewById<RecyclerView>(R.id.rvShareStone).adapter =
                BasketChildAdapter(this, itemView.context, stoneList, this.adapterPosition)
        }

        // Dims the view and toggles whether it can be clicked
        private fun View.setAlpha(alpha: Float, enable: Boolean) {
            // The assignment uses the property, so it calls View's own one-argument setAlpha
            // rather than recursing into this extension.
            this.alpha = alpha
            isEnabled = enable
        }

        /**
         * The holder adds nothing to child clicks; position and action reach the outer listener
         * exactly as the child adapter passed them.
         */
        override fun onAdapterItemClick(position: Int, data: ShareBasketData, action: String) {
            listener.onAdapterItemClick(position, data, action)
        }
    }

    /**
     * Both view types inflate the same layout, so the footer has the same views as a group row.
     * Any other viewType leaves view null and throws NullPointerException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareBasketVH {
        val inflater = LayoutInflater.from(context)
        val view = when (viewType) {
            FOOTER -> inflater.inflate(R.layout.recycler_item_parent_basket_stone, parent, false)
            STONE -> inflater.inflate(R.layout.recycler_item_parent_basket_stone, parent, false)
            else -> null
        }
        return ShareBasketVH(view ?: throw NullPointerException(), viewType)
    }

    override fun getItemCount(): Int {
        // The extra row is the footer, so an empty stoneList still shows one row.
        return stoneList.size + 1
    }

    override fun onBindViewHolder(holder: ShareBasketVH, position: Int) {
        when (getItemViewType(position)) {
            // The footer hides its checkbox and action bar with INVISIBLE, so they keep their
            // space, and it never gets a child adapter. RecyclerView reuses holders only within
            // the same view type, so these hidden views are not carried into a group row.
            FOOTER -> {
                holder.itemView.findViewById<AppCompatCheckBox>(R.id.chSelectParent).visibility =
                    View.INVISIBLE
                holder.itemView.findViewById<LinearLayout>(R.id.llSingleEvents).visibility =
                    View.INVISIBLE
            }
            else -> {
                // Binding first sets up the child list and actions, then sets the checkbox from
                // the first stone's selection flag.
                holder.setChildAdapter(stoneList[position])
                holder.itemView.findViewById<AppCompatCheckBox>(R.id.chSelectParent).isChecked =
                    stoneList[position][0].isSelected
            }
        }

    }

    /**
     * The decoration adds spacing around each stone in the nested list.
     */
    class GridSpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State
        ) {

            // The first child gets space on top and each later child gets it below, so a gap of
            // space pixels separates neighbouring stones and also sits above the first one.
            when (parent.getChildAdapterPosition(view)) {
                0 -> {
                    outRect.top = space
                }
                else -> {
                    outRect.bottom = space
                }
            }

            // Integer division splits the horizontal space: with space 5, each side gets 2 pixels.
            outRect.left = space / 2
            outRect.right = space / 2

        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only the position equal to stoneList.size is the footer. For example, with 3 groups,
        // positions 0 to 2 are STONE and position 3 is FOOTER.
        return if (stoneList.size != position) STONE else FOOTER
    }

}
