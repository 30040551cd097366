/*
 * Declares an abstract binding base that keeps two text views, first and second, out of the four
 * views its constructor receives.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {

    // variables
    public final TextView firstText;
    public final TextView secondText;

    public TextPairBinding(Object bindingComponent, View root, int localFieldCount, TextView firstText, TextView smartTabLayout, TextView secondText, TextView tabLayout) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }

}
