/*
 * Binds an app-info layout whose ConstraintLayout root includes a lightning-title layout as a
 * child binding. mapBindings fills a six-slot array: slot 0 is the root, slot 1 is the included
 * binding and slots 2 to 5 are views found by id. The binding has no variables, so its work is
 * dirty-flag bookkeeping. Invalidation, pending checks, the lifecycle owner and execution are each
 * passed on to the included title binding, so parent and child rebind together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.docs.R;

import androidx.databinding.DataBindingComponent;

public class AppInfoIncludeBinding extends AppInfoBinding {

    /**
     * Slot 0 includes one layout whose binding is stored at index 1 of the array; the size 6
     * matches the count given to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * These views carry no binding expressions, so mapBindings places them into slots 2 to 5 by
     * their ids.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
            0, new String[]{"include_lightning_title"},
            new int[]{1},
            new int[]{R.layout.include_lightning_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 2);
        sViewsWithIds.put(R.id.iv_app_img, 3);
        sViewsWithIds.put(R.id.tv_app_name, 4);
        sViewsWithIds.put(R.id.tv_app_company, 5);
    }

    public final ConstraintLayout rootLayout;


    public AppInfoIncludeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AppInfoIncludeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RoundedImageView) bindings[3]
            , (app.databinding.IncludeLightningTitleBinding) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag the layout used to mark the root for mapping.
        this.rootLayout.setTag(null);
        // the included title binding is contained in this one
        // Linking the child to this binding makes it part of this binding's tree.
        setContainedBinding(this.titleInclude);
        // Registers this binding on the root view so a lookup from that view finds it.
        root.setTag(R.id.dataBinding, this);
        // The mDirtyFlags initializer ran right after super, so this call replaces its all-ones
        // value with 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        this.titleInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleInclude.hasPendingBindings()) {
          return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included title binding, which is tracked because the super
                // call passes a local field count of 1.
                return onChangeTitleInclude((app.databinding.IncludeLightningTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleInclude(app.databinding.IncludeLightningTitleBinding TitleInclude, int fieldId) {
        // Only field id 0 sets flag 0x1 and asks for a rebind; any other id returns false and
        // leaves the flags alone.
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
        this.titleInclude.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
      // With no expressions of its own, clearing the flags and running the child's pending
      // bindings is the whole rebind.
      executeBindingsOn(titleInclude);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleInclude
        flag 1 (0x2L): null
    flag mapping end*/
}
