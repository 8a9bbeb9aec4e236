// Replacement for the SwipeActionView library: a FrameLayout whose first child is the background
// and whose last child is the content that follows a horizontal drag. A drag released past the
// threshold is reported to the SwipeGestureListener; if it returns true the content slides back,
// otherwise it stays where it was let go until animateToOriginalPosition is called.
package me.thanel.swipeactionview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

open class SwipeActionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var swipeGestureListener: SwipeGestureListener? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val threshold = 80 * resources.displayMetrics.density
    private var downX = 0f
    private var downY = 0f
    private var startTranslation = 0f
    private var dragging = false

    private val content: View?
        get() = if (childCount > 0) getChildAt(childCount - 1) else null

    fun setSwipeGestureListener(listener: SwipeGestureListener) {
        swipeGestureListener = listener
    }

    fun animateToOriginalPosition(delay: Long) {
        content?.animate()?.translationX(0f)?.setStartDelay(delay)?.setDuration(200)?.start()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                startTranslation = content?.translationX ?: 0f
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                if (abs(dx) > touchSlop && abs(dx) > abs(ev.y - downY)) {
                    dragging = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val view = content ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                startTranslation = view.translationX
                view.animate().cancel()
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - downX
                if (!dragging && abs(dx) > touchSlop) {
                    dragging = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
                if (dragging) {
                    val max = width.toFloat()
                    // Drags go either way, up to the row's width, whatever background views there
                    // are; the library only lets a row move towards a side that has a background
                    // view.
                    view.translationX = (startTranslation + dx).coerceIn(-max, max)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) {
                    dragging = false
                    val offset = view.translationX
                    val listener = swipeGestureListener
                    val goBack = when {
                        event.actionMasked == MotionEvent.ACTION_CANCEL -> true
                        offset <= -threshold -> listener?.onSwipedLeft(this) ?: true
                        offset >= threshold -> listener?.onSwipedRight(this) ?: true
                        else -> true
                    }
                    if (goBack) animateToOriginalPosition(0)
                }
            }
        }
        return true
    }
}
