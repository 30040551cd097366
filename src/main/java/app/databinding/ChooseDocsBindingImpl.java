/*
 * Binds a layout made of a root ConstraintLayout, an included title bar, a top view and a
 * RecyclerView, and passes those views to BaseRecommendBinding. It registers the title bar as a
 * child binding. The dirtyFlags bitmask drives the work: invalidateAll sets bit 4, and a change
 * reported by the title bar sets bit 1. executeBindings takes and clears the mask, writes a fixed
 * title on a full invalidation, then runs the title bar's own bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bellelin.arch.model.bean.CommonMenuBean;
import com.bellelin.docs.R;

import androidx.databinding.DataBindingComponent;

public class ChooseDocsBindingImpl extends BaseRecommendBinding {

    /**
     * The root (slot 0) holds one include_lightning_title layout, and its binding goes into slot 1
     * of the four-slot bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;

    static {
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0, new String[]{"include_lightning_title"}, new int[]{1}, new int[]{R.layout.include_lightning_title});
        // These views are found by id rather than by binding tag; each value is the bindings-array
        // slot the view lands in.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.top_view, 2);
        viewIdMap.put(R.id.rv_choice, 3);
    }

    // variables
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    public ChooseDocsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }

    private ChooseDocsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because the title bar is the only observed child, which
        // onFieldChange sees as local field 0.
        super(bindingComponent, root, 1, (RecyclerView) bindings[3], (IncludeLightningTitleBinding) bindings[1], (View) bindings[2]);
        // This starts with every bit set, but invalidateAll at the end of the constructor replaces
        // the value with 4 and schedules the first pass.
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // link the included title binding to this one
        if (this.includeTitle != null) {
            setContainedBinding(this.includeTitle);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int fieldId, Object value) {
        boolean variableSet = true;
        // Only field id 5 is accepted, and its value must be a CommonMenuBean or the cast throws
        // ClassCastException.
        if (5 == fieldId) {
            CommonMenuBean menuBean = (CommonMenuBean) value;
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    // executeBindings
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock, so a change flagged while bindings run
        // stays set for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a full invalidation (bit 4) writes the title. A title bar change sets bit 1 alone,
        // and mask 1 gives 1 & 4 = 0, so the title is not rewritten.
        if ((dirtyFlags & 4) != 0) {
            // When the child is a TitleBarBindingImpl, its setTitle flags it dirty, so the
            // executeBindingsOn call below applies the text in this same pass.
            this.includeTitle.setTitle("选择文档");
        }
        executeBindingsOn(this.includeTitle);
    }


    // hasPendingBindings
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    // invalidateAll
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any pending bits are replaced with 4, and the title bar is invalidated as well so
            // both bindings redraw.
            this.dirtyFlags = 4;
        }
        this.includeTitle.invalidateAll();
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludeTitle((IncludeLightningTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIncludeTitle(IncludeLightningTitleBinding IncludeTitle, int fieldId) {
        // Only field id 0 of the child marks this binding dirty (bit 1) and returns true.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includeTitle.setLifecycleOwner(lifecycleOwner);
    }
}
