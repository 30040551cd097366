/*
 * Binds one document row to a DocumentBean set through variable id 5. The five views, the root
 * among them, are reached through their binding tags. setVariable stores the document and raises
 * bit 0x1, and invalidateAll raises 0x2. executeBindings, run later through requestRebind, writes
 * the cover, the type icon resource, the title and the info text whenever either bit is set. A
 * null document sends nulls and a 0 icon id to the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bellelin.arch.model.bean.DocumentBean;
import com.bellelin.arch.utils.DataBindUtils;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * One document row: the cover, the document type label, the title and the "共N页  N人阅读  N人收藏"
 * line.
 */
public class DocListRecyclerItemBinding extends DocumentItemBinding {

    public DocListRecyclerItemBinding(DataBindingComponent bindingComponent, View root) {
        // No id map is passed; all five slots are filled from the views' binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private DocListRecyclerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (RoundedImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.rootLayout.setTag(null);
        this.coverImage.setTag(null);
        this.statusImage.setTag(null);
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit; it lies within the 0x3 mask, so the first pass writes
            // the row even before a document is set.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 5 is the id of the row model
        if (5 == variableId) {
            // The document is stored before its bit is raised so the scheduled pass reads it; the
            // bean is not observed, so a change inside the same DocumentBean needs setVariable
            // again.
            this.mDocument = (DocumentBean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(5);
            // Schedules executeBindings instead of writing the views at once, so several
            // setVariable calls before the next pass lead to a single rebind.
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a setVariable call during the
            // pass raises its bit again for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String documentCover = null;
        // Stays 0 when the document is null, and that 0 is passed to loadDrawableImage as the icon
        // id.
        int documentDocTypeIcon = 0;
        java.lang.String documentTitle = null;
        java.lang.String documentInfoStr = null;
        DocumentBean document = this.mDocument;

        // The mask covers the document bit (0x1) and the full-rebind bit (0x2); after only
        // setVariable the flags are 0x1, and 0x1 & 0x3 is not zero, so the row is rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            if (document != null) {
                // read document.cover
                documentCover = document.getCover();
                // read document.docTypeIcon
                documentDocTypeIcon = document.getDocTypeIcon();
                // read document.title
                documentTitle = document.getTitle();
                // read document.infoStr
                documentInfoStr = document.getInfoStr();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            DataBindUtils.loadImage(this.coverImage, documentCover, null, 0f);
            // Unlike the cover, which is loaded from a string, the type icon is an int resource id
            // read from the bean.
            DataBindUtils.loadDrawableImage(this.statusImage, documentDocTypeIcon);
            TextViewBindingAdapter.setText(this.titleText, documentTitle);
            TextViewBindingAdapter.setText(this.timeText, documentInfoStr);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): document
        flag 1 (0x2L): null
    flag mapping end*/
}
