package moderation;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import moderation2.ContentRepository;

/**
 * Toxicity check of text about to be posted: each check gives a LiveData of its stages (loading,
 * then the verdict or an error) so the screen can submit or show the moderation dialog.
 */
public final class ContentModerationViewModel extends ViewModel {
    private final ContentRepository repository;

    public ContentModerationViewModel(ContentRepository repository) {
        this.repository = repository;
    }

    public LiveData<Object> checkToxicity(String text) {
        return FlowLiveDataConversions.asLiveData(repository.checkToxicity(text));
    }
}
