/*
 * Abstract base holding the mToolsChild bean that the concrete tools item binding sets through
 * setVariable and reads when binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.model.bean.ToolsChildBean;

public abstract class ToolsChildBinding extends ViewDataBinding {
  public ToolsChildBean mToolsChild;

  public ToolsChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llItemContent) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
