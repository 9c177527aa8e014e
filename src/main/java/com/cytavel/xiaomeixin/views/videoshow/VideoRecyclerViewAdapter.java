/*
 * Builds the scrolling page under a playing video. Row 0 is a header with the author, follow,
 * like, favourite, share and comment controls; then come one row per linked item, one comment-tips
 * row, and one row per comment. getItemViewType and onBindViewHolder use the same position ranges
 * to choose a layout and its binder. Item rows read two maps parsed once from the video's JSON
 * fields. Clicks either call back into the hosting PLVideoTextureActivity (seek, show a comment
 * author, count item clicks) or run background AVQuery lookups and saves, then bump server
 * counters through Tools.addCountData.
 */
package com.cytavel.xiaomeixin.views.videoshow;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVRelation;
import com.avos.avoscloud.AVStatus;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.FollowCallback;
import com.avos.avoscloud.GetCallback;
import com.avos.avoscloud.SaveCallback;
import com.bumptech.glide.Glide;
import com.cytavel.xiaomeixin.R;
import com.cytavel.xiaomeixin.utils.QiniuImageUtil;
import com.cytavel.xiaomeixin.utils.ShareContentCustomize;
import com.cytavel.xiaomeixin.utils.TimeUtil;
import com.cytavel.xiaomeixin.utils.Tools;
import com.cytavel.xiaomeixin.views.login.LoginView;
import com.cytavel.xiaomeixin.views.user.UserInfoActivity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class VideoRecyclerViewAdapter extends RecyclerView.Adapter<VideoRecyclerViewAdapter.ViewHolder> {
    /**
     * Comments, shown after the items and the tips row; a comment's list index is its position
     * minus two minus the item count.
     */
    private List<AVObject> mComData;
    /**
     * Items linked to the video, shown at positions 1 through mItemData.size().
     */
    private List<AVObject> mItemData;
    AVObject mVideoData;
    /**
     * Maps an item's objectId to the note shown under it, parsed from the video's "item_desc" JSON
     * in the constructor.
     */
    private Map<String,String> mItemDesc;
    /**
     * Maps an item's objectId to the playback position passed to videoSeekTo when that item's
     * image is tapped, parsed from "item_time".
     */
    Map<String,Integer> mItemTime;

    /**
     * Must be a PLVideoTextureActivity, because the comment and item click handlers cast it to
     * that type; any other Activity throws ClassCastException on those clicks.
     */
    Activity mActivity;


    /**
     * View types returned by getItemViewType and switched on in onCreateViewHolder; the numbers
     * matter only in that both methods must agree.
     */
    static final int VIDEO_INFO = 0;
    static final int VIDEO_ITEM = 1;
    static final int VIDEO_COM = 2;
    static final int VIDEO_COM_TIPS = 3;


    /**
     * The lists are stored as given rather than copied, so getItemCount and the binders see later
     * changes to them. Only the two item maps are derived here, so a change to the video's JSON
     * fields after construction is not reflected.
     */
    public VideoRecyclerViewAdapter(Activity activity,AVObject videoData,List<AVObject> com, List<AVObject> item) {
        mActivity = activity;
        mVideoData = videoData;
        mComData = com;
        mItemData = item;
        mItemDesc = JSON.parseObject(videoData.getString("item_desc"), new TypeReference<Map<String, String>>(){});
        mItemTime = JSON.parseObject(videoData.getString("item_time"), new TypeReference<Map<String, Integer>>(){});
    }

    protected void SetComView(int position, final VideoRecyclerViewAdapter.ViewHolder holder){
        // Skips the header and tips rows and every item row; with 3 items, position 5 gives 5 - 2
        // - 3 = 0, the first comment, while position 4 is the tips row.
        AVObject com = mComData.get(position - 2 - mItemData.size());
        final AVUser author = com.getAVUser("author");
        CircleImageView image = (CircleImageView) holder.itemView.findViewById(R.id.avatar_image);
        // The stored avatar URL is rewritten by QiniuImageUtil.convertToWebp before Glide loads
        // it; dontAnimate avoids a fade into the CircleImageView.
        String url = QiniuImageUtil.convertToWebp(author.getString("avatar"));
        Glide.with(mActivity).load(url).dontAnimate().into(image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity,UserInfoActivity.class);
                intent.putExtra("user",author);
                mActivity.startActivity(intent);
            }
        });
        TextView myTime = (TextView) holder.itemView.findViewById(R.id.my_com_time);
        myTime.setText(TimeUtil.getDisplayTime(com.getCreatedAt()));
        TextView content = (TextView) holder.itemView.findViewById(R.id.my_com_content);
        content.setText(com.getString("content"));
        TextView name = (TextView) holder.itemView.findViewById(R.id.tv_nickname);
        name.setText(author.getString("nickname"));
        // Tapping anywhere else on the comment row hands its author to the host activity's
        // ShowCom, rather than opening the profile as the avatar does.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PLVideoTextureActivity activity = (PLVideoTextureActivity)mActivity;
                activity.ShowCom(author);
            }
        });
    }

    @SuppressWarnings("deprecation")
    protected void SetItemView(int position,VideoRecyclerViewAdapter.ViewHolder holder){
        // VIDEO_INFO occupies position 0, so subtracting VIDEO_ITEM (1) maps position 1 to item
        // index 0; this relies on that constant staying 1.
        final AVObject item = mItemData.get(position - VIDEO_ITEM);
        ImageView image = (ImageView) holder.itemView.findViewById(R.id.item_image);
        String url = item.getString("pic_url");
        Glide.with(mActivity).load(url).centerCrop().into(image);

        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The seek time is looked up when the image is tapped, not when the row is bound,
                // so it reflects mItemTime at click time.
                int time = mItemTime.get(item.getObjectId());
                PLVideoTextureActivity activity = (PLVideoTextureActivity)mActivity;
                activity.videoSeekTo(time);
            }
        });

        TextView name = (TextView) holder.itemView.findViewById(R.id.item_name);
        name.setText(item.getString("title"));
        TextView price = (TextView) holder.itemView.findViewById(R.id.item_price);
        price.setTextColor(Color.RED);
        price.setText("￥" + item.getString("price_wap"));
        TextView giveup = (TextView) holder.itemView.findViewById(R.id.item_giveup_price);
        // setFlags replaces the paint's whole flag set with only the strike-through flag, rather
        // than adding to the existing flags.
        giveup.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线;
        giveup.setText("￥"+ item.getString("reserve_price"));
        TextView desc = (TextView) holder.itemView.findViewById(R.id.item_desc);
        // The note is keyed by the item's objectId in mItemDesc, the same key used for mItemTime.
        desc.setText("寄语:\n  " + mItemDesc.get(item.getObjectId()));

        holder.itemView.setOnClickListener(new View.OnClickListener(){
                @Override
            public void onClick(View v){
                PLVideoTextureActivity activity = (PLVideoTextureActivity)mActivity;
                // The click is recorded on the host before the detail screen opens; the detail
                // intent carries the item and the video author's objectId under "isvcode".
                activity.AddClickItemData();
                Intent intent = new Intent(mActivity,ItemDetailActivity.class);
                intent.putExtra("itemData",item);
                AVUser user = mVideoData.getAVObject("author");
                String id = user.getObjectId();
                intent.putExtra("isvcode", id);
                mActivity.startActivity(intent);
            }
        });
    }


    @SuppressWarnings("deprecation")
    protected void SetVideoInfoView(final ViewHolder holder){
        //获取作者信息
        final AVUser author = mVideoData.getAVUser("author");
        CircleImageView avatarImage = (CircleImageView) holder.itemView.findViewById(R.id.avatar_image);
        String url = QiniuImageUtil.convertToWebp(author.getString("avatar"));
        Glide.with(mActivity).load(url).dontAnimate().into(avatarImage);
        avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity,UserInfoActivity.class);
                intent.putExtra("user",author);
                mActivity.startActivity(intent);
            }
        });
        final TextView follow = (TextView) holder.itemView.findViewById(R.id.follow);
        follow.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // A signed-out user is sent to the login screen and nothing is followed; the like
                // and favourite buttons below do the same.
                if (AVUser.getCurrentUser() == null) {
                    Intent intent = new Intent(mActivity, LoginView.class);
                    mActivity.startActivity(intent);
                } else {
                    // On success the button is hidden and a "fans_message" status carrying the
                    // follower is sent to the author through MySendStatus; its save callback
                    // ignores the result. On failure only the error code is shown.
                    AVUser.getCurrentUser().followInBackground(author.getObjectId(), new FollowCallback() {
                        public void done(AVObject object, AVException e) {
                            if (e == null) {
                                //关注成功
                                follow.setVisibility(View.INVISIBLE);
                                Tools.getInstance().ShowToast(mActivity, "关注成功!");
                                AVUser currentUser = AVUser.getCurrentUser();
                                AVStatus status = new AVStatus();
                                Map<String, Object> data = new HashMap<String, Object>();
                                data.put("sender", currentUser); // 这里放 status 数据
                                status.setData(data);
                                // 设置这条 status 的发件箱类型
                                status.setInboxType("fans_message");
                                // 发布这条 status
                                Tools.getInstance().MySendStatus(status, author.getObjectId(), new SaveCallback() {
                                    @Override
                                    public void done(AVException e) {
                                    }
                                });
                            }else{
                                Tools.getInstance().ShowError(mActivity,e.getCode());
                            }
                        }
                    });
                }
            }
        });
        // The follow button's starting state is only adjusted for a signed-in user. On your own
        // video it is hidden and disabled. Otherwise a followee query filtered to this author
        // runs, and the button is hidden asynchronously if a record comes back, some time after
        // the bind returns.
        if(AVUser.getCurrentUser() != null){
            if(!StringUtils.equals(AVUser.getCurrentUser().getObjectId(), author.getObjectId())) {
                AVQuery<AVUser> query = AVUser.followeeQuery(AVUser.getCurrentUser().getObjectId(), AVUser.class);
                query.whereEqualTo("followee", author);
                query.getFirstInBackground(new GetCallback<AVUser>() {
                    public void done(AVUser user, AVException e) {
                        if (user != null) {
                            //这个视频作者，已经关注了
                            follow.setVisibility(View.INVISIBLE);
                        }
                    }
                });
            }
            else{
                //我的视频
                follow.setVisibility(View.INVISIBLE);
                follow.setEnabled(false);
            }
        }
        TextView name = (TextView) holder.itemView.findViewById(R.id.tv_nickname);
        name.setText(author.getString("nickname"));

        // The pattern shows month, day, hour and minute, with no year.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
        String time_string = simpleDateFormat.format(mVideoData.getCreatedAt());
        TextView time = (TextView) holder.itemView.findViewById(R.id.views);
        // play_num is read as a Number and formatted through %d as a long after the publish time.
        time.setText(String.format("%s    %d次播放", time_string, mVideoData.getNumber("play_num").longValue())); //发布时间和收看次数

        TextView title = (TextView) holder.itemView.findViewById(R.id.video_card_title);
        title.setText(mVideoData.getString("desc")); //视频描述
        final TextView zan = (TextView) holder.itemView.findViewById(R.id.tv_zan);
        zan.setText(mVideoData.getNumber("fav_num").toString());

        final ImageButton zanImage = (ImageButton) holder.itemView.findViewById(R.id.iv_zan);
        zanImage.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(final View v){
                if (AVUser.getCurrentUser() == null) {
                    Intent intent = new Intent(mActivity, LoginView.class);
                    mActivity.startActivity(intent);
                } else {
                    final AVUser currentUser = AVUser.getCurrentUser();
                    // Likes are recorded as the current user's "zan_videos" relation. Querying
                    // that relation for this video's objectId tells whether it is already liked.
                    final AVRelation<AVObject> relation = currentUser.getRelation("zan_videos");
                    AVQuery<AVObject> query = relation.getQuery();
                    query.whereEqualTo("objectId", mVideoData.getObjectId());
                    query.getFirstInBackground(new GetCallback<AVObject>() {
                        @Override
                        public void done(AVObject object, AVException e) {
                            // Only "not found" means not liked yet; another error changes nothing.
                            if (e != null && e.getCode() != AVException.OBJECT_NOT_FOUND) {
                                Tools.getInstance().ShowError(mActivity, e.getCode());
                                return;
                            }
                            // A null result means not yet liked. It increments the Post's fav_num
                            // and the author's user_data zan_num by 1, adds the video to the
                            // relation and saves the user in the background. setFetchWhenSave
                            // makes the save refresh the user's fields.
                            if(object == null){
                                Map<String,Integer> zanCountData = new HashMap<String, Integer>();
                                zanCountData.put("fav_num",1);
                                Tools.getInstance().addCountData(mVideoData.getObjectId(),"Post",zanCountData);
                                HashMap<String, Integer> authorRiceData = new HashMap<>();
                                authorRiceData.put("zan_num", 1);
                                Tools.getInstance().addCountData(mVideoData.getAVObject("user_data").getObjectId(), "user_data", authorRiceData);

                                relation.add(mVideoData);
                                currentUser.setFetchWhenSave(true);
                                currentUser.saveInBackground();
                                // mVideoData is not refetched, so the label is the locally held
                                // fav_num plus one; for example, a stored 7 shows 8.
                                Long zan_c = mVideoData.getNumber("fav_num").longValue() + 1;
                                zan.setText(zan_c.toString());
                                // Disabling and dimming the button stops repeat taps on this bound
                                // view.
                                v.setEnabled(false);
                                v.setAlpha(0.5f);
                                //表示是第一次赞……，通知视频的播主
                                AVUser author = mVideoData.getAVUser("author");
                                // Liking your own video sends no "zan_message" status; otherwise
                                // the status carries the video and the liker and goes to the
                                // author.
                                if (!StringUtils.equals(author.getObjectId(), currentUser.getObjectId())) {
                                    // 创建一条 status
                                    AVStatus status = new AVStatus();
                                    // 添加数据
                                    Map<String, Object> data = new HashMap<String, Object>();
                                    data.put("video",mVideoData);
                                    data.put("sender",currentUser); // 这里放 status 数据
                                    status.setData(data);
                                    // 设置这条 status 的发件箱类型
                                    status.setInboxType("zan_message");
                                    // 发布这条 status
                                    Tools.getInstance().MySendStatus(status, author.getObjectId(), new SaveCallback() {
                                        @Override
                                        public void done(AVException e) {
                                        }
                                    });
                                }
                            }else{
                                // Already liked: only the liked look is applied, with the same
                                // fav_num + 1 label and disabled, dimmed button.
                                Long zan_c = mVideoData.getNumber("fav_num").longValue() + 1;
                                zan.setText(zan_c.toString());
                                v.setEnabled(false);
                                v.setAlpha(0.5f);
                            }
                        }
                    });
                }
            }
        });
        ImageButton shouImage = (ImageButton) holder.itemView.findViewById(R.id.iv_shou);

        shouImage.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(final View view){
                if(AVUser.getCurrentUser() == null) {
                    Intent intent = new Intent(mActivity, LoginView.class);
                    mActivity.startActivity(intent);
                }else {
                    final AVUser currentUser = AVUser.getCurrentUser();
                    // A progress HUD is shown before the favourite lookup starts.
                    Tools.getInstance().ShowHud(view.getContext());
                    // Favourites are separate "favourite" objects matched on both the post and the
                    // user, unlike likes, which use a relation on the user.
                    AVQuery<AVObject> query = new AVQuery<>("favourite");
                    query.whereEqualTo("post", mVideoData);
                    query.whereEqualTo("user", currentUser);
                    query.getFirstInBackground(new GetCallback<AVObject>() {
                        @Override
                        public void done(AVObject object, AVException e) {
                            // Only "not found" means not favourited yet; another error saves nothing.
                            if (e != null && e.getCode() != AVException.OBJECT_NOT_FOUND) {
                                Tools.getInstance().ShowError(mActivity, e.getCode());
                                return;
                            }
                            if(object == null) {
                                // The new favourite also copies the video's user_data and author
                                // pointers and stores the current time as newTime.
                                AVObject favourite = new AVObject("favourite"); // 构建对象
                                favourite.put("post", mVideoData);
                                favourite.put("user", currentUser);
                                favourite.put("newTime", new Date());
                                favourite.put("user_data", mVideoData.getAVObject("user_data"));
                                favourite.put("author", mVideoData.getAVUser("author"));
                                favourite.saveInBackground(new SaveCallback() {
                                    @Override
                                    public void done(AVException e) {
                                        // Counters are incremented only after the favourite is
                                        // saved. The like path, by contrast, bumps counters before
                                        // the user save is even started.
                                        if(e == null) {
                                            Tools.getInstance().ShowToast(mActivity, "收藏成功");
                                            view.setEnabled(false);
                                            view.setAlpha(0.5f);
                                            Map<String, Integer> shouCountData = new HashMap<>();
                                            shouCountData.put("shou_num", 1);
                                            Tools.getInstance().addCountData(mVideoData.getObjectId(), "Post", shouCountData);
                                            HashMap<String, Integer> authorRiceData = new HashMap<>();
                                            authorRiceData.put("shou_num", 1);
                                            Tools.getInstance().addCountData(mVideoData.getAVObject("user_data").getObjectId(), "user_data", authorRiceData);
                                        }else {
                                            Tools.getInstance().ShowToast(mActivity, "收藏失败");
                                        }
                                    }
                                });
                            }else{
                                // An existing favourite gets the same toast and disabled, dimmed
                                // button as a fresh save.
                                Tools.getInstance().ShowToast(mActivity,"收藏成功");
                                view.setEnabled(false);
                                view.setAlpha(0.5f);
                            }
                        }
                    });
                }
            }

        });


        ImageButton shareImage = (ImageButton) holder.itemView.findViewById(R.id.iv_share);
        shareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share link and all share fields are built at tap time from the video's
                // objectId, "image" and "title", with fixed app text.
                String shareUrl = String.format(
                        "http://www.videoshare.example/video?videoId=%s",
                        mVideoData.getObjectId()
                );
                String image = mVideoData.getString("image");
                String title = mVideoData.getString("title");
                String name = "靓影";

                OnekeyShare oks = new OnekeyShare();
                oks.disableSSOWhenAuthorize();
                oks.setTitle(title);
                oks.setTitleUrl(shareUrl);
                String text = "靓影-一个可能让你成功的变美视频App";
                oks.setText(text);

                oks.setImageUrl(image);  //网络图片rul
                oks.setUrl(shareUrl);

                oks.setComment(title); //我对这条分享的评论
                oks.setSite(name);  //分享此内容的网站名称
                oks.setSiteUrl(shareUrl);//分享此内容的网站地址
                oks.setVideoUrl(shareUrl);
                oks.setShareContentCustomizeCallback(new ShareContentCustomize());
                oks.setCallback(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> stringObjectHashMap) {
                        Map<String, Integer> shareCountData = new HashMap<>();
                        shareCountData.put("share_num", 1);
                        Tools.getInstance().addCountData(mVideoData.getObjectId(), "Post", shareCountData);
                        HashMap<String, Integer> authorRiceData = new HashMap<>();
                        authorRiceData.put("share_num", 1);
                        Tools.getInstance().addCountData(mVideoData.getAVObject("user_data").getObjectId(), "user_data", authorRiceData);
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {

                    }
                });
                // 启动分享
                oks.show(mActivity);
            }
        });

        // The comment button has an empty listener, so tapping it does nothing.
        ImageButton com = (ImageButton) holder.itemView.findViewById(R.id.iv_comment);
        com.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
            }
        });

    }

    @Override
    public VideoRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        VideoRecyclerViewAdapter.ViewHolder viewHolder;
        switch (viewType){
            case VIDEO_INFO:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.video_card_item_view, parent, false);
                viewHolder = new VideoRecyclerViewAdapter.ViewHolder(view);
                break;
            case VIDEO_COM:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.my_comment, parent, false);
                viewHolder = new VideoRecyclerViewAdapter.ViewHolder(view);
                break;
            case VIDEO_COM_TIPS:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.my_comment_rip, parent, false);
                viewHolder = new VideoRecyclerViewAdapter.ViewHolder(view);
                break;
            case VIDEO_ITEM:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.my_video_card_item, parent, false);
                viewHolder = new VideoRecyclerViewAdapter.ViewHolder(view);
                break;
            default:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.my_video_card_hotitems, parent, false);
                viewHolder = new VideoRecyclerViewAdapter.ViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP) //LOLLIPOP=API-21
    public void onBindViewHolder(final VideoRecyclerViewAdapter.ViewHolder holder,int position) {
        // These ranges must match getItemViewType, or a row would be bound by code that looks up
        // views its layout lacks. The tips row needs no binding.
        if(position == 0){
            SetVideoInfoView(holder);
        }else if(position <= mItemData.size()){
            SetItemView(position,holder);
        }else if (position == mItemData.size() + 1){
            //com tips
        }else{
            SetComView(position,holder);

        }
    }



    /**
     * mView is the same view as itemView; the binders look up children through itemView.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;

        public ViewHolder(View view) {
            super(view);
            mView = view;
        }
    }

    @Override
    public int getItemCount() {
        // One header, one tips row, then items and comments. With 3 items and 4 comments this
        // gives 9 rows: 0 header, 1–3 items, 4 tips, 5–8 comments. The tips row is counted even
        // when there are no comments.
        return 1 + 1 + mComData.size() + mItemData.size();
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        if(position == 0){
            type = VIDEO_INFO;
        }else if (position <= mItemData.size()){
            type = VIDEO_ITEM;
        }else if (position == mItemData.size()+1){
            type = VIDEO_COM_TIPS;
        }else{
            type = VIDEO_COM;
        }
        return type;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it follows the row slot rather than the object shown in
        // it.
        return position;
    }
}
