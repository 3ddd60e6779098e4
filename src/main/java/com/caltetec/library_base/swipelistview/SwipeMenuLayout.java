/*
 * Builds the row of buttons for one swipe menu and turns taps on them into
 * OnSwipeItemClickListener calls. The constructor creates one vertical cell per SwipeMenuItem, in
 * list order, and gives each cell an id equal to its index. Every cell shares this object as its
 * click handler, so onClick gets the item index back from the view id. The owner attaches the
 * SwipeLayout through setLayout and can also set a row position and a listener.
 */
package com.caltetec.library_base.swipelistview;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SwipeMenuLayout extends LinearLayout implements View.OnClickListener {

    private SwipeMenuListView listView;
    private int position;
    private OnSwipeItemClickListener itemClickListener;
    private SwipeMenu menu;
    private SwipeLayout swipeLayout;

    public SwipeMenuLayout(SwipeMenu menu, SwipeMenuListView listView) {
        super(menu.getContext());
        this.listView = listView;
        this.menu = menu;
        // Ids count from 0, so the third menu item's cell gets id 2, and onClick passes 2 on as
        // its index.
        int id = 0;
        for (SwipeMenuItem item : menu.getMenuItems()) {
            addMenuItem(item, id++);
        }
    }

    private void addMenuItem(SwipeMenuItem item, int id) {
        // Each cell takes the item's own width and fills the row's height.
        LayoutParams params = new LayoutParams(
                item.getWidth(), LayoutParams.MATCH_PARENT);
        LinearLayout parent = new LinearLayout(getContext());
        parent.setId(id);
        parent.setGravity(Gravity.CENTER);
        parent.setOrientation(LinearLayout.VERTICAL);
        parent.setLayoutParams(params);
        parent.setBackgroundDrawable(item.getBackground());
        parent.setOnClickListener(this);
        addView(parent);
        // The icon is added before the title, so it sits above the text in the vertical cell;
        // TextUtils.isEmpty skips both null and empty titles.
        if(item.getIcon() != null) {
            parent.addView(createIconView(item));
        }
        if(!TextUtils.isEmpty(item.getTitle())) {
            parent.addView(createTitleView(item));
        }

    }

    private ImageView createIconView(SwipeMenuItem item) {
        ImageView iv = new ImageView(getContext());
        iv.setImageDrawable(item.getIcon());
        return iv;
    }

    private TextView createTitleView (SwipeMenuItem item) {
        TextView tv = new TextView(getContext());
        tv.setText(item.getTitle());
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(item.getTitleSize());
        tv.setTextColor(item.getTitleColor());
        return tv;
    }



    @Override
    public void onClick(View v) {
        // Taps are passed on only while a listener is set and the SwipeLayout reports open; taps
        // at any other time are dropped.
        if (itemClickListener != null&&swipeLayout.isOpen()) {
            itemClickListener.onItemClick(this, menu, v.getId());
        }
    }

    public OnSwipeItemClickListener getOnSwipeItemClickListener() {
        return itemClickListener;
    }

    public int getPosition() {
        return position;
    }

    public void setLayout(SwipeLayout swipeLayout) {
        this.swipeLayout = swipeLayout;
    }
    public void setOnSwipeItemClickListener(OnSwipeItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }



    public void setPosition(int position) {
        this.position = position;
    }
}
