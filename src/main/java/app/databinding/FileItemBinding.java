/*
 * Binds one file row. setVariable stores a FileBean and sets dirty bit 0x1, and invalidateAll sets
 * 0x2; either bit makes executeBindings copy the bean's icon id, creation time, formatted size and
 * title into the four views. The dirty bits are shared state guarded by the binding's own lock.
 * Construction ends with an invalidation, so a new row is bound on its first pass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.utils.DataBindUtils;
import com.bellelin.arch.utils.file.bean.FileBean;

public class FileItemBinding extends FileItemBaseBinding  {

    // views
    public final android.widget.TextView dateView;

    public FileItemBinding(DataBindingComponent bindingComponent, View root) {
        // Maps five tagged views into an array indexed by slot, with no included layouts and no
        // views looked up by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }
    private FileItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 3 becomes sizeView and slot 2 becomes
        // titleView, while slot 4, the date view, is held only by this class.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The tags were needed only to find the views, so each one is cleared once the view is
        // held in a field.
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        this.dateView = (android.widget.TextView) bindings[4];
        this.dateView.setTag(null);
        this.sizeView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 5 is the id of the bound bean variable
        if (5 == variableId) {
            this.mFileBean = (FileBean) variable;
            synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            // Taking a snapshot and clearing it under the lock means a change that arrives during
            // the pass sets a fresh bit and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        int fileBeanIconId = 0;
        java.lang.String fileBeanCreateTime = null;
        java.lang.String fileBeanTitle = null;
        java.lang.String fileBeanFormatSize = null;
        FileBean fileBean = this.mFileBean;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null bean the locals keep their defaults, so the views get icon id 0 and null
            // texts and are effectively cleared.
            if (fileBean != null) {
                // read fileBean.iconId
                fileBeanIconId = fileBean.getIconId();
                // read fileBean.createTime
                fileBeanCreateTime = fileBean.getCreateTime();
                // read fileBean.title
                fileBeanTitle = fileBean.getTitle();
                // read fileBean.formatSize
                fileBeanFormatSize = fileBean.getFormatSize();
            }
        }
        // For example, after setVariable only 0x1 is set; 0x1 & 0x3 is nonzero, so all four views
        // are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            DataBindUtils.loadDrawableImage(this.iconView, fileBeanIconId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, fileBeanCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeView, fileBeanFormatSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, fileBeanTitle);
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
