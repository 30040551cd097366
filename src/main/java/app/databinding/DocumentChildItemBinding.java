/*
 * Abstract base for a child-category item that keeps the title text view and the mCategory bean;
 * the concrete subclass sets mCategory in setVariable and reads it when binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.model.bean.DocumentChildCategoryBean;

public abstract class DocumentChildItemBinding extends ViewDataBinding {
  public final TextView titleView;

  public DocumentChildCategoryBean mCategory;

  public DocumentChildItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }
}
