/*
 * Contract through which manage-award screens hand user actions to their host. These include
 * expanding colleague, award and manage-award lists, nominating, skipping, viewing and
 * personalizing awards, and opening teammates or peer recognition. Several methods pass a nullable
 * DelegateItem with its list position, so implementations must cope with a missing item.
 */
package com.oblalin.aurora.commons.recognition_hub

import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.commons.model.recognition.TalteVan
import com.oblalin.aurora.commons.model.recognition_hub.DelegateItem
import com.oblalin.aurora.commons.model.recognition_hub.RecognitionHubBaseModel

import java.util.ArrayList

interface IManageAwardListener {
    fun showAllColleaguesList(data: Any?)
    fun showAllAwardsList(data: Any?)
    fun onClickOfMenuItem(delegateItem: DelegateItem?)
    fun clickOnNominateColleagueBtn(nominationsItem: DelegateItem?)
    fun showAllManageAward(items: ArrayList<*>, type: Int)
    fun onClickViewAward(awardId: String?)
    fun onTeamMateClick(item: PeopleItem)
    fun onNominate(delegateItem: DelegateItem?, position: Int, type: String)
    fun skipAward(delegateItem: DelegateItem?, position: Int, typeOfAward:String)
    fun giveRecognitionPeer()
    fun onAwardClick(item: TalteVan)
    fun openPersonalizeAwardFlow(delegateItem: DelegateItem?, position: Int)
}
