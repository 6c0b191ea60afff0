/*
 * Gathers static helpers used across the app in the companion of the abstract class v, plus five
 * abstract members left to subclasses. A small pool of reusable Segment objects lives in the
 * fields a and b. U takes segments from it and G gives them back, both under the lock on v's class
 * object, and the pool is capped at 65536 bytes. Several helpers look up hidden platform members
 * by reflection only once, caching the result and an attempted flag in companion fields. The rest
 * bind feed cards (likes, images, files, recognition awards), turn a LogSession into JSON that e
 * checks against a 64512-byte limit and g cuts down to, find cursor columns, and route key events
 * below API 28.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package okio

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.BitmapFactory
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.CancellationSignal
import android.os.Looper
import android.os.Parcelable
import android.os.StrictMode
import android.util.Log
import android.util.LongSparseArray
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.w0
import androidx.arch.core.util.Function
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.WrappedDrawable
import androidx.core.view.KeyEventDispatcher
import androidx.core.view.ViewCompat
import androidx.core.view.u0_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.b1_2
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.internal.measurement.i3_2
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.model.recognition.RecognitionAwardedTo
import com.oblalin.aurora.sfcore.navigation_drawer.feed.AlbumOpenClickListener
import com.oblalin.aurora.sfcore.navigation_drawer.feed.ImageSizeTarget
import com.oblalin.aurora.zeus.binding.BindableAdapter
import com.oblalin.aurora.zeus.model.feed.FeedFile
import com.oblalin.aurora.zeus.model.feed.FeedPost
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.zeus.navigation_drawer.FeedListener
import com.oblalin.aurora.zeus.views.CircleImageView
import com.oblalin.aurora.commons.views.CustomRecyclerView
import com.oblalin.aurora.zeus.views.SimpplrImageView
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular

import java.io.File
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.charset.Charset
import java.text.DateFormat
import java.util.Date

import org.json.JSONException
import org.json.JSONObject

import base.AppContext
import com.google.android.material.badge.BadgeDrawable
import app.sync2.ApiCallback
import app.common.CommonUtils
import app.databinding3.FeedCardBinding
import display.ScreenUtils
import app.factories.LinkedMapFactory
import app.repository.FeedRepository
import feedfiles.FilesAdapter
import glidemodel.GlideModels as BindingAdapters
import app.imageloader.ImageLoader
import com.bumptech.glide.load.model.GlideUrl as ImageUrl
import logging.ErrorLogger
import network.ImageClientProvider
import outline.Outlines
import app.core.prefs.AppPrefs
import app.format.DateFormats
import remotelog.Device
import remotelog.LogLimits
import app.core.session.ApplicationVersion
import app.core.session.LogSession
import android.database.sqlite.SQLiteDatabase.CursorFactory as SqlCursorFactory
import common.SupportUtils
import support.ViewAttribute
import text.TextChecks
import tint.DrawableTintUtils
import app.image2.ViewUtils

/**
 * Holds no instance state; neither constructor does anything, and the one taking i1 ignores it.
 * Subclasses must implement C, D, h, u and z.
 */
abstract class v {
    constructor()

    constructor(i1: Int)

/**
 * Every field here is a single static shared by the whole process. Only a and b are read and
 * written under a lock; the reflection caches and r are plain fields with no synchronization.
 */
companion object{
    // Head of the pool of recycled segments.
    @JvmField
    var a: Segment? = null

    // Total byte count of the pooled segments.
    @JvmField
    var b: Long = 0L

    @JvmField
    var c: Field? = null

    @JvmField
    var d: Boolean = false

    // The ThemedResourceCache class as found by p, or null if that lookup failed.
    @JvmField
    var e: Class<*>? = null

    // Set by p after its first attempt to load that class, whether it worked or not, so a failed
    // lookup is never retried.
    @JvmField
    var f_2: Boolean = false

    // Accessible handle to mUnthemedEntries, set once by p; null if the field was not found.
    @JvmField
    var g_4: Field? = null

    // Set by p after its first attempt to find that field, success or not.
    @JvmField
    var h: Boolean = false

    @JvmField
    var i: Field? = null

    @JvmField
    var j: Boolean = false

    // Set by o after its first reflective search for onMenuKeyEvent on an action bar's class;
    // later calls reuse l without searching again.
    @JvmField
    var k: Boolean = false

    // The onMenuKeyEvent method found by o, or null if the first search failed.
    @JvmField
    var l: Method? = null

    // Set by o after its first attempt to find Dialog's private mOnKeyListener field.
    @JvmField
    var m: Boolean = false

    // Accessible handle to Dialog's mOnKeyListener, or null if that field was not found.
    @JvmField
    var n: Field? = null

    // Read by S to pick the picker intent: when true only the camera capture intent can be
    // offered, when false only the gallery GET_CONTENT intent is. Its default of false means
    // gallery only.
    @JvmField
    var r: Boolean = false

    @JvmField
    val o = com.google.android.material.color.i_2()

    @JvmField
    val p = com.google.android.datatransport.runtime.o_2(5)

    @JvmField
    val q = kotlinx.coroutines.internal.x("RESUME_TOKEN")

    @JvmStatic
    fun A(context: Context): Boolean {
        // From API 24 the answer is delegated to androidx.core.os.n_2.a; on older versions it is
        // true without looking at the context.
        if (Build.VERSION.SDK_INT >= 24) {
            return androidx.core.os.n_2.a(context)
        }
        return true
    }

    // Toggles a feed post's like. The change goes to FeedRepository first, then the icon, tag,
    // visible count and post model are updated at once without waiting for the callback, and last
    // the listener is told. The new count comes from the count view's current text through t, so
    // the view must still show the old count when this runs.
    @JvmStatic
    fun B(
        position: Int,
        feedItem: FeedPost,
        isLiked: Boolean,
        callback: ApiCallback,
        listener: FeedListener,
        context: Context,
        likeCountView: CustomTextView_Regular,
        likeIcon: SimpplrImageView
    ) {
        val repository = FeedRepository.getInstance()
        val id = feedItem.id
        // The request is sent before any UI change; callback receives the result, and this method
        // carries on whatever the outcome.
        repository.updateLike(id, isLiked, callback)
        val count: Int
        if (isLiked) {
            // The tag records the icon's state as a string, "likedAdded" when liked and
            // "likedempty" when not, for any code that reads the tag.
            likeIcon.tag = "likedAdded"
            // t parses the shown number and adds one: a view showing "3" yields 4, while empty or
            // unparsable text yields 0, which then hides the count.
            count = t(likeCountView, true)
            CommonUtils.onItemLiked(context)
            likeIcon.setImageResource(R.drawable.content_liked)
            feedItem.setIsLiked(true)
        } else {
            likeIcon.tag = "likedempty"
            // Unliking never goes below zero: "1" gives 0 and "0" stays 0.
            count = t(likeCountView, false)
            likeIcon.setImageResource(R.drawable.content_like)
            CommonUtils.onItemUnliked(R.drawable.content_like, context)
            feedItem.setIsLiked(false)
        }
        // A count of zero is still written as "0", but the view is hidden and its content
        // description cleared, so accessibility services have nothing to announce.
        if (count > 0) {
            likeCountView.text = count.toString()
            ViewUtils.show(likeCountView)
            likeCountView.contentDescription =
                context.getString(R.string.accessibility_like_count, count.toString())
        } else {
            likeCountView.text = count.toString()
            ViewUtils.hide(likeCountView)
            likeCountView.contentDescription = ""
        }
        feedItem.setLikeCount(count)
        // Marks the post as having a like request in flight; nothing in this method clears the
        // flag again.
        feedItem.setLikeUnlikeApiCallExecuting(true)
        // The listener gets the post's stored likeId along with its id and the new liked state.
        listener.feedItemLikeClick(position, feedItem.likeId, feedItem.id, isLiked)
    }

    // Runs the raw SQL with a null edit table, so cursorFactory builds the cursor and the query
    // can be cancelled through cancellationSignal. selectionArgs bind to the ? placeholders in
    // order.
    @JvmStatic
    fun F(
        sQLiteDatabase: SQLiteDatabase,
        sql: String,
        selectionArgs: Array<String>,
        cancellationSignal: CancellationSignal,
        cursorFactory: SqlCursorFactory
    ): Cursor {
        val cursor = sQLiteDatabase.rawQueryWithFactory(cursorFactory, sql, selectionArgs, null, cancellationSignal)
        return cursor
    }

    // Returns a segment to the pool unless the pool is full or the segment is shared.
    @JvmStatic
    fun G(segment: Segment) {
        // Only a detached segment may enter the pool; one still linked to a neighbour throws
        // IllegalArgumentException before any state changes.
        if (segment.next != null || segment.prev != null) {
            throw IllegalArgumentException()
        }
        // A shared segment is left out of the pool without any signal to the caller.
        if (segment.shared) {
            return
        }
        // This is the same class-object lock that U takes, so pushes and pops on a and b never
        // interleave.
        synchronized(v::class.java) {
            // Each pooled segment counts as 8192 bytes whatever its contents, so the 65536 cap
            // holds at most eight. With b at 57344 the next push makes 65536 and is accepted; the
            // one after would make 73728 and the segment is dropped.
            val newByteCount = b + 8192L
            if (newByteCount > 65536L) {
                return
            }
            b = newByteCount
            segment.next = a
            // pos and limit are reset to zero, so a segment later handed out by U starts empty.
            segment.limit = 0
            segment.pos = 0
            a = segment
        }
    }

    // Replaces any earlier click listener on the view. i1 is the position in imagesList passed to
    // AlbumOpenClickListener along with the view and the list.
    @JvmStatic
    fun H(imageView: ImageView, i1: Int, imagesList: ArrayList<FeedFile>) {
        imageView.setOnClickListener(AlbumOpenClickListener(imageView, imagesList, i1, 1))
    }

    @JvmStatic
    fun I(img: ImageView, awardIcon: String, b1: Boolean?) {
        // The white circle background is tinted with the brand colour before it is set; if the
        // resource lookup gives null, the background becomes null.
        val drawable = androidx.core.content.c_2.b(img.context, R.drawable.circle_white)
        if (drawable != null) {
            drawable.setTint(AppPrefs.getBrandColor())
        }
        img.background = drawable
        // A null b1 is treated like true: both use the bundled icon chosen by awardIcon. Only an
        // explicit false loads awardIcon as an image URL, with ic_recognition as the fallback
        // drawable.
        if (b1 != null && b1 != true) {
            ImageLoader.loadImage(
                img,
                awardIcon,
                ImageClientProvider.get(),
                androidx.core.content.c_2.b(img.context, R.drawable.ic_recognition)
            )
        } else {
            // Matching is exact and case-sensitive; any other code, lowercase variants included,
            // leaves the previous image in place.
            when (awardIcon) {
                "EXCELLENCE" -> img.setImageResource(R.drawable.ic_recognition_excellence)
                "TEAMWORK" -> img.setImageResource(R.drawable.ic_recognition_team_work)
                "ACHIEVEMENT" -> img.setImageResource(R.drawable.ic_recognition_achievement)
                "LEADERSHIP" -> img.setImageResource(R.drawable.ic_recognition_leadership)
                "INNOVATION" -> img.setImageResource(R.drawable.ic_recognition_innovation)
                "ABOVE_AND_BEYOND" -> img.setImageResource(R.drawable.ic_recognition_above_and_beyond)
                else -> {
                }
            }
        }
    }

    // Sets the badge bounds to the view's drawing rect, which starts at the view's scroll offset
    // rather than at 0,0, then has the badge recompute its coordinates against the view with no
    // custom parent.
    @JvmStatic
    fun J(badge: BadgeDrawable, view: View) {
        val rect = Rect()
        view.getDrawingRect(rect)
        badge.setBounds(rect)
        badge.updateBadgeCoordinates(view, null as android.widget.FrameLayout?)
    }

    // Applies an interpolated value to a view through its "set<Name>" method.
    @JvmStatic
    fun K(attribute: ViewAttribute, view: View, fs: FloatArray) {
        // The setter is found with getMethod, so it must be public on the view's class or a
        // superclass and take exactly the parameter type chosen by the branch below.
        val viewClass = view.javaClass
        val methodName = "set" + attribute.name
        try {
            when (attribute.type) {
                ViewAttribute.Type.INT_TYPE -> {
                    // toInt truncates toward zero, so 2.9 becomes 2 and -2.9 becomes -2.
                    viewClass.getMethod(methodName, Int::class.javaPrimitiveType).invoke(view, fs[0].toInt())
                }
                ViewAttribute.Type.FLOAT_TYPE -> {
                    viewClass.getMethod(methodName, Float::class.javaPrimitiveType).invoke(view, fs[0])
                }
                ViewAttribute.Type.COLOR_DRAWABLE_TYPE -> {
                    val method = viewClass.getMethod(methodName, Drawable::class.java)
                    // Each colour channel in 0..1 is raised to the power 0.4545… before scaling,
                    // then clamped by l. For example, 0.5 becomes about 0.73, which times 255 is
                    // 186; 1 gives 255 and 0 gives 0.
                    val red = l((Math.pow(fs[0].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                    val green = l((Math.pow(fs[1].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                    val blue = l((Math.pow(fs[2].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                    // Alpha from fs[3] is scaled linearly without the power curve, and the four
                    // channels are packed as ARGB: fs = [1, 0, 0, 1] gives 0xFFFF0000. A new
                    // ColorDrawable is created on every call.
                    val color = (red shl 16) or (l((fs[3] * 255.0f).toInt()) shl 24) or (green shl 8) or blue
                    val drawable = ColorDrawable()
                    drawable.color = color
                    method.invoke(view, drawable)
                }
                ViewAttribute.Type.COLOR_TYPE -> {
                    val method = viewClass.getMethod(methodName, Int::class.javaPrimitiveType)
                    val red = l((Math.pow(fs[0].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                    val green = l((Math.pow(fs[1].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                    val blue = l((Math.pow(fs[2].toDouble(), 0.45454545454545453).toFloat() * 255.0f).toInt())
                    // Same packing as the drawable branch, but the int goes straight to an int
                    // setter.
                    method.invoke(view, (red shl 16) or (l((fs[3] * 255.0f).toInt()) shl 24) or (green shl 8) or blue)
                }
                // This RuntimeException is not one of the caught types, so it reaches the caller.
                ViewAttribute.Type.STRING_TYPE -> throw RuntimeException("unable to interpolate strings " + attribute.name)
                ViewAttribute.Type.BOOLEAN_TYPE -> {
                    // Only values above 0.5 mean true; exactly 0.5 is false.
                    viewClass.getMethod(methodName, Boolean::class.javaPrimitiveType).invoke(view, fs[0] > 0.5f)
                }
                ViewAttribute.Type.DIMENSION_TYPE -> {
                    viewClass.getMethod(methodName, Float::class.javaPrimitiveType).invoke(view, fs[0])
                }
                else -> {
                }
            }
        } catch (e: NoSuchMethodException) {
            // A missing setter is logged with the view's name and the stack trace printed; the
            // method then returns with the view unchanged.
            Log.e(
                "CustomSupport",
                Outlines.builderOf("no method ", methodName, " on View \"").append(SupportUtils.getViewName(view))
                    .append("\"").toString()
            )
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            Log.e(
                "CustomSupport",
                Outlines.builderOf("cannot access method ", methodName, " on View \"")
                    .append(SupportUtils.getViewName(view)).append("\"").toString()
            )
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            // An exception thrown inside the setter itself is only printed, not logged under the
            // CustomSupport tag.
            e.printStackTrace()
        }
    }

    // The placeholder and its grey tint are applied first, so a null or empty URL still clears any
    // earlier image in the view.
    @JvmStatic
    fun L(imageView: CircleImageView, s1: String?, picasso: Picasso) {
        imageView.setImageResource(R.drawable.profile_redesign_placeholder)
        tint.TintUtils.setImageTint(imageView, androidx.core.content.d_2.a(imageView.context, R.color.systemgrey2))
        if (!(s1 == null || s1.length == 0)) {
            val request = picasso.load(s1)
            // fit() sizes the decode to the view's measured bounds and waits for layout if the
            // view has no size yet; centerCrop then fills those bounds.
            request.fit()
            request.centerCrop()
            request.into(imageView, i3_2(imageView, 5))
        }
    }

    // Binding helper; assigning the adapter replaces any existing one.
    @JvmStatic
    fun M(recyclerView: CustomRecyclerView, adapter: RecyclerView.Adapter<*>) {
        recyclerView.adapter = adapter
    }

    // A null list, or an adapter that is not a BindableAdapter, is ignored without error. The cast
    // does not check element types, so the list's items must suit the adapter.
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun N(recyclerView: CustomRecyclerView, list: List<Any?>?) {
        if (list != null && recyclerView.adapter is BindableAdapter<*>) {
            val adapter = recyclerView.adapter
            (adapter as BindableAdapter<Any?>).setData(list)
        }
    }

    // When z is true the fresh background is tinted with the brand colour. When false the tint
    // list is cleared before a fresh drawable is set, so no earlier tint list stays on the layout.
    @JvmStatic
    fun P(layout: LinearLayout, z: Boolean) {
        if (z) {
            layout.background = androidx.core.content.c_2.b(layout.context, R.drawable.tab_unselected_onboarding)
            layout.background.setTint(AppPrefs.getBrandColor())
        } else {
            layout.backgroundTintList = null
            layout.background = androidx.core.content.c_2.b(layout.context, R.drawable.tab_unselected_onboarding)
        }
    }

    @JvmStatic
    fun S(activity: Activity) {
        // Installs an empty VmPolicy for the whole process, turning off every VM check set before,
        // not just for this call.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        val title = activity.getString(R.string.pick_image_intent_chooser_title)
        val list = ArrayList<Intent>()
        activity.packageManager
        val packageName = activity.packageName
        // Whether the manifest declares the camera permission.
        var cameraDeclared = false
        try {
            // requestedPermissions lists what the manifest asks for. If the package is not found,
            // the error is logged and cameraDeclared stays false.
            val requestedPermissions = activity.packageManager.getPackageInfo(packageName, 4096).requestedPermissions
            if (requestedPermissions != null && requestedPermissions.size > 0) {
                for (permission in requestedPermissions) {
                    if (permission.equals("android.permission.CAMERA", ignoreCase = true)) {
                        cameraDeclared = true
                        break
                    }
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            ErrorLogger.log(e)
        }
        // The camera intent is added only when r is true and it is not the case that the manifest
        // declares the camera permission while androidx.core.app.f.a returns non-zero for it.
        if (!(cameraDeclared && androidx.core.app.f.a(activity, "android.permission.CAMERA") != 0) && r) {
            // q builds the content URI for the camera to write to; a null URI leaves the output
            // extra off.
            val uri = q(activity)
            val intent = Intent("android.media.action.IMAGE_CAPTURE")
            if (uri != null) {
                intent.putExtra("output", uri)
            }
            list.add(intent)
        }
        // With r false only the gallery intent is added, and with r true only the camera intent
        // can be, so the list holds at most one entry.
        if (!r) {
            val intent = Intent()
            intent.type = "image/*"
            intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", false)
            intent.action = "android.intent.action.GET_CONTENT"
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            list.add(intent)
        }
        val intent: Intent
        // An empty list makes the chooser wrap a bare Intent. Otherwise the entry fetched through
        // Outlines.getFromEnd becomes the chooser's target, and the list is then passed to
        // androidx.fragment.app.r_2.B.
        if (list.isEmpty()) {
            intent = Intent()
        } else {
            intent = Outlines.getFromEnd(list, 1) as Intent
            androidx.fragment.app.r_2.B(list, 1)
        }
        val chooser = Intent.createChooser(intent, title)
        // Whatever remains in list is offered as extra initial choices. The pick comes back to the
        // activity's onActivityResult with request code 200.
        chooser.putExtra("android.intent.extra.INITIAL_INTENTS", list.toArray(arrayOfNulls<Parcelable>(list.size)))
        activity.startActivityForResult(chooser, 200)
    }

     /** Maps each value of source through function (switchMap), whatever the source's value type. */
     @JvmStatic
     fun T(
         source: LiveData<*>,
         function: Function<*, *>
     ): MediatorLiveData<Any?> {
         val result = MediatorLiveData<Any?>()
         // The function takes the source's value type, which the caller's source carries.
         @Suppress("UNCHECKED_CAST")
         val mapper = function as Function<Any?, Any?>
         // MediatorLiveData only observes a source while it has an active observer itself, so
         // function is not called until someone observes the returned LiveData.
         result.addSource(source, b1_2(mapper, result))
         return result
     }

    // Takes a segment from the pool, or allocates a new one when the pool is empty.
    @JvmStatic
    fun U(): Segment {
        // Pops the head under the same lock G uses and subtracts its 8192 bytes. The popped
        // segment's pos and limit were already zeroed by G.
        synchronized(v::class.java) {
            val segment = a
            if (segment != null) {
                a = segment.next
                segment.next = null
                b -= 8192L
                return segment
            }
        }
        // An empty pool falls through to a new Segment, created outside the lock.
        return Segment()
    }

    @JvmStatic
    fun V(drawable: Drawable?): Drawable? {
        // Unwraps exactly one level: a wrapper inside a wrapper comes back still wrapped, and null
        // passes through as null.
        return if (drawable is WrappedDrawable) drawable.wrappedDrawable else drawable
    }

    // Builds the JSON for one LogSession. Every field is read first and the time formatted with
    // the shared DateFormats format; then each field is checked by d. A null field throws
    // NullPointerException out of this method, because only JSONException is caught and turned
    // into a null result.
    @JvmStatic
    fun a(s: LogSession, willResend: Boolean?): String? {
        val dateFormat: DateFormat = DateFormats.getDateFormat()
        val device: Device = s.device
        val applicationVersion: ApplicationVersion = s.applicationVersion
        val batteryLevel = s.batteryLevel
        val freeRam = s.freeRam
        val time: Date = s.time
        val osVersion: String = s.osVersion
        val language: String = s.language
        val timezone: String = s.timezone
        val totalRam = s.totalRam
        val ramUsed = s.ramUsed
        val orientation = s.orientation
        val sdkType: String = s.sdkType
        val sessionIdentifier: String = s.sessionIdentifier
        val timeString = dateFormat.format(time)
        try {
            d(
                device,
                "session.getDevice() == null"
            )
            d(
                applicationVersion,
                "session.getApplicationVersion() == null"
            )
            d(batteryLevel, "session.getBatteryLevel() == null")
            d(freeRam, "session.getFreeRam() == null")
            d(
                s.time,
                "session.getTime() == null"
            )
            d(osVersion, "session.getOsVersion() == null")
            d(language, "session.getLanguage() == null")
            d(timezone, "session.getTimezone() == null")
            d(totalRam, "session.getTotalRam() == null")
            d(ramUsed, "session.getRamUsed() == null")
            d(
                orientation,
                "session.getOrientation() == null"
            )
            d(sdkType, "session.getSdkType() == null")
            d(
                sessionIdentifier,
                "session.getSessionIdentifier() == null"
            )
            val jsonObject = JSONObject()
            // device and app_version are nested objects from c and b. If either of them hits a
            // JSONException it returns null, and JSONObject.put with a null value leaves that key
            // out.
            jsonObject.put("device", c(device))
            jsonObject.put("app_version", b(applicationVersion))
            jsonObject.put("battery_level", batteryLevel)
            jsonObject.put("ram_free", freeRam)
            jsonObject.put("time", timeString)
            jsonObject.put("os_version", osVersion)
            jsonObject.put("language", language)
            jsonObject.put("timezone", timezone)
            jsonObject.put("ram_total", totalRam)
            jsonObject.put("ram_used", ramUsed)
            jsonObject.put("orientation", orientation)
            jsonObject.put("sdk_type", sdkType)
            jsonObject.put("session_uid", sessionIdentifier)
            // willResend must not be null. will_resend is written only when it is true; false adds
            // nothing.
            if (willResend!!) {
                jsonObject.put("will_resend", true)
            }
            return jsonObject.toString()
        } catch (e: JSONException) {
            SupportUtils.logError(e)
        }
        return null
    }

    /**
     * Serializes an Application Version object to JSON.
     *
     * @param applicationVersion
     * @return null when a JSON exception occurs
     */
    @JvmStatic
    fun b(applicationVersion: ApplicationVersion?): JSONObject? {
        // The output has the form {"app":{"key":…},"version":…,"build":…}. The null checks throw
        // NullPointerException, which the JSONException handler does not catch, so a missing field
        // reaches the caller.
        try {
            if (applicationVersion == null) {
                throw NullPointerException("applicationVersion == null")
            }
            d(
                applicationVersion.application,
                "applicationVersion.getApplication() == null"
            )
            d(
                applicationVersion.versionName,
                "applicationVersion.getVersionName() == null"
            )
            d(
                applicationVersion.versionCode,
                "applicationVersion.getVersionCode() == null"
            )
            val jsonObject = JSONObject()
            val application = applicationVersion.application
            var applicationObject: JSONObject? = null
            // application.source is cast to String?, so a non-string value throws
            // ClassCastException. A JSONException here is logged and app is put as null, which
            // drops the key, while version and build are still written.
            try {
                d(application, "application == null")
                val applicationKey = application!!.source as String?
                d(
                    applicationKey,
                    "application.getKey() == null"
                )
                applicationObject = JSONObject()
                applicationObject.put("key", applicationKey)
            } catch (e: JSONException) {
                SupportUtils.logError(e)
                applicationObject = null
            }
            jsonObject.put("app", applicationObject)
            jsonObject.put("version", applicationVersion.versionName)
            jsonObject.put("build", applicationVersion.versionCode)
            return jsonObject
        } catch (e: JSONException) {
            SupportUtils.logError(e)
        }
        return null
    }

    // Produces {"udid","name","device_type"}. As in b, a null device or a null field throws
    // NullPointerException out of the method; only a JSONException leads to null.
    @JvmStatic
    fun c(device: Device?): JSONObject? {
        try {
            if (device == null) {
                throw NullPointerException("device == null")
            }
            d(device.udid, "device.getUdid() == null")
            d(device.name, "device.getName() == null")
            d(device.deviceType, "device.getDeviceType() == null")
            val jsonObject: JSONObject = JSONObject()
            jsonObject.put("udid", device.udid)
            jsonObject.put("name", device.name)
            jsonObject.put("device_type", device.deviceType)
            return jsonObject
        } catch (e: JSONException) {
            SupportUtils.logError(e)
        }
        return null
    }

    // Counts the string's bytes in the platform default charset and adds LogLimits.overheadBytes;
    // true means the sum is over 64512. For example, with an overhead of 512, a 64001-byte string
    // is too long and a 64000-byte one is not.
    @JvmStatic
    fun e(s: String): Boolean {
        return s.toByteArray(Charset.defaultCharset()).size + LogLimits.overheadBytes > 64512
    }

    @JvmStatic
    fun f(badge: BadgeDrawable, view: View) {
        J(badge, view)
        val customParent = badge.customBadgeParent
        if (customParent != null) {
            customParent.foreground = badge
        } else {
            view.overlay.add(badge)
        }
    }

    /**
     * Truncates a string so its representation in bytes fits the size limit, and appends an ellipsis.
     */
    @JvmStatic
    fun g(str: String): String {
        // The ellipsis size depends on the default charset; under UTF-8 it is three bytes, which
        // leaves a budget of 64509 bytes.
        val ellipsisLength = "\u2026".toByteArray(Charset.defaultCharset()).size
        val res: StringBuilder = StringBuilder()
        val maxBytes = 64512 - ellipsisLength
        var charSequence: String = str
        // Under UTF-8 the size is estimated per char without encoding: 1 byte up to U+007F, 2 up
        // to U+07FF, 4 for a surrogate, and 3 for anything else.
        if (Charset.defaultCharset().displayName().equals("UTF-8")) {
            var byteSize = 0
            var skip: Int
            var i = 0
            while (i < charSequence.length) {
                val charAt: Char = charSequence[i]
                val charBytes: Int
                if (charAt <= '\u007f') {
                    skip = 0
                    charBytes = 1
                } else if (charAt <= '\u07ff') {
                    charBytes = 2
                    skip = 0
                } else if (charAt > '\ud7ff' && charAt <= '\udfff') {
                    charBytes = 4
                    skip = 1
                } else {
                    charBytes = 3
                    skip = 0
                }
                byteSize += charBytes
                // The cut falls before the char that pushes past the budget. For 70000 'a' chars
                // the total first exceeds 64509 at index 64509, so 64509 chars are kept, and the
                // ellipsis brings the result to 64512 bytes.
                if (byteSize > maxBytes) {
                    charSequence = charSequence.substring(0, i)
                    break
                }
                i = i + skip + 1
            }
        } else {
            // Other charsets start from a length in proportion to the budget: 100000 chars
            // encoding to 100000 bytes, with an overhead of 0, give exactly budget chars as the
            // first try.
            var minimumValidLength: Int = Math.round(
                (charSequence.length.toLong() * maxBytes).toDouble() /
                    (charSequence.toByteArray(Charset.defaultCharset()).size + LogLimits.overheadBytes)
            ).toInt()
            while (true) {
                charSequence = charSequence.substring(0, minimumValidLength)
                if ((charSequence.toByteArray(Charset.defaultCharset()).size
                            + LogLimits.overheadBytes) <= maxBytes
                ) {
                    break
                }
                // Each retry shortens the already-cut string by one char and encodes it again, so
                // a large overshoot costs one pass per char removed.
                minimumValidLength = charSequence.length - 1
            }
        }
        return Outlines.appendAll(res, charSequence, "\u2026")
    }

    // Enables or disables the six image views of the card's grid in one call; the play overlays
    // and the image count view are left as they are.
    @JvmStatic
    fun m(binding: FeedCardBinding, z: Boolean) {
        val singleImageView: View = binding.imagesParentLayout.singleImageView
        singleImageView.isEnabled = z
        val imagesLayout = binding.imagesParentLayout
        val firstImage: View = imagesLayout.firstImage
        firstImage.isEnabled = z
        val firstImageOfThree: View = imagesLayout.firstImageofthree
        firstImageOfThree.isEnabled = z
        val secondImage: View = imagesLayout.secondImage
        secondImage.isEnabled = z
        val secondImageOfThree: View = imagesLayout.secondImageofthree
        secondImageOfThree.isEnabled = z
        val thirdImage: View = imagesLayout.thirdImage
        thirdImage.isEnabled = z
    }

    // Before API 28, routes a key event to a view that earlier registered for its key code,
    // tracking registrations in a u0_2 stored in the view's tag. From API 28 on it always returns
    // false.
    @JvmStatic
    fun n(view: View, event: KeyEvent): Boolean {
        if (Build.VERSION.SDK_INT < 28) {
            // The tracker is created lazily and kept on the view, so repeated calls for the same
            // view share it.
            var manager = view.getTag(sdk.pendo.io.R.id.tag_unhandled_key_event_manager) as u0_2?
            if (manager == null) {
                manager = u0_2()
                view.setTag(sdk.pendo.io.R.id.tag_unhandled_key_event_manager, manager)
            }
            val lastEvent = manager.c
            // The same KeyEvent object passed twice is handled only once: the second call finds it
            // in manager.c and returns false.
            if (lastEvent == null || lastEvent.get() !== event) {
                manager.c = WeakReference(event)
                if (manager.b == null) {
                    manager.b = SparseArray()
                }
                val capturedKeys = manager.b
                var receiver: WeakReference<*>? = null
                // For events with action code 1, the registration for that key code is removed as
                // it is read, so it serves once. Other actions look it up and leave it in place.
                if (event.action == 1) {
                    val indexOfKey = capturedKeys.indexOfKey(event.keyCode)
                    if (indexOfKey >= 0) {
                        receiver = capturedKeys.valueAt(indexOfKey) as WeakReference<*>
                        capturedKeys.removeAt(indexOfKey)
                    }
                }
                if (receiver == null) {
                    receiver = capturedKeys.get(event.keyCode) as WeakReference<*>?
                }
                // Once a registration is found the event counts as consumed and true is returned,
                // even if the registered view is gone or the androidx.core.view.g0_2.b check on it
                // fails.
                if (receiver != null) {
                    val target = receiver.get() as View?
                    if (target != null && androidx.core.view.g0_2.b(target)) {
                        u0_2.b(target, event)
                    }
                    return true
                }
            }
        }
        return false
    }

    // Dispatches a key event for an Activity, a Dialog or any other window callback below API 28;
    // from API 28 it just calls component.superDispatchKeyEvent. A null component returns false.
    // The reflective lookups run at most once per process, cached in k and l and in m and n.
    @JvmStatic
    fun o(
        component: KeyEventDispatcher.Component?,
        view: View?,
        callback: Window.Callback?,
        event: KeyEvent
    ): Boolean {
        var handled = false
        if (component == null) {
            return false
        }
        if (Build.VERSION.SDK_INT >= 28) {
            return component.superDispatchKeyEvent(event)
        }
        var dispatched = true
        if (callback is Activity) {
            // onUserInteraction runs for every key event that reaches an Activity, before any
            // dispatch.
            callback.onUserInteraction()
            val window = callback.window
            // The action-bar path is tried only when the window has feature 8, the key code is 82
            // and an action bar exists. A true result from onMenuKeyEvent ends dispatch with true.
            if (window.hasFeature(8)) {
                val actionBar = callback.actionBar
                if (event.keyCode == 82 && actionBar != null) {
                    if (!k) {
                        // A failed lookup still sets k, so the search is never repeated and l
                        // stays null.
                        try {
                            l = actionBar.javaClass.getMethod("onMenuKeyEvent", KeyEvent::class.java)
                        } catch (e: NoSuchMethodException) {
                        }
                        k = true
                    }
                    val menuKeyMethod = l
                    if (menuKeyMethod != null) {
                        try {
                            val result = menuKeyMethod.invoke(actionBar, event)
                            if (result != null) {
                                handled = result as Boolean
                            }
                        } catch (e: IllegalAccessException) {
                        } catch (e: InvocationTargetException) {
                        }
                    }
                    if (handled) {
                        return dispatched
                    }
                }
            }
            // The window gets the event first. Only if it declines, and
            // dispatchUnhandledKeyEventBeforeCallback declines too, does KeyEvent.dispatch run,
            // and its result is returned. dispatched starts true, so consumption by the window or
            // the pre-callback returns true.
            if (!window.superDispatchKeyEvent(event)) {
                val decorView = window.decorView
                if (!ViewCompat.dispatchUnhandledKeyEventBeforeCallback(decorView, event)) {
                    dispatched = event.dispatch(callback, decorView?.keyDispatcherState, callback)
                }
            }
            return dispatched
        }
        if (callback is Dialog) {
            if (!m) {
                try {
                    // Reads Dialog's private mOnKeyListener, so a listener set on the dialog sees
                    // the event before the window does.
                    val field = Dialog::class.java.getDeclaredField("mOnKeyListener")
                    n = field
                    field.isAccessible = true
                } catch (e: NoSuchFieldException) {
                }
                m = true
            }
            val keyListenerField = n
            val listener: DialogInterface.OnKeyListener?
            if (keyListenerField != null) {
                listener = try {
                    keyListenerField.get(callback) as DialogInterface.OnKeyListener?
                } catch (e: IllegalAccessException) {
                    null
                }
            } else {
                listener = null
            }
            // A listener that returns true ends dispatch with true. A missing listener, a failed
            // read or a false result falls through to the window path, and window!! throws if the
            // dialog has no window.
            if (listener == null || !listener.onKey(callback, event.keyCode, event)) {
                val window = callback.window!!
                if (!window.superDispatchKeyEvent(event)) {
                    val decorView = window.decorView
                    if (!ViewCompat.dispatchUnhandledKeyEventBeforeCallback(decorView, event)) {
                        dispatched = event.dispatch(callback, decorView?.keyDispatcherState, callback)
                    }
                }
            }
            return dispatched
        }
        // For other callbacks, the given view's pre-callback unhandled dispatch runs first, then
        // component.superDispatchKeyEvent; if neither consumes the event, false is returned.
        return if (view != null && ViewCompat.dispatchUnhandledKeyEventBeforeCallback(view, event) ||
            component.superDispatchKeyEvent(event)
        ) true else handled
    }

    // Reaches into the platform's ThemedResourceCache by reflection and passes its
    // mUnthemedEntries array to w0.a. Each lookup runs once per process, and a failure is logged
    // and makes this and every later call return without doing anything.
    @JvmStatic
    fun p(cache: Any?) {
        if (!f_2) {
            try {
                e = Class.forName("android.content.res.ThemedResourceCache")
            } catch (ex: ClassNotFoundException) {
                Log.e("ResourcesFlusher", "Could not find ThemedResourceCache class", ex)
            }
            f_2 = true
        }
        val cacheClass = e ?: return
        if (!h) {
            try {
                val field = cacheClass.getDeclaredField("mUnthemedEntries")
                g_4 = field
                field.isAccessible = true
            } catch (ex: NoSuchFieldException) {
                Log.e("ResourcesFlusher", "Could not retrieve ThemedResourceCache#mUnthemedEntries field", ex)
            }
            h = true
        }
        val entriesField = g_4 ?: return
        // cache must be a ThemedResourceCache: Field.get on another type throws
        // IllegalArgumentException, and on null throws NullPointerException, neither of which is
        // caught.
        val entries: LongSparseArray<*>? = try {
            entriesField.get(cache) as LongSparseArray<*>?
        } catch (ex: IllegalAccessException) {
            Log.e("ResourcesFlusher", "Could not retrieve value from ThemedResourceCache#mUnthemedEntries", ex)
            null
        }
        if (entries != null) {
            w0.a(entries)
        }
    }

    // The authority is the application package name plus ".provider". It must match a FileProvider
    // in the manifest whose paths cover the external cache dir, or getUriForFile throws
    // IllegalArgumentException. Every call uses the same file name, so each capture overwrites the
    // last.
    @JvmStatic
    fun q(context: Context): Uri? {
        return FileProvider.getUriForFile(
            context,
            context.applicationContext.packageName + ".provider",
            File(context.externalCacheDir, "pickImageResult.jpg")
        )
    }

    // Looks a column up by exact name, then by the name in backticks, and on API 25 and lower by a
    // suffix scan. It returns -1 when all three fail.
    @JvmStatic
    fun r(c: Cursor, name: String): Int {
        val columnIndex = c.getColumnIndex(name)
        if (columnIndex >= 0) {
            return columnIndex
        }
        var quotedIndex = c.getColumnIndex("`$name`")
        if (quotedIndex < 0) {
            // Older SQLite versions may report columns with a table prefix.
            if (Build.VERSION.SDK_INT <= 25 && name.length != 0) {
                val columnNames = c.columnNames
                val dotSuffix = ".$name"
                val backtickSuffix = androidx.fragment.app.r_2.k(".", name, '`')
                var index = 0
                // The first match in column order wins, and columns shorter than the name plus two
                // chars are skipped. For name "id", a column "user.id" matches through the ".id"
                // suffix.
                for (columnName in columnNames) {
                    if (columnName.length >= name.length + 2 &&
                        (columnName.endsWith(dotSuffix) ||
                            columnName[0] == '`' && columnName.endsWith(backtickSuffix))
                    ) {
                        return index
                    }
                    index++
                }
            }
            // A quoted miss with no suffix match ends as -1.
            quotedIndex = -1
        }
        return quotedIndex
    }

    // Same lookup as r, but a missing column throws IllegalArgumentException naming the column and
    // listing the cursor's columns, or "unknown" if they cannot be read.
    @JvmStatic
    fun s(c: Cursor, name: String): Int {
        val index = r(c, name)
        if (index >= 0) {
            return index
        }
        val availableColumns: String = try {
            c.columnNames.joinToString()
        } catch (e: Exception) {
            Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
            "unknown"
        }
        throw IllegalArgumentException(
            androidx.fragment.app.r_2.l(
                "column '", name,
                "' does not exist. Available columns: ", availableColumns
            )
        )
    }

    // Returns the like count implied by the text after a toggle: z true adds one, and z false
    // subtracts one but stops at zero. Empty text gives 0, and text that fails to parse is logged
    // and also gives 0, so "1.2K" gives 0.
    @JvmStatic
    fun t(tvLike: CustomTextView_Regular, z: Boolean): Int {
        val text = tvLike.text
        var count = 0
        if (text.length > 0) {
            try {
                val parsed = tvLike.text.toString().trim { it <= ' ' }.toInt()
                if (z) {
                    return parsed + 1
                }
                if (!z && parsed > 0) {
                    count = parsed - 1
                }
                return count
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        }
        return count
    }

    // Builds a readable list of recipients: one name alone, "A and B", or "A, B and C" with the
    // localized "and". For four or more, the first three names, the "and" word and the remaining
    // count go to recognition_other_plural, so five recipients give "A, B, C and 2". A null or
    // empty list, or a single null name, gives "".
    @JvmStatic
    fun v(context: Context, list: List<RecognitionAwardedTo>?): String {
        var result = ""
        if (list == null) {
            return ""
        }
        val size = list.size
        if (size != 0) {
            if (size != 1) {
                if (size != 2) {
                    if (size != 3) {
                        result = context.getString(
                            R.string.recognition_other_plural,
                            list[0].name + ", " + list[1].name + ", " + list[2].name + " " +
                                context.getString(R.string.common_and) + " " + (list.size - 3)
                        )
                    } else {
                        result = list[0].name + ", " + list[1].name + " " +
                            context.getString(R.string.common_and) + " " + list[2].name
                    }
                } else {
                    result = list[0].name + " " + context.getString(R.string.common_and) + " " + list[1].name
                }
            } else {
                val name = list[0].name
                if (name != null) {
                    result = name
                }
            }
        }
        return result
    }

    // A link with a type returns the body alone, with a body of just an empty paragraph mapped to
    // "". A link with a url but no type gets an anchor with the link's title appended after an
    // empty paragraph. Anything else returns the body as it is.
    @JvmStatic
    fun w(feedItem: FeedPost): String? {
        if (feedItem.link != null && feedItem.link.type != null) {
            return if (feedItem.body.equals("<p></p>", ignoreCase = true)) "" else feedItem.body
        }
        if (feedItem.link != null && feedItem.link.url != null) {
            return feedItem.body + "<p></p><a href='" + feedItem.link.url + "'>" +
                feedItem.link.title + "</a>"
        }
        return feedItem.body
    }

    // Binds a feed post's attachments into the card: images and native videos go to the image
    // grid, and every other file to a vertical list under rowLayout. With no files, both areas are
    // hidden.
    @JvmStatic
    fun x(binding: FeedCardBinding, z: Boolean, item: FeedPost, i1: Int) {
        if (item.listOfFiles != null && item.listOfFiles.size > 0) {
            val imageList = ArrayList<FeedFile>()
            val fileList = ArrayList<FeedFile>()
            val size = item.listOfFiles.size
            for (index in 0 until size) {
                // A file goes to the grid if it is an image or its context is "native_video",
                // ignoring case; only non-image files without that context go to the file list.
                if (!item.listOfFiles[index].isImage &&
                    (!TextChecks.hasText(item.listOfFiles[index].context) ||
                        !item.listOfFiles[index].context.equals("native_video", ignoreCase = true))
                ) {
                    fileList.add(item.listOfFiles[index])
                } else {
                    imageList.add(item.listOfFiles[index])
                }
            }
            CommonUtils.preparePlaceholder(R.drawable.album_detail_place_empty, binding.root.context)
            val root = binding.root
            ScreenUtils.getScreenWidth(root.context.resources.displayMetrics)
            val imagesLayout = binding.imagesParentLayout
            if (imageList.size > 0) {
                val screenWidth = ScreenUtils.getScreenWidth(root.context.resources.displayMetrics)
                val density = root.context.resources.displayMetrics.density
                ViewUtils.show(imagesLayout.root)
                val imageCountTotal = imageList.size
                val singlePlay = imagesLayout.singleImageViewPlay
                val twoImagesView = imagesLayout.twoImagesParentView
                val threeImagesView = imagesLayout.threeImagesParentView
                val singleImageView = imagesLayout.singleImageView
                val thirdImage = imagesLayout.thirdImage
                val secondImageOfThree = imagesLayout.secondImageofthree
                val secondImage = imagesLayout.secondImage
                val firstImageOfThree = imagesLayout.firstImageofthree
                val firstImage = imagesLayout.firstImage
                // A single image uses the large view, loaded through ImageSizeTarget with the card
                // binding, i1 and the screen density. Its play overlay shows for a native video.
                if (imageCountTotal == 1) {
                    ViewUtils.show(singleImageView)
                    singleImageView.setImageBitmap(
                        BitmapFactory.decodeResource(root.context.resources, R.drawable.album_detail_place_empty)
                    )
                    ViewUtils.hide(threeImagesView)
                    ViewUtils.hide(twoImagesView)
                    if (TextChecks.hasText(imageList[0].context) &&
                        imageList[0].context.equals("native_video", ignoreCase = true)
                    ) {
                        ViewUtils.show(singlePlay)
                    } else {
                        ViewUtils.hide(singlePlay)
                    }
                    // A missing thumbnail leaves the placeholder in place and starts no load.
                    val firstUrl: ImageUrl? = if (imageList[0].thumbnail != null)
                        BindingAdapters.toImageUrl(imageList[0].thumbnail) else null
                    if (firstUrl != null) {
                        // Glide is bound to the application context, so these loads follow the
                        // application's lifecycle rather than a screen's.
                        Glide.with(AppContext.context).load(firstUrl).centerCrop().disallowHardwareConfig()
                            .into(ImageSizeTarget(binding, i1, density, 1) as com.bumptech.glide.request.target.Target<Drawable>)
                    }
                } else if (imageList.size == 2) {
                    ViewUtils.hide(singlePlay)
                    val firstIsVideo = TextChecks.hasText(imageList[0].context)
                    val firstPlay = imagesLayout.firstImagePlay
                    if (firstIsVideo && imageList[0].context.equals("native_video", ignoreCase = true)) {
                        ViewUtils.show(firstPlay)
                    } else {
                        ViewUtils.hide(firstPlay)
                    }
                    val firstUrl: ImageUrl?
                    if (imageList[0].thumbnail != null) {
                        firstUrl = BindingAdapters.toImageUrl(imageList[0].thumbnail)
                    } else {
                        firstUrl = null
                    }
                    if (TextChecks.hasText(imageList[1].context) &&
                        imageList[1].context.equals("native_video", ignoreCase = true)
                    ) {
                        val secondPlay = imagesLayout.secondImagePlay
                        ViewUtils.show(secondPlay)
                    } else {
                        val secondPlay = imagesLayout.secondImagePlay
                        ViewUtils.hide(secondPlay)
                    }
                    val secondUrl: ImageUrl? = if (imageList[1].thumbnail != null)
                        BindingAdapters.toImageUrl(imageList[1].thumbnail) else null
                    // Two images split the width minus 25 dp. On a 1080 px screen where 25 dp is
                    // 66 px, each side is (1080 − 66) / 2 = 507 px, used as both width and height.
                    val imageSize = ((screenWidth - CommonUtils.dpToPx(25.0f, root.context).toInt()) / 2).toInt()
                    ViewUtils.hide(singleImageView)
                    ViewUtils.show(twoImagesView)
                    ViewUtils.hide(threeImagesView)
                    ViewUtils.show(firstImage)
                    firstImage.setBackground(SupportUtils.getDrawable(root.context, R.drawable.album_detail_place_empty))
                    firstImage.setMaxWidth(imageSize)
                    firstImage.setMinimumWidth(imageSize)
                    firstImage.setMaxHeight(imageSize)
                    firstImage.setMinimumHeight(imageSize)
                    firstImage.setScaleType(ImageView.ScaleType.CENTER_CROP)
                    secondImage.setMaxWidth(imageSize)
                    secondImage.setMinimumWidth(imageSize)
                    secondImage.setMaxHeight(imageSize)
                    secondImage.setMinimumHeight(imageSize)
                    secondImage.setScaleType(ImageView.ScaleType.CENTER_CROP)
                    if (firstUrl != null) {
                        Glide.with(AppContext.context).load(firstUrl).centerCrop().disallowHardwareConfig().into(firstImage)
                    }
                    ViewUtils.show(secondImage)
                    secondImage.setBackground(SupportUtils.getDrawable(root.context, R.drawable.album_detail_place_empty))
                    if (secondUrl != null) {
                        Glide.with(AppContext.context).load(secondUrl).centerCrop().disallowHardwareConfig().into(secondImage)
                    }
                } else {
                    // Three or more images use the three-view row; only the first three are shown
                    // and the rest are counted.
                    ViewUtils.hide(singleImageView)
                    ViewUtils.show(threeImagesView)
                    ViewUtils.hide(twoImagesView)
                    val firstIsVideo = TextChecks.hasText(imageList[0].context)
                    val firstPlay = imagesLayout.firstImageofthreePlay
                    if (firstIsVideo && imageList[0].context.equals("native_video", ignoreCase = true)) {
                        ViewUtils.show(firstPlay)
                    } else {
                        ViewUtils.hide(firstPlay)
                    }
                    val firstUrl: ImageUrl?
                    if (imageList[0].thumbnail != null) {
                        firstUrl = BindingAdapters.toImageUrl(imageList[0].thumbnail)
                    } else {
                        firstUrl = null
                    }
                    val secondIsVideo = TextChecks.hasText(imageList[1].context)
                    val secondPlay = imagesLayout.secondImageofthreePlay
                    if (secondIsVideo && imageList[1].context.equals("native_video", ignoreCase = true)) {
                        ViewUtils.show(secondPlay)
                    } else {
                        ViewUtils.hide(secondPlay)
                    }
                    val secondUrl: ImageUrl?
                    if (imageList[1].thumbnail != null) {
                        secondUrl = BindingAdapters.toImageUrl(imageList[1].thumbnail)
                    } else {
                        secondUrl = null
                    }
                    if (TextChecks.hasText(imageList[2].context) &&
                        imageList[2].context.equals("native_video", ignoreCase = true)
                    ) {
                        val thirdPlay = imagesLayout.thirdImagePlay
                        ViewUtils.show(thirdPlay)
                    } else {
                        val thirdPlay = imagesLayout.thirdImagePlay
                        ViewUtils.hide(thirdPlay)
                    }
                    val thirdUrl: ImageUrl? = if (imageList[2].thumbnail != null)
                        BindingAdapters.toImageUrl(imageList[2].thumbnail) else null
                    val maxWidth = CommonUtils.maxScreenWidth
                    // The width is first capped at CommonUtils.maxScreenWidth, then 30 dp is taken
                    // off and the rest split in three. A 1080 px screen under the cap, with 30 dp
                    // as 79 px, gives (1080 − 79) / 3 = 333 px per side.
                    val imageSize = (((if (screenWidth > maxWidth) maxWidth else screenWidth) -
                        CommonUtils.dpToPx(30.0f, root.context).toInt()) / 3).toInt()
                    ViewUtils.show(firstImageOfThree)
                    firstImageOfThree.setBackground(
                        SupportUtils.getDrawable(root.context, R.drawable.album_detail_place_empty)
                    )
                    firstImageOfThree.setMaxWidth(imageSize)
                    firstImageOfThree.setMinimumWidth(imageSize)
                    firstImageOfThree.setMaxHeight(imageSize)
                    firstImageOfThree.setMinimumHeight(imageSize)
                    firstImageOfThree.setScaleType(ImageView.ScaleType.CENTER_CROP)
                    secondImageOfThree.setMaxWidth(imageSize)
                    secondImageOfThree.setMinimumWidth(imageSize)
                    secondImageOfThree.setMaxHeight(imageSize)
                    secondImageOfThree.setMinimumHeight(imageSize)
                    secondImageOfThree.setScaleType(ImageView.ScaleType.CENTER_CROP)
                    thirdImage.setMaxWidth(imageSize)
                    thirdImage.setMinimumWidth(imageSize)
                    thirdImage.setScaleType(ImageView.ScaleType.CENTER_CROP)
                    thirdImage.setMaxHeight(imageSize)
                    thirdImage.setMinimumHeight(imageSize)
                    val imageCount = imagesLayout.imageCount
                    imageCount.setMinimumHeight(imageSize)
                    imageCount.setMinimumWidth(imageSize)
                    if (firstUrl != null) {
                        Glide.with(AppContext.context).load(firstUrl).centerCrop().dontAnimate().disallowHardwareConfig().into(firstImageOfThree)
                    }
                    ViewUtils.show(secondImageOfThree)
                    secondImageOfThree.setBackground(
                        SupportUtils.getDrawable(root.context, R.drawable.album_detail_place_empty)
                    )
                    if (secondUrl != null) {
                        Glide.with(AppContext.context).load(secondUrl).centerCrop().dontAnimate().disallowHardwareConfig().into(secondImageOfThree)
                    }
                    ViewUtils.show(thirdImage)
                    thirdImage.setBackground(SupportUtils.getDrawable(root.context, R.drawable.album_detail_place_empty))
                    if (thirdUrl != null) {
                        Glide.with(AppContext.context).load(thirdUrl).centerCrop().dontAnimate().disallowHardwareConfig().into(thirdImage)
                    }
                    // With more than three images the count view shows the extra number, so five
                    // images show "+2".
                    if (imageList.size > 3) {
                        ViewUtils.show(imageCount)
                        imageCount.text = "+" + (imageList.size - 3)
                    } else {
                        ViewUtils.hide(imageCount)
                    }
                }
                // All six views get listeners on every bind, hidden ones included, each with a
                // fixed start index: 0 for the first view of any layout, 1 for the second and 2
                // for the third.
                H(singleImageView, 0, imageList)
                H(firstImage, 0, imageList)
                H(firstImageOfThree, 0, imageList)
                H(secondImage, 1, imageList)
                H(secondImageOfThree, 1, imageList)
                H(thirdImage, 2, imageList)
            } else {
                ViewUtils.hide(imagesLayout.root)
                ViewUtils.hide(imagesLayout.singleImageView)
                ViewUtils.hide(imagesLayout.threeImagesParentView)
                ViewUtils.hide(imagesLayout.twoImagesParentView)
            }
            val filesLayout = binding.rowLayout
            if (fileList.size > 0) {
                ViewUtils.show(filesLayout.root)
                // A new FilesAdapter and layout manager are created on each bind, and z is passed
                // through to the adapter.
                val adapter = FilesAdapter(fileList, z, 1)
                val recyclerView = filesLayout.recyclerView
                recyclerView.setHasFixedSize(true)
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
                recyclerView.itemAnimator = DefaultItemAnimator()
                recyclerView.adapter = adapter
            } else {
                ViewUtils.hide(filesLayout.root)
            }
        } else {
            // With no attachments, both the file list and the whole image area are hidden.
            ViewUtils.hide(binding.rowLayout.root)
            val imagesLayout = binding.imagesParentLayout
            ViewUtils.hide(imagesLayout.root)
            ViewUtils.hide(imagesLayout.singleImageView)
            ViewUtils.hide(imagesLayout.threeImagesParentView)
            ViewUtils.hide(imagesLayout.twoImagesParentView)
        }
    }

    // Opens DetailActivity_All with the comingFrom values passed to Outlines.intentOf. A userId
    // equal to the signed-in user's id, ignoring case, opens the own profile without a peopleId;
    // any other id opens that person's profile with it.
    @JvmStatic
    fun y(context: Context, userId: String) {
        if (userId.equals(AppPrefs.getUserId(), ignoreCase = true)) {
            context.startActivity(
                Outlines.intentOf(context, DetailActivity_All::class.java, "comingFrom", "contentFeed")
                    .putExtra("contentType", "SelfProfile")
            )
        } else {
            context.startActivity(
                Outlines.intentOf(context, DetailActivity_All::class.java, "comingFrom", "contentFeed")
                    .putExtra("peopleId", userId).putExtra("contentType", "OtherProfile")
            )
        }
    }

    // Rounds to the nearest int, but never turns a non-zero value into zero.
    @JvmStatic
    fun E(f1: Float): Int {
        // Adding 0.5 and truncating rounds positive halves up but moves negatives toward zero: 2.5
        // gives 3 and -2.7 gives -2. Values like 0.3 or -0.3 reach 0 here and become 1 or -1
        // below.
        val rounded = (0.5f + f1).toInt()
        if (rounded != 0) {
            return rounded
        }
        if (f1 == 0.0f) {
            return 0
        }
        if (f1 > 0.0f) {
            return 1
        }
        return -1
    }

    // O, Q and R pass straight through to DrawableTintUtils with a single colour, a colour state
    // list and a blend mode.
    @JvmStatic
    fun O(drawable: Drawable, i1: Int) {
        DrawableTintUtils.setTint(drawable, i1)
    }

    @JvmStatic
    fun Q(drawable: Drawable, list: ColorStateList?) {
        DrawableTintUtils.setTintList(drawable, list)
    }

    @JvmStatic
    fun R(drawable: Drawable, mode: PorterDuff.Mode?) {
        DrawableTintUtils.setTintMode(drawable, mode)
    }

    // Null check used by the JSON builders; the message names the missing getter.
    @JvmStatic
    fun d(obj: Any?, message: String) {
        if (obj == null) throw NullPointerException(message)
    }

    // Throws IllegalArgumentException with message when z is false; the message comes before the
    // condition in the argument list.
    @JvmStatic
    fun i(message: String, z: Boolean) {
        if (!z) {
            throw IllegalArgumentException(message)
        }
    }

    // Rejects negative values with an IllegalArgumentException that has no message; zero passes.
    @JvmStatic
    fun j(i1: Int) {
        if (i1 < 0) {
            throw IllegalArgumentException()
        }
    }

    // Same null check as d.
    @JvmStatic
    fun k(obj: Any?, message: String) {
        if (obj == null) throw NullPointerException(message)
    }

    // Clamps the value to the 0..255 range without branching.
    @JvmStatic
    fun l(i1: Int): Int {
        // For a negative input the sign shift is all ones, and its inverse is zero, so the value
        // becomes 0: -7 gives 0.
        val clamped = (i1 and (i1 shr 31).inv()) - 255
        // If x − 255 is zero or more, the mask is zero and 255 results (300 gives 255); otherwise
        // the difference is kept and adding 255 restores x (186 stays 186).
        return (clamped and (clamped shr 31)) + 255
    }
    }

    /**
     * Subclasses supply these five members; nothing in the companion calls them.
     */
    abstract fun C(reason: Int)

    abstract fun D(typeface: Typeface, value: Boolean)

    abstract fun h(
        context: Context,
        looper: Looper,
        settings: com.google.android.gms.common.internal.ClientSettings,
        options: Api.ApiOptions,
        connectionCallbacks: GoogleApiClient.ConnectionCallbacks,
        failedListener: GoogleApiClient.OnConnectionFailedListener
    ): Api.Client

    abstract fun u(): Int

    abstract fun z(): Boolean
}
