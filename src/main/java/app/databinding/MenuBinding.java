/*
 * Abstract binding for a menu screen with an included title bar binding and four text views for
 * title, subtitle, content and time, all supplied by the subclass. It holds no data variable, so
 * callers set these views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MenuBinding extends ViewDataBinding {
  @NonNull
  public final IncludeLightningTitleBinding includeTitle;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView timeText;

  public MenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeLightningTitleBinding includeTitle, View unusedView, TextView titleText, TextView subtitleText,
      TextView contentText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentText = contentText;
    this.timeText = timeText;
  }
}
