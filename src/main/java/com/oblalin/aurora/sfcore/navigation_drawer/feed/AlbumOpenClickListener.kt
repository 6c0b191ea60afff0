/*
 * Opens an album viewer when a view is clicked, passing the image list as JSON together with the
 * clicked position and fixed extras. The mode picks which of two same-named activity classes is
 * launched: 0 selects the one imported here, and any other value selects the one in the zeus
 * package.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.feed

import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.oblalin.aurora.sfcore.album.view.LanleTecActivity
import json.JsonParser

class AlbumOpenClickListener(
    val imageView: ImageView, val imagesList: ArrayList<*>,
    val position: Int, val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // The activity is started from the image view's context. The list is serialized
                // when the click happens, so any changes made to it before the click are included.
                imageView.context.startActivity(
                    Intent(
                        imageView.context,
                        LanleTecActivity::class.java
                    ).putExtra("IS_SCREEN_FEED_REPLY", true)
                        .putExtra(
                            "myjsons", JsonParser().toJson(
                                imagesList
                            )
                        ).putExtra("comingFrom", "homeFeed")
                        .putExtra("position", position)
                )
            }
            else -> {
                // This branch matches the mode 0 branch exactly except for the target activity
                // class.
                imageView.context.startActivity(
                    Intent(
                        imageView.context,
                        com.oblalin.aurora.zeus.album.view.LanleTecActivity::class.java
                    ).putExtra("IS_SCREEN_FEED_REPLY", true)
                        .putExtra(
                            "myjsons", JsonParser().toJson(
                                imagesList
                            )
                        ).putExtra("comingFrom", "homeFeed")
                        .putExtra("position", position)
                )
            }
        }
    }
}
