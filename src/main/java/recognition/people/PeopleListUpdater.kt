/*
 * Handles results delivered to the people-list bottom sheet, as a one-argument function whose type
 * fixes how the untyped argument is cast. Type 0 takes a list of people, reorders it and pushes it
 * to the adapter, then shows the list group and hides the skeleton. Any other type takes a
 * TitledFlag and updates the follow state for the person held in the dialog's searchText.
 */
package recognition.people

import app.collections.hasItems
import app.feed.model2.TitledFlag
import app.net.AppPreferences
import app.util.UiHelper
import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.zeus.recognition.ui.RecognitionPeopleListBottomSheetDialog

class PeopleListUpdater(val dialog: RecognitionPeopleListBottomSheetDialog, val type:Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {

        when(type){

            0->{
                // Unchecked cast: a non-list argument fails later on element access, and a null
                // argument throws here.
                val data =  p1 as List<PeopleItem?>
                if(data.hasItems()){
                    dialog.adapter?.let {
                        // result unused
                        dialog.peopleViewModel
                        // Throws if peopleData is non-null but empty, since get(0) has no bounds
                        // guard here.
                        val peopleId = dialog.peopleData?.get(0)
                        var myTeamPeople:PeopleItem? = null
                        var manager:PeopleItem? = null
                        // Example: data [A, me, M, B] with M's id equal to the first peopleData
                        // entry gives list [A, B], then [me, M, A, B]. If the current user or that
                        // person appears more than once, only the last occurrence is kept.
                        val list: ArrayList<PeopleItem?> = ArrayList()
                        // current user first, then the given person, then everyone else
                        for(people in data){
                            if(people?.peopleId == AppPreferences.getPeopleId()){
                                myTeamPeople = people
                            } else if(people?.peopleId == peopleId){
                                manager = people
                            } else if(people != null)
                                list.add(people)
                        }
                        if(myTeamPeople!=null){
                            list.add(0,myTeamPeople)
                            if(manager!=null)
                                list.add(1,manager)
                        } else if(manager!=null)
                            list.add(0,manager)
                        // The list holds no nulls, because only non-null entries and the two
                        // non-null picks are ever added.
                        it.updateItems(list as List<PeopleItem>)

                    }
                    // This runs even when the adapter is null; binding is asserted non-null, so
                    // calling it after the dialog's binding is cleared throws.
                    UiHelper.showView(dialog.binding!!.group)
                    UiHelper.hideView(dialog.binding!!.sfSkeletonPeople)
                }
            }

            else ->{
                val result = p1 as TitledFlag
                // searchText is set to the target people id by ProfileFollowUnfollowHandler, so
                // only the result for that person is applied; the adapter receives the negation of
                // selectedFlag.
                if( result.titleText == dialog.searchText){
                    if (result.selectedFlag){
                        dialog.adapter?.updateFollowing(dialog.searchText,false)
                    } else{
                        dialog.adapter?.updateFollowing(dialog.searchText,true)
                    }
                }

            }
        }

    }


    }
