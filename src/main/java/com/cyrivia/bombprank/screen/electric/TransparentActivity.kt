/*
 * Shows a full-screen prank effect chosen by intent extras. When IS_LIGHTNING is true or absent,
 * it draws a CustomSurfaceView in the colour resource passed as RESOURCE. Otherwise it shows a
 * layout where each touch places an image loaded from the RESOURCE path and plays a fire sound. An
 * optional TIME extra schedules mFinishRunnable, which, like the back button, clears the effect
 * and restarts the task at HomeActivity.
 */
package com.cyrivia.bombprank.screen.electric

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.extension.getPlayerHelper
import com.cyrivia.bombprank.screen.home.HomeActivity
import com.cyrivia.bombprank.utils.CustomSurfaceView
import com.cyrivia.bombprank.utils.PlayerHelper

class TransparentActivity : AppCompatActivity() {

    /**
     * Assigned only in the image branch of onCreate, which is also the only place its touch
     * listener exists.
     */
    private lateinit var mPlayerHelper: PlayerHelper
    private var fireImage: ImageView? = null
    private val mHandler = Handler(Looper.getMainLooper())
    private var mCustomSurfaceView: CustomSurfaceView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fireImage = ImageView(this)
        if (intent.getBooleanExtra("IS_LIGHTNING", true)) {
            // RESOURCE is read here as a colour resource id, falling back to red when absent.
            val color = ContextCompat.getColor(this, intent.getIntExtra("RESOURCE", R.color.red))
            mCustomSurfaceView = CustomSurfaceView(this, null, color)
            setContentView(mCustomSurfaceView)
        } else {
            mPlayerHelper = getPlayerHelper()
            // A missing extra becomes the text "null" rather than a null value.
            val imagePath = intent.getStringExtra("RESOURCE").toString()
            setContentView(R.layout.activity_fire)
            findViewById<ConstraintLayout>(R.id.layoutRoot).setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // The same ImageView is reused, so it is detached before being added again,
                    // since adding a view that already has a parent throws.
                    if (fireImage != null) findViewById<ConstraintLayout>(R.id.layoutRoot).removeView(
                        fireImage
                    )
                    // The 200 offsets place the 550-pixel image around the touch point; a touch at
                    // (400, 800) puts its top-left corner at (200, 600).
                    fireImage!!.x = event.x - 200
                    fireImage!!.y = event.y - 200
                    findViewById<ConstraintLayout>(R.id.layoutRoot).addView(
                        fireImage,
                        550,
                        550
                    )
                    mPlayerHelper.playSound(R.raw.fire_sound)
                    Glide.with(this).load(imagePath)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .error(R.drawable.fire_gif)
                        .into(fireImage!!)
                }
                // Returning true consumes every touch event, including moves and releases.
                true
            }
        }
        // TIME is in seconds, and 0 or absent disables auto-exit; for example, 5 schedules the
        // exit after 5000 ms.
        val autoExitSeconds = intent.getIntExtra("TIME", 0).toLong()
        if (autoExitSeconds > 0) mHandler.postDelayed(mFinishRunnable, autoExitSeconds * 1000)
    }

    /**
     * Property initialisers run with the constructor, before onCreate, so this runnable already
     * exists when onCreate posts it.
     */
    private val mFinishRunnable = Runnable {
        mCustomSurfaceView?.drawClear()
        mCustomSurfaceView?.stopSound()
        val intent = Intent(this, HomeActivity::class.java)
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    /**
     * super is not called, so back does not just close this screen; it performs the same exit as
     * the timer.
     */
    override fun onBackPressed() {
        mCustomSurfaceView?.drawClear()
        mCustomSurfaceView?.stopSound()
        val intent = Intent(this, HomeActivity::class.java)
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes a pending auto-exit so it cannot start HomeActivity after this screen is gone.
        mHandler.removeCallbacks(mFinishRunnable)
    }
}
