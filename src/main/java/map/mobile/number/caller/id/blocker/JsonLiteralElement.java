/*
 * Holds a JSON primitive as the string form of any Serializable value. It renders that text either
 * verbatim or passed through JsonEscapeTable.appendQuoted, depending on applyBuilder. Equality and
 * hashing combine the flag with the text.
 */
package map.mobile.number.caller.id.blocker;

import java.io.Serializable;

public final class JsonLiteralElement extends JsonPrimitiveElement {
    public final boolean applyBuilder;
    public final String text;

    public JsonLiteralElement(Serializable body, boolean applyBuilder) {
        super();
        Objects2.checkParameterNotNull(body, "body");
        this.applyBuilder = applyBuilder;
        // The string is taken once here, so later changes to body do not reach this element.
        this.text = body.toString();
    }

    @Override
    public final String getContent() {
        return this.text;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ReflectionSupport.classOf(JsonLiteralElement.class).equals(ReflectionSupport.classOf(obj.getClass()))) {
            JsonLiteralElement other = (JsonLiteralElement) obj;
            return this.applyBuilder == other.applyBuilder && Objects2.areEqual(this.text, other.text);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        return this.text.hashCode() + ((!this.applyBuilder ? 1237 : 1231) * 31);
    }

    @Override
    public final String toString() {
        String text = this.text;
        // Without the flag a body of 42 renders as 42; with it the text goes through appendQuoted
        // into a fresh builder.
        if (!this.applyBuilder) {
            return text;
        }
        StringBuilder sb = new StringBuilder();
        JsonEscapeTable.appendQuoted(sb, text);
        String sb2 = sb.toString();
        Objects2.checkExpressionNotNull(sb2, "StringBuilder().apply(builderAction).toString()");
        return sb2;
    }
}
