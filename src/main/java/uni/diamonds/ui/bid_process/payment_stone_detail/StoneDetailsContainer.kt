/*
 * A bottom sheet that pages through the lab certificates of several stones, one tab per stone. The
 * caller must put an ArrayList of StoneDataItem under STONE_DATA in the arguments. onViewCreated
 * passes that list to setupViewPager, which creates one StoneDetailFragment per item with its own
 * item as argument. It then links the tabs to the pager, gives each tab a logo view, and dims
 * every tab except the selected one.
 */
package uni.diamonds.ui.bid_process.payment_stone_detail

import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.ViewPager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout

import uni.diamonds.R
import uni.diamonds.data.remote.model.bid_form.StoneDataItem
import uni.diamonds.ui.common.ViewPagerAdapter

class StoneDetailsContainer: BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_payment_stone_deails, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        val resources = this.resources
        val orientation = resources.configuration.orientation
        // In landscape the sheet opens fully expanded instead of at its default peek height.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val behavior = dialog.behavior
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val bundle = arguments
        val stoneDetailsList = bundle?.getParcelableArrayList<StoneDataItem>(STONE_DATA)
        // The !! throws if the arguments lack the list, so the caller must always supply it.
        setupViewPager(stoneDetailsList!!)
    }

    private fun setupViewPager(stoneDetailsList: ArrayList<StoneDataItem>) {
        val viewpagerAdapter = ViewPagerAdapter(childFragmentManager)
        for (i in 0 until stoneDetailsList.size) {
            val fragment = StoneDetailFragment()
            val bundle = Bundle().apply {
                putParcelable(STONE_DATA, stoneDetailsList[i])
            }
            fragment.arguments = bundle
            // The tab title is the stone's lab certificate number, and pages are added in list
            // order.
            viewpagerAdapter.addFragment(fragment, stoneDetailsList[i].productLabCertificateNumber)
        }
        requireView().findViewById<ViewPager>(R.id.vpDetail).adapter = viewpagerAdapter
        requireView().findViewById<TabLayout>(R.id.tlStoneDetail).setupWithViewPager(requireView().findViewById<ViewPager>(R.id.vpDetail))
        // Two pages on each side of the current one stay created while swiping.
        requireView().findViewById<ViewPager>(R.id.vpDetail).offscreenPageLimit = 2
        // With up to three tabs they keep the default mode; a fourth tab switches the bar to
        // scrolling.
        if (requireView().findViewById<TabLayout>(R.id.tlStoneDetail).tabCount > 3) {
            requireView().findViewById<TabLayout>(R.id.tlStoneDetail).tabMode = TabLayout.MODE_SCROLLABLE
        }

        // Tab i comes from adapter page i, which was built from list item i, so the logo matches
        // the page's stone.
        for (i in 0 until requireView().findViewById<TabLayout>(R.id.tlStoneDetail).tabCount) {
            requireView().findViewById<TabLayout>(R.id.tlStoneDetail).getTabAt(i)!!.customView = viewpagerAdapter.getTabView(context, i, stoneDetailsList[i].labLogo)
            // Tab 0 starts selected, so only the other tabs start at half opacity.
            if (i != 0) {
                requireView().findViewById<TabLayout>(R.id.tlStoneDetail).getTabAt(i)!!.customView!!.alpha = 0.5F
            }
        }

        requireView().findViewById<TabLayout>(R.id.tlStoneDetail).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
                // Nothing to do here
            }

            // Together with onTabSelected, this keeps only the current tab fully opaque, matching
            // the initial dimming above.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView!!.alpha = 0.5F
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView!!.alpha = 1F
            }
        })

    }

    companion object{
        /**
         * This key holds the full list in the container's arguments and a single item in each
         * page's arguments.
         */
        const val STONE_DATA = "STONE_DATA"
        const val TAG = "STONE_DETAIL_CONTAINER"
    }
}
