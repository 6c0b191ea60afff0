// Stand-in for the Pendo SDK's one differing field between two identifications.
package sdk.pendo.io.r2;

public final class b_2 {

    private final String fieldName;
    private final Object left;
    private final Object right;

    public b_2(String fieldName, Object left, Object right) {
        this.fieldName = fieldName;
        this.left = left;
        this.right = right;
    }

    /** The field's name. */
    public String c() {
        return fieldName;
    }

    public Object left() {
        return left;
    }

    public Object right() {
        return right;
    }
}
