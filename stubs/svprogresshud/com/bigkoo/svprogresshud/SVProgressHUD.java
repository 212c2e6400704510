/**
 * Stand-in for bigkoo's SVProgressHUD (no registry serves it): a progress overlay laid over the
 * activity's content, a spinner with an optional status text in a dark box, which blocks touches
 * until dismissed.
 */
package com.bigkoo.svprogresshud;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class SVProgressHUD {

    private final ViewGroup decorView;
    private final FrameLayout rootView;
    private final TextView tvMsg;

    public SVProgressHUD(Context context) {
        decorView = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);

        rootView = new FrameLayout(context);
        rootView.setClickable(true);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(8 * density);
        box.setBackground(background);
        box.addView(new ProgressBar(context));
        tvMsg = new TextView(context);
        tvMsg.setTextColor(Color.WHITE);
        tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvMsg.setPadding(0, pad / 2, 0, 0);
        box.addView(tvMsg);
        rootView.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Shows the spinner with the given text (no text line when it is empty). */
    public void showWithStatus(String string) {
        tvMsg.setText(string);
        tvMsg.setVisibility(TextUtils.isEmpty(string) ? View.GONE : View.VISIBLE);
        if (rootView.getParent() == null) {
            decorView.addView(rootView);
        }
    }

    /**
     * Takes the overlay off at once, with no fade-out, whereas bigkoo's SVProgressHUD plays an
     * exit animation first and removes the view only when that animation ends.
     */
    public void dismiss() {
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
