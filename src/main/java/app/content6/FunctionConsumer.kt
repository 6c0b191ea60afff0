/*
 * Wraps a one-argument function as an RxJava Consumer. accept invokes block with the emitted value
 * on every handler type, and handlerType only selects which static field, if any, is read first.
 * Types 0, 3–6, 8–11, 18 and 19 read nothing. Types 1, 2, 7 and 12 each read a field of their own
 * class. Types 13–17 share a HelpFeedbackActivity field and 20–26 a HomeFragment field, while 27,
 * 28 and every other value read a HomeNewFragment field.
 */
package app.content6

import com.oblalin.aurora.sfcore.favourites.files.view.FavoriteFileFragment
import com.oblalin.aurora.sfcore.favourites.files.view.SearchFileFragment
import com.oblalin.aurora.sfcore.favourites.people.view.FavouritePeopleFragment
import com.oblalin.aurora.sfcore.favourites.video.view.VideoFavouriteFragment
import com.oblalin.aurora.sfcore.help.HelpFeedbackActivity
import com.oblalin.aurora.sfcore.home.fragment.HomeFragment
import com.oblalin.aurora.sfcore.home.fragment.HomeNewFragment
import io.reactivex.functions.Consumer

/**
 * handlerType and block are fixed at construction, and accept throws away whatever block returns.
 */
class FunctionConsumer(@JvmField val handlerType: Int, @JvmField val block: Function1<Any?, Any?>) : Consumer<Any?> {
    // The static field reads only make sure the owning class is initialised
    override fun accept(t: Any?) {
        // Every branch ends in the same block.invoke(t), so handlerType never changes what block
        // receives, only which class is touched first.
        when (handlerType) {
            0 -> block.invoke(t)
            1 -> {
                FavoriteFileFragment.PAGE_START
                block.invoke(t)
            }

            2 -> {
                SearchFileFragment.DEFAULT_PAGE_INDEX
                block.invoke(t)
            }

            3 -> block.invoke(t)
            4 -> block.invoke(t)
            5 -> block.invoke(t)
            6 -> block.invoke(t)
            7 -> {
                FavouritePeopleFragment.DEFAULT_VALUE
                block.invoke(t)
            }

            8 -> block.invoke(t)
            9 -> block.invoke(t)
            10 -> block.invoke(t)
            11 -> block.invoke(t)
            12 -> {
                VideoFavouriteFragment.DEFAULT_FLAG
                block.invoke(t)
            }

            13 -> {
                HelpFeedbackActivity.DEFAULT_VALUE3
                block.invoke(t)
            }

            14 -> {
                HelpFeedbackActivity.DEFAULT_VALUE3
                block.invoke(t)
            }

            15 -> {
                HelpFeedbackActivity.DEFAULT_VALUE3
                block.invoke(t)
            }

            16 -> {
                HelpFeedbackActivity.DEFAULT_VALUE3
                block.invoke(t)
            }

            17 -> {
                HelpFeedbackActivity.DEFAULT_VALUE3
                block.invoke(t)
            }

            18 -> block.invoke(t)
            19 -> block.invoke(t)
            20 -> {
                HomeFragment.INITIAL_STATE
                block.invoke(t)
            }

            21 -> {
                HomeFragment.INITIAL_STATE
                block.invoke(t)
            }

            22 -> {
                HomeFragment.INITIAL_STATE
                block.invoke(t)
            }

            23 -> {
                HomeFragment.INITIAL_STATE
                block.invoke(t)
            }

            24 -> {
                HomeFragment.INITIAL_STATE
                block.invoke(t)
            }

            25 -> {
                HomeFragment.INITIAL_STATE
                block.invoke(t)
            }

            26 -> {
                HomeFragment.INITIAL_STATE
                block.invoke(t)
            }

            27 -> {
                HomeNewFragment.REQUEST_CODE_UNUSED
                block.invoke(t)
            }

            28 -> {
                HomeNewFragment.REQUEST_CODE_UNUSED
                block.invoke(t)
            }

            else -> {
                // Negative and unlisted handler types land here, so they still run block after
                // touching HomeNewFragment.
                HomeNewFragment.REQUEST_CODE_UNUSED
                block.invoke(t)
            }
        }
    }
}
