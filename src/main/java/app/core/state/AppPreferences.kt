/*
 * Resolves and stores per-user app settings from three places. String settings such as tokens,
 * URLs, colours and identity fields are read first from AppConfigStore's in-memory fields. Next
 * comes the database cache, by key, but only while the stored login flag is true; otherwise they
 * fall back to "" or a fixed default. Most setters ignore invalid or unchanged input, update
 * AppConfigStore, and copy to the database cache only while logged in. Flags, counters and cached
 * page assets live in the NextPageTokenPopular shared-preferences file. Colour getters normalise
 * and fall back to theme colours from resources, taking a separate path while g_2.t is true.
 */
package app.core.state

import android.content.Context
import app.settings.ServerAddress
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Build
import androidx.core.app.b0_2
import androidx.core.content.ContextCompat
import app.analytics.AnalyticsTracker
import app.config.AppConfigStore
import base.AppContext
import app.core.ads.NotificationEventBus
import app.core.ads.ProfilePhotoBus
import app.core.ads.RecognitionChangedEvent
import app.database.queries.DatabaseCache as AppRepository
import app.log.LogUtils
import prefs.PreferenceWriter
import strings.StringUtils
import app.util.AppUtils
import com.google.firebase.crashlytics.internal.common.g_2
import com.simpplr.cb.arcfield.R
import java.util.regex.Pattern

/**
 * Only the two colour setters below are instance members. Every other member sits in the companion
 * and is reached statically, so the instance matters only to code that calls setBrandColor or
 * setDarkPrimaryColor through the instance field.
 */
class AppPreferences {

    /**
     * Stores a brand colour sent as six bare hex digits. Invalid text and an exact repeat of the
     * in-memory value return at once. Otherwise a change compared with the current raw brand
     * colour triggers a content asset download. The input is then normalised to "#RRGGBB", or
     * replaced by the dark primary default. It is kept in memory and, while logged in, under the
     * database key "brandcolor" that the brand colour getters read.
     */
    fun setBrandColor(brandColor: String?) {
        if (!AppUtils.isValidText(brandColor)) {
            return
        }
        // The repeat check is a case-sensitive comparison with the value AppConfigStore currently
        // holds, which this method stores in its normalised form.
        if (AppUtils.isValidText(AppConfigStore.brandColor) && AppConfigStore.brandColor.equals(
                brandColor
            )
        ) return
        // The old value is read before anything is stored, through getBrandColorRaw. That gives
        // the dark primary default while g_2.t is true, the database value while logged in with
        // nothing in memory, and "" while logged out. A null old value skips the download step
        // entirely.
        val oldColor = getBrandColorRaw()
        if (oldColor != null) {
            // Download rules, by example: old "" and new "0088cc" downloads. Old "0088CC" and new
            // "0088cc" does not, because the second test ignores case. Old "0088cc" and new
            // "ff0000" downloads.
            if (oldColor.isEmpty() && !brandColor!!.isEmpty()) {
                AppUtils.downloadMobileContentAssets()
            } else if (!oldColor.equals(brandColor, ignoreCase = true)) {
                AppUtils.downloadMobileContentAssets()
            }
        }

        // Anything that is not six hex digits falls back to the theme color
        var tmpBrandColor = brandColor
        if (tmpBrandColor != null) {
            // Length is checked before a "#" is added, so six bare digits are the accepted form.
            // "0088cc" passes here and becomes "#0088cc" below, while "abc" (three characters) is
            // swapped for the dark primary default at once.
            if (tmpBrandColor.length != 6) {
                tmpBrandColor = getDarkPrimaryColorOrDefault()
            }
            if (!tmpBrandColor.contains("#")) {
                tmpBrandColor = "#$tmpBrandColor"
            }
            // The pattern accepts "#" followed by exactly three or six hex digits in either case.
            // A six-character input with a non-hex character, such as "00zz11", becomes "#00zz11",
            // fails here and is replaced by the dark primary default.
            val p = Pattern.compile("^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})\$")
            val m = p.matcher(tmpBrandColor)
            if (!m.matches()) {
                tmpBrandColor = getDarkPrimaryColorOrDefault()
            }
            // The normalised value always reaches memory here, but the database copy is written
            // only while the login flag is set. The brand colour getters fall back to that
            // database copy when memory holds nothing valid.
            AppConfigStore.brandColor = tmpBrandColor
            if (isUserLoggedIn) {
                AppRepository.getInstance().setValue("brandcolor", tmpBrandColor)
            }
        }
    }

    /**
     * Same validation and normalisation as setBrandColor, without the asset download. The result
     * is kept as AppConfigStore.primaryColorFallback and, while logged in, under
     * "darkPrimaryColor". getDarkPrimaryColorOrDefault reads those first while g_2.t is true.
     */
    fun setDarkPrimaryColor(darkPrimaryColor: String?) {
        if (!AppUtils.isValidText(darkPrimaryColor)) {
            return
        }
        if (AppUtils.isValidText(AppConfigStore.primaryColorFallback) && AppConfigStore.primaryColorFallback.equals(
                darkPrimaryColor
            )
        ) return
        var tmpDarkPrimaryColor = darkPrimaryColor
        if (tmpDarkPrimaryColor != null) {
            if (tmpDarkPrimaryColor.length != 6) {
                // While g_2.t is true, this fallback returns the colour this method last stored,
                // so invalid input leaves it as it was. Otherwise it is the colorPrimary resource
                // formatted as "#rrggbb".
                tmpDarkPrimaryColor = getDarkPrimaryColorOrDefault()
            }
            if (!tmpDarkPrimaryColor.contains("#")) {
                tmpDarkPrimaryColor = "#$tmpDarkPrimaryColor"
            }
            val p = Pattern.compile("^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})\$")
            val m = p.matcher(tmpDarkPrimaryColor)
            if (!m.matches()) {
                tmpDarkPrimaryColor = getDarkPrimaryColorOrDefault()
            }
            AppConfigStore.primaryColorFallback = tmpDarkPrimaryColor
            if (isUserLoggedIn) {
                AppRepository.getInstance().setValue("darkPrimaryColor", tmpDarkPrimaryColor)
            }
        }
    }

    companion object {
        /**
         * Set by getInstance on its first call; nothing in this class clears it.
         */
        @JvmField
        var instance: AppPreferences? = null

        /** The context of the screen in front, shared app-wide; screens clear it when torn down. */
        @JvmField
        var currentContext: android.content.Context? = null

        /**
         * Returns the companion object, not the AppPreferences instance, so chained calls reach
         * static members; the instance is created only as a side effect. Callers that need
         * setBrandColor or setDarkPrimaryColor read the instance field after calling this.
         */
        @JvmStatic
        fun getInstance(): Companion {
            if (instance == null) {
                instance = AppPreferences()
            }
            return this
        }

        /**
         * The JvmName keeps this property's generated getter from clashing on the JVM with the
         * getAccessToken() function further down. A database token read while logged in is copied
         * into AppConfigStore as read, so later reads skip the database. If the copied value is
         * not valid text, the next call reads the database again.
         */
        @JvmStatic
        @get:JvmName("accessTokenValue")
        val accessToken: String?
            get() {
                if (AppUtils.isValidText(AppConfigStore.accessToken)) {
                    return AppConfigStore.accessToken
                } else if (isUserLoggedIn) {
                    AppConfigStore.accessToken =
                        AppRepository.getInstance().getValue("AccessToken")
                    return AppConfigStore.accessToken
                }
                return ""
            }

        /**
         * Stored counter, 0 until setAlertCount writes it. It is read without the login gate.
         */
        @JvmStatic
        @get:JvmName("alertCountValue")
        val alertCount: Int
            get() = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                .getInt("alertCount", 0)

        /**
         * Resolves the alert text colour and parses it to an int. Tiers are the in-memory value
         * normalised through AppUtils.normalizeHexColor, then the database key "alerttextColor"
         * while logged in, then white. Any invalid result becomes white, and while g_2.t is true
         * the result is black whatever is stored. The parsed string must be in a form
         * Color.parseColor accepts, or it throws IllegalArgumentException.
         */
        @JvmStatic
        fun getAlertTextColorInt(): Int {
            var alerttextColor: String?

            alerttextColor =
                if (AppUtils.isValidText(AppConfigStore.alertTextColor)) {
                    // A stored value of one or two characters gives null here, which the check
                    // below turns into white. An empty normalised result also gives white.
                    if (AppUtils.isValidText(AppConfigStore.alertTextColor)
                        && AppConfigStore.alertTextColor.length > 2
                    ) {
                        val textColorHex =
                            AppUtils.normalizeHexColor(AppConfigStore.alertTextColor)
                        if (!textColorHex.isEmpty()) {
                            textColorHex
                        } else {
                            "#ffffff"
                        }
                    } else {
                        null
                    }
                } else if (isUserLoggedIn) {
                    // An empty database value is treated as white and passed through the same
                    // normaliser as stored values.
                    val textColor =
                        AppRepository.getInstance().getValue("alerttextColor")
                    if (textColor.isEmpty()) {
                        AppUtils.normalizeHexColor("FFFFFF")
                    } else {
                        AppUtils.normalizeHexColor(textColor)
                    }
                } else {
                    "#ffffff"
                }
            if (!AppUtils.isValidText(alerttextColor))
                alerttextColor = "#ffffff"
            // This override runs last, after the white fallback, so it wins over every stored
            // value.
            if (g_2.t)
                alerttextColor = "#000000"
            return Color.parseColor(alerttextColor)
        }

        /**
         * Both sources pass through unescapeSingleQuotes before being returned. When logged out
         * with nothing in memory, the result is "".
         */
        @JvmStatic
        val appName: String?
            get() = if (AppUtils.isValidText(AppConfigStore.appName)) {
                AppUtils.unescapeSingleQuotes(AppConfigStore.appName)
            } else if (isUserLoggedIn) {
                AppUtils.unescapeSingleQuotes(
                    AppRepository.getInstance().getValue("appName")
                )
            } else ""

        /**
         * Stored status, read and written directly in shared preferences; 2 is returned until
         * something is written. The paired JvmNames free the names getAppRunningStatus and
         * setAppRunningStatus for the wrapper functions further down.
         */
        @JvmStatic
        @get:JvmName("appRunningStatusValue") @set:JvmName("appRunningStatusAssign")
        var appRunningStatus: Int
            get() = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                .getInt("AppRunningStatus", 2)
            set(appStatus) {
                PreferenceWriter.putInt(
                    AppContext.instance,
                    "NextPageTokenPopular",
                    0,
                    "AppRunningStatus",
                    appStatus
                )
            }

        /**
         * Returns the in-memory base URL, else the database "baseurl" while logged in, else
         * ServerAddress.of on the fixed default address. The default is used both when logged out
         * and when the database value is invalid.
         */
        @JvmStatic
        fun getBaseUrl(): String {
            val configuredBaseUrl = AppConfigStore.baseUrl
            return if (configuredBaseUrl != null && AppUtils.isValidText(configuredBaseUrl)) {
                configuredBaseUrl
            } else if (isUserLoggedIn) {
                val tempBaseUrl = AppRepository.getInstance().getValue("baseurl")
                if (tempBaseUrl != null && AppUtils.isValidText(tempBaseUrl)) {
                    return tempBaseUrl
                } else {
                    return ServerAddress.of("https://intranet.example")
                }
            } else ServerAddress.of("https://intranet.example")
        }

        /**
         * Resolves the brand colour string from memory, then the database while logged in, else
         * the dark primary default, and parses it. Any invalid result, and every call while g_2.t
         * is true, uses the dark primary default instead. Color.parseColor needs "#RRGGBB" or
         * "#AARRGGBB"; setBrandColor stores the first form.
         */
        @JvmStatic
        @get:JvmName("brandColorArgbValue")
        val brandColorArgb: Int
            get() {
                var brand: String? = null
                brand = if (AppUtils.isValidText(AppConfigStore.brandColor)) {
                    AppConfigStore.brandColor
                } else {
                    if (isUserLoggedIn) {
                        AppRepository.getInstance().getValue("brandcolor")
                    } else {
                        getDarkPrimaryColorOrDefault()
                    }
                }
                if (!AppUtils.isValidText(brand) || g_2.t) {
                    brand = getDarkPrimaryColorOrDefault()
                }
                return Color.parseColor(
                    brand
                )
            }

        /**
         * Computed exactly as brandColorArgb. getBrandColor, getBrandColorInt, getStatusBarColor
         * and getStatusBarColorInt all return this value.
         */
        @JvmStatic
        @get:JvmName("brandColorIntValue")
        val brandColorInt: Int
            get() {
                var brand: String? = null
                brand = if (AppUtils.isValidText(AppConfigStore.brandColor)) {
                    AppConfigStore.brandColor
                } else {
                    if (isUserLoggedIn) {
                        AppRepository.getInstance().getValue("brandcolor")
                    } else {
                        getDarkPrimaryColorOrDefault()
                    }
                }
                if (!AppUtils.isValidText(brand) || g_2.t) {
                    brand = getDarkPrimaryColorOrDefault()
                }
                return Color.parseColor(
                    brand
                )
            }

        /**
         * Unlike the parsed brand getters, this returns the stored string as is, and gives "" when
         * logged out with nothing in memory. The g_2.t short-circuit comes first, so no store is
         * read then. setBrandColor uses this as the old value, and brandColor() falls back from an
         * empty result.
         */
        @JvmStatic
        fun getBrandColorRaw(): String? {
            if (g_2.t) return getDarkPrimaryColorOrDefault()
            return if (AppUtils.isValidText(AppConfigStore.brandColor)) {
                AppConfigStore.brandColor
            } else if (isUserLoggedIn) {
                AppRepository.getInstance().getValue("brandcolor")
            } else ""
        }

        /**
         * Same brand resolution as brandColorInt, then an alpha byte is put in front of the six
         * colour digits.
         */
        @JvmStatic
        @get:JvmName("brandColorWithAlphaValue")
        val brandColorWithAlpha: Int
            get() {
                var brand: String? = null
                brand = if (AppUtils.isValidText(AppConfigStore.brandColor)) {
                    AppConfigStore.brandColor
                } else {
                    if (isUserLoggedIn) {
                        AppRepository.getInstance().getValue("brandcolor")
                    } else {
                        getDarkPrimaryColorOrDefault()
                    }
                }
                // Example: a brand of "#0088cc" has its "#" removed and becomes "#330088cc". That
                // parses to 0x330088CC, the same colour with alpha 0x33 (51 of 255).
                if (!AppUtils.isValidText(brand) || g_2.t) {
                    brand = getDarkPrimaryColorOrDefault()
                }
                // "#33" prefix gives the brand color a 20% alpha
                return Color.parseColor(
                    "#33" + brand!!.replace("#", "")
                )
            }

        /**
         * Beyond the usual tiers, syncPushNotification reports a push-setting change only while
         * this returns valid text.
         */
        @JvmStatic
        @get:JvmName("bundleCodeValue")
        val bundleCode: String?
            get() = if (AppUtils.isValidText(AppConfigStore.bundleCode)) {
                AppConfigStore.bundleCode
            } else if (isUserLoggedIn) {
                AppRepository.getInstance().getValue("Bundle_code")
            } else ""

        /**
         * Standard tiers. setClientId writes this value without the repeat check the other setters
         * use.
         */
        @JvmStatic
        val clientId: String?
            get() = if (AppUtils.isValidText(AppConfigStore.clientId)) {
                AppConfigStore.clientId
            } else if (isUserLoggedIn) {
                AppRepository.getInstance().getValue("ClientId")
            } else ""

        @JvmStatic
        val confluenceCustomKbName: String?
            get() = if (AppUtils.isValidText(AppConfigStore.confluenceCustomKbName)) {
                AppConfigStore.confluenceCustomKbName
            } else if (isUserLoggedIn) {
                AppRepository.getInstance().getValue("confluenceCustomKBName")
            } else ""

        /**
         * Only a valid database value is returned. An invalid one, or being logged out with
         * nothing in memory, gives "" rather than the raw database value.
         */
        @JvmStatic
        fun getGarlanixOrgId(): String? {
            return if (AppUtils.isValidText(AppConfigStore.garlanixOrgId)) AppConfigStore.garlanixOrgId else {
                if (isUserLoggedIn) {
                    val garlanixOrgId = AppRepository.getInstance().getValue("garlanixOrgId")
                    if (AppUtils.isValidText(garlanixOrgId)) {
                        return garlanixOrgId
                    }
                }
                ""
            }
        }

        /**
         * Unlike the org id getter above, the database value is returned as read, without a
         * validity check.
         */
        @JvmStatic
        fun getCsec(): String? {
            if (AppUtils.isValidText(AppConfigStore.clientSecret)) {
                return AppConfigStore.clientSecret
            } else if (isUserLoggedIn) {
                return AppRepository.getInstance().getValue("csec")
            }
            return ""
        }

        /**
         * Theme setting, 0 until setDarkMode writes it. isBackgroundWhite reads 1 as light, 2 as
         * dark, and anything else as following the system.
         */
        @JvmStatic
        val darkMode: Int
            get() = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                .getInt("darkMode", 0)

        /**
         * Gives the default dark primary colour as "#rrggbb". While g_2.t is true, it tries the
         * in-memory fallback, then the database "darkPrimaryColor" while logged in, then
         * getDarkThemeBrandColor. Otherwise it formats the colorPrimary resource. Many getters
         * here use it as their last fallback, so its result feeds Color.parseColor in several
         * places.
         */
        @JvmStatic
        fun getDarkPrimaryColorOrDefault(): String {
            if (g_2.t) {
                if (StringUtils.isNotEmpty(AppConfigStore.primaryColorFallback)) {
                    return AppConfigStore.primaryColorFallback
                }
                if (isUserLoggedIn) {
                    val darkPrimaryColor =
                        AppRepository.getInstance().getValue("darkPrimaryColor")
                    if (StringUtils.isNotEmpty(darkPrimaryColor)) {
                        return darkPrimaryColor
                    }
                    return getDarkThemeBrandColor()
                }
                return getDarkThemeBrandColor()
            }
            // ContextCompat.getColor gives an ARGB int; masking with 0xFFFFFF drops the alpha
            // byte, and "%06x" pads to six lowercase digits. Example: 0xFF0088CC masks to 0x0088CC
            // and formats as "#0088cc". 0xFF0000FF gives "#0000ff", with the padding keeping the
            // leading zeros.
            return String.format(
                "#%06x", ContextCompat.getColor(
                    AppContext.instance,
                    R.color.colorPrimary
                ) and 0xFFFFFF
            )
        }

        /**
         * Standard tiers: memory, then the database "feedMode" while logged in, else "".
         * setFeedMode fills both stores.
         */
        @JvmStatic
        @get:JvmName("feedModeValue")
        val feedMode: String?
            get() = if (AppUtils.isValidText(AppConfigStore.feedMode))
                AppConfigStore.feedMode
            else if (isUserLoggedIn)
                AppRepository.getInstance().getValue("feedMode")
            else
                ""

        /**
         * setFeedPlaceholder stores the escaped form, and both sources are unescaped here, so a
         * caller gets back the text it passed in.
         */
        @JvmStatic
        @get:JvmName("feedPlaceholderValue")
        val feedPlaceholder: String?
            get() = if (AppUtils.isValidText(AppConfigStore.feedPlaceholder)) {
                AppUtils.unescapeSingleQuotes(
                    AppConfigStore.feedPlaceholder
                )
            } else if (isUserLoggedIn) {
                AppUtils.unescapeSingleQuotes(
                    AppRepository.getInstance().getValue("feedPlaceholder")
                )
            } else ""

        @JvmStatic
        fun getFacebookAppId(): String? {
            return if (AppUtils.isValidText(AppConfigStore.facebookAppId)) {
                AppConfigStore.facebookAppId
            } else {
                if (isUserLoggedIn) {
                    AppRepository.getInstance().getValue("facebookAppId")
                } else ""
            }
        }

        /**
         * Standard tiers with an explicit return on each branch. The fcmToken property and its
         * fcmTokenValue JVM getter wrap this function.
         */
        @JvmStatic
        fun getFcmToken(): String? {
            if (AppUtils.isValidText(AppConfigStore.fcmToken)) {
                return AppConfigStore.fcmToken
            } else if (isUserLoggedIn) {
                return AppRepository.getInstance().getValue("fcmToken")
            }
            return ""
        }

        /**
         * Every path appends one slash to the chosen base, so a stored base ending in "search"
         * comes back ending in "search/". An invalid database value while logged in falls back to
         * the same fixed search address as the logged-out path.
         */
        @JvmStatic
        val globalSearchUrl: String?
            get() {
                if (AppUtils.isValidText(
                        AppConfigStore.globalSearchBaseUrl
                    )
                ) {
                    return AppConfigStore.globalSearchBaseUrl + "/"
                } else if (isUserLoggedIn) {
                    var url = AppRepository.getInstance().getValue("globalSearchBaseUrl")
                    if (!AppUtils.isValidText(url)) {
                        url = "https://web.intranet.example/search"
                    }
                    return "$url/"
                }
                return "https://web.intranet.example/search/"
            }

        /**
         * The database key keeps the spelling "headerBacgroundColor". It is the same key
         * setHeaderBackgroundColor writes, so the two must change together.
         */
        @JvmStatic
        val headerBackgroundColor: String?
            get() = if (AppUtils.isValidText(AppConfigStore.headerBackgroundColor)) {
                AppConfigStore.headerBackgroundColor
            } else if (isUserLoggedIn) {
                AppRepository.getInstance().getValue("headerBacgroundColor")
            } else {
                ""
            }

        /**
         * The result is never null: a null database value is turned into "" by the elvis operator.
         */
        @JvmStatic
        @get:JvmName("instanceUrlValue")
        val instanceUrl: String
            get() {
                val configuredInstanceUrl = AppConfigStore.instanceUrl
                if (configuredInstanceUrl != null && AppUtils.isValidText(configuredInstanceUrl)) {
                    return configuredInstanceUrl
                }

                if (isUserLoggedIn) {
                    return AppRepository.getInstance().getValue("instance_url") ?: ""
                }

                return ""
            }

        /**
         * Page size for listings, 32 until the key is written. getPageLimitSize reads the same
         * "ListingCount" key with a default of 16, so the two differ only while the key is unset.
         */
        @JvmStatic
        @get:JvmName("listingCountValue")
        val listingCount: Int
            get() = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                .getInt("ListingCount", 32)

        /**
         * Reads the script putNextPageTokenMobileContentJS stores; "" until then.
         */
        @JvmStatic
        val mobileContentJs: String?
            get() = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                .getString("MobileContentJS", "")

        /**
         * Standard tiers, with the database value returned as read. myDepartment and its
         * myDepartmentValue JVM getter wrap this function.
         */
        @JvmStatic
        fun getMyDepartment(): String? {
            if (AppUtils.isValidText(AppConfigStore.myDepartment)) {
                return AppConfigStore.myDepartment
            } else if (isUserLoggedIn) {
                return AppRepository.getInstance().getValue("mydepartment")
            }
            return ""
        }

        @JvmStatic
        @get:JvmName("notificationCountValue")
        val notificationCount: Int
            get() = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                .getInt("notificationCount", 0)

        /**
         * Both sources are unescaped here because setOrgName escapes single quotes before storing.
         */
        @JvmStatic
        val orgName: String?
            get() = if (AppUtils.isValidText(AppConfigStore.orgName)) {
                AppUtils.unescapeSingleQuotes(AppConfigStore.orgName)
            } else if (isUserLoggedIn) {
                AppUtils.unescapeSingleQuotes(
                    AppRepository.getInstance().getValue("orgName")
                )
            } else {
                ""
            }

        @JvmStatic
        @get:JvmName("orgSfInstanceUrlValue")
        val orgSfInstanceUrl: String?
            get() {
                if (AppUtils.isValidText(AppConfigStore.orgSfInstanceUrl)) {
                    return AppConfigStore.orgSfInstanceUrl
                } else if (isUserLoggedIn) {
                    return AppRepository.getInstance().getValue("OrgSfInstanceUrl")
                }
                return ""
            }

        /**
         * Only a valid database value is returned. setPackageVersion reads this before it updates
         * memory, to learn the previous version.
         */
        @JvmStatic
        @get:JvmName("packageVersionValue")
        val packageVersion: String?
            get() {
                if (AppUtils.isValidText(AppConfigStore.packageVersion)) {
                    return AppConfigStore.packageVersion
                } else if (isUserLoggedIn) {
                    val version = AppRepository.getInstance().getValue("PackageVersion")
                    if (AppUtils.isValidText(version)) {
                        return version
                    }
                }
                return ""
            }

        /**
         * Stored count, -2 until the key is written. It is read without the login gate.
         */
        @JvmStatic
        val peopleCount: Int
            get() = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                .getInt("PeopleCount", -2)

        @JvmStatic
        @get:JvmName("peopleIdValue")
        val peopleId: String
            get() = if (AppUtils.isValidText(AppConfigStore.peopleId)) {
                AppConfigStore.peopleId
            } else if (isUserLoggedIn) {
                AppRepository.getInstance().getValue("peopleId") ?: ""
            } else ""

        /**
         * Stored as a string; "0" until written.
         */
        @JvmStatic
        @get:JvmName("pollTimeStampAppConfigValue")
        val pollTimeStampAppConfig: String?
            get() = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                .getString("pollTimeStamp_AppConfig", "0")

        /**
         * While the key is unset, the default is the current time in milliseconds as a string. So
         * two reads before anything is stored can return different values.
         */
        @JvmStatic
        @get:JvmName("pollTimeStampPeopleValue")
        val pollTimeStampPeople: String?
            get() = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getString(
                "pollTimeStamp_People",
                System.currentTimeMillis().toString() + ""
            )

        /**
         * Standard tiers, with no caching into memory, unlike accessToken.
         */
        @JvmStatic
        val refreshToken: String?
            get() = if (AppUtils.isValidText(AppConfigStore.refreshToken)) {
                AppConfigStore.refreshToken
            } else if (isUserLoggedIn) {
                AppRepository.getInstance().getValue("RefreshToken")
            } else ""


        /**
         * Read straight from shared preferences without the login gate; "" until written.
         * getReleaseVersion wraps it.
         */
        @JvmStatic
        @get:JvmName("releaseVersionValue")
        val releaseVersion: String?
            get() = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getString(
                "releaseVersion",
                ""
            )

        /**
         * The result is never null: a null database value becomes "". getClearFilterValue returns
         * this same value.
         */
        @JvmStatic
        val segmentAttributeValue: String
            get() = if (AppUtils.isValidText(AppConfigStore.segmentAttributeValue)) {
                AppConfigStore.segmentAttributeValue
            } else if (isUserLoggedIn) {
                AppRepository.getInstance().getValue("segmentAttributeValue") ?: ""
            } else ""

        @JvmStatic
        @get:JvmName("segmentColumnNameValue")
        val segmentColumnName: String
            get() = if (AppUtils.isValidText(AppConfigStore.segmentColumnName)) {
                AppConfigStore.segmentColumnName
            } else if (isUserLoggedIn) {
                AppRepository.getInstance().getValue("segmentColumnName") ?: ""
            } else ""

        /**
         * setSegmentId reads this before overwriting, to detect a change of segment. A null
         * database value becomes "".
         */
        @JvmStatic
        @get:JvmName("segmentIdValue")
        val segmentId: String
            get() = if (AppUtils.isValidText(AppConfigStore.segmentId)) {
                AppConfigStore.segmentId
            } else if (isUserLoggedIn) {
                AppRepository.getInstance().getValue("SegmentId") ?: ""
            } else ""

        /**
         * The result is never null, and setSfUserId fills both stores.
         */
        @JvmStatic
        @get:JvmName("sfUserIdValue")
        val sfUserId: String
            get() {
                if (AppUtils.isValidText(AppConfigStore.sfUserId)) {
                    return AppConfigStore.sfUserId
                } else if (isUserLoggedIn) {
                    return AppRepository.getInstance().getValue("sfUserId") ?: ""
                }
                return ""
            }

        /**
         * Standard tiers with a non-null result. userActiveStatus and getUserActiveStatus wrap it.
         */
        @JvmStatic
        val userActive: String
            get() {
                if (AppUtils.isValidText(AppConfigStore.userActive)) {
                    return AppConfigStore.userActive
                } else if (isUserLoggedIn) {
                    return AppRepository.getInstance().getValue("SimpplrUserActive") ?: ""
                }
                return ""
            }

        /**
         * A valid database value is copied into memory, so later reads skip the database. The
         * database value is returned even when it is not valid text, unlike
         * getSmallPhotoUrlOrDefault, which substitutes a fixed address.
         */
        @JvmStatic
        @get:JvmName("smallPhotoUrlValue")
        val smallPhotoUrl: String
            get() = if (AppUtils.isValidText(AppConfigStore.smallPhotoUrl)) {
                AppConfigStore.smallPhotoUrl
            } else if (isUserLoggedIn) {
                val smallPhotoUrl = AppRepository.getInstance().getValue("smallPhotoUrl")
                if (AppUtils.isValidText(smallPhotoUrl)) {
                    AppConfigStore.smallPhotoUrl = smallPhotoUrl
                }
                smallPhotoUrl ?: ""
            } else ""

        /**
         * Returns memory, else a valid database value (also copied into memory), else the fixed
         * default address. An invalid database value is never returned here.
         */
        @JvmStatic
        fun getSmallPhotoUrlOrDefault(): String? {
            if (AppUtils.isValidText(AppConfigStore.smallPhotoUrl)) {
                return AppConfigStore.smallPhotoUrl
            } else if (isUserLoggedIn) {
                val smallPhotoUrl = AppRepository.getInstance().getValue("smallPhotoUrl")
                if (AppUtils.isValidText(smallPhotoUrl)) {
                    AppConfigStore.smallPhotoUrl = smallPhotoUrl
                    return smallPhotoUrl
                }
            }
            return "https://intranet.example"
        }

        /**
         * Standard tiers; the database value is returned without a validity check.
         */
        @JvmStatic
        val splashImgUrl: String?
            get() {
                if (AppUtils.isValidText(AppConfigStore.splashImgUrl)) {
                    return AppConfigStore.splashImgUrl
                } else if (isUserLoggedIn) {
                    return AppRepository.getInstance().getValue("splashImgUrl")
                }

                return ""
            }

        /**
         * While g_2.t is true, returns the dark primary default with its "#" removed, so "#0088cc"
         * gives "0088cc". Otherwise it returns memory, then the database "primaryColor" while
         * logged in, else "". The stored primary colour comes back exactly as setPrimaryColor
         * received it, with no normalising.
         */
        @JvmStatic
        fun getThemePrimaryColor(): String? {
            if (g_2.t) {
                val darkThemePrimaryColor = getDarkPrimaryColorOrDefault()
                return if (darkThemePrimaryColor.contains("#")) {
                    darkThemePrimaryColor.replace(
                        "#", ""
                    )
                } else {
                    darkThemePrimaryColor
                }
            }
            if (AppUtils.isValidText(AppConfigStore.primaryColor)) {
                return AppConfigStore.primaryColor
            }
            if (isUserLoggedIn) {
                return AppRepository.getInstance().getValue("primaryColor")
            }
            return ""
        }

        /**
         * Each database read while logged in is logged through LogUtils. An invalid database value
         * gives "", and nothing is cached into memory.
         */
        @JvmStatic
        @get:JvmName("userEmailValue")
        val userEmail: String?
            get() {
                if (AppUtils.isValidText(AppConfigStore.userEmail)) {
                    return AppConfigStore.userEmail
                } else if (isUserLoggedIn) {
                    LogUtils.logInfo("DatabaseLog", "SharedPrefrenceManager getUserEmail")
                    val userEmail = AppRepository.getInstance().getValue("userEmail")
                    if (AppUtils.isValidText(userEmail)) {
                        return userEmail
                    }
                }
                return ""
            }

        /**
         * Caches a valid database value into memory, like smallPhotoUrl. A null database value
         * becomes "".
         */
        @JvmStatic
        @get:JvmName("userNameValue")
        val userName: String
            get() = if (AppUtils.isValidText(AppConfigStore.userName)) {
                AppConfigStore.userName
            } else if (isUserLoggedIn) {
                val userName =
                    AppRepository.getInstance().getValue("userName")
                if (AppUtils.isValidText(userName)) {
                    AppConfigStore.userName = userName
                }
                userName ?: ""
            } else {
                ""
            }

        /**
         * The timezone strings are read straight from shared preferences regardless of login. They
         * use the same "get"-prefixed keys that setUserTimezoneIso and setUserTimezoneName write.
         */
        @JvmStatic
        @get:JvmName("userTimezoneIsoValue")
        val userTimezoneIso: String?
            get() = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                .getString("getUserTimezoneIso", "")

        @JvmStatic
        @get:JvmName("userTimezoneNameValue")
        val userTimezoneName: String?
            get() = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                .getString("getUserTimezoneName", "")

        /**
         * Stored by setCurrentUserTimeZone; 0 until then.
         */
        @JvmStatic
        @get:JvmName("currentUserTimeZoneValue")
        val currentUserTimeZone: Long
            get() = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                .getLong("CurrentUserTimeZone", 0)

        /**
         * The getter uses the standard tiers. The setter ignores invalid and unchanged values,
         * then updates memory and, while logged in, the database key "OrgIdFromEmail" that the
         * getter reads.
         */
        @JvmStatic
        @get:JvmName("orgIdFromEmailValue") @set:JvmName("orgIdFromEmailAssign")
        var orgIdFromEmail: String?
            get() {
                if (AppUtils.isValidText(AppConfigStore.orgIdFromEmail)) {
                    return AppConfigStore.orgIdFromEmail
                } else if (isUserLoggedIn) {
                    return AppRepository.getInstance().getValue("OrgIdFromEmail")
                }
                return ""
            }
            set(orgIdFromEmail) {
                if (!AppUtils.isValidText(orgIdFromEmail)) {
                    return
                }
                if (AppUtils.isValidText(AppConfigStore.orgIdFromEmail) && AppConfigStore.orgIdFromEmail == orgIdFromEmail) {
                    return
                }
                AppConfigStore.orgIdFromEmail = orgIdFromEmail!!
                if (isUserLoggedIn) {
                    AppRepository.getInstance().setValue("OrgIdFromEmail", orgIdFromEmail)
                }
            }

        /**
         * Formats the dark-theme brand colour resource as "#rrggbb" with the same mask as
         * getDarkPrimaryColorOrDefault. If the lookup throws a RuntimeException, such as
         * Resources.NotFoundException, the trace is printed and the defaultPrimaryColor resource
         * is formatted instead.
         */
        @JvmStatic
        fun getDarkThemeBrandColor(): String {
            return try {
                String.format(
                    "#%06x", ContextCompat.getColor(
                        AppContext.instance,
                        R.color.dark_theme_brand_color
                    ) and 0xFFFFFF
                )
            } catch (e: RuntimeException) {
                e.printStackTrace()
                String.format(
                    "#%06x", ContextCompat.getColor(
                        AppContext.instance,
                        R.color.defaultPrimaryColor
                    ) and 0xFFFFFF
                )
            }
        }

        /**
         * The flags below read shared preferences directly, without the login gate. Defaults
         * differ: isAlbumOn, isApex, isEventOn, isFeedOn, isFileOn, isHomeCarousalOn, isPageOn and
         * isSiteCarousalOn return true while unset. All the other flags return false while unset.
         */
        @JvmStatic
        @get:JvmName("isAlbumOnValue")
        val isAlbumOn: Boolean
            get() = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                .getBoolean("isAlbumOn", true)

        @JvmStatic
        @get:JvmName("isAppManagerValue")
        val isAppManager: Boolean
            get() = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                .getBoolean("isAppManager", false)

        @JvmStatic
        @get:JvmName("isApexValue")
        val isApex: Boolean
            get() = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                .getBoolean("isApex", true)

        @JvmStatic
        @get:JvmName("isCategoryDisplayOnValue")
        val isCategoryDisplayOn: Boolean
            get() = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                .getBoolean("isCategoryDisplayOn", false)

        @JvmStatic
        @get:JvmName("isCityDisplayOnValue")
        val isCityDisplayOn: Boolean
            get() = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                .getBoolean("isCityDisplayOn", false)

        @JvmStatic
        @get:JvmName("isCountryDisplayOnValue")
        val isCountryDisplayOn: Boolean
            get() = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                .getBoolean("isCountryDisplayOn", false)

        @JvmStatic
        @get:JvmName("isDepartmentDisplayOnValue")
        val isDepartmentDisplayOn: Boolean
            get() = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                .getBoolean("isDepartmentDisplayOn", false)

        @JvmStatic
        @get:JvmName("isEmployeeAdvocacyEnabledValue")
        val isEmployeeAdvocacyEnabled: Boolean
            get() = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                .getBoolean("isEmployeeAdvocacyEnabled", false)

        @JvmStatic
        @get:JvmName("isEventOnValue")
        val isEventOn: Boolean
            get() = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                .getBoolean("isEventOn", true)

        @JvmStatic
        @get:JvmName("isFeedOnValue")
        val isFeedOn: Boolean
            get() = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                .getBoolean("isFeedOn", true)

        @JvmStatic
        @get:JvmName("isFileOnValue")
        val isFileOn: Boolean
            get() = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                .getBoolean("isFileOn", true)

        /**
         * The stored key carries a "get" prefix ("getisHomeCarousalOn"), as does
         * isSiteCarousalOn's, so any writer must use these exact keys.
         */
        @JvmStatic
        @get:JvmName("isHomeCarousalOnValue")
        val isHomeCarousalOn: Boolean
            get() = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                .getBoolean("getisHomeCarousalOn", true)

        @JvmStatic
        @get:JvmName("isInitSuccessValue")
        val isInitSuccess: Boolean
            get() = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                .getBoolean("init_success", false)

        @JvmStatic
        @get:JvmName("isMaintenanceModeEnabledValue")
        val isMaintenanceModeEnabled: Boolean
            get() = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                .getBoolean("isMaintenanceModeEnabled", false)

        @JvmStatic
        @get:JvmName("isMobileAppAdditionalSecurityEnabledValue")
        val isMobileAppAdditionalSecurityEnabled: Boolean
            get() = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                .getBoolean("mobileAppAdditionalSecurityEnabled", false)

        /**
         * Reads "isNEEnabled", the key setNeeEnabled writes.
         */
        @JvmStatic
        @get:JvmName("isNeeEnabledValue")
        val isNeeEnabled: Boolean
            get() = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                .getBoolean("isNEEnabled", false)

        @JvmStatic
        @get:JvmName("isOnboardingEnabledValue")
        val isOnboardingEnabled: Boolean
            get() = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                .getBoolean("isOnboardingEnabled", false)

        @JvmStatic
        @get:JvmName("isPageOnValue")
        val isPageOn: Boolean
            get() = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                .getBoolean("isPageOn", true)

        @JvmStatic
        val isPinEnabled: Boolean
            get() = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                .getBoolean("IsPinEnabled", false)

        @JvmStatic
        @get:JvmName("isQnAEnabledValue")
        val isQnAEnabled: Boolean
            get() = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                .getBoolean("isQnAEnabled", false)

        @JvmStatic
        val isRecentMentionsSelected: Boolean
            get() = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                .getBoolean("recentMentionsSelected", false)

        @JvmStatic
        @get:JvmName("isRecognitionEnabledValue")
        val isRecognitionEnabled: Boolean
            get() = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                .getBoolean("isRecognitionEnabled", false)

        /**
         * Function form of the isSAEnabled flag. isSentimentEnabled wraps it, and setSAEnabled
         * writes it.
         */
        @JvmStatic
        fun isSAEnabled(): Boolean {
            return AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                .getBoolean("isSAEnabled", false)
        }

        /**
         * Reads the "isSegmentEnabled" flag that setSegmentEnabled writes. The property below,
         * isSegmentFailed and isSegmentDisplayOn all return this.
         */
        @JvmStatic
        fun isSegmentEnabledSetting(): Boolean {
            return AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                .getBoolean("isSegmentEnabled", false)
        }

        /**
         * Without the JvmName, this Boolean property's generated getter would also be named
         * isSegmentEnabledSetting and clash on the JVM with the function above.
         */
        @JvmStatic
        @get:JvmName("segmentEnabledSettingValue")
        val isSegmentEnabledSetting: Boolean
            get() = isSegmentEnabledSetting()

        /**
         * The key is spelled "issegmentationInProgress", matching setSegmentationInProgress.
         */
        @JvmStatic
        @get:JvmName("isSegmentationInProgressValue")
        val isSegmentationInProgress: Boolean
            get() = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                .getBoolean("issegmentationInProgress", false)

        @JvmStatic
        @get:JvmName("isShowContentModerationValue")
        val isShowContentModeration: Boolean
            get() = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                .getBoolean("showContentModeration", false)

        @JvmStatic
        @get:JvmName("isStateDisplayOnValue")
        val isStateDisplayOn: Boolean
            get() = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                .getBoolean("isStateDisplayOn", false)

        @JvmStatic
        @get:JvmName("isSysAdminValue")
        val isSysAdmin: Boolean
            get() = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                .getBoolean("isSysAdmin", false)

        /**
         * Reads "systemadmin", a different key from isSysAdmin's "isSysAdmin"; setSysAdmin writes
         * only the latter.
         */
        @JvmStatic
        @get:JvmName("isSystemAdminValue")
        val isSystemAdmin: Boolean
            get() = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                .getBoolean("systemadmin", false)

        @JvmStatic
        @get:JvmName("isSiteCarousalOnValue")
        val isSiteCarousalOn: Boolean
            get() = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                .getBoolean("getisSiteCarousalOn", true)

        /**
         * This is the login gate for every database read and write in this class. It is read from
         * shared preferences on each call, so a change to the flag takes effect on the next
         * access. isUserLoggedIn(), isUserAuthenticated and isCacheEnabled return it.
         */
        @JvmStatic
        @get:JvmName("isUserLoggedInValue")
        val isUserLoggedIn: Boolean
            get() = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                .getBoolean("setUserLoggedIn", false)

        /**
         * Follows the setter pattern: invalid and unchanged values return early, then memory is
         * updated, then the database key "alertBackgroundColor" while logged in.
         */
        @JvmStatic
        fun setAlertBackgroundColor(alertBackgroundColor: String?) {
            if (!AppUtils.isValidText(alertBackgroundColor)) {
                return
            }
            if (AppUtils.isValidText(AppConfigStore.alertBackgroundColor) && AppConfigStore.alertBackgroundColor.equals(
                    alertBackgroundColor
                )
            ) return
            AppConfigStore.alertBackgroundColor = alertBackgroundColor!!
            if (isUserLoggedIn) {
                if (AppUtils.isValidText(alertBackgroundColor)) {
                    AppRepository.getInstance().setValue("alertBackgroundColor", alertBackgroundColor)
                } else {
                    AppRepository.getInstance().setValue("alertBackgroundColor", "")
                }
            }
        }

        @JvmStatic
        fun setAlertCount(alertCount: Int) {
            PreferenceWriter.putInt(AppContext.instance, "NextPageTokenPopular", 0, "alertCount", alertCount)
        }

        /**
         * Stores the raw alert text colour. Normalising happens on read in getAlertTextColorInt,
         * which reads the same "alerttextColor" key.
         */
        @JvmStatic
        fun setAlertTextColor(alertTextColor: String?) {

            if (!AppUtils.isValidText(alertTextColor)) {
                return
            }
            if (AppUtils.isValidText(AppConfigStore.alertTextColor) && AppConfigStore.alertTextColor.equals(
                    alertTextColor
                )
            ) return
            AppConfigStore.alertTextColor = alertTextColor!!

            if (isUserLoggedIn) {
                if (AppUtils.isValidText(alertTextColor)) {
                    AppRepository.getInstance().setValue("alerttextColor", alertTextColor)
                } else {
                    AppRepository.getInstance().setValue("alerttextColor", "")
                }
            }
        }

        @JvmStatic
        fun setAppManager(appManager: Boolean) {
            PreferenceWriter.putBoolean(
                AppContext.instance,
                "NextPageTokenPopular",
                0,
                "isAppManager",
                appManager
            )
        }

        /**
         * Writes through an editor with apply(), so the value is visible in memory at once and
         * reaches disk asynchronously.
         */
        @JvmStatic
        fun setAppPausedTime(pausedTime: Long) {
            AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit().putLong("AppPausedTime", pausedTime).apply()
        }

        /**
         * Has no validity check. Null or empty input is stored as the in-memory base URL and still
         * sets IsBaseUrlAvailable to true. getBaseUrl then falls back past an invalid stored value
         * to the database or the default address.
         */
        @JvmStatic
        fun setBaseUrl(baseUrl: String?) {
            if (AppUtils.isValidText(AppConfigStore.baseUrl) && AppConfigStore.baseUrl.equals(baseUrl)) return
            PreferenceWriter.putBoolean(
                AppContext.instance,
                "NextPageTokenPopular",
                0,
                "IsBaseUrlAvailable",
                true
            )
            AppConfigStore.baseUrl = baseUrl
            if (isUserLoggedIn) {
                AppRepository.getInstance().setValue("baseurl", baseUrl)
            }
        }

        /**
         * Has no validity check, and the input must be non-null, because the !! assertion throws
         * NullPointerException on null.
         */
        @JvmStatic
        fun setBundleCode(bundleCode: String?) {
            if (AppUtils.isValidText(AppConfigStore.bundleCode) && AppConfigStore.bundleCode.equals(
                    bundleCode
                )
            ) return
            AppConfigStore.bundleCode = bundleCode!!
            if (isUserLoggedIn) {
                AppRepository.getInstance().setValue("Bundle_code", bundleCode)
            }
        }

        /**
         * Has no repeat check, so the database is rewritten on every valid call while logged in.
         */
        @JvmStatic
        fun setClientId(clientId: String?) {
            if (!AppUtils.isValidText(clientId)) {
                return
            }
            AppConfigStore.clientId = clientId!!
            if (isUserLoggedIn) {
                AppRepository.getInstance().setValue("ClientId", clientId)
            }
        }

        @JvmStatic
        fun setCurrentTime(timeValue: Long) {
            AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit().putLong("currenttime", timeValue)
                .apply()
        }

        /**
         * The value must be non-null. The stored value is what currentUserTimeZone and
         * getCurrentUserTimeZone return.
         */
        @JvmStatic
        fun setCurrentUserTimeZone(value: Long?) {
            AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit().putLong("CurrentUserTimeZone", value!!)
                .apply()
        }

        @JvmStatic
        fun setDarkMode(darkMode: Int) {
            PreferenceWriter.putInt(AppContext.instance, "NextPageTokenPopular", 0, "darkMode", darkMode)
        }

        /**
         * Stores the message in memory and, while logged in, under the database key
         * "getErrorMessage".
         */
        @JvmStatic
        fun setErrorMessage(statusCodeMsg: String?) {
            if (!AppUtils.isValidText(statusCodeMsg)) {
                return
            }
            if (AppUtils.isValidText(AppConfigStore.errorMessage) && AppConfigStore.errorMessage.equals(
                    statusCodeMsg
                )
            ) return
            AppConfigStore.errorMessage = statusCodeMsg!!
            if (isUserLoggedIn) {
                AppRepository.getInstance().setValue("getErrorMessage", statusCodeMsg)
            }
        }

        /**
         * Stores the flag as text, "true" or "false". A null value removes the key, as
         * SharedPreferences.Editor.putString treats null that way.
         * setExpertiseCreateControlledByManagerPreference writes the same key the same way, while
         * setExpertiseControlledByManager uses a different key.
         */
        @JvmStatic
        fun setExpertiseCreateControlledByManager(value: Boolean?) {
            AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit().putString(
                "expertiseCreateControlledByManager", if (value != null) value.toString() else null
            ).apply()
        }

        @JvmStatic
        fun setExpertiseCreateControlledByManagerPreference(value: Boolean?) {
            AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit().putString(
                "expertiseCreateControlledByManager", if (value != null) value.toString() else null
            ).apply()
        }

        @JvmStatic
        fun setFacebookAppId(facebookAppId: String?) {
            if (!AppUtils.isValidText(facebookAppId)) {
                return
            }
            if (AppUtils.isValidText(AppConfigStore.facebookAppId) && AppConfigStore.facebookAppId.equals(
                    facebookAppId
                )
            ) return
            AppConfigStore.facebookAppId = facebookAppId!!
            if (isUserLoggedIn) {
                AppRepository.getInstance().setValue("facebookAppId", facebookAppId)
            }
        }

        @JvmStatic
        fun setFeedMode(feedMode: String?) {
            if (!AppUtils.isValidText(feedMode)) {
                return
            }
            if (AppUtils.isValidText(AppConfigStore.feedMode) && AppConfigStore.feedMode.equals(
                    feedMode
                )
            ) return
            AppConfigStore.feedMode = feedMode!!
            if (isUserLoggedIn) {
                AppRepository.getInstance().setValue("feedMode", feedMode)
            }
        }

        @JvmStatic
        fun setFeedOn(isFeedOn: Boolean) {
            PreferenceWriter.putBoolean(
                AppContext.instance,
                "NextPageTokenPopular",
                0,
                "isFeedOn",
                isFeedOn
            )
        }

        /**
         * Escapes single quotes first, so the validity check, the repeat check and both stores all
         * see the escaped form, which feedPlaceholder unescapes on read. Example: text containing
         * "what's" is stored with its quote escaped and read back unchanged.
         */
        @JvmStatic
        fun setFeedPlaceholder(feedPlaceholder: String?) {
            var feedPlaceholder = feedPlaceholder
            feedPlaceholder = AppUtils.escapeSingleQuotes(feedPlaceholder)
            if (!AppUtils.isValidText(feedPlaceholder)) {
                return
            }
            if (AppUtils.isValidText(AppConfigStore.feedPlaceholder) && AppConfigStore.feedPlaceholder.equals(
                    feedPlaceholder
                )
            ) return
            AppConfigStore.feedPlaceholder = feedPlaceholder
            if (isUserLoggedIn) {
                AppRepository.getInstance().setValue("feedPlaceholder", feedPlaceholder)
            }
        }

        /**
         * Has no repeat check. globalSearchUrl adds the trailing slash when reading.
         */
        @JvmStatic
        fun setGlobalSearchBaseUrl(globalSearchBaseUrl: String?) {
            if (!AppUtils.isValidText(globalSearchBaseUrl)) {
                return
            }
            AppConfigStore.globalSearchBaseUrl = globalSearchBaseUrl
            if (isUserLoggedIn) {
                AppRepository.getInstance().setValue("globalSearchBaseUrl", globalSearchBaseUrl)
            }
        }

        @JvmStatic
        fun setHeaderBackgroundColor(headerBackgroundColor: String?) {
            if (!AppUtils.isValidText(headerBackgroundColor)) {
                return
            }
            if (AppUtils.isValidText(AppConfigStore.headerBackgroundColor) && AppConfigStore.headerBackgroundColor.equals(
                    headerBackgroundColor
                )
            ) return
            AppConfigStore.headerBackgroundColor = headerBackgroundColor!!
            if (isUserLoggedIn) {
                AppRepository.getInstance().setValue("headerBacgroundColor", headerBackgroundColor)
            }
        }

        @JvmStatic
        fun setHeaderPreset(headerPreset: String?) {
            if (!AppUtils.isValidText(headerPreset)) {
                return
            }
            if (AppUtils.isValidText(AppConfigStore.headerPreset) && AppConfigStore.headerPreset.equals(
                    headerPreset
                )
            ) return
            AppConfigStore.headerPreset = headerPreset!!
            if (isUserLoggedIn) {
                AppRepository.getInstance().setValue("headerPreset", headerPreset)
            }
        }

        /**
         * Has no validity check: null or empty input replaces the in-memory value, and instanceUrl
         * then falls back to the database while logged in.
         */
        @JvmStatic
        fun setInstanceUrl(instanceUrl: String?) {
            if (AppUtils.isValidText(AppConfigStore.instanceUrl) && AppConfigStore.instanceUrl.equals(
                    instanceUrl
                )
            ) return
            AppConfigStore.instanceUrl = instanceUrl
            if (isUserLoggedIn) {
                AppRepository.getInstance().setValue("instance_url", instanceUrl)
            }
        }

        @JvmStatic
        fun setLinkedinAccountConnected(connect: Boolean) {
            PreferenceWriter.putBoolean(
                AppContext.instance,
                "NextPageTokenPopular",
                0,
                "hasConnectedLinkedinAccount",
                connect
            )
        }

        @JvmStatic
        fun setMobileAppAdditionalSecurityEnabled(isMobileAppAdditionalSecurityEnabled: Boolean) {
            PreferenceWriter.putBoolean(
                AppContext.instance,
                "NextPageTokenPopular",
                0,
                "mobileAppAdditionalSecurityEnabled",
                isMobileAppAdditionalSecurityEnabled
            )
        }

        @JvmStatic
        fun setMaintenanceModeEnabled(isMaintenanceModeEnabled: Boolean) {
            PreferenceWriter.putBoolean(
                AppContext.instance,
                "NextPageTokenPopular",
                0,
                "isMaintenanceModeEnabled",
                isMaintenanceModeEnabled
            )
        }

        /**
         * Unlike the other URL setters, it has neither a validity nor a repeat check. So null is
         * stored in memory and, while logged in, in the database.
         */
        @JvmStatic
        fun setMicroServiceUrl(microServiceUrl: String?) {
            AppConfigStore.microServiceUrl = microServiceUrl
            if (isUserLoggedIn) {
                AppRepository.getInstance().setValue("simpplrMicroServiceUrl", microServiceUrl)
            }
        }

        @JvmStatic
        fun setMobileTileEnabled(isMobileTileEnabled: Boolean) {
            PreferenceWriter.putBoolean(
                AppContext.instance,
                "NextPageTokenPopular",
                0,
                "isMobileTileEnabled",
                isMobileTileEnabled
            )
        }

        @JvmStatic
        fun setNeeEnabled(isNEEEnabled: Boolean) {
            PreferenceWriter.putBoolean(
                AppContext.instance,
                "NextPageTokenPopular",
                0,
                "isNEEnabled",
                isNEEEnabled
            )
        }

        @JvmStatic
        fun setNeeSyncApi(neeSyncApi: Boolean) {
            PreferenceWriter.putBoolean(
                AppContext.instance,
                "NextPageTokenPopular",
                0,
                "neeSyncApi",
                neeSyncApi
            )
        }

        @JvmStatic
        fun setNetworkAvailable(networkAvailable: Boolean) {
            PreferenceWriter.putBoolean(
                AppContext.instance,
                "NextPageTokenPopular",
                0,
                "NetworkAvailable",
                networkAvailable
            )
        }

        /**
         * The three calendar page-token setters write separate keys. The week and month keys are
         * spelled "_Calender" and the later key "_Calendar", so readers must use these exact
         * spellings.
         */
        @JvmStatic
        fun setNextPageTokenLaterCalendar(nextPageTokenLater: Int) {
            PreferenceWriter.putInt(
                AppContext.instance, "NextPageTokenPopular", 0, "getNextPageTokenLater_Calendar", nextPageTokenLater
            )
        }

        @JvmStatic
        fun setNextPageTokenThisMonthCalendar(nextPageTokenThisMonth: Int) {
            PreferenceWriter.putInt(
                AppContext.instance, "NextPageTokenPopular", 0, "getNextPageTokenThisMonth_Calender", nextPageTokenThisMonth
            )
        }

        @JvmStatic
        fun setNextPageTokenThisWeekCalendar(nextPageTokenThisWeek: Int) {
            PreferenceWriter.putInt(
                AppContext.instance, "NextPageTokenPopular", 0, "getNextPageTokenThisWeek_Calender", nextPageTokenThisWeek
            )
        }

        @JvmStatic
        fun setNotificationCount(alertCount: Int) {
            PreferenceWriter.putInt(AppContext.instance, "NextPageTokenPopular", 0, "notificationCount", alertCount)
        }

        /**
         * The repeat check compares the raw input with the stored escaped form. The escaped form
         * is what both stores receive, and what orgName unescapes.
         */
        @JvmStatic
        fun setOrgName(orgName: String?) {
            if (!AppUtils.isValidText(orgName)) {
                return
            }
            if (AppUtils.isValidText(AppConfigStore.orgName) && AppConfigStore.orgName.equals(orgName)) return
            var tmpOrgName = orgName
            tmpOrgName = AppUtils.escapeSingleQuotes(tmpOrgName)
            AppConfigStore.orgName = tmpOrgName
            if (isUserLoggedIn) {
                AppRepository.getInstance().setValue("orgName", tmpOrgName)
            }
        }

        @JvmStatic
        fun setOrgSfInstanceUrl(sfInstanceUrl: String?) {
            if (!AppUtils.isValidText(sfInstanceUrl)) {
                return
            }
            if (AppUtils.isValidText(AppConfigStore.orgSfInstanceUrl) && AppConfigStore.orgSfInstanceUrl.equals(
                    sfInstanceUrl
                )
            ) return
            AppConfigStore.orgSfInstanceUrl = sfInstanceUrl!!
            if (isUserLoggedIn) {
                AppRepository.getInstance().setValue("OrgSfInstanceUrl", sfInstanceUrl)
            }
        }

        /**
         * Stores a new package version and, when it differs from the previous one, triggers a
         * content asset download; invalid and exact-repeat values return early. Example: memory
         * empty, database "1.2" while logged in, new "1.2". The previous version read is "1.2", so
         * no download happens, but memory and database are still written.
         */
        @JvmStatic
        fun setPackageVersion(packageVersion: String?) {
            if (!AppUtils.isValidText(packageVersion)) {
                return
            }

            if (AppUtils.isValidText(AppConfigStore.packageVersion) && AppConfigStore.packageVersion.equals(
                    packageVersion
                )
            ) return

            // The previous version must be read before memory is overwritten, because the
            // packageVersion getter prefers memory. Read afterwards, it would always equal the new
            // value and no download would happen.
            val oldVersion = this.packageVersion
            AppConfigStore.packageVersion = packageVersion!!
            // Refresh mobile content when the package version changes
            if (oldVersion != null) {
                // Examples: previous "" and new "1.3" downloads, and "1.2" to "1.3" downloads.
                // "1.3" to "1.3", compared ignoring case, does not.
                if (oldVersion.isEmpty() && !packageVersion!!.isEmpty()) {
                    AppUtils.downloadMobileContentAssets()
                } else if (!oldVersion.equals(
                        packageVersion,
                        ignoreCase = true
                    )
                ) {
                    AppUtils.downloadMobileContentAssets()
                }
            }
            if (isUserLoggedIn) {
                AppRepository.getInstance().setValue("PackageVersion", packageVersion)
            }
        }

        @JvmStatic
        fun setPollingEnabled(enable: Boolean) {
            PreferenceWriter.putBoolean(
                AppContext.instance,
                "NextPageTokenPopular",
                0,
                "ispollingenabled",
                enable
            )
        }

        @JvmStatic
        fun setPollingInitiated(status: Boolean) {
            PreferenceWriter.putBoolean(
                AppContext.instance,
                "NextPageTokenPopular",
                0,
                "isPollingInitiated",
                status
            )
        }

        @JvmStatic
        fun setPrimaryColor(primaryColor: String?) {
            if (!AppUtils.isValidText(primaryColor)) {
                return
            }
            if (AppUtils.isValidText(AppConfigStore.primaryColor) && AppConfigStore.primaryColor.equals(
                    primaryColor
                )
            ) return
            AppConfigStore.primaryColor = primaryColor!!
            if (isUserLoggedIn) {
                AppRepository.getInstance().setValue("primaryColor", primaryColor)
            }
        }

        @JvmStatic
        fun setQnAEnabled(isQnaEnabled: Boolean) {
            PreferenceWriter.putBoolean(
                AppContext.instance,
                "NextPageTokenPopular",
                0,
                "isQnAEnabled",
                isQnaEnabled
            )
        }

        /**
         * Writes the flag and, only when it actually changed, posts a RecognitionChangedEvent on
         * the NotificationEventBus subject. Setting the same value twice posts nothing the second
         * time.
         */
        @JvmStatic
        fun setRecognitionEnabled(isRecognitionEnabled: Boolean) {
            // Read before the write, so the comparison below sees the old value.
            val existingPreference = this.isRecognitionEnabled

            PreferenceWriter.putBoolean(
                AppContext.instance,
                "NextPageTokenPopular",
                0,
                "isRecognitionEnabled",
                isRecognitionEnabled
            )
            if (existingPreference != isRecognitionEnabled) {
                // Creates the bus on demand if none exists yet, checking again under a lock on the
                // NotificationEventBus class before constructing it.
                if (NotificationEventBus.instance == null) {
                    synchronized(NotificationEventBus::class.java) {
                        if (NotificationEventBus.instance == null) {
                            NotificationEventBus.instance = NotificationEventBus()
                        }
                    }
                }
                val eventBus = NotificationEventBus.instance!!
                val event = RecognitionChangedEvent()
                // A NullPointerException from posting is printed and swallowed, so the preference
                // write above stands even if the event is not delivered.
                try {
                    eventBus.subject.onNext(event)
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Has no repeat check; valid values are written to memory and, while logged in, to the
         * database on every call.
         */
        @JvmStatic
        fun setRestServicesBaseUrl(restBaseUrl: String?) {
            if (!AppUtils.isValidText(restBaseUrl)) {
                return
            }
            AppConfigStore.restServicesBaseUrl = restBaseUrl!!
            if (isUserLoggedIn) {
                AppRepository.getInstance().setValue("simpplrRestServicesBaseUrl", restBaseUrl)
            }
        }

        @JvmStatic
        fun setSAEnabled(isSAEnabled: Boolean) {
            PreferenceWriter.putBoolean(
                AppContext.instance,
                "NextPageTokenPopular",
                0,
                "isSAEnabled",
                isSAEnabled
            )
        }

        @JvmStatic
        fun setSegmentAttributeValue(segmentAttributeValue: String?) {
            if (!AppUtils.isValidText(segmentAttributeValue)) {
                return
            }
            if (AppUtils.isValidText(AppConfigStore.segmentAttributeValue) && AppConfigStore.segmentAttributeValue.equals(
                    segmentAttributeValue
                )
            ) return
            AppConfigStore.segmentAttributeValue = segmentAttributeValue!!
            if (isUserLoggedIn) {
                AppRepository.getInstance().setValue("segmentAttributeValue", segmentAttributeValue)
            }
        }

        @JvmStatic
        fun setSegmentColumnName(segmentColumnName: String?) {
            if (!AppUtils.isValidText(segmentColumnName)) {
                return
            }
            if (AppUtils.isValidText(AppConfigStore.segmentColumnName) && AppConfigStore.segmentColumnName.equals(
                    segmentColumnName
                )
            ) return
            AppConfigStore.segmentColumnName = segmentColumnName!!
            if (isUserLoggedIn) {
                AppRepository.getInstance().setValue("segmentColumnName", segmentColumnName)
            }
        }

        @JvmStatic
        fun setSegmentEnabled(isSegmentEnabled: Boolean) {
            PreferenceWriter.putBoolean(
                AppContext.instance,
                "NextPageTokenPopular",
                0,
                "isSegmentEnabled",
                isSegmentEnabled
            )
        }

        /**
         * Stores the segment id, turning null into "". It raises the persistent
         * isSegmentIDchanged_Internal flag when a valid stored id is replaced by a different one.
         * Nothing in this method clears that flag.
         */
        @JvmStatic
        fun setSegmentId(segmentId: String?) {
            var tmpSegmentId = segmentId
            if (AppUtils.isValidText(AppConfigStore.segmentId) && AppConfigStore.segmentId.equals(
                    tmpSegmentId
                )
            ) return
            // Examples: stored "seg1" and new "seg2" sets the flag. Stored "SEG1" and new "seg1"
            // passes the case-sensitive repeat check above, but the change test ignores case, so
            // it is stored without the flag. A stored "" never raises it.
            if (tmpSegmentId == null) {
                tmpSegmentId = ""
            }
            // Flag a change of the stored segment
            if (AppUtils.isValidText(this.segmentId) && !this.segmentId.equals(tmpSegmentId, ignoreCase = true)) {
                getInstance()
                PreferenceWriter.putBoolean(
                    AppContext.instance,
                    "NextPageTokenPopular",
                    0,
                    "isSegmentIDchanged_Internal",
                    true
                )
            }
            // The change check reads the segmentId getter, which may consult the database. Memory
            // is written only here, after that check, so the comparison uses the old id.
            AppConfigStore.segmentId = tmpSegmentId
            if (isUserLoggedIn) {
                AppRepository.getInstance().setValue("SegmentId", tmpSegmentId)
            }
        }

        @JvmStatic
        fun setSegmentationInProgress(segmentationInProgress: Boolean) {
            PreferenceWriter.putBoolean(
                AppContext.instance,
                "NextPageTokenPopular",
                0,
                "issegmentationInProgress",
                segmentationInProgress
            )
        }

        @JvmStatic
        fun setSfUserId(sfUserId: String?) {
            if (!AppUtils.isValidText(sfUserId)) {
                return
            }
            if (AppUtils.isValidText(AppConfigStore.sfUserId) && AppConfigStore.sfUserId.equals(sfUserId)) return
            AppConfigStore.sfUserId = sfUserId!!
            if (isUserLoggedIn) {
                AppRepository.getInstance().setValue("sfUserId", sfUserId)
            }
        }

        @JvmStatic
        fun setUserActive(userActive: String?) {
            if (!AppUtils.isValidText(userActive)) {
                return
            }
            if (AppUtils.isValidText(AppConfigStore.userActive) && AppConfigStore.userActive.equals(
                    userActive
                )
            ) return
            AppConfigStore.userActive = userActive!!
            if (isUserLoggedIn) {
                AppRepository.getInstance().setValue("SimpplrUserActive", userActive)
            }
        }

        /**
         * Stores the photo URL and then emits true on ProfilePhotoBus.subject. Invalid and
         * unchanged values return before the emit, so subscribers hear only of real changes.
         */
        @JvmStatic
        fun setSmallPhotoUrl(smallPhotoUrl: String?) {
            if (!AppUtils.isValidText(smallPhotoUrl)) {
                return
            }
            if (AppUtils.isValidText(AppConfigStore.smallPhotoUrl) && AppConfigStore.smallPhotoUrl.equals(
                    smallPhotoUrl
                )
            ) return
            AppConfigStore.smallPhotoUrl = smallPhotoUrl!!
            if (isUserLoggedIn) {
                AppRepository.getInstance().setValue("smallPhotoUrl", smallPhotoUrl)
            }
            ProfilePhotoBus.subject.onNext(true)
        }

        /**
         * Has no validity check, and the input must be non-null for the !! assertion.
         */
        @JvmStatic
        fun setSplashImgUrl(splashImgUrl: String?) {
            if (AppUtils.isValidText(AppConfigStore.splashImgUrl) && AppConfigStore.splashImgUrl.equals(
                    splashImgUrl
                )
            ) return
            AppConfigStore.splashImgUrl = splashImgUrl!!
            if (isUserLoggedIn) {
                AppRepository.getInstance().setValue("splashImgUrl", splashImgUrl)
            }
        }

        @JvmStatic
        fun setSysAdmin(isSysAdmin: Boolean) {
            PreferenceWriter.putBoolean(
                AppContext.instance,
                "NextPageTokenPopular",
                0,
                "isSysAdmin",
                isSysAdmin
            )
        }

        @JvmStatic
        fun setTwitterAccountConnected(connect: Boolean) {
            PreferenceWriter.putBoolean(
                AppContext.instance,
                "NextPageTokenPopular",
                0,
                "hasConnectedTwitterAccount",
                connect
            )
        }

        @JvmStatic
        fun setUnlistedManager(isUnlistedManager: Boolean) {
            PreferenceWriter.putBoolean(
                AppContext.instance,
                "NextPageTokenPopular",
                0,
                "isUnlistedManager",
                isUnlistedManager
            )
        }

        /**
         * Standard setter: invalid and unchanged values are ignored, then memory is updated and,
         * while logged in, the database key that userEmail reads.
         */
        @JvmStatic
        fun setUserEmail(userEmail: String?) {
            if (!AppUtils.isValidText(userEmail)) {
                return
            }
            if (AppUtils.isValidText(AppConfigStore.userEmail) && AppConfigStore.userEmail.equals(
                    userEmail
                )
            ) return
            AppConfigStore.userEmail = userEmail
            if (isUserLoggedIn) {
                AppRepository.getInstance().setValue("userEmail", userEmail)
            }
        }

        /**
         * This and setUserTimezoneName write through an editor without the login gate. Null is
         * passed straight to putString, which removes the key.
         */
        @JvmStatic
        fun setUserTimezoneIso(timezone: String?) {
            val editor =
                AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit()
            editor.putString("getUserTimezoneIso", timezone)
            editor.apply()
        }

        @JvmStatic
        fun setUserTimezoneName(timezoneName: String?) {
            val editor =
                AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit()
            editor.putString("getUserTimezoneName", timezoneName)
            editor.apply()
        }

        @JvmStatic
        fun setVoveoSearchEnabled(isVoveoSearchEnabled: Boolean) {
            PreferenceWriter.putBoolean(
                AppContext.instance,
                "NextPageTokenPopular",
                0,
                "isVoveoSearchEnabled",
                isVoveoSearchEnabled
            )
        }

        /**
         * Has no repeat check; valid values go to memory and, while logged in, to the database.
         */
        @JvmStatic
        fun setZeusMicroServiceUrl(zeusMicroServiceUrl: String?) {
            if (!AppUtils.isValidText(zeusMicroServiceUrl)) {
                return
            }
            AppConfigStore.zeusMicroServiceUrl = zeusMicroServiceUrl!!
            if (isUserLoggedIn) {
                AppRepository.getInstance().setValue("zeusMicroServiceUrl", zeusMicroServiceUrl)
            }
        }

        /**
         * Compares the stored push flag with the current value from b0_2(...).a(). When they
         * differ and bundleCode is valid text, it reports the current value to AnalyticsTracker
         * and stores it, so the next call finds them equal. With no valid bundle code nothing is
         * stored, and every later call sees the difference again.
         */
        @JvmStatic
        fun syncPushNotification() {
            val prefPushNotificationEnabled =
                AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                    .getBoolean("pushNotificationEnabled", false)
            // Report only when the system setting differs from the stored one
            if (prefPushNotificationEnabled != b0_2(
                    AppContext.instance
                ).a()
            ) {
                getInstance()
                if (AppUtils.isValidText(bundleCode)) {
                    AnalyticsTracker.getInstance()
                    AnalyticsTracker.setPushEnabled(
                        b0_2(
                            AppContext.instance
                        ).a()
                    )
                    syncPushNotificationPreference()
                }
            }
        }

        /**
         * Overwrites the stored push flag with the current b0_2(...).a() value without reporting
         * it. syncPushNotification calls it after reporting.
         */
        @JvmStatic
        fun syncPushNotificationPreference() {
            val editor =
                AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit()
            editor.putBoolean(
                "pushNotificationEnabled",
                b0_2(
                    AppContext.instance
                ).a()
            )
            editor.apply()
        }

        /**
         * Only ever sets the flag to true; nothing in this class sets it back.
         */
        @JvmStatic
        fun markEmailActivityPlayed() {
            PreferenceWriter.putBoolean(
                AppContext.instance,
                "NextPageTokenPopular",
                0,
                "getIsEmailActivityPlayed",
                true
            )
        }
    
        // Call forms the Kotlin and Java callers use for the settings above.
        @JvmStatic fun getFeedMode() = feedMode
        @JvmStatic fun getSegmentColumnName() = segmentColumnName
        @JvmStatic fun getSegmentId() = segmentId
        @JvmStatic fun getPackageVersion() = packageVersion
        @JvmStatic fun getReleaseVersion() = releaseVersion
        @JvmStatic fun isMaintenanceMode() = isMaintenanceModeEnabled
        /**
         * Returns the isSAEnabled flag under another name.
         */
        @JvmStatic fun isSentimentEnabled() = isSAEnabled()
        /**
         * Returns the same isSegmentEnabled flag as isSegmentEnabledSetting; no separate state is
         * stored for it.
         */
        @JvmStatic fun isSegmentFailed() = isSegmentEnabledSetting()
        @JvmStatic fun isAdditionalSecurityEnabled() = isMobileAppAdditionalSecurityEnabled
        @JvmStatic fun getPeopleIdValue() = peopleId
        @JvmStatic fun getNotificationcount() = notificationCount
        @JvmStatic fun getUserActiveStatus() = userActive
        @JvmStatic fun setUserActiveStatus(status: String?) = setUserActive(status)
        @JvmStatic fun setConnectedTwitterAccount(connect: Boolean) = setTwitterAccountConnected(connect)
        @JvmStatic fun putNextPageTokenThisWeekCalendar(token: Int) = setNextPageTokenThisWeekCalendar(token)
        @JvmStatic fun putNextPageTokenThisMonthCalendar(token: Int) = setNextPageTokenThisMonthCalendar(token)
        @JvmStatic fun putNextPageTokenLaterCalendar(token: Int) = setNextPageTokenLaterCalendar(token)
        /**
         * Device and OS values come from android.os.Build, not from preferences.
         */
        @JvmStatic fun getDeviceModel(): String = Build.MODEL
        @JvmStatic fun setPollingActive(active: Boolean) = setPollingInitiated(active)
        /**
         * Same three-tier token as accessToken, including its caching into memory.
         */
        @JvmStatic fun getAuthToken() = accessToken
        @JvmStatic fun isReportEnabled() = isShowContentModeration
        @JvmStatic fun profileImageUrl() = smallPhotoUrl
        @JvmStatic fun getProfileName() = userName

        /** The page size lists request, as the settings sync stored it (16 until it ran). */
        @JvmStatic fun getPageLimitSize(): Int = prefs.getInt("ListingCount", 16)

        /**
         * This and the next two writers use the prefs property with apply(), and have no login
         * gate.
         */
        @JvmStatic
        fun setLastUserInteractionTime(time: Long) {
            prefs.edit().putLong("lastUserInteractionTime", time).apply()
        }

        @JvmStatic
        fun setActivityVisibleInFront(visible: Boolean) {
            prefs.edit().putBoolean("isActivityVisibleInFront", visible).apply()
        }

        @JvmStatic
        fun setAppUpdated(updated: Boolean) {
            prefs.edit().putBoolean("isAppUpdated", updated).apply()
        }

        /** Whether global search goes to Garlanix: the flag the drawer and the splash's page fetch read. */
        @JvmStatic
        fun setGarlanixSearchEnabled(enabled: Boolean) = setVoveoSearchEnabled(enabled)

        /** The popular-content page the Garlanix search shows, cached as received. */
        @JvmStatic
        fun setPopularHtmlGarlanix(html: String) {
            prefs.edit().putString("garlanix_html", html).apply() // the key the search page reads
        }
        @JvmStatic fun getOsVersion(): String = Build.VERSION.RELEASE

        /**
         * Returns the same string as userActive; orEmpty keeps the result non-null.
         */
        @JvmStatic
        @get:JvmName("userActiveStatusValue")
        val userActiveStatus: String
            get() = userActive.orEmpty()

        @JvmStatic
        @get:JvmName("fcmTokenValue")
        val fcmToken: String?
            get() = getFcmToken()

        @JvmStatic
        @get:JvmName("myDepartmentValue")
        val myDepartment: String?
            get() = getMyDepartment()

        /** The brand's primary colour as six hex digits, as the settings sync stored it. */
        @JvmStatic
        val primaryColor: String
            get() = AppConfigStore.primaryColor

        /** The settings file ("NextPageTokenPopular") the flags and cached assets are kept in. */
        @JvmStatic
        val prefs: SharedPreferences
            get() = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)

        /** The mobile content stylesheet the content web views inject. */
        @JvmStatic
        fun putNextPageTokenMobileContentCSS(css: String?) {
            prefs.edit().putString("MobileContentCSS", css).apply()
        }

        /** The mobile content script the content web views inject. */
        @JvmStatic
        fun putNextPageTokenMobileContentJS(js: String?) {
            prefs.edit().putString("MobileContentJS", js).apply()
        }

        /**
         * Writes the same IsBaseUrlAvailable key that setBaseUrl sets to true, and can also clear
         * it.
         */
        @JvmStatic
        fun setBaseUrlAvailability(available: Boolean) {
            prefs.edit().putBoolean("IsBaseUrlAvailable", available).apply()
        }
        @JvmStatic fun getBrandColorInt() = brandColorInt
        @JvmStatic fun getPeopleId() = peopleId
        @JvmStatic fun getSmallPhotoUrl() = smallPhotoUrl
        @JvmStatic fun getCurrentUserTimeZone() = currentUserTimeZone
        @JvmStatic fun getSfUserId() = sfUserId
        @JvmStatic fun isAppManager() = isAppManager
        @JvmStatic fun isSystemAdmin() = isSystemAdmin
        @JvmStatic fun isFeedOn() = isFeedOn
        @JvmStatic fun getUserName() = userName
        @JvmStatic fun getUserTimezoneIso() = userTimezoneIso
        @JvmStatic fun getBrandColorArgb() = brandColorArgb
        @JvmStatic fun isPageOn() = isPageOn
        @JvmStatic fun isAlbumOn() = isAlbumOn
        @JvmStatic fun isEventOn() = isEventOn
        @JvmStatic fun getOrgSfInstanceUrl() = orgSfInstanceUrl
        /**
         * Returns listingCount, whose default is 32, not getPageLimitSize's 16.
         */
        @JvmStatic fun getListingCount() = listingCount
        @JvmStatic fun isQnAEnabled() = isQnAEnabled
        @JvmStatic fun isUserLoggedIn() = isUserLoggedIn
        @JvmStatic fun isShowContentModeration() = isShowContentModeration
        @JvmStatic fun isEmployeeAdvocacyEnabled() = isEmployeeAdvocacyEnabled
        @JvmStatic fun getFeedPlaceholder() = feedPlaceholder
        @JvmStatic fun getBrandColorWithAlpha() = brandColorWithAlpha
        @JvmStatic fun isSysAdmin() = isSysAdmin
        @JvmStatic fun isOnboardingEnabled() = isOnboardingEnabled
        @JvmStatic fun isCategoryDisplayOn() = isCategoryDisplayOn
        @JvmStatic fun isDepartmentDisplayOn() = isDepartmentDisplayOn
        @JvmStatic fun isCityDisplayOn() = isCityDisplayOn
        @JvmStatic fun isCountryDisplayOn() = isCountryDisplayOn
        @JvmStatic fun isStateDisplayOn() = isStateDisplayOn
        @JvmStatic fun getInstanceUrl() = instanceUrl
        @JvmStatic fun isRecognitionEnabled() = isRecognitionEnabled
        @JvmStatic fun getOrgIdFromEmail() = orgIdFromEmail
        @JvmStatic fun getAppRunningStatus() = appRunningStatus
        @JvmStatic fun isMaintenanceModeEnabled() = isMaintenanceModeEnabled
        @JvmStatic fun isHomeCarousalOn() = isHomeCarousalOn
        @JvmStatic fun getPollTimeStampPeople() = pollTimeStampPeople
        @JvmStatic fun getPollTimeStampAppConfig() = pollTimeStampAppConfig
        @JvmStatic fun getNotificationCount() = notificationCount
        @JvmStatic fun isInitSuccess() = isInitSuccess
        @JvmStatic fun isFileOn() = isFileOn
        @JvmStatic fun getAlertCount() = alertCount
        @JvmStatic fun isSegmentationInProgress() = isSegmentationInProgress
        @JvmStatic fun isSiteCarousalOn() = isSiteCarousalOn
        @JvmStatic fun isApex() = isApex
        @JvmStatic fun isNeeEnabled() = isNeeEnabled
        @JvmStatic fun getBundleCode() = bundleCode
        @JvmStatic fun getUserTimezoneName() = userTimezoneName
        @JvmStatic fun getUserEmail() = userEmail
        @JvmStatic fun isMobileAppAdditionalSecurityEnabled() = isMobileAppAdditionalSecurityEnabled
        @JvmStatic fun getAccessToken() = accessToken
        /**
         * Delegates to the appRunningStatus property setter, which writes through
         * PreferenceWriter.
         */
        @JvmStatic fun setAppRunningStatus(status: Int) {
            appRunningStatus = status
        }
        /** The brand colour as a colour int. */
        @JvmStatic fun getBrandColor(): Int = brandColorInt
        /** The brand colour as "#RRGGBB", falling back to the theme's dark primary colour. */
        @JvmStatic fun brandColor(): String = getBrandColorRaw().takeUnless { it.isNullOrEmpty() } ?: getDarkPrimaryColorOrDefault()
        /**
         * Same string as brandColor().
         */
        @JvmStatic fun getBrandColorString(): String = brandColor()
        /**
         * Delegates to SessionUtils.getUserId; this value is not one of the settings resolved in
         * this class.
         */
        @JvmStatic fun getUserId(): String = app.core.session.SessionUtils.getUserId()
        /** The session id the web front door takes: the current access token. */
        /** The session's token; the second variant keeps its own (the writing screen both share checks it). */
        @JvmStatic fun getSessionId(): String? = if (AppContext.instance.appType == 2) app.net.AppPreferences.getAccessToken() else accessToken
        @JvmStatic fun getUserImage(): String? = smallPhotoUrl
        @JvmStatic fun isQnaEnabled(): Boolean = isQnAEnabled
        @JvmStatic fun isQuestionsEnabled(): Boolean = isQnAEnabled
        @JvmStatic fun isEventsEnabled(): Boolean = isEventOn
        /**
         * Property form of getBaseUrl, with its own JVM getter name so it does not clash with the
         * function.
         */
        @JvmStatic val baseUrl: String? @JvmName("baseUrlValue") get() = getBaseUrl()
        /** The status bar takes the brand colour. */
        @JvmStatic fun getStatusBarColor(): Int = brandColorInt
        @JvmStatic fun getStatusBarColorInt(): Int = brandColorInt
        /** The brand colour as bare hex digits ("1A73E8"), for pages that add the "#" themselves. */
        @JvmStatic val themeColor: String @JvmName("themeColorValue") get() = brandColor().removePrefix("#")
        /**
         * Reads the recentMentionsSelected flag, which is false until written.
         */
        @JvmStatic fun hasRecentMentions(): Boolean = isRecentMentionsSelected
        @JvmStatic fun isUserAuthenticated(): Boolean = isUserLoggedIn
        /** Settings are cached in the database only while the user is logged in. */
        @JvmStatic fun isCacheEnabled(): Boolean = isUserLoggedIn
        @JvmStatic fun isSegmentDisplayOn(): Boolean = isSegmentEnabledSetting()
        /** The segment attribute value: picking it in a people filter clears that filter. */
        @JvmStatic fun getClearFilterValue(): String? = segmentAttributeValue
        /**
         * Asks the screens showing the notification badge to bring it up to date: posts an
         * updateCount event (the stored count is kept current by the config sync and the socket).
         */
        @JvmStatic fun checkIfNewNotification() {
            rxbus.NotificationCountBus.getInstance().post(rxbus.NotificationCountEvent().apply { updateCount = true })
        }

        /** The about text as it was when the about editor opened, kept until the edit is saved. */
        @JvmStatic fun setOldAboutText(text: String?) {
            // Stored without the login gate; a null text removes the key.
            AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit().putString("oldAboutText", text).apply()
        }
        /** True while the device was offline at the last connectivity change (the stored network state). */
        @JvmStatic fun isOfflineMode(): Boolean =
            !AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getBoolean("NetworkAvailable", true)

        /**
         * Whether screens draw on a white background: the stored theme is light (darkMode 1), or it
         * follows the system (0) and the system is in day mode; dark (2) is not.
         */
        @JvmStatic fun isBackgroundWhite(): Boolean = when (darkMode) {
            // A stored light (1) or dark (2) theme decides the result without consulting the
            // system configuration.
            1 -> true
            2 -> false
            else -> (AppContext.instance.resources.configuration.uiMode and
                android.content.res.Configuration.UI_MODE_NIGHT_MASK) != android.content.res.Configuration.UI_MODE_NIGHT_YES
        }

        /** Whether only managers may edit expertise, stored as text as the expertise screens read it. */
        @JvmStatic
        fun setExpertiseControlledByManager(value: Boolean?) {
            // The key here differs from the "expertiseCreateControlledByManager" key the two
            // setters above write. A null value removes it.
            AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit()
                .putString("expertiseControlledByManager", value?.toString()).apply()
        }
        /** How far the server clock runs ahead of the device, in ms (stored "serverTimeOffset"); 0 while none is stored. */
        @JvmStatic fun getServerTimeOffset(): Long =
            AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getLong("serverTimeOffset", 0L)
    }

}
