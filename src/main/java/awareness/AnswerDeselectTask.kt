package awareness

import com.oblalin.aurora.commons.model.awareness_check.OptionsItem

/** Posted after the submit: clears the option's selection once its row has been drawn as chosen. */
class AnswerDeselectTask(val option: OptionsItem, val kind: Int) : Runnable {

    override fun run() {
        option.isSelected = false
    }
}
