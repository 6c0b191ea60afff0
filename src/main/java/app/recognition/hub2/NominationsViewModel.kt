package app.recognition.hub2

import androidx.lifecycle.h0_2
import app.imageload.SingleEventLiveData
import app.award.flow.AwardRepository
import com.oblalin.aurora.commons.model.people.PeopleItem
import error.ErrorViewModel

class NominationsViewModel(val repository: AwardRepository) : ErrorViewModel(null) {
    val nominees: h0_2<ArrayList<PeopleItem>> = h0_2()
    val selectionEvents: SingleEventLiveData<Any?> = SingleEventLiveData()
    val selectedItems: ArrayList<PeopleItem> = ArrayList()
    val isEmpty: h0_2<Boolean> = h0_2()
    /** True while a page of nominees is loading (the spinner). */
    val loadingLiveData: h0_2<Boolean> = h0_2()
    var isLoading: Boolean = false
    var isRefreshing: Boolean = false
    /**
     * Also used as the page size by FetchNominationsLambda.
     */
    val maxSelections: Int = 16
    var pageNumber: Int = 0
}
