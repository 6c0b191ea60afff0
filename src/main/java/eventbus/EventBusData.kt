package eventbus

/**
 * Items of the notification bus: RefreshData asks the notification list to load again.
 */
sealed class EventBusData {
    object RefreshData : EventBusData()
}
