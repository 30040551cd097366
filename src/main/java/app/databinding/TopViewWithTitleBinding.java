/*
 * Binds a layout made of a ConstraintLayout root, an included title layout and a top view found by
 * id. The included title binding is registered as a child, and invalidation, pending checks,
 * lifecycle owner and execution all pass through to it. This binding writes nothing itself, so
 * each pass clears its flags and then runs the child's pending bindings.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class TopViewWithTitleBinding extends TitleBarOnlyBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // Slot 0 contains include_lightning_title, whose binding is placed in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_lightning_title"},
            new int[] {1},
            new int[] {com.bellelin.docs.R.layout.include_lightning_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // The top view is found by id and placed in slot 2.
        sViewsWithIds.put(com.bellelin.docs.R.id.top_view, 2);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TopViewWithTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TopViewWithTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, with id 0: the included title binding, which becomes
        // titleBar in the superclass.
        super(bindingComponent, root, 1
            , (app.databinding.IncludeLightningTitleBinding) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registering the child is what routes its changes into onFieldChange with local field id
        // 0.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well means its views rebind even when only the parent was
        // invalidated.
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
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
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((app.databinding.IncludeLightningTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(app.databinding.IncludeLightningTitleBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Marks this binding dirty when the child changes; executeBindings does
                    // nothing with the bits except clear them.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Called on every pass regardless of the flags, so pending child changes are applied along
        // with the parent.
        executeBindingsOn(titleBar);
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
