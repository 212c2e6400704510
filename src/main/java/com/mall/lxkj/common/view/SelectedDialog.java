/*
 * Builds a full-width sheet in code and anchors it to the bottom of the screen. onCreate turns
 * each string in items into a white 50dp row, then appends a cancel row 8dp lower, all over a
 * light grey background that shows through the small gaps as divider lines. Tapping a row
 * dismisses the dialog and then passes the row's index to the listener. Cancel only dismisses.
 * Items is read when onCreate runs, so later changes to the list are not reflected in rows already
 * built.
 */
package com.mall.lxkj.common.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Bottom sheet listing the given options and a "取消" row; tapping an option reports its index
 * to the listener and closes.
 */
public class SelectedDialog extends Dialog {
    private final SelectedListener listener;
    private final List<String> items;

    /**
     * themeResId goes straight to Dialog. items must be non-null by the time onCreate iterates it,
     * and listener must be non-null before any option is tapped, because the click calls it
     * without a check.
     */
    public SelectedDialog(Context context, SelectedListener listener, int themeResId, List<String> items) {
        super(context, themeResId);
        this.listener = listener;
        this.items = items;
    }

    public interface SelectedListener {
        void setActivityText(int position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        float dp = context.getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#F5F5F5"));
        for (int i = 0; i < items.size(); i++) {
            // A per-iteration copy of i for the click listener to capture; the reported index is
            // the position in items, so tapping the third row reports 2.
            final int position = i;
            TextView row = row(items.get(i), dp);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // dismiss runs before the callback, so the dialog is already closing when the
                    // caller handles the chosen index.
                    dismiss();
                    listener.setActivityText(position);
                }
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * dp));
            // Keeps a gap of at least one pixel below each row: at density 0.75, (int) dp is 0 and
            // Math.max raises it to 1, so the grey divider never disappears.
            lp.bottomMargin = Math.max(1, (int) dp);
            root.addView(row, lp);
        }
        TextView cancel = row("取消", dp);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * dp));
        lp.topMargin = (int) (8 * dp);
        root.addView(cancel, lp);
        setContentView(root);

        Window window = getWindow();
        if (window != null) {
            // A transparent window background and MATCH_PARENT width let only the rows' own
            // colours show, spanning the screen edge to edge.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams attrs = window.getAttributes();
            attrs.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attrs.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attrs);
        }
    }

    private TextView row(String text, float dp) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundColor(Color.WHITE);
        return tv;
    }
}
