// Replacement for the ScaleRatingBar library: a row of five stars. Touching or dragging over a
// star sets the rating to that star's number; stars up to the rating show the filled drawable,
// the rest the empty one.
package com.willy.ratingbar

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.LinearLayout

class ScaleRatingBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var filledRes = 0
    private var emptyRes = 0
    /**
     * Always five stars here. XML attributes such as the library's srb_numStars are never read.
     */
    private val stars = List(5) { ImageView(context) }

    var rating: Float = 0f
        set(value) {
            field = value.coerceIn(0f, stars.size.toFloat())
            showRating()
        }

    init {
        orientation = HORIZONTAL
        val size = (40 * resources.displayMetrics.density).toInt()
        val gap = (4 * resources.displayMetrics.density).toInt()
        for (star in stars) {
            star.setPadding(gap, gap, gap, gap)
            addView(star, LayoutParams(size, size))
        }
    }

    fun setFilledDrawableRes(resId: Int) {
        filledRes = resId
        showRating()
    }

    fun setEmptyDrawableRes(resId: Int) {
        emptyRes = resId
        showRating()
    }

    private fun showRating() {
        stars.forEachIndexed { i, star ->
            star.setImageResource(if (i < rating) filledRes else emptyRes)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = true

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                val star = stars.indexOfFirst { event.x < it.right }
                rating = (if (star == -1) stars.size else star + 1).toFloat()
            }
        }
        return true
    }
}
