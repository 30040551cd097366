package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.arch.model.bean.DocumentDetailsBean;

/**
 * Holds a detail screen's views. Subclasses must implement setDetails to store mDetails and
 * schedule a rebind.
 */
public abstract class DocumentDetailsBaseBinding extends ViewDataBinding {
    public DocumentDetailsBean mDetails;
    public final RoundedImageView coverImage;
    public final ImageView playImage;
    public final ImageView shareImage;
    public final RadioButton radioSecond;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final TextView descText;
    public final TextView priceText;

    /**
     * radioFirst, radioGroup, textView2 and textView4 are accepted so that positions line up, but
     * they are not stored.
     */
    public DocumentDetailsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundedImageView coverImage
        , ImageView playImage
        , ImageView shareImage
        , RadioButton radioFirst
        , RadioButton radioSecond
        , RadioGroup radioGroup
        , RecyclerView recyclerView
        , TextView titleText
        , TextView descText
        , TextView textView2
        , TextView priceText
        , TextView textView4
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.playImage = playImage;
        this.shareImage = shareImage;
        this.radioSecond = radioSecond;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.descText = descText;
        this.priceText = priceText;
    }

    public abstract void setDetails(DocumentDetailsBean Details);

}
