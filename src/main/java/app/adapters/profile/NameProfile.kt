/*
 * Carries the display values for one name row; only isNameVisible has no default and must always
 * be supplied.
 */
package app.adapters.profile

import android.graphics.drawable.Drawable
import android.text.Spanned

data class NameProfile(
    val isImageTitleVisible : Int = 8,
    val nameLetter : Drawable? = null,
    val textViewName : Spanned? = null,
    val imageTitleMain : String? = null,
    val isNameVisible : Boolean
)
