package observers

import androidx.lifecycle.Observer
import com.oblalin.aurora.commons.model.recognition.TalteVan
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.Feed.Reply.ReplyFragment

/**
 * Draws a recognition's award on the reply screen once it has been fetched: the award is put on
 * the post's metadata and the recognition block is bound again. [kind] is the caller's id for this
 * observer.
 */
class AwardObserver(private val fragment: ReplyFragment, val kind: Int) : Observer<TalteVan?> {
    override fun onChanged(value: TalteVan?) {
        val post = fragment.postData ?: return
        val metadata = post.metadata ?: return
        if (value == null || !fragment.isAdded) return
        metadata.award = value
        fragment.bindRecognition()
    }
}
