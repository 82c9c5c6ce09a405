/*
 * Shows the user's saved searches as a paged list and lets each row be run, deleted or have its
 * notification switch toggled. Every request goes through DataManager with an API_TAG and this
 * fragment as the response handler, and onSuccess picks the branch by that tag. A row action first
 * stores the row index in pos, and the matching response branch later reads the same pos, so a
 * response applies to whichever row was clicked last. Running a saved search flattens its stored
 * parameters into one map. The results then open in SearchListing, or, when nothing matches, a
 * dialog leads to SearchRequestFragment with that same map.
 */
package uni.diamonds.ui.save_search

import android.content.DialogInterface
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import retrofit2.Call
import retrofit2.Response

import uni.diamonds.R
import uni.diamonds.data.DataManager
import uni.diamonds.data.remote.ResponseHandler
import uni.diamonds.data.remote.model.BaseResponse
import uni.diamonds.data.remote.model.save_search.SaveSearchItem
import uni.diamonds.data.remote.model.stone_listing.hybrid.HybridStoneListingResponse
import uni.diamonds.ui.base.BaseFragment
import uni.diamonds.ui.listing.SearchListing
import uni.diamonds.ui.search.search_request.SearchRequestFragment
import uni.diamonds.utils.DialogListener
import uni.diamonds.utils.EndlessRecyclerOnScrollListener
import uni.diamonds.utils.GenericAdapterCallback
import uni.diamonds.utils.Utility
import uni.diamonds.utils.constants.API_TAG

/**
 * Acts as the network callback (ResponseHandler), the row-click callback for SaveSearchAdapter
 * (GenericAdapterCallback) and the listener for the no-results alert (DialogListener). This is why
 * every request and dialog passes this.
 */
class SaveSearchFragment : BaseFragment(), ResponseHandler,
    GenericAdapterCallback<SaveSearchItem>, DialogListener {

    /**
     * Holds the call from the most recent fetch, delete or update request. onFailure checks it for
     * cancellation. applyFilter's search call is never stored here, so during a search failure
     * this still refers to the earlier request.
     */
    private var call: Call<*>? = null
    var adapter: SaveSearchAdapter? = null
    private lateinit var scrollListener: EndlessRecyclerOnScrollListener
    /**
     * Gate for further pages from the scroll listener. It starts true and turns false once a page
     * comes back null or empty, after which scrolling fetches nothing more.
     */
    private var isLoading = true
    /**
     * Accumulates the rows of every loaded page in order. The same list instance is handed to the
     * adapter, so in-place changes here show up once the adapter is notified.
     */
    private var saveSearchList = ArrayList<SaveSearchItem>()
    /**
     * Index into saveSearchList of the last clicked row. It is read by deleteSaveSearch,
     * updateNotificationStatus, applyFilter and the response branches.
     */
    var pos: Int = 0
    /**
     * Filled only at the end of applyFilter's background work. onSuccess's listing branch and
     * onDialogPositiveClick read it, and both are reached only after a search has run.
     */
    lateinit var searchParam: HashMap<String, Any>
    var saveResp = BaseResponse<ArrayList<SaveSearchItem>>()
    /**
     * The "0" or "1" sent by the last notification toggle. It is kept so the success branch can
     * store it on the row.
     */
    var status = ""

    /**
     * Action strings that onAdapterItemClick matches to decide between running, toggling
     * notifications and deleting a row.
     */
    companion object {
        const val DEFAULT = "DEFAULT"
        const val SWITCH = "SWITCH"
        const val DELETE = "DELETE"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.activity_save_search, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mActivity.title = getString(R.string.nav_menu_saved_search)
        // Stops before pagination setup if the fragment is no longer attached to its activity,
        // since that setup calls requireView and starts a request.
        if (!isAdded) {
            return
        }
        initPagination()
    }

    private fun initPagination() {
        // The nullable cast yields null if the RecyclerView has no layout manager. Any layout
        // manager that is not a LinearLayoutManager would throw here instead.
        val llm = requireView().findViewById<RecyclerView>(R.id.rvStonesParams).layoutManager as LinearLayoutManager?
        scrollListener = object : EndlessRecyclerOnScrollListener(llm) {
            // Page numbers come from the listener. Once isLoading is false, further scroll
            // triggers are ignored.
            override fun onLoadMore(current_page: Int) {
                if (isLoading) {
                    fetchSaveSearchList(current_page)
                }
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rvStonesParams).addOnScrollListener(scrollListener)
        // The first page is requested directly. The scroll listener only requests later pages.
        fetchSaveSearchList(1)
    }

    private fun fetchSaveSearchList(currentPage: Int) {
        // When offline nothing is sent and no message is shown, so the list simply stays as it is.
        if (mActivity.isOnline()) {
            mActivity.showProgress()
            val map = HashMap<String, Any>()
            // Only the page number is sent. For example, the first load sends {page=1}.
            map["page"] = currentPage
            call = DataManager.getInstance()
                .fetchSaveSearchList(API_TAG.GET_SAVED_SEARCH_LIST, map, this)
        }
    }

    private fun deleteSaveSearch() {
        if (mActivity.isOnline()) {
            mActivity.showProgress()
            // The id is taken from the row at pos, which onAdapterItemClick set just before this
            // call.
            call = DataManager.getInstance()
                .removeSearch(
                    API_TAG.REMOVE_SAVED_SEARCH,
                    saveSearchList[pos].ssearchId, this
                )
        }
    }

    private fun updateNotificationStatus(status: String) {
        if (mActivity.isOnline()) {
            mActivity.showProgress()
            val hashMap = HashMap<String, String>()
            // searchId identifies the row at pos. status is the "0" or "1" chosen in
            // onAdapterItemClick.
            hashMap["searchId"] = saveSearchList[pos].ssearchId
            hashMap["status"] = status
            call = DataManager.getInstance()
                .updateNotificationStatus(API_TAG.UPDATE_SEARCH_NOTI_STATUS, hashMap, this)
        } else {
            // Offline, no request is sent. Instead the row's isNotificationOn flag is inverted and
            // the row is redrawn from it.
            saveSearchList[pos].isNotificationOn = !saveSearchList[pos].isNotificationOn
            if (adapter != null)
                adapter!!.notifyItemChanged(pos)
        }
    }

    override fun onSuccess(tag: API_TAG?, response: Response<*>?) {
        // Progress is hidden first, so every tag, including ones that fall to else, clears the
        // indicator shown before the request.
        mActivity.hideProgress()
        when (tag) {
            API_TAG.GET_SAVED_SEARCH_LIST -> {
                // The body is cast unchecked to the list response type, which matches what
                // GET_SAVED_SEARCH_LIST returns. A status of "1" means success, and anything else
                // shows the server's msg.
                saveResp = response?.body() as BaseResponse<ArrayList<SaveSearchItem>>
                if (saveResp.status == "1") {
                    setSavedSearchList(saveResp.data)
                    // The badge is refreshed only after a successful list load.
                    mActivity.setUpBadge()
                } else {
                    mActivity.showToast(saveResp.msg)
                }
            }
            API_TAG.REMOVE_SAVED_SEARCH -> {
                val response = response?.body() as BaseResponse<*>
                if (response.status == "1") {
                    // The row is removed at pos and the adapter is told about that single
                    // position. The empty-state text then reappears if this was the last row.
                    saveSearchList.removeAt(pos)
                    adapter?.notifyItemRemoved(pos)
                    view?.findViewById<TextView>(R.id.tvNoData)?.visibility =
                        if (saveSearchList.isEmpty()) View.VISIBLE else View.GONE
                } else {
                    mActivity.showToast(response.msg)
                }
            }
            API_TAG.UPDATE_SEARCH_NOTI_STATUS -> {
                val response = response?.body() as BaseResponse<*>
                if (response.status == "1") {
                    // Stores the sent status string on ssearchIsNotificationOn. The row is not
                    // redrawn here.
                    saveSearchList[pos].ssearchIsNotificationOn = status
                } else {
                    mActivity.showToast(response.msg)
                }
            }
            API_TAG.STONE_LISTING_API -> {
                val response = response?.body() as HybridStoneListingResponse
                if (response.status == "1") {
                    // recordCount arrives as a string and is parsed to decide between opening the
                    // results and offering a search request.
                    if (Integer.parseInt(response.recordCount) > 0) {
                        val intent = Intent(mActivity, SearchListing::class.java)
                        intent.putExtra("SCREEN_TITLE", saveSearchList[pos].tscatName)
                        // SEARCH_PARAM carries the flat map built by applyFilter. Params carries
                        // the row's original parameter object. The first response is passed along
                        // too, so SearchListing starts with these results.
                        intent.putExtra("SEARCH_PARAM", searchParam)
                        intent.putExtra("Params", saveSearchList[pos].ssearchParameters)
                        intent.putExtra("STONE_RESPONSE", response)
                        intent.putExtra("TOTAL_STONE_FOUND", Integer.parseInt(response.recordCount))
                        startActivity(intent)
                    } else {
                        // With zero results, an alert is shown with this fragment as listener. Its
                        // positive button leads to onDialogPositiveClick.
                        Utility.alertDialog(
                            mActivity,
                            getString(R.string.search_request_positive),
                            getString(R.string.search_request_cancel),
                            getString(R.string.msg_stone_not_found_generate_request),
                            this
                        )
                    }
                } else {
                    mActivity.showToast(response.msg)
                }
            }
            else -> {
            }
        }
    }

    private fun setSavedSearchList(data: java.util.ArrayList<SaveSearchItem>?) {
        // Responses can arrive after the view is destroyed. In that case the data is dropped and
        // nothing is appended.
        if (view == null) {
            return
        }
        if (null == data) {
            // A null page stops further paging. The existing rows stay.
            isLoading = false
            return
        }

        // Pages are appended, never replaced. Page 2's rows follow page 1's in the same list.
        saveSearchList.addAll(data)

        requireView().findViewById<TextView>(R.id.tvNoData)?.visibility =
            if (saveSearchList.isEmpty()) View.VISIBLE else View.GONE

        // Returns before the isLoading check and adapter creation when there are still no rows at
        // all. So an empty first page leaves isLoading true and no adapter attached.
        if (saveSearchList.isEmpty()) {
            return
        }

        // An empty page after earlier non-empty ones marks the end of the list.
        if (data.isEmpty()) {
            isLoading = false
        }
        // The adapter is created once, on the first non-empty load, around the shared
        // saveSearchList. Later pages only trigger a full refresh.
        if (adapter == null) {
            /*Create adapter object and send the data to adapter.*/
            adapter = SaveSearchAdapter(this, mActivity, saveSearchList)
            requireView().findViewById<RecyclerView>(R.id.rvStonesParams).adapter = adapter
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onFailure(tag: API_TAG?, t: Throwable?) {
        println("SaveSearchFragment.onFailure " + t?.message)
        mActivity.hideProgress()
        // No error dialog is shown for a cancelled call. Every other failure shows the generic
        // server error message.
        if (!call?.isCanceled!!) {
            mActivity.showDialog(getString(R.string.server_errror), true)
        }
    }

    override fun onAdapterItemClick(position: Int, data: SaveSearchItem, action: String) {
        // pos must be set before any action runs, since each action and its later response index
        // saveSearchList with it.
        pos = position
        when (action) {
            DEFAULT -> {
                applyFilter()
            }
            SWITCH -> {
                // The requested status is the inverse of the row's current flag. A row with
                // notifications on sends "0", and a row with them off sends "1".
                status = if (saveSearchList[pos].isNotificationOn) {
                    "0"
                } else {
                    "1"
                }
                updateNotificationStatus(status)
            }
            DELETE -> {
                deleteSaveSearch()
            }
        }
    }

    private fun applyFilter() {
        // Offline, the click does nothing and shows no progress or message.
        if (mActivity.isOnline()) {
            // Read on the main thread before the background work starts. The !! requires every
            // saved row to carry its parameter object.
            val parameters = saveSearchList[pos].ssearchParameters!!
            mActivity.showProgress()
            // Builds the map off the main thread. The request is also started from there, and its
            // response comes back through onSuccess with STONE_LISTING_API.
            AsyncTask.execute {
                val searchParam = HashMap<String, Any>()
                // count_only is 0, so the listing request asks for the stones themselves, and the
                // response's recordCount gives the total.
                searchParam["count_only"] = 0
                searchParam["stone_search_type"] = parameters.stoneSearchType!!
                searchParam["tscat_id"] = parameters.tscatId!!

                for (index in 0 until parameters.shape!!.size) {
                    // Each list becomes indexed keys rather than one value. A shape list of two
                    // entries yields "shape[0]" and "shape[1]". An empty list adds no keys, but
                    // the !! still requires the list to be present.
                    searchParam["shape[" + index.toString() + "]"] = parameters.shape!![index]
                }

                // The carat range is sent as a pair. If either bound exists, both keys are
                // written, so both must be non-null here.
                if (parameters.carat_from != null || parameters.carat_to != null) {
                    searchParam["carat_from"] = parameters.carat_from!!
                    searchParam["carat_to"] = parameters.carat_to!!

                }

                // Same indexed-key flattening as shape. It applies to every list below up to
                // region_id, each under its own key prefix.
                for (index in 0 until parameters.caratRange!!.size) {
                    searchParam["carat_range[" + index.toString() + "]"] =
                        parameters.caratRange!![index]
                }

                // noBgm is optional and sent only when present.
                if (parameters.noBgm != null) {
                    searchParam["no_bgm"] = parameters.noBgm!!
                }

                for (index in 0 until parameters.colorWhite!!.size) {
                    searchParam["color_white[" + index.toString() + "]"] =
                        parameters.colorWhite!![index]
                }

                for (index in 0 until parameters.colorFancy!!.size) {
                    searchParam["color_fancy[" + index.toString() + "]"] =
                        parameters.colorFancy!![index]
                }

                for (index in 0 until parameters.colorFancyIntensity!!.size) {
                    searchParam["color_fancy_intensity[" + index.toString() + "]"] =
                        parameters.colorFancyIntensity!![index]
                }

                for (index in 0 until parameters.colorFancyOvertone!!.size) {
                    searchParam["color_fancy_overtone[" + index.toString() + "]"] =
                        parameters.colorFancyOvertone!![index]
                }

                for (index in 0 until parameters.clarity!!.size) {
                    searchParam["clarity[" + index.toString() + "]"] = parameters.clarity!![index]
                }

                for (index in 0 until parameters.cut!!.size) {
                    searchParam["cut[" + index.toString() + "]"] = parameters.cut!![index]
                }

                for (index in 0 until parameters.polish!!.size) {
                    searchParam["polish[" + index.toString() + "]"] = parameters.polish!![index]
                }

                for (index in 0 until parameters.symmetry!!.size) {
                    searchParam["symmetry[" + index.toString() + "]"] = parameters.symmetry!![index]
                }

                for (index in 0 until parameters.fluorescence!!.size) {
                    searchParam["fluorescence[" + index.toString() + "]"] =
                        parameters.fluorescence!![index]
                }

                for (index in 0 until parameters.certificate!!.size) {
                    searchParam["certificate[" + index.toString() + "]"] =
                        parameters.certificate!![index]
                }

                for (index in 0 until parameters.compcertiCertificateId!!.size) {
                    searchParam["compcerti_certificate_id[" + index.toString() + "]"] =
                        parameters.compcertiCertificateId!![index]
                }

                for (index in 0 until parameters.luster!!.size) {
                    searchParam["luster[" + index.toString() + "]"] = parameters.luster!![index]
                }

                for (index in 0 until parameters.shades!!.size) {
                    searchParam["shades[" + index.toString() + "]"] = parameters.shades!![index]
                }

                for (index in 0 until parameters.extraFacetTable!!.size) {
                    searchParam["extra_facet_table[" + index.toString() + "]"] =
                        parameters.extraFacetTable!![index]
                }

                for (index in 0 until parameters.extraFacetCrown!!.size) {
                    searchParam["extra_facet_crown[" + index.toString() + "]"] =
                        parameters.extraFacetCrown!![index]
                }

                for (index in 0 until parameters.extraFacetPavillion!!.size) {
                    searchParam["extra_facet_pavillion[" + index.toString() + "]"] =
                        parameters.extraFacetPavillion!![index]
                }

                for (index in 0 until parameters.culetSize!!.size) {
                    searchParam["culet_size[" + index.toString() + "]"] =
                        parameters.culetSize!![index]
                }

                for (index in 0 until parameters.culetCondition!!.size) {
                    searchParam["culet_condition[" + index.toString() + "]"] =
                        parameters.culetCondition!![index]
                }

                for (index in 0 until parameters.inclusionTableBlack!!.size) {
                    searchParam["inclusion_table_black[" + index.toString() + "]"] =
                        parameters.inclusionTableBlack!![index]
                }

                for (index in 0 until parameters.inclusionTableWhite!!.size) {
                    searchParam["inclusion_table_white[" + index.toString() + "]"] =
                        parameters.inclusionTableWhite!![index]
                }

                for (index in 0 until parameters.inclusionSideBlack!!.size) {
                    searchParam["inclusion_side_black[" + index.toString() + "]"] =
                        parameters.inclusionSideBlack!![index]
                }

                for (index in 0 until parameters.inclusionSideWhite!!.size) {
                    searchParam["inclusion_side_white[" + index.toString() + "]"] =
                        parameters.inclusionSideWhite!![index]
                }

                for (index in 0 until parameters.inclusionEyeClean!!.size) {
                    searchParam["inclusion_eye_clean[" + index.toString() + "]"] =
                        parameters.inclusionEyeClean!![index]
                }

                for (index in 0 until parameters.inclusionOpenTable!!.size) {
                    searchParam["inclusion_open_table[" + index.toString() + "]"] =
                        parameters.inclusionOpenTable!![index]
                }

                for (index in 0 until parameters.inclusionOpenPavillion!!.size) {
                    searchParam["inclusion_open_pavillion[" + index.toString() + "]"] =
                        parameters.inclusionOpenPavillion!![index]
                }

                for (index in 0 until parameters.inclusionOpenCrown!!.size) {
                    searchParam["inclusion_open_crown[" + index.toString() + "]"] =
                        parameters.inclusionOpenCrown!![index]
                }

                for (index in 0 until parameters.inclusionOpenGirdle!!.size) {
                    searchParam["inclusion_open_girdle[" + index.toString() + "]"] =
                        parameters.inclusionOpenGirdle!![index]
                }

                for (index in 0 until parameters.originCertified!!.size) {
                    searchParam["origin_certified[" + index.toString() + "]"] =
                        parameters.originCertified!![index]
                }

                for (index in 0 until parameters.labattrOriginId!!.size) {
                    searchParam["labattr_origin_id[" + index.toString() + "]"] =
                        parameters.labattrOriginId!![index]
                }

                for (index in 0 until parameters.regionId!!.size) {
                    searchParam["region_id[" + index.toString() + "]"] =
                        parameters.regionId!![index]
                }

                // From here on, the string fields are copied only when non-empty. A blank filter
                // field leaves its key out of the map, and the server never sees it.
                if (parameters.allCarat.isNotEmpty()) {
                    searchParam["all_carat"] = parameters.allCarat
                }

                if (parameters.allColor.isNotEmpty()) {
                    searchParam["all_color"] = parameters.allColor
                }

                if (parameters.allClarity.isNotEmpty()) {
                    searchParam["all_clarity"] = parameters.allClarity
                }

                // allRank is nullable rather than a string, so it is checked for null instead of
                // emptiness.
                if (parameters.allRank != null) {
                    searchParam["all_rank"] = parameters.allRank!!
                }

                if (parameters.caratTabs.isNotEmpty()) {
                    searchParam["carat_tabs"] = parameters.caratTabs
                }

                if (parameters.colorTabs.isNotEmpty()) {
                    searchParam["color_tabs"] = parameters.colorTabs
                }

                if (parameters.priceTabs.isNotEmpty()) {
                    searchParam["price_tabs"] = parameters.priceTabs
                }

                if (parameters.crownTabs.isNotEmpty()) {
                    searchParam["crown_tabs"] = parameters.crownTabs
                }

                if (parameters.pavillionTabs.isNotEmpty()) {
                    searchParam["pavillion_tabs"] = parameters.pavillionTabs
                }

                // The from and to bounds are checked separately, so a saved search with only a
                // lower bound sends only the _from key. The same holds for each range pair below.
                if (parameters.depthHeightFrom.isNotEmpty()) {
                    searchParam["depth_height_from"] = parameters.depthHeightFrom
                }

                if (parameters.depthHeightTo.isNotEmpty()) {
                    searchParam["depth_height_to"] = parameters.depthHeightTo
                }

                if (parameters.depthFrom.isNotEmpty()) {
                    searchParam["depth_from"] = parameters.depthFrom
                }

                if (parameters.depthTo.isNotEmpty()) {
                    searchParam["depth_to"] = parameters.depthTo
                }


                if (parameters.tableFrom.isNotEmpty()) {
                    searchParam["table_from"] = parameters.tableFrom
                }

                if (parameters.tableTo.isNotEmpty()) {
                    searchParam["table_to"] = parameters.tableTo
                }

                if (parameters.lengthFrom.isNotEmpty()) {
                    searchParam["length_from"] = parameters.lengthFrom
                }

                if (parameters.lengthTo.isNotEmpty()) {
                    searchParam["length_to"] = parameters.lengthTo
                }

                if (parameters.widthFrom.isNotEmpty()) {
                    searchParam["width_from"] = parameters.widthFrom
                }

                if (parameters.widthTo.isNotEmpty()) {
                    searchParam["width_to"] = parameters.widthTo
                }

                if (parameters.ratioFrom.isNotEmpty()) {
                    searchParam["ratio_from"] = parameters.ratioFrom
                }

                if (parameters.ratioTo.isNotEmpty()) {
                    searchParam["ratio_to"] = parameters.ratioTo
                }

                if (parameters.crownHeightFrom.isNotEmpty()) {
                    searchParam["crown_height_from"] = parameters.crownHeightFrom
                }

                if (parameters.crownHeightTo.isNotEmpty()) {
                    searchParam["crown_height_to"] = parameters.crownHeightTo
                }

                if (parameters.crownAngleFrom.isNotEmpty()) {
                    searchParam["crown_angle_from"] = parameters.crownAngleFrom
                }

                if (parameters.crownAngleTo.isNotEmpty()) {
                    searchParam["crown_angle_to"] = parameters.crownAngleTo
                }

                if (parameters.pavillionDepthFrom.isNotEmpty()) {
                    searchParam["pavillion_depth_from"] = parameters.pavillionDepthFrom
                }

                if (parameters.pavillionDepthTo.isNotEmpty()) {
                    searchParam["pavillion_depth_to"] = parameters.pavillionDepthTo
                }

                if (parameters.pavillionAngleFrom.isNotEmpty()) {
                    searchParam["pavillion_angle_from"] = parameters.pavillionAngleFrom
                }

                if (parameters.pavillionAngleTo.isNotEmpty()) {
                    searchParam["pavillion_angle_to"] = parameters.pavillionAngleTo
                }

                if (parameters.girdleFrom.isNotEmpty()) {
                    searchParam["girdle_from"] = parameters.girdleFrom
                }

                if (parameters.girdleTo.isNotEmpty()) {
                    searchParam["girdle_to"] = parameters.girdleTo
                }

                if (parameters.heartArrow.isNotEmpty()) {
                    searchParam["heart_arrow"] = parameters.heartArrow
                }

                if (parameters.rapPriceFrom.isNotEmpty()) {
                    searchParam["rap_price_from"] = parameters.rapPriceFrom
                }

                if (parameters.rapPriceTo.isNotEmpty()) {
                    searchParam["rap_price_to"] = parameters.rapPriceTo
                }

                // Identifier filters such as certificate, catalog and pair numbers follow the same
                // rule and are sent only when filled in.
                if (parameters.certificationNumber.isNotEmpty()) {
                    searchParam["certification_number"] = parameters.certificationNumber
                }

                if (parameters.certificationNoOrStoneId.isNotEmpty()) {
                    searchParam["certification_no_or_stone_id"] =
                        parameters.certificationNoOrStoneId
                }

                if (parameters.catalogNumber.isNotEmpty()) {
                    searchParam["catalog_number"] = parameters.catalogNumber
                }

                if (parameters.pairId.isNotEmpty()) {
                    searchParam["pair_id"] = parameters.pairId
                }

                if (parameters.caratPriceFrom.isNotEmpty()) {
                    searchParam["carat_price_from"] = parameters.caratPriceFrom
                }

                if (parameters.caratPriceTo.isNotEmpty()) {
                    searchParam["carat_price_to"] = parameters.caratPriceTo
                }

                if (parameters.totalPriceFrom.isNotEmpty()) {
                    searchParam["total_price_from"] = parameters.totalPriceFrom
                }

                if (parameters.totalPriceTo.isNotEmpty()) {
                    searchParam["total_price_to"] = parameters.totalPriceTo
                }

                // The shape-type fields are copied the same way and are the last entries in the
                // map.
                if (parameters.shapeTypeAll.isNotEmpty()) {
                    searchParam["shape_type_all"] = parameters.shapeTypeAll
                }

                if (parameters.shapeTypeRound.isNotEmpty()) {
                    searchParam["shape_type_round"] = parameters.shapeTypeRound
                }

                if (parameters.shapeTypeStraight.isNotEmpty()) {
                    searchParam["shape_type_straight"] = parameters.shapeTypeStraight
                }

                println(searchParam.entries.toString())
                // The qualified name assigns the fragment field, which the local map of the same
                // name shadows. This happens before the request is sent, so onSuccess and the
                // dialog callback see this map.
                this@SaveSearchFragment.searchParam = searchParam
                DataManager.getInstance()
                    .searchStone(API_TAG.STONE_LISTING_API, searchParam, this)
            }
        }
    }

    override fun onDialogPositiveClick(dialog: DialogInterface?, which: Int) {
        // Opens the search-request sheet with the map from the last applyFilter. This is the same
        // filter that returned no stones, so the request carries the user's exact criteria.
        SearchRequestFragment.getInstance(searchParam)
            .show(childFragmentManager, "SEARCH_REQUEST_FRAGMENT")
    }
}
