package dao;

import com.oblalin.aurora.commons.database.core.AppDatabase;
import com.oblalin.aurora.commons.database.core.tables.NewsletterPollingData;
import com.oblalin.aurora.commons.database.core.tables.Recent_search;

import storage.InsertAdapter;

import converters.DateConverter;
import utils.AppUtils;

/**
 * The Room side of the search-queries DAO: its database and the insert statements of recent
 * searches and newsletter polling rows, run in a transaction by the DAO's insert callables.
 */
public final class DBQueriesDaoImpl {
    public final AppDatabase database;
    public final InsertAdapter<Recent_search> recentSearchDao;
    public final InsertAdapter<NewsletterPollingData> newsletterDao;
    // The type converters of the DAO's columns: epoch-millisecond dates and the cover image JSON.
    public final DateConverter dateConverter = new DateConverter();
    public final AppUtils appUtils = new AppUtils();

    public DBQueriesDaoImpl(AppDatabase database, InsertAdapter<Recent_search> recentSearchDao,
                            InsertAdapter<NewsletterPollingData> newsletterDao) {
        this.database = database;
        this.recentSearchDao = recentSearchDao;
        this.newsletterDao = newsletterDao;
    }
}
