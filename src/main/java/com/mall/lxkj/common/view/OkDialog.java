/*
 * Builds a two-button confirm dialog through a Builder that collects texts and click actions, then
 * lays everything out in create(). Each listener is wrapped into a private Action, so one click
 * handler serves both listener kinds. Wrapped android listeners get the dialog and a button
 * constant and do not auto-close it. Listeners of the nested kind get the tapped view, and the
 * dialog then closes. A button with no listener just closes the dialog.
 */
package com.mall.lxkj.common.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Confirmation dialog: a message over a "cancel" and a confirm button. The builder's title is
 * the confirm button's text ("确认", "去设置", …), setCancel the cancel button's.
 */
public class OkDialog extends Dialog {

    /**
     * Only the Builder lays out content; a dialog made directly with this constructor has none.
     */
    public OkDialog(Context context) {
        super(context);
    }

    /**
     * Listener kind that gets the clicked button; the dialog dismisses itself after it.
     */
    public interface DialogInterface {
        /**
         * Nested inside a same-named interface, so the overloads below are told apart by their
         * fully qualified names.
         */
        interface OnClickListener {
            void onClick(View v);
        }
    }

    /**
     * Common form of both listener kinds, letting the button code call either without knowing
     * which one was set.
     */
    private interface Action {
        void run(OkDialog dialog, View button);
    }

    public static class Builder {
        private final Context context;
        /**
         * Defaults used when a setter is not called: "确定" on the confirm button, an empty message
         * and "取消" on the cancel button.
         */
        private String title = "确定";
        private String message = "";
        private String cancel = "取消";
        /**
         * Both actions stay null unless set, which the button click handler treats as close-only.
         */
        private Action positive;
        private Action negative;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancel(String cancel) {
            this.cancel = cancel;
            return this;
        }

        /**
         * The listener gets the dialog and BUTTON_POSITIVE; it dismisses the dialog itself.
         */
        public Builder setPositiveButton(android.content.DialogInterface.OnClickListener listener) {
            // BUTTON_POSITIVE is captured here and given to the listener as its "which" value on
            // each tap.
            positive = wrap(listener, android.content.DialogInterface.BUTTON_POSITIVE);
            return this;
        }

        public Builder setPositiveButton(DialogInterface.OnClickListener listener) {
            positive = wrap(listener);
            return this;
        }

        public Builder setNegativeButton(android.content.DialogInterface.OnClickListener listener) {
            negative = wrap(listener, android.content.DialogInterface.BUTTON_NEGATIVE);
            return this;
        }

        public Builder setNegativeButton(DialogInterface.OnClickListener listener) {
            negative = wrap(listener);
            return this;
        }

        /**
         * No dismiss follows the call, so the dialog stays open unless the listener closes it.
         */
        private static Action wrap(final android.content.DialogInterface.OnClickListener l, final int which) {
            return new Action() {
                @Override
                public void run(OkDialog dialog, View button) {
                    l.onClick(dialog, which);
                }
            };
        }

        /**
         * The listener runs before the dismiss, so it sees the dialog still showing.
         */
        private static Action wrap(final DialogInterface.OnClickListener l) {
            return new Action() {
                @Override
                public void run(OkDialog dialog, View button) {
                    l.onClick(button);
                    dialog.dismiss();
                }
            };
        }

        /**
         * Texts and actions are read when create runs; calling a setter afterwards does not change
         * a dialog already built.
         */
        public OkDialog create() {
            final OkDialog dialog = new OkDialog(context);
            // The title feature has to be removed before setContentView, or the platform rejects
            // the request.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            float dp = context.getResources().getDisplayMetrics().density;

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            // The minimum width is 280 dp, e.g. 840 px at density 3, so a short message still
            // gives a dialog of usable width.
            root.setMinimumWidth((int) (280 * dp));
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(8 * dp);
            root.setBackground(bg);

            TextView tvMessage = new TextView(context);
            tvMessage.setText(message);
            tvMessage.setTextColor(Color.parseColor("#333333"));
            tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tvMessage.setGravity(Gravity.CENTER);
            int pad = (int) (24 * dp);
            tvMessage.setPadding(pad, pad, pad, pad);
            root.addView(tvMessage);

            View line = new View(context);
            line.setBackgroundColor(Color.parseColor("#EEEEEE"));
            // The divider is one dp high, but never thinner than 1 px.
            root.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Math.max(1, (int) dp)));

            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            // Cancel sits on the left and confirm on the right, each taking half the row through
            // weight 1.
            buttons.addView(button(dialog, cancel, "#666666", negative, dp),
                    new LinearLayout.LayoutParams(0, (int) (46 * dp), 1));
            buttons.addView(button(dialog, title, "#FF5A26", positive, dp),
                    new LinearLayout.LayoutParams(0, (int) (46 * dp), 1));
            root.addView(buttons);

            dialog.setContentView(root);
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background lets the card's rounded corners show.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            return dialog;
        }

        /**
         * Without a listener the button just closes the dialog.
         */
        private TextView button(final OkDialog dialog, String text, String color, final Action action, float dp) {
            TextView tv = new TextView(context);
            tv.setText(text);
            tv.setTextColor(Color.parseColor(color));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv.setGravity(Gravity.CENTER);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The action decides whether the dialog closes; with no action the tap always
                    // closes it.
                    if (action != null) {
                        action.run(dialog, v);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            return tv;
        }
    }
}
