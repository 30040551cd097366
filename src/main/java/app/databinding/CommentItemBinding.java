/*
 * Abstract binding for a comment row. It holds the comment bean and references to an avatar image
 * and two text views, and leaves setComment to the subclass, which stores the bean and schedules a
 * rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.arch.model.bean.CommentBean;

public abstract class CommentItemBinding extends ViewDataBinding {
  public CommentBean mComment;

  @NonNull
  public final RoundedImageView ivItemCover;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView timeText;

  public CommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView avatarImage, TextView nicknameText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    // The avatarImage argument is kept under the field name ivItemCover.
    this.ivItemCover = avatarImage;
    this.nicknameText = nicknameText;
    this.timeText = timeText;
  }

  public abstract void setComment(@Nullable CommentBean comment);
}
