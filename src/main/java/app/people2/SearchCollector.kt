package app.people2

import android.content.Context
import app.flow2.ResultCollector

class SearchCollector(private val viewModel: SearchViewModel, private val pageNumber: Int, private val query: String, private val refresh: Boolean, private val context: Context) {
    /**
     * Results go to ResultCollector, which receives the refresh flag to decide how the page is
     * applied.
     */
    suspend fun collect(){
        // The repository builds the remote search flow and maps failures into error results
        viewModel.repository.search(pageNumber, viewModel.requestedPage, query)
            .collect(ResultCollector(viewModel, refresh, context))
    }
}
