/*
 * Writer for field values keyed by a FieldDescriptor. Each method returns a writer so calls can
 * chain, and each may throw IOException.
 */
package map.mobile.number.caller.id.blocker;

import java.io.IOException;

public interface ValueWriter2 {
    ValueWriter2 writeValue(FieldDescriptor valueOutput, Object obj) throws IOException;

    ValueWriter2 writeInt(FieldDescriptor valueOutput, int i) throws IOException;

    ValueWriter2 writeLong(FieldDescriptor valueOutput, long j) throws IOException;
}
