/*
 * Base type for a page with an included title layout and a WebView. CourseBinding passes its
 * mapped views in, and the wvCourse argument is kept as webView.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tencent.smtt.sdk.WebView;

public abstract class WebViewBaseBinding extends ViewDataBinding {
    public final IncludeLightningTitleBinding includedTitle;
    public final WebView webView;

    public WebViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IncludeLightningTitleBinding includedTitle
        , View topView
        , WebView wvCourse
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedTitle = includedTitle;
        this.webView = wvCourse;
    }

}
