/*
 * Shows the favorites screen as two tabs, single stones and pair stones, each a
 * PairStoneFavFragment created with a different type constant. The pager is built in onViewCreated
 * once the view exists, and the tab layout is then bound to it. The options menu hides the
 * favorites action while this screen is shown.
 */
package uni.diamonds.ui.favorite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import uni.diamonds.R
import uni.diamonds.ui.base.BaseFragment
import uni.diamonds.ui.common.ViewPagerAdapter

class FavoriteFragments : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_favorite, container, false)
        // Without this, onCreateOptionsMenu below would not be called for this fragment.
        setHasOptionsMenu(true)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mActivity.setTitle(R.string.title_favorites)
        setupViewPager()
        // The badge update on the host activity comes after the tabs are built.
        mActivity.setUpBadge()
    }

    private fun setupViewPager() {
        // This skips the setup when the fragment is no longer attached, since getString and
        // requireView need an attached fragment with a view.
        if (!isAdded) return
        // childFragmentManager makes this fragment own the tab fragments, so they live and die
        // with it.
        val adapter = ViewPagerAdapter(childFragmentManager)
        // The order of the addFragment calls sets the tab order: single stones first, pair stones
        // second.
        adapter.addFragment(PairStoneFavFragment.getInstance(PairStoneFavFragment.FAV_TYPE_SINGLE), getString(R.string.title_single_stone))
        adapter.addFragment(PairStoneFavFragment.getInstance(PairStoneFavFragment.FAV_TYPE_PAIR), getString(R.string.title_pair_stone))
        requireView().findViewById<ViewPager>(R.id.vpFavorite).adapter = adapter
        // The tabs are bound to the same pager that got the adapter above, so tapping a tab
        // switches the page and swiping changes the selected tab.
        requireView().findViewById<TabLayout>(R.id.tlFavorite).setupWithViewPager(requireView().findViewById(R.id.vpFavorite))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        val actionFav = menu.findItem(R.id.actionFav)
        // The favorites action is hidden on this screen.
        actionFav.isVisible = false
    }
}
