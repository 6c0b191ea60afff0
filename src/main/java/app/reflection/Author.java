package app.reflection;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The accessibility override for Java 9 and later, chosen in AccessibilityOverride: it sets the
 * member's internal "override" flag through sun.misc.Unsafe, which bypasses the module checks that
 * make setAccessible fail there, and falls back to setAccessible when Unsafe is not reachable.
 */
public final class Author extends AccessibilityOverride {
    private final Object unsafe = findUnsafe();
    private final Field overrideField = findOverrideField();

    private static Object findUnsafe() {
        try {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field field = unsafeClass.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return field.get(null);
        } catch (Exception e) {
            return null;
        }
    }

    private static Field findOverrideField() {
        try {
            return AccessibleObject.class.getDeclaredField("override");
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    private boolean makeAccessibleWithUnsafe(AccessibleObject accessibleObject) {
        if (unsafe == null || overrideField == null) {
            return false;
        }
        try {
            Class<?> unsafeClass = unsafe.getClass();
            Method objectFieldOffset = unsafeClass.getMethod("objectFieldOffset", Field.class);
            long offset = (Long) objectFieldOffset.invoke(unsafe, overrideField);
            Method putBoolean = unsafeClass.getMethod("putBoolean", Object.class, long.class, boolean.class);
            putBoolean.invoke(unsafe, accessibleObject, offset, true);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void makeAccessible(AccessibleObject accessibleObject) {
        if (!makeAccessibleWithUnsafe(accessibleObject)) {
            // Without Unsafe the plain path is tried; a SecurityException from it reaches the caller.
            accessibleObject.setAccessible(true);
        }
    }
}
