/*
 * Abstract binding for a document search screen: an included icon-and-title bar, a search input
 * with clear and search buttons, a paged refresh layout, two RecyclerViews and an empty-state text
 * view. It holds no data variable, so calling code sets all content through these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;

public abstract class DocumentSearchBinding extends ViewDataBinding {
  /**
   * Nested binding for the included bar layout.
   */
  @NonNull
  public final BaseIconTitleBinding includeBar;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final AppCompatImageView searchButton;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final RecyclerView rvKeywords;

  @NonNull
  public final TextView emptyView;

  public DocumentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseIconTitleBinding includeBar, AppCompatEditText searchInput, ImageView clearButton,
      AppCompatImageView searchButton, PageRefreshLayout refreshLayout, RecyclerView recyclerView,
      RecyclerView historyRecyclerView, View unusedView, TextView emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeBar = includeBar;
    this.searchInput = searchInput;
    this.clearButton = clearButton;
    this.searchButton = searchButton;
    this.refreshLayout = refreshLayout;
    // The recyclerView argument becomes rvSearch and the historyRecyclerView argument becomes
    // rvKeywords.
    this.rvSearch = recyclerView;
    this.rvKeywords = historyRecyclerView;
    this.emptyView = emptyView;
  }
}
