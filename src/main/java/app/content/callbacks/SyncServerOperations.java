/*
 * Sends the app's server requests for config, campaigns, favorites, follows, likes, mentions and
 * token refresh, and publishes matching events on RxJava subjects so screens can update. Most
 * write methods first publish an event reflecting the requested state, then enqueue the Retrofit
 * call with a callback object that gets this instance and a small integer or extra state. The REST
 * interfaces come from dependency injection in the constructor and are shared by every method
 * through one singleton. Calls are asynchronous except the token refresh, which blocks until the
 * server answers.
 */
package app.content.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.analytics4.AnalyticsLogger;
import base.AppContext;
import app.network.model2.OAuthTokenResponse;
import app.handlers.ConnectionProgressHandler;
import app.handlers.ContentMapper;
import app.handlers.DatabaseKeyHook;
import app.handlers.EncoderRegistry;
import app.handlers.EventMapper;
import app.handlers.PdfDocumentSource;
import bundles.BundleUtils;
import callbacks.CampaignCallback;
import app.sync2.TaskDispatchObserver;
import app.sync2.SiteResponseCallback;
import app.events2.SubjectHolder;
import com.oblalin.aurora.commons.database.zeus.tables.Latest;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SearchDetailBase_Activity;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity;
import com.oblalin.aurora.zeus.network.RestAPIInterface;
import app.content7.ContentType;
import app.feed.model2.LabeledFlag;
import app.feed.model2.SelectionState;
import events.SiteFollowFlag;
import app.feed.model2.TitledFlag;
import app.models.TextState;
import app.feed.model2.ValueFlag;
import app.util3.CoroutineLauncher;
import likes.AlbumSubjectHolder;
import likes.BlogSubjectHolder;
import likes.EventSubjectHolder;
import likes.FileSubjectHolder;
import likes.PageSubjectHolder;
import logging.CrashReporter;
import mentions.SiteMentionResponse;
import analytics2.AnalyticsEvent;
import app.ui3.NavigationEventSource;
import app.api.QueryParams;
import app.net.AppPreferences;
import analytics.FirebaseAnalyticsLogger;
import session.Session;
import storage.SecureStorage;
import eventnames.EventNameFormatter;
import eventtracking.EventTracker;
import strings.StringUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.WeakHashMap;

import kotlinx.coroutines.b0_2;

import retrofit2.Call;
import retrofit2.Response;

import org.json.JSONObject;

/**
 * Holds no state of its own beyond the two injected interfaces, so every method can be called in
 * any order once construction has finished.
 */
public final class SyncServerOperations {

    /**
     * Created eagerly when the class loads; because the field is public and not final, other code
     * can replace or clear it.
     */
    public static SyncServerOperations instance = new SyncServerOperations();

    /**
     * Used by every request method except loadMentions.
     */
    public RestAPIInterface api;
    /**
     * Used only by loadMentions, for the people and site mention lookups.
     */
    public RestAPIInterface mentionApi;

    public SyncServerOperations() {
        // Nothing else in the class assigns api or mentionApi, so every request below depends on
        // inject(this) setting them here.
        app.state.DaggerAuroraComponent.Builder graph = app.state.DaggerAuroraComponent.builder();
        graph.networkModule(new retrofit2.a_2());
        graph.build().inject(this);
    }

    public static SyncServerOperations getInstance() {
        // The field is already set at class load, so the locked branch runs only if something has
        // set it to null; the second check stops two threads from both creating an instance.
        if (instance == null) {
            synchronized (SyncServerOperations.class) {
                if (instance == null) {
                    instance = new SyncServerOperations();
                }
            }
        }
        return instance;
    }

    public final void fetchInitialConfig(){
        // The three requests run independently, so their callbacks may fire in any order; each
        // callback is told which request it serves by the integer passed with it.
        api.appConfig().enqueue(new ResponseCallback(this, 3));
        api.getCustomFieldData().enqueue(new ResponseCallback(this, 5));
        api.getProfileDetailAtLogin().enqueue(new ResponseCallback(this, 2));
    }


    public final void expireOrDeleteCampaign(String campaignId, boolean expire) {
        // The campaign list's bus takes TextState: selected with the campaign id removes that
        // campaign, and visible (the progress bar) stays off.
        TextState campaignsRefreshEvent = new TextState();
        campaignsRefreshEvent.selected = true;
        campaignsRefreshEvent.visible = false;
        campaignsRefreshEvent.text = campaignId;
        ((PublishSubject) SubjectHolder.getInstance().subject).onNext(campaignsRefreshEvent);
        WeakHashMap<String, Object> postParams = new WeakHashMap<>();
        Call call;
        // Expiring sends the id plus an action map with "expire"; deleting sends only the id.
        if (expire) {
            postParams.put("action", "expire");
            call = this.api.expireCampaign(campaignId, postParams);
        } else {
            postParams.put("action", "delete");
            call = this.api.deleteCampaign(campaignId);
        }
        call.enqueue(new CampaignCallback(1, this, campaignId, expire));

    }

    public final void downloadSplashScreen(String imageUrl){
        File file = new File(AppContext.instance.getCacheDir(), "splash.png");
        // The old cached image is removed first so a stale splash.png is not left behind while the
        // new one downloads.
        if (file.exists()){
            file.delete();
        }
        // The new URL is stored before the download starts, so the preference already points at
        // the new image even if the download fails.
        AppPreferences.getInstance().setSplashImgUrl(imageUrl);
        WeakHashMap<String, Object> postParams = new WeakHashMap<>();
        postParams.put("app_type", "NATIVE");
        Call call = api.downloadFileWithDynamicUrlSync(imageUrl);
        call.enqueue(new ResponseCallback(this, 7));
    }

    public final void loadMentions() {
        final ArrayList peopleMentions = new ArrayList();
        final ArrayList siteMentions = new ArrayList();
        HashMap<String, Object> params1 = new HashMap<>();
        // Both lookups use an empty term and ask for at most 10 results; the site lookup is
        // further limited to featured sites the user can access.
        params1.put("term", "");
        params1.put("size", 10);
        HashMap<String, Object> params2 = new HashMap<>();
        params2.put("term", "");
        params2.put("size", 10);
        params2.put("filter", "featured");
        params2.put("canAccess", Boolean.TRUE);
        Single<SiteMentionResponse> siteMentionRequest = this.mentionApi.getSiteMention(params2);
        // Single.zip waits for both requests, each on its own new thread, and passes both results
        // to the combiner together with the two lists; if either request fails, the zipped Single
        // fails and no combined result is emitted. The observer then runs on the main thread.
        Single.zip(this.mentionApi.getPeopleMention(params1).subscribeOn(Schedulers.newThread()),
                siteMentionRequest.subscribeOn(Schedulers.newThread()),
                new com.google.firebase.database.logging.c_2(this, siteMentions, peopleMentions, 11)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new TaskDispatchObserver(this, 1));
    }

    /**
     * Creates the logger lazily with double-checked locking, then pushes a ValueFlag carrying the
     * like flag and the count string onto its connector subject.
     */
    public static void publishEvent(SyncServerOperations syncServerOperations, boolean isLikeUnlike, String likeCountString) {

        ValueFlag eventsDetailRefreshEvent = new ValueFlag();
        eventsDetailRefreshEvent.dirty = isLikeUnlike;
        eventsDetailRefreshEvent.value = likeCountString;
        if (FirebaseAnalyticsLogger.instance == null) {
            synchronized (FirebaseAnalyticsLogger.class) {
                if (FirebaseAnalyticsLogger.instance == null) {
                    FirebaseAnalyticsLogger.instance = new FirebaseAnalyticsLogger();
                }
            }
        }
        ((PublishSubject) FirebaseAnalyticsLogger.instance.connector).onNext(eventsDetailRefreshEvent);
    }

    /**
     * Sends one SelectionState to the subject for the content's type, marked pending until the
     * server answers. BLOG, PAGE, ALBUM, FILE and EVENT each have their own subject; any other
     * type publishes nothing. Switching on a null feedType throws a NullPointerException.
     */
    public static void publishContentEvent(Boolean isSelectedValue, String contentId, ContentType feedType) {

        SelectionState bookmarkEvent = new SelectionState();
        bookmarkEvent.pending = true;
        bookmarkEvent.id = contentId;
        bookmarkEvent.selected = isSelectedValue;
        switch (feedType) {
            case BLOG:
                ((PublishSubject) EncoderRegistry.getInstance().encoders).onNext(bookmarkEvent);
                break;
            case PAGE:
                ((PublishSubject) ContentMapper.getInstance().source).onNext(bookmarkEvent);
                break;
            case ALBUM:
                ((PublishSubject) EventMapper.getInstance().source).onNext(bookmarkEvent);
                break;
            case FILE:
                ((PublishSubject) PdfDocumentSource.getInstance().subject).onNext(bookmarkEvent);
                break;
            case EVENT:
                ((PublishSubject) DatabaseKeyHook.getInstance().source).onNext(bookmarkEvent);
                break;
            default:
                break;
        }
    }

    /**
     * Routes the same way as publishContentEvent but sends a LabeledFlag to the reaction subjects.
     * The EVENT holder is created lazily here with double-checked locking, while the other holders
     * come from their getInstance methods.
     */
    public static void publishReactionEvent(Boolean isSelectedValue, String contentId, ContentType feedType) {

        LabeledFlag bookmarkSyncEvent = new LabeledFlag();
        bookmarkSyncEvent.label = contentId;
        bookmarkSyncEvent.checkedFlag = isSelectedValue;
        switch (feedType) {
            case BLOG:
                ((PublishSubject) BlogSubjectHolder.getInstance().subject).onNext(bookmarkSyncEvent);
                break;
            case PAGE:
                ((PublishSubject) PageSubjectHolder.getInstance().subject).onNext(bookmarkSyncEvent);
                break;
            case ALBUM:
                ((PublishSubject) AlbumSubjectHolder.getInstance().subject).onNext(bookmarkSyncEvent);
                break;
            case FILE:
                ((PublishSubject) FileSubjectHolder.getInstance().subject).onNext(bookmarkSyncEvent);
                break;
            case EVENT:
                if (EventSubjectHolder.instance == null) {
                    synchronized (EventSubjectHolder.class) {
                        if (EventSubjectHolder.instance == null) {
                            EventSubjectHolder.instance = new EventSubjectHolder(0);
                        }
                    }
                }
                ((PublishSubject) EventSubjectHolder.instance.subject).onNext(bookmarkSyncEvent);
                break;
            default:
                break;
        }
    }

    public final void favoriteContent(WeakHashMap syncEndPoint, boolean isSelectedValue, String contentId, ContentType feedType) {
        // A fresh two-element array, both false, is handed to StatusCallback, so each request has
        // its own progress flags.
        boolean loaderProgressStates[] = new boolean[2];
        // The UI event and the analytics entry go out before the request, so the new favorite
        // state shows even if the server call later fails.
        publishContentEvent(isSelectedValue, contentId, feedType);
        AnalyticsLogger.getInstance().logContentFavorite(feedType.getContentType(), contentId, isSelectedValue);

        QueryParams postParams = new QueryParams();
        postParams.setId(contentId);
        // The action comes from the caller's map, so a map without an "action" entry sends a null
        // action.
        postParams.setAction((String) syncEndPoint.get("action"));
        // The type is the enum constant's name in lower case, for example BLOG gives "blog".
        postParams.setType(feedType.toString().toLowerCase());

        api
                .favoriteContent(postParams)
                .enqueue(new StatusCallback(
                                this,
                                loaderProgressStates,
                                isSelectedValue,
                                contentId,
                                feedType,
                                0
                        )
                );
    }

    public final void favoriteFile(WeakHashMap syncEndPoint, boolean isSelectedValue, String contentId, ContentType feedType) {
        boolean loaderProgressStates[] = new boolean[2];

        publishContentEvent(isSelectedValue, contentId, feedType);
        AnalyticsLogger.getInstance().logContentFavorite(feedType.getContentType(), contentId, isSelectedValue);

        QueryParams postraparams = new QueryParams();
        postraparams.setId(contentId);
        // Unlike favoriteContent, the action is derived from the flag: true sends "favorite" and
        // false sends "unfavorite". No type is set for files.
        if (isSelectedValue)
            postraparams.setAction("favorite");
        else
            postraparams.setAction("unfavorite");
        // The provider is added only when the map holds a valid string under "provider".
        if (StringUtils.isValidString((String) syncEndPoint.get("provider"))) {
            postraparams.setProvider((String) syncEndPoint.get("provider"));
        }
        // The trailing 1 sets this StatusCallback apart from the one in favoriteContent, which
        // gets 0.
        api.favoriteFile(postraparams).enqueue(new StatusCallback(
                        this,
                        loaderProgressStates,
                        isSelectedValue,
                        contentId,
                        feedType,
                        1
                )
        );
    }

    /**
     * Decides from the site's access and the user's roles whether the current screen may stay
     * open, then publishes the follow event and sends the request; a user without access is sent
     * to the access request instead and nothing is sent.
     */
    public final void followUnfollowSite(Context followButton, WeakHashMap syncEndPoint, boolean isSelectedValue, Latest html) {
        try {


        boolean isUserAllowedToAccessContent = false;
        // Members always pass. Non-members pass if they are app managers, owners, managers or
        // content managers, or if access is "Public" or "unlisted", compared without case.
        // "Private" or any other value, for example "Restricted", leaves the flag false.
        if (!html.isMember()) {

            if(AppPreferences.getInstance().isAppManager() || html.isOwner() || html.isManager() || html.isContentManager()){
                isUserAllowedToAccessContent = true;
            }else if(html.getAccess().equalsIgnoreCase("Public")){
                isUserAllowedToAccessContent = true;
            }else if(html.getAccess().equalsIgnoreCase("unlisted")){
                isUserAllowedToAccessContent = true ;
            }else if(html.getAccess().equalsIgnoreCase("Private")){
                isUserAllowedToAccessContent = false;
            }

        } else {
            isUserAllowedToAccessContent = true;
        }

        if (!isUserAllowedToAccessContent) {
            // The cast is made only after the class name check, so any other kind of screen is not
            // finished here.
            if (followButton.getClass().getName().contains("SiteDetailBase_Activity")) {
                ((SiteDetailBase_Activity) followButton).finish();
            }

            // Without access the site opens as an access request instead.
            Intent i = new Intent(followButton, SiteDetailBase_Activity.class)
                    .putExtra("contentType", "SiteRequest").putExtra("categoryId", html.getCategory().getId())
                    .putExtra("categoryName", html.getCategory().getName()).putExtra("siteId", html.getSiteId()).putExtra("isAccessRequested", html.isAccessRequested())
                    .putExtra("isFeatured", html.isFeatured()).putExtra("title", html.getTitle());

            followButton.startActivity(i);
            ((Activity)followButton).onBackPressed();
            // This is the only path that skips the follow event and the request.
            return;
        } else if (html.getAccess() != null && html.getAccess().equalsIgnoreCase("unlisted")) {
            // The returned instance is discarded; the flag is read straight from the shared
            // preferences file.
            AppPreferences.getInstance();
            // Users not flagged as unlisted managers, other than content managers of the site, are
            // taken off any detail screen for an unlisted site.
            if (!AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getBoolean("isUnlistedManager", false) && !html.isContentManager()) {
                if (followButton.getClass().getName().contains("SiteDetailBase_Activity"))
                    ((SiteDetailBase_Activity) followButton).finish();
                else if (followButton.getClass().getName().contains("SearchDetailBase_Activity"))
                    ((SearchDetailBase_Activity) followButton).finish();
                else if (followButton.getClass().getName().contains("DetailActivity_All"))
                    ((DetailActivity_All) followButton).finish();
            }
        }

        String defaultText = StringUtils.defaultText;
        // Stays true unless the unlisted check below turns it off; false sends the user back from
        // the current screen.
        boolean isPassToSiteDetailFragment = true;

        // Unlisted sites stay open for non-managers only when the site allows it.
        if (html.getAccess().equalsIgnoreCase("unlisted")) {
            AppPreferences.getInstance();
            if (!AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getBoolean("isUnlistedManager", false)) {
                isPassToSiteDetailFragment = html.isContentManager();
            }
        }

        if (!isPassToSiteDetailFragment) {
            ((Activity)followButton).onBackPressed();
        }
        }catch (Exception e){
            // Any exception from the checks above, including a null access value reaching
            // equalsIgnoreCase, is logged here, and execution then goes on to the follow event and
            // the request.
            e.printStackTrace();
            CrashReporter.logException(e);
        }
            if (html.getAccess() != null && html.getAccess().equalsIgnoreCase("Unlisted")){
                AppPreferences.getInstance();
                AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getBoolean("isUnlistedManager", false);
            }
        SiteFollowFlag eventData = new SiteFollowFlag();
        // The event carries the negation of isSelectedValue, while the analytics action below uses
        // it directly: true gives following false and action_type "follow".
        eventData.following = !isSelectedValue;
        eventData.siteId = html.getSiteId();
        ((PublishSubject) NavigationEventSource.getInstance().subject).onNext(eventData);
        AnalyticsLogger.getInstance();
        String siteId = html.getSiteId();
        Bundle bundle = new Bundle();
        BundleUtils.putBundleStrings(bundle, "user_id", "site_id", siteId);
        bundle.putString("action_type", isSelectedValue ? "follow" : "unfollow");
        AppContext.instance.analytics.logEvent(EventNameFormatter.format("event_follow_site"), bundle);
        // The caller's map is sent as is with the request; ResponseCallback is given 6 to identify
        // this request.
        api.followUnFollowSites(html.getSiteId(), syncEndPoint).enqueue(new ResponseCallback(this, 6));
    }

    public final void favoriteSite(WeakHashMap syncEndPoint, boolean isSelectedValue, String contentId) {
        boolean loaderProgressStates[] = new boolean[2];
        // The site's favorite state is published before the request, so the UI shows the change
        // before the server confirms it.
        publishSiteFollow(contentId, isSelectedValue);

        AnalyticsLogger.getInstance().logSiteFavorite(contentId, isSelectedValue);

        // SiteResponseCallback gets the site id, its own fresh progress flags and the requested
        // state, so it can act on the outcome.
        api.favoriteSites(contentId, syncEndPoint)
                .enqueue(new SiteResponseCallback(
                                this,
                                contentId,
                                loaderProgressStates,
                                isSelectedValue,
                                5
                        )
                );
    }

    /**
     * Builds the same pending SelectionState shape as publishContentEvent but always sends it to
     * the single site subject.
     */
    public static void publishSiteFollow(String siteId, boolean isFollow) {

        SelectionState siteFollowEvent = new SelectionState();
        siteFollowEvent.pending = true;
        siteFollowEvent.id = siteId;
        siteFollowEvent.selected = isFollow;
        ((PublishSubject) ConnectionProgressHandler.getInstance().subject).onNext(siteFollowEvent);
    }

    public static void sendEmailStatus(SyncServerOperations syncServerOperations, AnalyticsEvent analyticsEvent, String email, String status) {
        JSONObject obj = new JSONObject();
        // If filling the object fails, the error is logged and the event is still tracked with
        // whatever fields were set.
        try {
            obj.put("status", status);
            obj.put("email", email);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReporter.logException(e);
        }

        EventTracker.trackEvent(analyticsEvent,obj);
    }

    /**
     * Runs the request synchronously with execute, so it blocks the calling thread and must not be
     * called on Android's main thread.
     */
    public final String refreshAccessToken() {
        QueryParams queryParams= new QueryParams();
        Call<OAuthTokenResponse> call;
        queryParams.setClient_id(AppPreferences.getInstance().getClientId());
        queryParams.setClient_secret(AppPreferences.getInstance().getClientSecret());
        queryParams.setGrant_type("refresh_token");

        call= api.getRefreshToken(queryParams);
        try {
            Response<OAuthTokenResponse> response = call.execute();
            // Only an exact 200 with no error body counts as success; a 201, for example, takes
            // the logout branch.
            if ( response!=null && response.isSuccessful() && response.errorBody()==null && response.code()==200) {
                OAuthTokenResponse tokenResponse = response.body();
                CrashReporter.log("Logout","in syncserveroperations token renewed");
                AppPreferences.getInstance();
                String accessToken = tokenResponse.getAccessToken();
                // An empty or invalid token leaves the session unchanged, but the endpoint fetch
                // below still runs.
                if (StringUtils.isValidString(accessToken)) {
                    Session.accessToken = accessToken;
                    // The token goes to secure storage only when the preferences say tokens should
                    // persist; otherwise it lives only in Session.
                    if (AppPreferences.shouldPersistToken()) {
                        SecureStorage.getInstance().put("AccessToken", accessToken);
                    }
                }
                fetchWsEndpoint();
            }else{
                CrashReporter.log("Logout","in syncserveroperations token response code=400");
                AnalyticsLogger.getInstance().logLogout();
                // On a non-success response, the logout is logged before this call.
                b0_2.e(false);
            }
        } catch (IOException e) {
            // A network IOException is only printed; it neither logs out nor changes the stored
            // token.
            e.printStackTrace();
        }
        // The result is read back from preferences rather than taken from the response, so it
        // depends on what getAccessToken returns after the steps above.
        return AppPreferences.getInstance().getAccessToken();

    }

     public final void fetchWsEndpoint() {
        // Runs after every successful refresh; ResponseCallback is given 8 to identify this
        // request.
        api.getWsEndpoint().enqueue(new ResponseCallback(this, 8));
    }

    public final void likeContent(String id, boolean isLiked, ContentType contentTypeValues, String urlForLikeUnLike) {
        // The reaction event goes out before the request, so the like state changes on screen
        // before the server answers.
        publishReactionEvent(isLiked, id, contentTypeValues);

        QueryParams postParams = new QueryParams();
        postParams.setId(id);
        // The request type is the lower-cased content type string, while analytics below uses
        // contentTypeName on the unchanged value.
        postParams.setType(contentTypeValues.getContentType().toLowerCase());
        if (isLiked) {
            postParams.setAction("like");
        } else {
            postParams.setAction("unlike");
        }

        AnalyticsLogger.getInstance();
        String contentType = contentTypeValues.getContentType();
        Bundle bundle = new Bundle();
        bundle.putString("user_id", AppPreferences.getPeopleId());
        bundle.putString("content_type", AnalyticsLogger.contentTypeName(contentType));
        // Analytics names an unlike "dislike", while the request above sends "unlike".
        bundle.putString("action_type", !isLiked ? "dislike" : "like");
        bundle.putString("content_id", id);
        AppContext.instance.analytics.logEvent(EventNameFormatter.format("event_content_like"), bundle);

        // The like goes out with the content's site id, which the callers pass.
        api
                .getLikeUnlikeContent(urlForLikeUnLike, postParams)
                .enqueue(new SiteResponseCallback(
                        this,
                        isLiked,
                        id,
                        contentTypeValues,
                        6
                ));
    }
}
