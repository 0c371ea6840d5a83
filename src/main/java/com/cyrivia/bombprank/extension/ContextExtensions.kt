/*
 * Small Context helpers that the screens share, and none of them keeps state between calls. Each
 * call builds a new PlayerHelper, looks up the vibrator or camera service, or builds a dialog,
 * toast, resource link or gun list. Each plain form marked with JvmName does the same work by
 * handing off to its extension. Dialogs come back unshown, so the caller sets listeners first and
 * then calls show. The torch helpers search for a flash camera on every call and swallow any
 * failure.
 */
package com.cyrivia.bombprank.extension

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.cyrivia.bombprank.database.DBHelper
import com.cyrivia.bombprank.model.Gun
import com.cyrivia.bombprank.utils.PlayerHelper
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Nothing is cached: every call returns a new PlayerHelper.
 */
fun Context.getPlayerHelper(): PlayerHelper = PlayerHelper(this)

/**
 * The JvmName keeps this from clashing with the extension above, which also compiles to a static
 * getPlayerHelper(Context).
 */
@JvmName("getPlayerHelperOf")
fun getPlayerHelper(context: Context): PlayerHelper = context.getPlayerHelper()

/**
 * Each read of this property builds a new PlayerHelper as well; its getter is renamed because
 * getPlayerHelper(Context) is already taken on the JVM.
 */
val Context.playerHelper: PlayerHelper
    @JvmName("newPlayerHelper") get() = getPlayerHelper()

fun Fragment.getPlayerHelperInBottomSheet(): PlayerHelper = requireContext().getPlayerHelper()

/** Notifications need a runtime grant from Android 13 on; before that they are allowed. */
fun Context.isNotificationPermissionGranted(): Boolean =
    Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED

@JvmName("isNotificationPermissionGrantedOf")
fun isNotificationPermissionGranted(context: Context): Boolean = context.isNotificationPermissionGranted()

/**
 * Null when the system gives no vibrator service.
 */
fun getVibrator(context: Context): Vibrator? = ContextCompat.getSystemService(context, Vibrator::class.java)

val Context.vibrator: Vibrator?
    @JvmName("vibratorOf") get() = getVibrator(this)

fun Vibrator.vibrateOneShot(milliseconds: Long) {
    // From Android 8 (API 26) a VibrationEffect at default strength is used; older systems take
    // the plain duration.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        @Suppress("DEPRECATION")
        vibrate(milliseconds)
    }
}

@JvmName("vibrateOneShotOf")
fun vibrateOneShot(vibrator: Vibrator, milliseconds: Long) = vibrator.vibrateOneShot(milliseconds)

/**
 * Only reports whether the device declares a camera flash; setTorch does its own search for a
 * camera that has one.
 */
fun isHasFlashLight(context: Context): Boolean =
    context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)

private fun setTorch(context: Context, on: Boolean) {
    try {
        // Returns quietly, with nothing changed, when there is no camera service or no camera
        // reports a flash; otherwise the first camera with a flash is used.
        val cameraManager = ContextCompat.getSystemService(context, CameraManager::class.java) ?: return
        val cameraId = cameraManager.cameraIdList.firstOrNull {
            cameraManager.getCameraCharacteristics(it).get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
        } ?: return
        cameraManager.setTorchMode(cameraId, on)
    } catch (e: Exception) {
        // Any failure from the camera service is printed and dropped, so callers never learn
        // whether the torch changed.
        e.printStackTrace()
    }
}

fun turnFlashlightOn(context: Context) = setTorch(context, true)

fun turnFlashlightOff(context: Context) = setTorch(context, false)

/** A bottom sheet holding the layout. */
fun Context.onCreateBottomSheetDialog(@LayoutRes layout: Int): Dialog =
    BottomSheetDialog(this).apply { setContentView(layout) }

@JvmName("onCreateBottomSheetDialogOf")
fun onCreateBottomSheetDialog(context: Context, @LayoutRes layout: Int): Dialog = context.onCreateBottomSheetDialog(layout)

/** A dialog holding the layout on a clear background, centred. */
fun Context.onCreateDialog(@LayoutRes layout: Int, cancelable: Boolean): Dialog =
    Dialog(this).apply {
        setContentView(layout)
        setCancelable(cancelable)
        // A clear window background lets only the layout's own drawing show; the window then spans
        // the screen width and fits the layout's height.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

/** Like onCreateDialog, at the bottom of the screen. */
fun onCreateDialogBottom(context: Context, @LayoutRes layout: Int, cancelable: Boolean): Dialog =
    context.onCreateDialog(layout, cancelable).apply { window?.setGravity(Gravity.BOTTOM) }

/** A dialog with a spinner and the message, which the user cannot cancel. */
fun onCreateProgressDialog(context: Context, @StringRes message: Int): Dialog? {
    val content = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // 24 dp in pixels: at a density of 2.0 this is 48 px, used on all four sides and again
        // between the spinner and the text.
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        setBackgroundColor(Color.WHITE)
        addView(ProgressBar(context))
        addView(TextView(context).apply {
            setText(message)
            setTextColor(Color.BLACK)
            setPadding(padding, 0, 0, 0)
        })
    }
    // Built in code, so no layout file is needed; the dialog returned here is never null.
    return Dialog(context).apply {
        setContentView(content)
        setCancelable(false)
    }
}

fun showNotice(context: Context, @StringRes message: Int) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

fun getUrlFromDrawable(context: Context, @DrawableRes drawable: Int): String =
    "android.resource://" + context.packageName + "/" + drawable

/** The real guns of the database, as the pager of guns shows them. */
fun getAllGuns(context: Context): Collection<Gun> =
    DBHelper(context).getAllItemRealGun().map {
        // Fields are copied by position, so this order must match Gun's constructor.
        Gun(it.id, it.name, it.numberBullet, it.imageLink, it.fireSound, it.type, it.placeOfOrigin, it.inService,
            it.weight, it.length, it.flarePositionRatio, it.isHasBurstMode)
    }
