package zeustouch;

/**
 * What the zeus TouchImageView is doing with the touch stream: idle, dragging, pinch-zooming,
 * flinging, or running the double-tap zoom animation.
 */
public enum ZeusZoomState {
    NONE,
    DRAG,
    ZOOM,
    FLING,
    ANIMATE_ZOOM
}
