/*
 * RecyclerView adapter for the row of friends on the locator map, where one entry can be marked as
 * selected. It stores the caller's ArrayList of FriendBean.DataDTO itself rather than a copy, so
 * it displays the same list the caller keeps. selectedIndex, -1 for none, drives the highlight in
 * onBindViewHolder and the lookups getSelectedFriend and findSelectedByToken, while findByFcmToken
 * searches the whole list. Each bound row shows a coloured initial, or the user's own marker icon
 * for the entry with the fixed marker tag token. Each row also gets a FriendClickListener holding
 * this adapter, the position and the bean.
 */
package map.ly.mobile.number.caller.id.blocker.module.realtimelocator.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import map.mobile.number.caller.id.blocker.ActivityHolder;
import map.mobile.number.caller.id.blocker.AdManager2;
import map.mobile.number.caller.id.blocker.Objects2;
import map.mobile.number.caller.id.blocker.FriendClickListener;
import map.mobile.number.caller.id.blocker.R;
import map.mobile.number.caller.id.blocker.ViewUtils;
import map.ly.mobile.number.caller.id.blocker.databinding.ItemRealtimeFriendBinding;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.bean.FriendBean;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.view.RoundedImageView;

public final class MapFriendAdapter extends RecyclerView.Adapter {
    public final ArrayList friends;
    public final ActivityHolder listener;
    /**
     * -1 means nothing is selected; the getters below return null for it and for any index outside
     * the list.
     */
    public int selectedIndex;

    public MapFriendAdapter(ArrayList friends, ActivityHolder listener) {
        super();
        Objects2.checkParameterNotNull(friends, "friends");
        this.friends = friends;
        this.listener = listener;
        this.selectedIndex = -1;
    }

    /**
     * Linear scan that returns the first friend whose getFriendFcmToken matches fcmToken under
     * Objects2.areEqual; an empty list or no match returns null.
     */
    public final FriendBean.DataDTO findByFcmToken(String fcmToken) {
        Objects2.checkParameterNotNull(fcmToken, "fcmToken");
        Iterator iterator = this.friends.iterator();
        Objects2.checkExpressionNotNull(iterator, "iterator(...)");

        Object element;
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            element = iterator.next();
            Objects2.checkExpressionNotNull(element, "next(...)");
        } while (!Objects2.areEqual(((FriendBean.DataDTO)element).getFriendFcmToken(), fcmToken));

        return (FriendBean.DataDTO)element;
    }

    public final FriendBean.DataDTO getSelectedFriend() {
        // Returns the friend only when 0 <= selectedIndex <= AdManager2.lastIndex(friends); with
        // -1 (no selection) the result is null instead of an exception.
        return this.selectedIndex > -1 && this.selectedIndex <= AdManager2.lastIndex(this.friends) ? (FriendBean.DataDTO)this.friends.get(this.selectedIndex) : null;
    }

    /**
     * Returns the selected friend only if its token matches fcmToken; a null token gives null, and
     * an index outside the list makes get throw, which the catch also turns into null.
     */
    public final FriendBean.DataDTO findSelectedByToken(String fcmToken) {
        FriendBean.DataDTO result;
        if (fcmToken != null) {
            try {
                if (Objects2.areEqual(((FriendBean.DataDTO)this.friends.get(this.selectedIndex)).getFriendFcmToken(), fcmToken)) {
                    result = (FriendBean.DataDTO)this.friends.get(this.selectedIndex);
                    return result;
                }
            } catch (Exception e) {
            }

            result = null;
        } else {
            result = null;
        }

        return result;
    }

    @Override
    public int getItemCount() {
        return this.friends.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        Objects2.checkParameterNotNull(holder, "holder");
        // Same as position < size: rows past the end of the list are left unbound.
        if (position <= this.friends.size() - 1) {
            Object item = this.friends.get(position);
            Objects2.checkExpressionNotNull(item, "get(...)");
            FriendBean.DataDTO bean = (FriendBean.DataDTO)item;
            String colorText = bean.getFriendAvatarColor();
            // Null or empty (this device's own colour list is emptied) falls back to the default
            // color. Any other value must be a string that Color.parseColor accepts, or parsing throws.
            if (colorText == null || colorText.isEmpty()) {
                colorText = "#5789FF";
            }

            int avatarColor = Color.parseColor(colorText);
            ItemRealtimeFriendBinding binding = holder.binding;
            // Only the row at selectedIndex shows ivSelected and the blue name colour; every other
            // row resets both, since a holder can keep state from an earlier bind.
            if (this.selectedIndex == position) {
                ViewUtils.show(binding.ivSelected);
                binding.tvName.setTextColor(Color.parseColor("#4378F5"));
            } else {
                ViewUtils.hide(binding.ivSelected);
                binding.tvName.setTextColor(Color.parseColor("#CC11162A"));
            }

            String initial;
            // TextUtils.isEmpty covers both null and "", which give a single space so the avatar
            // text is never empty; otherwise initial stays null and is computed below.
            if (TextUtils.isEmpty(bean.getDisplayName())) {
                initial = " ";
            } else {
                initial = null;
            }

            if (initial == null) {
                String displayName = bean.getDisplayName();
                Objects2.checkExpressionNotNull(displayName, "getDisplayName(...)");
                String firstLetter = displayName.substring(0, 1);
                Objects2.checkExpressionNotNull(firstLetter, "substring(...)");
                // Locale.ROOT keeps the upper-casing independent of the device language, so "ivan"
                // gives "I" even under a Turkish locale.
                Locale locale = Locale.ROOT;
                Objects2.checkExpressionNotNull(locale, "ROOT");
                initial = firstLetter.toUpperCase(locale);
                Objects2.checkExpressionNotNull(initial, "toUpperCase(...)");
            }

            binding.tvAvatar.setText(initial);
            binding.tvAvatar.setTextColor(avatarColor);
            String backgroundKey = bean.getFriendAvatarColor();
            // Only null is replaced here; an empty string reaches the switch and takes the default
            // branch, which yields the same background as #5789FF.
            if (backgroundKey == null) {
                backgroundKey = "#5789FF";
            }

            // Each avatar color has a lighter matching background
            ColorDrawable background;
            // The string switch is case-sensitive: "#FF8400" maps to #FFDBB5, but "#ff8400" takes
            // the default #DEE8FF.
            switch (backgroundKey) {
                case "#4DC790":
                    background = new ColorDrawable(Color.parseColor("#C9F0DF"));
                    break;
                case "#5789FF":
                    background = new ColorDrawable(Color.parseColor("#DEE8FF"));
                    break;
                case "#FF8400":
                    background = new ColorDrawable(Color.parseColor("#FFDBB5"));
                    break;
                default:
                    background = new ColorDrawable(Color.parseColor("#DEE8FF"));
                    break;
            }

            binding.ivAvatar.setImageDrawable(background);
            binding.tvName.setText(bean.getDisplayName());
            // The listener captures this adapter, the position and the bean as they were at bind
            // time.
            binding.rootView.setOnClickListener(new FriendClickListener(this, position, bean, 0));
            // The user's own entry shows the marker icon instead of an initial
            if (Objects2.areEqual(bean.getFriendFcmToken(), "myMarkerTag75757575757")) {
                // This runs after the initial and the coloured background were set, so the row
                // ends up showing only the marker image.
                binding.tvAvatar.setText("");
                binding.ivAvatar.setImageResource(R.mipmap.ic_my_marker_unselect);
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Objects2.checkParameterNotNull(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_realtime_friend, parent, false);

        // missingId tracks the current lookup, so the exception below names the first of the four
        // required views that is absent.
        int missingId = R.id.iv_avatar;
        RoundedImageView avatarView = (RoundedImageView) ViewBindings.findChildViewById(view, missingId);
        if (avatarView != null) {
            missingId = R.id.iv_selected;
            ImageView selectedView = (ImageView) ViewBindings.findChildViewById(view, missingId);
            if (selectedView != null) {
                missingId = R.id.tv_avatar;
                TextView avatarTextView = (TextView) ViewBindings.findChildViewById(view, missingId);
                if (avatarTextView != null) {
                    missingId = R.id.tv_name;
                    TextView nameView = (TextView) ViewBindings.findChildViewById(view, missingId);
                    if (nameView != null) {
                        ItemRealtimeFriendBinding binding = new ItemRealtimeFriendBinding((ConstraintLayout) view, avatarView, selectedView, avatarTextView, nameView);
                        return new ViewHolder(binding);
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, and RecyclerView reuses a
        // holder only for the same type, so a holder created for one position is never rebound to
        // another.
        return position;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemRealtimeFriendBinding binding;

        public ViewHolder(ItemRealtimeFriendBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
