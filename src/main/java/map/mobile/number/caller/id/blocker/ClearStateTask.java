package map.mobile.number.caller.id.blocker;

public final class ClearStateTask extends JsonTask {

    // Clears the helper's stored result in the background.
    @Override
    public final Object doInBackground(Object... objects) {
        helper.target = null;
        return null;
    }

    public ClearStateTask(ServiceHelper httpGet) { super(httpGet); }
}
