package map.ly.mobile.number.caller.id.blocker.module.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import map.ly.mobile.number.caller.id.blocker.module.LocatorApp;
import map.mobile.number.caller.id.blocker.Disposable2;
import map.mobile.number.caller.id.blocker.LocaleUtils;
import map.mobile.number.caller.id.blocker.PermissionListener;

/**
 * Base of every screen: sets the layout a subclass names and binds its ButterKnife views, then
 * runs the subclass's setup hooks in order; holds the screen's subscriptions until destroy and
 * asks for runtime permissions on behalf of a listener.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /** Set once the first screen was created in this process. */
    public static boolean initialized;
    /** Set by screens after which the next return to home may show an interstitial. */
    public static boolean shouldShowInterstitial;

    private static int nextRequestCode = 1000;

    public BaseActivity context;
    public BaseActivity activity;
    public BaseActivity mActivity;
    public BaseActivity mContext;
    public BaseActivity baseActivity;
    public BaseActivity hostActivity;
    public LocatorApp app;
    /** Subscriptions of this screen, disposed in onDestroy. */
    public final ArrayList disposables = new ArrayList();
    public final ArrayList subscriptions = new ArrayList();
    private Unbinder unbinder;
    private final ArrayList<Object[]> pendingRequests = new ArrayList<>();

    public BaseActivity() {
        context = this;
        activity = this;
        mActivity = this;
        mContext = this;
        baseActivity = this;
        hostActivity = this;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleUtils.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = LocatorApp.instance;
        initialized = true;
        preInit();
        readIntentExtras();
        initWindow();
        int layout = getLayoutResId();
        if (layout == 0) {
            layout = getLayoutId();
        }
        if (layout != 0) {
            setContentView(layout);
            unbinder = ButterKnife.bind(this);
        }
        initData();
        initPageData();
        initView();
        initViews();
        setupUi();
        setupViews();
        initEmptyHook();
        setupListeners();
        bindListeners();
        setListeners();
        initListener();
        bindSwitchListeners();
        setupRecyclerView();
        bindData();
        restoreSettings();
        loadSubscriptionState();
        trackPageDisplay();
        initRxStreams();
        requestNotificationPermission();
    }

    /** The layout to set, or 0 when the screen sets its own content view. */
    public int getLayoutResId() {
        return 0;
    }

    public int getLayoutId() {
        return 0;
    }

    public void preInit() {
    }

    public void readIntentExtras() {
    }

    public void initWindow() {
    }

    public void initData() {
    }

    public void initPageData() {
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void setupUi() {
    }

    public void setupViews() {
    }

    public void initEmptyHook() {
    }

    public void setupListeners() {
    }

    public void bindListeners() {
    }

    public void setListeners() {
    }

    public void initListener() {
    }

    public void bindSwitchListeners() {
    }

    public void setupRecyclerView() {
    }

    public void bindData() {
    }

    public void restoreSettings() {
    }

    public void loadSubscriptionState() {
    }

    public void trackPageDisplay() {
    }

    public void initRxStreams() {
    }

    public void requestNotificationPermission() {
    }

    public static void showKeyboard(Context context, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private boolean hasAll(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks for the permissions not yet held and reports to the listener: granted when all are
     * held, denied with the refused ones otherwise, cancelled when the request was interrupted.
     * With the rationale flag the listener explains a refusal itself (the friends map's listeners):
     * onPermissionsGranted gets the refusal (its ask-to-enable dialog) and onPermissionsDenied the
     * held permissions (its go-on path).
     */
    public void requestPermissions(String[] permissions, boolean rationale, PermissionListener listener) {
        if (hasAll(permissions)) {
            report(listener, rationale, true, permissions);
            return;
        }
        int requestCode = nextRequestCode++ & 0xffff;
        pendingRequests.add(new Object[]{requestCode, rationale, listener});
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    /** Runs the action once the permissions are held, asking for them first when needed. */
    public void runWithPermissions(String[] permissions, boolean rationale, Runnable action) {
        if (hasAll(permissions)) {
            action.run();
            return;
        }
        int requestCode = nextRequestCode++ & 0xffff;
        pendingRequests.add(new Object[]{requestCode, rationale, action});
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Object[] request = null;
        for (Object[] pending : pendingRequests) {
            if ((Integer) pending[0] == requestCode) {
                request = pending;
            }
        }
        if (request == null) {
            return;
        }
        pendingRequests.remove(request);
        ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        Object target = request[2];
        if (target instanceof Runnable) {
            if (grantResults.length > 0 && denied.isEmpty()) {
                ((Runnable) target).run();
            }
            return;
        }
        PermissionListener listener = (PermissionListener) target;
        if (grantResults.length == 0) {
            listener.onRequestCancelled();
        } else {
            report(listener, (Boolean) request[1], denied.isEmpty(), denied.isEmpty() ? permissions : denied.toArray(new String[0]));
        }
    }

    /** Held goes to onPermissionsGranted and refused to onPermissionsDenied, the other way round with rationale. */
    private static void report(PermissionListener listener, boolean rationale, boolean held, String[] permissions) {
        if (held != rationale) {
            listener.onPermissionsGranted(permissions);
        } else {
            listener.onPermissionsDenied(permissions);
        }
    }

    @Override
    protected void onDestroy() {
        for (ArrayList list : new ArrayList[]{disposables, subscriptions}) {
            for (Object item : list) {
                if (item instanceof Disposable2 && !((Disposable2) item).isDisposed()) {
                    ((Disposable2) item).dispose();
                }
            }
            list.clear();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
