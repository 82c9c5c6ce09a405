/*
 * Shows the basic-search origin filter as two lists built from the parent SearchFragment's
 * searchData: the origin entries and the certified-origin options. Both adapters are given the
 * same shared item lists, and this fragment changes the checked and enabled flags on those items
 * directly. A click in the certified list comes back through onAdapterItemClick. Depending on the
 * clicked key and its checked state, that click can enable all origins or disable and uncheck all
 * of them, and the origin list is then redrawn.
 */
package uni.diamonds.ui.search.basic_search.origin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import uni.diamonds.R
import uni.diamonds.data.remote.model.search_data.KeyValueItem
import uni.diamonds.databinding.FragmentOriginFilterBinding
import uni.diamonds.ui.base.BaseFragment
import uni.diamonds.ui.search.SearchFragment
import uni.diamonds.utils.GenericAdapterCallback

class OriginFilterFragment : BaseFragment(), GenericAdapterCallback<KeyValueItem>,
    OriginFilterAdapter.CallBackOrigin {

    private var binding: FragmentOriginFilterBinding? = null
    private var originAdapter: OriginFilterAdapter? = null
    private var certificateAdapter: OriginFilterCertifiedAdapter? = null
    private var searchFragment: SearchFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_origin_filter, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must be set before the adapter setup calls, because they read searchData through
        // it. The cast throws if the parent is some other fragment type, and it gives null when
        // there is no parent.
        searchFragment = parentFragment as SearchFragment?
        setOriginAdapter()
        setOriginCertificateAdapter()
    }

    private fun setOriginAdapter() {
        // The origin adapter receives the origin list plus the number of entries already checked.
        // For example, with 2 of 3 origins checked, it receives 2.
        originAdapter = OriginFilterAdapter(
            mActivity,
            searchFragment?.searchData?.labattrOriginId,
            getSelectedCount()
        )
        binding?.rvOrigin?.layoutManager = LinearLayoutManager(mActivity)
        binding?.rvOrigin?.adapter = originAdapter
        originAdapter?.setOnCallbackListener(this)
    }

    private fun setOriginCertificateAdapter() {
        // The certified list gets the same checked-origin count. It also gets this fragment as its
        // GenericAdapterCallback, so its clicks arrive in onAdapterItemClick.
        certificateAdapter = OriginFilterCertifiedAdapter(
            mActivity,
            searchFragment?.searchData?.originCertified,
            getSelectedCount(),
            this
        )
        binding?.rvOriginCertificate?.layoutManager = LinearLayoutManager(mActivity)
        binding?.rvOriginCertificate?.adapter = certificateAdapter
    }

    /**
     * This does a full pass over the origins. Because of the !!, searchData and labattrOriginId
     * must be non-null, or a NullPointerException is thrown.
     */
    private fun getSelectedCount(): Int {
        var i = 0
        searchFragment?.searchData?.labattrOriginId!!.forEach {
            if (it.isChecked)
                i++
        }

        return i
    }

    private fun getDeSelectedCount(): Int {
        var i = 0
        searchFragment?.searchData?.labattrOriginId!!.forEach {
            if (!it.isChecked)
                i++
        }

        return i
    }

    private fun setAllChecked() {
        for (item in searchFragment?.searchData?.originCertified!!) {
            if (item.key == "1") {
                if ((getSelectedCount() == searchFragment?.searchData?.labattrOriginId?.size)) {
                    item.isChecked = true
                    break
                } else if ((getDeSelectedCount() == searchFragment?.searchData?.labattrOriginId?.size)) {
                    item.isChecked = false
                    break
                }
            }
        }

        certificateAdapter?.notifyDataSetChanged()
    }

    override fun onClickItem() {

    }

    /**
     * If the clicked item has key "2" and reports isChecked, every origin is disabled and
     * unchecked. If that item is unchecked, or any other key is clicked, every origin is enabled
     * again. Only the shared items change, so the origin adapter is notified in both branches.
     */
    override fun onAdapterItemClick(position: Int, data: KeyValueItem?, action: String) {
        if (data?.key == "2") {
            if (data.isChecked) {
                enableDisableAll(false)
                checkUncheckAll(false)
            } else {
                enableDisableAll(true)
            }
            originAdapter?.notifyDataSetChanged()
        } else {
            enableDisableAll(true)
            originAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * This only flips flags on the shared items and does not notify any adapter, so the caller
     * must refresh the list afterwards.
     */
    private fun checkUncheckAll(isChecked: Boolean) {
        searchFragment?.searchData?.labattrOriginId!!.forEach { it.isChecked = isChecked }
    }

    private fun enableDisableAll(isEnable: Boolean) {
        searchFragment?.searchData?.labattrOriginId!!.forEach { it.setEnable(isEnable) }
    }
}
