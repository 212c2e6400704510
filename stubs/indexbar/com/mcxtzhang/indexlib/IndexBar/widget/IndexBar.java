/**
 * Stand-in for mcxtzhang's IndexBar (no registry serves it): a vertical A-Z/# letter bar. Given
 * the items (setmSourceDatas) it converts each item's text to pinyin, gives it its index letter
 * and sorts the list in place by pinyin (# last); with setNeedRealIndex(true) only letters that
 * occur are shown. Touching a letter shows it in the hint TextView and scrolls the list's
 * LinearLayoutManager to the first item of that letter (after the header views).
 */
package com.mcxtzhang.indexlib.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.icu.text.Transliterator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class IndexBar extends View {

    private static final String[] INDEX_STRING = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    /** Leading characters whose reading in place names differs from the common one. */
    private static final String[][] NAME_READINGS = {{"长", "CHANG"}, {"厦门", "XIAMEN"},
            {"蚌埠", "BENGBU"}, {"六安", "LUAN"}};
    private static Transliterator transliterator;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> mIndexDatas = new ArrayList<>(Arrays.asList(INDEX_STRING));
    private List<? extends BaseIndexPinyinBean> mSourceDatas;
    private boolean isNeedRealIndex;
    private TextView mPressedShowTextView;
    private LinearLayoutManager mLayoutManager;
    private int mHeaderViewCount;

    public IndexBar(Context context) {
        this(context, null);
    }

    /**
     * attrs reach only the View superclass, so the letters are fixed at 14sp, grey #666666, and no
     * pressed background is drawn. The library reads its text size and pressed background from the
     * IndexBar XML attributes.
     */
    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.parseColor("#666666"));
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public IndexBar setmPressedShowTextView(TextView mPressedShowTextView) {
        this.mPressedShowTextView = mPressedShowTextView;
        return this;
    }

    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        isNeedRealIndex = needRealIndex;
        initIndexDatas();
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager mLayoutManager) {
        this.mLayoutManager = mLayoutManager;
        return this;
    }

    public IndexBar setHeaderViewCount(int headerViewCount) {
        mHeaderViewCount = headerViewCount;
        return this;
    }

    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> mSourceDatas) {
        this.mSourceDatas = mSourceDatas;
        initSourceDatas();
        return this;
    }

    private void initSourceDatas() {
        if (mSourceDatas == null || mSourceDatas.isEmpty()) {
            return;
        }
        for (BaseIndexPinyinBean bean : mSourceDatas) {
            String pinyin = toPinyin(bean.getTarget());
            bean.setBaseIndexPinyin(pinyin);
            String first = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1);
            bean.setBaseIndexTag(first.matches("[A-Z]") ? first : "#");
        }
        Collections.sort(mSourceDatas, new Comparator<BaseIndexPinyinBean>() {
            @Override
            public int compare(BaseIndexPinyinBean l, BaseIndexPinyinBean r) {
                boolean lOther = "#".equals(l.getBaseIndexTag());
                boolean rOther = "#".equals(r.getBaseIndexTag());
                if (lOther != rOther) {
                    return lOther ? 1 : -1;
                }
                return l.getBaseIndexPinyin().compareTo(r.getBaseIndexPinyin());
            }
        });
        initIndexDatas();
    }

    private void initIndexDatas() {
        if (!isNeedRealIndex || mSourceDatas == null) {
            return;
        }
        List<String> tags = new ArrayList<>();
        for (BaseIndexPinyinBean bean : mSourceDatas) {
            if (!tags.contains(bean.getBaseIndexTag())) {
                tags.add(bean.getBaseIndexTag());
            }
        }
        mIndexDatas = tags;
    }

    /**
     * Pinyin here comes from the platform ICU transliterator: Han to Latin, then plain ASCII,
     * upper case, spaces removed. NAME_READINGS replaces a few leading characters first, and the
     * rest of the text is converted recursively. For example, "厦门" becomes "XIAMEN" by the table
     * rather than by the transliterator. The library converts the text with its own pinyin helper
     * instead.
     */
    private static String toPinyin(String text) {
        if (text == null) {
            return "";
        }
        for (String[] reading : NAME_READINGS) {
            if (text.startsWith(reading[0])) {
                return reading[1] + toPinyin(text.substring(reading[0].length()));
            }
        }
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Upper");
        }
        return transliterator.transliterate(text).replace(" ", "");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mIndexDatas.isEmpty()) {
            return;
        }
        int top = getPaddingTop();
        float gap = (getHeight() - top - getPaddingBottom()) / (float) mIndexDatas.size();
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float x = getWidth() / 2f;
        for (int i = 0; i < mIndexDatas.size(); i++) {
            float baseline = top + gap * i + gap / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(mIndexDatas.get(i), x, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (mIndexDatas.isEmpty()) {
                    return true;
                }
                float gap = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) mIndexDatas.size();
                int index = (int) ((event.getY() - getPaddingTop()) / gap);
                index = Math.max(0, Math.min(mIndexDatas.size() - 1, index));
                String text = mIndexDatas.get(index);
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(VISIBLE);
                    mPressedShowTextView.setText(text);
                }
                int position = getPosByTag(text);
                if (mLayoutManager != null && position != -1) {
                    mLayoutManager.scrollToPositionWithOffset(position + mHeaderViewCount, 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            default:
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(GONE);
                }
                return true;
        }
    }

    private int getPosByTag(String tag) {
        if (mSourceDatas == null) {
            return -1;
        }
        for (int i = 0; i < mSourceDatas.size(); i++) {
            if (tag.equals(mSourceDatas.get(i).getBaseIndexTag())) {
                return i;
            }
        }
        return -1;
    }
}
