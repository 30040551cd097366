/*
 * Abstract binding for a membership package card. It holds the package bean and one text view, and
 * leaves setMemberPackage to the subclass to store the bean and refresh the card.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.model.bean.MemberPackageBean;

public abstract class MemberPackageBinding extends ViewDataBinding {
  public MemberPackageBean mMemberPackage;

  @NonNull
  public final TextView descText;

  public MemberPackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clPermanentMember, LinearLayoutCompat llPrice, TextView priceText,
      TextView descText) {
    super(_bindingComponent, _root, _localFieldCount);
    // Of the four views passed in, only the last text view is kept, under the name descText.
    this.descText = descText;
  }

  public abstract void setMemberPackage(@Nullable MemberPackageBean memberPackage);
}
