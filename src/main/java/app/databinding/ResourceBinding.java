/*
 * Binds a resource list screen: a refresh layout wrapping a recycler view, plus an included
 * empty-state layout whose icon and title are set from here. mapBindings fills a four-slot array
 * with the root, the included binding in slot 1 and the two views found by id. invalidateAll sets
 * flag 0x2 and also invalidates the child, and executeBindings sets the placeholder icon and a
 * fixed title only when 0x2 is set, then runs the child's pending bindings on every pass. Changes
 * reported by the child set flag 0x1, which rebinds the child without writing the icon or title
 * again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bellelin.docs.R;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;

public class ResourceBinding extends RefreshBinding {

    /**
     * Slot 0 includes one empty_layout whose binding is placed at index 1; the size 4 matches the
     * count given to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(
            0, new String[]{"empty_layout"},
            new int[]{1},
            new int[]{R.layout.empty_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.prl_resource, 2);
        sViewsWithIds.put(R.id.rv_resource, 3);
    }

    public final ConstraintLayout rootLayout;


    public ResourceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ResourceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (app.databinding.BaseIconTitleBinding) bindings[1]
            , (com.drake.brv.PageRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // the included empty-state binding is contained in this one
        ViewDataBinding emptyBinding = this.includeEmpty;
        if (emptyBinding != null) {
            // Once contained, the child passes its rebind requests up to this binding instead of
            // scheduling them on its own.
            setContainedBinding(emptyBinding);
        }
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child too means its own expressions run again when executeBindingsOn is
        // called during the next bind.
        this.includeEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeEmpty.hasPendingBindings()) {
          return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeEmpty((app.databinding.BaseIconTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeEmpty(app.databinding.BaseIconTitleBinding IncludeEmpty, int fieldId) {
        // Field id 0 from the child sets flag 0x1; the rebind that follows skips the icon and
        // title setters because 0x1 & 0x2 is zero.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner keeps the child's lifecycle-gated rebinds in step with this
        // binding.
        this.includeEmpty.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x2, so icon and title are written on the first bind and after
        // each full invalidate, not after changes in the child.
        if ((dirtyFlags & 0x2L) != 0) {

            // The drawable is resolved through AppCompatResources from the root view's context
            // each time this branch runs.
            this.includeEmpty.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.icon_placeholder_docs));
            this.includeEmpty.setTitle("\u6682\u65e0\u8d44\u6e90");
        }
      // Runs outside the flag check so the child's pending changes, including those from the
      // setters above, are applied on every pass.
      executeBindingsOn(includeEmpty);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeEmpty
        flag 1 (0x2L): null
    flag mapping end*/
}
