package com.norsadex.wakeupalarm.view

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

open class OnSwipeTouchListener(context: Context, private val targetView: View) : View.OnTouchListener {

    private val gestureDetector = GestureDetector(context, GestureListener())

    // Event handlers that subclasses may override
    open fun onSwipeRight() { dismiss() }
    open fun onSwipeLeft() { dismiss() }
    open fun onSwipeTop() { dismiss() }
    open fun onSwipeBottom() { dismiss() }
    open fun onTouchBottom() { dismiss() }

    // Default action for a swipe that starts at the centre
    open fun onSwipeFromCenter() { dismiss() }

    /**
     * Every default handler routes here, so subclasses can override only this method.
     */
    open fun dismiss() {}

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Throws if the event is null.
        return gestureDetector.onTouchEvent(event!!)
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * Returning true claims the gesture; otherwise GestureDetector never reports the later tap
         * or fling.
         */
        override fun onDown(e: MotionEvent): Boolean = true
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // Any single tap, wherever it lands, calls onTouchBottom.
            onTouchBottom()
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // Without the start event there is no displacement to measure, so the fling is
            // reported as not handled.
            if (e1 == null) return false

            val diffY = e2.y - e1.y
            val diffX = e2.x - e1.x
            val absDiffX = Math.abs(diffX)
            val absDiffY = Math.abs(diffY)

            // The exact centre of the target view
            val centerX = targetView.width / 2
            val centerY = targetView.height / 2

            // Whether the touch started near the centre
            val isFromCenter = abs(e1.x - centerX) < CENTER_THRESHOLD && abs(e1.y - centerY) < CENTER_THRESHOLD

            // Horizontal needs |dx| > |dy|, but vertical does not check dominance, so a diagonal
            // fling with |dx| <= |dy| still counts as vertical when both thresholds pass.
            val isHorizontalSwipe = absDiffX > absDiffY && absDiffX > SWIPE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD
            val isVerticalSwipe = absDiffY > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD

            // A swipe from the centre takes precedence over the plain directions
            if (isFromCenter && (isHorizontalSwipe || isVerticalSwipe)) {
                onSwipeFromCenter()
                return true
            } else if (isHorizontalSwipe) {
                if (diffX > 0) onSwipeRight() else onSwipeLeft()
                return true
            } else if (isVerticalSwipe) {
                if (diffY > 0) onSwipeBottom() else onSwipeTop()
                return true
            }

            return false
        }
    }

    companion object {
        private const val SWIPE_THRESHOLD = 100
        private const val SWIPE_VELOCITY_THRESHOLD = 100

        // How far from the centre, in pixels, a touch may start and still count as central.
        private const val CENTER_THRESHOLD = 150
    }
}
