/*
 * Binds a title string and an icon drawable to a text view and an image view inside a
 * LinearLayout. setTitle and setIcon store the value, set a dirty bit under the instance lock and
 * request a rebind. executeBindings then copies and clears the bits and updates only the views
 * whose bits were set, while invalidateAll sets a separate bit that refreshes both.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bellelin.docs.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

public class IconTitleBinding extends BaseIconTitleBinding {

    public final ImageView iconView;

    public final TextView titleView;

    /**
     * Bit 1 marks the title changed, bit 2 the icon and bit 4 a full refresh from invalidateAll;
     * it is read and written under synchronized(this).
     */
    public long dirtyFlags;


    public IconTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private IconTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0]);
        // Starts fully dirty; invalidateAll below narrows it to the refresh bit 4.
        this.dirtyFlags = -1L;
        this.container.setTag((Object) null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag((Object) null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag((Object) null);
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
        // Variable id 4 is the title and 3 the icon; any other id is refused with false.
        if (4 == variableId) {
            this.setTitle((String) variable);
        } else if (3 == variableId) {
            this.setIcon((Drawable) variable);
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
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(4);

        this.requestRebind();
    }


    @Override
    public void setIcon(Drawable icon) {
        this.icon = icon;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(3);

        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String title = this.title;
        Drawable icon = this.icon;

        // Mask 6 covers the icon bit and the refresh bit, mask 5 the title bit and the refresh
        // bit: after only setTitle the flags are 1, so 1 & 6 is 0 and the image is left alone,
        // while 1 & 5 is 1 and the text is updated.
        if ((dirtyFlags & 6L) != 0) {
            this.iconView.setImageDrawable(icon);
        }
        if ((dirtyFlags & 5L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }


}
