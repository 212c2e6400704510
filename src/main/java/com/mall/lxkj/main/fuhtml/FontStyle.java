package com.mall.lxkj.main.fuhtml;

/**
 * The text style at the cursor of a RichEditText, shown by the FontStylePanel.
 */
public class FontStyle {
    public boolean isBold;
    public boolean isItalic;
    public boolean isUnderline;
    public boolean isStreak;
    // in dp; 0 = the editor's own size
    public int fontSize;
    // 0 = the editor's own colour
    public int color;

    FontStyle copy() {
        FontStyle style = new FontStyle();
        style.isBold = isBold;
        style.isItalic = isItalic;
        style.isUnderline = isUnderline;
        style.isStreak = isStreak;
        style.fontSize = fontSize;
        style.color = color;
        return style;
    }
}
