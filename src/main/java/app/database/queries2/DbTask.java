/*
 * Runs cache and app-config database work off the main thread. doInBackground switches on
 * taskType, and three helpers switch on the same field again, so each helper branch is reached
 * only by the task numbers that call it. Tasks 7, 8, 9, 10, 15 and 18 hand back a result, and the
 * others return null. Task 18 copies values held in user preferences into the AppConfigTable row,
 * including credentials read through the four static getters; onPostExecute then clears those
 * preferences and marks initialisation done. Every query goes through the static
 * CacheRepository.getDatabase().
 */
package app.database.queries2;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Base64;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.database.zeus.tables.AppConfigTable;
import com.oblalin.aurora.commons.database.zeus.tables.FileAttachmentRecentSearches;
import com.oblalin.aurora.commons.database.core.tables.HelpFeedback;
import com.oblalin.aurora.commons.database.zeus.tables.HomeCaching;
import com.oblalin.aurora.commons.database.zeus.tables.Latest;
import com.oblalin.aurora.commons.database.zeus.tables.PeopleTabModel;
import com.oblalin.aurora.commons.database.zeus.tables.Recent_search;
import com.oblalin.aurora.commons.database.core.tables.ReviewRating;

import java.util.Date;

import base.AppContext;
import app.common.CommonUtils;
import app.security.CryptoManager;
import app.core.prefs.AppPrefs;
import app.core.session.SessionUtils;
import strings.StringUtils;
import app.image2.ViewUtils;

// Runs one database task, chosen by taskType, in the background.
public final class DbTask extends AsyncTask {
    /**
     * Picks the branch in doInBackground, onPostExecute and the three helpers. It is public and
     * not final, so changing it after construction also changes which helper branch runs.
     */
    public int taskType;
    /**
     * Only used through getClass(), which throws NullPointerException when it is null; the queries
     * themselves go through the static CacheRepository.getDatabase().
     */
    public final CacheRepository database;

    /**
     * Any int is accepted here with no range check, so unknown values reach the default branches.
     */
    public DbTask(CacheRepository cacheRepository, int i) {
        this.taskType = i;
        this.database = cacheRepository;
    }

    /**
     * Looks the token up in order. First the secureEncryptedAccessToken preference, Base64-decoded
     * with default flags and decrypted with the flag true. Then enAccessToken, decrypted with
     * false. Finally the plain AccessToken value. The first non-empty stored form wins, and if
     * none is stored the result is the empty-string default.
     */
    public static String getAccessToken() {
        SharedPreferences sharedPreferences = AppPrefs.userPrefs;
        if (ViewUtils.isNotEmptyNorNull(null)) {
            return null;
        }
        String str = sharedPreferences.getString("secureEncryptedAccessToken", "");
        if (ViewUtils.isNotEmptyNorNull(str)) {
            return CryptoManager.getInstance().decrypt(AppContext.instance, Base64.decode(str.getBytes(), 0), true);
        }
        return ViewUtils.isNotEmptyNorNull(sharedPreferences.getString("enAccessToken", "")) ? CryptoManager.getInstance().decrypt(AppContext.instance, Base64.decode(sharedPreferences.getString("enAccessToken", "").getBytes(), 0), false) : sharedPreferences.getString("AccessToken", "");
    }

    /**
     * Same lookup order as getAccessToken, over secureEncryptedClientId, enClientId and ClientId.
     */
    public static String getClientId() {
        SharedPreferences sharedPreferences = AppPrefs.userPrefs;
        if (ViewUtils.isNotEmptyNorNull(null)) {
            return null;
        }
        String str = sharedPreferences.getString("secureEncryptedClientId", "");
        if (ViewUtils.isNotEmptyNorNull(str)) {
            return CryptoManager.getInstance().decrypt(AppContext.instance, Base64.decode(str.getBytes(), 0), true);
        }
        return ViewUtils.isNotEmptyNorNull(sharedPreferences.getString("enClientId", "")) ? CryptoManager.getInstance().decrypt(AppContext.instance, Base64.decode(sharedPreferences.getString("enClientId", "").getBytes(), 0), false) : sharedPreferences.getString("ClientId", "");
    }

    /**
     * Same lookup order as getAccessToken, over secureEncryptedcsec, encsec and csec.
     */
    public static String getClientSecret() {
        SharedPreferences sharedPreferences = AppPrefs.userPrefs;
        if (ViewUtils.isNotEmptyNorNull(null)) {
            return null;
        }
        String str = sharedPreferences.getString("secureEncryptedcsec", "");
        if (ViewUtils.isNotEmptyNorNull(str)) {
            return CryptoManager.getInstance().decrypt(AppContext.instance, Base64.decode(str.getBytes(), 0), true);
        }
        return ViewUtils.isNotEmptyNorNull(sharedPreferences.getString("encsec", "")) ? CryptoManager.getInstance().decrypt(AppContext.instance, Base64.decode(sharedPreferences.getString("encsec", "").getBytes(), 0), false) : sharedPreferences.getString("csec", "");
    }

    /**
     * Same lookup order as getAccessToken, over secureEncryptedRefreshToken, enRefreshToken and
     * RefreshToken.
     */
    public static String getRefreshToken() {
        SharedPreferences sharedPreferences = AppPrefs.userPrefs;
        if (ViewUtils.isNotEmptyNorNull(null)) {
            return null;
        }
        String str = sharedPreferences.getString("secureEncryptedRefreshToken", "");
        if (ViewUtils.isNotEmptyNorNull(str)) {
            return CryptoManager.getInstance().decrypt(AppContext.instance, Base64.decode(str.getBytes(), 0), true);
        }
        return ViewUtils.isNotEmptyNorNull(sharedPreferences.getString("enRefreshToken", "")) ? CryptoManager.getInstance().decrypt(AppContext.instance, Base64.decode(sharedPreferences.getString("enRefreshToken", "").getBytes(), 0), false) : sharedPreferences.getString("RefreshToken", "");
    }

    /**
     * Opens its own editor for every key, so each call is a separate apply(). apply() updates the
     * in-memory preferences at once and writes to disk asynchronously. Removing an absent key does
     * nothing.
     */
    public static void removeSharedPref(String str) {
        SharedPreferences.Editor edit = AppPrefs.userPrefs.edit();
        edit.remove(str);
        edit.apply();
    }

    /**
     * Serves tasks 9 and 18. For 9 it returns the named column of the config row. For 18 there are
     * three results: "deletedSharedPref" after copying preferences into a new row, the empty
     * string when no copy is needed, or null on any exception. onPostExecute acts on which of the
     * three comes back.
     */
    public final String queryAppConfig(String... strArr) {
        int i = this.taskType;
        CacheRepository cacheRepository = this.database;
        switch (i) {
            case 9:
                cacheRepository.getClass();
                // strArr[0] goes into the SQL text unquoted, so it must be a column name:
                // "orgName" gives SELECT orgName FROM AppConfigTable WHERE position = 0.
                return CacheRepository.getDatabase().getDbQueries().selectAppConfig(new SimpleSQLiteQuery(CommonUtils.appendTwoStrings(new StringBuilder("SELECT "), strArr[0], " FROM AppConfigTable WHERE position = 0")));
            default:
                String str = "";
                try {
                    SessionUtils.logInfo("DatabaseLog", "saveSharedPrefToDatabase doInBackground");
                    SharedPreferences sharedPreferences = AppPrefs.userPrefs;
                    AppConfigTable appConfigTable = new AppConfigTable();
                    // The copy runs only when AppVersion is stored as non-zero and initialisation
                    // is not yet marked. A missing AppVersion reads as 0 and skips it.
                    if (sharedPreferences.getInt("AppVersion", 0) != 0 && !AppPrefs.isInitSuccess()) {
                        appConfigTable.primaryColor = sharedPreferences.getString("primaryColor", "");
                        appConfigTable.userName = sharedPreferences.getString("userName", "");
                        // BrandColor_Internal and headerBacgroundColor default to the dark primary
                        // colour, alertBackgroundColor to #000000 and feedPlaceholder to a string
                        // resource; other missing keys become empty strings.
                        appConfigTable.setBrandColorInternal(sharedPreferences.getString("BrandColor_Internal", SessionUtils.getDarkPrimaryColor()));
                        appConfigTable.setOrgIdFromEmail(sharedPreferences.getString("OrgIdFromEmail", ""));
                        appConfigTable.orgName = sharedPreferences.getString("orgName", "");
                        appConfigTable.setMobileContentCss(sharedPreferences.getString("MobileContentCSS", ""));
                        appConfigTable.setMobileContentJs(sharedPreferences.getString("MobileContentJS", ""));
                        appConfigTable.setErrorMessage(sharedPreferences.getString("getErrorMessage", ""));
                        appConfigTable.setBrandingCss(sharedPreferences.getString("BrandingCSS", ""));
                        appConfigTable.setOrgSfInstanceUrl(sharedPreferences.getString("OrgSfInstanceUrl", ""));
                        appConfigTable.setSimpplrUserActive(sharedPreferences.getString("SimpplrUserActive", ""));
                        appConfigTable.setSegmentId(sharedPreferences.getString("SegmentId", ""));
                        appConfigTable.setBundleCode(sharedPreferences.getString("Bundle_code", ""));
                        appConfigTable.setMyDepartment(sharedPreferences.getString("mydepartment", ""));
                        appConfigTable.peopleCategoryNameSingular = sharedPreferences.getString("peopleCategoryNameSingular", "");
                        appConfigTable.peopleCategoryNamePlural = sharedPreferences.getString("peopleCategoryNamePlural", "");
                        appConfigTable.splashImgUrl = sharedPreferences.getString("splashImgUrl", "");
                        appConfigTable.segmentAttributeValue = sharedPreferences.getString("segmentAttributeValue", "");
                        appConfigTable.segmentColumnName = sharedPreferences.getString("segmentColumnName", "");
                        appConfigTable.setHeaderBackgroundColor(sharedPreferences.getString("headerBacgroundColor", SessionUtils.getDarkPrimaryColor()));
                        appConfigTable.headerPreset = sharedPreferences.getString("headerPreset", "");
                        appConfigTable.alertBackgroundColor = sharedPreferences.getString("alertBackgroundColor", "#000000");
                        appConfigTable.feedMode = sharedPreferences.getString("feedMode", "");
                        appConfigTable.setAlertTextColor(sharedPreferences.getString("alerttextColor", ""));
                        appConfigTable.facebookAppId = sharedPreferences.getString("facebookAppId", "");
                        appConfigTable.feedPlaceholder = sharedPreferences.getString("feedPlaceholder", AppContext.context.getString(R.string.common_feed_placeholder));
                        appConfigTable.setBrandColor(sharedPreferences.getString("brandcolor", ""));
                        appConfigTable.setCarouselLayoutTypeForOffline(sharedPreferences.getString("CarouslLayoutTypeForOffline", ""));
                        appConfigTable.sfUserId = sharedPreferences.getString("sfUserId", "");
                        appConfigTable.setBaseUrl(sharedPreferences.getString("baseurl", ""));
                        appConfigTable.setPackageVersion(sharedPreferences.getString("PackageVersion", ""));
                        appConfigTable.setInstanceUrl(sharedPreferences.getString("instance_url", ""));
                        appConfigTable.signature = sharedPreferences.getString("signature", "");
                        appConfigTable.fcmToken = sharedPreferences.getString("fcmToken", "");
                        appConfigTable.appName = sharedPreferences.getString("appName", "");
                        appConfigTable.peopleId = sharedPreferences.getString("peopleId", "");
                        // Credentials come through the static getters, so they are stored
                        // decrypted, whichever of the three preference forms held them.
                        appConfigTable.setClientId(getClientId());
                        appConfigTable.setClientSecret(getClientSecret());
                        appConfigTable.setAccessToken(getAccessToken());
                        appConfigTable.setRefreshToken(getRefreshToken());
                        appConfigTable.smallPhotoUrl = sharedPreferences.getString("smallPhotoUrl", "");
                        appConfigTable.setAppInstalledTime(sharedPreferences.getString("isAppInstalledTime", ""));
                        appConfigTable.setFileUploadAllowed(sharedPreferences.getString("isFileUploadAllowd", ""));
                        cacheRepository.getClass();
                        // The insert comes before the marker string is set, so a failing insert
                        // ends in the catch with null, never "deletedSharedPref".
                        CacheRepository.getDatabase().getDbQueries().insertAppConfig(appConfigTable);
                        str = "deletedSharedPref";
                    } else {
                        cacheRepository.getClass();
                        // With nothing to copy, a row built from AppConfigTable's own defaults is
                        // inserted and the empty string is returned. onPostExecute then still
                        // marks initialisation but removes no preferences.
                        CacheRepository.getDatabase().getDbQueries().insertAppConfig(appConfigTable);
                    }
                } catch (Exception e) {
                    // Any failure is swallowed, and null is returned. The preferences
                    // are then kept, and onPostExecute leaves initialisation unmarked so it runs again.
                    e.printStackTrace();
                    str = null;
                }
                return str;
        }
    }

    /**
     * Serves task 5, task 16 and every task number that falls to doInBackground's default; its own
     * switch on taskType picks the work.
     */
    public final void updateReviewRating2() {
        int i = this.taskType;
        CacheRepository cacheRepository = this.database;
        switch (i) {
            case 5:
                cacheRepository.getClass();
                // Uses the boolean overload of updateReviewRating.
                CacheRepository.getDatabase().getDbQueries().updateReviewRating(true);
                return;
            case 16:
                cacheRepository.getClass();
                // Task 16 reaches this helper but only clears HelpFeedback.
                CacheRepository.getDatabase().getDbQueries().deleteHelpFeedback();
                return;
            default:
                cacheRepository.getClass();
                // Read-then-write: the current shown count is fetched and one is added, so a
                // stored 2 becomes 3. The next call then stores the current time as
                // Date.toString() text, not as milliseconds.
                CacheRepository.getDatabase().getDbQueries().updateReviewRating(CacheRepository.getDatabase().getDbQueries().fetchReviewRating().getShownCount() + 1);
                CacheRepository.getDatabase().getDbQueries().updateReviewRating(new Date().toString());
                return;
        }
    }

    /**
     * Serves tasks 4, 6 and 19, each reading its arguments from strArr.
     */
    public final void updateAppConfig(String... strArr) {
        int i = this.taskType;
        CacheRepository cacheRepository = this.database;
        switch (i) {
            case 4:
                cacheRepository.getClass();
                // strArr[0] is the new photo URL. It is written for the session peopleId and then
                // also kept in the session, in that order.
                CacheRepository.getDatabase().getDbQueries().updatePeopleProfilePic(SessionUtils.getPeopleId(), strArr[0]);
                SessionUtils.setSmallPhotoUrl(strArr[0]);
                return;
            case 6:
                cacheRepository.getClass();
                // Task 6 deletes the recent-site row matching strArr[0].
                CacheRepository.getDatabase().getDbQueries().deleteRecentVisitedSite(strArr[0]);
                return;
            default:
                // Task 19 needs at least two strings, column name then value; fewer throws
                // ArrayIndexOutOfBoundsException.
                String str = strArr[0];
                String str2 = strArr[1];
                if (StringUtils.isNotEmpty(str2) && str2.contains("'")) {
                    // Single quotes are doubled so the value stays inside the quoted SQL literal:
                    // O'Neil becomes O''Neil, and the statement reads SET orgName='O''Neil'. The
                    // key is not escaped and must be a real column name.
                    str2 = str2.replaceAll("'", "''");
                }
                SessionUtils.logInfo("DatabaseLog", "updateAppConfig key: " + str);
                SimpleSQLiteQuery rawQuery = new SimpleSQLiteQuery(CommonUtils.joinFive("update AppConfigTable SET ", str, "='", str2, "' WHERE position = 0"));
                cacheRepository.getClass();
                // Only the key and the call's result are logged, not the value.
                ViewUtils.logDebug("app config " + CacheRepository.getDatabase().getDbQueries().updateOrInsertAppConfig(rawQuery) + " Key : " + str);
                return;
        }
    }

    /**
     * Each case takes its input from objArr. A direct cast such as (HomeCaching[]) needs the array
     * itself to be of that type, or it throws ClassCastException. The Arrays.copyOf cases copy
     * into a new typed array, so a plain Object[] holding the right elements also works. Cases
     * that use element 0 ignore any further elements, and an empty array throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public final Object doInBackground(Object[] objArr) {
        int i = this.taskType;
        CacheRepository cacheRepository = this.database;
        switch (i) {
            case 0:
                HomeCaching[] homeCachingArr = (HomeCaching[]) objArr;
                cacheRepository.getClass();
                // Rows under the same cache key are deleted before the insert, so older entries
                // for that key are cleared before the new one goes in.
                CacheRepository.getDatabase().getDbQueries().deleteCachingList(homeCachingArr[0].cacheKey);
                CacheRepository.getDatabase().getDbQueries().insertCachingData(homeCachingArr[0]);
                CacheRepository.getDatabase().getDbQueries().getCachingData(homeCachingArr[0].cacheKey);
                return null;
            case 1:
                Recent_search[] recentSearchArr = (Recent_search[]) objArr;
                cacheRepository.getClass();
                CacheRepository.getDatabase().getDbQueries().insertRecentSearch(recentSearchArr[0]);
                return null;
            case 2:
                PeopleTabModel[] peopleTabModelArr = java.util.Arrays.copyOf(objArr, objArr.length, PeopleTabModel[].class);
                cacheRepository.getClass();
                CacheRepository.getDatabase().getDbQueries().insertRecentSearchPeopleTab(peopleTabModelArr[0]);
                return null;
            case 3:
                Latest[] latestArr = (Latest[]) objArr;
                cacheRepository.getClass();
                CacheRepository.getDatabase().getDbQueries().insertRecentVisitedSites(latestArr[0]);
                return null;
            case 4:
                // Tasks 4, 6 and 19 share updateAppConfig; its own switch on taskType tells them
                // apart.
                updateAppConfig((String[]) objArr);
                return null;
            case 5:
                // Tasks 5 and 16 and the default branch all go through updateReviewRating2, which
                // branches on taskType again.
                updateReviewRating2();
                return null;
            case 6:
                updateAppConfig(java.util.Arrays.copyOf(objArr, objArr.length, String[].class));
                return null;
            case 7:
                cacheRepository.getClass();
                // Tasks 7, 8, 9, 10, 15 and 18 return their query result to onPostExecute; the
                // rest return null.
                return CacheRepository.getDatabase().getDbQueries().fetchHelpFeedback();
            case 8:
                cacheRepository.getClass();
                return CacheRepository.getDatabase().getDbQueries().fetchReviewRating();
            case 9:
                return queryAppConfig((String[]) objArr);
            case 10:
                cacheRepository.getClass();
                return CacheRepository.getDatabase().getDbQueries().getAppconfigData();
            case 11:
                AppConfigTable appConfigTable = java.util.Arrays.copyOf(objArr, objArr.length, AppConfigTable[].class)[0];
                cacheRepository.getClass();
                CacheRepository.getDatabase().getDbQueries().insertAppConfig(appConfigTable);
                return null;
            case 12:
                FileAttachmentRecentSearches[] fileSearchArr = (FileAttachmentRecentSearches[]) objArr;
                cacheRepository.getClass();
                CacheRepository.getDatabase().getDbQueries().insertFileSearch(fileSearchArr[0]);
                return null;
            case 13:
                HelpFeedback[] helpFeedbackArr = (HelpFeedback[]) objArr;
                cacheRepository.getClass();
                CacheRepository.getDatabase().getDbQueries().insertHelpFeedback(helpFeedbackArr[0]);
                return null;
            case 14:
                ReviewRating[] reviewRatingArr = (ReviewRating[]) objArr;
                cacheRepository.getClass();
                CacheRepository.getDatabase().getDbQueries().insertReviewRating(reviewRatingArr[0]);
                return null;
            case 15:
                // Unlike the other cases, this one calls getClass() on
                // CacheRepository.getInstance() instead of on the field, and it reads the cache
                // entry stored under the fixed key alertData.
                CacheRepository.getInstance().getClass();
                return CacheRepository.getDatabase().getDbQueries().getCachingData("alertData");
            case 16:
                updateReviewRating2();
                return null;
            case 17:
                cacheRepository.getClass();
                CacheRepository.getDatabase().getDbQueries().deleteReviewRating();
                return null;
            case 18:
                // Task 18 copies the arguments into a String[] before passing them on, though the
                // copy branch of queryAppConfig does not read them.
                return queryAppConfig(java.util.Arrays.copyOf(objArr, objArr.length, String[].class));
            case 19:
                updateAppConfig((String[]) objArr);
                return null;
            default:
                // Every number outside 0 to 19, such as 20, lands here and bumps the review shown
                // count.
                updateReviewRating2();
                return null;
        }
    }

    /**
     * Runs on the main thread after doInBackground. Only task 18 has follow-up work, and every
     * path still calls the superclass.
     */
    @Override
    public final void onPostExecute(Object obj) {
        switch (this.taskType) {
            case 18:
                // doInBackground returns null for task 18 only when the copy failed.
                String str = (String) obj;
                if (str == null) {
                    super.onPostExecute(str);
                    return;
                }
                // An empty string means no copy took place. The preferences are kept, but the
                // version and flag below are still written.
                if (str.equalsIgnoreCase("deletedSharedPref")) {
                    // Removes the copied keys together with all three stored forms of each
                    // credential. Some keys appear twice, which has no extra effect. The list
                    // differs from the copied set: MobileContentCSS, MobileContentJS and
                    // CarouslLayoutTypeForOffline are kept, while loggedInUserIds, which is not
                    // copied, is removed.
                    removeSharedPref("primaryColor");
                    removeSharedPref("userName");
                    removeSharedPref("BrandColor_Internal");
                    removeSharedPref("OrgIdFromEmail");
                    removeSharedPref("orgName");
                    removeSharedPref("getErrorMessage");
                    removeSharedPref("BrandingCSS");
                    removeSharedPref("OrgSfInstanceUrl");
                    removeSharedPref("SimpplrUserActive");
                    removeSharedPref("SegmentId");
                    removeSharedPref("Bundle_code");
                    removeSharedPref("mydepartment");
                    removeSharedPref("peopleCategoryNameSingular");
                    removeSharedPref("peopleCategoryNamePlural");
                    removeSharedPref("splashImgUrl");
                    removeSharedPref("segmentAttributeValue");
                    removeSharedPref("segmentColumnName");
                    removeSharedPref("headerBacgroundColor");
                    removeSharedPref("headerPreset");
                    removeSharedPref("alertBackgroundColor");
                    removeSharedPref("feedMode");
                    removeSharedPref("alerttextColor");
                    removeSharedPref("facebookAppId");
                    removeSharedPref("feedPlaceholder");
                    removeSharedPref("brandcolor");
                    removeSharedPref("sfUserId");
                    removeSharedPref("baseurl");
                    removeSharedPref("PackageVersion");
                    removeSharedPref("instance_url");
                    removeSharedPref("signature");
                    removeSharedPref("fcmToken");
                    removeSharedPref("peopleId");
                    removeSharedPref("ClientId");
                    removeSharedPref("csec");
                    removeSharedPref("AccessToken");
                    removeSharedPref("RefreshToken");
                    removeSharedPref("smallPhotoUrl");
                    removeSharedPref("peopleId");
                    removeSharedPref("appName");
                    removeSharedPref("isAppInstalledTime");
                    removeSharedPref("loggedInUserIds");
                    removeSharedPref("isFileUploadAllowd");
                    removeSharedPref("csec");
                    removeSharedPref("enClientId");
                    removeSharedPref("secureEncryptedClientId");
                    removeSharedPref("csec");
                    removeSharedPref("encsec");
                    removeSharedPref("secureEncryptedcsec");
                    removeSharedPref("AccessToken");
                    removeSharedPref("enAccessToken");
                    removeSharedPref("secureEncryptedAccessToken");
                    removeSharedPref("RefreshToken");
                    removeSharedPref("enRefreshToken");
                    removeSharedPref("secureEncryptedRefreshToken");
                }
                SharedPreferences sharedPreferences = AppPrefs.userPrefs;
                SharedPreferences.Editor edit = sharedPreferences.edit();
                // Written unless the copy failed. Together with init_success, this
                // stops the copy branch from running again.
                edit.putInt("AppVersion", 47010);
                edit.apply();
                // A second editor writes init_success. Each apply() is separate, so the AppVersion
                // change is queued first.
                SharedPreferences.Editor edit2 = sharedPreferences.edit();
                edit2.putBoolean("init_success", true);
                edit2.apply();
                super.onPostExecute(str);
                return;
            default:
                super.onPostExecute(obj);
                return;
        }
    }

    // Task types without a task of their own fall back to 0.
    public DbTask(CacheRepository cacheRepository, int i, int i2) {
        // Values from 1 to 20 are kept; 0, negatives and anything above 20 become 0. So 25 builds
        // task 0, the home cache write, while 20 reaches doInBackground's default branch.
        this(cacheRepository, (i >= 1 && i <= 20) ? i : 0);
    }
}
