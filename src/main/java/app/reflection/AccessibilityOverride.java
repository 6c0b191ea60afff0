/*
 * Chooses one way of making reflected members accessible, once, at class load:
 * DirectAccessibilityOverride when AwarenessRepository.javaVersion is below 9, otherwise Author.
 */
package app.reflection;

import java.lang.reflect.AccessibleObject;

import platform.AwarenessRepository;

public abstract class AccessibilityOverride {
    public static final AccessibilityOverride IMPL = AwarenessRepository.javaVersion < 9 ? new DirectAccessibilityOverride() : new Author();

    public abstract void makeAccessible(AccessibleObject accessibleObject);
}
