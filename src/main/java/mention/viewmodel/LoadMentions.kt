/*
 * Builds the mention list for a query by running buildMentionList inside ListUtils.runInScope.
 */
package mention.viewmodel

import android.annotation.SuppressLint
import lists.ListUtils

@SuppressLint("NullSafeMutableLiveData")
suspend fun MentionViewModel.loadMentions(query: String) {

    ListUtils.runInScope({
        buildMentionList(query)
    })

}
