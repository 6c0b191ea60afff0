/*
 * Gathers inflation, visibility, unit, preference, image and text helpers into one stateless
 * companion reached through the class name. Most members forward their arguments unchanged, either
 * to same-named package-level functions in app.home2 or to the companion of app.image2.ViewUtils;
 * a few compute inline with platform calls. No fields are kept, so the helpers need no set-up and
 * no call order.
 */
package app.home2

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Parcel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.sqlite.db.SupportSQLiteDatabase
import app.core.state.AppPreferences
import com.simpplr.cb.arcfield.R
import com.skydoves.balloon.Balloon
import com.squareup.picasso.Picasso
import io.reactivex.ObservableEmitter
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import retrofit2.Call
import retrofit2.Response
import retrofit2.Response as m0_2

/**
 * The view, preference and text helpers of this package as one object, so callers can write
 * ViewUtils.name(...) from Kotlin and Java alike; the shared ones come from [app.image2.ViewUtils].
 */
class ViewUtils private constructor() {
    /**
     * The other helper class shares the simple name ViewUtils, so calls into it are written fully
     * qualified as app.image2.ViewUtils; a bare ViewUtils here would resolve to this class.
     */
    companion object {
    /**
     * The inflater comes from [view]'s context, so theming follows [view]; with attachToParent
     * true, LayoutInflater returns [parent] rather than the new layout's root.
     */
    @JvmStatic fun inflateView(view: ViewGroup, layoutId: Int, parent: ViewGroup, attachToParent: Boolean, message: String): View =
        LayoutInflater.from(view.context).inflate(layoutId, parent, attachToParent)
    /**
     * This and the next five methods pass their arguments unchanged to same-named package-level
     * functions in app.home2, where their behaviour is defined.
     */
    @JvmStatic fun findBalloonView(balloon: Balloon, id: Int, message: String) : View = app.home2.findBalloonView(balloon, id, message)
    @JvmStatic fun setTextFromResource(context: Context, id: Int, view: TextView) = app.home2.setTextFromResource(context, id, view)
    @JvmStatic fun getReferent(reference: WeakReference<*>?) : Any = app.home2.getReferent(reference)
    @JvmStatic fun isResponseSuccessful(call: Call<*>, callName: String, response: Response<*>, responseName: String) : Boolean = app.home2.isResponseSuccessful(call, callName, response, responseName)
    @JvmStatic fun getDimension2(view: View, id: Int) : Float = app.home2.getDimension2(view, id)
    @JvmStatic fun inflateBinding(inflater: LayoutInflater, inflaterName: String, layoutInflater: LayoutInflater, layoutId: Int, parent: ViewGroup, attachToParent: Boolean, component: DataBindingComponent, bindingName: String) : ViewDataBinding = app.home2.inflateBinding(inflater, inflaterName, layoutInflater, layoutId, parent, attachToParent, component, bindingName)
    /** Inflates [layoutId] under [parent] as a binding; the caller casts it to the layout's binding type. */
    @JvmStatic fun inflateBinding(view: ViewGroup, layoutId: Int, parent: ViewGroup, attachToParent: Boolean, component: DataBindingComponent?): ViewDataBinding? =
        app.image2.ViewUtils.inflateBindingUnchecked(view, layoutId, parent, attachToParent, component)
    /**
     * The result is nullable: null comes back when DataBindingUtil yields no binding, so callers
     * must check it.
     */
    @JvmStatic fun inflateBindingUnchecked(view: ViewGroup, layoutId: Int, parent: ViewGroup, attachToParent: Boolean, component: DataBindingComponent?): ViewDataBinding? =
        app.image2.ViewUtils.inflateBindingUnchecked(view, layoutId, parent, attachToParent, component)
    /**
     * Same inflation, but a null binding throws IllegalStateException with [bindingName] as
     * message, so the failure names the expected binding.
     */
    @JvmStatic fun inflateCheckedBinding(view: ViewGroup, layoutId: Int, parent: ViewGroup, attachToParent: Boolean, component: DataBindingComponent?, bindingName: String): ViewDataBinding =
        app.image2.ViewUtils.inflateCheckedBinding(view, layoutId, parent, attachToParent, component, bindingName)
    /**
     * Methods from here through emitError likewise forward unchanged to same-named app.home2
     * functions.
     */
    @JvmStatic fun appendStringChar(builder: StringBuilder, text: String?, c: Char) : String = app.home2.appendStringChar(builder, text, c)
    @JvmStatic fun appendListSize(list: ArrayList<*>, builder: StringBuilder, suffix: String) : String = app.home2.appendListSize(list, builder, suffix)
    @JvmStatic fun newBuilderWith(text: String, c: Char) = app.home2.newBuilderWith(text, c)
    @JvmStatic fun createWeakMap(firstKey: String, firstValue: String, secondKey: String, secondValue: String) = app.home2.createWeakMap(firstKey, firstValue, secondKey, secondValue)
    @JvmStatic fun setGridMargins(totalCount: Int, spanCount: Int, position: Int, spacing: Int, params: FrameLayout.LayoutParams, top: Int, right: Int, bottom: Int) = app.home2.setGridMargins(totalCount, spanCount, position, spacing, params, top, right, bottom)
    @JvmStatic fun putBooleanPref(preferences: SharedPreferences, key: String, value: Boolean) = app.home2.putBooleanPref(preferences, key, value)
    @JvmStatic fun putBundleStrings(bundle: Bundle, key: String, otherKey: String, value: String) = app.home2.putBundleStrings(bundle, key, otherKey, value)
    @JvmStatic fun setBackgroundResColor(view: View, id: Int) = app.home2.setBackgroundResColor(view, id)
    @JvmStatic fun execSqlAll(database: SupportSQLiteDatabase, first: String, second: String, third: String, fourth: String) = app.home2.execSqlAll(database, first, second, third, fourth)
    @JvmStatic fun emitError(message: String, emitter: ObservableEmitter<*>) = app.home2.emitError(message, emitter)
    /** The signed-in user's id under [userKey] and [postId] under [postKey]. */
    @JvmStatic fun putUserAndPostId(bundle: Bundle, userKey: String, postKey: String, postId: String) = app.home2.putBundleStrings(bundle, userKey, postKey, postId)
    /**
     * Matches inflateCheckedBinding but calls DataBindingUtil directly with an inflater from
     * [view]'s context.
     */
    @JvmStatic fun inflateBindingChecked(view: ViewGroup, layoutId: Int, parent: ViewGroup, attachToParent: Boolean, component: DataBindingComponent?, bindingName: String): ViewDataBinding =
        checkNotNull(DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(view.context), layoutId, parent, attachToParent, component)) { bindingName }
    /**
     * A null view is ignored; GONE also frees the view's layout space, unlike INVISIBLE.
     */
    @JvmStatic fun hide(view: View?) = app.image2.ViewUtils.hide(view)
    @JvmStatic fun show(view: View?) = app.image2.ViewUtils.show(view)
    /**
     * A new drawable per call, so a caller may recolour it without affecting other chips.
     */
    @JvmStatic fun createRoundedBackground(context: Context) = app.image2.ViewUtils.createRoundedBackground(context)
    @JvmStatic fun saveBooleanPreference(context: Context, prefName: String, mode: Int, key: String, value: Boolean): AppPreferences.Companion =
        app.home2.saveBooleanPreference(context, prefName, mode, key, value)
    /**
     * Resources.getDimension returns pixels scaled by density: a 16dp dimension at density 2.0
     * gives 32.0.
     */
    @JvmStatic fun getDimension(view: View, id: Int): Float = view.context.resources.getDimension(id)
    /**
     * Uses the system display metrics and truncates: 1.5dp at density 2.75 is 4.125px, returned as
     * 4.
     */
    @JvmStatic fun dpToPxInt(dp: Float): Int = app.image2.ViewUtils.dpToPx(dp)
    @JvmStatic fun toPixels(dp: Int): Int = app.image2.ViewUtils.toPixels(dp)
    /**
     * False for null, empty text and the literal "null"; whitespace such as " " still counts as
     * valid.
     */
    @JvmStatic fun isValidString(text: String?): Boolean = app.image2.ViewUtils.isNotEmptyNorNull(text)
    /**
     * True only when the active network reports the internet capability; no connectivity service
     * or no active network gives false.
     */
    @JvmStatic fun isNetworkAvailable(): Boolean = app.image2.ViewUtils.isNetworkAvailable()
    /**
     * Builds a new client on every call, with 30-second connect and read timeouts.
     */
    @JvmStatic fun createHttpClient() = app.image2.ViewUtils.createHttpClient()
    /**
     * Null text becomes empty, so appendChar(null, 'x') yields a builder holding "x".
     */
    @JvmStatic fun appendChar(text: String?, c: Char): StringBuilder = StringBuilder(text.orEmpty()).append(c)
    @JvmStatic fun addAll(list: MutableList<String>, vararg values: String) {
        list.addAll(values)
    }

    /**
     * apply() updates the in-memory value at once and saves to disk in the background.
     */
    @JvmStatic fun putBoolean(preferences: SharedPreferences, key: String, value: Boolean) =
        preferences.edit().putBoolean(key, value).apply()

    /** Tints the shared drawable resource [id] black 90%, so every later use shows the tint. */
    @JvmStatic fun tintDrawableBlack90(id: Int, context: Context?) {
        context ?: return
        // A resource that yields no drawable is skipped by the safe call; a null context has
        // already returned.
        ContextCompat.getDrawable(context, id)?.setTint(ContextCompat.getColor(context, R.color.black_90))
    }

    /**
     * A blank or null url shows the darker_gray colour resource; otherwise the normalised url
     * loads through [picasso] with that grey as placeholder and error image.
     */
    @JvmStatic fun loadProfileImage(url: String?, context: Context, view: ImageView, picasso: Picasso) =
        app.image2.ViewUtils.loadProfileImage(url, context, view, picasso)

    /** Shows [url] in [image]; without one, hides it and shows [placeholderFrame] with [placeholder]. */
    @JvmStatic fun bindImageWithPlaceholder(url: String, image: ImageView, placeholderFrame: View,
                                            placeholderImage: ImageView, placeholder: Int) =
        app.image.DrawableHelper.factory.bindImageWithPlaceholder(url, image, placeholderFrame, placeholderImage, placeholder)

    /** Date line of a variant-2 content row: an event's start date, otherwise its last change. */
    @JvmStatic fun com.oblalin.aurora.commons.database.zeus.tables.ContentEntity.bindZeusContentDate(view: TextView?) =
        app.content.ContentViewHelper.bindContentDate(this, view)
    }
}
