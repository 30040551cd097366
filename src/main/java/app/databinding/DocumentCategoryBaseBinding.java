/*
 * Base binding for a layout rooted at a LinearLayoutCompat; it exposes that root view and holds
 * the document category bean for subclasses to bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.model.bean.DocumentCategoryBean;

public abstract class DocumentCategoryBaseBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    /**
     * Stays null after construction, because the constructor never assigns it.
     */
    public DocumentCategoryBean mDocumentCategory;

    public DocumentCategoryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.LinearLayoutCompat rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
