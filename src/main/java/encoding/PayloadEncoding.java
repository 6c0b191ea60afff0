package encoding;

/**
 * Name of a payload encoding a transport destination accepts ("json", "proto"); two encodings are
 * equal when their names are.
 */
public final class PayloadEncoding {
    private final String name;

    public PayloadEncoding(String name) {
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PayloadEncoding && name.equals(((PayloadEncoding) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "Encoding{name=\"" + name + "\"}";
    }
}
