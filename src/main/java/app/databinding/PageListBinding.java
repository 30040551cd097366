/*
 * Base binding for a paged list screen: an included toolbar binding, a PageRefreshLayout and a
 * RecyclerView. The constructor stores the refreshLayout argument in the field prlResource, so
 * code must use that name.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;

public abstract class PageListBinding extends ViewDataBinding {
    public final BaseIconTitleBinding toolbar;

    public final PageRefreshLayout prlResource;

    public final RecyclerView listView;

    public PageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BaseIconTitleBinding toolbar, PageRefreshLayout refreshLayout, RecyclerView listView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.prlResource = refreshLayout;
        this.listView = listView;
    }
}
