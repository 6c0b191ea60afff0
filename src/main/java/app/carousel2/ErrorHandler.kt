/*
 * Reports a failed request to the HomeViewModel owner by clearing its in-flight flag, setting
 * statusLiveData false and showing an error; isPrimary only changes the order.
 */
package app.carousel2

import android.content.Context

class ErrorHandler(
    private val owner : HomeViewModel,
    private val context: Context,
    private val isInitialLoad: Boolean,
    private val isRefresh: Boolean,
    private val isPrimary: Boolean
): Function1<Throwable, Unit> {

    override fun invoke(it: Throwable) {
        if(isPrimary){
            owner.isRequestInFlight = false
            owner.statusLiveData.setValue(false)
            // The last argument is true when the failure hit the initial load or a refresh.
            owner.showErrorMessage(context,it,owner.items.size,isInitialLoad || isRefresh)
        } else {
            owner.showErrorMessage(context,it,owner.items.size,isInitialLoad || isRefresh)
            owner.isRequestInFlight = false
            owner.statusLiveData.setValue(false)
        }

    }
}
