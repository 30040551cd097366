/*
 * Abstract binding for a task record row, holding the task bean plus references to the root layout
 * and a status text view passed in by the concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.model.bean.AITaskListBean;

public abstract class AITaskRecordBinding extends ViewDataBinding {
  /**
   * Task bean the row shows; null until assigned.
   */
  public AITaskListBean mTask;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView statusText;

  public AITaskRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.statusText = statusText;
  }
}
