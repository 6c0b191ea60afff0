/*
 * Display values for a name row; only isNameVisible has no default and must be passed.
 */
package app.feed.holder

import android.graphics.drawable.Drawable
import android.text.Spanned
import android.view.View

data class NameProfile(
    val isImageTitleVisible: Int = View.GONE,
    val nameLetter: Drawable? = null,
    val textViewName: Spanned? = null,
    val imageTitleMain: String? = null,
    val isNameVisible: Boolean
)
