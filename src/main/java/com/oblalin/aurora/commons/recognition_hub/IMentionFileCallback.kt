/*
 * Contract for reacting to taps inside mention-and-file content: images with the tapped position,
 * files, links or mention items, and people ids. The link and id arguments may be null.
 */
package com.oblalin.aurora.commons.recognition_hub

import com.oblalin.aurora.commons.model.question.FileItem
import com.oblalin.aurora.commons.model.question.MentionAndTopicItem

import java.util.ArrayList

interface IMentionFileCallback {
    fun imageClicked(listOfImages: ArrayList<FileItem>, clickedPosition: Int)
    fun fileClicked(fileItem: FileItem)
    fun clickedLink(linksUrl: String?,mentionAndTopicItem: MentionAndTopicItem?) //like person, text, team etc
    fun onClickPeopleId(peopleId: String?,linksUrl: String?)
}
