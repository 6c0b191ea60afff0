/*
 * Runs a people search and a site search for the same term as two IO coroutines in the view
 * model's scope. Each search feeds its own LiveData through a MentionsCollector. Afterwards both
 * lists are merged alternately into PeopleListItems, cached, and posted as the new results. The
 * merge is published only while searchJob is active and both LiveData values are non-null.
 */
package mentions

import binding.BindingAdapters
import java.util.WeakHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.image3.DrawableUtils
import app.people9.PeopleListItem
import app.collections.ListUtils

suspend fun loadMentionsLambda(viewModel: MentionsViewModel, term: String) {
    ListUtils.runSuspend {
        // The merge below reads mentionsLiveData and topicsLiveData, which are the values these
        // two collectors set.
        BindingAdapters.joinAll(listOf(DrawableUtils.viewModelScope(viewModel).launch(Dispatchers.IO) {
            val mentionRequest = WeakHashMap<String, Any>()
            mentionRequest["term"] = term
            mentionRequest["size"] = 10
            (viewModel.mentionRepo.getPeopleMentions(mentionRequest).collect(
                MentionsCollector(
                    viewModel = viewModel,
                    type = 0
                )
            ))
        }, DrawableUtils.viewModelScope(viewModel).launch(Dispatchers.IO) {
            val mentionRequest = WeakHashMap<String, Any>()
            mentionRequest["term"] = term
            mentionRequest["size"] = 10
            // Only the site request carries canAccess = true.
            mentionRequest["canAccess"] = true
            (viewModel.mentionRepo.getSiteMentions(mentionRequest).collect(
                MentionsCollector(viewModel, 1)
            ))
        }))
        // If searchJob is null or cancelled, the block returns without touching resultItems.
        if (viewModel.searchJob == null || viewModel.searchJob!!.isCancelled) return@runSuspend
        // A null list from either collector stops the merge, even if the other list has items.
        val value = viewModel.mentionsLiveData.getValue() ?: return@runSuspend
        val value2 = viewModel.topicsLiveData.getValue() ?: return@runSuspend
        val arrayList = ArrayList<PeopleListItem>()
        // Interleave people and site results
        for (i in 0 until maxOf(value.size, value2.size)) {
            if (i < value.size) {
                val peopleListItem = PeopleListItem()
                peopleListItem.listType = "people"
                peopleListItem.name = value[i]?.name
                peopleListItem.url = value[i]?.url
                peopleListItem.img = value[i]?.img
                peopleListItem.sfUserId = value[i]?.sfUserId
                peopleListItem.peopleId = value[i]?.peopleId
                // People entries get an empty access string, while site entries copy their own.
                peopleListItem.access = ""
                arrayList.add(peopleListItem)
            }
            if (i < value2.size) {
                val peopleListItem2 = PeopleListItem()
                peopleListItem2.listType = "sites"
                peopleListItem2.name = value2[i].name
                peopleListItem2.url = value2[i].url
                peopleListItem2.img = value2[i].img
                // For sites, sfUserId holds siteId and id holds chatterGroupId.
                peopleListItem2.sfUserId = value2[i].siteId
                peopleListItem2.id = value2[i].chatterGroupId
                peopleListItem2.access = value2[i].access
                peopleListItem2.imgFile = value2[i].imgFile
                peopleListItem2.isPrivate = value2[i].isPrivate
                arrayList.add(peopleListItem2)
            }
        }
        ListUtils.cacheList("", arrayList)
        viewModel.resultItems.clear()
        viewModel.resultItems.addAll(arrayList)
        // postValue hands the update to the main thread, so this line does not depend on the
        // calling thread.
        viewModel.resultsLiveData.postValue(viewModel.resultItems)
    }
}
