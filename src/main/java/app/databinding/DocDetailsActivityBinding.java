/*
 * Binds the document details screen over 18 slots: slot 0 is the root, slot 1 the title include,
 * slots 2 to 7 and 16 to 17 views bound by tag, and slots 8 to 15 views found by id. setVariable
 * routes id 1 to setClickProxy and id 2 to setDetails; each setter stores the value, raises its
 * bit, notifies and requests a rebind. executeBindings formats the page, reader and collector
 * counts into text, writes six text views, wires clickProxy's collect and download into two click
 * listeners, and ends by running the include. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also forward to the include to keep it in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bellelin.arch.model.bean.DocumentDetailsBean;
import com.bellelin.docs.R;
import com.bellelin.docs.ui.home.DocDetailsActivity;

/**
 * The document details screen: an included title bar, the document's title, summary, size, page
 * count, readers and collectors, the related documents list, and the collect and download buttons
 * that call clickProxy. Bit 0x1 marks a change in the title include, 0x2 new details, 0x8 a new
 * clickProxy, and 0x4 forces a full rebind.
 */
public class DocDetailsActivityBinding extends DocDetailsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 18 slots; the last two, 16 and 17, have no field in the base and are kept here as
        // mboundView16 and mboundView17.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(
            0
            , new String[] {"include_lightning_title"}
            , new int[] {1}
            , new int[] {R.layout.include_lightning_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_doc_back, 8);
        sViewsWithIds.put(R.id.iv_doc_share, 9);
        sViewsWithIds.put(R.id.ll_doc_info, 10);
        sViewsWithIds.put(R.id.rv_related, 11);
        sViewsWithIds.put(R.id.v_title_divide, 12);
        sViewsWithIds.put(R.id.tv_doc_author, 13);
        sViewsWithIds.put(R.id.tv_doc_date, 14);
        sViewsWithIds.put(R.id.tv_total_rating, 15);
    }
    // views
    public final LinearLayout rootLayout;
    /**
     * Gets a click listener that calls clickProxy.collect().
     */
    private final TextView mboundView16;
    /**
     * Gets a click listener that calls clickProxy.download().
     */
    private final TextView mboundView17;


    public DocDetailsActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private DocDetailsActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 locally observed field, the title include, which arrives in onFieldChange as local
        // field 0.
        super(bindingComponent, root, 1
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[10]
            , (RecyclerView) bindings[11]
            , (IncludeLightningTitleBinding) bindings[1]
            , (View) bindings[12]
            , (TextView) bindings[2]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[15]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.titleView.setTag(null);
        this.summaryView.setTag(null);
        this.sizeView.setTag(null);
        this.pageCountView.setTag(null);
        this.downloadCountView.setTag(null);
        this.ratingView.setTag(null);
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls within both the 0x6 text mask and the 0xC listener mask, so a full
                // rebind writes the text and the click listeners.
                mDirtyFlags = 0x4L;
        }
        // The include has its own dirty flags and must be invalidated as well, or its views would
        // not be redrawn.
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 1 is the id of clickProxy and 2 the id of the details
        if (1 == variableId) {
            // A value of the wrong type throws ClassCastException here; ids other than 1 and 2
            // return false.
            setClickProxy((DocDetailsActivity.ClickProxy) variable);
        }
        else if (2 == variableId) {
            setDetails((DocumentDetailsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickProxy(DocDetailsActivity.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // clickProxy owns bit 0x8, above the full-rebind bit 0x4, so bit positions do not
            // follow the variable ids.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void setDetails(DocumentDetailsBean Details) {
        this.mDetails = Details;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include shares this screen's lifecycle owner for any LiveData it binds.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((IncludeLightningTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(IncludeLightningTitleBinding TitleBar, int fieldId) {
        // Only fieldId 0, the "all properties" id, marks the include dirty; other field ids return
        // false and cause no rebind.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under one lock, so a setter call during the pass is
            // kept for the next pass.
            mDirtyFlags = 0;
        }
        DocumentDetailsBean details = mDetails;
        DocDetailsActivity.ClickProxy clickProxy = mClickProxy;
        java.lang.String detailsTitle = null;
        java.lang.String detailsDescription = null;
        java.lang.String detailsFileSize = null;
        java.lang.String detailsPageCountText = null;
        java.lang.String detailsViewTimesText = null;
        java.lang.String detailsCollectionTimesText = null;

        // The mask covers new details (0x2) and a full rebind (0x4); the counts start at 0, so a
        // null details gives "共0页", "0人阅读" and "0人收藏", while a page count of 12 and 300 views give
        // "共12页" and "300人阅读".
        if ((dirtyFlags & 0x6L) != 0) {
            int detailsPageCount = 0;
            int detailsViewTimes = 0;
            int detailsCollectionTimes = 0;
            if (details != null) {
                // read details.title
                detailsTitle = details.getTitle();
                // read details.description
                detailsDescription = details.getDescription();
                // read details.fileSize
                detailsFileSize = details.getFileSize();
                // read details.pageCount
                detailsPageCount = details.getPageCount();
                // read details.viewTimes
                detailsViewTimes = details.getViewTimes();
                // read details.collectionTimes
                detailsCollectionTimes = details.getCollectionTimes();
            }
            detailsPageCountText = "共" + detailsPageCount + "页";
            detailsViewTimesText = detailsViewTimes + "人阅读";
            detailsCollectionTimesText = detailsCollectionTimes + "人收藏";
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, detailsTitle);
            TextViewBindingAdapter.setText(this.summaryView, detailsDescription);
            TextViewBindingAdapter.setText(this.sizeView, detailsFileSize);
            TextViewBindingAdapter.setText(this.pageCountView, detailsPageCountText);
            // downloadCountView receives the reader text and ratingView the collector text.
            TextViewBindingAdapter.setText(this.downloadCountView, detailsViewTimesText);
            TextViewBindingAdapter.setText(this.ratingView, detailsCollectionTimesText);
        }
        // The mask covers a full rebind (0x4) and a new clickProxy (0x8). The lambdas capture the
        // local clickProxy, so each tap calls the proxy that was set when this pass ran, and a
        // null proxy removes both listeners.
        if ((dirtyFlags & 0xCL) != 0) {
            this.mboundView16.setOnClickListener(clickProxy == null ? null : v -> clickProxy.collect());
            this.mboundView17.setOnClickListener(clickProxy == null ? null : v -> clickProxy.download());
        }
        // Runs the include's bindings after the outer views, on every pass whatever this binding's
        // own flags say.
        executeBindingsOn(this.titleBar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): details
        flag 2 (0x4L): null
        flag 3 (0x8L): clickProxy
    flag mapping end*/
}
