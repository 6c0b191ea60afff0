/*
 * Shows a non-cancelable dialog whose logo sits in a container that may be given a colored,
 * rounded background. onCreateView picks one of two images: the cached splash.png in the cache
 * directory, or the bundled splashimg drawable tinted with splash_icon_color. The cached image and
 * the colored background are used only when the header color, splash URL and bundle code are all
 * valid strings and the cached file exists. When a splash URL is set but the file is missing, a
 * download of that URL is started and the bundled logo is shown.
 */
package com.oblalin.aurora.zeus.application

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
import base.AppContext
import com.google.firebase.crashlytics.internal.common.g_2
import com.simpplr.cb.arcfield.R
import util.AppUtils
import app.config2.AppConfig
import app.database.queries2.CacheRepository
import app.image3.DrawableUtils
import app.net.AppPreferences
import app.content.callbacks.SyncServerOperations
import theme.ThemeUtils
import java.io.File
import java.util.regex.Matcher
import java.util.regex.Pattern

class PassCodeFragment : androidx.fragment.app.DialogFragment() {

    /**
     * Called before the dialog is shown: it stays until the device credential check dismisses it,
     * so back and outside taps cannot close it.
     */
    fun initialize() {
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val context = context
        val view = inflater.inflate(R.layout.activity_pass_code, container, false)
        // Whether this file exists decides which branch runs, whatever its contents. It is decoded
        // only when g_2.t is false.
        val fallBackImage = File(AppContext.instance.cacheDir, "splash.png")

        val backGroundPassLogo = view.findViewById<RelativeLayout>(R.id.passlogobackground)
        val splashIcon = view.findViewById<ImageView>(R.id.passimage_logo)

        // logoImage is null when the fragment has no context, for example when it is detached.
        val logoImage : Drawable? = if(context != null){
            DrawableUtils.getDrawable(context, R.drawable.splashimg)
        }else{null}


        // BlendModeColorFilter needs API 29 (Q). Older versions get the PorterDuff SRC_ATOP
        // filter, which paints splash_icon_color only where the logo has pixels and keeps its
        // transparent areas.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            logoImage!!.colorFilter = BlendModeColorFilter(context!!.getColor(R.color.splash_icon_color), BlendMode.SRC_ATOP)
        }else{
            logoImage!!.setColorFilter(context!!.getColor(R.color.splash_icon_color), PorterDuff.Mode.SRC_ATOP)
        }

        // All three checks must pass. Even then, without a bundle code, the bundled tinted logo is
        // shown over the layout's own background.
        if(AppUtils.isValidString(AppPreferences.getHeaderBackgroundColor())
                && AppUtils.isValidString(AppPreferences.getSplashImgUrl())
                && fallBackImage.exists()
        ){
            if(AppUtils.isValidString(AppPreferences.getBundleCode())){

                val gradientDrawable: GradientDrawable = GradientDrawable()
                gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT)
                gradientDrawable.setShape(GradientDrawable.RECTANGLE)
                val colorPrimaryLocal = context!!.getColor(R.color.colorPrimary)
                // colorPrimary survives only when the preset is "custom" and the stored header
                // color fails the hex check. Every other branch overwrites it.
                var colorCodePrimary :  Int = colorPrimaryLocal
                var presetVal: String? = ""

                // The preset comes first from AppConfig.headerPreset when it is valid. Otherwise
                // it comes from the cached "headerPreset" value, and only for a logged-in user. If
                // neither applies, it stays empty (or null from the lookup) and falls to the else
                // branch, which gives black.
                if (AppUtils.isValidString(AppConfig.headerPreset)) {
                    presetVal = AppConfig.headerPreset
                } else if (AppPreferences.isUserLoggedIn()) {
                    presetVal = CacheRepository.getInstance().lookupValue("headerPreset")
                }
                when(presetVal){
                    "primary" -> {
                        // Color.parseColor throws IllegalArgumentException if getPrimaryColor does
                        // not return bare hex digits.
                        colorCodePrimary = Color.parseColor("#" + ThemeUtils.getPrimaryColor())
                    }
                    "default" -> {
                        // -0x1 is opaque white (0xFFFFFFFF). The -0x1000000 used below is opaque
                        // black (0xFF000000).
                        colorCodePrimary = -0x1
                    }
                    "dark" -> {
                        colorCodePrimary = -0x1000000
                    }
                    "custom" -> {
                        var headerBackgroundColor = AppPreferences.getHeaderBackgroundColor()
                        // Only six bare hex digits pass, such as "1A2B3C", which becomes opaque
                        // #1A2B3C. A value like "#1A2B3C" or an eight-digit ARGB string fails, and
                        // colorPrimary is kept.
                        val pattern = Pattern.compile("^([A-Fa-f0-9]{6})$")
                        val matcher: Matcher = pattern.matcher(headerBackgroundColor)
                        if (matcher.matches()) {
                            headerBackgroundColor = "#" + AppPreferences.getHeaderBackgroundColor()
                            colorCodePrimary = Color.parseColor(headerBackgroundColor)
                        }
                    }
                    else -> {
                        colorCodePrimary = -0x1000000
                    }
                }


                gradientDrawable.setColor(colorCodePrimary)
                gradientDrawable.setStroke(AppUtils.dpToPxInt(2f), context.getColor(R.color.systemgrey5)) // 2dp border
                gradientDrawable.cornerRadius = AppUtils.dpToPxWithContext(10f,context)

                backGroundPassLogo.setBackground(gradientDrawable)

                // use the cached logo
                if(!g_2.t){
                    // When g_2.t is true, neither the cached file nor logoImage is applied, so the
                    // ImageView keeps whatever the layout gives it.
                    splashIcon.setImageBitmap(BitmapFactory.decodeFile(fallBackImage.absolutePath) )
                }
            }else{
                splashIcon.setImageDrawable(logoImage)
            }
        }else{
            // Reached when the header color, the splash URL or the cached file is missing. A
            // download starts only if the URL is set, the file is absent and a bundle code exists.
            // Every path here shows the bundled tinted logo.
            if(AppUtils.isValidString(AppPreferences.getSplashImgUrl()) && !fallBackImage.exists()) {
                if (AppUtils.isValidString(AppPreferences.getBundleCode())) {
                    SyncServerOperations.getInstance()
                            .downloadSplashScreen(AppPreferences.getSplashImgUrl())
                }
                splashIcon!!.setImageDrawable(logoImage)
            }else{
                splashIcon!!.setImageDrawable(logoImage)
            }

        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    /**
     * Emptied in onDestroyView, so nothing stored here outlives the fragment's view.
     */
    val viewCache = mutableMapOf<Any, Any?>()

}
