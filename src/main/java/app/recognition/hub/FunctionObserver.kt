/*
 * Adapts a one-argument function to a lifecycle Observer so a callback such as DashboardCallback
 * can be attached to observable data. Every branch of onChanged hands the emitted value, unchanged
 * and possibly null, to the same function, so whichever kind is passed, the callback receives
 * exactly what was emitted, once per change.
 */
package app.recognition.hub

import androidx.lifecycle.Observer
import com.oblalin.aurora.sfcore.recognition_hub.fragments.RecognitionHubGiveAwardFragment
import com.oblalin.aurora.sfcore.recognition_hub.fragments.RecognitionHubNominationsFragment
import com.oblalin.aurora.sfcore.recognition_hub.fragments.show_all.ManageAwardListShowAllFragment
import com.oblalin.aurora.sfcore.recognition_hub.fragments.show_all.NominationColleagueShowAllFragment
import com.oblalin.aurora.sfcore.recognition_hub.fragments.show_all.RecognizeColleaguesShowAllFragment
import com.oblalin.aurora.sfcore.recognition_hub.fragments.show_all.RecognizeWithAwardShowAllFragment
import com.oblalin.aurora.sfcore.search.fragments.AutoCompleteSearchFragment
import com.oblalin.aurora.sfcore.show_all.fragment.ContentFragment
import com.oblalin.aurora.sfcore.show_all.fragment.DynamicLinksTileShowAllFragment
import com.oblalin.aurora.sfcore.show_all.fragment.DynamicPeopleTilesShowAllFragment
import com.oblalin.aurora.sfcore.show_all.fragment.HireAndCelebrationFragment
import com.oblalin.aurora.sfcore.show_all.fragment.PageCategoryShowAllFragment
import com.oblalin.aurora.sfcore.show_all.fragment.RalvoNixFragment

class FunctionObserver(val kind: Int, val function: Function1<Any?, Unit>) : Observer<Any?> {

     /**
      * No branch filters or converts the value, and anything the function throws propagates out of
      * onChanged to whatever dispatched the change.
      */
     override fun onChanged(it: Any?) {
        when (kind) {
            0 -> {
                RecognitionHubGiveAwardFragment.initialCount
                function.invoke(it)
            }
            1 -> {
                RecognitionHubGiveAwardFragment.initialCount
                function.invoke(it)
            }
            2 -> {
                RecognitionHubGiveAwardFragment.initialCount
                function.invoke(it)
            }
            3 -> {
                RecognitionHubGiveAwardFragment.initialCount
                function.invoke(it)
            }
            4 -> {
                RecognitionHubGiveAwardFragment.initialCount
                function.invoke(it)
            }
            5 -> {
                RecognitionHubNominationsFragment.NOMINATIONS_DEFAULT
                function.invoke(it)
            }
            6 -> {
                RecognitionHubNominationsFragment.NOMINATIONS_DEFAULT
                function.invoke(it)
            }
            7 -> {
                RecognitionHubNominationsFragment.NOMINATIONS_DEFAULT
                function.invoke(it)
            }
            8 -> {
                RecognitionHubNominationsFragment.NOMINATIONS_DEFAULT
                function.invoke(it)
            }
            9 -> {
                RecognitionHubNominationsFragment.NOMINATIONS_DEFAULT
                function.invoke(it)
            }
            10 -> {
                ManageAwardListShowAllFragment.DEFAULT_STATUS
                function.invoke(it)
            }
            11 -> {
                ManageAwardListShowAllFragment.DEFAULT_STATUS
                function.invoke(it)
            }
            12 -> {
                ManageAwardListShowAllFragment.DEFAULT_STATUS
                function.invoke(it)
            }
            13 -> {
                NominationColleagueShowAllFragment.DEFAULT_STATUS
                function.invoke(it)
            }
            14 -> {
                NominationColleagueShowAllFragment.DEFAULT_STATUS
                function.invoke(it)
            }
            15 -> {
                RecognizeColleaguesShowAllFragment.DEFAULT_CODE
                function.invoke(it)
            }
            16 -> {
                RecognizeColleaguesShowAllFragment.DEFAULT_CODE
                function.invoke(it)
            }
            17 -> {
                RecognizeWithAwardShowAllFragment.DEFAULT_CODE
                function.invoke(it)
            }
            18 -> {
                RecognizeWithAwardShowAllFragment.DEFAULT_CODE
                function.invoke(it)
            }
            19 -> {
                AutoCompleteSearchFragment.INITIAL_VALUE
                function.invoke(it)
            }
            20 -> {
                ContentFragment.DEFAULT_FLAG
                function.invoke(it)
            }
            21 -> {
                ContentFragment.DEFAULT_FLAG
                function.invoke(it)
            }
            22 -> {
                DynamicLinksTileShowAllFragment.DEFAULT_FLAG
                function.invoke(it)
            }
            23 -> {
                DynamicLinksTileShowAllFragment.DEFAULT_FLAG
                function.invoke(it)
            }
            24 -> {
                DynamicPeopleTilesShowAllFragment.DEFAULT_FLAG
                function.invoke(it)
            }
            25 -> {
                HireAndCelebrationFragment.DEFAULT_FLAG
                function.invoke(it)
            }
            26 -> {
                HireAndCelebrationFragment.DEFAULT_FLAG
                function.invoke(it)
            }
            27 -> {
                PageCategoryShowAllFragment.NO_VALUE
                function.invoke(it)
            }
            28 -> {
                PageCategoryShowAllFragment.NO_VALUE
                function.invoke(it)
            }
            else -> {
                // Kinds outside 0 to 28, including negative ones, land here and still forward the
                // value like every other branch.
                RalvoNixFragment.NO_VALUE
                function.invoke(it)
            }
        }
    }

}
