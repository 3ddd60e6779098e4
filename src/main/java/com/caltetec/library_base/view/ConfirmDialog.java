/*
 * A full-screen dialog with a message and confirm and cancel buttons, built from a layout the
 * caller supplies. The constructors only store the texts, the layout and an optional listener.
 * init, called from onCreate, inflates the layout, fills in the texts and wires up both buttons.
 * Each button gets its own ConfirmDialogClickListener, which tells the buttons apart by view id
 * and reports through the package-private listener field.
 */
package com.caltetec.library_base.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.caltetec.library_base.R;

public class ConfirmDialog extends Dialog {

    private Context context;
    private String confirmText;//确认按钮文本
    private String cancelText;//取消按钮文本
    private String message;//提示文本
    private int layoutRes;//布局文件
    /**
     * Read by ConfirmDialogClickListener; when null, either button only dismisses the dialog.
     */
    ConfirmDialogListener listener;


    //关于取消和确定按钮的回调接口
    public ConfirmDialog(Context context, int layoutRes, String message, String confirmText, String cancelText, ConfirmDialogListener callback) {
        super(context, R.style.AlertDialog);
        this.context = context;
        this.layoutRes = layoutRes;
        this.message = message;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.listener = callback;
    }

    /**
     * Without a callback, the listener stays null until setClicklistener is called.
     */
    public ConfirmDialog(Context context, int layoutRes, String message, String confirmText, String cancelText) {
        super(context, R.style.AlertDialog);
        this.context = context;
        this.layoutRes = layoutRes;
        this.message = message;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }


    /**
     * The layout must hold TextViews with ids confirm, cancel and dialogContent, because each is
     * looked up and written directly.
     */
    public void init() {
        //获得自定义布局
        View view = LayoutInflater.from(context).inflate(layoutRes, null);
        //添加自定义布局
        setContentView(view);
        // 设置确定、取消按钮文字
        // 设置布局
        TextView confirm = (TextView) view.findViewById(R.id.confirm);
        TextView cancle = (TextView) view.findViewById(R.id.cancel);
        TextView msgView = (TextView) view.findViewById(R.id.dialogContent);
        msgView.setText(message);
        cancle.setText(cancelText);
        confirm.setText(confirmText);
        confirm.setOnClickListener(new ConfirmDialogClickListener(this));//确定按钮单击事件
        cancle.setOnClickListener(new ConfirmDialogClickListener(this));//取消按钮单击事件
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // The window is stretched to the display's full pixel width and height.
        lp.width = d.widthPixels;
        lp.height = d.heightPixels;
        dialogWindow.setAttributes(lp);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void setClicklistener(ConfirmDialogListener listener) {
        this.listener = listener;
    }


}
