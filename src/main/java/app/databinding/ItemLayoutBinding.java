/*
 * Plain view holder, not a data binding, that keeps references to a header-style item layout's
 * views under its own names. The constructor receives the layout's views and assigns the ones it
 * keeps to final fields; for example ivBack becomes arrowView, topView becomes divider, and the
 * custom title and title text views become titleView and subtitleView. It binds no data and holds
 * no state beyond these references.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemLayoutBinding {
  public final RelativeLayout rootView;

  public final ImageView iconView;

  public final AppCompatImageView arrowView;

  public final LinearLayout contentLayout;

  public final ProgressBar progressBar;

  public final RelativeLayout container;

  public final View divider;

  public final TextView titleView;

  public final TextView subtitleView;

  public ItemLayoutBinding(RelativeLayout rootView, ConstraintLayout clTop,
      ImageView iconView, AppCompatImageView ivBack,
      LinearLayout llCommonHeaderBack, LinearLayout llItemContent,
      ProgressBar progressBar, RelativeLayout rlCommonHeaderContainer,
      View topView, TextView tvCommonHeaderCustomTitle,
      TextView tvCommonHeaderTitle, AppCompatTextView tvItemContent) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.arrowView = ivBack;
    this.contentLayout = llItemContent;
    this.progressBar = progressBar;
    this.container = rlCommonHeaderContainer;
    this.divider = topView;
    this.titleView = tvCommonHeaderCustomTitle;
    this.subtitleView = tvCommonHeaderTitle;
  }
}
