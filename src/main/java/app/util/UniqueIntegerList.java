/*
 * A LinkedList whose add keeps values distinct: an Integer equal to one already present is refused
 * with false and the list left unchanged; mode never alters this.
 */
package app.util;

import java.util.LinkedList;

public final class UniqueIntegerList extends LinkedList {
    public final int mode;

    public UniqueIntegerList(int n) {
        mode = n;
    }

    @Override // java.util.LinkedList, java.util.Deque, java.util.Queue, java.util.Collection, java.util.List
    public final boolean add(Object object) {
        switch (mode) {
            default:
                // A non-Integer argument throws ClassCastException here.
                return addUnique((Integer) object);
        }
    }

    public final boolean addUnique(Integer n) {
        switch (mode) {
            default:
                // contains walks the list, so each add takes time linear in its length.
                return !contains(n) ? super.add((Object) n) : false;
        }
    }
}
