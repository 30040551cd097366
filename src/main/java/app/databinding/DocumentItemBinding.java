/*
 * Abstract binding for a document row. It holds the document bean and references to the root
 * layout, a rounded cover image, a status image, and title and time text views. The subclass
 * constructor supplies all of them, so the row's code can reach them without lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.arch.model.bean.DocumentBean;

public abstract class DocumentItemBinding extends ViewDataBinding {
  /**
   * Document bean for the row; null until assigned.
   */
  public DocumentBean mDocument;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  public DocumentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RoundedImageView coverImage, ImageView statusImage,
      TextView titleText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.coverImage = coverImage;
    this.statusImage = statusImage;
    this.titleText = titleText;
    this.timeText = timeText;
  }
}
