/*
 * Builds the passcode dialog's logo area from stored preferences. It tints the default splash
 * drawable, then picks one of three outcomes. When the header color, splash URL and bundle code
 * are set and a cached splash.png exists, the logo sits on a rounded, outlined box colored by the
 * header preset and shows the cached image. When the URL and bundle code are set but the file is
 * missing, a splash download is requested. In that case, and in every other case, the tinted
 * drawable is shown.
 */
package com.oblalin.aurora.sfcore.Application

import android.graphics.BitmapFactory
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import base.AppContext
import app.database.queries.DatabaseCache
import com.google.firebase.crashlytics.internal.common.g_2
import com.simpplr.cb.arcfield.R
import app.util.AppUtils
import header.HeaderConfig
import java.io.File
import java.util.regex.Pattern
import app.core.state.AppPreferences
import app.sync2.SyncManager
import app.image3.DrawableUtils

class PassCodeFragment : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        var logo_background: RelativeLayout
        var image_logo: ImageView
        var drawable: Drawable? = null
        val context = context
        val v = inflater.inflate(R.layout.sf_activity_pass_code, container, false)
        // The cached splash file has a fixed name in the app-wide cache directory. Whether it
        // exists decides between the first two branches below.
        val splashImage = File(AppContext.instance.cacheDir, "splash.png")
        logo_background = v.findViewById(R.id.passlogobackground)
        image_logo = v.findViewById(R.id.passimage_logo)
        if (context != null) drawable =
            DrawableUtils.loadDrawable(context, R.drawable.splashimg)
        // API 29 and up use BlendModeColorFilter, and older versions use the PorterDuff overload.
        // Both apply splash_icon_color with SRC_ATOP, which paints the color only where the
        // drawable is opaque.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            drawable!!.setColorFilter(
                BlendModeColorFilter(
                    context!!.getColor(R.color.splash_icon_color),
                    BlendMode.SRC_ATOP
                )
            )
        } else {
            drawable!!.setColorFilter(
                context!!.getColor(R.color.splash_icon_color),
                PorterDuff.Mode.SRC_ATOP
            )
        }

        return if (AppUtils.isValidText(AppPreferences.getInstance().headerBackgroundColor)
            && AppUtils.isValidText(AppPreferences.getInstance().splashImgUrl)
            && splashImage.exists()
            && AppUtils.isValidText(AppPreferences.getInstance().bundleCode)
        ) {
            val gradientDrawable = GradientDrawable()
            gradientDrawable.gradientType = GradientDrawable.RECTANGLE
            gradientDrawable.shape = GradientDrawable.RECTANGLE
            var colorCode = context!!.getColor(R.color.colorPrimary)

            // The preset set in the header config wins over the cached one
            val headerPresetType = if (AppUtils.isValidText(HeaderConfig.headerPresetType)) {
                HeaderConfig.headerPresetType
            } else if (AppPreferences.isUserAuthenticated()) {
                DatabaseCache.getInstance().getCachedString("headerPreset")
            } else {
                ""
            }

            // Picks the fill color from the preset. For example, custom with a stored header color
            // of 1A2B3C becomes #1A2B3C. A value such as #1A2B3C or FFF fails the six-hex-digit
            // check and leaves colorPrimary. primary uses the stored primary color and default
            // gives white. dark, or any other value including the blank preset, gives black.
            when (headerPresetType) {
                "custom" -> {

                    if (Pattern.compile("^([A-Fa-f0-9]{6})\$")
                            .matcher(AppPreferences.getInstance().headerBackgroundColor)
                            .matches()
                    ) {
                        colorCode = Color.parseColor("#" + AppPreferences.getInstance().headerBackgroundColor)
                    }
                }
                "primary" -> {
                    colorCode = Color.parseColor("#" + AppPreferences.primaryColor)
                }
                "dark" -> {
                    colorCode = Color.BLACK
                }
                "default" -> {
                    colorCode = Color.WHITE
                }
                else -> colorCode = Color.BLACK
            }
            gradientDrawable.setColor(colorCode)
            // Outlines the box with a 2 dp stroke in systemgrey5 and rounds its corners by 10 dp
            // converted to pixels.
            gradientDrawable.setStroke(
                AppUtils.densityScaleDp(2f),
                context!!.getColor(R.color.systemgrey5)
            )
            gradientDrawable.cornerRadius = AppUtils.dpToPxContext(10f, context)
            logo_background.background = gradientDrawable
            // The cached file is decoded and shown only when g_2.t is false. Otherwise no image is
            // set on the logo in this branch.
            if (!g_2.t) {
                val myBitmap = BitmapFactory.decodeFile(splashImage.absolutePath)
                image_logo.setImageBitmap(myBitmap)
            }
            v
        } else if (AppUtils.isValidText(AppPreferences.getInstance().splashImgUrl)
            && !splashImage.exists()
            && AppUtils.isValidText(AppPreferences.getInstance().bundleCode)
        ) {
            // The file is missing, so a download of the stored splash URL is requested, and the
            // tinted default drawable is shown in the meantime.
            SyncManager.getInstance()
                .downloadSplashImage(AppPreferences.getInstance().splashImgUrl)
            image_logo.setImageDrawable(drawable)
            v
        } else {
            image_logo.setImageDrawable(drawable)
            v
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
