/*
 * Turns taps on the create-recognition screen into actions, and the integer kind fixed at
 * construction picks the action. Kind 0 builds a local FeedPost from the fragment's recognition,
 * mention and attachment view models and publishes it through InsetsReportHandler. It then turns
 * the body text into a TipTap-style document JSON and hands it, with the award and the selected
 * people, to PostRecognitionTask on GlobalScope. Kind 1 inserts an "@" at the comment cursor, and
 * kind 2 opens the attached-files screen. Any other kind opens the attachment picker unless ten or
 * more files are already attached.
 */
package app.recognition.ui

import com.oblalin.aurora.commons.model.people.PeopleItem
import android.content.Intent
import android.view.View
import android.webkit.URLUtil
import app.coroutines.CoroutineLauncher
import app.core.prefs.AppPrefs
import app.editor.TipTapJsonConverter
import app.events.InsetsReportHandler
import app.json.JsonParser
import app.net.AppPreferences
import app.recognition3.PostRecognitionTask
import collections.ListUtils
import app.util.UiHelper
import util.AppUtils
import com.oblalin.aurora.commons.model.feed.AuthoredBy
import com.oblalin.aurora.commons.model.recognition.RecognitionAwardedBy
import com.oblalin.aurora.zeus.model.feed.AttachedFile
import com.oblalin.aurora.zeus.model.feed.FeedPost
import com.oblalin.aurora.zeus.model.feed.campaign.Metadata
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement.AttachedFiles.AttachedFiles_Activity
import com.oblalin.aurora.zeus.recognition.ui.give_recognition.CreateRecognitionFragment
import kotlinx.coroutines.GlobalScope
import org.json.JSONArray
import org.json.JSONObject

/**
 * kind is read again on every click, and every value other than 0, 1 and 2 falls into the
 * attachment branch at the end.
 */
class RecognitionClickListener(private val fragment: CreateRecognitionFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // With no network, only the connection error dialog is shown, and nothing is
                // built, published or sent.
                if (!AppUtils.isNetworkAvailable()) {
                    fragment.feedDialogHelper.showConnectionErrorDialog(
                        fragment.requireContext(), Throwable("ERROR_INTERNETCONNECTION")
                    )
                } else {
                    val recognitionViewModel = fragment.recognitionViewModel
                    // The selection screen keeps each chosen person under their people id.
                    @Suppress("UNCHECKED_CAST")
                    val map =
                        fragment.recognitionArguments.filterMap as HashMap<String, PeopleItem?>
                    val list = fragment.mentionViewModel.authoredByList
                    val imagesFiles = fragment.attachmentViewModel.attachedFiles
                    // tempFeedPost is a local copy of the recognition whose response is "posting".
                    // It is published below and is separate from the JSON params that are actually
                    // sent to PostRecognitionTask.
                    val tempFeedPost = FeedPost()
                    val metadata = Metadata()
                    tempFeedPost.metadata = metadata
                    metadata.award =
                        recognitionViewModel.selectedAwardId.value
                    // The same map of selected people feeds the post's selected ids, the
                    // awarded-to list and, later, PostRecognitionTask.
                    tempFeedPost.setSelectedPeopleIds(map)
                    tempFeedPost.metadata?.recognitionAwardedTo =
                        recognitionViewModel.buildAwardedToList(
                            map
                        )
                    // The author fields come from the signed-in user's stored preferences, and
                    // getPeopleId is passed twice to RecognitionAwardedBy.
                    val authoredBy = AuthoredBy()
                    authoredBy.img = AppPreferences.getSmallPhotoUrl()
                    authoredBy.id = AppPreferences.getPeopleId()
                    authoredBy.name = AppPreferences.getUserName()
                    tempFeedPost.setAuthoredBy(authoredBy)
                    tempFeedPost.setRecognitionAwardedBy(
                        RecognitionAwardedBy(
                            AppPreferences.getSmallPhotoUrl(), AppPreferences.getUserName(), AppPreferences.getPeopleId(),
                            AppPreferences.getPeopleId()
                        )
                    )
                    tempFeedPost.setFeedListingTypes(recognitionViewModel.getFeedListingType())
                    tempFeedPost.setChattergroupSiteId(recognitionViewModel.draftText)
                    tempFeedPost.setContentId(recognitionViewModel.contentId)
                    tempFeedPost.response = "posting"
                    tempFeedPost.setUserMentionedList(list)
                    tempFeedPost.setAttachedImagesFiles(imagesFiles)
                    tempFeedPost.setRequestId(recognitionViewModel.requestId)
                    tempFeedPost.setExternalShare(recognitionViewModel.isRefreshing)
                    tempFeedPost.setBody(recognitionViewModel.recognitionBody.value)
                    tempFeedPost.setPostType("recognition")
                    // Publishing happens before the body is converted and before the task is
                    // launched, so receivers get the post while its response is still "posting".
                    InsetsReportHandler.getInstance().publish(tempFeedPost)
                    recognitionViewModel.refreshEvents.value = null
                    // The award is read again from the same LiveData whose value was stored on the
                    // metadata above, and this value is passed to the task.
                    val currentAwardSelected =
                        recognitionViewModel.selectedAwardId.value
                    val punctuations = TipTapJsonConverter.PUNCTUATION
                    val recognitionBody = recognitionViewModel.recognitionBody.value
                    var body = recognitionBody.toString()
                    val chatterGroupSiteId = recognitionViewModel.chattergroupSiteId
                    // A body that CoroutineLauncher.isNonBlank rejects is replaced with an empty
                    // string, and it still produces one paragraph below.
                    if (!CoroutineLauncher.isNonBlank(body)) {
                        body = ""
                    }
                    val dataJsonObject = JSONObject()
                    val jsonObject = JSONObject()
                    val content = JSONArray()
                    // mentionMap maps each "m-<id>" token to its AuthoredBy, so that
                    // createMentionNode can resolve the token when the word loop meets it.
                    val mentionMap: HashMap<String, AuthoredBy> = HashMap()
                    jsonObject.put("type", "doc")

                    // Replace each mention's display text with an "m-<id>" token
                    if (list.size > 0) {
                        // Mentions are rewritten only when the body contains "@" or "#"; otherwise
                        // mentionMap stays empty. A name must be followed by a space to match, so
                        // a mention at the very end of the body keeps its display text. Example:
                        // "Great job @Ann Lee today", with a people mention named "Ann Lee" and id
                        // 42, becomes "Great job m-42 today".
                        if (body.contains("@") || body.contains("#")) {
                            for (authoredBy1 in list) {
                                if (body.contains(authoredBy1.name)) {
                                    when (authoredBy1.type) {
                                        "people" -> {
                                            body = body.replace(
                                                "@" + authoredBy1.name + " ",
                                                "m-" + authoredBy1.id + " "
                                            )
                                        }
                                        "topics" -> {
                                            body = body.replace(
                                                "#" + authoredBy1.name + " ",
                                                "m-" + authoredBy1.id + " "
                                            )
                                        }
                                        "sites" -> {
                                            body = body.replace(
                                                "@" + authoredBy1.name + " ",
                                                "m-" + authoredBy1.id + " "
                                            )
                                        }
                                        else -> {
                                            // An unknown mention type leaves the body as it is.
                                        }
                                    }
                                    // The token is registered whenever the body contains the name,
                                    // even for an unknown type whose text was not replaced.
                                    mentionMap["m-" + authoredBy1.id] = authoredBy1
                                }
                            }
                        }
                    }
                    // A blank line (two newlines) separates paragraphs, and each piece becomes one
                    // paragraph node with left alignment and a null indent.
                    val blocksContent = body.split("\n\n")

                    for (text in blocksContent) {
                        val contentObject = JSONObject()
                        val attrsObject = JSONObject()
                        contentObject.put("type", "paragraph")
                        attrsObject.put("Paragraphclass", "")
                        attrsObject.put("textAlign", "left")
                        attrsObject.put("indent", JSONObject.NULL)
                        contentObject.put("attrs", attrsObject)
                        val contentBodyArray = JSONArray()
                        // Splitting on runs of whitespace means single newlines and repeated
                        // spaces inside a paragraph do not survive into the JSON.
                        val words = ArrayList(text.split("\\s+".toRegex()))

                        for (i in words.indices) {
                            words[i] = words[i].trim()
                        }
                        // Links, e-mail addresses and mention tokens become their own nodes; other words are joined into text nodes
                        val rawTextString = StringBuilder()
                        for ((index, word) in words.withIndex()) {
                            // For a link, a last character found in
                            // TipTapJsonConverter.PUNCTUATION is cut off and placed in its own
                            // text node after the link node. Otherwise an empty text node follows
                            // the link. The second argument of createLinkNode is false here and
                            // true in the e-mail branch.
                            if (URLUtil.isValidUrl(word)) {
                                if (rawTextString.isNotEmpty()) {
                                    contentBodyArray.put(TipTapJsonConverter.createTextNode(rawTextString.toString()))
                                    rawTextString.clear()
                                }
                                if (punctuations.contains(word.last())) {
                                    contentBodyArray.put(
                                        TipTapJsonConverter.createLinkNode(
                                            word.dropLast(
                                                1
                                            ), false
                                        )
                                    )
                                    contentBodyArray.put(
                                        TipTapJsonConverter.createTextNode(
                                            word.last().toString()
                                        )
                                    )
                                } else {
                                    contentBodyArray.put(TipTapJsonConverter.createLinkNode(word, false))
                                    contentBodyArray.put(TipTapJsonConverter.createTextNode(""))
                                }
                            } else if (TipTapJsonConverter.isEmailAddress(
                                    word
                                )
                            ) {
                                if (rawTextString.isNotEmpty()) {
                                    contentBodyArray.put(TipTapJsonConverter.createTextNode(rawTextString.toString()))
                                    rawTextString.clear()
                                }
                                if (punctuations.contains(word.last())) {
                                    contentBodyArray.put(
                                        TipTapJsonConverter.createLinkNode(
                                            word.dropLast(
                                                1
                                            ), true
                                        )
                                    )
                                    contentBodyArray.put(
                                        TipTapJsonConverter.createTextNode(
                                            word.last().toString()
                                        )
                                    )
                                } else {
                                    contentBodyArray.put(TipTapJsonConverter.createLinkNode(word, true))
                                    contentBodyArray.put(TipTapJsonConverter.createTextNode(""))
                                }
                            } else if ("^m-[a-zA-Z\\d-]+$".toRegex().matches(word)) {
                                if (rawTextString.isNotEmpty()) {
                                    contentBodyArray.put(TipTapJsonConverter.createTextNode(rawTextString.toString()))
                                    rawTextString.clear()
                                }
                                if (punctuations.contains(word.last())) {
                                    contentBodyArray.put(
                                        TipTapJsonConverter.createMentionNode(
                                            word.dropLast(
                                                1
                                            ), mentionMap
                                        )
                                    )
                                    contentBodyArray.put(
                                        TipTapJsonConverter.createTextNode(
                                            word.last().toString()
                                        )
                                    )
                                } else {
                                    contentBodyArray.put(
                                        TipTapJsonConverter.createMentionNode(
                                            word,
                                            mentionMap
                                        )
                                    )
                                    contentBodyArray.put(TipTapJsonConverter.createTextNode(""))
                                }
                            } else {
                                // Trace of "Great job m-42 today": " Great job" is flushed before
                                // the mention node, an empty text node follows it, and " today" is
                                // written when the last word is reached.
                                rawTextString.append(" ").append(word)
                                // Plain text after the final link or mention is only written when
                                // the last word is reached.
                                if (index == words.lastIndex) {
                                    contentBodyArray.put(TipTapJsonConverter.createTextNode(rawTextString.toString()))
                                }
                            }
                        }
                        // Each paragraph's nodes are attached to it before the paragraph is added
                        // to the document's content array.
                        contentObject.put("content", contentBodyArray)
                        content.put(contentObject)
                    }
                    jsonObject.put("content", content)
                    // The document goes under "data" as a JSON string, not as a nested object.
                    dataJsonObject.put("data", jsonObject.toString())
                    // Sharing defaults to "followers". A chattergroup site id that isNonBlank
                    // accepts switches it to "site" and adds site_id.
                    dataJsonObject.put("shared_with", "followers")
                    // isNewTiptap copies the stored flag and is false when the flag has never been
                    // set.
                    dataJsonObject.put("isNewTiptap", AppPrefs.preferences.getBoolean("isNewTipTapEnabled", false))
                    if (CoroutineLauncher.isNonBlank(chatterGroupSiteId)) {
                        dataJsonObject.put("shared_with", "site")
                        dataJsonObject.put("site_id", chatterGroupSiteId)
                    }

                    val attachedFiles: List<AttachedFile>? =
                        fragment.attachmentViewModel.attachedFiles
                    // listOfAttachedFileId is added only when ListUtils.hasItems accepts the list.
                    // Each entry carries file_id and provider, and provider "file" is sent as
                    // "intranet".
                    if (ListUtils.hasItems(attachedFiles)) {
                        val listOfAttachedFileId = JSONArray()
                        if (attachedFiles != null) {
                            for (attachedFile in attachedFiles) {
                                val attachedFileObject = JSONObject()
                                attachedFileObject.put("file_id", attachedFile.getFileId())
                                attachedFileObject.put("provider", attachedFile.getProvider())
                                if (attachedFile.getProvider().equals("file")) {
                                    attachedFileObject.put("provider", "intranet")
                                }
                                listOfAttachedFileId.put(attachedFileObject)
                            }
                        }
                        dataJsonObject.put("listOfAttachedFileId", listOfAttachedFileId)
                    }

                    val params = dataJsonObject.toString()
                    // GlobalScope ties the task to no lifecycle, so leaving the screen does not
                    // cancel it. The task gets the serialized params, the award and the people
                    // map.
                    CoroutineLauncher.launch(
                        GlobalScope,
                        null,
                        null,
                        PostRecognitionTask(
                            recognitionViewModel,
                            params,
                            currentAwardSelected,
                            map
                        ), 3
                    )
                }
            }
            1 -> {
                // binding is asserted non-null, so this branch needs the fragment's view to exist.
                val commentInput = fragment.binding!!.commentInput
                commentInput.requestFocus()
                UiHelper.showKeyboard(commentInput)
                val editable = commentInput.text
                // A missing selection reports -1, so both ends are clamped to zero, and a reversed
                // selection is swapped so that start is never after end. Any selected text is
                // replaced by the "@". Example: with text "Hi" and the cursor at 2, the character
                // before it is "i", so " @" is inserted and the text becomes "Hi @".
                var start = commentInput.selectionStart.coerceAtLeast(0)
                var end = commentInput.selectionEnd.coerceAtLeast(0)
                if (start > end) {
                    val temp = start
                    start = end
                    end = temp
                }
                // Prefix the "@" with a space unless it starts the text or follows a space
                var selectedString = "@"
                if (start != 0) {
                    if (start > 0 && (editable?.length ?: 0) >= start) {
                        val selectedCharText = editable!![start - 1].toString()
                        if (selectedCharText != " ") {
                            selectedString = " @"
                        }
                    }
                }
                editable?.replace(start, end, selectedString, 0, selectedString.length)
            }
            2 -> {
                // The current attachments, which may be null, are serialized with JsonParser into
                // the "attachedfiles" extra. The screen is started through the fragment's
                // attachedFilesLauncher.
                val attachedFiles: List<AttachedFile?>? =
                    fragment.attachmentViewModel.attachedFiles
                if (attachedFiles != null) {
                    ListUtils.isNotEmpty(attachedFiles)
                }
                val parser = JsonParser()
                val attachedFileIntent = Intent(
                    fragment.requireContext(), AttachedFiles_Activity::class.java
                )
                attachedFileIntent.putExtra("attachedfiles", parser.toJson(attachedFiles))
                attachedFileIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                fragment.attachedFilesLauncher.launch(attachedFileIntent)
            }
            else -> {
                // Nothing happens when attachedFiles is null. At ten or more files, only the limit
                // dialog is shown. Tablets get a popup anchored to the cover image and the top
                // separator, shown only when both views exist. Other devices get the attachment
                // dialog.
                val attachmentViewModel = fragment.attachmentViewModel
                val imagesFiles = attachmentViewModel.attachedFiles
                if (imagesFiles != null) {
                    val size = imagesFiles.size
                    val activity = fragment.requireActivity()
                    val binding = fragment.binding
                    val rootView = binding!!.coverImage
                    val binding1 = fragment.binding
                    val bar = binding1!!.separatorTop
                    val dialogHelper = fragment.feedDialogHelper
                    if (size >= 10) {
                        dialogHelper.showReplyAttachmentLimitDialog(activity)
                    } else if (AppUtils.isTablet()) {
                        if (rootView != null) {
                            if (bar != null) {
                                val attachmentActions =
                                    fragment.attachmentActions
                                attachmentActions.showAttachmentPopup(
                                    activity,
                                    null,
                                    fragment,
                                    rootView,
                                    bar,
                                    true,
                                    false,
                                    true
                                )
                            }
                        }
                    } else {
                        dialogHelper.showAttachmentDialog(
                            activity,
                            null,
                            true,
                            false
                        )
                    }
                }
            }
        }
    }
}
