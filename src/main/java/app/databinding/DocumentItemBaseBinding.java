package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.arch.model.bean.DocumentBean;

/**
 * Holds the views of a document item. mDocument stays null until a subclass sets it.
 */
public abstract class DocumentItemBaseBinding extends ViewDataBinding {
    public final RoundedImageView coverImage;
    public final ImageView imageView;
    public final ConstraintLayout root;
    public final TextView titleText;
    public DocumentBean mDocument;

    /**
     * The parameter order must match the order in which subclasses pass their mapped views.
     */
    public DocumentItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout root
        , RoundedImageView coverImage
        , ImageView imageView
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.coverImage = coverImage;
        this.imageView = imageView;
        this.titleText = titleText;
    }

}
