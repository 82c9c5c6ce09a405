/*
 * A RecyclerView adapter lists the stones of one shared basket and draws each row as either a full
 * stone card or a compact locked-offer card, chosen by productLockedOfferId. getItemViewType picks
 * the type, onCreateViewHolder inflates the matching layout and tells BasketVH which buttons to
 * wire, and onBindViewHolder fills the row and sets which actions are enabled or shown. The item
 * at index 0 acts as a reference row: its flags gate the actions of every later row, and its own
 * action bar stays hidden. Each click goes to the GenericAdapterCallback with mainPos, the tapped
 * item and an action constant from ShareBasketListingFragment.
 */
package uni.diamonds.ui.share_basket

import android.content.Context
import android.graphics.PorterDuff
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import uni.diamonds.DFLApp
import uni.diamonds.R
import uni.diamonds.data.remote.model.share_basket.ShareBasketData
import uni.diamonds.utils.GenericAdapterCallback
import uni.diamonds.utils.SquaredImageView
import uni.diamonds.utils.Utility

/**
 * mainPos is never used for layout; it is passed back unchanged in every callback next to the
 * tapped item.
 */
class BasketChildAdapter(
    private val listener: GenericAdapterCallback<ShareBasketData>,
    private val context: Context, val stoneList: ArrayList<ShareBasketData>, private val mainPos: Int,
) : RecyclerView.Adapter<BasketChildAdapter.BasketVH>() {
    companion object {
        private const val VIEW_TYPE_LIST = 0
        /**
         * getItemViewType returns only these two values.
         */
        private const val VIEW_TYPE_LOCKED_LIST = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasketVH {
        val inflater = LayoutInflater.from(context)
        val view: View?
        val isLockedOffer: Boolean
        when (viewType) {
            VIEW_TYPE_LIST -> {
                view = inflater.inflate(R.layout.recycler_item_basket_stone, parent, false)
                isLockedOffer = false
            }
            VIEW_TYPE_LOCKED_LIST -> {
                isLockedOffer = true
                view = inflater.inflate(R.layout.recycler_item_locked_stone_grid_basket, parent, false)
            }
            else -> {
                // Any other viewType leaves view null, so the view!! below throws a
                // NullPointerException.
                view = null
                isLockedOffer = false
            }
        }
        Utility.setMargins(view, 0, 0, 0, 0)
        // isLockedOffer tells the holder which layout it has, so it only looks up click targets
        // that exist in that layout.
        return BasketVH(view!!, isLockedOffer)
    }

    override fun getItemCount(): Int {
        return stoneList.size
    }

    override fun onBindViewHolder(vh: BasketVH, position: Int) {
        val item = stoneList[position]
        // This is the same lookup that chose the layout in onCreateViewHolder, so the branch
        // always matches the inflated views.
        val viewType = getItemViewType(position)
        if (viewType != VIEW_TYPE_LOCKED_LIST) {
            Utility.loadImage(context, item.stoneImage, true, vh.itemView.findViewById<SquaredImageView>(R.id.ivStone))
            Utility.loadImage(context, item.bidData?.labLogo, false, vh.itemView.findViewById<ImageView>(R.id.ivLab))
            // In dark mode the lab logo is tinted black with SRC_IN, which keeps the logo's shape
            // and replaces its colours.
            val isDarkModeOn = (context.applicationContext as DFLApp).isDarkModeOn()
            if (isDarkModeOn) {
                vh.itemView.findViewById<ImageView>(R.id.ivLab).setColorFilter(ContextCompat.getColor(context, R.color.colorBlack), PorterDuff.Mode.SRC_IN)
            }
            vh.itemView.findViewById<TextView>(R.id.tvCertificateNo).text = item.bidData?.labCertNo
            vh.itemView.findViewById<TextView>(R.id.tvStoneId).text = Utility.underlineText(item.stoneId)
            // The detail line is HTML: the lab stone detail, then bold labels from string
            // resources, each followed by its measurement and separated by " x ". Plain
            // concatenation prints a null field as the text "null".
            vh.itemView.findViewById<TextView>(R.id.tvStoneDetail).text = Html.fromHtml(item.bidData?.stoneDetail + " , <b>${context.getString(R.string.len)}</b>" + stoneList[position].length + " x  <b>${context.getString(R.string.wid)}</b>" + stoneList[position].width + " x  <b>${context.getString(R.string.dep)}</b>" + stoneList[position].height + " x  <b>${context.getString(R.string.tab)}</b>" + stoneList[position].table + " x <b>${context.getString(R.string.depPerc)}</b>" + stoneList[position].depth)
            vh.itemView.findViewById<TextView>(R.id.tvOrigin).text = stoneList[position].origin
            vh.itemView.findViewById<TextView>(R.id.tvLocation).text = stoneList[position].location
            vh.itemView.findViewById<TextView>(R.id.tvDeliveryDays).text = stoneList[position].deliveryEstimation
            vh.itemView.findViewById<TextView>(R.id.tvTotal).text = context.getString(R.string.price_type_total) + " - " + stoneList[position].prodpriceAskTotalPrice
            vh.itemView.findViewById<TextView>(R.id.tvPrice).text = context.getString(R.string.price_and_carat)+" - " + stoneList[position].prodpriceAskCaratPrice
            // Only rows after the first get the action bar. Buy, Bid and Memo are enabled only
            // when both row 0 and this row have the flag "1". Otherwise they are dimmed to half
            // alpha and disabled. For example, row 0 availableForBuy "1" with row 2 "0" disables
            // Buy on row 2.
            if (position > 0) {
                vh.itemView.findViewById<LinearLayout>(R.id.llEvents).visibility = View.VISIBLE
                if ((stoneList[0].availableForBuy != "1" || stoneList[position].availableForBuy != "1")) {
                    vh.itemView.findViewById<TextView>(R.id.tvSingleBuyChild).alpha = 0.5f
                    vh.itemView.findViewById<TextView>(R.id.tvSingleBuyChild).isEnabled = false
                } else {
                    vh.itemView.findViewById<TextView>(R.id.tvSingleBuyChild).alpha = 1.0f
                    vh.itemView.findViewById<TextView>(R.id.tvSingleBuyChild).isEnabled = true
                }
                if (stoneList[0].availableForBid != "1" || stoneList[position].availableForBid != "1") {
                    vh.itemView.findViewById<TextView>(R.id.tvSingleBidChild).alpha = 0.5f
                    vh.itemView.findViewById<TextView>(R.id.tvSingleBidChild).isEnabled = false
                } else {
                    vh.itemView.findViewById<TextView>(R.id.tvSingleBidChild).alpha = 1.0f
                    vh.itemView.findViewById<TextView>(R.id.tvSingleBidChild).isEnabled = true
                }
                if (stoneList[0].availableForMemo != "1" || stoneList[position].availableForMemo != "1") {
                    vh.itemView.findViewById<TextView>(R.id.tvSingleMemoChild).alpha = 0.5f
                    vh.itemView.findViewById<TextView>(R.id.tvSingleMemoChild).isEnabled = false
                } else {
                    vh.itemView.findViewById<TextView>(R.id.tvSingleMemoChild).alpha = 1.0f
                    vh.itemView.findViewById<TextView>(R.id.tvSingleMemoChild).isEnabled = true
                }
                // Return uses OR, unlike the checks above: it is shown when either row 0 or this
                // row allows a return.
                if (stoneList[0].canPlaceReturnRequest == "1" || stoneList[position].canPlaceReturnRequest == "1") {
                    vh.itemView.findViewById<TextView>(R.id.tvSingleReturnChild).visibility = View.VISIBLE
                } else {
                    vh.itemView.findViewById<TextView>(R.id.tvSingleReturnChild).visibility = View.GONE
                }
            } else {
                vh.itemView.findViewById<LinearLayout>(R.id.llEvents).visibility = View.GONE
            }
            if (item.underMemo == "1") {
                vh.itemView.findViewById<TextView>(R.id.memoFlag).visibility = View.VISIBLE
            } else {
                vh.itemView.findViewById<TextView>(R.id.memoFlag).visibility = View.GONE
            }
            // This runs after the availability checks, so canConvertToBuy "1" on row 0 or this row
            // re-enables Buy even when availableForBuy disabled it. It also hides Delete.
            // Otherwise Delete is shown, and Buy keeps its earlier state.
            if (stoneList[0].canConvertToBuy == "1" || stoneList[position].canConvertToBuy == "1") {
                vh.itemView.findViewById<TextView>(R.id.tvSingleBuyChild).alpha = 1.0f
                vh.itemView.findViewById<TextView>(R.id.tvSingleBuyChild).isEnabled = true
                vh.itemView.findViewById<TextView>(R.id.tvSingleDeleteChild).visibility = View.GONE
            } else {
                vh.itemView.findViewById<TextView>(R.id.tvSingleDeleteChild).visibility = View.VISIBLE
            }
        } else {
            // Locked offers show only the shape, carat, colour, clarity and cut summary, with no
            // image or price.
            val offer = stoneList[position]
            vh.itemView.findViewById<TextView>(R.id.tvlShape).text = offer.shape
            vh.itemView.findViewById<TextView>(R.id.tvlCarat).text = offer.carat
            vh.itemView.findViewById<TextView>(R.id.tvlColor).text = offer.colors
            vh.itemView.findViewById<TextView>(R.id.tvlClarity).text = offer.clarity

            vh.itemView.findViewById<TextView>(R.id.tvlCut).text = offer.cut
            // The offer text is hidden and the notify button shown on every locked row.
            vh.itemView.findViewById<TextView>(R.id.tvOfferText).visibility = View.GONE
            vh.itemView.findViewById<Button>(R.id.btnNotifyChild).visibility = View.VISIBLE
            // This branch only ever sets memoFlagLock to visible; it never hides it.
            if (item.underMemo == "1") {
                vh.itemView.findViewById<TextView>(R.id.memoFlagLock).visibility = View.VISIBLE
            }
            // As in the normal branch, the first row gets no delete control.
            if (position > 0) {
                vh.itemView.findViewById<LinearLayout>(R.id.lnDelete).visibility = View.VISIBLE
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The id is a string parsed with toInt, so a non-numeric value throws
        // NumberFormatException. A null id counts as 0. For example, "12" gives the locked layout,
        // while "0" or null gives the normal list.
        val offerLockId = stoneList[position].productLockedOfferId
        return if ((offerLockId?.toInt() ?: 0) > 0) VIEW_TYPE_LOCKED_LIST
        else VIEW_TYPE_LIST
    }

    /**
     * The holder registers itself as the click listener once, at creation, on the ids of its own
     * layout. Binding then changes only their state and visibility.
     */
    inner class BasketVH(itemView: View, isLockedOffer: Boolean) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        init {
            if (isLockedOffer) {
                itemView.findViewById<TextView>(R.id.tvLockDelete).setOnClickListener(this)
                itemView.findViewById<Button>(R.id.btnNotifyChild).setOnClickListener(this)
            } else {
                itemView.findViewById<TextView>(R.id.tvSingleBuyChild).setOnClickListener(this)
                itemView.findViewById<TextView>(R.id.tvSingleMemoChild).setOnClickListener(this)
                itemView.findViewById<TextView>(R.id.tvSingleReturnChild).setOnClickListener(this)
                itemView.findViewById<TextView>(R.id.tvSingleDeleteChild).setOnClickListener(this)
                itemView.findViewById<TextView>(R.id.tvSingleBidChild).setOnClickListener(this)
                itemView.findViewById<TextView>(R.id.tvStoneId).setOnClickListener(this)
            }
        }

        override fun onClick(v: View?) {
            // adapterPosition is read at click time, so the item sent is the one the row shows
            // now, not the one it was created for.
            val pos = adapterPosition
            when (v?.id) {
                R.id.tvSingleMemoChild -> listener.onAdapterItemClick(mainPos, stoneList[pos], ShareBasketListingFragment.SINGLE_MEMO)
                R.id.tvSingleBuyChild -> {
                    // This mirrors the bind rule: when row 0 or this row can convert, Buy sends
                    // CONVERT_BUY instead of SINGLE_BUY.
                    if (stoneList[0].canConvertToBuy == "1" || stoneList[pos].canConvertToBuy == "1") listener.onAdapterItemClick(mainPos, stoneList[pos], ShareBasketListingFragment.CONVERT_BUY)
                    else listener.onAdapterItemClick(mainPos, stoneList[pos], ShareBasketListingFragment.SINGLE_BUY)
                }
                R.id.tvSingleReturnChild -> listener.onAdapterItemClick(mainPos, stoneList[pos], ShareBasketListingFragment.SINGLE_RETURN)
                R.id.tvSingleDeleteChild -> listener.onAdapterItemClick(mainPos, stoneList[pos], ShareBasketListingFragment.SINGLE_DELETE)
                // The locked layout's delete sends the same SINGLE_DELETE action as the normal
                // layout's delete.
                R.id.tvLockDelete -> listener.onAdapterItemClick(mainPos, stoneList[pos], ShareBasketListingFragment.SINGLE_DELETE)
                // NOTIFY comes only from the locked-offer layout, since only that layout wires
                // btnNotifyChild.
                R.id.btnNotifyChild -> listener.onAdapterItemClick(mainPos, stoneList[pos], ShareBasketListingFragment.NOTIFY)
                // Bid clicks arrive only when the bind step left the view enabled.
                R.id.tvSingleBidChild -> listener.onAdapterItemClick(mainPos, stoneList[pos], ShareBasketListingFragment.SINGLE_BID)
                else -> listener.onAdapterItemClick(mainPos, stoneList[pos], ShareBasketListingFragment.DEFAULT)
            }
        }
    }
}
