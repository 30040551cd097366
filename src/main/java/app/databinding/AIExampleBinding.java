/*
 * Abstract view holder for an AI example layout. It keeps the example bean and typed references to
 * the root ConstraintLayout and three text views, which the subclass constructor fills before any
 * binding runs.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.arch.model.bean.AIExampleBean;

public abstract class AIExampleBinding extends ViewDataBinding {
  /**
   * Example bean for this layout; it stays null until it is assigned.
   */
  public AIExampleBean mExample;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView timeText;

  public AIExampleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RoundedImageView coverImage, ImageView statusImage,
      TextView titleText, TextView descText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.descText = descText;
    this.timeText = timeText;
  }
}
