/*
 * Abstract binding for a list screen with a RecyclerView, a title text view and an included title
 * bar binding stored under the name emptyLayout, all supplied by the subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final IncludeLightningTitleBinding emptyLayout;

  @NonNull
  public final TextView titleText;

  public RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, IncludeLightningTitleBinding emptyLayout, View unusedView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    // Nested binding for the included layout.
    this.emptyLayout = emptyLayout;
    this.titleText = titleText;
  }
}
