/*
 * Opens the address passed in the "DOWNLOAD_LINK" intent extra in a full-screen WebView.
 * JavaScript, file access and the app cache are turned on, and the cache lives in the app's cache
 * directory. The search action is hidden from the menu, and page start and finish events are
 * written to standard output.
 */
package uni.diamonds.ui.common_webview;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import java.util.HashMap;
import java.util.Map;

import uni.diamonds.R;
import uni.diamonds.data.DataManager;
import uni.diamonds.databinding.ActivityCommonWebviewBinding;
import uni.diamonds.ui.base.BaseActivity;

public class CommonWebView extends BaseActivity {

    public static final String URL = "URL";
    public static final String TITLE = "TITLE";
    public static final String WV_ACTION = "WV_ACTION";
    String action;
    private ActivityCommonWebviewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_common_webview);

        init();
    }

    private void init() {
        // The client is attached before loadUrl so the first page's start and finish events reach
        // it.
        binding.wvCommon.setWebViewClient(new CustomWebViewClient());
        binding.wvCommon.getSettings().setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
        binding.wvCommon.getSettings().setAllowFileAccess(true);
        binding.wvCommon.getSettings().setAppCacheEnabled(true);
        binding.wvCommon.getSettings().setJavaScriptEnabled(true);
        // LOAD_DEFAULT serves cached content while it is still valid and fetches from the network
        // otherwise.
        binding.wvCommon.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        action = getIntent().getStringExtra("DOWNLOAD_LINK");
        getIntent().getStringExtra("FILE_NAME");
        binding.wvCommon.loadUrl(action);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        // This relies on the menu built by the base class containing actionSearch; findItem
        // returns null if it does not.
        MenuItem item = menu.findItem(R.id.actionSearch);
        item.setVisible(false);

        return true;
    }

    //custom header
    private Map<String, String> getCustomHeaders(){
        // Builds a header map with the current token from DataManager under the key "token".
        Map<String, String> headers = new HashMap<>();
        headers.put("token", DataManager.getInstance().getToken());

        return headers;
    }

    /**
     * A static nested class keeps no reference to the activity and only logs the page URLs.
     */
    public static class CustomWebViewClient extends WebViewClient{

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            System.out.println("CustomWebViewClient.onPageStarted "+url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            System.out.println("CustomWebViewClient.onPageFinished "+url);
        }
    }
}
