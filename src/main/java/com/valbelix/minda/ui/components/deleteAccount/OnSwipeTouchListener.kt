package com.valbelix.minda.ui.components.deleteAccount

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

private const val SWIPE_THRESHOLD = 100

/**
 * Calls onSwipeLeft for a fling that moves more to the left than up or down. The touch is not
 * consumed, so the view under it still scrolls.
 */
open class OnSwipeTouchListener(context: Context) : View.OnTouchListener {

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if (e1 == null) return false
            val diffX = e2.x - e1.x
            if (diffX < -SWIPE_THRESHOLD && abs(diffX) > abs(e2.y - e1.y) && abs(velocityX) > SWIPE_THRESHOLD) {
                onSwipeLeft()
                return true
            }
            return false
        }
    })

    open fun onSwipeLeft() {}

    override fun onTouch(v: View, event: MotionEvent): Boolean = gestureDetector.onTouchEvent(event)
}
