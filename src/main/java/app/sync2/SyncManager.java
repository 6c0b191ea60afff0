/*
 * Central sync coordinator for the app's server traffic. Each request method builds a parameter
 * map or JSON body, sends it asynchronously through the injected Retrofit services, and hands the
 * reply to a callback object whose small integer type picks the handling. Many methods first push
 * a state object onto an RxJava PublishSubject, so screens change before the server answers.
 * Shared state lives in static flags and the INSTANCE singleton, and the services must be injected
 * in the constructor before any request runs. applyAppConfig copies a config reply into
 * preferences and can chain into another config fetch, a splash download or a people update.
 */
package app.sync2;

import app.settings.ServerAddress;
import util.AppUtils;
import app.util.ShareUrls;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.oblalin.aurora.commons.model.EnterpriseSearch;
import com.oblalin.aurora.commons.model.auth.AuthorizationResponse;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SearchDetailBase_Activity;
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.oblalin.aurora.sfcore.network.IRestApiService;
import com.oblalin.aurora.sfcore.network.IRestExternalApiService;
import com.oblalin.aurora.zeus.network.RestAPIInterface;

import app.models.NamedState;
import app.models.TextState;
import app.models.TitledToggle;
import app.models.UrlState;

import analytics.AnalyticsTracker;
import base.AppContext;
import app.content.callbacks.StatusCallback;
import media.loader.ContentCommitListener;
import app.common.CommonUtils;
import app.api3.AppConfig;
import app.content7.ContentType;
import core.DrawableUtils;
import app.database.queries.DatabaseCache;
import app.factories.LinkedMapFactory;
import app.factories.LogFileLoader;
import app.factories.MapProvider;
import app.factories.MemoryPressureListener;
import app.factories.SessionFileLoader;
import app.factories.StateUpdater;
import helpers.PrefUtils;
import json.JsonParser;
import likes.AlbumLikeEvents;
import likes.BlogLikeEvents;
import likes.EventLikeEvents;
import likes.FileLikeEvents;
import likes.PageLikeEvents;
import app.core.state.AppPreferences;
import retrofit2.Call;
import retrofit2.Response;
import search.SearchPreferences;
import session.SessionData;
import shared.CommonHelper;
import site.SiteDetail;
import state.FeatureSettings;
import io.SiteFavouriteEvents;
import storage.DatabaseUtility;
import strings.StringUtils;
import analytics2.AnalyticsEvent;
import eventtracking.EventTracker;
import app.image2.ViewUtils;

import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONObject;

/**
 * Used mostly through INSTANCE, but the constructor is public, so any extra instance gets its own
 * freshly injected services and shares only the static flags.
 */
public final class SyncManager
{

    /**
     * Main REST interface, set by the injection in the constructor. Nearly every request uses it,
     * including the static loadPeople, which reaches it through the SyncManager it is passed.
     */
    public RestAPIInterface api;
    public IRestApiService restApiService;
    /**
     * Used here only by downloadSplashImage, whose target is a full dynamic URL rather than a path
     * on the main server.
     */
    public IRestExternalApiService externalApiService;
    public RestAPIInterface apiFallback;

    public boolean loading = false;

    /**
     * Static, so it is shared by every instance. In this class it is only ever set to true, in
     * refresh.
     */
    public static boolean isRefreshing = false;
    /** Set while the home screen's alert polling is scheduled. */
    public static boolean isPolling = false;
    public static int requestCount = 0;

    /**
     * Created eagerly at class load, so the injection runs then. The field is public and not
     * final, so it can be replaced or set to null, and getInstance rebuilds it in that case.
     */
    public static SyncManager INSTANCE = new SyncManager();

    /** The home screen attached before pending requests are replayed; held weakly so it can close. */
    public WeakReference<Activity> attachedActivity;

    public SyncManager() {
        // the network services are injected through the dependency component
        com.google.firebase.database.logging.c_2 componentBuilder = util.DrawableUtils.componentBuilder();
        componentBuilder.s = new retrofit2.a_2();
        componentBuilder.e().inject(this);
    }

    /**
     * Returns INSTANCE, creating it under the class lock only when it has become null. The second
     * check inside the lock stops two threads that both saw null from each building an instance.
     */
    public static SyncManager getInstance() {
        if (INSTANCE == null) {
            synchronized (SyncManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new SyncManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Blocking token refresh: call.execute() runs on the calling thread, and Android rejects
     * network calls on the main thread. The new token is written to SessionData and, if caching is
     * on, to the cache. The return value is read from AppPreferences.getAccessToken() after the
     * attempt, whatever the outcome.
     */
    public String refreshAccessToken(String token)
    {
        // Every key here is a string literal, which stays strongly reachable, so the WeakHashMap
        // cannot drop it before the call is built. A key made at run time would have no such
        // guarantee.
        WeakHashMap<String, String> hashMap = new WeakHashMap<>();
        hashMap.put("grant_type", "refresh_token");
        hashMap.put("client_id", AppPreferences.getInstance().getClientId());
        hashMap.put("client_secret",AppPreferences.getCsec());
        // Restores percent-encoded padding. For example, "abc%3D%3D" becomes "abc==" before it is
        // sent.
        hashMap.put("refresh_token",token.replaceAll("%3D","="));
        // The path is appended directly, so the stored login URL needs a trailing slash for the
        // result to be a valid endpoint.
        String tokenUrl = preferences.LoginPreferences.getInstance().getLoginUrl() + "services/oauth2/token";
        try {
            Call<AuthorizationResponse> call = api.getRefreshToken(tokenUrl, hashMap);
            Response<AuthorizationResponse> retrofit2Response = call.execute();
            // A 400 reply logs the user out and resets analytics. Execution then reaches the
            // isSuccessful check, which is false for 400, so nothing is stored.
            if (retrofit2Response.code() == 400) {
                DatabaseUtility.logInfo("Logout", "in syncserveroperations token response code=400");
                AnalyticsTracker.getInstance().resetUser();
                DrawableUtils.logout(false);
            }
            if (retrofit2Response.isSuccessful() && retrofit2Response.errorBody() == null) {
                AuthorizationResponse authorizationResponse = retrofit2Response.body();
                DatabaseUtility.logInfo("Logout", "in syncserveroperations token renewed");
                // If the instance URL in the reply differs from the stored one (ignoring case),
                // the user is logged out and the token is discarded.
                if(!authorizationResponse.getInstanceUrl().equalsIgnoreCase(AppPreferences.getInstanceUrl())) {
                    DrawableUtils.logout(false);
                }else {
                    String accessToken = authorizationResponse.getAccessToken();
                    // A blank token leaves the old SessionData token in place, but the instance
                    // URL from the reply is still saved.
                    if (AppUtils.isValidText(accessToken)) {
                        SessionData.accessToken = accessToken;
                        if (AppPreferences.isCacheEnabled()) {
                            DatabaseCache.getInstance().putValue("AccessToken", accessToken);
                        }
                    }
                    AppPreferences.getInstance().setInstanceUrl(authorizationResponse.getInstanceUrl());
                }
            }
        } catch (IOException e) {
            // A network failure is only printed. The method still returns the stored preference
            // token.
            e.printStackTrace();
        }

        return AppPreferences.getInstance().getAccessToken();
    }

    public void fetchAlertData() {
        Call call = api.alertData();
        // Type 0 selects the alert handling in AlertApiCallback.
        call.enqueue(new AlertApiCallback(this ,0));
    }

    /**
     * Marks a campaign as expired on screen, then on the server. With isFromJourney the request
     * sends action "setActive" with isActive false; otherwise it sends action "delete". The
     * TextState carrying the trigger name is published first, so listeners react before the reply
     * arrives.
     */
    public void expireCampaign(String triggerName, boolean isFromJourney) {
        TextState textState = new TextState();
        textState.visible = true;
        textState.selected = false;
        textState.text = triggerName;
        PublishSubject<TextState> subject = (PublishSubject) ContentCommitListener.getInstance().subject;
        subject.onNext(textState);
        WeakHashMap<String, Object> hashMap = new WeakHashMap<>();
        hashMap.put("campaignId",triggerName);
        if(isFromJourney) {
            hashMap.put("action", "setActive");
            hashMap.put("isActive", false);
        }else {
            hashMap.put("action", "delete");
        }
        Call call = api.delete_expireCampaign(hashMap);
        call.enqueue(new CampaignExpireCallback(0 ,this,triggerName,isFromJourney));
    }

    /**
     * The cached splash is deleted before the download, and the URL is stored first. If the
     * download fails, applyAppConfig later sees a valid URL and no file and asks for it again.
     */
    public void downloadSplashImage(String downloadUrl) {
        File file = new File(AppContext.instance.getCacheDir(), "splash.png");
        if(file.exists()) file.delete();
        AppPreferences.getInstance().setSplashImgUrl(downloadUrl);
        Call call = externalApiService.downloadFileWithDynamicUrlSync(downloadUrl);
        // Type 3 is the handling for the downloaded splash file.
        call.enqueue(new AlertApiCallback(this ,3));
    }

    /**
     * Decides whether the user may act on the site. An owner may, and otherwise a system admin, a
     * manager, a member, a mandatory site, or a public or unlisted site. A private site meeting
     * none of these stays not allowed. When not allowed, the method opens the access request
     * screen and returns without sending anything. When allowed, it may close the current detail
     * screen, then publishes the new state, logs analytics and sends the follow request.
     */
    public void followUnfollowSite(Context context, WeakHashMap<String, Object> hashMap, boolean isMember, SiteDetail siteDetail) {
        try {
            boolean isAllowed = false;
            if(!siteDetail.getIsOwner()) {
                if (AppPreferences.getInstance().isSystemAdmin()) {
                    isAllowed = true;
                } else if (siteDetail.getIsManager()) {
                    isAllowed = true;
                } else if (siteDetail.getIsMandatory()) {
                    isAllowed = true;
                } else if (siteDetail.getIsMember()) {
                    isAllowed = true;
                } else if (siteDetail.getAccess().equalsIgnoreCase("Public") || siteDetail.getAccess().equalsIgnoreCase("unlisted")) {
                    isAllowed = true;
                } else if (siteDetail.getAccess().equalsIgnoreCase("Private")) {
                    siteDetail.getIsAccessRequested();
                }
            } else {
                isAllowed = true;
            }
            // context is cast to Activity for onBackPressed, so this path requires an Activity
            // context, not an application context.
            if (!isAllowed) {
                if (context.getClass().getName().contains("SiteDetailBase_Activity")) {
                    ((SiteDetailBase_Activity) context).finish();
                }
                // The category, site id and flags passed here fill the access request screen.
                // getCategory() must be non-null for these extras to be read.
                Intent siteRequestIntent = new Intent(context, SiteDetailBase_Activity.class);
                siteRequestIntent.putExtra("contentType", "SiteRequest");
                siteRequestIntent.putExtra("categoryId", siteDetail.getCategory().getId());
                siteRequestIntent.putExtra("categoryName", siteDetail.getCategory().getName());
                siteRequestIntent.putExtra("siteId", siteDetail.getSiteId());
                siteRequestIntent.putExtra("isAccessRequested", siteDetail.getIsAccessRequested());
                siteRequestIntent.putExtra("isFeatured", siteDetail.getIsFeatured());
                siteRequestIntent.putExtra("title", siteDetail.getName());
                context.startActivity(siteRequestIntent);
                ((Activity) context).onBackPressed();
                return;
            } else {
                // When the site is unlisted and the user is not an unlisted manager, the matching
                // detail screen is closed even though the action goes ahead. The flag is read from
                // the "NextPageTokenPopular" preferences file.
                if (siteDetail.getAccess() != null && siteDetail.getAccess().equalsIgnoreCase("unlisted") && !AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getBoolean("isUnlistedManager", false)) {
                    if (context.getClass().getName().contains("SiteDetailBase_Activity")) {
                        ((SiteDetailBase_Activity) context).finish();
                    } else if (context.getClass().getName().contains("SearchDetailBase_Activity")) {
                        ((SearchDetailBase_Activity) context).finish();
                    } else if (context.getClass().getName().contains("DetailActivity_All")) {
                        ((DetailActivity_All) context).finish();
                    }
                }
            }
            boolean debugMode = AppUtils.debugMode;
            boolean closeActivity = true;
            // For that same unlisted case, closeActivity follows membership, so a non-member is
            // also sent back. getAccess() is not null-checked here, and a null value throws into
            // the catch below.
            if (siteDetail.getAccess().equalsIgnoreCase("unlisted") && !AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getBoolean("isUnlistedManager", false)) {
                closeActivity = siteDetail.getIsMember();
            }
            if (!closeActivity) {
                ((Activity) context).onBackPressed();
            }
        }
        catch (Exception e)
        {
            // Any exception in the navigation logic is only logged. The publish, analytics and
            // request below still run, so the server call goes out even if the screens were not
            // updated.
            e.printStackTrace();
            DatabaseUtility.logException(e);
        }
        // This is computed outside the try block, so a null access value is checked here before
        // it is compared.
        boolean manager = siteDetail.getAccess() != null && siteDetail.getAccess()
                .equalsIgnoreCase("Unlisted") && !AppContext.instance
                .getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getBoolean("isUnlistedManager", false) ? siteDetail.getIsMember() : true;
        UrlState urlState = new UrlState();
        // Following (isMember true) publishes loaded false; unfollowing publishes loaded true. The
        // site id is the url field that listeners match on.
        urlState.loaded = !isMember;
        urlState.url = siteDetail.getSiteId();
        PublishSubject<UrlState> subject = (PublishSubject) SiteFavouriteEvents.getInstance().subject;
        subject.onNext(urlState);
        String siteId = siteDetail.getSiteId();
        Bundle bundle = new Bundle();
        androidx.fragment.app.r_2.s(bundle, "user_id", "site_id", siteId);
        // Follow and unfollow share one analytics event, told apart by action_type.
        bundle.putString("action_type", isMember ? "follow" : "unfollow");
        AppContext.instance.analytics.logEvent(StringUtils.formatEventName("event_follow_site"), bundle);
        Call call = api.followUnFollow(hashMap);
        // Type 2 is the follow and unfollow reply handling.
        call.enqueue(new AlertApiCallback(this ,2));
    }

    /** Follows (isMember true) or unfollows a site from a list row or dashboard; see followUnfollowSite. */
    public void followSite(Context context, Map<String, ?> hashMap, boolean isMember, SiteDetail siteDetail) {
        // The entries are copied into a new WeakHashMap so any Map can be passed. The caller's map
        // is left unchanged.
        followUnfollowSite(context, new WeakHashMap<String, Object>(hashMap), isMember, siteDetail);
    }

    /**
     * The stored poll timestamp is sent only when it is non-empty, so the first fetch has no
     * parameters. The reply goes to AppConfigCallback type 0 with the application passed along.
     */
    public void fetchAppConfig(final AppContext app) {
        WeakHashMap<String, String> hashMap = new WeakHashMap<>();
        if(AppPreferences.getInstance().getPollTimeStampAppConfig() != null && !AppPreferences.getInstance().getPollTimeStampAppConfig().equals("")) {
            hashMap.put("appConfigPollTimeStamp", AppPreferences.getInstance().getPollTimeStampAppConfig());
        }
        Call call = api.getAppConfigChange(hashMap);
        call.enqueue(new AppConfigCallback(this, app ,0));
    }

    /**
     * Revokes the stored auth token at the revoke URL resolved through ServerAddress. When b is
     * true, the live-data value 3 is posted first.
     */
    public void invalidateAccessToken(boolean b) {
        if(b) AppUtils.postLiveDataValue(3);
        WeakHashMap<String, String> hashMap = new WeakHashMap<>();
        hashMap.put("token", AppPreferences.getAuthToken());
        Call call = api.invalidateAccessToken(ServerAddress.of(ShareUrls.salesforceRevokeUrl), hashMap);
        // Type 6 handles the revoke reply.
        call.enqueue(new AlertApiCallback(this ,6));
    }

    /**
     * Optimistic like: the new state goes out on the like subject for the content type before the
     * request. status true sends "like" and logs "like"; false sends "unlike" and logs "dislike".
     * Content types outside the five handled by publishFavouriteState publish nothing, but the
     * request and analytics still run.
     */
    public void likeContent(ContentType contentType, String liveUrl, boolean status) {
        publishFavouriteState(status, liveUrl, contentType);
        WeakHashMap<String, String> hashMap = new WeakHashMap<>();
        hashMap.put("recordId", liveUrl);
        hashMap.put("likeType", "content");
        if(status) {
            hashMap.put("action", "like");
        }else {
            hashMap.put("action", "unlike");
        }
        String typeName = contentType.getContentType();
        Bundle bundle = new Bundle();
        bundle.putString("user_id", DatabaseUtility.getUserId());
        bundle.putString("content_type", AnalyticsTracker.mapContentType(typeName));
        bundle.putString("action_type", !status ? "dislike" : "like");
        bundle.putString("content_id", liveUrl);
        AppContext.instance.analytics.logEvent(StringUtils.formatEventName("event_content_like"), bundle);
        Call call = api.getLikeUnlikeContent(hashMap);
        // Status, id and type travel with the call, so the reply handler knows which item and
        // state it concerns. Type 2 selects the like handling.
        call.enqueue(new SiteResponseCallback(this, status, liveUrl, contentType, 2));
    }

    public void fetchOrganisationInfo(final Context ctx) {
        Call call;
        if(AppContext.debugMode)
        {
            call = api.getOrganisationInfo();
        }
        else
        {
            call = api.getOrganisationInfo();
        }
        // AppConfigCallback type 1 is the organisation info handling, with ctx passed along.
        call.enqueue(new AppConfigCallback(this,ctx,1));
    }

    /**
     * Registers the device for push. Both token values start as empty strings. "object" is
     * "cleartoken" when an FCM token is already stored and "tokenupdate" otherwise. The app's
     * version name is included, left empty if the package lookup fails; the request is sent
     * anyway.
     */
    public void sendPushToken(final Context ctx, final boolean refreshFeed) {
        String deviceToken = "";
        String fcmToken = "";
        WeakHashMap<String, String> hashMap = CommonHelper.createWeakMap("token", deviceToken,"fcmId", fcmToken);
        if(AppUtils.isValidText(AppPreferences.getFcmToken())) {
            hashMap.put("object", "cleartoken");
        } else{
            hashMap.put("object", "tokenupdate");
        }
        hashMap.put("bundleId", AppContext.instance.getPackageName());
        String version = "";
        try {
            version = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
        }
        catch (Exception e) {
            e.printStackTrace();
            DatabaseUtility.logException(e);
        }
        hashMap.put("appVersion", version);

        Call call = api.sendGCMToken(hashMap);
        call.enqueue(new androidx.core.text.a_2(0, this, refreshFeed));
    }

    /**
     * Bookmark for content: the toggle is published on the subject for the content type, the
     * change is logged, and then the update is sent. A fresh two-element boolean array is handed
     * to the callback with the status, id and type.
     */
    public void updateContentFavourite(WeakHashMap<String, String> hashMap, boolean likeStatus, String liveUrl, ContentType contentType) {
        publishFavouriteEvent(likeStatus, liveUrl, contentType);
        AnalyticsTracker.getInstance().logContentFavourite(contentType.getContentType(),liveUrl ,likeStatus);
        Call call = api.updateFavrioute((Map) hashMap);
        call.enqueue(new StatusCallback(this, new boolean[2], likeStatus, liveUrl, contentType, 2));
    }

    /**
     * Site favourite: the same update endpoint as content bookmarks, but the toggle goes to the
     * single follow subject, and the reply is handled by SiteResponseCallback type 1.
     */
    public void updateItemFavourite(WeakHashMap<String, String> hashMap, boolean likeStatus, String liveUrl) {
        publishFollowEvent(liveUrl, likeStatus);
        AnalyticsTracker.getInstance().logItemFavourite(liveUrl,likeStatus);
        Call call = api.updateFavrioute((Map) hashMap);
        call.enqueue(new SiteResponseCallback(this, liveUrl , new boolean[2], likeStatus, 1));
    }

    /** Adds (likeStatus true) or removes a site favourite; see updateItemFavourite. */
    public void updateFavouriteSite(Map<String, ?> hashMap, boolean likeStatus, String siteId) {
        // Values are turned into strings so any map fits. For example, Boolean true becomes "true"
        // and 16 becomes "16"; a null value stays null.
        WeakHashMap<String, String> params = new WeakHashMap<>();
        for (Map.Entry<String, ?> entry : hashMap.entrySet()) {
            params.put(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
        }
        updateItemFavourite(params, likeStatus, siteId);
    }

    /** Bookmarks (likeStatus true) or unbookmarks a content item; see updateContentFavourite. */
    public void updateFavourite(WeakHashMap<String, String> hashMap, boolean likeStatus, String contentId, ContentType contentType) {
        updateContentFavourite(hashMap, likeStatus, contentId, contentType);
    }

    /**
     * Copies the server config into preferences and feature settings. Fields with null guards keep
     * their previous value when absent; the rest are overwritten on every call. The method ends by
     * deciding whether to refetch the config, retry the splash image and refresh the people list.
     */
    public void applyAppConfig(AppConfig appConfig0) {
        // Add-on flags are updated whenever the list is present, so an empty list turns them off;
        // a missing list leaves the previous values in place.
        if(appConfig0.getAddOns() != null) {
            AppPreferences.getInstance().setSAEnabled(appConfig0.getAddOns().contains("listener_suite"));
            AppPreferences.getInstance().setMobileTileEnabled(appConfig0.getAddOns().contains("mobile_tiles"));
            // The Q&A flag comes from its own config field, but it is only updated when the add-on
            // list is present.
            AppPreferences.getInstance().setQnAEnabled(appConfig0.isQuestionAnswerEnabled());
            // The same add-on list sets the moderation flag in the "NextPageTokenPopular" file.
            // The returned preferences companion then sets the recognition flag.
            AppPreferences.Companion preferences = CommonHelper.putBoolean(AppContext.instance, "NextPageTokenPopular", 0, "isContentModerationEnabled", appConfig0.getAddOns().contains("content_moderation"));
            preferences.setRecognitionEnabled(appConfig0.getAddOns().contains("recognition"));
        }

        // global default search currently supports only Garlanix
        if(ViewUtils.isNotEmptyNorNull(appConfig0.getGlobalSearchProvider())) {
            // The Garlanix check ignores case, and the base URL is only stored when it matches; a
            // non-matching provider turns the flag off but keeps the old URL.
            boolean isValueMatched = appConfig0.getGlobalSearchProvider().equalsIgnoreCase("Garlanix");
            AppPreferences.getInstance().setVoveoSearchEnabled(isValueMatched);
            if (isValueMatched) {
                AppPreferences.getInstance().setGlobalSearchBaseUrl(appConfig0.getGlobalSearchBaseUrl());
            }
        }
        // These four values are applied unconditionally, so whatever the config holds replaces the
        // stored values.
        AppPreferences.getInstance().setAppManager(appConfig0.isAppManager());
        AppPreferences.getInstance().setSysAdmin(appConfig0.isSysAdmin());
        AppPreferences.getInstance().setUnlistedManager(appConfig0.isUnlistedManager());
        AppPreferences.getInstance().setNotificationCount(appConfig0.getNotificationCount());
        if(AppUtils.isValidText(appConfig0.getConfluenceCustomKBName())) {
            // The name is stored in the session and, when caching is on, in the cache as well. A
            // blank name leaves both unchanged.
            String confluenceCustomKBName = SessionData.confluenceCustomKBName = appConfig0.getConfluenceCustomKBName();
            if (AppPreferences.isCacheEnabled()) {
                DatabaseCache.getInstance().putValue("confluenceCustomKBName", confluenceCustomKBName);
            }
        }
        // Boxed flags: null means the server did not send the field, and the stored setting is
        // kept.
        if(appConfig0.isFeedbackEnabled() != null) {
            FeatureSettings.getInstance().setFeedbackEnabled(appConfig0.isFeedbackEnabled());
        }
        if(appConfig0.getNativeVideoEnabled() != null) FeatureSettings.getInstance().setNativeVideoEnabled(appConfig0.getNativeVideoEnabled());
        if(appConfig0.getLaunchpadEnabled() != null) FeatureSettings.getInstance().setLaunchpadEnabled(appConfig0.getLaunchpadEnabled());
        if(appConfig0.isEmailProductResearch() != null) FeatureSettings.getInstance().setEmailProductResearch(appConfig0.isEmailProductResearch());
        // The three external-storage connection flags are written without a null check on every
        // call.
        FeatureSettings.getInstance().setBoxConnected(appConfig0.getHasConnectedBoxAccount());
        FeatureSettings.getInstance().setDropboxConnected(appConfig0.getHasConnectedDropboxAccount());
        FeatureSettings.getInstance().setGoogleDriveConnected(appConfig0.getHasConnectedGoogleDriveAccount());
        // The presence of the knowledge-base connection flag also marks that integration as
        // available. Without it, both connected and available are set to false.
        if(appConfig0.getHasConnectedConfluenceAccount() != null) {
            FeatureSettings.getInstance().setConfluenceConnected(appConfig0.getHasConnectedConfluenceAccount());
            FeatureSettings.getInstance().setConfluenceAvailable(true);
        } else {
            FeatureSettings.getInstance().setConfluenceConnected(false);
            FeatureSettings.getInstance().setConfluenceAvailable(false);
        }

        boolean sharePointFullSearchEnabled = appConfig0.isSharePointFullSearchEnabled();
        // Written to the same "NextPageTokenPopular" file that holds isUnlistedManager. apply()
        // saves in the background, so a read right after sees the in-memory value.
        SharedPreferences.Editor editor = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit();
        editor.putBoolean("sharePointFullSearchEnabled", sharePointFullSearchEnabled);
        editor.apply();

        FeatureSettings.getInstance().setSharePointConnected(appConfig0.getHasConnectedSharePointAccount());
        datastore.DataStore.getInstance().setOneDriveConnected(appConfig0.getHasConnectedOneDriveAccount());

        AppPreferences.getInstance().setLinkedinAccountConnected(appConfig0.isHasConnectedLinkedInAccount());
        AppPreferences.getInstance().setConnectedTwitterAccount(appConfig0.isHasConnectedTwitterAccount());

        AppPreferences.getInstance().setFacebookAppId(appConfig0.getSocialCampaignsFacebookAppId());

        datastore.DataStore.getInstance().setCrmEnabled(appConfig0.isCRMEnabled());

        datastore.DataStore.setAllowFileUpload(appConfig0.getAllowFileUpload());
        AppPreferences.getInstance().setMaintenanceModeEnabled(appConfig0.isMaintenanceModeEnabled());
        AppPreferences.getInstance().setSegmentationInProgress(appConfig0.isSegmentationInProgress());
        AppPreferences.getInstance().setSegmentEnabled(appConfig0.isSegmentsEnabled());

        if(AppUtils.isValidText(appConfig0.getUserTimezoneIso())){
            AppPreferences.getInstance().setUserTimezoneIso(appConfig0.getUserTimezoneIso());
        }
        if(AppUtils.isValidText(appConfig0.getUserTimeZoneName())){
            AppPreferences.getInstance().setUserTimezoneName(appConfig0.getUserTimeZoneName());
        }
        if(appConfig0.getUserTimeZone() != null){
            AppPreferences.getInstance().setCurrentUserTimeZone(appConfig0.getUserTimeZone());
        }

        // A null or empty segment id is stored as "", never left at its previous value.
        if(appConfig0.getSegmentID()!=null && !appConfig0.getSegmentID().isEmpty()){
            AppPreferences.getInstance().setSegmentId(appConfig0.getSegmentID());
        }else{
            AppPreferences.getInstance().setSegmentId("");
        }

        // When the server reports further config changes, the config is fetched again and its
        // reply returns here, repeating until the flag is false. The splash retry runs only on a
        // pass without pending changes, and only when a URL is stored and no cached file exists.
        if(appConfig0.getHasAppConfigUpdated())
        {
            fetchAppConfig(AppContext.instance);
        }
        else
        {
            File file = new File(AppContext.instance.getCacheDir(), "splash.png");
            if(AppUtils.isValidText(AppPreferences.getInstance().getSplashImgUrl()) && !file.exists()) //Check if file exists and url isn't broken
            {
                downloadSplashImage(AppPreferences.getInstance().getSplashImgUrl());
            }
        }
        // The people flag is saved before the update starts from offset 0, the first page.
        if(appConfig0.getHasPeopleUpdated())
        {
            PrefUtils.putPrefBoolean(AppContext.instance,"NextPageTokenPopular", 0,"hasPeopleUpdated", appConfig0.getHasPeopleUpdated());
            fetchPeopleUpdates(0);
        }
        if(appConfig0.getUserTimeZone() != null){
            AppPreferences.getInstance().setCurrentUserTimeZone(appConfig0.getUserTimeZone());
        }
    }

    /**
     * Checks the login domain for an email address. The domain goes as a separate argument, and
     * the callback receives the domain, user name and login flag. The reply is handled by
     * SiteResponseCallback type 0.
     */
    public void verifyLoginDomain(String userName, String domain, boolean islogin) {
        WeakHashMap<String, String> hashMap = CommonHelper.createWeakMap("email", userName, "app_type", "NATIVE");
        boolean onCreate = AppUtils.debugMode;
        String url = ServerAddress.of("https://api.company.example/mobile/verify-domain");
        Call call = api.verifyLoginDomain(url, hashMap, domain);
        call.enqueue(new SiteResponseCallback(this,domain, userName, islogin, 0));
    }

    /**
     * People list after login: the count check task compares the stored count with the table and,
     * when they differ, clears the table and loads every page of people.
     */
    public void fetchPeopleList() {
        new ElreNorTask(this, 0, 0).execute();
    }

    /**
     * Starts the background work of a freshly signed-in session before home opens: the push token
     * is registered and the people list loaded (the config, organisation info and popular
     * searches come with the login reply itself).
     */
    public void startApp() {
        // Only these two requests start here. The config, organisation info and popular searches
        // depend on the login reply or on syncPendingApis.
        sendPushToken(AppContext.instance, false);
        fetchPeopleList();
    }

    /** Attaches the home screen that is about to replay the pending requests. */
    public void attach(Activity activity) {
        // Holding the screen weakly lets it be collected after it closes. Each call replaces the
        // previous reference.
        attachedActivity = new WeakReference<>(activity);
    }

    /**
     * Replays the start-up requests that were skipped while the "neeSyncApi" flag was set (config,
     * organisation info, popular searches, people), then clears the flag.
     */
    public void syncPendingApis(Context ctx) {
        fetchAppConfig(AppContext.instance);
        fetchOrganisationInfo(ctx);
        fetchPopularSearch();
        fetchPeopleList();
        // The flag is cleared as soon as the four requests are queued, not when they succeed, so a
        // request that fails is not replayed through this flag.
        AppPreferences.setNeeSyncApi(false);
    }

    /** Polls the config for changes when the user is logged in and the network is up. */
    public void checkSync() {
        // Without a logged-in user or a network connection, nothing is sent and nothing is queued.
        if (AppPreferences.isUserLoggedIn() && AppUtils.isNetworkAvailable()) {
            fetchAppConfig(AppContext.instance);
        }
    }

    /**
     * Refreshes the synced data after a change made elsewhere (e.g. a membership decision): the
     * people update starts from offset 0 with isRefreshing set, so PeopleUpdateCallback records the
     * total and pages on; the config and the alerts are fetched again.
     */
    public void refresh(Context ctx) {
        // The flag is set before the request is queued, so it is already visible when the first
        // people reply is handled.
        isRefreshing = true;
        fetchPeopleUpdates(0);
        fetchAppConfig(AppContext.instance);
        fetchAlertData();
    }

    /** Popular searches for the search screen; AlertApiCallback type 5 stores up to six of them. */
    public void fetchPopularSearch() {
        Call call = api.getPopularSearch();
        call.enqueue(new AlertApiCallback(this, 5));
    }

    /**
     * The user's sites after login: the active sites they belong to or manage, asked for as the
     * sites screen's "my sites" section asks for them; AlertApiCallback type 7 keeps each one in
     * the Latest table.
     */
    public void fetchSites() {
        // "size" is sent as the string "16", while "isManager" is a boolean. Serialised, this
        // gives a body like {"size":"16","isManager":true,"filter":"active"}, though key order is
        // not fixed.
        WeakHashMap<String, Object> hashMap = new WeakHashMap<>();
        hashMap.put("size", "16");
        hashMap.put("isManager", true);
        hashMap.put("filter", "active");
        Call call = api.searchSitesCall(new JSONObject(hashMap).toString());
        call.enqueue(new AlertApiCallback(this, 7));
    }

    /**
     * Requests one page of changed people. The page size is fixed at 2000, and offset selects the
     * page, for example 4000 for the third page.
     */
    public void fetchPeopleUpdates(final int offset)
    {
        // For offset 2000, the body is {"offset":2000,"size":2000}.
        String peopleUpdateBody = CommonUtils.concatIntString("{\"offset\":", offset, ",\"size\":2000}");
        WeakHashMap<String, String> hashMap = new WeakHashMap<>();
        // Uses the stored people poll timestamp when present. Otherwise, a fixed default timestamp
        // is sent so the request always carries the parameter.
        if(AppPreferences.getInstance().getPollTimeStampPeople() != null && !AppPreferences.getInstance().getPollTimeStampPeople().equals("")) {
            hashMap.put("peoplePollTimeStamp", AppPreferences.getInstance().getPollTimeStampPeople());
        }
        else{
            hashMap.put("peoplePollTimeStamp","1527672666149");
        }
        //Update People details if People details have been Updated
        Call call = api.getUpdatedPeople(hashMap, peopleUpdateBody);
        // The offset goes to the callback so it can work out the next page.
        call.enqueue(new PeopleUpdateCallback(this ,offset));
    }

    /**
     * Publishes a like state for one item on the subject for its content type. FILE, PAGE, BLOG,
     * EVENT and ALBUM each have their own subject; any other type returns without publishing.
     */
    public static void publishFavouriteState(Boolean bool, String topicId, ContentType contentType) {
        NamedState state = new NamedState();
        state.name = topicId;
        state.enabled = bool;
        PublishSubject<NamedState> subject;
        switch (contentType)
        {
            case FILE:
                subject = (PublishSubject) FileLikeEvents.getInstance().subject;
                break;
            case PAGE:
                subject = (PublishSubject) PageLikeEvents.getInstance().subject;
                break;
            case BLOG:
                subject = (PublishSubject) BlogLikeEvents.getInstance().subject;
                break;
            case EVENT:
                // EVENT has its subject holder built lazily here. The second check inside the lock
                // keeps two threads from each creating one.
                if (EventLikeEvents.instance == null) {
                    synchronized (EventLikeEvents.class) {
                        if (EventLikeEvents.instance == null) {
                            EventLikeEvents.instance = new EventLikeEvents();
                        }
                    }
                }
                subject = (PublishSubject) EventLikeEvents.instance.subject;
                break;
            case ALBUM:
                subject = (PublishSubject) AlbumLikeEvents.getInstance().subject;
                break;
            default:
                return;
        }
        subject.onNext(state);
    }

    /**
     * Same routing as publishFavouriteState, but for bookmark toggles, with one subject per
     * content type. expanded is always true, and selected carries the new bookmark state.
     */
    public static void publishFavouriteEvent(Boolean bool, String topicId, ContentType contentType) {
        TitledToggle toggle;
        toggle = new TitledToggle();
        toggle.expanded = true;
        toggle.title = topicId;
        toggle.selected = bool;
        PublishSubject<TitledToggle> subject;
        switch (contentType)
        {
            case FILE:
                subject = (PublishSubject) StateUpdater.getInstance().subject;
                break;
            case PAGE:
                subject = (PublishSubject) SessionFileLoader.getInstance().subject;
                break;
            case BLOG:
                subject = (PublishSubject) LogFileLoader.getInstance().subject;
                break;
            case EVENT:
                subject = (PublishSubject) MemoryPressureListener.getInstance().subject;
                break;
            case ALBUM:
                subject = (PublishSubject) LinkedMapFactory.getInstance().subject;
                break;
            default:
                return;
        }
        subject.onNext(toggle);
    }

    /**
     * Chooses the enterprise search state. A non-empty list takes priority; the single provider is
     * used only when the list is null or empty. For example, a list of A (enabled), B (disabled)
     * and C (null) keeps only a copy of A and records [true, false], so search is enabled. With no
     * usable input, nothing is recorded and search is turned off. The enabled entries are then
     * stored as JSON.
     */
    public static void updateSearchProviders(EnterpriseSearch searchProvider, List<EnterpriseSearch> searchProviders){
        List<EnterpriseSearch> searchProviderActiveStatus = new ArrayList<>();
        List<Boolean> hasEnterpriseActive = new ArrayList<>();
        if (searchProviders != null && !searchProviders.isEmpty()) {
            for (EnterpriseSearch enterpriseSearch : searchProviders) {
                if (enterpriseSearch.isEnabled() != null && enterpriseSearch.isEnabled()) {
                    searchProviderActiveStatus.add(new EnterpriseSearch(enterpriseSearch.getUrl(), enterpriseSearch.getProvider(), enterpriseSearch.isEnabled()));
                }
                // A provider whose enabled value is null counts neither as active nor as inactive.
                if (enterpriseSearch.isEnabled() != null) hasEnterpriseActive.add(enterpriseSearch.isEnabled());
            }
        } else{
            if (searchProvider != null) {
                if (searchProvider.isEnabled() != null && searchProvider.isEnabled()) {
                    SharedPreferences preferences = SearchPreferences.preferences;
                    SearchPreferences.setEnterpriseSearchEnabled(searchProvider.isEnabled());
                    searchProviderActiveStatus.add(new EnterpriseSearch(searchProvider.getUrl(), searchProvider.getProvider(), searchProvider.isEnabled()));
                }
                if (searchProvider.isEnabled() != null) hasEnterpriseActive.add(searchProvider.isEnabled());
            }
        }

        // Any single enabled provider turns search on. This overrides the value set for a lone
        // provider above.
        if (hasEnterpriseActive.contains(true)) {
            SearchPreferences.setEnterpriseSearchEnabled(true);
        } else {
            SearchPreferences.setEnterpriseSearchEnabled(false);
        }
        DatabaseUtility.setEnterpriseSearchData(new JsonParser().toJson(searchProviderActiveStatus));
    }

    /**
     * Publishes a follow toggle for a site or item on the single follow subject, whatever its
     * type.
     */
    public static void publishFollowEvent(String topic, boolean selected) {
        TitledToggle toggle;
        toggle = new TitledToggle();
        toggle.expanded = true;
        toggle.title = topic;
        toggle.selected = selected;
        PublishSubject<TitledToggle> subject;
        subject = (PublishSubject) MapProvider.getInstance().subject;
        subject.onNext(toggle);
    }

    /**
     * Loads one 2000-row page of all people, with no timestamp filter. The cache is marked
     * initialized before the request is sent. The reply goes to AlertApiCallback type 4.
     */
    public static void loadPeople(SyncManager syncManager, int offset){
        DatabaseCache.getInstance().initialized = true;
        String peopleUpdateBody = CommonUtils.concatIntString("{\"offset\":", offset, ",\"size\":2000}");
        Call call = syncManager.api.getAllPeople(peopleUpdateBody);
        call.enqueue(new AlertApiCallback(syncManager,4));
    }

    /**
     * Sends an analytics event with the status and email address. If building the properties
     * fails, the error is logged, and the event is still tracked with whatever was added.
     */
    public static void reportEmailStatus(SyncManager syncManager, AnalyticsEvent eventName, String emailAddress, String status) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("status", status);
            properties.put("email", emailAddress);
        } catch (Exception e) {
            e.printStackTrace();
            DatabaseUtility.logException(e);
        }
        EventTracker.track(eventName, properties);
    }
}
