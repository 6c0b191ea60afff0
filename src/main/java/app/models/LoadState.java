package app.models;

import activity.ActivityItem;

/**
 * Pairs a loading flag, false until set, with an optional status item.
 */
public final class LoadState {
    public ActivityItem status;
    public boolean loading = false;
}
