/*
 * Each instance handles one click action. Index 0 sends the activity back, and any other index
 * calls showAlerts(false) on the hosting activity, which must be a BaseActivity or the cast
 * throws.
 */
package app.attending

import android.view.View
import com.oblalin.aurora.sfcore.contentdetail.event.EventLocationFragment
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity

class LocationClickListener(val fragment: EventLocationFragment, val index: Int):View.OnClickListener{

    override fun onClick(v: View?) {
       when(index){
           0->{
               fragment.requireActivity().onBackPressed()
           }
           else->{
               (fragment.getActivity() as BaseActivity).showAlerts(false)

           }
       }
    }
}
