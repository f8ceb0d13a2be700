/*
 * Runs one of two actions for a friend on the realtime locator screen, chosen by kind. Kind 0
 * starts a geo map intent at the friend's coordinates. Any other kind shows a FriendActionDialog
 * built from the details. Both paths return Unit.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Intent;
import android.net.Uri;

import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.RealtimeLocatorActivity;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.bean.FriendBean;

/**
 * A friend's details card: kind 0 ("go there") opens a map app at the friend's last location,
 * kind 1 asks whether to delete the friend.
 */
public final class FriendActionHandler implements Supplier2<Object> {
    public final RealtimeLocatorActivity activity;
    public final FriendBean.DataDTO friend;
    public final FriendBean.DataDTO details;
    public final int kind;

    public FriendActionHandler(RealtimeLocatorActivity activity, FriendBean.DataDTO friend, FriendBean.DataDTO details, int kind) {
        this.activity = activity;
        this.friend = friend;
        this.details = details;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 0) {
            // Joins the coordinates as lat,lng; for example, 30.5 and 31.2 give
            // geo:30.5,31.2?q=30.5,31.2, which marks that point.
            String point = this.friend.getLatitude() + "," + this.friend.getLongitude();
            try {
                this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + point + "?q=" + point)));
            } catch (Exception e) {
                // A failure such as no app handling geo URIs is only printed, and invoke still
                // returns Unit.
                e.printStackTrace();
            }
            return Unit.INSTANCE;
        }
        new FriendActionDialog(this.activity, new DialogPayload(this.activity, this.details), new ObjectFactory(12)).show();
        return Unit.INSTANCE;
    }
}
