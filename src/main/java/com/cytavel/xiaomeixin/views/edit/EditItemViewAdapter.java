/*
 * Backs the list of products attached to a video: row 0 is an add button and rows 1 to n show the
 * products in mItemData, so row p reads element p - 1. The add row offers a site list and, while
 * fewer than six products are attached, starts the site browser for a result. Each product row
 * shows picture, commission label and price. Its delete and tap actions call back into the hosting
 * EditVideo activity to remove the product or to open EditItemInfo for a result. Descriptions and
 * times are looked up by object id in maps shared with the caller.
 */
package com.cytavel.xiaomeixin.views.edit;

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

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.avos.avoscloud.AVObject;
import com.bumptech.glide.Glide;
import com.cytavel.xiaomeixin.R;
import com.cytavel.xiaomeixin.utils.Tools;

import java.util.ArrayList;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class EditItemViewAdapter extends RecyclerView.Adapter<EditItemViewAdapter.ViewHolder> {
    /**
     * Request codes the host activity uses when it starts the site browser (100) or the product
     * editor (200), so it can tell the two results apart.
     */
    private static final int REQUEST_ADD_ITEM = 100;
    private static final int REQUEST_EDIT_ITEM = 200;
    static final int VIDEO_INFO = 0;
    static final int VIDEO_ITEM = 1;

    /**
     * The two arrays pair by index: the label chosen at index i in the add dialog opens
     * websiteUrls[i].
     */
    String[] websites = {"淘宝", "天猫", "天猫国际"};
    String[] websiteUrls = {"https://h5.m.taobao.com/app/search/www/catemap/index.html", "https://s.m.tmall.com/m/category.htm", "https://www.tmall.hk"};

    Context mContext;
    ArrayList<AVObject> mItemData;
    /**
     * Both maps are keyed by a product's object id and hold its description and its time in
     * seconds, the form EditItemInfo reads.
     */
    Map<String, String> mItemDesc;
    Map<String, Integer> mItemTime;

    // Provide a suitable constructor (depends on the kind of dataset)
    public EditItemViewAdapter(Context context, ArrayList<AVObject>itemData, Map<String, String> itemDesc, Map<String, Integer> itemTime) {
        mContext = context;
        mItemData = itemData;
        mItemDesc = itemDesc;
        mItemTime = itemTime;
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;

        public ViewHolder(View view) {
            super(view);
            mView = view;
        }
    }

    /**
     * Appends the product unless one with the same item_id is already listed. The loop leaves i at
     * the matching index, or at size when none matches, which the check below tests. Returns false
     * for a duplicate and true after adding; it does not notify the list of the change.
     */
    public boolean AddItem(AVObject itemData) {
        boolean bResult = true;
        int i =0;
        for (i =0; i < mItemData.size(); ++i) {
            if (StringUtils.equals((String)itemData.get("item_id"), (String)mItemData.get(i).get("item_id"))) {
                break;
            }
        }

        if (i < mItemData.size()) {
            // 当前需要添加的商品已经存在了
            bResult = false;
        } else {
            mItemData.add(itemData);
        }

        return bResult;
    }

    /**
     * Applies an icon font from assets to the add button's text and makes the whole row open the
     * site chooser.
     */
    protected void SetAddBtn(final ViewHolder holder) {
        TextView selShopBtn = (TextView) holder.itemView.findViewById(R.id.selShopBtn);
        Typeface font = Typeface.createFromAsset(mContext.getAssets(), "fonts/fontawesome-webfont.ttf");
        selShopBtn.setTypeface(font);

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MaterialDialog.Builder(mContext)
                        .title("宝贝所在网站")
                        .items(websites)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
                                // Six products is the limit; with six already attached only a
                                // toast is shown. The context must be EditVideo, since the cast
                                // starts the browser from it.
                                if (mItemData.size() < 6) {
                                    Intent intent = new Intent(mContext, SelItemWeb.class);
                                    intent.putExtra("websiteUrl", websiteUrls[i]);
                                    ((EditVideo) mContext).startActivityForResult(intent, REQUEST_ADD_ITEM);
                                }
                                else {
                                    Tools.getInstance().ShowToast(mContext, "最多只能添加6个宝贝哦！");
                                }
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * position is the row index, so position - 1 picks the product; e.g. row 2 shows mItemData
     * element 1.
     */
    protected void SetItemView(final int position, final ViewHolder holder) {
        final AVObject object = mItemData.get(position - 1);
        final String picUrl = object.getString("pic_url");
        ImageView itemPicView = (ImageView) holder.itemView.findViewById(R.id.itemPic);
        Glide.with(mContext).load(picUrl).into(itemPicView);

        // 重新计算图片的布局大小
        ViewGroup.LayoutParams params = itemPicView.getLayoutParams();
        // Square thumbnail a quarter of the screen wide, e.g. 270 by 270 pixels on a 1080-pixel
        // screen.
        params.height = Tools.getInstance().screenWidth / 4;
        params.width = Tools.getInstance().screenWidth / 4;
        itemPicView.setLayoutParams(params);

        // 商品有无佣金
        TextView stateView = (TextView) holder.itemView.findViewById(R.id.itemState);
        // The label shows only when yongjin exceeds 0.1; a recycled row is cleared otherwise.
        if (object.getNumber("yongjin").doubleValue() > 0.1)
            stateView.setText("有佣金!");
        else
            stateView.setText("");

        final TextView itemPriceView = (TextView) holder.itemView.findViewById(R.id.itemPrice);
        itemPriceView.setText(String.format("价格:￥%s", object.getString("price_wap")));

        // 删除按钮点击
        ImageView delButton = (ImageView) holder.itemView.findViewById(R.id.closeBtn);
        // Asks for confirmation, then asks the host activity to remove the product at the index
        // captured when this row was bound.
        delButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MaterialDialog.Builder(mContext)
                        .dividerColorRes(R.color.md_dark_primary_text)
                        .contentColorRes(R.color.md_dark_primary_text)
                        .negativeColorRes(R.color.md_dark_primary_text)
                        .positiveColorRes(R.color.md_dark_primary_text)
                        .widgetColorRes(R.color.md_dark_primary_text)
                        .titleColorRes(R.color.md_dark_primary_text)

                        .title("删除")
                        .content("确定要删除这件宝贝么？")
                        .positiveText("确定")
                        .negativeText("不了")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                                ((EditVideo)mContext).delItem(position - 1);
                            }
                        })
                        .show();

            }
        });

        // 商品点击
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the whole cloud object plus its stored description and time; EditItemInfo
                // returns the edited values with the same request code.
                Intent intent = new Intent(mContext, EditItemInfo.class);
                intent.putExtra("item", object);
                intent.putExtra("itemDesc", mItemDesc.get(object.getObjectId()));
                intent.putExtra("itemTime", mItemTime.get(object.getObjectId()));
                ((EditVideo)mContext).startActivityForResult(intent, REQUEST_EDIT_ITEM);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first row is the add button; every other row is a product row.
        return position == 0 ? VIDEO_INFO : VIDEO_ITEM;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        ViewHolder vh = null;
        switch (viewType) {
            // VIDEO_INFO and any unknown view type share the add-button layout.
            case VIDEO_INFO:
            default: {
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_add_item, parent, false);
                vh = new ViewHolder(itemView);
            }
            break;

            case VIDEO_ITEM: {
                // create a new view
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sel_item_info, parent, false);
                vh = new ViewHolder(itemView);
            }
            break;
        }

        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (position == 0) {
            SetAddBtn(holder);
        }
        else {
            // The bound check keeps a row past the end of the list from reading beyond it.
            if (position <= mItemData.size()) {
                SetItemView(position, holder);
            }
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // One extra row for the add button, so three products make four rows.
        return mItemData.size() + 1;
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id.
        return position;
    }
}
