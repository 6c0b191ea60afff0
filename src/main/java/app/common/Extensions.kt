package app.common

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/** The list itself, or a new empty one when it is null, so bound views never get null items. */
fun <T> ArrayList<T>?.orEmpty(): ArrayList<T> = this ?: ArrayList()

/** The drawable [resId] themed for [context]; null when the resource cannot be loaded. */
fun getDrawable(context: Context, @DrawableRes resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)
