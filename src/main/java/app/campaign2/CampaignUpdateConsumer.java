/*
 * Applies emitted states to SocialCampaignFragment, choosing how by the kind set in the
 * constructor. Kind 0 takes a FeedTextState carrying a campaign id and marks that campaign as
 * shared on the networks its flags select, then refreshes that row. Any other kind takes a
 * TextState that drives the fragment's progress bar and removes a campaign by id, showing the
 * empty message when the list becomes empty. Both branches act only while the fragment is added,
 * and both print and swallow exceptions.
 */
package app.campaign2;

import android.view.View;

import app.activity.model.ActivityItem2;
import app.models.FeedTextState;
import app.models.TextState;
import util.AppUtils;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign.SocialCampaignFragment;

import io.reactivex.functions.Consumer;

public final class CampaignUpdateConsumer implements Consumer {
    /**
     * 0 selects the share-state branch; every other value selects the removal branch.
     */
    public final int kind;
    public final SocialCampaignFragment fragment;

    @Override
    public final void accept(Object item) {

        switch (kind) {
            case 0:
                FeedTextState textState = (FeedTextState) item;
                if (this.fragment.isAdded() && this.fragment.campaignAdapter != null) {
                    try {
                        String campaignId = textState.text;
                        // An index of -1 skips the update. A found entry is checked once more
                        // against the id, ignoring case, before any flag is changed.
                        int index = this.fragment.findCampaignIndex(campaignId);
                        if (index != -1) {
                            if (this.fragment.campaignList.get(index) != null) {
                                if (this.fragment.campaignList.get(index).getCampaignId().equalsIgnoreCase(campaignId)) {
                                    if (textState.loading || textState.empty || textState.error) {
                                        // Flags map to networks as follows: loading to Facebook,
                                        // error to Twitter, empty to LinkedIn. Each set flag
                                        // notifies the same index, so a state with all three flags
                                        // set causes three notifyItemChanged calls. A missing
                                        // network object throws, and the catch below stops the
                                        // remaining flags while keeping the ones already applied.
                                        if (textState.loading) {
                                            this.fragment.campaignList.get(index).getNetworks().getFacebook().setHasShared(true);
                                            this.fragment.campaignAdapter.notifyItemChanged(index);
                                        }
                                        if (textState.error) {
                                            this.fragment.campaignList.get(index).getNetworks().getTwitter().setHasShared(true);
                                            this.fragment.campaignAdapter.notifyItemChanged(index);
                                        }
                                        if (textState.empty) {
                                            this.fragment.campaignList.get(index).getNetworks().getLinkedin().setHasShared(true);
                                            this.fragment.campaignAdapter.notifyItemChanged(index);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                TextState updatePostState = (TextState) item;
                if (this.fragment.isAdded()) {
                    try {

                        // visible is checked first, so a state with both visible and selected set
                        // only shows the progress bar and removes nothing.
                        if (updatePostState.visible) {

                            if (this.fragment.progressBar != null)
                                this.fragment.progressBar.setVisibility(View.VISIBLE);
                        } else if (updatePostState.selected && AppUtils.isValidText(updatePostState.text)) {
                            if (this.fragment.progressBar != null)
                                this.fragment.progressBar.setVisibility(View.GONE);

                            String campaignId = updatePostState.text;
                            int index = this.fragment.findCampaignIndex(campaignId);

                            if (index != -1) {
                                // The entry is removed from the list before notifyItemRemoved, so
                                // the adapter's count already excludes it when the RecyclerView
                                // asks. A null campaignAdapter throws after the removal, and the
                                // exception is caught below.
                                this.fragment.campaignList.remove(index);
                                this.fragment.campaignAdapter.notifyItemRemoved(index);
                            }

                            // Once the last campaign has been removed, the no-data layout and the
                            // common_no_list_item text are shown.
                            if (this.fragment.campaignList.size() == 0) {
                                this.fragment.noDataLayout.setVisibility(View.VISIBLE);
                                this.fragment.noResultsTextView.setText(this.fragment.getResources().getString(R.string.common_no_list_item));
                                this.fragment.noResultsTextView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Reached when visible is false and either selected is false or the
                            // text is not valid; only the progress bar is hidden.
                            if (this.fragment.progressBar != null)
                                this.fragment.progressBar.setVisibility(View.GONE);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }


    }

    public CampaignUpdateConsumer(SocialCampaignFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;

    }
}
