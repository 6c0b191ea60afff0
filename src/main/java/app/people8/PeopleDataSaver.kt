package app.people8

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class PeopleDataSaver(
    private val viewModel: PeopleViewModel,
    private val filterList: List<String?>
) {
    suspend operator fun invoke() {
        val repository = viewModel.peopleRepo
        // Feeds PeopleByIdsCollector through catch with error collector mode 0, and routes results
        // to ResourceCollector case 0 so they reach loadingLiveData.
        repository.let { repo ->
            flow(PeopleByIdsCollector(repo, filterList)).catch(PeopleErrorCollector(repo))
                .collect { resource -> resource?.let { ResourceCollector(viewModel, 0).emit(it) } }
        }
    }
}
