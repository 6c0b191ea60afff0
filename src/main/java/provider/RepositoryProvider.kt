package provider

import app.share.BaseShareHandler
import app.social.ContentListRepo
import content.ContentStatsRepository
import people.PeopleListRepository

/**
 * The shared repositories the list screens fetch through, each made on first use and kept in its
 * class's instance slot.
 */
object RepositoryProvider {

    /** The people tab's list. */
    @JvmStatic
    fun peopleRepository(): BaseShareHandler? {
        if (PeopleListRepository.instance == null) {
            PeopleListRepository.instance = PeopleListRepository()
        }
        return PeopleListRepository.instance
    }

    /** A person's published content list. */
    @JvmStatic
    fun contentListRepository(): BaseShareHandler? {
        if (ContentListRepo.instance == null) {
            ContentListRepo.instance = ContentListRepo()
        }
        return ContentListRepo.instance
    }

    /** A content's stats. */
    @JvmStatic
    fun contentStatsRepository(): BaseShareHandler? {
        if (ContentStatsRepository.instance == null) {
            ContentStatsRepository.instance = ContentStatsRepository()
        }
        return ContentStatsRepository.instance
    }
}
