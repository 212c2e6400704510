/*
 * Builds a pay-password dialog: a header with a close "×", six bordered boxes, and a "忘记密码？" link.
 * A transparent digit-only EditText is stacked over the boxes and receives the typing. After each
 * edit the watcher redraws the boxes as dots. On the sixth digit it closes the dialog and sends
 * the password to the listener. The window is 85% of the screen wide and asks for the keyboard on
 * open, and the hidden field takes focus so input can start at once.
 */
package com.mall.lxkj.common.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Six-digit pay password entry. When the sixth digit is typed the dialog closes and reports the
 * password; "忘记密码？" closes it and reports "0" (the caller then opens the pay-password
 * settings); "×" just closes.
 */
public class PayPwdDialog extends Dialog {
    /**
     * Sets the number of boxes, the maximum input length and the length that completes entry.
     */
    private static final int LENGTH = 6;
    /**
     * Required by the constructor and called without a null check on completion or on "忘记密码？".
     */
    private final PayPwdListener listener;

    public PayPwdDialog(Context context, PayPwdListener listener, int themeResId) {
        super(context, themeResId);
        this.listener = listener;
    }

    public interface PayPwdListener {
        void setActivityText(String password);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        float dp = context.getResources().getDisplayMetrics().density;
        // For example, density 3 gives 48 px padding on the sides and bottom of the card.
        int pad = (int) (16 * dp);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, 0, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * dp);
        root.setBackground(bg);

        FrameLayout header = new FrameLayout(context);
        TextView title = text("请输入支付密码", 17, "#333333");
        // The title spans the whole header and stays centred; the close button is layered over its
        // start edge.
        header.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * dp)));
        TextView close = text("×", 22, "#999999");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The close button takes a 40 dp wide strip at the start edge of the FrameLayout, over the
        // title.
        header.addView(close, new FrameLayout.LayoutParams((int) (40 * dp), (int) (50 * dp), Gravity.START));
        root.addView(header);

        // The boxes only show dots; the digits go into an invisible EditText laid over them.
        FrameLayout input = new FrameLayout(context);
        LinearLayout boxes = new LinearLayout(context);
        // Final so the text watcher can refill the boxes after each edit.
        final TextView[] cells = new TextView[LENGTH];
        for (int i = 0; i < LENGTH; i++) {
            cells[i] = text("", 18, "#333333");
            GradientDrawable border = new GradientDrawable();
            border.setStroke(Math.max(1, (int) dp), Color.parseColor("#DDDDDD"));
            cells[i].setBackground(border);
            // Width 0 with weight 1 gives each of the six boxes a sixth of the row.
            boxes.addView(cells[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        input.addView(boxes, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (46 * dp)));
        final EditText etPwd = new EditText(context);
        // Numeric password input brings up a digit keypad and hides what is typed.
        etPwd.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter caps input at six characters, so the completion check below can only
        // see exactly six.
        etPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        // The typed digits and cursor are hidden; only the dots in the boxes show.
        etPwd.setTextColor(Color.TRANSPARENT);
        etPwd.setCursorVisible(false);
        etPwd.setBackground(null);
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < LENGTH; i++) {
                    // Box i shows a dot when at least i+1 digits have been typed. With 3 digits,
                    // boxes 0 to 2 show dots and boxes 3 to 5 are blank.
                    cells[i].setText(i < s.length() ? "●" : "");
                }
                // Completion fires only at exactly six characters, so a reported password always
                // has six digits.
                if (s.length() == LENGTH) {
                    // The dialog closes before the callback, so the caller can show a new screen
                    // from the callback.
                    dismiss();
                    listener.setActivityText(s.toString());
                }
            }
        });
        // Added after the boxes, so the field lies on top of them in the FrameLayout and receives
        // the taps.
        input.addView(etPwd, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (46 * dp)));
        root.addView(input);

        TextView forget = text("忘记密码？", 13, "#FF5A26");
        forget.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // "0" can never be a completed password, since a password is only sent at six
                // characters, so the caller can tell the two cases apart.
                listener.setActivityText("0");
            }
        });
        root.addView(forget, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (40 * dp)));
        setContentView(root);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.CENTER);
            // The keyboard is requested as soon as the dialog appears, so the user can type
            // without tapping the boxes.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f);
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        // Focus goes to the hidden field after the layout is set, so digits go straight into it.
        etPwd.requestFocus();
    }

    private TextView text(String text, int sp, String color) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(Color.parseColor(color));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }
}
