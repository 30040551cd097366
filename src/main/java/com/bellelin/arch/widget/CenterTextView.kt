/*
 * Centres a TextView's left drawable and its text as one block by shifting the whole default
 * drawing sideways.
 */
package com.bellelin.arch.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView that draws its start drawable and its text together in the middle of the view.
 */
class CenterTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        val drawable = compoundDrawables[0]
        if (drawable != null) {
            // Width of the block is the one-line text width plus the padding and the drawable;
            // e.g. a 300px view with no padding and 100px of content shifts by 100px.
            val contentWidth = paint.measureText(text.toString()) + compoundDrawablePadding + drawable.intrinsicWidth
            canvas.save()
            canvas.translate((width - paddingLeft - paddingRight - contentWidth) / 2, 0f)
            super.onDraw(canvas)
            canvas.restore()
        } else {
            super.onDraw(canvas)
        }
    }
}
