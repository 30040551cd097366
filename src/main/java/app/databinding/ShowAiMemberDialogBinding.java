/*
 * Connects the member dialog's views to binding slots; there are no layout expressions, so a
 * binding pass does no view work. The public constructor maps twelve slots with no includes and
 * passes slots 1 to 11, in order, to the FiveImageBaseBinding constructor. It then calls
 * invalidateAll, which sets 0x1 and schedules a pass. executeBindings only clears that bit, after
 * which hasPendingBindings reports false until the next invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bellelin.docs.R;

/**
 * AI member offer dialog binding; the countdown texts and buttons are found by id and driven by
 * the dialog code, so only the rebind bit 0x1 exists.
 */
public class ShowAiMemberDialogBinding extends FiveImageBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root; the slots below follow the base constructor's parameter order.
        sViewsWithIds.put(R.id.iv_member_close, 1);
        sViewsWithIds.put(R.id.iv_member_bg, 2);
        sViewsWithIds.put(R.id.iv_member_pay, 3);
        sViewsWithIds.put(R.id.iv_member_tag, 4);
        sViewsWithIds.put(R.id.ll_count_down, 5);
        sViewsWithIds.put(R.id.tv_count_down_title, 6);
        sViewsWithIds.put(R.id.tv_millisecond, 7);
        sViewsWithIds.put(R.id.tv_minute, 8);
        sViewsWithIds.put(R.id.tv_second, 9);
        sViewsWithIds.put(R.id.tv_colon_first, 10);
        sViewsWithIds.put(R.id.tv_colon_second, 11);
    }
    // views
    public final android.widget.RelativeLayout rootLayout;

    public ShowAiMemberDialogBinding(DataBindingComponent bindingComponent, View root) {
        // The slot count of 12 is one more than the highest id slot, 11, with the root at index 0.
        // The null means there are no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private ShowAiMemberDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This is called last so the first pass is scheduled only after the root is tagged with
        // this binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is the only bit the binding uses; any nonzero value means a pass is pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // With no variables declared, every id is answered with true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so a pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
