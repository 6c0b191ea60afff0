/*
 * Stateless marker: every DrawerEvent equals every other and all hash to 1, so any instance stands
 * for any other.
 */
package app.core.ads;

public final class DrawerEvent {

    @Override
    public final boolean equals(Object o) {
        boolean result = true;
        if (this == o) {
            return result;
        }
        return o instanceof DrawerEvent;
    }

    @Override
    public final int hashCode() {
        return 1;
    }

    @Override
    public final String toString() {
        return "DrawerEvent(update=true)";
    }
}
