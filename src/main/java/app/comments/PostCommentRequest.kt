/*
 * Carries a comment to post: mentions default to a new Mentions(), while the untyped message and
 * the attached file list default to null.
 */
package app.comments

import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.commons.model.recognition.save_recognition_hub.aws.Mentions
import com.oblalin.aurora.sfcore.model.feed.AttachedFile

data class PostCommentRequest(@SerializedName ("mentions") var mentions: Mentions?=Mentions(), var message : Any?= null , var listOfFiles: List<AttachedFile>?=null)
