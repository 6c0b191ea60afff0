/*
 * Adapts a Kotlin function to an RxJava Consumer, so a plain lambda can be used where subscribe
 * expects one. VideoDetailViewModel.fetchLikeStatus uses it this way for errors, passing caseId 1
 * and a VideoDetailErrorHandler.
 */
package app.videodetail

import io.reactivex.functions.Consumer

class ConsumerAdapter(
    private val caseId: Int,
    private val handler: (Any) -> Unit,
) : Consumer<Any> {

    override fun accept(item: Any) {
        // Every caseId, 0 through 28 or any other value, makes the same handler(item) call, so
        // caseId never changes the outcome; with caseId 1, a Throwable reaches the handler
        // unchanged.
        when (caseId) {
            0 -> handler(item)
            1 -> handler(item)
            2 -> handler(item)
            3 -> handler(item)
            4 -> handler(item)
            5 -> handler(item)
            6 -> handler(item)
            7 -> handler(item)
            8 -> handler(item)
            9 -> handler(item)
            10 -> handler(item)
            11 -> handler(item)
            12 -> handler(item)
            13 -> handler(item)
            14 -> handler(item)
            15 -> handler(item)
            16 -> handler(item)
            17 -> handler(item)
            18 -> handler(item)
            19 -> handler(item)
            20 -> handler(item)
            21 -> handler(item)
            22 -> handler(item)
            23 -> handler(item)
            24 -> handler(item)
            25 -> handler(item)
            26 -> handler(item)
            27 -> handler(item)
            28 -> handler(item)
            else -> handler(item)
        }
    }

}
