/*
 * Lists a hotel's room types. Each row shows an image, the room name, the area with bed info, and
 * a nested list of that room type's products rendered by HouseTypeItemsAdapter. A row click goes
 * to HouseTypeClickListener with the room type. A product click goes to ProductItemClickListener
 * with the copied product list and the row's holder. Rows are recycled, so getView rebuilds the
 * nested adapter and both listeners on every call, which keeps them pointing at the current
 * position's data.
 */
package com.caltetec.zkthotel.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.caltetec.library_base.util.DensityUtils;
import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.api.ApiConstants;
import com.caltetec.zkthotel.application.BaseApplication;
import com.caltetec.zkthotel.bean.HotelProduct;
import com.caltetec.zkthotel.view.CornerType;
import com.caltetec.zkthotel.view.MyListView;
import com.caltetec.zkthotel.view.RoundedTransformation;

import java.util.ArrayList;
import java.util.List;

/**
 * 房型列表的父Adapter
 */
public class HouseTypeParentAdapter extends BaseAdapter {
    Context context;
    private LayoutInflater inflater;
    private List<HotelProduct> hotelProducts;
    /**
     * Rebuilt for each row inside getView and read only there.
     */
    private String areaText;

    public HouseTypeParentAdapter(Context context, List<HotelProduct> hotelProducts) {
        this.context = context;
        this.hotelProducts = hotelProducts;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return hotelProducts.size();
    }

    @Override
    public Object getItem(int position) {
        return hotelProducts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_house_type_father, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        HotelProduct hotelProduct = hotelProducts.get(position);
        // For a null entry nothing is rewritten, so a recycled row keeps the content it last
        // showed.
        if (hotelProduct != null) {
            String areaSize = hotelProduct.getArea();
            // Everything after the first dot is dropped, not rounded. For example, area "25.8"
            // gives "25" plus the square-metre string, and "30" gives "30" plus that string.
            areaText = areaSize.split("\\.")[0] + context.getString(R.string.mSquareMetre);//面积
            String bed = hotelProduct.getBed();//床
            viewHolder.tvShowHouseSize.setText(areaText + "   " + bed);
            String houseName = hotelProduct.getRoom_type_name();
            viewHolder.tvShowHouseType.setText(houseName);
            List<HotelProduct.ImagesEntity> images = hotelProduct.getImages();
            // With no images, the default cover loads. If the first image's URL is empty, the
            // default cover also loads. Otherwise the remote image loads with the default as
            // placeholder and error image, plus rounded corners. Every case is center-cropped to
            // 80x60 dp.
            if (images != null && images.size() > 0) {
                String url = images.get(0).getUrl();
                if (TextUtils.isEmpty(url)) {
                    Picasso.with(BaseApplication.getIntstance()).load(R.mipmap.iv_default_cover).centerCrop().config(Bitmap.Config.RGB_565).resize(DensityUtils.dip2px(context, 80), DensityUtils.dip2px(context, 60)).into(viewHolder.ivShowHouse);
                } else {
                    Picasso.with(BaseApplication.getIntstance()).load(ApiConstants.getImageUrl(url)).placeholder(R.mipmap.iv_default_cover).error(R.mipmap.iv_default_cover).centerCrop().transform(new RoundedTransformation(16, 0, CornerType.ALL)).config(Bitmap.Config.RGB_565).resize(DensityUtils.dip2px(context, 80), DensityUtils.dip2px(context, 60)).into(viewHolder.ivShowHouse);
                }
            } else {
                Picasso.with(BaseApplication.getIntstance()).load(R.mipmap.iv_default_cover).centerCrop().resize(DensityUtils.dip2px(context, 80), DensityUtils.dip2px(context, 60)).into(viewHolder.ivShowHouse);
            }
            // The listener is set on every bind, so a recycled row reports the room type now shown
            // rather than an earlier one.
            viewHolder.rlRoot.setOnClickListener(new HouseTypeClickListener(this, hotelProduct));
            // The product list must be non-null, because its size is read. The copy is shared by
            // the nested adapter and the item listener, so a click position indexes the same list
            // the row displays.
            List<HotelProduct.ProductsEntity> products = hotelProducts.get(position).getProducts();
            List<HotelProduct.ProductsEntity> newProducts = new ArrayList<>();
            for (int i = 0; i < products.size(); i++) {
                newProducts.add(products.get(i));
            }
            // setAdapter with a fresh adapter replaces whatever product list the recycled row
            // showed before.
            HouseTypeItemsAdapter typeItemsAdapter = new HouseTypeItemsAdapter(context, newProducts);
            viewHolder.itemListView.setAdapter(typeItemsAdapter);
            viewHolder.itemListView.setOnItemClickListener(new ProductItemClickListener(this, newProducts, viewHolder));
        }

        return convertView;
    }

    /**
     * Holds one room-type row's widgets. ButterKnife.bind fills the annotated fields from the
     * inflated row, so the holder stays tied to that view through the tag.
     */
    static class ViewHolder {
        @Bind(R.id.iv_show_house)
        ImageView ivShowHouse;
        @Bind(R.id.tv_show_house_type)
        TextView tvShowHouseType;
        @Bind(R.id.tv_show_house_size)
        TextView tvShowHouseSize;
        @Bind(R.id.rl_root)
        RelativeLayout rlRoot;
        @Bind(R.id.item_listView)
        MyListView itemListView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
