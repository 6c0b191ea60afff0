/*
 * Runs one of a set of numbered database and preference jobs off the main thread, chosen by
 * taskId. doInBackground dispatches on the id to Room DAO calls or to three helpers that branch on
 * the same id again. Its return value reaches onPostExecute, which acts only for task 4 (pushing
 * the session user's name to config and the toolbar) and task 20 (removing copied preference keys
 * and marking initialisation). The companion getters read stored credentials, trying two encrypted
 * forms before a plain value, and feed the AppConfigTable copy. Nearly every DAO call uses
 * AppRepository.getDatabase()!!, so a null database throws inside the task.
 */
package app.database.queries

import android.content.Context
import android.os.AsyncTask
import android.util.Base64

import app.config.AppConfigStore
import app.config2.AppConfig
import base.AppContext
import app.core.ads.TextHolder
import app.core.ads.ToolbarMenuCallback
import app.core.prefs.AppPrefs
import app.core.session.SessionUtils
import androidx.sqlite.db.SimpleSQLiteQuery
import database.AppRepository
import app.database.queries2.CacheRepository
import app.image2.ViewUtils
import app.security.CryptoManager
import strings.StringUtils

import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.database.core.tables.AppConfigTable
import com.oblalin.aurora.commons.database.core.tables.FileAttachmentRecentSearches
import com.oblalin.aurora.commons.database.core.tables.HelpFeedback
import com.oblalin.aurora.commons.database.core.tables.HomeCaching
import com.oblalin.aurora.commons.database.core.tables.People
import com.oblalin.aurora.commons.database.core.tables.PeopleTabModel
import com.oblalin.aurora.commons.database.core.tables.ReviewRating
import com.oblalin.aurora.commons.model.home.Latest

import java.util.Date
import io.reactivex.subjects.PublishSubject

/**
 * Inputs arrive as the vararg of execute(): for some tasks obj[0] is one entity or a list, and for
 * others the whole array is cast to strings. The result type is Any? because each task returns
 * something different, or null.
 */
class DatabaseTask : AsyncTask<Any, Any, Any?>
{
    /**
     * Read by doInBackground, the helpers and onPostExecute alike, so it must not change while the
     * task runs or the two phases would take different branches.
     */
    @JvmField
    var taskId: Int
    @JvmField
    val repository: Any

    /**
     * Keeps any id as given, including 17 and ids with no branch of their own. Those ids end in
     * doInBackground's else branch and bump the review shown count.
     */
    constructor(repository: Any, taskId: Int)
    {
        this.repository = repository
        this.taskId = taskId
    }

    // Unknown task ids (including 17) fall back to task 0
    constructor(repository: Any, taskId: Int, ignored: Int) : this(repository, when (taskId) {
        // Example: (repo, 17, 0) and (repo, 25, 0) both become task 0, which deletes people. So
        // task 17 is reachable only through the two-argument constructor.
        1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 18,19,20,21,22 -> taskId
        else -> 0
    })

    /**
     * Only tasks 4, 8, 9, 10, 11, 12, 17 and 20 return a value. Every write task falls through to
     * the final return null, and onPostExecute reads the value only for 4 and 20.
     */
    override fun doInBackground(vararg obj: Any): Any?
    {
        when (taskId) {
            // obj[0] must be a List<People>. Each entry is deleted by its peopleId in its own DAO
            // call, so an empty list does nothing.
            0 -> {
                var arrayList:List<People> = obj[0] as  List<People>

                for (i in arrayList.indices){
                    AppRepository.getDatabase()!!.dao.deletePeopleById(arrayList[i].peopleId)
                }
            }
            1 -> {
                val list = obj[0] as HomeCaching
                // Deleting by cacheKey before inserting leaves one row per key. The read after the
                // insert is discarded, and this task returns null.
                AppRepository.getDatabase()!!.dao.deleteCachingList(list.cacheKey)
                AppRepository.getDatabase()!!.dao.insertCachingData(list)
                AppRepository.getDatabase()!!.dao.getCachingData(list.cacheKey)
            }
            2 -> {
                val list = obj[0] as PeopleTabModel
                AppRepository.getDatabase()!!.dao.insertRecentSearchPeopleTab(list)
            }
            // Save recent visited site
            3 ->
            {
                val list = obj[0] as Latest
                AppRepository.getDatabase()!!.dao.insertRecentVisitedSites(list)
            }
            // Save people information
            4 -> {
                val cardList = obj[0] as List<People>
                // The session peopleId is read again for each card. If it is null, no card matches
                // and the task returns null.
                var peopleId: String? = null
                var sessionCard: People? = null
                // Every card is saved; the first card whose peopleId matches the session user,
                // ignoring case, is returned once the loop has finished.
                for (index in cardList.indices) {
                    AppRepository.getDatabase()!!.dao.updateOrInsertPeople(cardList[index])
                    peopleId =SessionUtils.getPeopleId()
                    if(peopleId != null && peopleId.equals(cardList[index].peopleId,true)){
                        if (sessionCard == null) sessionCard = cardList[index]
                    }
                }
                // Passed to onPostExecute, which checks the id again before using the card.
                return sessionCard
            }
            // update profile picture
            5 -> updateAppConfigValue(*obj as Array<out String>)

            // Goes to updateReviewCounter, where id 6 sets the review rating flag to true.
            6 -> updateReviewCounter()
            // delete recently visited site
            7 -> updateAppConfigValue(*obj as Array<out String>)
            //get Help Feedback
            8 -> {
                // The fetched row is handed back through the task's result; onPostExecute does
                // nothing for this id.
                return AppRepository.getDatabase()!!.dao.fetchHelpFeedback()
            }
            //get Fetch Review Rating
            9 -> {
                return AppRepository.getDatabase()!!.dao.fetchReviewRating()
            }
            10 -> {
                // obj[0] is a column name of AppConfigTable; the value of that column is returned.
                return selectOrSaveAppConfig(*obj as Array<out String>)
            }
            11 -> {
                // Returns the whole app config data as the DAO exposes it, without the
                // null-database handling that task 10 has.
                return AppRepository.getDatabase()!!.dao.appconfigData
            }
            12 -> {
                // Yields the session user's email, or "" when the database is null or there is no
                // session peopleId.
                return getUserEmailOrAlertData()
            }
            17 -> {
                // Same helper, but its else branch returns the cached entry under "alertData"
                // instead of an email.
                return getUserEmailOrAlertData()
            }
            13 -> {
                val arrayList = obj[0] as AppConfigTable
                // obj[0] is a ready AppConfigTable inserted as is. No preferences are read, unlike
                // task 20.
                AppRepository.getDatabase()!!.dao.insertAppConfig(arrayList)
            }
            14 -> {
                val fileSearches = obj[0] as FileAttachmentRecentSearches
                AppRepository.getDatabase()!!.dao.insertFileSearch(fileSearches)
            }
            //Insert Help Feedback
            15 -> {
                val helpFeedback = obj[0] as HelpFeedback
                AppRepository.getDatabase()!!.dao.insertHelpFeedback(helpFeedback)
            }
            16 -> {
                val reviewRating = obj[0] as ReviewRating
                // Stored as given. Task 9 reads this row back and task 19 deletes it.
                AppRepository.getDatabase()!!.dao.insertReviewRating(reviewRating)
            }
            18 -> {
                // Both route to updateReviewCounter: 18 deletes help feedback, 19 deletes the
                // review rating.
                updateReviewCounter()
            }
            19 -> {
                updateReviewCounter()
            }
            20 -> {
                // Copies user preferences into AppConfigTable. The returned marker tells
                // onPostExecute whether to remove the copied keys.
                return selectOrSaveAppConfig(*obj as Array<out String>)
            }
            21 -> {
                // Expects two strings: obj[0] is the column and obj[1] the value. A one-element
                // array throws on params[1].
                updateAppConfigValue(*obj as Array<out String>)
            }
            else -> updateReviewCounter()
        }
        return null
    }

    /**
     * Both ids start from email = "", so task 12 yields "" rather than null when its guard fails.
     */
    private fun getUserEmailOrAlertData(): String? {
        var email = ""
        return when (taskId) {
            12 -> {
                if (AppRepository.getDatabase() != null && ViewUtils.isNotEmptyNorNull(SessionUtils.getPeopleId())) {
                    email = AppRepository.getDatabase()!!.dao.getUserEmail(SessionUtils.getPeopleId())
                }
                email
            }
            else -> {
                // The instance is fetched and its return dropped before the database is read with
                // getDatabase()!!.
                AppRepository.getInstance()
                email = AppRepository.getDatabase()!!.dao.getCachingData("alertData")
                email
            }
        }
    }

    /**
     * Reached only with ids 10 and 20. 10 reads a single column; every other id takes the
     * preference-copy branch.
     */
    private fun selectOrSaveAppConfig(vararg columnName: String): Any? {
        var deletedSharedPref = ""
        when (taskId) {
            10 -> {
                try {
                    // With no database, the app's own package data is cleared through the package
                    // manager shell command, and null is returned.
                    if (AppRepository.getDatabase() == null) {
                        SessionUtils.logInfo("DatabaseLog", "Clear database on update key : ")
                        val packageName: String = AppContext.instance.applicationContext.packageName
                        val runtime = Runtime.getRuntime()
                        runtime.exec("pm clear $packageName")
                        return null
                    }
                } catch (e: Exception) {
                    // An exception here is logged and execution falls through to the query below.
                    // That query uses getDatabase()!! and throws if the database is still null.
                    SessionUtils.logException(e)
                    e.printStackTrace()
                }
                // The column name is spliced into the SQL text unquoted. position = 0 is the row
                // that every config query in this class reads and writes.
                return AppRepository.getDatabase()!!.dao.selectAppConfig(SimpleSQLiteQuery("SELECT "+columnName[0]+" FROM "+"AppConfigTable" +" WHERE position = 0"))
            }
            else -> try {
                SessionUtils.logInfo("DatabaseLog", "saveSharedPrefToDatabase doInBackground")
                val sharedPreferences = AppPrefs.userPrefs
                val appConfigTable = AppConfigTable()
                // Copies only when AppVersion has been stored before (non-zero) and initialisation
                // has not succeeded. Example: AppVersion 0 inserts a default-constructed
                // AppConfigTable, and task 20 returns "".
                if (sharedPreferences.getInt("AppVersion", 0) != 0 && !AppPrefs.isInitSuccess()) {
                    appConfigTable.primaryColor = sharedPreferences.getString("primaryColor", "")
                    appConfigTable.userName = sharedPreferences.getString("userName", "")
                    // Brand and header colours fall back to the dark primary colour, alert
                    // background to #000000, and the feed placeholder to a string resource. The
                    // other fields default to "".
                    appConfigTable.brandColorInternal = sharedPreferences.getString("BrandColor_Internal", SessionUtils.getDarkPrimaryColor())
                    appConfigTable.orgIdFromEmail = sharedPreferences.getString("OrgIdFromEmail", "")
                    appConfigTable.orgName = sharedPreferences.getString("orgName", "")
                    appConfigTable.mobileContentCss = sharedPreferences.getString("MobileContentCSS", "")
                    appConfigTable.mobileContentJs = sharedPreferences.getString("MobileContentJS", "")
                    appConfigTable.errorMessage = sharedPreferences.getString("getErrorMessage", "")
                    appConfigTable.brandingCss = sharedPreferences.getString("BrandingCSS", "")
                    appConfigTable.orgSfInstanceUrl = sharedPreferences.getString("OrgSfInstanceUrl", "")
                    appConfigTable.userActive = sharedPreferences.getString("SimpplrUserActive", "")
                    appConfigTable.segmentId = sharedPreferences.getString("SegmentId", "")
                    appConfigTable.bundleCode = sharedPreferences.getString("Bundle_code", "")
                    appConfigTable.myDepartment = sharedPreferences.getString("mydepartment", "")
                    appConfigTable.peopleCategoryNameSingular = sharedPreferences.getString("peopleCategoryNameSingular", "")
                    appConfigTable.peopleCategoryNamePlural = sharedPreferences.getString("peopleCategoryNamePlural", "")
                    appConfigTable.splashImgUrl = sharedPreferences.getString("splashImgUrl", "")
                    appConfigTable.segmentAttributeValue = sharedPreferences.getString("segmentAttributeValue", "")
                    appConfigTable.segmentColumnName = sharedPreferences.getString("segmentColumnName", "")
                    appConfigTable.headerBackgroundColor = sharedPreferences.getString("headerBacgroundColor", SessionUtils.getDarkPrimaryColor())
                    appConfigTable.headerPreset = sharedPreferences.getString("headerPreset", "")
                    appConfigTable.alertBackgroundColor = sharedPreferences.getString("alertBackgroundColor", "#000000")
                    appConfigTable.feedMode = sharedPreferences.getString("feedMode", "")
                    appConfigTable.alertTextColor = sharedPreferences.getString("alerttextColor", "")
                    appConfigTable.facebookAppId = sharedPreferences.getString("facebookAppId", "")
                    appConfigTable.feedPlaceholder = sharedPreferences.getString("feedPlaceholder", AppContext.instance.getString(R.string.common_feed_placeholder))
                    appConfigTable.brandColor = sharedPreferences.getString("brandcolor", "")
                    appConfigTable.carouselLayoutTypeForOffline =
                            sharedPreferences.getString("CarouslLayoutTypeForOffline", "")
                    appConfigTable.sfUserId = sharedPreferences.getString("sfUserId", "")
                    appConfigTable.baseUrl = sharedPreferences.getString("baseurl", "")
                    appConfigTable.packageVersion = sharedPreferences.getString("PackageVersion", "")
                    appConfigTable.instanceUrl = sharedPreferences.getString("instance_url", "")
                    appConfigTable.signature = sharedPreferences.getString("signature", "")
                    appConfigTable.fcmToken = sharedPreferences.getString("fcmToken", "")
                    appConfigTable.appName = sharedPreferences.getString("appName", "")
                    appConfigTable.peopleId = sharedPreferences.getString("peopleId", "")
                    // These come from the companion getters, which return decrypted values
                    // whenever an encrypted copy is stored.
                    appConfigTable.clientId = clientId
                    appConfigTable.clientSecret = clientSecret
                    appConfigTable.accessToken = accessToken
                    appConfigTable.refreshToken = refreshToken
                    appConfigTable.smallPhotoUrl = sharedPreferences.getString("smallPhotoUrl", "")
                    appConfigTable.enterpriseSearch = sharedPreferences.getString("enterpriseSearch", "")
                    appConfigTable.appInstalledTime = sharedPreferences.getString("isAppInstalledTime", "")
                    appConfigTable.loggedInUserId = sharedPreferences.getString("loggedInUserIds", "")
                    appConfigTable.fileUploadAllowed = sharedPreferences.getString("isFileUploadAllowd", "")

                    AppRepository.getDatabase()!!.dao.insertAppConfig(appConfigTable)
                    // Set only after the full row is inserted. onPostExecute removes the
                    // preference keys only when it sees this marker.
                    deletedSharedPref = "deletedSharedPref"
                } else {
                    // Still inserts a row, so the config table is written even when nothing is
                    // copied; the result stays "".
                    AppRepository.getDatabase()!!.dao.insertAppConfig(appConfigTable)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Null tells onPostExecute to skip both key removal and the AppVersion and
                // init_success writes.
                return null
            }
        }
        // The result is "deletedSharedPref" only after a full copy, "" for task 20 otherwise, and
        // null when an exception is caught.
        return deletedSharedPref
    }



    /**
     * Ids 5 and 7 use params[0] only. Any other id, in practice 21, treats params[0] as a column
     * name and params[1] as its value.
     */
    private fun updateAppConfigValue(vararg params: String) {
        when (taskId) {
            5, 7  ->{
                if(taskId == 7){
                    AppRepository.getDatabase()!!.dao.deleteRecentVisitedSite(params[0])
                } else {
                    // The database row and the session photo URL are set together so both hold the
                    // same value.
                    AppRepository.getDatabase()!!.dao.updatePeopleProfilePic(SessionUtils.getPeopleId(),params[0])
                    SessionUtils.setSmallPhotoUrl(params[0])
                }
            }
            else -> {
                var key = params[0]
                var value = params[1]

                // Single quotes are doubled so the value stays inside the SQL string literal.
                // Example: O'Neil becomes 'O''Neil'. The key is spliced in unchanged.
                if (StringUtils.isNotEmpty(value)) {
                    if (value.contains("'")) {
                        value = value.replace("'", "''")
                    }
                }
                SessionUtils.logInfo("DatabaseLog", "updateAppConfig key: $key")
                val query2 = SimpleSQLiteQuery(
                    "update AppConfigTable SET " + key + "='" + value + "' WHERE position = 0")
                // The row count is only logged. It is 0 when no row at position 0 exists, and no
                // row is inserted in that case.
                val rowCount  = AppRepository.getDatabase()!!.dao.updateOrInsertAppConfig(query2)
                ViewUtils.logDebug("app config $rowCount Key : $key")
            }
        }
    }

    /**
     * Id 6 sets the flag, 18 and 19 delete rows, and any other id bumps the shown count.
     */
    private fun updateReviewCounter(){
        when (taskId) {
            // mark review rating as done
            6 -> {
                AppRepository.getDatabase()!!.dao.updateReviewRating(true)
            }
            // delete help feedback
            18 -> {
                AppRepository.getDatabase()!!.dao.deleteHelpFeedback()
            }
            // delete review rating
            19 -> {
               AppRepository.getDatabase()!!.dao.deleteReviewRating()
            }

            else -> {
                // Reached from doInBackground's else branch, for example id 22. It reads the
                // current row, so the review rating must exist. Example: shownCount 2 is written
                // back as 3, followed by the current date in Date.toString() form.
                AppRepository.getDatabase()!!.dao.updateReviewRating(
                    AppRepository.getDatabase()!!.dao.fetchReviewRating().shownCount + 1)
                //update review date to current date
                AppRepository.getDatabase()!!.dao.updateReviewRating(Date().toString())
            }
        }
    }

    /**
     * Runs on the main thread with doInBackground's return value; ids other than 4 and 20 go
     * straight to super.
     */
    override fun onPostExecute(aVoid: Any?) {
        when(taskId) {
            4 -> {
                // Null means no card matched the session user during the background loop.
                if (aVoid != null) {
                    val people = aVoid as People
                    // Checked again because the session user may have changed while the background
                    // work ran.
                    if (SessionUtils.getPeopleId() != null && SessionUtils.getPeopleId().equals(people.peopleId,true)) {
                        SessionUtils.setSmallPhotoUrl(people.mediumPhotoUrl)
                        val name = people.getName()
                        // appType selects one of two config stores. Either way the name is
                        // replaced only when it is uninitialised, empty or different, and
                        // persisted to the cache only while a user is logged in.
                        if (AppContext.instance.appType == 1) {
                            if (!AppConfigStore.isUserNameInitialized() || !ViewUtils.isNotEmptyNorNull(AppConfigStore.userName) || AppConfigStore.userName != name) {
                                AppConfigStore.userName = name ?: ""
                                if (AppPrefs.isUserLoggedIn()) {
                                    DatabaseCache.getInstance().saveKeyValue("userName", name)
                                }
                            }
                        } else {
                            if (!AppConfig.isUserNameInitialized() || !ViewUtils.isNotEmptyNorNull(AppConfig.userName) || AppConfig.userName != name) {
                                AppConfig.userName = name ?: ""
                                if (AppPrefs.isUserLoggedIn()) {
                                    CacheRepository.getInstance().saveKeyValue("userName", name)
                                }
                            }
                        }
                        // The name is wrapped in a TextHolder and emitted on the toolbar
                        // callback's target, which is cast to PublishSubject<Any>.
                        var textHolder = TextHolder()
                        textHolder.text=name
                        (ToolbarMenuCallback.getInstance().target as PublishSubject<Any>).onNext(textHolder)
                    }
                }
            }
            20 -> {
                // A failed copy (null) leaves initialisation unmarked so it runs again.
                if (aVoid == null) {
                    // super is called here because the early return skips the call at the end of
                    // the method.
                    super.onPostExecute(aVoid)
                    return
                }
                // Only the full-copy marker removes keys; "" goes straight to the preference
                // writes below.
                if (aVoid != null && (aVoid as String).equals("deletedSharedPref", ignoreCase = true)) {
                    val atkPrefs = AppPrefs.atkPrefs

                    // Each call removes its key from the "NextPageTokenPopular" preferences file.
                    // A key listed twice, such as csec or peopleId, is simply absent on the second
                    // call.
                    removeNextPageToken("primaryColor")
                    removeNextPageToken("userName")
                    removeNextPageToken("BrandColor_Internal")
                    removeNextPageToken("OrgIdFromEmail")
                    removeNextPageToken("orgName")
                    removeNextPageToken("getErrorMessage")
                    removeNextPageToken("BrandingCSS")
                    removeNextPageToken("OrgSfInstanceUrl")
                    removeNextPageToken("SimpplrUserActive")
                    removeNextPageToken("SegmentId")
                    removeNextPageToken("Bundle_code")
                    removeNextPageToken("mydepartment")
                    removeNextPageToken("peopleCategoryNameSingular")
                    removeNextPageToken("peopleCategoryNamePlural")
                    removeNextPageToken("splashImgUrl")
                    removeNextPageToken("segmentAttributeValue")
                    removeNextPageToken("segmentColumnName")
                    removeNextPageToken("headerBacgroundColor")
                    removeNextPageToken("headerPreset")
                    removeNextPageToken("alertBackgroundColor")
                    removeNextPageToken("feedMode")
                    removeNextPageToken("alerttextColor")
                    removeNextPageToken("facebookAppId")
                    removeNextPageToken("feedPlaceholder")
                    removeNextPageToken("brandcolor")
                    removeNextPageToken("sfUserId")
                    removeNextPageToken("baseurl")
                    removeNextPageToken("PackageVersion")
                    removeNextPageToken("instance_url")
                    removeNextPageToken("signature")
                    removeNextPageToken("fcmToken")
                    removeNextPageToken("peopleId")
                    removeNextPageToken("ClientId")
                    removeNextPageToken("csec")
                    removeNextPageToken("AccessToken")
                    removeNextPageToken("RefreshToken")
                    removeNextPageToken("smallPhotoUrl")
                    removeNextPageToken("peopleId")
                    removeNextPageToken("appName")
                    removeNextPageToken("isAppInstalledTime")
                    removeNextPageToken("loggedInUserIds")
                    removeNextPageToken("isFileUploadAllowd")
                    removeNextPageToken("csec")
                    removeNextPageToken("enClientId")
                    removeNextPageToken("secureEncryptedClientId")

                    removeNextPageToken("csec")
                    removeNextPageToken("encsec")
                    removeNextPageToken("secureEncryptedcsec")

                    removeNextPageToken("AccessToken")
                    removeNextPageToken("enAccessToken")
                    removeNextPageToken("secureEncryptedAccessToken")

                    removeNextPageToken("RefreshToken")
                    removeNextPageToken("enRefreshToken")
                    removeNextPageToken("secureEncryptedRefreshToken")
                }
                // AppVersion and init_success are written unless the copy failed; two
                // separate apply() calls are used on the same prefs.
                val userPrefs = AppPrefs.userPrefs
                // Stores AppVersion as 47010.
                val editorPer = userPrefs.edit()
                editorPer.putInt("AppVersion", 47010)
                editorPer.apply()
                val userPrefsEditor = userPrefs.edit()
                // Each apply() queues its write asynchronously, so this method returns before the
                // values reach disk.
                userPrefsEditor.putBoolean("init_success", true)
                userPrefsEditor.apply()
            }
        }
        // Reached for every id except task 20 with a null result, so super runs exactly once per
        // call.
        super.onPostExecute(aVoid)
    }

    /**
     * The four credential getters share one lookup order: a Base64 value under the secureEncrypted
     * key, decrypted with flag true; then the en-prefixed key, decrypted with flag false; then the
     * plain key.
     */
    companion object {
        /***
         *  Get client secret key from SharedPref.
         */
        @JvmStatic
        val clientSecret: String?
            get() {
                var encClientSecret: String? = null
                val UserPrefs = AppPrefs.userPrefs
                if (ViewUtils.isNotEmptyNorNull(encClientSecret)) {
                    return encClientSecret
                } else if (ViewUtils.isNotEmptyNorNull(UserPrefs.getString("secureEncryptedcsec", ""))) {
                    val secClientSecret = UserPrefs.getString(
                        "secureEncryptedcsec", "")
                    // The stored string is Base64-decoded first. The bytes are then decrypted with
                    // the flag set to true for this newer form.
                    return CryptoManager.getInstance().decrypt(
                        AppContext.instance,
                        Base64.decode(secClientSecret!!.toByteArray(), Base64.DEFAULT), true)
                } else if (ViewUtils.isNotEmptyNorNull(UserPrefs.getString("encsec", ""))) {
                    val clientSecret = UserPrefs.getString("encsec", "")
                    return CryptoManager.getInstance().decrypt(
                        AppContext.instance, Base64.decode(clientSecret!!.toByteArray(), Base64.DEFAULT), false)
                } else {
                    // Falls back to the plain "csec" value, which is "" when nothing is stored.
                    encClientSecret = UserPrefs.getString("csec", "")
                }
                return encClientSecret
            }

        /***
         *  Get access token from SharedPref.
         */
        @JvmStatic
        val accessToken: String?
            get() {
                var accessToken: String? = null
                val UserPrefs = AppPrefs.userPrefs
                if (ViewUtils.isNotEmptyNorNull(accessToken)) {
                    return accessToken
                } else if (ViewUtils.isNotEmptyNorNull(UserPrefs.getString("secureEncryptedAccessToken", ""))) {
                    val token = UserPrefs.getString(
                        "secureEncryptedAccessToken", "")
                    // Unlike the client getters, the token getters assign the decrypted value and
                    // return it after the if chain; the result is the same.
                    accessToken = CryptoManager.getInstance().decrypt(
                        AppContext.instance,
                        Base64.decode(token!!.toByteArray(), Base64.DEFAULT), true)
                } else if (ViewUtils.isNotEmptyNorNull(UserPrefs.getString("enAccessToken", ""))) {
                    val token = UserPrefs.getString("enAccessToken", "")
                    accessToken = CryptoManager.getInstance().decrypt(
                        AppContext.instance,
                        Base64.decode(token!!.toByteArray(), Base64.DEFAULT), false)
                } else {
                    // Plain fallback: returns "" when no form of the access token is stored.
                    accessToken = UserPrefs.getString("AccessToken", "")
                }
                return accessToken
            }
        /***
         *  Get refresh token from SharedPref.
         */
        @JvmStatic
        val refreshToken: String?
            get() {
                var refreshToken: String? = null
                val UserPrefs = AppPrefs.userPrefs
                if (ViewUtils.isNotEmptyNorNull(refreshToken)) {
                    return refreshToken
                } else if (ViewUtils.isNotEmptyNorNull(UserPrefs.getString("secureEncryptedRefreshToken", ""))) {
                    val token = UserPrefs.getString(
                        "secureEncryptedRefreshToken", "")
                    refreshToken = CryptoManager.getInstance().decrypt(
                        AppContext.instance,
                        Base64.decode(token!!.toByteArray(), Base64.DEFAULT), true)
                } else if (ViewUtils.isNotEmptyNorNull(UserPrefs.getString("enRefreshToken", ""))) {
                    val token = UserPrefs.getString("enRefreshToken", "")
                    // The en-prefixed form is decrypted with flag false, as for the other
                    // credentials.
                    refreshToken = CryptoManager.getInstance().decrypt(
                        AppContext.instance,
                        Base64.decode(token!!.toByteArray(), Base64.DEFAULT), false)
                } else {
                    refreshToken = UserPrefs.getString(
                        "RefreshToken", "")
                }
                return refreshToken
            }

        /***
         *  Get clientId from SharedPref.
         */
        @JvmStatic
        val clientId: String?
            get() {
                var clientId: String? = null
                val UserPrefs = AppPrefs.userPrefs
                if (ViewUtils.isNotEmptyNorNull(clientId)) {
                    return clientId
                } else if (ViewUtils.isNotEmptyNorNull(UserPrefs.getString("secureEncryptedClientId", ""))) {
                    val secClientId = UserPrefs.getString("secureEncryptedClientId", "")
                    // Decrypted and returned directly, so the plain "ClientId" key is read only
                    // when neither encrypted form is present.
                    return CryptoManager.getInstance().decrypt(AppContext.instance,
                        Base64.decode(secClientId!!.toByteArray(), Base64.DEFAULT), true)
                } else if (ViewUtils.isNotEmptyNorNull(UserPrefs.getString("enClientId", ""))) {
                    val secClientId = UserPrefs.getString("enClientId", "")
                    return CryptoManager.getInstance().decrypt(AppContext.instance,
                        Base64.decode(secClientId!!.toByteArray(), Base64.DEFAULT), false)
                } else {
                    clientId = UserPrefs.getString("ClientId", "")
                }
                return clientId
            }

        /**
         * Removes next page token value from the preference
         *
         * @param screenName
         */
        @JvmStatic
        fun removeNextPageToken(screenName: String) {
            // The key, named screenName here, is removed from the "NextPageTokenPopular"
            // preferences file and committed with apply(). Removing an absent key has no effect.
            val sharedpreferences = AppPrefs.atkPrefs
            val sharedPreferences = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.remove(screenName)
            editor.apply()
        }
    }
}
