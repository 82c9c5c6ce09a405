/*
 * Shows the support contact screen: it inflates the layout, sets the title, asks the host activity
 * to refresh its cart and favourite counts, and requests support details from the server. The
 * request is made only when the activity reports being online, and a progress indicator is shown
 * before it and hidden in both callbacks. A successful response with status "1" is passed to
 * setContactDetails. That method fills the email field and adds one tappable TextView per contact
 * number, opening the mail app or the dialer on tap.
 */
package uni.diamonds.ui.support

import android.content.Intent
import android.graphics.Typeface.BOLD
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import retrofit2.Response
import uni.diamonds.R
import uni.diamonds.data.DataManager
import uni.diamonds.data.remote.ResponseHandler
import uni.diamonds.data.remote.model.BaseResponse
import uni.diamonds.data.remote.model.support.Support
import uni.diamonds.ui.base.BaseFragment
import uni.diamonds.utils.constants.API_TAG

class SupportFragment : BaseFragment() {


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_support, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        mActivity.setTitle(getString(R.string.nav_menu_contact_us))
        fetchSupportDetails()
        mActivity.cartCount()
        mActivity.favCount()
    }

    /**
     * When offline nothing is sent and nothing is shown to the user. A null body leads to a
     * generic error dialog, and a status other than "1" shows the server's msg as a toast.
     */
    private fun fetchSupportDetails() {
        if (mActivity.isOnline()) {
            mActivity.showProgress()
            DataManager.getInstance().getSupportDetails(API_TAG.CONTACT_US, object : ResponseHandler {
                override fun onSuccess(tag: API_TAG?, response: Response<*>?) {
                    mActivity.hideProgress()
                    val baseResponse = response?.body() as BaseResponse<*>?
                    if (baseResponse != null) {
                        if (baseResponse.status == "1") {
                            // Status "1" is taken to mean that data holds a Support object.
                            setContactDetails(baseResponse.data as Support)
                        } else {
                            mActivity.showToast(baseResponse.msg)
                        }
                    } else if (isAdded) {
                        mActivity.showDialog(getString(R.string
                            .something_wrong), true)
                    }
                }

                override fun onFailure(tag: API_TAG?, t: Throwable?) {
                    // The dialog is skipped when detached, but the progress indicator is hidden in
                    // either case.
                    if (isAdded) mActivity.showDialog(getString(R.string.server_errror), true)
                    mActivity.hideProgress()
                    println("SupportFragment.onFailure ${t?.message}")
                }

            })
        }
    }

    /**
     * Returns early when detached, because requireView would throw without a view.
     */
    private fun setContactDetails(support: Support) {
        if (!isAdded) {
            return
        }
        requireView().findViewById<TextView>(R.id.tvSupportMail).text = support.supportEmail
        requireView().findViewById<TextView>(R.id.tvSupportMail).setOnClickListener {
            // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email.
            val intent = Intent(android.content.Intent.ACTION_SENDTO)
            intent.data = Uri.parse("mailto:" + support.supportEmail)
            startActivity(intent)
        }

        val spanText = SpannableString("")
        // Each contact appends a new view to llPhone; any existing children of the layout are
        // kept.
        for (phone in support.contacts) {
            val tv = TextView(mActivity)
            val spanPhone = SpannableString("${phone.region}: ${phone.phoneNo}")
            // Only the region prefix is bold: region "UK" and phone "123" give "UK: 123", with
            // characters 0 to 2 ("UK") bold.
            spanPhone.setSpan(StyleSpan(BOLD), 0, phone.region.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tv.text = spanPhone
            tv.gravity = Gravity.CENTER_HORIZONTAL
            // The unit is pixels because getDimension already returns a pixel value; using SP here
            // would scale it a second time.
            tv.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.font_size_14)
            )
            requireView().findViewById<LinearLayout>(R.id.llPhone).addView(tv)
            tv.setOnClickListener {
                // ACTION_DIAL only opens the dialer with the number filled in and places no call.
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:${phone.phoneNo}")
                startActivity(intent)
            }
        }
    }
}
