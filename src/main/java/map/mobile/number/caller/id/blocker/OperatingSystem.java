package map.mobile.number.caller.id.blocker;

/**
 * Operating-system enum whose numbers come from getNumber, with UNKNOWN_OS as 0.
 */
public enum OperatingSystem implements Numbered {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);
    
    public final int number;

    private OperatingSystem(int i) {
        this.number = i;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
