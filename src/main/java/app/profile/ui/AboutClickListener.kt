/*
 * Handles the two actions of the about-me edit screen, chosen by flag. Flag 0 backs out of the
 * screen: it unlocks the drawer, hides the keyboard for the about field and calls the activity's
 * onBackPressed. Any other flag submits the text: it shows the progress bar, builds a map of the
 * about text and the people id, attaches it to the view model's about request, and posts that
 * request through the view model's LiveData for its observer to handle. Without a network it only
 * shows the connection error, and only when the host activity is a NetworkActivity.
 */
package app.profile.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.oblalin.aurora.sfcore.NetworkActivity
import com.oblalin.aurora.sfcore.navigation_drawer.profile.AboutDetail_Fragment
import app.common.CommonUtils
import app.core.state.AppPreferences
import app.util.AppUtils
import base.AppContext
import maps.MapUtils

class AboutClickListener(
    val fragment: AboutDetail_Fragment,
    val flag: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (flag) {
            0 -> {
                fragment.drawerLocker?.unlockDrawer()
                AppPreferences.getInstance()
                val editText = fragment.aboutEditText
                if (editText != null) {
                    // The non-null assertion expects the input method service to exist; flags 0
                    // asks for the keyboard tied to this field's window to close with no extra
                    // conditions.
                    val systemService = AppContext.appContext.getSystemService(
                        Context.INPUT_METHOD_SERVICE
                    )!!
                    (systemService as InputMethodManager).hideSoftInputFromWindow(
                        editText.applicationWindowToken,
                        0
                    )
                }
                fragment.getActivity()!!.onBackPressed()
            }
            else -> {
                AppUtils.hideKeyboard(fragment.aboutEditText)
                if (AppUtils.isNetworkAvailable()) {
                    val loadingView = fragment.progressBar
                    if (loadingView != null) {
                        loadingView.visibility = View.VISIBLE
                    }
                    AppPreferences.getInstance()
                    fragment.aboutEditText!!.text.toString()
                    val viewModel = fragment.statusViewModel
                    val text = fragment.aboutEditText!!.text.toString()
                    val map = MapUtils.newWeakMap("aboutMe", text)
                    map.put("peopleId", AppPreferences.getPeopleId())
                    val request = viewModel.aboutRequest
                    request.requestTags = map
                    // Setting value requires the main thread, which holds here because Android
                    // delivers onClick on it.
                    viewModel.mutableLiveData.value = request
                } else if (fragment.getActivity() is NetworkActivity) {
                    CommonUtils.showNetworkError(
                        "ERROR_INTERNETCONNECTION",
                        fragment.getActivity() as NetworkActivity
                    )
                }
            }
        }
    }
}
