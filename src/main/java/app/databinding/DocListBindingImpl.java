/*
 * Binds a LinearLayout root holding an included title bar, a top view and a files RecyclerView,
 * and hands them to DocListBaseBinding. The title bar is linked as a child binding and is watched
 * as local field 0. Its changes set bit 1 of dirtyFlags, while invalidateAll sets bit 2. Each pass
 * clears the mask and then runs the title bar's pending bindings. This layout has no data of its
 * own to bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bellelin.docs.R;

import androidx.databinding.DataBindingComponent;

public class DocListBindingImpl extends DocListBaseBinding {

    /**
     * Root slot 0 contains one include_lightning_title, and its binding is placed in slot 1 of the
     * four-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;

    static {
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0, new String[]{"include_lightning_title"}, new int[]{1}, new int[]{R.layout.include_lightning_title});
        viewIdMap = new SparseIntArray();
        // The top view goes to slot 2 and the files RecyclerView to slot 3. These are the indexes
        // the private constructor casts.
        viewIdMap.put(R.id.top_view, 2);
        viewIdMap.put(R.id.rv_files, 3);
    }

    // variables
    public long dirtyFlags;
    public final LinearLayout rootLayout;

    public DocListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }

    private DocListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to match the superclass: slot 3 is the RecyclerView, slot 1 the
        // title binding and slot 2 the top view.
        super(bindingComponent, root, 1, (RecyclerView) bindings[3], (IncludeLightningTitleBinding) bindings[1], (View) bindings[2]);
        // This is overwritten by invalidateAll at the end of the constructor, which leaves 2 and
        // schedules the first pass.
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // link the included title binding to this one
        if (this.titleBar != null) {
            setContainedBinding(this.titleBar);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int fieldId, Object value) {
        // Every field id is reported as set without storing anything.
        return true;
    }


    // executeBindings
    @Override
    public void executeBindings() {
        synchronized (this) {
            // The mask is cleared under the lock. No expressions read it here, so each pass only
            // forwards to the title bar.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.titleBar);
    }


    // hasPendingBindings
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The title bar is checked outside the lock. Its own pending work is enough to report this
        // binding as pending.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    // invalidateAll
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidation, and the title bar is invalidated too so the child
            // redraws as well.
            this.dirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((IncludeLightningTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleBar(IncludeLightningTitleBinding TitleBar, int fieldId) {
        // Only the child's field id 0 counts as a change. It sets bit 1 and returns true, and any
        // other id returns false.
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
        // The title bar is given the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }
}
