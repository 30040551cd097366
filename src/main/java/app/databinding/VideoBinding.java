/*
 * Abstract binding for a video screen, holding a title text view and a VideoView supplied by the
 * subclass; it declares no data variable, so callers drive both views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VideoBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final VideoView videoView;

  public VideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView titleFalseText, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.videoView = videoView;
  }
}
