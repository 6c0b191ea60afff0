/*
 * Receives untyped LiveData values for a LanleTecActivity, with the type fixed at construction
 * deciding how each value is cast and applied. Type 1 takes a content detail result and rebuilds
 * the view model's parallel lists, the thumbnail chips and the pager, then opens the requested
 * item. The other types update like state, react to error strings, or set the like icon, its tag
 * and its count. A value whose class does not match the cast for its type throws
 * ClassCastException.
 */
package app.album.listeners

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import androidx.lifecycle.Observer
import app.content.model2.ContentDetail as ContentDetailModel
import app.content.model2.LikeResponse
import app.content.model2.LikedState
import com.oblalin.aurora.sfcore.album.view.LanleTecActivity
import com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail.toImageViewerModel
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity

/**
 * Each instance must be attached to the LiveData whose value class matches this type, because
 * onChanged casts without checking.
 */
class LanleTecObserver(
    private val activity: LanleTecActivity,
    private val type: Int
) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        when(type){
            0 -> {
                // Only the liked item's position is passed on, and the view model updates its own
                // like state from it.
                activity.viewModel.updateLikeState(((it)as LikeResponse).position)
            }
            1 ->{
                val response = (it as ContentDetailModel)
                // A null result or an empty or null media list leaves every list and view
                // unchanged.
                if(response.result!=null&&response.result?.listOfMedia!=null&&response.result?.listOfMedia!!.size>0){

                    // videoItems, contentList and likeItems are reset here so a second delivery
                    // rebuilds them in step.
                    activity.viewModel.videoItems = arrayListOf()
                    activity.viewModel.contentList?.clear()
                    activity.viewModel.likeItems.clear()

                    // The index stays 0 when no id matches idToOpen, and a later match overwrites
                    // an earlier one. For ids [a, b, a] with idToOpen a, the index ends at 2.
                    var index = 0
                    response.result?.listOfMedia!!.forEachIndexed { i, media ->
                        if(media?.id.equals(response.idToOpen))
                            index = i
                        activity.viewModel.contentList?.add(media)
                        activity.viewModel.videoItems.add( media.toImageViewerModel())
                        activity.viewModel.likeItems.add(LikedState(media.isLiked,media.likeCount))
                    }

                    // Thumbnail chips are added only when there are two or more items, so a single
                    // item shows no chip row.
                    var doAddChip = activity.viewModel.videoItems.size>1
                    activity.viewModel.videoItems.forEachIndexed { i,item ->
                        if(doAddChip) {
                            activity.binding.chipRow.addView(activity.createThumbnailView(item,i))
                        }
                    }

                    // The adapter is built after the lists are filled and is set on the pager
                    // before showItemAt, so the jump targets a populated pager.
                    activity.pagerAdapter = MediaPagerAdapter(activity, 0)
                    activity.binding.pager.setAdapter(activity.pagerAdapter)
                    activity.binding.topBar.visibility = View.VISIBLE
                    activity.binding.divider.visibility = View.VISIBLE

                    activity.showItemAt(index)



                }
            }
            2 ->{
                // On "404" the activity locks to portrait, finishes and opens the site detail
                // screen with siteId "404". Any other string is ignored unless it is "Genric".
                if(((it)as String)=="404"){
                    activity.requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

                    activity.finish()
                    activity.startActivity(
                    Intent(activity, SiteDetailBase_Activity::class.java)
                        .putExtra("contentType", "SiteRequest")
                        .putExtra("siteId", "404")
                )

                }
                else if(((it)as String)=="Genric"){
                    // This case only stops the loading indicator and leaves the content as it is.
                    activity.binding.progressBar.visibility = View.GONE
                }
            }
            3 ->{
                activity.binding.likeDImage.tag = it as String?

            }
            4 ->{
                activity.binding.likeCount.text = (it as Int?).toString()
                activity.binding.likeCount.visibility = if(it as Int >0) View.VISIBLE else View.GONE

            }
            else ->{
                // The value is a drawable resource id, and the icon is tinted white whatever its
                // own colours are.
                activity.binding.likeDImage.setImageResource((it as Int))
                activity.binding.likeDImage.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
            }
        }
    }

}
