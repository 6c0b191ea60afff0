/*
 * A dialog button click becomes one call on target with position; the button pressed, which, is
 * never read, and target must be of the class that type picks, or the cast throws.
 */
package app.glide

import android.content.DialogInterface
import com.oblalin.aurora.commons.activity.BasePermissionActivity
import com.oblalin.aurora.zeus.navigation_drawer.Feed.ReplyOptionAction

// type 0 handles a permission dialog, any other type deletes a reply
class DialogClickListener(
    val target: Any, val position: Int,
    val type: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        when(type) {
            // The static method is given the activity itself, not called on it.
            0 ->{BasePermissionActivity.notifyPermissionDenied(target as BasePermissionActivity, position)}
            
            else ->{(target as ReplyOptionAction).deleteReply(position)}
        }
    }

}
