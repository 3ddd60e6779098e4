/*
 * Shows a grid filled by HotelAlbumAdapter under a fixed title, with a back icon that finishes the
 * screen. onCreate sets the layout, binds the views, colours the status bar, then sets the title
 * and the grid's adapter. onPause and onResume report the page to analytics under one name.
 */
package com.caltetec.zkthotel.activity;

import android.os.Bundle;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.caltetec.library_base.base.BaseActivity;
import com.caltetec.library_base.util.StatusBarUtils;
import com.caltetec.zkthotel.R;
import com.caltetec.zkthotel.adapter.HotelAlbumAdapter;

public class HotelPhotosActivity extends BaseActivity {

    @Bind(R.id.iv_actionbar_back)
    ImageView ivActionBarBack;
    @Bind(R.id.bar_title)
    TextView barTitle;


    @Bind(R.id.gridView_photo)
    GridView gridViewPhoto;

    private void setTitleText() {
        // The title is a fixed string, not read from the intent.
        barTitle.setText("酒店名字");
    }

    private void initPlaceholder() {
    }

    private void setupGrid() {
        // The adapter receives only the activity, with no list passed in here.
        HotelAlbumAdapter albumAdapter = new HotelAlbumAdapter(this);
        gridViewPhoto.setAdapter(albumAdapter);

    }

    @OnClick(R.id.iv_actionbar_back)
    void backFinish() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_photos);
        // Binding must come before setTitleText and setupGrid, which use the bound views.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarColor(this);
        initPlaceholder();
        setTitleText();
        setupGrid();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("HotelPhotosActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("HotelPhotosActivity");
        MobclickAgent.onResume(this);
    }
}
