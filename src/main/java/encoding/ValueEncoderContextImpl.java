/*
 * Accepts exactly one value through any add overload and forwards it to the wrapped ValueWriter
 * together with pendingField and the inline flag. Callers must set pendingField and inline before
 * calling add, since each overload reads them at that moment. Every overload first calls
 * ensureSingleValue, so a second add of any type throws EncodingException.
 */
package encoding;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

public final class ValueEncoderContextImpl implements ValueEncoderContext {

    public final ValueWriter writer;

    /**
     * Nothing in this class clears this flag, so each instance accepts only one value.
     */
    public boolean valueEncoded = false;

    public FieldDescriptor pendingField;

    public boolean inline = false;

    public ValueEncoderContextImpl(ValueWriter unwrappedWriter) {
        this.writer = unwrappedWriter;
    }

    /**
     * Checks and marks in one step; the flag is set before the write, so it stays set even if the
     * write then throws.
     */
    public final void ensureSingleValue() {
        if (this.valueEncoded) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.valueEncoded = true;
    }

    @Override
    public final ValueEncoderContext add(String value) throws IOException {
        ensureSingleValue();
        writer.writeString(pendingField, value, inline);
        return this;
    }

    @Override
    public final ValueEncoderContext add(float value) throws IOException {
        ensureSingleValue();
        writer.writeFloat(pendingField, value, inline);
        return this;
    }

    @Override
    public final ValueEncoderContext add(double value) throws IOException {
        ensureSingleValue();
        this.writer.writeDouble(pendingField, value, inline);
        return this;
    }

    @Override
    public final ValueEncoderContext add(int value) {
        ensureSingleValue();
        writer.writeInt(pendingField, value, inline);
        return this;
    }

    @Override
    public final ValueEncoderContext add(long value) {
        ensureSingleValue();
        writer.writeLong(pendingField, value, inline);
        return this;
    }

    @Override
    public final ValueEncoderContext add(boolean value) {
        ensureSingleValue();
        // Booleans go through writeInt as 1 or 0, so true is written as 1.
        writer.writeInt(pendingField, value ? 1 : 0, inline);
        return this;
    }

    @Override
    public final ValueEncoderContext add(byte[] bytes) throws IOException {
        ensureSingleValue();
        writer.writeBytes(pendingField, bytes, inline);
        return this;
    }
}
