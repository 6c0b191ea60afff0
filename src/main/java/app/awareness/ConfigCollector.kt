package app.awareness

/**
 * Despite its name, this runs the unpublish-content flow for the view model's current contentId.
 */
class ConfigCollector(
    private val source: ContentDetailViewModel,
    private val query: String
) {
    suspend operator fun invoke() {
        val repository = source.repository6
        // Errors are mapped with code 5; results go to collectAction rather than a state
        // collector.
        UnpublishContentFlow(query, source.contentId, repository).asFlow().onErrorMapper(repository, 5).collectAction()

    }
}
