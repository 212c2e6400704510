/*
 * Builds a row of seven text buttons and keeps one FontStyle, set by initFontStyle and changed in
 * place by clicks. Each toggle click flips one field, repaints the buttons through initFontStyle
 * and then passes the new value to the listener. The size and colour buttons open a list dialog,
 * and the chosen index picks the value from the matching table. The image button only forwards the
 * request. Until setOnFontPanelListener has been called, every click is ignored.
 */
package com.mall.lxkj.main.fuhtml;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tool bar of the rich-text editor: bold, italic, underline and strikethrough toggles, size and
 * colour choices and image insertion, reported to the OnFontPanelListener. initFontStyle shows
 * the style at the editor's cursor.
 */
public class FontStylePanel extends LinearLayout implements View.OnClickListener {
    /**
     * Sizes in dp, offered in this order. The size dialog's index reads this array directly.
     */
    private static final int[] SIZES = {12, 14, 16, 18, 20, 24};
    /**
     * Matched by index with COLORS, because the colour dialog lists these names and then reads
     * COLORS[which]. Both arrays must keep the same length and order.
     */
    private static final String[] COLOR_NAMES = {"黑色", "红色", "橙色", "绿色", "蓝色", "紫色", "灰色"};
    private static final int[] COLORS = {Color.parseColor("#333333"), Color.parseColor("#E8382F"),
            Color.parseColor("#FF9800"), Color.parseColor("#4CAF50"), Color.parseColor("#2196F3"),
            Color.parseColor("#9C27B0"), Color.parseColor("#999999")};
    /**
     * Background of a toggle button that is on; off buttons are transparent.
     */
    private static final int ON = Color.parseColor("#FFE0DE");

    /**
     * Each setter receives the state after the click, not a request to flip it.
     */
    public interface OnFontPanelListener {
        void setBold(boolean bold);

        void setItalic(boolean italic);

        void setUnderline(boolean underline);

        void setStreak(boolean streak);

        void insertImg();

        void setFontSize(int dp);

        void setFontColor(int color);
    }

    private OnFontPanelListener onFontPanelListener;
    /**
     * Replaced by initFontStyle and changed in place by clicks, so the buttons always show this
     * object.
     */
    private FontStyle fontStyle = new FontStyle();
    private final TextView tvBold;
    private final TextView tvItalic;
    private final TextView tvUnderline;
    private final TextView tvStreak;
    private final TextView tvSize;
    private final TextView tvColor;
    private final TextView tvImg;

    public FontStylePanel(Context context) {
        this(context, null);
    }

    public FontStylePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        // The order of the addButton calls is the left-to-right order of the buttons.
        tvBold = addButton("B");
        tvBold.setTypeface(Typeface.DEFAULT_BOLD);
        tvItalic = addButton("I");
        tvItalic.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
        tvUnderline = addButton("U");
        tvUnderline.setPaintFlags(tvUnderline.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvStreak = addButton("S");
        tvStreak.setPaintFlags(tvStreak.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvSize = addButton("字号");
        tvColor = addButton("颜色");
        tvImg = addButton("图片");
        // Paints the all-off default so the toggles start unlit before any editor style arrives.
        initFontStyle(fontStyle);
    }

    /**
     * Converts dp to pixels with the display density. At density 2.0 this gives a minimum width of
     * 80 px and padding of 16 px horizontally and 20 px vertically. Every button shares this panel
     * as its click listener, so onClick tells them apart by identity.
     */
    private TextView addButton(String text) {
        float dp = getResources().getDisplayMetrics().density;
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(Color.parseColor("#333333"));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setGravity(Gravity.CENTER);
        button.setMinWidth((int) (40 * dp));
        button.setPadding((int) (8 * dp), (int) (10 * dp), (int) (8 * dp), (int) (10 * dp));
        button.setOnClickListener(this);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return button;
    }

    public void setOnFontPanelListener(OnFontPanelListener listener) {
        onFontPanelListener = listener;
    }

    /**
     * Shows the given style: toggles lit when on, the size and colour in their buttons.
     */
    public void initFontStyle(FontStyle style) {
        // Keeps the caller's object rather than a copy, so later clicks change that same
        // FontStyle.
        fontStyle = style;
        tvBold.setBackgroundColor(style.isBold ? ON : Color.TRANSPARENT);
        tvItalic.setBackgroundColor(style.isItalic ? ON : Color.TRANSPARENT);
        tvUnderline.setBackgroundColor(style.isUnderline ? ON : Color.TRANSPARENT);
        tvStreak.setBackgroundColor(style.isStreak ? ON : Color.TRANSPARENT);
        // A size of 0 means the editor's own size and shows the bare label; 16 shows the label
        // followed by 16.
        tvSize.setText(style.fontSize > 0 ? "字号" + style.fontSize : "字号");
        // A colour of 0 falls back to the default button text colour instead of painting the label
        // with 0.
        tvColor.setTextColor(style.color != 0 ? style.color : Color.parseColor("#333333"));
    }

    @Override
    public void onClick(View v) {
        // Returning before any change keeps the buttons from lighting up for a state that nothing
        // would receive.
        if (onFontPanelListener == null) {
            return;
        }
        if (v == tvBold) {
            // The field is flipped before repainting and notifying, so the button and the listener
            // both see the new value.
            fontStyle.isBold = !fontStyle.isBold;
            initFontStyle(fontStyle);
            onFontPanelListener.setBold(fontStyle.isBold);
        } else if (v == tvItalic) {
            fontStyle.isItalic = !fontStyle.isItalic;
            initFontStyle(fontStyle);
            onFontPanelListener.setItalic(fontStyle.isItalic);
        } else if (v == tvUnderline) {
            fontStyle.isUnderline = !fontStyle.isUnderline;
            initFontStyle(fontStyle);
            onFontPanelListener.setUnderline(fontStyle.isUnderline);
        } else if (v == tvStreak) {
            fontStyle.isStreak = !fontStyle.isStreak;
            initFontStyle(fontStyle);
            onFontPanelListener.setStreak(fontStyle.isStreak);
        } else if (v == tvSize) {
            // Builds the labels from SIZES in the same order, so the dialog's index maps back to
            // SIZES.
            String[] names = new String[SIZES.length];
            for (int i = 0; i < SIZES.length; i++) {
                names[i] = SIZES[i] + "号";
            }
            new AlertDialog.Builder(getContext())
                    .setTitle("字号")
                    .setItems(names, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            fontStyle.fontSize = SIZES[which];
                            initFontStyle(fontStyle);
                            onFontPanelListener.setFontSize(SIZES[which]);
                        }
                    })
                    .show();
        } else if (v == tvColor) {
            new AlertDialog.Builder(getContext())
                    .setTitle("颜色")
                    .setItems(COLOR_NAMES, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            fontStyle.color = COLORS[which];
                            initFontStyle(fontStyle);
                            onFontPanelListener.setFontColor(COLORS[which]);
                        }
                    })
                    .show();
        } else if (v == tvImg) {
            // Leaves fontStyle unchanged; the listener decides how the image is picked and
            // inserted.
            onFontPanelListener.insertImg();
        }
    }
}
