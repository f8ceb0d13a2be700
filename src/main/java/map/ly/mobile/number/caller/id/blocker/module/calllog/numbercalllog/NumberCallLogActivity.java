/*
 * Number detail page opened with the "NUMBER_KEY" extra. onCreate shows the number and a two-part
 * description, and binds each action to a NumberDetailClickListener or NumberCallLogTask by index.
 * It fills the built-in ad card from fixed resources, then observes the view model's contact and
 * call-log LiveData and calls load. Results arrive in showContact and showCalls on the main thread
 * while the activity is at least started.
 */
package map.ly.mobile.number.caller.id.blocker.module.calllog.numbercalllog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import map.ly.mobile.number.caller.id.blocker.databinding.ActivityNumberCallLogBinding;
import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity;
import map.ly.mobile.number.caller.id.blocker.module.calllog.allcalllog.AllCallLogAdapter;
import map.mobile.number.caller.id.blocker.AppUtils2;
import map.mobile.number.caller.id.blocker.CallLogDataNotEmpty;
import map.mobile.number.caller.id.blocker.ContactState;
import map.mobile.number.caller.id.blocker.NumberCallLogTask;
import map.mobile.number.caller.id.blocker.NumberDetailClickListener;
import map.mobile.number.caller.id.blocker.PhoneUtils;
import map.mobile.number.caller.id.blocker.R;

/**
 * One number's page from the call log: its contact name, country and number type, its recent
 * calls, and call, SMS, copy, edit/add contact, track and "see all" actions.
 */
public class NumberCallLogActivity extends BaseActivity {
    public static int launchState;
    public static int initFlag;

    /**
     * The same NumberCallLogTask type supplies the binding (variant 2) and the track and location
     * actions (variants 0 and 1).
     */
    public final Lazy binding = LazyKt.lazy(new NumberCallLogTask(this, 2));
    public NumberCallLogViewModel viewModel;
    public final AllCallLogAdapter adapter = new AllCallLogAdapter(item -> kotlin.Unit.INSTANCE);

    public ActivityNumberCallLogBinding getBinding() {
        return (ActivityNumberCallLogBinding) binding.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityNumberCallLogBinding b = getBinding();
        setContentView(b.getRoot());
        // ViewModelProvider keyed to this activity returns the same instance after a configuration
        // change, yet load below still runs again.
        viewModel = new ViewModelProvider(this).get(NumberCallLogViewModel.class);
        String number = getIntent().getStringExtra("NUMBER_KEY");
        b.tvNumberNcl.setText(number);
        // A null extra is set as-is on the number view but reaches describeNumber as an empty
        // string.
        b.tvLocation.setText(describeNumber(number == null ? "" : number));
        b.numberCallLogListNcl.setLayoutManager(new LinearLayoutManager(this));
        b.numberCallLogListNcl.setAdapter(adapter);
        b.btnBackNcl.setOnClickListener(new NumberDetailClickListener(this, 0));
        b.btnCopyNcl.setOnClickListener(new NumberDetailClickListener(this, 1));
        b.ivCallNcl.setOnClickListener(new NumberDetailClickListener(this, 2));
        b.ivSmsNcl.setOnClickListener(new NumberDetailClickListener(this, 3));
        b.ivEditOrAddContactNcl.setOnClickListener(new NumberDetailClickListener(this, 4));
        b.btnSeeAll.setOnClickListener(new NumberDetailClickListener(this, 5));
        b.btnTrack.setOnClickListener(v -> new NumberCallLogTask(this, 0).invoke());
        b.viewLocationBg.setOnClickListener(v -> new NumberCallLogTask(this, 1).invoke());
        b.adBinding.mediaViewImg.setBackgroundResource(R.mipmap.ad_banner);
        b.adBinding.ivImageAd.setImageResource(R.mipmap.ad_icon);
        b.adBinding.tvTitleAd.setText(R.string.gps_ad_title);
        b.adBinding.tvDescribeAd.setText(R.string.gps_ad_desc);
        b.adBinding.btnAd.setText(R.string.gps_ad_btn_text);
        // The ad card's button runs the same task as btnTrack.
        b.adBinding.btnAd.setOnClickListener(v -> new NumberCallLogTask(this, 0).invoke());
        viewModel.contactState.observe(this, this::showContact);
        viewModel.callLogState.observe(this, this::showCalls);
        viewModel.load(number);
    }

    /** The number's carrier and its type, each "undiscovered" when unknown. */
    private String describeNumber(String number) {
        // Both lookups use the device's default country as their region.
        String countryCode = AppUtils2.getDefaultCountryShort(this);
        String location = PhoneUtils.formatNumberForDisplay(this, number, countryCode);
        String type = PhoneUtils.getNumberType(this, number, countryCode);
        String unknown = getString(R.string.undiscovered_);
        // Each part falls back on its own: an empty formatNumberForDisplay result with a known
        // type gives the undiscovered label, then " - ", then the type.
        return (TextUtils.isEmpty(location) ? unknown : location) + " - " + (TextUtils.isEmpty(type) ? unknown : type);
    }

    private void showContact(ContactState<String, Boolean> contact) {
        ActivityNumberCallLogBinding b = getBinding();
        b.tvContactNameNcl.setText(contact.first);
        // Unboxed, so the ContactState's second value must be non-null; true shows the edit icon
        // and label, false the add ones.
        boolean known = contact.second;
        b.ivEditOrAddContactNcl.setImageResource(known ? R.drawable.ic_locator_edit_pic : R.drawable.ic_locator_add_pic);
        b.tvAddOrEditNcl.setText(known ? R.string.edit_capital_ : R.string.add_);
    }

    private void showCalls(Object state) {
        // Any other state, such as CallLogState.Empty, gives no list: the group is hidden and the
        // adapter keeps its old items.
        List calls = state instanceof CallLogDataNotEmpty ? ((CallLogDataNotEmpty) state).callLogList : null;
        boolean any = calls != null && !calls.isEmpty();
        getBinding().groupCallLogNcl.setVisibility(any ? View.VISIBLE : View.GONE);
        if (any) {
            adapter.items = calls;
            adapter.notifyDataSetChanged();
        }
    }
}
