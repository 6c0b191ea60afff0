/*
 * Handles the Retrofit reply for a site load on the request screen and ends in one of three
 * outcomes. Users without access to an unlisted site see a not-found view. Users without access to
 * any other site see a membership request panel whose button uses SiteClickListener. Users with
 * access are sent to SiteDetailBase_Activity when the "redirection" argument is set. Both handlers
 * stop the shimmer and refresh spinner and set showContent to true, which lets SiteRefreshListener
 * start another load. HTTP errors become error views, and error codes 1010 and 1011 in a 400 body
 * are shown with the server's own message.
 */
package approval;

import json.JsonUtils;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import analytics2.AnalyticsEvent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.database.zeus.tables.Latest;
import com.oblalin.aurora.zeus.HttpRequestActivity;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SearchDetailBase_Activity;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.oblalin.aurora.zeus.navigation_drawer.sites.SitesRequestApproveReject.SiteDashBoard_Request_Activity;

import base.AppContext;

import crash.CrashReporter;

import app.errors.ApiResponse;
import app.errors.ErrorDetail;
import app.errors.Errors;

import java.lang.reflect.Type;

import json.JsonConverter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import screens.ScreenName;
import screens.ScreenTracker;

import session.UserSession;

import strings.StringConcat;

import util.AppUtils;

public final class SiteDetailCallback implements Callback {
    /**
     * Screen whose views and fields both handlers update; it also supplies the arguments that
     * control redirection.
     */
    public final SiteDashBoard_Request_Activity activity;
    /**
     * Used as the source of the detail-screen Intent; if it is one of the two detail activities,
     * it is finished after that launch.
     */
    public final Context context;

    public SiteDetailCallback(SiteDashBoard_Request_Activity siteDashBoard_Request_Activity, Context context) {
        this.activity = siteDashBoard_Request_Activity;
        this.context = context;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable throwable) {
        throwable.printStackTrace();
        SiteDashBoard_Request_Activity siteDashBoard_Request_Activity = this.activity;
        // Views are touched only while the screen is attached; when detached, the failure is only
        // printed and showContent stays false.
        if (siteDashBoard_Request_Activity.isAdded()) {
            SwipeRefreshLayout swipeRefreshLayout = siteDashBoard_Request_Activity.refreshLayout;
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setEnabled(true);
                siteDashBoard_Request_Activity.refreshLayout.setRefreshing(false);
            }
            siteDashBoard_Request_Activity.showContent = true;
            if (siteDashBoard_Request_Activity.shimmerLayout != null && siteDashBoard_Request_Activity.isAdded()) {
                siteDashBoard_Request_Activity.shimmerLayout.setVisibility(View.GONE);
                siteDashBoard_Request_Activity.shimmerLayout.stopShimmer();
            }
            // The error text comes from the host's mapNetworkError only when the host is an
            // HttpRequestActivity; otherwise no error view is shown, but the main layout is still
            // hidden below.
            if (siteDashBoard_Request_Activity.getActivity() instanceof HttpRequestActivity) {
                siteDashBoard_Request_Activity.showErrorView(((HttpRequestActivity) siteDashBoard_Request_Activity.getActivity()).mapNetworkError(throwable), 0, siteDashBoard_Request_Activity.noDataLayout, siteDashBoard_Request_Activity.noResultsText, siteDashBoard_Request_Activity.noResultsMessage);
            }
            siteDashBoard_Request_Activity.rootView.get().findViewById(R.id.lmainlayout).setVisibility(View.GONE);
        }
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        SiteDashBoard_Request_Activity siteDashBoard_Request_Activity = this.activity;
        // This is set before the attach check, so refresh is re-enabled even when the reply
        // arrives after the screen detached.
        siteDashBoard_Request_Activity.showContent = true;
        if (siteDashBoard_Request_Activity.getActivity() != null && siteDashBoard_Request_Activity.isAdded()) {
            if (siteDashBoard_Request_Activity.shimmerLayout != null && siteDashBoard_Request_Activity.isAdded()) {
                siteDashBoard_Request_Activity.shimmerLayout.setVisibility(View.GONE);
                siteDashBoard_Request_Activity.shimmerLayout.stopShimmer();
            }
            SwipeRefreshLayout swipeRefreshLayout = siteDashBoard_Request_Activity.refreshLayout;
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setEnabled(true);
                siteDashBoard_Request_Activity.refreshLayout.setRefreshing(false);
            }
            // The body is parsed only for a 2xx reply with no error body; any other reply skips
            // straight to the status-code handling at the end.
            if (response != null && response.isSuccessful() && response.errorBody() == null) {
                ApiResponse apiResponse = JsonUtils.asReply(response.body(), ApiResponse.class);
                if (apiResponse.getResult() != null) {
                    Latest result = apiResponse.getResult();
                    String tag = AppUtils.tag;
                    // Whether the current user may open the site directly
                    boolean hasSiteAccess;
                    // Access is true for a member, an app manager, the site owner, a manager or a
                    // content manager, or when the access level is "public". For example, a plain
                    // user who is not a member of an "unlisted" or "Private" site gets false.
                    if (result != null) {
                        if (!result.isMember()) {
                            UserSession.getInstance();
                            if (!UserSession.isAppManager() && !result.isOwner() && !result.isManager() && !result.isContentManager()
                                    && !result.getAccess().equalsIgnoreCase("public")) {
                                if (!result.getAccess().equalsIgnoreCase("unlisted")) {
                                    result.getAccess().equalsIgnoreCase("Private");
                                }
                                hasSiteAccess = false;
                            } else {
                                hasSiteAccess = true;
                            }
                        } else {
                            hasSiteAccess = true;
                        }
                    } else {
                        hasSiteAccess = false;
                    }
                    // Full-access and admin users pass regardless of their site role, so the
                    // request or not-found views appear only when both checks fail.
                    boolean hasAdminAccess = UserSession.hasFullAccess() || UserSession.isAdmin();
                    if (!hasSiteAccess && !hasAdminAccess) {
                        // An inaccessible unlisted site is shown as not found: the header shows
                        // the 404 string, the main layout is swapped for the no-data layout, and
                        // the screen is tracked as Site_Detail_404.
                        if (apiResponse.getResult().getAccess().equalsIgnoreCase("unlisted")) {
                            ScreenTracker screenTracker = ScreenTracker.getInstance();
                            String screenName = ScreenName.Site_Detail_404.toString();
                            screenTracker.trackScreen(siteDashBoard_Request_Activity.hostActivity, screenName, null);
                            siteDashBoard_Request_Activity.headerText.setText(siteDashBoard_Request_Activity.getResources().getString(R.string.error_404));
                            siteDashBoard_Request_Activity.rootView.get().findViewById(R.id.lmainlayout).setVisibility(View.GONE);
                            siteDashBoard_Request_Activity.rootView.get().findViewById(R.id.rLayoutNodataAvailable).setVisibility(View.VISIBLE);
                            TextView noResultsView = (TextView) siteDashBoard_Request_Activity.rootView.get().findViewById(R.id.noresultstextviewText);
                            siteDashBoard_Request_Activity.noResultsText.setText(siteDashBoard_Request_Activity.getResources().getString(R.string.error_404));
                            // noResultsText is hidden, and the view found by id
                            // noresultstextviewText is shown with the not-found message.
                            siteDashBoard_Request_Activity.noResultsText.setVisibility(View.GONE);
                            noResultsView.setVisibility(View.VISIBLE);
                            noResultsView.setText(siteDashBoard_Request_Activity.getResources().getString(R.string.error_content_detail_not_found));
                            return;
                        }
                        // Any other inaccessible site gets the request panel, and the name and id
                        // stored here are what SiteClickListener reads when it sends the request.
                        siteDashBoard_Request_Activity.noDataLayout.setVisibility(View.GONE);
                        siteDashBoard_Request_Activity.rootView.get().findViewById(R.id.lmainlayout).setVisibility(View.VISIBLE);
                        siteDashBoard_Request_Activity.siteName = apiResponse.getResult().getName();
                        siteDashBoard_Request_Activity.siteId = apiResponse.getResult().siteId;
                        apiResponse.getResult().getCategory().getName();
                        apiResponse.getResult().getCategory().getId();
                        // A request made earlier decides whether the panel shows the button or the
                        // "requested" text; isActive feeds showStatusView.
                        siteDashBoard_Request_Activity.isMembershipRequested = apiResponse.getResult().isAccessRequested();
                        siteDashBoard_Request_Activity.showStatusView = apiResponse.getResult().isActive();
                        SiteDashBoard_Request_Activity.trackSiteSelection(siteDashBoard_Request_Activity, AnalyticsEvent.siteView, siteDashBoard_Request_Activity.siteName, "private");
                        ScreenTracker screenTracker = ScreenTracker.getInstance();
                        String screenName = ScreenName.PrivateSite_Request.toString();
                        screenTracker.trackScreen(siteDashBoard_Request_Activity.hostActivity, screenName, null);
                        siteDashBoard_Request_Activity.headerText.setText(siteDashBoard_Request_Activity.siteName);
                        // The button is shown by default and is swapped for the requested text
                        // below when a request already exists.
                        siteDashBoard_Request_Activity.membershipRequestedText.setVisibility(View.GONE);
                        siteDashBoard_Request_Activity.requestButton.setVisibility(View.VISIBLE);
                        if (siteDashBoard_Request_Activity.isMembershipRequested) {
                            siteDashBoard_Request_Activity.membershipRequestedText.setVisibility(View.VISIBLE);
                            siteDashBoard_Request_Activity.requestButton.setVisibility(View.GONE);
                        } else {
                            // The button gets the request label and a brand-colored background
                            // with a 1 dp grey border and 4 dp corners.
                            siteDashBoard_Request_Activity.requestButton.setText(siteDashBoard_Request_Activity.getResources().getString(R.string.site_user_role_request_membership));
                            siteDashBoard_Request_Activity.requestButton.setEnabled(true);
                            siteDashBoard_Request_Activity.requestButton.setTextColor(siteDashBoard_Request_Activity.getResources().getColor(R.color.stickwhite));
                            siteDashBoard_Request_Activity.iconDrawable.setStroke(AppUtils.dpToPx(1.0F), siteDashBoard_Request_Activity.getResources().getColor(R.color.systemgrey5));
                            siteDashBoard_Request_Activity.iconDrawable.setCornerRadius(AppUtils.dpToPxFloat(4.0F));
                            siteDashBoard_Request_Activity.iconDrawable.setColor(UserSession.getBrandColor());
                            siteDashBoard_Request_Activity.iconDrawable.setShape(0);
                            siteDashBoard_Request_Activity.requestButton.setBackground(siteDashBoard_Request_Activity.iconDrawable);
                        }
                        if (siteDashBoard_Request_Activity.showStatusView) {
                            siteDashBoard_Request_Activity.getStatusView().setVisibility(View.GONE);
                        } else {
                            siteDashBoard_Request_Activity.getStatusView().setVisibility(View.GONE);
                        }
                        siteDashBoard_Request_Activity.siteImage.setImageResource(R.drawable.site_icon_without_border);
                        siteDashBoard_Request_Activity.siteNameText.setText(siteDashBoard_Request_Activity.siteName);
                        // The click handler is attached only when no request exists, because
                        // otherwise the button is hidden; type 1 makes SiteClickListener send the
                        // request.
                        if (!siteDashBoard_Request_Activity.isMembershipRequested) {
                            siteDashBoard_Request_Activity.requestButton.setOnClickListener(new SiteClickListener(siteDashBoard_Request_Activity, 1));
                        }
                        return;
                    }
                    // A user with access is redirected only when the "redirection" argument is
                    // true; otherwise the reply ends here once the loaders are cleared.
                    if (siteDashBoard_Request_Activity.getArguments().getBoolean("redirection")) {
                        Latest site = apiResponse.getResult();
                        String siteLinkName = siteDashBoard_Request_Activity.requireArguments().getString("siteLinkName");
                        String landTo;
                        // For a link to a site whose landing page is "dashboard", the linked
                        // section picks the tab. For example, "feed" gives "1", "about" gives "2",
                        // "albums", "events" or "pages" give "3", and an unknown name gives "0".
                        if (siteDashBoard_Request_Activity.requireArguments().getBoolean("comingFromLink") && AppUtils.isNotEmpty(siteLinkName)) {
                            if (site.getLandingPage().equalsIgnoreCase("dashboard")) {
                                // Map the linked section to the tab to open
                                switch (siteLinkName) {
                                    case "albums":
                                    case "events":
                                    case "pages":
                                        landTo = "3";
                                        break;
                                    case "feed":
                                        landTo = "1";
                                        break;
                                    case "file":
                                    case "files":
                                        // "file" or "files" opens tab "4" when the isFileOn
                                        // preference is true, which is also the default when it is
                                        // unset; otherwise it opens tab "0".
                                        if (AppContext.appContext.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                                                .getBoolean("isFileOn", true)) {
                                            landTo = "4";
                                            break;
                                        }
                                        landTo = "0";
                                        break;
                                    case "about":
                                        landTo = "2";
                                        break;
                                    case "content":
                                        // "content" opens tab "3" only if an enabled feature has
                                        // items on this site. For example, if pages are disabled
                                        // and the site has only pages, the tab is "0".
                                        if (UserSession.isPagesEnabled() && site.hasPages() || UserSession.isEventsEnabled() && site.hasEvents()
                                                || UserSession.isAlbumsEnabled() && site.hasAlbums()) {
                                            landTo = "3";
                                            break;
                                        }
                                        landTo = "0";
                                        break;
                                    default:
                                        landTo = "0";
                                        break;
                                }
                            } else {
                                // For other landing pages, getTabCode maps the linked section;
                                // without a link, the site's own landing page is mapped instead.
                                landTo = SiteDashBoard_Request_Activity.getTabCode(siteLinkName, site);
                            }
                        } else {
                            landTo = SiteDashBoard_Request_Activity.getTabCode(site.getLandingPage(), site);
                        }
                        siteDashBoard_Request_Activity.landTo = landTo;
                        // The whole site result is sent as JSON under "myjsons" together with its
                        // id, title and chosen tab, so the detail screen starts with the loaded
                        // site.
                        String siteJson = new JsonConverter().toJson(apiResponse.getResult());
                        // Analytics records the access level in lower case, so "Private" is logged
                        // as "private".
                        SiteDashBoard_Request_Activity.trackSiteSelection(siteDashBoard_Request_Activity, AnalyticsEvent.siteView, siteDashBoard_Request_Activity.siteName, apiResponse.getResult().getAccess().toLowerCase());
                        Context context = this.context;
                        siteDashBoard_Request_Activity.startActivity(new Intent(context, SiteDetailBase_Activity.class)
                                .putExtra("contentType", "SiteDetail").putExtra("siteId", apiResponse.getResult().siteId)
                                .putExtra("myjsons", siteJson).putExtra("title", apiResponse.getResult().getTitle()).putExtra("landTo", siteDashBoard_Request_Activity.landTo)
                                .putExtra("site_source", siteDashBoard_Request_Activity.getArguments().getString("site_source", ""))
                                .putExtra("comingFromLink", siteDashBoard_Request_Activity.getArguments().getBoolean("comingFromLink")));
                        try {
                            // The launching context is finished only when its class name contains
                            // one of the two detail-activity names; any exception here, such as a
                            // failed cast, is reported and not rethrown.
                            if (context != null && context.getClass().getName().contains("SiteDetailBase_Activity")) {
                                ((SiteDetailBase_Activity) context).finish();
                                return;
                            }
                            if (context != null && context.getClass().getName().contains("SearchDetailBase_Activity")) {
                                ((SearchDetailBase_Activity) context).finish();
                            }
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            CrashReporter.report(e);
                            return;
                        }
                    }
                    return;
                }
            }
            // Reached for unsuccessful replies and for successful ones with no result. The status
            // code becomes the error text, so a 500 reply gives showErrorView a Throwable whose
            // message is "500".
            okhttp3.Response rawResponse = response.raw();
            // On 400, the error body is read as Errors, using the Gson type from
            // SiteResponseTypeToken. If the first error has code 1010 or 1011, its message is
            // shown in the no-data layout; other codes, or a body that cannot be parsed, fall back
            // to the status-code error.
            if (rawResponse.code() == 400) {
                try {
                    JsonConverter converter = new JsonConverter();
                    Type type = new SiteResponseTypeToken().getType();
                    Errors errors = (Errors) converter.fromJson(response.errorBody().charStream(), type);
                    if (errors != null && errors.getErrors() != null && errors.getErrors().get(0) != null
                            && (errors.getErrors().get(0).getError_code() == 1011
                            || errors.getErrors().get(0).getError_code() == 1010)) {
                        siteDashBoard_Request_Activity.noDataLayout.setVisibility(View.VISIBLE);
                        siteDashBoard_Request_Activity.noResultsText.setVisibility(View.VISIBLE);
                        siteDashBoard_Request_Activity.noResultsMessage.setVisibility(View.VISIBLE);
                        // The title is blanked, so only the server's message explains the failure.
                        siteDashBoard_Request_Activity.noResultsText.setText("");
                        siteDashBoard_Request_Activity.noResultsMessage.setText(errors.getErrors().get(0).getMessage());
                    } else {
                        siteDashBoard_Request_Activity.showErrorView(new Throwable("" + rawResponse.code()), 0, siteDashBoard_Request_Activity.noDataLayout, siteDashBoard_Request_Activity.noResultsText, siteDashBoard_Request_Activity.noResultsMessage);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    siteDashBoard_Request_Activity.showErrorView(new Throwable(StringConcat.appendAndBuild(new StringBuilder(), rawResponse.code(), "")), 0, siteDashBoard_Request_Activity.noDataLayout, siteDashBoard_Request_Activity.noResultsText, siteDashBoard_Request_Activity.noResultsMessage);
                }
            } else {
                siteDashBoard_Request_Activity.showErrorView(new Throwable(StringConcat.appendAndBuild(new StringBuilder(), rawResponse.code(), "")), 0, siteDashBoard_Request_Activity.noDataLayout, siteDashBoard_Request_Activity.noResultsText, siteDashBoard_Request_Activity.noResultsMessage);
            }
        }
    }
}
