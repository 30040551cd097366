/*
 * Binds the AI generate screen around two included bindings: include_et_ai, held as
 * includedHeader, and include_lightning_title, held as includedFooter. It has no variables of its
 * own. Its work is keeping both includes in step with it by passing on invalidation, the lifecycle
 * owner and pending-binding checks, and by running their bindings from executeBindings. Changes
 * from the includes arrive through onFieldChange as local fields 0 and 1, which set bits 0x1 and
 * 0x2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bellelin.arch.utils.SwitchButton;
import com.bellelin.docs.R;

/**
 * The AI generate screen: the title input (include_et_ai) and the title bar are included layouts;
 * the switches, the word-count seek bar and the texts are set by the activity. Bit 0x1 marks a
 * change in the input include, 0x2 one in the title bar, and 0x4 forces a full rebind.
 */
public class AiGenerateActivityBinding extends SettingsBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots; the three arrays pair by position, placing include_lightning_title in slot
        // 2 and include_et_ai in slot 1, and the constructor's casts of those slots must follow
        // the same pairing.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(
            0
            , new String[] {"include_lightning_title", "include_et_ai"}
            , new int[] {2, 1}
            , new int[] {R.layout.include_lightning_title, R.layout.include_et_ai});
        // Slots 3 to 11 hold the views found only by id: the switches, the seek bar, the top view
        // and the texts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 3);
        sViewsWithIds.put(R.id.switch_first, 4);
        sViewsWithIds.put(R.id.seek_bar, 5);
        sViewsWithIds.put(R.id.switch_second, 6);
        sViewsWithIds.put(R.id.tv_generate, 7);
        sViewsWithIds.put(R.id.tv_words_title, 8);
        sViewsWithIds.put(R.id.tv_first_title, 9);
        sViewsWithIds.put(R.id.tv_second_title, 10);
        sViewsWithIds.put(R.id.tv_words, 11);
    }
    // views
    public final ConstraintLayout rootLayout;


    public AiGenerateActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AiGenerateActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: 0 for includedHeader and 1 for
        // includedFooter.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[0]
            , (BaseSearchBinding) bindings[1]
            , (SwitchButton) bindings[4]
            , (SeekBar) bindings[5]
            , (SwitchButton) bindings[6]
            , (IncludeLightningTitleBinding) bindings[2]
            , (View) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Both includes become contained bindings, so their rebind requests route through this
        // binding.
        setContainedBinding(this.includedHeader);
        setContainedBinding(this.includedFooter);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit here; each include has separate dirty flags and is
                // invalidated on its own below.
                mDirtyFlags = 0x4L;
        }
        this.includedHeader.invalidateAll();
        this.includedFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts even when this binding's own flags are zero; the
        // header is checked first.
        if (this.includedHeader.hasPendingBindings()) {
            return true;
        }
        if (this.includedFooter.hasPendingBindings()) {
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
        // Passes the same owner on to both includes after the base class has stored it here.
        this.includedHeader.setLifecycleOwner(lifecycleOwner);
        this.includedFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is includedHeader and 1 is includedFooter, matching bits 0x1 and 0x2; any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedHeader((BaseSearchBinding) object, fieldId);
            case 1 :
                return onChangeIncludedFooter((IncludeLightningTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedHeader(BaseSearchBinding IncludedHeader, int fieldId) {
        // Field id 0 means every property of the include changed; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedFooter(IncludeLightningTitleBinding IncludedFooter, int fieldId) {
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
        synchronized(this) {
            // Zeroed without being read, since there are no expressions of its own; the work is
            // running the header's bindings, then the footer's.
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.includedHeader);
        executeBindingsOn(this.includedFooter);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedHeader
        flag 1 (0x2L): includedFooter
        flag 2 (0x4L): null
    flag mapping end*/
}
