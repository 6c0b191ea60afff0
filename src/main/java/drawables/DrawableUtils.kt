package drawables

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass

/**
 * Drawable loading and tinting, activity view models, and the flag home clears once it has
 * started (COR: the app is still completing its first open).
 */
object DrawableUtils {
    @JvmField
    var COR: Boolean = true

    @JvmStatic
    fun getDrawable(context: Context, resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)

    // Also inflates vector drawables on older platforms.
    @JvmStatic
    fun getDrawableCompat(context: Context, resId: Int): Drawable? = AppCompatResources.getDrawable(context, resId)

    @JvmStatic
    fun applyTintFilter(view: ImageView, color: Int) {
        view.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    @JvmStatic
    fun <T : ViewModel> obtainViewModel(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory, modelClass: KClass<T>): T =
        ViewModelProvider(owner, factory)[modelClass.java]
}
