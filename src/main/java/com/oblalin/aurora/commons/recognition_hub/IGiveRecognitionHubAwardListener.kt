package com.oblalin.aurora.commons.recognition_hub

import com.oblalin.aurora.commons.model.recognition_hub.DelegateItem

/**
 * Adds the award detail, posting and discard steps on top of the shared recognition flow
 * callbacks.
 */
interface IGiveRecognitionHubAwardListener: ICompanyValueAndExpertiseFragmentListener {
    //open next screen
    fun onClickOfBtnNextOfDetailScreen(isPersonalizeAwardFlow:Boolean)
    //give you item data in callback
    fun awardPostedDone(status: Int,delegateItem: DelegateItem?,isPersonalizedFlow: Boolean)
    //close activity
    fun closeScreen()
    //fun of discard give award data and move to previous screen
    fun discardAwardPost()
    //fun of edit data of give award data and move to back
    fun onClickOfEditAward()
}
