/*
 * Builds a centred white card in code, 80% of the screen wide, with rounded corners. It holds a
 * title, a message and two equal-width buttons side by side. The update button dismisses and then
 * calls the listener with the constant 1. The later button only dismisses, and the listener is not
 * told. No other value is ever passed to setActivityText.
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
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * "New version" prompt. "立即更新" reports 1 to the listener (the caller downloads and shows the
 * progress) and closes; "以后再说" only closes.
 */
public class UpdateDialog extends Dialog {
    private final UpdateListener listener;

    /**
     * listener must be non-null before the update button is tapped, since that click calls it
     * unchecked.
     */
    public UpdateDialog(Context context, UpdateListener listener, int themeResId) {
        super(context, themeResId);
        this.listener = listener;
    }

    public interface UpdateListener {
        void setActivityText(int text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        float dp = context.getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        // The rounded corners come from this drawable; the transparent window background set below
        // is what lets them show instead of a rectangular window background.
        bg.setCornerRadius(8 * dp);
        root.setBackground(bg);
        // 20dp of padding around the texts, in pixels: 60px at density 3.
        int pad = (int) (20 * dp);

        TextView title = new TextView(context);
        title.setText("发现新版本");
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setGravity(Gravity.CENTER);
        title.setPadding(pad, pad, pad, 0);
        root.addView(title);

        TextView message = new TextView(context);
        message.setText("有新版本可以更新，是否立即更新？");
        message.setTextColor(Color.parseColor("#666666"));
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        message.setGravity(Gravity.CENTER);
        message.setPadding(pad, pad, pad, pad);
        root.addView(message);

        LinearLayout buttons = new LinearLayout(context);
        TextView later = button("以后再说", "#666666");
        later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView update = button("立即更新", "#FF5A26");
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.setActivityText(1);
            }
        });
        // Width 0 with weight 1 for each button splits the row's width evenly between them, each
        // 46dp tall, with later on the left.
        buttons.addView(later, new LinearLayout.LayoutParams(0, (int) (46 * dp), 1));
        buttons.addView(update, new LinearLayout.LayoutParams(0, (int) (46 * dp), 1));
        root.addView(buttons);
        setContentView(root);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Width is 80% of the display width in pixels, so a 1080px screen gives 864px; the
            // height wraps the card.
            lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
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
