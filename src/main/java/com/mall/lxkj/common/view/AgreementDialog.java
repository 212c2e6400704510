/*
 * Builds a consent dialog in code: a rounded white card with a title, a message holding two
 * clickable links, and "不同意"/"同意" buttons of equal width. The window is sized to 85% of the screen
 * width. The link spans and the buttons all report through the same listener, each with its own
 * type string. Link taps leave the dialog open, so the user can read a document and still answer.
 */
package com.mall.lxkj.common.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * First-run consent to the service agreement and privacy policy. The listener gets "1" (open the
 * agreement), "2" (open the privacy policy), "cancel" (disagree; the dialog closes) or "ok"
 * (agree; the dialog closes).
 */
public class AgreementDialog extends Dialog {
    /**
     * The constructor requires this listener, and every link and button calls it without a null
     * check.
     */
    private final AgreementListener listener;

    public AgreementDialog(Context context, AgreementListener listener, int themeResId) {
        super(context, themeResId);
        this.listener = listener;
    }

    /**
     * One callback serves links and buttons alike; the type string tells them apart.
     */
    public interface AgreementListener {
        void setActivityText(String type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        // Sizes are given in dp and scaled by screen density, e.g. density 3 gives pad = 60 px.
        float dp = context.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * dp);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * dp);
        root.setBackground(bg);

        TextView title = new TextView(context);
        title.setText("服务协议和隐私政策");
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setGravity(Gravity.CENTER);
        title.setPadding(pad, pad, pad, 0);
        root.addView(title);

        // The message is built piece by piece so each link's span covers exactly its label.
        SpannableStringBuilder text = new SpannableStringBuilder("请您务必审慎阅读、充分理解");
        appendLink(text, "《服务协议》", "1");
        text.append("和");
        appendLink(text, "《隐私政策》", "2");
        text.append("各条款。如您同意，请点击“同意”开始接受我们的服务。");
        TextView message = new TextView(context);
        message.setText(text);
        // Without LinkMovementMethod the ClickableSpans draw but never receive taps.
        message.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight stops a coloured block from flashing behind a tapped link.
        message.setHighlightColor(Color.TRANSPARENT);
        message.setTextColor(Color.parseColor("#666666"));
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        message.setPadding(pad, pad, pad, pad);
        root.addView(message);

        LinearLayout buttons = new LinearLayout(context);
        // Width 0 with weight 1 on both buttons splits the row into equal halves.
        buttons.addView(button("不同意", "#666666", "cancel"), new LinearLayout.LayoutParams(0, (int) (46 * dp), 1));
        buttons.addView(button("同意", "#FF5A26", "ok"), new LinearLayout.LayoutParams(0, (int) (46 * dp), 1));
        root.addView(buttons);
        setContentView(root);

        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets the card's rounded corners show, instead of the
            // theme's rectangle.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            // For example, a 1080 px wide screen gives a 918 px wide dialog.
            lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f);
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    private void appendLink(SpannableStringBuilder text, String label, final String type) {
        // The start index is taken before appending, so after the append the range start..length
        // is the label alone.
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // A link tap does not dismiss, unlike the buttons.
                listener.setActivityText(type);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The link colour is set here because a ClickableSpan otherwise draws in the
                // default link colour, underlined.
                ds.setColor(Color.parseColor("#FF5A26"));
                ds.setUnderlineText(false);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private TextView button(String text, String color, final String type) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(Color.parseColor(color));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setGravity(Gravity.CENTER);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the listener runs, so the listener may show another
                // screen or dialog.
                dismiss();
                listener.setActivityText(type);
            }
        });
        return tv;
    }
}
