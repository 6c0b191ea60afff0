package events;

/**
 * Posted after the organisation's feature settings were stored again.
 */
public final class SettingsUpdatedEvent {
}
