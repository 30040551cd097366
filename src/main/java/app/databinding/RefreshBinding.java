/*
 * Abstract base holding a refresh layout, its recycler view and an included empty-state binding;
 * the refreshLayout argument is stored as prlResource, and the subclass supplies all three from
 * its mapped views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;

public abstract class RefreshBinding extends ViewDataBinding {
  public final BaseIconTitleBinding includeEmpty;

  public final PageRefreshLayout prlResource;

  public final RecyclerView recyclerView;

  public RefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseIconTitleBinding includeEmpty, PageRefreshLayout refreshLayout,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeEmpty = includeEmpty;
    this.prlResource = refreshLayout;
    this.recyclerView = recyclerView;
  }
}
