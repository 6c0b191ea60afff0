/*
 * Sends values from observed sources to the content-tab screen, choosing a reaction by the kind
 * number fixed at construction. Kinds 0 to 2 reset the dialog state only while the view model is
 * refreshing, kind 3 reads alert flags, and any other kind passes a state holder to the UI thread.
 */
package app.ui2

import androidx.appcompat.app.t0_2
import app.sync2.SyncManager
import app.util.UiHelper
import com.oblalin.aurora.sfcore.navigation_drawer.content_tabs.ContentTabActivity
import events.AlertEvent
import app.core.ads.StateHolder

class ContentTabAlertHandler(val activity: ContentTabActivity, val kind:Int):Function1<Any?,Unit> {


    override fun invoke(value: Any?) {
        when(kind){
            0->{
                // The cast accepts null, but any non-null value that is not an Int throws
                // ClassCastException.
                refreshIfEnabled(value as Int?)
            }
            1->{
                refreshIfEnabled(value as Int?)
            }
            2->{
                refreshIfEnabled(value as Int?)
            }
            3->{
                val event = value as AlertEvent
                // Only the first true flag acts. If both isChecked and isEnabled are true, the
                // snackbar is shown and data fetched, but the text view is not hidden.
                if(event.isChecked){
                    with(ContentTabActivity) { activity.showSnackbar() }
                    SyncManager.getInstance().fetchAlertData()
                }
                else if(event.isEnabled){
                    UiHelper.hideView(activity.binding.snackbarTextView)
                }
                else if(event.isSelected){

                    with(ContentTabActivity) { activity.showSnackbar() }
                }
            }
            else->{
                // Any kind other than 0 to 3 lands here, and a value that is not a StateHolder
                // throws before anything is posted.
                val stateHolder = value as StateHolder
                this.activity.runOnUiThread(t0_2(29,stateHolder,activity))
            }
        }
    }

    /**
     * The passed value is never read, and only the view model's refreshing flag decides the reset.
     */
    fun refreshIfEnabled(value:Int?){
        if(activity.viewModel.isRefreshing){
            ContentTabActivity.resetDialogShown(activity)
        }
    }
}
