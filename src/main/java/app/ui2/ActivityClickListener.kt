package app.ui2

import android.view.View
import com.oblalin.aurora.sfcore.navigation_drawer.content_tabs.ContentTabActivity

// Action 0 closes the screen; any other action dismisses the alerts.
class ActivityClickListener(val activity: ContentTabActivity, val action: Int): View.OnClickListener {

    override fun onClick(view: View?) {
        // Only action 0 finishes the activity; every other value, negative ones included, hides
        // the alerts instead.
        when(action){
           0 ->{
               activity.finish()
           }
            else ->{
                activity.showAlerts(false)
            }
        }
    }
}
