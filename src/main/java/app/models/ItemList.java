package app.models;

import java.util.List;

/**
 * Raw List with no element type, so any object can be stored.
 */
public final class ItemList {
    public List items;
}
