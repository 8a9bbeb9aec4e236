// Replacement for the SectionPicker library: a vertical letter index. It draws its sections one
// under another, maps a touch's y to a section, tells the listener when the touched section
// changes and shows that section in the indicator TextView while the finger is down.
package com.ehamutcu.sectionpicker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

class SectionPicker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    fun interface OnTouchingLetterChangedListener {
        fun onTouchingLetterChanged(section: String)
    }

    private var sections: Array<String> = emptyArray()
    private var indicator: TextView? = null
    private var listener: OnTouchingLetterChangedListener? = null
    private var chosen = -1
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        color = Color.GRAY
    }

    fun setSections(sections: Array<String>) {
        this.sections = sections
        chosen = -1
        requestLayout()
    }

    fun setTextViewIndicator(textView: TextView) {
        indicator = textView
    }

    fun setTypeFace(typeface: Typeface?) {
        paint.typeface = typeface
        invalidate()
    }

    fun setOnTouchingLetterChangedListener(listener: OnTouchingLetterChangedListener) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val wanted = (24 * resources.displayMetrics.density).toInt() + paddingLeft + paddingRight
        setMeasuredDimension(
            resolveSize(wanted, widthMeasureSpec),
            getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (sections.isEmpty()) return
        val rowHeight = (height - paddingTop - paddingBottom).toFloat() / sections.size
        paint.textSize = minOf(rowHeight * 0.8f, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics))
        val x = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        for (i in sections.indices) {
            paint.color = if (i == chosen) Color.rgb(0x1E, 0x6F, 0xE0) else Color.GRAY
            val centerY = paddingTop + rowHeight * i + rowHeight / 2
            canvas.drawText(sections[i], x, centerY - (paint.ascent() + paint.descent()) / 2, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (sections.isEmpty()) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val rowHeight = (height - paddingTop - paddingBottom).toFloat() / sections.size
                val index = ((event.y - paddingTop) / rowHeight).toInt().coerceIn(0, sections.size - 1)
                if (index != chosen) {
                    chosen = index
                    indicator?.text = sections[index]
                    indicator?.visibility = VISIBLE
                    listener?.onTouchingLetterChanged(sections[index])
                    invalidate()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                chosen = -1
                indicator?.visibility = INVISIBLE
                invalidate()
            }
        }
        return true
    }
}
