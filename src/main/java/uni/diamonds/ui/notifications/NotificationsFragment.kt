package uni.diamonds.ui.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import retrofit2.Call
import retrofit2.Response

import uni.diamonds.R
import uni.diamonds.data.DataManager
import uni.diamonds.data.remote.ResponseHandler
import uni.diamonds.data.remote.model.BaseResponse
import uni.diamonds.data.remote.model.notifications.Notifications
import uni.diamonds.ui.base.BaseFragment
import uni.diamonds.utils.DialogListener
import uni.diamonds.utils.EndlessRecyclerOnScrollListener
import uni.diamonds.utils.GenericAdapterCallback
import uni.diamonds.utils.Utility
import uni.diamonds.utils.constants.API_TAG

/**
 * The user's notifications, a page at a time. A row tap opens the notification in
 * NotificationDetailsFragment and marks it read; ticked rows can be removed together through the
 * Delete action; pulling down reloads the list from the first page.
 */
class NotificationsFragment : BaseFragment(), ResponseHandler,
    GenericAdapterCallback<Notifications>, DialogListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Holds the most recent request. onFailure reads its cancelled state.
     */
    private var call: Call<*>? = null
    private var adapter: NotificationAdapter? = null
    private var scrollListener: EndlessRecyclerOnScrollListener? = null
    /**
     * Stays true until a page comes back null or empty; after that, scrolling asks for no more.
     */
    private var isLoading = true
    /**
     * True while a page request is out, so a pull-to-refresh does not start a second one.
     */
    private var isFetching = false
    /**
     * Every page loaded so far. The adapter holds this same list.
     */
    private val notificationList = ArrayList<Notifications>()
    /**
     * The notifications a removal, or a mark-as-read, was sent for; its reply applies to them.
     */
    private var pending = ArrayList<Notifications>()
    private var pendingRead = ArrayList<Notifications>()

    /**
     * A push that arrives while the list is shown (MyFirebaseMessagingService's broadcast) reloads it.
     */
    private val pushReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            onRefresh()
        }
    }

    companion object {
        const val DEFAULT = "DEFAULT"
        const val CHECK = "CHECK"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_notifications, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mActivity.title = getString(R.string.nav_menu_notification)
        setHasOptionsMenu(true)

        val rvNotifications = requireView().findViewById<RecyclerView>(R.id.rvNotifications)
        rvNotifications.layoutManager = LinearLayoutManager(mActivity)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener(this)
        initPagination()
    }

    override fun onResume() {
        super.onResume()
        mActivity.registerReceiver(pushReceiver, IntentFilter(getString(R.string.notfication_broadcast)))
    }

    override fun onPause() {
        mActivity.unregisterReceiver(pushReceiver)
        super.onPause()
    }

    private fun initPagination() {
        val rvNotifications = requireView().findViewById<RecyclerView>(R.id.rvNotifications)
        scrollListener?.let { rvNotifications.removeOnScrollListener(it) }
        scrollListener = object : EndlessRecyclerOnScrollListener(rvNotifications.layoutManager as LinearLayoutManager) {
            override fun onLoadMore(current_page: Int) {
                if (isLoading) {
                    fetchNotifications(current_page)
                }
            }
        }
        rvNotifications.addOnScrollListener(scrollListener!!)
        // Pages start at 1; later pages come from the scroll listener.
        fetchNotifications(1)
    }

    private fun fetchNotifications(page: Int) {
        if (mActivity.isOnline()) {
            // A pull-to-refresh shows its own spinner instead of the progress overlay.
            if (!requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing) {
                mActivity.showProgress()
            }
            isFetching = true
            call = DataManager.getInstance().fetchNotifications(API_TAG.GET_NOTIFICATIONS, page, this)
        } else {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
        }
    }

    /**
     * Sends the ids of the given notifications as unotification_id[0], unotification_id[1], ...
     */
    private fun idsParam(list: List<Notifications>): HashMap<String, Any> {
        val param = HashMap<String, Any>()
        list.forEachIndexed { index, item ->
            param["unotification_id[$index]"] = item.unotificationId ?: ""
        }
        return param
    }

    private fun markAsRead(notification: Notifications) {
        if (mActivity.isNetAvailable()) {
            pendingRead = arrayListOf(notification)
            val param = idsParam(pendingRead)
            param["unotification_seen"] = "1"
            DataManager.getInstance().updateNotiStatus(API_TAG.UPDATE_NOTI_STATUS, param, this)
        }
    }

    private fun removeChecked() {
        val checked = ArrayList(notificationList.filter { it.isChecked })
        if (checked.isEmpty()) {
            return
        }
        if (mActivity.isOnline()) {
            mActivity.showProgress()
            pending = checked
            call = DataManager.getInstance().removeNotification(API_TAG.REMOVE_NOTIFICATION, idsParam(pending), this)
        }
    }

    override fun onSuccess(tag: API_TAG?, response: Response<*>?) {
        if (tag == API_TAG.UPDATE_NOTI_STATUS) {
            // Marking as read runs in the background, without the progress overlay or messages.
            val baseResponse = response?.body() as BaseResponse<*>?
            if (baseResponse?.status == "1") {
                pendingRead.forEach { item ->
                    item.unotificationSeen = "1"
                    val index = notificationList.indexOf(item)
                    if (index >= 0) adapter?.notifyItemChanged(index)
                }
                // The drawer's unread badge is asked for again.
                mActivity.notificationCount(mActivity)
            }
            return
        }
        mActivity.hideProgress()
        if (tag == API_TAG.GET_NOTIFICATIONS) {
            isFetching = false
        }
        // The reply may come after the user has left the screen.
        if (!isAdded || view == null) {
            return
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
        val baseResponse = response?.body() as BaseResponse<*>?
        if (baseResponse == null) {
            mActivity.showDialog(getString(R.string.server_errror), true)
            return
        }
        when (tag) {
            API_TAG.GET_NOTIFICATIONS -> {
                if (baseResponse.status == "1") {
                    setNotificationList(baseResponse.data as ArrayList<Notifications>?)
                } else {
                    setNotificationList(ArrayList())
                    mActivity.showToast(baseResponse.msg)
                }
            }
            API_TAG.REMOVE_NOTIFICATION -> {
                if (baseResponse.status == "1") {
                    notificationList.removeAll(pending)
                    adapter?.notifyDataSetChanged()
                    showNoData()
                    mActivity.invalidateOptionsMenu()
                    mActivity.notificationCount(mActivity)
                } else {
                    mActivity.showToast(baseResponse.msg)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Appends one page. A null or empty page stops paging.
     */
    private fun setNotificationList(data: ArrayList<Notifications>?) {
        if (data.isNullOrEmpty()) {
            isLoading = false
        } else {
            notificationList.addAll(data)
        }
        if (adapter == null) {
            adapter = NotificationAdapter(this, mActivity, notificationList)
            requireView().findViewById<RecyclerView>(R.id.rvNotifications).adapter = adapter
        } else {
            adapter?.notifyDataSetChanged()
        }
        showNoData()
    }

    private fun showNoData() {
        requireView().findViewById<TextView>(R.id.tvNoData).visibility =
            if (notificationList.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onFailure(tag: API_TAG?, t: Throwable?) {
        println("NotificationsFragment.onFailure " + t?.message)
        // A failed mark-as-read leaves the row unread, without a message.
        if (tag == API_TAG.UPDATE_NOTI_STATUS) {
            return
        }
        mActivity.hideProgress()
        if (tag == API_TAG.GET_NOTIFICATIONS) {
            isFetching = false
        }
        if (isAdded && view != null) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
        }
        // A cancelled call ends silently; only other failures show the server error dialog.
        if (call?.isCanceled != true) {
            mActivity.showDialog(mActivity.getString(R.string.server_errror), true)
        }
    }

    override fun onAdapterItemClick(position: Int, data: Notifications, action: String) {
        when (action) {
            DEFAULT -> {
                NotificationDetailsFragment.getInstance(data)
                    .show(childFragmentManager, NotificationDetailsFragment.TAG)
                // Only the exact "1" counts as seen, as in the adapter.
                if (data.unotificationSeen != "1") {
                    markAsRead(data)
                }
            }
            CHECK -> {
                data.isChecked = !data.isChecked
                adapter?.notifyItemChanged(position)
                // The Delete action shows while any row is ticked.
                mActivity.invalidateOptionsMenu()
            }
        }
    }

    override fun onRefresh() {
        if (isFetching) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
            return
        }
        notificationList.clear()
        adapter?.notifyDataSetChanged()
        isLoading = true
        initPagination()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The item handles its own click: the activity's menu handling would otherwise take it.
        menu.add(Menu.NONE, Menu.NONE, Menu.NONE, "Delete").apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            isVisible = notificationList.any { it.isChecked }
            setOnMenuItemClickListener {
                Utility.alertDialog(mActivity, true, getString(R.string.delete_confrim), this@NotificationsFragment)
                true
            }
        }
    }

    /**
     * The removal is confirmed.
     */
    override fun onDialogPositiveClick(dialog: DialogInterface?, which: Int) {
        removeChecked()
    }
}
