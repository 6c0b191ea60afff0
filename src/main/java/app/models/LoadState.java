/*
 * Holds an activity item status and a loading flag that starts false.
 */
package app.models;

import app.activity.model.ActivityItem2;

public final class LoadState {
    public ActivityItem2 status;
    public boolean loading = false;
}
