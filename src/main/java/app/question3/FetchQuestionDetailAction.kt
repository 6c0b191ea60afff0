/*
 * Fetches the detail for one entry, whose value must be a String or the cast throws. Each result
 * goes to an ActionCollector built with 2, the view model, the shared map and the entry.
 */
package app.question3

class FetchQuestionDetailAction(
    private val viewModel: QuestionDetailViewModel,
    private val entry: Map.Entry<String, Any>,
    private val map: Map<String, Any>
) {
    suspend operator fun invoke() {
        viewModel.questionDetailRepo.getQuestionDetail(entry.value as String)
            .collect(
                ActionCollector(
                    2,
                    viewModel,
                    map,
                    entry
                )
            )
    }
}
