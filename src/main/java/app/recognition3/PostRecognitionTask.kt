/*
 * Builds a recognition post from a message, an optional award and the chosen recipients. It sends
 * the post through CreatePostFlow and hands every resulting Resource to ResourceCollector.
 */
package app.recognition3

import app.net.AppPreferences
import app.recognition.remote.AwardsErrorHandler
import app.recognition.remote.CreatePostFlow
import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.commons.model.recognition.TalteVan
import com.oblalin.aurora.commons.model.recognition.post_zeus.Recipients
import com.oblalin.aurora.commons.model.recognition.post_zeus.RecognitionPost
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class PostRecognitionTask(
    private val viewModel: RecognitionViewModel,
    private val message: String,
    private val award: TalteVan?,
    private val recipients: Map<String, PeopleItem?>
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Because the class implements the suspend function type, the task can be passed wherever a
     * CoroutineScope block is expected.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        val awardId = award?.id
        val list = ArrayList<Recipients>()
        // Each map key becomes a recipient id. A null PeopleItem leaves fullName null, and the
        // recipient order follows the map's iteration order.
        recipients.forEach { (id, peopleItem) ->
            val item = Recipients()
            item.id = id
            item.fullName = peopleItem?.fullName()
            list.add(item)
        }
        val sender = Recipients(AppPreferences.getPeopleId(), AppPreferences.getUserName())
        val postPayload = RecognitionPost(message, awardId, list, sender)
        // CreatePostFlow receives this flow's collector, so its emissions pass downstream. A null
        // award gives a null awardId.
        val flow = flow<Resource<*>> { CreatePostFlow(viewModel.repository, postPayload)(this) }
        val wrapped = flow.catch(AwardsErrorHandler(viewModel.repository))
        wrapped.collect(ResourceCollector(viewModel))
    }
}
