/*
 * Encodes a MessagingClientEventExtension by writing only its inner MessagingClientEvent, as the
 * field named messagingClientEvent with protobuf tag 1, through the writer passed as the second
 * argument. The single INSTANCE holds no state.
 */
package map.mobile.number.caller.id.blocker;

import com.google.firebase.messaging.reporting.MessagingClientEvent;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;

import java.io.IOException;

public final class MessagingEventEncoder implements ObjectEncoder {
    public static final MessagingEventEncoder INSTANCE = new MessagingEventEncoder();
    public static final FieldDescriptor MESSAGING_DESCRIPTOR = new FieldDescriptor("messagingClientEvent", com.facebook.p.a(PriceFormatter.mapOf(MarkerAnnotation.class, new ProtobufTag(1))));

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        MessagingClientEvent event = ((MessagingClientEventExtension) obj).getMessagingClientEventInternal();
        ((ValueWriter2) obj2).writeValue(MESSAGING_DESCRIPTOR, event);
    }
}
