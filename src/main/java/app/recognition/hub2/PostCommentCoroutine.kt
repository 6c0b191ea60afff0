/*
 * Builds a PostCommentRequest from the comment text and its mentions. It posts the request through
 * PostAwardCommentFlow, and CommentsResourceCollector handles the results in mode 1.
 */
package app.recognition.hub2

import app.award.flow.PostAwardCommentFlow
import app.comments.PostCommentRequest
import app.imageload.DocumentJsonBuilder
import strings.StringUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.feed.AuthoredBy
import com.oblalin.aurora.commons.model.recognition.save_recognition_hub.aws.Mentions
import kotlinx.coroutines.flow.flow

class PostCommentCoroutine(private val viewModel: RecognitionComposeViewModel, private val awardId: String, private val comment: String, private val mentions: ArrayList<AuthoredBy>, private val pictureList: ArrayList<*>) {
    suspend fun run() {
        val postBody = PostCommentRequest()
        // When StringUtils.hasText rejects the comment, the message stays unset, but the mentions
        // are still sent.
        if (StringUtils.hasText(comment)) {
            // The builder's string is parsed and serialized again. The cast throws
            // ClassCastException if the parsed JSON is not an object.
            val parsed = JsonParser.parseString(DocumentJsonBuilder.buildDocumentJson(comment, mentions))
            val result = (parsed as JsonObject).toString()
            postBody.message = result
        }
        val users = ArrayList<String>()
        val sites = ArrayList<String>()
        val topics = ArrayList<String>()
        for (mention in mentions) {
            // People mentions contribute peopleId, while sites and topics contribute id. Mentions
            // of any other type are dropped, and empty lists are still attached.
            when (mention.type) {
                "people" -> users.add(mention.peopleId)
                "sites" -> sites.add(mention.id)
                "topics" -> topics.add(mention.id)
            }
        }
        val mentionObject = Mentions()
        mentionObject.users = users
        mentionObject.sites = sites
        mentionObject.topics = topics
        postBody.mentions = mentionObject
        // The flow builder hands its collector to PostAwardCommentFlow, and whatever that emits
        // goes to the mode-1 collector.
        flow<Resource<*>> { PostAwardCommentFlow(this, viewModel.repository, awardId, postBody) }
            .collect(CommentsResourceCollector(viewModel, awardId, 1))
    }
}
