/*
 * Abstract binding for a keyword category item, holding the category bean plus an icon image and a
 * title text view supplied by the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.model.bean.KeywordCategoryBean;

public abstract class KeywordCategoryBinding extends ViewDataBinding {
  /**
   * Category bean for the item; null until assigned.
   */
  public KeywordCategoryBean mCategory;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView titleText;

  public KeywordCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
  }
}
