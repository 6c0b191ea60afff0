// Stand-in for the Pendo SDK's guide style keys and value kinds.
package sdk.pendo.io.styling;

public final class StyleProperties {

    private StyleProperties() {
    }

    public enum StyleProperty {
        PADDING_LEFT,
        PADDING_RIGHT,
        PADDING_TOP,
        PADDING_BOTTOM,
        BACKGROUND_COLOR,
        TEXT_COLOR,
        FONT_SIZE
    }

    public enum ValueType {
        COLOR,
        DIMENSION,
        STRING
    }
}
