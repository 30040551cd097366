/*
 * Base binding for a document category row that holds only the category bean. The title view given
 * to the constructor is not stored in a field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.model.bean.DocumentCategoryBean;

public abstract class CategoryItemBinding extends ViewDataBinding {
    public DocumentCategoryBean mCategory;

    public CategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
