/*
 * RecyclerView adapter that shows friend notification entries, each as a full name beside a round
 * avatar holding the name's first character. It owns a list of FriendNotificationBean.DataDTO that
 * starts empty, and getItemCount and binding read it directly. onCreateViewHolder inflates
 * item_deleted_by_friend and wraps its three required child views in a binding held by ViewHolder.
 * onBindViewHolder fills text and colours from the bean and attaches a click handler built from
 * this adapter and the position.
 */
package map.ly.mobile.number.caller.id.blocker.module.realtimelocator.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

import map.mobile.number.caller.id.blocker.Objects2;
import map.mobile.number.caller.id.blocker.R;
import map.mobile.number.caller.id.blocker.ViewBindingFactory;
import map.mobile.number.caller.id.blocker.ViewUtils;
import map.ly.mobile.number.caller.id.blocker.databinding.ItemDeletedByFriendBinding;
import map.ly.mobile.number.caller.id.blocker.module.base.AbsBaseRecyclerViewHolder;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.bean.FriendNotificationBean;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.view.RoundedImageView;

public final class DeletedByFriendAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Starts empty and this class never adds to it, so rows appear only after outside code fills
     * the list and notifies the adapter.
     */
    public final ArrayList items;

    public DeletedByFriendAdapter(Context mContext) {
        super();
        Objects2.checkParameterNotNull(mContext, "mContext");
        this.context = mContext;
        this.items = new ArrayList();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        Objects2.checkParameterNotNull(holder, "holder");
        // Positions at or past the list size are skipped, leaving that holder's views as they
        // were.
        if (position < this.items.size()) {
            Object item = this.items.get(position);
            Objects2.checkExpressionNotNull(item, "get(...)");
            FriendNotificationBean.DataDTO bean = (FriendNotificationBean.DataDTO) item;
            ItemDeletedByFriendBinding binding = holder.binding;
            binding.tvFullName.setText(bean.getFriendUserName());
            String userName = bean.getFriendUserName();
            Objects2.checkExpressionNotNull(userName, "getFriendUserName(...)");
            // firstLetter is the first character with its case kept, e.g. "mark" gives "m"; an
            // empty name leaves it null.
            String firstLetter = null;
            if (userName.length() > 0) {
                firstLetter = userName.substring(0, 1);
                Objects2.checkExpressionNotNull(firstLetter, "substring(...)");
            }
            String checkedName = bean.getFriendUserName();
            Objects2.checkExpressionNotNull(checkedName, "getFriendUserName(...)");
            String initial;
            // A non-empty name keeps firstLetter, while an empty one yields null, which the next
            // step turns into an empty avatar text.
            if (checkedName.length() > 0) {
                initial = firstLetter;
            } else {
                initial = null;
            }

            String avatarText;
            if (initial != null) {
                avatarText = initial;
            } else {
                avatarText = "";
            }

            binding.tvName.setText(avatarText);

            int avatarColor;
            // Color.parseColor throws IllegalArgumentException for text it cannot parse, such as
            // an empty string, which sends the flow to the catch.
            try {
                String colorText = bean.getFriendAvatarColor();
                Objects2.checkExpressionNotNull(colorText, "getFriendAvatarColor(...)");
                avatarColor = Color.parseColor(colorText);
            } catch (Exception e) {
                // Fall back to the default avatar color when the stored one is missing or malformed
                avatarColor = Color.parseColor("#5789FF");
            }

            // Border and initial share one colour; -1 as a colour int is opaque white, so the
            // avatar circle itself is filled white.
            binding.rivAvatar.setBorderColor(avatarColor);
            binding.tvName.setTextColor(avatarColor);
            binding.rivAvatar.setImageDrawable(new ColorDrawable(-1));
            View itemView = holder.itemView;
            Objects2.checkExpressionNotNull(itemView, "itemView");
            // The click handler captures the position as it was at bind time, together with this
            // adapter.
            ViewUtils.setClickListener(itemView, new ViewBindingFactory(this, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Objects2.checkParameterNotNull(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_deleted_by_friend, parent, false);


        // missingId always holds the id currently being looked up, so when any lookup returns null
        // the chain falls through to the throw carrying the id of the first absent view.
        int missingId = R.id.riv_avatar;
        RoundedImageView avatarView = (RoundedImageView) ViewBindings.findChildViewById(view, missingId);
        if (avatarView != null) {
            missingId = R.id.tv_full_name;
            TextView fullNameView = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (fullNameView != null) {
                missingId = R.id.tv_name;
                TextView nameView = (TextView) ViewBindings.findChildViewById(view, missingId);
                if (nameView != null) {
                    ItemDeletedByFriendBinding binding = new ItemDeletedByFriendBinding((ConstraintLayout) view, avatarView, fullNameView, nameView);
                    return new ViewHolder(binding);
                }
            }
        }

        String resourceName = view.getResources().getResourceName(missingId);
        // A layout lacking any of the three views fails here, at view creation, with that view's
        // resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Keeps the item binding so onBindViewHolder reaches the child views without looking them up
     * again.
     */
    public static final class ViewHolder extends AbsBaseRecyclerViewHolder {
        public final ItemDeletedByFriendBinding binding;

        public ViewHolder(ItemDeletedByFriendBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }


}
