/*
 * Shows the basic-search region filter as a single list of the parent SearchFragment's regionId
 * entries. It reuses the origin filter layout and puts the regions in its rvOrigin list. The
 * certificate list in that layout gets no adapter here, and no click callback is registered, so
 * any selection handling stays inside RegionFilterAdapter.
 */
package uni.diamonds.ui.search.basic_search.region

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import uni.diamonds.R
import uni.diamonds.databinding.FragmentOriginFilterBinding
import uni.diamonds.ui.base.BaseFragment
import uni.diamonds.ui.search.SearchFragment

class RegionFilterFragment : BaseFragment() {

    private var binding: FragmentOriginFilterBinding? = null
    private var originAdapter: RegionFilterAdapter? = null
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
        // This is set before setRegionAdapter, which reads regionId through it. If there is no
        // parent or no searchData, null is passed to the adapter as the region list.
        searchFragment = parentFragment as SearchFragment?
        setRegionAdapter()

    }

    private fun setRegionAdapter() {
        originAdapter = RegionFilterAdapter(mActivity, searchFragment?.searchData?.regionId)
        binding?.rvOrigin?.layoutManager = LinearLayoutManager(mActivity)
        binding?.rvOrigin?.adapter = originAdapter
    }

}
