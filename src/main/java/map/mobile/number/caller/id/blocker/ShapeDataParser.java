package map.mobile.number.caller.id.blocker;

import android.graphics.PointF;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.ArrayList;

/** Reads a shape from animation JSON: {c: closed, v: vertices, i: in tangents, o: out tangents}, points scaled. */
public final class ShapeDataParser implements JsonValueParser {
    public static final ShapeDataParser INSTANCE = new ShapeDataParser();

    @Override
    public Object parse(JsonReader reader, float scale) throws IOException {
        // A keyframe wraps its shape in a one-element array.
        boolean wrapped = reader.peek() == JsonToken.BEGIN_ARRAY;
        if (wrapped) {
            reader.beginArray();
        }
        boolean closed = false;
        ArrayList vertices = null;
        ArrayList inTangents = null;
        ArrayList outTangents = null;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("c")) {
                closed = reader.nextBoolean();
            } else if (name.equals("v")) {
                vertices = AppUtils5.readPoints(reader, scale);
            } else if (name.equals("i")) {
                inTangents = AppUtils5.readPoints(reader, scale);
            } else if (name.equals("o")) {
                outTangents = AppUtils5.readPoints(reader, scale);
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        if (wrapped) {
            reader.endArray();
        }
        if (vertices == null || vertices.isEmpty() || inTangents == null || outTangents == null) {
            return new ShapeData();
        }
        // Each curve runs from the previous vertex (plus its out tangent) to the vertex (plus its
        // in tangent); a closed shape gets one more curve back to the first vertex.
        int count = vertices.size();
        ArrayList curves = new ArrayList(count);
        for (int i = 1; i <= count; i++) {
            if (i == count && !closed) {
                break;
            }
            PointF previous = (PointF) vertices.get(i - 1);
            PointF vertex = (PointF) vertices.get(i % count);
            PointF out = (PointF) outTangents.get(i - 1);
            PointF in = (PointF) inTangents.get(i % count);
            curves.add(new BezierVertex(new PointF(previous.x + out.x, previous.y + out.y),
                    new PointF(vertex.x + in.x, vertex.y + in.y), new PointF(vertex.x, vertex.y)));
        }
        return new ShapeData((PointF) vertices.get(0), closed, curves);
    }
}
