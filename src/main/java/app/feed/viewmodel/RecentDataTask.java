/*
 * Background task that reads and writes the cache of recent mentions and topics for
 * MentionsViewModel, with the work chosen by mode. In doInBackground, mode 1 stores the first
 * RecentMentions passed in and mode 2 stores the first RecentTopics. Every other mode goes to
 * loadRecentList, where 0 deletes the recent mentions, 3 posts up to 10 recent mentions to
 * recentMentionsLiveData, and any other mode posts up to 10 recent topics to recentTopicsLiveData.
 * Loaded rows are copied into Person objects before they are posted.
 */
package app.feed.viewmodel;

import android.os.AsyncTask;

import api.model2.Person;

import app.database.queries2.CacheRepository;
import app.net.AppPreferences;

import com.oblalin.aurora.commons.database.zeus.tables.RecentMentions;
import com.oblalin.aurora.commons.database.zeus.tables.RecentTopics;

import java.util.ArrayList;
import java.util.List;

public final class RecentDataTask extends AsyncTask {

    public final MentionsViewModel viewModel;
    public int mode;

    public RecentDataTask(MentionsViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    /**
     * Worked example: a mode of 7 becomes 0, so the task deletes the recent mentions instead of
     * loading anything. The third argument is not read.
     */
    public RecentDataTask(MentionsViewModel viewModel, int mode, int ignored) {
        // Modes other than 1 to 4 fall back to 0.
        this(viewModel, mode >= 1 && mode <= 4 ? mode : 0);
    }

    /**
     * Only the first element is used, so the array must hold at least one entry. Any cached row
     * with the same people id is deleted first, which keeps one row per person.
     */
    private void insertMentions(RecentMentions[] recentMentions) {
        CacheRepository.getInstance();
        CacheRepository.getDatabase().recentDao().deleteCachedMention(recentMentions[0].getPeopleId());
        CacheRepository.getInstance();
        CacheRepository.getDatabase().recentDao().insertRecentMentions(recentMentions[0]);
    }

    /**
     * Uses the same delete-then-insert, keyed on the topic's name, so each topic name is stored
     * once.
     */
    private void insertTopics(RecentTopics[] recentTopics) {
        CacheRepository.getInstance();
        CacheRepository.getDatabase().recentDao().deleteCachedTopic(recentTopics[0].name);
        CacheRepository.getInstance();
        CacheRepository.getDatabase().recentDao().insertRecentTopics(recentTopics[0]);
    }

    /**
     * Runs database queries, so it must stay on a background thread; results are posted with m.
     */
    public final void loadRecentList() {
        switch (mode) {
            case 0:
                CacheRepository.getInstance();
                CacheRepository.getDatabase().recentDao().deleteRecentMention();
                break;

            case 3:
                ArrayList<Person> mentions = new ArrayList<>();

                List<RecentMentions> recentMentions;
                AppPreferences.getInstance();
                // The preference picks the query: with it off, getAllMentionsSuggestions is read,
                // and with it on, getAllMentions; both are capped at 10 rows.
                if (!AppPreferences.isRecentMentionsSelected()) {
                    CacheRepository.getInstance();
                    recentMentions = CacheRepository.getDatabase().recentDao().getAllMentionsSuggestions(10);
                } else {
                    CacheRepository.getInstance();
                    recentMentions = CacheRepository.getDatabase().recentDao().getAllMentions(10);
                }

                if (recentMentions.size() > 0) {
                    for (RecentMentions model : recentMentions) {
                        Person fMentionSuggestion = new Person();
                        fMentionSuggestion.setImg(model.img);
                        // Only a value of 1 marks a private site; 0 or any other value hides the
                        // icon.
                        if (model.isPrivateSite == 1)
                            fMentionSuggestion.setisToShowPrivateSiteIcon(true);
                        else
                            fMentionSuggestion.setisToShowPrivateSiteIcon(false);
                        fMentionSuggestion.setListType(model.getListType());
                        fMentionSuggestion.setName(model.name);
                        fMentionSuggestion.setUrl(model.url);
                        fMentionSuggestion.setPeopleId(model.getPeopleId());
                        fMentionSuggestion.setId(model.id);
                        mentions.add(fMentionSuggestion);
                    }
                }

                // An empty cache posts an empty list rather than null.
                viewModel.recentMentionsLiveData.postValue(mentions);
                break;

            default:
                ArrayList<Person> topics = new ArrayList();
                CacheRepository.getInstance();
                List<RecentTopics> recentTopics = CacheRepository.getDatabase().recentDao().getAllTopics(10);
                if (recentTopics.size() > 0) {
                    for (RecentTopics model : recentTopics) {
                        Person topic = new Person();
                        topic.setImg(model.img);
                        // Topic rows fill the same Person fields, taking the list type from type
                        // and the people id from userId; they carry no private site flag.
                        topic.setListType(model.type);
                        topic.setName(model.name);
                        topic.setUrl(model.url);
                        topic.setPeopleId(model.userId);
                        topic.setId(model.id);
                        topics.add(topic);
                    }
                }
                viewModel.recentTopicsLiveData.postValue(topics);
                break;
        }
    }

    @Override
    public final Object doInBackground(Object[] objects) {
        switch (mode) {
            case 0:
                loadRecentList();
                break;

            case 1:
                // Arrays.copyOf into the RecentMentions array type throws ArrayStoreException if
                // any passed object is of another type.
                insertMentions(java.util.Arrays.copyOf(objects, objects.length, RecentMentions[].class));
                break;

            case 2:
                insertTopics(java.util.Arrays.copyOf(objects, objects.length, RecentTopics[].class));
                break;

            case 3:
                loadRecentList();
                break;

            default:
                loadRecentList();
                break;
        }
        return null;
    }
}
