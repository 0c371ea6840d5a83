/*
 * Drives a ViewPager of TaserGun, Fire or Gun items with prev/next buttons and a preview image.
 * When a page is selected, the preview zooms out, gets its new image, then zooms back in.
 * handleEvent must run before any of the three listener setup methods, because each of them calls
 * setBtnAlpha, which reads the button fields. Each setup method records the list size, installs an
 * adapter, loads the first preview and adds a page-change listener that writes the selected
 * position to Constants.lastItemShowPosition. Still images go through glideLoad, which tracks one
 * shared target; Fire previews load as GIFs into ImageViewTargets.
 */
package com.cyrivia.bombprank.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.cyrivia.bombprank.R
import com.cyrivia.bombprank.adapter.ViewPagerSelectFireItemAdapter
import com.cyrivia.bombprank.adapter.ViewPagerSelectGunItemAdapter
import com.cyrivia.bombprank.adapter.ViewPagerSelectTaserGunItemAdapter
import com.cyrivia.bombprank.interfaces.OnItemClickListener
import com.cyrivia.bombprank.model.Fire
import com.cyrivia.bombprank.model.Gun
import com.cyrivia.bombprank.model.TaserGun

class ViewPager(
    val context: Context,
    private val viewPager: androidx.viewpager.widget.ViewPager,
    private val onItemClickListener: OnItemClickListener
) {
    /**
     * Size of the list from the latest setup call; setBtnAlpha uses it to find the last page.
     */
    private var listSize = 0
    /**
     * Kept so notifyTaserGunAdapterDataSetChanged can refresh it; while it is null that call does
     * nothing.
     */
    private var taserGunAdapter: ViewPagerSelectTaserGunItemAdapter? = null
    private var gunAdapter: ViewPagerSelectGunItemAdapter? = null
    /**
     * The one outstanding glideLoad request, shared by every view passed to glideLoad and cleared
     * before the next load starts.
     */
    private var imageTarget: CustomTarget<Drawable>? = null
    /**
     * Assigned only in handleEvent; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mImvPrev: AppCompatImageView
    private lateinit var mImvNext: AppCompatImageView

    /**
     * Each button moves one page from the current item. ViewPager clamps out-of-range items, so
     * prev on page 0 asks for -1 and stays on page 0.
     */
    fun handleEvent(imvPrev: AppCompatImageView, imvNext: AppCompatImageView) {
        mImvPrev = imvPrev
        mImvNext = imvNext
        imvPrev.setOnClickListener {
            viewPagerScroll(viewPager.currentItem - 1)
        }
        imvNext.setOnClickListener {
            viewPagerScroll(viewPager.currentItem + 1)
        }
    }

    /**
     * Builds a new adapter on each call, and the pager drops the previous one.
     */
    fun setTaserGunAdapterData(arr: ArrayList<TaserGun>) {
        taserGunAdapter = ViewPagerSelectTaserGunItemAdapter(context, arr, onItemClickListener)
        viewPager.adapter = taserGunAdapter
    }

    fun notifyTaserGunAdapterDataSetChanged() {
        Log.d("xxxxxx", "notifyTaserGunAdapterDataSetChanged: ");
        taserGunAdapter?.notifyDataSetChanged()
    }

    /**
     * Jumps without a smooth scroll; if the item changes, the registered listeners still get
     * onPageSelected.
     */
    fun setCurrentPosition(position: Int) {
        viewPager.currentItem = position
    }

    /**
     * arr must not be empty because arr[0] is read. Each call adds a listener on top of any
     * already registered.
     */
    fun viewPagerListener(
        imv: ImageView, arr: ArrayList<TaserGun>,
        progressIndicator: CircularProgressIndicator
    ) {
        listSize = arr.size
        setTaserGunAdapterData(arr)
        // Page 0 is current from the start, and onPageSelected is not called for it, so its image
        // is loaded here.
        glideLoad(arr[0].image, imv, R.drawable.image_taser_gun_1, progressIndicator)
        setBtnAlpha(0)
        viewPager.addOnPageChangeListener(object : androidx.viewpager.widget.ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // position is captured by the inner callback, so the image loaded after the zoom-out
            // belongs to the page that started it.
            override fun onPageSelected(position: Int) {
                setBtnAlpha(position)
                val animZoomIn = AnimationUtils.loadAnimation(context, R.anim.zoom_in)
                val animZoomOut = AnimationUtils.loadAnimation(context, R.anim.zoom_out)
                imv.startAnimation(animZoomOut)
                // The listener is attached after startAnimation, which still works because the
                // animation only ends on a later frame.
                animZoomOut.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation?) {}
                    override fun onAnimationStart(animation: Animation?) {}
                    override fun onAnimationEnd(animation: Animation?) {
                        val path = arr[position].image
                        glideLoad(path, imv, R.drawable.image_taser_gun_1, progressIndicator)
                        imv.startAnimation(animZoomIn)
                    }

                })
                Constants.lastItemShowPosition = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }

    /**
     * Both buttons reset to full opacity, then the ends are dimmed. With listSize 5, position 4
     * dims only next. With listSize 1, position 0 dims both. With listSize 0, position 0 is at
     * least -1, so next is dimmed too.
     */
    private fun setBtnAlpha(position: Int) {
        mImvPrev.alpha = 1f
        mImvNext.alpha = 1f
        if (position <= 0) {
            mImvPrev.alpha = 0.4f
        }
        if (position >= listSize - 1) {
            mImvNext.alpha = 0.4f
        }
    }

    /**
     * Animated scroll; the page-change listener reacts once the new item is selected.
     */
    private fun viewPagerScroll(position: Int) {
        viewPager.setCurrentItem(position, true)
    }

    /**
     * arr must not be empty. Positions 0 to 5 show their banner GIF in imvLighting, and higher
     * positions show it in imvFire with ivFramePhone visible.
     */
    fun viewPagerElectricListener(
        imvLighting: ImageView, imvFire: ImageView, ivFramePhone: ImageView, clGifPreview:
        ConstraintLayout, arr: ArrayList<Fire>, progressIndicator: CircularProgressIndicator
    ) {
        listSize = arr.size
        setElectricAdapterData(arr)
        //set first image
        ivFramePhone.visibility = View.GONE
        Log.d("zzzzz", "viewPagerElectricListener: " + Constants.ELECTRIC_ROOT_LINK_PREVIEW + arr[0].banner)
        // The URL is the preview root plus the item's banner, loaded as a GIF and cached on disk.
        Glide.with(context).asGif()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .load(Constants.ELECTRIC_ROOT_LINK_PREVIEW + arr[0].banner)
            .error(R.drawable.ic_frame_phone)
            .into(object : ImageViewTarget<GifDrawable>(imvLighting) {
                // ImageViewTarget passes null here when the request is cleared, so the null check
                // leaves the view and spinner alone in that case.
                override fun setResource(resource: GifDrawable?) {
                    if (resource != null) {
                        imvLighting.setImageDrawable(resource)
                        progressIndicator.visibility = View.GONE
                    }
                }
            })
        setBtnAlpha(0)

        viewPager.addOnPageChangeListener(object : androidx.viewpager.widget.ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                setBtnAlpha(position)
                val animZoomIn = AnimationUtils.loadAnimation(context, R.anim.zoom_in)
                val animZoomOut = AnimationUtils.loadAnimation(context, R.anim.zoom_out)
                // Built when the page is selected, before the animation, from the same preview
                // root as the first load.
                val path = Constants.ELECTRIC_ROOT_LINK_PREVIEW + arr[position].banner
                Log.d("zzzzz", "onPageSelected: path: " + path);
                // The visibility swap happens at once, while the new GIF only loads after the
                // zoom-out. INVISIBLE keeps the hidden view's layout space, unlike GONE.
                if (position <= 5) {
                    imvLighting.visibility = View.VISIBLE
                    imvFire.visibility = View.INVISIBLE
                } else {
                    imvFire.visibility = View.VISIBLE
                    imvLighting.visibility = View.INVISIBLE
                }
                Constants.lastItemShowPosition = position
                // The whole container is animated, so whichever of the two image views is showing
                // zooms with it.
                clGifPreview.startAnimation(animZoomOut)
                animZoomOut.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation?) {}
                    override fun onAnimationStart(animation: Animation?) {}
                    override fun onAnimationEnd(animation: Animation?) {
                        if (position <= 5) {
                            ivFramePhone.visibility = View.GONE
                            Glide.with(context).asGif()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .load(path)
                                .error(R.drawable.ic_frame_phone)
                                .into(object : ImageViewTarget<GifDrawable>(imvLighting) {
                                    override fun setResource(resource: GifDrawable?) {
                                        if (resource != null) {
                                            imvLighting.setImageDrawable(resource)
                                            progressIndicator.visibility = View.GONE
                                        }
                                    }
                                })
                        } else {
                            // The frame is shown before the load, and shown again once the GIF
                            // arrives.
                            ivFramePhone.visibility = View.VISIBLE
                            Glide.with(context).asGif()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .load(path)
                                .error(R.drawable.fire_gif)
                                .into(object : ImageViewTarget<GifDrawable>(imvFire) {
                                    override fun setResource(resource: GifDrawable?) {
                                        if (resource != null) {
                                            ivFramePhone.visibility = View.VISIBLE
                                            imvFire.setImageDrawable(resource)
                                            progressIndicator.visibility = View.GONE
                                        }
                                    }
                                })
                        }
                        clGifPreview.startAnimation(animZoomIn)
                    }

                })
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }

    /**
     * Unlike the TaserGun adapter, this one is not stored, so it cannot be notified later.
     */
    private fun setElectricAdapterData(arr: ArrayList<Fire>) {
        viewPager.adapter = ViewPagerSelectFireItemAdapter(context, arr, onItemClickListener)
    }

    fun viewPagerGunListener(
        imv: ImageView,
        tv: TextView,
        arr: ArrayList<Gun>,
        progressIndicator: CircularProgressIndicator
    ) {
        listSize = arr.size
        gunAdapter = ViewPagerSelectGunItemAdapter(context, arr, onItemClickListener)
        viewPager.adapter = gunAdapter
        // The first preview comes from a fixed URL under Constants.linkDomain, not from arr[0].
        // Pages map by index, so page p loads gun{p+1}.webp; position 2, for example, loads
        // gun3.webp.
        glideLoad(
            Constants.linkDomain + "gun/21gun/gun1.webp",
            imv, R.drawable.image_taser_gun_1, progressIndicator
        )
        // When IsUseNumberBulletDefault is true, each item shows its own numberBullet; otherwise
        // every page shows Constants.default_number_bullets after the "X " prefix.
        tv.text =
            "X ${if (Constants.IsUseNumberBulletDefault) arr[0].numberBullet else Constants.default_number_bullets}"

        setBtnAlpha(0)

        viewPager.addOnPageChangeListener(object : androidx.viewpager.widget.ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                setBtnAlpha(position)
                val animZoomIn = AnimationUtils.loadAnimation(context, R.anim.zoom_in)
                val animZoomOut = AnimationUtils.loadAnimation(context, R.anim.zoom_out)
                imv.startAnimation(animZoomOut)
                // Built from position + 1 to match the file numbering used for page 0 above.
                val path = Constants.linkDomain + "gun/21gun/gun${position + 1}.webp"
                animZoomOut.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation?) {}
                    override fun onAnimationStart(animation: Animation?) {}
                    override fun onAnimationEnd(animation: Animation?) {
                        glideLoad(path, imv, R.drawable.image_taser_gun_1, progressIndicator)
                        // The count is reapplied with the same rule once the new image has been
                        // requested.
                        tv.text =
                            "X ${
                                (if (Constants.IsUseNumberBulletDefault) arr[position].numberBullet else Constants.default_number_bullets)
                            }"
                        imv.startAnimation(animZoomIn)
                    }

                })
                Constants.lastItemShowPosition = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }

    /**
     * Loads into a CustomTarget rather than the view itself, so the spinner can be hidden at the
     * same moment the image is set. Glide calls onResourceReady on success and onLoadFailed, with
     * the error drawable, on failure. The previous load is cleared first, so a slower earlier page
     * cannot replace the image of the page now selected.
     */
    fun glideLoad(
        path: String,
        imv: ImageView,
        drawable: Int,
        progressIndicator: CircularProgressIndicator
    ) {
        // On the first call imageTarget is null, which Glide's clear accepts without doing
        // anything.
        Glide.with(context).clear(imageTarget)
        imageTarget = Glide.with(context)
            .load(path)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate()
            .error(drawable)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    progressIndicator.visibility = View.GONE
                    imv.setImageDrawable(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    progressIndicator.visibility = View.GONE
                    imv.setImageDrawable(errorDrawable)
                }

                // A cleared request releases its image, so the view stops showing it.
                override fun onLoadCleared(placeholder: Drawable?) {
                    imv.setImageDrawable(placeholder)
                }
            })
    }
}
