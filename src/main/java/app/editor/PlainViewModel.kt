package app.editor

import androidx.lifecycle.h0_2

import app.feed.viewmodel.BaseViewModel
import app.network.request.PlainRepository

class PlainViewModel(baseRepository: PlainRepository) : BaseViewModel(baseRepository) {
    /**
     * The instance created here is not kept in any field.
     */
    init {
        h0_2<String>()
    }

}
