/*
 * Appearance and timing come from the rb_* attributes, each with a default, and all ripple
 * children and animators are built once in init. Each child gets three infinite animators, for
 * scale X, scale Y and alpha, with the same duration. Their start delays are staggered by duration
 * divided by amount, and all of them sit in one AnimatorSet. The children stay invisible until
 * startRippleAnimation shows them and starts the set. They draw with the shared paint and
 * strokeWidth.
 */
package com.norsadex.wakeupalarm.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.norsadex.wakeupalarm.R

/**
 * Circles centred in this layout that grow to rb_scale times rb_radius and fade out, one after the
 * other, filled or stroked as rb_type says.
 */
class RippleBackground @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val animatorSet = AnimatorSet()
    private val rippleViews = ArrayList<View>()
    /**
     * This is kept as a field because RippleView.onDraw insets every circle by it. The inset
     * applies even in fill mode, where the paint's own stroke width is zero.
     */
    private val strokeWidth: Float

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RippleBackground)
        val color = a.getColor(R.styleable.RippleBackground_rb_color, ContextCompat.getColor(context, R.color.transparent_color_primary))
        strokeWidth = a.getDimension(R.styleable.RippleBackground_rb_strokeWidth, resources.getDimension(R.dimen.rippleStrokeWidth))
        val radius = a.getDimension(R.styleable.RippleBackground_rb_radius, resources.getDimension(R.dimen.rippleRadius))
        val duration = a.getInt(R.styleable.RippleBackground_rb_duration, 3000)
        val amount = a.getInt(R.styleable.RippleBackground_rb_rippleAmount, 6)
        val scale = a.getFloat(R.styleable.RippleBackground_rb_scale, 6f)
        // rb_type 0 means filled circles; any other value means stroked rings.
        val fill = a.getInt(R.styleable.RippleBackground_rb_type, 0) == 0
        a.recycle()

        paint.color = color
        paint.style = if (fill) Paint.Style.FILL else Paint.Style.STROKE
        paint.strokeWidth = if (fill) 0f else strokeWidth

        // The view is sized to hold the full stroke. For example, radius 20 with stroke 2 gives 44
        // px, and onDraw then draws radius 22 - 2 = 20.
        val size = (2 * (radius + strokeWidth)).toInt()
        val animators = ArrayList<android.animation.Animator>()
        for (i in 0 until amount) {
            val ripple = RippleView(context)
            addView(ripple, LayoutParams(size, size).apply { addRule(CENTER_IN_PARENT, TRUE) })
            rippleViews.add(ripple)
            // For example, duration 3000 with amount 6 gives delays of 0, 500, and so on up to
            // 2500 ms, spreading the circles evenly over one cycle.
            val delay = i * duration.toLong() / amount
            for (property in arrayOf("ScaleX", "ScaleY")) {
                animators.add(ObjectAnimator.ofFloat(ripple, property, 1f, scale).apply {
                    // RESTART makes each cycle jump back to scale 1 and full alpha rather than
                    // shrinking back.
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.RESTART
                    startDelay = delay
                    this.duration = duration.toLong()
                })
            }
            animators.add(ObjectAnimator.ofFloat(ripple, "Alpha", 1f, 0f).apply {
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                startDelay = delay
                this.duration = duration.toLong()
            })
        }
        // The set starts all animators at once, and the per-child start delays create the stagger.
        animatorSet.playTogether(animators)
    }

    fun startRippleAnimation() {
        // Calling this again while running is ignored, so the stagger is not reset midway.
        if (animatorSet.isRunning) return
        for (ripple in rippleViews) ripple.visibility = VISIBLE
        animatorSet.start()
    }

    private inner class RippleView(context: Context) : View(context) {
        init {
            visibility = INVISIBLE
        }

        override fun onDraw(canvas: Canvas) {
            // Half the smaller side places the circle at the centre of a square view.
            val radius = minOf(width, height) / 2f
            // Subtracting strokeWidth keeps a stroked ring inside the view's bounds.
            canvas.drawCircle(radius, radius, radius - strokeWidth, paint)
        }
    }
}
