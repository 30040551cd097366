/*
 * Holds three TextView references set once at construction; it declares no bound variables, so the
 * texts are set by whoever owns the binding rather than by rebinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseThreeTextBinding extends ViewDataBinding {

    public final TextView textOne;

    public final TextView textTwo;

    public final TextView textThree;

    public BaseThreeTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textOne, TextView textTwo, TextView textThree, TextView textTv) {
        super(_bindingComponent, _root, _localFieldCount);

        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
    }


}
