/*
 * Abstract base for a home layout that keeps the icon, the tab radio group, the recycler view and
 * the title text view as public fields, with the tvTitle argument exposed as titleView. The
 * concrete subclass maps the layout and passes its views in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HomeBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final RadioGroup tabGroup;

  public final RecyclerView recyclerView;

  public final TextView titleView;

  public HomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, ImageView ivIcon1, ImageView ivIcon2, ImageView ivIcon,
      ImageView setting, RadioButton tabGithubApi, RadioButton tabLocal, RadioGroup tabGroup,
      RecyclerView recyclerView, View topView, TextView tvTitle, TextView tvDescribe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.tabGroup = tabGroup;
    this.recyclerView = recyclerView;
    this.titleView = tvTitle;
  }
}
