package app.events3

import android.os.Parcelable

/**
 * The CREATOR that the parcelize plugin puts on [T]; it is generated at compile time, so Kotlin
 * code of the same build can only reach it through the class.
 */
@Suppress("UNCHECKED_CAST")
internal inline fun <reified T : Parcelable> parcelCreator(): Parcelable.Creator<T> =
    T::class.java.getField("CREATOR").get(null) as Parcelable.Creator<T>
