// Replacement for the SwipeActionView library's listener: told which way a row was swiped past
// the threshold; returning true sends the row back to its place.
package me.thanel.swipeactionview

interface SwipeGestureListener {
    fun onSwipedLeft(swipeActionView: SwipeActionView): Boolean
    fun onSwipedRight(swipeActionView: SwipeActionView): Boolean
}
