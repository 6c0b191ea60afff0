/*
 * Posts an answer to the current question and reports the result. A PostQuestionRequest carries
 * the question id, the attached files and an optional JSON body. PostAnswerFlow runs it inside a
 * flow builder, and failures go to the error handler. Non-null results reach a collector created
 * with 1.
 */
package app.question3

import app.flow3.ErrorHandlerFlow
import app.flow3.PostAnswerFlow
import app.imageload.DocumentJsonBuilder
import app.question2.PostQuestionRequest
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.CoroutineScope
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.feed.AuthoredBy
import com.oblalin.aurora.sfcore.model.feed.AttachedFile
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import strings.StringUtils
import java.io.StringReader

class SubmitAnswerLambda(private val viewModel: AnswerDetailViewModel, private val answerText: String?, private val docNames: List<AuthoredBy>, private val fileIds: List<AttachedFile>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val collector = DetailResultCollector(viewModel, 1)
        flow<Any?> { PostAnswerFlow(useCase = viewModel.questionDetailRepo,
            request = PostQuestionRequest().apply {
                // questionId is null when no question detail has been loaded.
                questionId = viewModel.questionDetail?.questionId
                listOfFiles = fileIds
                // The body is set only for non-blank text. buildDocumentJson combines the text
                // with docNames, and the resulting string is parsed and cast to JsonObject.
                if (StringUtils.isNotBlank(answerText)) {
                    body = JsonParser.parseReader(
                        StringReader(DocumentJsonBuilder.buildDocumentJson(answerText.orEmpty(), docNames))
                    ) as JsonObject
                }
            }
        )(this) }.catch(ErrorHandlerFlow(viewModel.questionDetailRepo))
            .collect { if (it != null) collector.emit(it as Resource<*>) }
    }
}
