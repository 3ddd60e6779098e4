/*
 * A full-screen dialog that lists strings and reports which one the user picks. The constructors
 * store the layout, the items and an optional ListSelectionListener. init, called from onCreate,
 * inflates the layout, binds the items through an ArrayAdapter and wires up a cancel view. Picking
 * a row goes through ListItemClickListener, which dismisses the dialog and passes on the row
 * index; the cancel view only dismisses.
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
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.caltetec.library_base.R;

import java.util.List;

public class ListDialog extends Dialog {

    private Context context;
    private int layoutRes;//布局文件
    private List<String> items;//列表项文本

    public ListDialog(Context context, int layoutRes, List<String> items) {
        super(context, R.style.AlertDialog);
        this.context = context;
        this.layoutRes = layoutRes;
        this.items = items;
    }

    //自定义回调方法
    ListSelectionListener callback;

    //带列表项选择回调的构造方法
    public ListDialog(Context context, int layoutRes, List<String> items, ListSelectionListener callback) {
        super(context, R.style.AlertDialog);
        this.context = context;
        this.layoutRes = layoutRes;
        this.items = items;
        this.callback = callback;
    }

    /**
     * The layout must contain a ListView with id dialog_listView and a TextView with id tv_cancle;
     * each row uses the item_dialog_list layout.
     */
    public void init() {
        //获得自定义布局
        View view = LayoutInflater.from(context).inflate(layoutRes, null);
        //添加自定义布局
        setContentView(view);
        // 设置布局
        ListView listView = (ListView) view.findViewById(R.id.dialog_listView);
        TextView tv = (TextView) view.findViewById(R.id.tv_cancle);
        // 取消按钮
        tv.setOnClickListener(new DismissClickListener(this));
        // 适配器
        listView.setAdapter(new ArrayAdapter<>(context, R.layout.item_dialog_list, items));
        listView.setOnItemClickListener(new ListItemClickListener(this));

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // The window takes the display's full pixel width and height.
        lp.width = d.widthPixels;
        lp.height = d.heightPixels;
        dialogWindow.setAttributes(lp);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }
}
