/*
 * Holds an activity item and whether its panel is expanded.
 */
package app.feed.model2;

import activity.model.ActivityItem2;

public final class PanelState {

	public boolean expanded = false;
	public ActivityItem2 content;

}
