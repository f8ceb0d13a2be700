/*
 * Function1 class whose caseId chooses one of nine small actions for JSON encoding, descriptor
 * building and query string formatting. Each case reads its own kind of captured object. The
 * caller must pair the caseId with a captured value of the matching type, because each case casts
 * both captured and the argument.
 */
package map.mobile.number.caller.id.blocker;

import java.net.URLEncoder;

import org.json.JSONObject;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonElement;

public final class SerializerLambda extends Lambda implements Function1<Object, Object> {
    public final int caseId;
    public final Object captured;

    public SerializerLambda(Object captured, int caseId) {
        super(1);
        this.caseId = caseId;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (caseId) {
            case 0: {
                JsonElement node = (JsonElement) p1;
                Objects2.checkParameterNotNull(node, "node");
                JsonTreeEncoder encoder = (JsonTreeEncoder) captured;
                // Stores the node under the most recently pushed tag in the encoder's tag list; an
                // empty list makes last throw.
                encoder.putElement(CollectionsKt.last(encoder.tags), node);
                return Unit.INSTANCE;
            }
            case 1: {
                DescriptorBuilder builder = (DescriptorBuilder) p1;
                Objects2.checkParameterNotNull(builder, "$this$buildSerialDescriptor");
                ((UnitObjectSerializer) captured).getClass();
                // Cases 1 and 3 behave the same. captured is cast and dereferenced, so a null or
                // wrongly typed value throws, and then the descriptor gets an empty annotation
                // list.
                builder.annotations = EmptyList.INSTANCE;
                return Unit.INSTANCE;
            }
            case 2: {
                String name = (String) p1;
                JSONObject json = (JSONObject) captured;
                Object value = json.opt(name);
                if (value != null) {
                    try {
                        // Builds one URL-encoded name=value pair, so name q with value a b gives
                        // q=a+b; a missing key or an encoding error returns null so the parameter
                        // can be skipped.
                        return URLEncoder.encode(name, "UTF-8") + "=" + URLEncoder.encode(value.toString(), "UTF-8");
                    } catch (Exception e) {
                        // Skip this param
                    }
                }
                return null;
            }
            case 3: {
                DescriptorBuilder builder = (DescriptorBuilder) p1;
                Objects2.checkParameterNotNull(builder, "$this$buildSerialDescriptor");
                ((UnitObjectSerializer) captured).getClass();
                builder.annotations = EmptyList.INSTANCE;
                return Unit.INSTANCE;
            }
            case 4: {
                int index = ((Number) p1).intValue();
                DescriptorImpl descriptor = (DescriptorImpl) captured;
                // Labels the element at index as its name, a colon and a space, then the child
                // descriptor's name; an index outside names throws.
                String name1 = descriptor.names[index];
                String name2 = descriptor.getChildAt(index).getName();
                return name1 + ": " + name2;
            }
            case 5: {
                DescriptorBuilder builder1 = (DescriptorBuilder) p1;
                Objects2.checkParameterNotNull(builder1, "$this$buildSerialDescriptor");
                DescriptorBuilder.element(builder1, "type", PrimitiveDescriptors.STRING);
                // The contextual value element is named after the base class, so base class Shape
                // gives kotlinx.serialization.Polymorphic<Shape>, and SERIALIZER_BUILDER adds no
                // elements to it.
                String name = "kotlinx.serialization.Polymorphic<" + ((kotlin.reflect.KClass) ((PolymorphicTypeSerializer) captured).baseClass).getSimpleName() + ">";
                BuildVersion kind = SerialKinds.CONTEXTUAL;
                TypeSchema[] typeParameters = new TypeSchema[0];
                JsonElementLambda builderAction = JsonElementLambda.SERIALIZER_BUILDER;
                DescriptorBuilder.element(builder1, "value",
                        DataStoreHolder.buildDescriptor(name, kind, typeParameters, builderAction));
                builder1.annotations = EmptyList.INSTANCE;
                return Unit.INSTANCE;
            }
            case 6: {
                int index2 = ((Number) p1).intValue();
                DescriptorImpl descriptor2 = (DescriptorImpl) captured;
                String name3 = descriptor2.names[index2];
                // Gives the same label as case 4, but reads the child straight from the
                // descriptors array instead of calling getChildAt.
                String name4 = descriptor2.descriptors[index2].getName();
                return name3 + ": " + name4;
            }
            case 7: {
                JsonElement element = (JsonElement) p1;
                Objects2.checkParameterNotNull(element, "");
                ((kotlin.jvm.internal.Ref.ObjectRef) captured).element = element;
                // Writes the element into the captured reference so the enclosing code can read it
                // after the lambda returns.
                return Unit.INSTANCE;
            }
            default: {
                // The default case builds a class descriptor with the elements first, second and
                // third, taken from the three serializers held by captured.
                DescriptorBuilder buildClassSerialDescriptor = (DescriptorBuilder) p1;
                Objects2.checkParameterNotNull(buildClassSerialDescriptor, "$this$buildClassSerialDescriptor");
                DescriptorBuilder.element(buildClassSerialDescriptor, "first", ((TripleSerializers) captured).first.getDescriptor());
                DescriptorBuilder.element(buildClassSerialDescriptor, "second", ((TripleSerializers) captured).second.getDescriptor());
                DescriptorBuilder.element(buildClassSerialDescriptor, "third", ((TripleSerializers) captured).third.getDescriptor());
                return Unit.INSTANCE;
            }
        }
    }
}
