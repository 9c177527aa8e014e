/*
 * Shows a list of message records as RecyclerView rows; each record's data map carries entries
 * such as content, sender and video. The integer type given at construction picks one layout and
 * one bind method for every row: 0 system, 1 Cmt, 2 At, 3 Zan, and anything else Fan. Rows with a
 * sender show an avatar, a nickname and a display time. Taps open the sender's profile, or open
 * the player screen with the message's video. For type 0 the constructor may append a one-time
 * welcome row, guarded by a shared-preferences flag.
 */
package com.cytavel.xiaomeixin.views.notify;

import android.annotation.TargetApi;
import android.os.Build;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVStatus;
import com.avos.avoscloud.AVUser;
import com.bumptech.glide.Glide;
import com.cytavel.xiaomeixin.R;
import com.cytavel.xiaomeixin.utils.QiniuImageUtil;
import com.cytavel.xiaomeixin.utils.TimeUtil;
import com.cytavel.xiaomeixin.views.user.UserInfoActivity;
import com.cytavel.xiaomeixin.views.videoshow.PLVideoTextureActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SysMsgRecyclerViewAdapter extends RecyclerView.Adapter<SysMsgRecyclerViewAdapter.ViewHolder> {

    /**
     * Used to start Glide loads and to launch the profile and player screens from the click
     * listeners.
     */
    Activity mActivity;
    /**
     * The caller's list, held by reference; rows index into it by adapter position.
     */
    List<AVStatus> mMsg;
    /**
     * Compared with int literals, so it is unboxed on every check and must not be null; it never
     * changes after construction.
     */
    private Integer mMsgType;

    public SysMsgRecyclerViewAdapter(Activity activity, List<AVStatus> items, Integer msgType) {
        mActivity = activity;
        mMsg = items;
        mMsgType = msgType;

        //判断是否第一次运行
        SharedPreferences sharedPreferences = mActivity.getSharedPreferences("is_first_install", Context.MODE_PRIVATE);
        // The flag is read and written only in this constructor, so the welcome row is added only
        // the first time a system-message adapter (type 0) is built after install.
        Long is_first_install_i = sharedPreferences.getLong("is_first_install", 0);
        // Adapters of other types read the flag but never set it, so opening them first does not
        // use up the welcome row.
        if (mMsgType == 0 && is_first_install_i == 0) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // Any non-zero value marks the welcome as shown; apply writes to disk in the
            // background while the in-memory preferences already hold 1.
            editor.putLong("is_first_install", 1);
            editor.apply();
            // The welcome record gets only a content entry and no sender or video, which the
            // type-0 bind path tolerates because it reads only content and creation time.
            AVStatus welcome = new AVStatus();
            Map<String, Object> map = new HashMap<>();
            map.put("content", "小美信欢迎你！您可以在这里学习别人如何变美，也可以在这里教别人变美，还能得佣金哦！");
            welcome.setData(map);
            // Appended after the caller's items, so it shows as the last row; because the list is
            // shared, the caller's list also grows by one.
            mMsg.add(welcome);
        }
    }

    /**
     * The ID is the position itself, so an item's ID changes whenever rows before it are inserted
     * or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        ViewHolder viewHolder;
        // Every row of one adapter gets the same layout, chosen by mMsgType, so the viewType
        // argument is never consulted.
        if (mMsgType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sysmsg_item, parent, false);
            viewHolder = new ViewHolder(view);
        } else if (mMsgType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cmtmsg_item, parent, false);
            viewHolder = new ViewHolder(view);
        } else if (mMsgType == 2) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.atmsg_item, parent, false);
            viewHolder = new ViewHolder(view);
        } else if (mMsgType == 3) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zanmsg_item, parent, false);
            viewHolder = new ViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fanmsg_item, parent, false);
            viewHolder = new ViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // This chain must mirror onCreateViewHolder, since each bind method looks up ids that
        // exist only in its matching layout.
        if (mMsgType == 0) {
            SetSysMsgView(position, holder);
        } else if (mMsgType == 1) {
            SetCmtMsgView(position, holder);
        } else if (mMsgType == 2) {
            SetAtMsgView(position, holder);
        } else if (mMsgType == 3) {
            SetZanMsgView(position, holder);
        } else {
            SetFanMsgView(position, holder);
        }
    }

    /**
     * Includes the welcome row when the constructor appended one.
     */
    @Override
    public int getItemCount() {
        return mMsg.size();
    }

    protected void SetSysMsgView(final int position, final ViewHolder holder) {
        TextView info = (TextView) holder.mView.findViewById(R.id.info);
        // The content value is cast to String, so a value of another type throws
        // ClassCastException here.
        info.setText((String) mMsg.get(position).getData().get("content"));

        TextView time = (TextView) holder.mView.findViewById(R.id.time);
        time.setText(TimeUtil.getDisplayTime(mMsg.get(position).getCreatedAt()));
    }

    /**
     * Needs a sender user and a video object with an image entry; the avatar and the snapshot URLs
     * both pass through QiniuImageUtil.convertToWebp before Glide loads them.
     */
    protected void SetCmtMsgView(final int position, final ViewHolder holder) {
        final AVUser author = (AVUser) mMsg.get(position).getData().get("sender");

        CircleImageView avatarView = (CircleImageView) holder.mView.findViewById(R.id.avatar);
        String avatar = QiniuImageUtil.convertToWebp(author.getString("avatar"));
        Glide.with(mActivity).load(avatar).into(avatarView);
        // The position goes into the tag at bind time, and the listener reads it back on click, so
        // a recycled view reaches whatever row it was last bound to.
        avatarView.setTag(position);
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sender is fetched again from the list through the tagged position rather
                // than taken from the captured author.
                int p = (Integer) v.getTag();
                AVUser author = (AVUser) mMsg.get(p).getData().get("sender");
                Intent userinfo = new Intent(mActivity, UserInfoActivity.class);
                userinfo.putExtra("user", author);
                mActivity.startActivity(userinfo);
            }
        });

        TextView nameView = (TextView) holder.mView.findViewById(R.id.username);
        nameView.setText(author.getString("nickname"));

        TextView cmtTextView = (TextView) holder.mView.findViewById(R.id.info);
        cmtTextView.setText((String) mMsg.get(position).getData().get("content"));

        TextView timeView = (TextView) holder.mView.findViewById(R.id.time);
        timeView.setText(TimeUtil.getDisplayTime(mMsg.get(position).getCreatedAt()));

        AVObject video = (AVObject) mMsg.get(position).getData().get("video");
        ImageView snapshotView = (ImageView) holder.mView.findViewById(R.id.snapshot);
        String snapshot = QiniuImageUtil.convertToWebp(video.getString("image"));
        Glide.with(mActivity).load(snapshot).into(snapshotView);

        // The whole row gets the same position-tag scheme as the avatar, and its click opens the
        // video instead of the profile.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (Integer) view.getTag();

                AVObject video = (AVObject) mMsg.get(position).getData().get("video");
                // The video object in the list is changed in place, with author and user_data set
                // to the current user and that user's user_data, so the change stays on the item
                // after the click.
                video.put("author", AVUser.getCurrentUser());
                video.put("user_data", AVUser.getCurrentUser().getAVObject("user_data"));

                Intent playActivityIntent = new Intent(mActivity, PLVideoTextureActivity.class);
                playActivityIntent.putExtra("videoData", video);
                // The same fixed mediaCodec and liveStreaming values are passed by every row type
                // that opens the player.
                playActivityIntent.putExtra("mediaCodec", 1);
                playActivityIntent.putExtra("liveStreaming", 0);
                mActivity.startActivity(playActivityIntent);
            }
        });
    }

    /**
     * Binds exactly like SetCmtMsgView; the only difference is where the row click takes the
     * video's author from.
     */
    protected void SetAtMsgView(final int position, final ViewHolder holder) {
        final AVUser author = (AVUser) mMsg.get(position).getData().get("sender");

        CircleImageView avatarView = (CircleImageView) holder.mView.findViewById(R.id.avatar);
        String avatar = QiniuImageUtil.convertToWebp(author.getString("avatar"));
        Glide.with(mActivity).load(avatar).into(avatarView);
        avatarView.setTag(position);
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int p = (Integer) v.getTag();
                AVUser author = (AVUser) mMsg.get(p).getData().get("sender");
                Intent userinfo = new Intent(mActivity, UserInfoActivity.class);
                userinfo.putExtra("user", author);
                mActivity.startActivity(userinfo);
            }
        });

        TextView nameView = (TextView) holder.mView.findViewById(R.id.username);
        nameView.setText(author.getString("nickname"));

        TextView atTextView = (TextView) holder.mView.findViewById(R.id.info);
        atTextView.setText((String) mMsg.get(position).getData().get("content"));

        TextView timeView = (TextView) holder.mView.findViewById(R.id.time);
        timeView.setText(TimeUtil.getDisplayTime(mMsg.get(position).getCreatedAt()));

        AVObject video = (AVObject) mMsg.get(position).getData().get("video");
        ImageView snapshotView = (ImageView) holder.mView.findViewById(R.id.snapshot);
        String snapshot = QiniuImageUtil.convertToWebp(video.getString("image"));
        Glide.with(mActivity).load(snapshot).into(snapshotView);

        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (Integer) view.getTag();

                AVObject video = (AVObject) mMsg.get(position).getData().get("video");
                // Unlike Cmt and Zan, the author and user data come from the message's
                // video_author and video_author_userData entries rather than from the current
                // user.
                AVUser videoAuthor = (AVUser) mMsg.get(position).getData().get("video_author");
                AVObject userData = (AVObject) mMsg.get(position).getData().get("video_author_userData");
                video.put("author", videoAuthor);
                video.put("user_data", userData);

                Intent playActivityIntent = new Intent(mActivity, PLVideoTextureActivity.class);
                playActivityIntent.putExtra("videoData", video);
                playActivityIntent.putExtra("mediaCodec", 1);
                playActivityIntent.putExtra("liveStreaming", 0);
                mActivity.startActivity(playActivityIntent);
            }
        });
    }

    /**
     * Zan rows show no content text, only avatar, nickname, time and video snapshot.
     */
    protected void SetZanMsgView(final int position, final ViewHolder holder) {
        final AVUser author = (AVUser) mMsg.get(position).getData().get("sender");

        CircleImageView avatarView = (CircleImageView) holder.mView.findViewById(R.id.avatar);
        String avatar = QiniuImageUtil.convertToWebp(author.getString("avatar"));
        Glide.with(mActivity).load(avatar).into(avatarView);
        avatarView.setTag(position);
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int p = (Integer) v.getTag();
                AVUser author = (AVUser) mMsg.get(p).getData().get("sender");
                Intent userinfo = new Intent(mActivity, UserInfoActivity.class);
                userinfo.putExtra("user", author);
                mActivity.startActivity(userinfo);
            }
        });

        TextView nameView = (TextView) holder.mView.findViewById(R.id.username);
        nameView.setText(author.getString("nickname"));

        TextView timeView = (TextView) holder.mView.findViewById(R.id.time);
        timeView.setText(TimeUtil.getDisplayTime(mMsg.get(position).getCreatedAt()));

        AVObject video = (AVObject) mMsg.get(position).getData().get("video");
        ImageView snapshotView = (ImageView) holder.mView.findViewById(R.id.snapshot);
        String snapshot = QiniuImageUtil.convertToWebp(video.getString("image"));
        Glide.with(mActivity).load(snapshot).into(snapshotView);

        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (Integer) view.getTag();

                AVObject video = (AVObject) mMsg.get(position).getData().get("video");
                // As in Cmt rows, the current user is written onto the video as its author before
                // the player starts.
                video.put("author", AVUser.getCurrentUser());
                video.put("user_data", AVUser.getCurrentUser().getAVObject("user_data"));

                Intent playActivityIntent = new Intent(mActivity, PLVideoTextureActivity.class);
                playActivityIntent.putExtra("videoData", video);
                playActivityIntent.putExtra("mediaCodec", 1);
                playActivityIntent.putExtra("liveStreaming", 0);
                mActivity.startActivity(playActivityIntent);
            }
        });
    }

    /**
     * Fan rows carry no video, and the avatar has no listener of its own; a tap anywhere on the
     * row opens the sender's profile.
     */
    protected void SetFanMsgView(final int position, final ViewHolder holder) {
        final AVUser author = (AVUser) mMsg.get(position).getData().get("sender");

        CircleImageView avatarView = (CircleImageView) holder.mView.findViewById(R.id.avatar);
        String avatar = QiniuImageUtil.convertToWebp(author.getString("avatar"));
        // dontAnimate makes this the only row type that loads the avatar without Glide's default
        // animation.
        Glide.with(mActivity).load(avatar).dontAnimate().into(avatarView);

        TextView nameView = (TextView) holder.mView.findViewById(R.id.username);
        nameView.setText(author.getString("nickname"));

        TextView timeView = (TextView) holder.mView.findViewById(R.id.time);
        timeView.setText(TimeUtil.getDisplayTime(mMsg.get(position).getCreatedAt()));

        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int p = (Integer) view.getTag();
                AVUser author = (AVUser) mMsg.get(p).getData().get("sender");
                Intent userinfo = new Intent(mActivity, UserInfoActivity.class);
                userinfo.putExtra("user", author);
                mActivity.startActivity(userinfo);
            }
        });
    }

    /**
     * Keeps only the inflated root in mView; the bind methods repeat findViewById on it at every
     * bind rather than caching child views.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;

        public ViewHolder(View view) {
            super(view);
            mView = view;
        }
    }
}
