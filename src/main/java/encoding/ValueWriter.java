package encoding;

import com.google.firebase.encoders.FieldDescriptor;

import java.io.IOException;

/**
 * Where a single-value encoder context writes its value: the field it belongs to, the value, and
 * whether it is written inline (without the field's tag).
 */
public interface ValueWriter {

    void writeString(FieldDescriptor field, String value, boolean inline) throws IOException;

    void writeFloat(FieldDescriptor field, float value, boolean inline) throws IOException;

    void writeDouble(FieldDescriptor field, double value, boolean inline) throws IOException;

    void writeInt(FieldDescriptor field, int value, boolean inline);

    void writeLong(FieldDescriptor field, long value, boolean inline);

    void writeBytes(FieldDescriptor field, byte[] value, boolean inline) throws IOException;
}
