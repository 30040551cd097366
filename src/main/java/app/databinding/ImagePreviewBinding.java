/*
 * Binds an image preview screen whose header is an included title layout. The header is observed
 * as the only local field, and invalidation, pending-binding checks and the lifecycle owner are
 * all forwarded to it. On a full refresh the header title is set to a fixed string before the
 * header's own bindings run. The binding accepts no variables of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bellelin.docs.R;
import androidx.databinding.DataBindingComponent;

public class ImagePreviewBinding extends TitleBarBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes;

    public static final SparseIntArray viewsWithIds;

    public final LinearLayoutCompat container;

    public long dirtyFlags;

    static {
        // Five binding slots: the included title layout sits at index 1 inside the root at index
        // 0, and indices 2 to 4 are views found by id.
        includes = new ViewDataBinding.IncludedLayouts(5);
        includes.setIncludes(0, new String[]{"include_lightning_title"}, new int[]{1}, new int[]{R.layout.include_lightning_title});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.top_view, 2);
        viewsWithIds.put(R.id.tv_img_name, 3);
        viewsWithIds.put(R.id.iv, 4);
    }


    public ImagePreviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private ImagePreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because the included header is watched as local field 0, whose
        // changes arrive in onFieldChange.
        super(bindingComponent, root, 1, (ImageView) bindings[4], (IncludeLightningTitleBinding) bindings[1], (View) bindings[2], (TextView) bindings[3]);
        this.dirtyFlags = -1L;
        this.container = (LinearLayoutCompat) bindings[0];
        this.container.setTag((Object) null);
        // Registers the header as a child binding of this one.
        if (this.includedHeader != null) {
            setContainedBinding(this.includedHeader);
        }
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-refresh bit; bit 1 is set when the header reports its field 0
            // changed.
            this.dirtyFlags = 2L;
        }
        this.includedHeader.invalidateAll();

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included header counts as pending here too.
        if (this.includedHeader.hasPendingBindings()) {
            return true;
        }


        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean result = true;

        return result;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeIncludedHeader((IncludeLightningTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only header field 0 is tracked; it sets bit 1 and returns true, so hasPendingBindings
     * reports work until the next executeBindings clears the flags.
     */
    private boolean onChangeIncludedHeader(IncludeLightningTitleBinding IncludedHeader, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The fixed title is written only when the refresh bit is set, after construction or
        // invalidateAll, so ordinary rebinds leave the header title as it is.
        if ((dirtyFlags & 2L)!= 0) {
            this.includedHeader.setTitle("图片预览");
        }
        // Runs the header's pending bindings in the same pass, after its title has been set.
        executeBindingsOn(this.includedHeader);
    }

}
