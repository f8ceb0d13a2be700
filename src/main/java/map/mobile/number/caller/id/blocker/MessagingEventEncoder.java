package map.mobile.number.caller.id.blocker;

import java.io.IOException;

public final class MessagingEventEncoder implements ObjectEncoder {
    public static final MessagingEventEncoder INSTANCE = new MessagingEventEncoder();
    public static final FieldDescriptor MESSAGING_DESCRIPTOR = new FieldDescriptor("messagingClientEvent", com.facebook.p.a(PriceFormatter.mapOf(MarkerAnnotation.class, new FieldEncoder(1))));

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ClientEvent event = ((ClientEventExtension) obj).event;
        ((ValueWriter2) obj2).writeValue(MESSAGING_DESCRIPTOR, event);
    }
}
