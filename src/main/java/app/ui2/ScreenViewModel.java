package app.ui2;

import androidx.lifecycle.MutableLiveData;

import javax.inject.Inject;

import error.ErrorViewModel;

/**
 * View model that exposes screen state as separate LiveData streams, one per kind of update.
 */
public final class ScreenViewModel extends ErrorViewModel {

    @Inject
    public ScreenViewModel(){

        // Passes null to the parent constructor.
        super(null);
    }

    /**
     * Constant true and never changed in this class.
     */
    public final boolean enabled = true;

    /** Whether the content screen's tab titles follow count changes: always, as {@link #enabled} is. */
    public boolean isRefreshing() {
        return enabled;
    }

    public final androidx.lifecycle.MutableLiveData pageData = new androidx.lifecycle.MutableLiveData();
    public final androidx.lifecycle.MutableLiveData errorData = new androidx.lifecycle.MutableLiveData();
    public final androidx.lifecycle.MutableLiveData loadingData = new androidx.lifecycle.MutableLiveData();
    public final MutableLiveData emptyData = new MutableLiveData();
    public final MutableLiveData refreshData = new MutableLiveData();
    public final MutableLiveData commentsData = new MutableLiveData();
    public final MutableLiveData repliesData = new MutableLiveData();

    public final MutableLiveData actionData = new MutableLiveData();

    /** Set true when a question list that shows a header asks the screens sharing this model to refresh their questions. */
    public final androidx.lifecycle.MutableLiveData<Boolean> refreshQuestions = new androidx.lifecycle.MutableLiveData<>();

    /**
     * The feed's names for the counts of the content screen's tabs (all, comments, questions): the
     * same values as loadingData, errorData and pageData, which the tabs' titles read.
     */
    public final androidx.lifecycle.MutableLiveData<Integer> allCount = loadingData;
    public final androidx.lifecycle.MutableLiveData<Integer> commentCount = errorData;
    public final androidx.lifecycle.MutableLiveData<Integer> questionCount = pageData;

    /**
     * A question removed from one feed (its id and the removed question items), published so
     * other screens sharing this view model can drop it too.
     */
    public final androidx.lifecycle.MutableLiveData<kotlin.Pair<String, java.util.ArrayList<com.oblalin.aurora.commons.model.question.QuestionItem>>> removedQuestions = new androidx.lifecycle.MutableLiveData<>();
}
