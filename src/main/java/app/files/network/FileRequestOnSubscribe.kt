package app.files.network

import app.album2.CollectorHolder
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import app.api.QueryParams

/**
 * Responsible for performing file APIs.
 * @param requestModel [QueryParams]
 * @param kind selects the file API that is called
 */
class FileRequestOnSubscribe(private val repository: CollectorHolder, private val requestModel: QueryParams, private val kind: Int) : ObservableOnSubscribe<Any> {

    @Throws(Exception::class)
    override fun subscribe(e: ObservableEmitter<Any>) {
        // Each API kind pairs with a different callback kind: 0 with 1, 1 with 2, anything else
        // with 0.
        when (kind) {
            // If repository.restApi is null no call is enqueued and the emitter never emits or
            // completes.
            0 -> repository.restApi?.getSearchFile(requestModel)
                    ?.enqueue(FileResponseCallback(repository, e, 1))
            1 -> repository.restApi?.favoriteFile(requestModel)
                    ?.enqueue(FileResponseCallback(repository, e, 2))
            else -> repository.restApi?.getFiles_Favourite(requestModel)
                    ?.enqueue(FileResponseCallback(repository, e, 0))
        }
    }

}
