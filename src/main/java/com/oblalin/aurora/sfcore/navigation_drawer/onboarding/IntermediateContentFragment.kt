package com.oblalin.aurora.sfcore.navigation_drawer.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import com.google.gson.Gson
import com.oblalin.aurora.commons.database.core.tables.ContentEntity
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.fromBase64

/**
 * Shown while a browsed content item opens: it opens the item's detail screen (or, for a type
 * without one, the item's URL from its Base64 JSON record) and then leaves the back stack.
 */
class IntermediateContentFragment : BaseFragment() {

    private var opened = false

    companion object {
        private const val ARG_NAME = "name"
        private const val ARG_TYPE = "type"
        private const val ARG_ID = "id"
        private const val ARG_CONTENT = "contentData"
        private const val KEY_OPENED = "opened"

        fun getInstance(name: String?, type: String?, id: String?, contentJson: String): IntermediateContentFragment =
            IntermediateContentFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_NAME, name)
                    putString(ARG_TYPE, type)
                    putString(ARG_ID, id)
                    putString(ARG_CONTENT, contentJson)
                }
            }

        /** The detail screen of a content type, or null for a type that has none. */
        fun detailScreenFor(type: String?): String? = when {
            type.equals("Event", true) -> "EventDetail"
            type.equals("Album", true) -> "AlbumDetail"
            type.equals("Page", true) -> "PageDetail"
            type.equals("blog_post", true) || type.equals("BlogPost", true) -> "BlogDetail"
            else -> null
        }

        /** Opens the detail screen of content [id] of [type]; false when the type has no detail screen or the id is empty. */
        fun openContentDetail(context: Context, type: String?, id: String?, title: String?, screenName: String): Boolean {
            val detail = detailScreenFor(type) ?: return false
            if (id.isNullOrEmpty()) return false
            val intent = Intent(context, DetailActivity_All::class.java)
                .putExtra("contentType", detail)
                .putExtra("title", title)
                .putExtra("contentId", id)
                .putExtra("screenName", screenName)
            if (detail != "BlogDetail") intent.putExtra("showApprovreject", false)
            if (detail == "AlbumDetail") intent.putExtra("mediaId", "")
            context.startActivity(intent)
            return true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        opened = savedInstanceState?.getBoolean(KEY_OPENED) ?: false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_OPENED, opened)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ProgressBar(inflater.context).apply { isIndeterminate = true }

    override fun onResume() {
        super.onResume()
        if (opened) {
            // Back from the detail screen: this placeholder is not shown again.
            parentFragmentManager.popBackStack()
            return
        }
        opened = true
        val args = requireArguments()
        val type = args.getString(ARG_TYPE)
        val id = args.getString(ARG_ID)
        if (!openContentDetail(requireContext(), type, id, args.getString(ARG_NAME), "onboarding")) {
            val content = args.getString(ARG_CONTENT).orEmpty()
            val url = if (content.isEmpty()) null
            else Gson().fromJson(content.fromBase64(), ContentEntity::class.java)?.url
            openUrl(url)
            parentFragmentManager.popBackStack()
        }
    }
}
