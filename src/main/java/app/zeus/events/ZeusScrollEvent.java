package app.zeus.events;

/**
 * Scroll position of a variant-2 screen: atTop while the view sits at offset zero, scrolled
 * otherwise.
 */
public final class ZeusScrollEvent {
    public boolean atTop;
    public boolean scrolled;
}
