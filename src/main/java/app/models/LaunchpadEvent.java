package app.models;

/**
 * Announces that the launchpad setting was synced; has no fields, receivers re-read the setting.
 */
public final class LaunchpadEvent {}
