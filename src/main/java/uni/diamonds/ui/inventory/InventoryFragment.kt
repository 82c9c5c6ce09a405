/*
 * Builds the inventory screen as a four-tab pager of stone listing fragments and labels each tab
 * with a stone count from the server. On view creation it sets the activity title, creates the
 * pager and tabs, and, only when the device is online, requests the counts with this fragment as
 * the handler. A success response with status "1" rewrites each tab label by index, so the tab
 * order must match the order of addFragment calls: 0 online, 1 waiting, 2 sold, 3 all. A failed
 * request is only printed, and the tabs keep their plain titles.
 */
package uni.diamonds.ui.inventory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import kotlinx.android.synthetic.main.fragment_inventory.*

import retrofit2.Response

import uni.diamonds.R
import uni.diamonds.data.DataManager
import uni.diamonds.data.remote.ResponseHandler
import uni.diamonds.data.remote.model.BaseResponse
import uni.diamonds.data.remote.model.inventory.StoneCount
import uni.diamonds.ui.base.BaseFragment
import uni.diamonds.ui.common.ViewPagerAdapter
import uni.diamonds.ui.inventory.all.AllStoneListingFragment
import uni.diamonds.ui.inventory.online.OnlineStoneListingFragment
import uni.diamonds.ui.inventory.waiting.SoldStoneListingFragment
import uni.diamonds.ui.inventory.waiting.WaitingStoneListingFragment
import uni.diamonds.utils.constants.API_TAG

class InventoryFragment : BaseFragment(), ResponseHandler {

    companion object {
        /**
         * Action strings that listing fragments compare against in onAdapterItemClick to choose
         * between the single-stone and pair detail screens.
         */
        const val STONE_DETAIL = "STONE_DETAIL"
        const val PAIR_DETAIL = "PAIR_DETAIL"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_inventory, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mActivity.setTitle(getString(R.string.title_inventory))
        // With four pages, a limit of 3 keeps every other page within reach of the selected one,
        // so no listing fragment is torn down when tabs are switched.
        vpInventory.offscreenPageLimit = 3
        // The tabs must exist before a count response can relabel them, and setupViewPager creates
        // them synchronously while the count request returns later.
        setupViewPager()
        getInventoryDetail()
    }

    private fun setupViewPager() {
        // Guards against building child fragments through childFragmentManager when the fragment
        // is not attached.
        if (!isAdded)
            return
        val adapter = ViewPagerAdapter(childFragmentManager)
        adapter.addFragment(OnlineStoneListingFragment(), getString(R.string.title_inventory_online))
        adapter.addFragment(WaitingStoneListingFragment(), getString(R.string.title_inventory_waiting))
        adapter.addFragment(SoldStoneListingFragment(), getString(R.string.title_inventory_sold))
        adapter.addFragment(AllStoneListingFragment(), getString(R.string.title_all))
        vpInventory.adapter = adapter
        // Creates one tab per adapter page and takes its initial text from the titles passed to
        // addFragment.
        tlInventory.setupWithViewPager(vpInventory)
    }

    private fun getInventoryDetail() {
        // When the device is offline, no request is made and the tabs keep their titles without
        // counts.
        if (mActivity.isOnline())
            DataManager.getInstance().getInventoryCount(API_TAG.INVENTORY_COUNT, this)
    }

    override fun onSuccess(tag: API_TAG?, response: Response<*>?) {
        val baseResponse = response?.body() as BaseResponse<StoneCount>
        // Any status other than "1" leaves the tab labels unchanged.
        if (baseResponse.status == "1") {
            when (tag) {
                API_TAG.INVENTORY_COUNT -> {
                    val stoneCount = baseResponse.data as StoneCount
                    // The response can arrive after the fragment is detached, and getString and
                    // the tab views would not be usable then. For example, an online count of 12
                    // turns the first tab into its title followed by " (12)".
                    if (isAdded) {
                        tlInventory.getTabAt(0)?.text = getString(R.string.title_inventory_online) + " (" + stoneCount.online + ")"
                        tlInventory.getTabAt(1)?.text = getString(R.string.title_inventory_waiting) + " (" + stoneCount.waiting + ")"
                        tlInventory.getTabAt(2)?.text = getString(R.string.title_inventory_sold) + " (" + stoneCount.sold + ")"
                        tlInventory.getTabAt(3)?.text = getString(R.string.title_all) + " (" + stoneCount.all + ")"

                    }
                }
                else -> {
                }
            }
        }
    }

    override fun onFailure(tag: API_TAG?, t: Throwable?) {
        println("tag = [${tag}], t = [${t}]")

    }
}
