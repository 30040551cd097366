/*
 * Abstract base for an app-info layout that keeps the app icon, the included title binding and the
 * app name text view as public fields. The concrete subclass maps the views and passes them in,
 * and the binding component, root and local field count go on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class AppInfoBinding extends ViewDataBinding {
  public final RoundedImageView appIcon;

  public final IncludeLightningTitleBinding titleInclude;

  public final TextView appNameView;

  public AppInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView appIcon, IncludeLightningTitleBinding titleInclude, View topView,
      TextView appCompanyView, TextView appNameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
    this.titleInclude = titleInclude;
    this.appNameView = appNameView;
  }
}
