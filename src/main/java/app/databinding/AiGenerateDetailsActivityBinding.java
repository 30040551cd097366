/*
 * Binds the AI generate details screen, whose only bound content is the included title bar in slot
 * 1. The banner, notice and package lists and the remaining texts are id-only views for the
 * activity to fill. The constructor maps fourteen slots, registers the include as contained and
 * invalidates both levels. executeBindings zeroes the flags and runs the include's bindings, and
 * onFieldChange turns a change reported by the include into bit 0x1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bellelin.arch.widget.CenterTextView;
import com.bellelin.docs.R;
import com.bellelin.docs.utils.autorv.AutoPollRecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The AI generate details screen: an included title bar over two auto-scrolling lists and a list
 * of packages, all filled by the activity. Bit 0x1 marks a change in the title, and 0x2 forces a
 * full rebind.
 */
public class AiGenerateDetailsActivityBinding extends HomeBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: the root at 0, the title include at 1 and twelve id-only views at 2 to
        // 13; setIncludes places include_lightning_title in slot 1 of the layout at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(
            0
            , new String[] {"include_lightning_title"}
            , new int[] {1}
            , new int[] {R.layout.include_lightning_title});
        // Each id maps to the slot the constructor casts, for example rv_banner to 4 and rv_notice
        // to 5, both cast to AutoPollRecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_open_vip, 2);
        sViewsWithIds.put(R.id.ll_comments, 3);
        sViewsWithIds.put(R.id.rv_banner, 4);
        sViewsWithIds.put(R.id.rv_notice, 5);
        sViewsWithIds.put(R.id.rv_vip_package, 6);
        sViewsWithIds.put(R.id.v_line, 7);
        sViewsWithIds.put(R.id.tv_more, 8);
        sViewsWithIds.put(R.id.tv_my_title, 9);
        sViewsWithIds.put(R.id.tv_notice_more, 10);
        sViewsWithIds.put(R.id.tv_more_text, 11);
        sViewsWithIds.put(R.id.tv_package_title, 12);
        sViewsWithIds.put(R.id.tv_c_title, 13);
    }
    // views
    public final LinearLayout rootLayout;


    public AiGenerateDetailsActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AiGenerateDetailsActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, with includedTitle as field 0; each cast
        // must match the view type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 1
            , (RoundedImageView) bindings[2]
            , (LinearLayoutCompat) bindings[3]
            , (AutoPollRecyclerView) bindings[4]
            , (AutoPollRecyclerView) bindings[5]
            , (RecyclerView) bindings[6]
            , (IncludeLightningTitleBinding) bindings[1]
            , (View) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (CenterTextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root is the one tagged view here, so its binding tag is cleared after the cast.
        this.rootLayout.setTag(null);
        // Registers the title include as contained, so its rebind requests route through this
        // binding.
        setContainedBinding(this.includedTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit; the include is invalidated separately because its
                // dirty flags are its own.
                mDirtyFlags = 0x2L;
        }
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
        // A pending change in the title include counts even when this binding's own flags are
        // zero.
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
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedTitle((IncludeLightningTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedTitle(IncludeLightningTitleBinding IncludedTitle, int fieldId) {
        // Field id 0 means every property of the include changed; any other id returns false and
        // triggers no rebind.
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
            // Zeroed without being read: there are no expressions of its own, so the only work is
            // the include's bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.includedTitle);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
