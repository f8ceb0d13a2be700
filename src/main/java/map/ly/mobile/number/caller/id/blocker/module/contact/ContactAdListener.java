/*
 * Ad-event listener for the contacts screen. It hides the activity's native ad view as INVISIBLE
 * when createAdView gets a non-empty list and on every onAdRendered call. All other callbacks do
 * nothing.
 */
package map.ly.mobile.number.caller.id.blocker.module.contact;

import android.view.View;
import java.util.List;

import map.mobile.number.caller.id.blocker.AdEventListener2;
import map.mobile.number.caller.id.blocker.AdError2;
import map.mobile.number.caller.id.blocker.BannerAdView;
import map.mobile.number.caller.id.blocker.FeedbackView;
import map.mobile.number.caller.id.blocker.ModelAdapter;
import map.mobile.number.caller.id.blocker.ValueSupplier2;

public final class ContactAdListener implements AdEventListener2
{

    public final ContactActivity contactActivity;

	public ContactAdListener(ContactActivity contactactivity)
    {
        contactActivity = contactactivity;
    }

    @Override
	public final ValueSupplier2 createAdView(List list)
    {
        // INVISIBLE keeps the view's layout space. A null or empty list leaves it as it is.
        if(list != null && !list.isEmpty())
            contactActivity.nativeAdView.setVisibility(View.INVISIBLE);
        // A new ModelAdapter built with 10 is returned whatever the list held, even when it was
        // null or empty.
        return new ModelAdapter(10);
    }

    @Override
    public final void onAdFailed(AdError2 adapterbean)
    {
    }

    @Override
    public final void onAdRendered(FeedbackView feedbackview)
    {
        BannerAdView bannerAdView = (BannerAdView)feedbackview;
        // The view passed in has no effect here. Any render, including one with a null view, hides
        // the native ad view.
        contactActivity.nativeAdView.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAdImpression()
    {
    }

    @Override
    public final void onAdClicked()
    {
    }

    @Override
    public final void onAdOpened()
    {
    }

    @Override
    public final void onAdClosed()
    {
    }
}
