/*
 * Serves as the app's home screen: on creation it checks notification permission, loads a
 * collapsible banner into the adView container, builds six menu entries off the main thread and
 * hands them to a MenuAdapter whose taps come back to onItemClick. A tap maps the item position to
 * one of six feature screens, pauses any audio the base audio activity is playing, and passes the
 * intent to showAds instead of starting it directly. The settings, premium and backpack buttons
 * open their screens at once. Back ends the whole task instead of returning to an earlier screen.
 */
package com.cyrivia.bombprank.screen.home

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.adapter.MenuAdapter
import com.cyrivia.bombprank.ads.AdsListener
import com.cyrivia.bombprank.extension.isNotificationPermissionGranted
import com.cyrivia.bombprank.extension.requestNotificationPermission
import com.cyrivia.bombprank.interfaces.OnItemClickListener
import com.cyrivia.bombprank.model.Menu
import com.cyrivia.bombprank.screen.BaseAudioActivity
import com.cyrivia.bombprank.screen.backpack.activity.BackPackActivity
import com.cyrivia.bombprank.screen.bomb.TimeBombListActivity
import com.cyrivia.bombprank.screen.crack.CrackScreenActivity
import com.cyrivia.bombprank.screen.electric.ElectricTouchListActivity
import com.cyrivia.bombprank.screen.gun.RealGunListActivity
import com.cyrivia.bombprank.screen.lightsaber.LightSaberListActivity
import com.cyrivia.bombprank.screen.premium.PremiumActivity
import com.cyrivia.bombprank.screen.settings.SettingsActivity
import com.cyrivia.bombprank.screen.taser.TaserGunActivity
import com.cyrivia.bombprank.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Passes itself to MenuAdapter as the OnItemClickListener, so menu taps arrive in onItemClick
 * below.
 */
class HomeActivity : BaseAudioActivity(), OnItemClickListener, AdsListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        initView()
        handleEvents()
    }

    private fun initView() {
        // Either pushes a notification right away when permission is already held or asks for it;
        // nothing here waits for the user's answer.
        if (isNotificationPermissionGranted()) {
            pushNotification()
        } else {
            requestNotificationPermission()
        }
        Utils.loadCollapseBannerAds(
            this@HomeActivity,
            findViewById<FrameLayout>(R.id.adView),
            getString(R.string.bomb_collap_banner_home_id)
        )

        lifecycleScope.launch(Dispatchers.Main) {
            // The list is built on the IO dispatcher and returned to the Main dispatcher, where
            // the RecyclerView adapter is set, since views are touched only on the main thread.
            val menuList: ArrayList<Menu> = withContext(Dispatchers.IO) {
                val menuList = ArrayList<Menu>()
                // Ids 0 to 5 follow insertion order and line up with the branches of onItemClick,
                // so reordering entries here means changing that mapping too.
                menuList.add(Menu(0, R.drawable.img_time_bomb, getString(R.string.txt_time_bomb)))
                menuList.add(Menu(1, R.drawable.bg_real_gun, getString(R.string.txt_real_gun)))
                menuList.add(
                    Menu(
                        2,
                        R.drawable.bg_light_saber,
                        getString(R.string.txt_light_saber)
                    )
                )
                menuList.add(
                    Menu(
                        3,
                        R.drawable.bg_electric,
                        getString(R.string.txt_electric_touch)
                    )
                )
                menuList.add(
                    Menu(
                        4,
                        R.drawable.bg_crack_screen,
                        getString(R.string.txt_crack_screen)
                    )
                )
                menuList.add(Menu(5, R.drawable.bg_taser_gun, getString(R.string.txt_taser_gun)))
                menuList
            }

            // The adapter is assigned only after the coroutine resumes, so the menu stays empty
            // until the list is ready.
            findViewById<RecyclerView>(R.id.rvMenuHome).adapter =
                MenuAdapter(this@HomeActivity, menuList, this@HomeActivity)
        }
    }

    private fun handleEvents() {
        findViewById<ImageView>(R.id.btnSetting).setOnClickListener {
            startActivity(Intent(this@HomeActivity, SettingsActivity::class.java))
        }

        findViewById<ImageView>(R.id.btnPremium).setOnClickListener {
            startActivity(Intent(this@HomeActivity, PremiumActivity::class.java))
        }

        findViewById<ImageView>(R.id.btnMyBackPack).setOnClickListener {
            startActivity(Intent(this@HomeActivity, BackPackActivity::class.java))
        }
    }

    override fun onItemClick(position: Int) {
        // Any position other than 0 to 4 falls to the taser screen; for example position 5, the
        // last entry added in initView, lands in else.
        val intent = when (position) {
            0 -> Intent(this@HomeActivity, TimeBombListActivity::class.java)
            1 -> Intent(this@HomeActivity, RealGunListActivity::class.java)
            2 -> Intent(this@HomeActivity, LightSaberListActivity::class.java)
            3 -> Intent(this@HomeActivity, ElectricTouchListActivity::class.java)
            4 -> Intent(
                this@HomeActivity,
                CrackScreenActivity::class.java
            )

            else -> Intent(this@HomeActivity, TaserGunActivity::class.java)
        }

        // Pausing first stops the base activity's audio before the next screen or an ad takes
        // over.
        if (mPlayerHelper!!.isPlay) {
            mPlayerHelper!!.pausePlay()
        }

        // The intent goes to showAds rather than startActivity, so launching the chosen screen is
        // left to that call.
        showAds(intent)
    }

    override fun onDestroy() {
        // Cancelling the scope stops the menu-building coroutine if the activity is destroyed
        // before it finishes, so no adapter is set after destruction.
        lifecycleScope.cancel()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // finishAndRemoveTask closes this activity and removes its task from the recent apps list,
        // so back leaves the app.
        finishAndRemoveTask()
    }
}
