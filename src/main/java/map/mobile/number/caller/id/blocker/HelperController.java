package map.mobile.number.caller.id.blocker;

/** Owns a command queue that TaskRunner2 kinds 11 and 13 add commands to. */
public final class HelperController {
    public final CommandQueue queue = new CommandQueue();
}
