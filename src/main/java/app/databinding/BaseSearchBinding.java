/*
 * Keeps the three views of a search bar, the input field and the cancel and search texts, as final
 * references; it declares no bound variables, so its owner reads and wires these views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseSearchBinding extends ViewDataBinding {

    public final EditText etAiTitle;

    public final TextView cancelText;

    public final TextView searchText;

    public BaseSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText searchInput, TextView cancelText, TextView searchText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.etAiTitle = searchInput;
        this.cancelText = cancelText;
        this.searchText = searchText;
    }


}
