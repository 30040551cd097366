/*
 * Binds one ResourceBean to a resource row. setVariable stores the bean, sets bit 0x1 and requests
 * a rebind. executeBindings then reads every bean field together and writes the cover, charge
 * icon, price, original price, sold count, info and title views. Bit 0x2 marks a full invalidation
 * and is the only trigger for the deleteLine call. A null bean gives null texts, a null cover URL,
 * false for the charge icon and a sold count of 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.arch.model.bean.ResourceBean;
import com.bellelin.arch.utils.DataBindUtils;
import com.bellelin.docs.R;

public class ResourceItemBindingImpl extends ResourceItemBinding  {

    /**
     * Only tv_item_title is located by id, into slot 7. Slots 0 to 6 hold the other bound views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_item_title, 7);
    }
    public final ImageView chargeIcon;
    public final TextView originalPriceView;
    public final TextView soldView;

    public ResourceItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ResourceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7, the title view, is passed to the base constructor, which does not keep it. The
        // three views the base class lacks are stored in the fields below.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (RoundedImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            );
        this.itemLayout.setTag(null);
        this.coverView.setTag(null);
        this.chargeIcon = (ImageView) bindings[2];
        this.chargeIcon.setTag(null);
        this.originalPriceView = (TextView) bindings[5];
        this.originalPriceView.setTag(null);
        this.soldView = (TextView) bindings[6];
        this.soldView.setTag(null);
        this.infoView.setTag(null);
        this.priceView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets bit 0x2 so the first pass writes every view and also calls deleteLine.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            // Id 5 is the only accepted variable. The bean is held by reference, and no observer
            // watches it, so later changes to its fields show only after another setVariable or
            // invalidateAll.
            this.mResource = (ResourceBean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(5);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is ever registered and nothing reaches this
        // method that could trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock keeps any bit set during this pass for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int resourceChargeType = 0;
        int resourceSoldCount = 0;
        String resourceCover = null;
        boolean resourceIsCharged = false;
        String resourceInfo = null;
        String resourceOriginalPriceStr = null;
        String soldCountText = null;
        String resourcePriceStr = null;
        ResourceBean resource = mResource;

        // Mask 0x3 means a new bean or a full invalidation. Either one re-reads every field.
        if ((dirtyFlags & 0x3L) != 0) {

                if (resource != null) {
                    // read resource.chargeType
                    resourceChargeType = resource.getChargeType();
                    // read resource.soldCount
                    resourceSoldCount = resource.getSoldCount();
                    // read resource.cover
                    resourceCover = resource.getCover();
                    // read resource.resourceInfo
                    resourceInfo = resource.getResourceInfo();
                    // read resource.originalPriceStr
                    resourceOriginalPriceStr = resource.getOriginalPriceStr();
                    // read resource.priceStr
                    resourcePriceStr = resource.getPriceStr();
                }

                // read resource.chargeType != 0
                resourceIsCharged = resourceChargeType != 0;

                // For example, soldCount 25 gives the fixed prefix followed by 25, and a null bean
                // gives the prefix followed by 0.
                soldCountText = "\u5df2\u552e" + resourceSoldCount;
        }
        if ((dirtyFlags & 0x3L) != 0) {
                DataBindUtils.loadImage(this.coverView, resourceCover, null, 0.0F);
                // chargeType 0 passes false; any other value, for example 2, passes true.
                DataBindUtils.visible(this.chargeIcon, resourceIsCharged);
                TextViewBindingAdapter.setText(this.originalPriceView, resourceOriginalPriceStr);
                TextViewBindingAdapter.setText(this.soldView, soldCountText);
                TextViewBindingAdapter.setText(this.infoView, resourceInfo);
                TextViewBindingAdapter.setText(this.priceView, resourcePriceStr);
                // The title view has no field, so it is found by id on every pass. A null bean
                // passes a null title.
                TextViewBindingAdapter.setText((TextView) getRoot().findViewById(R.id.tv_item_title), resource != null ? resource.getTitle() : null);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only under bit 0x2, so deleteLine is applied at construction and on
            // invalidateAll, not on each new bean.
            DataBindUtils.deleteLine(this.originalPriceView, true);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resource
        flag 1 (0x2L): null
    flag mapping end*/
}
