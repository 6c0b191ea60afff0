/*
 * Reacts to the people drawer opening and closing in one of two LeftPeopleDrawerActivity types,
 * chosen by index: 0 means the sfcore activity and any other index means the zeus one. On close it
 * hides the keyboard, clears the drawer's search field and rebuilds the options menu. On open it
 * only rebuilds the menu.
 */
package app.recognition.callbacks

import android.view.View
import android.widget.EditText
import androidx.drawerlayout.widget.DrawerLayout
import app.util.AppUtils
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.activity.BasePermissionActivity
import com.oblalin.aurora.sfcore.recognition.ui.give_recognition.LeftPeopleDrawerActivity
import common.KeyboardHelper

class DrawerStateListener(private val activity: BasePermissionActivity,
                          private val index: Int) : DrawerLayout.DrawerListener {
    /**
     * Drag state and slide progress need no handling, but DrawerListener requires these methods,
     * so their bodies are empty.
     */
    override fun onDrawerStateChanged(newState: Int) {
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
    }

    override fun onDrawerClosed(drawerView: View) {
        when(index) {
            // The cast throws ClassCastException if the activity passed in does not match the
            // index. The keyboard is hidden before the text is cleared, and invalidateOptionsMenu
            // has the menu recreated for the closed state.
            0 -> (activity as LeftPeopleDrawerActivity).run {
                AppUtils.hideKeyboard(parentBinding.navigationView.findViewById<EditText>(R.id.searchFilter))
                parentBinding.navigationView.findViewById<EditText>(R.id.searchFilter).text.clear()
                invalidateOptionsMenu()
            }
            else -> (activity as com.oblalin.aurora.zeus.recognition.ui.give_recognition.LeftPeopleDrawerActivity).run {
                KeyboardHelper.hideKeyboard(parentBinding.navigationView.findViewById<EditText>(R.id.searchFilter))
                parentBinding.navigationView.findViewById<EditText>(R.id.searchFilter).text.clear()
                invalidateOptionsMenu()
            }
        }
    }

    override fun onDrawerOpened(drawerView: View) {
        when(index) {
            0 -> (activity as LeftPeopleDrawerActivity).invalidateOptionsMenu()
            else -> (activity as com.oblalin.aurora.zeus.recognition.ui.give_recognition.LeftPeopleDrawerActivity).invalidateOptionsMenu()
        }
    }
}
