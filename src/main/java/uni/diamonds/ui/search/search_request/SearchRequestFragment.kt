/*
 * Full-screen bottom sheet that loads a search request form for the parameters it was created
 * with, lists the form's criteria, and lets the user send a request with carat price, rapnet and
 * comment. getInstance puts the parameters in the arguments. onViewCreated binds the host
 * BaseFragment and, when online, requests the form. onSuccess stores the returned form and fills
 * the list. Submitting depends on that form, because its psreqSearchCriteria is sent with the
 * request, and both calls report back through the same handler, told apart by API_TAG.
 */
package uni.diamonds.ui.search.search_request

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputEditText

import java.util.HashMap

import retrofit2.Response

import uni.diamonds.R
import uni.diamonds.data.DataManager
import uni.diamonds.data.remote.ResponseHandler
import uni.diamonds.data.remote.model.BaseResponse
import uni.diamonds.data.remote.model.SearchRequestForm
import uni.diamonds.ui.base.BaseFragment
import uni.diamonds.utils.DecimalDigitsInputFilter
import uni.diamonds.utils.FullScreenBottomSheetDialogFragment
import uni.diamonds.utils.constants.API_TAG

/**
 * Set from the GET_SEARCH_REQUEST_FORM response and read when submitting.
 */
private lateinit var requestForm: SearchRequestForm
/**
 * Assigned in onViewCreated; every later use of mActivity goes through it.
 */
private lateinit var parent: BaseFragment

class SearchRequestFragment: FullScreenBottomSheetDialogFragment(), ResponseHandler {
    companion object {

        const val SEARCH_PARAM = "SEARCH_PARAM"
        const val TAG = "SEARCH_REQUEST_FRAGMENT"

        /**
         * The parameters must be a HashMap, since onViewCreated reads the serialized argument back
         * with a cast to HashMap<String, Any>.
         */
        fun getInstance(params: HashMap<String, Any>): SearchRequestFragment {
            val fragment = SearchRequestFragment()
            val bundle = Bundle()
            bundle.putSerializable(SEARCH_PARAM, params)
            fragment.arguments = bundle
            return fragment
        }
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_search_request, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This cast throws unless the fragment is a child of a BaseFragment (SearchFragment or
        // SaveSearchFragment).
        parent = parentFragment as BaseFragment

        initView()
        
        // When offline no form is requested, so the list stays empty and this view gives the send
        // button no form to submit.
        if (parent.mActivity.isOnline()) {
            DataManager.getInstance().getSearchRequestForm(API_TAG.GET_SEARCH_REQUEST_FORM, arguments?.getSerializable(SEARCH_PARAM) as HashMap<String, Any>, this)
        }

        requireView().findViewById<Button>(R.id.btnSendRequest).setOnClickListener {
            sendSearchRequest()
        }

        requireView().findViewById<ImageView>(R.id.ivCloseReq).setOnClickListener {
            dismiss()
        }

        // Tapping this view hides the keyboard and collapses the form, so the next tap on the send
        // button reveals the form again instead of submitting it.
        requireView().findViewById<View>(R.id.mv).setOnClickListener {
            parent.mActivity.hideSoftKeyboard()
            requireView().findViewById<ConstraintLayout>(R.id.clRequest).visibility = View.GONE
            requireView().findViewById<View>(R.id.mv).visibility = View.GONE
        }
    }

    private fun initView() {
        // Only the rapnet field gets this filter; carat price and comment are not filtered here.
        requireView().findViewById<TextInputEditText>(R.id.etSRRap).filters = arrayOf<InputFilter>(DecimalDigitsInputFilter(true,7,2))
    }

    // The first tap reveals the request form; a tap while it is shown submits it.
    private fun sendSearchRequest() {
        if (requireView().findViewById<ConstraintLayout>(R.id.clRequest).visibility == View.VISIBLE) {
            // When offline, or before any form has loaded, the tap does nothing and shows no
            // message. Progress shown here is hidden again in onSuccess or onFailure.
            if (parent.mActivity.isOnline() && ::requestForm.isInitialized) {
                parent.mActivity.showProgress()
                val param = HashMap<String, String>()
                param.apply {
                    // Field text is sent as typed, with no check that it is filled in.
                    put("psreq_carat_price", requireView().findViewById<TextInputEditText>(R.id.etSRCarat).text.toString())
                    put("psreq_rapnet", requireView().findViewById<TextInputEditText>(R.id.etSRRap).text.toString())
                    put("psreq_buyer_comments", requireView().findViewById<TextInputEditText>(R.id.etSRComment).text.toString())
                    // The criteria come from the loaded form, not from user input.
                    put("psreq_search_criteria", requestForm.psreqSearchCriteria)
                }

                DataManager.getInstance().submitSearchRequest(API_TAG.SUBMIT_SEARCH_REQUEST, param, this)
            }
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.clRequest).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.mv).visibility = View.VISIBLE
        }
    }

    override fun onSuccess(tag: API_TAG?, response: Response<*>?) {
        // Progress is hidden on every response, including the form load, which does not show
        // progress itself.
        parent.mActivity.hideProgress()
        val baseResponse = response?.body() as BaseResponse<*>
        // A status of "1" counts as success; any other status shows the server message in a
        // dialog.
        if (baseResponse.status == "1") {
            when(tag) {
                API_TAG.GET_SEARCH_REQUEST_FORM -> {
                    requestForm = baseResponse.data as SearchRequestForm
                    // The response can arrive after the view is gone. The nullable view is checked
                    // first because requireView would throw.
                    if (view?.findViewById<RecyclerView>(R.id.rvSearchRequest) != null) {
                        requireView().findViewById<RecyclerView>(R.id.rvSearchRequest).layoutManager = LinearLayoutManager(parent.mActivity)
                        requireView().findViewById<RecyclerView>(R.id.rvSearchRequest)?.adapter = SearchRequestFormAdapter(parent.mActivity, requestForm.content)
                    }
                }
                // On a successful submit the message is shown as a toast and the sheet closes.
                API_TAG.SUBMIT_SEARCH_REQUEST -> {
                    parent.mActivity.showToast(baseResponse.msg)
                    dismiss()
                }
            }
        } else {
            parent.mActivity.showDialog(baseResponse.msg,true)
        }
    }

    /**
     * A failure only hides progress and logs the message. A failed form load leaves the list
     * empty.
     */
    override fun onFailure(tag: API_TAG?, t: Throwable?) {
        parent.mActivity.hideProgress()
        println("SearchRequestFragment.onFailure ${t?.message}")
    }
}
