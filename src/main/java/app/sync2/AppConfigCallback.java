/*
 * Applies the result of a config or profile request to local app state. The mode given at
 * construction picks the branch. Mode 0 treats the body as an ApiResponse and copies its
 * AppSettings into shared preferences, AppPreferences statics, AppConfigStore fields and the
 * DatabaseCache, then posts events on several PublishSubject buses so listeners can refresh. Any
 * other mode treats the body as a UserProfileResponse and updates account, locale, feedback and
 * search-provider state. Both branches act only on a successful response with no error body and a
 * status other than "error"; failures are only printed, so earlier stored values stay in place.
 */
package app.sync2;

import android.content.Context;
import android.content.SharedPreferences;

import api.response2.ApiResponse;
import api.response2.AppSettings;

import app.network2.EventBus;
import app.network2.EventBusAlt;

import app.database.queries.DatabaseCache;

import com.oblalin.aurora.commons.database.core.tables.CustomFilterTable;
import com.oblalin.aurora.commons.model.EnterpriseSearch;

import app.util.AppUtils;

import app.config.AppConfigStore;

import base.AppContext;

import app.dispatch.PostRunnable;

import app.models.BooleanPair;
import app.models.ChangeFlag;
import app.models.CountHolder;
import app.models.LaunchpadEvent;
import app.models.PlaceholderState;
import events.UpdatePanel;

import app.core.FeedToggleEvents;

import io.AnalyticsTracker;

import io.reactivex.subjects.PublishSubject;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;

import persist.HashCombiner;

import app.core.state.AppPreferences;

import app.api.model4.CustomPeopleFilter;
import app.api.model4.UserProfile;
import profile.UserProfileResponse;

import reporting.ReportingUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import setup.AppSetup;

import storage.PrefsHelper;

import app.listeners2.ConfigEvents;
import app.listeners2.FeedEvents;
import app.listeners2.LaunchpadEvents;

import strings.StringUtils;

import app.flags.ClientHolder;

import app.core.prefs.AppPrefs;

import app.files.model2.ViewUtils;

import text.TextChecks;

/**
 * Retrofit callback for the app config response (mode 0) and the user profile response (other modes).
 */
public final class AppConfigCallback implements Callback {
    /**
     * Selects how onResponse reads the body: 0 casts it to ApiResponse, and every other value
     * casts it to UserProfileResponse. The value is not checked, so all non-zero modes behave the
     * same.
     */
    public final int mode;
    /**
     * Read only in the profile branch, where it is passed to AppSetup.applyLocale. The config
     * branch uses AppContext.context instead.
     */
    public final Context context;

    /**
     * Used only in the mode-0 branch. Its loading field is written and then read in the same call,
     * and downloadSplashImage is called on it when the logo changes.
     */
    public final SyncManager owner;

    /**
     * Stores the arguments as given. Which of them is used later depends on mode: owner in mode 0,
     * context in the other modes.
     */
    public AppConfigCallback(final SyncManager owner,
            final Context context, final int mode) {
        this.mode = mode;
        this.owner = owner;
        this.context = context;
    }

    /**
     * Both cases only print the stack trace. A network failure therefore leaves every stored
     * setting at its previous value and posts no events.
     */
    @Override
    public final void onFailure(
            final Call call,
            final Throwable throwable) {
        switch (this.mode) {
            case 0:
                throwable.printStackTrace();
                break;
            default:
                throwable.printStackTrace();
                break;
        }
    }

    /**
     * Each branch returns without side effects when the response is null, unsuccessful, has an
     * error body, or carries status "error" compared without regard to case, so "Error" also stops
     * processing.
     */
    @Override
    public final void onResponse(
            final Call call,
            final Response response) {
        // Holds the locally known brand color for the light-color comparison below. It stays empty
        // when neither memory nor the cache supplies one, so any non-empty new color then counts
        // as a change.
        String finalPrimaryColor = "";
        final SyncManager owner = this.owner;
        switch (this.mode) {
            case 0:
                // Only a successful response with no error body reaches the body cast. Any other
                // response skips the whole config update.
                if (response != null && (response.isSuccessful()) && response.errorBody() == null) {
                    final ApiResponse apiResponse = (ApiResponse) response.body();
                    if (!apiResponse.getStatus().equalsIgnoreCase("error")) {
                        // The poll timestamp is overwritten only when the server sends a non-empty
                        // one. An empty or missing value keeps the previously stored timestamp.
                        if (apiResponse.getResult().getRequestTimeStamp() != null && !apiResponse.getResult().getRequestTimeStamp().isEmpty()) {
                            AppPreferences.getInstance();
                            final String requestTimeStamp = apiResponse.getResult().getRequestTimeStamp();
                            // Stored in the "NextPageTokenPopular" preferences file, which this
                            // method uses for almost every flag. apply() updates the in-memory map
                            // at once and writes to disk in the background.
                            final SharedPreferences.Editor timestampEditor = AppContext.context.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit();
                            timestampEditor.putString("pollTimeStamp_AppConfig", requestTimeStamp);
                            timestampEditor.apply();
                        }
                        final AppSettings appSettings = apiResponse.getResult().getListOfItems();
                        // The primary color is stored unconditionally, null included, before any
                        // of the comparisons below use it.
                        AppPreferences.getInstance().setPrimaryColor(appSettings.getPrimaryColor());
                        boolean boolSetting;
                        if (appSettings.getAddOns() != null) {
                            // All four conditions must hold. Otherwise false is stored, but only
                            // while the add-on list is non-null; a null list leaves the old
                            // onboarding flag.
                            if (appSettings.getAddOns().contains("contentonboarding")
                                    && appSettings.getHireDate() != null && appSettings.getOnboardingContentExist() && appSettings.getOnboardingEnabled()) {
                                AppPreferences.getInstance();
                                // onboarding stays on for the first 30 days after the hire date
                                boolean isOnboarding;
                                try {
                                    // The pattern is parsed in the device's default time zone, so
                                    // the hire date means local midnight.
                                    final DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                    final Date date = simpleDateFormat.parse(appSettings.getHireDate());
                                    final Date date2 = new Date(date.getTime());
                                    // Integer division by the milliseconds in a day truncates. For
                                    // example, 30 days and 5 hours after the hire date gives 30,
                                    // which still counts as onboarding, while 31 days gives 31 and
                                    // ends it. A hire date in the future gives a negative count
                                    // and also counts as onboarding.
                                    final long dayCount = (AppUtils.currentDate().getTime() - date2.getTime()) / 86400000L;
                                    if (dayCount <= 30L) {
                                        isOnboarding = true;
                                    } else {
                                        isOnboarding = false;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ReportingUtils.logException(e);
                                    isOnboarding = false;
                                }

                                // The computed flag goes under "isOnboardingEnabled" in the same
                                // preferences file used elsewhere in this method.
                                PrefsHelper.putBoolean(AppContext.context, "NextPageTokenPopular", 0, "isOnboardingEnabled", isOnboarding);
                            } else {
                                AppPreferences.getInstance();
                                PrefsHelper.putBoolean(AppContext.context, "NextPageTokenPopular", 0, "isOnboardingEnabled", false);
                            }
                        }
                        // Add-on flags are rewritten whenever the list is present, including an
                        // empty list. A null list leaves the previously stored add-on flags untouched.
                        if (appSettings.getAddOns() != null) {
                            AppPreferences.getInstance();

                            // Each add-on flag is set to whether the list contains its key. The
                            // content-moderation flag written here is read back further down, so
                            // it must be stored before that read.
                            AppPreferences.setMobileTileEnabled(appSettings.getAddOns().contains("mobile_tiles"));

                            AppPreferences.getInstance();
                            ViewUtils.storeBoolean(AppContext.context, "NextPageTokenPopular", 0, "isContentModerationEnabled", appSettings.getAddOns().contains("content_moderation"));

                            AppPreferences.setSAEnabled(appSettings.getAddOns().contains("listener_suite"));

                            AppPreferences.getInstance();
                            AppPreferences.setRecognitionEnabled(appSettings.getAddOns().contains("recognition"));
                        }

                        // Garlanix search is enabled only when the provider equals "Garlanix", ignoring
                        // case. Its base URL is stored only in that case. Any other provider, or a
                        // blank one, disables it and keeps the old URL.
                        if (TextChecks.isNotEmptyNorNull(appSettings.getGlobalSearchProvider())) {
                            // The provider name is compared without regard to case, and the base
                            // URL is written only on a match.
                            boolSetting = appSettings.getGlobalSearchProvider().equalsIgnoreCase(
                                    "Garlanix");
                            if (boolSetting) {
                                AppPreferences.getInstance();
                                AppPreferences.setGlobalSearchBaseUrl(appSettings.getGlobalSearchBaseUrl());
                            }
                        } else {
                            boolSetting = false;
                        }

                        AppPreferences.getInstance();
                        // Written in every case, so a blank or non-matching provider always turns
                        // this search off.
                        AppPreferences.setGarlanixSearchEnabled(boolSetting);
                        AppPreferences.getInstance();
                        // The question-and-answer flag is copied as given on every successful
                        // config.
                        AppPreferences.setQnAEnabled(appSettings.isQuestionAnswerEnabled());
                        // Only one color-change check runs. The dark-mode path runs when this
                        // static flag is set and a non-blank dark color is supplied; otherwise the
                        // light primary color path below runs.
                        if (com.google.firebase.crashlytics.internal.common.g_2.t
                                && (StringUtils.isNotBlank(appSettings.getPrimaryDarkModeColor()))) {
                            // The old dark color is read before the new one is stored, so the
                            // comparison sees the previous value. A difference, ignoring case,
                            // emits a CountHolder with count 0.
                            final String existingPrimaryColor = AppPreferences.getDarkPrimaryColorOrDefault();
                            app.core.session.SessionUtils.setDarkPrimaryColor(appSettings.getPrimaryDarkModeColor());
                            if (!existingPrimaryColor.equalsIgnoreCase(appSettings.getPrimaryDarkModeColor())) {
                                final CountHolder countHolder = new CountHolder();
                                countHolder.count = 0;
                                EventBus.getInstance().emit(countHolder);
                            }
                        } else {
                            if (appSettings.getPrimaryColor() != null) {
                                String finalPrimaryColor1 = appSettings.getPrimaryColor();

                                AppPreferences.getInstance();
                                // The in-memory brand color wins. The cache is read only when
                                // memory is empty and caching is enabled.
                                if (AppUtils.isNonEmpty(AppConfigStore.brandColorInternal)) {
                                    finalPrimaryColor = AppConfigStore.brandColorInternal;
                                } else if (AppPreferences.isCacheEnabled()) {
                                    finalPrimaryColor = DatabaseCache.getInstance().getCachedString("BrandColor_Internal");
                                }
                                // The comparison ignores case. A stored "#1A2B3C" and a new
                                // "#1a2b3c" emit no event, but the case-sensitive check below
                                // still replaces the stored value.
                                if (!finalPrimaryColor1.equalsIgnoreCase(finalPrimaryColor)) {
                                    final CountHolder countHolder = new CountHolder();
                                    countHolder.count = 0;
                                    EventBus.getInstance().emit(countHolder);
                                }
                            }
                        }

                        AppPreferences.getInstance();
                        // Runs after the comparison above so that check sees the old color. The
                        // in-memory value is replaced when it is empty or differs exactly, a null
                        // color included, but the cache is updated only for a non-null color with
                        // caching on.
                        if (!AppUtils.isNonEmpty(AppConfigStore.brandColorInternal)
                                || !AppConfigStore.brandColorInternal.equals(appSettings.getPrimaryColor())) {
                            AppConfigStore.brandColorInternal = appSettings.getPrimaryColor();
                            if (appSettings.getPrimaryColor() != null && AppPreferences.isCacheEnabled()) {
                                DatabaseCache.getInstance().updateValues("BrandColor_Internal", appSettings.getPrimaryColor());
                            }
                        }

                        AppPreferences.getInstance();
                        // Both conditions are required: the add-on flag stored above and the
                        // per-tenant setting. With a null add-on list, the add-on flag is whatever
                        // an earlier response stored.
                        final boolean showContentModeration = AppContext.context.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                                .getBoolean("isContentModerationEnabled", false) && appSettings.getIsContentModerationEnabled();
                        final SharedPreferences.Editor moderationEditor = AppContext.context.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit();
                        moderationEditor.putBoolean("showContentModeration", showContentModeration);
                        moderationEditor.apply();

                        AppPreferences.getInstance();

                        // The stored carousel flag is compared before it is overwritten. Only a
                        // change writes the new value and then emits a CountHolder with count 101;
                        // an unchanged value is rewritten without an event.
                        if (AppPreferences.isHomeCarousalOn() != appSettings.isHomeCarouselEnabled().booleanValue()) {
                            AppPreferences.getInstance();
                            final boolean homeCarouselEnabled = appSettings.isHomeCarouselEnabled();
                            final SharedPreferences.Editor carouselEditor = AppContext.context.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit();
                            carouselEditor.putBoolean("getisHomeCarousalOn", homeCarouselEnabled);
                            carouselEditor.apply();
                            final CountHolder countHolder = new CountHolder();
                            countHolder.count = 101;
                            EventBus.getInstance().emit(countHolder);
                        } else {
                            AppPreferences.getInstance();
                            PrefsHelper.putBoolean(AppContext.context, "NextPageTokenPopular", 0, "getisHomeCarousalOn", appSettings.isHomeCarouselEnabled());
                        }

                        AppPreferences.getInstance();
                        // Same pattern as the home carousel, with count 102 marking a
                        // site-carousel change.
                        if (AppPreferences.isSiteCarousalOn() != appSettings.isSiteCarouselEnabled().booleanValue()) {
                            AppPreferences.getInstance();
                            final boolean siteCarouselEnabled = appSettings.isSiteCarouselEnabled();
                            final SharedPreferences.Editor carouselEditor = AppContext.context.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit();
                            carouselEditor.putBoolean("getisSiteCarousalOn", siteCarouselEnabled);
                            carouselEditor.apply();
                            final CountHolder countHolder = new CountHolder();
                            countHolder.count = 102;
                            EventBus.getInstance().emit(countHolder);
                        } else {

                            AppPreferences.getInstance();
                            PrefsHelper.putBoolean(AppContext.context, "NextPageTokenPopular", 0, "getisSiteCarousalOn", appSettings.isSiteCarouselEnabled());
                        }

                        AppPreferences.getInstance();
                        final String listenerSuiteAPIURL = appSettings.getListenerSuiteAPIURL();
                        // The listener-suite URL replaces the in-memory value every time, null
                        // included, and is mirrored to the cache only when caching is on.
                        AppConfigStore.listenerSuiteBaseUrl = listenerSuiteAPIURL;
                        if (AppPreferences.isCacheEnabled()) {
                            DatabaseCache.getInstance().updateValues("listenerSuiteAPIURL", listenerSuiteAPIURL);
                        }
                        // The two service URLs are overwritten only with non-empty values, so a
                        // blank value from the server keeps the old URL.
                        if (AppUtils.isNonEmpty(appSettings.getMicroserviceUrl())) {
                            AppPreferences.getInstance();
                            AppPreferences.setMicroServiceUrl(appSettings.getMicroserviceUrl());
                        }
                        if (AppUtils.isNonEmpty(appSettings.getZeusMicroServiceUrl())) {
                            AppPreferences.getInstance();
                            AppPreferences.setZeusMicroServiceUrl(appSettings.getZeusMicroServiceUrl());
                        }

                        AppPreferences.getInstance();
                        // The org-chart flag and the release version are copied as given. A null
                        // release version is stored as a null string.
                        ViewUtils.storeBoolean(AppContext.context, "NextPageTokenPopular", 0, "isOrgChartEnabled", appSettings.isOrgChartEnabled());
                        final String releaseVersion = appSettings.getReleaseVersion();
                        final SharedPreferences.Editor releaseEditor = AppContext.context.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit();
                        releaseEditor.putString("releaseVersion", releaseVersion);
                        releaseEditor.apply();
                        AppPreferences.getInstance();
                        // Both expertise settings are copied straight from the response on every
                        // successful config.
                        AppPreferences.setExpertiseCreateControlledByManager(appSettings.getExpertiseCreateControlledByManager());
                        AppPreferences.getInstance();
                        AppPreferences.setExpertiseControlledByManager(appSettings.getExpertiseControlledByManager());

                        AppPreferences.getInstance();
                        ViewUtils.storeBoolean(AppContext.context, "NextPageTokenPopular", 0, "isOrgChartEnabled", appSettings.isOrgChartEnabled());

                        // Each profile field's display flag is copied straight from the settings
                        // into its own key, one preference per field.
                        ViewUtils.storeBoolean(AppContext.context, "NextPageTokenPopular", 0, "isTitleDisplayOn", appSettings.isTitleDisplayOn());

                        ViewUtils.storeBoolean(AppContext.context, "NextPageTokenPopular", 0, "isEmployeeAdvocacyEnabled", appSettings.isEmployeeAdvocacyEnabled());

                        ViewUtils.storeBoolean(AppContext.context, "NextPageTokenPopular", 0, "isTimeZoneDisplayOn", appSettings.isTimeZoneDisplayOn());

                        ViewUtils.storeBoolean(AppContext.context, "NextPageTokenPopular", 0, "isStateDisplayOn", appSettings.isStateDisplayOn());

                        ViewUtils.storeBoolean(AppContext.context, "NextPageTokenPopular", 0, "isPhoneDisplayOn", appSettings.isPhoneDisplayOn());

                        ViewUtils.storeBoolean(AppContext.context, "NextPageTokenPopular", 0, "isMobileDisplayOn", appSettings.isMobileDisplayOn());

                        ViewUtils.storeBoolean(AppContext.context, "NextPageTokenPopular", 0, "isManagerDisplayOn", appSettings.isManagerDisplayOn());

                        ViewUtils.storeBoolean(AppContext.context, "NextPageTokenPopular", 0, "isLastNameDisplayOn", appSettings.isLastNameDisplayOn());

                        ViewUtils.storeBoolean(AppContext.context, "NextPageTokenPopular", 0, "isJoiningDateDisplayOn", appSettings.isJoiningDateDisplayOn());

                        ViewUtils.storeBoolean(AppContext.context, "NextPageTokenPopular", 0, "isFirstNameDisplayOn", appSettings.isFirstNameDisplayOn());

                        ViewUtils.storeBoolean(AppContext.context, "NextPageTokenPopular", 0, "isExtensionDisplayOn", appSettings.isExtensionDisplayOn());

                        ViewUtils.storeBoolean(AppContext.context, "NextPageTokenPopular", 0, "isDepartmentDisplayOn", appSettings.isDepartmentDisplayOn());

                        ViewUtils.storeBoolean(AppContext.context, "NextPageTokenPopular", 0, "isCountryDisplayOn", appSettings.isCountryDisplayOn());

                        ViewUtils.storeBoolean(AppContext.context, "NextPageTokenPopular", 0, "isCityDisplayOn", appSettings.isCityDisplayOn());

                        ViewUtils.storeBoolean(AppContext.context, "NextPageTokenPopular", 0, "isCategoryDisplayOn", appSettings.isCategoryDisplayOn());

                        ViewUtils.storeBoolean(AppContext.context, "NextPageTokenPopular", 0, "isBirthDateDisplayOn", appSettings.isBirthDateDisplayOn());

                        ViewUtils.storeBoolean(AppContext.context, "NextPageTokenPopular", 0, "isAboutMeDisplayOn", appSettings.isAboutMeDisplayOn());

                        ViewUtils.storeBoolean(AppContext.context, "NextPageTokenPopular", 0, "isStreetDisplayOn", appSettings.isStreetDisplayOn());

                        // The singular category name is replaced only by a non-empty value that
                        // differs from the stored one. The cache is written only when caching is
                        // on.
                        if (AppUtils.isNonEmpty(appSettings.getPeopleCategorySingular())) {
                            if (!AppUtils.isNonEmpty(AppConfigStore.peopleCategoryNameSingular)
                                    || !AppConfigStore.peopleCategoryNameSingular.equals(appSettings.getPeopleCategorySingular())) {
                                AppConfigStore.peopleCategoryNameSingular = appSettings.getPeopleCategorySingular();
                                if (AppPreferences.isCacheEnabled()) {
                                    DatabaseCache.getInstance().updateValues("peopleCategoryNameSingular", appSettings.getPeopleCategorySingular());
                                }
                            }
                        }

                        AppPreferences.getInstance();
                        // Unlike the singular name, the plural name has no emptiness check on the
                        // new value. A null or empty plural from the server therefore replaces a
                        // non-empty stored one.
                        if (!AppUtils.isNonEmpty(AppConfigStore.peopleCategoryNamePlural)
                                || !AppConfigStore.peopleCategoryNamePlural.equals(appSettings.getPeopleCategoryPlural())) {
                            AppConfigStore.peopleCategoryNamePlural = appSettings.getPeopleCategoryPlural();
                            if (AppPreferences.isCacheEnabled()) {
                                DatabaseCache.getInstance().updateValues("peopleCategoryNamePlural", appSettings.getPeopleCategoryPlural());
                            }
                        }

                        AppPreferences.getInstance();
                        // Feed mode and placeholder are stored as given on every successful
                        // config.
                        AppPreferences.setFeedMode(appSettings.getFeedMode());

                        AppPreferences.getInstance();
                        AppPreferences.setFeedPlaceholder(appSettings.getFeedPlaceholder());

                        // A null new-editor flag leaves the earlier setting unchanged.
                        if (appSettings.getNewEditorEnabled() != null) {
                            AppPreferences.getInstance();
                            AppPreferences.setNeeEnabled(appSettings.getNewEditorEnabled());
                        }

                        // File-upload permission and the two time-zone values are overwritten only
                        // when non-empty.
                        if (AppUtils.isNonEmpty(appSettings.getAllowFileUpload())) {
                            AnalyticsTracker.getInstance();
                            AnalyticsTracker.setFileUploadAllowed(appSettings.getAllowFileUpload());
                        }
                        if (AppUtils.isNonEmpty(appSettings.getUserTimezoneIso())) {
                            AppPreferences.getInstance();
                            AppPreferences.setUserTimezoneIso(appSettings.getUserTimezoneIso());
                        }
                        if (AppUtils.isNonEmpty(appSettings.getUserTimeZoneName())) {
                            AppPreferences.getInstance();
                            AppPreferences.setUserTimezoneName(appSettings.getUserTimeZoneName());
                        }
                        AppPreferences.getInstance();
                        // Segment attribute and column name are stored as given, nulls included.
                        AppPreferences.setSegmentAttributeValue(appSettings.getSegmentAttributeValue());

                        AppPreferences.getInstance();
                        AppPreferences.setSegmentColumnName(appSettings.getSegmentColumnName());
                        AppPreferences.getInstance();
                        appSettings.getSegmentName();
                        AppPreferences.getInstance();
                        // Header and alert colors and the security flag are written as given on
                        // every successful config.
                        AppPreferences.setHeaderBackgroundColor(appSettings.getHeaderBackgroundColor());
                        AppPreferences.getInstance();
                        AppPreferences.setHeaderPreset(appSettings.getHeaderPreset());
                        AppPreferences.getInstance();
                        AppPreferences.setAlertTextColor(appSettings.getAlertTextColor());
                        AppPreferences.getInstance();
                        AppPreferences.setAlertBackgroundColor(appSettings.getAlertBackgroundColor());
                        AppPreferences.getInstance();
                        AppPreferences.setMobileAppAdditionalSecurityEnabled(appSettings.isMobileAppAdditionalSecurityEnabled());

                        // A page size of 0 falls back to 16. For example, 0 stores 16 and 25
                        // stores 25; any other value, negative included, is stored unchanged.
                        if (appSettings.getDefaultPageSize() == 0) {
                            AppPreferences.getInstance();
                            HashCombiner.putInt(AppContext.context, "NextPageTokenPopular", 0, "ListingCount", 16);
                        } else {
                            AppPreferences.getInstance();
                            HashCombiner.putInt(AppContext.context, "NextPageTokenPopular", 0, "ListingCount", appSettings.getDefaultPageSize());
                        }
                        AppPreferences.getInstance();
                        // The about-editable flag is copied as given.
                        PrefsHelper.putBoolean(AppContext.context, "NextPageTokenPopular", 0, "isAboutEditible", appSettings.isAboutEditible());

                        // The app name is cleaned with AppUtils.cleanText before it is compared.
                        // The stored name and the cache therefore always hold the cleaned form.
                        if (appSettings.getAppName() != null && !appSettings.getAppName().isEmpty()) {
                            AppPreferences.getInstance();
                            final String appName = AppUtils.cleanText(appSettings.getAppName());
                            if (!AppUtils.isNonEmpty(AppConfigStore.appName) || !AppConfigStore.appName.equals(appName)) {
                                AppConfigStore.appName = appName;
                                if (AppPreferences.isCacheEnabled()) {
                                    DatabaseCache.getInstance().updateValues("appName", appName);
                                }
                            }
                        }

                        // Must run before setFeedOn below; otherwise the stored and new values
                        // would always match. For example, a stored true and a new false make
                        // loading true.
                        owner.loading = AppPreferences.isFeedOn() != appSettings.isFeedOn();

                        AppPreferences.getInstance();
                        AppPreferences.setFeedOn(appSettings.isFeedOn());
                        AppPreferences.getInstance();
                        // The content-module flags are copied as given. The page flag is written
                        // through both helpers.
                        ViewUtils.storeBoolean(AppContext.context, "NextPageTokenPopular", 0, "isFileOn", appSettings.isFileOn());
                        ViewUtils.storeBoolean(AppContext.context, "NextPageTokenPopular", 0, "isBlogOn", appSettings.isBlogOn());
                        ViewUtils.storeBoolean(AppContext.context, "NextPageTokenPopular", 0, "isEventOn", appSettings.isEventOn());
                        ViewUtils.storeBoolean(AppContext.context, "NextPageTokenPopular", 0, "isAlbumOn", appSettings.isAlbumOn());
                        ViewUtils.storeBoolean(AppContext.context, "NextPageTokenPopular", 0, "isPageOn", appSettings.isPageOn());
                        PrefsHelper.putBoolean(AppContext.context, "NextPageTokenPopular", 0, "isPageOn", appSettings.isPageOn());
                        // A non-blank key is handed to ReportingUtils before feature flags are
                        // initialised. A blank key skips both steps and leaves any earlier setup
                        // in place.
                        if (StringUtils.isNotBlank(appSettings.getHarnessAPIKey())) {
                            ReportingUtils.setHarnessApiKey(appSettings.getHarnessAPIKey());
                            ExecutorService executor = ClientHolder.executor;
                            AppSetup.initFeatureFlags();
                        }

                        // A non-empty list is converted in order and saved on a new thread. An
                        // empty but non-null list starts PostRunnable(6) instead. A null list does
                        // neither.
                        if (appSettings.getPeopleCustomFieldList() != null && appSettings.getPeopleCustomFieldList().size() > 0) {
                            final ArrayList<CustomFilterTable> peopleCustomFilterTableList = new ArrayList<>();
                            final List<CustomPeopleFilter> peopleCustomFieldList = appSettings.getPeopleCustomFieldList();
                            int i = 0;
                            while (i < peopleCustomFieldList.size()) {
                                // Each boolean field becomes 1 or 0 for the table row. The
                                // argument order must match the CustomFilterTable constructor.
                                final CustomFilterTable customFilterTable = new CustomFilterTable(peopleCustomFieldList.get(i).getSyncSource(), peopleCustomFieldList.get(i).getSingular(), peopleCustomFieldList.get(i).getPlural(), peopleCustomFieldList.get(i).getOnOff() ? 1 : 0, peopleCustomFieldList.get(i).getItemOrder(), peopleCustomFieldList.get(i).isEditable() ? 1 : 0, peopleCustomFieldList.get(i).getFieldName(), peopleCustomFieldList.get(i).getDisplayPeopleFilter() ? 1 : 0, peopleCustomFieldList.get(i).getColumnName());

                                peopleCustomFilterTableList.add(customFilterTable);
                                ++i;
                            }

                            // A new thread is started on every config response that has custom
                            // fields, so saves from quick successive responses can overlap.
                            new Thread(new CustomFilterSaver(peopleCustomFilterTableList, 0)).start();
                        } else if (appSettings.getPeopleCustomFieldList() != null) {
                            new Thread(new PostRunnable(6)).start();
                        }
                        // The feedback flag is stored before the event is posted, so subscribers
                        // that read it see the new value. A null flag posts nothing.
                        if (appSettings.isFeedbackEnabled() != null) {
                            PlaceholderState placeholderState = new PlaceholderState();
                            appSettings.isFeedbackEnabled().booleanValue();
                            AnalyticsTracker.getInstance().setFeedbackEnabled(appSettings.isFeedbackEnabled());
                            ((PublishSubject) ConfigEvents.getInstance().subject).onNext(placeholderState);
                        }
                        // Same order as feedback: the launchpad flag is stored first, then a
                        // LaunchpadEvent is posted. A null flag does neither.
                        if (appSettings.getLaunchpadEnabled() != null) {
                            LaunchpadEvent launchpadEvent = new LaunchpadEvent();
                            appSettings.getLaunchpadEnabled().booleanValue();
                            AnalyticsTracker.getInstance().setLaunchpadEnabled(appSettings.getLaunchpadEnabled());
                            ((PublishSubject) LaunchpadEvents.getInstance().subject).onNext(launchpadEvent);
                        }
                        // A null native-video, translation or product-research flag leaves the
                        // earlier value untouched.
                        if (appSettings.getNativeVideoEnabled() != null) {
                            AnalyticsTracker.getInstance().setNativeVideoEnabled(appSettings.getNativeVideoEnabled());
                        }
                        if (appSettings.getAutomatedTranslationEnabled() != null) {
                            SharedPreferences translationPrefs = AppPrefs.getPrefs();
                            AppPrefs.setAutomatedTranslationEnabled(appSettings.getAutomatedTranslationEnabled());
                        }
                        if (appSettings.isEmailProductResearch() != null) {
                            AnalyticsTracker.getInstance().setEmailProductResearch(appSettings.isEmailProductResearch());
                        }
                        boolean sSiteMentionEnabled;
                        // A missing site-mention flag is stored as false rather than kept.
                        if (appSettings.getSiteMentionEnabled() != null) {
                            sSiteMentionEnabled = appSettings.getSiteMentionEnabled();
                        } else {
                            sSiteMentionEnabled = false;
                        }
                        AppPreferences.getInstance();
                        final SharedPreferences prefs = AppContext.context.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE);
                        prefs.edit().putBoolean("sSiteMentionEnabled", sSiteMentionEnabled).apply();
                        // An UpdatePanel is published on every successful config, whether or not
                        // any of its states changed.
                        final UpdatePanel updatePanel = new UpdatePanel();
                        // The blog state is filled from isBlogOn, and the listener-suite state
                        // from isEmployeeAdvocacyEnabled. Subscribers receive these values exactly
                        // as mapped here.
                        updatePanel.isBlogState = appSettings.isBlogOn();
                        updatePanel.isFeedState = appSettings.isFeedOn();
                        updatePanel.isListenerSuiteState = appSettings.isEmployeeAdvocacyEnabled();
                        ((PublishSubject) FeedEvents.getInstance().subject).onNext(updatePanel);
                        // Runs only when the feed setting changed. primary is true when the feed
                        // is turned off and false when it is turned on, and secondary always
                        // carries the new state. For example, on→off gives primary true, secondary
                        // false.
                        if (owner.loading) {
                            if (!appSettings.isFeedOn()) {
                                final BooleanPair togglePair = new BooleanPair();
                                togglePair.primary = true;
                                togglePair.secondary = appSettings.isFeedOn();
                                ((PublishSubject) FeedToggleEvents.getInstance().subject).onNext(togglePair);
                            } else {
                                final BooleanPair togglePair = new BooleanPair();
                                togglePair.primary = false;
                                togglePair.secondary = appSettings.isFeedOn();
                                ((PublishSubject) FeedToggleEvents.getInstance().subject).onNext(togglePair);
                            }
                        }

                        AppPreferences.getInstance();
                        // The same fixed value is written under "AppVersionPolling" on every
                        // successful config.
                        HashCombiner.putInt(AppContext.context, "NextPageTokenPopular", 0, "AppVersionPolling", 47010);

                        // The splash image is downloaded only for a non-empty logo URL that
                        // differs, ignoring case, from the stored splash URL.
                        if (AppUtils.isNonEmpty(appSettings.getLogoUrl())) {
                            final String logoUrl = appSettings.getLogoUrl();
                            AppPreferences.getInstance();
                            if (!logoUrl.equalsIgnoreCase(AppPreferences.getSplashImgUrl())) {
                                owner.downloadSplashImage(appSettings.getLogoUrl());
                            }
                        }

                        // The search providers are refreshed last, from both the single entry and
                        // the list in the settings.
                        SyncManager.updateSearchProviders(appSettings.getEnterpriseSearch(), appSettings.getEnterpriseSearchList());
                    }
                }
                break;
            default:
                // The profile branch also needs a non-null body and a non-null result before doing
                // anything.
                if (response != null && (response.isSuccessful()) && response.errorBody() == null) {
                    final UserProfileResponse body = (UserProfileResponse) response.body();
                    if (body != null && !body.getStatus().equalsIgnoreCase("error") && body.getResult() != null) {
                        try {
                            AppPreferences.getInstance();
                            // The config is marked as not stale first, so it stays cleared even
                            // when a later step in this block throws.
                            user.UserPrefs.setConfigStale(false);
                            AppPreferences.getInstance();
                            AppPreferences.setNotificationCount(body.getResult().getNotificationCount());
                            // The locale is applied only when the key is non-null and non-empty.
                            if (body.getResult().getLanguageLocaleKey() != null && !body.getResult().getLanguageLocaleKey().equals("")) {
                                AppSetup.applyLocale(this.context, body.getResult().getLanguageLocaleKey());
                            }
                            // The connected-account flags are copied straight from the result.
                            AnalyticsTracker.getInstance().setConnectedBoxAccount(body.getResult().getHasConnectedBoxAccount());
                            AnalyticsTracker.getInstance().setConnectedDropBoxAccount(body.getResult().getHasConnectedDropboxAccount());
                            AnalyticsTracker.getInstance().setConnectedGoogleDriveAccount(body.getResult().getHasConnectedGoogleDriveAccount());
                            // For this account type, a null flag marks it both unavailable and
                            // disconnected. A non-null flag marks it available and stores the
                            // value.
                            if (body.getResult().getHasConnectedConfluenceAccount() != null) {
                                state.FeatureSettings.getInstance().setConfluenceConnected(body.getResult().getHasConnectedConfluenceAccount());
                                state.FeatureSettings.getInstance().setConfluenceAvailable(true);
                            } else {
                                state.FeatureSettings.getInstance().setConfluenceAvailable(false);
                                state.FeatureSettings.getInstance().setConfluenceConnected(false);
                            }
                            AnalyticsTracker.getInstance().setConnectedSharePointAccount(body.getResult().getHasConnectedSharePointAccount());
                            AnalyticsTracker.getInstance().setConnectedOneDriveAccount(body.getResult().getHasConnectedOneDriveAccount());
                            AnalyticsTracker.getInstance().setCrmEnabled(body.getResult().isCRMEnabled());
                            AnalyticsTracker.getInstance();
                            AnalyticsTracker.setFileUploadAllowed(body.getResult().getAllowFileUpload());
                            AppPreferences.getInstance();
                            AppPreferences.setMobileAppAdditionalSecurityEnabled(body.getResult().isMobileAppAdditionalSecurityEnabled());
                            // A ChangeFlag with changed set to true is posted under its own try,
                            // so a subscriber failure is logged and the remaining updates still
                            // run.
                            final ChangeFlag changeFlag = new ChangeFlag();
                            changeFlag.changed = true;
                            final EventBusAlt eventBusAlt = EventBusAlt.getInstance();
                            try {
                                ((PublishSubject) eventBusAlt.subject).onNext(changeFlag);
                            } catch (Exception e) {
                                e.printStackTrace();
                                ReportingUtils.logException(e);
                            }
                            // The feedback and product-research flags are stored before the
                            // ConfigEvents post, matching the order used in the config branch.
                            boolean sFeedbackEnabled = body.getResult().isFeedbackEnabled();
                            AnalyticsTracker.getInstance().setFeedbackEnabled(sFeedbackEnabled);
                            AnalyticsTracker.getInstance().setEmailProductResearch(body.getResult().isEmailProductResearch());
                            PlaceholderState placeholderState = new PlaceholderState();
                            ((PublishSubject) ConfigEvents.getInstance().subject).onNext(placeholderState);
                            final UserProfile userProfile = body.getResult();

                            // The search providers come from the profile here, using the same
                            // update method as the config branch.
                            final EnterpriseSearch enterpriseSearch = userProfile.getEnterpriseSearch();
                            final List<EnterpriseSearch> enterpriseSearchList = userProfile.getEnterpriseSearchList();
                            SyncManager.updateSearchProviders(enterpriseSearch, enterpriseSearchList);
                            // Feature flags are set up as in the config branch, and only for a
                            // non-blank key.
                            if (StringUtils.isNotBlank(body.getResult().getHarnessAPIKey())) {
                                ReportingUtils.setHarnessApiKey(body.getResult().getHarnessAPIKey());
                                ExecutorService executor = ClientHolder.executor;
                                AppSetup.initFeatureFlags();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ReportingUtils.logException(e);
                        }
                    }
                }
                break;
        }
    }
}
