/*
 * A base fragment that turns failures into error text on screen. toNetworkError in the companion
 * reduces any Throwable to a new one carrying a marker message. showErrorViewDetailed switches on
 * that message to fill a title and a message view, or to hand the failure to a
 * CommonNetworkActivity host. statusTypeRefresh chooses between the two: zero or less makes the
 * inline views visible, while a larger value leaves their visibility alone. The cache map lives as
 * long as the view and is emptied when the view is destroyed.
 */
package com.oblalin.aurora.commons.base

import android.system.ErrnoException
import android.widget.RelativeLayout
import android.widget.TextView
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.activity.CommonNetworkActivity
import com.oblalin.aurora.commons.fragment.BasePermissionFragment
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import app.image2.ViewUtils
import app.util.UiHelper

open class BaseCommonFragment : BasePermissionFragment(), BaseFragmentInterface {
    /**
     * Keeps entries in insertion order; clearPendingRequests empties it, so nothing in it outlives
     * the fragment's view.
     */
    val cache: LinkedHashMap<Any, Any> = LinkedHashMap()

    override fun clearPendingRequests() {
        cache.clear()
    }

    /**
     * The cache is cleared after the superclass has torn the view down, so a view that is
     * recreated starts with an empty map.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearPendingRequests()
    }

    /**
     * Does nothing by default; subclasses override it to reload their own content.
     */
    override fun refeshScreen() {

    }

    /**
     * Needs a non-null layout and never comes from a retry, so a network failure can still reach
     * the host activity's banner.
     */
    fun showErrorView(
        throwable: Throwable,
        statusTypeRefresh: Int,
        errorLayout: RelativeLayout,
        textErrorTitle: TextView,
        textErrorMessage: TextView,
    ) {
        showErrorViewDetailed(
            throwable,
            statusTypeRefresh,
            errorLayout,
            textErrorTitle,
            textErrorMessage,
            false,
        )
    }

    /**
     * @param throwable to know the reason of failure and based on that show the relevant messages
     * @param errorLayout where the failure messages will be shown to the user
     * @param fromRetry: If the failure is due to the user has clicked on retry button in
     * case of failure, the network failure error of the activity is not shown
     *
     */
    fun showErrorViewDetailed(
        throwable: Throwable,
        statusTypeRefresh: Int,
        errorLayout: RelativeLayout?,
        textErrorTitle: TextView,
        textErrorMessage: TextView,
        fromRetry: Boolean,
    ) {
        // Zero or less means an inline error. For example, 0 makes the layout and both texts
        // visible, while 1 skips this block and relies on the host's banner.
        if (statusTypeRefresh <= 0) {
            errorLayout?.let {
                UiHelper.showView(it)
            }
            UiHelper.showView(textErrorMessage)
            UiHelper.showView(textErrorTitle)
        }
        // equals on a nullable message gives false for null, so a Throwable without a message
        // falls through to the generic else branch.
        if (throwable.message.equals("403") || throwable.message.equals("404")) {
            textErrorTitle.text = context?.getString(R.string.error_content_detail_not_found)
            textErrorMessage.text = throwable.message
        } else if (throwable.message.equals("ERROR_TIMEOUT") || throwable.message.equals(
                "ERROR_INTERNETCONNECTION"
            )
        ) {
            // With message ERROR_INTERNETCONNECTION, status 0 and a CommonNetworkActivity host,
            // the title is blanked and the message asks to pull down. With status 1 and fromRetry
            // false, the host shows its banner and both texts stay as they were. With a host of
            // any other type, neither text is changed.
            if (activity is CommonNetworkActivity && statusTypeRefresh <= 0) {
                textErrorTitle.text = ""
                textErrorMessage.text = context?.getString(R.string.internet_fail_pull_down)
            } else if (activity is CommonNetworkActivity && !fromRetry) {
                (activity as CommonNetworkActivity).showNetworkFailError(throwable)
            }
        } else if (throwable.message.equals("ERROR_SERVICE_NOT_AVAILABLE")) {
            // Follows the same inline-or-banner rule as the timeout branch, but with
            // connection-failed texts.
            if (activity is CommonNetworkActivity && statusTypeRefresh <= 0) {
                textErrorTitle.text = context?.getString(R.string.connection_failed)
                textErrorMessage.text = context?.getString(R.string.connection_failed_unable_to_connect)
            } else if (activity is CommonNetworkActivity && !fromRetry) {
                (activity as CommonNetworkActivity).showNetworkFailError(throwable)
            }
        } else {
            // Any other message, including the one toNetworkError gives for unmatched failures,
            // leaves the title blank and shows the empty-list text.
            textErrorTitle.text = ""
            textErrorMessage.text = context?.getString(R.string.common_no_list_item)

        }
    }
    /**
     * Passes a null layout, so only the two texts are made visible and there is no container to
     * reveal.
     */
    fun showErrorViewWithoutLayout(
        throwable: Throwable,
        statusTypeRefresh: Int,
        textErrorTitle: com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold,
        textErrorMessage: com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular,
    ) {
        showErrorViewDetailed(
            throwable,
            statusTypeRefresh,
            null,
            textErrorTitle,
            textErrorMessage,
            false,
        )
    }

    companion object {
        /**
         * The checks run in order and the first match wins. A SocketTimeoutException maps to
         * ERROR_TIMEOUT even while offline, because it is tested before network availability.
         */
        fun toNetworkError(throwable: Throwable): Throwable {
            return if (throwable is SocketTimeoutException || throwable is UnknownHostException) {
                Throwable("ERROR_TIMEOUT")
            } else if (!ViewUtils.isNetworkAvailable()) {
                Throwable("ERROR_INTERNETCONNECTION")
            } else if (throwable is ConnectException && (throwable.cause?.cause is ErrnoException) && (throwable.cause?.cause as ErrnoException).errno == 101) {
                // errno 101: network is unreachable
                Throwable("ERROR_INTERNETCONNECTION")
            } else if (throwable.cause?.cause.toString().contains("Network is unreachable")) {
                // When cause or its cause is null, toString gives "null", so this check and the
                // next do not match.
                Throwable("ERROR_INTERNETCONNECTION")
            } else if (throwable.cause?.cause.toString().contains("UnknownHostException")) {
                Throwable("ERROR_TIMEOUT")
            } else {
                Throwable("Genric")
            }
        }

        /** The failure as the error banner names it: the same mapping as [toNetworkError]. */
        fun getErrorMessage(throwable: Throwable): Throwable = toNetworkError(throwable)
    }


    /**
     * Expects the host activity to be a CommonNetworkActivity and always reports a lost
     * connection.
     */
    fun showNoInternetError() {
        (activity as CommonNetworkActivity).showNetworkFailError(Throwable("ERROR_INTERNETCONNECTION"))
    }

    /**
     * The message view is hidden but still gets the same blocked_user text as the visible title.
     */
    fun showBlockedUserState(layoutError: RelativeLayout?, textErrorTitle: CustomTextView_Semibold, textErrorMessage: CustomTextView_Regular) {
        layoutError?.let { UiHelper.showView(it) }
        UiHelper.hideView(textErrorMessage)
        UiHelper.showView(textErrorTitle)
        textErrorTitle.text = context?.getString(com.simpplr.cb.arcfield.R.string.blocked_user)
        textErrorMessage.text = context?.getString(com.simpplr.cb.arcfield.R.string.blocked_user)
    }
}
