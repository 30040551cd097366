/*
 * Binds a host layout whose title bar comes from an included layout with its own binding. Static
 * tables tell mapBindings where the include and the id-only views sit. The title binding is then
 * registered as a child, and invalidation, pending checks, lifecycle owner and execution all pass
 * through to it. A fixed title is written only on a full invalidation.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class FragmentHostBinding extends FragmentHostBaseBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The view in slot 0 contains the include_lightning_title layout, whose binding is placed
        // in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_lightning_title"},
            new int[] {1},
            new int[] {com.bellelin.docs.R.layout.include_lightning_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // These views are found by id rather than by tag: the top view goes to slot 2 and the
        // fragment container to slot 3.
        sViewsWithIds.put(com.bellelin.docs.R.id.top_view, 2);
        sViewsWithIds.put(com.bellelin.docs.R.id.fcv_content, 3);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public FragmentHostBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentHostBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, with id 0: the included title binding, which onFieldChange
        // routes by that id.
        super(bindingComponent, root, 1
            , (androidx.fragment.app.FragmentContainerView) bindings[3]
            , (app.databinding.IncludeLightningTitleBinding) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registering the child is what delivers its changes to onFieldChange as local field 0.
        setContainedBinding(this.lightningTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        this.lightningTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lightningTitle.hasPendingBindings()) {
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
        this.lightningTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLightningTitle((app.databinding.IncludeLightningTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLightningTitle(app.databinding.IncludeLightningTitleBinding LightningTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // A change in the child sets only bit 0x1, which does not trigger setTitle;
                    // the child applies its own change through executeBindingsOn.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 from invalidateAll writes the title, so flags of 0x1 from a child change
        // skip it.
        if ((dirtyFlags & 0x2L) != 0) {
            this.lightningTitle.setTitle("编辑工具");
        }
        // Runs on every pass regardless of the flags, so pending changes in the child are applied
        // along with the parent's.
        executeBindingsOn(this.lightningTitle);
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
