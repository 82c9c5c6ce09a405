package uni.diamonds.utils;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import uni.diamonds.ui.base.BaseActivity;

/**
 * The client of a 360° view's WebView (pages stay inside the view). When the page itself cannot
 * load, the activity's connection check shows its no-connection dialog if the device is offline.
 */
public class Vision360WebViewClient extends WebViewClient {

    private final BaseActivity activity;

    public Vision360WebViewClient(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (request.isForMainFrame() && activity != null && !activity.isFinishing()) {
            activity.isOnline();
        }
    }
}
