package people2

import com.oblalin.aurora.commons.model.people.PeopleItem

class PersistListLambda(
        private val viewModel: PeopleViewModel,
        private val data: List<PeopleItem>
) {

    /**
     * Collects on the caller's dispatcher; branch 0 sets emptyState directly, so this must run on
     * the main thread.
     */
    suspend operator fun invoke() {
        // The listed people are fetched again by their people ids, so their status is current.
        PeopleByIdsFlow(viewModel.repository, data.mapNotNull { it.peopleId }).load()
                .collect(PeopleResourceCollector(viewModel, 0))
    }
}
