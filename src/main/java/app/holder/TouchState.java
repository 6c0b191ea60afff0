/*
 * Five touch states: none, dragging, zooming, flinging, or animating a zoom.
 */
package app.holder;

public enum TouchState {
    NONE,
    DRAG,
    ZOOM,
    FLING,
    ANIMATE_ZOOM
}
