/*
 * Ad-event listener for the contact detail screen that fills the activity's ad views once an ad is
 * rendered. createAdView and onAdRendered both act only when the activity's mNativeAdViewAd is
 * set. onAdRendered hands the delivered AdItem and the activity's ad widgets to
 * AppUtils4.bindNativeAdView. The remaining callbacks are empty, and onAdError returns null.
 */
package map.ly.mobile.number.caller.id.blocker.module.contact;

import java.util.Objects;

import java.util.List;

import map.mobile.number.caller.id.blocker.AdCallback;
import map.mobile.number.caller.id.blocker.AdError2;
import map.mobile.number.caller.id.blocker.AdItem;
import map.mobile.number.caller.id.blocker.AdFormat;
import map.mobile.number.caller.id.blocker.AppUtils4;
import map.mobile.number.caller.id.blocker.FeedbackView;
import map.mobile.number.caller.id.blocker.ValueSupplier2;

public final class ContactDetailAdListener implements AdCallback
{

    public final ContactDetailActivity contactDetailActivity;

	public ContactDetailAdListener(ContactDetailActivity contactdetailactivity)
    {
        contactDetailActivity = contactdetailactivity;
    }

    @Override
	public final ValueSupplier2 createAdView(List list)
    {
        ContactDetailActivity contactdetailactivity = contactDetailActivity;
        // The background is cleared only when there is both an ad view to show and at least one
        // item in the list. A null or empty list leaves the image as it is.
        if(contactdetailactivity.mNativeAdViewAd != null && list != null && !list.isEmpty())
            contactdetailactivity.mIvMediaViewImg.setBackgroundResource(0);
        // A new AdFormat is returned in every case, whether or not the condition above held.
        return new AdFormat();
    }

    @Override
    public final ValueSupplier2 onAdError(AdItem adbean)
    {
        return null;
    }

    @Override
    public final void onAdFailed(AdError2 adapterbean)
    {
    }

    @Override
    public final void onAdRendered(FeedbackView feedbackview)
    {
        // A null view passes this cast and is dropped by the check below. Any other type must be
        // AdItem.
        AdItem adHolderView = (AdItem)feedbackview;
        Objects.toString(adHolderView);
        ContactDetailActivity contactdetailactivity = contactDetailActivity;
        // Binding is skipped while the activity is finishing, so no views are filled on a screen
        // that is closing.
        if(!contactdetailactivity.isFinishing() && contactdetailactivity.mNativeAdViewAd != null && adHolderView != null)
        {
            // Resource id 0 removes the media image's background before the ad content is bound
            // into it.
            contactdetailactivity.mIvMediaViewImg.setBackgroundResource(0);
            // Receives the activity as context, then the item, followed by the ad root, container,
            // icon, title, description, call-to-action button, media image and media group views,
            // in that order.
            AppUtils4.bindNativeAdView(contactdetailactivity, adHolderView, contactdetailactivity.mNativeAdViewAd, contactdetailactivity.mClAd, contactdetailactivity.mImageAd, contactdetailactivity.mTvTitleAd, contactdetailactivity.mTvDescribeAd, contactdetailactivity.mBtnAd, contactdetailactivity.mIvMediaViewImg, contactdetailactivity.mMediaViewGroup);
        }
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
