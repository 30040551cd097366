/*
 * Binds the resource details screen. A ResourceDetailsBean from setResourceDetails fills the
 * title, price, sold count, file and description texts and decides whether the buy or the look
 * button shows. The click proxy from setClickProxy receives four button clicks by source id. The
 * included title bar is a child binding: invalidateAll, hasPendingBindings, setLifecycleOwner and
 * every pass are passed on to it, and its changes return as observed field 0. The bits are 0x1
 * title bar, 0x2 proxy, 0x4 details and 0x8 full rebind. 0x4 or 0x8 refreshes the texts, and only
 * 0x8 attaches the listeners and sets the header title.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import callback.BindingClickHandler;

import com.bellelin.arch.model.bean.ResourceDetailsBean;
import com.bellelin.docs.R;
import com.bellelin.docs.ui.resource.ResourceDetailsActivity;

/**
 * Resource details screen binding: the details bean fills the title, price, sales, file and
 * description texts and picks the buy or look button; four texts send clicks to the click proxy
 * by source id.
 */
public class ResourceDetailsActivityBinding extends ResourceDetailsBaseBinding implements BindingClickHandler.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 22 slots: 0 is the root, 1 to 9 tagged views, 15 the included title, the rest found by
        // id.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // The include sits under the view in slot 0, the root. Its binding lands in slot 15, which
        // the constructor casts to BaseTitleBarBinding.
        sIncludes.setIncludes(0, new String[]{"include_details_title"}, new int[]{15}, new int[]{R.layout.include_details_title});
        sViewsWithIds = new SparseIntArray();
        // These views are reached by id only. Their slots are 10 to 14 and 16 to 21, leaving slot
        // 15 to the include.
        sViewsWithIds.put(R.id.banner_details, 10);
        sViewsWithIds.put(R.id.ll_details_content, 11);
        sViewsWithIds.put(R.id.sv_details, 12);
        sViewsWithIds.put(R.id.rv_pics, 13);
        sViewsWithIds.put(R.id.rv_recommend, 14);
        sViewsWithIds.put(R.id.tl_details, 16);
        sViewsWithIds.put(R.id.top_view, 17);
        sViewsWithIds.put(R.id.tv_price_title, 18);
        sViewsWithIds.put(R.id.tv_author_title, 19);
        sViewsWithIds.put(R.id.tv_recommend, 20);
        sViewsWithIds.put(R.id.view_details_footer, 21);
    }
    // views
    public final ConstraintLayout rootLayout;
    /**
     * The click listeners are made once in the constructor and attached only on a full rebind, so
     * they stay in place through proxy and details changes.
     */
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback3;
    public final android.view.View.OnClickListener mCallback4;

    public ResourceDetailsActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ResourceDetailsActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the included title bar observed as field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.youth.banner.Banner) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (BaseTitleBarBinding) bindings[15]
            , (com.google.android.material.tabs.TabLayout) bindings[16]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.bellelin.arch.widget.DoubleTextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[21]
            );
        // The root layout is the only view kept as a field of this class; all the others go to the
        // base class.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // This clears the binding tags of the nine tagged views, slots 1 to 9, now that they are
        // mapped.
        this.titleView.setTag(null);
        this.priceView.setTag(null);
        this.countView.setTag(null);
        this.typeView.setTag(null);
        this.summaryView.setTag(null);
        this.tagView.setTag(null);
        this.linkView.setTag(null);
        this.authorView.setTag(null);
        this.dateView.setTag(null);
        // The title bar is registered as a child binding, so its changes reach this binding
        // through onFieldChange.
        setContainedBinding(this.contentIncluded);
        setRootTag(root);
        // Source ids: 1 scrolls to the details, 2 to the recommendations, 3 buys, 4 opens the
        // bought resource.
        mCallback1 = new BindingClickHandler(this, 1);
        mCallback2 = new BindingClickHandler(this, 2);
        mCallback3 = new BindingClickHandler(this, 3);
        mCallback4 = new BindingClickHandler(this, 4);
        // The binding starts with the full-rebind bit, so the first pass fills the texts, sets the
        // header title and attaches the four listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the full-rebind flag; it alone installs the click listeners and the title.
            mDirtyFlags = 0x8L;
        }
        // The title bar is invalidated as well, so a full rebind refreshes it too.
        this.contentIncluded.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the title bar counts as pending for this binding too.
        if (contentIncluded.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // An unknown id returns false, so the caller knows the value was not taken.
        boolean variableSet = true;
        // Variable id 1 is the click proxy and 2 the details.
        if (1 == variableId) {
            setClickProxy((ResourceDetailsActivity.ClickProxy) variable);
        }
        else if (2 == variableId) {
            setResourceDetails((ResourceDetailsBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickProxy(ResourceDetailsActivity.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // The handlers read mClickProxy at click time, so this bit triggers no view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void setResourceDetails(ResourceDetailsBean ResourceDetails) {
        this.mResourceDetails = ResourceDetails;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-read every field of the details.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar gets the same owner, so any LiveData it binds follows this screen's
        // lifecycle.
        this.contentIncluded.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentIncluded((BaseTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentIncluded(BaseTitleBarBinding ContentIncluded, int fieldId) {
        // Only fieldId 0 marks the change. Bit 0x1 passes neither mask in executeBindings, so it
        // changes none of this binding's views; the title bar refreshes itself through
        // executeBindingsOn.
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
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setter that runs after the copy
        // leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResourceDetailsBean resourceDetails = mResourceDetails;
        String resourceDetailsTitle = null;
        String resourceDetailsPriceStr = null;
        String soldCountText = null;
        String fileText = null;
        String resourceDetailsDescription = null;
        boolean resourceDetailsIsPay = false;
        int buyVisibility = 0;
        int lookVisibility = 0;

        // Mask 0xc is details-changed or full rebind; a proxy change alone skips the data work.
        if ((dirtyFlags & 0xcL) != 0) {
            int resourceDetailsSoldCount = 0;
            int resourceDetailsFileCount = 0;
            String resourceDetailsFileSize = null;
            // With null details the defaults stay: null texts, counts of 0 and isPay false.
            if (resourceDetails != null) {
                // read resourceDetails.title
                resourceDetailsTitle = resourceDetails.getTitle();
                // read resourceDetails.priceStr
                resourceDetailsPriceStr = resourceDetails.getPriceStr();
                // read resourceDetails.soldCount
                resourceDetailsSoldCount = resourceDetails.getSoldCount();
                // read resourceDetails.fileCount
                resourceDetailsFileCount = resourceDetails.getFileCount();
                // read resourceDetails.fileSize
                resourceDetailsFileSize = resourceDetails.getFileSize();
                // read resourceDetails.description
                resourceDetailsDescription = resourceDetails.getDescription();
                // read resourceDetails.isPay
                resourceDetailsIsPay = resourceDetails.isPay();
            }
            // Example: a soldCount of 35 gives "已售35". The file line below, from a fileCount of 12
            // and a fileSize of "3.5M", gives "共12章 3.5M素材". With null details it reads "共0章
            // null素材", because string concatenation writes a null String as "null".
            soldCountText = "已售" + resourceDetailsSoldCount;
            // The same wording as the resource list's info line.
            fileText = "共" + resourceDetailsFileCount + "章 " + resourceDetailsFileSize + "素材";
            // A bought resource shows the look button instead of the buy button.
            buyVisibility = resourceDetailsIsPay ? View.GONE : View.VISIBLE;
            // Example: isPay true gives buy GONE and look VISIBLE, and false (including null
            // details) gives the reverse. Exactly one of the two buttons is shown.
            lookVisibility = resourceDetailsIsPay ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, resourceDetailsTitle);
            TextViewBindingAdapter.setText(this.priceView, resourceDetailsPriceStr);
            TextViewBindingAdapter.setText(this.countView, soldCountText);
            TextViewBindingAdapter.setText(this.typeView, fileText);
            TextViewBindingAdapter.setText(this.summaryView, resourceDetailsDescription);
            // authorView carries the buy click (source 3) and dateView the look click (source 4),
            // so their visibility follows the buy and look values.
            this.authorView.setVisibility(buyVisibility);
            this.dateView.setVisibility(lookVisibility);
        }
        // Runs only on a full rebind; the listeners and the header title do not change with the
        // details.
        if ((dirtyFlags & 0x8L) != 0) {
            this.contentIncluded.setText("资源详情");
            this.tagView.setOnClickListener(mCallback1);
            this.linkView.setOnClickListener(mCallback2);
            this.authorView.setOnClickListener(mCallback3);
            this.dateView.setOnClickListener(mCallback4);
        }
        // The title bar's pending bindings run on every pass, whatever bits this binding had.
        executeBindingsOn(this.contentIncluded);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case reads mClickProxy once and skips the action when it is null.
        ResourceDetailsActivity.ClickProxy clickProxy = mClickProxy;
        if (clickProxy == null) {
            return;
        }
        // sourceId is the number each BindingClickHandler was built with in the constructor. An id
        // outside 1 to 4 does nothing.
        switch(sourceId) {
            case 1:
                clickProxy.scrollToView(0);
                break;
            case 2:
                clickProxy.scrollToView(1);
                break;
            case 3:
                clickProxy.buyResource(0);
                break;
            case 4:
                clickProxy.lookResource();
                break;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
