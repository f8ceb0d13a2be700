/*
 * Defers reading a value from a ValueReader with the stored deserializer until invoke is called.
 * caseID picks whether an absent value yields null or is read anyway.
 */
package map.mobile.number.caller.id.blocker;

public final class LazyDeserializedValue extends Lambda implements Supplier2<Object> {
	public final Deserializer deserializer;
	public final int caseID;
	public final Object extra;
	public final ValueReader vbRef;

	public LazyDeserializedValue(ValueReader holder, Deserializer deserializer, Object obj, int i) {
		super(0);
		this.caseID = i;
		this.vbRef = holder;
		this.deserializer = deserializer;
		this.extra = obj;
	}

	@Override
	public final Object invoke() {
		ValueReader holder = this.vbRef;
		// Case 0 reads only when hasValue is true and otherwise returns null; any other caseID
		// always reads.
		switch (this.caseID) {
			case 0:
				Object obj;
				if (holder.hasValue()) {
					Deserializer deserializer = this.deserializer;
					Objects2.checkParameterNotNull(deserializer, "deserializer");
					obj = holder.readObject(deserializer);
				} else {
					obj = null;
				}
				return obj;
			default:
				// getClass throws NullPointerException here if the holder is null, before any
				// read.
				holder.getClass();
				Deserializer deserializer2 = this.deserializer;
				Objects2.checkParameterNotNull(deserializer2, "deserializer");
				return holder.readObject(deserializer2);
		}
	}
}
