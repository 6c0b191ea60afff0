/*
 * Exposes one globally reachable, mutable static reference of this handler type.
 */
package app.common.state;

import app.share.BaseShareHandler;

public final class AppStateHolder extends BaseShareHandler {

  public static AppStateHolder instance;
}
