package app.listeners

import android.widget.CompoundButton
import android.widget.Switch
import com.google.android.material.chip.Chip
import com.google.android.material.internal.MaterialCheckable
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.help.HelpFeedbackActivity
import com.oblalin.aurora.sfcore.recognition.ui.give_recognition.CreateRecognitionFragment

/**
 * Shared checked-change listener; [kind] selects how the change is handed to [target].
 */
class CheckedChangeDispatcher(
    val target: Any,
    val kind: Int
) : CompoundButton.OnCheckedChangeListener {

    /**
     * Each branch casts target unchecked, so kind must match the type passed in; a mismatch throws
     * ClassCastException on the first toggle.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val chip = target as Chip
                // B0 receives the chip itself while A0 receives buttonView, so the two listeners
                // may see different sources when this is attached elsewhere.
                // Chip keeps both listeners private, with no getters, so they are read by field name.
                @Suppress("UNCHECKED_CAST")
                (chipListener(chip, "onCheckedChangeListenerInternal") as MaterialCheckable.OnCheckedChangeListener<Chip>?)
                    ?.onCheckedChanged(chip, isChecked)
                (chipListener(chip, "onCheckedChangeListener") as CompoundButton.OnCheckedChangeListener?)
                    ?.onCheckedChanged(buttonView, isChecked)
            }
            1 -> {
                val activity = target as HelpFeedbackActivity
                activity.updateParticipantSwitchColors(isChecked, activity.findViewById<Switch>(R.id.participantSwitch).isEnabled)
                // The participant switch is the product-research opt-in the feedback form sends.
                activity.viewModel.emailProductResearch.value = isChecked
            }
            else -> {
                val fragment = target as CreateRecognitionFragment
                fragment.updateFeedType()
                val binding = fragment.binding
                // Throws if the fragment's binding is already null, as after its view is
                // destroyed.
                binding!!.submitEnabled = isChecked
            }
        }
    }

    /** The listener Chip holds in its private field [name], or null when none is set. */
    private fun chipListener(chip: Chip, name: String): Any? =
        Chip::class.java.getDeclaredField(name).apply { isAccessible = true }.get(chip)
}
