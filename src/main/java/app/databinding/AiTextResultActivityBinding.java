/*
 * Binds the AI text result layout, whose views are all reached through the id map, so no data ever
 * reaches the views from here. The public constructor asks mapBindings for a 12-slot array, and
 * the private constructor hands slots 1 to 11 to the ImageTextBinding base and keeps slot 0 as the
 * root layout. The dirty flags only record that a first pass is still due, and executeBindings
 * just clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.bellelin.docs.R;

/**
 * The AI text result screen. It binds nothing itself: the activity fills the question and answer
 * texts and handles the icons.
 */
public class AiTextResultActivityBinding extends ImageTextBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is not listed because the
     * private constructor reads it as the root layout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_dislike, 1);
        sViewsWithIds.put(R.id.iv_like, 2);
        sViewsWithIds.put(R.id.iv_question, 3);
        sViewsWithIds.put(R.id.iv_answer, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.ll_actions, 6);
        sViewsWithIds.put(R.id.top_view, 7);
        sViewsWithIds.put(R.id.tv_result_action, 8);
        sViewsWithIds.put(R.id.tv_question, 9);
        sViewsWithIds.put(R.id.tv_answer, 10);
        sViewsWithIds.put(R.id.tv_result_title, 11);
    }
    // views
    public final ConstraintLayout rootLayout;


    public AiTextResultActivityBinding(DataBindingComponent bindingComponent, View root) {
        // 12 is the slot count: the root plus the eleven id-mapped views, so an id mapped past
        // slot 11 would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private AiTextResultActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (LinearLayoutCompat) bindings[6]
            , (View) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (AppCompatTextView) bindings[11]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // mapBindings has already read the root's tag; it is cleared so that setRootTag can store
        // this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Raises the dirty flag so hasPendingBindings reports true until the first executeBindings
        // pass clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag there is, since no variables exist; it just means "a pass
                // is due".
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
        boolean variableSet = true;
            // Reports every variable id as accepted and stores nothing, because the layout
            // declares no variables to keep.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no views to write, so clearing the flag is all a pass does;
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
