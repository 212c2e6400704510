/*
 * Keeps a current FontStyle that the public setters change, and restyles any selected range with
 * it through applyStyle. A TextWatcher copies current before each edit and styles the inserted
 * characters with that copy once the edit is done. onSelectionChanged rebuilds current from the
 * spans at the cursor through styleAt and reports both the selection and a copy of the style.
 * setText raises a flag so that text set as a whole is not restyled, and the changing flag stops
 * selection updates from overwriting current in the middle of an edit.
 */
package com.mall.lxkj.main.fuhtml;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Rich-text editor: bold, italic, underline, strikethrough, size and colour apply to the selected
 * text, or, with no selection, to what is typed next; images are inserted as ImageSpans whose
 * source is the file path. Moving the cursor reports the style found there.
 */
public class RichEditText extends AppCompatEditText {
    /**
     * Exclusive at both ends, so a span does not grow over characters typed at its edges; typed
     * text gets its own spans from the watcher instead.
     */
    private static final int FLAGS = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

    /**
     * onFontStyleChang receives a copy, so a listener that changes it does not alter the editor's
     * current style.
     */
    public interface OnSelectChangeListener {
        void onFontStyleChang(FontStyle fontStyle);

        void onSelect(int selectionStart, int selectionEnd);
    }

    private OnSelectChangeListener onSelectChangeListener;
    // style for typed text; null only while the super constructor runs
    private FontStyle current;
    /**
     * True only while setText runs, so the watcher leaves the inserted text's own spans alone.
     */
    private boolean settingText;
    // between beforeTextChanged and afterTextChanged
    private boolean changing;
    /**
     * The snapshot of current taken before an edit. typedStart and typedEnd mark the inserted
     * range, [start, start + count).
     */
    private FontStyle typedStyle;
    private int typedStart;
    private int typedEnd;

    public RichEditText(Context context) {
        super(context);
        init();
    }

    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RichEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Must be assigned before anything else here, because onSelectionChanged treats a null
        // current as still being in the super constructor.
        current = new FontStyle();
        // an editor of paragraphs and images, whatever input type the layout gives
        setInputType(getInputType() | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                changing = true;
                // The copy keeps the pending style fixed even if a setter changes current before
                // afterTextChanged runs.
                typedStyle = current.copy();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A pure deletion has count 0, so typedEnd equals typedStart and nothing gets
                // styled.
                typedStart = start;
                typedEnd = start + count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, typing one character at offset 5 gives the range [5, 6), which then
                // receives the bold, size and other spans of the snapshot.
                if (!settingText && typedEnd > typedStart) {
                    applyStyle(s, typedStart, typedEnd, typedStyle);
                }
                changing = false;
                // Collapses the range so a later afterTextChanged without a new onTextChanged
                // styles nothing.
                typedEnd = typedStart;
            }
        });
    }

    public void setOnSelectChangeListener(OnSelectChangeListener listener) {
        onSelectChangeListener = listener;
    }

    // text set as a whole (e.g. loaded html) keeps its own spans
    @Override
    public void setText(CharSequence text, BufferType type) {
        // The flag covers every whole-text set, including the re-layout call from
        // RichEditImageGetter when a remote image arrives.
        settingText = true;
        super.setText(text, type);
        settingText = false;
    }

    /**
     * Each setter updates current and then restyles the selection, if there is one. With only a
     * caret, the value waits in current for the next typed text.
     */
    public void setBold(boolean bold) {
        current.isBold = bold;
        styleSelection();
    }

    public void setItalic(boolean italic) {
        current.isItalic = italic;
        styleSelection();
    }

    public void setUnderline(boolean underline) {
        current.isUnderline = underline;
        styleSelection();
    }

    public void setStreak(boolean streak) {
        current.isStreak = streak;
        styleSelection();
    }

    /**
     * @param dp text size in dp
     */
    public void setFontSize(int dp) {
        current.fontSize = dp;
        styleSelection();
    }

    public void setFontColor(int color) {
        current.color = color;
        styleSelection();
    }

    /**
     * Inserts the image file at the cursor (replacing a selection), scaled to the editor's width.
     */
    public void setImg(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        BitmapDrawable drawable = loadImage(getContext(), path, contentWidth());
        if (drawable == null) {
            return;
        }
        Editable text = getEditableText();
        // A selection of -1 (no cursor) is clamped to 0, and end is kept no smaller than start.
        int start = Math.max(0, getSelectionStart());
        int end = Math.max(start, getSelectionEnd());
        String insert = "\uFFFC\n";
        // This replace passes through the watcher, so both inserted characters also receive the
        // current style spans.
        text.replace(start, end, insert);
        // The span covers only the object character, and getSource() on it returns the file path.
        // For example, inserting at offset 3 puts the span on [3, 4) and the cursor at 5, after
        // the newline.
        text.setSpan(new ImageSpan(drawable, path), start, start + 1, FLAGS);
        setSelection(start + insert.length());
    }

    private int contentWidth() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Before layout the width is 0, so the screen width is used as the limit.
        return width > 0 ? width : getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Decodes an image file no wider than maxWidth; null when it cannot be read.
     */
    static BitmapDrawable loadImage(Context context, String path, int maxWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size. A file that cannot be opened leaves options
        // untouched, so outWidth stays non-positive and the method returns null.
        options.inJustDecodeBounds = true;
        decode(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        // The sample doubles while half the current width is still at least maxWidth. For a width
        // of 4000 and a limit of 1000, it goes 1, 2, 4 and stops because 4000 / 8 is 500. The
        // image is then decoded at about 1000 px, and scaled caps the rest.
        while (options.outWidth / (sample * 2) >= maxWidth) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = decode(path, options);
        if (bitmap == null) {
            return null;
        }
        return scaled(context, bitmap, maxWidth);
    }

    /**
     * try-with-resources closes the stream; an IOException becomes null, which the callers treat
     * as an unreadable image.
     */
    private static Bitmap decode(String path, BitmapFactory.Options options) {
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Only the drawable's bounds are scaled; the bitmap keeps its pixels. The width is capped at
     * maxWidth and the height keeps the aspect ratio with integer division: 1500x1000 with a limit
     * of 1000 becomes 1000x666. Math.max avoids dividing by a zero width.
     */
    static BitmapDrawable scaled(Context context, Bitmap bitmap, int maxWidth) {
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        int width = Math.min(bitmap.getWidth(), maxWidth);
        int height = bitmap.getHeight() * width / Math.max(1, bitmap.getWidth());
        drawable.setBounds(0, 0, width, height);
        return drawable;
    }

    private void styleSelection() {
        int start = getSelectionStart();
        int end = getSelectionEnd();
        // With only a caret, nothing is restyled; the new value applies through the watcher to
        // what is typed next.
        if (start >= 0 && end > start) {
            applyStyle(getEditableText(), start, end, current);
        }
    }

    /**
     * Each attribute is first cleared on the range and then added only if it is on, so spans of
     * one kind never stack. A size or colour of 0 leaves the range with the editor's default.
     */
    private static void applyStyle(Spannable text, int start, int end, FontStyle style) {
        // The clear matches only plain BOLD, and the later one only plain ITALIC, so a BOLD_ITALIC
        // StyleSpan on the range is left in place.
        clear(text, start, end, StyleSpan.class, Typeface.BOLD);
        if (style.isBold) {
            text.setSpan(new StyleSpan(Typeface.BOLD), start, end, FLAGS);
        }
        clear(text, start, end, StyleSpan.class, Typeface.ITALIC);
        if (style.isItalic) {
            text.setSpan(new StyleSpan(Typeface.ITALIC), start, end, FLAGS);
        }
        clear(text, start, end, UnderlineSpan.class, 0);
        if (style.isUnderline) {
            text.setSpan(new UnderlineSpan(), start, end, FLAGS);
        }
        clear(text, start, end, StrikethroughSpan.class, 0);
        if (style.isStreak) {
            text.setSpan(new StrikethroughSpan(), start, end, FLAGS);
        }
        clear(text, start, end, AbsoluteSizeSpan.class, 0);
        if (style.fontSize > 0) {
            text.setSpan(new AbsoluteSizeSpan(style.fontSize, true), start, end, FLAGS);
        }
        clear(text, start, end, ForegroundColorSpan.class, 0);
        if (style.color != 0) {
            text.setSpan(new ForegroundColorSpan(style.color), start, end, FLAGS);
        }
    }

    /**
     * Takes the spans of a kind off [start, end); parts of them outside stay. For StyleSpan only
     * those of the given typeface style.
     */
    private static void clear(Spannable text, int start, int end, Class<?> kind, int typefaceStyle) {
        // Spans are cut, not dropped whole. For example, a bold span on [0, 10) cleared over [3,
        // 6) becomes new spans on [0, 3) and [6, 10). Spans that only touch the range are skipped.
        for (Object span : text.getSpans(start, end, kind)) {
            if (span instanceof StyleSpan && ((StyleSpan) span).getStyle() != typefaceStyle) {
                continue;
            }
            int spanStart = text.getSpanStart(span);
            int spanEnd = text.getSpanEnd(span);
            if (spanEnd <= start || spanStart >= end) {
                continue;
            }
            text.removeSpan(span);
            if (spanStart < start) {
                text.setSpan(copy(span), spanStart, start, FLAGS);
            }
            if (spanEnd > end) {
                text.setSpan(copy(span), end, spanEnd, FLAGS);
            }
        }
    }

    /**
     * New span objects are needed because setting the same object again on a Spannable moves it
     * rather than adding a second span. Any other type falls back to UnderlineSpan, which is the
     * only other kind clear is called with.
     */
    private static Object copy(Object span) {
        if (span instanceof StyleSpan) {
            return new StyleSpan(((StyleSpan) span).getStyle());
        } else if (span instanceof AbsoluteSizeSpan) {
            AbsoluteSizeSpan size = (AbsoluteSizeSpan) span;
            return new AbsoluteSizeSpan(size.getSize(), size.getDip());
        } else if (span instanceof ForegroundColorSpan) {
            return new ForegroundColorSpan(((ForegroundColorSpan) span).getForegroundColor());
        } else if (span instanceof StrikethroughSpan) {
            return new StrikethroughSpan();
        }
        return new UnderlineSpan();
    }

    /**
     * The style of the character before the cursor, or of the first selected one.
     */
    private FontStyle styleAt(int selStart, int selEnd) {
        FontStyle style = new FontStyle();
        Editable text = getEditableText();
        // With a caret, the character before it is read, so a caret at 5 reads character 4. A
        // caret at 0 gives p = -1, which returns the default style.
        int p = selStart == selEnd ? selStart - 1 : selStart;
        if (text == null || p < 0 || p >= text.length()) {
            return style;
        }
        for (StyleSpan span : covering(text, p, StyleSpan.class)) {
            // A BOLD_ITALIC span sets both flags.
            if (span.getStyle() == Typeface.BOLD || span.getStyle() == Typeface.BOLD_ITALIC) {
                style.isBold = true;
            }
            if (span.getStyle() == Typeface.ITALIC || span.getStyle() == Typeface.BOLD_ITALIC) {
                style.isItalic = true;
            }
        }
        style.isUnderline = covering(text, p, UnderlineSpan.class).length > 0;
        style.isStreak = covering(text, p, StrikethroughSpan.class).length > 0;
        // If several size spans cover p, the last one read wins. A span in pixels is converted to
        // dp, so 32 px at density 2.0 gives 16.
        for (AbsoluteSizeSpan span : covering(text, p, AbsoluteSizeSpan.class)) {
            style.fontSize = span.getDip() ? span.getSize()
                    : Math.round(span.getSize() / getResources().getDisplayMetrics().density);
        }
        for (ForegroundColorSpan span : covering(text, p, ForegroundColorSpan.class)) {
            style.color = span.getForegroundColor();
        }
        return style;
    }

    /**
     * getSpans also returns spans that only touch [p, p + 1), so only spans covering character p
     * are kept. They are compacted in place in the array and then trimmed to their count.
     */
    private static <T> T[] covering(Spanned text, int p, Class<T> kind) {
        T[] spans = text.getSpans(p, p + 1, kind);
        int n = 0;
        for (T span : spans) {
            if (text.getSpanStart(span) <= p && text.getSpanEnd(span) > p) {
                spans[n++] = span;
            }
        }
        return java.util.Arrays.copyOf(spans, n);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // also called from the super constructor, and while typed text is not styled yet
        if (current == null || changing) {
            return;
        }
        // Replaces current entirely, so a toggle set with a caret is lost if the cursor moves
        // before anything is typed.
        current = styleAt(selStart, selEnd);
        if (onSelectChangeListener != null) {
            onSelectChangeListener.onSelect(selStart, selEnd);
            onSelectChangeListener.onFontStyleChang(current.copy());
        }
    }
}
