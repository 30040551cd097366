/*
 * Base binding for a resource details screen. It keeps the banner, the scroll and content
 * containers, the picture and related-item lists, the tab layout, the text views, the price view
 * and an included title bar binding. It also declares setters for a click proxy and the details
 * bean. Subclasses pass the views in constructor order and implement the two abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.model.bean.ResourceDetailsBean;
import com.bellelin.docs.ui.resource.ResourceDetailsActivity;

public abstract class ResourceDetailsBaseBinding extends ViewDataBinding {
    public final com.youth.banner.Banner bannerView;
    public final androidx.appcompat.widget.LinearLayoutCompat contentLayout;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final androidx.recyclerview.widget.RecyclerView rvPics;
    public final androidx.recyclerview.widget.RecyclerView relatedRecyclerView;
    /**
     * An included title bar layout, held as its own binding rather than as a view.
     */
    public final app.databinding.BaseTitleBarBinding contentIncluded;
    public final com.google.android.material.tabs.TabLayout tlDetails;
    public final android.view.View headerView;
    public final android.widget.TextView titleView;
    public final android.widget.TextView authorView;
    public final android.widget.TextView dateView;
    public final android.widget.TextView typeView;
    public final android.widget.TextView countView;
    public final com.bellelin.arch.widget.DoubleTextView priceView;
    public final android.widget.TextView summaryView;
    public final android.widget.TextView tagView;
    public final android.widget.TextView tvRecommend;
    public final android.widget.TextView linkView;
    public final android.view.View footerView;
    /**
     * Both variables stay null after construction; only code outside this class assigns them.
     */
    public ResourceDetailsActivity.ClickProxy mClickProxy;
    public ResourceDetailsBean mResourceDetails;

    /**
     * Several parameter names differ from the field names, so match views by position when adding
     * one: recyclerView becomes rvPics, tabLayout becomes tlDetails and ratingView becomes
     * tvRecommend.
     */
    public ResourceDetailsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.youth.banner.Banner bannerView
        , androidx.appcompat.widget.LinearLayoutCompat contentLayout
        , androidx.core.widget.NestedScrollView scrollView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.recyclerview.widget.RecyclerView relatedRecyclerView
        , app.databinding.BaseTitleBarBinding contentIncluded
        , com.google.android.material.tabs.TabLayout tabLayout
        , android.view.View headerView
        , android.widget.TextView titleView
        , android.widget.TextView authorView
        , android.widget.TextView dateView
        , android.widget.TextView typeView
        , android.widget.TextView countView
        , com.bellelin.arch.widget.DoubleTextView priceView
        , android.widget.TextView summaryView
        , android.widget.TextView tagView
        , android.widget.TextView priceTitleView
        , android.widget.TextView authorTitleView
        , android.widget.TextView ratingView
        , android.widget.TextView linkView
        , android.view.View footerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerView = bannerView;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.rvPics = recyclerView;
        this.relatedRecyclerView = relatedRecyclerView;
        this.contentIncluded = contentIncluded;
        this.tlDetails = tabLayout;
        this.headerView = headerView;
        this.titleView = titleView;
        this.authorView = authorView;
        this.dateView = dateView;
        this.typeView = typeView;
        this.countView = countView;
        this.priceView = priceView;
        this.summaryView = summaryView;
        this.tagView = tagView;
        this.tvRecommend = ratingView;
        this.linkView = linkView;
        this.footerView = footerView;
    }
    /**
     * Abstract, so each concrete binding decides how the proxy is stored and when it is rebound.
     */
    public abstract void setClickProxy(ResourceDetailsActivity.ClickProxy ClickProxy);
    /**
     * The same contract applies to the details bean.
     */
    public abstract void setResourceDetails(ResourceDetailsBean resourceDetailsBean);
}
