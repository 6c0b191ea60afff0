/*
 * Wraps a callback as a LiveData Observer, and several screens can register it with their own
 * integer tag. Each onChanged call forwards the observed value, null included, to callback exactly
 * once. Every tag takes that same action, including any value outside 0 to 28, which falls to
 * else. The branches differ only in which companion constant they read first, so the tag never
 * changes what is delivered.
 */
package app.callbacks

import androidx.lifecycle.Observer
import com.oblalin.aurora.sfcore.recognition.ui.fragment.UserSelectionFragment
import com.oblalin.aurora.sfcore.recognition.ui.give_recognition.CreateRecognitionFragment
import com.oblalin.aurora.sfcore.recognition.ui.give_recognition.GiveRecognitionActivity
import com.oblalin.aurora.sfcore.recognition.ui.give_recognition.SelectAwardFragment
import com.oblalin.aurora.sfcore.recognition_hub.activity.GiveRecognitionAwardActivity
import com.oblalin.aurora.sfcore.recognition_hub.activity.NominationVotersActivity

/**
 * LiveData observer that passes every observed value on to [callback];
 * [tag] tells which screen registered it.
 */
class TaggedObserver(
    val tag: Int,
    val callback: (Any?) -> Unit
) : Observer<Any?> {
    /**
     * when is used as a statement, so the constant each also returns is dropped. Only the callback
     * call has an effect.
     */
    override fun onChanged(value: Any?) {
        when (tag) {
            // Tags 0 and 1 read the UserSelectionFragment constant before forwarding.
            0 -> UserSelectionFragment.DEFAULT_SELECTION_MODE.also { callback(value) }
            1 -> UserSelectionFragment.DEFAULT_SELECTION_MODE.also { callback(value) }

            // Tags 2 through 18 all read the same CreateRecognitionFragment constant.
            2 -> CreateRecognitionFragment.UNUSED_FLAG.also { callback(value) }
            3 -> CreateRecognitionFragment.UNUSED_FLAG.also { callback(value) }
            4 -> CreateRecognitionFragment.UNUSED_FLAG.also { callback(value) }
            5 -> CreateRecognitionFragment.UNUSED_FLAG.also { callback(value) }
            6 -> CreateRecognitionFragment.UNUSED_FLAG.also { callback(value) }
            7 -> CreateRecognitionFragment.UNUSED_FLAG.also { callback(value) }
            8 -> CreateRecognitionFragment.UNUSED_FLAG.also { callback(value) }
            9 -> CreateRecognitionFragment.UNUSED_FLAG.also { callback(value) }
            10 -> CreateRecognitionFragment.UNUSED_FLAG.also { callback(value) }
            11 -> CreateRecognitionFragment.UNUSED_FLAG.also { callback(value) }
            12 -> CreateRecognitionFragment.UNUSED_FLAG.also { callback(value) }
            13 -> CreateRecognitionFragment.UNUSED_FLAG.also { callback(value) }
            14 -> CreateRecognitionFragment.UNUSED_FLAG.also { callback(value) }
            15 -> CreateRecognitionFragment.UNUSED_FLAG.also { callback(value) }
            16 -> CreateRecognitionFragment.UNUSED_FLAG.also { callback(value) }
            17 -> CreateRecognitionFragment.UNUSED_FLAG.also { callback(value) }
            18 -> CreateRecognitionFragment.UNUSED_FLAG.also { callback(value) }

            // Tags 19 through 24 read the GiveRecognitionActivity constant.
            19 -> GiveRecognitionActivity.DEFAULT_CODE.also { callback(value) }
            20 -> GiveRecognitionActivity.DEFAULT_CODE.also { callback(value) }
            21 -> GiveRecognitionActivity.DEFAULT_CODE.also { callback(value) }
            22 -> GiveRecognitionActivity.DEFAULT_CODE.also { callback(value) }
            23 -> GiveRecognitionActivity.DEFAULT_CODE.also { callback(value) }
            24 -> GiveRecognitionActivity.DEFAULT_CODE.also { callback(value) }

            25 -> SelectAwardFragment.DEFAULT_FLAG.also { callback(value) }
            26 -> SelectAwardFragment.DEFAULT_FLAG.also { callback(value) }

            27 -> GiveRecognitionAwardActivity.defaultIndex.also { callback(value) }
            // Tag 28 and any unlisted tag, negative or above 28, end on this same
            // read-then-forward step, so no tag is rejected.
            28 -> NominationVotersActivity.DEFAULT_FLAG.also { callback(value) }
             else -> NominationVotersActivity.DEFAULT_FLAG.also { callback(value) }
        }
    }
}
