package checks;

/**
 * Checks on values handed over untyped, as event payloads are.
 */
public final class TypeChecks {

    private TypeChecks() {
    }

    /**
     * Fails fast on a missing value: throws a NullPointerException when value is null, so a null
     * payload is reported where it arrives rather than later.
     */
    public static void verify(Object value) {
        if (value == null) {
            throw new NullPointerException("value is null");
        }
    }
}
