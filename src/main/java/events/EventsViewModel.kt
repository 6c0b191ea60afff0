package events

import androidx.lifecycle.LiveData
import app.feed.viewmodel.BaseViewModel
import app.share.BaseShareHandler
import request.FetchInput

/** View model of an events list; its repository answers the list requests the screen posts. */
class EventsViewModel(val repository: BaseShareHandler) : BaseViewModel(repository) {

    companion object {
        /** The list at the input's address, asked of [viewModel]'s repository with the input's parts. */
        @JvmStatic
        fun fetchForInput(viewModel: EventsViewModel, input: FetchInput): LiveData<*> =
            viewModel.repository.fetchValue(input.url, input.multiPart)
    }
}
