/*
 * Keeps the app's stored settings and several small callback adapters in one class. The static
 * methods read and write flags, counts and strings in the private preferences file
 * "NextPageTokenPopular". Most string settings are resolved the same way: a valid in-memory
 * AppConfig field is used first, then the CacheRepository row when the user is logged in, and an
 * empty string otherwise. Each instance has two untyped slots, primary and secondary, and a kind
 * code. The constructor that builds the instance decides what the slots hold, and the instance
 * methods cast the slots to the types they expect, so a method only works on an instance built for
 * it. The kind code also selects the branch taken by onNodeValue, then and toString.
 */
package app.net;

import androidx.lifecycle.ViewModelProvider;
import app.settings.ServerAddress;
import json.JsonUtils;

import app.album.viewmodel.SearchViewModel;
import app.analytics4.AnalyticsLogger;
import app.api.ApiClient;
import app.availability.AvailabilityChecker;
import app.availability.DefaultAvailabilityChecker;
import app.bus.RxEventBus;
import app.core.session.LogEntry;
import app.core.session.LogcatUploader;
import app.core.session.MalformedLineException;
import app.common.ThemeUtils;
import app.config2.AppConfig;
import app.constructors.ArrayDequeConstructor;
import app.constructors.ArrayListConstructor;
import app.constructors.ConcurrentSkipListMapConstructor;
import app.constructors.LinkedHashMapConstructor;
import app.constructors.LinkedHashSetConstructor;
import app.constructors.LinkedTreeMapConstructor;
import app.constructors.TreeSetConstructor;
import base.AppContext;
import app.core.ads.GlobalEventBus;
import app.creators.InstanceCreatorConstructor;
import app.database.queries2.CacheRepository;
import errors.RequestError;
import app.fetch.FetchHandler;
import app.fetch.FetchMetadata;
import app.files.DBQueriesDaoImpl;
import app.fonts.FontResult;
import app.fonts.FontResultRunnable;
import app.group3.GroupItem;
import app.group3.GroupResponse;
import app.helpers.AppUtils;
import app.keys.FeedItem;
import app.collections.ListUtils;
import app.loaders.LoaderContext;
import app.mapconstructors.ConcurrentHashMapConstructor;
import app.mapconstructors.TreeMapConstructor;
import app.reflection.AccessibilityOverride;
import app.reflection.UnsafeObjectConstructor;
import app.content2.ErrorReportLambda;
import app.json.JsonParser;
import app.crash.CrashReporter;
import app.support.DelegatingConstructor;
import app.tasks.TaskRunnable;
import helpers.PrefUtils;
import persist.HashCombiner;
import app.throttling.ThrottleException;
import app.ui.DrawableUtils;
import model.response.ApiResponse;
import model.response.ContentListItem;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Color;
import android.os.BaseBundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;

import androidx.core.app.b0_2;
import androidx.core.provider.FontsContractCompat.FontRequestCallback;

import com.bugfender.sdk.h1$a;
import com.bugfender.sdk.logcat.LogcatInterceptor;
import com.bugfender.sdk.x1$a;
import com.google.android.datatransport.runtime.backends.BackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.internal.firebase_perf.z_2;
import com.google.android.gms.tasks.Continuation;
import com.google.firebase.database.connection.RequestResultCallback;
import com.google.firebase.database.core.m_2;
import com.google.firebase.database.core.utilities.ImmutableTree;
import com.google.firebase.database.snapshot.Node;
import com.google.gson.InstanceCreator;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.reflect.TypeToken;

import io.gsonfire.util.reflection.MethodInvoker;
import io.reactivex.functions.BiFunction;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sqlcipher.database.SQLiteTransactionListener;

public final class AppPreferences implements x1$a, h1$a, SQLiteTransactionListener, Continuation, ImmutableTree.TreeVisitor, RequestResultCallback, BiFunction, MethodInvoker.ValueSupplier {
    /**
     * getInstance fills this lazily with a kind-27 instance whose two slots start out null. If
     * setBrandColor is called on that instance, it writes its Pattern and Matcher into those
     * slots.
     */
    public static AppPreferences instance;
    /**
     * First untyped slot. What it holds depends on the constructor used, for example a
     * LoaderContext, a Context, a SparseIntArray cache, a map of InstanceCreators or a Callable's
     * cached bytes.
     */
    public Object primary;
    /**
     * Second untyped slot, paired with primary. Some methods fill it on first use, as
     * getBackendFactory does with its parsed name-to-class map.
     */
    public Object secondary;
    /**
     * Role code that every constructor sets. onNodeValue handles 18 specially, then handles 15 and
     * toString handles 25; every other value takes the default branch of each switch.
     */
    public int kind;

    /**
     * Loader role with kind 5: primary is the given LoaderContext, which getLoaders builds from,
     * and secondary is a new RxEventBus.
     */
    public AppPreferences(LoaderContext loaderContext) {
        this.kind = 5;
        this.secondary = new RxEventBus(1);
        this.primary = loaderContext;
    }

    /**
     * Byte-source role with kind 29. Only the Callable is kept, in secondary, so primary starts
     * null and getBytes runs the callable on its first read.
     */
    public AppPreferences(Callable callable) {
        this.kind = 29;
        this.secondary = callable;
    }

    /**
     * The first object goes into secondary and the second into primary, the reverse of the (int,
     * Object, Object) constructor below. Swapping the arguments makes the later casts in the
     * instance methods throw ClassCastException.
     */
    public AppPreferences(Object obj, Object obj2, int i2) {
        this.kind = i2;
        this.secondary = obj;
        this.primary = obj2;
    }

    /**
     * Kind first, then primary, then secondary. Methods that cast both slots, such as then or
     * apply, depend on the slot each argument lands in.
     */
    public AppPreferences(int i2, Object obj, Object obj2) {
        this.kind = i2;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * Availability role with kind 12. primary is an empty SparseIntArray keyed by minimum APK
     * version, and secondary is the shared DefaultAvailabilityChecker that getAvailability asks on
     * a cache miss.
     */
    public AppPreferences(HashCombiner hashCombiner) {
        DefaultAvailabilityChecker checker = DefaultAvailabilityChecker.instance;
        this.kind = 12;
        this.primary = new SparseIntArray();
        this.secondary = checker;
    }

    /**
     * The slots depend on i2. With 6, it builds the AtomicReference and the ArrayMap that
     * putCachedList locks and fills. With 8 or 17, both slots stay null. Any other value builds
     * the HashMap of per-key entries and the h_2 that release uses.
     */
    public AppPreferences(int i2, int i3) {
        this.kind = i2;
        if (i2 == 6) {
            this.primary = new AtomicReference<>();
            this.secondary = new androidx.collection.ArrayMap();
        } else if (i2 != 8 && i2 != 17) {
            this.primary = new HashMap<>();
            this.secondary = new com.bumptech.glide.load.engine.cache.h_2();
        }
    }

    /**
     * Wraps the provider in a LoaderContext and delegates to that constructor, so the result has
     * the kind-5 loader role.
     */
    public AppPreferences(ViewModelProvider host) {
        this(new LoaderContext(host));
    }

    /**
     * Kind 21: primary takes the context's b field and secondary takes the value returned by
     * c("EventRaiser").
     */
    public AppPreferences(com.google.firebase.database.core.f context) {
        this.kind = 21;
        this.primary = context.b;
        this.secondary = context.c("EventRaiser");
    }

    /**
     * Gson constructor-lookup role with kind 25. primary maps a Type or raw Class to its
     * InstanceCreator, and secondary is the helper getObjectConstructor uses to open
     * non-accessible no-arg constructors.
     */
    public AppPreferences(Map map) {
        this.kind = 25;
        this.secondary = AccessibilityOverride.IMPL;
        this.primary = map;
    }

    /**
     * Backend-registry role with kind 9. secondary starts null, so the first getBackendFactory
     * call reads the service metadata and caches the parsed map there.
     */
    public AppPreferences(Context context) {
        this.kind = 9;
        this.secondary = null;
        this.primary = context;
    }

    public static String getSplashImgUrl() {
        // A valid AppConfig value wins. A logged-in user falls back to the CacheRepository row,
        // and a logged-out user gets an empty string. The cached value is returned as read, with
        // no validity check.
        if (AppUtils.isValidString(AppConfig.splashImageUrl)) {
            return AppConfig.splashImageUrl;
        }
        if (isUserLoggedIn()) {
            return CacheRepository.getInstance().lookupValue("splashImgUrl");
        }
        return "";
    }

    public static boolean isUserLoggedIn() {
        // Gates every CacheRepository read and write in this class. It is false when the flag was
        // never stored, so before login the setters change only AppConfig and the getters return
        // their defaults.
        return AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getBoolean("setUserLoggedIn", false);
    }

    public static void setCurrentTime(long j2) {
        SharedPreferences.Editor edit = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit();
        // apply() queues the write to disk asynchronously. Readers of the same SharedPreferences
        // object see the new value at once.
        edit.putLong("currenttime", j2);
        edit.apply();
    }

    public static void setSiteCarousalOn(boolean z) {
        // Mode 0 is Context.MODE_PRIVATE, so this writes to the same file the getters read.
        // isSiteCarousalOn reads this key with a default of true.
        PrefUtils.putPrefBoolean(AppContext.instance, "NextPageTokenPopular", 0, "getisSiteCarousalOn", z);
    }

    public static int getDarkMode() {
        return AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getInt("darkMode", 0);
    }

    public static void setHeaderPreset(String str) {
        // Common setter pattern. Invalid input is ignored and an unchanged value does nothing.
        // Otherwise AppConfig changes first, and the CacheRepository row follows only for a
        // logged-in user, so a change made while logged out lives only in AppConfig.
        if (!AppUtils.isValidString(str)) {
            return;
        }
        if (!AppUtils.isValidString(AppConfig.headerPreset) || !AppConfig.headerPreset.equals(str)) {
            AppConfig.headerPreset = str;
            if (isUserLoggedIn()) {
                CacheRepository.getInstance().saveKeyValue("headerPreset", str);
            }
        }
    }

    public static void setFacebookAppId(String str) {
        if (!AppUtils.isValidString(str)) {
            return;
        }
        if (!AppUtils.isValidString(AppConfig.facebookAppId) || !AppConfig.facebookAppId.equals(str)) {
            AppConfig.facebookAppId = str;
            if (isUserLoggedIn()) {
                CacheRepository.getInstance().saveKeyValue("facebookAppId", str);
            }
        }
    }

    public static void setCurrentUserTimeZone(Long l2) {
        SharedPreferences.Editor edit = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit();
        // A null argument throws NullPointerException on unboxing, before anything is written.
        edit.putLong("CurrentUserTimeZone", l2.longValue());
        edit.apply();
    }

    public static Long getCurrentUserTimeZone() {
        // Returns a boxed 0 when nothing was stored, so the result is never null.
        return AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getLong("CurrentUserTimeZone", 0L);
    }

    public static void setBaseUrl(String str) {
        if (!AppUtils.isValidString(str)) {
            return;
        }
        if (!AppUtils.isValidString(AppConfig.baseUrl) || !AppConfig.baseUrl.equals(str)) {
            // The availability flag is set on every real change, before the login check, so it is
            // stored even when the URL itself reaches only AppConfig.
            PrefUtils.putPrefBoolean(AppContext.instance, "NextPageTokenPopular", 0, "IsBaseUrlAvailable", true);
            AppConfig.baseUrl = str;
            if (isUserLoggedIn()) {
                CacheRepository.getInstance().saveKeyValue("baseurl", str);
            }
        }
    }

    public static void setOrgSfInstanceUrl(String str) {
        if (!AppUtils.isValidString(str)) {
            return;
        }
        if (!AppUtils.isValidString(AppConfig.orgInstanceUrl) || !AppConfig.orgInstanceUrl.equals(str)) {
            AppConfig.orgInstanceUrl = str;
            if (isUserLoggedIn()) {
                CacheRepository.getInstance().saveKeyValue("OrgSfInstanceUrl", str);
            }
        }
    }

    public static void putSmallPhotoUrl(String str) {
        if (!AppUtils.isValidString(str)) {
            return;
        }
        if (!AppUtils.isValidString(AppConfig.smallPhotoUrl) || !AppConfig.smallPhotoUrl.equals(str)) {
            AppConfig.smallPhotoUrl = str;
            if (isUserLoggedIn()) {
                CacheRepository.getInstance().saveKeyValue("smallPhotoUrl", str);
            }
            // Only a real change posts Boolean.TRUE on the global bus. Calling again with the same
            // URL returns before this line.
            GlobalEventBus.INSTANCE.post(Boolean.TRUE);
        }
    }

    public static void setExpertiseCreateControlledByManager(Boolean bool) {
        SharedPreferences.Editor edit = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit();
        // A non-null value is stored as the text "true" or "false". null is passed to putString,
        // which SharedPreferences treats as removing the key.
        if (bool != null) {
            edit.putString("expertiseCreateControlledByManager", Boolean.toString(bool.booleanValue()));
        } else {
            edit.putString("expertiseCreateControlledByManager", null);
        }
        edit.apply();
    }

    public AppPreferences(int i2, Object obj) {
        // Only the kind is set: the object argument is not stored and both slots stay null.
        // getInstance builds the shared instance through this constructor with kind 27.
        this.kind = i2;
    }

    public static void setMobileAppAdditionalSecurityEnabled(boolean z) {
        PrefUtils.putPrefBoolean(AppContext.instance, "NextPageTokenPopular", 0, "mobileAppAdditionalSecurityEnabled", z);
    }

    public static void setMaintenanceModeEnabled(boolean z) {
        PrefUtils.putPrefBoolean(AppContext.instance, "NextPageTokenPopular", 0, "isMaintenanceModeEnabled", z);
    }

    public static void setPrimaryColor(String str) {
        if (!AppUtils.isValidString(str)) {
            return;
        }
        if (!AppUtils.isValidString(AppConfig.primaryColor) || !AppConfig.primaryColor.equals(str)) {
            AppConfig.primaryColor = str;
            if (isUserLoggedIn()) {
                CacheRepository.getInstance().saveKeyValue("primaryColor", str);
            }
        }
    }

    // Brand color with a 20% alpha prefix.
    public static int getBrandColorWithAlpha() {
        // Example: brand colour "#1A2B3C" loses its '#' and gets "33" in front, then parses as
        // "#331A2B3C". That is an ARGB int with alpha 0x33 over the same RGB. A stored value
        // without '#' goes through the same steps, since replace finds nothing to remove.
        String str;
        if (AppUtils.isValidString(AppConfig.brandColor)) {
            str = AppConfig.brandColor;
        } else if (isUserLoggedIn()) {
            str = CacheRepository.getInstance().lookupValue("brandcolor");
        } else {
            str = ThemeUtils.getDarkPrimaryColor();
        }
        // The theme's dark primary colour replaces the stored brand colour when the resolved value
        // is empty or invalid, and also when g_2.t is true.
        if (AppUtils.isValidString(str)) {
            if (com.google.firebase.crashlytics.internal.common.g_2.t) {
                str = ThemeUtils.getDarkPrimaryColor();
            }
        } else {
            str = ThemeUtils.getDarkPrimaryColor();
        }
        return Color.parseColor("#33" + str.replace("#", ""));
    }

    public static void setHasConnectedLinkedinAccount(boolean z) {
        PrefUtils.putPrefBoolean(AppContext.instance, "NextPageTokenPopular", 0, "hasConnectedLinkedinAccount", z);
    }

    public static String getBaseUrl() {
        String str;
        // Unlike most getters here, this one does not return an empty string of its own. A missing
        // cached row and a logged-out user both get ServerAddress.of applied to the fixed default
        // address.
        if (AppUtils.isValidString(AppConfig.baseUrl)) {
            return AppConfig.baseUrl;
        }
        if (isUserLoggedIn()) {
            String lookupValue = CacheRepository.getInstance().lookupValue("baseurl");
            if (!AppUtils.isValidString(lookupValue)) {
                str = ServerAddress.of("https://portal.example");
            } else {
                str = lookupValue;
            }
            return str;
        }
        return ServerAddress.of("https://portal.example");
    }

    public static void setBundleCode(String str) {
        if (!AppUtils.isValidString(str)) {
            return;
        }
        if (!AppUtils.isValidString(AppConfig.bundleCode) || !AppConfig.bundleCode.equals(str)) {
            AppConfig.bundleCode = str;
            if (isUserLoggedIn()) {
                CacheRepository.getInstance().saveKeyValue("Bundle_code", str);
            }
        }
    }

    public static void setSegmentColumnName(String str) {
        if (!AppUtils.isValidString(str)) {
            return;
        }
        if (!AppUtils.isValidString(AppConfig.segmentColumnName) || !AppConfig.segmentColumnName.equals(str)) {
            AppConfig.segmentColumnName = str;
            if (isUserLoggedIn()) {
                CacheRepository.getInstance().saveKeyValue("segmentColumnName", str);
            }
        }
    }

    public static void setEmployeeAdvocacyEnabled(boolean z, boolean z2, boolean z3) {
        SharedPreferences.Editor edit = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit();
        // Stores true when at least one of the three flags is set. For example, (false, true,
        // false) stores true, and only (false, false, false) stores false.
        if (z || z2 || z3) {
            edit.putBoolean("isEmployeeAdvocacyEnabled", true);
        } else {
            edit.putBoolean("isEmployeeAdvocacyEnabled", false);
        }
        edit.apply();
    }

    public static String getPackageVersion() {
        if (AppUtils.isValidString(AppConfig.packageVersion)) {
            return AppConfig.packageVersion;
        }
        if (isUserLoggedIn()) {
            return CacheRepository.getInstance().lookupValue("PackageVersion");
        }
        return "";
    }

    public static void setPackageVersion(String str) {
        if (!AppUtils.isValidString(str)) {
            return;
        }
        if (!AppUtils.isValidString(AppConfig.packageVersion) || !AppConfig.packageVersion.equals(str)) {
            // Every real change calls AppUtils.downloadMobileContentAssets before the cache write.
            // Setting the same version again returns early and starts no download.
            AppConfig.packageVersion = str;
            if (AppUtils.isValidString(str)) {
                if (getPackageVersion() != null && (!getPackageVersion().isEmpty() || str.isEmpty())) {
                    getPackageVersion().equalsIgnoreCase(str);
                }
            } else {
                str = "";
            }
            AppUtils.downloadMobileContentAssets();
            if (isUserLoggedIn()) {
                CacheRepository.getInstance().saveKeyValue("PackageVersion", str);
            }
        }
    }

    public static void setClientId(String str) {
        if (!AppUtils.isValidString(str)) {
            return;
        }
        // There is no unchanged check here. Every valid id is written to AppConfig and, when the
        // user is logged in, saved again to CacheRepository even if it is equal.
        AppConfig.clientId = str;
        if (isUserLoggedIn()) {
            CacheRepository.getInstance().saveKeyValue("ClientId", str);
        }
    }

    public static void setMyDepartment(String str) {
        if (!AppUtils.isValidString(str)) {
            return;
        }
        if (!AppUtils.isValidString(AppConfig.myDepartment) || !AppConfig.myDepartment.equals(str)) {
            AppConfig.myDepartment = str;
            if (isUserLoggedIn()) {
                CacheRepository.getInstance().saveKeyValue("mydepartment", str);
            }
        }
    }

    public static String getPeopleCategoryNameSingular() {
        if (AppUtils.isValidString(AppConfig.peopleCategorySingular)) {
            return AppConfig.peopleCategorySingular;
        }
        if (isUserLoggedIn()) {
            return CacheRepository.getInstance().lookupValue("peopleCategoryNameSingular");
        }
        return "";
    }

    public static boolean isSysAdmin() {
        return AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getBoolean("isSysAdmin", false);
    }

    public static boolean isPinEnabled() {
        return AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getBoolean("IsPinEnabled", false);
    }

    public static void setDarkMode(int i2) {
        // HashCombiner.putInt writes the int to the same file and key that getDarkMode reads, with
        // a default of 0.
        HashCombiner.putInt(AppContext.instance, "NextPageTokenPopular", 0, "darkMode", i2);
    }

    public static int getListingCount() {
        // Returns 16 when setListingCount has never run.
        return AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getInt("ListingCount", 16);
    }

    public static void setHeaderBackgroundColor(String str) {
        if (!AppUtils.isValidString(str)) {
            return;
        }
        if (!AppUtils.isValidString(AppConfig.headerBackgroundColor) || !AppConfig.headerBackgroundColor.equals(str)) {
            AppConfig.headerBackgroundColor = str;
            if (isUserLoggedIn()) {
                // The key is spelled "headerBacgroundColor", and getHeaderBackgroundColor reads
                // the same spelling, so the two must change together.
                CacheRepository.getInstance().saveKeyValue("headerBacgroundColor", str);
            }
        }
    }

    public static String getClientId() {
        if (AppUtils.isValidString(AppConfig.clientId)) {
            return AppConfig.clientId;
        }
        if (isUserLoggedIn()) {
            return CacheRepository.getInstance().lookupValue("ClientId");
        }
        return "";
    }

    /** The OAuth client secret: the loaded config's value, else the cached config's (column csec). */
    public static String getClientSecret() {
        if (AppUtils.isValidString(AppConfig.clientSecret)) {
            return AppConfig.clientSecret;
        }
        if (isUserLoggedIn()) {
            return CacheRepository.getInstance().lookupValue("csec");
        }
        return "";
    }

    public static String getUserTimezoneIso() {
        return AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getString("getUserTimezoneIso", "");
    }

    public static String getOrgIdFromEmail() {
        if (AppUtils.isValidString(AppConfig.orgIdFromEmail)) {
            return AppConfig.orgIdFromEmail;
        }
        if (isUserLoggedIn()) {
            return CacheRepository.getInstance().lookupValue("OrgIdFromEmail");
        }
        return "";
    }

    public static boolean isStateDisplayOn() {
        return AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getBoolean("isStateDisplayOn", false);
    }

    public static void setBaseUrlInternalLink(String str) {
        if (!AppUtils.isValidString(str)) {
            return;
        }
        if (!AppUtils.isValidString(AppConfig.baseUrlInternalLink) || !AppConfig.baseUrlInternalLink.equals(str)) {
            // The escaped form is what reaches both AppConfig and CacheRepository.
            // getBaseUrlInternalLink returns it as stored.
            String escapeSingleQuotes = AppUtils.escapeSingleQuotes(str);
            AppConfig.baseUrlInternalLink = escapeSingleQuotes;
            if (isUserLoggedIn()) {
                CacheRepository.getInstance().saveKeyValue("baseurl_internal_link", escapeSingleQuotes);
            }
        }
    }

    public final void putCachedList(Class cls, Class cls2, Class cls3, List list) {
        // Synchronizes on the ArrayMap itself, so only kind-6 instances, whose secondary is that
        // map, can call this method. A FeedItem built from the three classes is the key, and a
        // list stored under an equal key is replaced.
        synchronized ((androidx.collection.ArrayMap) this.secondary) {
            ((androidx.collection.ArrayMap) this.secondary).put(new FeedItem(cls, cls2, cls3), list);
        }
    }

    public static boolean isCountryDisplayOn() {
        return AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getBoolean("isCountryDisplayOn", false);
    }

    public static void setOrgIdFromEmail(String str) {
        if (!AppUtils.isValidString(str)) {
            return;
        }
        if (!AppUtils.isValidString(AppConfig.orgIdFromEmail) || !AppConfig.orgIdFromEmail.equals(str)) {
            AppConfig.orgIdFromEmail = str;
            if (isUserLoggedIn()) {
                CacheRepository.getInstance().saveKeyValue("OrgIdFromEmail", str);
            }
        }
    }

    public static void markEmailActivityPlayed() {
        PrefUtils.putPrefBoolean(AppContext.instance, "NextPageTokenPopular", 0, "getIsEmailActivityPlayed", true);
    }

    public static boolean isSegmentEnabled() {
        return AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getBoolean("isSegmentEnabled", false);
    }

    public static void setSplashImgUrl(String str) {
        if (!AppUtils.isValidString(str)) {
            return;
        }
        if (!AppUtils.isValidString(AppConfig.splashImageUrl) || !AppConfig.splashImageUrl.equals(str)) {
            AppConfig.splashImageUrl = str;
            if (isUserLoggedIn()) {
                CacheRepository.getInstance().saveKeyValue("splashImgUrl", str);
            }
        }
    }

    public static void setFeedMode(String str) {
        if (!AppUtils.isValidString(str)) {
            return;
        }
        if (!AppUtils.isValidString(AppConfig.feedMode) || !AppConfig.feedMode.equals(str)) {
            AppConfig.feedMode = str;
            if (isUserLoggedIn()) {
                CacheRepository.getInstance().saveKeyValue("feedMode", str);
            }
        }
    }

    public static void setAppRunningStatus(int i2) {
        // getAppRunningStatusValue reads this value back, with a default of 2.
        HashCombiner.putInt(AppContext.instance, "NextPageTokenPopular", 0, "AppRunningStatus", i2);
    }

    public static void setListingCount(int i2) {
        HashCombiner.putInt(AppContext.instance, "NextPageTokenPopular", 0, "ListingCount", i2);
    }

    public static void setAppManager(boolean z) {
        PrefUtils.putPrefBoolean(AppContext.instance, "NextPageTokenPopular", 0, "isAppManager", z);
    }

    public static void savePushNotificationEnabled() {
        SharedPreferences.Editor edit = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit();
        // Stores the value that b0_2(AppContext.instance).a() returns at this moment.
        // syncPushNotificationState compares later readings against it.
        edit.putBoolean("pushNotificationEnabled", new b0_2(AppContext.instance).a());
        edit.apply();
    }

    public static boolean isEmployeeAdvocacyEnabled() {
        return AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getBoolean("isEmployeeAdvocacyEnabled", false);
    }

    /** Whether the manager and direct-reports view of a profile is switched on for the org. */
    public boolean isManagerAndEmployeeViewEnabled() {
        return AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getBoolean("isManagerAndEmployeeViewEnabled", false);
    }

    /** The screen the app opens on (e.g. "timeline"); empty when none was stored. */
    public String getDefaultLandingPage() {
        return AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getString("defaultLandingPage", "");
    }

    public static boolean isRecognitionEnabled() {
        // Returns true when nothing was stored, so the feature counts as on until a false is
        // written by setRecognitionEnabled.
        return AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getBoolean("isRecognitionEnabled", true);
    }

    public static void setRecognitionEnabled(boolean z) {
        PrefUtils.putPrefBoolean(AppContext.instance, "NextPageTokenPopular", 0, "isRecognitionEnabled", z);
    }

    public static boolean isCityDisplayOn() {
        return AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getBoolean("isCityDisplayOn", false);
    }

    public static boolean isRecentMentionsSelected() {
        return AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getBoolean("recentMentionsSelected", false);
    }

    public static String getSmallPhotoUrl() {
        if (AppUtils.isValidString(AppConfig.smallPhotoUrl)) {
            return AppConfig.smallPhotoUrl;
        }
        if (isUserLoggedIn()) {
            // A valid cached URL is copied back into AppConfig, so the next call returns from
            // memory. An invalid one is still returned but not kept.
            String lookupValue = CacheRepository.getInstance().lookupValue("smallPhotoUrl");
            if (AppUtils.isValidString(lookupValue)) {
                AppConfig.smallPhotoUrl = lookupValue;
            }
            return lookupValue;
        }
        return "";
    }

    public static String getBundleCode() {
        if (AppUtils.isValidString(AppConfig.bundleCode)) {
            return AppConfig.bundleCode;
        }
        if (isUserLoggedIn()) {
            return CacheRepository.getInstance().lookupValue("Bundle_code");
        }
        return "";
    }

    public static void setPeopleId(String str) {
        if (!AppUtils.isValidString(str)) {
            return;
        }
        if (!AppUtils.isValidString(AppConfig.peopleId) || !AppConfig.peopleId.equals(str)) {
            AppConfig.peopleId = str;
            if (isUserLoggedIn()) {
                CacheRepository.getInstance().saveKeyValue("peopleId", str);
            }
        }
    }

    public static void setUserActive(String str) {
        if (!AppUtils.isValidString(str)) {
            return;
        }
        if (!AppUtils.isValidString(AppConfig.userActive) || !AppConfig.userActive.equals(str)) {
            AppConfig.userActive = str;
            if (isUserLoggedIn()) {
                CacheRepository.getInstance().saveKeyValue("SimpplrUserActive", str);
            }
        }
    }

    public static int getNotificationCount() {
        return AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getInt("notificationCount", 0);
    }

    public static void setFeedPlaceholder(String str) {
        // Escaping happens before the validity check and the comparison, so AppConfig and the
        // cache both hold the escaped text, and getFeedPlaceholder unescapes it on the way out.
        String escapeSingleQuotes = AppUtils.escapeSingleQuotes(str);
        if (!AppUtils.isValidString(escapeSingleQuotes)) {
            return;
        }
        if (!AppUtils.isValidString(AppConfig.feedPlaceholder) || !AppConfig.feedPlaceholder.equals(escapeSingleQuotes)) {
            AppConfig.feedPlaceholder = escapeSingleQuotes;
            if (isUserLoggedIn()) {
                CacheRepository.getInstance().saveKeyValue("feedPlaceholder", escapeSingleQuotes);
            }
        }
    }

    public static void setUserName(String str) {
        if (!AppUtils.isValidString(str)) {
            return;
        }
        if (!AppUtils.isValidString(AppConfig.userName) || !AppConfig.userName.equals(str)) {
            AppConfig.userName = str;
            if (isUserLoggedIn()) {
                CacheRepository.getInstance().saveKeyValue("userName", str);
            }
        }
    }

    public static boolean isSystemAdminValue() {
        return AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getBoolean("systemadmin", false);
    }

    public static void setSegmentEnabled(boolean z) {
        PrefUtils.putPrefBoolean(AppContext.instance, "NextPageTokenPopular", 0, "isSegmentEnabled", z);
    }

    public static void setSegmentationInProgress(boolean z) {
        PrefUtils.putPrefBoolean(AppContext.instance, "NextPageTokenPopular", 0, "issegmentationInProgress", z);
    }

    public AppPreferences(int i2) {
        // Kind is 11 whatever the argument. primary holds the text "LibraryVersion" and secondary
        // stays null, so prependPrefix on this instance returns its input unchanged.
        this.kind = 11;
        this.primary = "LibraryVersion";
        this.secondary = null;
    }

    public static void setNetworkAvailable(boolean z) {
        PrefUtils.putPrefBoolean(AppContext.instance, "NextPageTokenPopular", 0, "NetworkAvailable", z);
    }

    public static void setFeedOn(boolean z) {
        PrefUtils.putPrefBoolean(AppContext.instance, "NextPageTokenPopular", 0, "isFeedOn", z);
    }

    public static String getOrgSfInstanceUrl() {
        if (AppUtils.isValidString(AppConfig.orgInstanceUrl)) {
            return AppConfig.orgInstanceUrl;
        }
        if (isUserLoggedIn()) {
            return CacheRepository.getInstance().lookupValue("OrgSfInstanceUrl");
        }
        return "";
    }

    public static void setAlertTextColor(String str) {
        if (!AppUtils.isValidString(str)) {
            return;
        }
        if (!AppUtils.isValidString(AppConfig.alertTextColor) || !AppConfig.alertTextColor.equals(str)) {
            AppConfig.alertTextColor = str;
            if (isUserLoggedIn()) {
                if (AppUtils.isValidString(str)) {
                    CacheRepository.getInstance().saveKeyValue("alerttextColor", str);
                } else {
                    CacheRepository.getInstance().saveKeyValue("alerttextColor", "");
                }
            }
        }
    }

    public static void setHasConnectedTwitterAccount(boolean z) {
        PrefUtils.putPrefBoolean(AppContext.instance, "NextPageTokenPopular", 0, "hasConnectedTwitterAccount", z);
    }

    public static boolean isAlbumOn() {
        return AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getBoolean("isAlbumOn", true);
    }

    public static int getBrandColorFallback() {
        String str;
        // Resolves the colour the same way as getBrandColorWithAlpha but parses it without adding
        // alpha. Color.parseColor throws IllegalArgumentException if a non-empty cached value is
        // not a colour string.
        if (AppUtils.isValidString(AppConfig.brandColor)) {
            str = AppConfig.brandColor;
        } else if (isUserLoggedIn()) {
            str = CacheRepository.getInstance().lookupValue("brandcolor");
        } else {
            str = ThemeUtils.getDarkPrimaryColor();
        }
        if (AppUtils.isValidString(str)) {
            if (com.google.firebase.crashlytics.internal.common.g_2.t) {
                str = ThemeUtils.getDarkPrimaryColor();
            }
        } else {
            str = ThemeUtils.getDarkPrimaryColor();
        }
        return Color.parseColor(str);
    }

    // Interleaves people and site results into one list, alternating one of each.
    @Override
    public final Object apply(Object obj, Object obj2) {
        // Both inputs go through JsonUtils.asReply. A null response, result or item list adds
        // nothing, so a failed source still lets the other source's items through.
        ApiResponse apiResponse = JsonUtils.asReply(obj, ApiResponse.class);
        GroupResponse groupResponse = JsonUtils.asReply(obj2, GroupResponse.class);
        if (!(apiResponse == null || apiResponse.getResult() == null || apiResponse.getResult().getListOfItems() == null)) {
            ((SearchViewModel) this.secondary).siteResults.addAll(apiResponse.getResult().getListOfItems());
        }
        if (!(groupResponse == null || groupResponse.getResult() == null || groupResponse.getResult().getListOfItems() == null)) {
            ((SearchViewModel) this.secondary).peopleResults.addAll(groupResponse.getResult().getListOfItems());
        }
        // The view model's lists are appended to, not replaced, so items from earlier calls on the
        // same view model stay in the merged output.
        SearchViewModel searchViewModel = (SearchViewModel) this.secondary;
        ArrayList list2 = searchViewModel.siteResults;
        ArrayList list3 = searchViewModel.peopleResults;
        String str = (String) this.primary;
        ArrayList arrayList = new ArrayList<>();
        int i2 = 0;
        int i3 = 0;
        // Takes one item from each list per pass until both lists are used up. For example, site
        // list [A, B, C] and people list [X] give A, X, B, C.
        while (i2 < list2.size() || i3 < list3.size()) {
            if (i2 < list2.size()) {
                // Items from siteResults are copied field by field, with the id taken from
                // sfUserId and access left empty.
                ContentListItem contentListItem = new ContentListItem();
                contentListItem.setListType("people");
                contentListItem.setName(((ContentListItem) list2.get(i2)).getName());
                contentListItem.setUrl(((ContentListItem) list2.get(i2)).getUrl());
                contentListItem.setImg(((ContentListItem) list2.get(i2)).getImg());
                contentListItem.setSfUserId(((ContentListItem) list2.get(i2)).getSfUserId());
                contentListItem.setId(((ContentListItem) list2.get(i2)).getSfUserId());
                contentListItem.setAccess("");
                arrayList.add(contentListItem);
                i2++;
            }
            if (i3 < list3.size()) {
                // Items from peopleResults are cast to GroupItem and carry their access, image
                // file and private flag. The private flag sets both isPrivate and the private-icon
                // switch.
                ContentListItem contentListItem2 = new ContentListItem();
                contentListItem2.setListType("sites");
                contentListItem2.setName(((GroupItem) list3.get(i3)).getName());
                contentListItem2.setUrl(((GroupItem) list3.get(i3)).getUrl());
                contentListItem2.setImg(((GroupItem) list3.get(i3)).getImg());
                contentListItem2.setId(((GroupItem) list3.get(i3)).getChatterGroupId());
                contentListItem2.setAccess(((GroupItem) list3.get(i3)).getAccess());
                contentListItem2.setImgFile(((GroupItem) list3.get(i3)).getImgFile());
                if (((GroupItem) list3.get(i3)).getIsPrivate()) {
                    contentListItem2.setIsPrivate(Boolean.TRUE);
                } else {
                    contentListItem2.setIsPrivate(Boolean.FALSE);
                }
                contentListItem2.setisToShowPrivateSiteIcon(((GroupItem) list3.get(i3)).getIsPrivate());
                arrayList.add(contentListItem2);
                i3++;
            }
        }
        // The merged list is cached under the String key held in primary before it is returned.
        ListUtils.cacheResults(str, arrayList);
        return arrayList;
    }

    @Override
    public final Object getValueForType(Class cls) {
        // Only two types are served: ErrorReportLambda from primary and JsonParser from secondary.
        // Any other class gets null.
        if (cls == ErrorReportLambda.class) {
            return (ErrorReportLambda) this.primary;
        }
        if (cls == JsonParser.class) {
            return (JsonParser) this.secondary;
        }
        return null;
    }

    @Override
    public final Object onNodeValue(com.google.firebase.database.core.h_2 h_2Var, Object obj, Object obj2) {
        // Kind 18 passes the node and primary.b(h_2Var) to the a method of obj2 and returns its
        // result. Every other kind appends the visited value to the ArrayList in primary and
        // returns null.
        switch (this.kind) {
            case 18: {
                Node node = (Node) obj;
                return ((com.google.firebase.database.core.a_2) obj2)
                        .a(((com.google.firebase.database.core.h_2) this.primary).b(h_2Var), node);
            }
            default: {
                ((ArrayList) this.primary).add(obj);
                return null;
            }
        }
    }

    public static void setAppPausedTime(long j2) {
        SharedPreferences.Editor edit = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit();
        edit.putLong("AppPausedTime", j2);
        edit.apply();
    }

    public static boolean isHomeCarousalOn() {
        return AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getBoolean("getisHomeCarousalOn", true);
    }

    public static boolean isSegmentationInProgress() {
        return AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getBoolean("issegmentationInProgress", false);
    }

    public static int getAppRunningStatusValue() {
        return AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getInt("AppRunningStatus", 2);
    }

    public static String getUserName() {
        if (AppUtils.isValidString(AppConfig.userName)) {
            return AppConfig.userName;
        }
        if (isUserLoggedIn()) {
            String lookupValue = CacheRepository.getInstance().lookupValue("userName");
            if (AppUtils.isValidString(lookupValue)) {
                AppConfig.userName = lookupValue;
            }
            return lookupValue;
        }
        return "";
    }

    public static boolean isDepartmentDisplayOn() {
        return AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getBoolean("isDepartmentDisplayOn", false);
    }

    public static boolean isEventOn() {
        return AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getBoolean("isEventOn", true);
    }

    public static boolean isPageOn() {
        return AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getBoolean("isPageOn", true);
    }

    /** The number of open alerts, as setAlertCount stores it (0 when never stored). */
    public static int getAlertCount() {
        return AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getInt("alertCount", 0);
    }

    public static void setAlertCount(int i2) {
        HashCombiner.putInt(AppContext.instance, "NextPageTokenPopular", 0, "alertCount", i2);
    }

    // Reports and stores the system notification permission when it differs from the saved value.
    public static void syncPushNotificationState() {
        // Acts only when the stored value differs from the current b0_2 reading and a bundle code
        // exists. Without a bundle code nothing is saved, so the same difference is found again on
        // the next call.
        if (AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getBoolean("pushNotificationEnabled", false) != new b0_2(AppContext.instance).a()) {
            getInstance();
            if (AppUtils.isValidString(getBundleCode())) {
                AnalyticsLogger.getInstance();
                AnalyticsLogger.logPushNotificationStatus(new b0_2(AppContext.instance).a());
                savePushNotificationEnabled();
            }
        }
    }

    public static boolean isSiteCarousalOn() {
        return AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getBoolean("getisSiteCarousalOn", true);
    }

    @Override
    public final Object then(com.google.android.gms.tasks.Task c_2Var) throws Exception {
        // Kind 15 ignores the task and returns the result of the Callable held in primary. Any
        // other kind records the task's outcome in the FetchHandler metadata and passes the same
        // task on.
        switch (this.kind) {
            case 15:
                return ((Callable) this.primary).call();
            default: {
                FetchHandler fetchHandler = (FetchHandler) this.primary;
                Date date = (Date) this.secondary;
                if (c_2Var.isSuccessful()) {
                    FetchMetadata metadata = fetchHandler.metadata;
                    // Both values are written under metadata.lock in one edit. Status -1 marks a
                    // success, and the time comes from the Date in secondary, not from the task.
                    synchronized (metadata.lock) {
                        metadata.preferences.edit().putInt("last_fetch_status", -1)
                                .putLong("last_fetch_time_in_millis", date.getTime()).apply();
                    }
                } else {
                    Exception exception = c_2Var.getException();
                    // A ThrottleException marks the fetch as throttled and any other exception
                    // marks it as failed. A failed task with no exception changes nothing.
                    if (exception != null) {
                        if (exception instanceof ThrottleException) {
                            fetchHandler.metadata.markThrottled();
                        } else {
                            fetchHandler.metadata.markFailed();
                        }
                    }
                }
                return c_2Var;
            }
        }
    }

    public static String getPeopleIdValue() {
        if (AppUtils.isValidString(AppConfig.peopleId)) {
            return AppConfig.peopleId;
        }
        if (isUserLoggedIn()) {
            return CacheRepository.getInstance().lookupValue("peopleId");
        }
        return "";
    }

    public static boolean isMaintenanceModeEnabled() {
        return AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getBoolean("isMaintenanceModeEnabled", false);
    }

    public final String prependPrefix(String str) {
        // A null secondary leaves the input untouched. Otherwise, for example, prefix "a_" and
        // input "key" give "a_key".
        String prefix = (String) this.secondary;
        if (prefix == null) {
            return str;
        }
        return prefix.concat(str);
    }

    public static void setSegmentId(String str) {
        if (!AppUtils.isValidString(str)) {
            return;
        }
        if (!AppUtils.isValidString(AppConfig.segmentId) || !AppConfig.segmentId.equals(str)) {
            String str2 = str == null ? "" : str;
            // getSegmentId is read before AppConfig.segmentId changes, so it compares the old id
            // with the new one. For example, "S1" to "S2" sets isSegmentIDchanged_Internal, while
            // "S1" to "s1" does not because the test ignores case. A first-time id sets nothing.
            if (AppUtils.isValidString(getSegmentId()) && !getSegmentId().equalsIgnoreCase(str2)) {
                getInstance();
                PrefUtils.putPrefBoolean(AppContext.instance, "NextPageTokenPopular", 0, "isSegmentIDchanged_Internal", true);
            }
            AppConfig.segmentId = str2;
            if (isUserLoggedIn()) {
                CacheRepository.getInstance().saveKeyValue("SegmentId", str2);
            }
        }
    }

    public static void setPollingEnabled(boolean z) {
        PrefUtils.putPrefBoolean(AppContext.instance, "NextPageTokenPopular", 0, "ispollingenabled", z);
    }

    public static String getInstanceUrl() {
        if (AppUtils.isValidString(AppConfig.instanceUrl)) {
            return AppConfig.instanceUrl;
        }
        if (isUserLoggedIn()) {
            return CacheRepository.getInstance().lookupValue("instance_url");
        }
        return "";
    }

    public static void setAlertBackgroundColor(String str) {
        if (!AppUtils.isValidString(str)) {
            return;
        }
        if (!AppUtils.isValidString(AppConfig.alertBackgroundColor) || !AppConfig.alertBackgroundColor.equals(str)) {
            AppConfig.alertBackgroundColor = str;
            if (isUserLoggedIn()) {
                if (AppUtils.isValidString(str)) {
                    CacheRepository.getInstance().saveKeyValue("alertBackgroundColor", str);
                } else {
                    CacheRepository.getInstance().saveKeyValue("alertBackgroundColor", "");
                }
            }
        }
    }

    public static boolean isAppManager() {
        return AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getBoolean("isAppManager", false);
    }

    public static String getPeopleId() {
        if (AppUtils.isValidString(AppConfig.peopleId)) {
            return AppConfig.peopleId;
        }
        if (isUserLoggedIn()) {
            return CacheRepository.getInstance().lookupValue("peopleId");
        }
        return "";
    }

    public static String getBaseUrlInternalLink() {
        if (AppUtils.isValidString(AppConfig.baseUrlInternalLink)) {
            return AppConfig.baseUrlInternalLink;
        }
        if (isUserLoggedIn()) {
            // Writes a breadcrumb to the crash log before the database read.
            CrashReporter.log("DatabaseLog", "SharedPrefrenceManager baseurl_internal_link");
            String lookupValue = CacheRepository.getInstance().lookupValue("baseurl_internal_link");
            // An invalid cached link falls back to getBaseUrl, which itself ends in the default
            // address.
            return !AppUtils.isValidString(lookupValue) ? getBaseUrl() : lookupValue;
        }
        return "";
    }

    public static boolean isFeedOn() {
        return AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getBoolean("isFeedOn", true);
    }

    public static String getCsec() {
        // Reads the same AppConfig field and "csec" key as getClientSecret.
        if (AppUtils.isValidString(AppConfig.clientSecret)) {
            return AppConfig.clientSecret;
        }
        if (isUserLoggedIn()) {
            return CacheRepository.getInstance().lookupValue("csec");
        }
        return "";
    }

    public static String getSegmentColumnName() {
        if (AppUtils.isValidString(AppConfig.segmentColumnName)) {
            return AppConfig.segmentColumnName;
        }
        if (isUserLoggedIn()) {
            return CacheRepository.getInstance().lookupValue("segmentColumnName");
        }
        return "";
    }

    public static String getSegmentAttributeValue() {
        if (AppUtils.isValidString(AppConfig.segmentAttributeValue)) {
            return AppConfig.segmentAttributeValue;
        }
        if (isUserLoggedIn()) {
            return CacheRepository.getInstance().lookupValue("segmentAttributeValue");
        }
        return "";
    }

    public static void setNotificationCount(int i2) {
        HashCombiner.putInt(AppContext.instance, "NextPageTokenPopular", 0, "notificationCount", i2);
    }

    public static String getMyDepartment() {
        if (AppUtils.isValidString(AppConfig.myDepartment)) {
            return AppConfig.myDepartment;
        }
        if (isUserLoggedIn()) {
            return CacheRepository.getInstance().lookupValue("mydepartment");
        }
        return "";
    }

    public static void setNeeSyncApi(boolean z) {
        PrefUtils.putPrefBoolean(AppContext.instance, "NextPageTokenPopular", 0, "neeSyncApi", z);
    }

    public static void setSegmentAttributeValue(String str) {
        if (!AppUtils.isValidString(str)) {
            return;
        }
        if (!AppUtils.isValidString(AppConfig.segmentAttributeValue) || !AppConfig.segmentAttributeValue.equals(str)) {
            AppConfig.segmentAttributeValue = str;
            if (isUserLoggedIn()) {
                CacheRepository.getInstance().saveKeyValue("segmentAttributeValue", str);
            }
        }
    }

    public static String getSegmentId() {
        if (AppUtils.isValidString(AppConfig.segmentId)) {
            return AppConfig.segmentId;
        }
        if (isUserLoggedIn()) {
            return CacheRepository.getInstance().lookupValue("SegmentId");
        }
        return "";
    }

    /** The brand colour as a colour int (theme colour when none is configured). */
    public static int getBrandColor() {
        return getBrandColorDefault();
    }

    /** The configured primary colour as a colour int, falling back to the theme's dark primary colour. */
    public static int getPrimaryColor() {
        String str = AppConfig.primaryColor;
        // The cache is read only when AppConfig has no valid colour and the user is logged in.
        // Unlike the brand colour resolvers, this method does not check g_2.t.
        if (!AppUtils.isValidString(str) && isUserLoggedIn()) {
            str = CacheRepository.getInstance().lookupValue("primaryColor");
        }
        return Color.parseColor(AppUtils.isValidString(str) ? str : ThemeUtils.getDarkPrimaryColor());
    }

    public static int getBrandColorDefault() {
        String str;
        // This is the resolver behind getBrandColor, getBrandColorInt and getBrandColorString, so
        // a change here alters all three.
        if (AppUtils.isValidString(AppConfig.brandColor)) {
            str = AppConfig.brandColor;
        } else if (isUserLoggedIn()) {
            str = CacheRepository.getInstance().lookupValue("brandcolor");
        } else {
            str = ThemeUtils.getDarkPrimaryColor();
        }
        if (AppUtils.isValidString(str)) {
            if (com.google.firebase.crashlytics.internal.common.g_2.t) {
                str = ThemeUtils.getDarkPrimaryColor();
            }
        } else {
            str = ThemeUtils.getDarkPrimaryColor();
        }
        return Color.parseColor(str);
    }

    public static String getBrandColorHex() {
        // When g_2.t is true, this returns the theme colour before anything else. Otherwise it
        // gives the raw stored text, or "" when logged out, with no theme fallback. setBrandColor
        // uses the result to detect a change.
        if (com.google.firebase.crashlytics.internal.common.g_2.t) {
            return ThemeUtils.getDarkPrimaryColor();
        }
        if (AppUtils.isValidString(AppConfig.brandColor)) {
            return AppConfig.brandColor;
        }
        if (isUserLoggedIn()) {
            return CacheRepository.getInstance().lookupValue("brandcolor");
        }
        return "";
    }

    public static String getFeedPlaceholder() {
        // The text is unescaped from either source, which undoes the escaping that
        // setFeedPlaceholder applies.
        if (AppUtils.isValidString(AppConfig.feedPlaceholder)) {
            return AppUtils.unescapeSingleQuotes(AppConfig.feedPlaceholder);
        }
        if (isUserLoggedIn()) {
            return AppUtils.unescapeSingleQuotes(CacheRepository.getInstance().lookupValue("feedPlaceholder"));
        }
        return "";
    }

    /**
     * Stored under "getUserTimezoneIso", the key that getUserTimezoneIso reads. A null argument
     * removes the key.
     */
    public static void setUserTimezoneIso(String str) {
        SharedPreferences.Editor edit = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit();
        edit.putString("getUserTimezoneIso", str);
        edit.apply();
    }

    public static AppPreferences getInstance() {
        // Built on the first call through the (int, Object) constructor, with kind 27 and both
        // slots null. Later calls return that same object.
        if (instance == null) {
            instance = new AppPreferences(27, null);
        }
        return instance;
    }

    public static String getHeaderBackgroundColor() {
        if (AppUtils.isValidString(AppConfig.headerBackgroundColor)) {
            return AppConfig.headerBackgroundColor;
        }
        if (isUserLoggedIn()) {
            return CacheRepository.getInstance().lookupValue("headerBacgroundColor");
        }
        return "";
    }

    public static void setHomeCarousalOn(boolean z) {
        PrefUtils.putPrefBoolean(AppContext.instance, "NextPageTokenPopular", 0, "getisHomeCarousalOn", z);
    }

    public static void setUserTimezoneName(String str) {
        SharedPreferences.Editor edit = AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit();
        edit.putString("getUserTimezoneName", str);
        edit.apply();
    }

    public static String getFacebookAppId() {
        if (AppUtils.isValidString(AppConfig.facebookAppId)) {
            return AppConfig.facebookAppId;
        }
        if (isUserLoggedIn()) {
            return CacheRepository.getInstance().lookupValue("facebookAppId");
        }
        return "";
    }

    public static String getUserTimezoneName() {
        return AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getString("getUserTimezoneName", "");
    }

    public static String getAppName() {
        if (AppUtils.isValidString(AppConfig.appName)) {
            // The name is unescaped whichever source supplies it.
            return AppUtils.unescapeSingleQuotes(AppConfig.appName);
        }
        if (isUserLoggedIn()) {
            return AppUtils.unescapeSingleQuotes(CacheRepository.getInstance().lookupValue("appName"));
        }
        return "";
    }

    public static String getFeedMode() {
        if (AppUtils.isValidString(AppConfig.feedMode)) {
            return AppConfig.feedMode;
        }
        if (isUserLoggedIn()) {
            return CacheRepository.getInstance().lookupValue("feedMode");
        }
        return "";
    }

    public static String getAccessToken() {
        if (AppUtils.isValidString(AppConfig.accessToken)) {
            return AppConfig.accessToken;
        }
        if (isUserLoggedIn()) {
            String lookupValue = CacheRepository.getInstance().lookupValue("AccessToken");
            // The cached value is copied into AppConfig even when it is empty or null. The
            // validity test on the next call then sends the lookup back to the cache.
            AppConfig.accessToken = lookupValue;
            return lookupValue;
        }
        return "";
    }

    public static String getFcmToken() {
        if (AppUtils.isValidString(AppConfig.fcmToken)) {
            return AppConfig.fcmToken;
        }
        if (isUserLoggedIn()) {
            return CacheRepository.getInstance().lookupValue("fcmToken");
        }
        return "";
    }

    public static String getUserActive() {
        if (AppUtils.isValidString(AppConfig.userActive)) {
            return AppConfig.userActive;
        }
        if (isUserLoggedIn()) {
            return CacheRepository.getInstance().lookupValue("SimpplrUserActive");
        }
        return "";
    }

    public static void setOrgName(String str) {
        if (!AppUtils.isValidString(str)) {
            return;
        }
        if (!AppUtils.isValidString(AppConfig.orgName) || !AppConfig.orgName.equals(str)) {
            AppConfig.orgName = str;
            if (isUserLoggedIn()) {
                CacheRepository.getInstance().saveKeyValue("orgName", str);
            }
        }
    }

    public final void setAppType(int i2) {
        // Writes 2 to both AppContext.appType and the stored "app_type", keeping the two in step.
        AppContext appContext = AppContext.instance;
        appContext.appType = 2;
        HashCombiner.putInt(appContext, "NextPageTokenPopular", 0, "app_type", 2);
    }

    public final void setBrandColor(String str) {
        if (!AppUtils.isValidString(str)) {
            return;
        }
        // Equal input returns here, before any download or regex work.
        if (AppUtils.isValidString(AppConfig.brandColor) && AppConfig.brandColor.equals(str)) {
            return;
        }
        // The previous value comes from getBrandColorHex, or is the theme colour when g_2.t is
        // set. A case-insensitive difference, or an empty previous value with new input, starts
        // AppUtils.downloadMobileContentAssets. A null previous value starts nothing.
        String current = getBrandColorHex();
        if (current != null && (current.isEmpty() && !str.isEmpty() || !current.equalsIgnoreCase(str))) {
            AppUtils.downloadMobileContentAssets();
        }
        if (str != null) {
            // Only input of exactly six characters is kept. For example, "1A2B3C" becomes
            // "#1A2B3C", while "#1A2B3C" (seven characters) or "ABC" is replaced by the theme's
            // dark primary colour before the '#' check.
            if (str.length() != 6) {
                str = ThemeUtils.getDarkPrimaryColor();
            }
            if (!str.contains("#")) {
                str = "#".concat(str);
            }
            // The compiled Pattern and its Matcher overwrite this instance's primary and secondary
            // slots. Text that is not '#' followed by three or six hex digits falls back to the
            // theme colour. The result goes to AppConfig and, when the user is logged in, to the
            // cache.
            Pattern pattern = Pattern.compile("^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$");
            this.primary = pattern;
            Matcher matcher = pattern.matcher(str);
            this.secondary = matcher;
            if (!matcher.matches()) {
                str = ThemeUtils.getDarkPrimaryColor();
            }
            AppConfig.brandColor = str;
            if (isUserLoggedIn()) {
                CacheRepository.getInstance().saveKeyValue("brandcolor", str);
            }
        }
    }

    @Override
    public final void a(String str) {
        try {
            // Each raw line is parsed against the uploader's capacity. A line with an empty
            // message is dropped, and a line that throws MalformedLineException is skipped without
            // stopping later lines.
            LogEntry logLine = LogEntry.parse(((LogcatUploader) this.secondary).capacity, str);
            if (!TextUtils.isEmpty(logLine.message)) {
                LogcatUploader.forward((LogcatUploader) this.secondary, logLine, (LogcatInterceptor) this.primary);
            }
        } catch (MalformedLineException e) {
            // lines that cannot be parsed are skipped
        }
    }

    /**
     * Submits the batch to the uploader's executor and returns at once. The submitted work, which
     * wraps this object and the list, runs on the executor's thread.
     */
    @Override
    public final void a(List list) {
        ((java.util.concurrent.ExecutorService) ((LogcatUploader) this.secondary).executor).submit(new androidx.appcompat.widget.i_2(6, this, list));
    }

    public final void createMarkerFile() {
        try {
            DBQueriesDaoImpl dBQueriesDaoImpl = (DBQueriesDaoImpl) this.secondary;
            String str = (String) this.primary;
            // createNewFile returns false without an exception when the marker already exists, so
            // repeating the call leaves the file as it is. Only an IOException is logged.
            new File(dBQueriesDaoImpl.directory, str).createNewFile();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", "Error creating marker: " + (String) this.primary, e);
        }
    }

    public final BackendFactory getBackendFactory(String str) {
        // The name-to-class map is built once, on the first call, and kept in secondary. An empty
        // map is cached too, so missing metadata is not looked up again.
        if (this.secondary == null) {
            Context context = (Context) this.primary;
            BaseBundle bundle;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                    bundle = null;
                } else {
                    // Flag 128 is PackageManager.GET_META_DATA, without which serviceInfo.metaData
                    // is not filled.
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context,
                            TransportBackendDiscovery.class), 128);
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData;
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                        bundle = null;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("BackendRegistry", "Application info not found.");
                bundle = null;
            }
            Map map;
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                map = Collections.emptyMap();
            } else {
                HashMap backends = new HashMap<>();
                for (String key : bundle.keySet()) {
                    Object value = bundle.get(key);
                    // Only String values under keys starting with "backend:" count. substring(8)
                    // drops that eight-character prefix, so key "backend:pkg.Factory" with value
                    // "one, two" maps both "one" and "two" to "pkg.Factory". Names that are blank
                    // after trimming are skipped, and a later key that lists the same name
                    // overwrites the earlier class.
                    if (value instanceof String && key.startsWith("backend:")) {
                        String[] names = ((String) value).split(",", -1);
                        for (String name : names) {
                            String trimmed = name.trim();
                            if (!trimmed.isEmpty()) {
                                backends.put(trimmed, key.substring(8));
                            }
                        }
                    }
                }
                map = backends;
            }
            this.secondary = map;
        }
        // An unknown backend name returns null. A known one is instantiated afresh on every call
        // through its no-arg constructor, and any reflection failure is logged and also returns
        // null.
        String className = (String) ((Map) this.secondary).get(str);
        if (className == null) {
            return null;
        }
        try {
            return (BackendFactory) Class.forName(className).asSubclass(BackendFactory.class).getDeclaredConstructor()
                    .newInstance();
        } catch (ClassNotFoundException e) {
            Log.w("BackendRegistry", String.format("Class %s is not found.", className), e);
        } catch (IllegalAccessException e) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s.", className), e);
        } catch (InstantiationException e) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s.", className), e);
        } catch (NoSuchMethodException e) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s", className), e);
        } catch (InvocationTargetException e) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s", className), e);
        }
        return null;
    }

    public final ObjectConstructor getObjectConstructor(TypeToken typeToken) {
        Type type = typeToken.getType();
        Class rawType = typeToken.getRawType();
        // Lookup order: first a creator registered for the exact generic type, then one for the
        // raw class, then the class's own no-arg constructor, then the collection and map
        // defaults, and last UnsafeObjectConstructor.
        InstanceCreator creator = (InstanceCreator) ((Map) this.primary).get(type);
        if (creator != null) {
            return new InstanceCreatorConstructor(creator, type, 0);
        }
        InstanceCreator rawTypeCreator = (InstanceCreator) ((Map) this.primary).get(rawType);
        if (rawTypeCreator != null) {
            return new InstanceCreatorConstructor(rawTypeCreator, type, 1);
        }
        ObjectConstructor constructor = null;
        DelegatingConstructor defaultConstructor = null;
        try {
            // Interfaces such as List or Map have no declared constructor, so
            // NoSuchMethodException sends them on to the defaults below. A non-accessible
            // constructor is first opened through the helper in secondary.
            AccessibleObject declaredConstructor = rawType.getDeclaredConstructor();
            if (!declaredConstructor.isAccessible()) {
                ((AccessibilityOverride) this.secondary).makeAccessible(declaredConstructor);
            }
            defaultConstructor = new DelegatingConstructor(21, this, declaredConstructor);
        } catch (NoSuchMethodException e) {
            // no no-arg constructor; fall through to the collection and map defaults
        }
        if (defaultConstructor != null) {
            return defaultConstructor;
        }
        // More specific interfaces are tested first. For example, a SortedSet gets
        // TreeSetConstructor and a plain Set gets LinkedHashSetConstructor, while any other
        // collection, List included, gets ArrayListConstructor.
        if (Collection.class.isAssignableFrom(rawType)) {
            if (SortedSet.class.isAssignableFrom(rawType)) {
                constructor = new TreeSetConstructor(this);
            } else if (EnumSet.class.isAssignableFrom(rawType)) {
                constructor = new z_2(this, type, 23);
            } else if (Set.class.isAssignableFrom(rawType)) {
                constructor = new LinkedHashSetConstructor(this);
            } else if (Queue.class.isAssignableFrom(rawType)) {
                constructor = new ArrayDequeConstructor(this);
            } else {
                constructor = new ArrayListConstructor(this);
            }
        } else if (Map.class.isAssignableFrom(rawType)) {
            if (ConcurrentNavigableMap.class.isAssignableFrom(rawType)) {
                constructor = new ConcurrentSkipListMapConstructor(this);
            } else if (ConcurrentMap.class.isAssignableFrom(rawType)) {
                constructor = new ConcurrentHashMapConstructor(this);
            } else if (SortedMap.class.isAssignableFrom(rawType)) {
                // A map type whose first type argument is not a String, such as Map<Integer, V>,
                // goes to LinkedHashMapConstructor. String keys and raw Map types without type
                // arguments go to LinkedTreeMapConstructor.
                constructor = new TreeMapConstructor(this);
            } else if (type instanceof ParameterizedType && !String.class
                    .isAssignableFrom(TypeToken.get(((ParameterizedType) type)
                    .getActualTypeArguments()[0]).getRawType())) {
                constructor = new LinkedHashMapConstructor(this);
            } else {
                constructor = new LinkedTreeMapConstructor(this);
            }
        }
        if (constructor != null) {
            return constructor;
        }
        return new UnsafeObjectConstructor(this, rawType, type);
    }

    // Loads the bytes lazily from the callable and caches them.
    public final byte[] getBytes() throws Exception {
        // The callable runs only while primary is null. A null result is not kept, so the callable
        // runs again next time, and an empty array is returned instead of null. A missing callable
        // also yields an empty array, and exceptions from call() reach the caller.
        if (this.primary == null) {
            Callable callable = (Callable) this.secondary;
            if (callable != null) {
                this.primary = (byte[]) callable.call();
            }
        }
        byte[] bytes = (byte[]) this.primary;
        return bytes == null ? new byte[0] : bytes;
    }

    @Override
    public final void onRequestResult(String str, String str2) {
        RequestError requestError;
        // A null status means the write succeeded and no RequestError is built. Otherwise the
        // status and message become one error, and the same error object goes to both m_2 calls.
        if (str != null) {
            requestError = RequestError.fromStatus(str, str2);
        } else {
            requestError = null;
        }
        m_2.c((m_2) this.secondary, "Persisted write", ((com.google.firebase.database.core.b0_2) this.primary).b, requestError);
        m_2 repo = (m_2) this.secondary;
        com.google.firebase.database.core.b0_2 write = (com.google.firebase.database.core.b0_2) this.primary;
        m_2.d(repo, write.a, write.b, requestError);
    }

    public final void dispatchResult(FontResult fontResult) {
        int resultCode = fontResult.resultCode;
        // Result code 0 posts the typeface to the callback, and any other code is posted as it is.
        // Both go through the Handler in secondary, so the callback runs on that Handler's thread.
        if (resultCode == 0) {
            FontRequestCallback callback = (FontRequestCallback) this.primary;
            ((Handler) this.secondary).post(new FontResultRunnable(0, this, callback, fontResult.typeface));
        } else {
            FontRequestCallback callback = (FontRequestCallback) this.primary;
            ((Handler) this.secondary).post(new TaskRunnable(this, callback, resultCode, 4));
        }
    }

    public final synchronized ArrayList getLoaders(Class cls) {
        // Synchronized on this instance, so concurrent builds through the same LoaderContext run
        // one at a time.
        return ((LoaderContext) this.primary).build(cls);
    }

    public final void release(String str) {
        com.bumptech.glide.load.engine.cache.b_2 lock;
        synchronized (this) {
            // Entries are reference counted per key: each release lowers b by one under this
            // monitor. For example, 2 becomes 1 and the entry stays, while 1 becomes 0 and the
            // entry is removed and passed to the h_2 in secondary. A count below 1 throws
            // IllegalStateException, and ListUtils.checkNotNull guards an unknown key.
            Object o = ((Map) this.primary).get(str);
            ListUtils.checkNotNull(o);
            lock = (com.bumptech.glide.load.engine.cache.b_2) o;
            int count = lock.b;
            if (count < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + str
                        + ", interestedThreads: " + lock.b);
            }
            if ((lock.b = count - 1) == 0) {
                com.bumptech.glide.load.engine.cache.b_2 removed = (com.bumptech.glide.load.engine.cache.b_2) ((Map) this.primary)
                        .remove(str);
                // The entry removed from the map must be the one just decremented; anything else
                // throws.
                if (!removed.equals(lock)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + lock
                            + ", but actually removed: " + removed + ", safeKey: " + str);
                }
                ((com.bumptech.glide.load.engine.cache.h_2) this.secondary).b(removed);
            }
        }
        // The per-key lock is unlocked after the synchronized block ends, so this object's monitor
        // is not held while unlocking.
        lock.a.unlock();
    }

    @Override
    public final String toString() {
        // Kind 25 prints its creator map; every other kind uses Object.toString.
        switch (this.kind) {
            case 25:
                return ((Map) this.primary).toString();
            default:
                return super.toString();
        }
    }

    // Returns the cached availability status for the client's minimum APK version, computing it when missing.
    public final int getAvailability(Context context, ApiClient apiClient) {
        DrawableUtils.checkNotNull(context);
        DrawableUtils.checkNotNull(apiClient);
        int minApkVersion = apiClient.getMinApkVersion();
        // -1 marks a version with no cached status.
        int status = ((SparseIntArray) this.primary).get(minApkVersion, -1);
        if (status == -1) {
            status = 0;
            int i2 = 0;
            // On a miss, the cache is scanned. If any cached higher version has status 0, this
            // version also gets 0 without asking the checker. For example, cache {200: 0} with
            // minimum 150 gives 0, while cache {100: 0} with minimum 150 goes to the checker.
            // Either result is then cached under the minimum version.
            while (true) {
                if (i2 >= ((SparseIntArray) this.primary).size()) {
                    status = -1;
                    break;
                }
                int keyAt = ((SparseIntArray) this.primary).keyAt(i2);
                if (keyAt > minApkVersion && ((SparseIntArray) this.primary).get(keyAt) == 0) {
                    break;
                }
                i2++;
            }
            if (status == -1) {
                status = ((AvailabilityChecker) this.secondary).getStatus(minApkVersion, context);
            }
            ((SparseIntArray) this.primary).put(minApkVersion, status);
            return status;
        }
        return status;
    }

    /**
     * Forwards the SQLCipher transaction callback to the platform SQLiteTransactionListener held
     * in primary. onCommit and onRollback do the same.
     */
    @Override
    public final void onBegin() {
        ((android.database.sqlite.SQLiteTransactionListener) this.primary).onBegin();
    }

    @Override
    public final void onCommit() {
        ((android.database.sqlite.SQLiteTransactionListener) this.primary).onCommit();
    }

    @Override
    public final void onRollback() {
        ((android.database.sqlite.SQLiteTransactionListener) this.primary).onRollback();
    }

    /**
     * After clearing, the scan in getAvailability finds nothing, so every version is computed
     * again through the checker on its next request.
     */
    public final void clearAvailabilityCache() {
        ((SparseIntArray) this.primary).clear();
    }

    public static int getBrandColorInt() {
        return getBrandColorDefault();
    }

    /** The brand colour as "#RRGGBB" text, for HTML and parsing. */
    public static String getBrandColorString() {
        // Masking with 0xFFFFFF drops the alpha byte. For example, 0xFF1A2B3C prints as "#1A2B3C",
        // zero-padded to six digits.
        return String.format("#%06X", 0xFFFFFF & getBrandColorDefault());
    }

    /** The signed-in person's id; the people id is the user id in this variant. */
    public static String getUserId() {
        return getPeopleIdValue();
    }

    /**
     * Returns the same value as getUserId and getCurrentUserId; all three read the people id.
     */
    public static String getLoggedInUserId() {
        return getPeopleIdValue();
    }

    public static String getCurrentUserId() {
        return getPeopleIdValue();
    }

    public static boolean isSystemAdmin() {
        // Reads "isSysAdmin", not the separate "systemadmin" key behind isSystemAdminValue.
        return isSysAdmin();
    }

    public static boolean isLoggedInUserAppManager() {
        return isAppManager();
    }

    public static String getProfileImageUrl() {
        // Goes through getSmallPhotoUrl, so a valid cached URL is copied into AppConfig on its
        // first read.
        return getSmallPhotoUrl();
    }

    /** Whether the device was online at the last connectivity change (assumed online until one is seen). */
    public static boolean isUserOnline() {
        return AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getBoolean("NetworkAvailable", true);
    }

    public static boolean hasConnectedLinkedinAccount() {
        return AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getBoolean("hasConnectedLinkedinAccount", false);
    }

    public static boolean hasConnectedTwitterAccount() {
        return AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).getBoolean("hasConnectedTwitterAccount", false);
    }

    public static void setAlbumOn(boolean z) {
        PrefUtils.putPrefBoolean(AppContext.instance, "NextPageTokenPopular", 0, "isAlbumOn", z);
    }

    public static void setEventOn(boolean z) {
        PrefUtils.putPrefBoolean(AppContext.instance, "NextPageTokenPopular", 0, "isEventOn", z);
    }

    public static void setPageOn(boolean z) {
        PrefUtils.putPrefBoolean(AppContext.instance, "NextPageTokenPopular", 0, "isPageOn", z);
    }

    public static void setBlogOn(boolean z) {
        PrefUtils.putPrefBoolean(AppContext.instance, "NextPageTokenPopular", 0, "isBlogOn", z);
    }

    public static void setStreetDisplayOn(boolean z) {
        PrefUtils.putPrefBoolean(AppContext.instance, "NextPageTokenPopular", 0, "isStreetDisplayOn", z);
    }

    public static void setSharePointFullSearchEnabled(boolean z) {
        PrefUtils.putPrefBoolean(AppContext.instance, "NextPageTokenPopular", 0, "sharePointFullSearchEnabled", z);
    }

    public static void setSysAdmin(boolean z) {
        PrefUtils.putPrefBoolean(AppContext.instance, "NextPageTokenPopular", 0, "isSysAdmin", z);
    }

    public static void setSystemAdmin(boolean z) {
        PrefUtils.putPrefBoolean(AppContext.instance, "NextPageTokenPopular", 0, "systemadmin", z);
    }

    public static void setUnlistedManager(boolean z) {
        PrefUtils.putPrefBoolean(AppContext.instance, "NextPageTokenPopular", 0, "isUnlistedManager", z);
    }

    public static void setPeopleCount(int i2) {
        HashCombiner.putInt(AppContext.instance, "NextPageTokenPopular", 0, "PeopleCount", i2);
    }

    public static void setReleaseVersion(String str) {
        AppContext.instance.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit().putString("releaseVersion", str).apply();
    }

    /** Marks that the app was updated from an older build, so start-up can react once. */
    public static void setAppUpdated(boolean z) {
        PrefUtils.putPrefBoolean(AppContext.instance, "NextPageTokenPopular", 0, "isAppUpdated", z);
    }

    /** Screen state shared by a site screen while it is shown; its views drop it when they go. */
    public static Object sharedState;

    /** A value cached for the people search while its screen is shown; cleared when it goes. */
    public static Object cachedValue;

    /** The access token a file preview fetched for its download; cleared when the preview closes. */
    public static String api_access_Token;

    /** Records that the maintenance screen has dealt with the current maintenance event. */
    public static void setMaintenanceHandled(boolean z) {
        PrefUtils.putPrefBoolean(AppContext.instance, "NextPageTokenPopular", 0, "isMaintenanceHandled", z);
    }

    /** The maintenance screen stays up while maintenance mode is still on. */
    public static boolean shouldStayOnMaintenance() {
        return isMaintenanceModeEnabled();
    }

    /** How the app was last started (the stored running status). */
    public static int getLaunchState() {
        return getAppRunningStatusValue();
    }

    /** The session's token: the access token of the signed-in user ("" when signed out). */
    public static String getSessionToken() {
        // Goes through getAccessToken, so a logged-in read also copies the cached token into
        // AppConfig.
        return getAccessToken();
    }

    /** A renewed token is stored only for a signed-in user. */
    public static boolean shouldPersistToken() {
        return isUserLoggedIn();
    }

    /** System admins may manage any content. */
    public static boolean canManageContent() {
        return isSysAdmin();
    }
}
