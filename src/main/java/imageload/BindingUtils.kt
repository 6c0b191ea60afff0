package imageload

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/** Binding adapters of generated bindings: list data and brand-tinted images. */
object BindingUtils {

    /** Tints [image] with [color] (a color int, such as the brand color). */
    @JvmStatic
    fun setImageResource(image: ImageView, color: Int) = app.imageload.setImageResource(image, color)

    /** Hands [data] to the list's bindable adapter; a null list leaves the shown data as it is. */
    @JvmStatic
    fun <T> setRecyclerViewData(recyclerView: RecyclerView, data: ArrayList<T>?) =
        app.imageload.setRecyclerViewProperties(recyclerView, data)
}
