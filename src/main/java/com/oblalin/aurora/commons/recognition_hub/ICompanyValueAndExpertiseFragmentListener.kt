package com.oblalin.aurora.commons.recognition_hub

import com.oblalin.aurora.commons.model.company_values.CompanyValueItem
import com.oblalin.aurora.commons.model.expertise.ExpertiseItem
import com.oblalin.aurora.commons.model.people.PeopleItem

import java.util.ArrayList

/**
 * Steps of the recognition flow, where each screen may be skipped or reached by going back.
 */
interface ICompanyValueAndExpertiseFragmentListener {
    //open next screen
    fun openCompanyValueScreenOrSkipThis(isFromBackPress: Boolean,suggestedValue:ArrayList<CompanyValueItem>,selectedUserList: ArrayList<PeopleItem>)
    fun setTitle(title:String)
    //open next screen
    fun openExpertiseScreenOrSkipThis(selectedItem: ArrayList<CompanyValueItem>, isFromBackPress: Boolean)
    //open next screen
    fun openGiveRecognitionScreen(selectedItem: ArrayList<ExpertiseItem>)
    //open share in feed flow
    fun openShareInFeedFlow()
    //back press call
    fun onBackPressed()

}
