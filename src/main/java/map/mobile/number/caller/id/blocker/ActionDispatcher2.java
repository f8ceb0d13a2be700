/*
 * Bundles many unrelated callbacks into one class: each instance holds a target object and a kind
 * code, and each interface method casts the target to the type it needs, switching on kind where
 * one interface serves several behaviours. The larger paths are loading a binary rule file and
 * fetching per-entry rule files from it, uploading a gzip-compressed JSON event batch over HTTP
 * and reading the reply, handling ringtone list clicks (preview playback and the set-ringtone
 * dialog), and finishing permission, language or registration flows. No state is shared beyond the
 * two final fields. The kind passed at construction must match the method the instance is
 * registered for, or the cast in that method fails.
 */
package map.mobile.number.caller.id.blocker;

import com.google.firebase.encoders.EncodingException;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.app.ActivityCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentResultListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.unity3d.ads.adplayer.AndroidWebViewContainer;
import com.vungle.ads.internal.platform.AndroidPlatform;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import map.ly.mobile.number.caller.id.blocker.bean.RingtonesBean;
import map.ly.mobile.number.caller.id.blocker.module.LocatorApp;
import map.ly.mobile.number.caller.id.blocker.module.aftercall.AfterCallActivity;
import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity;
import map.ly.mobile.number.caller.id.blocker.module.feedback.ui.FeedbackActivity;
import map.ly.mobile.number.caller.id.blocker.module.main.MainActivity;
import map.ly.mobile.number.caller.id.blocker.module.permission.PermissionActivity;
import map.ly.mobile.number.caller.id.blocker.module.ringtone.ringtoneview.BaseRingtoneFragment;
import map.ly.mobile.number.caller.id.blocker.module.selectlanguage.LangSelectActivity;
import map.ly.mobile.number.caller.id.blocker.ui.fragment.FlashFrequencyModeDialogFragment;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ActionDispatcher2
        implements FileReadyListener, ResultCallback5, OnSuccessListener, OnApplyWindowInsetsListener, Consumer2, Source, BaseQuickAdapter.OnItemChildClickListener, ListCallback, Resolver, SuccessContinuation, EdgeToEdgeListener, FragmentResultListener, Continuation, InputConnectionCompat.OnCommitContentListener, ActivityResultCallback, ValueMapper {
    /**
     * Object the callback acts on; its expected type depends on which method runs and, where a
     * method switches, on kind.
     */
    public final Object target;
    /**
     * Branch selector for the methods that switch on it; methods without a switch ignore it.
     */
    public final int kind;

    public ActionDispatcher2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * The target must be a list of FileWorker entries. The file is a 4-byte little-endian header
     * length n, then n bytes of UTF-8 JSON mapping each name to a shape array, then little-endian
     * float32 blocks in sorted-name order. For example, with header {"a":[2,3],"b":[4]}, "a" takes
     * 6 floats (24 bytes) from offset 4+n and "b" takes 4 floats (16 bytes) right after.
     */
    @Override
    public final void onFileReady(File file) {
        ArrayList arrayList = (ArrayList) this.target;
        Objects2.checkParameterNotNull(file, "file");
        HashMap aliases = RuleTable.aliases;
        HashMap<String, IntArrayBuffer> hashMap = null;
        // When reporting for RuleStorage is suppressed, parsing is skipped, hashMap stays null and
        // the method does nothing further.
        if (!ErrorReporter.isSuppressed(RuleStorage.class)) {
            try {
                FileInputStream fileInputStream = new FileInputStream(file);
                // available() is taken as the file size, and readFully then needs exactly that
                // many bytes.
                int available = fileInputStream.available();
                DataInputStream dataInputStream = new DataInputStream(fileInputStream);
                byte[] bArr = new byte[available];
                dataInputStream.readFully(bArr);
                dataInputStream.close();
                // Files shorter than the 4-byte length prefix leave hashMap null.
                if (available >= 4) {
                    ByteBuffer order = ByteBuffer.wrap(bArr, 0, 4).order(ByteOrder.LITTLE_ENDIAN);
                    int i = order.getInt();
                    // i2 is the offset where float data begins, just past the JSON header; it then
                    // advances block by block.
                    int i2 = i + 4;
                    if (available >= i2) {
                        JSONObject jSONObject = new JSONObject(new String(bArr, 4, i, StandardCharsets.UTF_8));
                        JSONArray names = jSONObject.names();
                        int length = names.length();
                        String[] strArr = new String[length];
                        for (int i3 = 0; i3 < length; i3++) {
                            strArr[i3] = names.getString(i3);
                        }
                        // Sorting fixes the order in which data blocks are read, because the order
                        // of a JSON object's names is not defined; the file must store its blocks
                        // in sorted name order.
                        if (length > 1) {
                            Arrays.sort(strArr);
                        }
                        HashMap<String, IntArrayBuffer> hashMap2 = new HashMap<>();
                        boolean z = false;
                        for (int i4 = 0; i4 < length; i4++) {
                            String str = strArr[i4];
                            if (str != null) {
                                JSONArray jSONArray = jSONObject.getJSONArray(str);
                                int length2 = jSONArray.length();
                                int[] iArr = new int[length2];
                                // i5 becomes the product of the dimensions: shape [2,3] gives 6
                                // floats, or 24 bytes, and an empty shape gives 1.
                                int i5 = 1;
                                for (int i6 = 0; i6 < length2; i6++) {
                                    iArr[i6] = jSONArray.getInt(i6);
                                    i5 *= iArr[i6];
                                }
                                int i7 = i5 * 4;
                                int i8 = i2 + i7;
                                // A block that would run past the end of the file sets z and stops
                                // the loop.
                                if (i8 <= available) {
                                    ByteBuffer order2 = ByteBuffer.wrap(bArr, i2, i7).order(ByteOrder.LITTLE_ENDIAN);
                                    IntArrayBuffer intArrayBuffer = new IntArrayBuffer(iArr);
                                    order2.asFloatBuffer().get(intArrayBuffer.floats, 0, i5);
                                    hashMap2.put(str, intArrayBuffer);
                                    // Moves the read offset past the block just copied, so the
                                    // next sorted name reads the following bytes.
                                    i2 = i8;
                                } else {
                                    z = true;
                                    break;
                                }
                            }
                        }
                        // A single overrunning block discards every tensor already read.
                        hashMap = !z ? hashMap2 : null;
                    }
                }
            } catch (Exception unused) {
            } catch (Throwable th) {
                ErrorReporter.report(RuleStorage.class, th);
            }
        }
        // Replace rule names by their aliases; an alias mapped to null discards the whole set
        HashMap<String, IntArrayBuffer> mappedRules = null;
        if (hashMap != null) {
            HashMap<String, IntArrayBuffer> renamedRules = new HashMap<>();
            Map map;
            if (!ErrorReporter.isSuppressed(RuleTable.class)) {
                try {
                    map = RuleTable.aliases;
                } catch (Throwable th) {
                    ErrorReporter.report(RuleTable.class, th);
                    map = null;
                }
            } else {
                map = null;
            }
            boolean missingAlias = false;
            for (Map.Entry<String, IntArrayBuffer> entry : hashMap.entrySet()) {
                String key = entry.getKey();
                // Names without an entry in the alias map keep their original name.
                if (map.containsKey(entry.getKey())) {
                    key = (String) map.get(entry.getKey());
                    if (key == null) {
                        missingAlias = true;
                        break;
                    }
                }
                // When two names map to the same alias, the entry visited later wins, and HashMap
                // iteration order is not defined.
                renamedRules.put(key, entry.getValue());
            }
            mappedRules = !missingAlias ? renamedRules : null;
        }
        RuleTable ruleTable = null;
        if (mappedRules != null) {
            // A RuleTable constructor failure leaves ruleTable null, so no entry file is fetched.
            try {
                ruleTable = new RuleTable(mappedRules);
            } catch (Exception unused2) {
            }
        }
        if (ruleTable != null) {
            // Each entry gets its own rule file in RuleStorage's directory, named from its prefix
            // and suffix through TextHelper.buildFileName, and all entries share the one
            // RuleTable.
            for (FileWorker ruleEntry : (ArrayList<FileWorker>) arrayList) {
                StringBuilder sb = new StringBuilder();
                sb.append(ruleEntry.prefix);
                sb.append('_');
                String buildFileName = TextHelper.buildFileName(sb, "_rule", ruleEntry.suffix);
                // This callback with kind 19 receives the entry file together with the entry and
                // the shared table.
                TaskDispatcher2 taskDispatcher2 = new TaskDispatcher2(19, ruleEntry, ruleTable);
                File file2 = new File(RuleStorage.getDirectory(), buildFileName);
                String str2 = ruleEntry.url;
                // A download starts only when the entry has a URL and no cached file exists.
                // Otherwise the callback gets the path at once, and when url is null that happens
                // whether or not the file exists.
                if (str2 != null && !file2.exists()) {
                    new RuleDownloader(str2, file2, taskDispatcher2).execute(new String[0]);
                } else {
                    taskDispatcher2.onFileReady(file2);
                }
            }
        }
    }

    @Override
    public final void accept(Object obj) {
        Object obj2 = this.target;
        // Kinds 6 and 7 forward the value to an IntFunction target; kind 15 and every other kind
        // forward it to a FeedbackCallback.
        switch (this.kind) {
            case 6:
                ((IntFunction) obj2).invoke(obj);
                return;
            case 7:
                ((IntFunction) obj2).invoke(obj);
                return;
            case 15:
                int i = FeedbackActivity.DEFAULT_POSITION;
                ((FeedbackCallback) obj2).invoke(obj);
                return;
            default:
                int i2 = FeedbackActivity.DEFAULT_POSITION;
                ((FeedbackCallback) obj2).invoke(obj);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Kinds 17 and 18 cast the function's result to String and kind 25 casts it to Boolean,
        // after the argument's null check. Any other kind treats the argument as a Cursor and
        // returns null.
        switch (this.kind) {
            case 17:
                Objects2.checkParameterNotNull(obj, "p0");
                return (String) ((IntFunction) this.target).invoke(obj);
            case 18:
                Objects2.checkParameterNotNull(obj, "p0");
                return (String) ((IntFunction) this.target).invoke(obj);
            case 25:
                Objects2.checkParameterNotNull(obj, "p0");
                return (Boolean) ((IntFunction) this.target).invoke(obj);
            default:
                Cursor cursor = (Cursor) obj;
                EventDatabase recordSink = (EventDatabase) this.target;
                recordSink.getClass();
                // Iteration starts from the cursor's current position; column 0 is read as an int
                // and column 1 as a string, and each row is recorded as dropped for
                // MESSAGE_TOO_OLD. The cursor is not closed here.
                while (cursor.moveToNext()) {
                    int i = cursor.getInt(0);
                    String string = cursor.getString(1);
                    recordSink.recordDroppedEvent(i, LogEventDropped.Reason.MESSAGE_TOO_OLD, string);
                }
                return null;
        }
    }

    /**
     * Sends one event batch and turns the outcome into an UploadResponse of status code, redirect
     * URL and wait time in milliseconds. Failures while sending map to 500 for connect and
     * unknown-host errors and to 400 for encoding and other I/O errors; errors while reading the
     * response propagate.
     */
    public final UploadResponse postRequest(Object obj) throws IOException {
        UploadRequest uploadRequest = (UploadRequest) obj;
        TransportConfig transportConfig = (TransportConfig) this.target;
        String r = AppStateChecker.getTag("CctTransportBackend");
        URL url = uploadRequest.url;
        if (Log.isLoggable(r, 4)) {
            String.format("Making request to: %s", new Object[]{url});
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) uploadRequest.url.openConnection();
        // Connect timeout is fixed at 30000 ms, while the read timeout comes from the transport
        // config.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(transportConfig.readTimeout);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed, so a 301, 302 or 307 reaches the code below and its Location
        // is returned to the caller.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.1.8 android/");
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        // The server may then send a gzip body, which is unwrapped below only when it says so.
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String str = uploadRequest.apiKey;
        // The API key header is sent only when the request carries a key.
        if (str != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", str);
        }
        // The nested blocks close the gzip stream and then the connection's output stream on both
        // success and failure, adding any close error to the original as suppressed.
        try {
            OutputStream outputStream = httpURLConnection.getOutputStream();
            try {
                GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream);
                try {
                    BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
                    // The JSON encoder closes its writer, flushing the batch into the gzip stream.
                    transportConfig.dataEncoder.encode(uploadRequest.events, bufferedWriter);
                } catch (Throwable th) {
                    try {
                        gZIPOutputStream.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
                // Closing the gzip stream writes its trailer; this has to happen before the
                // response is read, or the server gets a truncated body.
                gZIPOutputStream.close();
            } catch (Throwable th3) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable th4) {
                        th3.addSuppressed(th4);
                    }
                }
                throw th3;
            }
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (ConnectException unused) {
            AppStateChecker.getTag("CctTransportBackend");
            return new UploadResponse(500, null, 0L);
        } catch (UnknownHostException unused2) {
            AppStateChecker.getTag("CctTransportBackend");
            return new UploadResponse(500, null, 0L);
        } catch (EncodingException unused3) {
            AppStateChecker.getTag("CctTransportBackend");
            return new UploadResponse(400, null, 0L);
        } catch (IOException unused4) {
            AppStateChecker.getTag("CctTransportBackend");
            return new UploadResponse(400, null, 0L);
        }
        // An exception from here on is not converted to a status and propagates to the caller.
        int responseCode = httpURLConnection.getResponseCode();
        if (Log.isLoggable(AppStateChecker.getTag("CctTransportBackend"), 4)) {
            String.format("Status Code: %d", new Object[]{Integer.valueOf(responseCode)});
        }
        AppStateChecker.logDebug("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        AppStateChecker.logDebug("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            return new UploadResponse(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
        }
        // Any other non-200 status is returned with no redirect and a zero wait.
        if (responseCode != 200) {
            return new UploadResponse(responseCode, null, 0L);
        }
        InputStream inputStream = httpURLConnection.getInputStream();
        UploadResponse uploadResponse;
        try {
            // The body is gunzipped only when the response's Content-Encoding is exactly "gzip";
            // otherwise the raw stream is read.
            InputStream gZIPInputStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
            try {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(gZIPInputStream));
                // The parsed body supplies only the wait time; the response keeps the 200 status
                // and a null redirect.
                long j = WaitTimeResponse.parse(bufferedReader).waitMillis;
                uploadResponse = new UploadResponse(responseCode, null, j);
            } catch (Throwable th) {
                if (gZIPInputStream != null) {
                    try {
                        gZIPInputStream.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                }
                throw th;
            }
            if (gZIPInputStream != null) {
                gZIPInputStream.close();
            }
        } catch (Throwable th3) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable th4) {
                    th3.addSuppressed(th4);
                }
            }
            throw th3;
        }
        if (inputStream != null) {
            inputStream.close();
        }
        return uploadResponse;
    }

    /**
     * Always hands the result to the main thread. Kind 0 expects an ActionDispatcher2 target,
     * kind 1 a TaskDispatcher2, and other kinds the remaining target type.
     */
    public final void postResult(AdManager z) {
        switch (this.kind) {
            case 0:
                AppTaskExecutor.getInstance().postToMainThread(new com.facebook.G(5, (ActionDispatcher2) this.target, z));
                return;
            case 1:
                AppTaskExecutor.getInstance().postToMainThread(new com.facebook.G(4, (TaskDispatcher2) this.target, z));
                return;
            default:
                AppTaskExecutor.getInstance().postToMainThread(new com.facebook.e((com.facebook.x) this.target, z));
                return;
        }
    }

    /**
     * The target is a CallbackAdapter whose own target is the MainActivity. Nothing is posted when
     * the activity is finishing or str2 is empty, and runOnUiThread lets this run from a
     * background thread.
     */
    public final void showMessageOnUi(String str, String str2, String str3) {
        CallbackAdapter callbackAdapter = (CallbackAdapter) this.target;
        callbackAdapter.getClass();
        MainActivity mainActivity = (MainActivity) callbackAdapter.target;
        if (!mainActivity.isFinishing() && !TextUtils.isEmpty(str2)) {
            mainActivity.runOnUiThread(new TaskRunnable(5, str2, mainActivity, str, str3));
        }
    }

    /**
     * The loaded list is ignored; the call only drives the CALL_PHONE permission flow for the
     * target activity.
     */
    @Override
    public final void onLoaded(List list) {
        String[] strArr = {"android.permission.CALL_PHONE"};
        Activity activity = (Activity) this.target;
        // When the helper returns false, only the confirm dialog is shown and no permission
        // request is made here.
        if (!new ContextHelper(activity).shouldShowRationale(strArr[0])) {
            PhoneUtils.showConfirmDialog(activity, R.string.ask_call_phone_permission_, null);
            return;
        }
        Toast.makeText(activity, R.string.grant_permission_, Toast.LENGTH_SHORT).show();
        if (activity instanceof Activity) {
            // Request code 101 comes back with the grant result in the activity's
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CALL_PHONE"}, 101);
        }
    }

    /**
     * Ignores the lookup and always returns the bound target, so the instance works as a fixed
     * provider.
     */
    @Override
    public final Object resolve(ComponentLookup lookup) {
        return this.target;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        Object obj2 = this.target;
        int i = this.kind;
        ActivityResult activityResult = (ActivityResult) obj;
        // The result itself is ignored. Kind 24 leaves the language screen and any other kind
        // leaves the permission screen; both open MainActivity and finish themselves so Back does
        // not return to them.
        switch (i) {
            case 24:
                int i2 = LangSelectActivity.DEFAULT_VALUE;
                LangSelectActivity langSelectActivity = (LangSelectActivity) obj2;
                langSelectActivity.startActivity(new Intent(langSelectActivity, MainActivity.class));
                langSelectActivity.finish();
                return;
            default:
                int i3 = PermissionActivity.INITIAL_STATE;
                PermissionActivity permissionActivity = (PermissionActivity) obj2;
                permissionActivity.startActivity(new Intent(permissionActivity, MainActivity.class));
                permissionActivity.finish();
                return;
        }
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return AndroidWebViewContainer.b((AndroidWebViewContainer) this.target, view, windowInsetsCompat);
    }

    @Override // androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i, Bundle bundle) {
        // Hands the IME's content to the view's receive-content chain, as InputConnectionCompat does.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N_MR1 && (i & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                inputContentInfoCompat.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            // The caller's extras are copied rather than changed, and the wrapped content info is
            // added for receivers that need it.
            bundle = bundle == null ? new Bundle() : new Bundle(bundle);
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", (android.os.Parcelable) inputContentInfoCompat.unwrap());
        }
        android.content.ClipData clip = new android.content.ClipData(inputContentInfoCompat.getDescription(), new android.content.ClipData.Item(inputContentInfoCompat.getContentUri()));
        androidx.core.view.ContentInfoCompat payload = new androidx.core.view.ContentInfoCompat.Builder(clip, androidx.core.view.ContentInfoCompat.SOURCE_INPUT_METHOD)
                .setLinkUri(inputContentInfoCompat.getLinkUri()).setExtras(bundle).build();
        // Returns true only when the receive-content chain consumes the whole payload, leaving no
        // remainder.
        return ViewCompat.performReceiveContent((View) this.target, payload) == null;
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public final void onFragmentResult(String str, Bundle bundle) {
        ((kotlin.jvm.functions.Function2) this.target).invoke(str, bundle);
    }

    /**
     * The clicked position is stored before the bounds check, so it changes even when the list is
     * null or too short. iv_player handles preview playback and iv_ringtone opens the set-ringtone
     * dialog.
     */
    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        BaseRingtoneFragment baseRingtoneFragment = (BaseRingtoneFragment) this.target;
        baseRingtoneFragment.selectedPosition = i;
        if (baseRingtoneFragment.getRingtones() == null || baseRingtoneFragment.getRingtones().size() <= i) {
            return;
        }
        RingtonesBean ringtonesBean = (RingtonesBean) baseRingtoneFragment.getRingtones().get(i);
        if (ringtonesBean == null) {
            return;
        }
        baseRingtoneFragment.ringtoneName = ringtonesBean.getSong();
        if (view.getId() == R.id.iv_player) {
            AnalyticsHelper.trackKeyValueEvent("ringtone_page_click", baseRingtoneFragment.getType() + "," + ((RingtonesBean) baseRingtoneFragment.getRingtones().get(i)).getSong());
            int i2 = baseRingtoneFragment.adapter.selectedItem;
            // A tap on the row the adapter already shows as selected toggles playback.
            // isMusicActive reports any music on the device, not only this player.
            if (i2 == i) {
                RingtonesBean ringtonesBean2 = null;
                try {
                    if (baseRingtoneFragment.mediaPlayer == null) {
                        baseRingtoneFragment.mediaPlayer = new MediaPlayer();
                    }
                    if (baseRingtoneFragment.audioManager.isMusicActive()) {
                        baseRingtoneFragment.mediaPlayer.pause();
                        ringtonesBean2 = baseRingtoneFragment.setBeanPlaying(i, false);
                    } else {
                        // reset() returns a used player to its idle state, which setDataSource
                        // requires; prepare() is synchronous and blocks until the source is ready.
                        baseRingtoneFragment.mediaPlayer.reset();
                        baseRingtoneFragment.mediaPlayer.setDataSource(LocatorApp.instance, ((RingtonesBean) baseRingtoneFragment.getRingtones().get(i)).getUrl());
                        baseRingtoneFragment.mediaPlayer.prepare();
                        baseRingtoneFragment.mediaPlayer.start();
                        ringtonesBean2 = baseRingtoneFragment.setBeanPlaying(i, true);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    ringtonesBean2 = baseRingtoneFragment.setBeanPlaying(i, false);
                }
                baseRingtoneFragment.adapter.setData(i, ringtonesBean2);
                baseRingtoneFragment.updateSelection(i);
                return;
            }
            // For a different row, the old row is marked as stopped (-1 means no row was selected)
            // and the new row as playing before playback starts.
            RingtonesBean ringtonesBean3 = i2 != -1 ? baseRingtoneFragment.setBeanPlaying(i2, false) : null;
            RingtonesBean beanPlaying = baseRingtoneFragment.setBeanPlaying(i, true);
            try {
                if (baseRingtoneFragment.mediaPlayer == null) {
                    baseRingtoneFragment.mediaPlayer = new MediaPlayer();
                }
                baseRingtoneFragment.mediaPlayer.reset();
                baseRingtoneFragment.mediaPlayer.setDataSource(LocatorApp.instance, ((RingtonesBean) baseRingtoneFragment.getRingtones().get(i)).getUrl());
                baseRingtoneFragment.mediaPlayer.prepare();
                baseRingtoneFragment.mediaPlayer.start();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            // The old row is refreshed only when one existed; updateSelection then gets both
            // positions.
            if (i2 != -1) {
                baseRingtoneFragment.adapter.setData(i2, ringtonesBean3);
            }
            baseRingtoneFragment.adapter.setData(i, beanPlaying);
            baseRingtoneFragment.updateSelection(i2, i);
        } else if (view.getId() == R.id.iv_ringtone) {
            DialogBuilder dialogBuilder = new DialogBuilder(baseRingtoneFragment.activity);
            dialogBuilder.setView(LayoutInflater.from(dialogBuilder.context).inflate(R.layout.dialog_ringtone_set_ringtone_xml, (ViewGroup) null), false);
            baseRingtoneFragment.dialog = new AlertDialogWrapper(dialogBuilder);
            Window window = baseRingtoneFragment.dialog.getWindow();
            // Without a window, the dialog is shown with its default size and placement.
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = baseRingtoneFragment.activity.getResources().getDisplayMetrics().widthPixels;
                // With the width set to the screen width, the dialog shows as a full-width bottom
                // sheet.
                attributes.gravity = Gravity.BOTTOM;
                baseRingtoneFragment.dialog.getWindow().setAttributes(attributes);
            }
            baseRingtoneFragment.dialog.show();
            // The static AppUtils2.countryCode and the fragment's ringtoneUri are cleared first,
            // so a failed or skipped lookup leaves both null.
            AppUtils2.countryCode = null;
            baseRingtoneFragment.ringtoneUri = null;
            try {
                if (baseRingtoneFragment.getRingtones() != null && baseRingtoneFragment.getRingtones().size() > i) {
                    RingtonesBean ringtonesBean4 = (RingtonesBean) baseRingtoneFragment.getRingtones().get(i);
                    if (ringtonesBean4 != null) {
                        baseRingtoneFragment.ringtoneUri = ringtonesBean4.getUrl();
                        // The fragment is matched by its simple class name; only
                        // FreeRingtoneFragment replaces the URL with a URI from insertRingtoneUri
                        // using the tag name, and a missing context gives null.
                        if (baseRingtoneFragment.getClass().getSimpleName().equals("FreeRingtoneFragment")) {
                            Context context = baseRingtoneFragment.getContext();
                            if (context == null) {
                                baseRingtoneFragment.ringtoneUri = null;
                            } else {
                                baseRingtoneFragment.ringtoneUri = BaseRingtoneFragment.insertRingtoneUri(context, ringtonesBean4.getTagName());
                            }
                        }
                        Uri uri = baseRingtoneFragment.ringtoneUri;
                        // AppUtils2.countryCode ends up holding the chosen URI as a string, or
                        // null.
                        if (uri != null) {
                            AppUtils2.countryCode = uri.toString();
                        }
                    }
                }
            } catch (Exception unused) {
                // Any exception during the lookup resets both values, so the option listeners
                // below see null.
                baseRingtoneFragment.ringtoneUri = null;
                AppUtils2.countryCode = null;
            }
            // The listeners are attached after show(); the default and notification rows use the
            // same listener class, told apart by its second argument, and the contacts row also
            // gets the position.
            baseRingtoneFragment.dialog.contentView.findViewById(R.id.rl_default).setOnClickListener(new RingtoneClickListener(baseRingtoneFragment, 0));
            baseRingtoneFragment.dialog.contentView.findViewById(R.id.rl_noti).setOnClickListener(new RingtoneClickListener(baseRingtoneFragment, 1));
            baseRingtoneFragment.dialog.contentView.findViewById(R.id.rl_contacts).setOnClickListener(new ContactRingtoneClickListener(baseRingtoneFragment, i, 0));
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        // Kind 4 forwards the result to the target's static helper; any other kind handles a
        // pending registration for the messaging target.
        switch (this.kind) {
            case 4:
                AndroidPlatform.a((AndroidPlatform) this.target, (AppSetIdInfo) obj);
                return;
            default:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                PendingRegistration pendingRegistration = (PendingRegistration) obj;
                // Nothing happens when auto-init is disabled or no registration is queued in the
                // store.
                if (!firebaseMessaging.isAutoInitEnabled() || pendingRegistration.store.peek() == null) {
                    return;
                }
                boolean z;
                // syncScheduled is read under the registration's own lock, and a sync with zero
                // delay is scheduled only when none is already scheduled.
                synchronized (pendingRegistration) {
                    z = pendingRegistration.syncScheduled;
                }
                if (!z) {
                    pendingRegistration.scheduleSync(0L);
                    return;
                }
                return;
        }
    }

    @Override
    public final void deliver(AlertDialogWrapper dialogInterface) {
        Object obj = this.target;
        // Kind 3 dismisses the dialog and then runs the target; any other kind only marks the
        // flash-mode fragment as confirmed and leaves dismissal to the dialog.
        switch (this.kind) {
            case 3:
                int i = AfterCallActivity.DEFAULT_STATE;
                dialogInterface.dismiss();
                ((com.facebook.f) obj).run();
                return;
            default:
                ((FlashFrequencyModeDialogFragment) obj).confirmed = true;
                return;
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) throws IOException {
        ((RegistrationClient) this.target).getClass();
        // getResult(IOException.class) rethrows an IOException the task failed with, while other
        // failures surface unchecked.
        Bundle bundle = (Bundle) ((Task<?>) task).getResult(IOException.class);
        if (bundle != null) {
            String string = bundle.getString("registration_id");
            // The result is registration_id, or else the unregistered value. With neither, an
            // error of "RST" becomes INSTANCE_ID_RESET, another error text becomes the message,
            // and no error becomes SERVICE_NOT_AVAILABLE.
            if (string == null && (string = bundle.getString("unregistered")) == null) {
                String string2 = bundle.getString("error");
                if ("RST".equals(string2)) {
                    throw new IOException("INSTANCE_ID_RESET");
                }
                if (string2 != null) {
                    throw new IOException(string2);
                }
                bundle.toString();
                new Throwable();
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            return string;
        }
        // A missing bundle is also reported as SERVICE_NOT_AVAILABLE.
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        // The fetch result is not used; the continuation always returns an already-completed task
        // holding the target.
        FetchResult fetchResult = (FetchResult) obj;
        return Tasks.forResult((ResultHolder) this.target);
    }

    @Override
    public final void subscribe(SafeObserver safeObserver) {
        boolean z = BaseActivity.initialized;
        BaseActivity baseActivity = (BaseActivity) this.target;
        View decorView = baseActivity.getWindow().getDecorView();
        ViewGroup viewGroup = (ViewGroup) decorView.findViewById(android.R.id.content);
        // With no content root or an empty one, nothing is set up and the observer never receives
        // a value.
        if (viewGroup == null || viewGroup.getChildCount() == 0) {
            return;
        }
        View childAt = viewGroup.getChildAt(0);
        // The inset listener is attached only when the first content child does not already fit
        // system windows, so that child's own inset handling is kept.
        if (!childAt.getFitsSystemWindows()) {
            ViewCompat.setOnApplyWindowInsetsListener(childAt, new InsetsApplier(decorView));
        }
        Window window = baseActivity.getWindow();
        if (window != null) {
            // The navigation bar becomes opaque white (-1 as ARGB), and light-bar appearance
            // switches its icons to dark so they stay visible.
            window.setNavigationBarColor(-1);
            new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightNavigationBars(true);
        }
        // Emits TRUE exactly once, after the window setup has finished.
        safeObserver.emit(Boolean.TRUE);
    }
}
