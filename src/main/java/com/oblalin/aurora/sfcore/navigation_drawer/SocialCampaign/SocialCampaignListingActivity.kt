/*
 * Hosts SocialCampaignFragment under a toolbar header binding. onCreate inflates the binding and
 * subscribes to the ListenerBridge and MenuHoverHandler subjects, keeping both subscriptions in
 * disposables. It then emits a FlagSet, places the fragment and sets the title and back action.
 * updateSnackbar shows or hides the header's alert-count view based on the stored alert count.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign

import android.os.Bundle
import androidx.databinding.p_2
import app.awareness.ErrorCallbackLambda
import app.core.ads.FlagSet
import app.core.ads.ListenerBridge
import app.core.ads.MenuHoverHandler
import app.core.state.AppPreferences
import app.databinding2.ToolbarHeaderBinding
import app.home2.FunctionConsumer
import app.campaign2.ActivityEventHandler
import app.campaign2.CallbackConsumer
import app.campaign2.ListingClickListener
import app.ui.DrawableUtils
import app.util.AppUtils
import app.util.UiHelper
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity
import io.reactivex.subjects.PublishSubject

class SocialCampaignListingActivity : BaseActivity() {
    lateinit var binding: ToolbarHeaderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = p_2.i(layoutInflater, R.layout.sf_activity_social_campaign_listing, null, false, null) as ToolbarHeaderBinding
        setContentView(binding.e)

        disposables.add(((ListenerBridge.getInstance().subject as PublishSubject<Any>).subscribe(CallbackConsumer(0,ActivityEventHandler(this, 1)))))
        disposables.add((MenuHoverHandler.getInstance().subject as PublishSubject<Any>).subscribe(
            FunctionConsumer(28,ActivityEventHandler(this, 0)),
            FunctionConsumer(29) { ErrorCallbackLambda.INSTANCE(it) }))
        // The MenuHoverHandler subscription above is made before this emit. A PublishSubject
        // delivers only to current subscribers, so this activity's own consumer receives the
        // FlagSet.
        val flagSet = FlagSet()
        flagSet.selected = true
        flagSet.enabled = false
        MenuHoverHandler.getInstance().emit(flagSet)
        val progressbarFragment = SocialCampaignFragment()
        val bundle = Bundle()
        progressbarFragment.arguments = bundle
        // The fragment is given an empty arguments bundle.
        DrawableUtils.replaceFragment(this, progressbarFragment, "SocialCampaignFragment")
        binding.subtitleText.text = getString(R.string.navigation_social_campaign)
        binding.backIcon.setOnClickListener(ListingClickListener(this, 0))

    }

    override fun onBackPressed() {
        super.onBackPressed()
        // finish is called after the default back handling.
        finish()

    }

    companion object {
        @JvmField
        val REQUEST_CODE_DEFAULT = 0

        @JvmStatic
        fun updateSnackbar(activity: SocialCampaignListingActivity) {
            AppPreferences.getInstance()
            val totalCount = AppPreferences.getAlertCount()
            if (totalCount > 0) {
                AppUtils.setAlertCountText(activity.binding.snackbarTextView )
                UiHelper.showView(activity.binding.snackbarTextView)
                activity.binding.snackbarTextView.setOnClickListener(ListingClickListener(activity, 1))
            } else {
                UiHelper.hideView(activity.binding.snackbarTextView )
            }
        }
    }
}
