package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.concurrent.ConcurrentHashMap;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;

import map.ly.mobile.number.caller.id.blocker.module.splash.SplashActivity;

public abstract class BaseAdController implements SplashAdCallback {

    public final String className = this.getClass().getSimpleName();
    public final Object lock = new Object();
    public final ArrayMap<AdKey2, FeedbackView> callbacks = new ArrayMap<>();
    public final HashMap<Object, PendingLoad> tasks = new HashMap<>();
    public final HashMap<Object, EventListener2> listeners = new HashMap<>();
    public final LinkedHashMap<Object, PendingReceiver> selection = new LinkedHashMap<>();

    public abstract AdConfig5 getAdProvider();

    public abstract int getLoadCount();

    public abstract long getDelay(AdKey2 key);

    public abstract void startLoad(Context context, AdKey2 key, String unitId, String service);

    public abstract AdLoadRequest createRequest(AdKey2 key);

    public void onLoadSkipped() { }

    public void onAdChecked(AdKey2 key){ }

    public boolean needsSplashLoad( AdKey2 key ) {
        return key != null && key.isEnabled() || key.getInt(1) != 0 && getListener(key) == null;
    }

    public final void loadInterstitial(Context context, AdKey2 key, String unitId) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        startLoad(context, key, unitId, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public final void loadBanner(Context context, AdKey2 key, String unitId) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        startLoad(context, key, unitId, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public final void loadNative(Context context, AdKey2 key, String unitId) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        startLoad(context, key, unitId, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public final void loadWithKey(Context context, AdKey2 key, String unitId) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        startLoad(context, key, unitId, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public final void onSplashLoaded(SplashActivity activity, AdKey2 result) {
        if (AdManager.instance.isEnabled()) {
            if (needsSplashLoad(result)) {
                showSplashAd(activity, createRequest(result), null);
            } else {
                // XOR-decodes an obfuscated string; the result is not used
                byte[] message = {};
                byte[] key = {};
                int index = 0;
                int keyIndex = 0;
                while (index < 42) {
                    if (keyIndex >= 8) {
                        keyIndex = 0;
                    }
                    message[index] ^= key[keyIndex];
                    index++;
                    keyIndex++;
                }
                Charset charset = StandardCharsets.UTF_8;
                new String(message, charset);
                if (result.getInt(1) == 0) {
                    onLoadSkipped();
                }
            }
        }
    }

    public final synchronized void scheduleLoad(Context context, final Object taskKey, AdLoadRequest request, final ClientListener listener) {
        cancelTask(taskKey);
        AdManager manager = AdManager.instance;
        if (manager.isEnabled()) {
            // XOR-decodes an obfuscated string; the result is not used
            byte[] message = {};
            byte[] key = {};
            int index = 0;
            int keyIndex = 0;
            while (index < 26) {
                if (keyIndex >= 8) {
                    keyIndex = 0;
                }
                message[index] ^= key[keyIndex];
                index++;
                keyIndex++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(message, charset);
            final WeakReference<Context> ctx = new WeakReference<>(context);
            if ( !NetworkUtils.isNetworkAvailable( ctx.get() ) && !(request instanceof ScopedSource) ) {
                unregisterReceiver2(taskKey);
                registerReceiver2(manager.getContext(), taskKey, request, listener);
            }
            PendingLoad r = new PendingLoad(taskKey, ctx, this, request, listener);
            tasks.remove(taskKey);
            if (taskKey != null) {
                if (taskKey instanceof String && TextUtils.isEmpty(taskKey.toString())) {
                    return;
                }
                tasks.put(taskKey, r);
                AppTaskExecutor.getInstance().postToMainThreadDelayed(r, getDelay( ( AdKey2)request.key ));
            }
        }
    }

    public final synchronized void cancelTask(Object taskKey) {
        if (tasks.get(taskKey) != null) {
            // XOR-decodes an obfuscated string; the result is not used
            byte[] message = {};
            byte[] key = {};
            int length = message.length;
            int keyLength = key.length;
            int index = 0;
            int keyIndex = 0;
            while (index < length) {
                if (keyIndex >= keyLength) {
                    keyIndex = 0;
                }
                message[index] ^= key[keyIndex];
                index++;
                keyIndex++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(message, charset);
            AppTaskExecutor.getInstance().removeFromMainThread(tasks.get(taskKey));
            tasks.remove(taskKey);
        }
    }

    public final void putListener(AdKey2 key, FeedbackView listener) {
        synchronized (callbacks) {
            callbacks.put(key, listener);
        }
    }

    public final FeedbackView getListener(AdKey2 key) {
        synchronized (callbacks) {
            return callbacks.get(key);
        }
    }

    public final FeedbackView removeListener(AdKey2 key) {
        synchronized (callbacks) {
            return callbacks.remove(key);
        }
    }

    public static void addCenteredView(ViewGroup group, View view)
    {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (group instanceof FrameLayout)
        {
            FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(params);
            frameParams.gravity = 1;
            params = frameParams;
        }
        else if (group instanceof LinearLayout)
        {
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(params);
            linearParams.gravity = 1;
            params = linearParams;
        }
        else if (group instanceof RelativeLayout)
        {
            RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(params);
            relativeParams.addRule(14);
            params = relativeParams;
        }
        else if (group instanceof ConstraintLayout)
        {
            ConstraintLayout.LayoutParams constraintParams = new ConstraintLayout.LayoutParams(params);
            constraintParams.startToStart = 0;
            constraintParams.endToEnd = 0;
            params = constraintParams;
        }
        try
        {
            group.addView(view, 0, params);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public final void registerReceiver2( Context context, Object taskKey, AdLoadRequest request, ClientListener listener ) {
        WeakReference<Context> ctx = new WeakReference<>( context );
        PendingReceiver receiver = new PendingReceiver( taskKey, ctx, this, request, listener );
        if ( context != null && taskKey != null ) {
            NetworkUtils.pendingReceivers.put( taskKey, receiver );
            if ( NetworkUtils.receiver == null ) {
                NetworkStateReceiver stateReceiver = new NetworkStateReceiver();
                stateReceiver.callback = null;
                NetworkUtils.receiver = stateReceiver;
                IntentFilter filter = new IntentFilter();
                // XOR-decodes the obfuscated broadcast action
                byte[] action = {};
                byte[] key = {};
                int index = 0;
                int keyIndex = 0;
                while ( index < 36 ) {
                    if ( keyIndex >= 8 ) {
                        keyIndex = 0;
                    }
                    action[index] ^= key[keyIndex];
                    index++;
                    keyIndex++;
                }
                Charset charset = StandardCharsets.UTF_8;
                filter.addAction( new String( action, charset ) );
                NetworkUtils.receiver.callback = new NetworkCallback();
                context.getApplicationContext().registerReceiver( NetworkUtils.receiver, filter );
            }
        }
        selection.put( taskKey, receiver );
    }

    public final synchronized void unregisterReceiver2( Object taskKey ) {
        if ( selection.get( taskKey ) != null ) {
            Context context = AdManager.instance.getContext();
            EventListener2 myBroadcastReceiver = selection.get( taskKey );
            if ( context != null && myBroadcastReceiver != null ) {
                ConcurrentHashMap receivers = NetworkUtils.pendingReceivers;
                if ( receivers.containsKey( taskKey ) ) {
                    receivers.remove( taskKey );
                    if ( receivers.size() == 0 ) {
                        NetworkStateReceiver stateReceiver = NetworkUtils.receiver;
                        if ( stateReceiver != null ) {
                            stateReceiver.callback = null;
                            context.getApplicationContext().unregisterReceiver( NetworkUtils.receiver );
                            NetworkUtils.receiver = null;
                        }
                    }
                }
            }
            selection.remove( taskKey );
        }
    }

    public static boolean wasShownToday() {
        Context context = AdManager.instance.getContext();
        long currentTimeMillis = System.currentTimeMillis();
        DateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Date date = new Date();
        date.setTime(currentTimeMillis);
        String format = simpleDateFormat.format(date);
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        SharedPreferences reference = context.getSharedPreferences(Objects2.getPrefsName(context), 0);
        date.setTime(reference.contains(key) ? reference.getLong(key, 0) : 0);
        return format.equals(simpleDateFormat.format(date));
    }

    public static void recordShow() {
        try {
            Context context = AdManager.instance.getContext();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (wasShownToday()) {
                int count = Objects2.getIntPref(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                Objects2.saveIntPref(context, StringDecoder.decode(new byte[]{}, new byte[]{}), count + 1);
            } else {
                Objects2.saveIntPref(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            }
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis = System.currentTimeMillis();
            SharedPreferences.Editor editor = Objects2.getPrefsEditor(context);
            editor.putLong(key, currentTimeMillis);
            editor.commit();

        } catch ( Exception e ) {
            e.printStackTrace( );
        }
    }

}
