package app.recognition.hub2

import app.comments.PostCommentRequest
import app.imageload.DocumentJsonBuilder
import strings.StringUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.oblalin.aurora.commons.model.feed.AuthoredBy
import com.oblalin.aurora.commons.model.recognition.save_recognition_hub.aws.Mentions

class PostCommentCoroutine(private val viewModel: RecognitionComposeViewModel, private val awardId: String, private val comment: String, private val mentions: ArrayList<AuthoredBy>, private val pictureList: ArrayList<*>) {
    suspend fun run() {
        val postBody = PostCommentRequest()
        // Blank text sends no message, though mentions are still attached.
        if (StringUtils.hasText(comment)) {
            // The built document must parse as a JSON object, otherwise the cast throws.
            val parsed = JsonParser.parseString(DocumentJsonBuilder.buildDocumentJson(comment, mentions))
            val result = (parsed as JsonObject).toString()
            postBody.setMessage(result)
        }
        val users = ArrayList<String>()
        val sites = ArrayList<String>()
        val topics = ArrayList<String>()
        for (mention in mentions) {
            // Mention types other than these three are dropped without error.
            when (mention.type) {
                "people" -> users.add(mention.peopleIdString)
                "sites" -> sites.add(mention.id)
                "topics" -> topics.add(mention.id)
            }
        }
        val mentionObject = Mentions()
        mentionObject.setUsers(users)
        mentionObject.setSites(sites)
        mentionObject.topics = topics
        postBody.mentions = mentionObject
        // Mode 1 makes the collector reload comments once the post succeeds.
        viewModel.repository.postComment(awardId, postBody).collect(CommentsResourceCollector(viewModel, awardId, 1))
    }
}
