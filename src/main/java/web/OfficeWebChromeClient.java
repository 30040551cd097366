/*
 * AgentWeb WebChromeClient subclass whose only override hands received page titles to the
 * superclass, so it behaves like its parent.
 */
package web;

import android.webkit.WebView;

import com.bellelin.docs.ui.web.OfficeWebActivity;

import com.just.agentweb.WebChromeClient;

public class OfficeWebChromeClient extends WebChromeClient {

    public OfficeWebChromeClient(OfficeWebActivity activity) {
        super();
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
    }

}
