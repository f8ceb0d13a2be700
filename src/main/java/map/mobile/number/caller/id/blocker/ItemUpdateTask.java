package map.mobile.number.caller.id.blocker;

public final class ItemUpdateTask implements TransactionWork {
    public final NetworkTaskRunner owner;
    public final TaskRequest target;
    public final int index;

    public ItemUpdateTask(NetworkTaskRunner owner, TaskRequest target, int index) {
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
