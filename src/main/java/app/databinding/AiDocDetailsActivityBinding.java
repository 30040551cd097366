/*
 * Binds the AI document details screen, whose only bound content is the included title bar. The
 * constructor maps seven slots, registers the include in slot 1 as a contained binding, and
 * invalidates both this binding and the include. executeBindings then zeroes the flags and runs
 * the include's pending bindings. A change reported by the include sets bit 0x1, and
 * hasPendingBindings checks both levels.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bellelin.docs.R;

/**
 * The AI document details screen: an included title bar over four texts that the activity fills
 * itself. Bit 0x1 marks a change in the title, and 0x2 forces a full rebind.
 */
public class AiDocDetailsActivityBinding extends MenuBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the root at 0, the title include at 1 and five id-only views at 2 to 6;
        // setIncludes states that the layout in slot 0 holds include_lightning_title, whose
        // binding goes in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
            0
            , new String[] {"include_lightning_title"}
            , new int[] {1}
            , new int[] {R.layout.include_lightning_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 2);
        sViewsWithIds.put(R.id.tv_details_title, 3);
        sViewsWithIds.put(R.id.tv_details_action, 4);
        sViewsWithIds.put(R.id.tv_details_content, 5);
        sViewsWithIds.put(R.id.tv_details_time, 6);
    }
    // views
    public final LinearLayout rootLayout;


    public AiDocDetailsActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AiDocDetailsActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the title include is local field 0, which
        // onFieldChange switches on.
        super(bindingComponent, root, 1
            , (IncludeLightningTitleBinding) bindings[1]
            , (View) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the include as contained, so its rebind requests route through this binding
        // instead of running on their own.
        setContainedBinding(this.includeTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The include keeps its own dirty flags, so it is invalidated separately for a full rebind
        // to reach the title bar.
        this.includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the include counts even when this binding's own flags are zero.
        if (this.includeTitle.hasPendingBindings()) {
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
        this.includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((IncludeLightningTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(IncludeLightningTitleBinding IncludeTitle, int fieldId) {
        // Field id 0 means every property of the include changed; any other id returns false, so
        // no rebind follows.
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
        synchronized(this) {
            // Zeroed without being read: this binding has no expressions of its own, so the only
            // work is running the include's bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.includeTitle);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
