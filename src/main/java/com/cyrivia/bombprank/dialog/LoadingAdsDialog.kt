package com.cyrivia.bombprank.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.cyrivia.bombprank.databinding.LayoutLoadingAdsBinding

/** The full-screen "loading ad" spinner shown while an ad is fetched. */
class LoadingAdsDialog : DialogFragment() {
    /**
     * The user cannot close it with Back or a touch outside. Only a dismiss call from code takes
     * it away.
     */
    init {
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LayoutLoadingAdsBinding.inflate(inflater, container, false).root

    override fun onStart() {
        super.onStart()
        // The window exists only from onStart on. Filling the screen on a clear background lets
        // the layout cover the whole screen.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /** Closes it when it is showing; when it is not, there is nothing to close. */
    override fun dismiss() {
        // Allowing state loss avoids the exception that a commit throws after the activity has
        // saved its state.
        if (isAdded) dismissAllowingStateLoss()
    }
}
