package app.models;

import com.oblalin.aurora.commons.model.recognition_hub.ActivityItem;

/**
 * Pairs a loading flag, false until set, with an optional status item.
 */
public final class LoadState {
    public ActivityItem status;
    public boolean loading = false;
}
