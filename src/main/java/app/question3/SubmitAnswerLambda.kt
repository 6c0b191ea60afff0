package app.question3

import app.flow3.ErrorHandlerFlow
import app.flow3.PostAnswerFlow
import app.imageload.DocumentJsonBuilder
import app.question2.PostQuestionRequest
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.d_2
import kotlinx.coroutines.flow.i_2
import strings.StringUtils
import java.io.StringReader

/**
 * Posts an answer to the current question; fileIds and docNames are passed in as given.
 */
class SubmitAnswerLambda(private val viewModel: AnswerDetailViewModel, private val answerText: String?, private val docNames: ArrayList<String?>, private val fileIds: ArrayList<String?>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        d_2(i_2(PostAnswerFlow(useCase = viewModel.questionDetailRepo,
            request = PostQuestionRequest().apply {
                questionId = viewModel.questionDetail?.questionId
                listOfFiles = fileIds
                // A blank answerText leaves body unset, so only the attached files are sent.
                if (StringUtils.isNotBlank(answerText)) {
                    // The built document JSON has to parse to an object; anything else fails the
                    // cast.
                    body = JsonParser.parseReader(
                        StringReader(DocumentJsonBuilder.buildDocumentJson(answerText, docNames))
                    ) as JsonObject
                }
            }
        )), ErrorHandlerFlow(useCase = viewModel.questionDetailRepo, 0))
            .collect(DetailResultCollector(viewModel, 1))
    }
}
