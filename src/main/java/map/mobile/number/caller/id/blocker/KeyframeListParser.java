/*
 * Reads one animated property from animation JSON into a list of AnimationKeyframe objects, each
 * with a start value, an end value, an interpolator and a start and end progress. The caller's
 * JsonValueParser decodes each value and scales it. A single value, or an array of plain numbers,
 * becomes one keyframe that spans the whole animation. An array of keyframe objects is collected
 * first and turned into progress ranges only at the end, because each range ends where the next
 * keyframe starts.
 */
package map.mobile.number.caller.id.blocker;

import android.util.JsonReader;
import android.util.JsonToken;
import android.view.animation.LinearInterpolator;

import com.airbnb.lottie.LottieComposition;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Reads an animated property's keyframes from animation JSON: "k" holds a single value, or a list
 * of keyframes {t: start frame, s: start value, e: end value, h: 1 to hold}. Progress is the
 * frame's place in the composition; a keyframe ends where the next one starts.
 */
public final class KeyframeListParser {
    private KeyframeListParser() {
    }

    public static ArrayList parse(JsonReader reader, LottieComposition composition, float scale, JsonValueParser parser) throws IOException {
        ArrayList keyframes = new ArrayList();
        reader.beginObject();
        while (reader.hasNext()) {
            // Any name other than "k" is skipped, so the result is empty when the object has no
            // "k".
            if (!reader.nextName().equals("k")) {
                reader.skipValue();
                continue;
            }
            // A bare value is held for the whole animation: start equals end, there is no
            // interpolator, and it spans 0 to 1.
            if (reader.peek() != JsonToken.BEGIN_ARRAY) {
                Object value = parser.parse(reader, scale);
                keyframes.add(new AnimationKeyframe(value, value, null, 0f, 1f));
                continue;
            }
            reader.beginArray();
            if (reader.peek() != JsonToken.BEGIN_OBJECT) {
                // A fixed multi-dimensional value, such as [x, y]: its first number, scaled.
                Object value = (float) reader.nextDouble() * scale;
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                keyframes.add(new AnimationKeyframe(value, value, null, 0f, 1f));
            } else {
                ArrayList frames = new ArrayList();
                ArrayList values = new ArrayList();
                while (reader.hasNext()) {
                    float frame = 0f;
                    Object start = null;
                    Object end = null;
                    boolean hold = false;
                    // A missing "t" leaves the keyframe at frame 0.
                    reader.beginObject();
                    while (reader.hasNext()) {
                        switch (reader.nextName()) {
                            case "t":
                                frame = (float) reader.nextDouble();
                                break;
                            case "s":
                                start = parser.parse(reader, scale);
                                break;
                            case "e":
                                end = parser.parse(reader, scale);
                                break;
                            case "h":
                                hold = reader.nextInt() == 1;
                                break;
                            default:
                                reader.skipValue();
                        }
                    }
                    reader.endObject();
                    frames.add(frame);
                    // A keyframe without "e" keeps its start value, so it stays constant until the
                    // next keyframe.
                    values.add(new Object[]{start, end == null ? start : end, hold});
                }
                // Progress is computed only after every frame is read, because each keyframe's end
                // progress needs the next keyframe's frame.
                float first = composition != null ? composition.getStartFrame() : 0f;
                // Without a composition, the start is frame 0 and the length is the last
                // keyframe's frame; for frames 10 and 40 this gives ranges 0.25 to 1 and 1 to 1.
                float duration = composition != null ? composition.getDurationFrames() : (frames.isEmpty() ? 1f : (float) frames.get(frames.size() - 1));
                for (int i = 0; i < frames.size(); i++) {
                    Object[] v = (Object[]) values.get(i);
                    float startProgress = ((float) frames.get(i) - first) / duration;
                    // The last keyframe runs to progress 1; with a composition that starts at 0
                    // and lasts 60 frames, keyframes at 0 and 30 give 0 to 0.5 and 0.5 to 1.
                    float endProgress = i + 1 < frames.size() ? ((float) frames.get(i + 1) - first) / duration : 1f;
                    // A held keyframe gets no interpolator, and every other keyframe gets a linear
                    // one.
                    keyframes.add(new AnimationKeyframe(v[0], v[1], (boolean) v[2] ? null : new LinearInterpolator(), startProgress, endProgress));
                }
            }
            reader.endArray();
        }
        reader.endObject();
        return keyframes;
    }
}
