/*
 * Maps each resource emitted by a post-creation flow onto the view model. Loading turns the
 * loading state on, and an error records its message and ends loading. A success whose response
 * holds a FeedPost passes the post to the view model on the main dispatcher, then sends it along
 * with the selected ids and talteVan from an IO coroutine. A success without a post ends loading
 * with a null error text, and any other resource is ignored.
 */
package app.recognition

import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.base.BaseResponse
import com.oblalin.aurora.commons.model.recognition.TalteVan
import com.oblalin.aurora.sfcore.model.feed.FeedPost
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class AwardFeedCollector(
    private val viewModel: AwardRecognitionViewModel,
    private val selectedPeopleIds: Map<*, *>,
    private val talteVan: TalteVan?,
) : FlowCollector<Resource<*>> {

    override suspend fun emit(value: Resource<*>) {
        handleResource(value)
    }

    private suspend fun handleResource(resource: Resource<*>) {
        when (resource) {
            is Resource.Loading ->
                withContext(Dispatchers.Main) { viewModel.updateState(true, null, null) }
            is Resource.Error ->
                withContext(Dispatchers.Main) {
                    // Errors store the error's message as the error text and switch loading off; the
                    // first argument is left null.
                    viewModel.updateState(
                        null,
                        (resource.message as String?).also { viewModel.errorText = it },
                        false,
                    )
                }
            is Resource.Success -> {
                (resource.data as BaseResponse<*>?)
                    ?.let { it.result as FeedPost? }
                    ?.let { feedPost ->
                        withContext(Dispatchers.Main) {
                            viewModel.invoke(feedPost)
                        }
                        // The post itself is sent on a scope that outlives the screen
                        GlobalScope.launch(Dispatchers.IO) {
                            // The launched job is not awaited, so emit returns before addButton
                            // finishes.
                            viewModel.addButton(Triple(feedPost, selectedPeopleIds, talteVan))
                        }
                    } ?: withContext(Dispatchers.Main) {
                        // Reached when the data or its result is null, and errorText is cleared to
                        // null.
                        viewModel.updateState(
                            null,
                            (null as String?).also { viewModel.errorText = it },
                            false,
                        )
                    }
            }
            else -> Unit
        }
    }
}
