/*
 * Registers broadcast receivers for music-player events on the booster activity, or applies the
 * activity's boost level as a loudness gain, depending on an int chosen at construction. Case 0
 * builds one intent filter per receiver, registers each one through the activity's base context,
 * and collects them in a list that ends up in the activity's receivers field. Any other value
 * reaches the phone state service through the activity's binder. It then drives one
 * LoudnessEnhancer kept on that service, creating and enabling it on first use.
 */
package map.mobile.number.caller.id.blocker;

import android.content.IntentFilter;
import android.media.audiofx.LoudnessEnhancer;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity;
import map.ly.mobile.number.caller.id.blocker.module.boost.BoosterActivity;
import map.ly.mobile.number.caller.id.blocker.module.boost.controler.AmazonReceiver;
import map.ly.mobile.number.caller.id.blocker.module.boost.controler.AndroidMusicReceiver;
import map.ly.mobile.number.caller.id.blocker.module.boost.controler.HTCReceiver;
import map.ly.mobile.number.caller.id.blocker.module.boost.controler.HuaweiReceiver;
import map.ly.mobile.number.caller.id.blocker.module.boost.controler.JrtStudioReceiver;
import map.ly.mobile.number.caller.id.blocker.module.boost.controler.LGReceiver;
import map.ly.mobile.number.caller.id.blocker.module.boost.controler.MIUIReceiver;
import map.ly.mobile.number.caller.id.blocker.module.boost.controler.MusixmatchReceiver;
import map.ly.mobile.number.caller.id.blocker.module.boost.controler.MyTMusicReceiver;
import map.ly.mobile.number.caller.id.blocker.module.boost.controler.PlayerProReceiver;
import map.ly.mobile.number.caller.id.blocker.module.boost.controler.PowerAmpReceiver;
import map.ly.mobile.number.caller.id.blocker.module.boost.controler.RdioMusicReceiver;
import map.ly.mobile.number.caller.id.blocker.module.boost.controler.SEMCReceiver;
import map.ly.mobile.number.caller.id.blocker.module.boost.controler.SamsungReceiver;
import map.ly.mobile.number.caller.id.blocker.module.boost.controler.ScrobbleDroidReceiver;
import map.ly.mobile.number.caller.id.blocker.module.boost.controler.SpotifyReceiver;
import map.ly.mobile.number.caller.id.blocker.module.boost.controler.WalkmanReceiver;
import map.ly.mobile.number.caller.id.blocker.service.PhoneStateService;

/**
 * Holds the target activity and the job selector; run() reads both each time and does all its work
 * on whatever thread executes it.
 */
public final class BoosterRunnable implements Runnable {
    /**
     * Job selector: 0 registers the music receivers, and every other value, negatives included,
     * applies the current boost level.
     */
    public final int type;
    public final BoosterActivity activity;

    public BoosterRunnable(BoosterActivity boosterActivity, int i) {
        this.type = i;
        this.activity = boosterActivity;
    }

    @Override
    public final void run() {
        BoosterActivity boosterActivity = this.activity;
        switch (this.type) {
            case 0:
                int i = BoosterActivity.DEFAULT_LEVEL;
                BaseActivity context = boosterActivity.baseActivity;
                // Collects receivers in registration order; the activity's field is assigned only
                // once, after the try block.
                ArrayList arrayList = new ArrayList();
                // Registrations run in sequence inside one try, so an exception from any of them
                // skips every later block while those already registered stay active.
                try {
                    // Standard platform actions that audio applications broadcast when they open
                    // or close an audio effect control session.
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction("android.media.action.OPEN_AUDIO_EFFECT_CONTROL_SESSION");
                    intentFilter.addAction("android.media.action.CLOSE_AUDIO_EFFECT_CONTROL_SESSION");
                    // Shared receiver for audio effect sessions, created once
                    if (GenericMusicReceiver.instance == null) {
                        GenericMusicReceiver.instance = new GenericMusicReceiver(0);
                    }
                    // Because the instance is static, every run of case 0 adds this same object to
                    // its new list, whereas the receivers below are created fresh each time.
                    GenericMusicReceiver audioEffectReceiver = GenericMusicReceiver.instance;
                    // Each receiver is added to the list before its registration call, so if that
                    // call throws, the list already holds it.
                    arrayList.add(audioEffectReceiver);
                    // All registrations go through the activity's base context, exported, so
                    // broadcasts from other apps and the system are received.
                    ContextCompat.registerReceiver(context, audioEffectReceiver, intentFilter, ContextCompat.RECEIVER_EXPORTED);
                    // Stock platform player actions for track metadata changes and playback
                    // completion; each block below follows the same pattern of new filter, new
                    // receiver, add, register.
                    IntentFilter intentFilter2 = new IntentFilter();
                    intentFilter2.addAction("com.android.music.metachanged");
                    intentFilter2.addAction("com.android.music.playbackcomplete");
                    AndroidMusicReceiver androidMusicReceiver = new AndroidMusicReceiver();
                    arrayList.add(androidMusicReceiver);
                    ContextCompat.registerReceiver(context, androidMusicReceiver, intentFilter2, ContextCompat.RECEIVER_EXPORTED);
                    IntentFilter intentFilter3 = new IntentFilter();
                    intentFilter3.addAction("com.amazon.mp3.metachanged");
                    intentFilter3.addAction("com.amazon.mp3.playbackcomplete");
                    AmazonReceiver amazonReceiver = new AmazonReceiver();
                    arrayList.add(amazonReceiver);
                    ContextCompat.registerReceiver(context, amazonReceiver, intentFilter3, ContextCompat.RECEIVER_EXPORTED);
                    IntentFilter intentFilter4 = new IntentFilter();
                    intentFilter4.addAction("com.android.mediacenter.metachanged");
                    intentFilter4.addAction("com.android.mediacenter.playbackcomplete");
                    HuaweiReceiver huaweiReceiver = new HuaweiReceiver();
                    arrayList.add(huaweiReceiver);
                    ContextCompat.registerReceiver(context, huaweiReceiver, intentFilter4, ContextCompat.RECEIVER_EXPORTED);
                    IntentFilter intentFilter5 = new IntentFilter();
                    intentFilter5.addAction("com.htc.music.metachanged");
                    intentFilter5.addAction("com.htc.music.playbackcomplete");
                    HTCReceiver htcReceiver = new HTCReceiver();
                    arrayList.add(htcReceiver);
                    ContextCompat.registerReceiver(context, htcReceiver, intentFilter5, ContextCompat.RECEIVER_EXPORTED);
                    IntentFilter intentFilter6 = new IntentFilter();
                    intentFilter6.addAction(".player.metachanged");
                    intentFilter6.addAction("com.miui.player.playbackcomplete");
                    MIUIReceiver miuiReceiver = new MIUIReceiver();
                    arrayList.add(miuiReceiver);
                    ContextCompat.registerReceiver(context, miuiReceiver, intentFilter6, ContextCompat.RECEIVER_EXPORTED);
                    // Covers two package prefixes of one publisher, each with its metadata-changed
                    // and playback-complete action, four actions in all.
                    IntentFilter intentFilter7 = new IntentFilter();
                    intentFilter7.addAction("com.jrtstudio.music.metachanged");
                    intentFilter7.addAction("com.jrtstudio.music.playbackcomplete");
                    intentFilter7.addAction("com.jrtstudio.AnotherMusicPlayer.metachanged");
                    intentFilter7.addAction("com.jrtstudio.AnotherMusicPlayer.playbackcomplete");
                    JrtStudioReceiver jrtStudioReceiver = new JrtStudioReceiver();
                    arrayList.add(jrtStudioReceiver);
                    ContextCompat.registerReceiver(context, jrtStudioReceiver, intentFilter7, ContextCompat.RECEIVER_EXPORTED);
                    // Nine actions: metadata changed, end of playback, and seven transport
                    // commands (play/pause, play, pause, close, next, stop, previous), so this
                    // receiver also hears control events, not just track changes.
                    IntentFilter intentFilter8 = new IntentFilter();
                    intentFilter8.addAction("com.lge.music.metachanged");
                    intentFilter8.addAction("com.lge.music.endofplayback");
                    intentFilter8.addAction("com.lge.media.musicflow.action.MEDIA_PLAY_PAUSE");
                    intentFilter8.addAction("com.lge.media.musicflow.action.MEDIA_PLAY");
                    intentFilter8.addAction("com.lge.media.musicflow.action.MEDIA_PAUSE");
                    intentFilter8.addAction("com.lge.media.musicflow.action.MEDIA_CLOSE");
                    intentFilter8.addAction("com.lge.media.musicflow.action.MEDIA_NEXT");
                    intentFilter8.addAction("com.lge.media.musicflow.action.MEDIA_STOP");
                    intentFilter8.addAction("com.lge.media.musicflow.action.MEDIA_PRE");
                    LGReceiver lgReceiver = new LGReceiver();
                    arrayList.add(lgReceiver);
                    ContextCompat.registerReceiver(context, lgReceiver, intentFilter8, ContextCompat.RECEIVER_EXPORTED);
                    IntentFilter intentFilter9 = new IntentFilter();
                    intentFilter9.addAction("com.real.IMP.metachanged");
                    intentFilter9.addAction("com.real.IMP.playbackcomplete");
                    MyTMusicReceiver myTMusicReceiver = new MyTMusicReceiver();
                    arrayList.add(myTMusicReceiver);
                    ContextCompat.registerReceiver(context, myTMusicReceiver, intentFilter9, ContextCompat.RECEIVER_EXPORTED);
                    // Four actions from one player family: track completed, skipped, paused and
                    // track started, with no metadata-changed action.
                    IntentFilter intentFilter10 = new IntentFilter();
                    intentFilter10.addAction("com.sonyericsson.music.TRACK_COMPLETED");
                    intentFilter10.addAction("com.sonyericsson.music.playbackcontrol.ACTION_SKIPPED");
                    intentFilter10.addAction("com.sonyericsson.music.playbackcontrol.ACTION_PAUSED");
                    intentFilter10.addAction("com.sonyericsson.music.playbackcontrol.ACTION_TRACK_STARTED");
                    WalkmanReceiver walkmanReceiver = new WalkmanReceiver();
                    arrayList.add(walkmanReceiver);
                    ContextCompat.registerReceiver(context, walkmanReceiver, intentFilter10, ContextCompat.RECEIVER_EXPORTED);
                    // Repeats exactly the two actions of the stock-player filter, so one such
                    // broadcast is delivered to both receivers.
                    IntentFilter intentFilter11 = new IntentFilter();
                    intentFilter11.addAction("com.android.music.metachanged");
                    intentFilter11.addAction("com.android.music.playbackcomplete");
                    PowerAmpReceiver powerAmpReceiver = new PowerAmpReceiver();
                    arrayList.add(powerAmpReceiver);
                    ContextCompat.registerReceiver(context, powerAmpReceiver, intentFilter11, ContextCompat.RECEIVER_EXPORTED);
                    // Six actions: metadata changed, playback state changed and playback complete,
                    // each under two package prefixes.
                    IntentFilter intentFilter12 = new IntentFilter();
                    intentFilter12.addAction("com.spotify.mobile.android.metadatachanged");
                    intentFilter12.addAction("com.spotify.mobile.android.playbackstatechanged");
                    intentFilter12.addAction("com.spotify.mobile.android.playbackcomplete");
                    intentFilter12.addAction("com.spotify.music.metadatachanged");
                    intentFilter12.addAction("com.spotify.music.playbackstatechanged");
                    intentFilter12.addAction("com.spotify.music.playbackcomplete");
                    SpotifyReceiver spotifyReceiver = new SpotifyReceiver();
                    arrayList.add(spotifyReceiver);
                    ContextCompat.registerReceiver(context, spotifyReceiver, intentFilter12, ContextCompat.RECEIVER_EXPORTED);
                    IntentFilter intentFilter13 = new IntentFilter();
                    intentFilter13.addAction("com.musixmatch.android.lyrify.metachanged");
                    intentFilter13.addAction("com.musixmatch.android.lyrify.playbackcomplete");
                    MusixmatchReceiver musixmatchReceiver = new MusixmatchReceiver();
                    arrayList.add(musixmatchReceiver);
                    ContextCompat.registerReceiver(context, musixmatchReceiver, intentFilter13, ContextCompat.RECEIVER_EXPORTED);
                    IntentFilter intentFilter14 = new IntentFilter();
                    intentFilter14.addAction("com.tbig.playerprotrial.metachanged");
                    intentFilter14.addAction("com.tbig.playerprotrial.playbackcomplete");
                    PlayerProReceiver playerProReceiver = new PlayerProReceiver();
                    arrayList.add(playerProReceiver);
                    ContextCompat.registerReceiver(context, playerProReceiver, intentFilter14, ContextCompat.RECEIVER_EXPORTED);
                    // Ten actions: metadata changed and playback complete under each of five
                    // package prefixes.
                    IntentFilter intentFilter15 = new IntentFilter();
                    intentFilter15.addAction("com.samsung.sec.android.metachanged");
                    intentFilter15.addAction("com.samsung.sec.android.playbackcomplete");
                    intentFilter15.addAction("com.samsung.sec.android.MusicPlayer.playbackcomplete");
                    intentFilter15.addAction("com.samsung.music.metachanged");
                    intentFilter15.addAction("com.samsung.music.playbackcomplete");
                    intentFilter15.addAction("com.samsung.sec.metachanged");
                    intentFilter15.addAction("com.samsung.sec.android.MusicPlayer.metachanged");
                    intentFilter15.addAction("com.samsung.sec.playbackcomplete");
                    intentFilter15.addAction("com.samsung.MusicPlayer.metachanged");
                    intentFilter15.addAction("com.samsung.MusicPlayer.playbackcomplete");
                    SamsungReceiver samsungReceiver = new SamsungReceiver();
                    arrayList.add(samsungReceiver);
                    ContextCompat.registerReceiver(context, samsungReceiver, intentFilter15, ContextCompat.RECEIVER_EXPORTED);
                    // Only a metadata-changed action here, so this receiver gets no completion
                    // event.
                    IntentFilter intentFilter16 = new IntentFilter();
                    intentFilter16.addAction("com.rdio.android.metachanged");
                    RdioMusicReceiver rdioMusicReceiver = new RdioMusicReceiver();
                    arrayList.add(rdioMusicReceiver);
                    ContextCompat.registerReceiver(context, rdioMusicReceiver, intentFilter16, ContextCompat.RECEIVER_EXPORTED);
                    // A single status action rather than a metadata/completion pair.
                    IntentFilter intentFilter17 = new IntentFilter();
                    intentFilter17.addAction("net.jjc1138.android.scrobbler.action.MUSIC_STATUS");
                    ScrobbleDroidReceiver scrobbleDroidReceiver = new ScrobbleDroidReceiver();
                    arrayList.add(scrobbleDroidReceiver);
                    ContextCompat.registerReceiver(context, scrobbleDroidReceiver, intentFilter17, ContextCompat.RECEIVER_EXPORTED);
                    // Shares its package prefix with the four-action filter above but none of its
                    // actions, adding playback complete, metadata changed, play and pause.
                    IntentFilter intentFilter18 = new IntentFilter();
                    intentFilter18.addAction("com.sonyericsson.music.playbackcomplete");
                    intentFilter18.addAction("com.sonyericsson.music.metachanged");
                    intentFilter18.addAction("com.sonyericsson.music.playbackcontrol.ACTION_PLAYBACK_PLAY");
                    intentFilter18.addAction("com.sonyericsson.music.playbackcontrol.ACTION_PLAYBACK_PAUSE");
                    SEMCReceiver semcReceiver = new SEMCReceiver();
                    arrayList.add(semcReceiver);
                    ContextCompat.registerReceiver(context, semcReceiver, intentFilter18, ContextCompat.RECEIVER_EXPORTED);
                } catch (Exception e) {
                    // The failure is only logged; run() still returns normally and the list
                    // assignment below still runs.
                    e.printStackTrace();
                }
                // Replaces the activity's list outright, holding every receiver added before any
                // exception.
                boosterActivity.receivers = arrayList;
                return;
            default:
                // The binder cast sits outside the try, so a binder of another type makes run()
                // throw a ClassCastException instead of being ignored.
                AdController2 adController2 = (AdController2) boosterActivity.boosterBinder;
                // Read when run() executes, not when the runnable was built, so the latest level
                // set on the activity is the one applied.
                int i2 = boosterActivity.boostLevel;
                PhoneStateService phoneStateService = adController2.phoneStateService;
                try {
                    // Created once and kept on the service, so later boosts reuse the same effect
                    // and only change its gain.
                    if (phoneStateService.loudnessEnhancer == null) {
                        phoneStateService.loudnessEnhancer = new LoudnessEnhancer(0);
                    }
                    // Enabled only when off, which skips a redundant call on repeated boosts; a
                    // disabled effect leaves audio unchanged whatever gain is set.
                    if (!phoneStateService.loudnessEnhancer.getEnabled()) {
                        phoneStateService.loudnessEnhancer.setEnabled(true);
                    }
                    // The gain is in millibels. A boostLevel of 1000 raises output by 10 dB, and 0
                    // leaves it unchanged.
                    phoneStateService.loudnessEnhancer.setTargetGain(i2);
                    return;
                } catch (RuntimeException ignored) {
                    return;
                }
        }
    }
}
