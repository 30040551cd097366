/*
 * Abstract binding for a document details screen. It holds the details bean and references to the
 * cover image, one radio button and six text views, taken from the longer list of views the
 * subclass constructor supplies. setDocumentDetails is left to the subclass, which stores the bean
 * and triggers a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.model.bean.DocumentDetailsBean;
import com.bellelin.arch.widget.DoubleTextView;

public abstract class DocumentDetailsBinding extends ViewDataBinding {
  /**
   * Details bean shown on the screen; null until setDocumentDetails stores one.
   */
  public DocumentDetailsBean mDocumentDetails;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView pageCountText;

  @NonNull
  public final TextView sizeText;

  public DocumentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, RadioButton documentPrice, RadioButton documentPage, RadioGroup rgDocuments, DoubleTextView tvDoublePrice,
      TextView nameText, TextView priceText, TextView countText, TextView authorText,
      TextView blackPriceText, TextView pageCountText, TextView sizeText, TextView createTimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    // Of the two radio buttons passed in, the one named documentPage is the one exposed as
    // radioButton.
    this.radioButton = documentPage;
    this.nameText = nameText;
    this.priceText = priceText;
    this.countText = countText;
    this.authorText = authorText;
    this.pageCountText = pageCountText;
    this.sizeText = sizeText;
  }

  public abstract void setDocumentDetails(@Nullable DocumentDetailsBean documentDetails);
}
