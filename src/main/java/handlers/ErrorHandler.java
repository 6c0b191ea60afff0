package handlers;

import app.core.ads.StateHolder;
import app.viewmodel5.SiteViewModel;

import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.ShareCampaignEditTextActivity;

import io.reactivex.functions.Consumer;

/**
 * Consumer of a stream a screen or view model subscribes to; kind selects the reaction:
 * 11 is the site detail answer of SiteViewModel.loadSiteDetail, published as the view model's
 * site details; 19 is a connectivity state of the app-wide listener bridge for the campaign
 * share editor, which shows its online or offline banner.
 */
public final class ErrorHandler implements Consumer<Object> {

    private final Object target;
    private final int kind;

    public ErrorHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 11:
                // Delivered on the main thread (the request observes on it).
                ((SiteViewModel) target).siteDetails.setValue(value);
                return;
            case 19: {
                ShareCampaignEditTextActivity activity = (ShareCampaignEditTextActivity) target;
                StateHolder holder = (StateHolder) value;
                // The state may arrive on a background thread; the banner changes on the UI thread.
                activity.runOnUiThread(() -> {
                    if (holder.state == null) {
                        return;
                    }
                    switch (holder.state) {
                        case NETWORK_STATE_CONNECTED:
                            // The connected banner shows only after an offline spell.
                            if (!activity.isOnline) {
                                activity.showOnlineMode();
                            }
                            break;
                        case NETWORK_STATE_NOT_CONNECTED:
                            activity.showOfflineMode();
                            activity.isOnline = false;
                            break;
                        default:
                            break;
                    }
                });
                return;
            }
            default:
                // Other streams' values are not handled here.
                return;
        }
    }
}
