/*
 * Gathers app-wide helpers in one companion object, and gives one class many library roles. The
 * companion forwards most small checks, tints, dates and URL calls to util.AppUtils and
 * app.util.AppUtils. It also does work of its own: it builds intents and fragments with their
 * argument bundles, shows the attachment, report, sort and option sheets, and inserts mentions and
 * topics into a MentionEditText. It looks up and saves the locale, decodes images with downscaling
 * and EXIF rotation, and decrypts hex text with AES-CBC. It also creates lazy singletons and
 * schedules push registration and session sync. The class body implements interfaces from
 * Firebase, Sentry, Room, Glide, Retrofit, Play services tasks and AndroidX lifecycle, and each
 * companion constant names one of these roles. Shared state lives outside the class:
 * RxBus.instance, ContextStore.instance, SharedState.instance, the saved locale and the
 * push-registered preference.
 */
package utils

import app.album.listener2.ActionClickListener
import app.questions.list.QuestionSortAndFilterAdapter
import base.AppContext as AuroraApp
import app.album.listener.ContentClickListener
import balloon.ArrowOrientation
import balloon.BalloonBuilder
import app.profile.ui.BalloonClickListener
import balloon.BalloonDismissListener
import app.databinding2.EditTextBindingBase
import app.bottomsheet.AlertsBottomSheet
import java.util.Collections as CollectionUtils
import common.ListUtils
import compat.AndroidCompat
import converters.DateConverter
import core.CommonUtils
import dialogbindings.AttachementDialogLayoutBinding
import com.google.firebase.events.Event as FirebaseEvent
import app.flags.ClientHolder
import exif.ExifReader
import androidx.lifecycle.viewmodel.CreationExtras as ModelExtras
import app.util.AppUtils as DeviceUtils
import app.util.ErrorReporter
import app.util.ExpandableTextHelper
import app.util.FeedPostOptionClickListener as PostOptionClickListener
import app.util.DeleteQuestionClickListener as QuestionOptionClickListener
import app.util.ReportPostClickListener as ReportClickListener
import app.util.UiHelper
import json.JsonParser
import app.util3.CoroutineLauncher
import com.bumptech.glide.load.model.MultiModelLoaderFactory as MultiLoaderFactory
import loaders.PassThroughLoader
import app.core.LocaleHelper
import app.people9.PeopleListItem
import observers.LocaleChangeObserver
import observers.RxBus
import app.core.state.AppPreferences
import runnables.BackgroundTask
import app.imageload.AlertDialogClickListener
import app.imageload.AttachmentOptionClickListener
import app.activity.BottomSheetShowListener
import app.imageload.DismissDialogClickListener
import app.imageload.GradientStyleUpdate
import app.imageload.PermissionClickListener
import app.imageload.SwitchClickListener
import sheets.ReportSheetShowListener
import app.mention.MentionSpan
import app.db.LazySqliteOpenHelper as FrameworkOpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration as OpenHelperConfig
import state.SharedState
import storage.ContextStore
import taskutils.TaskUtils
import strings.StringUtils
import tint.TintHelper
import app.model.auth.TokenResult
import com.google.android.datatransport.cct.internal.AutoBatchedLogRequestEncoder
import mentions.MentionsViewModel
import app.image2.ViewUtils

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.Parcelable
import android.os.SystemClock
import android.text.Spannable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.v2_2
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.RecyclerView
import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.google.android.datatransport.Transformer
import com.google.android.gms.common.util.Clock
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.encoders.config.Configurator
import com.google.firebase.encoders.config.EncoderConfig
import com.google.firebase.events.EventHandler
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.callback.IAttachmentDialogCallback
import com.oblalin.aurora.commons.database.common.entity.SurveyAlert
import com.oblalin.aurora.commons.mapper.BaseMapper
import com.oblalin.aurora.commons.model.common.BottomSheetListItem
import com.oblalin.aurora.commons.model.profile.CoverImageFile
import com.oblalin.aurora.commons.model.pulse_survey.Surveys
import com.oblalin.aurora.commons.model.question.QuestionItem
import com.oblalin.aurora.commons.model.recognition.AwardItem
import com.oblalin.aurora.commons.model.recognition_hub.DelegateItem
import com.oblalin.aurora.commons.questions.callback.IQuestionDetailPageCallback
import com.oblalin.aurora.commons.questions.callback.IQuestionListCallback
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold
import com.oblalin.aurora.networking.interceptor.core.`HttpLoggingInterceptor$Logger` as HttpLoggingInterceptorLogger
import com.oblalin.aurora.sfcore.compnay_values.CompanyValueFragment
import com.oblalin.aurora.sfcore.model.SuggestionFilter
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.ReportCallback
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FeedPostOptionAction
import com.oblalin.aurora.sfcore.questions.createQuestion.fragment.QuesSelectSiteFragment
import com.oblalin.aurora.sfcore.questions.questionList.QuestionListFragment
import com.oblalin.aurora.sfcore.recognition.ui.fragment.UserSelectionFragment
import com.oblalin.aurora.sfcore.recognition_hub.activity.GiveRecognitionAwardActivity
import com.oblalin.aurora.sfcore.recognition_hub.activity.NominationDetailsActivity
import com.oblalin.aurora.sfcore.recognition_hub.fragments.show_all.ManageAwardListShowAllFragment
import com.oblalin.aurora.sfcore.recognition_hub.fragments.show_all.RecognizeColleaguesShowAllFragment
import com.oblalin.aurora.sfcore.show_all.fragment.ContentFragment
import com.oblalin.aurora.sfcore.views.MentionEditText
import com.oblalin.aurora.zeus.content_detail.event.EventDetailFragment

import io.reactivex.subjects.PublishSubject
import io.sentry.IEnvelopeReader
import io.sentry.ILogger
import io.sentry.ISpan
import io.sentry.ISentryExecutorService
import io.sentry.ITransaction
import io.sentry.SentryEnvelope
import io.sentry.SentryLevel
import io.sentry.TransactionPerformanceCollector
import io.sentry.android.core.IDebugImagesLoader
import io.sentry.instrumentation.file.SentryFileOutputStream
import io.sentry.protocol.DebugImage
import io.sentry.protocol.SentryThread
import io.sentry.transport.ICurrentDateProvider
import io.sentry.util.thread.IMainThreadChecker
import io.sentry.PerformanceCollectionData

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.Future
import java.util.concurrent.FutureTask

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import kotlin.jvm.internal.Ref

import okhttp3.RequestBody

import retrofit2.Converter

/**
 * One instance can serve as any of the listed interfaces. The class has no fields of its own, so
 * every instance behaves the same in every role, whichever companion constant it is reached
 * through.
 */
open class AppUtils() : Configurator, CreationExtras.Key<Any?>, ViewModelProvider.Factory,
    ResourceTranscoder<Any, Any>, ComponentFactory<Any>, Continuation<Any?, Any?>,
    SupportSQLiteOpenHelper.Factory, BaseMapper<Any?, Any?>, IEnvelopeReader, ISentryExecutorService,
    TransactionPerformanceCollector, ILogger, IDebugImagesLoader, IMainThreadChecker, ICurrentDateProvider,
    Transformer<Any?, Any?>, SuccessContinuation<Any?, Any?>, AutoMigrationSpec, HttpLoggingInterceptorLogger,
    EventHandler<Any?>, Converter<Any?, Any?>, Clock, ModelLoaderFactory<Any, Any> {

    /**
     * Both arguments are ignored and it only delegates to the no-argument constructor, so an
     * object built this way is the same as AppUtils().
     */
    constructor(values: IntArray?, animator: ValueAnimator?) : this()

    companion object {
        // ---- shared helpers of util.AppUtils and app.util.AppUtils that callers of this class use ----
        /** Widths of the home tabs, measured once the tab bar is laid out. */
        @JvmStatic var tabWidth: Int = 0
        // Holds 0 until something assigns it, so a reader that runs before the tab bar is measured
        // gets 0 and must treat that as not yet known.
        @JvmStatic var tabFeedWidth: Int = 0
        // Hands the throwable, null included, straight to CrashReporter.report; what happens with
        // null is up to that reporter.
        @JvmStatic fun logException(e: Throwable?) = app.crash.CrashReporter.report(e)
        // Same check as isNetworkAvailable further down; both call
        // util.AppUtils.isNetworkAvailable.
        @JvmStatic fun isNetworkConnected(): Boolean = util.AppUtils.isNetworkAvailable()
        /** The terms check the home screen runs (app.util.AppUtils.shouldShowTerms: not yet accepted). */
        @JvmStatic fun shouldShowTerms(): Boolean = app.util.AppUtils.shouldShowTerms()
        @JvmStatic fun highlightColor(): Int = settings.AppSettings.highlightColor()
        @JvmStatic fun logAnalyticsEvent(event: analytics2.AnalyticsEvent, data: org.json.JSONObject?) = eventtracking.EventTracker.track(event, data)
        // Writes through storage.PrefsHelper into the named preferences file, opened with the
        // given mode.
        @JvmStatic fun putPrefBoolean(context: android.content.Context, fileName: String, mode: Int, key: String, value: Boolean) =
            storage.PrefsHelper.putBoolean(context, fileName, mode, key, value)
        // Goes to saveLocale in this companion, so a blank or unchanged code is ignored, and
        // observers hear of the change only when an earlier locale was saved.
        @JvmStatic fun setLocale(context: android.content.Context, languageLocaleKey: String?) = saveLocale(context, languageLocaleKey)
        @JvmStatic fun toTitleCase(text: String?): String = strings.StringUtils.toTitleCase(text)
        @JvmStatic fun isValidId(id: String?): Boolean = strings.StringUtils.isValidId(id)
        // A null context gives null instead of reaching ContextCompat.getDrawable.
        @JvmStatic fun loadDrawable(resId: Int, context: android.content.Context?): android.graphics.drawable.Drawable? =
            context?.let { androidx.core.content.ContextCompat.getDrawable(it, resId) }
        /** The app-lock flag kept by util.AppUtils. */
        @JvmStatic
        var isAnimationEnabled: Boolean
            get() = util.AppUtils.isAnimationEnabled
            set(value) { util.AppUtils.isAnimationEnabled = value }
        /** The width a tablet screen must exceed for the tablet-only padding to show (util.AppUtils.baseWidth). */
        @JvmStatic
        val tabletMinWidth: Int
            get() = util.AppUtils.baseWidth
        @JvmStatic fun hasText(value: CharSequence?): Boolean = strings.StringUtils.hasText(value)
        // This calls the locale package's getLocaleFor, not the getLocaleFor defined in this
        // companion, which needs a non-null context.
        @JvmStatic fun getLocale(context: android.content.Context?): java.util.Locale = locale.getLocaleFor(context)
        @JvmStatic fun getHttpClient(): okhttp3.OkHttpClient = app.image2.ViewUtils.createHttpClient()
        /** Placeholders are tinted light grey, icons near-black, to match the theme. */
        @JvmStatic fun tintDrawableLight(resId: Int, context: android.content.Context) = app.util.AppUtils.tintDrawableSystemGrey2(resId, context)
        // Same tint as tintDrawableLight and setBgToSiteImage; all three call
        // tintDrawableSystemGrey2.
        @JvmStatic fun prepareDrawable(resId: Int, context: android.content.Context) = app.util.AppUtils.tintDrawableSystemGrey2(resId, context)
        // Same near-black tint as tintDrawableDark and tintDrawableBlack90; all three end in
        // app.util.AppUtils.tintDrawableBlack90.
        @JvmStatic fun prepareIcon(resId: Int, context: android.content.Context) = app.util.AppUtils.tintDrawableBlack90(resId, context)
        /** The site image placeholder takes the light grey of the site image background, as in the site lists. */
        @JvmStatic fun setBgToSiteImage(resId: Int, context: android.content.Context) = app.util.AppUtils.tintDrawableSystemGrey2(resId, context)
        /** Secondary icons take the darker system grey, dark ones near-black. */
        @JvmStatic fun tintDrawableSecondary(resId: Int, context: android.content.Context?) = app.util.AppUtils.tintDrawableSystemGrey1(resId, context)
        @JvmStatic fun tintDrawableDark(resId: Int, context: android.content.Context?) = app.util.AppUtils.tintDrawableBlack90(resId, context)
        /** Whether the screen's smallest width is in the large (850dp) bucket or above. */
        @JvmStatic fun isLargeScreen(context: android.content.Context?): Boolean {
            // No context or no resources means no display metrics, so the answer is false instead
            // of an exception.
            val metrics = context?.resources?.displayMetrics ?: return false
            // Either bucket counts, so an extra-large screen also reports as large here.
            return display.CoroutineLauncher.isLargeScreen(metrics) || display.CoroutineLauncher.isXLargeScreen(metrics)
        }
        /** Whether [extension] ("jpg", ".PNG") names an image format the app can show. */
        @JvmStatic fun isImageExtension(extension: String?): Boolean =
            extension != null && extension.trim().removePrefix(".").lowercase() in setOf("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "heif")
        // Null is ruled out before the call because util.AppUtils.isGoogleDrive takes a non-null
        // provider; isGoogleDrive below repeats the same check.
        @JvmStatic fun isGoogleDriveProvider(provider: String?): Boolean = provider != null && util.AppUtils.isGoogleDrive(provider)
        // Identical to highlightColor(); both read settings.AppSettings.highlightColor().
        @JvmStatic fun getHighlightColor(): Int = settings.AppSettings.highlightColor()
        /** [url] with its spaces and other unsafe characters percent-encoded (the scheme, host and path separators kept). */
        @JvmStatic fun encodeUrl(url: String?): String? = url?.let { android.net.Uri.encode(it, ":/?&=#%@+,;~") }
        // Scales by the given context's density without rounding: at density 2.0, 16dp gives 32.0.
        @JvmStatic fun convertDpToPixel(dp: Float, context: android.content.Context): Float = dp * context.resources.displayMetrics.density
        // Uses the system resources instead of an activity's, then rounds to the nearest pixel: at
        // density 2.625, 10dp gives 26.25, which rounds to 26.
        @JvmStatic fun dpToPxRounded(dp: Float): Int = Math.round(dp * android.content.res.Resources.getSystem().displayMetrics.density)
        // openExternalUrl, openUrl and openUrlInBrowser are the same call; all of them open the
        // link through util.AppUtils.openUrlInBrowser.
        @JvmStatic fun openExternalUrl(context: android.content.Context?, url: String?) = util.AppUtils.openUrlInBrowser(context, url)
        @JvmStatic fun openUrl(context: android.content.Context?, url: String?) = util.AppUtils.openUrlInBrowser(context, url)
        @JvmStatic fun isValidUrl(url: String?): Boolean = strings.StringUtils.isValidUrl(url)
        // Built by util.AppUtils.createOkHttpClient, a different factory from the
        // ViewUtils.createHttpClient behind getHttpClient above.
        @JvmStatic fun okHttpClient(): okhttp3.OkHttpClient = util.AppUtils.createOkHttpClient()
        /** The shared helpers' flags, read and written where util.AppUtils keeps them. */
        @JvmStatic var enabled: Boolean
            get() = util.AppUtils.flag
            set(value) { util.AppUtils.flag = value }
        // Another flag that lives in util.AppUtils. This property keeps no copy, so a read always
        // sees the latest write from either class.
        @JvmStatic var hasError: Boolean
            get() = util.AppUtils.hasError
            set(value) { util.AppUtils.hasError = value }
        @JvmStatic fun getEnterpriseSearchList(): ArrayList<com.oblalin.aurora.commons.model.EnterpriseSearch> = common.CommonUtils.getEnterpriseSearchList()
        @JvmStatic fun isNetworkAvailable(): Boolean = util.AppUtils.isNetworkAvailable()
        @JvmStatic fun isValidString(text: String?): Boolean = util.AppUtils.isValidString(text)
        @JvmStatic fun hideKeyboard(editText: android.widget.EditText?): Unit = util.AppUtils.hideKeyboard(editText)
        @JvmStatic fun dpToPx(dips: Float): Int = util.AppUtils.dpToPx(dips)
        // isTablet reads util.AppUtils, while isTabletDevice further down reads app.util.AppUtils.
        @JvmStatic fun isTablet(): Boolean = util.AppUtils.isTablet()
        @JvmStatic fun formatDateMonthYear(dateText: String?): String? = util.AppUtils.formatDateMonthYear(dateText)
        @JvmStatic fun formatTimeAmPm(dateText: String?): String? = util.AppUtils.formatTimeAmPm(dateText)
        @JvmStatic fun tintLikedIcon(context: android.content.Context?): Unit = util.AppUtils.tintLikedIcon(context)
        @JvmStatic fun setBlackIconDimmed(resId: Int, context: android.content.Context?): Unit = util.AppUtils.setBlackIconDimmed(resId, context)
        @JvmStatic fun tintGray2Icon(resId: Int, context: android.content.Context?): Unit = util.AppUtils.tintGray2Icon(resId, context)
        @JvmStatic fun tintDrawable(appContext: base.AppContext?, drawable: android.graphics.drawable.Drawable?): Unit = util.AppUtils.tintDrawable(appContext, drawable)
        @JvmStatic fun tintBlack90Icon(resId: Int, context: android.content.Context?): Unit = util.AppUtils.tintBlack90Icon(resId, context)
        @JvmStatic fun isNonEmpty(text: String?): Boolean = util.AppUtils.isNonEmpty(text)
        @JvmStatic fun tintGray1Icon(resId: Int, context: android.content.Context?): Unit = util.AppUtils.tintGray1Icon(resId, context)
        @JvmStatic fun formatEditedDate(context: android.content.Context?, createdDate: String?, enteredDate: String?): String? = util.AppUtils.formatEditedDate(context, createdDate, enteredDate)
        @JvmStatic fun formatMonthDayShort(dateText: String?): String? = util.AppUtils.formatMonthDayShort(dateText)
        @JvmStatic fun loadProfileImage(imageUrl: String?, context: android.content.Context?, imageView: android.widget.ImageView?, picasso: com.squareup.picasso.Picasso?): Unit = util.AppUtils.loadProfileImage(imageUrl, context, imageView, picasso)
        @JvmStatic fun formatDayOfMonth(context: android.content.Context?, dateText: String?, showAMPM: Boolean): String? = util.AppUtils.formatDayOfMonth(context, dateText, showAMPM)
        @JvmStatic fun formatMonthAbbrev(dateText: String?, showAMPM: Boolean): String? = util.AppUtils.formatMonthAbbrev(dateText, showAMPM)
        @JvmStatic fun formatDayNumber(dateText: String?): String? = util.AppUtils.formatDayNumber(dateText)
        @JvmStatic fun formatMonthUpper(dateText: String?): String? = util.AppUtils.formatMonthUpper(dateText)
        @JvmStatic fun isWideLayout(context: android.content.Context?): Boolean = util.AppUtils.isWideLayout(context)
        @JvmStatic fun dpToPxInt(dpValue: Float): Int = util.AppUtils.dpToPxInt(dpValue)
        @JvmStatic fun isSalesforceId(id: String?): Boolean = util.AppUtils.isSalesforceId(id)
        @JvmStatic fun setAlertCountText(textView: android.widget.TextView?): Unit = util.AppUtils.setAlertCountText(textView)
        @JvmStatic fun isMicrosoftStreamUrl(url: String?): Boolean = util.AppUtils.isMicrosoftStreamUrl(url)
        @JvmStatic fun openUrlInBrowser(context: android.content.Context?, uriToBeOpened: String?): Unit = util.AppUtils.openUrlInBrowser(context, uriToBeOpened)
        @JvmStatic fun setTintedIcon(context: android.content.Context?, view: android.widget.ImageView?, resId: Int): Unit = util.AppUtils.setTintedIcon(context, view, resId)
        @JvmStatic fun getBlack40Color(context: android.content.Context?): Int = util.AppUtils.getBlack40Color(context)
        @JvmStatic fun buildMobileContentHtmlShell(): String? = util.AppUtils.buildMobileContentHtmlShell()
        @JvmStatic fun setVisibilityByWidth(context: android.content.Context?, view: android.view.View?): Unit = util.AppUtils.setVisibilityByWidth(context, view)

        /** Day of the month ("dd") of an event time; with toUserTimeZone the user's time-zone offset is added. */
        @JvmStatic fun getDayOfMonth(dateText: String?, toUserTimeZone: Boolean): String? =
            util.AppUtils.formatDayOfMonth(base.AppContext.context, dateText, toUserTimeZone)
        /** Short month name in capitals ("MMM") of an event time, offset like [getDayOfMonth]. */
        @JvmStatic fun getMonthName(@Suppress("UNUSED_PARAMETER") context: android.content.Context?, dateText: String?, toUserTimeZone: Boolean): String? =
            util.AppUtils.formatMonthAbbrev(dateText, toUserTimeZone)
        /** The same as [getDayOfMonth] and [getMonthName], under the names the reply screen uses. */
        @JvmStatic fun formatDay(dateText: String?, toUserTimeZone: Boolean): String? = getDayOfMonth(dateText, toUserTimeZone)
        // Passes context on to getMonthName, which does not read it.
        @JvmStatic fun formatMonth(context: android.content.Context?, dateText: String?, toUserTimeZone: Boolean): String? =
            getMonthName(context, dateText, toUserTimeZone)
        @JvmStatic fun openFragment(context: android.content.Context?, fragment: androidx.fragment.app.Fragment): Unit = util.AppUtils.openFragment(context, fragment)
        @JvmStatic fun openTopic(context: android.content.Context?, topic: String?): Unit = util.AppUtils.openTopic(context, topic)
        @JvmStatic fun openMicrosoftStreamUrl(context: android.content.Context?, url: String?): Unit = util.AppUtils.openInMicrosoftStream(context, url)
        @JvmStatic fun extractIframeUrl(html: String?): String? = util.AppUtils.extractIframeSrc(html)
        /** A campaign can be shared when it names at least one social network (what every share button checks). */
        @JvmStatic fun isCampaignValid(campaign: app.api.model3.Campaign): Boolean = util.AppUtils.hasSocialNetworks(campaign)
        /** A feed post's campaign can be shared when it names at least one social network. */
        @JvmStatic fun isCampaignValid(campaign: activity.model.ActivityItem2): Boolean = util.AppUtils.hasSocialNetworks(campaign)
        @JvmStatic fun isValidText(str: String?): Boolean = app.util.AppUtils.isValidText(str)
        @JvmStatic fun tintDrawableSystemGrey2(vector: Int, context: android.content.Context?): Unit = app.util.AppUtils.tintDrawableSystemGrey2(vector, context)
        @JvmStatic fun loadProfilePicture(imageUrl: String?, ctx: android.content.Context?, imageview: android.widget.ImageView?, imageCacheInstance: com.squareup.picasso.Picasso?): Unit = app.util.AppUtils.loadProfilePicture(imageUrl, ctx, imageview, imageCacheInstance)
        @JvmStatic fun createTintColorFilter(color: Int): android.graphics.ColorFilter? = app.util.AppUtils.createTintColorFilter(color)
        @JvmStatic fun tintDrawableBlackAlpha(drawable: Int, ctx: android.content.Context?): Unit = app.util.AppUtils.tintDrawableBlackAlpha(drawable, ctx)
        @JvmStatic fun densityScaleInt(realPx: Float): Int = app.util.AppUtils.densityScaleInt(realPx)
        @JvmStatic fun buildSimpleFileContentUrl(fileId: String?): String? = app.util.AppUtils.buildSimpleFileContentUrl(fileId)
        @JvmStatic fun tintDrawableSystemGrey1(vector: Int, context: android.content.Context?): Unit = app.util.AppUtils.tintDrawableSystemGrey1(vector, context)
        @JvmStatic fun shouldShowTimelineHeader(): Boolean = app.util.AppUtils.shouldShowTimelineHeader()
        @JvmStatic fun isTabletDevice(): Boolean = app.util.AppUtils.isTabletDevice()
        @JvmStatic fun tintDrawableBlack90(drawable: Int, ctx: android.content.Context?): Unit = app.util.AppUtils.tintDrawableBlack90(drawable, ctx)
        /** The shared helpers below are util.AppUtils' and app.util.AppUtils', under the names their callers use here. */
        @JvmStatic fun formatFileSizeDecimal(sizeInBytes: Long): String? = util.AppUtils.formatFileSizeDecimal(sizeInBytes)
        @JvmStatic fun formatDateTimeWithLabel(ctx: Context?, dateToFormatISO: String?, addAtString: Boolean): String? =
            app.util.AppUtils.formatDateTimeWithLabel(ctx, dateToFormatISO, addAtString)
        @JvmStatic fun isGoogleDrive(provider: String?): Boolean = provider != null && util.AppUtils.isGoogleDrive(provider)
        @JvmStatic fun setScaledDrawable(drawable: android.graphics.drawable.Drawable?, view: android.widget.ImageView?): Unit =
            util.AppUtils.setScaledDrawable(drawable, view)
        @JvmStatic fun dpToPxWithContext(dp: Float, context: Context?): Float = util.AppUtils.dpToPxWithContext(dp, context)
        @JvmStatic fun buildChipDrawable(context: Context?): app.view.ViewHolderHelper? = util.AppUtils.buildChipDrawable(context)
        @JvmStatic fun isWideLayoutAlt(context: Context?): Boolean = util.AppUtils.isWideLayoutAlt(context)
        @JvmStatic fun openInMicrosoftStream(context: Context?, url: String?): Unit = util.AppUtils.openInMicrosoftStream(context, url)
        @JvmStatic fun openLinkVideo(link: contentmodel2.ExternalLink?, context: Context?, feedType: app.util2.FeedType2?): Unit =
            util.AppUtils.openLinkVideo(link, context, feedType)
        @JvmStatic fun normalizeBaseUrl(url: String?): String? = util.AppUtils.normalizeBaseUrl(url)
        @JvmStatic fun formatDateTimeUtc(context: Context?, dateText: String?, showAMPM: Boolean): String? =
            util.AppUtils.formatDateTimeUtc(context, dateText, showAMPM)
        @JvmStatic fun logInfo(tag: String?, message: String?): Unit = util.AppUtils.logInfo(tag, message)
        @JvmStatic fun applyCloseAllTint(ctx: Context?): Unit = app.util.AppUtils.applyCloseAllTint(ctx)
        @JvmStatic fun normalizeSecureUrl(url: String?): String? = util.AppUtils.normalizeSecureUrl(url)
        @JvmStatic fun formatIsoDateTimeMmm(dateToFormatISO: String?): String? = app.util.AppUtils.formatIsoDateTimeMmm(dateToFormatISO)
        /** True for text that is neither empty nor the literal "null" (as the database setup reads its stored ids). */
        @JvmStatic fun isNotEmptyNorNull(text: String?): Boolean = app.image2.ViewUtils.isNotEmptyNorNull(text)
        @JvmStatic fun resumeWebViewTimers(webView: com.oblalin.aurora.sfcore.views.AdvancedWebView?): Unit = app.util.AppUtils.resumeWebViewTimers(webView)
        @JvmStatic fun mapToJsonString(map: java.util.WeakHashMap<*, *>?): String? = app.util.AppUtils.mapToJsonString(map)
        @JvmStatic fun daysSince(timeStamp: String?): Long = app.util.AppUtils.daysSince(timeStamp)
        /** Shows the tablet top padding view only on a tablet wider than the tablet base width. */
        @JvmStatic fun applyTabletPadding(context: Context?, view: android.view.View?): Unit = util.AppUtils.setVisibilityByWidth(context, view)
        /** True for an http or https address, the kind an image can be fetched from. */
        @JvmStatic fun isValidImageUrl(url: String?): Boolean =
            url != null && android.util.Patterns.WEB_URL.matcher(url).matches() &&
                (url.startsWith("http://", true) || url.startsWith("https://", true))
        /** Shows [message] in an error dialog with an OK button; nothing is shown without an activity. */
        @JvmStatic fun showErrorAlert(context: Context?, message: String?) {
            (context as? Activity)?.let { ErrorReporter.getInstance().showError(it, message) }
        }
        /** The placeholder a shared link's image shows while it loads. */
        @JvmStatic fun getPlaceholderDrawable(context: Context): android.graphics.drawable.Drawable? =
            ContextCompat.getDrawable(context, R.drawable.url_placeholder)
        /** Sets [resId] on [view], tinted with the icon grey. */
        @JvmStatic fun setThemedImage(context: Context?, view: android.widget.ImageView?, resId: Int): Unit = util.AppUtils.setTintedIcon(context, view, resId)
        @JvmStatic fun openStreamVideo(context: android.content.Context?, videoUrl: String?): Unit = app.util.AppUtils.openStreamVideo(context, videoUrl)
        @JvmStatic fun openVideoLink(feedItem: app.feed.model.FeedItem?, activityContext: android.content.Context?, navigationTab: app.util.NavigationTab?): Unit = app.util.AppUtils.openVideoLink(feedItem, activityContext, navigationTab)
        @JvmStatic fun getFeedAnalyticsName(feedTab: app.util.NavigationTab?): String? = app.util.AppUtils.getFeedAnalyticsName(feedTab)
        @JvmStatic fun isTabletLandscape(getApplicationContext: android.content.Context?): Boolean = app.util.AppUtils.isTabletLandscape(getApplicationContext)
        @JvmStatic fun densityScaleDp(realPx: Float): Int = app.util.AppUtils.densityScaleDp(realPx)

        // Never assigned in this class; getInstance fills sharedInstance, not this field.
        @JvmField
        var instance: AppUtils? = null

        // Created by the first getInstance call and reused after that.
        @JvmField
        var sharedInstance: AppUtils? = null

        // Each constant below is a separate AppUtils, created when the companion is first loaded.
        // The name only marks the interface it is meant for, since every instance implements all
        // of them.
        @JvmField
        val ENCODER_CONFIGURATOR = AppUtils()

        @JvmField
        val CREATION_EXTRAS_KEY = AppUtils()

        @JvmField
        val VIEW_MODEL_FACTORY = AppUtils()

        @JvmField
        val RESOURCE_TRANSCODER = AppUtils()

        @JvmField
        val COMPONENT_FACTORY = AppUtils()

        @JvmField
        val TASK_CONTINUATION = AppUtils()

        // Its create(configuration) returns a new FrameworkOpenHelper built from the
        // configuration's fields.
        @JvmField
        val OPEN_HELPER_FACTORY = AppUtils()

        // Its mapToAnotherClass turns a Surveys object into a list of SurveyAlert rows.
        @JvmField
        val SURVEY_MAPPER = AppUtils()

        @JvmField
        val ENVELOPE_READER = AppUtils()

        @JvmField
        val EXECUTOR_SERVICE = AppUtils()

        @JvmField
        val PERFORMANCE_COLLECTOR = AppUtils()

        // Its log methods print to standard output.
        @JvmField
        val SENTRY_LOGGER = AppUtils()

        @JvmField
        val DEBUG_IMAGES_LOADER = AppUtils()

        // Its checks compare thread ids with the id of the main looper's thread.
        @JvmField
        val MAIN_THREAD_CHECKER = AppUtils()

        // Its time methods read the system and SystemClock clocks directly.
        @JvmField
        val DATE_PROVIDER = AppUtils()

        @JvmField
        val EVENT_TRANSFORMER = AppUtils()

        @JvmField
        val SUCCESS_CONTINUATION = AppUtils()

        @JvmField
        val MIGRATION_SPEC = AppUtils()

        // @Synchronized locks the companion, so the null check and the creation happen together
        // and two first calls at once still end with one shared instance.
        @JvmStatic
        @Synchronized
        fun getInstance(): AppUtils? {
            if (sharedInstance == null) {
                sharedInstance = AppUtils()
            }
            return sharedInstance
        }

        // Builds a fresh list of eight search keys in a fixed order on every call, so a caller may
        // change its copy without affecting later calls.
        @JvmStatic
        fun getSearchCategories(): ArrayList<String> {
            return ArrayList<String>().also {
                it.add("links")
                it.add("content")
                it.add("media")
                it.add("people")
                it.add("site_categories")
                it.add("sites")
                it.add("site_about")
                it.add("page_categories")
            }
        }

        // Builds a fresh list of eleven filter keys on each call: five added one by one, four at
        // once through Collections.addAll, then two more.
        @JvmStatic
        fun getFeedFilterTypes(): ArrayList<String> {
            return ArrayList<String>().also {
                it.add("custom")
                it.add("video")
                it.add("image")
                it.add("default")
                it.add("from_category")
                CollectionUtils.addAll(it, "standard", "site_members", "site_managers", "site_followers")
                it.add("new_hires")
                it.add("celebrations")
            }
        }

        // Maps a bottom sheet item id to the screen it opens. Only two ids are known, and any
        // other id, null included, gives null, which the caller must handle.
        @JvmStatic
        fun buildNavigationIntent(context: Context, item: BottomSheetListItem): Intent? {
            val itemId: String? = item.id
            if (itemId == "recognition_nomination_view_status") {
                val intent = Intent(context, NominationDetailsActivity::class.java)
                // Set before putExtra so the flag is present in the item the details screen
                // receives; with no delegate item nothing is marked and the extra is null.
                item.delegateItem?.isFromViewStatus = true
                intent.putExtra(
                    "delegateItem",
                    item.delegateItem
                )
                return intent
            } else if (itemId == "recognition_nomination_edit_personalization") {
                val intent = Intent(context, GiveRecognitionAwardActivity::class.java)
                intent.putExtra(
                    "delegateItem",
                    item.delegateItem
                )
                intent.putExtra("personalizeAwardFlow", true)
                return intent
            }
            return null
        }

        /** A server time (UTC) as "MMM d, yyyy", followed by " at h:mm a" when [withTime]; "" if it can't be read. */
        @JvmStatic
        fun formatDate(context: Context?, dateText: String?, withTime: Boolean): String? =
            util.AppUtils.formatDateTimeUtc(context, dateText, withTime)

        /**
         * An event time shown like [formatDate] with its time: [dateText] when given, otherwise the
         * current moment written in [pattern] (UTC, as the server writes times).
         */
        @JvmStatic
        fun getEventFormatedDateWithTime(pattern: String, dateText: String?, context: Context?): String? {
            // Empty or null text is replaced by the current moment in UTC, written with the
            // caller's pattern, so that pattern must give text formatDate can read back.
            val serverTime = if (dateText.isNullOrEmpty()) {
                // Locale.US keeps digits and month names in English whatever the device language
                // is.
                val format = java.text.SimpleDateFormat(pattern, java.util.Locale.US)
                format.timeZone = java.util.TimeZone.getTimeZone("UTC")
                format.format(java.util.Date())
            } else dateText
            return formatDate(context, serverTime, true)
        }

        // Chooses the award screen for a delegate item. The checks run in order: the personalize
        // flow first (even with a null item), then the award type, then the status for
        // nominations.
        @JvmStatic
        fun buildAwardIntent(context: FragmentActivity, item: DelegateItem?, isPersonalizeFlow: Boolean): Intent? {
            if (isPersonalizeFlow) {
                val intent = Intent(context, GiveRecognitionAwardActivity::class.java)
                intent.putExtra("delegateItem", item)
                intent.putExtra("personalizeAwardFlow", true)
                return intent
            }
            // DIRECT awards open the give screen without the personalize flag. A null item or
            // award fails both type checks and gives null.
            if ("DIRECT" == item?.award?.type) {
                val intent = Intent(context, GiveRecognitionAwardActivity::class.java)
                intent.putExtra("delegateItem", item)
                return intent
            }
            if ("NOMINATION" == item?.award?.type) {
                // Nominations not yet open (SCHEDULED, PREOPEN) go to personalization; open,
                // overdue or closed ones go to the details screen.
                when (item?.status) {
                    "SCHEDULED", "PREOPEN" -> {
                        val intent = Intent(context, GiveRecognitionAwardActivity::class.java)
                        intent.putExtra("personalizeAwardFlow", true)
                        intent.putExtra("delegateItem", item)
                        return intent
                    }
                    "OVERDUE", "OPEN", "OPEN_TIME_CONSTRAINT", "CLOSED" -> {
                        val intent = Intent(context, NominationDetailsActivity::class.java)
                        intent.putExtra("delegateItem", item)
                        return intent
                    }
                }
                // Any other nomination status, null included, shows a toast and falls through to
                // null; award types other than DIRECT and NOMINATION get no toast.
                Toast.makeText(context, "Not Supported Yet", Toast.LENGTH_SHORT).show()
            }
            return null
        }

        // Shows the attachment choices: a balloon anchored on anchorView on tablets, an
        // AlertDialog otherwise. Take photo is passed code 0, take video 1 and attach files 2. The
        // "none" and "images" limits of allowedFileType apply only outside the reply and
        // question-create screens.
        @JvmStatic
        fun showAttachmentDialog(
            context: Context,
            lifecycleOwner: LifecycleOwner,
            anchorView: CustomTextView_Semibold,
            attachAnchor: View,
            cameraVideo: Boolean,
            attachmentDialogCallback: IAttachmentDialogCallback,
            isQuesCreate: Boolean,
            isReplyScr: Boolean,
            allowedFileType: String,
            arrowOrientation: ArrowOrientation
        ) {
            // ViewUtils.isTablet picks the path, not the size of the given context's screen.
            if (ViewUtils.isTablet()) {
                // The balloon is half the screen wide, uses the white_20 background and shows an
                // overlay behind it.
                val builder = BalloonBuilder(context)
                    .setLayout(R.layout.attachement_dialog_layout)
                    .setArrowOrientation(arrowOrientation)
                    .setWidthRatio(0.5f)
                    .setElevation(2f)
                    .setBackgroundColor(ContextCompat.getColor(context, R.color.white_20))
                    .setIsVisibleOverlay(true)
                    .setLifecycleOwner(lifecycleOwner)
                    .build()
                // This replaces any earlier click listener on attachAnchor, so while the balloon
                // is up a tap on the anchor only dismisses it.
                attachAnchor.setOnClickListener { builder.dismiss() }
                val takePhoto = builder.getContentView().findViewById<TextView>(R.id.takePhoto)
                takePhoto.setOnClickListener(
                    AttachmentOptionClickListener(builder, attachmentDialogCallback, 0)
                )
                val takeVideo = builder.getContentView().findViewById<TextView>(R.id.takeVideo)
                // Video capture shows only when the caller allows camera video; the file type
                // checks below may still hide it.
                if (cameraVideo) {
                    UiHelper.showView(takeVideo)
                } else {
                    UiHelper.hideView(takeVideo)
                }
                takeVideo.setOnClickListener(AttachmentOptionClickListener(builder, attachmentDialogCallback, 1))
                val selectPhotos = builder.getContentView().findViewById<TextView>(R.id.selectPhotos)
                // The match ignores case, so "None" or "IMAGES" count too. "none" hides all three
                // capture and pick options, while "images" hides only video.
                if (allowedFileType.equals("none", true) && !isReplyScr && !isQuesCreate) {
                    UiHelper.hideView(takePhoto)
                    UiHelper.hideView(selectPhotos)
                    UiHelper.hideView(takeVideo)
                } else if (allowedFileType.equals("images", true) && !isReplyScr && !isQuesCreate) {
                    UiHelper.hideView(takeVideo)
                }
                // The label follows cameraVideo alone; the file type checks do not change it.
                if (cameraVideo) {
                    selectPhotos.text =
                        context.getString(R.string.feed_compose_attach_photo_video_from_photos)
                } else {
                    selectPhotos.text = context.getString(R.string.feed_composed_attach_from_photos)
                }
                selectPhotos.setOnClickListener(PermissionClickListener(builder, cameraVideo, attachmentDialogCallback))
                val attachFile = builder.getContentView().findViewById<TextView>(R.id.attachFiles)
                // Attach files is hidden here; its listener with code 2 only matters if the view
                // is shown later.
                UiHelper.hideView(attachFile)
                attachFile.setOnClickListener(
                    ContentClickListener(
                        2,
                        builder,
                        attachmentDialogCallback
                    )
                )
                builder.setOnBalloonDismissListener(
                    BalloonDismissListener(
                        attachAnchor,
                        1
                    )
                )
                // attachAnchor is made visible while the balloon is up; the dismiss listener set
                // above was given the same view.
                UiHelper.showView(attachAnchor)
                // The arrow points at the anchor: a bottom arrow puts the balloon above it.
                if (arrowOrientation == ArrowOrientation.BOTTOM) builder.showAlignTop(anchorView) else builder.showAlignBottom(anchorView)
            } else {
                // The click listener below reads this flag after the file type checks
                val videoAllowed = Ref.BooleanRef()
                // Starts from cameraVideo and is cleared by either file type limit.
                // SwitchClickListener holds this same Ref, so on a click it reads the final value,
                // not the starting one.
                videoAllowed.element = cameraVideo
                val alertDialogBuilder = AlertDialog.Builder(context)
                val attachmentOptionsView = AttachementDialogLayoutBinding.inflate(
                    LayoutInflater.from(context), null, false
                )
                alertDialogBuilder.setView(attachmentOptionsView.getRoot())
                val resources = context.resources
                val alertDialog = alertDialogBuilder.create()
                // The dialog is shown before its options are adjusted; the visibility and text
                // changes below apply to the dialog already on screen.
                alertDialog.show()
                UiHelper.showView(attachmentOptionsView.attachFiles)
                UiHelper.showView(attachmentOptionsView.takePhoto)
                UiHelper.showView(attachmentOptionsView.selectPhotos)
                attachmentOptionsView.takePhoto.setOnClickListener(
                    AlertDialogClickListener(alertDialog, attachmentDialogCallback, 0)
                )
                attachmentOptionsView.takeVideo.setOnClickListener(
                    AlertDialogClickListener(alertDialog, attachmentDialogCallback, 1)
                )
                // Under "none" the video option is not hidden in this branch. It is hidden further
                // down because the flag is now false.
                if (allowedFileType.equals("none", true) && !isReplyScr && !isQuesCreate) {
                    UiHelper.hideView(attachmentOptionsView.takePhoto)
                    videoAllowed.element = false
                    UiHelper.hideView(attachmentOptionsView.selectPhotos)
                } else if (allowedFileType.equals("images", true) && !isReplyScr && !isQuesCreate) {
                    UiHelper.hideView(attachmentOptionsView.takeVideo)
                    videoAllowed.element = false
                }
                if (cameraVideo) {
                    attachmentOptionsView.selectPhotos.text =
                        resources.getString(R.string.feed_compose_attach_photo_video_from_photos)
                } else {
                    attachmentOptionsView.selectPhotos.text =
                        resources.getString(R.string.feed_composed_attach_from_photos)
                }
                attachmentOptionsView.selectPhotos.setOnClickListener(
                    SwitchClickListener(
                        0,
                        null,
                        alertDialog,
                        videoAllowed,
                        attachmentDialogCallback
                    )
                )
                // Video visibility is decided only here, from the flag after both file type
                // checks. For example, cameraVideo true with "images" still hides it.
                if (videoAllowed.element) UiHelper.showView(attachmentOptionsView.takeVideo) else UiHelper.hideView(attachmentOptionsView.takeVideo)
                UiHelper.hideView(attachmentOptionsView.attachFiles)
                attachmentOptionsView.attachFiles.setOnClickListener(
                    AlertDialogClickListener(alertDialog, attachmentDialogCallback, 2)
                )
                // Cancel only dismisses; no callback code is sent.
                attachmentOptionsView.cancelAction.setOnClickListener(View.OnClickListener { alertDialog.dismiss() })
            }
        }

        @JvmStatic
        fun getLanguageName(context: Context, languageCode: String): String {
            // Sixteen two-letter codes are known, matched exactly, so "EN" or "en-US" fall to the
            // else branch. An unknown non-empty code such as "ko" gives "", while "" or the text
            // "null" gives English.
            var name = ""
            when (languageCode) {
                "zh" -> name = context.getString(R.string.language_chinese)
                "es" -> name = context.getString(R.string.language_spanish)
                "ms" -> name = context.getString(R.string.language_malay)
                "en" -> name = context.getString(R.string.language_english)
                "el" -> name = context.getString(R.string.language_greek)
                "bg" -> name = context.getString(R.string.language_bulgarian)
                "ro" -> name = context.getString(R.string.language_romanian)
                "da" -> name = context.getString(R.string.language_danish)
                "de" -> name = context.getString(R.string.language_german)
                "fr" -> name = context.getString(R.string.language_french)
                "it" -> name = context.getString(R.string.language_italian)
                "nl" -> name = context.getString(R.string.language_dutch)
                "ja" -> name = context.getString(R.string.language_japanese)
                "pt" -> name = context.getString(R.string.language_portuguese)
                "th" -> name = context.getString(R.string.language_thai)
                "hy" -> name = context.getString(R.string.language_armenian)
                else -> name = if (ViewUtils.isNotEmptyNorNull(languageCode)) {
                    ""
                } else {
                    context.getString(R.string.language_english)
                }
            }
            return name
        }

        // Returns a context whose resources use the app's chosen locale. Callers must use the
        // returned context, because on API 24 and above it is a new object.
        @JvmStatic
        fun applyLocale(context: Context): Context {
            var context = context
            val newLocale: Locale = getLocaleFor(context)
            // Also changes the JVM default locale, which affects every later Locale-dependent
            // format in the process.
            Locale.setDefault(newLocale)
            val resources = context.resources
            val configuration = Configuration(resources.configuration)
            // From API 24 a configuration context is created. Before that, the shared resources
            // are updated in place and the same context is returned.
            if (Build.VERSION.SDK_INT >= 24) {
                configuration.setLocale(newLocale)
                context = context.createConfigurationContext(configuration)
            } else {
                configuration.locale = newLocale
                resources.updateConfiguration(configuration, resources.displayMetrics)
            }
            return context
        }

        // Turns the stored tag, in the resource-folder form "xx-rYY", into a Locale. Each known
        // tag maps to a language plus country, and "default" means US English.
        @JvmStatic
        fun getLocaleFor(context: Context): Locale {
            val localeTag = LocaleHelper(
                context,
                2
            ).getLocaleTag()
            // This default covers every tag not listed: "ko" becomes Locale("ko"), and an unlisted
            // "pt-rPT" keeps the whole text as its language.
            var newLocale = Locale(localeTag)
            when (localeTag) {
                "default", "en-rUS" -> newLocale = Locale("en", "US")
                "en-rGB" -> newLocale = Locale("en", "GB")
                "ja-rJP" -> newLocale = Locale("ja", "JP")
                "zh-rCN" -> newLocale = Locale("zh", "CN")
                "ms-rMY" -> newLocale = Locale("ms", "MY")
                "hy-rAM" -> newLocale = Locale("hy", "AM")
                "fr-rFR" -> newLocale = Locale("fr", "FR")
                "es-rES" -> newLocale = Locale("es", "ES")
                "bg-rBG" -> newLocale = Locale("bg", "BG")
                "ro-rRO" -> newLocale = Locale("ro", "RO")
                "da-rDK" -> newLocale = Locale("da", "DK")
                "de-rDE" -> newLocale = Locale("de", "DE")
                "el-GR" -> newLocale = Locale("el", "GR")
                "fr-rCA" -> newLocale = Locale("fr", "CA")
                "it-rIT" -> newLocale = Locale("it", "IT")
                "nl-rNL" -> newLocale = Locale("nl", "NL")
                "pt-rBR" -> newLocale = Locale("pt", "BR")
                "th-rTH" -> newLocale = Locale("th", "TH")
            }
            return newLocale
        }

        // Runs as the user types after @. It applies the 25-entry mention cap, stores the term,
        // then either prefetches mention lists or starts a search.
        @JvmStatic
        fun handleMentionInput(
            context: Context,
            postEdiText: MentionEditText,
            mentionsViewModel: MentionsViewModel,
            term: String?,
            filter: SuggestionFilter?,
            prefetch: Boolean,
            dialogUtil: ErrorReporter
        ) {
            // The cap is checked only while no search is running. mentionsMap has one entry per
            // distinct name, so the cap counts distinct people or sites, not repeats.
            if (!mentionsViewModel.searchActive && postEdiText.mentionsMap
                    .size >= 25
            ) {
                // true selects the people-and-sites limit message.
                showMentionLimitDialog(
                    dialogUtil,
                    context, postEdiText.selectionEnd, true
                )
            } else {
                // Stored before either branch, so a later load or search started from here can
                // read it.
                mentionsViewModel.currentTerm = term
                if (prefetch) {
                    mentionsViewModel.loadMentions()
                } else {
                    // Searches only when no search is in flight and there is a connection; a null
                    // filter skips the search entirely.
                    if (!mentionsViewModel.searchActive && DeviceUtils.isNetworkAvailable()) {
                        val noSuggestionText: String? =
                            if (filter != null) filter.getPeopleOrSiteNoSuggestionsString() else null
                        if (filter != null && filter.isToLoadSuggestion(term, noSuggestionText)) {
                            mentionsViewModel.hideSuggestions()
                            // A null term still hides the suggestions but starts no search.
                            if (term != null) {
                                mentionsViewModel.search(term)
                            }
                        }
                    }
                }
            }
        }

        // Picks the people-and-sites or the topics limit message, then hands it with cursorStart
        // to dialogUtil.
        @JvmStatic
        fun showMentionLimitDialog(dialogUtil: ErrorReporter, context: Context, cursorStart: Int, isUserMentions: Boolean) {
            val title: String =
                if (isUserMentions) context.getString(R.string.mention_people_site_max_limit) else context.getString(
                    R.string.mention_topics_max_limit
                )
            dialogUtil.showMessageDialog(context, cursorStart, title)
        }

        // The topic counterpart of handleMentionInput, used after #. The cap of 10 entries in
        // topicsMap is checked even while a search runs, then recent topics load on prefetch or a
        // suggestion fetch starts.
        @JvmStatic
        fun handleTopicInput(
            context: Context,
            postEdiText: MentionEditText,
            mentionsViewModel: MentionsViewModel,
            term: String?,
            filter: SuggestionFilter?,
            prefetch: Boolean,
            dialogUtil: ErrorReporter
        ) {
            if (postEdiText.topicsMap
                    .size >= 10
            ) {
                showMentionLimitDialog(
                    dialogUtil,
                    context, postEdiText.selectionEnd, false
                )
            } else {
                // Stored in lastQuery, not in currentTerm as the mention path does.
                mentionsViewModel.lastQuery = term
                if (prefetch) {
                    mentionsViewModel.loadRecentTopics()
                } else {
                    if (!mentionsViewModel.searchActive && DeviceUtils.isNetworkAvailable()) {
                        val noSuggestionText: String? =
                            if (filter != null) filter.getTopicNoSuggestionString() else null
                        if (filter != null && filter.isToLoadSuggestion(term, noSuggestionText)) {
                            mentionsViewModel.hideSuggestions()
                            // Unlike the mention path, a null term is passed on to
                            // fetchSuggestions.
                            mentionsViewModel.fetchSuggestions(term)
                        }
                    }
                }
            }
        }

        // Builds the sort sheet but does not show it; the caller calls show() on the returned
        // sheet.
        @JvmStatic
        fun showSortBottomSheet(
            context: Activity,
            adapter: QuestionSortAndFilterAdapter
        ): AlertsBottomSheet {

            val alertDialog = AlertsBottomSheet(context)
            val settingLayoutView: View = LayoutInflater.from(context)
                .inflate(R.layout.sf_question_sort_bottom_layout, null)
            alertDialog.setContentView(settingLayoutView)
            val sortItemListView: RecyclerView =
                settingLayoutView.requireViewById(R.id.sortItemList)
            sortItemListView.adapter = adapter
            if (DeviceUtils.isTabletLandscape(context)) {
                // Looked up after setContentView, since only then does the layout sit in the
                // sheet's container. BottomSheetBehavior.from throws if that parent has no bottom
                // sheet behavior.
                val mBottomSheetBehavior: BottomSheetBehavior<View> =
                    BottomSheetBehavior.from(
                        (settingLayoutView.getParent()) as View
                    )
                alertDialog.setOnShowListener(
                    BottomSheetShowListener(null, mBottomSheetBehavior, settingLayoutView, 4)
                )
            }
            return alertDialog
        }

        // Shows a report sheet at once and returns it. Its submit button starts disabled at half
        // opacity, and this method does not enable it again.
        @JvmStatic
        fun showReportBottomSheet(
            context: Context,
            reportType: String,
            callBack: ReportCallback
        ): AlertsBottomSheet {
            val alertsBottomSheet = AlertsBottomSheet(context, R.style.DialogStyle)
            val view = androidx.databinding.DataBindingUtil.inflate<EditTextBindingBase>(
                LayoutInflater.from(context), R.layout.sf_content_moderation_report_bottomsheet, null, false
            )
            // The report type goes into the layout's bound text variable.
            view.text = reportType
            view.inputField.addTextChangedListener(v2_2(view, 11))
            view.actionButton.setOnClickListener(ActionClickListener(16, callBack, view, context))
            view.closeButton.setOnClickListener(
                DismissDialogClickListener(
                    alertsBottomSheet,
                    8
                )
            )
            alertsBottomSheet.setOnShowListener(ReportSheetShowListener(1))
            // A filled brand-colour rectangle with a zero-width stroke, rounded by the scaled dp_2
            // dimension, replaces the button background.
            val sdBackDrawable = GradientDrawable()
            sdBackDrawable.shape = GradientDrawable.RECTANGLE
            sdBackDrawable.gradientType = GradientDrawable.RECTANGLE
            sdBackDrawable.setStroke(0, AppPreferences.getBrandColorInt())
            sdBackDrawable.setColor(AppPreferences.getBrandColorInt())
            sdBackDrawable.cornerRadius =
                DeviceUtils.densityScaleFloat(context.resources.getDimension(R.dimen.dp_2))
            view.actionButton.background = sdBackDrawable
            view.actionButton.alpha = 0.5f
            UiHelper.disableView(view.actionButton)
            alertsBottomSheet.setContentView(view.getRoot())
            alertsBottomSheet.show()
            // Focus is requested after show(), so it lands in the sheet that is already visible.
            view.inputField.requestFocus()
            return alertsBottomSheet
        }

        // Shows the more-options sheet of a question. All of the question data and both callbacks
        // go to the one listener on the delete button.
        @JvmStatic
        fun showQuestionOptionsSheet(
            context: Context,
            isFavourite: Boolean,
            id: String,
            mDisplayFavoutiteQueIcon: Boolean,
            detailPageCallback: IQuestionDetailPageCallback?,
            isFromDetailPage: Boolean,
            listClickCallback: IQuestionListCallback?,
            item: QuestionItem?
        ) {
            val alertDialog = AlertsBottomSheet(context)
            val settingLayoutView: View = LayoutInflater.from(context)
                .inflate(R.layout.sf_question_see_more_option_layout, null)
            alertDialog.setContentView(settingLayoutView)
            // Looked up on the dialog after setContentView; a view that is not found only skips
            // its listener, because of the ?. calls.
            val cancel = alertDialog.findViewById<TextView>(R.id.cancelAction)
            cancel?.setOnClickListener(DismissDialogClickListener(alertDialog, 6))
            val actionButton = alertDialog.findViewById<TextView>(R.id.deleteButton)
            actionButton?.setOnClickListener(
                QuestionOptionClickListener(isFavourite, detailPageCallback, id, mDisplayFavoutiteQueIcon,
                    isFromDetailPage, item, listClickCallback, alertDialog))

            // On tablet landscape the show listener gets the sheet behavior, found from the
            // layout's parent after setContentView.
            if (DeviceUtils.isTabletLandscape(context)) {
                val mBottomSheetBehavior: BottomSheetBehavior<View> =
                    BottomSheetBehavior.from((settingLayoutView.getParent()) as View)
                alertDialog.setOnShowListener(
                    BottomSheetShowListener(null, mBottomSheetBehavior, settingLayoutView, 2)
                )
            }
            alertDialog.show()
        }

        // Shows a feed post's options: a favourite toggle, delete for the post's author, and
        // report for others when reporting is on.
        @JvmStatic
        fun showPostOptionsSheet(
            context: Activity,
            feedPostOptionAction: FeedPostOptionAction,
            isFavourite: Boolean,
            position: Int,
            isCurrentUser: Boolean,
            isReported: Boolean
        ) {
            val alertDialog = AlertsBottomSheet(context)

            val settingLayoutView: View = LayoutInflater.from(context).inflate(R.layout.sf_feed_post_option, null)

            val postContentText: TextView = settingLayoutView.requireViewById(R.id.textTitle)
            val postConfirmButton: TextView = settingLayoutView.requireViewById(R.id.cancelAction)
            val favButton: TextView = settingLayoutView.requireViewById(R.id.favButton)
            val reportButton: TextView = settingLayoutView.requireViewById(R.id.reportButton)
            val deleteButton: TextView = settingLayoutView.requireViewById(R.id.deleteButton)
            val deleteLineView: View = settingLayoutView.requireViewById(R.id.delete_line)
            val reportView: View = settingLayoutView.requireViewById(R.id.reportView)
            postConfirmButton.setOnClickListener(DismissDialogClickListener(alertDialog, 4))
            // For the author, delete is shown and report hidden. For anyone else, delete is hidden
            // and report is shown only when AppPreferences.isReportEnabled(); when that is off,
            // the report views keep the visibility the layout gives them.
            if (isCurrentUser) {
                UiHelper.showView(deleteLineView)
                UiHelper.showView(deleteButton)
                UiHelper.hideView(reportView)
                UiHelper.hideView(reportButton)
            } else {
                UiHelper.hideView(deleteLineView)
                UiHelper.hideView(deleteButton)
                if (AppPreferences.isReportEnabled()) {
                    UiHelper.showView(reportView)
                    UiHelper.showView(reportButton)
                    // An already reported post shows the reported label in grey; the report
                    // listener is also given isReported.
                    if (isReported) {
                        reportButton.text = context.getString(R.string.common_reported)
                        reportButton.setTextColor(context.getColor(R.color.black_60))
                    } else {
                        reportButton.text = context.getString(R.string.report_post)
                        reportButton.setTextColor(context.getColor(R.color.bluecolor))
                    }
                }
            }
            // Delete and favourite use two different PostOptionClickListener constructors: the
            // dialog comes first for delete, the action first for favourite.
            deleteButton.setOnClickListener(
                PostOptionClickListener(alertDialog, context, feedPostOptionAction, position)
            )
            reportButton.setOnClickListener( ReportClickListener(isReported, feedPostOptionAction, position, alertDialog, 0) )

            if (isFavourite) {
                favButton.setTextColor(context.getColor(R.color.warning3))
                favButton.text = context.getString(R.string.common_Unfavorite)
            } else {
                favButton.setTextColor(context.getColor(R.color.bluecolor))
                favButton.text = context.getString(R.string.common_Favorite)
            }
            favButton.setOnClickListener( PostOptionClickListener(feedPostOptionAction, position, context, alertDialog) )

            // setContentView comes before the behavior lookup, so the layout already has its sheet
            // parent.
            alertDialog.setContentView(settingLayoutView)
            if (DeviceUtils.isTabletLandscape(context)) {
                val mBottomSheetBehavior: BottomSheetBehavior<View> =
                    BottomSheetBehavior.from((settingLayoutView.getParent()) as View)
                alertDialog.setOnShowListener(
                    BottomSheetShowListener(
                        null, mBottomSheetBehavior, settingLayoutView, 1
                    )
                )
            }
            alertDialog.show()
        }

        // Inserts a picked person, site or topic into the editor. It updates the count map for the
        // name, inserts a link as HTML, marks it with a MentionSpan and moves the cursor after it.
        // Errors are logged and swallowed.
        @JvmStatic
        fun handleMention(
            data: PeopleListItem,
            postEditText: MentionEditText,
            mentionsViewModel: MentionsViewModel,
            expandCollapseTextView: ExpandableTextHelper
        ) {
            mentionsViewModel.prefetch()
            try {
                // Not reset anywhere in this method, so it stays true afterwards, even when an
                // exception is caught.
                mentionsViewModel.searchActive = true
                mentionsViewModel.toAuthoredBy(data)
                // Items whose listType is "topics", in any case, take the # path; all others take
                // the @ path.
                val topics = data.listType.equals("topics", true)
                // Read once and assigned to the editor's userMentionedList in both paths.
                val authorsCopy = mentionsViewModel.authors
                if (topics) {
                    mentionsViewModel.saveTopic(data)
                    // The count for a name goes up by one when it is already positive, and
                    // otherwise starts at 1; with a null name the map is left unchanged. For
                    // example, "news" at 2 becomes 3.
                    if (postEditText.topicsMap.containsKey(data.name)) {
                        if (postEditText.topicsMap.get(data.name)!! > 0) {
                            data.name?.let {
                                postEditText.topicsMap.put(
                                    it,
                                    postEditText.topicsMap.get(data.name)!! + 1
                                )
                            }
                        } else {
                            data.name?.let { postEditText.topicsMap.put(it, 1) }
                        }
                    } else {
                        data.name?.let { postEditText.topicsMap.put(it, 1) }
                    }
                    data.date = Date()
                    postEditText.userMentionedList = authorsCopy
                    val mentionText: String = "#" + data.name
                    // Detached so the editor's text watcher does not see the insertion until the
                    // span is in place; it is attached again right after setSpan.
                    postEditText.detachTextWatcher()
                    // resultCount and loadedCount are the position arguments for topics; the
                    // people path passes pageOffset and pageLimit instead.
                    expandCollapseTextView.insertHtml(
                        postEditText,
                        data.url?.let { ViewUtils.buildLink(it, mentionText) },
                        mentionsViewModel.resultCount,
                        mentionsViewModel.loadedCount
                    )
                    // The span starts one before resultCount, covering the # sign, and ends after
                    // the name. With resultCount 5 and "news", the span is [4, 9) and the cursor
                    // goes to 10, past the trailing space.
                    data.name?.let { name ->
                        val span = MentionSpan((mentionText + " "))
                        postEditText.getText()
                            ?.setSpan(
                                span,
                                mentionsViewModel.resultCount - 1,
                                mentionsViewModel.resultCount + name.length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        postEditText.attachTextWatcher()
                        postEditText.setSelection(mentionsViewModel.resultCount + name.length + 1)
                        postEditText.trimMentionSpans(postEditText.getText())
                    }
                } else {
                    // A running search is cancelled only when not already loading; isLoading is
                    // set to true either way.
                    if (!mentionsViewModel.isLoading) {
                        mentionsViewModel.cancelSearch()
                    }
                    mentionsViewModel.isLoading = true
                    mentionsViewModel.saveMention(data)
                    if (postEditText.mentionsMap.containsKey(data.name)) {
                        if (postEditText.mentionsMap.get(data.name)!! > 0) {
                            data.name?.let {
                                postEditText.mentionsMap.put(
                                    it,
                                    postEditText.mentionsMap.get(data.name)!! + 1
                                )
                            }
                        } else {
                            data.name?.let { postEditText.mentionsMap.put(it, 1) }
                        }
                    } else {
                        data.name?.let { postEditText.mentionsMap.put(it, 1) }
                    }
                    data.date = Date()
                    postEditText.userMentionedList = authorsCopy
                    val mentionText: String = "@" + data.name
                    postEditText.detachTextWatcher()
                    expandCollapseTextView.insertHtml(
                        postEditText,
                        data.url?.let { ViewUtils.buildLink(it, mentionText) },
                        mentionsViewModel.pageOffset,
                        mentionsViewModel.pageLimit
                    )
                    // The same span arithmetic, using pageOffset: pageOffset 12 and "Ana" give the
                    // span [11, 15) and the cursor at 16.
                    data.name?.let { name ->
                        val span = MentionSpan((mentionText + " "))
                        postEditText.getText()
                            ?.setSpan(
                                span, mentionsViewModel.pageOffset - 1,
                                mentionsViewModel.pageOffset + name.length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        postEditText.attachTextWatcher()
                        postEditText.setSelection(mentionsViewModel.pageOffset + name.length + 1)
                        postEditText.trimMentionSpans(postEditText.getText())
                    }
                }
                // Prefetch runs again after insertion; it is skipped when anything above throws.
                mentionsViewModel.prefetch()
            } catch (e: Exception) {
                CommonUtils.logException(e)
                e.printStackTrace()
            }
        }

        // Saves a new locale code and, when it replaces an earlier one, tells the locale observer.
        @JvmStatic
        fun saveLocale(context: Context, locale: String?) {
            val previousLangCode: String =
                LocaleHelper(context, 2).getSavedLocale() ?: ""
            // Blank, null or unchanged codes are ignored. With previous "fr" and new "de", the
            // code is stored and observers are told; with no previous code and new "de", it is
            // only stored.
            if (locale != null && locale.trim { it <= ' ' } != "" && previousLangCode != locale) {
                val localeHelper = LocaleHelper(context, 2)
                if (localeHelper.getEditor() != null) {
                    // commit() writes synchronously, so the value is on disk before observers hear
                    // of the change.
                    localeHelper.getEditor()!!.putString("locale_key", locale).commit()
                }
                // Observers are told only when a previous code was saved, so the very first choice
                // triggers no refresh.
                if (previousLangCode.trim { it <= ' ' } != "" && DateConverter.getLocaleObserver() != null) {
                    val observerHelper: LocaleChangeObserver = DateConverter.getLocaleObserver()!!
                    try {
                        // The context is pushed through the observer's subject; a
                        // NullPointerException thrown there is printed and ignored.
                        observerHelper.subject.onNext(context)
                    } catch (ex: NullPointerException) {
                        ex.printStackTrace()
                    }
                }
            }
        }

        @JvmStatic
        fun parseCoverImageFile(editProfileFields: String?): CoverImageFile? {
            // Null input gives null without parsing; otherwise JsonParser maps the JSON text onto
            // CoverImageFile.
            if (editProfileFields == null) {
                return null
            }
            val mapper = JsonParser()
            return mapper.parse(
                CoverImageFile::class.java,
                editProfileFields
            ) as CoverImageFile?
        }

        // Decodes the image behind uri (downscaled and EXIF-rotated by decodeUriBitmap) and writes
        // it to fullPath at quality 80.
        @JvmStatic
        @Throws(IOException::class)
        fun saveUriAsImage(uri: Uri, ext: String?, fullPath: String?): File {
            var byteStream: SentryFileOutputStream? = null
            try {
                val fin = FileOutputStream(fullPath)
                // The wrapper returned here is the stream that is written, flushed and closed.
                byteStream = AndroidCompat.wrapFileOutputStream(fin, fullPath)
                val bm = decodeUriBitmap(uri)
                // Only the exact string ".png" gives PNG; ".PNG", "png", any other extension and
                // null give JPEG.
                val fmt = if (ext != null) {
                    if (ext == ".png") {
                        Bitmap.CompressFormat.PNG
                    } else {
                        Bitmap.CompressFormat.JPEG
                    }
                } else {
                    Bitmap.CompressFormat.JPEG
                }
                // A null bitmap makes this throw; like any other failure, it reaches the catch and
                // leaves as an IOException.
                bm!!.compress(
                    fmt,
                    80,
                    byteStream
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
                // IOExceptions are rethrown unchanged and anything else is wrapped, so callers
                // handle only IOException.
                throw if (ex is IOException) ex else IOException(ex)
            } finally {
                byteStream?.flush()
                byteStream?.close()
            }
            return File(fullPath)
        }

        // Reads the uri three times, opening a new stream each time because decoding uses a stream
        // up: once for the bounds only, once for the sampled pixels, once for the EXIF
        // orientation.
        @JvmStatic
        @Throws(FileNotFoundException::class)
        fun decodeUriBitmap(uri: Uri): Bitmap? {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            AuroraApp.instance
                .getContentResolver().openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
            // When the stream cannot be opened these sizes stay unset, the loop below does not
            // run, and inSampleSize stays 1.
            var outWidth = options.outWidth.toFloat()
            var outHeight = options.outHeight.toFloat()
            var inSampleSize = 1
            // Halves while both halves stay at or above 1600. 6400x4800 gives 3200x2400 with
            // sample 2, then stops because 1200 < 1600. An image with either side under 3200 is
            // decoded at full size.
            while (outWidth / 2 >= 1600 && outHeight / 2 >= 1600) {
                outWidth /= 2f
                outHeight /= 2f
                inSampleSize *= 2
            }
            val options2 = BitmapFactory.Options()
            options2.inSampleSize = inSampleSize
            // With sample 2, width and height are about halved, so the pixels take about a quarter
            // of the memory.
            var bitmap = AuroraApp.instance
                .getContentResolver().openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options2) }
            // Any failure while reading the EXIF data or rotating is swallowed and the unrotated
            // bitmap is returned. A null bitmap with a rotation tag also ends up in that catch.
            try {
                val exifRotation = AuroraApp.instance.getContentResolver()
                    .openInputStream(uri)?.use { ExifReader(it).getOrientation(1) }
                // EXIF orientation 6, 3 and 8 mean rotate by 90, 180 and 270 degrees; any other
                // value keeps the bitmap as decoded.
                bitmap = when (exifRotation) {
                    6 -> rotateBitmap(
                        bitmap!!,
                        90
                    )
                    3 -> rotateBitmap(
                        bitmap!!,
                        180
                    )
                    8 -> rotateBitmap(
                        bitmap!!,
                        270
                    )
                    else -> bitmap
                }
            } catch (e: Exception) {
            }
            // Null when the uri cannot be opened or its data cannot be decoded.
            return bitmap
        }

        // File counterpart of saveUriAsImage: decodes pathOrig with decodeScaledBitmap and writes
        // it to compressedFilePath, with the same format choice and the same exception handling.
        @JvmStatic
        @Throws(IOException::class)
        fun saveFileAsImage(fileExtension: String?, compressedFilePath: String?, pathOrig: File): File {
            var byteStream: SentryFileOutputStream? = null
            try {
                val fin = FileOutputStream(compressedFilePath)
                byteStream = AndroidCompat.wrapFileOutputStream(fin, compressedFilePath)
                val bm = decodeScaledBitmap(pathOrig)
                val fmt = if (fileExtension != null) if (fileExtension == ".png") Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG else Bitmap.CompressFormat.JPEG
                bm.compress(
                    fmt, 80,
                    byteStream
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
                throw if (ex is IOException) ex else IOException(ex)
            } finally {
                byteStream?.flush()
                byteStream?.close()
            }
            return File(compressedFilePath)
        }

        // Decodes a file to at most 1600 px on its longer side. It samples by powers of two, draws
        // the result onto a bitmap of the exact target size, then applies the EXIF rotation.
        @JvmStatic
        fun decodeScaledBitmap(srcFile: File): Bitmap {
            val bmOptions = BitmapFactory.Options()
            bmOptions.inJustDecodeBounds = true
            // Bounds-only pass: no pixels are allocated, only outWidth and outHeight are filled
            // in.
            BitmapFactory.decodeFile(srcFile.absolutePath, bmOptions)
            val inHeight = bmOptions.outHeight
            val inWidth = bmOptions.outWidth

            // Fit the image into 1600 px on its longer side, keeping the aspect ratio
            val width = inWidth.toFloat()
            val height = inHeight.toFloat()
            val ratio = width / height
            val targetHeight: Int
            val targetWidth: Int
            // Images within 1600 on both sides keep their size. Landscape 4000x3000 (ratio 1.33)
            // gets 1600x1200, portrait 3000x4000 gets 1200x1600, and a square 2000x2000 gets
            // 1600x1600.
            if (!(height > 1600f) && !(width > 1600f)) {
                targetHeight = inHeight
                targetWidth = inWidth
            } else if (ratio < 1f) {
                targetWidth = (1600f / height * width).toInt()
                targetHeight = 1600
            } else {
                targetHeight = (if (ratio > 1f) 1600f / width * height else 1600f).toInt()
                targetWidth = 1600
            }
            val scaleFactor: Int
            // Doubles the sample while half the size divided by it still covers the target. For
            // 4000x3000 to 1600x1200, the halves are 2000x1500 and 1500/2 = 750 < 1200, so the
            // sample stops at 2 and 2000x1500 is decoded.
            if (inHeight <= targetHeight && inWidth <= targetWidth) {
                scaleFactor = 1
            } else {
                val halfHeight = inHeight / 2
                val halfWidth = inWidth / 2
                var sampleSize = 2
                while (halfHeight / sampleSize >= targetHeight && halfWidth / sampleSize >= targetWidth) {
                    sampleSize *= 2
                }
                scaleFactor = sampleSize
            }

            bmOptions.inSampleSize = scaleFactor
            bmOptions.inJustDecodeBounds = false
            bmOptions.inDither = false
            bmOptions.inPurgeable = true
            bmOptions.inInputShareable = true
            // A 16 KB scratch buffer for the decoder.
            bmOptions.inTempStorage = ByteArray(16 * 1024)

            var bmp: Bitmap? = null
            try {
                // A failed decode is logged and leaves bmp null.
                bmp = BitmapFactory.decodeFile(srcFile.absolutePath, bmOptions)
            } catch (e: Exception) {
                e.printStackTrace()
                CommonUtils.logException(e)
                bmp = null
            }

            var resizedBitmap: Bitmap? = null
            try {
                resizedBitmap = Bitmap.createBitmap(
                    targetWidth, targetHeight, Bitmap.Config.ARGB_8888
                )
            } catch (e: Exception) {
                e.printStackTrace()
                CommonUtils.logException(e)
            }
            // After the real decode, outWidth and outHeight hold the sampled size, so these
            // factors map it onto the target: 1600/2000 = 0.8 in the example above.
            val scaleX =
                ((targetWidth.toFloat() / bmOptions.outWidth.toFloat()))
            val scaleY =
                ((targetHeight.toFloat() / bmOptions.outHeight.toFloat()))
            val pivotX = (targetWidth.toFloat() / 2)
            val pivotY = targetHeight.toFloat() / 2
            val scaleMatrix = Matrix()
            // The bitmap is drawn centred on the pivot and scaled about it, so it fills the target
            // exactly. With a 2000-wide bitmap, x runs from -200 to 1800 and maps to 0 to 1600 at
            // 0.8.
            scaleMatrix.setScale(scaleX, scaleY, pivotX, pivotY)
            val canvas = Canvas(resizedBitmap!!)
            canvas.setMatrix(scaleMatrix)
            canvas.drawBitmap(bmp!!, pivotX - bmp.width / 2, pivotY - bmp.height / 2, Paint(Paint.FILTER_BITMAP_FLAG))
            // The sampled bitmap is freed here, since only the scaled copy is returned.
            bmp.recycle()
            try {
                // Orientation comes from the source file. Values other than 6, 3 or 8 leave an
                // identity matrix, and createBitmap then gives the image unrotated.
                val exif = ExifReader(srcFile.absolutePath)
                val rotation =
                    exif.getOrientation(0)
                val matrix = Matrix()
                if (rotation == 6) {
                    matrix.postRotate(90f)
                } else if (rotation == 3) {
                    matrix.postRotate(180f)
                } else if (rotation == 8) {
                    matrix.postRotate(270f)
                }
                resizedBitmap = Bitmap.createBitmap(
                    resizedBitmap, 0, 0, resizedBitmap.width, resizedBitmap.height, matrix, true
                )
            } catch (e: IOException) {
                // Only IOException is caught here; when reading the orientation fails, the scaled
                // bitmap is returned unrotated.
                e.printStackTrace()
                CommonUtils.logException(e)
            }
            return resizedBitmap
        }

        // Returns a rotated copy and recycles the input, so callers must not use the bitmap they
        // passed in after this call.
        @JvmStatic
        fun rotateBitmap(bitmap: Bitmap, rotationAngleDegree: Int): Bitmap {
            val matrix = Matrix()
            matrix.postRotate(rotationAngleDegree.toFloat())
            val rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            bitmap.recycle()
            return rotatedBitmap
        }

        // The text holds the hex IV at [32, 64) and the hex cipher text from 64 on
        @JvmStatic
        fun decryptText(text: String, keyBase: String): String {
            // Characters 0 to 31 are not read. The 32 hex characters of the IV give 16 bytes, the
            // AES block size.
            val ivHex = text.substring(32, 64)
            val iv = hexStringToBytes(ivHex)
            val encryptedHex = text.substring(64)
            val encryptedBytes = hexStringToBytes(encryptedHex)
            // The key is the SHA-256 of keyBase as UTF-8, written as 64 lowercase hex characters.
            // The first 32 of those characters, taken as UTF-8 bytes, form a 32-byte AES key, so
            // the key is built from hex text, not from the raw digest bytes.
            val digest = MessageDigest.getInstance("SHA-256")
            digest.update(keyBase.toByteArray(StandardCharsets.UTF_8))
            val keyBytes = digest.digest()
            val sb = StringBuilder()
            for (b in keyBytes) {
                val hex = Integer.toHexString(b.toInt() and 0xFF)
                // Single-digit bytes get a leading 0 so every byte takes two characters: 0x0a
                // gives "0a", not "a".
                if (hex.length < 2) {
                    sb.append(0)
                }
                sb.append(hex)
            }
            val key = sb.toString().substring(0, 32).toByteArray(StandardCharsets.UTF_8)
            val secretKeySpec = SecretKeySpec(key, "AES")
            val ivParameterSpec = IvParameterSpec(iv)
            // With NoPadding the cipher text must be a whole number of 16-byte blocks, or doFinal
            // throws; padding bytes in the plain text come back unchanged in the returned string.
            val cipher = Cipher.getInstance("AES/CBC/NoPadding")
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec)
            val decrypted = cipher.doFinal(encryptedBytes)
            return String(decrypted, StandardCharsets.UTF_8)
        }

        // Turns hex text into bytes, two characters per byte: "0aff" gives 0x0a and 0xff, which is
        // -1 as a signed Byte. Letters of either case work; a non-hex character throws
        // NumberFormatException.
        @JvmStatic
        fun hexStringToBytes(s: String): ByteArray {
            // An odd length is rejected before any byte is parsed.
            if (s.length % 2 != 0) {
                throw IllegalArgumentException("Input string must contain an even number of characters")
            }
            val data = ByteArray(s.length / 2)
            var i = 0
            val arr = s.toCharArray()
            while (i < arr.size) {
                data[i / 2] = ("" + arr[i] + arr[i + 1]).toInt(16).toByte()
                i += 2
            }
            return data
        }

        // Double-checked creation of the RxBus singleton. The unlocked check skips the lock once
        // the bus exists, and the second check inside the lock keeps two threads from both
        // creating one.
        @JvmStatic
        fun getEventBus(): RxBus? {
            if (RxBus.instance == null) {
                PublishSubject.create<Any>()
                synchronized(RxBus::class.java) {
                    if (RxBus.instance == null) {
                        RxBus.instance = RxBus()
                    }
                }
            }
            return RxBus.instance
        }

        @JvmStatic
        fun getContextStore(context: Context): ContextStore? {
            // The first context passed is kept; later calls return that same store whatever
            // context they pass.
            if (ContextStore.instance == null) {
                ContextStore.instance = ContextStore(context)
            }
            return ContextStore.instance
        }

        @JvmStatic
        fun getImageExtension(fileExtension: String?): String {
            // ".png" yields ".png"; any other extension, null included, yields ".jpeg".
            return if (fileExtension != null) if (fileExtension == ".png") ".png" else ".jpeg" else ".jpeg"
        }

        // Matches the source name in any case. The Box and Google Drive labels are uppercased, the
        // others returned as the resource text, and unknown or null sources give "".
        @JvmStatic
        fun getSearchSourceLabel(connectedSource: String?): String {
            if (connectedSource != null) {
                when (connectedSource.lowercase(Locale.ROOT)) {
                    "sharepoint" -> return AuroraApp.instance
                        .getResources().getString(R.string.globalsearch_sharepoint)
                    "box" -> return AuroraApp.instance
                        .getResources().getString(R.string.globalsearch_box).uppercase(Locale.ROOT)
                    "gdrive", "googledrive" -> return AuroraApp.instance
                        .getResources().getString(R.string.file_gdrive).uppercase(Locale.ROOT)
                    "dropbox" -> return AuroraApp.instance
                        .getResources().getString(R.string.globalsearch_dropbox)
                    "onedrive" -> return AuroraApp.instance
                        .getResources().getString(R.string.globalsearch_onedrive)
                    else -> return ""
                }
            }
            return ""
        }

        // delegateItem may be null and is then stored as a null Parcelable under "delegate_item".
        @JvmStatic
        fun newUserSelectionFragment(isRecognitionFlow: Boolean, delegateItem: DelegateItem?): UserSelectionFragment {
            val fragment =
                UserSelectionFragment()
            val args = Bundle()
            args.putBoolean("isRecognitionFlow", isRecognitionFlow)
            args.putParcelable("delegate_item", delegateItem)
            fragment.arguments = args
            return fragment
        }

        // "param2" is always "", and sourcePosition goes under "NOTIFICATION_POSITION".
        @JvmStatic
        fun newManageAwardListFragment(
            sourcePosition: Int,
            items: ArrayList<AwardItem?>,
            isComingFromNotification: Boolean
        ): ManageAwardListShowAllFragment {
            val fragment = ManageAwardListShowAllFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList("award_list", items)
            bundle.putString("param2", "")
            bundle.putBoolean("comingFromNotification", isComingFromNotification)
            bundle.putInt("NOTIFICATION_POSITION", sourcePosition)
            fragment.arguments = bundle
            return fragment
        }

        // The same fragment as newManageAwardListFragment, with comingFromNotification false.
        @JvmStatic
        fun newAwardListFragment(awardList: ArrayList<AwardItem?>, sourcePosition: Int): ManageAwardListShowAllFragment {
            return newManageAwardListFragment(sourcePosition, awardList, false)
        }

        @JvmStatic
        fun newRecognizeColleaguesFragment(items: ArrayList<out Parcelable?>): RecognizeColleaguesShowAllFragment {
            val fragment = RecognizeColleaguesShowAllFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList("colleagues_list", items)
            fragment.arguments = bundle
            return fragment
        }

        // The keys are "siteId", "sitename" with a lowercase n, and "isRecognitionFlow"; readers
        // must use the same spelling.
        @JvmStatic
        fun newSelectSiteFragment(
            siteId: String?,
            siteName: String?,
            isRecognitionFlow: Boolean
        ): QuesSelectSiteFragment {
            val fragment = QuesSelectSiteFragment()
            val args = Bundle()
            args.putString("siteId", siteId)
            args.putBoolean("isRecognitionFlow", isRecognitionFlow)
            args.putString("sitename", siteName)
            fragment.arguments = args
            return fragment
        }

        // The caller's bundle is nested under "bundle", not merged into the arguments.
        @JvmStatic
        fun newCompanyValueFragment(
            suggestedValues: ArrayList<out Parcelable?>,
            selectedAwardId: String,
            bundle: Bundle?
        ): CompanyValueFragment {
            val fragment = CompanyValueFragment()
            val args = Bundle()
            args.putParcelableArrayList("suggested_company_value", suggestedValues)
            args.putString("award_id", selectedAwardId)
            args.putBundle("bundle", bundle)
            fragment.arguments = args
            return fragment
        }

        // The caller is stored under "coming_form", so readers must use that exact key.
        @JvmStatic
        fun newQuestionListFragment(bundle: Bundle, comingFrom: String): QuestionListFragment {
            val fragment = QuestionListFragment()
            val args = Bundle()
            args.putString("coming_form", comingFrom)
            args.putBundle("data", bundle)
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun newContentFragment(type: Int, siteId: String?, data: Bundle?, filter : String?): ContentFragment {
            val fragment = ContentFragment()
            val args = Bundle()
            args.putInt("type", type)
            args.putBundle("data", data)
            args.putString("siteId", siteId)
            args.putString("filter", filter)
            fragment.arguments = args
            return fragment
        }

        // contentType is fixed to "event" and albumMediaId to "". screenName is put only when
        // fromWhere is non-null, so the key is then missing rather than null.
        @JvmStatic
        fun newEventDetailFragment(contentId: String?, title: String?, fromWhere: String?, siteId: String, messageID: String, fromNotification: Boolean, showApproveRejectVisibility: Boolean): EventDetailFragment {
            val fragment = EventDetailFragment()
            val args = Bundle()
            args.putString("contentId", contentId)
            args.putString("contentType", "event")
            args.putString("title", title)
            args.putString("siteId", siteId)
            args.putBoolean("fromNotification", fromNotification)
            args.putString("albumMediaId", "")
            args.putBoolean("toShowApproveReject", showApproveRejectVisibility)
            args.putString("message_id", messageID)

            if (fromWhere!= null) {
                args.putString("screenName", fromWhere)
            }
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun updateRadioState(layCheckbox: LinearLayout, imgRadioFill: ImageView, isPositive: Boolean) { //Update the radio state unselected and selected
            // Selected shows a stroked gradient background styled by GradientStyleUpdate and a
            // brand-tinted filled circle. Unselected shows the plain unselected background and
            // hides the fill.
            if (isPositive) {
                val strokeWidth = ViewUtils.dpToPx(2f)
                val strokeColorValue = ViewUtils.dpToPx(1f)
                val gradient = GradientDrawable()
                val context = layCheckbox.context
                // The gradient's stroke is styled before it becomes the background.
                GradientStyleUpdate(
                    gradient,
                    strokeColorValue,
                    context,
                    strokeWidth
                ).update()
                layCheckbox.background = gradient
                val circleDrawable =
                    AndroidCompat.getDrawable(
                        layCheckbox.context,
                        R.drawable.awareness_radio_button_circle_filled
                    )
                // When the drawable is missing, imgRadioFill keeps its previous image and is still
                // shown.
                if (circleDrawable != null) {
                    TintHelper.setTint(circleDrawable, CommonUtils.getBrandColor())
                }
                if (circleDrawable != null) {
                    imgRadioFill.setImageDrawable(circleDrawable)
                }
                UiHelper.showView(imgRadioFill)
            } else {
                layCheckbox.background =
                    AndroidCompat.getDrawable(
                        layCheckbox.context,
                        R.drawable.awareness_radio_button_unselected_bg
                    )
                UiHelper.hideView(imgRadioFill)
            }
        }

        // Runs BackgroundTask(3) on the shared client executor, but only once a harness key is
        // stored; without one nothing is queued.
        @JvmStatic
        fun triggerBackgroundSync() {
            val sfHarnessKey = CommonUtils.getHarnessKey()
            if (!StringUtils.isNotEmpty(sfHarnessKey)) {
                return
            }
            val executor: Executor =
                ClientHolder.executor
            executor.execute(BackgroundTask(3))
        }

        /** Queues the background sync only when the restart asked for an automatic refresh. */
        @JvmStatic
        fun triggerBackgroundSync(autoRefresh: Boolean) {
            if (autoRefresh) {
                triggerBackgroundSync()
            }
        }

        // The user preference that records whether the push token was sent.
        private const val PREF_PUSH_REGISTERED = "push_notification_registered"
        // Base step for restartSessionAfterDelay: each try adds 2 s to the wait.
        private const val SESSION_RETRY_DELAY_MS = 2000L
        // Cap on the multiplier, so the longest wait is 10 s.
        private const val SESSION_MAX_BACKOFF_STEPS = 5

        /** True when the user has turned off this app's notifications in the system settings. */
        @JvmStatic
        fun isNotificationDisable(): Boolean =
            !androidx.core.app.NotificationManagerCompat.from(AuroraApp.appContext).areNotificationsEnabled()

        @JvmStatic
        fun setPushNotificationRegistered(registered: Boolean) {
            // apply() writes in the background; the value in memory changes at once, so a read
            // right after sees it.
            app.core.prefs.AppPrefs.getUserPrefs().edit().putBoolean(PREF_PUSH_REGISTERED, registered).apply()
        }

        // False until setPushNotificationRegistered(true) has run for this user's preferences.
        @JvmStatic
        fun isPushNotificationRegistered(): Boolean =
            app.core.prefs.AppPrefs.getUserPrefs().getBoolean(PREF_PUSH_REGISTERED, false)

        /** Tells the user there is no connection; safe to call from any thread. */
        @JvmStatic
        fun showNoNetworkError() {
            // Posted to the main looper so it can be called from any thread; the call returns
            // before the toast shows.
            android.os.Handler(Looper.getMainLooper()).post {
                Toast.makeText(AuroraApp.appContext, R.string.no_internet_connection, Toast.LENGTH_SHORT).show()
            }
        }

        /** Sends this device's push token to the server (fetching it from Firebase when none is stored). */
        @JvmStatic
        fun registerPushNotification() {
            app.devicetoken.MobileContentViewModel().registerDevice()
            // The flag is set as soon as registerDevice returns, so verifyToken will not register
            // again for this user.
            setPushNotificationRegistered(true)
        }

        /** Makes sure the device's push token is registered once the user is verified. */
        @JvmStatic
        fun verifyToken() {
            // Registers only while the stored flag is false.
            if (!isPushNotificationRegistered()) {
                registerPushNotification()
            }
        }

        /** Retries the session sync later, waiting longer on each try (capped). */
        @JvmStatic
        fun restartSessionAfterDelay(sessionTryCount: Int) {
            // A count of 0 or less acts like 1 (2 s), 3 waits 6 s, and 9 is capped at 5 steps (10
            // s). After the delay the sync check runs on the main thread and queues its task on
            // the executor.
            val steps = sessionTryCount.coerceIn(1, SESSION_MAX_BACKOFF_STEPS)
            android.os.Handler(Looper.getMainLooper()).postDelayed({ triggerBackgroundSync() }, steps * SESSION_RETRY_DELAY_MS)
        }

        // The lookup, including what a null context gives, is left to
        // helpers.ContextUtils.getSharedStore.
        @JvmStatic
        fun getNetworkChecker(context: Context?): app.state2.NetworkChecker? =
            helpers.ContextUtils.getSharedStore(context)

        /**
         * A screen resumed after its session expired closes instead of asking for the passcode when
         * the additional security setting is on but the device has no secure lock screen (the
         * passcode cannot be asked there; the activity sends the user to the passcode-disabled screen).
         */
        @JvmStatic
        val shouldFinishOnResume: Boolean
            get() {
                val context = base.AppContext.instance
                // The flag is read from the preferences file named "NextPageTokenPopular" and
                // defaults to false.
                val secured = context.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                    .getBoolean("mobileAppAdditionalSecurityEnabled", false)
                val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as android.app.KeyguardManager
                // isKeyguardSecure is true when a PIN, pattern or password (or a locked SIM)
                // protects the device.
                return secured && !keyguardManager.isKeyguardSecure
            }

        /** An OK alert with [message], or the failure's own message when no text is given. */
        @JvmStatic
        fun showAlertDialog(context: Context?, message: String?, failure: Throwable?) {
            if (context == null) return
            // A null message falls back to the failure's message; when both are null, the dialog
            // has only the OK button.
            android.app.AlertDialog.Builder(context).setMessage(message ?: failure?.message)
                .setPositiveButton(android.R.string.ok, null).show()
        }
    }

    /**
     * Verbose lines pass only when Log.isLoggable allows VERBOSE for the FirebaseCrashlytics tag.
     */
    fun logVerbose(message: String?) {
        if (canLog(Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
    }

    /**
     * Log.WARN is 5, above the threshold in canLog, so warnings always print.
     */
    fun logWarning(message: String?, exception: Exception?) {
        if (canLog(Log.WARN)) {
            Log.w("FirebaseCrashlytics", message, exception)
        }
    }

    /**
     * Log.INFO is 4, so info, warn, error and assert always pass; verbose and debug also need
     * Log.isLoggable to allow them for the FirebaseCrashlytics tag.
     */
    fun canLog(level: Int): Boolean {
        return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level)
    }

    /**
     * Debug lines pass only when Log.isLoggable allows DEBUG for the tag.
     */
    fun logDebug(message: String?) {
        if (canLog(Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message, null)
        }
    }

    /**
     * Created on the first call while holding this instance's lock and kept in
     * SharedState.instance, so every later call returns that one object.
     */
    fun getSharedState(): SharedState {
        synchronized(this) {
            if (SharedState.instance == null) {
                SharedState.instance = SharedState()
            }
            return SharedState.instance!!
        }
    }

    override fun configure(config: EncoderConfig<*>) {
        // The CCT log batch, request, client, event and network types and their encoders are
        // registered by the transport backend's own configurator.
        AutoBatchedLogRequestEncoder.CONFIG.configure(config)
    }

    override fun handle(event: FirebaseEvent<Any?>) {
        throw NullPointerException()
    }

    /**
     * Compares the given id with the id of the main looper's thread.
     */
    override fun isMainThread(uiThreadId: Long): Boolean {
        return Looper.getMainLooper().thread.id == uiThreadId
    }

    override fun isMainThread(thread: Thread): Boolean {
        return isMainThread(thread.id)
    }

    override fun isMainThread(sentryThread: SentryThread): Boolean {
        // A SentryThread without an id counts as not main.
        return sentryThread.id?.let { isMainThread(it) } ?: false
    }

    override fun isMainThread(): Boolean {
        return isMainThread(Thread.currentThread())
    }

    /**
     * With a throwable, the message is formatted with throwable.toString() as its one argument and
     * followed by the stack trace, all printed to standard output. Without one, it goes to the
     * varargs version with no arguments.
     */
    override fun log(level: SentryLevel, message: String, throwable: Throwable?) {
        when {
            throwable == null -> {
                log(level, message)
            }
            else -> {
                // For example, ERROR with "Failed: %s" and IOException("x") prints "ERROR: Failed:
                // java.io.IOException: x", then the trace on the next lines.
                println(
                    String.format(
                        "%s: %s\n%s",
                        level,
                        String.format(message, throwable.toString()),
                        StringWriter().also { throwable.printStackTrace(PrintWriter(it)) }
                            .toString()
                    )
                )
            }
        }
    }

    override fun log(level: SentryLevel, message: String, vararg args: Any?) {
        // A message with more % specifiers than args throws MissingFormatArgumentException from
        // String.format.
        println(
            String.format(
                "%s: %s",
                level,
                String.format(message, *args),
            )
        )
    }

    override fun  log(level: SentryLevel, throwable: Throwable?, message: String, vararg args: Any?) {
        when {
            throwable == null -> {
                // Without a throwable, this falls back to the plain varargs log above.
                log(level, message, *args)
            }
            else -> {
                println(
                    String.format(
                        "%s: %s \n %s\n%s",
                        level,
                        String.format(message, *args),
                        throwable.toString(),
                        StringWriter().also { throwable.printStackTrace(PrintWriter(it)) }
                            .toString()
                    )
                )
            }
        }
    }

    /**
     * Collects nothing: start records nothing, so stop has no data to return.
     */
    override fun stop(transaction: ITransaction): List<PerformanceCollectionData>? {
        return null
    }

    override fun start(transaction: ITransaction) {
    }

    override fun teardown() {
    }

    /**
     * No-op executor: the runnable is not run, and the FutureTask returned is never started.
     */
    override fun submit(runnable: Runnable): Future<*> {
        return FutureTask<Any?> { null }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> submit(callable: Callable<T>): Future<T> {
        return FutureTask<Any?> { null } as Future<T>
    }

    /**
     * Every level, null included, reports as enabled.
     */
    override fun isEnabled(level: SentryLevel?): Boolean {
        return true
    }

    override fun schedule(runnable: Runnable, delayMillis: Long): Future<*> {
        return FutureTask<Any?> { null }
    }

    override fun close(timeoutMillis: Long) {
    }

    // As the no-op executor it is never shut down.
    override fun isClosed(): Boolean = false

    // As the no-op performance collector it keeps no span data and holds nothing to release.
    override fun onSpanStarted(span: ISpan) {}

    override fun onSpanFinished(span: ISpan) {}

    override fun close() {}

    /**
     * Wall-clock milliseconds, which can jump when the system clock is changed; elapsedRealtime
     * and nanoTime below only move forward.
     */
    override fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    /**
     * Time since boot, including deep sleep.
     */
    override fun elapsedRealtime(): Long {
        return SystemClock.elapsedRealtime()
    }

    override fun nanoTime(): Long {
        return System.nanoTime()
    }

    /**
     * CPU time used by the calling thread, not wall time.
     */
    override fun currentThreadTimeMillis(): Long {
        return SystemClock.currentThreadTimeMillis()
    }

    override fun getCurrentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    /**
     * No debug images are loaded, so the loader always answers null.
     */
    override fun loadDebugImages(): MutableList<DebugImage>? {
        return null
    }

    override fun clearDebugImages() {
    }

    /**
     * Reads nothing from the stream and gives no envelope.
     */
    override fun read(stream: InputStream): SentryEnvelope? {
        return null
    }

    /**
     * Only the interface's default runs; no extra work follows the migration.
     */
    override fun onPostMigrate(database: SupportSQLiteDatabase) {
        super<AutoMigrationSpec>.onPostMigrate(database)
    }

    /**
     * HTTP logging lines go to CommonUtils.logInfo under the "NetworkData" tag.
     */
    override fun log(message: String?) {
        CommonUtils.logInfo("NetworkData", message)
    }

    /**
     * Every multi-model factory gets the same PassThroughLoader instance.
     */
    @Suppress("UNCHECKED_CAST")
    override fun build(multiFactory: MultiLoaderFactory): ModelLoader<Any, Any> {
        return PassThroughLoader.INSTANCE as ModelLoader<Any, Any>
    }

    /**
     * A value that is not a RequestBody throws ClassCastException; null passes through as null.
     */
    override fun convert(value: Any?): Any? {
        return value as RequestBody?
    }

    /**
     * Encodes with the platform default charset, which is UTF-8 on Android. A non-String or null
     * input throws.
     */
    override fun apply(input: Any?): Any? {
        return (input as String).toByteArray(Charset.defaultCharset())
    }

    override fun then(task: Task<Any?>): Any? {
        return 403
    }

    /**
     * Returns a task that is already complete, with a null result.
     */
    override fun then(result: Any?): Task<Any?> {
        val tokenResult = result as TokenResult?
        return TaskUtils.completedTask(null)
    }

    /**
     * The resource comes back unchanged; no transcoding happens.
     */
    override fun transcode(toTranscode: Resource<Any>, options: Options): Resource<Any>? {
        return toTranscode
    }

    /**
     * Extras are ignored; creation goes to the reflective create below.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: ModelExtras): T {
        return create(modelClass)
    }

    override fun create(container: ComponentContainer): Any {
        // What the transport registrar's factory does: start the runtime, then a factory for the legacy CCT backend.
        com.google.android.datatransport.runtime.TransportRuntime.initialize(container.get(Context::class.java))
        return com.google.android.datatransport.runtime.TransportRuntime.getInstance()
            .newFactory(com.google.android.datatransport.cct.CCTDestination.LEGACY_INSTANCE)
    }

    /**
     * Copies the five configuration fields into a new FrameworkOpenHelper. The factory keeps no
     * state, so each call gives a separate helper.
     */
    override fun create(configuration: OpenHelperConfig): SupportSQLiteOpenHelper {
        return FrameworkOpenHelper(
            configuration.context,
            configuration.name,
            configuration.callback,
            configuration.useNoBackupDirectory,
            configuration.allowDataLossOnRecovery
        )
    }

    /**
     * The class needs an accessible no-argument constructor; instantiation and access failures are
     * wrapped in a RuntimeException that names the class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        try {
            return modelClass.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }
    }

    /**
     * type is ignored. Non-empty surveys give one SurveyAlert per survey, with id, name, type and
     * the dismissed flag copied. A null object or an empty list gives an empty list, and a
     * non-Surveys object throws ClassCastException.
     */
    override fun mapToAnotherClass(objectToMap: Any?, type: String): Any? {
        val surveysObj = objectToMap as Surveys?

        return when {
            ListUtils.isNotEmpty(surveysObj?.surveys) -> {
                ArrayList<SurveyAlert>().apply {
                    // toMutableList iterates over a copy, so the source list is never changed
                    // here.
                    surveysObj?.surveys?.toMutableList()?.let { surveys ->
                        surveys.forEach {
                            val surveyAlert = SurveyAlert()
                            surveyAlert.id = it.id
                            surveyAlert.name = it.name
                            surveyAlert.type = it.type
                            surveyAlert.hasDismissedNotification = it.hasDismissedNotification
                            this.add(surveyAlert)
                        }
                    }
                }
            }
            else -> ArrayList<SurveyAlert>()
        }
    }
}
