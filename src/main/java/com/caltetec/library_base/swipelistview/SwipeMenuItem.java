/*
 * Holds the settings of one menu cell, such as its title, title size, title color and width, which
 * a MenuCreator fills in before SwipeMenuAdapter builds the row's menu view from the SwipeMenu.
 */
package com.caltetec.library_base.swipelistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One cell of a row's swipe menu: its width, title, title style, and optional icon and
 * background.
 */
public class SwipeMenuItem {

    private Context context;
    private String title;
    /**
     * titleSize, titleColor and width stay 0 until set, since this class gives them no other
     * default.
     */
    private int titleSize;
    private int titleColor;
    private int width;
    private Drawable icon;
    private Drawable background;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public Drawable getIcon() {
        return icon;
    }

    public Drawable getBackground() {
        return background;
    }
}
