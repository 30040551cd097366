/*
 * Connects the settings screen's views to binding slots and drives the included title binding,
 * which is held in the field emptyLayout. Construction maps five slots, passes them to the
 * RecyclerBinding constructor and calls invalidateAll. That call sets the full-rebind bit 0x2,
 * invalidates the include and schedules a pass. A change reported by the include sets 0x1.
 * executeBindings takes and clears the flags under the lock, sets the fixed title only when 0x2
 * was taken, and forwards every pass to the include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bellelin.docs.R;

/**
 * Binds the settings screen: the included title bar gets a fixed title, and the list and logout
 * text are plain references.
 */
public class SettingActivityBinding extends RecyclerBinding  {

    /**
     * Five slots: root 0, included title 1, list 2, top view 3, logout text 4.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"include_lightning_title"}, new int[]{1}, new int[]{R.layout.include_lightning_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_setting, 2);
        sViewsWithIds.put(R.id.top_view, 3);
        sViewsWithIds.put(R.id.tv_logout, 4);
    }
    // views
    public final LinearLayout rootLayout;

    public SettingActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SettingActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed before slot 1 because the base constructor takes the list first. The 1
        // is the count of observed local fields, the include alone.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (IncludeLightningTitleBinding) bindings[1]
            , (View) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The include is registered as a contained child binding before invalidateAll, which
        // reaches into emptyLayout.
        setContainedBinding(this.emptyLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This overwrites any pending 0x1 with 0x2, since a full rebind already forwards a
            // pass to the include.
            mDirtyFlags = 0x2L;
        }
        this.emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include alone also counts as pending here.
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so the include observes the same lifecycle owner.
        this.emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyLayout((IncludeLightningTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyLayout(IncludeLightningTitleBinding EmptyLayout, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen in one locked step, so a bit set during the pass
            // survives for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.emptyLayout.setTitle("更多设置");
        }
        // This is called even when only 0x1 was set, so a change inside the include is applied
        // without resetting the title.
        executeBindingsOn(this.emptyLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
