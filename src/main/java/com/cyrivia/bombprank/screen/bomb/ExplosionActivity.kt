/*
 * Shows a bomb and counts down from the TIME extra, in seconds, then plays an explosion.
 * CountDownTimerBoom posts tick messages to mHandler, which writes the time to tvTimer and plays a
 * tick sound. Either its final what-100 message or a tap on the root layout calls startExplosion.
 * hasExploded keeps later ticks from drawing and keeps onResume from restarting the countdown,
 * while onPause stops both sound and countdown.
 */
package com.cyrivia.bombprank.screen.bomb

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.extension.convertTwoDigits
import com.cyrivia.bombprank.extension.getPlayerHelper
import com.cyrivia.bombprank.screen.BaseActivity
import com.cyrivia.bombprank.utils.PlayerHelper
import com.cyrivia.bombprank.utils.Utils

class ExplosionActivity : BaseActivity() {

    private var hasExploded = false

    /**
     * Tick messages keep the default what of 0, so any what other than 100 is handled as a tick
     * carrying minutes in arg1 and seconds in arg2.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            Log.d("555555", "handleMessage: mHandler: $msg")

            if (msg.what == 100) {
                if (!isFinishing) {
                    startExplosion()
                }
            } else {
                // Once the bomb has exploded, no tick redraws the timer or plays the tick sound.
                if (!isFinishing && !hasExploded) {
                    val minute = msg.arg1.toLong()
                    val seconds = msg.arg2.toLong()

                    findViewById<TextView>(R.id.tvTimer)
                        .text = convertTwoDigits(minute) + ":" + convertTwoDigits(seconds)

                    mPlayerHelper.playSound(R.raw.bomb_tick)
                }
            }
        }
    }

    private lateinit var mCountDownTimer: CountDownTimerBoom
    private lateinit var mPlayerHelper: PlayerHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_explosion)

        initView()
        handleEvents()
    }

    private fun initView() {
        mPlayerHelper = getPlayerHelper()

        val bombImage = intent.getStringExtra("PATH")

        Glide.with(this)
            .load(bombImage)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .error(R.drawable.img_v14)
            .into(findViewById(R.id.ivBomb))

        val time =
            intent.getIntExtra("TIME", 5).toLong()
        Log.d("555555", "" + time)

        // TIME defaults to 5 seconds. In milliseconds with a 1000 ms interval it gives one tick a
        // second, so TIME 5 gives six ticks, 5 down to 0 seconds, then the 100 message.
        mCountDownTimer = CountDownTimerBoom(time * 1000, 1000, mHandler)
        mCountDownTimer.start()
    }

    private fun startExplosion() {
        // Runs the explosion at most once, and not on a screen that is closing.
        if (!hasExploded && !isFinishing && !isDestroyed) {
            mPlayerHelper.playSound(R.raw.bomb_explosion)

            // The bomb turns into the broken image 1200 ms later. This post uses a fresh Handler,
            // so stopping the countdown does not cancel it.
            Handler(Looper.getMainLooper()).postDelayed({
                findViewById<ImageView>(R.id.ivBroken).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.ivBomb).visibility = View.GONE
            }, 1200)

            Log.d("ccvvvv", "startExplosion: ")

            // Exceptions thrown while starting the explosion load are printed, and the screen
            // carries on.
            if (Utils.isValidContextForGlide(this) && !isFinishing && !isDestroyed) {
                try {
                    Glide.with(this)
                        .load(R.drawable.explosion)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .error(R.drawable.explosion)
                        .into(object : DrawableImageViewTarget(findViewById<ImageView>(R.id.ivExplosion)) {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable>?
                            ) {
                                Log.d("44444444444444", "onResourceReady")

                                super.onResourceReady(resource, transition)
                                // A GIF explosion plays once instead of looping.
                                if (resource is GifDrawable) {
                                    resource.setLoopCount(1)
                                }
                            }

                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                super.onLoadFailed(errorDrawable)
                            }

                        })
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // This is set even when the guard above skipped the explosion, so from here on ticks stop
        // drawing and onResume leaves the countdown stopped.
        hasExploded = true
    }

    override fun onPause() {
        super.onPause()
        mPlayerHelper.stopPlay()
        // The countdown waits while the screen is away, and never runs on after it is destroyed.
        mCountDownTimer.stop()
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs right after onCreate, where start was already called. start drops the
        // pending run first, so only one chain of ticks exists.
        if (!hasExploded) mCountDownTimer.start()
    }

    override fun onDestroy() {
        super.onDestroy()

        mPlayerHelper.stopPlay()
    }

    private fun handleEvents() {

        // A tap explodes the bomb early. stop then clears the countdown's queued ticks and its 100
        // message from mHandler.
        findViewById<ConstraintLayout>(R.id.layoutRoot).setOnClickListener {
            startExplosion()

            mCountDownTimer.stop()
            mHandler.removeCallbacks {

            }
        }

        findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            showAds(null, true)
        }
    }
}
