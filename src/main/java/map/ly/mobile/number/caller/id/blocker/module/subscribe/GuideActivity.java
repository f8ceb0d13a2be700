package map.ly.mobile.number.caller.id.blocker.module.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import map.mobile.number.caller.id.blocker.LocaleUtils;
import map.mobile.number.caller.id.blocker.R;

/** The "how to upgrade" guide opened from the subscription page; back closes it. */
public final class GuideActivity extends AppCompatActivity {
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleUtils.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(this);
        title.setText(R.string.subs_upgrade_instructions);
        title.setTextSize(20);
        TextView body = new TextView(this);
        body.setText(R.string.subs_guide_text);
        TextView back = new TextView(this);
        back.setText(R.string.subs_back);
        back.setPadding(0, padding, 0, 0);
        back.setOnClickListener(v -> finish());
        root.addView(title);
        root.addView(body);
        root.addView(back);
        setContentView(root);
    }
}
