package adapters

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.image2.AwardIconBinder
import com.squareup.picasso.Picasso

/**
 * Binding helpers the generated bindings call: list data goes to the list's bindable adapter,
 * images through the given loader.
 */
object BindingAdapters {

    /** Hands [items] to the list's adapter when it is one of the app's bindable adapters. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun setItems(recyclerView: RecyclerView, items: Any?) {
        when (val adapter = recyclerView.adapter) {
            is com.oblalin.aurora.commons.binding.BindableAdapter<*> ->
                if (items != null) (adapter as com.oblalin.aurora.commons.binding.BindableAdapter<Any?>).setData(items)
            is com.oblalin.aurora.sfcore.binding.BindableAdapter<*> ->
                if (items != null) (adapter as com.oblalin.aurora.sfcore.binding.BindableAdapter<Any>).setData(items)
            is com.oblalin.aurora.zeus.binding.BindableAdapter<*> ->
                if (items != null) (adapter as com.oblalin.aurora.zeus.binding.BindableAdapter<Any>).setData(items)
        }
    }

    @JvmStatic
    fun bindItems(recyclerView: RecyclerView, items: Any?) = setItems(recyclerView, items)

    @JvmStatic
    fun setRecyclerItems(recyclerView: RecyclerView, items: Any?) = setItems(recyclerView, items)

    /** Loads [url] into [view] with [picasso]; a blank url clears the view. */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?, picasso: Picasso?) {
        if (url.isNullOrBlank() || picasso == null) {
            view.setImageDrawable(null)
        } else {
            picasso.load(url).into(view)
        }
    }

    /** A built-in award icon on a brand-coloured circle, or the award's own image. */
    @JvmStatic
    fun setAwardIcon(view: ImageView, awardIcon: String?, isDefaultIcon: Boolean?) =
        AwardIconBinder.bindAwardIcon(view, awardIcon.orEmpty(), isDefaultIcon)
}
