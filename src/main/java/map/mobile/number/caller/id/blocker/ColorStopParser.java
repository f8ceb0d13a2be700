/*
 * Turns a flat JSON list of numbers into a ColorGradient of stop positions and ARGB colors, and
 * separately stores a map type preference for an observer. parse reads every number and splits the
 * first count times four into color stops. It uses any remaining numbers as opacity samples that
 * set each stop's alpha by linear interpolation. subscribe ignores the JSON side and only writes
 * count to shared preferences before reporting it.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.ArrayList;

public final class ColorStopParser implements JsonValueParser, Source {

    public final int type;
    /**
     * This is the number of color stops. -1 means parse derives it from the list length, and the
     * single-argument constructor leaves it at 0.
     */
    public int count;

    public ColorStopParser(int i) {
        this.type = i;
    }

    /**
     * The arguments come in the order count, then type.
     */
    public ColorStopParser(int i, int i2) {
        this.type = i2;
        this.count = i;
    }

    @Override
    public Object parse(JsonReader jsonReader, float f) throws IOException {
        ArrayList arrayList = new ArrayList();
        // Numbers are read whether or not they sit inside an enclosing array.
        boolean z = jsonReader.peek() == JsonToken.BEGIN_ARRAY;
        if (z) {
            jsonReader.beginArray();
        }
        while (jsonReader.hasNext()) {
            arrayList.add(Float.valueOf((float) jsonReader.nextDouble()));
        }
        if (z) {
            jsonReader.endArray();
        }
        if (this.count == -1) {
            // Each stop takes four numbers, so 14 values give 3 stops plus one leftover opacity
            // pair.
            this.count = arrayList.size() / 4;
        }
        int i = this.count;
        float[] fArr = new float[i];
        int[] iArr = new int[i];
        int i2 = 0;
        int i3 = 0;
        // Each stop is four values: position, red, green, blue
        for (int i5 = 0; i5 < this.count * 4; i5++) {
            int i6 = i5 / 4;
            double floatValue = ((Float) arrayList.get(i5)).floatValue();
            int i7 = i5 % 4;
            if (i7 != 0) {
                if (i7 == 1) {
                    // Components in 0..1 become 0..255 by truncation, so 0.5 gives 127.
                    i2 = (int) (floatValue * 255.0d);
                } else if (i7 == 2) {
                    i3 = (int) (floatValue * 255.0d);
                } else if (i7 == 3) {
                    // The blue component completes the stop, which is written fully opaque.
                    iArr[i6] = Color.argb(255, i2, i3, (int) (floatValue * 255.0d));
                }
            } else {
                fArr[i6] = (float) floatValue;
            }
        }
        ColorGradient colorStops = new ColorGradient(fArr, iArr);
        // Any remaining values are (position, opacity) pairs applied to the colors
        if (arrayList.size() > this.count * 4) {
            // Each pair adds one opacity sample. Because count times four is even, the parity test
            // below puts even indices into positions and odd indices into opacities.
            int size = (arrayList.size() - (this.count * 4)) / 2;
            double[] dArr = new double[size];
            double[] dArr2 = new double[size];
            int i8 = 0;
            for (int i9 = this.count * 4; i9 < arrayList.size(); i9++) {
                if (i9 % 2 == 0) {
                    dArr[i8] = ((Float) arrayList.get(i9)).floatValue();
                } else {
                    dArr2[i8] = ((Float) arrayList.get(i9)).floatValue();
                    i8++;
                }
            }
            int i12 = 0;
            while (i12 < colorStops.colors.length) {
                int i10 = colorStops.colors[i12];
                double d = colorStops.positions[i12];
                double d2 = -1.0d;
                int i11 = 1;
                // Finds the first opacity segment whose end lies at or after the stop position and
                // interpolates inside it. Past the last sample, the last opacity is used, and with
                // only one sample that sample applies everywhere.
                while (true) {
                    if (i11 >= size) {
                        d2 = dArr2[size - 1];
                        break;
                    }
                    double d3 = dArr[i11 - 1];
                    double d4 = dArr[i11];
                    if (d4 >= d) {
                        double d5 = dArr2[i11 - 1];
                        double d6 = dArr2[i11];
                        // For samples (0, 0.0) and (1, 1.0) and a stop at 0.5, this gives 0.5,
                        // which becomes alpha 127.
                        d2 = d5 + (((d - d3) / (d4 - d3)) * (d6 - d5));
                        break;
                    }
                    i11++;
                }
                // Only alpha is replaced; red, green and blue are kept.
                colorStops.colors[i12] = Color.argb((int) (d2 * 255.0d), Color.red(i10), Color.green(i10), Color.blue(i10));
                i12++;
            }
        }
        return colorStops;
    }

    @Override
    public void subscribe(SafeObserver safeObserver) {

        // Both branches store count the same way and differ only in the null check on the context.
        switch (this.type) {
            case 2: {
                Context context1 = PrefsKeys.context;
                Objects2.checkParameterNotNull(context1, "context");
                SharedPreferences.Editor edit2 = context1.getSharedPreferences("RealtimeLocator", Context.MODE_PRIVATE).edit();
                Objects2.checkExpressionNotNull(edit2, "edit(...)");
                int count = this.count;
                edit2.putInt("pref_locator_map_type", count);
                // commit writes synchronously, so the value is stored before the observer is told.
                edit2.commit();
                safeObserver.onResult(count);
                return;
            }
            default: {
                Context context = PrefsKeys.context;
                Objects2.checkExpressionNotNull(context, "getContext(...)");
                SharedPreferences.Editor edit = context.getSharedPreferences("RealtimeLocator", Context.MODE_PRIVATE).edit();
                Objects2.checkExpressionNotNull(edit, "edit(...)");
                int count = this.count;
                edit.putInt("pref_locator_map_type", count);
                edit.commit();
                safeObserver.onResult(count);
                return;
            }
        }
    }

}
