package map.mobile.number.caller.id.blocker;

/** An ad placement built by AdSlots (kind 1): its ids per network come from put(..). */
public class AdKey2 extends AdUnit {
    public AdKey2(int kind) {
        super(kind);
    }
}
