/*
 * Lays out children left to right and wraps to a new line when the next child, margins included,
 * would overrun the width inside the padding. onMeasure walks the children once to find the widest
 * line and the sum of line heights. onLayout repeats the same line breaking on the measured sizes,
 * storing each line's views and height in mAllViews and mLineHeight before placing them top-down.
 * Both passes cast child params to MarginLayoutParams, which generateLayoutParams supplies for
 * children inflated from XML.
 */
package com.shop.commodity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局
 */

public class FlowLayout extends ViewGroup {

    /**
     * 存储所有的View
     */
    private List<List<View>> mAllViews = new ArrayList<List<View>>();
    /**
     * 每一行的高度
     */
    private List<Integer> mLineHeight = new ArrayList<Integer>();

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context) {
        this(context, null);
    }

    /**
     * Example: with 300 px inside the padding and children 120, 120 and 100 px wide including
     * margins, the first two share a line of 240, the third wraps, and the result is width 240 and
     * the two line heights added.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        // wrap_content
        int width = 0;
        int height = 0;
        // 记录当前布局行所占据的宽度和高度
        int lineWidth = 0;
        int lineHeight = 0;
        // 得到内部元素的数量
        int cCount = getChildCount();
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            // 测量子view
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A child that alone is wider than the space still wraps, here closing a zero-width
            // line, so it sits on a line by itself.
            if (lineWidth + childWidth > sizeWidth - getPaddingLeft() - getPaddingRight()) {
                // 换行
                width = Math.max(width, lineWidth);
                height += lineHeight;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                // 未换行
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
            // 每遍历一个子view,计算占据的宽高
            // 最后一个view
            if (i == cCount - 1) {
                // Closes the last line; without this its height would never be added. With no
                // children the loop never runs and the content size is zero.
                width = Math.max(lineWidth, width);
                height += lineHeight;
            }
        }

        // EXACTLY uses the given size; AT_MOST and UNSPECIFIED use the content size plus padding,
        // which is not clamped to the AT_MOST limit.
        setMeasuredDimension(
                modeWidth == MeasureSpec.EXACTLY ? sizeWidth
                        : width + getPaddingLeft() + getPaddingRight(),
                modeHeight == MeasureSpec.EXACTLY ? sizeHeight
                        : height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Lines are recomputed on every layout pass, so old entries are dropped first.
        mAllViews.clear();
        mLineHeight.clear();
        // 得到当前ViewGroup的宽度
        int width = getWidth();
        // Breaks against the view's actual width here, where onMeasure used the spec size.
        int lineWidth = 0;
        int lineHeight = 0;
        // 记录这一行的所有的view
        List<View> lineViews = new ArrayList<View>();

        int cCount = getChildCount();
        // 遍历所有的孩子
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child
                    .getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // 如果需要换行
            if (childWidth + lineWidth + lp.leftMargin + lp.rightMargin > width - getPaddingLeft() - getPaddingRight()) {
                // 记录LineHeight
                mLineHeight.add(lineHeight);
                // 记录当前行的Views
                mAllViews.add(lineViews);
                // 重置
                lineWidth = 0;

                // The new line starts with this child's height; when the first child is too wide,
                // an empty line of height 0 is recorded before it.
                lineHeight = childHeight + lp.topMargin + lp.bottomMargin;
                lineViews = new ArrayList<View>();
            }

            lineWidth += childWidth + lp.leftMargin
                    + lp.rightMargin;
            lineHeight = Math.max(lineHeight, childHeight + lp.topMargin + lp.bottomMargin);

            lineViews.add(child);
        }

        // The last line is added after the loop, so mAllViews holds at least one line even with no
        // children.
        mLineHeight.add(lineHeight);
        mAllViews.add(lineViews);

        int left = getPaddingLeft();
        int top = getPaddingTop();

        int lineNum = mAllViews.size();
        for (int i = 0; i < lineNum; i++) {
            lineViews = mAllViews.get(i);
            lineHeight = mLineHeight.get(i);

            for (int j = 0; j < lineViews.size(); j++) {
                View child = lineViews.get(j);
                // GONE children are skipped only here; both passes still count their measured size
                // and margins when breaking lines.
                if (child.getVisibility() == GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();
                child.layout(lc, tc, rc, bc);

                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            // The next line starts at the left padding, lowered by the tallest child of the line
            // just placed.
            left = getPaddingLeft();
            top += lineHeight;
        }

    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }
}
