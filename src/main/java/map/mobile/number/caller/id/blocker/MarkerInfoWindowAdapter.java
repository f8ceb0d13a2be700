package map.mobile.number.caller.id.blocker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import java.util.Iterator;
import java.util.List;

import map.ly.mobile.number.caller.id.blocker.databinding.ViewLocatorInfoWindowBinding;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.RealtimeLocatorActivity;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.bean.FriendBean;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.viewmodel.LocationMapViewModel;

/**
 * Builds the custom info window for map markers, choosing the data by each marker's String tag.
 */
public final class MarkerInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    public final RealtimeLocatorActivity activity;

    public MarkerInfoWindowAdapter(RealtimeLocatorActivity realtimeLocatorActivity) {
        this.activity = realtimeLocatorActivity;
    }

    /**
     * Returning null here means the map uses its default contents whenever getInfoWindow also
     * returns null.
     */
    @Override
    public final View getInfoContents(Marker marker) {
        Objects2.checkParameterNotNull(marker, "p0");
        return null;
    }

    @Override
    public final View getInfoWindow(Marker marker) {
        FriendBean.DataDTO value;
        Objects2.checkParameterNotNull(marker, "p0");
        // A marker without a tag gets no custom window, so the map falls back to its default.
        String str = (String) marker.getTag();
        RealtimeLocatorActivity realtimeLocatorActivity = this.activity;
        realtimeLocatorActivity.getClass();
        View view = null;
        if (str != null) {
            boolean firstLoad = LocationMapViewModel.firstLoad;
            // The own marker shows the current address data rather than a friend entry.
            if (str.equals("myMarkerTag75757575757")) {
                value = (FriendBean.DataDTO) realtimeLocatorActivity.getViewModel().addressLiveData.getValue();
            } else {
                // Friends are matched by FCM token; the first match wins, and no match leaves
                // value null so no custom window is built.
                List value2 = (List) realtimeLocatorActivity.getViewModel().selectedFriend.getValue();
                value = null;
                if (value2 != null) {
                    Iterator it = value2.iterator();
                    while (it.hasNext()) {
                        FriendBean.DataDTO friend = (FriendBean.DataDTO) it.next();
                        if (Objects2.areEqual(friend.getFriendFcmToken(), str)) {
                            value = friend;
                            break;
                        }
                    }
                }
            }
            // Nothing is built while the map view is hidden or no data was found.
            if (value != null && !ViewUtils.isHidden(realtimeLocatorActivity.getBinding().clFriend)) {
                // The inflated binding is cached on the activity and reused for every later
                // marker.
                if (realtimeLocatorActivity.infoWindowBinding == null) {
                    View inflate = realtimeLocatorActivity.getLayoutInflater().inflate(R.layout.view_locator_info_window, null, false);
                    // i3 always holds the id being looked up, so the exception below names the
                    // first missing child.
                    int i3 = R.id.cl_detail;
                    View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.cl_detail);
                    if (findChildViewById != null) {
                        i3 = R.id.iv_power;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_power);
                        if (imageView != null) {
                            i3 = R.id.iv_street_view;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_street_view);
                            if (imageView2 != null) {
                                i3 = R.id.tv_address;
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_address);
                                if (textView != null) {
                                    i3 = R.id.tv_power;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_power);
                                    if (textView2 != null) {
                                        i3 = R.id.tv_time;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_time);
                                        if (textView3 != null) {
                                            realtimeLocatorActivity.infoWindowBinding = new ViewLocatorInfoWindowBinding((ConstraintLayout) inflate, findChildViewById, imageView, textView, textView2, textView3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Still unset here only when a required child view was missing.
                    if (realtimeLocatorActivity.infoWindowBinding == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i3)));
                    }
                }
                ViewLocatorInfoWindowBinding viewLocatorInfoWindowBinding = realtimeLocatorActivity.infoWindowBinding;
                if (viewLocatorInfoWindowBinding != null) {
                    viewLocatorInfoWindowBinding.tvTime.setText(Objects2.formatDateLabel(value.getFriendLocationSubmitTime()));
                    TextView textView4 = viewLocatorInfoWindowBinding.tvAddress;
                    // Raw coordinates are shown when either is null or zero or the address is
                    // empty; lat 31.2, lng 121.5 with no address shows "31.2,121.5".
                    if (value.getLatitude() == null || value.getLongitude() == null || Objects2.isZeroDouble(value.getLatitude()) || Objects2.isZeroDouble(value.getLongitude()) || value.getFriendAddress() == null || value.getFriendAddress().length() == 0) {
                        Double latitude = value.getLatitude();
                        Double longitude = value.getLongitude();
                        str = latitude + "," + longitude;
                    } else {
                        str = value.getFriendAddress();
                    }
                    textView4.setText(str);
                    Number friendElectricity = value.getFriendElectricity();
                    // The battery level is checked for null before it is unboxed to a double.
                    Objects2.checkExpressionNotNull(friendElectricity, "getFriendElectricity(...)");
                    Objects2.showBatteryLevel(friendElectricity.doubleValue(), viewLocatorInfoWindowBinding.tvPower, viewLocatorInfoWindowBinding.ivPower);
                }
                ViewLocatorInfoWindowBinding viewLocatorInfoWindowBinding2 = realtimeLocatorActivity.infoWindowBinding;
                if (viewLocatorInfoWindowBinding2 != null) {
                    view = viewLocatorInfoWindowBinding2.rootView;
                }
            }
        }
        return view;
    }
}
