/*
 * Runs one cache job for the search screen on an AsyncTask thread, with mode choosing the job.
 * Modes 1 and 2 store a recent mention or topic, replacing any row for the same user or name. Mode
 * 0 clears recent mentions, mode 3 loads up to 10 mentions into
 * SearchViewModel.recentMentionsResult, and mode 4 loads up to 10 topics into recentTopicsResult.
 * doInBackground dispatches the writes itself and sends the reads and the clear through
 * loadRecent.
 */
package app.album.viewmodel;

import android.os.AsyncTask;

import app.core.state.AppPreferences;
import app.database.queries.DatabaseCache;
import app.site.model.ContentFile;
import model.response.ContentListItem;

import com.oblalin.aurora.commons.database.core.tables.RecentMentions;
import com.oblalin.aurora.commons.database.core.tables.RecentTopics;

import java.util.ArrayList;
import java.util.List;

public final class RecentCacheTask extends AsyncTask {
    public int mode;
    public final SearchViewModel viewModel;

    /**
     * The third argument plays no part, and any mode outside 1..4 becomes 0; for example, (vm, 7,
     * 0) gives mode 0, which only clears cached mentions.
     */
    public RecentCacheTask(SearchViewModel searchViewModel, int i, int i2) {
        this(searchViewModel, i >= 1 && i <= 4 ? i : 0);
    }

    /**
     * The mode is not checked here, so an unexpected value reaches the default branches, which
     * load topics.
     */
    public RecentCacheTask(SearchViewModel searchViewModel, int i) {
        this.mode = i;
        this.viewModel = searchViewModel;
    }

    /**
     * This runs on the background thread, so results are posted with m (postValue), not set with j (setValue).
     */
    public final void loadRecent() {
        int i = this.mode;
        SearchViewModel searchViewModel = this.viewModel;
        switch (i) {
            // Clearing posts nothing; a caller that wants fresh data queues a mode 3 task after
            // this one.
            case 0:
                DatabaseCache databaseCache = DatabaseCache.getInstance();
                databaseCache.getClass();
                DatabaseCache.getDatabase().recentDao().deleteRecentMention();
                return;
            case 1:
            case 2:
            // doInBackground calls loadRecent only for modes other than 1 and 2, so this branch in
            // practice serves mode 4. The result is never null: with no stored topics, an empty
            // list is posted.
            default:
                ArrayList arrayList = new ArrayList();
                DatabaseCache databaseCache2 = DatabaseCache.getInstance();
                databaseCache2.getClass();
                List<RecentTopics> allTopics = DatabaseCache.getDatabase().recentDao().getAllTopics(10);
                if (allTopics.size() > 0) {
                    for (RecentTopics recentTopics : allTopics) {
                        ContentListItem contentListItem = new ContentListItem();
                        contentListItem.setImg(recentTopics.img);
                        contentListItem.setListType(recentTopics.type);
                        contentListItem.setName(recentTopics.name);
                        contentListItem.setUrl(recentTopics.url);
                        contentListItem.setSfUserId(recentTopics.userId);
                        contentListItem.setId(recentTopics.id);
                        arrayList.add(contentListItem);
                    }
                }
                searchViewModel.recentTopicsResult.postValue(arrayList);
                break;
            case 3:
                ArrayList arrayList2 = new ArrayList();
                AppPreferences.getInstance().getClass();
                List<RecentMentions> allMentionsSuggestions;
                // With the recent-mentions preference off, suggestions are read; with it on, the
                // stored mentions are read instead. Both queries are capped at 10 rows.
                if (!AppPreferences.isRecentMentionsSelected()) {
                    DatabaseCache databaseCache3 = DatabaseCache.getInstance();
                    databaseCache3.getClass();
                    allMentionsSuggestions = DatabaseCache.getDatabase().recentDao().getAllMentionsSuggestions(10);
                } else {
                    DatabaseCache databaseCache4 = DatabaseCache.getInstance();
                    databaseCache4.getClass();
                    allMentionsSuggestions = DatabaseCache.getDatabase().recentDao().getAllMentions(10);
                }
                if (allMentionsSuggestions.size() > 0) {
                    for (RecentMentions recentMentions : allMentionsSuggestions) {
                        ContentListItem contentListItem2 = new ContentListItem();
                        contentListItem2.setImg(recentMentions.img);
                        // Only rows of type "sites" get a ContentFile that carries the row id;
                        // other types keep just img. type must be non-null here, or equals throws.
                        if (recentMentions.type.equals("sites")) {
                            ContentFile contentFile = new ContentFile();
                            contentFile.setId(recentMentions.id);
                            contentListItem2.setImgFile(contentFile);
                        }
                        // isPrivateSite is stored as an int: 1 shows the private-site icon, and
                        // any other value hides it.
                        if (recentMentions.isPrivateSite == 1) {
                            contentListItem2.setisToShowPrivateSiteIcon(true);
                        } else {
                            contentListItem2.setisToShowPrivateSiteIcon(false);
                        }
                        contentListItem2.setListType(recentMentions.type);
                        contentListItem2.setName(recentMentions.name);
                        contentListItem2.setUrl(recentMentions.url);
                        contentListItem2.setSfUserId(recentMentions.userId);
                        contentListItem2.setId(recentMentions.id);
                        arrayList2.add(contentListItem2);
                    }
                }
                searchViewModel.recentMentionsResult.postValue(arrayList2);
                return;
        }
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        int i = this.mode;
        switch (i) {
            case 0:
                Void[] voidArr = java.util.Arrays.copyOf(objArr, objArr.length, Void[].class);
                loadRecent();
                return null;
            case 1:
                // Deleting by userId before inserting leaves one row per user; for example, saving
                // the same person twice still stores a single mention.
                RecentMentions[] recentMentionsArr = java.util.Arrays.copyOf(objArr, objArr.length, RecentMentions[].class);
                DatabaseCache databaseCache = DatabaseCache.getInstance();
                String str = recentMentionsArr[0].userId;
                databaseCache.getClass();
                DatabaseCache.getDatabase().recentDao().deleteCachedMention(str);
                DatabaseCache databaseCache2 = DatabaseCache.getInstance();
                RecentMentions recentMentions = recentMentionsArr[0];
                databaseCache2.getClass();
                DatabaseCache.getDatabase().recentDao().insertRecentMentions(recentMentions);
                return null;
            case 2:
                RecentTopics[] recentTopicsArr = java.util.Arrays.copyOf(objArr, objArr.length, RecentTopics[].class);
                DatabaseCache databaseCache3 = DatabaseCache.getInstance();
                // Topics are matched by name, so two topics with the same name share one row.
                String str2 = recentTopicsArr[0].name;
                databaseCache3.getClass();
                DatabaseCache.getDatabase().recentDao().deleteCachedTopic(str2);
                DatabaseCache databaseCache4 = DatabaseCache.getInstance();
                RecentTopics recentTopics = recentTopicsArr[0];
                databaseCache4.getClass();
                DatabaseCache.getDatabase().recentDao().insertRecentTopics(recentTopics);
                return null;
            case 3:
                // The direct cast works only because SearchViewModel passes a Void[]; a plain
                // Object[] would throw ClassCastException.
                Void[] voidArr2 = (Void[]) objArr;
                loadRecent();
                return null;
            default:
                Void[] voidArr3 = java.util.Arrays.copyOf(objArr, objArr.length, Void[].class);
                loadRecent();
                return null;
        }
    }
}
