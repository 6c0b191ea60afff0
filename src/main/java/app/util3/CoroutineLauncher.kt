/*
 * Collects process-wide static helpers on the companion object of an abstract class whose instance
 * side declares only four abstract comparison members. The largest path is deep-link routing:
 * handleDeepLink parses a link JSON, branches on its link type and landing view, and then starts
 * an activity with extras, opens a fragment, or falls back to openRedirectUrl, using
 * checkPeopleIdOrRedirect, checkCurrentUserOrRedirect, finishIfRequested and logEmailLinkEvent
 * along the way. Coroutine starts run launch or async through newCoroutineContext, which merges
 * contexts via foldCopies and adds Dispatchers.Default when no interceptor is present. Plain map
 * and list values become database nodes through nodeFromJson and buildChildrenMap.
 * getDynamiteClassLoader caches a class loader, found through getThreadContextClassLoader and
 * getOrCreateLoaderThread, in two volatile fields. The rest are avatar drawing, date arithmetic,
 * Picasso builders, theme lookups and text or screen-size predicates.
 */
package app.util3

import app.analytics4.AnalyticsLogger
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.view.j0_2
import base.AppContext as AppContextHolder
import app.core.prefs.AppPrefs as AppPreferenceState
import app.core.BitmapCache
import channels.ChannelClosedException
import com.google.android.datatransport.runtime.o_2
import com.google.android.gms.tasks.Task
import com.google.firebase.concurrent.l
import com.google.firebase.database.snapshot.Node
import com.google.firebase.database.snapshot.i_2
import com.google.firebase.database.snapshot.j_2
import com.google.firebase.database.snapshot.k_2
import com.google.firebase.encoders.config.EncoderConfig
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.squareup.picasso.k0_2
import com.squareup.picasso.c0_2
import com.oblalin.aurora.commons.model.LinkJson
import com.oblalin.aurora.commons.model.recognition.RecognitionAwardedTo
import com.oblalin.aurora.sfcore.favourites.FavouriteListener
import com.oblalin.aurora.survey.ui.PulseSurveyActivity
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.FeedBaseActivity
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.Home_BaseActivity
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity
import com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.SitesDashBoardPages.Pages.Sites_DashBoard_Pages_PageDetail_Activity
import com.oblalin.aurora.zeus.teltavan.views.TeltaVanFragment
import com.oblalin.aurora.sfcore.utils.`InternalLinkHandlerUtility$WebViewTragetOffset` as WebViewTragetOffset
import com.oblalin.aurora.zeus.views.CircleImageView
import util.AppUtils as AppUtils2
import compat.CompatUtils
import core.AppUtils
import app.util.ErrorReporter
import logging.CrashReporter
import dagger.MembersInjector
import image.ImageViewUtils
import imageurl.HeadersBuilder
import com.bumptech.glide.load.model.GlideUrl as ImageUrl
import io.sentry.ILogger
import io.sentry.SentryLevel
import java.io.EOFException
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.locks.LockSupport
import com.google.gson.JsonElement
import com.google.gson.JsonIOException
import com.google.gson.JsonNull
import json.JsonParser
import com.google.gson.JsonSyntaxException
import com.google.gson.internal.bind.TypeAdapters
import com.google.gson.stream.JsonReader
import com.google.gson.stream.MalformedJsonException
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.e0_2
import kotlinx.coroutines.f0_2
import kotlinx.coroutines.h1_2
import kotlinx.coroutines.h_2
import kotlinx.coroutines.i1
import kotlinx.coroutines.internal.x
import kotlinx.coroutines.o1_2
import kotlinx.coroutines.q0_2
import kotlinx.coroutines.q1_2
import kotlinx.coroutines.q_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.s_2
import kotlinx.coroutines.t_2
import kotlinx.coroutines.v1_2
import kotlinx.coroutines.w1_2
import app.home2.ViewUtils as ViewUtilsHome
import locale.AppUtils3
import locks.LockFactory
import nodes.NodeParseException
import prefs.AppPreferenceStore
import shared.SharedUtils
import app.model.builder.ModelBuilder
import support.PackageUtils
import app.text.TaskCompletionListener
import text.CommonUtilsHolder
import session.SessionState

abstract class CoroutineLauncher : EncoderConfig<CoroutineLauncher>, MembersInjector<Any> {

    /**
     * State kept here (the cached loader and its thread, the web view offset and the val instances
     * below) is one copy shared by every caller in the process, not one per instance.
     */
    companion object {
        /** Draws the overlapping avatar row of [people] (recipients or nominees) into [container]. */
        @JvmStatic
        fun bindPeopleAvatars(container: FrameLayout, people: List<*>?, picasso: com.squareup.picasso.Picasso, context: Context) =
            avatars.AvatarStackHelper.renderAvatarStack(container, people, picasso, context)

        // Text checks the list and paging code uses on server values: a value counts when it has
        // visible text other than the literal "null".
        @JvmStatic
        fun hasText(value: CharSequence?): Boolean = strings.StringUtils.hasText(value)

        /**
         * isValid, isValidId and isPresent only forward the same argument to StringUtils, so each
         * applies whatever rule StringUtils implements. Changing the rule means changing
         * StringUtils, not these wrappers.
         */
        @JvmStatic
        fun isValid(value: CharSequence?): Boolean = strings.StringUtils.isValid(value)

        @JvmStatic
        fun isValidId(value: CharSequence?): Boolean = strings.StringUtils.isValidId(value)

        @JvmStatic
        fun isPresent(value: CharSequence?): Boolean = strings.StringUtils.isPresent(value)

        /**
         * Forwards to the same StringUtils.isValidId as isValidId above, so the two always return
         * the same result for the same input.
         */
        @JvmStatic
        fun isNotBlankId(value: CharSequence?): Boolean = strings.StringUtils.isValidId(value)

        /**
         * True for null or a zero-length value only. A string of spaces gives false here, while
         * hasContent further down treats the same string as having no content.
         */
        @JvmStatic
        fun isNullOrEmpty(value: CharSequence?): Boolean = value.isNullOrEmpty()

        // Screen size classes by smallest width: small tablets from 600dp, medium from 720dp,
        // large from 900dp.
        private fun smallestWidthDp(metrics: android.util.DisplayMetrics): Float =
            minOf(metrics.widthPixels, metrics.heightPixels) / metrics.density

        /**
         * Uses the shorter side, so rotation does not change the class. For example, 1200×1920 px
         * at density 2.0 gives 600dp, a small tablet; the same pixels at density 1.5 give 800dp,
         * which is medium instead.
         */
        @JvmStatic
        fun isSmallTablet(metrics: android.util.DisplayMetrics): Boolean = smallestWidthDp(metrics).let { it >= 600f && it < 720f }

        /**
         * Upper bounds are exclusive: exactly 720dp is medium here and not small, and exactly
         * 900dp falls to isLargeTablet.
         */
        @JvmStatic
        fun isMediumTablet(metrics: android.util.DisplayMetrics): Boolean = smallestWidthDp(metrics).let { it >= 720f && it < 900f }

        /**
         * Has no upper limit. These tablet bands are separate from the 600/850/1200 width bands of
         * isSmallWidth, isMediumWidth and isLargeWidth below, so a 900dp screen is a large tablet
         * yet only a medium width.
         */
        @JvmStatic
        fun isLargeTablet(metrics: android.util.DisplayMetrics): Boolean = smallestWidthDp(metrics) >= 900f

        @JvmField
        @Volatile
        var dynamiteClassLoader: ClassLoader? = null

        /**
         * Cached by getThreadContextClassLoader after the first non-null getOrCreateLoaderThread
         * result. Once set, it is reused and the thread groups are not searched again.
         */
        @JvmField
        @Volatile
        var dynamiteLoaderThread: Thread? = null

        /**
         * Read only by the "Target" branch of handleDeepLink, which calls offsetValue on it for a
         * positive offsetTop. It has to be assigned before such a link arrives: while it is null,
         * that call throws NullPointerException, which the handler's catch block takes.
         */
        @JvmField
        var webWebWebViewOffset: WebViewTragetOffset? = null

        /**
         * These three are vals built once, when the companion object is initialised, so every
         * caller shares the same instances.
         */
        @JvmField
        val transportComponent = o_2(1)

        @JvmField
        val concurrencyComponent = l(11)

        @JvmField
        val lockFactory = LockFactory(2)

        /**
         * Attribute ids in a fixed order. A TypedArray obtained with this array is indexed by
         * position, so aspectRatio is 0, aspectRatioEnabled 1 and dominantMeasurement 2;
         * reordering the entries shifts every index a reader uses.
         */
        @JvmField
        val ASPECT_RATIO_ATTRS = intArrayOf(R.attr.aspectRatio, R.attr.aspectRatioEnabled, R.attr.dominantMeasurement)

        /**
         * Same positional rule: border color at 0, overlay 1, overlay padding 2, padding width 3,
         * border width 4 and circle background color 5.
         */
        @JvmField
        val CIRCLE_IMAGE_VIEW_ATTRS = intArrayOf(
            R.attr.civ_border_color, R.attr.civ_border_overlay,
            R.attr.civ_border_overlay_padding, R.attr.civ_border_padding_width, R.attr.civ_border_width,
            R.attr.civ_circle_background_color
        )

        @JvmField
        val NO_DECISION = x("NO_DECISION")

        @JvmField
        val RETRY_ATOMIC = x("RETRY_ATOMIC")

        /** True for text that is neither null nor empty. */
        @JvmStatic
        fun isNotEmpty(text: CharSequence?): Boolean = !text.isNullOrEmpty()

        /** True for a list that is neither null nor empty. */
        @JvmStatic
        fun isNotEmpty(items: Collection<*>?): Boolean = !items.isNullOrEmpty()

        /**
         * Same test as isNotEmpty for text, so a string of only spaces returns true.
         */
        @JvmStatic
        fun isNotNullOrEmpty(text: CharSequence?): Boolean = !text.isNullOrEmpty()

        /**
         * Bands on smallestWidthDp: small from 600 to below 850, medium from 850 to below 1199,
         * large from 1200. For example, 1600×2560 px at density 2.0 gives 800dp, a small width; at
         * density 1.75 it gives about 914dp, a medium width.
         */
        @JvmStatic
        fun DisplayMetrics.isMediumWidth(): Boolean {
            return smallestWidthDp >= 850.0f && smallestWidthDp < 1199.0f
        }

        /**
         * Reads the smallestWidthDp extension property declared further down, which uses the same
         * shorter-side formula as the private helper above.
         */
        @JvmStatic
        fun DisplayMetrics.isSmallWidth(): Boolean {
            return smallestWidthDp >= 600.0f && smallestWidthDp < 850.0f
        }

        /**
         * Open-ended: any smallest width of 1200dp or more counts, for example a 2400 px shorter
         * side at density 2.0.
         */
        @JvmStatic
        fun DisplayMetrics.isLargeWidth(): Boolean {
            return smallestWidthDp >= 1200.0f
        }

        // Starts a coroutine; bit 1 of the mask selects the empty context, bit 2 the default start.
        @JvmStatic
        fun launch(
            scope: CoroutineScope,
            context: CoroutineContext?,
            start: CoroutineStart?,
            block: Function2<*, *, *>,
            mask: Int
        ): o1_2 {
            // With bit 1 clear, the caller's context is used and must be non-null, or the !!
            // throws NullPointerException; the same holds for start and bit 2. For example, mask 3
            // ignores both arguments and uses EmptyCoroutineContext with CoroutineStart.DEFAULT,
            // while mask 0 takes both as given.
            val launchContext: CoroutineContext = if ((mask and 1) != 0) EmptyCoroutineContext else context!!
            val launchStart: CoroutineStart = if ((mask and 2) != 0) CoroutineStart.DEFAULT else start!!
            // The scope's context and the chosen one are merged before the coroutine object is
            // made, so it is built with the final context, including any added default dispatcher.
            val newContext = newCoroutineContext(scope, launchContext)
            val coroutine: o1_2 = if (launchStart == CoroutineStart.LAZY) {
                i1(newContext, block)
            } else {
                o1_2(newContext, true)
            }
            coroutine.I(launchStart, coroutine, block)
            return coroutine
        }

        /**
         * Writes a DEBUG entry with the pattern "%s is not %s". A null hint prints the word Hint;
         * otherwise the hint's canonical class name is printed. For example, a String hint against
         * Integer logs "java.lang.String is not java.lang.Integer". Anonymous and local classes
         * have no canonical name, so they print as null.
         */
        @JvmStatic
        fun logTypeMismatch(logger: ILogger, expectedClass: Class<*>, hint: Any?) {
            logger.log(
                SentryLevel.DEBUG, "%s is not %s",
                if (hint != null) hint.javaClass.canonicalName else "Hint",
                expectedClass.canonicalName
            )
        }

        /**
         * foldCopies merges the scope's context with the given one, with the given elements
         * winning on equal keys. Dispatchers.Default is appended only when the result has no
         * ContinuationInterceptor and is not Default itself. For example, a scope holding just a
         * Job plus EmptyCoroutineContext yields Job + Default, while a scope already on
         * Dispatchers.Main keeps Main.
         */
        @JvmStatic
        fun newCoroutineContext(scope: CoroutineScope, context: CoroutineContext): CoroutineContext {
            val combined = foldCopies(scope.coroutineContext, context, true)
            val defaultDispatcher = Dispatchers.Default
            return if (combined !== defaultDispatcher && combined[ContinuationInterceptor] == null) {
                combined + defaultDispatcher
            } else {
                combined
            }
        }

        /**
         * hasNext has to run before next; it suspends until an element arrives or the channel
         * closes. A normally closed channel makes it return false, which is turned into
         * ChannelClosedException, so callers never get an end marker. A channel closed with a
         * cause throws that cause from hasNext instead.
         */
        @JvmStatic
        suspend fun receiveNext(iterator: ChannelIterator<*>): Any? {
            if (!iterator.hasNext()) {
                throw ChannelClosedException()
            }
            return iterator.next()
        }

        /**
         * The catch order matters: EOFException and MalformedJsonException are both IOExceptions.
         * They must be caught before the IOException clause, or they would become JsonIOException.
         */
        @JvmStatic
        fun parseJson(reader: JsonReader): JsonElement {
            // isEmpty stays true only when peek itself hits the end of input, meaning there was no
            // token at all, and that case returns JsonNull. An EOF after peek succeeded means the
            // document was cut off, for example "[1, 2", and becomes JsonSyntaxException.
            var isEmpty = true
            try {
                reader.peek()
                isEmpty = false
                return TypeAdapters.JSON_ELEMENT.read(reader) as JsonElement
            } catch (e: EOFException) {
                if (!isEmpty) {
                    throw JsonSyntaxException(e)
                }
                return JsonNull.INSTANCE
            } catch (e: MalformedJsonException) {
                throw JsonSyntaxException(e)
            } catch (e: IOException) {
                throw JsonIOException(e)
            } catch (e: NumberFormatException) {
                throw JsonSyntaxException(e)
            }
        }

        @JvmStatic
        fun Spannable.concat(other: SpannableString): SpannableStringBuilder {
            // The builder copies this text with its spans and then appends other with its spans,
            // so the result holds both sets and neither input is changed.
            return SpannableStringBuilder(this).append(other)
        }

        /**
         * Static form of the concat extension, for callers that cannot use extension syntax, such
         * as Java.
         */
        @JvmStatic
        fun concatSpannable(first: Spannable, second: SpannableString): SpannableStringBuilder = first.concat(second)

        // Width of the screen in pixels.
        @JvmStatic
        fun screenWidth(metrics: DisplayMetrics): Float = metrics.widthPixels.toFloat()

        // Image model for a url, with the bearer token when the url needs it.
        @JvmStatic
        fun toImageModel(url: String?): ImageUrl = buildImageUrl(url)

        @JvmStatic
        fun openDeeplink(context: Context?, json: String?, fromDeeplink: Boolean, finishOnOpeningExternal: Boolean) =
            strings.StringUtils.openDeeplink(context, json, fromDeeplink, finishOnOpeningExternal)

        // A site id given means the site's dashboard; a blank one means the home dashboard.
        @JvmStatic
        fun isSiteDashboard(siteId: String?): Boolean = hasText(siteId)

        /**
         * The second String parameter, named context, is passed as the listener's second argument,
         * and an empty string fills the fourth; onFavouriteClick below makes the identical call.
         */
        @JvmStatic
        fun toggleFavoriteVideo(listener: FavouriteListener, videoId: String, context: String, isFavourite: Boolean) =
            listener.handleFavouriteClick(videoId, context, isFavourite, "")

        /**
         * Draws through showAttendeeAvatars, so every item must be a RecognitionAwardedTo, or the
         * cast there throws ClassCastException, which is not caught.
         */
        @JvmStatic
        fun showAwardedPeople(container: FrameLayout, awardedTo: List<*>?, picasso: Picasso, context: Context) =
            showAttendeeAvatars(container, awardedTo, picasso, context)

        /**
         * resolveRefs is true, so an attribute that points at another resource is followed to its
         * final value. A theme without the attribute gives null, which lets resolveBooleanAttr
         * fall back to a default and resolveThemeAttrOrThrow raise an error.
         */
        @JvmStatic
        fun resolveThemeAttr(attrResId: Int, context: Context): TypedValue? {
            val value = TypedValue()
            val hasAttr = context.getTheme().resolveAttribute(attrResId, value, true)
            return if (hasAttr) value else null
        }

        /**
         * Only a value of type TYPE_INT_BOOLEAN replaces the default, and any non-zero data means
         * true. For example, an attribute set to false gives data 0 and so false, while a missing
         * attribute or one holding a plain integer returns defaultBool.
         */
        @JvmStatic
        fun resolveBooleanAttr(attrResId: Int, context: Context, defaultBool: Boolean): Boolean {
            var d = defaultBool
            val value = resolveThemeAttr(attrResId, context)
            if ((value != null) && (value.type == TypedValue.TYPE_INT_BOOLEAN)) {
                d = (if (value.data != 0) true else false)
            }
            return d
        }

        /**
         * The message names the caller-supplied identifier and the attribute's full resource name
         * in package:type/entry form. getResourceName itself throws Resources.NotFoundException
         * when attrResId is not a known resource, so that exception can surface instead.
         */
        @JvmStatic
        fun resolveThemeAttrOrThrow(
            context: Context, attrResId: Int, identifier: String?
        ): TypedValue {
            val value = resolveThemeAttr(attrResId, context)

            if (value == null) {
                val resources: android.content.res.Resources = context.getResources()
                val attrResourceName = resources.getResourceName(attrResId)
                throw IllegalArgumentException(
                    String.format(
                        "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can "
                                + "either set the attribute in your theme or update your theme to inherit from "
                                + "Theme.MaterialComponents (or a descendant).",
                        identifier, attrResourceName
                    )
                )
            }

            return value
        }

        /**
         * The cast works because a suspend lambda with a receiver compiles to a two-argument
         * function taking the receiver and a continuation.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun runBlocking(context: CoroutineContext, block: Function2<*, *, *>): Any? =
            // Blocks this thread on an event loop until the block completes, and returns its result.
            kotlinx.coroutines.runBlocking(context, block as suspend CoroutineScope.() -> Any?)

        /**
         * handleDeepLink calls this with the landing view and the link type. The bundle's linkType
         * key therefore carries the landing view, for example ProfileDetail, and contentType
         * carries the link type, for example Internal. contentType is left out when
         * AppUtils2.isValidString rejects the second argument.
         */
        @JvmStatic
        fun logEmailLinkEvent(screenName: String?, contentId: String?) {
            AnalyticsLogger.getInstance()
            val bundle = Bundle()
            bundle.putString("user_id", AppPreferenceStore.getUserId())
            bundle.putString("linkType", screenName)
            if (AppUtils2.isValidString(contentId)) {
                bundle.putString("contentType", contentId)
            }
            AppContextHolder.instance.analytics.logEvent(SharedUtils.eventName("EVENT_EMAIL_LINK"), bundle)
        }

        /**
         * A null list leaves the container as it is. Otherwise the container is cleared and at
         * most seven avatars are drawn. The first seven items are walked in reverse, so the last
         * shown is added first and the first item is added last; it draws on top, because later
         * FrameLayout children draw above earlier ones.
         */
        @JvmStatic
        fun showAttendeeAvatars(
            container: FrameLayout,
            attendees: List<*>?,
            picasso: Picasso,
            context: Context
        ) {
            if (attendees != null) {
                container.removeAllViews()
                // position starts at the number of avatars drawn and is decremented before use, so
                // it equals each item's index in the list. For example, with three items the loop
                // sees indexes 2, 1 and 0.
                var position = if (attendees.size <= 7) attendees.size else 7
                val avatarSizeDp: Float
                val ringSizeDp: Float
                // Seven or more items switch to the smaller 47dp avatar in a 50dp ring; fewer
                // items use 53dp in 55dp. Exactly seven items therefore use the small size and
                // also get the overlay below.
                if (attendees.size >= 7) {
                    avatarSizeDp = 47.0f
                    ringSizeDp = 50.0f
                } else {
                    ringSizeDp = 55.0f
                    avatarSizeDp = 53.0f
                }
                for (item in attendees.subList(0, position).asReversed()) {
                    val attendee = item as RecognitionAwardedTo
                    position--
                    val avatarSize = AppUtils2.dpToPx(avatarSizeDp)
                    val params = FrameLayout.LayoutParams(avatarSize, avatarSize)
                    // Only the item at index 0 can get the ring, and only when its id equals the
                    // stored people id. The current user at any other index is drawn like everyone
                    // else.
                    if (position == 0 && attendee.id == AppPreferenceStore.getPeopleId()) {
                        // The current user's avatar is drawn centred inside a tinted ring.
                        val avatarView = CircleImageView(AppContextHolder.instance)
                        ImageViewUtils.loadProfileCircle(attendee.img, avatarView, picasso, context)
                        params.gravity = Gravity.CENTER
                        avatarView.layoutParams = params
                        avatarView.setBorderColor(ContextCompat.getColor(context, R.color.white))
                        avatarView.setBorderWidth(AppUtils2.dpToPx(4.0f))
                        val borderView = CircleImageView(AppContextHolder.instance)
                        borderView.layoutParams = params
                        borderView.setBorderColor(ContextCompat.getColor(context, R.color.systemgrey6))
                        borderView.setBorderWidth(AppUtils2.dpToPx(4.0f))
                        borderView.background = CompatUtils.getDrawable(context, R.drawable.profile_pic_border)
                        val ringLayout = FrameLayout(AppContextHolder.instance)
                        ringLayout.background = CompatUtils.getDrawable(context, R.drawable.outline_circle)
                        // Color.parseColor throws IllegalArgumentException for a stored primary
                        // color it cannot read, and nothing in this method catches it.
                        val tint = ColorStateList.valueOf(Color.parseColor(AppPreferenceStore.getPrimaryColor()))
                        j0_2.q(ringLayout, tint)
                        val ringSize = AppUtils2.dpToPx(ringSizeDp)
                        val ringParams = FrameLayout.LayoutParams(ringSize, ringSize)
                        ViewUtilsHome.setGridMargins(ringSize, 5, ringSize, position, ringParams, 0, 0, 0)
                        ringLayout.layoutParams = ringParams
                        ringLayout.addView(borderView)
                        ringLayout.addView(avatarView)
                        container.addView(ringLayout)
                    } else {
                        val avatarView = CircleImageView(AppContextHolder.instance)
                        ImageViewUtils.loadProfileCircle(attendee.img, avatarView, picasso, context)
                        // Each avatar is shifted right by four fifths of its width per position,
                        // so neighbours overlap by a fifth. For example, an avatar of 100 px gets
                        // a 160 px left margin at position 2.
                        params.setMargins((avatarSize - avatarSize / 5) * position, 0, 0, 0)
                        avatarView.layoutParams = params
                        avatarView.setBorderColor(ContextCompat.getColor(context, R.color.white))
                        avatarView.setBorderWidth(AppUtils2.dpToPx(4.0f))
                        val borderView = CircleImageView(AppContextHolder.instance)
                        borderView.layoutParams = params
                        borderView.setBorderColor(ContextCompat.getColor(context, R.color.systemgrey6))
                        borderView.setBorderWidth(AppUtils2.dpToPx(4.0f))
                        borderView.background = CompatUtils.getDrawable(context, R.drawable.profile_pic_border)
                        // The border view is added before the avatar, so the avatar draws over it;
                        // the ring path above does the same inside its own layout.
                        container.addView(borderView)
                        container.addView(avatarView)
                    }
                    if (position == 0) {
                        return
                    }
                    // Runs after the item at index 6 is added and reuses that item's params, so
                    // the overlay sits over the seventh avatar. Lists of seven or more reach this
                    // on the first pass of the loop.
                    if (position == 6 && attendees.size >= 7) {
                        // Overlay marking that more attendees exist than are shown.
                        val moreLayout = RelativeLayout(AppContextHolder.instance)
                        val moreIcon = ImageView(AppContextHolder.instance)
                        ViewUtilsHome.setGridMargins(avatarSize, 5, avatarSize, position, params, 0, 0, 0)
                        moreIcon.setBackgroundResource(R.drawable.more_attendies)
                        moreIcon.scaleType = ImageView.ScaleType.CENTER
                        moreLayout.setGravity(Gravity.CENTER)
                        moreLayout.layoutParams = params
                        moreLayout.background = CompatUtils.getDrawable(context, R.drawable.relativelayoutcircle)
                        moreLayout.addView(moreIcon)
                        LinearLayout(AppContextHolder.instance).layoutParams = params
                        container.addView(moreLayout)
                    }
                }
            }
        }

        /**
         * An empty peopleId, or one equal to the stored people id ignoring case, returns true. A
         * null or different id returns false after opening the redirect url; when needToClose is
         * set, the home screen's content views are shown first. For example, id "ABC" with stored
         * "abc" passes, while null always redirects.
         */
        @JvmStatic
        fun checkCurrentUserOrRedirect(context: Context, peopleId: String?, redirectUrl: String?, needToClose: Boolean): Boolean {
            if (peopleId != null && (peopleId.isEmpty() || peopleId.equals(AppPreferenceStore.getPeopleId(), true))) {
                return true
            } else {
                if (needToClose && context is Home_BaseActivity) {
                    context.showContentViews()
                }
                AppUtils2.openRedirectUrl(context, redirectUrl, needToClose)
            }
            return false
        }

        /**
         * Here any id that AppUtils2.isValidString accepts passes, whoever it belongs to. Failure
         * follows the same show-content-views-then-redirect path as checkCurrentUserOrRedirect.
         */
        @JvmStatic
        fun checkPeopleIdOrRedirect(context: Context, peopleId: String?, redirectUrl: String?, needToClose: Boolean): Boolean {
            if (AppUtils2.isValidString(peopleId)) {
                return true
            } else {
                if (needToClose && context is Home_BaseActivity) {
                    context.showContentViews()
                }
                AppUtils2.openRedirectUrl(context, redirectUrl, needToClose)
                return false
            }
        }

        // XORs every byte reachable through the cursor with the repeating key.
        @JvmStatic
        fun toggleMask(cursor: okio.Buffer.UnsafeCursor, key: ByteArray) {
            // The cursor must already be positioned on a segment when this is called, since
            // cursor.data is read with !! before any seek.
            val keyLength = key.size
            var keyIndex = 0
            do {
                val buffer = cursor.data!!
                var pos = cursor.start
                val end = cursor.end
                while (pos < end) {
                    // keyIndex carries over between segments, so the key keeps its phase across
                    // segment boundaries. For example, with a 4-byte key and a 6-byte first
                    // segment, the second segment starts with key[2]. Storing index + 1 instead of
                    // counting up keeps the value at most the key length, so it cannot overflow on
                    // long buffers. Applying the same key twice restores the bytes.
                    val index = keyIndex % keyLength
                    buffer[pos] = (buffer[pos].toInt() xor key[index].toInt()).toByte()
                    pos++
                    keyIndex = index + 1
                }
                val offset = cursor.offset
                if (offset == cursor.buffer!!.size) {
                    throw IllegalStateException()
                }
            } while ((if (offset == -1L) cursor.seek(0L) else cursor.seek(offset + (cursor.end - cursor.start))) != -1)
        }

        /**
         * Returns null unless the continuation is a CoroutineStackFrame and the context holds an
         * element under w1_2.f. The walk then follows callerFrame links, testing each caller but
         * not the starting frame. It stops at the first v1_2, which is returned, at an f0_2, or
         * where the chain ends, which leaves the result null.
         */
        @JvmStatic
        fun updateUndispatchedCompletion(continuation: Continuation<*>, context: CoroutineContext, oldValue: Any?): v1_2? {
            if (continuation !is CoroutineStackFrame) {
                return null
            }
            if (context[w1_2.f] == null) {
                return null
            }
            var undispatched: v1_2? = null
            var frame: CoroutineStackFrame = continuation
            while (frame !is f0_2) {
                frame = frame.callerFrame ?: break
                if (frame is v1_2) {
                    undispatched = frame
                    break
                }
            }
            if (undispatched != null) {
                // Only a matched frame receives the context paired with oldValue; when nothing
                // matched, no state changes.
                undispatched.X.set(context to oldValue)
            }
            return undispatched
        }

        /**
         * A suspend function, so Java callers pass a Continuation as an extra final argument; the
         * same unchecked cast as in runBlocking applies to block.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        suspend fun withContext(context: CoroutineContext, block: Function2<*, *, *>): Any? =
            // Runs the block in the merged context (dispatching only when the interceptor changes) and returns its result.
            kotlinx.coroutines.withContext(context, block as suspend CoroutineScope.() -> Any?)

        /**
         * Uses k_2.Y as the starting priority. It is the same object nodeFromJson returns for null
         * data and for containers whose children are all empty.
         */
        @JvmStatic
        fun nodeFromJson(value: Any?): Node {
            return nodeFromJson(value, k_2.Y)
        }

        /**
         * Synchronized, so two threads do not run the thread-group search at once. A null from
         * getThreadContextClassLoader leaves the field null, and the next call looks again.
         */
        @JvmStatic
        @Synchronized
        fun getDynamiteClassLoader(): ClassLoader? {
            if (dynamiteClassLoader == null) {
                dynamiteClassLoader = getThreadContextClassLoader()
            }
            return dynamiteClassLoader
        }

        /**
         * Map data may wrap a value: ".priority" sets the node's priority, and ".value" replaces
         * the data while that priority is kept, so {".value": 5, ".priority": 1} becomes a number
         * node with the priority parsed from 1. Other keys starting with a dot are skipped, maps
         * with ".sv" go whole to i_2, and lists become children keyed "0", "1" and so on. Int is
         * widened to Long, so 5 and 5L give the same kind of node.
         */
        @JvmStatic
        fun nodeFromJson(value: Any?, priority: Node): Node {
            var data = value
            var nodePriority = priority
            try {
                if (data is Map<*, *>) {
                    if (data.containsKey(".priority")) {
                        nodePriority = SharedUtils.parsePriority(null, data[".priority"])
                    }
                    if (data.containsKey(".value")) {
                        data = data[".value"]
                    }
                }
                // null, whether passed in or unwrapped from ".value", gives k_2.Y without looking
                // at the priority.
                if (data == null) {
                    return k_2.Y
                }
                if (data is String) {
                    return com.google.firebase.database.snapshot.z_2(data, nodePriority)
                }
                if (data is Long) {
                    return com.google.firebase.database.snapshot.r_2(data, nodePriority)
                }
                if (data is Int) {
                    return com.google.firebase.database.snapshot.r_2(data.toLong(), nodePriority)
                }
                if (data is Double) {
                    return j_2(data, nodePriority)
                }
                if (data is Boolean) {
                    return com.google.firebase.database.snapshot.a_2(data, nodePriority)
                }
                // Types not handled above, such as Float or a Set, end here. A Float 1.5f reports
                // "Failed to parse node with class class java.lang.Float", because Class.toString
                // adds the class prefix.
                if (data !is Map<*, *> && data !is List<*>) {
                    throw NodeParseException("Failed to parse node with class " + data.javaClass.toString())
                }
                val children: HashMap<com.google.firebase.database.snapshot.c_2, Node>
                if (data is Map<*, *>) {
                    // ".sv" is checked before children are read, so such a map is handed over
                    // whole, with its other keys.
                    if (data.containsKey(".sv")) {
                        return i_2(data, nodePriority)
                    }
                    children = HashMap(data.size)
                    @Suppress("UNCHECKED_CAST")
                    for (key in data.keys as Set<String>) {
                        if (!key.startsWith(".")) {
                            // Children are converted with the one-argument overload, so each
                            // starts from the default priority unless its own map carries
                            // ".priority". Children that convert to empty nodes are left out.
                            val child = nodeFromJson(data[key])
                            if (!child.isEmpty()) {
                                children[com.google.firebase.database.snapshot.c_2.b(key)] = child
                            }
                        }
                    }
                } else {
                    val list = data as List<*>
                    children = HashMap(list.size)
                    for (i in 0 until list.size) {
                        // Indexes become string keys, and empty elements are dropped without
                        // renumbering, so [null, "a"] yields one child under key "1".
                        val key = "" + i
                        val child = nodeFromJson(list[i])
                        if (!child.isEmpty()) {
                            children[com.google.firebase.database.snapshot.c_2.b(key)] = child
                        }
                    }
                }
                // A container whose children were all empty is treated like null and yields k_2.Y.
                if (children.isEmpty()) {
                    return k_2.Y
                }
                // buildChildrenMap decides child ordering and storage, using arrays below 25
                // children and ModelBuilder from 25 on.
                val childrenMap = buildChildrenMap(children)
                return com.google.firebase.database.snapshot.f(childrenMap, nodePriority)
            } catch (e: ClassCastException) {
                throw NodeParseException("Failed to parse node", e)
            }
        }

        /**
         * Finds or creates the loader thread once, then reads its context class loader while
         * holding the thread's monitor. Returns null when no thread could be found, or when
         * reading the loader throws SecurityException, which is logged as a warning.
         */
        @JvmStatic
        @Synchronized
        fun getThreadContextClassLoader(): ClassLoader? {
            var loader: ClassLoader? = null
            if (dynamiteLoaderThread == null) {
                dynamiteLoaderThread = getOrCreateLoaderThread()
                if (dynamiteLoaderThread == null) {
                    return null
                }
            }
            val thread = dynamiteLoaderThread!!
            synchronized(thread) {
                try {
                    loader = thread.contextClassLoader
                } catch (e: SecurityException) {
                    Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader " + e.message)
                }
            }
            return loader
        }

        /**
         * Searches the main looper thread's group, nested groups included, for a group named
         * "dynamiteLoader", and creates it under that group if absent. It then searches that group
         * for a thread named "GmsDynamite" and starts a new LoaderThread in the group if none
         * exists. A SecurityException while enumerating is logged, and whatever was found so far,
         * possibly null, is returned.
         */
        @JvmStatic
        @Synchronized
        fun getOrCreateLoaderThread(): Thread? {
            val mainGroup = Looper.getMainLooper().thread.threadGroup ?: return null
            var thread: Thread? = null
            // Locking on Void::class.java uses a lock shared by all code in the process that
            // synchronizes on the same class object, not only by this companion.
            synchronized(Void::class.java) {
                try {
                    val activeGroupCount = mainGroup.activeGroupCount()
                    val groups = arrayOfNulls<ThreadGroup>(activeGroupCount)
                    mainGroup.enumerate(groups)
                    var group: ThreadGroup? = null
                    for (i in 0 until activeGroupCount) {
                        if ("dynamiteLoader" == groups[i]!!.name) {
                            group = groups[i]
                            break
                        }
                    }
                    if (group == null) {
                        group = ThreadGroup(mainGroup, "dynamiteLoader")
                    }
                    val activeCount = group.activeCount()
                    val threads = arrayOfNulls<Thread>(activeCount)
                    group.enumerate(threads)
                    for (i in 0 until activeCount) {
                        if ("GmsDynamite" == threads[i]!!.name) {
                            thread = threads[i]
                            break
                        }
                    }
                    if (thread == null) {
                        val loaderThread = LoaderThread(group)
                        thread = loaderThread
                        loaderThread.contextClassLoader = null
                        loaderThread.start()
                    }
                } catch (e: SecurityException) {
                    Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup " + e.message)
                }
            }
            return thread
        }

        // Same as launch, but produces a deferred result; only the default start is supported.
        @JvmStatic
        fun async(scope: CoroutineScope, context: CoroutineDispatcher?, block: Function2<*, *, *>, mask: Int): e0_2 {
            // As in launch, bit 1 of mask selects EmptyCoroutineContext; with it clear, context
            // must be a non-null dispatcher or the !! throws.
            val asyncContext: CoroutineContext = if ((mask and 1) != 0) EmptyCoroutineContext else context!!
            val start: CoroutineStart? = if ((mask and 2) != 0) CoroutineStart.DEFAULT else null
            // The merge and the default-dispatcher rule are the same as for launch. LAZY would
            // pick h1_2 built with the block; any other start picks e0_2 with the flag true.
            val newContext = newCoroutineContext(scope, asyncContext)
            val coroutine: e0_2 = if (start!! == CoroutineStart.LAZY) {
                h1_2(newContext, block)
            } else {
                e0_2(newContext, true)
            }
            coroutine.I(start, coroutine, block)
            return coroutine
        }

        /**
         * The continuation is handed to TaskCompletionListener, whose code decides how the task's
         * outcome resumes it; the cast to Task<Any> is unchecked and only satisfies that
         * listener's type. suspendCoroutine is not cancellable, so cancelling the caller does not
         * end the wait before the task completes.
         */
        @JvmStatic
        suspend fun awaitTask(task: Task<*>): Any? = suspendCoroutine { continuation ->
            @Suppress("UNCHECKED_CAST")
            (task as Task<Any>).addOnCompleteListener(TaskCompletionListener(0, continuation))
        }

        /**
         * Returns null for an acceptable code and an error message otherwise. Accepted codes are
         * 1000 to 1003, 1007 to 1014 and 3000 to 4999, for example 1000 and 3000. 5000 and 999 get
         * the range message, and 1015 and 2999 are reserved.
         */
        @JvmStatic
        fun validateCloseCode(code: Int): String? {
            if (code >= 1000 && code < 5000) {
                // 1004–1006 and 1015–2999 are reserved even though they are in range. For example,
                // 1005 is refused.
                if (code >= 1004 && code <= 1006 || code >= 1015 && code <= 2999) {
                    return CommonUtilsHolder.concatAround("Code ", code, " is reserved and may not be used.")
                }
                return null
            }
            return CommonUtilsHolder.concat("Code must be in range [1000,5000): ", code)
        }

        /**
         * Counts days from today's local midnight to the local midnight of the given UTC instant,
         * truncated toward zero. Any failure, such as a null or unparseable date or an overflow,
         * prints a stack trace and returns 0, so 0 alone does not mean the date is today.
         */
        @JvmStatic
        fun getDaysUntil(date: String?): Int {
            // The pattern needs milliseconds and a literal Z, so a value that stops at seconds
            // fails to parse and yields 0.
            val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", AppUtils3.getLocale(AppContextHolder.instance))
            format.timeZone = TimeZone.getTimeZone("UTC")
            var days: Int
            try {
                val targetDay = startOfDay(Date(format.parse(date).time + 0L))
                val targetDate = Date(targetDay.time)
                val today = startOfDay(Calendar.getInstance().time)
                // Both ends are local midnights, so the difference is a whole number of days in
                // milliseconds; 86400000 is 24 × 60 × 60 × 1000. For example, three days ahead
                // gives 259200000 / 86400000 = 3, and yesterday gives -1.
                val difference = (targetDate.time - today.time) / 86400000
                days = difference.toInt()
                // Narrowing to Int is checked: if the Long does not survive the round trip,
                // ArithmeticException is thrown and caught below, giving 0.
                if (difference != days.toLong()) {
                    throw ArithmeticException()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                days = 0
            }
            return days
        }

        /**
         * Truncates toward zero rather than rounding: 10 at density 2.625 gives 26.25 and returns
         * 26.
         */
        @JvmStatic
        fun Context.dpToPx(value: Int): Int {
            return (value * resources.displayMetrics.density).toInt()
        }

        /**
         * Only BaseActivity contexts are finished; an application context or any other activity
         * type is left alone even when shouldFinish is true.
         */
        @JvmStatic
        fun finishIfRequested(activity: Context, shouldFinish: Boolean) {
            if (shouldFinish && activity is BaseActivity) {
                activity.finish()
            }
        }

        /**
         * When neither context has an element for which s_2.Z folds to true, the result is a plain
         * plus, in which elements of appendContext replace same-key ones of originalContext; for
         * example, Job + Dispatchers.IO plus Dispatchers.Main gives Job + Main. Otherwise
         * originalContext is folded through t_2, which is given the Ref holding appendContext. The
         * leftover in that Ref is read afterwards, folded through s_2.Y when the right side had
         * such elements, and added last, so it wins on equal keys.
         */
        @JvmStatic
        fun foldCopies(originalContext: CoroutineContext, appendContext: CoroutineContext, isNewCoroutine: Boolean): CoroutineContext {
            val hasElementsLeft = originalContext.fold(false, s_2.Z) as Boolean
            val hasElementsRight = appendContext.fold(false, s_2.Z) as Boolean
            if (!hasElementsLeft && !hasElementsRight) {
                return originalContext + appendContext
            }
            val leftoverContext = Ref.ObjectRef<CoroutineContext>()
            leftoverContext.element = appendContext
            val folded = originalContext.fold(EmptyCoroutineContext, t_2(leftoverContext, isNewCoroutine)) as CoroutineContext
            if (hasElementsRight) {
                leftoverContext.element = leftoverContext.element.fold(EmptyCoroutineContext, s_2.Y) as CoroutineContext
            }
            return folded + leftoverContext.element
        }

        @JvmStatic
        fun buildChildrenMap(childrenMap: HashMap<*, *>): com.google.firebase.database.collection.c_2 {
            val prio = com.google.firebase.database.snapshot.f.X

            // Fewer than 25 children are stored as sorted parallel arrays in b_2. From 25 on,
            // ModelBuilder.buildRedBlackTree builds the map. For example, 24 children use arrays and 25 do
            // not.
            if (childrenMap.size < 25) {
                val keys = ArrayList<Any?>(childrenMap.keys)
                // Keys are copied into a new list before sorting with the f.X comparator, so the
                // HashMap's own key set is untouched; keyList[i] and valueList[i] always belong
                // together.
                Collections.sort(keys, prio)

                val size = keys.size
                val keyList = arrayOfNulls<Any>(size)
                val valueList = arrayOfNulls<Any>(size)
                var i = 0
                for (keyObject in keys) {
                    keyList[i] = keyObject
                    valueList[i] = childrenMap[keyObject]
                    ++i
                }

                return com.google.firebase.database.collection.b_2(keyList, valueList, prio)
            }
            return ModelBuilder.buildRedBlackTree(ArrayList(childrenMap.keys), childrenMap, prio)
        }

        /**
         * The close date is the local midnight of the parsed instant plus seven days, compared
         * with today's local midnight. For example, a closeAt earlier today gives 7, and one ten
         * days ago gives -3. Failures inside the try print a stack trace and leave 0.
         */
        @JvmStatic
        fun getDaysUntilClose(closeAt: String): Int {
            val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", AppUtils3.getLocale(AppContextHolder.instance))
            // The UTC zone is set before parsing, so closeAt is read as UTC. A parse failure here
            // is outside the try and propagates to the caller.
            format.timeZone = TimeZone.getTimeZone("UTC")
            val date = format.parse(closeAt) ?: Date()
            var days = 0
            try {
                val calendar = Calendar.getInstance()
                calendar.time = Date(date.time)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                // Calendar.add rolls over month and year ends, so seven days from the last days of
                // a month land correctly in the next one.
                calendar.add(Calendar.DATE, 7)
                val closeDate = Date(calendar.time.time)
                val today = startOfDay(Calendar.getInstance().time)
                val difference = (closeDate.time - today.time) / 86400000
                val differenceDays = difference.toInt()
                if (difference != differenceDays.toLong()) {
                    throw ArithmeticException()
                }
                days = differenceDays
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return days
        }

        /**
         * Uses the device's default time zone and returns a new Date, leaving the argument
         * unchanged. For example, 15:42:10.123 local time becomes 00:00:00.000 of the same local
         * day.
         */
        @JvmStatic
        fun startOfDay(date: Date): Date {
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            return calendar.time
        }

        /**
         * Returns the 20-byte SHA1 digest of the package's signing certificate only when exactly
         * one signature is reported; none or several give null. getInstance is tried at most
         * twice, with a NoSuchAlgorithmException swallowed each time, and null is returned if both
         * attempts fail. NameNotFoundException from the package lookup propagates to the caller.
         */
        @JvmStatic
        @Throws(PackageManager.NameNotFoundException::class)
        fun getPackageCertificateHash(context: Context, packageName: String?): ByteArray? {
            val info = PackageUtils.from(context).getPackageInfo(64, packageName)
            val signatures = info.signatures
            if (signatures != null && signatures.size == 1) {
                var digest: MessageDigest? = null
                for (attempt in 0 until 2) {
                    try {
                        digest = MessageDigest.getInstance("SHA1")
                        if (digest != null) {
                            break
                        }
                    } catch (e: NoSuchAlgorithmException) {
                    }
                }
                if (digest == null) {
                    return null
                }
                return digest.digest(info.signatures[0].toByteArray())
            }
            return null
        }

        /**
         * Each call builds a new Picasso with its own BitmapCache, stats and dispatcher, so
         * instances share no cached bitmaps. The application context is used, so no Activity is
         * held, and downloads go through the client from util.AppUtils.getHttpClient.
         */
        @JvmStatic
        fun buildPicasso(): Picasso {
            val appContext: Context = AppContextHolder.instance
                ?: throw IllegalArgumentException("Context must not be null.")
            val applicationContext = appContext.applicationContext
            val downloader = OkHttp3Downloader(AppUtils2.getHttpClient())
            val cache = BitmapCache(applicationContext, 2)
            val service = com.squareup.picasso.f0_2()
            val transformer = Picasso.RequestTransformer.IDENTITY
            val stats = k0_2(cache)
            val dispatcher = com.squareup.picasso.k_2(applicationContext, service, c0_2.m, downloader, cache, stats)
            return c0_2(applicationContext, dispatcher, cache, null, transformer, stats)
        }

        /**
         * Identical to buildPicasso except that the downloader uses
         * core.AppUtils.getAppHttpClient, so the two differ only in which HTTP client fetches
         * images.
         */
        @JvmStatic
        fun buildPicassoWithAppClient(): Picasso {
            val appContext: Context = AppContextHolder.instance
                ?: throw IllegalArgumentException("Context must not be null.")
            val applicationContext = appContext.applicationContext
            val downloader = OkHttp3Downloader(AppUtils.getAppHttpClient())
            val cache = BitmapCache(applicationContext, 2)
            val service = com.squareup.picasso.f0_2()
            val transformer = Picasso.RequestTransformer.IDENTITY
            val stats = k0_2(cache)
            val dispatcher = com.squareup.picasso.k_2(applicationContext, service, c0_2.m, downloader, cache, stats)
            return c0_2(applicationContext, dispatcher, cache, null, transformer, stats)
        }

        /**
         * Divides the shorter side in pixels by density: 1080×2400 px at 2.75 gives about 392.7dp,
         * below every width band.
         */
        @JvmStatic
        val DisplayMetrics.smallestWidthDp: Float
            get() = widthPixels.coerceAtMost(heightPixels) / density

        /**
         * Codes not listed, such as 1, 9, 11, 12 or anything above 22, get the "unknown status
         * code: " message built with the number.
         */
        @JvmStatic
        fun getStatusCodeString(statusCode: Int): String {
            return when (statusCode) {
                -1 -> "SUCCESS_CACHE"
                0 -> "SUCCESS"
                2 -> "SERVICE_VERSION_UPDATE_REQUIRED"
                3 -> "SERVICE_DISABLED"
                4 -> "SIGN_IN_REQUIRED"
                5 -> "INVALID_ACCOUNT"
                6 -> "RESOLUTION_REQUIRED"
                7 -> "NETWORK_ERROR"
                8 -> "INTERNAL_ERROR"
                10 -> "DEVELOPER_ERROR"
                13 -> "ERROR"
                14 -> "INTERRUPTED"
                15 -> "TIMEOUT"
                16 -> "CANCELED"
                17 -> "API_NOT_CONNECTED"
                18 -> "DEAD_CLIENT"
                19 -> "REMOTE_EXCEPTION"
                20 -> "CONNECTION_SUSPENDED_DURING_CALL"
                21 -> "RECONNECTION_TIMED_OUT_DURING_UPDATE"
                22 -> "RECONNECTION_TIMED_OUT"
                else -> CommonUtilsHolder.concat("unknown status code: ", statusCode)
            }
        }

        // Adds a bearer token header when the url needs authentication.
        @JvmStatic
        fun buildImageUrl(url: String?): ImageUrl {
            // The Bearer header reads the access token at call time, so the returned model keeps
            // that token, and a later token change does not reach models built earlier. Urls that
            // need no auth are passed through unchanged with an empty header set.
            if (AppUtils.requiresAuth(url)) {
                val resolvedUrl = AppUtils.resolveUrl(url)
                val builder = HeadersBuilder()
                builder.addAuthorization(String.format("Bearer %s", AppPreferenceState.getAccessToken()))
                val headers = builder.build()
                return ImageUrl(resolvedUrl, headers)
            }
            val headers = HeadersBuilder().build()
            return ImageUrl(url, headers)
        }

        /**
         * Same call as toggleFavoriteVideo, with id and type in the second and third slots and an
         * empty string in the fourth.
         */
        @JvmStatic
        fun onFavouriteClick(listener: FavouriteListener, id: String, type: String, isFavourite: Boolean) {
            listener.handleFavouriteClick(id, type, isFavourite, "")
        }

        /** Opens what a resolved deep link's JSON points to (the home screen's deep-link response). */
        @JvmStatic
        fun showMessage(context: Context, linkJson: String?, isTrackEmailEvent: Boolean, needToClose: Boolean) =
            handleDeepLink(context, linkJson, isTrackEmailEvent, needToClose)

        /**
         * Main routing. Text that is null, or the literal "undefined" or "null", goes straight to
         * openRedirectUrl with an empty url. Otherwise the JSON's linkType, compared ignoring
         * case, selects Internal, External or Target handling, and any other type does nothing.
         * needToClose lets finishIfRequested end a BaseActivity after a new screen starts, and
         * isTrackEmailEvent adds analytics and the deep-link extras. Any Exception, including
         * ActivityNotFoundException from startActivity, ends in the catch block at the bottom.
         */
        @JvmStatic
        fun handleDeepLink(
            context: Context,
            linkUrl: String?,
            isTrackEmailEvent: Boolean,
            needToClose: Boolean
        ) {
            try {
                if (linkUrl == null || linkUrl.equals("undefined", ignoreCase = true) || linkUrl.equals(
                        "null",
                        ignoreCase = true
                    )
                ) {
                    AppUtils2.openRedirectUrl(context, "", needToClose)
                    return
                }
                // What JsonParser does with malformed text decides the path: a thrown exception
                // reaches the catch at the end, while a null result matches none of the three
                // linkType branches, and nothing happens.
                val jsonParser = JsonParser()
                val linkJson: LinkJson? =
                    jsonParser.fromJson(LinkJson::class.java, linkUrl) as LinkJson?
                if (linkJson != null && linkJson.linkType != null && linkJson.linkType.equals(
                        "Internal",
                        ignoreCase = true
                    )
                ) {
                    // The event is logged before the landing view is checked, so links that end in
                    // a redirect are counted too.
                    if (isTrackEmailEvent) {
                        logEmailLinkEvent(linkJson.landingView, linkJson.linkType)
                    }
                    // An empty landing view is handled by linkURL alone: a mailto url opens in a
                    // mail app, and anything else goes to the redirect url.
                    if (linkJson.landingView == null || linkJson.landingView!!.length <= 0) {
                        if (linkJson.linkURL != null && linkJson.linkURL!!.startsWith("mailto")) {
                            val testIntent = Intent(Intent.ACTION_VIEW)
                            val data: Uri = Uri.parse(linkJson.linkURL)
                            testIntent.data = data
                            context.startActivity(testIntent)
                            finishIfRequested(context, needToClose)
                        } else {
                            if (needToClose && context is Home_BaseActivity) {
                                context.showContentViews()
                            }
                            AppUtils2.openRedirectUrl(context, linkJson.redirectURL, needToClose)
                        }
                        return
                    }
                    // Landing views are matched exactly and case-sensitively, unlike linkType and
                    // subNavigation, so "homedashboard" falls to the else branch and opens the
                    // redirect url.
                    when (linkJson.landingView) {
                        "HomeDashboard" -> {
                            val tempString = linkJson.subNavigation
                            // Latest and any other or missing sub-navigation produce the same
                            // intent; only Popular adds loadPopular.
                            if (tempString != null && tempString.equals(
                                    "Latest",
                                    ignoreCase = true
                                )
                            ) {
                                context.startActivity(
                                    Intent(
                                        context,
                                        Home_BaseActivity::class.java
                                    ).putExtra("comingfrom", "SplashActivity")
                                        .putExtra("startDashboard", true)
                                )
                            } else if (tempString != null && tempString.equals(
                                    "Popular",
                                    ignoreCase = true
                                )
                            ) {
                                context.startActivity(
                                    Intent(context, Home_BaseActivity::class.java).putExtra(
                                        "comingfrom",
                                        "SplashActivity"
                                    )
                                        .putExtra("startDashboard", true)
                                        .putExtra("loadPopular", true)
                                )
                            } else {
                                context.startActivity(
                                    Intent(
                                        context,
                                        Home_BaseActivity::class.java
                                    ).putExtra("comingfrom", "SplashActivity")
                                        .putExtra("startDashboard", true)
                                )
                            }
                        }
                        "Sites" -> {
                            // The site list intent is built first but started only when there is
                            // no category id. A non-empty category opens TeltaVanFragment in
                            // place, and this branch does not call finishIfRequested either way.
                            val siteintent = Intent(
                                context,
                                Home_BaseActivity::class.java
                            ).putExtra("comingfrom", "SplashActivity")
                                .putExtra("comingFromLink", true)
                                .putExtra("loadTeltaVan", true)
                            if (linkJson.categoryID != null && linkJson.categoryID!!.length > 0) {
                                val fragment = TeltaVanFragment()
                                val args = Bundle()
                                args.putString("categoryName", "")
                                args.putString("categoryId", linkJson.categoryID)
                                args.putInt("listType", 5)
                                fragment.arguments = args
                                AppUtils2.openFragment(context, fragment)
                            } else {
                                context.startActivity(siteintent)
                            }
                        }
                        "CategorySiteList" -> {
                            // Unlike Sites, only null is checked here, so an empty category id
                            // still opens the fragment with an empty categoryId.
                            if (linkJson.categoryID != null) {
                                val fragment = TeltaVanFragment()
                                val args = Bundle()
                                args.putString("categoryName", "")
                                args.putString("categoryId", linkJson.categoryID)
                                args.putInt("listType", 5)
                                fragment.arguments = args
                                AppUtils2.openFragment(context, fragment)
                            } else {
                                if (needToClose && context is Home_BaseActivity) {
                                    context.showContentViews()
                                }
                                AppUtils2.openRedirectUrl(context, linkJson.redirectURL, needToClose)
                            }

                        }
                        "CategoryPageList" -> {
                            val siteID = linkJson.siteID
                            val categoryID = linkJson.categoryID
                            // Both ids must be non-empty; the page list is opened through
                            // openFragment with an empty third argument.
                            if (siteID != null && siteID.length > 0 && categoryID != null && categoryID.length > 0) {
                                AppUtils2.openFragment(
                                    context,
                                    Sites_DashBoard_Pages_PageDetail_Activity.newInstance(siteID, categoryID, "")
                                )
                            } else {
                                if (needToClose && context is Home_BaseActivity) {
                                    context.showContentViews()
                                }
                                AppUtils2.openRedirectUrl(context, linkJson.redirectURL, needToClose)
                            }
                        }
                        "Newsletter" -> {
                            // screenName is utm_source when tracking details carry one, and empty
                            // otherwise. An id rejected by isValidString starts nothing and opens
                            // no redirect.
                            var screenName = ""
                            if (linkJson.trackingDetails != null && linkJson.trackingDetails!!.utm_source != null) {
                                screenName = linkJson.trackingDetails!!.utm_source!!
                            }
                            val newsletterID = linkJson.newsLetterID
                            if (AppUtils2.isValidString(newsletterID)) {
                                context.startActivity(
                                    Intent(context, DetailActivity_All::class.java)
                                        .putExtra("contentType", "NewsLetter")
                                        .putExtra("comingFromLink", true)
                                        .putExtra("screenName", screenName)
                                        .putExtra("newsletterId", newsletterID)
                                )
                                finishIfRequested(context, needToClose)
                            }
                        }

                        "ProfileDetail" -> {
                            // Checked in order. The stored people id, matched ignoring case, opens
                            // the user's own profile; another non-empty peopleID opens that
                            // profile; then a non-empty userID opens a profile marked as coming
                            // from contentFeed. With all of these missing, the redirect url opens.
                            // For example, peopleID "" and userID "u1" take the third branch.
                            val peopleID = linkJson.peopleID
                            val deepLinkId = linkJson.userID
                            if (peopleID != null && peopleID.equals(
                                    AppPreferenceStore.getPeopleId(),
                                    ignoreCase = true
                                )
                            ) {
                                context.startActivity(
                                    Intent(context, DetailActivity_All::class.java).putExtra(
                                        "contentType",
                                        "SelfProfile"
                                    )
                                )
                                finishIfRequested(context, needToClose)
                            } else if (peopleID != null && peopleID.isNotEmpty()) {
                                context.startActivity(
                                    Intent(context, DetailActivity_All::class.java)
                                        .putExtra("peopleId", peopleID)
                                        .putExtra("contentType", "OtherProfile")
                                )
                                finishIfRequested(context, needToClose)
                            } else if (deepLinkId != null && deepLinkId.isNotEmpty()) {
                                context.startActivity(
                                    Intent(context, DetailActivity_All::class.java)
                                        .putExtra("peopleId", deepLinkId)
                                        .putExtra("comingFrom", "contentFeed")
                                        .putExtra("contentType", "OtherProfile")
                                )
                                finishIfRequested(context, needToClose)
                            } else {
                                if (needToClose && context is Home_BaseActivity) {
                                    context.showContentViews()
                                }
                                AppUtils2.openRedirectUrl(context, linkJson.redirectURL, needToClose)
                            }

                        }
                        "People" -> {
                            // Starts the home screen's people list. This branch, like
                            // HomeDashboard, HomeFeed and Feed, does not call finishIfRequested,
                            // so the calling screen stays even with needToClose.
                            context.startActivity(
                                Intent(context, Home_BaseActivity::class.java).putExtra(
                                    "comingfrom",
                                    "SplashActivity"
                                )
                                    .putExtra("comingFromLink", true)
                                    .putExtra("loadPeopleList", true)
                            )
                        }
                        "Favorites" -> {
                            val deepNavigationName = linkJson.subNavigation
                            val favListIntent = Intent(
                                context,
                                Home_BaseActivity::class.java
                            ).putExtra(
                                "comingfrom",
                                "SplashActivity"
                            )
                                .putExtra("comingFromLink", true)
                                .putExtra("loadFavListing", true)
                            // Sub-navigation maps to tab numbers, ignoring case: Sites 0, People
                            // 1, Content 2, Feed 3, Files 4. For example, "feed" gives tab 3; a
                            // null or unknown value adds no tab extra.
                            if (deepNavigationName != null) {
                                if (deepNavigationName.equals(
                                        "Sites",
                                        ignoreCase = true
                                    )
                                ) {
                                    favListIntent.putExtra("tab", 0)
                                } else if (deepNavigationName.equals(
                                        "People",
                                        ignoreCase = true
                                    )
                                ) {
                                    favListIntent.putExtra("tab", 1)
                                } else if (deepNavigationName.equals(
                                        "Content",
                                        ignoreCase = true
                                    )
                                ) {
                                    favListIntent.putExtra("tab", 2)
                                } else if (deepNavigationName.equals(
                                        "Feed",
                                        ignoreCase = true
                                    )
                                ) {
                                    favListIntent.putExtra("tab", 3)
                                } else if (deepNavigationName.equals(
                                        "Files",
                                        ignoreCase = true
                                    )
                                ) {
                                    favListIntent.putExtra("tab", 4)
                                }
                            }
                            context.startActivity(favListIntent)
                            finishIfRequested(context, needToClose)
                        }
                        "Events" -> {
                            // The check redirects on its own when peopleID is not valid, so a
                            // false result needs no further handling here.
                            if (checkPeopleIdOrRedirect(
                                    context,
                                    linkJson.peopleID,
                                    linkJson.redirectURL,
                                    needToClose
                                )
                            ) {
                                context.startActivity(
                                    Intent(context, Home_BaseActivity::class.java).putExtra(
                                        "comingfrom",
                                        "SplashActivity"
                                    )
                                        .putExtra("comingFromLink", true)
                                        .putExtra("loadEvents", true)
                                )
                                finishIfRequested(context, needToClose)
                            }
                        }
                        "MustReads" -> {
                            // Opens only for an empty peopleID or the current user's; a null or
                            // other id redirects inside checkCurrentUserOrRedirect.
                            if (checkCurrentUserOrRedirect(
                                    context,
                                    linkJson.peopleID,
                                    linkJson.redirectURL,
                                    needToClose
                                )
                            ) {
                                context.startActivity(
                                    Intent(context, Home_BaseActivity::class.java).putExtra(
                                        "comingfrom",
                                        "SplashActivity"
                                    )
                                        .putExtra("comingFromLink", true)
                                        .putExtra("loadNorneTo", true)
                                )
                                finishIfRequested(context, needToClose)
                            }
                        }
                        "HomeFeed" -> {
                            context.startActivity(
                                Intent(context, Home_BaseActivity::class.java).putExtra(
                                    "comingfrom",
                                    "SplashActivity"
                                )
                                    .putExtra("comingFromLink", true)
                                    .putExtra("loadHomeFeed", true)
                            )
                        }
                        "Feed", "FeedDetail" -> {
                            // Feed and FeedDetail share one intent. feedCommentId is passed as is,
                            // even when null, and isComingFromDeeplink mirrors isTrackEmailEvent.
                            context.startActivity(
                                Intent(
                                    context,
                                    FeedBaseActivity::class.java
                                ).putExtra("comingfrom", "SplashActivity")
                                    .putExtra("comingFromLink", true)
                                    .putExtra("isComingFromDeeplink", isTrackEmailEvent)
                                    .putExtra("contentType", "FeedComment")
                                    .putExtra("feedId", linkJson.feedID)
                                    .putExtra("feedCommentId", linkJson.feedCommentId)
                            )
                        }
                        "FileDetail" -> {
                            // A missing or empty fileID shows the file-unavailable message instead
                            // of the redirect url used by most other branches.
                            if (linkJson.fileID != null && linkJson.fileID!!.length > 0) {
                                context.startActivity(
                                    Intent(
                                        context,
                                        DetailActivity_All::class.java
                                    ).putExtra("contentType", "FileDetail")
                                        .putExtra("context", linkJson.contentType)
                                        .putExtra("fileid", linkJson.fileID)
                                        .putExtra("context", linkJson.provider)
                                        .putExtra("Directory", linkJson.directory)
                                        .putExtra("SiteID", linkJson.siteID)
                                        .putExtra("location", "")
                                        .putExtra("rootDirectory", "")
                                )
                                finishIfRequested(context, needToClose)
                            } else {
                                if (needToClose && context is Home_BaseActivity) {
                                    context.showContentViews()
                                }
                                AppUtils2.showFileUnavailable(context)
                            }
                        }
                        "ContentDetail" -> {
                            // Needs a non-empty contentID and a non-null contentType. An empty
                            // type redirects; event, album and page match ignoring case; Blog,
                            // Blogpost and blog_post open the blog screen; and any other type
                            // starts nothing. moderate becomes the showApprovreject extra.
                            val moderate: Boolean = linkJson.moderate
                            if (linkJson.contentID != null && linkJson.contentID!!.length > 0
                                && linkJson.contentType != null
                            ) {
                                // Content views from email links are recorded with source
                                // "email_link" before routing, even for types that later start
                                // nothing.
                                if (isTrackEmailEvent) {
                                    AnalyticsLogger.getInstance()
                                    AnalyticsLogger.logContentView(
                                        linkJson.contentID,
                                        linkJson.contentType,
                                        "email_link",
                                        ""
                                    )
                                }
                                if (linkJson.contentType!!.isEmpty()) {
                                    if (needToClose && context is Home_BaseActivity) {
                                        context.showContentViews()
                                    }
                                    AppUtils2.openRedirectUrl(context, linkJson.redirectURL, needToClose)
                                } else if (linkJson.contentType!!.lowercase().equals(
                                        "event",
                                        ignoreCase = true
                                    )
                                ) {
                                    // screenName is "deeplink" when the link came from an email,
                                    // and otherwise the lower-case content kind, here "event"; the
                                    // album, page and blog branches follow the same rule.
                                    var screenType = "deeplink"
                                    if (!isTrackEmailEvent) {
                                        screenType = "event"
                                    }
                                    context.startActivity(
                                        Intent(
                                            context,
                                            DetailActivity_All::class.java
                                        )
                                            .putExtra(
                                                "contentType",
                                                "EventDetail"
                                            )
                                            .putExtra("showApprovreject", moderate)
                                            .putExtra("fromDeeplink", isTrackEmailEvent)
                                            .putExtra("siteId", linkJson.siteID)
                                            .putExtra("contentId", linkJson.contentID)
                                            .putExtra("screenName", screenType)
                                            .putExtra(
                                                "message_id",
                                                linkJson.messageID
                                            )
                                    )
                                    finishIfRequested(context, needToClose)
                                } else if (linkJson.contentType!!.lowercase()
                                        .equals("album", ignoreCase = true)
                                ) {
                                    var screenType = "deeplink"
                                    if (!isTrackEmailEvent) {
                                        screenType = "album"
                                    }
                                    val mediaId = ""
                                    context.startActivity(
                                        Intent(
                                            context,
                                            DetailActivity_All::class.java
                                        ).putExtra(
                                            "contentType",
                                            "AlbumDetail"
                                        )
                                            .putExtra("showApprovreject", moderate)
                                            .putExtra("mediaId", mediaId)
                                            .putExtra("fromDeeplink", isTrackEmailEvent)
                                            .putExtra("siteId", linkJson.siteID)
                                            .putExtra("contentId", linkJson.contentID)
                                            .putExtra("screenName", screenType)
                                            .putExtra(
                                                "message_id",
                                                linkJson.messageID
                                            )
                                    )
                                    finishIfRequested(context, needToClose)
                                } else if (linkJson.contentType!!.lowercase()
                                        .equals("page", ignoreCase = true)
                                ) {
                                    var screenType = "deeplink"
                                    if (!isTrackEmailEvent) {
                                        screenType = "page"
                                    }
                                    context.startActivity(
                                        Intent(
                                            context,
                                            DetailActivity_All::class.java
                                        )
                                            .putExtra(
                                                "contentType",
                                                "PageDetail"
                                            )
                                            .putExtra("siteId", linkJson.siteID)
                                            .putExtra("showApprovreject", moderate)
                                            .putExtra("fromDeeplink", isTrackEmailEvent)
                                            .putExtra("contentId", linkJson.contentID)
                                            .putExtra("screenName", screenType)
                                            .putExtra(
                                                "message_id",
                                                linkJson.messageID
                                            )
                                    )
                                    finishIfRequested(context, needToClose)
                                } else if (linkJson.contentType.equals(
                                        "Blog",
                                        ignoreCase = true
                                    ) || linkJson.contentType.equals(
                                        "Blogpost",
                                        ignoreCase = true
                                    ) || linkJson.contentType.equals("blog_post", ignoreCase = true)
                                ) {
                                    var screenType = "deeplink"
                                    if (!isTrackEmailEvent) {
                                        screenType = "blog"
                                    }
                                    context.startActivity(
                                        Intent(
                                            context,
                                            DetailActivity_All::class.java
                                        )
                                            .putExtra(
                                                "contentType",
                                                "BlogDetail"
                                            )
                                            .putExtra("showApprovreject", moderate)
                                            .putExtra("fromDeeplink", isTrackEmailEvent)
                                            .putExtra("contentId", linkJson.contentID)
                                            .putExtra("screenName", screenType)
                                    )
                                    finishIfRequested(context, needToClose)
                                }
                            } else {
                                if (needToClose && context is Home_BaseActivity) {
                                    context.showContentViews()
                                }
                                AppUtils2.openRedirectUrl(context, linkJson.redirectURL, needToClose)
                            }

                        }
                        "GlobalSearch" -> {
                            // topicName takes priority over term, and the redirect url opens only
                            // when isValidString rejects both. For example, an empty topicName
                            // with term "hr" searches for "hr".
                            if (!AppUtils2.isValidString(linkJson.topicName)) {
                                if (!AppUtils2.isValidString(linkJson.term)) {
                                    if (needToClose && context is Home_BaseActivity) {
                                        context.showContentViews()
                                    }
                                    AppUtils2.openRedirectUrl(context, linkJson.redirectURL, needToClose)
                                } else {
                                    AppUtils2.openGlobalSearch(context, linkJson.term)
                                }

                            } else {
                                AppUtils2.openGlobalSearch(context, linkJson.topicName)
                            }

                        }
                        "Topic" -> {
                            // Any non-empty term opens the topic, a term of spaces included;
                            // otherwise the redirect url opens.
                            if (linkJson.term != null && linkJson.term!!.length > 0) {
                                AppUtils2.openTopic(context, linkJson.term)
                            } else {
                                if (needToClose && context is Home_BaseActivity) {
                                    context.showContentViews()
                                }
                                AppUtils2.openRedirectUrl(context, linkJson.redirectURL, needToClose)
                            }
                        }
                        "Notification" -> {
                            val deepNavigationNotification = linkJson.subNavigation
                            val notificationTabIntent = Intent(
                                context,
                                Home_BaseActivity::class.java
                            )
                                .putExtra("comingfrom", "SplashActivity")
                                .putExtra("comingFromLink", true)
                                .putExtra("loadNotificationTab", true)

                            // Actionable, ignoring case, selects tab 2; any other value, including
                            // null, selects tab 1.
                            if (deepNavigationNotification != null && deepNavigationNotification.equals(
                                    "Actionable",
                                    ignoreCase = true
                                )
                            ) {
                                notificationTabIntent.putExtra("tab", 2)
                            } else {
                                notificationTabIntent.putExtra("tab", 1)
                            }
                            context.startActivity(notificationTabIntent)
                            finishIfRequested(context, needToClose)
                        }
                        "ContentFeed" -> {
                            // Opens the feed screen for one content feed item by feedID, without
                            // the comingfrom extra that the Feed branch sets.
                            context.startActivity(
                                Intent(
                                    context,
                                    FeedBaseActivity::class.java
                                ).putExtra("contentType", "ContentFeedItem")
                                    .putExtra("comingFromLink", true)
                                    .putExtra("isComingFromDeeplink", isTrackEmailEvent)
                                    .putExtra("feedId", linkJson.feedID)
                            )
                            finishIfRequested(context, needToClose)
                        }
                        "SiteFeed" -> {
                            // A non-empty siteID or chatterGroupId is enough; with both empty,
                            // nothing starts and no redirect opens.
                            if (isValidText(linkJson.siteID) || isValidText(linkJson.chatterGroupId)) {
                                val siteRequestIntent =
                                    Intent(context, SiteDetailBase_Activity::class.java)
                                        .putExtra("siteId", linkJson.siteID)
                                        .putExtra("chatterGroupId", linkJson.chatterGroupId)
                                        .putExtra("contentType", "SiteRequest")
                                        .putExtra("comingfrom", "SplashActivity")
                                        .putExtra("comingFromLink", true)
                                        .putExtra("site_source", "deeplink")
                                        .putExtra("loadFavListing", true)
                                siteRequestIntent.putExtra("siteLinkName", "feed")
                                context.startActivity(siteRequestIntent)
                                finishIfRequested(context, needToClose)
                            }

                        }
                        "Site_Membership_Request" -> {
                            // Without a non-empty request id, nothing starts.
                            if (isValidText(linkJson.siteMbrshpReqId)) {
                                val siteApprovezRejectIntent = Intent(
                                    context,
                                    SiteDetailBase_Activity::class.java
                                )
                                    .putExtra("privatesiterequestid", linkJson.siteMbrshpReqId)
                                    .putExtra("contentType", "SiteApprovReject")
                                    .putExtra("comingfrom", "SplashActivity")
                                    .putExtra("comingFromLink", true)
                                    .putExtra("site_source", "deeplink")
                                context.startActivity(siteApprovezRejectIntent)
                                finishIfRequested(context, needToClose)
                            }
                        }
                        "SiteDashboard", "SiteDetail" -> {
                            // Seven sub-navigation values, matched ignoring case, set siteLinkName
                            // in lower case; any other value leaves it unset. Without either id
                            // the redirect url opens, unlike in SiteFeed.
                            val deepNavigationName = linkJson.subNavigation
                            if (isValidText(linkJson.siteID) || isValidText(linkJson.chatterGroupId)) {
                                val siteRequestIntent = Intent(
                                    context,
                                    SiteDetailBase_Activity::class.java
                                )
                                    .putExtra("siteId", linkJson.siteID).putExtra(
                                        "chatterGroupId",
                                        linkJson.chatterGroupId
                                    )
                                    .putExtra("contentType", "SiteRequest")
                                    .putExtra("comingfrom", "SplashActivity")
                                    .putExtra("site_source", "deeplink")
                                    .putExtra("comingFromLink", true)
                                    .putExtra("loadFavListing", true)
                                if (deepNavigationName != null) {
                                    if (deepNavigationName.equals(
                                            "dashboard",
                                            ignoreCase = true
                                        )
                                    ) {
                                        siteRequestIntent.putExtra(
                                            "siteLinkName",
                                            "dashboard"
                                        )
                                    } else if (deepNavigationName.equals(
                                            "about",
                                            ignoreCase = true
                                        )
                                    ) {
                                        siteRequestIntent.putExtra(
                                            "siteLinkName",
                                            "about"
                                        )
                                    } else if (deepNavigationName.equals(
                                            "content",
                                            ignoreCase = true
                                        )
                                    ) {
                                        siteRequestIntent.putExtra(
                                            "siteLinkName",
                                            "content"
                                        )
                                    } else if (deepNavigationName.equals(
                                            "file",
                                            ignoreCase = true
                                        )
                                    ) {
                                        siteRequestIntent.putExtra("siteLinkName", "file")
                                    } else if (deepNavigationName.equals(
                                            "pages",
                                            ignoreCase = true
                                        )
                                    ) {
                                        siteRequestIntent.putExtra("siteLinkName", "pages")
                                    } else if (deepNavigationName.equals(
                                            "events",
                                            ignoreCase = true
                                        )
                                    ) {
                                        siteRequestIntent.putExtra("siteLinkName", "events")
                                    } else if (deepNavigationName.equals(
                                            "albums",
                                            ignoreCase = true
                                        )
                                    ) {
                                        siteRequestIntent.putExtra("siteLinkName", "albums")
                                    }
                                }
                                context.startActivity(siteRequestIntent)
                                finishIfRequested(context, needToClose)
                            } else {
                                if (needToClose && context is Home_BaseActivity) {
                                    context.showContentViews()
                                }
                                AppUtils2.openRedirectUrl(context, linkJson.redirectURL, needToClose)
                            }
                        }
                        "Survey" -> {
                            // Starts the survey only for an id that isValidString accepts, marking
                            // the source as deeplink; the caller is not finished here.
                            if (AppUtils2.isValidString(linkJson.surveyInstanceID)) {
                                val survey = Intent(
                                    context,
                                    PulseSurveyActivity::class.java
                                )
                                survey.putExtra("contentId", linkJson.surveyInstanceID)
                                survey.putExtra("mix_panel_source", "deeplink")
                                context.startActivity(survey)
                            }
                        }
                        else -> {
                            // Unrecognised landing views fall back to the redirect url.
                            if (needToClose && context is Home_BaseActivity) {
                                context.showContentViews()
                            }
                            AppUtils2.openRedirectUrl(context, linkJson.redirectURL, needToClose)
                        }
                    }
                } else if (linkJson != null && linkJson.linkType != null && linkJson.linkType.equals(
                        "External",
                        ignoreCase = true
                    )
                ) {
                    // mailto urls open through ACTION_VIEW, urls that AppUtils2.isInAppLink
                    // accepts open inside the app, any other non-null url opens through
                    // ACTION_VIEW, and a null linkURL does nothing.
                    if (isTrackEmailEvent) {
                        logEmailLinkEvent(linkJson.landingView, linkJson.linkType)
                    }
                    if (linkJson.linkURL != null && linkJson.linkURL!!.startsWith("mailto")) {
                        val testIntent = Intent(Intent.ACTION_VIEW)
                        val data: Uri = Uri.parse(linkJson.linkURL)
                        testIntent.data = data
                        context.startActivity(testIntent)
                        finishIfRequested(context, needToClose)
                    } else if (linkJson.linkURL != null && AppUtils2.isInAppLink(linkJson.linkURL)) {
                        AppUtils2.openInApp(context, linkJson.linkURL)
                        finishIfRequested(context, needToClose)
                    } else if (linkJson.linkURL != null) {
                        val uris = Uri.parse(linkJson.linkURL)
                        val testIntent = Intent(Intent.ACTION_VIEW)
                        testIntent.data = uris
                        context.startActivity(testIntent)
                        finishIfRequested(context, needToClose)
                    }
                } else if (linkJson != null && linkJson.linkType != null && linkJson.linkType.equals(
                        "Target",
                        ignoreCase = true
                    )
                ) {
                    // Only a positive offsetTop is applied; zero or negative values do nothing.
                    if (linkJson.offsetTop > 0) {
                        webWebWebViewOffset!!.offsetValue(linkJson.offsetTop)
                    }
                }
            } catch (e: Exception) {
                // Mirrors the fallback branches by showing the home screen's content views when
                // needToClose is set. Only Exception is caught, so Errors still propagate.
                if (needToClose && context is Home_BaseActivity) {
                    context.showContentViews()
                }
                CrashReporter.logException(e)
                e.printStackTrace()
            }
        }

        /**
         * Sets the deploy environment the endpoints belong to; blank text or the literal "null"
         * (as stored values come) clears it until the server reports one.
         */
        @JvmStatic
        fun setEnvironmentUrls(environment: String?) {
            // No trimming is done: " " and "NULL" clear the value, while " staging " is stored
            // with its spaces.
            SessionState.deployEnv = environment?.takeUnless { it.isBlank() || it.equals("null", ignoreCase = true) }
        }

        /**
         * True on API level 26 and above.
         */
        @JvmStatic
        fun isAtLeastOreo(): Boolean {
            return Build.VERSION.SDK_INT >= 26
        }

        /**
         * Whitespace-only text counts as empty: "  " gives false and " a " gives true.
         * hasVisibleText below applies the same test.
         */
        @JvmStatic
        fun hasContent(text: String?): Boolean {
            return text != null && !text.isBlank()
        }

        @JvmStatic
        fun hasVisibleText(text: String?): Boolean {
            return text != null && !text.isBlank()
        }

        /**
         * Tests length only, so " " and the literal "null" both pass, unlike in isNonNullText.
         */
        @JvmStatic
        fun isValidText(shortAlphabet: String?): Boolean {
            return ((shortAlphabet != null) && (shortAlphabet.length > 0))
        }

        /**
         * Rejects null, empty text and the literal null in any case, such as "NULL"; a string of
         * spaces still passes. isUsableText below is the same test.
         */
        @JvmStatic
        fun isNonNullText(text: String?): Boolean {
            return text != null && text.length > 0 && !text.equals("null", ignoreCase = true)
        }

        @JvmStatic
        fun isUsableText(text: String?): Boolean {
            return text != null && text.length > 0 && !text.equals("null", ignoreCase = true)
        }

        @JvmStatic
        fun newErrorReporter(): ErrorReporter {
            return ErrorReporter(null as Any?)
        }

        /**
         * Checks identity first, so two nulls are equal; one null gives false; otherwise equals
         * decides. For example, areEqual(null, null) is true and areEqual("a", null) is false.
         */
        @JvmStatic
        fun areEqual(first: Any?, second: Any?): Boolean {
            return first === second || first != null && first == second
        }
    }

    /**
     * These four are the only abstract members, so every concrete subclass must implement all of
     * them. They take and return plain Ints and Booleans and touch none of the companion state.
     */
    abstract fun isSameItem(first: Int, second: Int): Boolean

    abstract fun isSameContent(first: Int, second: Int): Boolean

    abstract fun getFirstCount(): Int

    abstract fun getSecondCount(): Int
}
