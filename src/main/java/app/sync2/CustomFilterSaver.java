/*
 * Replaces the stored custom filters with the given list when run, so the work can be passed to an
 * executor or thread. Type 0 goes through the DatabaseCache singleton's database and any other
 * type through the CacheRepository singleton's database, each doing a delete followed by a save on
 * its customFilterDao.
 */
package app.sync2;

import app.database.queries2.CacheRepository;
import app.database.queries.DatabaseCache;

import java.util.ArrayList;

public final class CustomFilterSaver implements Runnable {
    public final int type;
    public final ArrayList filters;

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        ArrayList arrayList = this.filters;
        switch (i) {
            case 0:
                // The delete runs before the save, so the table is not cleared after the new
                // filters are written.
                DatabaseCache.getInstance().getDatabase().customFilterDao().deleteCustomFilterTable();
                DatabaseCache.getInstance().getDatabase().customFilterDao().saveCustomFilterTable(arrayList);
                return;
            default:
                CacheRepository.getInstance().getDatabase().customFilterDao().deleteCustomFilterTable();
                CacheRepository.getInstance().getDatabase().customFilterDao().saveCustomFilterTable(arrayList);
                return;
        }
    }

    /**
     * The argument order is the list first and then the type.
     */
    public CustomFilterSaver(ArrayList arrayList, int i) {
        this.type = i;
        this.filters = arrayList;
    }
}
