/*
 * Binds one AI task row. setVariable stores the task, sets a dirty bit and schedules a rebind, and
 * executeBindings then reads the title, creation time and status from the task into three text
 * views. The cover, more and again views are found by id only and get no bound values here.
 * mDirtyFlags is read and written under the binding's own lock by these methods: bit 0x1 marks a
 * new task and 0x2 a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bellelin.arch.model.bean.AITaskListBean;
import com.bellelin.docs.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * One row of the AI creation list: the task title, its creation time and a status action that
 * reads "查看" once the document is generated (status 2) and "生成中" before that.
 */
public class AiCreationListRecyclerItemBinding extends AiTaskItemBinding {

    /**
     * Maps views that carry no binding expression to their slots in the bindings array; slots 0 to
     * 3 are the tagged views and slots 4 to 6 these ids, seven slots in all.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_item_cover, 4);
        sViewsWithIds.put(R.id.iv_item_more, 5);
        sViewsWithIds.put(R.id.tv_item_again, 6);
    }

    public AiCreationListRecyclerItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 7 must equal the number of slots, since the private constructor indexes up to
        // bindings[6].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private AiCreationListRecyclerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (RoundedImageView) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            );
        // Clears the binding tags that mapBindings read to locate the four bound views.
        this.itemLayout.setTag(null);
        this.chatNo.setTag(null);
        this.updateTime.setTag(null);
        this.status.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, leaving only 0x2; that bit alone passes the 0x3 mask in
            // executeBindings, so all three texts are rewritten even before any task is set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 5 is the id of the row model
        if (5 == variableId) {
            // Unchecked cast: an object passed under id 5 that is not an AITaskListBean throws
            // ClassCastException.
            this.mTask = (AITaskListBean) variable;
            synchronized(this) {
                // Example: after the constructor's invalidateAll the flags are 0x2, and this makes
                // 0x3; if that first pass already ran, they are just 0x1, and either value passes
                // the 0x3 mask.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(5);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags under the lock, so a change made while the texts are
            // written sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String taskTitle = null;
        java.lang.String taskCreateTime = null;
        java.lang.String taskStatusText = null;
        AITaskListBean task = this.mTask;

        if ((dirtyFlags & 0x3L) != 0) {
            // With no task, all three strings stay null, so the row's texts are cleared rather
            // than left showing a previous task.
            if (task != null) {
                // read task.title
                taskTitle = task.getTitle();
                // read task.createTime
                taskCreateTime = task.getCreateTime();
                // read task.status == 2 ? "查看" : "生成中"
                taskStatusText = task.getStatus() == 2 ? "查看" : "生成中";
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.chatNo, taskTitle);
            TextViewBindingAdapter.setText(this.updateTime, taskCreateTime);
            TextViewBindingAdapter.setText(this.status, taskStatusText);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): task
        flag 1 (0x2L): null
    flag mapping end*/
}
