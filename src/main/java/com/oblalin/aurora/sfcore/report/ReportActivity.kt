/*
 * Shows the report screen by inflating the report layout through data binding and tinting the
 * status bar, toolbar and action button with stored colors. Clicks on the action button and logo
 * go to ReportClickListener instances with different numeric arguments, and choice changes go to
 * ReasonCheckedListener. Nothing in this class sets selectedReportType.
 */
package com.oblalin.aurora.sfcore.report

import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.NetworkActivity
import app.databinding2.ReportContentBinding as ActivityReportBinding
import preferences.SharedPreferencesManager
import app.report.ReasonCheckedListener
import app.report.ReportClickListener

class ReportActivity : NetworkActivity(){

    var selectedReportType: String? = null
    /**
     * Assigned in onCreate, so reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityReportBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report)

        val window = getWindow()
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.setStatusBarColor(SharedPreferencesManager.getStatusBarColor())
        }

        binding.toolbar.setBackgroundColor(SharedPreferencesManager.getBrandColor())
        binding.actionButton.setBackgroundColor(SharedPreferencesManager.getBrandColor())
        binding.actionButton.setOnClickListener(ReportClickListener(this, 0))
        binding.logoImage.setOnClickListener(ReportClickListener(this, 1))
        binding.choiceGroup.setOnCheckedChangeListener(ReasonCheckedListener(this))
    }
}
