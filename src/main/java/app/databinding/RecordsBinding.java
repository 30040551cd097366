/*
 * Declares an abstract binding base for a records screen. It holds an included title bar binding,
 * an included empty-state binding, a page refresh layout and the records RecyclerView. The
 * constructor also receives a top view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;

public abstract class RecordsBinding extends ViewDataBinding {

    // variables
    public final BaseIconTitleBinding emptyLayout;
    public final PageRefreshLayout refreshLayout;
    public final RecyclerView rvRecords;
    public final IncludeLightningTitleBinding titleBar;

    /**
     * The refresh layout and list arrive as pageRefreshLayout and recyclerView and are stored as
     * refreshLayout and rvRecords.
     */
    public RecordsBinding(Object bindingComponent, View root, int localFieldCount, BaseIconTitleBinding emptyLayout, PageRefreshLayout pageRefreshLayout, RecyclerView recyclerView, IncludeLightningTitleBinding titleBar, View topView) {
        super(bindingComponent, root, localFieldCount);
        this.emptyLayout = emptyLayout;
        this.refreshLayout = pageRefreshLayout;
        this.rvRecords = recyclerView;
        this.titleBar = titleBar;
    }


}
