/*
 * Turns raw touch events on a view into calls on a HandleOnSwipeTouchListener. onTouch passes
 * every event to one GestureDetector, whose inner listener reports a press, a single tap, or a
 * swipe in one of four directions.
 */
package com.cyrivia.bombprank.utils

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.cyrivia.bombprank.interfaces.HandleOnSwipeTouchListener
import kotlin.math.abs

@SuppressLint("ClickableViewAccessibility")
class OnSwipeTouchListener(ctx: Context?, val handleOnSwipeTouchListener: HandleOnSwipeTouchListener) :
    View.OnTouchListener {

    /**
     * GestureListener is an inner class so that its callbacks can reach
     * handleOnSwipeTouchListener.
     */
    private val gestureDetector = GestureDetector(ctx, GestureListener())

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // The detector's result tells the view whether the event was consumed.
        return gestureDetector.onTouchEvent(event)
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {

        /**
         * Returning true here keeps the view sending the rest of the gesture; with false, no fling
         * or tap would be detected.
         */
        override fun onDown(e: MotionEvent): Boolean {
            handleOnSwipeTouchListener.onTouch()
            return true
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            handleOnSwipeTouchListener.onDone()
            return true
        }

        // Reports a swipe along the dominant axis once distance and speed pass the thresholds
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            try {
                // e1 can be null; the !! then throws, the catch below logs it, and the fling
                // returns false with no swipe reported.
                val diffY = e2.y - e1!!.y
                val diffX = e2.x - e1.x
                // Ties go to the vertical axis. For example, diffX=150, diffY=-40 and
                // velocityX=300 make a horizontal move past both thresholds, so onSwipeRight is
                // called.
                if (abs(diffX) > abs(diffY)) {
                    if (abs(diffX) > SWIPE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            handleOnSwipeTouchListener.onSwipeRight()
                        } else {
                            handleOnSwipeTouchListener.onSwipeLeft()
                        }
                        return true
                    }
                } else {
                    if (abs(diffY) > SWIPE_THRESHOLD && abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffY > 0) {
                            handleOnSwipeTouchListener.onSwipeBottom()
                        } else {
                            handleOnSwipeTouchListener.onSwipeTop()
                        }
                        return true
                    }
                }
            } catch (exception: java.lang.Exception) {
                exception.printStackTrace()
            }
            // A move that is too short or too slow on its dominant axis ends here as unconsumed.
            return false
        }
    }

    companion object {
        /**
         * Distances are raw pixels; velocities are pixels per second.
         */
        private const val SWIPE_THRESHOLD = 100
        private const val SWIPE_VELOCITY_THRESHOLD = 100
    }
}
