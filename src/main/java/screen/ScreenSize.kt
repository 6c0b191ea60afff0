package screen

import android.content.Context

/** The screen width in pixels. */
fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
