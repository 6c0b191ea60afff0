package app.recognition.hub2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.award.flow.AwardRepository
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.commons.model.recognition_hub.DelegateItem
import com.oblalin.aurora.commons.model.recognition_hub.NominateColleagueRequest
import error.ErrorViewModel
import kotlinx.coroutines.launch

class NominateColleagueViewModel(
        val repository: AwardRepository
    ) : ErrorViewModel(null) {
        var selectedDelegate: DelegateItem? = null
        var selectedPerson: PeopleItem? = null
        var reason: String? = null

        val submitResult = MutableLiveData<Resource<*>>()

        /** Whether the submit button is enabled; set from the message input. */
        var enableButton: Boolean = false

        /** Emits whether the submit button may be clicked (false while a submission runs). */
        val loadingState = MutableLiveData<Boolean>()

        /** Whether the screen shows its progress state; the fragment's handler sets it. */
        val showState = MutableLiveData<Boolean?>()

        /** Enables the submit button when the message is non-empty and refreshes its state. */
        fun updateEnableButton(enabled: Boolean) {
            enableButton = enabled
            loadingState.value = loading.value != true
        }

        /** Drops the chosen colleague and reason after the user confirms clearing the nomination. */
        fun clearNomination() {
            selectedPerson = null
            reason = null
            updateEnableButton(false)
        }

        /** The repository under the name the nomination request lambda uses. */
        val repository18: AwardRepository get() = repository

        fun nominateColleague() {
            // The request is built from the current selection when this is called, so later
            // changes to selectedPerson or reason do not alter a submission already in flight.
            val requestContent = NominateColleagueRequest(selectedPerson?.peopleId, selectedPerson?.name, reason)
            loading.value = true
            viewModelScope.launch {
                // Every emitted resource, including Loading and Error, replaces submitResult;
                // observers see only the latest.
                repository.nominateColleague(selectedDelegate?.id, requestContent).collect { result -> submitResult.value = result }
            }
        }

        /**
         * selectedDelegate is not part of the nomination request.
         */
        fun selectDelegate(delegate: DelegateItem?) {
            this.selectedDelegate = delegate
        }
    }
