/*
 * Binds ContactActivity's views from an inflated layout. Required views are looked up with
 * findRequiredView and cast to their field types. The number search view and the three ad views
 * use plain findViewById instead, matching the @Nullable fields the activity null-checks before
 * use. Only the back button gets a click listener. unbind works once: it nulls every bound field
 * and removes the back button's listener, and a second call throws.
 */
package map.ly.mobile.number.caller.id.blocker.module.contact;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.gms.ads.nativead.NativeAdView;

import map.mobile.number.caller.id.blocker.BackClickListener;
import map.mobile.number.caller.id.blocker.R;
import map.mobile.number.caller.id.blocker.ViewFinder;
import map.ly.mobile.number.caller.id.blocker.ui.view.NumberSearchAnimationView;
import map.ly.mobile.number.caller.id.blocker.ui.view.SearchBoxView;

public class ContactActivity_ViewBinding implements Unbinder {
    public ContactActivity target;

    public View backButtonView;

    @UiThread
    public ContactActivity_ViewBinding(ContactActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the click method tied to iv_back.
        view = ViewFinder.findRequiredView(source, "field 'mIvBack' and method 'onViewClicked'", R.id.iv_back);
        target.mIvBack = ViewFinder.findRequiredViewAsType(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);

        // Stored so unbind can remove its listener; it is the only view this binding keeps.
        backButtonView = view;
        // This is the only click wiring made here; the other views get their fields and nothing
        // more.
        view.setOnClickListener(new BackClickListener(target, 1));

        target.mLlToolbar = ViewFinder.findRequiredViewAsType(view = ViewFinder.findRequiredView(source, "field 'mLlToolbar'", R.id.cl_toolbar), R.id.cl_toolbar, "field 'mLlToolbar'", LinearLayout.class);

        target.mRvContent = ViewFinder.findRequiredViewAsType(view = ViewFinder.findRequiredView(source, "field 'mRvContent'", R.id.rv_content), R.id.rv_content, "field 'mRvContent'", RecyclerView.class);

        target.mSearchBox = ViewFinder.findRequiredViewAsType(view = ViewFinder.findRequiredView(source, "field 'mSearchBox'", R.id.search_box), R.id.search_box, "field 'mSearchBox'", SearchBoxView.class);

        // Found with findViewById rather than findRequiredView, so the layout may omit it, and
        // ContactActivity checks it for null.
        target.mNumberSearchView = ViewFinder.castView(view = source.findViewById(R.id.view_number_searching), R.id.view_number_searching, "field 'mNumberSearchView'", NumberSearchAnimationView.class);

        target.nativeAdView = ViewFinder.castView(view = source.findViewById(R.id.nativeAdAContact), R.id.nativeAdAContact, "field 'nativeAdView'", NativeAdView.class);

        target.bannerAdContainer = ViewFinder.castView(view = source.findViewById(R.id.bannerAdAContact), R.id.bannerAdAContact, "field 'bannerAdContainer'", ViewGroup.class);

        target.adRootContainer = ViewFinder.castView(view = source.findViewById(R.id.adRootContainerAContact), R.id.adRootContainerAContact, "field 'adRootContainer'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        ContactActivity target = this.target;

        // A second call throws, because the first call nulls target just below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;


        target.mIvBack = null;
        target.mLlToolbar = null;
        target.mRvContent = null;
        target.mSearchBox = null;
        // The optional fields are nulled too, so any activity code that runs after unbind sees
        // null and depends on its existing null checks.
        target.mNumberSearchView = null;
        target.nativeAdView = null;
        target.bannerAdContainer = null;
        target.adRootContainer = null;

        // Removes the listener, which was built with the activity, so the view no longer holds it.
        backButtonView.setOnClickListener(null);
        backButtonView = null;

    }
}
