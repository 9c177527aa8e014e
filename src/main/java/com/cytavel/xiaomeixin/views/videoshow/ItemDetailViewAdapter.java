/*
 * Adapter that shows one full-width image per row from a list of URLs. Each image loads with Glide
 * as a bitmap, and the row's ImageView is resized to the picture's aspect ratio.
 * onCreateViewHolder inflates the row, and onBindViewHolder cancels the holder's previous load
 * before starting a new one.
 */
package com.cytavel.xiaomeixin.views.videoshow;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.cytavel.xiaomeixin.R;
import com.cytavel.xiaomeixin.utils.Tools;

import java.util.List;

public class ItemDetailViewAdapter extends RecyclerView.Adapter<ItemDetailViewAdapter.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        // The row's current image load, cancelled when the row is bound again.
        com.bumptech.glide.request.target.SimpleTarget<Bitmap> target;

        public ViewHolder(View view) {
            super(view);
            mView = view;
        }
    }

    /**
     * Rows are read from this list at bind time, so changes show once the owner calls
     * notifyDataSetChanged.
     */
    public List<String> data;

    private Context mContext;
    public ItemDetailViewAdapter(Context context, List<String> data) {
        mContext = context;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final String imageUrl = data.get(position);
        final ImageView videoImage = (ImageView)holder.itemView.findViewById(R.id.img_view);

        // Without clearing, a slow load started for an earlier position could finish later and
        // draw the wrong picture into the recycled row.
        if (holder.target != null) Glide.clear(holder.target);
        holder.target = Glide.with(mContext)
                .load(imageUrl)
                .asBitmap()
                .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                       @Override
                       public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {

                           int imgH = resource.getHeight();
                           int imgW = resource.getWidth();

                           // The 1.0f forces float division: an image 800 wide and 1200 high gives
                           // a rate of 1.5, where integer division would give 1.
                           float rate = 1.0f * imgH / imgW;

                           // Width fills the screen and height keeps the ratio, so with a
                           // 1080-pixel screen that image's view becomes 1080 by 1620.
                           int newH = (int) (rate * Tools.getInstance().screenWidth);
                           int newW = Tools.getInstance().screenWidth;

                           ViewGroup.LayoutParams lp = videoImage.getLayoutParams();
                           lp.height = newH;           // This is in pixels
                           lp.width = newW;

                           videoImage.setLayoutParams(lp);

                           videoImage.setImageBitmap(resource);
                       }
                   }
                );
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_detail, parent, false);
        return new ViewHolder(view);
    }
}
