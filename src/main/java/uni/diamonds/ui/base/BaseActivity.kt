/*
 * Shared base for the app's screens. Every subclass inherits the options menu with cart and
 * favourite badges, a quick stone search dialog, a full-screen loading dialog, message dialogs,
 * toasts and snackbars, connectivity checks, logout and fragment launching. Badge counts live in
 * the DataManager singleton: cartCount and favCount fetch them through Retrofit, store them there
 * and call setUpBadge. setUpBadge can only draw once onCreateOptionsMenu has bound the badge text
 * views. Server replies count as successful only when their status equals "1", ignoring case, both
 * in the count callbacks and in validateSuccessResponse.
 */
package uni.diamonds.ui.base

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.MenuItemCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.google.android.material.snackbar.Snackbar

import java.util.ArrayList
import java.util.HashMap
import java.util.Objects

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import uni.diamonds.DFLApp
import uni.diamonds.R
import uni.diamonds.data.DataManager
import uni.diamonds.data.remote.model.BaseResponse
import uni.diamonds.data.remote.model.counts.DataCount
import uni.diamonds.data.remote.model.counts.DataNotificationCount
import uni.diamonds.data.remote.model.user_config.TradeshowItem
import uni.diamonds.databinding.DialogSearchStoneBinding
import uni.diamonds.ui.calculate.CalculatorActivity
import uni.diamonds.ui.cart.CartActivity
import uni.diamonds.ui.drawer.DrawerActivity
import uni.diamonds.ui.favorite.FavoriteStoneActivity
import uni.diamonds.ui.listing.SearchListing
import uni.diamonds.ui.listing.hybrid_stone.HybridStoneListingFragment
import uni.diamonds.ui.login.LoginActivity
import uni.diamonds.ui.search.SearchFragment
import uni.diamonds.ui.voice_search.VoiceSearchActivity
import uni.diamonds.utils.Utility
import uni.diamonds.utils.constants.AppConstants
import uni.diamonds.utils.validation.ValidTextWatcher
import uni.diamonds.utils.validation.ValidationUtils

/**
 * Abstract, so it is only used through concrete screens that inherit the helpers below.
 */
abstract class BaseActivity : AppCompatActivity(), AppConstants {

    /**
     * Badge text views from the cart and favourite menu action views. They stay null until
     * onCreateOptionsMenu runs, and setUpBadge skips any badge that is still null.
     */
    var txtCartCount: TextView? = null
    var txtFavCount: TextView? = null

    /**
     * The single loading dialog this activity tracks. showProgress replaces it and hideProgress
     * dismisses it.
     */
    private var loadingDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each created activity hands itself to DataManager as both contexts, so later DataManager
        // work is tied to the most recently created screen.
        DataManager.getInstance().setContext(this)
        DataManager.getInstance().setBaseContext(this)
    }

    // Wraps the given drawable resource and tints it with the given color
    fun setViewColor(drawable: Int, color: Int) {

        // The tinted wrapper is a local that is not returned or applied to any view.
        val resId = drawable
        val dr = AppCompatResources.getDrawable(this, resId)
        var wrapDrawable: Drawable? = null
        if (dr != null) {
            wrapDrawable = DrawableCompat.wrap(dr)
        }
        if (wrapDrawable != null) {
            DrawableCompat.setTint(wrapDrawable, color)
        }
    }

    fun setViewColorTint(btn: Button, color: String) {

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as
        // one missing the leading '#'. The same color is used for both the background tint and the
        // text.
        btn.backgroundTintList = ColorStateList.valueOf(Color.parseColor(color))
        btn.setTextColor(Color.parseColor(color))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        // Inflate menu items
        menuInflater.inflate(R.menu.menu_options, menu)

        //Show Home as Up in the App Bar Menu
        Objects.requireNonNull<ActionBar>(supportActionBar).setDisplayHomeAsUpEnabled(true)

        // The cart and favourite items use custom action views, which do not route clicks to
        // onOptionsItemSelected on their own. The listeners forward the click so the same when
        // branch handles it.
        val menuItemCart = menu.findItem(R.id.actionCart)
        val viewCart = MenuItemCompat.getActionView(menuItemCart)
        // The badge reference is kept so later count updates can be drawn without looking the view
        // up again.
        this.txtCartCount = viewCart.findViewById(R.id.cart_badge)
        viewCart.setOnClickListener { v -> onOptionsItemSelected(menu.findItem(R.id.actionCart)) }

        val menuItemFav = menu.findItem(R.id.actionFav)
        val viewFav = MenuItemCompat.getActionView(menuItemFav)
        this.txtFavCount = viewFav.findViewById(R.id.fav_badge)
        viewFav.setOnClickListener { v -> onOptionsItemSelected(menu.findItem(R.id.actionFav)) }

        return true
    }

    /**
     * Called after a count changes. A count of 0 hides its badge, and larger counts are capped for
     * display, so 150 shows as "99" and 7 shows as "7".
     */
    fun setUpBadge() {
        println("BaseActivity.setUpBadge " + DataManager.getInstance().cartCount)

        if (txtCartCount != null) {
            if (DataManager.getInstance().cartCount == 0) {
                txtCartCount!!.visibility = View.GONE
            } else {
                txtCartCount!!.text = Math.min(DataManager.getInstance().cartCount, 99).toString()
                txtCartCount!!.visibility = View.VISIBLE
            }
        }
        if (txtFavCount != null) {
            if (DataManager.getInstance().favCount == 0) {
                txtFavCount!!.visibility = View.GONE
            } else {

                txtFavCount!!.text = Math.min(DataManager.getInstance().favCount, 99).toString()
                txtFavCount!!.visibility = View.VISIBLE
            }
        }

    }

    /**
     * The result of super is ignored. Every branch except actionImportExcel reports the item as
     * consumed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onOptionsItemSelected(item)
        when (item.itemId) {
            // The Up arrow enabled in onCreateOptionsMenu arrives with this id and behaves like
            // the Back key.
            android.R.id.home -> onBackPressed()

            R.id.actionSearch -> searchStoneDialog()

            R.id.actionFav -> launchFavActivity()

            R.id.actionCart -> {
                // This flag is cleared before opening the cart from the menu; the cart screen
                // reads it from Utility.
                Utility.showReturnButton = false
                startActivity(Intent(this@BaseActivity, CartActivity::class.java))
            }
            R.id.actionCalculator -> startActivity(Intent(this, CalculatorActivity::class.java))

            // Returning false leaves this item unconsumed, so a subclass override that checks the
            // result can handle it.
            R.id.actionImportExcel -> return false
            else -> showToast(getString(R.string.not_available))
        }
        return true
    }

    fun launchFavActivity() {
        startActivity(Intent(this, FavoriteStoneActivity::class.java))
    }

    private fun searchStoneDialog() {

        val dialog: AlertDialog?
        val builder = AlertDialog.Builder(this)
        // The selected trade show decides whether the catalog number field is offered in the
        // dialog.
        val selectedTS = DataManager.getInstance().selectedTS
        val bind: DialogSearchStoneBinding =
            DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_search_stone, null, false)
        builder.setView(bind.root)
        dialog = builder.create()
        // Asks for the soft keyboard to be shown as the dialog opens, so the user can type the
        // stone id at once.
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        dialog.show()

        bind.etStoneID.requestFocus()
        // The catalog field is visible only when the selected trade show's flag equals "1"
        // (ignoring case); any other value hides it.
        bind.tilCatalog.visibility =
            if (!selectedTS.tscatShowCatalogNumber.equals("1", ignoreCase = true)) View.GONE else View.VISIBLE

        bind.tvHeader.setOnClickListener {
            startActivity(Intent(this, VoiceSearchActivity::class.java))
        }
        bind.btnSearchStone.setOnClickListener {
            // The watcher is attached on each search tap and is given the stone id input layout.
            bind.etStoneID.addTextChangedListener(ValidTextWatcher(bind.tilStoneId))
            val viewList = ArrayList<View>()
            viewList.add(bind.tilStoneId)

            // Only the stone id layout is validated. On failure, the dialog stays open and nothing
            // is launched.
            if (ValidationUtils.validateViews(this, viewList)) {
                val param = HashMap<String, Any>()

                // Search type 4 sends the typed text as a certificate number or stone id, plus the
                // catalog number, which is an empty string when that field was hidden.
                param["stone_search_type"] = 4
                param["certification_no_or_stone_id"] = bind.etStoneID.text.toString()
                param["catalog_number"] = bind.etCatalogNo.text.toString()

                val intent = Intent(this, SearchListing::class.java)
                intent.putExtra("SCREEN_TITLE", getString(R.string.quick_search_result))
                intent.putExtra("SEARCH_PARAM", param)
                // No total is known before the listing runs, so 0 is passed.
                intent.putExtra("TOTAL_STONE_FOUND", 0)
                startActivity(intent)
                dialog.dismiss()
            }
        }
        bind.btnCancel.setOnClickListener { dialog.dismiss() }
    }

    /**
     * Any existing loading dialog is dismissed before a new one is made, so repeated calls leave
     * one dialog on screen. Any exception is only logged, so a failure never reaches the caller.
     */
    fun showProgress() {
        try {
            if (loadingDialog != null) {
                loadingDialog!!.dismiss()
            }
            loadingDialog = Dialog(this, R.style.AppRtheme)
            val view = LayoutInflater.from(this).
                inflate(R.layout.layout_progress, null)
            loadingDialog!!.setContentView(view)
            // A transparent window background plus MATCH_PARENT layout makes the progress layout
            // cover the whole screen.
            Objects.requireNonNull<Window>(loadingDialog!!.window).setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            loadingDialog!!.window!!.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )

            // Each of the four leaf images gets its own rotation animation resource.
            view.findViewById<View>(R.id.ivLeaf1).startAnimation(AnimationUtils.loadAnimation(this, R.anim.rotate_leaf_1))
            view.findViewById<View>(R.id.ivLeaf2).startAnimation(AnimationUtils.loadAnimation(this, R.anim.rotate_leaf_2))
            view.findViewById<View>(R.id.ivLeaf3).startAnimation(AnimationUtils.loadAnimation(this, R.anim.rotate_leaf_3))
            view.findViewById<View>(R.id.ivLeaf4).startAnimation(AnimationUtils.loadAnimation(this, R.anim.rotate_leaf_4))

            loadingDialog!!.show()
        } catch (e: Exception) {
            println("BaseActivity.showProgress EXCEPTION ::: " + e.message)
        }

    }

    /**
     * The reference is kept after dismissing, and a later showProgress dismisses it again before
     * replacing it.
     */
    fun hideProgress() {
        try {
            if (loadingDialog != null) {
                loadingDialog!!.dismiss()
            }
        } catch (e: Exception) {
            println("BaseActivity.hideProgress " + e.message)
        }

    }

    /**
     * The activity title is always set. The toolbar is updated only when the given activity is a
     * DrawerActivity; for any other type, the failed cast is swallowed.
     */
    fun setToobarTitle(title: String?, activity: Activity) {
        setTitle(title)
        try {
            (activity as DrawerActivity).toolbar.title = title
        } catch (e: Exception) {
        }

    }

    fun showToast(msg: String?) {
        val toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT)
        // Centers the toast on screen instead of the default bottom position.
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    /**
     * Skipped while the activity is finishing. A null msg throws at the !! below.
     */
    fun showSnackBar(msg: String?) {
        if (isFinishing) {
            return
        }
        val view = this.window.decorView.findViewById<View>(android.R.id.content)
        val snackbar = Snackbar.make(view, msg!!, Snackbar.LENGTH_SHORT)
        // The OK action only dismisses the snackbar.
        snackbar.setAction(R.string.ok) { v ->
            snackbar.dismiss()
        }.setActionTextColor(resources.getColor(R.color.colorAccent)).show()
    }

    /**
     * Unlike isNetAvailable, this also shows a non-cancelable message dialog when there is no
     * connected network.
     */
    fun isOnline(): Boolean {
        var result = false
        try {
            val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // activeNetworkInfo is null when no network is active, which counts as offline.
            val netInfo = cm.activeNetworkInfo
            if (netInfo != null && netInfo.isConnected) {
                result = true
            }
            if (!result) {
                showDialog(getString(R.string.msg_internet_connection), false)
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }

        return result
    }

    /**
     * Silent check used before the badge count requests. When offline, it only prints a line and
     * returns false.
     */
    fun isNetAvailable(): Boolean {
        var result = false
        try {
            val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val netInfo = cm.activeNetworkInfo
            if (netInfo != null && netInfo.isConnected) {
                result = true
            } else
                println("No Internet")
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }

        return result
    }

    fun hideSoftKeyboard() {

        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // With no focused view, there is no window token to use, so nothing happens.
        if (currentFocus != null) {
            imm.hideSoftInputFromWindow(Objects.requireNonNull<View>(currentFocus).windowToken, 0)
            currentFocus!!.clearFocus()
        }
    }

    /**
     * The message is parsed as HTML under a fixed title. OK simply cancels the dialog.
     */
    fun showDialog(msg: String?, isCancelable: Boolean) {

        if (isFinishing) {
            return
        }

        val builder = AlertDialog.Builder(this, R.style.ProgressDialogTheme)
        builder.setTitle(getString(R.string.message))
        builder.setMessage(Html.fromHtml(msg))
        builder.setCancelable(isCancelable)
        builder.setPositiveButton(
            getString(R.string.ok)
        ) { dialog, which -> dialog.cancel() }

        val alert = builder.create()
        alert.show()
    }

    /**
     * A null msg throws at the !! below.
     */
    fun showDialog(msg: String?, title: String?, isCancelable: Boolean) {

        if (isFinishing) {
            return
        }
        val builder = AlertDialog.Builder(this, R.style.ProgressDialogTheme)
        builder.setTitle(title)
        // Html.fromHtml treats newlines as ordinary spaces. A message containing "\n" is therefore
        // set as plain text to keep its line breaks, and any other message is parsed as HTML.
        if (msg!!.contains("\n")) {
            builder.setMessage(msg)
        } else {
            builder.setMessage(Html.fromHtml(msg))
        }

        builder.setCancelable(isCancelable)
        builder.setPositiveButton(
            getString(R.string.ok)
        ) { dialog, which -> dialog.cancel() }

        val alert = builder.create()
        alert.show()
    }

    fun showExitDialog(msg: String?, isCancelable: Boolean) {

        if (isFinishing) {
            return
        }
        val builder = AlertDialog.Builder(this, R.style.ProgressDialogTheme)
        builder.setTitle(getString(R.string.message))
        builder.setMessage(Html.fromHtml(msg))
        builder.setCancelable(isCancelable)
        builder.setPositiveButton(
            getString(R.string.ok)
        ) { dialog, which ->
            this@BaseActivity.onBackPressed()
            dialog.cancel()
        }

        val alert = builder.create()
        alert.show()
    }

    /**
     * Picks a trade show from the user config and builds a SearchFragment for it without attaching
     * it. menuID 100 is a special value that takes the last trade show: with 3 trade shows, index
     * 2 is used. Any other menuID is used directly as the list index.
     */
    fun launchSearchFragment(totalTradeShows: Int, menuID: Int): Any? {
        println("totalTradeShows =top $totalTradeShows, menuID = $menuID")
        val selectedTradeShow: TradeshowItem = if (menuID == 100) {
            // This path does not change DataManager.selectedTS. A null config or trade show list
            // throws here.
            DataManager.getInstance().userConfig!!.tradeshow?.get(totalTradeShows - 1)!!
        } else {
            val ts = DataManager.getInstance().userConfig!!.tradeshow?.get(menuID)
            ts?.menuItemId = menuID
            // Only index-based selection updates the globally selected trade show, which the quick
            // search dialog later reads.
            DataManager.getInstance().selectedTS = ts!!
            ts
        }

        // Both paths store the menu id on the item, so the last trade show carries 100.
        selectedTradeShow.menuItemId = menuID

        println("totalTradeShows = ${selectedTradeShow.tscatName}, menuID = $menuID")

        val data = Bundle()
        // SearchFragment receives the whole trade show under this key.
        data.putParcelable("CAT_RULES", selectedTradeShow)
        val fragment: Fragment = SearchFragment()
        fragment.arguments = data

        return fragment
    }

    fun launchStoneListing(tradeShowItem: TradeshowItem, isDirect: Boolean): Any? {

        val param = HashMap<String, Any>()
        val tscatId: String? = tradeShowItem.tscatId
        // Search type 3 lists stones for one trade show category. A null tscatId throws here.
        param["tscat_id"] = tscatId!!
        param["stone_search_type"] = 3

        var fragment: Fragment? =
            HybridStoneListingFragment.getInstance(param, tradeShowItem.tscatName, 0, null, isDirect, null)
        if (fragment != null) {
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.fragment_container, fragment!!)
                // commitAllowingStateLoss lets the swap happen even after the activity state was
                // saved, at the cost of that change being lost if the state is restored.
                commitAllowingStateLoss()
            }
        }
        return fragment
    }

    /**
     * Session data is cleared in order: stored preferences first, then the local tables and the
     * application's user info. Only after that does the screen move to login, so the login screen
     * starts with no user data.
     */
    fun logoutUser() {
        val context: Context = this@BaseActivity
        DataManager.getInstance().getSharedPrefs(context).clear("SORT_ORDER_ID")
        DataManager.getInstance().getSharedPrefs(context).clear("LOGIN_TOKEN")
        DataManager.getInstance().getSharedPrefs(context).clear("USER_NAME")
        DataManager.getInstance().getSharedPrefs(context).clear("COMPANY_NAME")
        DataManager.getInstance().getSharedPrefs(context).clear("USER_IMAGE")
        DataManager.getInstance().getSharedPrefs(context).clear("IS_USER_BUYER")
        DataManager.getInstance().getSharedPrefs(context).clear("IS_USER_VENDOR")
        DataManager.getInstance().getSharedPrefs(context).clear("IS_USER_BROKER")

        Utility.clearAllTables(this@BaseActivity)
        // The cast assumes the application class is DFLApp.
        if (application != null) (application as DFLApp).initUserInfo()

        clearTaskAndGotoTarget(LoginActivity::class.java)
    }

    fun clearTaskAndGotoTarget(targetActivity: Class<*>) {
        val intent = Intent(this, targetActivity)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The flags assigned last replace the earlier ones. The target starts in a new task with
        // the old task cleared, so Back from it does not return to previous screens.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    fun isUserLoggedIn(): Boolean {
        val token: String? = DataManager.getInstance().token
        // A null or empty token counts as logged out.
        return !TextUtils.isEmpty(token)
    }

    //region validateSuccessResponse ***************************************************************************
    fun validateSuccessResponse(response: BaseResponse<*>?): Boolean {
        // Returns true only for a non-null response whose status is "1". A null response shows a
        // generic error, and any other status shows the server message. Both dialogs are
        // cancelable.
        var isSuccess = false

        if (response != null) {
            if (response.status.equals("1", ignoreCase = true)) {
                isSuccess = true
            } else {

                showDialog(response.msg, true)
            }
        } else {
            showDialog(getString(R.string.something_wrong), true)
        }
        return isSuccess
    }
    //endregion

    //region setup badge ***************************************************************************************
    fun cartCount() {
        println("BaseActivity.cartCount")
        // Offline runs make no request and leave the stored count and badge unchanged.
        if (isNetAvailable()) {
            // Retrofit on Android delivers these callbacks on the main thread, which lets
            // setUpBadge touch views directly.
            DataManager.getInstance().networkCalls.cartCount().enqueue(object : Callback<BaseResponse<DataCount>> {
                override fun onResponse(call: Call<BaseResponse<DataCount>>, response: Response<BaseResponse<DataCount>>) {

                    try {
                        // An error status leaves the body null; the throw is caught below.
                        val cartCountResponse: BaseResponse<DataCount> = response.body()!!
                        if (cartCountResponse.status.equals("1", ignoreCase = true)) {
                            // The count is stored in DataManager before the badge is redrawn,
                            // because setUpBadge reads it from there.
                            DataManager.getInstance().cartCount = cartCountResponse.data!!.count
                            setUpBadge()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                // Network failures are ignored, so the badge keeps its previous value.
                override fun onFailure(call: Call<BaseResponse<DataCount>>, t: Throwable) {

                }
            })
        }
    }
    //region Notification count *******************************************************************************
    fun notificationCount(activity: Activity) {
        println("BaseActivity.cartCount")
        if (isNetAvailable()) {
            // Fetches the notification count for the drawer. The activity passed in must be a
            // DrawerActivity; otherwise the cast throws inside the try and is only printed.
            DataManager.getInstance().networkCalls.notificationCount().enqueue(object : Callback<BaseResponse<DataNotificationCount>> {
                override fun onResponse(call: Call<BaseResponse<DataNotificationCount>>, response: Response<BaseResponse<DataNotificationCount>>) {

                    try {
                        val notificationCount: BaseResponse<DataNotificationCount> = response.body()!!
                        if (notificationCount.status.equals("1", ignoreCase = true)) {
                            // The count is stored before the drawer adapter is told to refresh, so
                            // the refresh reads the new value.
                            DataManager.getInstance().notificationCount = notificationCount.data!!.count
                            (activity as DrawerActivity).notifyAdapter()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                // Failures are ignored and the stored notification count stays as it was.
                override fun onFailure(call: Call<BaseResponse<DataNotificationCount>>, t: Throwable) {

                }
            })
        }

    }

    fun favCount() {
        println("BaseActivity.favCount")
        if (isNetAvailable()) {
            // Works like cartCount but for favourites. A null body is skipped by the check below
            // instead of being thrown and caught.
            DataManager.getInstance().networkCalls.favCount().enqueue(object : Callback<BaseResponse<DataCount>> {
                override fun onResponse(call: Call<BaseResponse<DataCount>>, response: Response<BaseResponse<DataCount>>) {

                    val cartCountResponse: BaseResponse<DataCount>? = response.body()
                    if (cartCountResponse != null) {
                        if (cartCountResponse.status.equals("1", ignoreCase = true)) {
                            try {
                                // A null data field throws here and is only printed, leaving
                                // favCount and the badge unchanged.
                                DataManager.getInstance().favCount = cartCountResponse.data!!.count
                                setUpBadge()

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                }

                // Network failures are ignored, so the favourite badge keeps its previous value.
                override fun onFailure(call: Call<BaseResponse<DataCount>>, t: Throwable) {

                }
            })
        }
    }
}
