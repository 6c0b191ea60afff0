/*
 * Makes a reflected member accessible by calling setAccessible(true) on it directly.
 */
package app.reflection;

import java.lang.reflect.AccessibleObject;

public final class DirectAccessibilityOverride extends AccessibilityOverride {
    @Override
    public final void makeAccessible(AccessibleObject accessibleObject) {
        accessibleObject.setAccessible(true);
    }
}
