/*
 * Small standalone helpers, each wrapping one or a few framework calls: view and data-binding
 * inflation, resource lookups, shared preferences, string building, Room table values, SQL
 * execution, Rx errors, parcels and bundles. No helper keeps state, so each result depends only on
 * its arguments. Callers own every builder, map, list and editor passed in, and these are mutated
 * in place.
 */
package app.home2

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Parcel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.sqlite.db.SupportSQLiteDatabase
import app.core.state.AppPreferences
import com.skydoves.balloon.Balloon
import io.reactivex.ObservableEmitter
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.WeakHashMap
import retrofit2.Call
import retrofit2.Response

/**
 * Inflates with the RecyclerView's context. When attachToParent is true, LayoutInflater returns
 * the parent instead of the new view.
 */
fun inflateView(
    view: RecyclerView,
    layoutId: Int,
    parent: RecyclerView,
    attachToParent: Boolean,
    message: String,
): View {
    val inflated: View = LayoutInflater.from(view.context).inflate(layoutId, parent, attachToParent)
    return inflated
}

fun findBalloonView(balloon: Balloon, id: Int, message: String): View {
    // requireViewById throws when the balloon's content view has no view with this id, so the
    // caller must pass an id that is present.
    val view: View = balloon.getContentView().requireViewById<View>(id)
    return view
}

fun setTextFromResource(context: Context, id: Int, view: TextView) {
    view.text = context.resources.getString(id)
}

fun getReferent(reference: WeakReference<*>?): Any {
    // Throws a NullPointerException if the reference itself is null or its referent has been
    // cleared.
    val referent: Any = reference!!.get()!!
    return referent
}

fun isResponseSuccessful(
    call: Call<*>,
    callName: String,
    response: Response<*>,
    responseName: String
): Boolean {
    // Retrofit reports success only for HTTP codes from 200 to 299.
    return response.isSuccessful
}

fun getDimension2(view: View, id: Int): Float {
    // getDimension returns the value scaled by the display metrics as a float pixel size.
    return view.context.resources.getDimension(id)
}

fun inflateBinding(
    inflater: LayoutInflater,
    inflaterName: String,
    layoutInflater: LayoutInflater,
    layoutId: Int,
    parent: ViewGroup,
    attachToParent: Boolean,
    component: DataBindingComponent,
    bindingName: String
): ViewDataBinding {
    // The binding is created with the given DataBindingComponent, so the layout's binding adapters
    // come from that component.
    val binding: ViewDataBinding = DataBindingUtil.inflate(layoutInflater, layoutId, parent, attachToParent, component)
    return binding
}

/** Inflates [layoutId] as the binding type the caller names; the layout must be a binding layout of that type. */
fun <T : ViewDataBinding> inflateBindingUnchecked(
    view: ViewGroup,
    layoutId: Int,
    parent: ViewGroup?,
    attachToParent: Boolean,
    component: DataBindingComponent?,
): T = DataBindingUtil.inflate(LayoutInflater.from(
    view.context),
    layoutId,
    parent,
    attachToParent,
    component)

fun inflateCheckedBinding(
    view: RecyclerView,
    layoutId: Int,
    parent: RecyclerView,
    attachToParent: Boolean,
    component: DataBindingComponent,
    bindingName: String
): ViewDataBinding {
    // Inflation uses the RecyclerView's context, so the binding picks up that view's theme.
    val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(view.context), layoutId, parent, attachToParent, component)
    return binding
}

fun saveBooleanPreference(context: Context, prefName: String, mode: Int, key: String, value: Boolean): AppPreferences.Companion {
    // apply() writes to disk asynchronously. The returned companion is the singleton, whatever the
    // write outcome.
    val editor = context.getSharedPreferences(prefName, mode).edit()
    editor.putBoolean(key, value)
    editor.apply()
    return AppPreferences.getInstance()
}

/**
 * Builds prefix + first + separator + second, using each TableInfo's toString.
 */
fun concatPair(prefix: String, first: androidx.room.util.TableInfo, separator: String, second: androidx.room.util.TableInfo) = StringBuilder(prefix).append(first).append(separator).append(second).toString()

fun appendIntChar(builder: StringBuilder, integer: Int?, c: Char): String {
    // A null integer is appended as the text "null". The builder keeps the appended text, and the
    // whole contents are returned.
    builder.append(integer)
    builder.append(c)
    return builder.toString()
}

fun appendStringChar(builder: StringBuilder, text: String?, c: Char): String {
    builder.append(text)
    builder.append(c)
    return builder.toString()
}

fun appendListSize(list: ArrayList<*>, builder: StringBuilder, suffix: String): String {
    // For example, a list of 3 with suffix " items" appends "3 items".
    builder.append(list.size)
    builder.append(suffix)
    return builder.toString()
}

/**
 * Returns the builder itself, not a string, so callers can keep appending.
 */
fun newBuilderWith(text: String, c: Char) = StringBuilder().append(text).append(c)

fun putAndCreateSet(
    map: HashMap<String, androidx.room.util.TableInfo.Column>,
    key: String,
    column: androidx.room.util.TableInfo.Column,
    capacity: Int
): HashSet<androidx.room.util.TableInfo.Column> {
    map.put(key, column)
    // The new set is empty, has the given initial capacity and is not linked to the map.
    return HashSet<androidx.room.util.TableInfo.Column>(capacity)
}

/**
 * Keys are held weakly, so entries can disappear once a key string has no other strong reference.
 * If both keys are equal, the second value wins.
 */
fun createWeakMap(firstKey: String, firstValue: String, secondKey: String, secondValue: String) = WeakHashMap<String, String>().apply {
    put(firstKey, firstValue)
    put(secondKey, secondValue)
}

fun throwUnsupported(receiver: sdk.pendo.io.o2.a_2, text: String, value: Int, flags: Int, extra: Any?): RuntimeException {
    sdk.pendo.io.o2.a_2.a(receiver, text, value, flags, extra)
    // The exception is returned, not thrown, so the caller must throw it itself.
    return RuntimeException("a value of type Nothing was returned")
}

fun setGridMargins(
    totalCount: Int,
    spanCount: Int,
    position: Int,
    spacing: Int,
    params: FrameLayout.LayoutParams,
    top: Int,
    right: Int,
    bottom: Int
) {
    // Left margin = (position - totalCount / spanCount) * spacing, using integer division. For
    // example, totalCount 10, spanCount 3, position 5 and spacing 8 give (5 - 3) * 8 = 16. A
    // position below the quotient gives a negative margin.
    params.setMargins((position - totalCount / spanCount) * spacing, top, right, bottom)
}

fun putBooleanPref(preferences: SharedPreferences, key: String, value: Boolean) {
    preferences.edit().putBoolean(key, value).apply()
}

fun putBundleStrings(bundle: Bundle, key: String, otherKey: String, value: String) {
    // The value for `key` always comes from the stored people ID, not from a parameter.
    bundle.putString(key, AppPreferences.getPeopleIdValue())
    bundle.putString(otherKey, value)
}

fun writeIntPair(parcel: Parcel, first: Int, second: Int?) {
    parcel.writeInt(first);
    // `first` is written before `second` is checked, so a null `second` throws after the parcel
    // already holds `first`.
    parcel.writeInt(second!!)
}

fun setBackgroundResColor(view: View, id: Int) {
    // getColor resolves the color with the view context's theme.
    view.setBackgroundColor(view.context.getColor(id))
}

fun execSqlAll(database: SupportSQLiteDatabase, first: String, second: String, third: String, fourth: String) {
    // The statements run one after another. If one throws, the later ones do not run.
    database.execSQL(first)
    database.execSQL(second)
    database.execSQL(third)
    database.execSQL(fourth)
}

fun emitError(message: String, emitter: ObservableEmitter<*>) {
    // The message is wrapped in a plain Throwable and delivered to the emitter's error path.
    emitter.onError(Throwable(message))
}

fun addAllStrings(list: ArrayList<String>, first: String, second: String, third: String, fourth: String) {
    list.add(first)
    list.add(second)
    list.add(third)
    list.add(fourth)
}
