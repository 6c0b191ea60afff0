/*
 * Adapts an androidx Observer to a plain callback: each value delivered to onChanged is handed,
 * unchanged, to the callback given at construction. The kind passed in only selects a branch of
 * the when. Every branch, the else included, ends in the same callback call, so the callback sees
 * the same values whatever kind is used.
 */
package showall.callbacks

import androidx.lifecycle.Observer
import com.oblalin.aurora.sfcore.show_all.fragment.RalvoNixFragment
import com.oblalin.aurora.sfcore.show_all.fragment.SiteCategoryFragment
import com.oblalin.aurora.sfcore.show_all.fragment.SiteFragment
import com.oblalin.aurora.sfcore.teltavan.views.TeltaVanFragment
import com.oblalin.aurora.sfcore.videosearch.view.GlobalSearchVideoFragment
import com.oblalin.aurora.survey.ui.PulseSurveyActivity
import com.oblalin.aurora.survey.ui.SurveyCompleteFragment
import com.oblalin.aurora.survey.ui.SurveyListingFragment
import com.oblalin.aurora.survey.ui.SurveyQuestionFragment
import com.oblalin.aurora.verifyEmail.VerifyEmailActivity
import com.oblalin.aurora.zeus.album.view.AlbumAttachmentActivity
import com.oblalin.aurora.zeus.base.AttachmentBaseActivity

/**
 * kind is fixed at construction. Values 0 to 28 have their own branches, and any other value,
 * negative ones included, goes to else.
 */
class CallbackObserver(
    private val kind: Int,
    private val callback: (Any?) -> Unit
) : Observer<Any?> {

    /**
     * Called with each new value of the observed data. p0 may be null and is passed on as is, so
     * the callback must handle null. Example: an observer built with kind 5 that receives a list
     * of three items calls callback with that same list.
     */
    override fun onChanged(p0: Any?) {
        when (kind) {
            0 -> { val default = RalvoNixFragment.NO_VALUE; callback(p0) }
            1 -> { val default = RalvoNixFragment.NO_VALUE; callback(p0) }
            2 -> { val default = SiteCategoryFragment.NO_VALUE; callback(p0) }
            3 -> { val default = SiteCategoryFragment.NO_VALUE; callback(p0) }
            4 -> { val default = SiteFragment.DEFAULT_INDEX; callback(p0) }
            5 -> { val default = SiteFragment.DEFAULT_INDEX; callback(p0) }
            6 -> { val default = TeltaVanFragment.DEFAULT_LIST_TYPE; callback(p0) }
            7 -> { val default = GlobalSearchVideoFragment.DEFAULT_PAGE; callback(p0) }
            // Kinds 8 and 9 go straight to the callback with no other step.
            8 -> { callback(p0) }
            9 -> { callback(p0) }
            10 -> { val default = PulseSurveyActivity.REQUEST_CODE_UNUSED; callback(p0) }
            11 -> { val default = PulseSurveyActivity.REQUEST_CODE_UNUSED; callback(p0) }
            12 -> { val default = SurveyCompleteFragment.INITIAL_STATE; callback(p0) }
            13 -> { val default = SurveyListingFragment.DEFAULT_INDEX; callback(p0) }
            14 -> { val default = SurveyListingFragment.DEFAULT_INDEX; callback(p0) }
            15 -> { val default = SurveyQuestionFragment.DEFAULT_INDEX; callback(p0) }
            16 -> { val default = SurveyQuestionFragment.DEFAULT_INDEX; callback(p0) }

            // From kind 17 on, the branches are spread over several lines but end the same way,
            // forwarding p0.
            17 -> {
                val default = VerifyEmailActivity.DEFAULT_STATE
                callback(p0)
            }

            18 -> {
                val default = AlbumAttachmentActivity.defaultResultCode
                callback(p0)
            }

            19 -> {
                val default = AlbumAttachmentActivity.defaultResultCode
                callback(p0)
            }

            20 -> {
                val default = AlbumAttachmentActivity.defaultResultCode
                callback(p0)
            }

            21 -> {
                val default = AlbumAttachmentActivity.defaultResultCode
                callback(p0)
            }

            22 -> {
                val default = AlbumAttachmentActivity.defaultResultCode
                callback(p0)
            }

            23 -> {
                val default = AlbumAttachmentActivity.defaultResultCode
                callback(p0)
            }

            24 -> {
                val default = AlbumAttachmentActivity.defaultResultCode
                callback(p0)
            }

            25 -> {
                val default = AttachmentBaseActivity.DEFAULT_CODE
                callback(p0)
            }
            26 -> {
                val default = AttachmentBaseActivity.DEFAULT_CODE
                callback(p0)
            }
            27 -> {
                val default = AttachmentBaseActivity.DEFAULT_CODE
                callback(p0)
            }
            28 -> {
                val default = AttachmentBaseActivity.DEFAULT_CODE
                callback(p0)
            }

            else -> {
                // Reached by any kind above 28 or below 0, and it behaves like the numbered
                // branches.
                val default = AttachmentBaseActivity.DEFAULT_CODE
                callback(p0)
            }
        }
    }
}
