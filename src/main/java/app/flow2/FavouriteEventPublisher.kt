/*
 * Wraps the video id and its favourite flag in a TitledToggle and pushes it onto the
 * StateUpdater's shared source, which must be a PublishSubject of TitledToggle.
 */
package app.flow2

import app.factories.StateUpdater
import app.models.TitledToggle
import io.reactivex.subjects.PublishSubject

class FavouriteEventPublisher(
    private val videoId: String,
    private val isFavourite: Boolean
) {

    fun publish() {
        val titledToggle = TitledToggle()
        titledToggle.title = videoId
        titledToggle.selected = isFavourite

        val publisher = StateUpdater.getInstance().source as PublishSubject<TitledToggle>
        publisher.onNext(titledToggle)
    }
}
