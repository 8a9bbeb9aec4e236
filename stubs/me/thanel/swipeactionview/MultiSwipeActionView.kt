// Replacement for the SwipeActionView library's multi-action variant: the layout uses it as a
// swipeable row of its own, so it behaves exactly like SwipeActionView.
package me.thanel.swipeactionview

import android.content.Context
import android.util.AttributeSet

class MultiSwipeActionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SwipeActionView(context, attrs, defStyleAttr)
