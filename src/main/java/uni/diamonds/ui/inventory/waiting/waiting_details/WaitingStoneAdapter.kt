/*
 * Shows waiting offers in a RecyclerView, one row per WaitingOffer, and reports row actions to a
 * GenericAdapterCallback as a position, the offer and a tag string. Each view holder fills its row
 * in bind, which picks the border colour, info icon, action buttons and price text from the
 * offer's fields. When an offer has a remaining time in seconds, the holder turns it into an end
 * time on the elapsed-real-time clock and runs a one-second CountDownTimer that rewrites the timer
 * text. The timer is cancelled when the row leaves the window and rebuilt from the stored end time
 * when it comes back. When the timer finishes, the holder reports "BID_TIMER_FINISHED" through the
 * same callback.
 */
package uni.diamonds.ui.inventory.waiting.waiting_details

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.CountDownTimer
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import uni.diamonds.R
import uni.diamonds.data.remote.model.WaitingOffer
import uni.diamonds.utils.GenericAdapterCallback
import uni.diamonds.utils.Utility

/**
 * offerList is read by position in binding, in clicks and when a timer finishes, so replacing or
 * editing it needs the matching notify call to keep positions aligned.
 */
class WaitingStoneAdapter(
    val context: Context,
    val listener: GenericAdapterCallback<WaitingOffer>,
    var offerList: ArrayList<WaitingOffer>
) :
    RecyclerView.Adapter<WaitingStoneAdapter.WaitingStoneVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WaitingStoneVH {
        val view =
            LayoutInflater.from(context).inflate(R.layout.recycler_item_waiting_offers, parent, false)
        return WaitingStoneVH(view)
    }

    override fun getItemCount(): Int = offerList.size

    override fun onBindViewHolder(vh: WaitingStoneVH, position: Int) {
        vh.bind(offerList[position])
    }

    inner class WaitingStoneVH(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        /**
         * These two values are read once from the freshly inflated layout, before any bind. bind
         * uses them to restore the layout's own negotiate visibility and bar gravity when a
         * recycled row that showed a non-bid offer then gets a bid offer.
         */
        private val defaultNegotiateVisibility = itemView.findViewById<Button>(R.id.btnNegotiate).visibility
        private val defaultBarGravity = itemView.findViewById<LinearLayout>(R.id.llBidActions).gravity
        /**
         * timerEndAt is an absolute SystemClock.elapsedRealtime value in milliseconds, and 0 means
         * no timer is wanted; countDownTimer is null whenever this row has no running timer.
         */
        private var countDownTimer: CountDownTimer? = null
        private var timerEndAt = 0L

        init {
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // The timer restarts only if one is wanted and none is running. Because the
                    // end time stays fixed while the row is off screen, time spent detached is
                    // still counted.
                    if (countDownTimer == null && timerEndAt > 0) startTimer()
                }

                // Detached rows stop ticking, so their timers no longer update views that are off
                // screen.
                override fun onViewDetachedFromWindow(v: View) {
                    countDownTimer?.cancel()
                    countDownTimer = null
                }
            })
            itemView.findViewById<TextView>(R.id.tvOfferType).setOnClickListener(this)
            itemView.findViewById<Button>(R.id.btnAccept).setOnClickListener(this)
            itemView.findViewById<Button>(R.id.btnReject).setOnClickListener(this)
            itemView.findViewById<Button>(R.id.btnNegotiate).setOnClickListener(this)
            itemView.findViewById<Button>(R.id.btnNegotiationHistory).setOnClickListener(this)
        }

        /**
         * The position is read at click time rather than captured at bind, so the reported offer
         * matches the current list; ids with no branch are ignored.
         */
        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.tvOfferType -> {
                    listener.onAdapterItemClick(adapterPosition, offerList[adapterPosition], "OFFER_NOTE")
                }
                R.id.btnAccept -> {
                    listener.onAdapterItemClick(adapterPosition, offerList[adapterPosition], "ACCEPT_OFFER")
                }
                R.id.btnReject -> {
                    listener.onAdapterItemClick(adapterPosition, offerList[adapterPosition], "REJECT_OFFER")
                }
                R.id.btnNegotiate -> {
                    listener.onAdapterItemClick(adapterPosition, offerList[adapterPosition], "NEGOTIATE_OFFER")
                }
                R.id.btnNegotiationHistory -> {
                    listener.onAdapterItemClick(adapterPosition, offerList[adapterPosition], "NEGOTIOATION_HISTORY")
                }
            }
        }

        fun bind(offer: WaitingOffer) {
            // mutate() gives this row its own copy of the drawable, so changing the stroke does
            // not affect other rows that share the background. The border is dark when there are
            // exactly two prices and grey otherwise.
            val sDrawable = itemView.findViewById<ConstraintLayout>(R.id.clStoneOffer).background.mutate() as GradientDrawable
            if(offer.offerPrices!=null && offer.offerPrices!!.size==2){
                sDrawable.setStroke(2, ContextCompat.getColor(context, R.color.darkFont))
            }else{
                sDrawable.setStroke(2, ContextCompat.getColor(context, R.color.rounded_corner_grey))
            }
            itemView.findViewById<TextView>(R.id.tvOfferType).text = offer.offerTypeLabel

            // Non-bid offers always show the info icon, while bid offers show it only when they
            // have an inspection date.
            if(offer.isBidOffer()){
                if(offer.offerInspectionDate.isNullOrEmpty()){
                    itemView.findViewById<TextView>(R.id.tvOfferType).setCompoundDrawablesWithIntrinsicBounds(null,null,null,null)
                }else{
                    itemView.findViewById<TextView>(R.id.tvOfferType).setCompoundDrawablesWithIntrinsicBounds(null,null,ContextCompat.getDrawable(context, R.drawable.ic_info),null)
                }
            }else{
                itemView.findViewById<TextView>(R.id.tvOfferType).setCompoundDrawablesWithIntrinsicBounds(null,null,ContextCompat.getDrawable(context, R.drawable.ic_info),null)
            }

            itemView.findViewById<TextView>(R.id.tvStatus).text = offer.offerStatus
            itemView.findViewById<TextView>(R.id.tvOfferDateTime).text = offer.offerDate
            itemView.findViewById<TextView>(R.id.tvTimer).text = offer.remainingTime
            // For allowedActions, "0" hides both the action bar and history, "1" shows the bar,
            // and "2" shows history. Any other value leaves whatever visibility the recycled view
            // already had.
            when(offer.allowedActions){
                "0" -> {
                    itemView.findViewById<LinearLayout>(R.id.llBidActions).visibility = View.GONE
                    itemView.findViewById<Button>(R.id.btnNegotiationHistory).visibility = View.GONE
                }
                "1" -> {
                    itemView.findViewById<LinearLayout>(R.id.llBidActions).visibility = View.VISIBLE
                }
                "2" -> {
                    itemView.findViewById<Button>(R.id.btnNegotiationHistory).visibility = View.VISIBLE
                }
            }
            // This runs after the allowedActions branch, so for a non-bid offer the history and
            // negotiate buttons are hidden even when allowedActions is "2".
            if (!offer.isBidOffer()) {
                itemView.findViewById<Button>(R.id.btnNegotiationHistory).visibility = View.GONE
                itemView.findViewById<Button>(R.id.btnNegotiate).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.llBidActions).gravity = Gravity.CENTER
            } else {
                itemView.findViewById<Button>(R.id.btnNegotiate).visibility = defaultNegotiateVisibility
                itemView.findViewById<LinearLayout>(R.id.llBidActions).gravity = defaultBarGravity
            }
            // Each price adds one line. For example, rapnet "-5", carat "1000" and total "1500"
            // give "-5 | 1000 | 1500 \n", and an empty rapnet gives "1000 | 1500 \n". trim then
            // drops the last newline.
            var sellPrices = ""
            itemView.findViewById<TextView>(R.id.tvStone1Info).text = ""
            if(offer.offerPriceDisplay=="1"){

                offer.offerPrices!!.forEach { sp ->
                    sellPrices += (if(!sp?.offerRapnet.isNullOrEmpty()) sp?.offerRapnet+" | " else "") + "${sp?.offerCaratPrice} | ${sp?.offerTotalPrice} \n"
                }
                itemView.findViewById<TextView>(R.id.tvStone1Info).text = sellPrices.trim()
            }else{
                itemView.findViewById<TextView>(R.id.tvStone1Info).text = offer.offerNoPriceLabel
            }

            itemView.findViewById<TextView>(R.id.tvPairPrices).text = context.getString(R.string.lbl_pair_price) +" " + (if(!offer.pairRapnet.isNullOrEmpty()) offer.pairRapnet +" |" else "") +" ${offer.pairCaratPrice} | ${offer.pairTotalPrice}"
            // The pair line is shown only when there are exactly two prices; a null list counts as
            // size 0.
            itemView.findViewById<TextView>(R.id.tvPairPrices).visibility = if(offer.offerPrices?.size?:0==2) View.VISIBLE else View.GONE
            // remainingTime is parsed as whole seconds. When it is empty, the timer and end time
            // are cleared so a recycled row stops counting down an earlier offer.
            if (!offer.remainingTime.isNullOrEmpty()) {
                initTimer(offer.remainingTime!!.toLong())
            } else {
                countDownTimer?.cancel()
                countDownTimer = null
                timerEndAt = 0L
            }
        }

        private fun initTimer(timeInSec: Long) {
            // For example, 90 seconds read at elapsedRealtime 10,000 ms gives an end time of
            // 100,000 ms.
            timerEndAt = SystemClock.elapsedRealtime() + timeInSec * 1000
            startTimer()
        }

        private fun startTimer() {
            countDownTimer?.cancel()
            // The duration is recomputed from the fixed end time and clamped at 0, so a restart
            // after reattaching covers only what remains. A value of 0 makes the timer finish at
            // once.
            countDownTimer = object : CountDownTimer((timerEndAt - SystemClock.elapsedRealtime()).coerceAtLeast(0L), 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    itemView.findViewById<TextView>(R.id.tvTimer).text =
                        Utility.getDurationBreakdown(millisUntilFinished)
                }

                // Clearing the end time first stops a later reattach from restarting the timer.
                // The event is reported only while the holder's position is inside the list.
                override fun onFinish() {
                    timerEndAt = 0L
                    val pos = adapterPosition
                    if (pos in offerList.indices) {
                        listener.onAdapterItemClick(pos, offerList[pos], "BID_TIMER_FINISHED")
                    }
                }
            }.start()
        }
    }

}
