/*
 * Base binding for a tool list row that holds only the tools bean. The concrete binding owns the
 * views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.model.bean.ToolsBean;

public abstract class ToolItemBinding extends ViewDataBinding {
    public ToolsBean mTool;

    public ToolItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
