/*
 * Holds the views of one AI task list row, so callers can reach them directly, together with the
 * task bean the row shows. The constructor passes the binding component, root and field count to
 * ViewDataBinding and keeps five of the seven views it receives. It does not store cover or
 * moreButton.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.arch.model.bean.AITaskListBean;

public abstract class AiTaskItemBinding extends ViewDataBinding {
    public final ConstraintLayout itemLayout;

    public final TextView chatNo;

    public final TextView updateTime;

    public final TextView status;

    public final TextView continueAction;

    public AITaskListBean mTask;

    public AiTaskItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout itemLayout, RoundedImageView cover, ImageView moreButton, TextView chatNo,
        TextView updateTime, TextView status, TextView continueAction) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
        this.chatNo = chatNo;
        this.updateTime = updateTime;
        this.status = status;
        this.continueAction = continueAction;
    }
}
