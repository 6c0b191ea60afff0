package app.feed.model2;

/**
 * Location permission state posted to the event location screen: whether location is enabled,
 * the location is pinned, and the map is visible. All flags default to false.
 */
public final class LocationState {
	public boolean enabled;
	public boolean pinned;
	public boolean visible;
}
