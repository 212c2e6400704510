/*
 * fromHtml scans the source with one tokenizing pattern. It appends decoded text and keeps a stack
 * of open tags, and each tag's spans are set over the text written between its opening and its
 * closing. toHtml walks the text run by run, from one style change to the next. It turns each
 * run's style into a set of tags and writes the text with images, line breaks and leading spaces
 * encoded. Every method is static and keeps no state between calls.
 */
package com.mall.lxkj.main.fuhtml;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Html of the rich-text editor, both ways, keeping what the editor makes: bold, italic,
 * underline, strikethrough, size and colour (as span styles, size in dp written as px), images
 * by their source, and line breaks.
 */
public class CustomHtml {
    /**
     * Exclusive at both ends, so text later typed right at a span's edge does not take on its
     * style.
     */
    private static final int FLAGS = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
    /**
     * Group 1 is a closing slash, group 2 the tag name, group 3 the attribute text, group 4 a
     * self-closing slash and group 5 a run of text. A comment matches with none of these groups
     * set and is dropped, and a lone "<" is kept as text. For example, "<b>x</b>" gives open b,
     * text x, close b.
     */
    private static final Pattern TOKEN = Pattern.compile("<!--.*?-->|<(/?)([a-zA-Z][a-zA-Z0-9]*)([^>]*?)(/?)>|([^<]+)|<", Pattern.DOTALL);
    /**
     * Accepts double-quoted, single-quoted or bare values, captured by groups 3, 4 and 5 in that
     * order.
     */
    private static final Pattern ATTR = Pattern.compile("([a-zA-Z-]+)\\s*=\\s*(\"([^\"]*)\"|'([^']*)'|([^\\s>]+))");
    /**
     * Matches hex numeric, decimal numeric and named references.
     */
    private static final Pattern ENTITY = Pattern.compile("&(#x[0-9a-fA-F]+|#[0-9]+|[a-zA-Z]+);");

    /**
     * Only static methods, so no instances.
     */
    private CustomHtml() {
    }

    /**
     * Html to styled text. flags and tagHandler are not used: tags other than those the editor
     * writes (and p, div, strong, em, font) are left out, their text kept.
     */
    public static Spanned fromHtml(String source, int flags, Html.ImageGetter imageGetter, Html.TagHandler tagHandler) {
        SpannableStringBuilder out = new SpannableStringBuilder();
        Deque<Open> open = new ArrayDeque<>();
        // A null source gives empty text.
        Matcher m = TOKEN.matcher(source == null ? "" : source);
        while (m.find()) {
            if (m.group(5) != null) {
                // Runs of whitespace, newlines included, collapse to one space, so only br and
                // block tags make line breaks. Collapsing happens before decoding, so spaces
                // written as &nbsp; survive.
                out.append(decode(m.group(5).replaceAll("\\s+", " ")));
            } else if (m.group(2) != null) {
                String tag = m.group(2).toLowerCase(Locale.ROOT);
                String attrs = m.group(3);
                if (m.group(1).isEmpty()) {
                    // br and img count as empty even without a closing slash, so they never go on
                    // the stack and never wait for a closing tag.
                    openTag(out, open, tag, attrs, !m.group(4).isEmpty() || "br".equals(tag) || "img".equals(tag), imageGetter);
                } else {
                    closeTag(out, open, tag);
                }
            } else if (m.group().equals("<")) {
                // A "<" that starts no tag or comment is kept, so "a < b" keeps its sign.
                out.append('<');
            }
        }
        // Tags still open at the end get their spans too, running to the end of the text.
        while (!open.isEmpty()) {
            close(out, open.pop());
        }
        int end = out.length();
        // Trailing newlines, such as those left by a closing p or a final br, are cut so the text
        // does not end in blank lines.
        while (end > 0 && out.charAt(end - 1) == '\n') {
            end--;
        }
        out.delete(end, out.length());
        return out;
    }

    /**
     * One entry on the stack: the tag name, where its text began in out, and the spans to set when
     * it closes.
     */
    private static final class Open {
        final String tag;
        final int start;
        final List<Object> spans;

        Open(String tag, int start, List<Object> spans) {
            this.tag = tag;
            this.start = start;
            this.spans = spans;
        }
    }

    private static void openTag(SpannableStringBuilder out, Deque<Open> open, String tag, String attrs,
                                boolean empty, Html.ImageGetter imageGetter) {
        if ("br".equals(tag)) {
            out.append('\n');
            return;
        }
        if ("img".equals(tag)) {
            String src = attr(attrs, "src");
            // With no getter, no src, or a getter that returns null, the image is dropped and no
            // placeholder is left.
            Drawable drawable = imageGetter == null || src == null ? null : imageGetter.getDrawable(src);
            if (drawable != null) {
                int start = out.length();
                // The object replacement character carries the ImageSpan. src is stored in the
                // span so toHtml can write it back.
                out.append('\uFFFC');
                out.setSpan(new ImageSpan(drawable, src), start, start + 1, FLAGS);
            }
            return;
        }
        if (isBlock(tag)) {
            // An opening block adds a newline only if out does not already end in one, so adjacent
            // or nested blocks do not stack up blank lines.
            newLine(out);
        }
        if (!empty) {
            // Unknown tags still go on the stack, with no spans, so their closing tag finds its
            // pair and their text stays unstyled. A self-closing tag such as "<b/>" opens nothing.
            open.push(new Open(tag, out.length(), spansFor(tag, attrs)));
        }
    }

    private static void closeTag(SpannableStringBuilder out, Deque<Open> open, String tag) {
        // A closing tag with no matching open tag changes nothing beyond the block newline, so a
        // stray "</b>" is ignored.
        boolean known = false;
        for (Open o : open) {
            if (o.tag.equals(tag)) {
                known = true;
                break;
            }
        }
        if (known) {
            Open o;
            // Also closes every tag opened after the match, so in "<b><i>x</b>" the italic ends
            // together with the bold.
            do {
                o = open.pop();
                close(out, o);
            } while (!o.tag.equals(tag));
        }
        if (isBlock(tag)) {
            newLine(out);
        }
    }

    private static void close(SpannableStringBuilder out, Open o) {
        // A tag that wrapped no text sets no spans, because setSpan rejects a zero-length
        // exclusive span.
        if (out.length() > o.start) {
            for (Object span : o.spans) {
                // Each span runs from the tag's start to the current end, which takes in the text
                // of inner tags that closed earlier.
                out.setSpan(span, o.start, out.length(), FLAGS);
            }
        }
    }

    private static boolean isBlock(String tag) {
        // Only p and div are blocks; the text of other tags, such as li or h1, runs on with no
        // break.
        return "p".equals(tag) || "div".equals(tag);
    }

    private static void newLine(SpannableStringBuilder out) {
        if (out.length() > 0 && out.charAt(out.length() - 1) != '\n') {
            out.append('\n');
        }
    }

    private static List<Object> spansFor(String tag, String attrs) {
        List<Object> spans = new ArrayList<>();
        // Styles from the tag come first, then those from its style attribute, so one tag can
        // carry both: <b style="color:red"> gives bold and red.
        switch (tag) {
            case "b":
            case "strong":
                spans.add(new StyleSpan(Typeface.BOLD));
                break;
            case "i":
            case "em":
                spans.add(new StyleSpan(Typeface.ITALIC));
                break;
            case "u":
                spans.add(new UnderlineSpan());
                break;
            case "s":
            case "strike":
            case "del":
                spans.add(new StrikethroughSpan());
                break;
            case "font":
                Integer color = color(attr(attrs, "color"));
                if (color != null) {
                    spans.add(new ForegroundColorSpan(color));
                }
                break;
            default:
                break;
        }
        String style = attr(attrs, "style");
        if (style != null) {
            for (String part : style.split(";")) {
                int colon = part.indexOf(':');
                if (colon < 0) {
                    continue;
                }
                String name = part.substring(0, colon).trim().toLowerCase(Locale.ROOT);
                String value = part.substring(colon + 1).trim().toLowerCase(Locale.ROOT);
                if ("font-size".equals(name)) {
                    try {
                        // Digits and dots are kept and everything else dropped, so "16px" gives 16
                        // and "12.6px" rounds to 13. A value with no digits leaves an empty
                        // string, which parseFloat rejects, so no size span is added.
                        int size = Math.round(Float.parseFloat(value.replaceAll("[^0-9.]", "")));
                        if (size > 0) {
                            spans.add(new AbsoluteSizeSpan(size, true));
                        }
                    } catch (NumberFormatException ignored) {
                        // no size
                    }
                } else if ("color".equals(name)) {
                    Integer color = color(value);
                    if (color != null) {
                        spans.add(new ForegroundColorSpan(color));
                    }
                } else if ("font-weight".equals(name) && "bold".equals(value)) {
                    spans.add(new StyleSpan(Typeface.BOLD));
                } else if ("font-style".equals(name) && "italic".equals(value)) {
                    spans.add(new StyleSpan(Typeface.ITALIC));
                } else if ("text-decoration".equals(name) && value.contains("underline")) {
                    spans.add(new UnderlineSpan());
                } else if ("text-decoration".equals(name) && value.contains("line-through")) {
                    spans.add(new StrikethroughSpan());
                }
            }
        }
        return spans;
    }

    private static String attr(String attrs, String name) {
        // Returns the decoded value of the first attribute with that name, case ignored, or null
        // if there is none.
        Matcher m = ATTR.matcher(attrs == null ? "" : attrs);
        while (m.find()) {
            if (m.group(1).equalsIgnoreCase(name)) {
                // Exactly one of the three value groups matched, so the first non-null one holds
                // the value.
                String value = m.group(3) != null ? m.group(3) : m.group(4) != null ? m.group(4) : m.group(5);
                return decode(value);
            }
        }
        return null;
    }

    private static Integer color(String value) {
        if (value == null) {
            return null;
        }
        try {
            // parseColor accepts #RRGGBB, #AARRGGBB and a set of colour names such as red;
            // anything else gives null, so no colour span is added.
            return Color.parseColor(value.trim());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static String decode(String text) {
        // With no ampersand there is nothing to decode, and the text is returned as is.
        if (text.indexOf('&') < 0) {
            return text;
        }
        Matcher m = ENTITY.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String e = m.group(1);
            String r;
            if (e.startsWith("#x") || e.startsWith("#X")) {
                // Both "&#x41;" and "&#65;" give "A".
                r = new String(Character.toChars(Integer.parseInt(e.substring(2), 16)));
            } else if (e.startsWith("#")) {
                r = new String(Character.toChars(Integer.parseInt(e.substring(1))));
            } else {
                switch (e) {
                    case "lt":
                        r = "<";
                        break;
                    case "gt":
                        r = ">";
                        break;
                    case "amp":
                        r = "&";
                        break;
                    case "quot":
                        r = "\"";
                        break;
                    case "apos":
                        r = "'";
                        break;
                    case "nbsp":
                        // A non-breaking space becomes a plain space, so the &nbsp; that toHtml
                        // writes reads back as a space.
                        r = " ";
                        break;
                    default:
                        // Unknown names are left as written, so "&copy;" stays literal.
                        r = m.group();
                        break;
                }
            }
            // quoteReplacement keeps a "$" or "\" in the decoded text from being read as a group
            // reference.
            m.appendReplacement(sb, Matcher.quoteReplacement(r));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * Styled text to html; "" for empty text. flags is not used.
     */
    public static String toHtml(Spanned text, int flags) {
        StringBuilder out = new StringBuilder();
        String openTags = "";
        String closeTags = "";
        int len = text.length();
        int i = 0;
        // Each pass takes the run up to the next point where any CharacterStyle starts or ends, so
        // the style is the same across the whole run.
        while (i < len) {
            int next = text.nextSpanTransition(i, len, CharacterStyle.class);
            StringBuilder close = new StringBuilder();
            String open = tags(text, i, next, close);
            // neighbouring runs of the same style share their tags
            if (!open.equals(openTags)) {
                // When the style changes, every current tag closes and the whole new set opens;
                // bold "ab" followed by bold italic "c" writes <b>ab</b><b><i>c</i></b>.
                out.append(closeTags).append(open);
                openTags = open;
                closeTags = close.toString();
            }
            writeText(out, text, i, next);
            i = next;
        }
        // Closes the tags of the last run.
        return out.append(closeTags).toString();
    }

    /**
     * The opening tags of the style of text[start, end); the closing ones go to close.
     */
    private static String tags(Spanned text, int start, int end, StringBuilder close) {
        boolean bold = false;
        boolean italic = false;
        boolean underline = false;
        boolean streak = false;
        int size = 0;
        Integer color = null;
        for (CharacterStyle span : text.getSpans(start, end, CharacterStyle.class)) {
            // getSpans also returns spans that only touch the run's edges, and those are skipped
            // here, along with empty spans. Because runs split at every transition, any remaining
            // span covers the whole run.
            if (text.getSpanStart(span) > start || text.getSpanEnd(span) < end || text.getSpanStart(span) == text.getSpanEnd(span)) {
                continue;
            }
            if (span instanceof StyleSpan) {
                int style = ((StyleSpan) span).getStyle();
                bold |= style == Typeface.BOLD || style == Typeface.BOLD_ITALIC;
                italic |= style == Typeface.ITALIC || style == Typeface.BOLD_ITALIC;
            } else if (span instanceof UnderlineSpan) {
                underline = true;
            } else if (span instanceof StrikethroughSpan) {
                streak = true;
            } else if (span instanceof AbsoluteSizeSpan) {
                // If several size or colour spans cover a run, the last one returned wins.
                size = ((AbsoluteSizeSpan) span).getSize();
            } else if (span instanceof ForegroundColorSpan) {
                color = ((ForegroundColorSpan) span).getForegroundColor();
            }
        }
        StringBuilder open = new StringBuilder();
        if (bold) {
            open.append("<b>");
            // Closing tags are inserted at the front, so they come out in reverse order and nest
            // properly: <b><i> closes as </i></b>.
            close.insert(0, "</b>");
        }
        if (italic) {
            open.append("<i>");
            close.insert(0, "</i>");
        }
        if (underline) {
            open.append("<u>");
            close.insert(0, "</u>");
        }
        if (streak) {
            open.append("<del>");
            close.insert(0, "</del>");
        }
        if (size > 0 || color != null) {
            open.append("<span style=\"");
            if (size > 0) {
                open.append("font-size:").append(size).append("px;");
            }
            if (color != null) {
                // Alpha is masked off and the rest written as six hex digits, so 0xFFFF0000
                // becomes #ff0000.
                open.append(String.format("color:#%06x;", color & 0xFFFFFF));
            }
            open.append("\">");
            close.insert(0, "</span>");
        }
        return open.toString();
    }

    private static void writeText(StringBuilder out, Spanned text, int start, int end) {
        for (int i = start; i < end; i++) {
            char c = text.charAt(i);
            // An object character with no ImageSpan, or one whose source is null, writes nothing.
            if (c == '\uFFFC') {
                ImageSpan[] images = text.getSpans(i, i + 1, ImageSpan.class);
                if (images.length > 0 && images[0].getSource() != null) {
                    out.append("<img src=\"").append(escape(images[0].getSource())).append("\">");
                }
            } else if (c == '\n') {
                out.append("<br>");
            } else if (c == ' ' && (i == 0 || text.charAt(i - 1) == ' ' || text.charAt(i - 1) == '\n')) {
                out.append("&nbsp;");
            } else {
                // Each char is escaped on its own; the two halves of a surrogate pair pass through
                // unchanged, since neither is special.
                out.append(escape(String.valueOf(c)));
            }
        }
    }

    private static String escape(String s) {
        // & is replaced first so that the ampersands of the entities added after it are not
        // escaped a second time.
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
