/*
 * Shows the user's cart of stones, loaded from the server through DataManager, and lets the user
 * open, favourite or remove a row, empty the whole cart, or go on to payment. Every request passes
 * this activity as the ResponseHandler, and onSuccess branches on the API_TAG to update cartList,
 * the adapter, the menu and the empty-state and totals views. Adapter clicks arrive in
 * onAdapterItemClick, which stores the row index in pos. The later remove, favourite and
 * activity-result handlers all index cartList by that pos, so they rely on it still naming the
 * clicked row. Each row is an inner list, and this activity reads only the first CartItem of each
 * row.
 */
package uni.diamonds.ui.cart

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils

import kotlinx.android.synthetic.main.activity_cart.*

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Response

import uni.diamonds.R
import uni.diamonds.data.DataManager
import uni.diamonds.data.remote.ResponseHandler
import uni.diamonds.data.remote.model.BaseResponse
import uni.diamonds.data.remote.model.cart.CartData
import uni.diamonds.data.remote.model.cart.CartItem
import uni.diamonds.ui.base.BaseActivity
import uni.diamonds.ui.bid_process.bid_payment.StonePaymentActivity
import uni.diamonds.ui.drawer.DrawerActivity
import uni.diamonds.ui.stone_detail.pair_stone.PairDetailsActivity
import uni.diamonds.ui.stone_detail.single_stone.StoneDetailsActivity
import uni.diamonds.utils.DialogListener
import uni.diamonds.utils.GenericAdapterCallback
import uni.diamonds.utils.SpacesItemDecoration
import uni.diamonds.utils.Utility
import uni.diamonds.utils.constants.API_TAG

class CartActivity : BaseActivity(), ResponseHandler, GenericAdapterCallback<CartItem>, DialogListener {

    /**
     * Created only in setCartAdapter, which runs only after a non-empty listing, so the remove,
     * favourite and result handlers that notify it need such a listing to have arrived first.
     */
    lateinit var adapter: CartParentAdapter
    /**
     * One inner list per cart row; replaced wholesale by each successful CART_LIST response, and
     * the same instance is handed to CartParentAdapter.
     */
    private var cartList = ArrayList<ArrayList<CartItem>>()
    /**
     * Index of the row last clicked in the adapter, reused by the asynchronous response handlers.
     */
    var pos = 0
    /**
     * Null until onCreateOptionsMenu runs; the safe calls on it skip the delete-action toggle if
     * the menu is not built yet.
     */
    var itemMenu: Menu? = null
    /**
     * Set the first time getCartList shows the progress indicator; while it is true, getCartList
     * does not call showProgress again.
     */
    private var isShowingProgress = false
    internal var spacing = 30
    lateinit var spacesItemDecoration: SpacesItemDecoration

    /**
     * Action strings that onAdapterItemClick matches to choose between opening details, toggling
     * favourite and removing a row.
     */
    companion object {
        const val DEFAULT = "DEFAULT"
        const val FAV = "FAV"
        const val DELETE = "DELETE"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cart)
        // The decoration is added once here rather than in setCartAdapter, so rebuilding the
        // adapter on each reload does not stack spacing.
        spacesItemDecoration = SpacesItemDecoration(1, spacing, true)
        rvCart.addItemDecoration(spacesItemDecoration)
        rvCart.setHasFixedSize(true)
        getCartList()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent and refetching makes a reused instance show the current
        // cart.
        this.intent = intent
        getCartList()
    }

    private fun getCartList() {
        // When offline nothing happens: no progress indicator and no request.
        if (isOnline()) {
            if (!isShowingProgress) {
                showProgress()
                isShowingProgress = true
            }
            DataManager.getInstance().cartListing(API_TAG.CART_LIST, this)
        }
    }

    private fun removeCartItem(ownership_id: String) {
        if (isOnline()) {
            showProgress()
            DataManager.getInstance().removeCartItem(API_TAG.REMOVE_CART_ITEM, ownership_id, this)
        }
    }

    private fun clearCart() {
        if (isOnline()) {
            showProgress()
            DataManager.getInstance().clearCart(API_TAG.CLEAR_CART, this)
        }
    }

    override fun onSuccess(tag: API_TAG?, response: Response<*>) {
        // Progress is hidden for every tag before branching; tags not listed fall through the when
        // with no further effect. A status of "1" means success.
        hideProgress()
        when (tag) {
            API_TAG.CART_LIST -> {
                val response_data = response.body() as BaseResponse<*>
                if (response_data.status == "1") {
                    cartCount()
                    cartList = (response_data.data as CartData).cartList
                    // A null or empty cart both lead to the empty-state view and hide the delete
                    // action.
                    if(!cartList.isNullOrEmpty() ){
                        cartCount()
                        itemMenu?.findItem(R.id.actionDelete)?.isVisible = true
                        palceOrderLt.visibility=View.VISIBLE
                        dataLt.visibility=View.VISIBLE
                        tvNoData.visibility = View.GONE
                        rvCart.visibility = View.VISIBLE
                        // The total stone price fills both the totalStonePrice and textTotal
                        // views.
                        totalStonePrice.text = (response_data.data as CartData).cartPriceInfo.totalStonePrice
                        totalCount.text = (response_data.data as CartData).itemCount
                        textCT.text = (response_data.data as CartData).cartPriceInfo.totalCarat
                        textAvg.text = (response_data.data as CartData).cartPriceInfo.avgRapnet
                        textSubTotal.text = (response_data.data as CartData).cartPriceInfo.avgCaratPrice
                        textTotal.text = (response_data.data as CartData).cartPriceInfo.totalStonePrice
                        setCartAdapter(cartList)
                    }else{
                        tvNoData.visibility = View.VISIBLE
                        rvCart.visibility = View.GONE
                        dataLt.visibility=View.GONE
                        palceOrderLt.visibility=View.GONE
                        itemMenu?.findItem(R.id.actionDelete)?.isVisible = false

                    }

                } else {
                    showToast(response_data.msg)
                }
            }

            API_TAG.REMOVE_CART_ITEM -> {
                val response_data = response.body() as BaseResponse<*>
                if (response_data.status.equals("1")) {
                    // The row is dropped locally, then the full listing is fetched again, which
                    // replaces cartList and rebuilds the adapter with server totals.
                    cartList.removeAt(pos)
                    adapter.notifyItemRemoved(pos)
                    getCartList()
                } else {
                    showToast(response_data.msg)
                }
            }

            API_TAG.MARK_FAV_API -> {
                val response_data = response.body() as BaseResponse<*>
                if (response_data.status.equals("1")) {
                    favCount()
                    // Only the row's first item is updated: "1" marks it as favourite, and the
                    // unfavourite branch writes "0".
                    cartList[pos][0].favorite_item_id = "1"
                    adapter.notifyItemChanged(pos)
                }
                showToast(response_data.msg)
            }

            API_TAG.MARK_UNFAV_API -> {
                val response_data = response.body() as BaseResponse<*>
                if (response_data.status.equals("1")) {
                    favCount()
                    cartList[pos][0].favorite_item_id = "0"
                    adapter.notifyItemChanged(pos)
                }
                showToast(response_data.msg)
            }

            API_TAG.CLEAR_CART -> {
                val response_data = response.body() as BaseResponse<*>
                if (response_data.status.equals("1")) {
                    // Only the views switch to the empty state here; the cart is not fetched
                    // again.
                    tvNoData.visibility = View.VISIBLE
                    rvCart.visibility = View.GONE
                    dataLt.visibility=View.GONE
                    palceOrderLt.visibility=View.GONE
                    itemMenu?.findItem(R.id.actionDelete)?.isVisible = false
                    cartCount()
                }
                showToast(response_data.msg)
            }

        }
    }

    private fun setCartAdapter(cartList: ArrayList<ArrayList<CartItem>>) {
        // A new adapter is built on every successful listing, with this activity as both context
        // and click callback.
        adapter = CartParentAdapter(this, this, cartList)
        rvCart.adapter = adapter
    }

    override fun onFailure(tag: API_TAG?, t: Throwable) {
        hideProgress()
        println("CartActivity.onFailure ${t.message}")
        // Any failed request, whatever its tag, ends in the same server-error dialog.
        showExitDialog(getString(R.string.server_errror), false)
    }

    override fun onAdapterItemClick(position: Int, data: CartItem, action: String) {
        this.pos = position
        when (action) {
            DEFAULT -> {
                // An empty pairId means a single stone; otherwise the row is a pair. Request code
                // 1000 is the one onActivityResult checks.
                if (TextUtils.isEmpty(data.pairId)) {
                    val singleIntent = Intent(this, StoneDetailsActivity::class.java)
                    singleIntent.putExtra("TSCAT_ID", data.tscat_id)
                    singleIntent.putExtra("OWNERSHIP_ID", data.ownershipId)
                    startActivityForResult(singleIntent, 1000)
                } else {
                    val pairIntent = Intent(this, PairDetailsActivity::class.java)
                    pairIntent.putExtra("TSCAT_ID", data.tscat_id)
                    pairIntent.putExtra("PAIR_ID", data.pairId)
                    startActivityForResult(pairIntent, 1000)
                }
            }

            FAV -> {
                // A stored "0" sends a mark-favourite request; any other value, including "1",
                // sends an unfavourite request.
                val isFav = data.favorite_item_id == "0"
                favUnfavStone(data, isFav)
            }

            DELETE -> {
                // Single stones are removed by ownershipId and pairs by pairId.
                removeCartItem(if (TextUtils.isEmpty(data.pairId)) data.ownershipId else data.pairId)
            }
        }
    }

    /**
     * Unlike removal and ordering, a single stone is identified here by productId; "type" is 1 for
     * a single stone and 2 for a pair. markFav picks both the request kind and the tag that routes
     * the reply in onSuccess.
     */
    private fun favUnfavStone(cartItem: CartItem, markFav: Boolean) {
        if (isOnline()) {
            showProgress()
            val param = hashMapOf<String, Any?>(
                "itemId" to if (TextUtils.isEmpty(cartItem.pairId)) cartItem.productId else cartItem.pairId,
                "category" to cartItem.tscat_id,
                "type" to if (TextUtils.isEmpty(cartItem.pairId)) 1 else 2


            )
            DataManager.getInstance().markFavorite(markFav, if (markFav)API_TAG.MARK_FAV_API else API_TAG.MARK_UNFAV_API, param, this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the detail screens opened with code 1000 is handled; the
        // returned IS_FAV string overwrites the same favourite field that the API replies update.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            if (data!!.hasExtra("IS_FAV")) {
                val isFav = data.getStringExtra("IS_FAV")
                cartList[pos][0].favorite_item_id = isFav
                adapter.notifyItemChanged(pos)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        // The menu reference is kept so onSuccess can show or hide the delete action after each
        // listing.
        itemMenu = menu
        menu.findItem(R.id.actionCart).isVisible = false
        menu.findItem(R.id.actionSearch).isVisible = false
        menu.findItem(R.id.actionCalculator).isVisible = false
        menu.findItem(R.id.actionFav).isVisible = false
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            // Delete opens a confirmation dialog whose positive button reaches
            // onDialogPositiveClick and so clearCart.
            R.id.actionDelete -> Utility.alertDialog(this, true, getString(R.string.confirm_empty_cart), this)
            R.id.actionFav -> super.onOptionsItemSelected(item)
        }
        // True is returned for every item, including ones not matched above.
        return true
    }

    @Throws(JSONException::class)
    fun onClick(view: View) {
        when (view.id) {
            R.id.searchAgain ->{
                // Clears the task stack and returns to DrawerActivity.
                clearTaskAndGotoTarget(DrawerActivity::class.java)
            }

            R.id.flPlaceOrder ->{
                // One object per row, built from its first item: a single stone with ownershipId
                // "A" and tscat_id "3" gives {"item_id":"A","item_type":1,"category_id":"3"},
                // while a pair uses its pairId and item_type 2.
                val jsonArray = JSONArray()
                for(i in 0 until  cartList.size){
                    val jsonObject = JSONObject()
                    jsonObject.put("item_id", if (TextUtils.isEmpty(cartList[i][0].pairId)) cartList[i][0].ownershipId else cartList[i][0].pairId)
                    jsonObject.put("item_type", if (TextUtils.isEmpty(cartList[i][0].pairId)) 1 else 2)
                    jsonObject.put("category_id", cartList[i][0].tscat_id)
                    jsonArray.put(jsonObject)
                }

                startActivity(
                    Intent(this, StonePaymentActivity::class.java).putExtra(
                        "PAYMENT_PARAM", jsonArray.toString()
                    ).putExtra(
                       "PAYMENT_PARAM_FOR", StonePaymentActivity.PAYMENT_FOR_BUY
                    )
                )
            }

            R.id.viewDetails ->{
                // canScrollVertically(1) is false when the view is already at the bottom, so the
                // details layout shakes instead of scrolling.
                if (!scrollView.canScrollVertically(1)) {
                    val shake = AnimationUtils.loadAnimation(this, R.anim.shake)
                    dataLt.startAnimation(shake)
                }else{
                    // Posting delays the scroll until after any pending layout pass.
                    scrollView.post {
                        scrollView.fullScroll(View.FOCUS_DOWN)
                    }
                }
            }
        }
    }

    override fun onDialogPositiveClick(dialog: DialogInterface?, which: Int) {
        clearCart()
    }

    override fun onResume() {
        super.onResume()
        // On every resume, a redirection value of "Yes", compared case-insensitively, closes this
        // screen.
        if(DataManager.getInstance().redirection.equals("Yes",true)){
            finish()
        }
    }
}
