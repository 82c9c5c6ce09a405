/*
 * Shows the user's orders as three swipeable tabs. Once the view exists, the activity title is set
 * and a pager is built whose adapter holds child fragments for buy orders, bid orders and memos,
 * in that order, with the tab strip bound to it.
 */
package uni.diamonds.ui.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlinx.android.synthetic.main.fragment_orders.*
import uni.diamonds.R
import uni.diamonds.ui.base.BaseFragment
import uni.diamonds.ui.common.ViewPagerAdapter
import uni.diamonds.ui.orders.bid_request.BidOrderListingFragment
import uni.diamonds.ui.orders.buy_order.BuyOrderListingFragment
import uni.diamonds.ui.orders.memo_request.MemoOrderListingFragment

class OrdersFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_orders, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mActivity.setTitle(getString(R.string.title_my_orders));
        setupViewPager()
    }

    private fun setupViewPager() {
        // A fragment that is no longer attached cannot use childFragmentManager or getString, so
        // the pager is only built while it is attached.
        if (!isAdded) return
        val adapter = ViewPagerAdapter(childFragmentManager)
        adapter.addFragment(BuyOrderListingFragment(), getString(R.string.title_buy_order))
        adapter.addFragment(BidOrderListingFragment(), getString(R.string.title_bid_order))
        adapter.addFragment(MemoOrderListingFragment(), getString(R.string.memo))
        vpOrders.adapter=adapter
        // With a limit of 2, both neighbours of the current page stay alive, so all three listing
        // fragments keep their views and loaded data while the user switches tabs.
        vpOrders.offscreenPageLimit=2
        tlOrders.setupWithViewPager(vpOrders)
    }

}
