/*
 * Routes the outcome of one Retrofit call to one of several handlers chosen by an integer type
 * fixed at construction, and onResponse and onFailure both switch on that same value. Types 0 and
 * 4 decrypt organisation settings returned for a work email, save them to preferences, report the
 * email status to analytics and emit the result. Types 1 and 5 settle a follow request into a
 * one-element boolean array shared with the caller. Types 2 and 6 publish the opposite of the
 * requested favourite or reaction state when the request fails. Type 3 and every other value
 * refill a page-detail list, its adapter and its stored next-page token. The target, key, payload
 * and flag fields change meaning per type, so each branch casts them to what it expects, and a
 * mismatched constructor call only fails with a ClassCastException once the callback runs.
 */
package app.sync2;

import android.content.Context;
import json.JsonUtils;

import android.view.View;

import com.google.android.gms.internal.firebase_perf.z_2;
import com.oblalin.aurora.sfcore.HttpRequestActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardPages.Pages.Sites_DashBoard_Pages_PageDetail_Activity;

import java.io.Serializable;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import analytics2.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import api.model.ApiResponse;
import api.model.SimpleResponse;
import app.articles.Article;
import app.articles.ArticleResponse;
import app.common.CommonUtils;
import app.content.callbacks.SyncServerOperations;
import app.content7.ContentType;
import base.AppContext;
import app.core.state.AppPreferences;
import app.crash.CrashReporter;
import app.events.bus.SiteEventBus;
import app.feed.api.ContentItem;
import app.model.favourite.FavouriteResponse;
import app.network.model2.ServiceResponse;
import app.response2.StatusResponse;
import app.network2.NetworkMonitor;
import app.ui.sitepages.SitePageListAdapter;
import config.RuntimeConfig;
import favourite.Favourite;
import feedback.SiteSocialCapitalFeedbackUtil;
import logging.LogUtils;
import prefs.SharedPrefsUtils;
import session.SessionPreferences;
import sites.pages.PageListAdapter;
import storage.SecureStorage;
import text.TextChecks;
import app.analytics.AnalyticsTracker;

/**
 * Implements the raw Retrofit Callback, so response.body() arrives untyped and each branch
 * converts it with JsonUtils.asReply into the response class it needs, often several times over
 * for the same reply.
 */
public final class SiteResponseCallback implements Callback{
    /**
     * Selects the branch in both callbacks: 0 to 6 each have their own case, and any other value
     * falls to the default page-detail branch.
     */
    public final int type;
    /**
     * Cast per type: SyncManager for 0 and 2, the imported
     * Sites_DashBoard_Pages_PageDetail_Activity for 3, SyncServerOperations for 4, and the fully
     * qualified class of the same simple name for the default; types 1, 5 and 6 never read it.
     */
    public final Object target;
    /**
     * For types 0 and 4 it picks the success action, analytics or feedback setup instead of
     * emitting the result; for 1, 2, 5 and 6 it is the requested state, whose negation is
     * published on failure; for 3 and the default, true resets the existing adapter instead of
     * attaching it anew.
     */
    public final boolean flag;
    /**
     * Types 0 and 4 use it to build the decryption key; types 1, 2, 5 and 6 pass it to the publish
     * calls; type 3 and the default hand it to the adapter constructor.
     */
    public final String key;
    /**
     * A String email for types 0 and 4, a boolean array written at index 0 for types 1 and 5, a
     * ContentType for types 2 and 6, and a String passed to the adapter for type 3 and the
     * default.
     */
    public final Serializable payload;

    /**
     * General constructor for types whose payload is a String or a boolean array; nothing checks
     * that the payload matches what the chosen type casts it to.
     */
    public SiteResponseCallback(Object target, String key, Serializable payload, boolean flag, int type) {
        this.type = type;
        this.target = target;
        this.key = key;
        this.payload = payload;
        this.flag = flag;
    }

    /**
     * Suits types 2 and 6, which cast the payload to ContentType; an Enum fits the Serializable
     * field because every Java enum is Serializable.
     */
    public SiteResponseCallback(Object target, boolean flag1, String key1, Enum payload, int type) {
        this.type = type;
        this.target = target;
        this.flag = flag1;
        this.key = key1;
        this.payload = payload;
    }

    /**
     * Fixes the type to 4, the work-email branch built on SessionPreferences and SiteEventBus,
     * with the email address as payload.
     */
    public SiteResponseCallback(SyncServerOperations target, String key1, boolean flag1, String payload) {
        this.type = 4;
        this.target = target;
        this.key = key1;
        this.flag = flag1;
        this.payload = payload;
    }

    /**
     * Handles an HTTP reply. For types 0 and 4 a null response, a non-2xx code or an error body
     * does nothing at all, while the other types treat the same cases as failure and publish a
     * reversal, clear the array or show an error view.
     */
    @Override
    public final void onResponse(Call call, Response response) {
        switch (type){
            case 0:
                // Only a 2xx reply without an error body is parsed; in this branch anything else
                // leaves preferences, analytics and listeners untouched.
                if (response != null && response.isSuccessful() && response.errorBody() == null) {
                    ApiResponse result = JsonUtils.asReply(response.body(), ApiResponse.class);
                    // The status comparison ignores case, so "SUCCESS" also passes; a null result
                    // or null status goes to the failure emission below.
                    if (result != null && result.getStatus() != null && result.getStatus().equalsIgnoreCase("success")) {

                        // orgInfo is the blob handed to decryptText, and this plain orgId only
                        // serves to build the key, since the decrypted org_id overwrites it below.
                        String orInfo = result.getResult().getOrgInfo();
                        String orgId = result.getResult().getOrgId();
                        // decryption key: the key followed by the last six characters of the org id
                        String salt = orgId.length() >= 6
                                ? CommonUtils.newBuilderFrom(key).append(orgId.substring(orgId.length() - 6)).toString()
                                : CommonUtils.concatTwo(key, orgId);
                        // For key "k1" and orgId "A1B2C3D4" the decryption key is "k1" followed by
                        // "B2C3D4"; an id shorter than six characters, such as "WXYZ", goes whole
                        // into concatTwo with the key.
                        try {
                            // Every field is read with getString or getInt, which throw when a
                            // name is absent or of the wrong kind, so the decrypted JSON must
                            // carry all of them or the catch below runs.
                            JSONObject jsonObject = new JSONObject(utils.AppUtils.decryptText(orInfo, salt));
                            result.getResult().setOrgId(jsonObject.getString("org_id"));
                            result.getResult().setOrg_name(jsonObject.getString("org_name"));
                            result.getResult().setSimpplrHomeUrl(jsonObject.getString("simpplr_home_url"));
                            result.getResult().setSimpplrBaseUrl(jsonObject.getString("simpplr_base_url"));
                            result.getResult().setSimpplr_rest_services_base_url(jsonObject.getString("simpplr_rest_services_base_url"));
                            result.getResult().setOrgSfOauthUrl(jsonObject.getString("org_sf_oauth_url"));
                            result.getResult().setOrgSfInstanceUrl(jsonObject.getString("org_sf_instance_url"));
                            result.getResult().setClientId(jsonObject.getString("client_id"));
                            result.getResult().setClientSecret(jsonObject.getString("client_secret"));
                            // Only the value 1 maps to true: 1 gives true, while 0, 2 or -1 give
                            // false. login_using_mobile_browser on the next line follows the same
                            // rule.
                            result.getResult().setAutoFillDomain((jsonObject.getInt("auto_fill_domain") != 1 ? 0 : 1) != 0);
                            result.getResult().setLoginUsingMobileBrowser((jsonObject.getInt("login_using_mobile_browser") == 1 ? 1 : 0) != 0);
                            result.getResult().setMobile_app_pulse_image_url(jsonObject.getString("mobile_app_pulse_image_url"));
                            result.getResult().setMobile_app_splash_image_url(jsonObject.getString("mobile_app_splash_image_url"));
                        } catch (Exception e) {
                            LogUtils.logException(e);
                            e.printStackTrace();
                            // A failed decryption or parse emits a new object that has a
                            // DECRIPTION_ERROR throwable passed to it, then returns before any
                            // preference is written or any email status is reported.
                            z_2 errorEvent = new z_2(24, null);
                            errorEvent.n(new Throwable("DECRIPTION_ERROR"));
                            NetworkMonitor.getInstance().emit(errorEvent);
                            return;
                        }

                        // Preferences are written only after every field has been decrypted, so a
                        // failure part way through leaves the stored settings as they were, even
                        // though the result object may already be partly changed.
                        AppPreferences.getInstance().markEmailActivityPlayed();
                        AppPreferences.getInstance().setClientId(result.getResult().getClientId());
                        AppPreferences.getInstance().setOrgSfInstanceUrl(result.getResult().getOrgSfOauthUrl());
                        AppPreferences.getInstance().orgIdFromEmailAssign(result.getResult().getOrgId());
                        AppPreferences.getInstance().setOrgName(result.getResult().getOrg_name());
                        AppPreferences.getInstance().setRestServicesBaseUrl(result.getResult().getSimpplr_rest_services_base_url());
                        AppPreferences.getInstance().setBaseUrl(result.getResult().getSimpplrBaseUrl());
                        AppPreferences.getInstance().setUserEmail((String) payload);

                        // With flag set, an analytics session starts and no result is emitted, so
                        // NetworkMonitor listeners hear nothing of the success in that mode.
                        if (flag) {
                            AnalyticsTracker.getInstance().startSession();
                        } else {
                            z_2 resultEvent = new z_2(24, null);
                            resultEvent.s = result;
                            NetworkMonitor.getInstance().emit(resultEvent);
                        }

                        // The "yes" report happens in both flag modes, and the return keeps the
                        // failure emission below from also firing.
                        SyncManager.reportEmailStatus((SyncManager)target, AnalyticsEvent.workEmailLogin, (String) payload, "yes");
                        return;
                    }
                    // Reached for a null parse result or any status other than success, so the
                    // emitted result may be null.
                    z_2 failedEvent = new z_2(24, null);
                    failedEvent.s = result;
                    NetworkMonitor.getInstance().emit(failedEvent);


                    // A parsed reply logs its error code and message with status "no" straight to
                    // AnalyticsLogger, while an unparsable body falls back to reportEmailStatus
                    // with "no".
                    if (result != null) {
                        String email = (String) payload;
                        int errorCode = result.getErrorCode();
                        String message = result.getMessage();
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("status", "no");
                            jsonObject.put("email", email);
                            jsonObject.put("error_code", errorCode);
                            jsonObject.put("error_message", message);
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtils.logException(e);
                        }
                        AnalyticsLogger.log(AnalyticsEvent.workEmailLogin, jsonObject);
                    } else {
                        SyncManager.reportEmailStatus((SyncManager)target, AnalyticsEvent.workEmailLogin, (String) payload, "no");
                    }

                }
                break;
            case 1:
                if (response != null && response.isSuccessful() && response.errorBody() == null) {
                    FavouriteResponse favourite = JsonUtils.asReply(response.body(), FavouriteResponse.class);
                    // A successful response with an empty body or a missing status falls through
                    // to the clear below. Otherwise the outcomes are: "success" sets the shared flag when
                    // a key is present; any other non-"error" status republishes the opposite
                    // follow state; "error" falls through to the clear below.
                    if (favourite != null && favourite.getStatus() != null && !favourite.getStatus().equalsIgnoreCase("error")) {
                        if (favourite != null && favourite.getStatus() != null && favourite.getStatus().equalsIgnoreCase("success")) {
                            // A success with a null or empty key returns without touching the
                            // array, so it keeps whatever value the caller stored there.
                            if (key != null && !key.isEmpty()) {
                                ((boolean[]) payload)[0] = true;
                            }
                            return;
                        }
                        // With flag true this publishes false for the key, then clears the array
                        // so the caller sees the request as not applied.
                        SyncManager.publishFollowEvent(key, !flag);
                        ((boolean[]) payload)[0] = false;
                        return;
                    }
                }
                ((boolean[]) payload)[0] = false;
                break;
            case 2:
                // Checked left to right, so the body is parsed only for a 2xx reply without an
                // error body; a successful reply whose status is not "error" publishes nothing.
                if (response == null || !response.isSuccessful() || response.errorBody() != null || (JsonUtils.asReply(response.body(), SimpleResponse.class)).getStatus().equalsIgnoreCase("error")) {
                    ((SyncManager)target).publishFavouriteState(!flag, key, (ContentType)payload);
                }
                break;
            case 3:
                // The target behaves like a fragment: all view work is skipped when getActivity()
                // is null or isAdded() is false, so a reply arriving after the screen is gone
                // changes nothing.
                Sites_DashBoard_Pages_PageDetail_Activity sites_dashBoard_pages_pageDetail_activity = (Sites_DashBoard_Pages_PageDetail_Activity)target;
                if (!(sites_dashBoard_pages_pageDetail_activity.getActivity() == null || !sites_dashBoard_pages_pageDetail_activity.isAdded())) {
                    // The loading flag, shimmer and swipe refresh are reset before the outcome is
                    // checked, so every path below, the early returns included, leaves them reset.
                    sites_dashBoard_pages_pageDetail_activity.loading = true;
                    sites_dashBoard_pages_pageDetail_activity.hideShimmer();
                    if (sites_dashBoard_pages_pageDetail_activity.swipeRefreshLayout != null) {
                        sites_dashBoard_pages_pageDetail_activity.swipeRefreshLayout.setEnabled(true);
                        sites_dashBoard_pages_pageDetail_activity.swipeRefreshLayout.setRefreshing(false);
                    }

                    // An error reply shows the error view only when a response exists and the host
                    // is an HttpRequestActivity, whose mapResponseError turns the response into
                    // the message, and the current page count goes along with it.
                    if (response == null || !response.isSuccessful() || response.errorBody() != null || (JsonUtils.asReply(response.body(), ArticleResponse.class)).getStatus().equalsIgnoreCase("error")) {
                        if (response != null && sites_dashBoard_pages_pageDetail_activity.getActivity() instanceof HttpRequestActivity) {
                            sites_dashBoard_pages_pageDetail_activity.showErrorView(((HttpRequestActivity) sites_dashBoard_pages_pageDetail_activity.getActivity()).mapResponseError(response), sites_dashBoard_pages_pageDetail_activity.pages.size(), sites_dashBoard_pages_pageDetail_activity.emptyLayout, sites_dashBoard_pages_pageDetail_activity.noResultsView, sites_dashBoard_pages_pageDetail_activity.noResultsText);
                        }

                        return;
                    }



                    // A 2xx reply with no body or no result returns here and leaves the list,
                    // header and token as they were.
                    if (response.body() == null || (JsonUtils.asReply(response.body(), ArticleResponse.class)).getResult() == null) {
                        return;
                    }

                    // A positive next-page token, for example 20, is stored as is, while 0 or any
                    // negative value is stored as -1; the preference name and key match those the
                    // adapter reads back below.
                    if ((JsonUtils.asReply(response.body(), ArticleResponse.class)).getResult().getNextPageToken() > 0) {
                        AppPreferences.getInstance();
                        SharedPrefsUtils.putInt(AppContext.context, "NextPageTokenPopular", 0,
                                "nextPageTokenPagesListing_Site_SitedashBoard", (JsonUtils.asReply(response.body(), ArticleResponse.class)).getResult().getNextPageToken());

                    } else {
                        AppPreferences.getInstance();
                        SharedPrefsUtils.putInt(AppContext.context, "NextPageTokenPopular", 0,
                                "nextPageTokenPagesListing_Site_SitedashBoard", -1);
                    }

                    // The header takes the category name of the first item only; an empty list or
                    // a null name leaves the header text unchanged.
                    if (((JsonUtils.asReply(response.body(), ArticleResponse.class)).getResult().getListOfItems().size()) > 0 && ((JsonUtils.asReply(response.body(), ArticleResponse.class)).getResult().getListOfItems().get(0).getCategoryName()) != null) {
                        String str = (JsonUtils.asReply(response.body(), ArticleResponse.class)).getResult().getListOfItems().get(0).getCategoryName();
                        sites_dashBoard_pages_pageDetail_activity.headerText.setText(str);
                    }

                    // The list is cleared before addAll, so each reply replaces the earlier items
                    // instead of appending to them; a null list skips the adapter and visibility
                    // work entirely.
                    if (sites_dashBoard_pages_pageDetail_activity.pages != null) {
                        sites_dashBoard_pages_pageDetail_activity.pages.clear();
                        sites_dashBoard_pages_pageDetail_activity.pages
                                .addAll((JsonUtils.asReply(response.body(), ArticleResponse.class)).getResult().getListOfItems());

                        // The adapter is created once, with key and the String payload, and later
                        // replies reuse it.
                        if (sites_dashBoard_pages_pageDetail_activity.adapter == null) {
                            sites_dashBoard_pages_pageDetail_activity.adapter = new SitePageListAdapter(sites_dashBoard_pages_pageDetail_activity.pages,
                                    sites_dashBoard_pages_pageDetail_activity.hostActivity, sites_dashBoard_pages_pageDetail_activity.recyclerView, this.key, (String) this.payload);
                        }

                        // Without flag the recycled view pool is cleared and the adapter attached
                        // again; with flag the existing adapter is reset and given the stored
                        // token, whose -2 default applies only when that key is absent.
                        if (!flag) {
                            sites_dashBoard_pages_pageDetail_activity.recyclerView.getRecycledViewPool().clear();
                            sites_dashBoard_pages_pageDetail_activity.recyclerView.setAdapter(sites_dashBoard_pages_pageDetail_activity.adapter);
                        } else {
                            sites_dashBoard_pages_pageDetail_activity.adapter.reset();
                            SitePageListAdapter sitePageListAdapter = sites_dashBoard_pages_pageDetail_activity.adapter;
                            sitePageListAdapter.nextPageToken =
                                    AppContext.context.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                                            .getInt("nextPageTokenPagesListing_Site_SitedashBoard", -2);
                        }

                        // pages is already known to be non-null, so this only tests emptiness:
                        // items show the list and hide the empty layout, while no items show the
                        // empty layout without hiding the list.
                        if (sites_dashBoard_pages_pageDetail_activity.pages != null && sites_dashBoard_pages_pageDetail_activity.pages.size() > 0) {
                            sites_dashBoard_pages_pageDetail_activity.recyclerView.setVisibility(View.VISIBLE);
                            sites_dashBoard_pages_pageDetail_activity.recyclerView.setAdapter(sites_dashBoard_pages_pageDetail_activity.adapter);
                            sites_dashBoard_pages_pageDetail_activity.emptyLayout.setVisibility(View.GONE);
                        } else {
                            sites_dashBoard_pages_pageDetail_activity.emptyLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            case 4:
                // Mirrors type 0 but writes to SessionPreferences, posts to SiteEventBus, reports
                // crashes through CrashReporter and also handles redirect_url.
                if (response != null && response.isSuccessful() && response.errorBody() == null) {
                    ServiceResponse result = JsonUtils.asReply(response.body(), ServiceResponse.class);
                    if (result != null && result.getStatus() != null && result.getStatus().equalsIgnoreCase("success")) {

                        String orInfo = result.getResult().getOrgInfo();
                        String orgId = result.getResult().getOrgId();
                        String prefix = CommonUtils.concatTwo(key, "");
                        // decryption key: the prefix followed by the last six characters of the org id
                        String salt = orgId.length() >= 6
                                ? CommonUtils.newBuilderFrom(prefix).append(orgId.substring(orgId.length() - 6)).toString()
                                : CommonUtils.concatTwo(prefix, orgId);
                        try {
                            // Unlike type 0 this also requires redirect_url in the decrypted JSON
                            // and does not read login_using_mobile_browser.
                            JSONObject jsonObject = new JSONObject(utils.AppUtils.decryptText(orInfo, salt));
                            result.getResult().setOrgId(jsonObject.getString("org_id"));
                            result.getResult().setOrg_name(jsonObject.getString("org_name"));
                            result.getResult().setSimpplrHomeUrl(jsonObject.getString("simpplr_home_url"));
                            result.getResult().setSimpplrBaseUrl(jsonObject.getString("simpplr_base_url"));
                            result.getResult().setSimpplr_rest_services_base_url(jsonObject.getString("simpplr_rest_services_base_url"));
                            result.getResult().setOrgSfOauthUrl(jsonObject.getString("org_sf_oauth_url"));
                            result.getResult().setOrgSfInstanceUrl(jsonObject.getString("org_sf_instance_url"));
                            result.getResult().setClientId(jsonObject.getString("client_id"));
                            result.getResult().setRedirect_url(jsonObject.getString("redirect_url"));
                            result.getResult().setClientSecret(jsonObject.getString("client_secret"));
                            result.getResult().setAutoFillDomain((jsonObject.getInt("auto_fill_domain") != 1 ? 0 : 1) != 0);
                            result.getResult().setMobile_app_pulse_image_url(jsonObject.getString("mobile_app_pulse_image_url"));
                            result.getResult().setMobile_app_splash_image_url(jsonObject.getString("mobile_app_splash_image_url"));
                        } catch (Exception e) {
                            CrashReporter.report(e);
                            e.printStackTrace();
                            // The failure object is built with 25 where type 0 uses 24, and it is
                            // posted to SiteEventBus instead of NetworkMonitor.
                            z_2 errorEvent = new z_2(25, null);
                            errorEvent.n(new Throwable("DECRIPTION_ERROR"));
                            SiteEventBus.getInstance().post(errorEvent);
                            return;
                        }

                        // Unlike type 0, neither the base URL nor the user email is saved here;
                        // the email only reaches the status report.
                        SessionPreferences.getInstance().markEmailActivityPlayed();
                        SessionPreferences.getInstance().setClientId(result.getResult().getClientId());
                        SessionPreferences.getInstance().setOrgSfOauthUrl(result.getResult().getOrgSfOauthUrl());
                        SessionPreferences.getInstance().setOrgId(result.getResult().getOrgId());
                        SessionPreferences.getInstance().setOrgName(result.getResult().getOrg_name());
                        SessionPreferences.getInstance();
                        result.getResult().getSimpplr_rest_services_base_url();
                        SessionPreferences.getInstance().setRestServicesBaseUrl(result.getResult().getSimpplr_rest_services_base_url());
                        SessionPreferences.getInstance();
                        String redirectUrl = result.getResult().getRedirect_url();
                        // The redirect changes only when the reply carries a non-empty value that
                        // differs from the current one: current "a" with reply "a" changes
                        // nothing, an empty reply changes nothing, and reply "b" sets it.
                        if (TextChecks.isNotEmpty(redirectUrl) && (!TextChecks.isNotEmpty(RuntimeConfig.redirectUrl) || !RuntimeConfig.redirectUrl.equals(redirectUrl))) {
                            RuntimeConfig.redirectUrl = redirectUrl;
                            // Persisted to SecureStorage only when a session already exists;
                            // otherwise only the static RuntimeConfig field holds the new value.
                            if (SessionPreferences.hasSession()) {
                                SecureStorage.getInstance().putString("redirectUrl", redirectUrl);
                            }
                        }

                        // flag true sets the feedback user properties instead of posting the
                        // result to SiteEventBus.
                        if (this.flag) {
                            SiteSocialCapitalFeedbackUtil.getInstance().setUserProperties();
                        } else {
                            z_2 resultEvent = new z_2(25, null);
                            resultEvent.s = result;
                            SiteEventBus.getInstance().post(resultEvent);
                        }

                        SyncServerOperations.sendEmailStatus((SyncServerOperations)target, AnalyticsEvent.workEmailLogin, (String) this.payload, "yes");
                        return;
                    }
                    // As in type 0, a null result is posted too whenever parsing failed.
                    z_2 failedEvent = new z_2(25, null);
                    failedEvent.s = result;
                    SiteEventBus.getInstance().post(failedEvent);

                    if (result != null) {
                        String email = (String) payload;
                        int errorCode = result.getErrorCode();
                        String message = result.getMessage();
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("status", "no");
                            jsonObject.put("email", email);
                            jsonObject.put("error_code", errorCode);
                            jsonObject.put("error_message", message);
                        } catch (Exception e) {
                            e.printStackTrace();
                            CrashReporter.report(e);
                        }
                        // For a parsed failure the analytics entry goes through LogUtils.logEvent
                        // here, where type 0 uses AnalyticsLogger.
                        LogUtils.logEvent(AnalyticsEvent.workEmailLogin, jsonObject);
                    } else {
                        SyncServerOperations.sendEmailStatus((SyncServerOperations)target, AnalyticsEvent.workEmailLogin, (String) this.payload, "no");
                    }
                }
                break;

            case 5:
                if (response != null && response.isSuccessful() && response.errorBody() == null) {
                    Favourite favourite = JsonUtils.asReply(response.body(), Favourite.class);
                    // Same flow as the follow case above, using Favourite and
                    // SyncServerOperations. An empty body or a missing status falls through to
                    // the clear below.
                    if (favourite != null && favourite.getStatus() != null && !favourite.getStatus().equalsIgnoreCase("error")) {
                        if (favourite != null && favourite.getStatus() != null && favourite.getStatus().equalsIgnoreCase("success")) {
                            // As in type 1, a success with a null or empty key leaves the array
                            // untouched.
                            if (key != null && !key.isEmpty()) {
                                ((boolean[]) payload)[0] = true;
                            }
                            return;
                        }
                        SyncServerOperations.publishSiteFollow(key, !flag);
                        ((boolean[]) payload)[0] = false;
                        return;
                    }
                }
                ((boolean[]) payload)[0] = false;
                break;
            case 6:
                // Same rule as type 2, but published through the static
                // SyncServerOperations.publishReactionEvent, so the target is never cast.
                if (response == null || !response.isSuccessful() || response.errorBody() != null || (JsonUtils.asReply(response.body(), StatusResponse.class)).getStatus().equalsIgnoreCase("error")) {
                    SyncServerOperations.publishReactionEvent(!flag, key, (ContentType)payload);
                }
                break;
            default:
                // Handles every type not listed above with the same steps as type 3, using the
                // other page-detail class, its refreshLayout, PageListAdapter and mapHttpError.
                com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.SitesDashBoardPages.Pages.Sites_DashBoard_Pages_PageDetail_Activity pageDetailActivity = (com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.SitesDashBoardPages.Pages.Sites_DashBoard_Pages_PageDetail_Activity)target;
                if (!(pageDetailActivity.getActivity() == null || !pageDetailActivity.isAdded())) {
                    pageDetailActivity.loading = true;
                    pageDetailActivity.hideShimmer();
                    if (pageDetailActivity.refreshLayout != null) {
                        pageDetailActivity.refreshLayout.setEnabled(true);
                        pageDetailActivity.refreshLayout.setRefreshing(false);
                    }

                    if (response == null || !response.isSuccessful() || response.errorBody() != null || (JsonUtils.asReply(response.body(), app.feed.api.ApiResponse.class)).getStatus().equalsIgnoreCase("error")) {
                        if (response != null && pageDetailActivity.getActivity() instanceof com.oblalin.aurora.zeus.HttpRequestActivity) {
                            pageDetailActivity.showErrorView(((com.oblalin.aurora.zeus.HttpRequestActivity) pageDetailActivity.getActivity()).mapHttpError(response), pageDetailActivity.pages.size(), pageDetailActivity.emptyLayout, pageDetailActivity.noResultsView, pageDetailActivity.noResultsText);
                        }

                        return;
                    }

                    if (response.body() == null || (JsonUtils.asReply(response.body(), app.feed.api.ApiResponse.class)).getResult() == null) {
                        return;
                    }

                    if ((JsonUtils.asReply(response.body(), app.feed.api.ApiResponse.class)).getResult().getNextPageToken() > 0) {
                        SessionPreferences.getInstance();
                        // The token goes to the same preference name and key that type 3 uses, so
                        // the two screens overwrite each other's stored token.
                        SharedPrefsUtils.putInt(AppContext.context, "NextPageTokenPopular", 0,
                                "nextPageTokenPagesListing_Site_SitedashBoard", (JsonUtils.asReply(response.body(), app.feed.api.ApiResponse.class)).getResult().getNextPageToken());

                    } else {
                        SessionPreferences.getInstance();
                        SharedPrefsUtils.putInt(AppContext.context, "NextPageTokenPopular", 0,
                                "nextPageTokenPagesListing_Site_SitedashBoard", -1);
                    }

                    if (((JsonUtils.asReply(response.body(), app.feed.api.ApiResponse.class)).getResult().getListOfItems().size()) > 0 && ((JsonUtils.asReply(response.body(), app.feed.api.ApiResponse.class)).getResult().getListOfItems().get(0).getCategoryName()) != null) {
                        String str = (JsonUtils.asReply(response.body(), app.feed.api.ApiResponse.class)).getResult().getListOfItems().get(0).getCategoryName();
                        pageDetailActivity.headerText.setText(str);
                    }

                    if (pageDetailActivity.pages != null) {
                        pageDetailActivity.pages.clear();
                        pageDetailActivity.pages
                                .addAll((JsonUtils.asReply(response.body(), app.feed.api.ApiResponse.class)).getResult().getListOfItems());

                        // Created once from the pages list, key and String payload, then reused
                        // and reset on later refreshes.
                        if (pageDetailActivity.adapter == null) {
                            pageDetailActivity.adapter = new PageListAdapter(pageDetailActivity.pages,
                                    pageDetailActivity.hostActivity, pageDetailActivity.recyclerView, this.key, (String) this.payload);
                        }

                        if (!flag) {
                            pageDetailActivity.recyclerView.getRecycledViewPool().clear();
                            pageDetailActivity.recyclerView.setAdapter(pageDetailActivity.adapter);
                        } else {
                            pageDetailActivity.adapter.reset();
                            PageListAdapter pageListAdapter = pageDetailActivity.adapter;
                            pageListAdapter.nextPageToken =
                                    AppContext.context.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                                            .getInt("nextPageTokenPagesListing_Site_SitedashBoard", -2);
                        }

                        if (pageDetailActivity.pages != null && pageDetailActivity.pages.size() > 0) {
                            pageDetailActivity.recyclerView.setVisibility(View.VISIBLE);
                            pageDetailActivity.recyclerView.setAdapter(pageDetailActivity.adapter);
                            pageDetailActivity.emptyLayout.setVisibility(View.GONE);
                        } else {
                            pageDetailActivity.emptyLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Handles a call that produced no HTTP reply. Types 1, 2, 5 and 6 publish the same reversal
     * they publish for an error reply, while types 0 and 4, which ignore an unsuccessful reply,
     * here report "no" and emit the throwable.
     */
    @Override
    public final void onFailure(Call call, Throwable throwable) {
        switch (type){
            case 0:
            throwable.printStackTrace();
            // The "no" report comes before the emission, and no preference is touched.
            SyncManager.reportEmailStatus((SyncManager)target, AnalyticsEvent.workEmailLogin, (String) payload, "no");
            z_2 loginEvent = new z_2(24, null);
            loginEvent.n(throwable);
            NetworkMonitor.getInstance().emit(loginEvent);
            break;
            case 1:
                throwable.printStackTrace();
                // Publishes the opposite of flag before clearing the array, the same outcome as a
                // non-success status in onResponse.
                SyncManager.publishFollowEvent(key, !flag);
                ((boolean[]) payload)[0] = false;
                break;
            // A like failure on the network publishes the revert, as in onResponse, on either
            // variant (types 2 and 6).
            case 2:
                throwable.printStackTrace();
                ((SyncManager)target).publishFavouriteState(!flag, key, (ContentType)payload);
                break;
            case 3:
                throwable.printStackTrace();
                // This guard tests hostActivity where onResponse tests getActivity(), and loading
                // keeps its value; the error view appears only when the host is an
                // HttpRequestActivity, which maps the throwable through mapThrowable.
                Sites_DashBoard_Pages_PageDetail_Activity sitesDashBoardPagesPageDetailActivity = (Sites_DashBoard_Pages_PageDetail_Activity)target;
                if (sitesDashBoardPagesPageDetailActivity.hostActivity != null && sitesDashBoardPagesPageDetailActivity.isAdded()) {
                    sitesDashBoardPagesPageDetailActivity.hideShimmer();
                    if (sitesDashBoardPagesPageDetailActivity.swipeRefreshLayout != null) {
                        sitesDashBoardPagesPageDetailActivity.swipeRefreshLayout.setEnabled(true);
                        sitesDashBoardPagesPageDetailActivity.swipeRefreshLayout.setRefreshing(false);
                    }

                    if (sitesDashBoardPagesPageDetailActivity.getActivity() instanceof HttpRequestActivity) {
                        sitesDashBoardPagesPageDetailActivity.showErrorView(((HttpRequestActivity) sitesDashBoardPagesPageDetailActivity.getActivity()).mapThrowable(throwable), sitesDashBoardPagesPageDetailActivity.pages.size(), sitesDashBoardPagesPageDetailActivity.emptyLayout, sitesDashBoardPagesPageDetailActivity.noResultsView, sitesDashBoardPagesPageDetailActivity.noResultsText);
                    }
                }
                break;
            case 4:
                throwable.printStackTrace();
                // Same steps as type 0, reported through SyncServerOperations and posted to
                // SiteEventBus with an object built with 25.
                SyncServerOperations.sendEmailStatus((SyncServerOperations)target, AnalyticsEvent.workEmailLogin, (String) payload, "no");
                z_2 siteLoginEvent = new z_2(25, null);
                siteLoginEvent.n(throwable);
                SiteEventBus.getInstance().post(siteLoginEvent);
                break;

            case 5:
                throwable.printStackTrace();
                // Same as type 1, published through SyncServerOperations.publishSiteFollow.
                SyncServerOperations.publishSiteFollow(key, !flag);
                ((boolean[]) payload)[0] = false;
                break;
            case 6:
                throwable.printStackTrace();
                // Same reversal as type 2, through the static SyncServerOperations call.
                SyncServerOperations.publishReactionEvent(!flag, key, (ContentType)payload);
                break;
            default:
                throwable.printStackTrace();
                // Mirrors type 3 with the other page-detail class, its refreshLayout and
                // mapNetworkError, and again leaves loading unchanged.
                com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.SitesDashBoardPages.Pages.Sites_DashBoard_Pages_PageDetail_Activity pageDetailActivity = (com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.SitesDashBoardPages.Pages.Sites_DashBoard_Pages_PageDetail_Activity)target;
                if (pageDetailActivity.hostActivity != null && pageDetailActivity.isAdded()) {
                    pageDetailActivity.hideShimmer();
                    if (pageDetailActivity.refreshLayout != null) {
                        pageDetailActivity.refreshLayout.setEnabled(true);
                        pageDetailActivity.refreshLayout.setRefreshing(false);
                    }

                    if (pageDetailActivity.getActivity() instanceof com.oblalin.aurora.zeus.HttpRequestActivity) {
                        pageDetailActivity.showErrorView(((com.oblalin.aurora.zeus.HttpRequestActivity) pageDetailActivity.getActivity()).mapNetworkError(throwable), pageDetailActivity.pages.size(), pageDetailActivity.emptyLayout, pageDetailActivity.noResultsView, pageDetailActivity.noResultsText);
                    }
                }
                break;
        }
    }
}
