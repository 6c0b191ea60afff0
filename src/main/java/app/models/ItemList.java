package app.models;

import java.util.Iterator;
import java.util.List;

/**
 * Raw List with no element type, so any object can be stored. The JSON list adapter builds it
 * around the array it read and writes it back element by element.
 */
public final class ItemList implements Iterable<Object> {
    public List items;

    public ItemList() {
    }

    public ItemList(List items) {
        this.items = items;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Iterator<Object> iterator() {
        return items.iterator();
    }
}
