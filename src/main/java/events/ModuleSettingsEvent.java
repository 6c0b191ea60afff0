package events;

/**
 * The module switches of a fresh configuration: feed, events and social campaigns.
 */
public final class ModuleSettingsEvent {
    public boolean feedEnabled;
    public boolean eventsEnabled;
    public boolean socialCampaignsEnabled;
}
