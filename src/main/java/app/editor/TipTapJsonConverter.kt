/*
 * Converts plain editor text and a list of mentioned authors into a TipTap-style JSON document
 * string. toTipTapJson first rewrites each known mention into an "m-<id>" token and records the
 * author under that token. It then splits the text into paragraphs on blank lines and into words
 * on whitespace. Each word becomes a link, mailto link, mention or plain-text node through the
 * builder helpers, and runs of plain words merge into one text node. The helpers keep no state:
 * they read only their arguments and, for mentions, one user preference.
 */
package app.editor

import android.util.Patterns
import android.webkit.URLUtil

import app.core.prefs.AppPrefs
import app.utils.Utils

import com.oblalin.aurora.commons.model.feed.AuthoredBy

import org.json.JSONArray
import org.json.JSONObject

abstract class TipTapJsonConverter{
    companion object {
        /**
         * A link, email or mention word that ends in one of these characters loses it to a
         * separate text node, and isEmailAddress strips one before matching.
         */
        val PUNCTUATION = arrayOf(',', ';', '!', '*')

        fun toTipTapJson(inputText: String, userMentionedList: List<AuthoredBy>): String {
            var updatedText = inputText
            val content: JSONArray = JSONArray()
            val mentionMap = HashMap<String, AuthoredBy>()
            val tipTapJson: String
            val doc: JSONObject = JSONObject().apply {
                put("type", "doc")
                put("content", content)
            }
            // This pass is skipped when no mentions are listed or the text has neither @ nor #. In
            // that case mentionMap stays empty, and any "m-" word turns into an empty JSON object.
            if (userMentionedList.isNotEmpty() && (inputText.contains("@") || inputText.contains("#"))) {
                for (user in userMentionedList) {
                    val name = user.name
                    // The check uses the bare name, but the replacement needs the prefix and a
                    // trailing space. A mention at the very end of the text is therefore left as
                    // typed, although it is still added to mentionMap.
                    if (updatedText.contains(name)) {
                        // People and sites are matched with an @ prefix and topics with #. Any
                        // other type leaves the text unchanged but still registers an "m-" key
                        // below.
                        updatedText = when (user.type) {
                            "people" -> {
                                updatedText.replace("@" + user.name + " ", "m-" + user.id + " ")
                            }
                            "topics" -> {
                                updatedText.replace("#" + user.name + " ", "m-" + user.id + " ")
                            }
                            "sites" -> {
                                updatedText.replace("@" + user.name + " ", "m-" + user.id + " ")
                            }
                            else -> {
                                updatedText
                            }
                        }
                        // The key is the replacement token, so createMentionNode can find the
                        // author from the word alone. A repeated id overwrites the earlier entry.
                        mentionMap["m-" + user.id] = user

                    }
                }

            }
            // Only a double newline starts a new paragraph. A single newline stays inside the
            // paragraph and acts as whitespace in the word split below.
            val paragraphs = updatedText.split("\n\n")
            for (paragraph in paragraphs) {
                val paragraphContent = JSONArray()
                val paragraphObj = JSONObject().apply {
                    put("type", "paragraph")
                    put("attrs", JSONObject().apply {
                        put("Paragraphclass", "")
                        put("textAlign", "left")
                        put("indent", JSONObject.NULL)
                    })
                }
                val occurrence = paragraph.split("\\s+".toRegex())
                val occurrenceList = ArrayList<String>(occurrence.size)
                for (word in occurrence) {
                    occurrenceList.add(word.trim())
                }
                // Collects consecutive plain words, each with a leading space. For example, "a"
                // then "b" gives " a b", and createTextNode adds a trailing space.
                var concatenatedText = StringBuilder()

                for ((index, word) in occurrenceList.withIndex()) {
                    // A plain run is always flushed before a link, email or mention node, so the
                    // text keeps its order.
                    if (URLUtil.isValidUrl(word)) {
                        // Append accumulated text as a single node before adding the link node
                        if (concatenatedText.isNotEmpty()) {
                            paragraphContent.put(
                                createTextNode(
                                    concatenatedText.toString()
                                )
                            )
                            concatenatedText.clear()
                        }

                        if (PUNCTUATION.contains(word.last())) {
                            word.dropLast(1).also { paragraphContent.put(createLinkNode(it, false)) }
                            word.last().toString().also {
                                paragraphContent.put(createTextNode(it))
                            }
                        } else {
                            word.also { paragraphContent.put(createLinkNode(it, false)) }
                            "".also {
                                paragraphContent.put(createTextNode(it))
                            }
                        }
                    } else if (isEmailAddress(word)) {
                        if (concatenatedText.isNotEmpty()) {
                            paragraphContent.put(
                                createTextNode(
                                    concatenatedText.toString()
                                )
                            )
                            concatenatedText.clear()
                        }

                        // This uses the same split as links, but createLinkNode gets true, so the
                        // href gets "mailto:" in front of the address.
                        if (PUNCTUATION.contains(word.last())) {
                            word.dropLast(1).also { paragraphContent.put(createLinkNode(it, true)) }
                            word.last().toString().also {
                                paragraphContent.put(createTextNode(it))
                            }
                        } else {
                            word.also { paragraphContent.put(createLinkNode(it, true)) }
                            "".also {
                                paragraphContent.put(createTextNode(it))
                            }
                        }
                    } else if (word.matches("""^m-[a-zA-Z\d-]+$""".toRegex())) {
                        // Append accumulated text as a single node before adding the mention node

                        if (concatenatedText.isNotEmpty()) {
                            paragraphContent.put(
                                createTextNode(
                                    concatenatedText.toString()
                                )
                            )
                            concatenatedText.clear()
                        }
                        if (PUNCTUATION.contains(word.last())) {
                            word.dropLast(1).also {
                                paragraphContent.put(createMentionNode(it, mentionMap))
                            }
                            word.last().toString().also {
                                paragraphContent.put(createTextNode(it))
                            }
                        } else {
                            word.also {
                                // The word must equal a mentionMap key exactly. A token with no
                                // entry adds an empty JSON object to the content array.
                                paragraphContent.put(createMentionNode(it, mentionMap))
                            }
                            "".also {
                                paragraphContent.put(createTextNode(it))
                            }
                        }
                    } else {
                        concatenatedText.append(" $word")
                        // A plain run is written here only when the paragraph ends on a plain
                        // word. Earlier runs were already flushed by the following link, email or
                        // mention, so no text is dropped.
                        if (index == occurrenceList.lastIndex) {
                            paragraphContent.put(
                                createTextNode(
                                    concatenatedText.toString()
                                )
                            )
                        }

                    }
                }
                // Every paragraph gets a content array, even when no node was added.
                paragraphObj.put("content", paragraphContent)
                content.put(paragraphObj)
            }
            tipTapJson = doc.toString()
            return tipTapJson
        }

        fun createLinkNode(word: String, isEmailAddress: Boolean): JSONObject {
            val href =
                if (isEmailAddress) "mailto:" + word else word
            return JSONObject().apply {
                put("type", "text")
                put("marks", JSONArray().apply {
                    put(JSONObject().apply {
                        put("type", "link")
                        put("attrs", JSONObject().apply {
                            put("href", href)
                            put("target", "_blank")
                        })
                    })
                })
                put("text", word)
            }

        }

        /**
         * Returns an empty object when the word is not a key in mentionMap. The node type is
         * "mention" unless the isNewTipTapEnabled preference is set; then topics become
         * "TopicMention" and people and sites become "UserAndSiteMention".
         */
        fun createMentionNode(word: String, mentionMap: java.util.HashMap<String, AuthoredBy>): JSONObject {
            val mentionNode: JSONObject = JSONObject()
            if (mentionMap.containsKey(word)) {
                val authoredBy = mentionMap[word]
                mentionNode.put("type", "mention")
                val isNewTipTapEnabled =
                    AppPrefs.userPrefs.getBoolean("isNewTipTapEnabled", false)
                if (isNewTipTapEnabled) {
                    mentionNode.put(
                        "type",
                        if (authoredBy?.type == "topics") "TopicMention" else "UserAndSiteMention"
                    )
                }

                // Any type other than topics or people is labelled "site".
                val label = if (authoredBy?.type == "topics") "topic" else if (authoredBy?.type == "people") "user" else "site"
                // Topics are identified by id, while people and sites are identified by userId.
                val id =if (authoredBy?.type == "topics") authoredBy?.id else authoredBy?.userId

                mentionNode.put(
                        "attrs", JSONObject().apply {
                    put("id", id)
                    put("label", authoredBy?.name)
                    put("type", label)
                })
            }
            return mentionNode
        }

        fun isEmailAddress(word: String): Boolean {
            val cleanedWord =
                if (Utils.hasText(word) && PUNCTUATION.contains(word.last())) word.dropLast(
                    1
                ) else word
            val removedXFirstChar = cleanedWord.replace("y$|^x", "").trim()
            val final = removedXFirstChar.split(" ")[0]
            return Patterns.EMAIL_ADDRESS.matcher(final).matches()
        }

        /**
         * Always appends a space, so an empty string gives a single-space node, which is used as
         * the separator after links and mentions.
         */
        fun createTextNode(text: String): JSONObject {
            return JSONObject().apply {
                put("type", "text")
                put("text", text + " ")
            }
        }
    }


}
