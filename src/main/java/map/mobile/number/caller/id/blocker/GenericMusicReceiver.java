package map.mobile.number.caller.id.blocker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.audiofx.AudioEffect;

/**
 * Receiver of the platform's audio-effect session broadcasts (kind 0): keeps which player's audio
 * session is open in the controller preferences, and clears it when the session closes.
 */
public final class GenericMusicReceiver extends BroadcastReceiver {
    /** The one shared instance the booster registers. */
    public static GenericMusicReceiver instance;

    public final int kind;

    public GenericMusicReceiver(int kind) {
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences prefs = (SharedPreferences) ControllerCenter.getPreferenceCenter(context).target;
        if (AudioEffect.ACTION_OPEN_AUDIO_EFFECT_CONTROL_SESSION.equals(intent.getAction())) {
            prefs.edit()
                    .putInt("player_session", intent.getIntExtra(AudioEffect.EXTRA_AUDIO_SESSION, 0))
                    .putString("player_sessionid_pkg_name", intent.getStringExtra(AudioEffect.EXTRA_PACKAGE_NAME))
                    .commit();
        } else {
            prefs.edit().putInt("player_session", 0).putString("player_sessionid_pkg_name", null).commit();
        }
    }
}
