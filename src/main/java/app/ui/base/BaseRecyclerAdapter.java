package app.ui.base;

import androidx.recyclerview.widget.r0_2;

/**
 * Adds no members; subclasses get only what the parent type supplies.
 */
public abstract  class BaseRecyclerAdapter extends r0_2 {
}
