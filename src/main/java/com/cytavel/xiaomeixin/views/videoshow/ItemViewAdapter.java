/*
 * Binds a list of AVObjects to cards that show a picture, a price and a struck-through reserve
 * price. Tapping a card records a click count for that object and opens ItemDetailActivity with
 * the object and isvcode. The list is held by reference, so callers that change it must notify the
 * adapter.
 */
package com.cytavel.xiaomeixin.views.videoshow;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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
import com.cytavel.xiaomeixin.utils.Tools;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemViewAdapter extends RecyclerView.Adapter<ItemViewAdapter.ViewHolder> {

    /**
     * getItemCount and binding read this list directly, with no copy.
     */
    public List<AVObject> data;
    Context mContext;
    /**
     * Passed to the detail screen unchanged; it stays null if never assigned.
     */
    public  String isvcode;
    public ItemViewAdapter(Context context, List<AVObject> data) {
        mContext=context;
        this.data=data;
    }
    /**
     * Loads pic_url center-cropped and fixes the height to half of the screen width from Tools.
     * For example, a 1080 px width gives a 540 px tall image.
     */
    protected void SetItemImageView( AVObject itemData,ViewHolder holder){
        ImageView imageView= (ImageView) holder.itemView.findViewById(R.id.fitem_image_view);
        String pictUrl=itemData.getString("pic_url");
        Glide.with(mContext).load(pictUrl).centerCrop().into(imageView);
        ViewGroup.LayoutParams para=imageView.getLayoutParams();
        para.height= Tools.getInstance().screenWidth/2;
        imageView.setLayoutParams(para);

    }
    protected void SetItemInfo(AVObject itemData,ViewHolder holder){
        TextView TvPrice=(TextView)holder.itemView.findViewById(R.id.fitem_price_view);
        // For example, a price_wap of "19.9" shows as "￥19.9元".
        TvPrice.setText(String.format("￥%s元",itemData.getString("price_wap")));
        TextView TvPricereserve=(TextView) holder.itemView.findViewById(R.id.fitem_pricereservve_view);
        // Marks the reserve price as struck through.
        TvPricereserve.getPaint().setFlags( Paint.STRIKE_THRU_TEXT_FLAG );
        TvPricereserve.setText(String.format("￥%s元",itemData.getString("reserve_price")));

    }




    @Override
    public int getItemCount() {
        return data.size();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Final so the click listener below can use the object bound at this position.
        final AVObject itemData=data.get(position);
        SetItemImageView(itemData,holder);
        SetItemInfo(itemData,holder);
        // The listener is replaced on every bind, so a recycled view opens the item it currently
        // shows.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap adds click_num 1 for this object id in "tb_items" before the detail
                // screen opens.
                Map<String,Integer>clickCountData=new HashMap<String, Integer>();
                clickCountData.put("click_num", 1);
                Tools.getInstance().addCountData(itemData.getObjectId(),"tb_items",clickCountData);
                Intent intent=new Intent(mContext,ItemDetailActivity.class);
                intent.putExtra("itemData",itemData);
                intent.putExtra("isvcode",isvcode);
                mContext.startActivity(intent);

            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_item_view,parent,false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        public final View mView;

        public ViewHolder(View itemView) {
            super(itemView);
            mView=itemView;
        }
    }
}
