/*
 * Hosts a basket listing screen: it reads a BasketForm parcel from the launching intent, hands it
 * to a ShareBasketListingFragment placed in the basket container, and titles the screen with the
 * basket's name or a default string. The companion's memoPlaced flag is shared across instances;
 * onCreate clears it, and onResume, when it finds the flag set, asks the fragment to reattach its
 * scroll listener and clears it again. The options menu shows the import and search actions and
 * hides calculator, favourites and cart.
 */
package uni.diamonds.ui.share_basket

import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import uni.diamonds.R
import uni.diamonds.data.remote.model.share_basket.BasketForm
import uni.diamonds.ui.base.BaseActivity

class ShareBasketActivity : BaseActivity() {

    companion object {
        const val BASKET_DATA = "BASKET_DATA"
        /**
         * Lives in the companion, so every instance of this screen reads and clears the same
         * value.
         */
        var memoPlaced:Boolean = false
    }

    lateinit var basketData : BasketForm
    lateinit var fragment:Fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.share_basket_activity)
        // A new basket screen has placed no memo yet: a flag left set by an earlier basket would
        // make onResume load page 1 a second time on top of the fragment's own first load.
        memoPlaced = false

        val toolBar = findViewById<Toolbar>(R.id.tbShareBasket)
        setSupportActionBar(toolBar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Load data from intent
        if(intent.hasExtra(BASKET_DATA)){
            fragment = ShareBasketListingFragment()
            val bundle = Bundle()

            // The extra is cast straight to BasketForm and forwarded to the fragment under the
            // same key.
            basketData = intent.getParcelableExtra<Parcelable>(BASKET_DATA) as BasketForm
            bundle.putParcelable(BASKET_DATA,basketData)

            fragment.arguments = bundle
            val fragmentTransaction: FragmentTransaction =
                supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.basketContainer, fragment)
            // The replace is committed even if the activity state was already saved, so it may not
            // survive a restore.
            fragmentTransaction.commitAllowingStateLoss()
        }

        // Show the basket's name, or the default title when it has none
        title = if(basketData.basketName.isNullOrEmpty())getString(R.string.nav_menu_share_basket) else basketData.basketName

    }

    override fun onResume() {
        super.onResume()
        if(fragment != null && memoPlaced){
            (fragment as ShareBasketListingFragment).setOnScrollListener()
            // Clearing the flag here means one set flag causes one listener reset.
            memoPlaced = false
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)

        menu.findItem(uni.diamonds.R.id.actionImportExcel).isVisible = true
        menu.findItem(uni.diamonds.R.id.actionSearch).isVisible = true
        menu.findItem(uni.diamonds.R.id.actionCalculator).isVisible = false
        menu.findItem(uni.diamonds.R.id.actionFav).isVisible = false
        menu.findItem(uni.diamonds.R.id.actionCart).isVisible = false

        // Returning true lets the menu be displayed.
        return true
    }
}
