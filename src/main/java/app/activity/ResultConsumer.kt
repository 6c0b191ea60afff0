/*
 * Applies navigation drawer updates delivered through an RxJava Consumer. kind fixes which payload
 * type accept casts to, and a mismatched payload throws ClassCastException. Kind 0 renames the
 * profile header and kind 1 may clear alertsFlag. All other kinds call updateDrawerState, taking
 * values from the payload for kind 2 and from DrawerSettings for the rest.
 */
package app.activity

import app.core.ads.DrawerEvent
import app.core.ads.FlagSet
import app.core.ads.TextHolder
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.NavigationDrawerActivity
import config.DrawerSettings
import io.reactivex.functions.Consumer
import app.navigation.ProfileModel
import app.models.LaunchpadEvent
import app.models.PanelState
import app.models.PlaceholderState

/**
 * The kind values are 0 for TextHolder, 1 for FlagSet, 2 for PanelState, 3 for PlaceholderState, 4
 * for LaunchpadEvent, and any other value for DrawerEvent.
 */
class ResultConsumer(
    val activity: NavigationDrawerActivity,
    val kind: Int
) : Consumer<Any> {
    override fun accept(obj: Any) {
        when (kind) {
            0 -> {
                val textHolder = obj as TextHolder
                val list = activity.getDrawerItems()
                // The name changes only when the first drawer item is a ProfileModel, and an empty
                // list is ignored. Only position 0 is redrawn.
                if (list.size > 0 && list[0] is ProfileModel) {
                    val profileModel = list[0] as ProfileModel
                    profileModel.name = textHolder.text
                    list[0] = profileModel
                    activity.getNavigationAdapter()?.notifyItemChanged(0)
                }
            }

            1 -> {
                val flagSet = obj as FlagSet
                // An unchecked flag leaves alertsFlag unchanged; nothing here sets it back to
                // true.
                if (flagSet.isChecked) {
                    activity.alertsFlag = false
                }
            }

            2 -> {
                val panelState = obj as PanelState
                if (activity.getNavigationAdapter() != null) {
                    // Arguments pass in the order expanded, visible, enabled.
                    activity.updateDrawerState(
                        panelState.expanded, panelState.visible, panelState.enabled
                    )
                }
            }

            3 -> {
                // The payload is only type-checked; its content is unused.
                obj as PlaceholderState
                if (activity.getNavigationAdapter() != null) {
                    activity.updateDrawerState(
                        DrawerSettings.isEventOn(),
                        DrawerSettings.isFeedOn(),
                        DrawerSettings.isEmployeeAdvocacyEnabled()
                    )
                }
            }

            4 -> {
                obj as LaunchpadEvent
                if (activity.getNavigationAdapter() != null) {
                    activity.updateDrawerState(
                        DrawerSettings.isEventOn(),
                        DrawerSettings.isFeedOn(),
                        DrawerSettings.isEmployeeAdvocacyEnabled()
                    )
                }
            }

            else -> {
                obj as DrawerEvent
                if (activity.getNavigationAdapter() != null) {
                    activity.updateDrawerState(
                        DrawerSettings.isEventOn(),
                        DrawerSettings.isFeedOn(),
                        DrawerSettings.isEmployeeAdvocacyEnabled()
                    )
                }
            }
        }
    }
}
