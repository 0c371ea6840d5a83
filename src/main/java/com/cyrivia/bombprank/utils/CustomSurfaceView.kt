/*
 * Touch events drive the drawing. A down or move rebuilds one bolt per finger into mBolts and
 * invalidates. onDraw then paints each bolt twice, a wide tinted glow with a thin white core over
 * it. Lifting or cancelling empties the list, and stopSound lets a caller silence the zap.
 */
package com.cyrivia.bombprank.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.SurfaceView
import com.cyrivia.bombprank.R
import java.util.Random

/**
 * A clear layer over the screen: where the finger touches, a bolt of lightning in [color] strikes
 * down from the top edge to the finger, with the zap sound. Lifting the finger clears it.
 */
@SuppressLint("ViewConstructor")
class CustomSurfaceView(context: Context, attrs: AttributeSet?, private val color: Int) : SurfaceView(context, attrs) {
    private val mPlayerHelper = PlayerHelper(context)
    private val mRandom = Random()
    private val mBolts = ArrayList<Path>()
    private val mGlowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 12f
        strokeJoin = Paint.Join.ROUND
        this.color = this@CustomSurfaceView.color
        // Alpha is set after the colour because setting the colour also replaces the alpha.
        alpha = 160
    }
    private val mCorePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4f
        strokeJoin = Paint.Join.ROUND
        this.color = Color.WHITE
    }

    init {
        setZOrderOnTop(true)
        holder.setFormat(PixelFormat.TRANSPARENT)
        // SurfaceView skips onDraw unless this is turned off; Z order on top with a transparent
        // format lets the screen below show through.
        setWillNotDraw(false)
    }

    /** A jagged path from a point on the top edge down to (x, y). */
    private fun bolt(x: Float, y: Float): Path {
        val path = Path()
        // The start sits within a sixth of the width either side of the finger: at 1080 px wide,
        // up to 180 px.
        var px = x + (mRandom.nextFloat() - 0.5f) * width / 3
        path.moveTo(px, 0f)
        val steps = 12
        for (i in 1..steps) {
            val py = y * i / steps
            // Each step closes 1/(steps-i+1) of the gap to x, plus up to 30 px of jitter. Step 12
            // divides by 1, so it lands on x exactly; with y = 600 the points fall every 50 px.
            px += (x - px) / (steps - i + 1) + if (i < steps) (mRandom.nextFloat() - 0.5f) * 60 else 0f
            path.lineTo(if (i == steps) x else px, py)
        }
        return path
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                // Stopping first restarts the zap for every new finger.
                mPlayerHelper.stopPlay()
                mPlayerHelper.playSound(R.raw.zapp)
                strike(event)
            }
            MotionEvent.ACTION_MOVE -> strike(event)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> drawClear()
        }
        return true
    }

    private fun strike(event: MotionEvent) {
        mBolts.clear()
        for (i in 0 until event.pointerCount) mBolts.add(bolt(event.getX(i), event.getY(i)))
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (path in mBolts) {
            canvas.drawPath(path, mGlowPaint)
            canvas.drawPath(path, mCorePaint)
        }
    }

    /** Takes every bolt off the screen. */
    fun drawClear() {
        mBolts.clear()
        invalidate()
    }

    fun stopSound() {
        mPlayerHelper.stopPlay()
    }
}
