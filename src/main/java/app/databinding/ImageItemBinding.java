/*
 * Binds an image list item: the URL set as variable id 5 is stored in the inherited mImageUrl
 * field and loaded into the image view by DataBindUtils.loadRvImage. The layout has only the root
 * and the image view, mapped from their tags into slots 0 and 1. setVariable sets flag 0x1,
 * invalidateAll sets flag 0x2, and executeBindings loads the image when either is set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.utils.DataBindUtils;
import com.bellelin.docs.R;

import androidx.databinding.DataBindingComponent;

public class ImageItemBinding extends ImageUrlBinding {

    public final LinearLayoutCompat rootLayout;

    public final ImageView imageView;


    public ImageItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private ImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes no views, so the root and the image view are both assigned here.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            // A value that is not a String makes the cast throw before any flag is set; null is
            // accepted and stored.
            this.mImageUrl = (java.lang.String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(5);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The URL is read before the flag check and passed on as it is, null included.
        java.lang.String imageUrl = mImageUrl;
        // After the constructor's invalidateAll the flags are 0x2, and 0x2 & 0x3 is nonzero, so
        // the first bind loads whatever URL is set, even null.
        if ((dirtyFlags & 0x3L) != 0) {

            DataBindUtils.loadRvImage(this.imageView, imageUrl);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
