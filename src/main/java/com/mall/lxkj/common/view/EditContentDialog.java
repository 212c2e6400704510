/*
 * Builds a rounded dialog in code with a title, a multi-line text box and two equal-width buttons.
 * The window is 85% of the screen wide. Only the confirm button talks to the listener: it closes
 * the dialog, then passes the box's trimmed text. The cancel button closes the dialog without any
 * callback.
 */
package com.mall.lxkj.common.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Asks for a free-text reason (e.g. for cancelling an order). "确定" reports the trimmed text
 * to the listener and closes; "取消" only closes.
 */
public class EditContentDialog extends Dialog {
    /**
     * Required by the constructor and called without a null check when confirming.
     */
    private final EditContentListener listener;

    public EditContentDialog(Context context, EditContentListener listener, int themeResId) {
        super(context, themeResId);
        this.listener = listener;
    }

    public interface EditContentListener {
        void setActivityText(String text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        float dp = context.getResources().getDisplayMetrics().density;
        // For example, density 2 gives 32 px padding, with half of that (16 px) inside the text
        // box.
        int pad = (int) (16 * dp);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * dp);
        root.setBackground(bg);

        TextView title = new TextView(context);
        title.setText("请输入原因");
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setGravity(Gravity.CENTER);
        title.setPadding(pad, pad, pad, pad);
        root.addView(title);

        // Final so the confirm button's click handler can read it when tapped.
        final EditText etContent = new EditText(context);
        etContent.setHint("请输入内容");
        etContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        etContent.setGravity(Gravity.TOP | Gravity.START);
        // Four lines minimum gives room to type; the box can still grow with WRAP_CONTENT.
        etContent.setMinLines(4);
        GradientDrawable box = new GradientDrawable();
        box.setStroke(Math.max(1, (int) dp), Color.parseColor("#DDDDDD"));
        box.setCornerRadius(4 * dp);
        etContent.setBackground(box);
        // The inner padding is half the dialog padding, so the text does not touch the border.
        etContent.setPadding(pad / 2, pad / 2, pad / 2, pad / 2);
        LinearLayout.LayoutParams etParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The side margins line the box up with the title padding, and the bottom margin separates
        // it from the buttons.
        etParams.setMargins(pad, 0, pad, pad);
        root.addView(etContent, etParams);

        LinearLayout buttons = new LinearLayout(context);
        TextView cancel = button("取消", "#666666");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing here sends nothing to the listener, so the caller cannot tell a cancel
                // from the dialog never being confirmed.
                dismiss();
            }
        });
        TextView ok = button("确定", "#FF5A26");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The text is trimmed, so input made only of spaces reaches the listener as an
                // empty string.
                listener.setActivityText(etContent.getText().toString().trim());
            }
        });
        // Width 0 and weight 1 on both buttons split the row into equal halves.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, (int) (46 * dp), 1));
        buttons.addView(ok, new LinearLayout.LayoutParams(0, (int) (46 * dp), 1));
        root.addView(buttons);
        setContentView(root);

        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets the card's rounded corners show.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            // For example, a 720 px wide screen gives a 612 px wide dialog.
            lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f);
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    private TextView button(String text, String color) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(Color.parseColor(color));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }
}
