/*
 * Abstract binding for a menu row. It holds the menu bean, an icon image and two plain views, and
 * leaves setMenu to the subclass to store the bean and refresh the row.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.arch.model.bean.CommonMenuBean;

public abstract class CommonMenuItemBinding extends ViewDataBinding {
  /**
   * Menu bean shown by the row; null until setMenu runs.
   */
  public CommonMenuBean mMenu;

  @NonNull
  public final RoundedImageView iconImage;

  @NonNull
  public final View divider;

  @NonNull
  public final View bottomLine;

  public CommonMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView iconImage, View divider, View bottomLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.divider = divider;
    this.bottomLine = bottomLine;
  }

  public abstract void setMenu(@Nullable CommonMenuBean menu);
}
