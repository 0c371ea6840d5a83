package com.cyrivia.bombprank.screen.gun

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.cyrivia.bombprank.R

// handling the loading of gun images asynchronously
class GunImageTarget(private val activity: GunActivity) : CustomTarget<Drawable>() {

    /**
     * Runs on the main thread once Glide has decoded the gun image; hides the spinner and shows
     * the image in ivGun.
     */
    override fun onResourceReady(
        resource: Drawable,
        transition: Transition<in Drawable>?
    ) {
        // hidden progress bar after the loading image is complete
        activity.findViewById<CircularProgressIndicator>(R.id.progressIndicator)
            .visibility = View.GONE
        // The loaded image (resource) will be set as Drawable for gun
        activity.findViewById<ImageView>(R.id.ivGun)
            .setImageDrawable(resource)

    }

    /**
     * Nothing is released, so ivGun keeps showing the last drawable.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        // Nothing to clear
    }

}
