/*
 * Shows a sold order's details for one or two stones. The order id and product ids come from the
 * fragment arguments. The fragment requests the inventory detail and handles the reply itself as
 * the ResponseHandler. On success it fills the stone columns, the order and inspection fields and
 * the tab titles, then loads a StoneDocInfoFragment into frameFL for the selected tab. The stored
 * call is cancelled when the view is destroyed, and onFailure checks it so a cancelled request
 * shows no error dialog.
 */
package uni.diamonds.ui.inventory.sold

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout

import retrofit2.Call
import retrofit2.Response

import uni.diamonds.R
import uni.diamonds.data.DataManager
import uni.diamonds.data.remote.ResponseHandler
import uni.diamonds.data.remote.model.BaseResponse
import uni.diamonds.data.remote.model.inventory.sold.InspectionDetails
import uni.diamonds.data.remote.model.inventory.sold.OrderData
import uni.diamonds.data.remote.model.inventory.sold.OrderDetails
import uni.diamonds.data.remote.model.inventory.sold.StoneDetailsItem
import uni.diamonds.ui.base.BaseFragment
import uni.diamonds.utils.constants.API_TAG

@Suppress("UNREACHABLE_CODE", "UNREACHABLE_CODE")
class SoldStoneDetailFragment : BaseFragment(), ResponseHandler {

    companion object {
        private const val OWNERSHIP_ID = "OWNERSHIP_ID"
        const val DOC = "DOC"
        private const val PAIRID = "PAIRID"
        private const val SUB_ORDER_ID = "SUB_ORDER_ID"
        private const val OPROD_ID_1 = "OPROD_ID_1"
        private const val OPROD_ID_2 = "OPROD_ID_2"
        const val EDIT = "EDIT"
        const val DELETE = "DELETE"

        /**
         * Single-product factory: OPROD_ID_2 is never set, so oprodId2 reads back as null and
         * selecting the second tab loads nothing.
         */
        fun newInstance(
            ownershipID: String?,
            pairID: String?,
            subOrderId: String?, oprodId: String?
        ): SoldStoneDetailFragment {
            val fragment = SoldStoneDetailFragment()
            val bundle = Bundle()
            bundle.putString(OWNERSHIP_ID, ownershipID)
            bundle.putString(PAIRID, pairID)
            bundle.putString(SUB_ORDER_ID, subOrderId)
            bundle.putString(OPROD_ID_1, oprodId)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Two-product factory: the second tab can load oprodId2's documents as long as that id is
         * non-empty.
         */
        fun newInstance(
            ownershipID: String?,
            pairID: String?,
            subOrderId: String?, oprodId1: String?, oprodId2: String?
        ): SoldStoneDetailFragment {
            val fragment = SoldStoneDetailFragment()
            val bundle = Bundle()
            bundle.putString(OWNERSHIP_ID, ownershipID)
            bundle.putString(PAIRID, pairID)
            bundle.putString(SUB_ORDER_ID, subOrderId)
            bundle.putString(OPROD_ID_1, oprodId1)
            bundle.putString(OPROD_ID_2, oprodId2)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var subOrderId: String? = null
    /**
     * Non-null because onViewCreated reads it with !!, so every caller must pass a non-null
     * product id.
     */
    private var oprodId1: String = ""
    /**
     * Null when the single-product factory was used; the tab listener checks it with
     * TextUtils.isEmpty before use.
     */
    private var oprodId2: String? = ""
    /**
     * Holds the last request, so onDestroyView can cancel it and onFailure can tell a cancellation
     * from a real failure.
     */
    private var call: Call<*>? = null
    /**
     * Set only in onSuccess; index 0 is the first stone, and index 1 is the second stone when the
     * order holds a pair.
     */
    private var stoneDetails: ArrayList<StoneDetailsItem>? = null
    var orderDetails: OrderDetails? = null
    var inspectionDetails: InspectionDetails? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_sold_stone_detail, container, false)
    }

    override fun onDestroyView() {
        // Cancelling before the view goes stops a late reply from writing into views that no
        // longer exist.
        call?.cancel()
        super.onDestroyView()
    }

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        subOrderId = arguments?.getString(SUB_ORDER_ID)
        // Throws if the arguments lack OPROD_ID_1; both factories always put the key, but a null
        // value still fails here.
        oprodId1 = arguments?.getString(OPROD_ID_1)!!
        oprodId2 = arguments?.getString(OPROD_ID_2)
        // Arguments must be read first, because the request uses subOrderId and the tab handling
        // uses the product ids.
        getInventoryDetail()
    }

    private fun getInventoryDetail() {
        // When offline, nothing is requested and no progress is shown, so the screen keeps its
        // layout defaults.
        if (getMActivity()!!.isOnline()) {
            getMActivity()!!.showProgress()
            val map: java.util.HashMap<String, Any?> = java.util.HashMap()
            // Only the sub-order id is sent, as order_id, even if it is null.
            map["order_id"] = subOrderId
            call = DataManager.getInstance()!!.getInventoryDetail(API_TAG.INVENTORY_DETAIL, map, this)
        }
    }

    override fun onSuccess(tag: API_TAG?, response: Response<*>?) {
        getMActivity()!!.hideProgress()
        when (tag) {
            API_TAG.INVENTORY_DETAIL -> {
                // Expects the body to be a BaseResponse<OrderData>; status "1" means success, and
                // any other status shows the server's msg as a toast.
                val response = response?.body() as BaseResponse<OrderData>
                if (response.status == "1") {
                    getMActivity()!!.setUpBadge()
                    // The three parts are stored before setInventoryDetails runs, because that
                    // method reads the fields and not the response.
                    this.stoneDetails = response.data.stoneDetails as java.util.ArrayList<StoneDetailsItem>
                    this.orderDetails = response.data.orderDetails as OrderDetails
                    this.inspectionDetails = response.data.inspectionDetails as InspectionDetails

                    setInventoryDetails()
                } else {
                    getMActivity()!!.showToast(response.msg)
                }
            }
            // On success this tag only hides the progress, which was already done above; on
            // failure it shows the message.
            API_TAG.REMOVE_BROKER_LOGO -> {
                val response = response?.body() as BaseResponse<Any>
                if (response.status == "1") {
                } else {
                    getMActivity()!!.showToast(response.msg)
                }
            }
            else -> {
            }
        }
    }

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    private fun setInventoryDetails() {

        // Needs at least one stone. With one stone, item2 stays equal to item1, so column 2 shows
        // the only stone and column 1 is hidden.
        val stoneDetailsItem1: StoneDetailsItem = stoneDetails!![0]
        var stoneDetailsItem2: StoneDetailsItem = stoneDetailsItem1

        // Example: for a list of size 2, column 1 shows [0], column 2 shows [1] and the tab strip
        // is made visible. For size 1, the tab strip keeps the visibility set in the layout.
        if (stoneDetails!!.size > 1) {
            //show stone 1 info
            view?.findViewById<TextView>(R.id.tvStatus1)!!.text = stoneDetailsItem1.stoneStatus
            view?.findViewById<TextView>(R.id.tvLabID1)!!.text = stoneDetailsItem1.labId
            view?.findViewById<TextView>(R.id.tvRap1)!!.text = stoneDetailsItem1.rapnet
            view?.findViewById<TextView>(R.id.tvCarat1)!!.text = stoneDetailsItem1.caratPrice
            view?.findViewById<TextView>(R.id.tvTotalCost1)!!.text =
                stoneDetailsItem1.totalCost
            view?.findViewById<TextView>(R.id.tv4c1)!!.text = stoneDetailsItem1.basicDetail
            view?.findViewById<TextView>(R.id.tvDiamond1)!!.text =
                stoneDetailsItem1.diamond
            stoneDetailsItem2 = stoneDetails!![1]


            view?.findViewById<TabLayout>(R.id.tlStoneDetail)!!.visibility = View.VISIBLE

        } else {
            hideStone1Lables()
        }
        //show stone 2 info, or the only stone
        view?.findViewById<TextView>(R.id.tvStatus2)!!.text = stoneDetailsItem2.stoneStatus
        view?.findViewById<TextView>(R.id.tvLabID2)!!.text = stoneDetailsItem2.labId
        view?.findViewById<TextView>(R.id.tvRap2)!!.text = stoneDetailsItem2.rapnet
        view?.findViewById<TextView>(R.id.tvCarat2)!!.text = stoneDetailsItem2.caratPrice
        view?.findViewById<TextView>(R.id.tvTotalCost2)!!.text =
            stoneDetailsItem2.totalCost
        view?.findViewById<TextView>(R.id.tv4c2)!!.text = stoneDetailsItem2.basicDetail
        view?.findViewById<TextView>(R.id.tvDiamond2)!!.text = stoneDetailsItem2.diamond

        view?.findViewById<TextView>(R.id.tvOrderId)!!.text = orderDetails?.orderId
        view?.findViewById<TextView>(R.id.tvOrderDate)!!.text = orderDetails?.orderDate
        view?.findViewById<TextView>(R.id.tvSaleType)!!.text = orderDetails?.saleType
        view?.findViewById<TextView>(R.id.tvOrderAmount)!!.text = orderDetails?.totalPrice
        view?.findViewById<TextView>(R.id.tvInspectionDate2)!!.text = inspectionDetails?.date
        view?.findViewById<TextView>(R.id.tvInspectionTime2)!!.text = inspectionDetails?.time
        view?.findViewById<TextView>(R.id.tvInspectionLoc2)!!.text = inspectionDetails?.address

        // The inspection block is hidden only when isAvailable is exactly "0"; if
        // inspectionDetails is null, the block stays as the layout has it.
        if (inspectionDetails?.isAvailable == "0") {
            view?.findViewById<LinearLayout>(R.id.llInspection)!!.visibility = View.GONE

        }

        // These rows depend only on the first stone's fields, and each field must be non-null
        // because of !!. The checks only ever make rows visible, so an empty field leaves its row
        // in the layout's default state.
        if (stoneDetails!![0].labId!!.isNotEmpty()) {
            view?.findViewById<LinearLayout>(R.id.labLayout)!!.visibility = View.VISIBLE
        }
        if (stoneDetails!![0].stoneStatus!!.isNotEmpty()) {
            view?.findViewById<LinearLayout>(R.id.statusLt)!!.visibility = View.VISIBLE
        }
        if (stoneDetails!![0].rapnet!!.isNotEmpty()) {
            view?.findViewById<LinearLayout>(R.id.rapLt)!!.visibility = View.VISIBLE
        }
        if (stoneDetails!![0].caratPrice!!.isNotEmpty()) {
            view?.findViewById<LinearLayout>(R.id.caratLt)!!.visibility = View.VISIBLE
        }
        if (stoneDetails!![0].diamond!!.isNotEmpty()) {
            view?.findViewById<LinearLayout>(R.id.diamondLt)!!.visibility = View.VISIBLE
        }
        if (stoneDetails!![0].basicDetail!!.isNotEmpty()) {
            view?.findViewById<LinearLayout>(R.id.detailsLt)!!.visibility = View.VISIBLE
        }
        if (stoneDetails!![0].totalCost!!.isNotEmpty()) {
            view?.findViewById<LinearLayout>(R.id.totalLt)!!.visibility = View.VISIBLE
        }


        // Runs last, after every text view is filled, because it uses the list to name the tabs
        // and load the first document fragment.
        setupViewPager(stoneDetails!!)
    }

    /**
     * Hides only column 1's text views; the row containers shown above stay visible for the second
     * column.
     */
    private fun hideStone1Lables() {
        view?.findViewById<TextView>(R.id.tv4c1)!!.visibility = View.GONE
        view?.findViewById<TextView>(R.id.tvStatus1)!!.visibility = View.GONE
        view?.findViewById<TextView>(R.id.tvLabID1)!!.visibility = View.GONE
        view?.findViewById<TextView>(R.id.tvDiamond1)!!.visibility = View.GONE
        view?.findViewById<TextView>(R.id.tvCarat1)!!.visibility = View.GONE
        view?.findViewById<TextView>(R.id.tvRap1)!!.visibility = View.GONE
        view?.findViewById<TextView>(R.id.tvTotalCost1)!!.visibility = View.GONE

    }

    /**
     * Hides the progress first so it never stays on screen, then shows the server error dialog
     * unless the call reports itself cancelled.
     */
    override fun onFailure(tag: API_TAG?, t: Throwable?) {
        getMActivity()!!.hideProgress()
        if (!call!!.isCanceled) {
            getMActivity()!!.showDialog(
                getString(R.string.server_errror),
                true
            )
        }
    }

    private fun setupViewPager(stoneDetailsList: ArrayList<StoneDetailsItem>) {
        // getTabAt returns null when the layout has no such tab, and the safe call then skips the
        // title.
        view?.findViewById<TabLayout>(R.id.tlStoneDetail)!!.getTabAt(0)?.text = stoneDetailsList[0].stoneId

        // Loads the first product's documents at once, so frameFL is filled before any tab is
        // selected.
        getFragment(oprodId1)
        if (stoneDetails!!.size > 1) {

            view?.findViewById<TabLayout>(R.id.tlStoneDetail)!!.getTabAt(1)?.text =
                stoneDetailsList[1].stoneId
        }

        // Registered once for each successful detail response. Reselecting a tab does nothing, so
        // the current child fragment stays.
        view?.findViewById<TabLayout>(R.id.tlStoneDetail)!!.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                try {
                    if (tab.position == 0) {
                        getFragment(oprodId1)
                    } else if (tab.position == 1) {
                        // If oprodId2 is null or empty, selecting tab 1 leaves the first product's
                        // fragment in place.
                        if (!TextUtils.isEmpty(oprodId2)) {
                            getFragment(oprodId2)
                        }
                    }
                } catch (e: Exception) {
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * Each call builds a new StoneDocInfoFragment with OPROD_ID set to the given id and replaces
     * whatever is in frameFL. The commit is applied asynchronously. Any exception is printed, and
     * the fragment built so far is still returned.
     */
    fun getFragment(type: String?): Fragment? {
        var fragment: Fragment? = null
        try {

            fragment = StoneDocInfoFragment()
            val bundle = Bundle()
            bundle.putString("OPROD_ID", type)
            fragment.arguments = bundle
            val fragmentTransaction = childFragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.frameFL, fragment)
            fragmentTransaction.commit()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return fragment
    }

}
