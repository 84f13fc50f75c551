/*
 * Stacks a content TextView above a toggle TextView built in code. The only state is expanded,
 * which setText sets and clicks flip. Each state change requests a layout, and onMeasure decides
 * from the real line count whether the toggle shows and whether the content is cut to three lines.
 */
package com.ixdavo.yunduijiang.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 可折叠文字：超过 3 行时折叠，下方“全文/收起”切换。
 * setText 的第二个参数是否折叠；监听器回报的是否展开。
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    private static final int COLLAPSED_LINES = 3;

    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(boolean isExpanded);
    }

    private final TextView contentTv;
    private final TextView toggleTv;
    private boolean expanded;
    private OnExpandStateChangeListener listener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentTv = new TextView(context);
        contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        contentTv.setTextColor(Color.parseColor("#333333"));
        addView(contentTv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        toggleTv = new TextView(context);
        toggleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        toggleTv.setTextColor(Color.parseColor("#1E88E5"));
        toggleTv.setOnClickListener(this);
        addView(toggleTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(String text, boolean isCollapsed) {
        // The flag only takes effect at the next measure; text of three lines or fewer ignores it.
        this.expanded = !isCollapsed;
        contentTv.setText(text);
        requestLayout();
    }

    public void setListener(OnExpandStateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The listener receives the new state after the flip, so true means the text is now
        // expanded.
        expanded = !expanded;
        requestLayout();
        if (listener != null) {
            listener.onExpandStateChanged(expanded);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass measures with no line limit and the toggle hidden, so getLineCount
        // reflects the full text at the current width.
        contentTv.setMaxLines(Integer.MAX_VALUE);
        toggleTv.setVisibility(GONE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Short text leaves the toggle gone and the content unlimited, so the first measurement
        // stands.
        if (contentTv.getLineCount() <= COLLAPSED_LINES) {
            return;
        }
        toggleTv.setVisibility(VISIBLE);
        toggleTv.setText(expanded ? "收起" : "全文");
        if (!expanded) {
            contentTv.setMaxLines(COLLAPSED_LINES);
        }
        // A second pass is needed because the toggle's visibility and the content's max lines
        // changed after the first. For example, collapsed five-line text ends up showing three
        // lines plus "全文".
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
