/*
 * Shared view model base: it keeps RxJava subscriptions in one container that is emptied when the
 * view model is cleared, shows a modal network-failure alert, and maps a throwable to a
 * user-facing message by substrings of its text.
 */
package app.feed.viewmodel

import android.app.AlertDialog
import android.content.Context
import androidx.lifecycle.ViewModel
import com.simpplr.cb.arcfield.R
import base.AppContext
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BaseViewModel( var baseRepositorys: Any?=null) : ViewModel() {

    var disposables: CompositeDisposable = CompositeDisposable()

    fun showNetworkFailError(context: Context, throwable: Throwable) {
        var title = ""
        // Defaults are an empty title and the generic internet-failure text; a message containing
        // ERROR_SERVICE_NOT_AVAILABLE swaps both for the connection-failed pair.
        var message = context.getString(R.string.internet_fail)

        if (throwable.message?.contains("ERROR_SERVICE_NOT_AVAILABLE") == true) {

            title = context.getString(R.string.connection_failed)
            message = context.getString(R.string.connection_failed_unable_to_connect)
        }

        val builder = AlertDialog.Builder(context).create()

        builder.setTitle(title)

        /*
                     * Supply the message
                     */
        if (!message.isNullOrBlank()) {
            builder.setMessage(message)
        }

        /*
                     * Make sure the user has to acknowledge the alert
                     */
        builder.setCanceledOnTouchOutside(false)

        /*
                     * Supply an OK button
                     */



        builder.setButton(
            AlertDialog.BUTTON_POSITIVE,
            context.getString(R.string.common_ok)) { dialog, _ -> dialog.dismiss() }

        builder.show()
        // The positive button exists only once the dialog is shown, so its colour is set after
        // show().
        builder.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.getColor(R.color.bluecolor));

    }

    fun getError(throwable: Throwable):String{
        // Checks run in order and the first match wins: a message holding both 404 and
        // ERROR_TIMEOUT gives the not-found text, and a null message matches nothing and gives the
        // generic error.
        return if(throwable.message?.contains("403") == true || throwable.message?.contains(
                "404"
            ) == true){
            AppContext.context.getString(R.string.error_content_detail_not_found)
        }else if(throwable.message?.contains("ERROR_TIMEOUT") == true || throwable.message?.contains(
                "ERROR_INTERNETCONNECTION") == true){
            AppContext.context.getString(R.string.internet_fail_pull_down)
        }else if (throwable.message?.contains("ERROR_SERVICE_NOT_AVAILABLE") == true) {
            AppContext.context.getString(R.string.connection_failed_unable_to_connect)

        }else{
            AppContext.context.getString(R.string.error_something_went_wrong)
        }

    }

    fun addToDisposable(disposable: Disposable?) {
        // The disposable must be non-null, since the !! throws otherwise.
        disposables.add(disposable!!)
    }

    public override fun onCleared() {
        // clear() disposes every held subscription but leaves the container usable for later adds.
        disposables.clear()
    }

}
