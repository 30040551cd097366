package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bellelin.arch.model.bean.AITaskListBean;

/**
 * Binding for one AI record row; the only bound variable is the task, whose status is written into
 * statusText. 0x1 is the task and 0x2 is a full rebind.
 */
public class MyAiRecordsRecyclerItemBinding extends AITaskRecordBinding  {

    public MyAiRecordsRecyclerItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the status text, tagged binding_1, at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private MyAiRecordsRecyclerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed; the root and statusText become base-class fields in this
        // order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Both mapped views have their binding tags cleared once captured.
        this.rootLayout.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only 0x2 is set here; the 0x3 mask in executeBindings covers it as well as the task
            // bit.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the bound task variable
        if (5 == variableId) {
            this.mTask = (AITaskListBean) variable;
            synchronized(this) {
                // OR keeps a pending full rebind while adding the task bit.
                mDirtyFlags |= 0x1L;
            }
            // 5 is the same variable id that setVariable matches, so observers of that property
            // hear of the change.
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
            // Flags are read and cleared under the lock, so a task set during the pass marks a new
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int taskStatus = 0;
        String statusTextText = null;
        AITaskListBean task = mTask;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null task leaves taskStatus at 0, so the row shows the in-progress text.
            if (task != null) {
                // read task.status
                taskStatus = task.getStatus();
            }
            // Status 2 is a generated document; 0 and 1 are still generating.
            statusTextText = taskStatus == 2 ? "已生成" : "生成中";
        }
        // Uses the same mask as the block above, so statusTextText is always computed before it is
        // written.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, statusTextText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
