/*
 * A full-screen dialog that shows one message and a confirm button, built from a layout the caller
 * supplies. The constructors only store the texts, the layout and an optional listener. The views
 * are built in init, which onCreate calls. AlertDialogClickListener reads the package-private
 * listener field to report the confirm tap.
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

public class AlertMessageDialog extends Dialog {

    private Context context;
    private String confirmText;//确认按钮文本
    private String message;//提示文本
    private int layoutRes;//布局文件
    /**
     * Package-private so AlertDialogClickListener can read it; when null, a confirm tap only
     * dismisses the dialog.
     */
    AlertDialogListener listener;


    //关于确定按钮的回调接口
    public AlertMessageDialog(Context context, int layoutRes, String message, String confirmText, AlertDialogListener callback) {
        super(context, R.style.AlertDialog);
        this.context = context;
        this.layoutRes = layoutRes;
        this.message = message;
        this.confirmText = confirmText;
        this.listener = callback;
    }

    /**
     * Leaves the listener null; setClicklistener can supply one before the user taps confirm.
     */
    public AlertMessageDialog(Context context, int layoutRes, String message, String confirmText) {
        super(context, R.style.AlertDialog);
        this.context = context;
        this.layoutRes = layoutRes;
        this.message = message;
        this.confirmText = confirmText;
    }


    /**
     * The layout passed to the constructor must contain TextViews with ids confirm and
     * dialogContent, since both are looked up and written directly.
     */
    public void init() {
        //获得自定义布局
        View view = LayoutInflater.from(context).inflate(layoutRes, null);
        //添加自定义布局
        setContentView(view);
        // 设置布局
        TextView confirm = (TextView) view.findViewById(R.id.confirm);
        TextView msgView = (TextView) view.findViewById(R.id.dialogContent);
        msgView.setText(message);
        confirm.setText(confirmText);
        confirm.setOnClickListener(new AlertDialogClickListener(this));//确定按钮单击事件
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // Width and height are set to the display's full pixel size, so the window covers the
        // screen.
        lp.width = d.widthPixels;
        lp.height = d.heightPixels;
        dialogWindow.setAttributes(lp);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void setClicklistener(AlertDialogListener listener) {
        this.listener = listener;
    }


}
