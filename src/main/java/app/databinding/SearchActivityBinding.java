/*
 * Connects the search screen's views to their binding slots and keeps the included empty-state
 * binding in step with this one. The public constructor maps ten slots, passes slots 1 to 9 to the
 * DocumentSearchBinding constructor, then calls invalidateAll. That call sets the full-rebind bit,
 * invalidates the include and schedules a pass. executeBindings takes and clears mDirtyFlags under
 * the lock, fills the include's icon and title only on a full rebind, and always forwards the pass
 * to the include. mDirtyFlags is shared by the change callback, hasPendingBindings and
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bellelin.docs.R;

/**
 * Binds the search screen: the included empty state gets a fixed icon and text; the input, lists
 * and buttons are plain references. 0x1 marks a child change and 0x2 is a full rebind.
 */
public class SearchActivityBinding extends DocumentSearchBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: root 0, the empty-state include 1, and the views found by id at 2 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // One include sits under root index 0: the view tagged empty_layout lands in slot 1 and is
        // inflated from R.layout.empty_layout, which is why slot 1 is cast to
        // BaseIconTitleBinding.
        sIncludes.setIncludes(0, new String[]{"empty_layout"}, new int[]{1}, new int[]{R.layout.empty_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_search, 2);
        sViewsWithIds.put(R.id.iv_clear, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.prl_search, 5);
        sViewsWithIds.put(R.id.rv_search, 6);
        sViewsWithIds.put(R.id.rv_keywords, 7);
        sViewsWithIds.put(R.id.top_view, 8);
        sViewsWithIds.put(R.id.tv_search, 9);
    }
    // views
    public final ConstraintLayout rootLayout;

    public SearchActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SearchActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, the include alone, so onFieldChange
        // handles only localFieldId 0. The casts must follow the base constructor's parameter
        // order.
        super(bindingComponent, root, 1
            , (BaseIconTitleBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.drake.brv.PageRefreshLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (View) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.includeBar);
        setRootTag(root);
        // This runs last because it calls into includeBar, which the super call has just set, and
        // it schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flags are assigned rather than OR-ed, so a pending 0x1 is replaced by 0x2; 0x2
            // already makes executeBindings refill the include.
            mDirtyFlags = 0x2L;
        }
        this.includeBar.invalidateAll();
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
        if (includeBar.hasPendingBindings()) {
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
        this.includeBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeBar((BaseIconTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeBar(BaseIconTitleBinding IncludeBar, int fieldId) {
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
            // Reading and clearing happen in one locked step, so a change arriving mid-pass sets
            // bits for the next pass rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The icon and title are set only on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            this.includeBar.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.icon_placeholder_docs));
            this.includeBar.setTitle("暂无相关文档");
        }
        // This runs on every pass, including one triggered by 0x1 alone, so the include applies
        // its own pending values.
        executeBindingsOn(this.includeBar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
