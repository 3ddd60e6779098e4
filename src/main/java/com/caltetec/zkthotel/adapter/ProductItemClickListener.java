/*
 * Handles a tap on a product row. With a network connection, it hands the tapped ProductsEntity to
 * the hosting HotelHomeActivity to write an order. Without one, it shows a red snackbar with the
 * connection-failed message on the holder's root layout.
 */
package com.caltetec.zkthotel.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.caltetec.library_base.util.NetworkUtils;
import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.activity.HotelHomeActivity;
import com.caltetec.zkthotel.application.BaseApplication;
import com.caltetec.zkthotel.bean.HotelProduct.ProductsEntity;
import com.caltetec.zkthotel.util.SnackBarUtils;

import java.util.List;

class ProductItemClickListener implements AdapterView.OnItemClickListener {

    final HouseTypeParentAdapter adapter;
    final List<ProductsEntity> products;
    final HouseTypeParentAdapter.ViewHolder holder;

    ProductItemClickListener(HouseTypeParentAdapter adapter, List<ProductsEntity> products, HouseTypeParentAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.products = products;
        this.holder = holder;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The check runs on each tap and uses the application instance, so
        // BaseApplication.onCreate must already have run.
        if (NetworkUtils.isNetworkConnected(BaseApplication.getIntstance())) {
            ((HotelHomeActivity) (adapter.context)).goToOrderWrite(products.get(position));
        } else {
            SnackBarUtils.makeSnackBarRed(holder.rlRoot, adapter.context.getString(R.string.network_connection_failed));
        }
    }
}
