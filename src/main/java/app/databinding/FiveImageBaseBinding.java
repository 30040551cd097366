package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FiveImageBaseBinding extends ViewDataBinding {
    public final ImageView imageLeft;
    public final ImageView imageRight;
    public final TextView textFirst;
    public final TextView textSecond;
    public final TextView textThird;

    public FiveImageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageLeft
        , ImageView imageRight1
        , ImageView imageRight2
        , ImageView imageRight3
        , LinearLayout root
        , TextView textFirst
        , TextView textFirst1
        , TextView textSecond
        , TextView textThird
        , TextView textThird1
        , TextView textThird2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageLeft = imageLeft;
        // imageRight is filled from the imageRight2 argument and textFirst from textFirst1, so a
        // subclass must put the views these fields should expose in those positions.
        this.imageRight = imageRight2;
        this.textFirst = textFirst1;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }

}
