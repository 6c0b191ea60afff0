package avatars

import android.content.Context
import android.widget.FrameLayout
import app.util3.CoroutineLauncher
import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.commons.model.recognition.RecognitionAwardedTo
import com.squareup.picasso.Picasso

/**
 * Draws the overlapping avatar row of an award's recipients or nominees (at most seven, the
 * signed-in user ringed) from RecognitionAwardedTo or PeopleItem rows.
 */
object AvatarStackHelper {

    @JvmStatic
    fun renderAvatarStack(container: FrameLayout, people: List<*>?, picasso: Picasso, context: Context) {
        CoroutineLauncher.showAttendeeAvatars(container, people?.mapNotNull { toAwardedTo(it) }, picasso, context)
    }

    @JvmStatic
    fun bindAvatars(container: FrameLayout, people: List<*>?, picasso: Picasso, context: Context) =
        renderAvatarStack(container, people, picasso, context)

    @JvmStatic
    fun bindAvatarStack(container: FrameLayout, people: List<*>?, picasso: Picasso, context: Context) =
        renderAvatarStack(container, people, picasso, context)

    @JvmStatic
    fun setupAvatarStack(container: FrameLayout, people: List<*>?, picasso: Picasso, context: Context) =
        renderAvatarStack(container, people, picasso, context)

    /** People rows carry the same picture and ids; the ring is matched on the people id. */
    private fun toAwardedTo(item: Any?): RecognitionAwardedTo? = when (item) {
        is RecognitionAwardedTo -> item
        is PeopleItem -> RecognitionAwardedTo(item.img, item.name, item.peopleId, item.sfUserId, item.peopleId ?: item.id)
        else -> null
    }
}
