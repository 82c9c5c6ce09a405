/*
 * Shows the offers made on a waiting stone or a pair of stones, and lets the seller negotiate,
 * accept or reject them. The stone list arrives in the fragment arguments. onViewCreated either
 * renders that list directly or first fetches fuller stone details, and in both cases it requests
 * the offers. Every request reports back to onSuccess or onFailure, which choose what to do by
 * API_TAG. An adapter click stores the chosen offer and the accept or reject flag in fields that
 * onDialogPositiveClick reads later, so a confirmation always acts on the latest click. A
 * successful accept also searches sold inventory and opens that stone's sold screen.
 */
package uni.diamonds.ui.inventory.waiting.waiting_details

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.io.Serializable

import retrofit2.Response

import uni.diamonds.R
import uni.diamonds.data.DataManager
import uni.diamonds.data.remote.ResponseHandler
import uni.diamonds.data.remote.model.BaseResponse
import uni.diamonds.data.remote.model.WaitingOffer
import uni.diamonds.data.remote.model.inventory.waiting.WaitingStone
import uni.diamonds.ui.base.BaseFragment
import uni.diamonds.ui.inventory.waiting.waiting_details.negotiation.NegotiationActivity
import uni.diamonds.utils.DialogListener
import uni.diamonds.utils.GenericAdapterCallback
import uni.diamonds.utils.Utility
import uni.diamonds.utils.constants.API_TAG

/**
 * The fragment is its own response handler, adapter callback and dialog listener, so all network
 * results, row clicks and dialog confirmations come back into this one instance.
 */
class BidOffersFragment : BaseFragment(),ResponseHandler, GenericAdapterCallback<WaitingOffer>,DialogListener  {

    /**
     * Holds the offer from the most recent row click; it starts as an empty WaitingOffer, so its
     * id is only meaningful once onAdapterItemClick has run.
     */
    private var offer:WaitingOffer =WaitingOffer()

    /**
     * Holds one element for a single stone and two for a pair; every request takes its ids from
     * element 0, and the INVENTORY_STONE_DETAIL response replaces the whole list.
     */
    private lateinit var stoneDetails: java.util.ArrayList<WaitingStone>
    /**
     * onAdapterItemClick matches the action strings by value, so the adapter has to send exactly
     * these values.
     */
    companion object {
        const val STONE_INFO: String = "STONE_INFO"
        const val  BID_TIMER_FINISHED = "BID_TIMER_FINISHED"
        const val NEGOTIATE_OFFER = "NEGOTIATE_OFFER"
        const val NEGOTIATION_HISTORY = "NEGOTIOATION_HISTORY"
        const val   OFFER_NOTE= "OFFER_NOTE"
        const val ACCEPT_OFFER = "ACCEPT_OFFER"
        const val REJECT_OFFER = "REJECT_OFFER"
        @JvmStatic
        fun newInstance(stoneDetails: java.util.ArrayList<WaitingStone>): BidOffersFragment {
            val fragment: BidOffersFragment = BidOffersFragment()
            val bundle: Bundle = Bundle()
            bundle.putParcelableArrayList(STONE_INFO, stoneDetails)
            fragment.setArguments(bundle)
            return fragment
        }
    }
    /**
     * Set to true by ACCEPT_OFFER and to false by REJECT_OFFER; it chooses the call made by
     * acceptRejectBid and whether a sold-inventory lookup follows a success.
     */
    private var bidActionAccept: Boolean = false
    private var positionToBeRemoved: Int = -1


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_offers, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast throws if the arguments hold no list, and the reads of index 0 below throw if
        // the list is empty.
        stoneDetails = arguments?.getParcelableArrayList<WaitingStone>(STONE_INFO) as ArrayList<WaitingStone>
        requireView().findViewById<TextView>(R.id.tvOldOffer).setOnClickListener {
            Intent(mActivity, OldOfferActivity::class.java).also { intent ->
                intent.putParcelableArrayListExtra(STONE_INFO,stoneDetails)
                startActivity(intent)
            }

        }

        println("view = [" + view + "], savedInstanceState = [" + stoneDetails.get(0).type + "]")
        println("view = [" + view + "], savedInstanceState = [" + stoneDetails.get(0).prodpriceAskCaratPrice + "]")
        // A non-empty ask carat price is taken to mean the passed stones already carry their
        // display fields; otherwise the details are fetched and initStoneDetails runs later from
        // onSuccess.
        if ((stoneDetails.get(0).prodpriceAskCaratPrice?.length ?: 0) > 0) {
            initStoneDetails()
        }else{
            getInventoryStoneDetail()
        }

        // The offers are requested whichever branch ran, so two requests can be in flight at once,
        // and the first response to arrive hides the progress indicator.
        fetchWaitingOffers()
    }


    /**
     * Sends the first stone's ownershipId and pairId; the reply is handled under
     * GET_WAITING_OFFERS_API. When offline, nothing is sent and no message is shown.
     */
    private fun fetchWaitingOffers(){
        mActivity.apply {
            if (isOnline()) {

                showProgress()
                val map = HashMap<String, Any?>()
                map["ownershipId"] = stoneDetails.get(0).ownershipId
                map["pairId"] = stoneDetails.get(0).pairId
                println("map " + map)
                DataManager.getInstance().getWaitingOffers(API_TAG.GET_WAITING_OFFERS_API, true, map,this@BidOffersFragment)
            }

        }
    }

    /**
     * Sends the same ids plus type "waiting"; onSuccess stores the returned list as stoneDetails.
     */
    private fun getInventoryStoneDetail(){
        mActivity.apply {
            if (isOnline()) {
                showProgress()
                val map = HashMap<String, Any?>()
                map["ownershipId"] = stoneDetails.get(0).ownershipId
                map["pairId"] = stoneDetails.get(0).pairId
                map["type"] = "waiting"
                println("map " + map)
                DataManager.getInstance().getInventoryStoneDetail(API_TAG.INVENTORY_STONE_DETAIL, map,this@BidOffersFragment)
            }

        }
    }

    /**
     * Looks up page 1 of sold inventory by the first stone's stoneId, and the !! throws if that id
     * is null. It runs only after a successful accept, and no progress indicator is shown for it.
     */
    private fun fetchSoldStonesList() {
        mActivity.apply {
            if (isOnline()) {
                val map: HashMap<String, Any?> = HashMap()
                map.put("type","sold")
                map.put("page",1)
                map.put("inv_certification_no_or_stone_id",stoneDetails.get(0).stoneId!!)

                DataManager.getInstance()
                    .getInventory(API_TAG.GET_INVENTORY_API, map, this@BidOffersFragment)
            }

        }
    }

    /**
     * With two stones, row 1 shows stone 0 and row 2 shows stone 1; with one stone, the row 1
     * labels are hidden and row 2 shows stone 0.
     */
    private fun initStoneDetails() {
        var stone: WaitingStone = stoneDetails.get(0)
        println("stone.stoneDetail " + stone.stoneDetail)
        // A pair fills the first row with its first stone and the second row with the other one
        if (stoneDetails.size>1){
            requireView().findViewById<TextView>(R.id.tv4Cs1).text = (
                    stone.stoneDetail)
            requireView().findViewById<TextView>(R.id.tvLabID1).text = (
                    stone.productLabCertificateNumber)
            requireView().findViewById<TextView>(R.id.tvOnlineSince1).text = (
                    stone.onlineSince+ " ("+stone.onlineAge+")")
            requireView().findViewById<TextView>(R.id.tvCarat1).text = (
                    stone.prodpriceAskCaratPrice)
            requireView().findViewById<TextView>(R.id.tvRap1).text = (
                    stone.prodpriceAskRapnetPercentage)
            requireView().findViewById<TextView>(R.id.tvPrice1).text = (
                    stone.prodpriceAskTotalPrice)

            stone = stoneDetails.get(1)
        }else{
           hideStone1Lables()
        }
        requireView().findViewById<TextView>(R.id.tv4Cs2).text = (
                stone.stoneDetail
         )
        requireView().findViewById<TextView>(R.id.tvLabID2).text = (
            stone.productLabCertificateNumber)
        requireView().findViewById<TextView>(R.id.tvOnlineSince2).text = (
            stone.onlineSince+ " ("+stone.onlineAge+")")
        requireView().findViewById<TextView>(R.id.tvCarat2).text = (
            stone.prodpriceAskCaratPrice)
        requireView().findViewById<TextView>(R.id.tvRap2).text = (
            stone.prodpriceAskRapnetPercentage)
        requireView().findViewById<TextView>(R.id.tvPrice2).text = (
            stone.prodpriceAskTotalPrice)

        // Whether each section container is shown depends on the first stone alone, and this
        // method only ever makes containers visible, never hides them.
        if ((stoneDetails.get(0).productLabCertificateNumber?.length ?: 0) > 0) {
            requireView().findViewById<LinearLayout>(R.id.labLT).visibility = (
                    View.VISIBLE)
        }

        if ((stoneDetails.get(0).stoneDetail?.length ?: 0) > 0) {
            requireView().findViewById<LinearLayout>(R.id.csLT).visibility = (
                    View.VISIBLE)
        }

        if ((stoneDetails.get(0).onlineSince?.length ?: 0) > 0) {
            requireView().findViewById<LinearLayout>(R.id.onlineLT).visibility = (
                    View.VISIBLE)
        }

        if ((stoneDetails.get(0).prodpriceAskRapnetPercentage?.length ?: 0) > 0) {
            requireView().findViewById<LinearLayout>(R.id.rapLT).visibility = (
                    View.VISIBLE)
        }

        if ((stoneDetails.get(0).prodpriceAskCaratPrice?.length ?: 0) > 0) {
            requireView().findViewById<LinearLayout>(R.id.ctLT).visibility = (
                    View.VISIBLE)
        }
        if ((stoneDetails.get(0).prodpriceAskTotalPrice?.length ?: 0) > 0) {
            requireView().findViewById<LinearLayout>(R.id.totalPriceLT).visibility = (
                    View.VISIBLE)
        }
    }

    /**
     * Used only for a single stone, so that row 2 alone stays on screen.
     */
    private fun hideStone1Lables(){
        requireView().findViewById<TextView>(R.id.tv4Cs1).visibility = (
                View.GONE)
        requireView().findViewById<TextView>(R.id.tvLabID1).visibility = (
                View.GONE)
        requireView().findViewById<TextView>(R.id.tvOnlineSince1).visibility = (
                View.GONE)
        requireView().findViewById<TextView>(R.id.tvCarat1).visibility = (
                View.GONE)
        requireView().findViewById<TextView>(R.id.tvRap1).visibility = (
                View.GONE)
        requireView().findViewById<TextView>(R.id.tvPrice1).visibility = (
                View.GONE)
    }

    /**
     * Passes the sold stones as a Serializable together with the sold type and the flag "1";
     * onActivityResult reacts only to request code 1009, so returning from this screen does not
     * reload anything.
     */
    private fun openSoldScreen(data: ArrayList<WaitingStone>) {
        mActivity.apply {
            if (isOnline()) {
                Intent(mActivity, WaitingStoneDetailsActivity::class.java).also { intent ->
                    intent.putExtra("STONE_DETAILS", data as Serializable)
                    intent.putExtra("INVENTORY_TYPE", "sold")
                    intent.putExtra("SWITCH_TO_ORDER_DETAIL", "1")
                    this@BidOffersFragment.startActivityForResult(intent,1008)
                }
            }
        }
    }

    /**
     * Progress is hidden first for every tag. Each response body is cast without a check, and
     * status "1" is the only value treated as success.
     */
    override fun onSuccess(tag: API_TAG?, response: Response<*>?) {
        mActivity.hideProgress()
        when (tag) {
            API_TAG.GET_WAITING_OFFERS_API -> {
                val mBaseResponse: BaseResponse<*> =
                    response?.body() as BaseResponse<*>
                if (mBaseResponse.status == "1") {
                    setWaitingOffersList(mBaseResponse.data as ArrayList<WaitingOffer>)
                } else {
                    mActivity.showDialog(mBaseResponse.msg, true)
                }
                // The badge is refreshed whether or not the offers request succeeded.
                mActivity.setUpBadge()
            }
            API_TAG.INVENTORY_STONE_DETAIL -> {
                val mBaseResponse: BaseResponse<ArrayList<WaitingStone>> =
                    response?.body() as BaseResponse<ArrayList<WaitingStone>>
                if (mBaseResponse.status == "1") {
                    // The list is replaced before the emptiness check, so an empty result leaves
                    // stoneDetails empty.
                    stoneDetails = mBaseResponse.data
                    if (!mBaseResponse.data.isEmpty()){
                        initStoneDetails()
                    }else{
                        // With no stone data, textView4 is hidden and the server's message is
                        // shown instead of the stone rows.
                        requireView().findViewById<TextView>(R.id.textView4).visibility = (View.GONE)
                        mActivity.showDialog(mBaseResponse.msg, true)
                    }


                } else {
                    mActivity.showDialog(mBaseResponse.msg, true)
                }
            }

            // On success the offers are reloaded; after an accept, the sold inventory is also
            // searched so that the sold screen can open.
            API_TAG.ACCEPT_REJECT_BID_OFFER -> {
                val mBaseResponse: BaseResponse<*> = response?.body() as BaseResponse<*>
                if (mBaseResponse.status == "1") {
                    mActivity.showToast(mBaseResponse.msg)
                    fetchWaitingOffers()
                    if (bidActionAccept){
                        fetchSoldStonesList()
                    }
                }else {
                    mActivity.showDialog(mBaseResponse.msg, true)
                }
            }

            API_TAG.GET_INVENTORY_API -> {
                // The data is a list of lists, and only its first inner list is opened; empty data
                // does nothing.
                val mBaseResponse: BaseResponse<List<ArrayList<WaitingStone>>> = response?.body() as BaseResponse<List<ArrayList<WaitingStone>>>
                if (mBaseResponse.status == "1") {
                    if (mBaseResponse.data !=null && !mBaseResponse.data.isEmpty()){
                        openSoldScreen(mBaseResponse.data[0])
                    }
                } else {
                    mActivity.showToast(mBaseResponse.msg)
                }
            }

            else -> {}
        }
    }
    /**
     * Builds a new adapter on each load; the header shows the count, so 3 offers give "title (3)".
     */
    private fun setWaitingOffersList(offers: ArrayList<WaitingOffer>) {
        requireView().findViewById<RecyclerView>(R.id.rvWaitingStones)
            .adapter = (WaitingStoneAdapter(mActivity, this, offers))
        requireView().findViewById<TextView>(R.id.tvWaitingOffer).text = (
            getString(R.string.title_inventory_waiting) + " (" + offers.size + ")")

    }


    /**
     * Every failed request, whatever its tag, ends here with the same generic server error dialog.
     */
    override fun onFailure(tag: API_TAG?, t: Throwable?) {
        mActivity.hideProgress()
        mActivity.showDialog(getString(R.string.server_errror), true)
        println("BidOffersFragment.onFailure " + t?.message)
    }

    /**
     * Clicks made while offline are ignored entirely. The offer is stored before branching so that
     * a later dialog confirmation acts on this row.
     */
    override fun onAdapterItemClick(position: Int, data: WaitingOffer, action: String) {
        if (!mActivity.isOnline()) return
        offer  = data
        when (action) {
            // Both actions open the negotiation screen under request code 1009, and
            // onActivityResult may reload the offers when that screen returns.
            NEGOTIATION_HISTORY, NEGOTIATE_OFFER -> {
                Intent(mActivity, NegotiationActivity::class.java).also { intent ->
                    intent.putExtra("OFFER_ID", data.offerId)
                    intent.putExtra("OFFER_PAIR_TYPE", data.offerPairType)
                    intent.putExtra("FROM_INVENTORY", 1)
                    startActivityForResult(intent, 1009) }
            }

            OFFER_NOTE -> {
                OfferNotesFragment.getInstance(data).show(
                    fragmentManager!!,
                    "OFFER_NOTES_FRAGMENT"
                )
            }

            // Removes the row locally without calling the server, then recomputes the header, so 4
            // offers become "title (3)".
            BID_TIMER_FINISHED -> {
                val adapter  = (requireView().findViewById<RecyclerView>(R.id.rvWaitingStones)
                    .adapter) as (WaitingStoneAdapter)
                adapter.offerList.removeAt(position)
                requireView().findViewById<RecyclerView>(R.id.rvWaitingStones)
                    .adapter?.notifyItemRemoved(position)
                requireView().findViewById<TextView>(R.id.tvWaitingOffer).text = (
                    getString(R.string.title_inventory_waiting) + " (" + adapter.offerList.size + ")")
            }

            ACCEPT_OFFER -> {
                println("position = [" + position + "], data = [" + data + "], action = [" + action + "]")
                positionToBeRemoved  = position
                bidActionAccept = true
                // A bid offer shows a popup with the server's accept message, while other offers
                // get a generic confirmation; both report back through onDialogPositiveClick.
                if (data.isBidOffer()) {
                    Utility.showBidAcceptPopup(mActivity,data.offerAcceptMsg,this)
                }else{
                    Utility.alertDialog(mActivity, true, getString(R.string.confirm_accept_bid), this)
                }
                return
            }

            // Only sets the flag and asks for confirmation; the request itself is sent from
            // onDialogPositiveClick.
            REJECT_OFFER -> {
                positionToBeRemoved  = position
                bidActionAccept = false
                Utility.alertDialog(mActivity, true, getString(R.string.confirm_reject_bid), this)
            }
        }
    }

    /**
     * Sends the offer id of the last clicked offer, and the flag set by that click decides between
     * accept and reject. A null pair type is sent as "0".
     */
    override fun onDialogPositiveClick(dialog: DialogInterface?, which: Int) {
        mActivity.showProgress()
        val map = HashMap<String, Any?>()
        map["offer_id"] = offer.offerId
        map["offer_pair_type"] = offer.offerPairType?:"0"
        DataManager.getInstance().acceptRejectBid(API_TAG.ACCEPT_REJECT_BID_OFFER, bidActionAccept, map, this)
    }


    /**
     * The offers are reloaded only for request code 1009 when the result is RESULT_OK and
     * REFRESH_LIST is true; a null data intent is ignored even if the result was OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (data!=null){
            when(requestCode){
                1009->{
                    if (resultCode == Activity.RESULT_OK) {
                        if (data.getBooleanExtra("REFRESH_LIST",false)){
                            fetchWaitingOffers()
                        }
                    }
                }
            }
        }
    }



}
