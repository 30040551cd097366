/*
 * Shows a main string followed by a sub string, and gives only the sub string its own color and
 * size. Every constructor hands its attributes to init, which builds the styled text from the
 * DoubleTextView attributes. setMySpannableString builds the same text at run time from its
 * arguments and replaces whatever init set.
 */
package com.bellelin.arch.widget

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.bellelin.docs.R

class DoubleTextView : AppCompatTextView {
    constructor(context: Context) : super(context, null) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    fun init(context: Context, attrs: AttributeSet?) {
        // Attributes are read by index into R.styleable.DoubleTextView, so these numbers must match
        // that attribute order.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DoubleTextView)
        val mainText = typedArray.getString(2) ?: ""
        val subText = typedArray.getString(6)
        // -1 marks an unset color or size for the checks below.
        val subColor = typedArray.getColor(4, -1)
        val subSize = typedArray.getDimensionPixelSize(5, -1)
        // Without a main text the span covers the whole text.
        val totalString = mainText + subText
        // All values are read before this recycle, and the array must not be touched after it.
        typedArray.recycle()
        // With no sub text the view keeps the text it already had and no span is added.
        if (subText == null || subText.isEmpty()) {
            return
        }
        val mySpannableString = SpannableString(totalString)
        if (subColor != -1) {
            // The span runs from the end of the main text to the end of the whole text. Main "¥"
            // with sub "30" styles indices 1 to 3. EXCLUSIVE_INCLUSIVE lets text appended at the
            // end take the same style.
            mySpannableString.setSpan(
                ForegroundColorSpan(subColor),
                mainText!!.length,
                totalString.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        if (subSize > 0) {
            // This size is in pixels, while setMySpannableString passes true so its size is read
            // as dp.
            mySpannableString.setSpan(
                AbsoluteSizeSpan(subSize),
                mainText!!.length,
                totalString.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        text = mySpannableString
    }
    fun setMySpannableString(
        mainText: String,
        subText: String,
        subColor: Int,
        subSize: Int) {
        val totalString = mainText + subText
        val mySpannableString = SpannableString(totalString)
        if (subColor != -1) {
            mySpannableString.setSpan(
                ForegroundColorSpan(subColor),
                mainText.length,
                totalString.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        if (subSize > 0) {
            mySpannableString.setSpan(
                AbsoluteSizeSpan(subSize, true),
                mainText.length,
                totalString.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        text = mySpannableString
    }
}
