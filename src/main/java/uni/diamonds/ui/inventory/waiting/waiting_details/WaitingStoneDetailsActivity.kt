/*
 * Shows the details of one or more waiting stones as swipeable tabs. The stones arrive as a
 * parcelable list in the launching intent. The optional JUMPTO extra narrows the pager to a single
 * page: the sold order details or the bid offers. Otherwise the pager shows a bid offers tab plus
 * either an order details tab or a price update tab, depending on INVENTORY_TYPE.
 */
package uni.diamonds.ui.inventory.waiting.waiting_details

import android.os.Bundle
import android.view.View
import kotlinx.android.synthetic.main.activity_waiting_stone_details.*
import uni.diamonds.R
import uni.diamonds.data.remote.model.inventory.waiting.WaitingStone
import uni.diamonds.ui.base.BaseActivity
import uni.diamonds.ui.common.ViewPagerAdapter
import uni.diamonds.ui.inventory.price_update.UpdatePriceFagmentContainer
import uni.diamonds.ui.inventory.sold.SoldStoneDetailFragment

class WaitingStoneDetailsActivity : BaseActivity() {
    /**
     * Filled in onCreate before setupViewPager runs, so the pager setup can always read it.
     */
    lateinit var stones: ArrayList<WaitingStone>
    companion object{
        // Intent extra keys: STONE_DETAILS holds the WaitingStone list and INVENTORY_TYPE decides
        // which second tab appears.
        const val STONE_DETAILS = "STONE_DETAILS"
        const val INVENTORY_TYPE = "INVENTORY_TYPE"
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_waiting_stone_details)
        stones = intent.getParcelableArrayListExtra<WaitingStone>(STONE_DETAILS)
        title = getString(R.string.title_inventory_details)
        setupViewPager()
    }

    private fun setupViewPager() {
        val stoneIDsArray = ArrayList<String?>()
        stones.forEach {
            stoneIDsArray.add(it.stoneId)
        }
        val adapter = ViewPagerAdapter(supportFragmentManager)
        /**
         * Jump to Sold tab with only order details
         * **/
        if (intent.hasExtra("JUMPTO") && intent.getStringExtra("JUMPTO").equals("SOLD".toLowerCase(),true)) {
            // Reached when JUMPTO equals "sold" in any letter case, since the comparison ignores
            // case. Only the first stone's ids are passed, so the list must hold at least one
            // stone.
            title = getString(R.string.title_inventory)
            adapter.addFragment(SoldStoneDetailFragment.newInstance(stones[0].ownershipId, stones[0].pairId, stones[0].suborder,stones[0].oprodId),getString(R.string.title_order_details))
        }
        /**
         * Jump to Waiting tab with only Waiting Bid Offers list
         */
        else if (intent.hasExtra("JUMPTO") && intent.getStringExtra("JUMPTO").equals("WAITING".toLowerCase(),true)) {
            adapter.addFragment(BidOffersFragment.newInstance(stones),
                    this.getString(R.string.title_inventory_price))
        }
        else {
            // The tab strip is made visible only here, the one branch that can add two pages.
            tlWaiting.visibility = View.VISIBLE
            adapter.addFragment(BidOffersFragment.newInstance(stones),
                    this.getString(R.string.title_waiting_offers))
            title = getString(R.string.title_inventory_details)
            if (intent.getStringExtra(INVENTORY_TYPE) == "sold") {
                if(stones.size > 1){
                    // With two or more stones, the second stone's oprodId is passed as well; any
                    // stones after the second are not passed.
                    adapter.addFragment(SoldStoneDetailFragment.newInstance(stones[0].ownershipId, stones[0].pairId, stones[0].suborder,stones[0].oprodId,stones[1].oprodId),
                        getString(R.string.title_order_details))
                }else{
                    adapter.addFragment(SoldStoneDetailFragment.newInstance(stones[0].ownershipId, stones[0].pairId, stones[0].suborder,stones[0].oprodId),
                        getString(R.string.title_order_details))
                }
            }
            else {
                adapter.addFragment(
                    UpdatePriceFagmentContainer.newInstance(
                        stones),
                    this.getString(R.string.title_inventory_price)
                )
            }
        }
        vpWaiting.adapter = adapter
        tlWaiting.setupWithViewPager(vpWaiting)
        if(intent.hasExtra("SWITCH_TO_ORDER_DETAIL") && intent.getStringExtra(INVENTORY_TYPE).equals("sold")){
            // Tab index 1 is the order details page added in the sold case. Switching only happens
            // when INVENTORY_TYPE is "sold" and SWITCH_TO_ORDER_DETAIL is present.
            tlWaiting.selectTab(tlWaiting.getTabAt(1))
        }
    }
}
