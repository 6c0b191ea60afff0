package crawler

import app.recognition.hub.ScreenActionLambda

/**
 * Bus-event callback of the must-read screen: hands each event to the shared screen callback of
 * the same [kind] (18 marks read-state changes on the list) and returns nothing, as a consumer's
 * block must.
 */
class CrawlerActionLambda(private val receiver: Any?, private val kind: Int) : (Any?) -> Unit {

    private val action = ScreenActionLambda(receiver, kind)

    override fun invoke(value: Any?) {
        action.invoke(value)
    }
}
