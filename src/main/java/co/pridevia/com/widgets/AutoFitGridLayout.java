/*
 * Lays out its non-GONE children in a grid with a fixed number of equal-width columns, filling
 * each row left to right, with set gaps between columns and between rows. onMeasure collects the
 * visible children into a shared list and works out a column width from the offered width. It then
 * measures each child at that exact width with unbounded height and adds up the tallest child of
 * each row, plus row gaps, to get its own height. onLayout reuses that list and the measured sizes
 * to place the children, so it depends on onMeasure having run first. addAd and addAds build
 * AdGridView children from Ad models.
 */
package co.pridevia.com.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import co.pridevia.com.models.Ad;
import co.pridevia.com.models.views.AdGridView;

import com.pridevia.news.Styleables;

import java.util.ArrayList;

public class AutoFitGridLayout extends ViewGroup {

    /**
     * Rebuilt on every measure pass and read again in onLayout, so grid positions count only the
     * children that are shown.
     */
    private ArrayList<View> visibleChildren;
    /**
     * A value of zero would divide by zero in both onMeasure and onLayout.
     */
    private int columnCount;
    private int verticalSpace;
    private int horizontalSpace;
    /**
     * Written by onMeasure and then used to give every child the same exact width.
     */
    private int cachedColumnWidth;

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return createDefaultLayoutParams();
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return createLayoutParams(attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return createLayoutParams(lp);
    }

    public AutoFitGridLayout(Context context) {
        super(context);
    }

    public AutoFitGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public AutoFitGridLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Values are read by position from the styleable array: column count (default 1), then
        // horizontal space and vertical space in pixels (default 0).
        TypedArray attrsArr = context.obtainStyledAttributes(attrs, Styleables.AutoFitGridLayout);
        columnCount = attrsArr.getInt(0, 1);
        horizontalSpace = attrsArr.getDimensionPixelSize(1, 0);
        verticalSpace = attrsArr.getDimensionPixelSize(2, 0);
        attrsArr.recycle();
    }

    private void collectVisibleChildren() {
        if (visibleChildren == null) {
            visibleChildren = new ArrayList<View>();
        }
        // The same list is reused across measure passes, so it must be cleared before it is
        // refilled.
        visibleChildren.clear();

        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                visibleChildren.add(child);
            }
        }
    }

    public int getVerticalSpace() {
        return verticalSpace;
    }

    /**
     * Each setter calls requestLayout so the next measure and layout pass picks up the new value.
     */
    public void setVerticalSpace(int verticalSpace) {
        this.verticalSpace = verticalSpace;
        requestLayout();
    }

    public int getHorizontalSpace() {
        return horizontalSpace;
    }

    public void setHorizontalSpace(int horizontalSpace) {
        this.horizontalSpace = horizontalSpace;
        requestLayout();
    }

    public int getColumnCount() {
        return columnCount;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        collectVisibleChildren();
        // Calculate column width

        // Calculated on every measure, since the width can change after the first one.
        int totalWidth = MeasureSpec.getSize(widthMeasureSpec);
        // The full spec width is used, padding included. The gaps between columns are subtracted,
        // the rest is split evenly, and 0.5 is added before the cast to round to the nearest
        // pixel. For example, width 1000 with 3 columns and a 20 px gap gives (1000 - 40) / 3 =
        // 320.
        cachedColumnWidth =
                (int) ((totalWidth - (columnCount - 1) * horizontalSpace * 1f) / columnCount + 0.5f);

        // Don't use getChild(Count) here.  Views with visibility "GONE" are excluded.
        final int childCount = visibleChildren.size();
        // Ceiling division: 7 children in 3 columns give 3 rows, while 6 children give 2.
        final int rowCount = ((childCount % columnCount == 0) ?
                childCount / columnCount :
                childCount / columnCount + 1);

        //Measure each row
        int lastRowY = 0;

        for (int rowIndex = 0; rowIndex < rowCount; ++rowIndex) {
            int maxHeightInRow = 0;
            for (int columnIndex = 0; columnIndex < columnCount; ++columnIndex) {
                int index = rowIndex * columnCount + columnIndex;
                if (index < childCount) {
                    View child = visibleChildren.get(index);
                    int childWidth = cachedColumnWidth;
                    // The first column is widened by the right padding and the last column by the
                    // left padding. With a single column, only the first-column case applies.
                    if (columnIndex == 0) {
                        childWidth += getPaddingRight();
                    } else if (columnIndex == columnCount - 1) {
                        childWidth += getPaddingLeft();
                    }
                    int childWidthMeasureSpec =
                            MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY);
                    // An UNSPECIFIED height lets each child report its natural height, and each
                    // row takes the tallest of them.
                    int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

                    measureChild(child, childWidthMeasureSpec, childHeightMeasureSpec);

                    int childHeight = child.getMeasuredHeight();
                    if (childHeight > maxHeightInRow) {
                        maxHeightInRow = childHeight;
                    }
                }
            }

            lastRowY += maxHeightInRow;
            lastRowY += verticalSpace;
        }
        // The height wraps the rows and the spaces between them, plus padding.
        if (rowCount > 0)
            lastRowY -= verticalSpace;
        // With no visible children, no row gap is added and the height is only the vertical
        // padding.
        int fillHeight = lastRowY + getPaddingTop() + getPaddingBottom();
        // For EXACTLY and AT_MOST specs this takes the spec size; the height is always the
        // computed fill height.
        int resolvedWidth = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);

        setMeasuredDimension(resolvedWidth, fillHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Relies on the list from the last onMeasure, so children added or hidden since then are
        // not placed until the next measure.
        final int childCount = visibleChildren.size();
        final int rowCount = ((childCount % columnCount == 0) ?
                childCount / columnCount :
                childCount / columnCount + 1);

        int xPosition = getPaddingLeft();
        int yPosition = getPaddingTop();

        for (int rowIndex = 0; rowIndex < rowCount; ++rowIndex) {
            int maxHeightInRow = 0;
            for (int columnIndex = 0; columnIndex < columnCount; ++columnIndex) {
                int index = columnCount * rowIndex + columnIndex;
                if (index < childCount) {
                    View child = visibleChildren.get(index);

                    int measuredWidth = child.getMeasuredWidth();

                    // Children are placed at their measured size, and x moves on by that width
                    // plus the horizontal space. The columns therefore line up with the widths set
                    // in onMeasure, including the padding added to the first and last columns.
                    child.layout(xPosition, yPosition,
                            xPosition + measuredWidth, yPosition + child.getMeasuredHeight());

                    xPosition += measuredWidth;
                    xPosition += horizontalSpace;

                    int measuredHeight = child.getMeasuredHeight();
                    if (measuredHeight > maxHeightInRow) {
                        maxHeightInRow = measuredHeight;
                    }
                }
            }

            // Each new row starts back at the left padding and moves down by the tallest child in
            // the row plus the vertical space.
            xPosition = getPaddingLeft();
            yPosition += maxHeightInRow;
            yPosition += verticalSpace;
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams lp) {
        // Any other params type fails this check and is converted through
        // generateLayoutParams(LayoutParams).
        return lp instanceof GridLayoutParams;
    }

    protected GridLayoutParams createDefaultLayoutParams() {
        // Children added without params get full width and wrap-content height, though onMeasure
        // still forces the column width.
        return new GridLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public GridLayoutParams createLayoutParams(AttributeSet attrs) {
        return new GridLayoutParams(getContext(), attrs);
    }


    protected GridLayoutParams createLayoutParams(ViewGroup.LayoutParams lp) {
        return new GridLayoutParams(lp);
    }

    public void addAds(ArrayList<Ad> ads) {
        for (Ad ad : ads) {
            addAd(ad);
        }
    }

    public void addAd(Ad ad) {
        // Each ad gets a fresh AdGridView bound to it and is appended after the existing children,
        // taking the next grid cell.
        AdGridView itemView = new AdGridView(getContext());
        itemView.bind(ad);
        addView(itemView);
    }


}
