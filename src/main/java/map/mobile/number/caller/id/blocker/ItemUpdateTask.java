package map.mobile.number.caller.id.blocker;

public final class ItemUpdateTask implements TaskCallable {
    public final ItemOwner owner;
    public final ItemTarget target;
    public final int index;

    public ItemUpdateTask(ItemOwner owner, ItemTarget target, int index) {
        this.owner = owner;
        this.target = target;
        this.index = index;
    }

    @Override
    public final Object execute() {
        this.owner.dispatcher.updateItem(this.target, this.index + 1, false);
        return null;
    }
}
