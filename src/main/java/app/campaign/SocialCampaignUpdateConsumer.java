/*
 * RxJava consumer that keeps SocialCampaignFragment's campaign list in step with state updates.
 * Kind 0 receives a FilterState and marks which social networks a campaign has been shared to. Any
 * other kind receives a SearchState and drives the progress bar, removing a campaign when a
 * request for it failed. Both branches first check that the fragment is still added. Both print
 * and swallow any exception, so a failed update leaves the list as it was without crashing the
 * stream.
 */
package app.campaign;

import android.view.View;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.SocialCampaignFragment;

import app.api.model3.Campaign;
import app.feed.model2.FilterState;
import app.feed.model2.SearchState;
import util.AppUtils;

import io.reactivex.functions.Consumer;

public final class SocialCampaignUpdateConsumer implements Consumer
{
    public final int kind;
    public final SocialCampaignFragment fragment;
    
    public SocialCampaignUpdateConsumer(final SocialCampaignFragment fragment, final int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }
    
    @Override
    public final void accept(final Object o) {
        switch (this.kind) {
            default: {
                final SearchState searchState = (SearchState)o;
                // Updates that arrive after the fragment is detached are dropped, because the
                // views and resources would not be usable.
                if (this.fragment.isAdded()) {
                    try {
                        if (searchState.loading) {
                            final View progressBar = this.fragment.getProgressBar();
                            if (progressBar != null) {
                                progressBar.setVisibility(View.VISIBLE);
                            }
                        }
                        else if (searchState.hasError && AppUtils.isValidString(searchState.query)) {
                            final View progressBar2 = this.fragment.getProgressBar();
                            if (progressBar2 != null) {
                                progressBar2.setVisibility(View.GONE);
                            }
                            final int indexOfCampaign = this.fragment.indexOfCampaign(searchState.query);
                            // indexOfCampaign returns -1 when no campaign matches. The item is
                            // removed from the backing list before notifyItemRemoved, so the
                            // adapter sees counts that agree with the list. Example: with the
                            // query at index 2 of 5 items, the list drops to 4 and row 2 animates
                            // out.
                            if (indexOfCampaign != -1) {
                                this.fragment.getCampaigns().remove(indexOfCampaign);
                                this.fragment.getCampaignAdapter().notifyItemRemoved(indexOfCampaign);
                            }
                            // This runs even when nothing was removed, so an already empty list
                            // also shows the no-data layout and the common_no_list_item message.
                            if (this.fragment.getCampaigns().size() == 0) {
                                this.fragment.getNoDataLayout().setVisibility(View.VISIBLE);
                                this.fragment.getNoResultsTextView().setText(this.fragment.getResources().getString(R.string.common_no_list_item));
                                this.fragment.getNoResultsTextView().setVisibility(View.VISIBLE);
                            }
                        }
                        else {
                            // Covers both success and an error without a valid query; either way
                            // loading is over, so the bar is hidden.
                            final View progressBar3 = this.fragment.getProgressBar();
                            if (progressBar3 != null) {
                                progressBar3.setVisibility(View.GONE);
                            }
                        }
                    }
                    catch (final Exception ex) {
                        ex.printStackTrace();
                    }
                }
                return;
            }
            case 0: {
                final FilterState filterState = (FilterState)o;
                // Case 0 also needs the adapter, because every change below ends in
                // notifyItemChanged.
                if (this.fragment.isAdded() && this.fragment.getCampaignAdapter() != null) {
                    try {
                        final String queryText = filterState.queryText;
                        final int indexOfCampaign2 = this.fragment.indexOfCampaign(queryText);
                        // Besides the -1 check, the element must be non-null and its campaign id
                        // must equal queryText ignoring case, so a stale index never marks the
                        // wrong row.
                        if (indexOfCampaign2 != -1 && this.fragment.getCampaigns().get(indexOfCampaign2) != null && this.fragment.getCampaigns().get(indexOfCampaign2).getCampaignId().equalsIgnoreCase(queryText)) {
                            final boolean sortAscending = filterState.sortAscending;
                            // If none of the three flags is set, nothing changes. sortAscending
                            // marks Facebook, showOnlyUnread marks Twitter and includeDeleted
                            // marks LinkedIn. Each flag that is set triggers its own
                            // notifyItemChanged. Example: with sortAscending and includeDeleted
                            // both true, Facebook and LinkedIn are marked shared and the same row
                            // is refreshed twice.
                            if (sortAscending || filterState.includeDeleted || filterState.showOnlyUnread) {
                                if (sortAscending) {
                                    this.fragment.getCampaigns().get(indexOfCampaign2).getNetworks().getFacebook().setHasShared(true);
                                    this.fragment.getCampaignAdapter().notifyItemChanged(indexOfCampaign2);
                                }
                                if (filterState.showOnlyUnread) {
                                    this.fragment.getCampaigns().get(indexOfCampaign2).getNetworks().getTwitter().setHasShared(true);
                                    this.fragment.getCampaignAdapter().notifyItemChanged(indexOfCampaign2);
                                }
                                if (filterState.includeDeleted) {
                                    this.fragment.getCampaigns().get(indexOfCampaign2).getNetworks().getLinkedin().setHasShared(true);
                                    this.fragment.getCampaignAdapter().notifyItemChanged(indexOfCampaign2);
                                }
                            }
                        }
                    }
                    catch (final Exception ex2) {
                        ex2.printStackTrace();
                    }
                }
            }
        }
    }
}
