/*
 * Bridges repository API calls into an RxJava Observable. Subscribing enqueues one call, and that
 * call's callback feeds the emitter.
 */
package app.album2

import app.awareness.EmitterCallback
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

// Вариант 0 скачивает файл по URL, остальные запрашивают медиа альбома по contentId
internal class MediaFetchOnSubscribe(
    private val roomRepository: AppRepository,
    private val roomRepository2: String,
    private val roomRepository3: Int
) : ObservableOnSubscribe<Any> {

    override fun subscribe(subscriber: ObservableEmitter<Any>) {
        // roomRepository3 picks the call, and roomRepository2 is its only argument.
        when (roomRepository3) {
            0 -> {
                val downloadFileSync = roomRepository.restApi.downloadFileWithDynamicUrlSync(roomRepository2)
                // A null call enqueues nothing, so no event reaches the subscriber.
                downloadFileSync?.enqueue(EmitterCallback(subscriber, 10))
            }
            else -> {
                val repository = roomRepository
                val call = repository.restApi.getAlbumMediaFilesAPI(roomRepository2)
                // FileStateCollector gets the repository as well as the emitter.
                call?.enqueue(
                    FileStateCollector(
                        repository,
                        subscriber, 0
                    )
                )
            }
        }
    }
}
