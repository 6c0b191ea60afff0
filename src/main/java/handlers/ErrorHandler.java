package handlers;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.core.ads.StateHolder;
import app.models.CountHolder;
import app.net.AppPreferences;
import app.viewmodel5.SiteViewModel;

import com.oblalin.aurora.zeus.navigation_drawer.Search.SearchDetailFragment;
import com.oblalin.aurora.zeus.navigation_drawer.Search.SearchFragment;
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.ShareCampaignEditTextActivity;
import com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.SiteDashboardBaseFragment;
import com.simpplr.cb.arcfield.R;

import io.reactivex.functions.Consumer;

/**
 * Consumer of a stream a screen or view model subscribes to; kind selects the reaction:
 * 11 is the site detail answer of SiteViewModel.loadSiteDetail, published as the view model's
 * site details; 19 is a connectivity state of the app-wide listener bridge for the campaign
 * share editor, which shows its online or offline banner. 17, 18 and 21 are the app-config events
 * of the notification bus for the search detail, search and site dashboard screens: a CountHolder
 * with count 0 (the brand colour changed) repaints the screen's toolbar in the new brand colour,
 * and where the screen keeps the host's status-bar listener, the status bar. The bus also carries
 * other events (e.g. the drawer's FlagSet), which these kinds leave alone.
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
            case 17: {
                SearchDetailFragment fragment = (SearchDetailFragment) target;
                if (value instanceof CountHolder && ((CountHolder) value).count == 0) {
                    Toolbar toolbar = fragment.getRootView().get().findViewById(R.id.toolbar);
                    toolbar.setBackgroundColor(AppPreferences.getBrandColor());
                    if (fragment.getStatusBarListener() != null) {
                        fragment.getStatusBarListener().changeStatusBarColorOnAppConfigChanges();
                    }
                }
                return;
            }
            case 18: {
                SearchFragment fragment = (SearchFragment) target;
                if (value instanceof CountHolder && ((CountHolder) value).count == 0 && fragment.rootViewRef != null && fragment.rootViewRef.get() != null) {
                    Toolbar toolbar = ((View) fragment.rootViewRef.get()).findViewById(R.id.toolbar);
                    toolbar.setBackgroundColor(AppPreferences.getBrandColor());
                }
                return;
            }
            case 21: {
                SiteDashboardBaseFragment fragment = (SiteDashboardBaseFragment) target;
                if (value instanceof CountHolder && ((CountHolder) value).count == 0) {
                    if (fragment.getToolbar() != null) {
                        fragment.getToolbar().setBackgroundColor(AppPreferences.getBrandColor());
                    }
                    if (fragment.getStatusBarColorListener() != null) {
                        fragment.getStatusBarColorListener().changeStatusBarColorOnAppConfigChanges();
                    }
                }
                return;
            }
            default:
                // Other streams' values are not handled here.
                return;
        }
    }
}
