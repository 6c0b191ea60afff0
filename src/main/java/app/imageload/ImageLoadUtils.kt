package app.imageload

import android.content.Context
import androidx.core.content.ContextCompat
import com.simpplr.cb.arcfield.R
import okhttp3.OkHttpClient

/** Icon tint and HTTP client helpers for the home lists. */
object ImageLoadUtils {
    /** Tints the shared drawable resource [id] grey 1, so every later use shows the tint. */
    @JvmStatic fun tintGray1Icon(id: Int, context: Context) {
        ContextCompat.getDrawable(context, id)?.setTint(ContextCompat.getColor(context, R.color.systemgrey1))
    }

    @JvmStatic fun okHttpClient(): OkHttpClient = app.image2.ViewUtils.createHttpClient()
}

/** Hands list data to a list's bindable adapter. */
object ListBindingAdapters {
    @JvmStatic fun setItems(recyclerView: androidx.recyclerview.widget.RecyclerView, items: Any?) =
        adapters.BindingAdapters.setItems(recyclerView, items)
}
