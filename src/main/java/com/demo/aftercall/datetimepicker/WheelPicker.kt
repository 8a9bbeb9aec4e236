/*
 * Draws a list of strings as a vertical wheel whose scroll position is the single field offset.
 * onScroll moves offset directly, onFling hands it to the OverScroller, and computeScroll copies
 * the scroller back each frame. When a drag ends with no fling running, or a fling finishes,
 * settle rounds offset to the nearest item and snaps there. If that item changed, it sets
 * selectedItemPosition and calls the listener. Setting selectedItemPosition from code stops any
 * fling and jumps straight to the item without calling the listener.
 */
package com.demo.aftercall.datetimepicker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.OverScroller
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * A vertical wheel of text items: dragged or flung, it settles on the item nearest the middle
 * line, which is the selected item. The listener hears only selections made by the user.
 */
open class WheelPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private var data: List<String> = emptyList()
    /**
     * Each item takes 40 dp; at density 2.0 that is 80 px, so item 3 sits on the middle line at
     * offset 240.
     */
    private val itemHeight = 40 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, resources.displayMetrics)
    }
    private val scroller = OverScroller(context)
    /** Distance scrolled in px: item i sits on the middle line when offset == i * itemHeight. */
    private var offset = 0f
    private var onItemSelected: ((WheelPicker, Int) -> Unit)? = null

    var selectedItemPosition: Int = 0
        set(value) {
            scroller.forceFinished(true)
            // Clamped to the list: with 5 items a value of 9 becomes 4, and with no items every
            // value becomes 0.
            field = value.coerceIn(0, (data.size - 1).coerceAtLeast(0))
            offset = field * itemHeight
            invalidate()
        }

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            scroller.forceFinished(true)
            parent?.requestDisallowInterceptTouchEvent(true)
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            offset = (offset + distanceY).coerceIn(0f, maxOffset())
            invalidate()
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // Velocity is negated because offset grows as the finger moves up. The min and max
            // bounds keep the fling between the first and last item.
            scroller.fling(0, offset.roundToInt(), 0, -velocityY.roundToInt(), 0, 0, 0, maxOffset().roundToInt())
            postInvalidateOnAnimation()
            return true
        }
    })

    fun setData(data: List<String>) {
        this.data = data
        // Re-applies the current position through the setter, so it is clamped to the new list and
        // offset is recomputed.
        selectedItemPosition = selectedItemPosition
    }

    fun setOnItemSelectedListener(listener: (picker: WheelPicker, position: Int) -> Unit) {
        onItemSelected = listener
    }

    private fun maxOffset() = (data.size - 1).coerceAtLeast(0) * itemHeight

    /** Snaps to the nearest item and reports it when it differs from the selection. */
    private fun settle() {
        val position = (offset / itemHeight).roundToInt().coerceIn(0, (data.size - 1).coerceAtLeast(0))
        offset = position * itemHeight
        invalidate()
        if (position != selectedItemPosition) {
            selectedItemPosition = position
            onItemSelected?.invoke(this, position)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        // A fling started by this gesture leaves the scroller running, so settling waits for
        // computeScroll to see it finish.
        if ((event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) && scroller.isFinished) {
            settle()
        }
        return true
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.currY.toFloat()
            if (scroller.isFinished) settle() else postInvalidateOnAnimation()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerY = height / 2f
        // Half the sum of ascent and descent centres each line of text vertically on its y.
        val textOffset = (paint.descent() + paint.ascent()) / 2
        data.forEachIndexed { index, item ->
            val y = centerY + index * itemHeight - offset
            // Items lying more than one item height outside the view are not drawn.
            if (y < -itemHeight || y > height + itemHeight) return@forEachIndexed
            val distance = abs(y - centerY) / itemHeight
            val selected = distance < 0.5f
            paint.color = if (selected) Color.BLACK else Color.GRAY
            paint.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            // Alpha fades with distance in items: at distance 1.5 it is 255 * 0.5, rounded to 128.
            // From about 2.5 items on it stays at the floor of 40.
            paint.alpha = (255 * (1f - distance / 3f)).roundToInt().coerceIn(40, 255)
            canvas.drawText(item, width / 2f, y - textOffset, paint)
        }
    }
}
