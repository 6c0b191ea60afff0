/*
 * Builds the combined mention list for a query. Two IO jobs fetch topics and people in parallel.
 * Once both finish, the lists read from the view model's live data are interleaved into one list,
 * which replaces mentionList and is published to recentMentionsLiveData.
 */
package mention.viewmodel

import androidx.lifecycle.viewModelScope
import com.oblalin.aurora.commons.model.people.PeopleItem
import kotlinx.coroutines.launch
import files.FilePathUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.joinAll
import app.people9.ListOfItem
import app.group.GroupSummary

suspend fun MentionViewModel.buildMentionList(query:String) {

    // joinAll suspends until both launched jobs finish, so the live data reads below happen only
    // after both fetches complete.
    listOf(
        this.viewModelScope.launch(Dispatchers.IO) {
            FetchTopicsTask(this@buildMentionList, query).fetch()
        },
        this.viewModelScope.launch(Dispatchers.IO) {
            FetchPeopleTask(this@buildMentionList, query).fetch()
        }
    ).joinAll()

    // Also returns when searchJob is null, because a null job makes the comparison null, which is
    // not false.
    if(this.searchJob?.isCancelled != false)
        return

    // Nothing is published if either live data holds no list.
    val resultData = this.topicsLiveData.value as List<*>? ?: return
    @Suppress("UNCHECKED_CAST")
    val peopleData = this.peopleLiveData.value as List<GroupSummary>? ?: return

    var topicPos = 0
    var sitePos = 0

    val list = mutableListOf<ListOfItem>()

    // Interleave people and site entries until both lists are used up
    while (topicPos < resultData.size || sitePos < peopleData.size) {

        // Each pass adds at most one entry from each list, so 2 topics and 3 peopleData entries
        // give people, sites, people, sites, sites.
        if (topicPos < resultData.size){
            val listOfItem = ListOfItem()

            listOfItem.listType = "people"
            listOfItem.name  = (resultData[topicPos] as PeopleItem?)?.fullName()
            listOfItem.url  = (resultData[topicPos] as PeopleItem?)?.url
            listOfItem.img  = (resultData[topicPos] as PeopleItem?)?.img
            listOfItem.peopleId  = (resultData[topicPos] as PeopleItem?)?.peopleId
            listOfItem.access  = ""

            list.add(listOfItem)

            topicPos++
        }
        if (sitePos < peopleData.size){
            val listOfItem = ListOfItem()

            listOfItem.listType = "sites"
            listOfItem.name = peopleData[sitePos].name
            listOfItem.url = peopleData[sitePos].url
            listOfItem.img = peopleData[sitePos].img
            listOfItem.peopleId = peopleData[sitePos].siteId
            listOfItem.access = peopleData[sitePos].access
            listOfItem.imgFile  = peopleData[sitePos].imgFile
            listOfItem.isPrivate  = peopleData[sitePos].isPrivate

            list.add(listOfItem)
            sitePos++
        }
    }

    FilePathUtils.log("",list)
    // The list is refilled in place, so recentMentionsLiveData receives the same object as
    // mentionList.
    this.mentionList.clear()
    this.mentionList.addAll(list)
    val recentMentionValue = this.mentionList
    this.recentMentionsLiveData.value = recentMentionValue
}

