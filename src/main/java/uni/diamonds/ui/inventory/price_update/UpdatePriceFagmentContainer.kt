/*
 * Shows one price-update page per waiting stone in a swipeable pager with tabs. newInstance stores
 * the stone list in the arguments bundle, and onViewCreated reads it back before building the
 * pager, so the view must exist before setUpViewPager runs.
 */
package uni.diamonds.ui.inventory.price_update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import uni.diamonds.R
import uni.diamonds.data.remote.model.inventory.waiting.WaitingStone
import uni.diamonds.ui.base.BaseFragment
import uni.diamonds.ui.common.ViewPagerAdapter

class UpdatePriceFagmentContainer : BaseFragment() {
    private lateinit var stones : ArrayList<WaitingStone>

    companion object {

        const val STONES = "STONES"

        // Callers must create the fragment here, because onViewCreated reads the list back under
        // the STONES key and expects it to be present.
        fun newInstance(ownerShipIds: ArrayList<WaitingStone>): UpdatePriceFagmentContainer {
            val fragment = UpdatePriceFagmentContainer()
            val args = Bundle()
            args.putParcelableArrayList(STONES, ownerShipIds)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_update_price_fagment_container, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        stones = arguments?.getParcelableArrayList<WaitingStone>(STONES) as ArrayList<WaitingStone>
        setUpViewPager()
    }

    private fun setUpViewPager() {
        val adapter = ViewPagerAdapter(childFragmentManager)
        // Each stone adds one child page built from its ownershipId, with its stoneId passed to
        // the adapter alongside it; list order is page order.
        stones.forEach { stone ->
            adapter.addFragment(UpdatePriceFragment.newInstance(stone.ownershipId), stone.stoneId)
        }
        requireView().findViewById<ViewPager>(R.id.vpStone).adapter = adapter
        requireView().findViewById<TabLayout>(R.id.tlStones)
            .setupWithViewPager(requireView().findViewById(R.id.vpStone))
        // A single stone gives one page, so the tab strip is hidden and only that page shows.
        if (stones.size == 1) {
            requireView().findViewById<TabLayout>(R.id.tlStones).setVisibility(View.GONE)
        }
    }
}
