package map.ly.mobile.number.caller.id.blocker.bean;

/** One row of locator.db's BlockNumber table: name, number and the time it was blocked. */
public class BlockNumberBean {
    private final String name;
    private final String number;
    private final String blockTime;

    public BlockNumberBean(String name, String number, String blockTime) {
        this.name = name;
        this.number = number;
        this.blockTime = blockTime;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getBlockTime() {
        return blockTime;
    }
}
