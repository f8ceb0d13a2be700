package map.mobile.number.caller.id.blocker;

/** Hands a new volume fraction to the VolumeMonitor's owner, posted on the monitored view. */
public final class VolumeUpdate implements Runnable {
    public final TaskRunner2 runner;
    public final float volume;

    public VolumeUpdate(TaskRunner2 runner, float volume) {
        this.runner = runner;
        this.volume = volume;
    }

    @Override
    public void run() {
        ((VolumeMonitor) runner.target).owner.onVolumeChanged(volume);
    }
}
