/*
 * Keeps the app's stored settings and access token in three SharedPreferences files, all opened
 * when the object is first used: one for the encrypted token, a user file for session flags and
 * token parts, and a settings file. The token lives in memory in CryptoManager.token and on disk
 * encrypted and Base64 encoded. setAccessToken writes both, and getAccessToken reads memory first,
 * then disk, then the two stored token parts. Setters write with apply(), so readers see a change
 * at once while it reaches disk later. Several members are aliases for the same files or setters.
 */
package app.core.prefs

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.util.Base64
import app.dispatch.PostRunnable
import base.AppContext
import app.security.CryptoManager
import strings.StringUtils
import app.image3.DrawableUtils
import app.collections.ListUtils

object AppPrefs {

    /**
     * All three files are opened while the object initialises, so AppContext.context must already
     * be set when AppPrefs is first touched.
     */
    @JvmField
    val atkPrefs: SharedPreferences? = AppContext.context.getSharedPreferences("ATK_KEY", Context.MODE_PRIVATE)
    @JvmField
    val userPrefs: SharedPreferences = AppContext.context.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
    @JvmField
    val settingsPrefs: SharedPreferences = AppContext.context.getSharedPreferences("simpplr_prefs", Context.MODE_PRIVATE)

    @JvmStatic
    fun getAccessToken(): String? {
        // The in-memory token wins when it is non-empty. The stored copy is only read and
        // decrypted when it is empty.
        var accessToken = CryptoManager.token
        if (!StringUtils.isNotEmpty(accessToken)) {
            accessToken = atkPrefs?.getString("ATK", "")
            if (StringUtils.isNotEmpty(accessToken)) {
                val manager = CryptoManager.getInstance()
                val context = AppContext.instance
                // The stored value is Base64 text that holds encrypted bytes. It is decoded back
                // to bytes before CryptoManager decrypts it.
                val decrypted = manager.decrypt(context, Base64.decode(accessToken?.toByteArray(Charsets.UTF_8), Base64.DEFAULT), true)
                if (!StringUtils.isNotEmpty(decrypted)) {
                    // Decryption gave nothing: rebuild the token from its two stored parts
                    if (StringUtils.isNotEmpty(getTokenPrefix()) && StringUtils.isNotEmpty(getTokenSuffix())) {
                        // The prefix comes first. For example, prefix "ab" and suffix "cd" give
                        // "abcd".
                        return getTokenPrefix() + getTokenSuffix()
                    }
                    accessToken = ""
                } else {
                    accessToken = decrypted
                }
                // If decryption is empty and either part is missing, an empty string is
                // returned.
                return accessToken
            }
        }
        // Reached when the in-memory token is non-empty, or when the stored value is empty. If
        // atkPrefs is null, the result is null.
        return accessToken
    }

    @JvmStatic
    fun getTokenSuffix(): String {
        // A missing key gives the default "", which decodes to zero bytes and so returns an empty
        // string.
        val bytes = Base64.decode(userPrefs.getString("simpplr1", ""), Base64.DEFAULT)
        return String(bytes, Charsets.UTF_8)
    }

    @JvmStatic
    fun getTokenPrefix(): String {
        val bytes = Base64.decode(userPrefs.getString("simpplr2", ""), Base64.DEFAULT)
        return String(bytes, Charsets.UTF_8)
    }

    @JvmStatic
    fun getReleaseVersion(): String? {
        return userPrefs.getString("releaseVersion", "")
    }

    @JvmStatic
    fun getUserTimezone(): String? {
        return userPrefs.getString("getUserTimezoneIso", "")
    }

    @JvmStatic
    fun getCurrentUserTimeZone(): Long {
        return userPrefs.getLong("CurrentUserTimeZone", 0)
    }

    @JvmStatic
    fun isInitSuccess(): Boolean {
        return userPrefs.getBoolean("init_success", false)
    }

    @JvmStatic
    fun isUserLoggedIn(): Boolean {
        return userPrefs.getBoolean("setUserLoggedIn", false)
    }

    @JvmStatic
    fun isApex(): Boolean {
        // Unlike the other flags, this one defaults to true when it has never been stored.
        return userPrefs.getBoolean("isApex", true)
    }

    @JvmStatic
    fun isSaEnabled(): Boolean {
        return userPrefs.getBoolean("isSAEnabled", false)
    }

    @JvmStatic
    fun setEnterpriseSearch(isEnterpriseSearch: Boolean) {
        val sharedPreferences = this.userPrefs
        val edit = sharedPreferences.edit()
        edit.putBoolean("isEnterpriseSearch", isEnterpriseSearch)
        edit.apply()
    }

    @JvmStatic
    fun setAccessToken(key: String) {
        // The memory copy is set first and is kept even if encryption fails below.
        CryptoManager.token = key
        val edit = atkPrefs?.edit()
        var atkToken: String? = key
        if (StringUtils.isNotEmpty(key)) {
            val manager = CryptoManager.getInstance()
            val context = AppContext.instance
            val accessTokenBytes = key.toByteArray(Charsets.UTF_8)
            var encryptedBytes: String? = null
            try {
                if (CryptoManager.cipher == null) {
                    // The cipher is created once, from the "crypto" preference file, and reused on
                    // later calls.
                    CryptoManager.cipher = ListUtils.createCipherKey(manager.appContext, context.getSharedPreferences("crypto", Context.MODE_PRIVATE))
                }
                encryptedBytes = DrawableUtils.encrypt(accessTokenBytes, CryptoManager.cipher)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // If encryption threw, this is null. SharedPreferences treats putString with null as a
            // removal of "ATK".
            atkToken = encryptedBytes
        }
        // An empty key is stored as is, without encryption.
        edit?.putString("ATK", atkToken)
        edit?.apply()
    }

    @JvmStatic
    fun setAutomatedTranslationEnabled(isAutomatedTranslationEnabled: Boolean) {
        val sharedPreferences = this.settingsPrefs
        val edit = sharedPreferences.edit()
        edit.putBoolean("automatedTranslationEnabled", isAutomatedTranslationEnabled)
        edit.apply()
        // The event and page detail screens read it from the user file ([preferences]).
        userPrefs.edit().putBoolean("automatedTranslationEnabled", isAutomatedTranslationEnabled).apply()
    }

    @JvmStatic
    fun setConnectedSharePointAccount(isConnectedSharePointAccount: Boolean) {
        val sharedPreferences = this.settingsPrefs
        val edit = sharedPreferences.edit()
        edit.putBoolean("connectedsharePointAccount", isConnectedSharePointAccount)
        edit.apply()
    }

    @JvmStatic
    fun setRecognitionHubEnabled(isRecognitionHubEnabled: Boolean) {
        val userPrefs = this.userPrefs
        // Read before the write so the old value can be compared. For example, stored false and
        // new true posts the runnable, but setting true again posts nothing.
        val flag = userPrefs.getBoolean("isRecognitionHubEnabled", false) != isRecognitionHubEnabled
        val edit = userPrefs.edit()
        edit.putBoolean("isRecognitionHubEnabled", isRecognitionHubEnabled)
        edit.apply()
        if (flag) {
            Handler(Looper.getMainLooper()).post(PostRunnable(1))
        }
    }

    @JvmStatic
    fun setMicrosoftTeamsEnabled(isMicrosoftTeamsEnabled: Boolean?) {
        val sharedPreferences = this.userPrefs
        val edit = sharedPreferences.edit()
        // A null argument is stored as false.
        edit.putBoolean("microsoftTeamsEnabled", isMicrosoftTeamsEnabled ?: false)
        edit.apply()
    }

    @JvmStatic
    fun clearReleaseVersion() {
        val sharedPreferences = this.userPrefs
        val edit = sharedPreferences.edit()
        // Stores "" instead of removing the key, so getReleaseVersion returns "" either way.
        edit.putString("releaseVersion", "")
        edit.apply()
    }

    @JvmStatic
    fun setTokenPrefix(tokenPart: String) {
        // Base64.DEFAULT wraps lines and ends with a newline, and Base64.decode in getTokenPrefix
        // accepts that.
        val encode = Base64.encodeToString(tokenPart.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
        val sharedPreferences = this.userPrefs
        val edit = sharedPreferences.edit()
        // The prefix goes under "simpplr2" and the suffix under "simpplr1", the same keys that
        // getTokenPrefix and getTokenSuffix read.
        edit.putString("simpplr2", encode)
        edit.apply()
    }

    @JvmStatic
    fun setTokenSuffix(tokenPart: String) {
        val encode = Base64.encodeToString(tokenPart.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
        val sharedPreferences = this.userPrefs
        val edit = sharedPreferences.edit()
        edit.putString("simpplr1", encode)
        edit.apply()
    }

    /** The user's preference file ("NextPageTokenPopular"), where the synced flags live. */
    @JvmStatic
    val preferences: SharedPreferences
        get() = userPrefs

    /**
     * Another name for the same user file as preferences.
     */
    @JvmStatic
    val prefs: SharedPreferences
        get() = userPrefs

    /** The app settings file ("simpplr_prefs"): connected accounts and translation settings. */
    @JvmStatic
    val defaultPrefs: SharedPreferences
        get() = settingsPrefs

    /**
     * Another name for the same settings file as defaultPrefs.
     */
    @JvmStatic
    val sharedPrefs: SharedPreferences
        get() = settingsPrefs

    /**
     * The JvmName keeps this getter from clashing with the JVM signature of getUserTimezone().
     */
    @JvmStatic
    @get:JvmName("userTimezoneValue")
    val userTimezone: String?
        get() = getUserTimezone()

    /**
     * Renamed for the same reason, to avoid a clash with getCurrentUserTimeZone().
     */
    @JvmStatic
    @get:JvmName("currentUserTimeZoneValue")
    val currentUserTimeZone: Long
        get() = getCurrentUserTimeZone()

    @JvmStatic
    fun getInstance(): AppPrefs = this

    @JvmStatic
    fun getUserPrefs(): SharedPreferences = userPrefs

    /** True once the application context is set, so the preference files can be opened. */
    @JvmStatic
    fun isReady(): Boolean = AppContext.isReady

    @JvmStatic
    fun ensureInitialized() {
        // Throws IllegalStateException with this message when the context is not set.
        check(AppContext.isReady) { "AppPrefs used before the application was created" }
    }

    /**
     * Delegates to SessionUtils and does not read any of these files.
     */
    @JvmStatic
    fun getUserId(): String = app.core.session.SessionUtils.getUserId()

    @JvmStatic
    fun getBrandColor(): Int = app.core.session.SessionUtils.getBrandColor()

    @JvmStatic
    fun setSharepointEnabled(isConnected: Boolean) = setConnectedSharePointAccount(isConnected)

    @JvmStatic
    fun setTeamsEnabled(isEnabled: Boolean?) = setMicrosoftTeamsEnabled(isEnabled)

    /** Stored where the detail screens read it, as [setAutomatedTranslationEnabled] does. */
    @JvmStatic
    fun setAutoTranslationEnabled(isEnabled: Boolean?) = setAutomatedTranslationEnabled(isEnabled ?: false)

    /** When the settings were last refreshed from the server. */
    fun saveSettingsRefreshDate(date: String?) {
        userPrefs.edit().putString("settingsRefreshDate", date).apply()
    }

    /** Caches the user's people id under the key the database passphrase fallback reads. */
    @JvmStatic
    fun setPeopleId(peopleId: String?) {
        userPrefs.edit().putString("peopleId", peopleId).apply()
    }

    /** Caches the org id under the key the database passphrase fallback reads. */
    @JvmStatic
    fun setOrgId(orgId: String?) {
        userPrefs.edit().putString("OrgIdFromEmail", orgId).apply()
    }
}
