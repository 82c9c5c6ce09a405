/*
 * Lists the earlier offers on a waiting stone, loading them page by page from the waiting-offers
 * API. onCreate starts pagination: page 1 is fetched at once, and further pages are fetched as the
 * list scrolls while isLoading stays true. Each response arrives in onSuccess or onFailure, and
 * successful pages are appended to oldOfferList, which backs the adapter. Tapping an item either
 * opens OfferNotesFragment or starts NegotiationActivity, depending on the action string the
 * adapter sends.
 */
package uni.diamonds.ui.inventory.waiting.waiting_details

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.android.synthetic.main.activity_old_offer.*
import retrofit2.Response
import uni.diamonds.R
import uni.diamonds.data.DataManager
import uni.diamonds.data.remote.ResponseHandler
import uni.diamonds.data.remote.model.BaseResponse
import uni.diamonds.data.remote.model.WaitingOffer
import uni.diamonds.data.remote.model.inventory.waiting.WaitingStone
import uni.diamonds.ui.base.BaseActivity
import uni.diamonds.ui.inventory.waiting.waiting_details.negotiation.NegotiationActivity
import uni.diamonds.utils.EndlessRecyclerOnScrollListener
import uni.diamonds.utils.GenericAdapterCallback
import uni.diamonds.utils.constants.API_TAG

class OldOfferActivity : BaseActivity(), ResponseHandler, GenericAdapterCallback<WaitingOffer> {

    /**
     * Stays true while more pages may exist; setWaitingOffersList sets it to false on an empty
     * page, and after that onLoadMore stops requesting.
     */
    private var isLoading = true
    private val oldOfferList = ArrayList<WaitingOffer>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_old_offer)
        initPagination()
    }

    private fun initPagination() {
        val layoutManager: LinearLayoutManager? =
                rvOldOffers.getLayoutManager() as LinearLayoutManager?
        rvOldOffers.addOnScrollListener(object :
                EndlessRecyclerOnScrollListener(layoutManager) {
            // Called by the scroll listener with a page number; nothing is fetched once isLoading
            // is false.
            override fun onLoadMore(current_page: Int) {
                if (isLoading)
                    fetchOldOffers(current_page, true)
            }
        })
        // The first page uses the full-screen progress, and later pages use the small spinner.
        fetchOldOffers(1, false)
    }

    private fun fetchOldOffers(currentPage: Int, isPagination: Boolean) {
        // When offline, no request is made and no progress is shown.
        if (isOnline()) {
            if (isPagination) {
                pbOldOfferPagination.visibility = View.VISIBLE
            } else {
                showProgress()
            }
            // The intent must carry a non-empty STONE_INFO list. Only the first stone's
            // ownershipId and pairId are sent, together with the page number.
            val stone = intent.getParcelableArrayListExtra<WaitingStone>("STONE_INFO")?.get(0)
            val requestBody = HashMap<String, Any?>()
            requestBody["ownershipId"] = stone!!.ownershipId
            requestBody["pairId"] = stone.pairId
            requestBody["page"] = currentPage

            DataManager.getInstance().getWaitingOffers(API_TAG.GET_WAITING_OFFERS_API, false, requestBody, this)
        }
    }

    override fun onSuccess(tag: API_TAG?, response: Response<*>?) {
        // Both indicators are hidden because this handler serves the first page and later pages
        // alike.
        hideProgress()
        pbOldOfferPagination.visibility = View.GONE
        val baseResponse = response?.body() as BaseResponse<*>
        // Only status "1" with non-null data counts as success; anything else shows the server's
        // msg in an exit dialog.
        if (baseResponse.status == "1" && baseResponse.data != null) {
            when (tag) {
                API_TAG.GET_WAITING_OFFERS_API -> {
                    @Suppress("UNCHECKED_CAST")
                    val oldOfferList = baseResponse.data as ArrayList<WaitingOffer>
                    setWaitingOffersList(oldOfferList)
                    setUpBadge()
                }
            }
        } else {
            showExitDialog(baseResponse.msg, true)
        }
    }

    override fun onFailure(tag: API_TAG?, t: Throwable?) {
        hideProgress()
        showExitDialog(getString(R.string.server_errror), false)
        println("OldOfferActivity.onFailure ${t?.message}")
    }

    override fun onAdapterItemClick(position: Int, data: WaitingOffer, action: String) {
        when (action) {
            "OFFER_NOTE" -> {
                val offerNotes = OfferNotesFragment.getInstance(data)
                offerNotes.show(supportFragmentManager, OfferNotesFragment.TAG)
            }

            "NEGOTIOATION_HISTORY" -> {
                val negotiationIntent = Intent(this, NegotiationActivity::class.java)
                negotiationIntent.putExtra("OFFER_ID", data.offerId)
                negotiationIntent.putExtra("OFFER_PAIR_TYPE", data.offerPairType)
                negotiationIntent.putExtra("FROM_INVENTORY", 1)
                // Starts the screen for a result under request code 1009, passing the offer id,
                // the pair type and a FROM_INVENTORY value of 1.
                startActivityForResult(negotiationIntent, 1009)
            }
        }
    }

    private fun setWaitingOffersList(data: ArrayList<WaitingOffer>) {
        oldOfferList.addAll(data)
        // An empty accumulated list means no page so far has returned an offer, so the no-record
        // text replaces the list and the method returns early.
        if(oldOfferList.isEmpty()){
            txtNoRecord.visibility=View.VISIBLE
            rvOldOffers.visibility=View.GONE
            return
        }
        // an empty page means there is nothing more to load
        if (data.isEmpty()) isLoading = false
        // The adapter is built once around the oldOfferList field; later pages are added to that
        // same list, so only a data-set refresh is needed.
        if (rvOldOffers.adapter == null) rvOldOffers.adapter = WaitingStoneAdapter(this, this, oldOfferList)
        else rvOldOffers.adapter?.notifyDataSetChanged()
        println("rvOldOffers = ${rvOldOffers.adapter?.itemCount}")
    }
}
