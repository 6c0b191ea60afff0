/*
 * Supplies the SQL text for a fixed set of write statements chosen by the id passed to the
 * constructor: most ids delete every row of one table or the rows matching one bound value, while
 * ids 0, 16, 17 and 18 are updates with bound parameters.
 */
package app.database.queries;

import com.oblalin.aurora.commons.database.core.AppDatabase;

public final class DeleteStatement extends androidx.appcompat.view.menu.e_2 {
    public final int statementId;

    public DeleteStatement(AppDatabase appDatabase, int i) {
        super(appDatabase);
        this.statementId = i;
    }

    @Override // androidx.appcompat.view.menu.e_2
    public final String d() {
        // Ids 0 through 19 each name their own statement; every other id, negative ones included,
        // deletes all of CustomFilterTable.
        switch (this.statementId) {
            case 0:
                return "Update People SET mediumPhotoUrl = ?  WHERE peopleId = ?";
            case 1:
                return "DELETE FROM People";
            case 2:
                return "DELETE FROM HomeCaching";
            case 3:
                // LIKE with a bound value matches case-insensitively for ASCII in SQLite and
                // treats % and _ in the value as wildcards, so binding "ab_" could remove rows of
                // more than one type.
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
                return "DELETE FROM RecentMentions where id LIKE  ? ";
            case 11:
                return "DELETE FROM RecentTopics where name LIKE  ? ";
            case 12:
                return "DELETE FROM RecentMentions";
            case 13:
                return "DELETE FROM RecentTopics";
            case 14:
                return "DELETE FROM PeopleTabModel";
            case 15:
                return "DELETE FROM HelpFeedback";
            case 16:
                // The three ReviewRating updates touch only the row whose position is 0; if no
                // such row exists they change nothing.
                return "Update ReviewRating SET shownCount = ?  WHERE position = 0";
            case 17:
                return "Update ReviewRating SET LastShownDate = ?  WHERE position = 0";
            case 18:
                return "Update ReviewRating SET alreadyRated = ? WHERE position = 0";
            case 19:
                return "DELETE FROM ReviewRating";
            default:
                return "DELETE FROM CustomFilterTable";
        }
    }
}
