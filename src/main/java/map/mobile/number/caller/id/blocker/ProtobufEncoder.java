/*
 * Writes objects in protobuf wire format to output, with encodeValue picking the wire type from
 * the value's class. Strings, byte arrays and nested messages are length-delimited, doubles and
 * floats are fixed-width little-endian, and integers, booleans, enums and Numbered values are
 * varints. Collections become one field per element, and maps become one nested entry per pair.
 * Nested messages are encoded twice: first into a byte counter, by swapping output, to learn the
 * length, then for real. The skipDefault flag, set by writeValue, writeInt and writeLong, drops
 * zero and empty values.
 */
package map.mobile.number.caller.id.blocker;

import com.google.firebase.encoders.EncodingException;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * A {@link ValueWriter2} for Protocol Buffers
 */
public final class ProtobufEncoder implements ValueWriter2 {
    /**
     * Not final because encodeNestedMessage swaps it for a counter during the measuring pass.
     */
    public OutputStream output;
    public final HashMap<Class<?>, MessageEncoder> messageEncoders;
    public final HashMap<Class<?>, ValueEncoder> valueEncoders;
    /**
     * One shared context, reset before each custom ValueEncoder call.
     */
    public final ValueEncoderContext contextEncoder;
    public final ClassMap fallback;

    public static final Charset utf8 = Charset.forName("UTF-8");

    public static final ClassMap fallbackWriter;
    public static final FieldDescriptor keyField;
    public static final FieldDescriptor valueField;

    static {
        // Tags 1 and 2 on the key and value descriptors give map entries their field numbers.
        HashMap<Class<?>, Annotation> annotationMap = PriceFormatter.mapOf(MarkerAnnotation.class, new ProtobufTag(1));
        keyField = new FieldDescriptor("key", com.facebook.p.a(annotationMap));
        HashMap<Class<?>, Annotation> annotationMap2 = PriceFormatter.mapOf(MarkerAnnotation.class, new ProtobufTag(2));
        valueField = new FieldDescriptor("value", com.facebook.p.a(annotationMap2));
        fallbackWriter = new ClassMap(1);
    }

    public final void writeVarInt32(int n) throws IOException {
        int bits = n;
        // Example: 300 writes 0xAC then 0x02. A negative int is widened with its sign, and >>>
        // then shifts in zeros, so it ends after five bytes.
        while ((((long) bits) & -128L) != 0) {
            this.output.write((bits & 127) | 128);
            bits = bits >>> 7;
        }
        this.output.write(bits & 127);
    }

    public final void writeVarInt64(long j) throws IOException {
        long bits = j;
        // Same scheme for longs; a negative value takes ten bytes.
        while ((-128 & bits) != 0) {
            this.output.write((((int)bits) & 127) | 128);
            bits = bits >>> 7;
        }
        this.output.write(((int)bits) & 127);
    }

    public static int getFieldNumber(FieldDescriptor descriptor) {
        MarkerAnnotation mc = (MarkerAnnotation) descriptor.annotations.get(MarkerAnnotation.class);
        if (mc == null) {
            throw new EncodingException("Field has no @Protobuf config");
        } else {
            return ((ProtobufTag)mc).tag;
        }
    }

    public final void encodeTaggedInt(FieldDescriptor field, int value, boolean skipDefault) throws IOException {
        if (!skipDefault || value != 0) {
            MarkerAnnotation mc = (MarkerAnnotation) field.annotations.get(MarkerAnnotation.class);
            if (mc == null) {
                throw new EncodingException("Field has no @Protobuf config");
            } else {
                // The tag is shifted left three with wire type 0, so tag 3 gives key byte 24.
                this.writeVarInt32(((ProtobufTag)mc).tag << 3);
                this.writeVarInt32(value);
            }
        }
    }

    /**
     * Measures the encoded message first, then writes its tag, length and body.
     */
    public final void encodeNestedMessage(MessageEncoder messageEncoder, FieldDescriptor field, Object value, boolean skipDefault) throws IOException {
        long size;
        try (ByteCounterStream counter = new ByteCounterStream()) {
            counter.byteCount = 0L;
            OutputStream original = this.output;
            // Output goes to the counter while the message is measured; the finally puts the real
            // stream back even if encoding throws.
            this.output = counter;
            try {
                messageEncoder.encode(value, this);
            } finally {
                this.output = original;
            }
            size = counter.byteCount;
        }
        // An empty nested message is dropped only when defaults are skipped.
        if (skipDefault && size == 0L) {
            return;
        }
        // Wire type 2: field 2 gives key byte 18, followed by the measured length.
        this.writeVarInt32(getFieldNumber(field) << 3 | 2);
        this.writeVarInt64(size);
        // This second run must write exactly the bytes counted above, or the length prefix will
        // not match.
        messageEncoder.encode(value, this);
    }

    public final void encodeValue(FieldDescriptor field, Object value, boolean skipDefault) throws IOException {
        if (value == null) {
            return;
        }
        if (value instanceof CharSequence) {
            CharSequence str = (CharSequence) value;
            if (skipDefault && str.length() == 0) {
                return;
            }
            this.writeVarInt32((getFieldNumber(field) << 3) | 2);
            // The length counts UTF-8 bytes, not chars: "é" is one char but two bytes.
            byte[] bytes = str.toString().getBytes(utf8);
            this.writeVarInt32(bytes.length);
            this.output.write(bytes);
            return;
        }
        if (value instanceof Collection) {
            for (Object element : (Collection<?>) value) {
                // Elements are written with skipDefault false, so zeros and empty strings inside a
                // list are kept, each as its own tagged field.
                this.encodeValue(field, element, false);
            }
            return;
        }
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Each entry is written as a nested message through fallbackWriter, even if it
                // encodes to nothing.
                encodeNestedMessage(fallbackWriter, field, entry, false);
            }
            return;
        }

        // Double and Float are tested before Number because both are Numbers and need fixed-width
        // encoding.
        if (value instanceof Double) {
            double d = (Double) value;
            if (!skipDefault || d != 0.0d) {
                this.writeVarInt32((getFieldNumber(field) << 3) | 1);
                this.output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(d).array());
            }
            return;
        }

        if (value instanceof Float) {
            float f = (Float) value;
            if (!skipDefault || f != 0.0f) {
                this.writeVarInt32((getFieldNumber(field) << 3) | 5);
                this.output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(f).array());
            }
            return;
        }

        if (value instanceof Number) {
            // Other Numbers go through longValue, so a negative Integer is sign-extended and takes
            // ten bytes.
            long l = ((Number) value).longValue();
            if (!skipDefault || l != 0) {
                MarkerAnnotation mc = (MarkerAnnotation) field.annotations.get(MarkerAnnotation.class);
                if (mc == null) {
                    throw new EncodingException("Field has no @Protobuf config");
                }
                this.writeVarInt32(((ProtobufTag) mc).tag << 3);
                this.writeVarInt64(l);
            }
            return;
        }

        if (value instanceof Boolean) {
            this.encodeTaggedInt(field, ((Boolean) value) ? 1 : 0, skipDefault);
            return;
        }

        if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            if (skipDefault && bytes.length == 0) {
                return;
            }
            this.writeVarInt32((getFieldNumber(field) << 3) | 2);
            this.writeVarInt32(bytes.length);
            this.output.write(bytes);
            return;
        }
        // The lookup uses the exact class, so subclasses of a registered type do not match.
        Class<?> valueClass = value.getClass();
        MessageEncoder nested = this.messageEncoders.get(valueClass);
        if (nested != null) {
            this.encodeNestedMessage(nested, field, value, skipDefault);
            return;
        }
        Class<?> valueClass2 = value.getClass();
        ValueEncoder valueEncoder = this.valueEncoders.get(valueClass2);
        if (valueEncoder != null) {
            ValueEncoderContext ctx = this.contextEncoder;
            ctx.valueWritten = false;
            ctx.field = field;
            ctx.nullable = skipDefault;
            valueEncoder.encode(value, ctx);
            return;
        }
        if (value instanceof Numbered) {
            // Numbered and enum values always skip 0, whatever skipDefault says.
            this.encodeTaggedInt(field, ((Numbered) value).getNumber(), true);
            return;
        }
        if (value instanceof Enum) {
            this.encodeTaggedInt(field, ((Enum) value).ordinal(), true);
            return;
        }
        // Anything unmatched is encoded as a nested message by the fallback map.
        this.encodeNestedMessage(this.fallback, field, value, skipDefault);
    }

    @Override
    public final ValueWriter2 writeValue(FieldDescriptor field, Object value) throws IOException {
        this.encodeValue(field, value, true);
        return this;
    }

    @Override
    public final ValueWriter2 writeInt(FieldDescriptor field, int value) throws IOException {
        this.encodeTaggedInt(field, value, true);
        return this;
    }

    @Override
    public final ValueWriter2 writeLong(FieldDescriptor field, long value) throws IOException {
        if (value != 0) {
            MarkerAnnotation mc = (MarkerAnnotation) field.annotations.get(MarkerAnnotation.class);
            if (mc == null) {
                throw new EncodingException("Field has no @Protobuf config");
            }
            this.writeVarInt32(((ProtobufTag) mc).tag << 3);
            this.writeVarInt64(value);
        }
        return this;
    }

    public ProtobufEncoder(ByteArrayOutputStream output, HashMap<Class<?>, MessageEncoder> messageEncoders, HashMap<Class<?>, ValueEncoder> valueEncoders, ClassMap fallback) {
        this.contextEncoder = new ValueEncoderContext(this);
        this.output = output;
        this.messageEncoders = messageEncoders;
        this.valueEncoders = valueEncoders;
        this.fallback = fallback;
    }


}
