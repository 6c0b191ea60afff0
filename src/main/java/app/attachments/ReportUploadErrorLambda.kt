/*
 * Passes a failed resource to the owner's search error handler, with the current question count
 * and the normalized search term. The resource must be a Resource.Error or the cast throws, and a
 * null throwable is replaced by a new one.
 */
package app.attachments

import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.CoroutineScope
import strings.StringUtils

class ReportUploadErrorLambda(
    private val owner: QuestionSearchViewModel,
    private val resource: Resource<*>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val errorResource = resource
        owner.handleSearchError(
            (errorResource as Resource.Error).throwable ?: Throwable("Genric"),
            owner.questionItems.size,
            StringUtils.normalize(owner.searchTerm),
        )
    }
}
