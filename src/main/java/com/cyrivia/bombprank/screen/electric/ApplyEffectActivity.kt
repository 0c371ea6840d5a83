/*
 * Shows a preview of a lightning or fire effect and then hands the chosen effect and a countdown
 * length to TransparentActivity. It reads IS_LIGHTNING, PATH and RESOURCE from the launching
 * intent and loads the GIF at PATH into the image view that matches the effect. The user picks a
 * timer from a dropdown list backed by TimeAdapter. That choice lives only in the adapter's
 * mPosSelected, which getTimeByPosition turns into seconds when the effect is applied. The first
 * Apply goes through a guide dialog whose acceptance is saved under HAS_SHOW_DIALOG_GUILDLINE.
 */
package com.cyrivia.bombprank.screen.electric

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.ImageViewTarget
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.adapter.TimeAdapter
import com.cyrivia.bombprank.ads.AdsManager
import com.cyrivia.bombprank.ads.TemplateView
import com.cyrivia.bombprank.extension.onCreateDialog
import com.cyrivia.bombprank.interfaces.OnItemClickListener
import com.cyrivia.bombprank.screen.BaseActivity
import com.cyrivia.bombprank.utils.Utils
import java.io.Serializable

class ApplyEffectActivity : BaseActivity(), OnItemClickListener {

    private lateinit var mTimeAdapter: TimeAdapter
    /**
     * Labels shown in the dropdown. Their order must match the index-to-seconds mapping in
     * getTimeByPosition, and onItemClick copies the label at the tapped index into tvTimeOff.
     */
    private var mListTimer: ArrayList<String> = arrayListOf("Off", "10s", "30s", "45s", "1m", "2m", "5m")
    private var mIsLighting = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apply_effect)
        Utils.loadNativeAds(this, findViewById<TemplateView>(R.id.myTemplate), R.string.bomb_native_apply_effect_id, AdsManager.IsShowNativeApplyEffectAds)
        initView()
        handleEvents()
    }

    private fun initView() {
        // Defaults to true, so an intent without this extra gets the lightning layout. The phone
        // frame and fire view are shown only for the fire effect.
        mIsLighting = intent.getBooleanExtra("IS_LIGHTNING", true)
        findViewById<ImageView>(R.id.ivFramePhone).visibility = if (mIsLighting) View.GONE else View.VISIBLE
        findViewById<ImageView>(R.id.ivFire).visibility = if (mIsLighting) View.GONE else View.VISIBLE
        findViewById<ImageView>(R.id.ivLighting).visibility = if (mIsLighting) View.VISIBLE else View.GONE

        val path = intent.getStringExtra("PATH")
        Log.d("55666666666666","$path  $mIsLighting")

        val imageView = if (mIsLighting)  findViewById<ImageView>(R.id.ivLighting) else findViewById<ImageView>(R.id.ivFire)
        // Hide the progress indicator once the GIF has loaded
        Glide.with(this).asGif()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .load(path)
            .error(R.drawable.ic_frame_phone)
            .into(object : ImageViewTarget<GifDrawable>(imageView) {
                override fun setResource(resource: GifDrawable?) {
                    // A null resource leaves both the spinner and the image view untouched.
                    if (resource != null) {
                        findViewById<CircularProgressIndicator>(R.id.progressIndicator).visibility = View.GONE
                        imageView.setImageDrawable(resource)
                    }
                }
            })

        findViewById<RecyclerView>(R.id.rvTimer).layoutManager = LinearLayoutManager(this)
        // The activity is passed as the listener, so taps on timer rows arrive in onItemClick.
        mTimeAdapter = TimeAdapter(this, mListTimer, this)
        findViewById<RecyclerView>(R.id.rvTimer).adapter = mTimeAdapter
    }

    private fun handleEvents() {
        findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            showAds(isFinishAfterBack = true)
        }
        findViewById<ImageView>(R.id.btnHowToUse).setOnClickListener {
            showElectricGuideDialogAsk()
        }
        findViewById<ConstraintLayout>(R.id.layoutTimer).setOnClickListener {
            // Toggles the list and the viewToClose overlay together. The overlay's own click
            // closes both, so a tap outside the list dismisses it.
            if (findViewById<RecyclerView>(R.id.rvTimer).visibility == View.VISIBLE){
                findViewById<RecyclerView>(R.id.rvTimer).visibility = View.GONE
                findViewById<View>(R.id.viewToClose).visibility = View.GONE
            }else{
                findViewById<RecyclerView>(R.id.rvTimer).visibility = View.VISIBLE
                findViewById<View>(R.id.viewToClose).visibility = View.VISIBLE


            }
        }
        findViewById<View>(R.id.viewToClose).setOnClickListener {
            findViewById<RecyclerView>(R.id.rvTimer).visibility = View.GONE
            findViewById<View>(R.id.viewToClose).visibility = View.GONE
        }
        findViewById<RecyclerView>(R.id.rvTimer).setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_OUTSIDE){
                Log.d("55666666666666","ACTION_OUTSIDE")
            }
            return@setOnTouchListener true
        }
        findViewById<TextView>(R.id.tvApply).setOnClickListener {
            // The guide dialog appears until its Got it button saves this flag. After that, Apply
            // goes straight to startApplyEffect.
            if (Utils.getValueBoolean("HAS_SHOW_DIALOG_GUILDLINE", this)){
                startApplyEffect()
            }else{
                showElectricGuideDialog()
            }
        }
    }
    private fun startApplyEffect(){
        try {
            // Lightning passes RESOURCE as an int (default R.color.red) and fire passes it as a
            // string. The cast to Serializable lets one putExtra call carry either type, and a
            // missing fire string is passed on as null.
            val resource = if (mIsLighting){
                intent.getIntExtra("RESOURCE", R.color.red)
            }else{
                intent.getStringExtra("RESOURCE")
            }
            val intent = Intent(this@ApplyEffectActivity, TransparentActivity::class.java)
            intent.putExtra("IS_LIGHTNING", mIsLighting)
            intent.putExtra("RESOURCE", resource as Serializable?)
            intent.putExtra("TIME", getTimeByPosition())
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // The home screen is started first and TransparentActivity second, both with NEW_TASK
            // or CLEAR_TASK, so the effect activity is launched after the launcher is brought up.
            val startMain = Intent(Intent.ACTION_MAIN)
            startMain.addCategory(Intent.CATEGORY_HOME)
            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(startMain)
            startActivity(intent)
        } catch (e: Exception) {
            // Any failure while building or starting the intents is only printed, and the user
            // stays on this screen.
            e.printStackTrace()
        }
    }
    /**
     * Maps the selected dropdown index to seconds. For example, index 4 ("1m") gives 60, and index
     * 0 ("Off") or any index outside 1 to 6 gives 0.
     */
    private fun getTimeByPosition(): Int{
        return when(mTimeAdapter.mPosSelected){
            1 -> 10
            2 -> 30
            3 -> 45
            4 -> 60
            5 -> 120
            6 -> 300
            else -> 0
        }
    }

    private fun showElectricGuideDialog(){
        val guideDialog = this.onCreateDialog(R.layout.layout_dialog_electric_guide, true)
        guideDialog.findViewById<TextView>(R.id.btnGotIt).setOnClickListener {
            Utils.setValueBoolean("HAS_SHOW_DIALOG_GUILDLINE", true, this)
            startApplyEffect()
            guideDialog.dismiss()
        }
        guideDialog.show()
    }
    /**
     * Uses the same layout as the guide, but Got it only dismisses the dialog and does not save
     * the flag, so the first Apply still shows the guide.
     */
    private fun showElectricGuideDialogAsk(){
        val guideDialog = this.onCreateDialog(R.layout.layout_dialog_electric_guide, true)
        guideDialog.findViewById<TextView>(R.id.btnGotIt).setOnClickListener {
            guideDialog.dismiss()
        }
        guideDialog.show()
    }
    override fun onItemClick(position: Int) {
        // The position indexes mListTimer directly. The selection is stored on the adapter, the
        // dropdown and overlay are closed, and the matching label is shown in tvTimeOff.
        mTimeAdapter.mPosSelected = position
        findViewById<RecyclerView>(R.id.rvTimer).visibility = View.GONE
        findViewById<View>(R.id.viewToClose).visibility = View.GONE
        findViewById<TextView>(R.id.tvTimeOff).text = mListTimer[position]
    }
}
