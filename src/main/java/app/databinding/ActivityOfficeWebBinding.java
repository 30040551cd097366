/*
 * Holds typed references to the views of the document viewer layout so callers avoid repeated
 * lookups. inflate builds the view tree and hands its root to bind. bind looks up each required
 * child by id and either returns a binding over all eight views or throws, naming the first id it
 * could not find. getRoot returns the root LinearLayout that was passed into bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellelin.docs.R;

/**
 * View binding of activity_office_web: the document viewer's top bar, the container the web or
 * reader view is added to, and the download progress and failure views.
 */
public final class ActivityOfficeWebBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final RelativeLayout rlWeb;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvOpenFail;

  private ActivityOfficeWebBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivShare, @NonNull LinearLayout loadingLayout,
      @NonNull ProgressBar progressBar, @NonNull TextView progressText,
      @NonNull RelativeLayout rlWeb, @NonNull View topView, @NonNull TextView tvOpenFail) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivShare = ivShare;
    this.loadingLayout = loadingLayout;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.rlWeb = rlWeb;
    this.topView = topView;
    this.tvOpenFail = tvOpenFail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfficeWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root takes no layout params from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfficeWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout params and the addView
    // below does the attaching; attachToParent set to true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_office_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds every view by id; a missing one fails with the name of its id.
   */
  @NonNull
  public static ActivityOfficeWebBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup returns null and the block is left, id still names
    // the missing view; for example, if iv_close is found but iv_share is not, id equals
    // R.id.iv_share at the break.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.rl_web;
      RelativeLayout rlWeb = ViewBindings.findChildViewById(rootView, id);
      if (rlWeb == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_open_fail;
      TextView tvOpenFail = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenFail == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the root is cast to LinearLayout, so a
      // layout with another root type throws ClassCastException here.
      return new ActivityOfficeWebBinding((LinearLayout) rootView, ivClose, ivShare, loadingLayout,
          progressBar, progressText, rlWeb, topView, tvOpenFail);
    }
    // Reached only through a break, so id holds the first missing view's id; the lookups stop at
    // that first miss, and any later missing views are not reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
