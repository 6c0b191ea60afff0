/*
 * Passes each state value from the view model to onStateChanged.
 */
package app.deeplink

import com.oblalin.aurora.deeplink.DeepLinkHandlerActivity

suspend fun DeepLinkHandlerActivity.observeResult(){
    deeplinkService.value.state.collect {
        onStateChanged(it)
    }
}
