package navigation

import com.oblalin.aurora.commons.model.company_values.CompanyValueItem
import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.commons.recognition_hub.ICompanyValueAndExpertiseFragmentListener

/**
 * Steps of the recognition flows (give recognition, nominate): moving to the company value step
 * with the values the award suggests. The flow itself decides whether the step is shown or skipped.
 */
object NavigationUtils {

    /**
     * Opens the company value step of [activity]'s flow with [value] as the suggested values;
     * [shouldPassCompanyValue] marks a move back from a later step. No people are handed over
     * unless [selectedUserList] is given.
     */
    @JvmStatic
    @JvmOverloads
    fun openCompanyValueScreen(
        activity: ICompanyValueAndExpertiseFragmentListener,
        shouldPassCompanyValue: Boolean,
        value: ArrayList<CompanyValueItem>,
        selectedUserList: ArrayList<PeopleItem> = ArrayList()
    ) = activity.openCompanyValueScreenOrSkipThis(shouldPassCompanyValue, value, selectedUserList)
}

/**
 * Opens the company value step of this flow with [suggestedValue]; [isFromBackPress] marks a move
 * back from a later step.
 */
fun ICompanyValueAndExpertiseFragmentListener.openCompanyValueScreen(
    isFromBackPress: Boolean,
    suggestedValue: ArrayList<CompanyValueItem>,
    selectedUserList: ArrayList<PeopleItem> = ArrayList()
) = NavigationUtils.openCompanyValueScreen(this, isFromBackPress, suggestedValue, selectedUserList)
