/*
 * Shows a web page in a full-screen WebView, loading the address that the launching intent carries
 * under the EZCAL_URL extra. onCreate sets the layout and title, and init then sets up caching,
 * file access and JavaScript before it loads that address. The inner client watches each page
 * start, and when the view goes to one fixed address it opens DrawerActivity.
 */
package uni.diamonds.ui.ezcal

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import kotlinx.android.synthetic.main.activity_common_webview.*
import uni.diamonds.R
import uni.diamonds.ui.base.BaseActivity
import uni.diamonds.ui.drawer.DrawerActivity

class EzCalActivity : BaseActivity() {

    companion object {
        /**
         * This is the intent extra key: EzCalParentFragment writes the address under it and init
         * reads it back.
         */
        var EZCAL_URL = "EZCAL_URL"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common_webview)
        title = getString(R.string.ezcal_activity)
        init()
    }

    private fun init() {

        // The client is set before loadUrl, so the very first page load already reports to
        // CustomWebViewClient.
        wvCommon.webViewClient = CustomWebViewClient()
        wvCommon.settings.setAppCachePath(cacheDir.absolutePath)
        wvCommon.settings.allowFileAccess = true
        wvCommon.settings.setAppCacheEnabled(true)
        wvCommon.settings.javaScriptEnabled = true
        wvCommon.settings.cacheMode = WebSettings.LOAD_DEFAULT

        // The address is whatever the caller put under EZCAL_URL, and this activity supplies no
        // fallback of its own.
        wvCommon.loadUrl(this.intent.getStringExtra(EZCAL_URL))
    }

    fun gotoDrawer() {
        // This activity is not finished here, so it stays below DrawerActivity in the back stack.
        startActivity(Intent(this, DrawerActivity::class.java))
    }

    inner class CustomWebViewClient : WebViewClient() {

        /**
         * This runs at the start of every page load. Only an exact string match triggers the jump,
         * so the same path with a query string or a trailing slash would not.
         */
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            println("CustomWebViewClient.onPageStarted $url")
            // Leaving the calculator for the stone search returns to the main screen
            if (url == "http://test.gems.example/stones/search")
                gotoDrawer()
        }

        override fun onPageFinished(view: WebView, url: String) {
            // This only logs, and the superclass method is not called.
            println("CustomWebViewClient.onPageFinished $url")
        }
    }
}
