/*
 * Binds each Post object in the given list to a video card: cover image, play count, author avatar
 * and nickname, and title, and opens the player screen on tap. The list is held by reference, so
 * the owning fragment edits it and then calls notifyDataSetChanged. onBindViewHolder calls the
 * three Set helpers, which read play_num, video_size, image, title and the attached author object
 * from the post. Each card's child views are found through findViewById on every bind.
 */
package com.cytavel.xiaomeixin.views.home;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.avos.avoscloud.AVObject;
import com.bumptech.glide.Glide;
import com.cytavel.xiaomeixin.R;
import com.cytavel.xiaomeixin.utils.QiniuImageUtil;
import com.cytavel.xiaomeixin.utils.Tools;
import com.cytavel.xiaomeixin.views.videoshow.PLVideoTextureActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder>  {

    /**
     * Holds only the card's root view; onBindViewHolder uses it for the tag and the click
     * listener.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;



        public ViewHolder(View view) {
            super(view);
            mView = view;

        }



    }


    /**
     * The caller's list itself; getItemCount and onBindViewHolder read it directly.
     */
    public List<AVObject> data;
    Context mContext;

    public RecyclerViewAdapter(Context context,List<AVObject> objects) {
        mContext=context;
        data=objects;

    }




    /**
     * play_num must be present, since its long value is formatted for display by Tools; the logo
     * view gets the bundled Font Awesome typeface so its text shows as an icon glyph.
     */
    protected void SetPlayNum(AVObject videoData, ViewHolder holder){
        Number play_num=videoData.getNumber("play_num");
        TextView tv=(TextView) holder.itemView.findViewById(R.id.home_play_num);
        tv.setText(Tools.getInstance().getDisplayCount(play_num.longValue()));
        TextView tv_play_num_logo=(TextView) holder.itemView.findViewById(R.id.home_play_num_logo);
        Typeface sFont = Typeface.createFromAsset(mContext.getAssets(),"fonts/fontawesome-webfont.ttf");
        tv_play_num_logo.setTypeface(sFont);

    }

    protected void SetVideoImageView(AVObject videoData, ViewHolder holder) {
        // video_size holds width and height as integers separated by a comma; index 1 over index 0
        // gives the aspect ratio used below.
        String[] videoSize=videoData.getString("video_size").split(",");

        ImageView imageview = (ImageView) holder.itemView.findViewById(R.id.video_item_video_imageview);
        // The image URL is rewritten to ask for half the screen width, one grid column, and then
        // WebP format.
        String image_url=QiniuImageUtil.setWidth(videoData.getString("image"),Tools.getInstance().screenWidth/2);
        image_url=QiniuImageUtil.convertToWebp(image_url);
        Glide.with(mContext)
                .load(image_url)
                .centerCrop()
                .into(imageview);

        // keep the image height between 0.75 and 1.1 times the column width
        int minHeight=(int)(0.75f*Tools.getInstance().screenWidth/2);
        int maxHeight=(int)(1.1f*Tools.getInstance().screenWidth/2);
        ViewGroup.LayoutParams imageViewParams = imageview.getLayoutParams();
        // Height follows the video's aspect ratio at column width and is then clamped: with
        // screenWidth 1080 the column is 540 and the bounds are 405 and 594, so 720,1280 gives 960
        // and becomes 594, and 1280,720 gives 303 and becomes 405.
        imageViewParams.height=(int)((float) Integer.valueOf(videoSize[1])/Integer.valueOf(videoSize[0])*(Tools.getInstance().screenWidth/2));
        if(imageViewParams.height<minHeight){
            imageViewParams.height=minHeight;
        }else if (imageViewParams.height>maxHeight){
            imageViewParams.height=maxHeight;
        }

        imageview.setLayoutParams(imageViewParams);

    }

    protected void SetVideoInfo(AVObject videoData, ViewHolder holder) {

        // The author comes from the post itself, included by the list query or copied from
        // postUser in the timeline, so avatar and nickname need no further fetch.
        AVObject author=videoData.getAVObject("author");
        CircleImageView civ=(CircleImageView) holder.itemView.findViewById(R.id.video_item_video_author_avatar);
        String avatarUrl=QiniuImageUtil.convertToWebp(author.getString("avatar"));

        Glide.with(mContext)
                .load(avatarUrl)
                .dontAnimate()
                .into(civ);


        TextView tv=(TextView)holder.itemView.findViewById(R.id.video_author_nickname);
        tv.setText(author.getString("nickname"));
        tv=(TextView)holder.itemView.findViewById(R.id.home_video_title);
        tv.setText(videoData.getString("title"));


    }


    @Override
    public int getItemCount() {
        return data.size();
    }




    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position){
        AVObject item = data.get(position);
        SetVideoImageView(item, holder);
        SetPlayNum(item,holder);
        SetVideoInfo(item,holder);

        final View mView= holder.mView;
        // The post is stored as the view's tag and read back in onClick, so a tapped card opens
        // the post bound to it now, even after the view has been recycled for another position.
        mView.setTag(item);
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PLVideoTextureActivity.class);
                intent.putExtra("videoData", (AVObject)v.getTag());
                intent.putExtra("mediaCodec", 1);
                intent.putExtra("liveStreaming",0);
                mContext.startActivity(intent);
            }
        });


    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the card view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_item_view, parent, false);
        return new ViewHolder(v);
    }
}
