/*
 * Converts plain post text into a rich-text JSON string of type "doc" with one "paragraph" node
 * per block. Mentions are first rewritten to "m-<id>" tokens and kept in a map. Each paragraph is
 * then split on whitespace, and every word becomes a link, an email link, a mention, or part of a
 * run of plain text. A plain-text run is buffered and written as one text node when a special word
 * interrupts it or the paragraph ends.
 */
package app.imageload

import android.util.Patterns
import android.webkit.URLUtil
import com.oblalin.aurora.commons.model.feed.AuthoredBy
import lists.ListUtils
import org.json.JSONArray
import org.json.JSONObject
import strings.StringUtils

object DocumentJsonBuilder {

    val TRAILING_PUNCTUATION = arrayOf(',', ';', '!', '*')

    /** Build a JSON node for a URL or email link. */
    private fun buildLinkNode(link: String, isEmail: Boolean): JSONObject {
        // Emails get a "mailto:" href, while the visible text stays the bare address.
        val href = if (isEmail) "mailto:$link" else link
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
            put("text", link)
        }
    }

    /** Build a JSON mention node for a mapped token; the node stays empty if the token is unmapped. */
    fun buildMentionNode(
        token: String,
        postBody: HashMap<String, AuthoredBy?>
    ): JSONObject {
        return JSONObject().apply {
            if (postBody.containsKey(token)) {
                val mention = postBody[token]
                // Topics map to TopicMention with label "topic" and the topic id. People get label
                // "user", and sites or any other type get "site"; both of these use userId as the
                // id.
                put("type", if (mention?.type == "topics") "TopicMention" else "UserAndSiteMention")
                val label = if (mention?.type == "topics") "topic"
                              else if (mention?.type == "people") "user"
                              else "site"
                val id = if (mention?.type == "topics") mention?.id else mention?.userId
                put("attrs", JSONObject().apply {
                    put("id", id)
                    put("label", mention?.name)
                    put("name", mention?.name)
                    put("type", label)
                })
            }
        }
    }

    /** Build a plain text node, followed by a space. */
    fun buildTextNode(word: String): JSONObject {
        return JSONObject().apply {
            put("type", "text")
            // The trailing space separates this node from the next one, so buildTextNode("")
            // yields a single space. That space follows every link, email and mention.
            put("text", "$word ")
        }
    }

    /** Build the rich-text document JSON for [inputText], with mentions from [mentionedList] replaced by their ids. */
    fun buildDocumentJson(inputText: String, mentionedList: List<AuthoredBy>): String {
        var str = inputText

        val jsonObject = JSONObject()
        val jsonArrayForContent = JSONArray()
        val postBody = hashMapOf<String, AuthoredBy?>()

        jsonObject.put("type", "doc")
        // JSONObject keeps a reference to this array, so paragraphs added to it later still appear
        // in the output.
        jsonObject.put("content", jsonArrayForContent)

        if (ListUtils.hasItems(mentionedList) &&
            (str.contains("@") || str.contains("#"))) {
            // Each replacement needs the marker before the name and a space after it, so a mention
            // at the very end of the text stays as typed. The map entry is still added whenever
            // the name appears anywhere in the text. For example, people mention "Ann Lee" with id
            // 7 turns "hi @Ann Lee see" into "hi m-7 see".
            mentionedList.forEach { mention ->
                if (str.contains(mention.name)) {
                    // An unknown mention type leaves the text as it is.
                    str = when (mention.type) {
                        "people" -> str.replace(
                            "@${mention.name} ",
                            "m-${mention.id} "
                        )
                        "topics" -> str.replace(
                            "#${mention.name} ",
                            "m-${mention.id} "
                        )
                        "sites" -> str.replace(
                            "@${mention.name} ",
                            "m-${mention.id} "
                        )
                        else -> str
                    }
                    postBody.put("m-${mention.id}", mention)
                }
            }
        }

        // Paragraphs break only on a blank line. A single newline counts as whitespace and splits
        // words within a paragraph.
        val lines = str.split("\n\n")
        lines.forEach { line ->
            val jsonItem = JSONObject()
            val jsonArray = JSONArray()
            val lineInPara = line.split("\\s+".toRegex())

            val nonblankwords = lineInPara.map { it.trim() }

            val inlineString = StringBuilder()
            with(jsonItem) {
                put("type", "paragraph")
                put("attrs", JSONObject().apply {
                    put("Paragraphclass", "")
                    put("textAlign", "left")
                    put("indent", 0)
                })
            }
            nonblankwords.forEachIndexed { index, it ->
                if (URLUtil.isValidUrl(it.trim())) {
                    // Buffered plain text is written first so that the nodes keep the word order.
                    if (inlineString.isNotEmpty()) {
                        val lastText = inlineString.toString()
                        jsonArray.put(buildTextNode(lastText))
                        inlineString.clear()
                    }

                    if (TRAILING_PUNCTUATION.contains(it.trim().last())) {
                        jsonArray.put(buildLinkNode(it.trim().removeRange(it.trim().length - 1, it.trim().length), false))
                        jsonArray.put(buildTextNode(it.trim().last().toString()))
                    } else {
                        jsonArray.put(buildLinkNode(it.trim(), false))
                        jsonArray.put(buildTextNode(""))
                    }
                } else {
                    var word = it
                    // An email-like word loses one trailing punctuation character before it is
                    // tested against the address pattern.
                    if (StringUtils.isEmailLike(it.trim()) && TRAILING_PUNCTUATION.contains(it.trim().last())) {
                        word = it.trim().removeRange(it.trim().length - 1, it.trim().length)
                    }
                    word = word.replace("y$|^x", "")
                    if (Patterns.EMAIL_ADDRESS.matcher(word.trim().split(" ")[0]).matches()) {
                        if (inlineString.isNotEmpty()) {
                            val lastText = inlineString.toString()
                            jsonArray.put(buildTextNode(lastText))
                            inlineString.clear()
                        }

                        if (TRAILING_PUNCTUATION.contains(it.trim().last())) {
                            jsonArray.put(buildLinkNode(it.trim().removeRange(it.trim().length - 1, it.trim().length), true))
                            jsonArray.put(buildTextNode(it.trim().last().toString()))
                        } else {
                            jsonArray.put(buildLinkNode(it.trim(), true))
                            jsonArray.put(buildTextNode(""))
                        }
                    } else {
                        // Only whole mention tokens from the rewrite step match here. The node's
                        // contents come from postBody through buildMentionNode.
                        if (it.matches("^m-[a-zA-Z0-9]+$".toRegex())) {
                            if (inlineString.isNotEmpty()) {
                                val lastText = inlineString.toString()
                                jsonArray.put(buildTextNode(lastText))
                                inlineString.clear()
                            }

                            if (TRAILING_PUNCTUATION.contains(it.trim().last())) {
                                jsonArray.put(buildMentionNode(it.removeRange(it.length - 1, it.length), postBody))
                                jsonArray.put(buildTextNode(it.trim().last().toString()))
                            } else {
                                jsonArray.put(buildMentionNode(it, postBody))
                                jsonArray.put(buildTextNode(""))
                            }
                        } else {
                            // Each plain word is buffered with a leading space. The run is written
                            // here only on the paragraph's last word, or earlier when a special
                            // word flushes it. Tracing "hi m-7 see": "hi" buffers " hi"; the
                            // mention flushes text " hi " and then adds the mention and " "; "see"
                            // ends the paragraph as text " see ".
                            inlineString.append(" $it")
                            // Flush the collected plain text at the end of the paragraph.
                            if (index == nonblankwords.lastIndex) {
                                val lastText = inlineString.toString()
                                jsonArray.put(buildTextNode(lastText))
                            }
                        }
                    }
                }
            }

            jsonItem.put("content", jsonArray)
            jsonArrayForContent.put(jsonItem)
        }
        return jsonObject.toString()
    }
}
