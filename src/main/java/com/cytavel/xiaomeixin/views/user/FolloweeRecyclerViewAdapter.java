/*
 * Renders a list of AVUser records as rows with avatar, nickname and description, and opens a user
 * profile screen when a row is tapped. It keeps a reference to the caller's list rather than a
 * copy. The item count and the bound data therefore follow whatever the owning activity appends,
 * once that activity calls notifyDataSetChanged.
 */
package com.cytavel.xiaomeixin.views.user;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.avos.avoscloud.AVUser;
import com.bumptech.glide.Glide;
import com.cytavel.xiaomeixin.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FolloweeRecyclerViewAdapter extends RecyclerView.Adapter<FolloweeRecyclerViewAdapter.ViewHolder> {


    @Override
    public int getItemCount() {
        // Read live from the shared list, so a list that is still empty gives zero rows.
        return mUser.size();
    }

    Activity mActivity;

    private List<AVUser> mUser;

    public FolloweeRecyclerViewAdapter(Activity mActivity, List<AVUser> mUser) {
        this.mActivity = mActivity;
        this.mUser = mUser;
    }

    @Override
    public long getItemId(int position) {
        // Each row's id is its position, so the id of a user changes if rows before it change.
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.followee_item, parent, false);
        return new ViewHolder(view);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Declared final so the click listener below can capture the user bound to this position.
        final AVUser user = mUser.get(position);
        CircleImageView avatar = ((CircleImageView) holder.mView.findViewById(R.id.avatar));
        String url = user.getString("avatar");
        // The image URL comes from the user's "avatar" field, and Glide loads it tied to the
        // activity's lifecycle with its default animation turned off.
        Glide.with(mActivity)
                .load(url)
                .dontAnimate()
                .into(avatar);
        // A new listener replaces the old one on each bind, so a recycled row always opens the
        // user it currently shows.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, UserInfoActivity.class);
                // The user is passed under the key "user", the same key that the follower and
                // followee screens read their target from.
                intent.putExtra("user", user);
                mActivity.startActivity(intent);
            }
        });
        ((TextView) holder.mView.findViewById(R.id.desc)).setText(user.getString("desc"));
        ((TextView) holder.mView.findViewById(R.id.name)).setText(user.getString("nickname"));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;


        public ViewHolder(View view) {
            super(view);
            mView = view;
        }
    }
}
