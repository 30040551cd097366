/*
 * Abstract binding for a creation list screen: a RecyclerView, the PageRefreshLayout around it and
 * an included title bar binding, all supplied by the subclass constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;

public abstract class CreationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  /**
   * Nested binding for the included title layout; CreationBindingImpl runs its pending bindings as
   * part of its own.
   */
  @NonNull
  public final IncludeLightningTitleBinding includeTitle;

  public CreationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, PageRefreshLayout refreshLayout, IncludeLightningTitleBinding includeTitle,
      View topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.includeTitle = includeTitle;
  }
}
