package map.mobile.number.caller.id.blocker;

/** An int progression (kotlin's IntProgression): first, last reached element and step. */
public class NumberProgression {
    public final int first;
    public final int last;
    public final int step;

    public NumberProgression(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }
}
