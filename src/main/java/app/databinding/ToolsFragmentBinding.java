/*
 * Base binding for a tools screen with a single RecyclerView, passed in as recyclerView and
 * exposed as rvTools.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToolsFragmentBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView rvTools;

    public ToolsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvTools = recyclerView;
    }
}
