package campaign

import android.view.View
import app.models.FeedTextState
import app.models.TextState
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.SocialCampaignFragment
import io.reactivex.functions.Consumer
import util.AppUtils

/**
 * Rx consumer of the social campaign list's buses. kind 0 takes FeedTextState share updates (the
 * campaign id in text, one flag per network shared); any other kind takes TextState updates that
 * show the progress bar or remove a campaign.
 */
class CampaignEventListener(
    private val fragment: SocialCampaignFragment,
    private val kind: Int
) : Consumer<Any> {

    override fun accept(item: Any) {
        when (kind) {
            0 -> {
                val shareState = item as FeedTextState
                // Updates are dropped while the fragment is detached or before its adapter exists.
                if (!fragment.isAdded || fragment.campaignAdapter == null) return
                try {
                    val campaignId = shareState.text
                    val index = fragment.indexOfCampaign(campaignId)
                    val campaign = if (index != -1) fragment.campaigns?.get(index) else null
                    if (campaign != null && campaign.campaignId.equals(campaignId, ignoreCase = true)) {
                        // loading marks Facebook, error Twitter and empty LinkedIn as shared; each
                        // flag refreshes the row on its own.
                        if (shareState.loading) {
                            campaign.networks!!.facebook!!.hasShared = true
                            fragment.campaignAdapter?.notifyItemChanged(index)
                        }
                        if (shareState.error) {
                            campaign.networks!!.twitter!!.hasShared = true
                            fragment.campaignAdapter?.notifyItemChanged(index)
                        }
                        if (shareState.empty) {
                            campaign.networks!!.linkedin!!.hasShared = true
                            fragment.campaignAdapter?.notifyItemChanged(index)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                val postState = item as TextState
                if (!fragment.isAdded) return
                try {
                    if (postState.visible) {
                        fragment.progressBar?.visibility = View.VISIBLE
                    } else if (postState.selected && AppUtils.isValidText(postState.text)) {
                        // selected with a campaign id removes that campaign from the list.
                        fragment.progressBar?.visibility = View.GONE
                        val index = fragment.indexOfCampaign(postState.text)
                        if (index != -1) {
                            // The entry is removed before the adapter is told, so the item count
                            // matches the removal notice.
                            fragment.campaigns?.removeAt(index)
                            fragment.campaignAdapter?.notifyItemRemoved(index)
                        }
                        if (fragment.campaigns.isNullOrEmpty()) {
                            fragment.noDataLayout?.visibility = View.VISIBLE
                            fragment.noResultsTextView?.text =
                                fragment.resources.getString(R.string.common_no_list_item)
                            fragment.noResultsTextView?.visibility = View.VISIBLE
                        }
                    } else {
                        fragment.progressBar?.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
