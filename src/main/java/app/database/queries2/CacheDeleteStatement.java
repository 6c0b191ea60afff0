/*
 * Holds twenty fixed SQL statements, most of them deletes that clear cached tables, plus a few
 * updates to People and ReviewRating. The index passed at construction fixes which one d()
 * returns.
 */
package app.database.queries2;

import com.oblalin.aurora.commons.database.zeus.AppDatabase;

public final class CacheDeleteStatement extends androidx.appcompat.view.menu.e_2 {
    /**
     * Values 0 to 18 each map to their own statement. Any other value, negatives included, falls
     * to the default that clears CustomFilterTableZeus. The field is final, so one instance always
     * yields the same SQL.
     */
    public final int queryIndex;

    public CacheDeleteStatement(AppDatabase appDatabase, int i) {
        super(appDatabase);
        this.queryIndex = i;
    }

    // SQL of the statement selected by queryIndex.
    @Override
    public final String d() {
        switch (this.queryIndex) {
            case 0:
                // Binds two arguments in order: the new photo URL first, then the peopleId to
                // match.
                return "Update People SET mediumPhotoUrl = ?  WHERE peopleId = ?";
            case 1:
                return "DELETE FROM People";
            case 2:
                return "DELETE FROM HomeCaching";
            case 3:
                // With a bound value that holds no % or _ wildcard, LIKE matches the whole value
                // and ignores ASCII case in SQLite, so it acts as a case-insensitive equality; the
                // same holds for the other LIKE deletes.
                return "DELETE FROM HomeCaching where type LIKE  ? ";
            case 4:
                return "DELETE FROM RecentMentions where userId LIKE  ? ";
            case 5:
                return "DELETE FROM Latest where siteId LIKE  ? ";
            case 6:
                return "DELETE FROM PopularSearchResult";
            case 7:
                return "DELETE FROM Recent_search";
            case 8:
                return "DELETE FROM FileAttachmentRecentSearches";
            case 9:
                return "Delete FROM People where peopleId LIKE  ?";
            case 10:
                return "DELETE FROM RecentTopics where name LIKE  ? ";
            case 11:
                return "DELETE FROM RecentMentions";
            case 12:
                return "DELETE FROM RecentTopics";
            case 13:
                return "DELETE FROM PeopleTabModel";
            case 14:
                return "DELETE FROM HelpFeedback";
            case 15:
                // Cases 15 to 17 each bind one value and touch only the ReviewRating row at
                // position 0.
                return "Update ReviewRating SET shownCount = ?  WHERE position = 0";
            case 16:
                return "Update ReviewRating SET LastShownDate = ?  WHERE position = 0";
            case 17:
                return "Update ReviewRating SET alreadyRated = ? WHERE position = 0";
            case 18:
                return "DELETE FROM ReviewRating";
            default:
                return "DELETE FROM CustomFilterTableZeus";
        }
    }
}
