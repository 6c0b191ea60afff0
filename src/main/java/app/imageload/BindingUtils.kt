/*
 * Top-level binding helpers that load a list into a RecyclerView's adapter, pass an image resource
 * to UiHelper.tintImageView, and style a tab container's background by whether it is selected.
 */
package app.imageload

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.core.session.SessionUtils
import app.image2.ViewUtils
import app.util.UiHelper
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.binding.BindableAdapter

val defaultValue = ViewUtils(1, 0)

fun <T> setRecyclerViewProperties(recyclerView: RecyclerView, dataList: ArrayList<T>?) {

    // A null list leaves the adapter's data as it was, and an adapter that is not a
    // BindableAdapter is skipped.
    if (dataList != null) {
        if (recyclerView.adapter is BindableAdapter<*>) {
            (recyclerView.adapter as BindableAdapter<ArrayList<T>>).setData(dataList)
        }
    }
}


fun setImageResource(img : ImageView ,resource : Int){
    UiHelper.tintImageView(img,resource)
}

fun setTabBackground(container: LinearLayout, isSelectedContainer : Boolean){
    if(isSelectedContainer){
        container.background = ContextCompat.getDrawable(container.context, R.drawable.tab_unselected_onboarding)
        // mutate() gives this background its own drawable state, so the brand tint does not spread
        // to other views sharing the same drawable.
        container.background.mutate().setTint(SessionUtils.getBrandColor())
    }else{
        container.backgroundTintList = null
        container.background= ContextCompat.getDrawable(container.context, R.drawable.tab_unselected_onboarding)
    }
}
