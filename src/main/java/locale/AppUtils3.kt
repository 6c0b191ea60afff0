package locale

import android.content.Context
import java.util.Locale

/** The locale that dates are formatted in. */
object AppUtils3 {
    @JvmStatic
    fun getLocale(context: Context?): Locale = getLocaleFor(context)
}
