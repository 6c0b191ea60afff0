/*
 * An observer callback for the people list dialog, with the mode choosing the input. Mode 0 takes
 * a people list, moves the logged-in person and the favorite to the front, and hands the result to
 * the adapter. Any other mode takes a UrlState and updates the searched person's following flag.
 */
package app.recognition5

import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.sfcore.recognition.ui.RecognitionPeopleListBottomSheetDialog

import app.core.state.AppPreferences
import app.models.UrlState
import collections.ListUtils
import app.util.UiHelper

internal class PeopleListCallback : Function1<Any?, Unit> {
    private val dialog: RecognitionPeopleListBottomSheetDialog
    private val mode: Int

    internal constructor(dialog: RecognitionPeopleListBottomSheetDialog, mode: Int) {
        this.dialog = dialog
        this.mode = mode
    }

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // This is an unchecked cast, so mode 0 must only receive lists of PeopleItem.
                val data = p1 as List<PeopleItem?>
                if (ListUtils.isNotNullOrEmpty(data)) {
                    val peopleAdapter = dialog.peopleAdapter
                    if (peopleAdapter != null) {
                        // Only the first id in peopleIds counts as the favorite, and a null
                        // peopleIds makes it null.
                        val favoriteId = dialog.peopleIds?.get(0)
                        val list = ArrayList<PeopleItem?>()
                        var loggedIn: PeopleItem? = null
                        var favorite: PeopleItem? = null
                        // Null entries never reach the list. If several items share a matched id,
                        // only the last one is kept.
                        for (peopleItem in data) {
                            if (peopleItem?.peopleId == AppPreferences.getPeopleId()) {
                                loggedIn = peopleItem
                            } else if (peopleItem?.peopleId == favoriteId) {
                                favorite = peopleItem
                            } else peopleItem?.let { list.add(it) }
                        }
                        // For data [A, Me, B, Fav] the adapter gets [Me, Fav, A, B]; with no
                        // logged-in match it gets [Fav, A, B].
                        if (loggedIn != null) {
                            list.add(0, loggedIn)
                            favorite?.let { list.add(1, it) }
                        } else if (favorite != null) {
                            list.add(0, favorite)
                        }
                        peopleAdapter.updateItems(list)
                    }
                    // The list is shown and the skeleton hidden even when the adapter is null. An
                    // empty or null list leaves the skeleton visible. A null binding throws here.
                    UiHelper.showView(dialog.binding!!.group)
                    UiHelper.hideView(dialog.binding!!.sfSkeletonPeople)
                }
            }
            else -> {
                val urlState = p1 as UrlState
                // Only states whose URL contains the current search query reach the adapter. A
                // loaded state passes false and an unfinished one passes true.
                if (urlState.url.contains(dialog.searchQuery)) {
                    if (urlState.loaded) {
                        dialog.peopleAdapter?.updateFollowing(dialog.searchQuery, false)
                    } else {
                        dialog.peopleAdapter?.updateFollowing(dialog.searchQuery, true)
                    }
                }
            }
        }
    }
}
