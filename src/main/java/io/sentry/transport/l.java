package io.sentry.transport;

/**
 * The target the insets listener holds when it is built without a layout (its no-argument and
 * type-2 forms); it is only held, never read, so it carries no state.
 */
public final class l {
}
