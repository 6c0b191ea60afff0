package app.state

import androidx.lifecycle.h0_2
import error.ErrorViewModel

class LinksViewModel(linksRepository: LinksRepository) : ErrorViewModel(linksRepository) {

    val linksRepository: LinksRepository = linksRepository
    val linksLiveData = h0_2<ArrayList<BaseResponseItemModel>>()
    /**
     * -1 means no selection; see the filter check in the error handler.
     */
    var selectedIndex: Int = -1
    var filterText: String = ""
}
