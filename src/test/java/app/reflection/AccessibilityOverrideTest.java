package app.reflection;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import org.junit.Test;

public class AccessibilityOverrideTest {
    private static final class Holder {
        private final String secret = "kept";
    }

    /** The JSON constructors read private fields through the override the runtime selects. */
    @Test
    public void selectedOverrideOpensPrivateFields() throws Exception {
        Field field = Holder.class.getDeclaredField("secret");
        AccessibilityOverride.IMPL.makeAccessible(field);
        assertEquals("kept", field.get(new Holder()));
    }
}
