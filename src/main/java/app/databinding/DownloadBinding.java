package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import com.bellelin.docs.R;

public class DownloadBinding extends RecyclerBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Both includes sit inside slot 0 and take slots 1 and 2, matched by position to the two
        // layout names and resource ids.
        sIncludes .setIncludes(
            0
            , new String[] {"include_lightning_title", "empty_layout"}
            , new int[] {1, 2}
            , new int[] {R.layout.include_lightning_title, R.layout.empty_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 3);
        sViewsWithIds.put(R.id.rv_download, 4);
    }
    // views
    public final ConstraintLayout root;


    public DownloadBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DownloadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are declared, one per include; their ids 0 and 1 are the cases handled
        // in onFieldChange.
        super(bindingComponent, root, 2
            , (BaseIconTitleBinding) bindings[2]
            , (RecyclerView) bindings[4]
            , (IncludeLightningTitleBinding) bindings[1]
            , (View) bindings[3]
            );
        // the included layouts belong to this binding
        ViewDataBinding includedEmpty = this.includedEmpty;
        if (includedEmpty != null) {
            setContainedBinding(includedEmpty);
        }
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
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
                // Bit 0x4 is the flag without a variable, and it is the only bit that makes
                // executeBindings push the fixed texts and icon.
                mDirtyFlags = 0x4L;
        }
        // Both includes must be invalidated, because this binding drives their rebinds through
        // executeBindingsOn.
        this.includedTitle.invalidateAll();
        this.includedEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedTitle.hasPendingBindings()) {
            return true;
        }
        // Either include having pending work is enough for this binding to report pending work.
        if (this.includedEmpty.hasPendingBindings()) {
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
            // Case 0 is the title include and case 1 the empty include; any other id returns
            // false.
            case 0 :
                return onChangeIncludedTitle((IncludeLightningTitleBinding) object, fieldId);
            case 1 :
                return onChangeIncludedEmpty((BaseIconTitleBinding) object, fieldId);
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
    private boolean onChangeIncludedEmpty(BaseIconTitleBinding IncludedEmpty, int fieldId) {
        // Same rule as for the title include, but the bit raised is 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a change that lands during the
            // pass raises a fresh bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
            // For example, after only onChangeIncludedEmpty the copy is 0x2, and 0x2 & 0x4 is 0,
            // so the texts are skipped and only the includes' passes run. After invalidateAll the
            // copy is 0x4 and they are set.
            if ((dirtyFlags & 0x4L) != 0) {
                // The drawable is loaded with the context of the root view.
                this.includedEmpty.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.icon_placeholder_docs));
                // The empty-state text reads "no downloads yet" and the title below reads "my
                // downloads".
                this.includedEmpty.setTitle("暂无下载");
                this.includedTitle.setTitle("我的下载");
            }
        // The includes run after the values above are pushed into them, so the new icon and titles
        // show up in this same pass.
        executeBindingsOn(this.includedTitle);
        executeBindingsOn(this.includedEmpty);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedTitle.setLifecycleOwner(lifecycleOwner);
        // Both includes get the owner, matching the two includes invalidated and checked above.
        this.includedEmpty.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedTitle
        flag 1 (0x2L): includedEmpty
        flag 2 (0x4L): null
    flag mapping end*/
}
