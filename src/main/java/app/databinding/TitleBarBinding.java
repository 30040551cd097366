/*
 * Binds a title string to the title text of a title bar whose back and share buttons are found by
 * id. setText stores the string, sets bit 1 and requests a rebind. executeBindings clears the
 * flags and writes the text when bit 1 or the full-refresh bit 4 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.utils.NoRepeatClickListener;
import com.bellelin.docs.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class TitleBarBinding extends BaseTitleBarBinding {

    public static final SparseIntArray viewsWithIds;


    public long dirtyFlags;

    static {
        // The back button at slot 2 and the share button at slot 3 are located by id; the root at
        // 0 and the title at 1 are located by layout tags.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_title_back, 2);
        viewsWithIds.put(R.id.iv_details_share, 3);
    }


    public TitleBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewsWithIds));
    }

    private TitleBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[1]);
        // Starts fully dirty; invalidateAll then sets only bit 4, so the first rebind writes the
        // title.
        this.dirtyFlags = -1L;
        this.root.setTag((Object) null);
        this.titleText.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }


        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean result = true;
        // Variable id 6 is the title text and 1 the click listener; the listener is only stored,
        // with no dirty bit set and no rebind requested.
        if (6 == variableId) {
            this.setText((String) variable);
        } else if (1 == variableId) {
            this.clickListener = (NoRepeatClickListener) variable;
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }


    @Override
    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(6);

        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String text = this.text;

        // Mask 5 covers the text bit and the refresh bit; for example after setText the flags are
        // 1 and 1 & 5 = 1, so the title view is updated, and a null text is passed on to the
        // adapter as it is.
        if ((dirtyFlags & 5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, text);
        }
    }
}
