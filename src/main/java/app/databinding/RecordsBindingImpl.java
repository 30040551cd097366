/*
 * Binds a records screen: the root holds an included title bar, an included empty-state layout, a
 * top view, a PageRefreshLayout and a RecyclerView. Both included bindings are linked as children
 * and observed as local fields 0 and 1. A change in the title bar sets bit 1 and a change in the
 * empty layout sets bit 2, while invalidateAll sets bit 4. On a full invalidation, executeBindings
 * gives the empty layout a placeholder icon and fixed text, then runs both children's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.bellelin.docs.R;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;

public class RecordsBindingImpl extends RecordsBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;

    static {
        // The array has six slots. Root slot 0 contains the title include, which goes to slot 1,
        // and the empty layout include, which goes to slot 2.
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(0, new String[]{"include_lightning_title", "empty_layout"}, new int[]{1, 2}, new int[]{R.layout.include_lightning_title, R.layout.empty_layout});
        viewIdMap = new SparseIntArray();
        // Slots 3 to 5 hold the top view, the refresh layout and the list, matching the casts in
        // the private constructor.
        viewIdMap.put(R.id.top_view, 3);
        viewIdMap.put(R.id.prl_records, 4);
        viewIdMap.put(R.id.rv_records, 5);
    }

    // variables
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    public RecordsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }

    private RecordsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 2: the title bar is local field 0 and the empty layout is local field
        // 1 in onFieldChange.
        super(bindingComponent, root, 2, (BaseIconTitleBinding) bindings[2], (PageRefreshLayout) bindings[4], (RecyclerView) bindings[5], (IncludeLightningTitleBinding) bindings[1], (View) bindings[3]);
        this.dirtyFlags = -1;
        // link the included bindings to this one
        if (this.emptyLayout != null) {
            setContainedBinding(this.emptyLayout);
        }
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        if (this.titleBar != null) {
            setContainedBinding(this.titleBar);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int fieldId, Object value) {
        return true;
    }


    // executeBindings
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 4 fills the empty layout. A child change alone, such as mask 2, gives 2 & 4 = 0
        // and skips this.
        if ((dirtyFlags & 4) != 0) {
            // The drawable is loaded with the root view's context, so it uses that context's theme
            // and resources.
            this.emptyLayout.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.icon_placeholder_docs));
            this.emptyLayout.setTitle("暂无资源");
        }
        // Both children run their pending bindings on every pass, title bar first, whatever bits
        // were set here.
        executeBindingsOn(this.titleBar);
        executeBindingsOn(this.emptyLayout);
    }


    // hasPendingBindings
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child makes this binding report pending, even when its own mask
        // is 0.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        if (this.emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    // invalidateAll
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 replaces any pending bits, and both children are invalidated so the whole tree
            // redraws.
            this.dirtyFlags = 4;
        }
        this.titleBar.invalidateAll();
        this.emptyLayout.invalidateAll();
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((IncludeLightningTitleBinding) object, fieldId);
            case 1:
                return onChangeEmptyLayout((BaseIconTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleBar(IncludeLightningTitleBinding TitleBar, int fieldId) {
        // Only the title bar's field id 0 counts as a change, and it marks bit 1.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmptyLayout(BaseIconTitleBinding EmptyLayout, int fieldId) {
        // Only the empty layout's field id 0 counts as a change, and it marks bit 2.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Both included bindings receive the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
        this.emptyLayout.setLifecycleOwner(lifecycleOwner);
    }
}
