/*
 * Shows the music stream's volume on a seek bar and as a percentage, and lets the user change it
 * there. It also shows the boost knob's position as a percentage and the current track, read from
 * the preference center. initViews restores the saved knob degree into both circle views and
 * attaches the knob listeners. It then registers this activity for preference changes, so track
 * text refreshes whenever any preference is written, and binds PhoneStateService through
 * BoosterServiceConnection. onDestroy undoes each of these in turn: preference listener, any
 * registered receivers, the service binding, then the executor.
 */
package map.ly.mobile.number.caller.id.blocker.module.boost;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.natives.NativeAdTemplateView;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity;
import map.ly.mobile.number.caller.id.blocker.module.boost.controler.Player;
import map.ly.mobile.number.caller.id.blocker.service.PhoneStateService;
import map.ly.mobile.number.caller.id.blocker.ui.view.OutterCircleBar;
import map.ly.mobile.number.caller.id.blocker.ui.view.SkinInnnerCircleView;
import map.mobile.number.caller.id.blocker.AnalyticsHelper;
import map.mobile.number.caller.id.blocker.AppUtils3;
import map.mobile.number.caller.id.blocker.BoosterBinder;
import map.mobile.number.caller.id.blocker.BoosterRunnable;
import map.mobile.number.caller.id.blocker.ControllerCenter;
import map.mobile.number.caller.id.blocker.R;

/**
 * Volume booster screen: shows and sets the media volume, turns the knob into LoudnessEnhancer
 * gain through PhoneStateService's binder, and shows the track that music apps announce.
 */
public class BoosterActivity extends BaseActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
    /** Boost level (millibels) with the knob at its start. */
    public static final int DEFAULT_LEVEL = 0;
    public static final int DEFAULT_STATE = 0;

    @BindView(R.id.iv_bg_boost)
    ImageView mIvBgBoost;
    @BindView(R.id.ocb_fg_boost)
    OutterCircleBar mOcbFgBoost;
    @BindView(R.id.in_boost)
    SkinInnnerCircleView mInBoost;
    @BindView(R.id.rl_knob_1)
    RelativeLayout mRlKnob1;
    @BindView(R.id.native_ad_template_view)
    NativeAdTemplateView mNativeAdTemplateView;
    @BindView(R.id.seekbar_volume)
    SeekBar mSeekbarVolume;
    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.cl_toolbar)
    LinearLayout mClToolbar;
    @BindView(R.id.tv_show)
    TextView mTvShow;
    @BindView(R.id.iv_knob)
    ImageView mIvKnob;
    @BindView(R.id.cl_knob)
    ConstraintLayout mClKnob;
    @BindView(R.id.tv_volume_1)
    TextView mTvVolume1;
    @BindView(R.id.tv_volume_2)
    TextView mTvVolume2;
    @BindView(R.id.cl_control)
    ConstraintLayout mClControl;

    public BoosterBinder boosterBinder;
    public int boostLevel = DEFAULT_LEVEL;
    /**
     * Single background thread for scheduled work; onDestroy shuts it down, after which the
     * executor rejects new tasks.
     */
    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    public Vibrator vibrator;
    /**
     * Raw list whose entries are cast to BroadcastReceiver and unregistered in onDestroy; null
     * means there is nothing to unregister.
     */
    public ArrayList receivers;
    /** The guide over the knob, hidden at the first press. */
    public View knobGuide;
    /**
     * Hidden together with knobGuide when onKnobPressed gets both.
     */
    public View knobHint;
    public AudioManager audioManager;
    public BoosterServiceConnection connection;

    @Override
    public final int getLayoutId() {
        return R.layout.act_booster_xml;
    }

    @Override
    public final void initViews() {
        AnalyticsHelper.trackEventFromApp("booster_page_display");
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // The guide and hint fields point at the knob overlay layout and knob image, so
        // onKnobPressed can hide both.
        knobGuide = mRlKnob1;
        knobHint = mIvKnob;

        // Max equals the stream's maximum index, so progress maps one to one onto volume steps.
        mSeekbarVolume.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        mSeekbarVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // showVolume calls setProgress, which comes back here with fromUser false; without
                // this check every refresh would write the volume again.
                if (fromUser) {
                    // Flags 0 change the volume without showing the system volume panel.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                    showVolume();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Both views get the same saved degree so the arc and the knob agree; onBoostChanged reads
        // mInBoost, so it must come after setDegree.
        float degree = AppUtils3.getBoostDegree(this);
        mInBoost.setDegree(degree);
        mOcbFgBoost.setDegree(degree);
        onBoostChanged();
        mInBoost.setOnChangeListener(new BoosterKnobListener(this));
        mInBoost.setOnTouchListener(new BoosterTouchListener(this));

        new BoosterRunnable(this, 0).run();
        ((SharedPreferences) ControllerCenter.getPreferenceCenter(this).target).registerOnSharedPreferenceChangeListener(this);
        // Kept in a field because onDestroy must unbind with the same connection object.
        connection = new BoosterServiceConnection(this);
        // BIND_AUTO_CREATE creates PhoneStateService if it is not already running.
        bindService(new Intent(this, PhoneStateService.class), connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every return to the screen, since volume and track can change while the
        // activity is in the background.
        showVolume();
        showTrack();
    }

    /** Shows the media volume on the seek bar and as a percentage. */
    public final void showVolume() {
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        mSeekbarVolume.setProgress(volume);
        // Integer division truncates: volume 7 of max 15 gives 700 / 15 = 46, shown as "46%"; a
        // max of 0 shows "0%" instead of dividing by zero.
        mTvVolume2.setText((max > 0 ? volume * 100 / max : 0) + "%");
    }

    /** Shows the knob's boost as a percentage of its 72..288 degree range. */
    public final void onBoostChanged() {
        // Degree 180 gives (180 - 72) * 100 / 216 = 50, so "50%"; 72 shows "0%" and 288 shows
        // "100%".
        mTvShow.setText(Math.round((mInBoost.getDegree() - 72.0f) * 100.0f / 216.0f) + "%");
    }

    /**
     * Hides whichever two views the caller passes, not necessarily the fields.
     */
    public final void onKnobPressed(View guide, View hint) {
        guide.setVisibility(View.GONE);
        hint.setVisibility(View.GONE);
    }

    /** Shows the title and artist of the last track a music app announced. */
    public final void showTrack() {
        // With no player state or no track, the method returns and the labels keep their previous
        // text.
        Player player = ControllerCenter.getPreferenceCenter(this).getPlayerState();
        if (player == null || player.getTrack() == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_track_title)).setText(player.getTrack().getSongName());
        ((TextView) findViewById(R.id.tv_track_artist)).setText(player.getTrack().getArtist());
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // The changed key is not checked, so a write to any preference refreshes the track labels.
        showTrack();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        ((SharedPreferences) ControllerCenter.getPreferenceCenter(this).target).unregisterOnSharedPreferenceChangeListener(this);
        if (receivers != null) {
            for (Object receiver : receivers) {
                unregisterReceiver((BroadcastReceiver) receiver);
            }
        }
        unbindService(connection);
        executor.shutdown();
        super.onDestroy();
    }
}
