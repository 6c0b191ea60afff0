/*
 * Adds one public static InstanceHolder slot to HolderBase's behaviour.
 */
package app.album2;

import app.common.HolderBase;

public final class InstanceHolder extends HolderBase {

    public static InstanceHolder instance;

}
