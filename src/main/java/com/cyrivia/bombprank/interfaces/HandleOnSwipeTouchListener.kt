/*
 * Callback contract for four swipe directions, a plain touch, and a completion event.
 */
package com.cyrivia.bombprank.interfaces

interface HandleOnSwipeTouchListener {
    fun onSwipeRight()
    fun onSwipeLeft()
    fun onSwipeTop()
    fun onSwipeBottom()
    fun onTouch()
    fun onDone()
}
