/*
 * A single inverse-binding listener serves several layouts, which are told apart by the fieldId
 * given at construction. On onChange it either sets a dirty bit on the owning binding and calls
 * that binding's o() method, or reads the current text of a search or input field and writes it
 * into a MutableLiveData of the layout's view model. Each case casts the binding without a check,
 * so the binding passed in must be the type that its fieldId expects; otherwise a
 * ClassCastException is thrown.
 */
package app.databinding2;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.databinding3.FeedPageBinding;
import app.databinding3.PeopleSearchBindingImpl;
import app.recognition.AwardRecognitionViewModel;
import app.recognition3.RecognitionViewModel;
import help.feedback.HelpFeedbackViewModel;

public final class BindingChangeListener implements InverseBindingListener {
    /**
     * The binding whose views are read or whose dirty flags are set; its concrete type must match
     * fieldId.
     */
    public final ViewDataBinding binding;
    /**
     * Selects the branch in onChange: 0 for comment input, 1 for mention input, 2 for award
     * search, 3 for the help-feedback description, 4 for people search, and any other value for
     * the help-feedback subject.
     */
    public final int fieldId;

    public BindingChangeListener(ViewDataBinding binding, int fieldId) {
        this.fieldId = fieldId;
        this.binding = binding;
    }

    /**
     * Sets bit 0x200 under the binding's own lock so the change does not race with the binding
     * reading and clearing its flags, then calls o() outside the lock.
     */
    private void markMentionInputDirty() {
        synchronized (((MentionInputBinding2) this.binding)) {
            ((MentionInputBinding2) this.binding).dirtyFlags |= 0x200L;
        }
        ((MentionInputBinding2) this.binding).o();
    }

    @Override
    public void onChange() {
        switch (fieldId) {
            // Same pattern as markMentionInputDirty, but with bit 0x20 on a CommentInputBinding2.
            case 0: {
                synchronized (((CommentInputBinding2) this.binding)) {
                    ((CommentInputBinding2) this.binding).mDirtyFlags |= 0x20L;
                }
                ((CommentInputBinding2) this.binding).o();
                break;
            }
            case 1: {
                markMentionInputDirty();
                break;
            }
            case 2: {
                // inverse methods for two-way binding
                SearchBarBinding searchBarBinding = ((AwardSearchBinding) this.binding);
                String edtv1GetTextToString = searchBarBinding.searchInput.getText().toString();
                AwardRecognitionViewModel awardRecognitionViewModel = searchBarBinding.viewModel;
                // With no view model or no LiveData, the typed text is dropped without error.
                if (awardRecognitionViewModel != null) {
                    MutableLiveData<String> searchText = awardRecognitionViewModel.getSearchInput();
                    if (searchText != null) {
                        // setValue updates the LiveData synchronously, which LiveData allows only
                        // on the main thread.
                        searchText.setValue(edtv1GetTextToString);
                    }
                }
                break;
            }
            case 3: {
                // inverse methods for two-way binding
                SettingsBinding settingsBinding = ((HelpFeedbackBinding) this.binding);
                String inputGetText = settingsBinding.input.getText().toString();
                helpfeedback.viewmodel.HelpFeedbackViewModel helpFeedbackViewModel = settingsBinding.mViewModel;
                // As in case 2, a missing view model or LiveData simply skips the write.
                if (helpFeedbackViewModel != null) {
                    // The input is bound to the description, so the typed text goes back there.
                    MutableLiveData<String> description = helpFeedbackViewModel.getDescription();
                    if (description != null) {
                        description.setValue(inputGetText);
                    }
                }
                break;
            }
            case 4: {
                // inverse methods for two-way binding
                // Both people-search layouts (the feed-page one and the search-feed one) bind the
                // same search field and view model.
                String edtv1GetTextToString;
                RecognitionViewModel recognitionViewModel;
                // The instanceof test picks between the two binding types; anything that is not a
                // SearchFeedBinding is cast to PeopleSearchBindingImpl.
                if (this.binding instanceof app.databinding3.SearchFeedBinding) {
                    app.databinding3.SearchFeedBinding searchFeedBinding = (app.databinding3.SearchFeedBinding) this.binding;
                    edtv1GetTextToString = searchFeedBinding.searchInput.getText().toString();
                    recognitionViewModel = searchFeedBinding.adapterHolder;
                } else {
                    FeedPageBinding peopleSearchBinding = ((PeopleSearchBindingImpl) this.binding);
                    edtv1GetTextToString = peopleSearchBinding.searchInput.getText().toString();
                    recognitionViewModel = peopleSearchBinding.adapterHolder;
                }
                if (recognitionViewModel != null) {
                    MutableLiveData searchText = recognitionViewModel.getQuery();
                    if (searchText != null) {
                        // Unlike the other cases, this uses postValue, so observers see the query
                        // later on the main thread rather than immediately.
                        searchText.postValue(edtv1GetTextToString);
                    }
                }
                break;
            }
            default: {
                // inverse methods for two-way binding
                app.databinding3.SearchBarBinding subjectInputBinding = ((app.databinding3.HelpFeedbackBinding) this.binding);
                String inputGetText = subjectInputBinding.searchInput.getText().toString();
                // The view model is read through getViewModel() rather than a field, unlike the
                // other cases.
                HelpFeedbackViewModel subjectViewModel = subjectInputBinding.getViewModel();
                if (subjectViewModel != null) {
                    MutableLiveData<String> subject = subjectViewModel.getSubject();
                    if (subject != null) {
                        subject.setValue(inputGetText);
                    }
                }
                break;
            }
        }
    }
}
