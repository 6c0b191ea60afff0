/*
 * Sends app analytics to Firebase Analytics through the shared
 * AppContext.instance.mFirebaseAnalytics, so that object must exist before the Firebase logging
 * and user property calls. Most log methods build a new Bundle, fill it with user_id and event
 * keys, directly or through BundleUtils.putBundleStrings, and log it under a fixed name passed
 * through StringUtils.toEventName. setUserProperties and clearUserProperties write and blank the
 * user id and user properties. contentTypeOf and feedSourceOf turn app types into the strings
 * stored in bundles, and the short wrappers near the end forward to the log methods.
 * logAnalyticsEvent alone goes to EventTracker instead.
 */
package app.analytics4;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import java.util.concurrent.TimeUnit;

import util.AppUtils;
import app.util2.FeedType2;

import strings.StringUtils;

import app.config2.AppConfig;
import base.AppContext;
import bundles.BundleUtils;
import app.database.queries2.CacheRepository;
import app.net.AppPreferences;

public final class AnalyticsLogger {

    /**
     * Instance field, not static, so callers reach it through getInstance() or the public instance
     * field.
     */
    public String fileLikeEventName = "event_file_like";
    //file like (like and dislike action)

    public static AnalyticsLogger instance = new AnalyticsLogger();

    /**
     * instance is created eagerly when the class loads, so this normally returns it at once; the
     * synchronized double check only builds a new logger if something has set the public,
     * non-final instance field to null.
     */
    public static AnalyticsLogger getInstance(){
        if(instance == null){
            synchronized (AnalyticsLogger.class){
                if(instance == null){
                    instance = new  AnalyticsLogger();
                }
            }
        }
        return instance;
    }

    /**
     * Sets the analytics user id and the user properties.
     */


    public static void setUserProperties(){
        // User Identification set
        AppContext.instance.mFirebaseAnalytics.setUserId(AppPreferences.getOrgIdFromEmail() + "_" + AppPreferences.getPeopleId());

        // Project is always "aws"; the user id set just above joins the org id from the email and
        // the people id with an underscore, e.g. "org1" and "42" give "org1_42".
        AppContext.instance.mFirebaseAnalytics.setUserProperty("Project", "aws");
        AppContext.instance.mFirebaseAnalytics.setUserProperty("OrgId", AppPreferences.getOrgIdFromEmail());
        // Org name falls back in order: AppConfig.orgName when AppUtils.isValidString accepts it,
        // else the cached "orgName" value while the user is logged in, else an empty string.
        String orgName;
        if(AppUtils.isValidString(AppConfig.orgName))
        {
            orgName = AppConfig.orgName;
        }
        else if(AppPreferences.isUserLoggedIn())
        {
            orgName = CacheRepository.getInstance().lookupValue("orgName");
        }
        else
        {
            orgName = "";
        }

        AppContext.instance.mFirebaseAnalytics.setUserProperty("OrgName", orgName);
        AppContext.instance.mFirebaseAnalytics.setUserProperty("Department", AppPreferences.getInstance().getMyDepartment());
        AppContext.instance.mFirebaseAnalytics.setUserProperty("Segment", AppPreferences.getInstance().getSegmentId());
        AppContext.instance.mFirebaseAnalytics.setUserProperty("Uid", AppPreferences.getInstance().getPeopleId());
        AppContext.instance.mFirebaseAnalytics.setUserProperty("Location",AppPreferences.getInstance().getPeopleCategoryNameSingular());
        AppContext.instance.mFirebaseAnalytics.setUserProperty("Location",AppPreferences.getInstance().getPeopleCategoryNameSingular());
        // TimeStamp holds whole Unix seconds as text; toSeconds truncates, so 1700000000999 ms
        // becomes "1700000000".
        AppContext.instance.mFirebaseAnalytics.setUserProperty("TimeStamp",String.
                valueOf (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())));
        AppContext.instance.mFirebaseAnalytics.setUserProperty("Device_type", AppUtils.isTablet()?"tab":"phone");
    }

    /**
     * Blanks the user id and five properties (OrgId, OrgName, Department, Segment, Uid); Project,
     * Location, TimeStamp and Device_type keep the values setUserProperties last wrote.
     */
    public static void clearUserProperties() {
        AppContext.instance.mFirebaseAnalytics.setUserId("");
        AppContext.instance.mFirebaseAnalytics.setUserProperty("OrgId", "");
        AppContext.instance.mFirebaseAnalytics.setUserProperty("OrgName", "");
        AppContext.instance.mFirebaseAnalytics.setUserProperty("Department", "");
        AppContext.instance.mFirebaseAnalytics.setUserProperty("Segment", "");
        AppContext.instance.mFirebaseAnalytics.setUserProperty("Uid", "");
    }

    /**
     * use this method when user logged out
     *
     */
    public static void logLogout() {
        Bundle params = new Bundle();
        BundleUtils.putBundleStrings(params, "user_id", "logoutAction", "accessTokenExpire");

        AppContext.instance.mFirebaseAnalytics.logEvent(StringUtils.toEventName("EVENT_LOGOUT"), params);
    }


    /**
     * Logs whether push notifications are enabled or disabled.
     */

    public static void logPushNotificationStatus(boolean status) {
        // user_id comes straight from AppPreferences.getPeopleIdValue() here rather than through
        // BundleUtils.putBundleStrings, and the flag is stored as the text "enabled" or
        // "disabled".
        Bundle params = new Bundle();
        params.putString("user_id",AppPreferences.getPeopleIdValue());
        if (status) {
            params.putString("Permission_status", "enabled");
        } else {
            params.putString("Permission_status", "disabled");
        }

        AppContext.instance.mFirebaseAnalytics.logEvent(StringUtils.toEventName("EVENT_PUSHNOTIFICATION_STATUS"), params);
    }

    /**
     * use this method when user apply people filter
     */

    public static void logPeopleFilter(String selectedFilters) {
        Bundle params = new Bundle();
        BundleUtils.putBundleStrings( params, "user_id", "filter_type",selectedFilters );
        AppContext.instance.mFirebaseAnalytics.logEvent(StringUtils.toEventName("event_people_filter"), params);
    }

    public static void logPeopleFilterTap(String selectedFilters) {
        Bundle params = new Bundle();
        BundleUtils.putBundleStrings(params, "user_id", "filtername", selectedFilters);

        AppContext.instance.mFirebaseAnalytics.logEvent(StringUtils.toEventName("filter_people_tap"), params);
    }

    public static void logOrgChartLayoverCancel() {
        Bundle params = new Bundle();
        BundleUtils.putBundleStrings(params, "user_id", "Tap", "Cancel");
        AppContext.instance.mFirebaseAnalytics.logEvent(StringUtils.toEventName("OrgChart_Layover"), params);
    }
    /**
     * Poll Event logger
     */

    public static void logPollDisplayed() {
        Bundle params = new Bundle();
        params.putString("user_id",AppPreferences.getPeopleIdValue());
        // A PollEvent constant's default toString() is its declared name, so the name handed to
        // toEventName is "PollDisplayed"; logPollTapped below does the same with "PollTapped".
        AppContext.instance.mFirebaseAnalytics.logEvent(StringUtils.toEventName((PollEvent.PollDisplayed).toString()), params);
    }
    public static void logPollTapped() {
        Bundle params = new Bundle();
        params.putString("user_id",AppPreferences.getPeopleIdValue());
        AppContext.instance.mFirebaseAnalytics.logEvent(StringUtils.toEventName((PollEvent.PollTapped).toString()), params);
    }

    /**
     * Share Log func
     */
    public static void logExternalShareAction(String actionVal) {
        Bundle params = new Bundle();
        BundleUtils.putBundleStrings(params, "user_id", "ActionType", actionVal);
        AppContext.instance.mFirebaseAnalytics.logEvent(StringUtils.toEventName("ExternalShareActions"), params);
    }

    public static void logExternalShareOpen(String senderabc,String contentType) {
        Bundle params = new Bundle();
        BundleUtils.putBundleStrings( params, "user_id", "ContentType", senderabc );
        params.putString("UserProfile",contentType);
        AppContext.instance.mFirebaseAnalytics.logEvent(StringUtils.toEventName("ExternalShareOpen"), params);
    }

    public static void logExternalShareResult(String contentType) {
        Bundle params = new Bundle();
        BundleUtils.putBundleStrings( params, "user_id", "ActionResult", contentType );
        AppContext.instance.mFirebaseAnalytics.logEvent(StringUtils.toEventName("ExternalShareResults"), params);
    }

    /**
     * Logs an update with its type.
     *
     * @param updateType
     */
    public static void logEventUpdate(String updateType) {
        Bundle params = new Bundle();
        BundleUtils.putBundleStrings( params, "user_id", "update_type", updateType );
        AppContext.instance.mFirebaseAnalytics.logEvent(StringUtils.toEventName("event_update"), params);
    }

    /**
     * add language status on/off
     *
     * @param status
     */
    public static void logLanguageStatus(boolean status) {
        Bundle params = new Bundle();
        params.putString("user_id",AppPreferences.getPeopleIdValue());
        if (status) {
            params.putString("status", "yes");
        } else {
            params.putString("status", "no");
        }
        AppContext.instance.mFirebaseAnalytics.logEvent(StringUtils.toEventName("event_language_status"), params);
    }

    public static void logLaunchpad(String launchpadType, String name) {
        Bundle params = new Bundle();
        BundleUtils.putBundleStrings(params, "user_id", "launchpad_type", launchpadType);
        params.putString("name", name);
        AppContext.instance.mFirebaseAnalytics.logEvent(StringUtils.toEventName("event_launchpad"), params);
    }

    /**
     * Logs a search.
     */

    public static void logSearch(String searchString,String searchType) {
        Bundle params = new Bundle();
        BundleUtils.putBundleStrings(params, "user_id", "searchType", searchType);
        // searchType goes in through BundleUtils.putBundleStrings with the user_id key while
        // searchString is put directly; logPeopleSearch below builds the same bundle under
        // "search_people".
        params.putString("searchString",searchString);
        AppContext.instance.mFirebaseAnalytics.logEvent(StringUtils.toEventName("EVENT_SEARCH"), params);
    }

    /**
     * Logs a people search.
     */
    public static void logPeopleSearch(String searchString,String searchType) {
        Bundle params = new Bundle();
        BundleUtils.putBundleStrings(params, "user_id", "searchType", searchType);
        params.putString("searchString",searchString);
        AppContext.instance.mFirebaseAnalytics.logEvent(StringUtils.toEventName("search_people"), params);
    }


    public static void logListView(String listingType) {
        Bundle params = new Bundle();
        BundleUtils.putBundleStrings(params, "user_id", "listingType", listingType);
        AppContext.instance.mFirebaseAnalytics.logEvent(StringUtils.toEventName("EVENT_LISTVIEW"), params);
    }

    /**
     * Logs a file view.
     */
    public static void logFileView(String fileId, String fileType) {
        Bundle params = new Bundle();
        BundleUtils.putBundleStrings(params, "user_id", "type", fileType);
        params.putString("Id",fileId);
        AppContext.instance.mFirebaseAnalytics.logEvent(StringUtils.toEventName("EVENT_FILEVIEW"), params);
    }

    /**
     * Posts a delayed task for the given activity and content.
     */

    public void logDelayed(final Activity mActivity,final String contentType, final String contentId) {
        final Handler handler = new Handler();
        handler.postDelayed(()  -> {
        }, 100);
    }

    /**
     * Logs a file favorite or unfavorite.
     */

    public static void logFileFavorite(String fileDetail, boolean isFavorite) {
        // The favorite methods share one shape: the id goes in alongside user_id and the boolean
        // becomes action_type "favorite" or "unfavorite"; logFeedLike uses "like" and "dislike"
        // instead.
        Bundle params = new Bundle();
        BundleUtils.putBundleStrings(params, "user_id", "file_id", fileDetail);
        if (isFavorite) {
            params.putString("action_type", "favorite");
        } else {
            params.putString("action_type", "unfavorite");
        }
        AppContext.instance.mFirebaseAnalytics.logEvent(StringUtils.toEventName("event_file_favorite"), params);
    }


    public static void logPeopleFavorite(String peopleId, boolean isFavorite) {
        Bundle params = new Bundle();
        BundleUtils.putBundleStrings(params, "user_id", "people_id", peopleId);
        if (isFavorite) {
            params.putString("action_type", "favorite");
        } else {
            params.putString("action_type", "unfavorite");
        }
        AppContext.instance.mFirebaseAnalytics.logEvent(StringUtils.toEventName("event_people_favorite"), params);
    }

    /**
     * use this method when user rate app
     */

    public static void logRateApp(String rating) {
        Bundle params = new Bundle();
        BundleUtils.putBundleStrings(params, "user_id", "rate_app", rating);
        AppContext.instance.mFirebaseAnalytics.logEvent(StringUtils.toEventName("event_rate_app"), params);
    }

    public static void logRateFeedback(String feedback){
        Bundle params = new Bundle();
        BundleUtils.putBundleStrings(params, "user_id", "rate_feedback", feedback);
        AppContext.instance.mFirebaseAnalytics.logEvent(StringUtils.toEventName("event_rate_feedback"), params);
    }

    /**
     * Logs the shared status of a social campaign.
     */
    public static void logCampaignSharedStatus(String campaignid, String status) {
        Bundle params = new Bundle();
        BundleUtils.putBundleStrings(params, "user_id", "campaign_id", campaignid);
        params.putString("success_status",status);
        AppContext.instance.mFirebaseAnalytics.logEvent(StringUtils.toEventName("event_socialcapmaign_shared_status"), params);
    }

    /**
     * Logs a site favorite or unfavorite.
     */
    public static void logSiteFavorite(String siteDetail, boolean isFavorite) {
        Bundle params = new Bundle();
        BundleUtils.putBundleStrings(params, "user_id", "site_id", siteDetail);
        if (isFavorite) {
            params.putString("action_type", "favorite");
        } else {
            params.putString("action_type", "unfavorite");
        }
        AppContext.instance.mFirebaseAnalytics.logEvent(StringUtils.toEventName("event_favorite_site"), params);
    }


    /**
     * Logs a feed item favorite or unfavorite.
     *
     * @param postDetail
     * @param isFavorite
     */

    public static void logFeedItemFavorite(String postDetail, boolean isFavorite, FeedType2 feedType) {
        Bundle params = new Bundle();
        params.putString("user_id",AppPreferences.getPeopleIdValue());
        params.putString("post_id",postDetail);
        // feedSourceOf gives e.g. "site_feed" for FeedType2.SITE and "" for null or an unmapped
        // type, and that string is stored as source either way.
        String feedTypeStr = feedSourceOf(feedType);
        params.putString("source", feedTypeStr);
        if (isFavorite) {
            params.putString("action_type", "favorite");
        } else {
            params.putString("action_type", "unfavorite");
        }
        AppContext.instance.mFirebaseAnalytics.logEvent(StringUtils.toEventName("event_feed_item_favorite"), params);
    }


    public static void logFeedLike(String postDetail, boolean isLike, FeedType2 feedType) {
        Bundle params = new Bundle();
        params.putString("user_id",AppPreferences.getPeopleIdValue());
        params.putString("post_id",postDetail);
        String feedTypeStr = feedSourceOf(feedType);
        params.putString("source", feedTypeStr);
        if (isLike) {
            params.putString("action_type", "like");
        } else {
            params.putString("action_type", "dislike");
        }
        AppContext.instance.mFirebaseAnalytics.logEvent(StringUtils.toEventName("event_feed_like"), params);
    }


    /**
     * Logs a content favorite; files are also logged as a file favorite.
     *
     * @param contentType
     * @param contentDetail
     * @param isFavorite
     */

    public static void logContentFavorite(String contentType, String
            contentDetail, boolean isFavorite) {
        Bundle params = new Bundle();
        params.putString("user_id",AppPreferences.getPeopleIdValue());
        String processedContentType = contentTypeOf(contentType);
        // For "FileDetail", which maps to "file", a separate file favorite event is sent first and
        // this event then goes out without content_type; any other type carries content_type,
        // which is "" for types contentTypeOf does not know.
        if (processedContentType.equalsIgnoreCase("file")) {
            logFileFavorite(contentDetail, isFavorite);
        } else {
            params.putString("content_type", processedContentType);
        }
        if (isFavorite) {
            params.putString("action_type", "favorite");
        } else {
            params.putString("action_type", "unfavorite");
        }
        // content_id is added in every branch, including the file branch whose own file favorite
        // event was already sent above.
        params.putString("content_id", contentDetail);
        AppContext.instance.mFirebaseAnalytics.logEvent(StringUtils.toEventName("event_content_favorite"), params);
    }


    /**
     * user referal link
     *  @param contentDetail
     * @param contentType
     * @param referralSource
     * @param utmTerm*/


    public static void logContentReferral(String contentDetail, String contentType,
                                          String referralSource, String utmTerm) {
        Bundle params = new Bundle();
        params.putString("user_id", AppPreferences.getPeopleIdValue());
        params.putString("content_id", contentDetail);
        // content_type is the mapped value, so an unknown or null type is logged as "" rather than
        // as the raw string.
        params.putString("content_type", contentTypeOf(contentType));

        params.putString("referral_source", referralSource);
        // utm_term is added only when AppUtils.isValidString accepts it, so otherwise the key is
        // absent instead of empty.
        if (AppUtils.isValidString(utmTerm))
            params.putString("utm_term", utmTerm);
        AppContext.instance.mFirebaseAnalytics.logEvent(StringUtils.toEventName("event_content_referral"), params);

    }

    // Maps an entity type to its analytics content type
    public static String contentTypeOf(String entityContentType) {
        // Case-insensitive match against a fixed set: "BlogPost" and "blog" both give "blog",
        // "FileDetail" gives "file", while null or "video" give "". logContentFavorite compares
        // the result with "file".
        String contentType = "";
        if (entityContentType == null)
            return contentType;
        if (entityContentType.equalsIgnoreCase("event"))
            contentType = "event";
        else if (entityContentType.equalsIgnoreCase("album"))
            contentType = "album";
        else if (entityContentType.equalsIgnoreCase("page"))
            contentType = "page";
        else if (entityContentType.equalsIgnoreCase("blog") || entityContentType.equalsIgnoreCase("blogpost"))
            contentType = "blog";
        else if (entityContentType.equalsIgnoreCase("FileDetail"))
            contentType = "file";
        return contentType;
    }

    /**
     * Maps a feed type to its analytics source name.
     */

    public static String feedSourceOf(FeedType2 feedType) {
        // Compares by identity against FeedType2 constants, e.g. FeedType2.REPLY gives
        // "reply_feed"; null or any other constant falls through to "".
        if(feedType==FeedType2.HOME) return "home_feed";
        else if(feedType== FeedType2.SITE) return "site_feed";
        else if(feedType== FeedType2.SEARCH) return "global_search";
        else if(feedType== FeedType2.FAVORITE) return "favorite_screen";
        else if(feedType== FeedType2.CONTENT) return "content_feed";
        else if(feedType== FeedType2.REPLY) return "reply_feed";
        return "";
    }

    /** Sends [event] with [properties] to analytics. */
    public static void logAnalyticsEvent(analytics2.AnalyticsEvent event, org.json.JSONObject properties) {
        // The only logging path here that does not touch mFirebaseAnalytics; the event and JSON
        // properties go unchanged to EventTracker.track.
        eventtracking.EventTracker.track(event, properties);
    }

    // Call forms the screens use for the events above.
    public static void trackContentClick(String contentId, String contentType, String source, String utmTerm) {
        // trackContentClick and logContentView both log the same event_content_referral event with
        // the same parameters, so the two calls cannot be told apart in the data.
        logContentReferral(contentId, contentType, source, utmTerm);
    }

    public static void logContentView(String contentId, String contentType, String source, String utmTerm) {
        logContentReferral(contentId, contentType, source, utmTerm);
    }

    public static void trackFileFavorite(String fileId, boolean isFavorite) {
        logFileFavorite(fileId, isFavorite);
    }

    public static void trackPeopleFavorite(String peopleId, boolean isFavorite) {
        logPeopleFavorite(peopleId, isFavorite);
    }

    public static void logFavouriteEvent(String contentType, String contentId, boolean isFavorite) {
        // Takes the type before the id, the order logContentFavorite expects.
        logContentFavorite(contentType, contentId, isFavorite);
    }

    public static String contentTypeName(String entityContentType) {
        // contentTypeName and getSourceName return exactly what contentTypeOf and feedSourceOf
        // return.
        return contentTypeOf(entityContentType);
    }

    public static String getSourceName(FeedType2 feedType) {
        return feedSourceOf(feedType);
    }

    public static void log(analytics2.AnalyticsEvent event, org.json.JSONObject properties) {
        logAnalyticsEvent(event, properties);
    }

    public static void trackPollVote() {
        // A vote is recorded as the PollTapped event; PollEvent has no vote constant.
        logPollTapped();
    }

    public static void logFilterSelected(String selectedFilter) {
        logPeopleFilter(selectedFilter);
    }

    public static void transferScreenCode(String listingType) {
        // Logs an EVENT_LISTVIEW event carrying listingType and nothing more.
        logListView(listingType);
    }

    /** A tap on the signed-in user's own profile. */
    public static void logEventProfileViewClick(String peopleId) {
        Bundle params = new Bundle();
        // user_id here is the peopleId argument, not the AppPreferences value the other methods
        // use.
        params.putString("user_id", peopleId);
        AppContext.instance.mFirebaseAnalytics.logEvent(StringUtils.toEventName("event_profile_view_click"), params);
    }

    /** Logs the already formatted {@code eventName} with {@code params} as given. */
    public void logEvent(String eventName, Bundle params) {
        // Unlike the static methods, the name skips StringUtils.toEventName and no user_id is
        // added, so callers must supply both.
        AppContext.instance.mFirebaseAnalytics.logEvent(eventName, params);
    }

    /** Logs {@code eventName} with {@code params} and the signed-in user's id. */
    public void logEvent(Activity activity, String eventName, Bundle params) {
        // A null params becomes a new Bundle; otherwise the caller's own bundle is written to, so
        // after the call it carries user_id, replacing any value it held.
        Bundle bundle = params == null ? new Bundle() : params;
        bundle.putString("user_id", AppPreferences.getPeopleIdValue());
        AppContext.instance.mFirebaseAnalytics.logEvent(StringUtils.toEventName(eventName), bundle);
    }

    /** A screen view of {@code screenName} (and {@code screenClass} when given). */
    public void logScreenView(Activity activity, String screenName, String screenClass) {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", screenName);
        // screen_class is left out of the bundle when null rather than stored as null.
        if (screenClass != null) {
            bundle.putString("screen_class", screenClass);
        }
        bundle.putString("user_id", AppPreferences.getPeopleIdValue());
        // The literal "screen_view" name is passed without StringUtils.toEventName.
        AppContext.instance.mFirebaseAnalytics.logEvent("screen_view", bundle);
    }

    /** Set while a detail screen's translation request runs; its error paths clear it. */
    public boolean loading = false;
}
