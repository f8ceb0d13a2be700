package map.ly.mobile.number.caller.id.blocker.module.subscribe;

import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity;
import map.mobile.number.caller.id.blocker.R;

/** The "how to upgrade" guide opened from the subscription page; back closes it. */
public final class GuideActivity extends BaseActivity {
    @Override
    public int getLayoutResId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initView() {
        findViewById(R.id.tv_guide_back).setOnClickListener(v -> finish());
    }
}
