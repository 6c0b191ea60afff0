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
        viewModel.repository.getCustomFilterListStatus(data)
                .collect(PeopleResourceCollector(viewModel, 0))
    }
}
