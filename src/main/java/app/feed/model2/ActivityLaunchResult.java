/*
 * Mutable carrier for an activity result's codes, action, intent and flag.
 */
package app.feed.model2;

import android.content.Intent;

public final class ActivityLaunchResult {

	public int resultCode, requestCode;
	public boolean handled;
	public String action;
	public Intent data;

}
