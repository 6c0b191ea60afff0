/*
 * Shows a confirmation screen after the app language changes, naming the newly chosen language and
 * offering two actions. onCreate reads the stored locale tag, maps it to a display name and fills
 * the body text. onClick either relaunches the app from the splash screen in a new task and ends
 * the process, or just closes this screen.
 */
package com.oblalin.aurora.i10

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.core.LocaleHelper
import logging.Logger as PrimaryLogger
import secondarylog.SecondaryLogger
import app.settings.EndpointConfig
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.application.App
import com.oblalin.aurora.commons.i10.LocaleActivity
import com.oblalin.aurora.splash.SplashActivity
import kotlinx.android.synthetic.main.activity_locale_changed.*

class LocaleChangedActivity : LocaleActivity(), View.OnClickListener {

    override fun onCreate (savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView (R.layout.activity_locale_changed)
        // The action bar exists only when the theme supplies one, so the up button is enabled only
        // in that case.
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        btn_restart.setOnClickListener(this)
        btn_restart.setBackgroundColor(EndpointConfig.getEnvironmentType())
        tv_skip.setOnClickListener(this)
        tv_skip.setTextColor(EndpointConfig.getEnvironmentType())

        // Most tags matched below use the resource-qualifier form with an r before the region,
        // such as fr-rCA; a tag missing from the list, for example fr-rBE, falls into the else
        // branch.
        val selectedLocale = LocaleHelper(this, 2).getLocaleTag()
        val englishUsLabel = getString(R.string.language_english_us)
        val displaytext =
            when (selectedLocale) {
                "hy-rAM" -> getString(R.string.language_armenian)
                "bg-rBG" -> getString(R.string.language_bulgarian)
                "de-rDE" -> getString(R.string.language_german)
                "da-rDK" -> getString(R.string.language_danish)
                "es-rES" -> getString(R.string.language_spanish)
                "fr-rCA" -> getString(R.string.language_french_canadian)
                "fr-rFR" -> getString(R.string.language_french)
                "en-rGB" -> getString(R.string.language_english_uk)
                "en-rUS" -> getString(R.string.language_english_us)
                "nl-rNL" -> getString(R.string.language_dutch)
                "ja-rJP" -> getString(R.string.language_japanese)
                "el-GR" -> getString(R.string.language_greek)
                "pt-rBR" -> getString(R.string.language_portuguese)
                "it-rIT" -> getString(R.string.language_italian)
                "zh-rCN" -> getString(R.string.language_chinese)
                "th-rTH" -> getString(R.string.language_thai)
                "ms-rMY" -> getString(R.string.language_malay)
                "ro-rRO" -> getString(R.string.language_romanian)

                else -> {
                    // unknown locale tag: fall back to English (US)
                    getString(R.string.language_english_us)
                }
            }

        // The language name fills the language_changed_subtitle format string, so a stored tag
        // de-rDE puts the German label into that sentence.
        tv_locale_changed_body.text = resources.getString(R.string.language_changed_subtitle, displaytext)

    }

    // A null view is ignored, and clicks on any id other than the two handled below do nothing.
    override fun onClick(view : View?) {
        if (view != null){
            when(view.id) {
                R.id.btn_restart -> {
                    // App.logMode() picks the logger for the restart: value 1 goes to
                    // PrimaryLogger, any other value to SecondaryLogger.
                    if (App.logMode() == 1) {
                        PrimaryLogger.log("Logout","splashactivity called in localechangedactivity")
                    } else {
                        SecondaryLogger.log("Logout","splashactivity called in localechangedactivity")
                    }
                    // restart the app from the splash screen in a fresh process
                    val intent = Intent(this, SplashActivity ::class.java)
                    // NEW_TASK with CLEAR_TASK makes SplashActivity the root of a new task and
                    // discards the activities already in that task.
                    intent. flags = Intent. FLAG_ACTIVITY_NEW_TASK or Intent. FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                    // The splash intent is started before finishAffinity and the process exit, so
                    // the relaunch is already requested when the stack closes.
                    finishAffinity()
                    // Ending the process means the relaunched app does not reuse this process's
                    // in-memory state; no code after this call runs.
                    Runtime. getRuntime(). exit(0)
                }
                R.id.tv_skip -> {
                    // Skip only closes this screen, leaving the rest of the stack and the process
                    // running.
                    finish()
                }
            }
        }

    }
}
