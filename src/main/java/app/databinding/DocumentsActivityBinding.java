package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.DataBindingComponent;
import com.google.android.material.tabs.TabLayout;
import com.bellelin.docs.R;

public class DocumentsActivityBinding extends CategoryBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: root 0, include 1, then the views with ids in slots 2 to 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes .setIncludes(
            0
            , new String[] {"include_lightning_title"}
            , new int[] {1}
            , new int[] {R.layout.include_lightning_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 2);
        sViewsWithIds.put(R.id.tl_category, 3);
        sViewsWithIds.put(R.id.vp_category, 4);
    }
    // views
    public final ConstraintLayout root;


    public DocumentsActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DocumentsActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the tab strip before the top view, so slot 3 is passed ahead
        // of slot 2 and each cast still lands on its own view.
        super(bindingComponent, root, 1
            , (IncludeLightningTitleBinding) bindings[1]
            , (TabLayout) bindings[3]
            , (View) bindings[2]
            , (ViewPager2) bindings[4]
            );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // the included title layout belongs to this binding
        ViewDataBinding includedTitle = this.includedTitle;
        if (includedTitle != null) {
            setContainedBinding(includedTitle);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces whatever bits were set, including the all-ones starting
                // value.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so its next pass refreshes its own views as well.
        this.includedTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the include alone still makes this binding report pending work.
        if (this.includedTitle.hasPendingBindings()) {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Any other local field id falls through to false, so no rebind is requested for
                // it.
                return onChangeIncludedTitle((IncludeLightningTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedTitle(IncludeLightningTitleBinding IncludedTitle, int fieldId) {
        // field id 0 stands for a change of the whole included binding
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
            mDirtyFlags = 0;
        }
        // The include's pass runs inside this one, so a single executeBindings call brings both up
        // to date.
        executeBindingsOn(this.includedTitle);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without this the include would keep no lifecycle owner of its own.
        this.includedTitle.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
