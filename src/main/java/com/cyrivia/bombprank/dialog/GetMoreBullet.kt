/*
 * Shows a sideways reload dialog and reports a tap on its reload button to the
 * GetMoreBulletInterface before closing.
 */
package com.cyrivia.bombprank.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context

import com.cyrivia.bombprank.databinding.DialogReloadBulletGunBinding
import com.cyrivia.bombprank.utils.Utils

class GetMoreBullet(
    private val getMoreBulletInterface: GetMoreBulletInterface,
    private val mContext: Context,
    private val mContextActivity: Activity
) {
    private var mReloadBulletBinding: DialogReloadBulletGunBinding? = null
    /**
     * Assigned in showDiaLog, which must run before anything else here uses it.
     */
    private lateinit var mDialog: Dialog

    fun showDiaLog() {
        mReloadBulletBinding = DialogReloadBulletGunBinding.inflate(mContextActivity.layoutInflater)
        mDialog =
            Utils.onCreateDialogBinding(
                mContext,
                mReloadBulletBinding!!.root,
                false
            )
        // Rotates the dialog content a quarter turn clockwise.
        mReloadBulletBinding!!.clLayoutDialog.rotation = 90f
        handleEvent()
        mDialog.show()
    }

    private fun handleEvent() {
        // The callback runs before the dismiss, so the host acts while the dialog is still on
        // screen.
        mReloadBulletBinding!!.lnReloadBulletGun.setOnClickListener {
            getMoreBulletInterface.onButtonWatchAdsListener()
            dismissDialog()
        }
    }

    private fun dismissDialog() {
        mDialog.dismiss()
    }

}
