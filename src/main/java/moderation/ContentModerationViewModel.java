package moderation;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import moderation2.ContentRepository;

/**
 * Toxicity check of text about to be posted: toxicityLiveData receives the stages of the latest
 * check (loading, then the verdict or an error) so the screen can submit or show the moderation
 * dialog. A new check replaces the one still running.
 */
public final class ContentModerationViewModel extends ViewModel {
    public final MediatorLiveData<Object> toxicityLiveData = new MediatorLiveData<>();
    private final ContentRepository repository;
    private LiveData<Object> currentCheck;

    public ContentModerationViewModel(ContentRepository repository) {
        this.repository = repository;
    }

    public void checkToxicity(String text) {
        if (currentCheck != null) {
            toxicityLiveData.removeSource(currentCheck);
        }
        currentCheck = FlowLiveDataConversions.asLiveData(repository.checkToxicity(text));
        toxicityLiveData.addSource(currentCheck, toxicityLiveData::setValue);
    }
}
