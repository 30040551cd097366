/*
 * Abstract binding for a membership package list item. It holds the package bean and one text
 * view, and leaves setMemberPackage to the subclass to store the bean and refresh the view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.model.bean.MemberPackageBean;

public abstract class MemberPackageItemBinding extends ViewDataBinding {
  public MemberPackageBean mMemberPackage;

  @NonNull
  public final TextView descText;

  public MemberPackageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descText = descText;
  }

  public abstract void setMemberPackage(@Nullable MemberPackageBean memberPackage);
}
