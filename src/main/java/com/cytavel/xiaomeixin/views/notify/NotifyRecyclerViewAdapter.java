/*
 * Binds each notification category row and sends taps to SysMsgActivity. For a position it tints
 * the category's icon with its color, sets the title, and shows an unread badge whose count comes
 * from the main activity held by Tools. Tapping a row zeroes that category's unread count, hides
 * the badge and starts SysMsgActivity with the row position as the notifyType extra. The activity
 * uses that number as an index into its own category lists, so row positions must line up with
 * them.
 */
package com.cytavel.xiaomeixin.views.notify;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytavel.xiaomeixin.R;
import com.cytavel.xiaomeixin.utils.Tools;
import com.cytavel.xiaomeixin.widget.BadgeView;

import java.util.List;

public class NotifyRecyclerViewAdapter extends RecyclerView.Adapter<NotifyRecyclerViewAdapter.ViewHolder> {
    private List<String> mNotifyType;
    private List<Integer>mNotifyIcon;
    private List<Integer> mNotifyColor;
    Activity mActivity;

    /**
     * Stores the caller's lists without copying them. All three must have at least getItemCount()
     * entries, since binding reads index position from each.
     */
    public NotifyRecyclerViewAdapter(Activity activity, List<String> inNotifyType,List<Integer> inNotifyIcon,List<Integer> inNotifyColor) {
        mActivity = activity;
        mNotifyType=inNotifyType;
        mNotifyIcon=inNotifyIcon;
        mNotifyColor=inNotifyColor;
    }


    protected void SetComView(final int position, ViewHolder holder) {

        // tint the icon with the type's color
        ImageView imageView=(ImageView)holder.itemView.findViewById(R.id.item_icon) ;
        // DrawableCompat.wrap lets setTint work on older API levels as well as newer ones; the
        // color resource id is resolved to an actual color before tinting.
        Drawable drawable = ContextCompat.getDrawable(mActivity,mNotifyIcon.get(position));
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, ContextCompat.getColor(mActivity,mNotifyColor.get(position)));
        imageView.setImageDrawable(drawable);
        //Title
        ((TextView)holder.itemView.findViewById(R.id.item_title)).setText(mNotifyType.get(position));
        //Unread count
        ImageView unreadIcon= (ImageView) holder.itemView.findViewById(R.id.top_right_unread_icon);
        final BadgeView unreadBadge =new BadgeView(mActivity,unreadIcon);
        unreadBadge.setBadgePosition(5);
        unreadBadge.setText(Tools.getInstance().getDisplayCount(Tools.getInstance().mMainActivity.getUnreadCountByType(position)));
        // The badge text is set for every count, but the badge is shown only when the count is
        // above zero; a zero count leaves it unshown.
        if(Tools.getInstance().mMainActivity.getUnreadCountByType(position)>0L){
            unreadBadge.show(true);
        }
        // Stored as the row view's tag so the click listener, which receives only the clicked
        // view, can reach the badge made in this bind.
        holder.itemView.setTag(unreadBadge);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BadgeView unreadBadge= (BadgeView) v.getTag();

                // clear unread count
                Tools.getInstance().mMainActivity.setUnreadCountByType(position,0L);
                unreadBadge.hide(true);

                // position is the value captured at bind time and becomes the notifyType extra,
                // for example 1 for the second row; SysMsgActivity reads it back with a default of
                // 0.
                Intent intent = new Intent(mActivity, SysMsgActivity.class);
                intent.putExtra("notifyType", position);

                mActivity.startActivity(intent);
            }
        });

    }



    @Override
    public int getItemCount() {
        return mNotifyType.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }



    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SetComView(position, holder);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notify_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;


        public ViewHolder(View view) {
            super(view);
            this.mView = view;
        }
    }
}
