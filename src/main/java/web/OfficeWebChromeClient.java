package web;

import android.webkit.WebView;

import com.bellelin.docs.ui.web.OfficeWebActivity;

import o6.w0_2;

public class OfficeWebChromeClient extends w0_2 {

    /**
     * The activity argument is not stored, so this client keeps no reference to it.
     */
    public OfficeWebChromeClient(OfficeWebActivity activity) {
        super();
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
    }

}
