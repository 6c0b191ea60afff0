package app.request

import androidx.lifecycle.ViewModel

/** A screen's request state: set once the server reports that the request it sent succeeded. */
open class RequestViewModel : ViewModel() {
    var isRequestSuccessful = false
}
