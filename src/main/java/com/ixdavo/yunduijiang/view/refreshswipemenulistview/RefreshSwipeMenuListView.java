/*
 * Extends ListView with three gestures that dispatchTouchEvent sorts out once per touch. A
 * downward pull at the top stretches a zero-height header and, past headerHeight, calls onRefresh.
 * An upward scroll that reaches the last position calls onLoadMore. A horizontal swipe on a row
 * slides it left to show its menu. setAdapter wraps the caller's adapter in MenuAdapter, so every
 * row becomes a MenuRow holding the content view and a menu built by the SwipeMenuCreator. openRow
 * tracks the one row left open, and the refreshing and loading flags block new pulls and loads
 * until complete() clears them.
 */
package com.ixdavo.yunduijiang.view.refreshswipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

/**
 * 带下拉刷新、上拉加载和左滑菜单的 ListView。头部是第 0 个子项。
 * setListViewMode：0 只下拉刷新，1 只上拉加载，2 两者都有。complete() 结束刷新和加载。
 * 每行左滑露出 SwipeMenuCreator 建的菜单，点菜单项回报（数据位置, 菜单, 菜单项下标）。
 */
public class RefreshSwipeMenuListView extends ListView {

    /**
     * Both callbacks run from touch handling on the UI thread. Whichever one fires, the caller
     * must end it with complete().
     */
    public interface OnRefreshListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * position is the data position MenuAdapter.getView last received, which ListView's header
     * wrapper has already adjusted past the header. index is the item's place in the menu's list.
     */
    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    /**
     * A touch stays NONE until movement passes touchSlop, then becomes SWIPE (row menu), PULL
     * (header) or SCROLL (left to ListView). IGNORE swallows the rest of a touch whose down only
     * closed an open menu.
     */
    private static final int NONE = 0, SWIPE = 1, PULL = 2, SCROLL = 3, IGNORE = 4;

    private final HeaderView header;
    private final TextView footer;
    /**
     * 50dp in pixels. It is the pull a release must reach and also the footer's height. At density
     * 2 it is 100 px, and since the header grows at dy/2 the finger must travel 200 px.
     */
    private final int headerHeight;
    private final int touchSlop;
    /**
     * loadMoreEnabled starts false, so the footer is not attached until setListViewMode asks for
     * it. footerAdded keeps the add and remove from happening twice.
     */
    private boolean pullRefreshEnabled = true, loadMoreEnabled, footerAdded, refreshing, loading;
    private OnRefreshListener refreshListener;
    private OnMenuItemClickListener menuItemClickListener;
    private SwipeMenuCreator menuCreator;
    /**
     * Set on ACTION_DOWN. Every dx and dy in the same touch is measured from here, not from the
     * previous move.
     */
    private float downX, downY;
    private int mode;
    /**
     * touchRow is the MenuRow under the current down, or null over the header, the footer or empty
     * space. openRow is the row whose menu is shown, or null.
     */
    private MenuRow touchRow, openRow;

    public RefreshSwipeMenuListView(Context context) {
        this(context, null);
    }

    public RefreshSwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = (int) (50 * getResources().getDisplayMetrics().density);
        header = new HeaderView(context);
        header.setText("下拉刷新");
        // Not selectable. It stays collapsed because HeaderView reports visibleHeight, which
        // starts at 0.
        addHeaderView(header, null, false);
        footer = new TextView(context);
        footer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
        footer.setGravity(Gravity.CENTER);
        footer.setTextColor(Color.parseColor("#999999"));
        footer.setText("上拉加载更多");
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    /**
     * Any value other than 0 or 1 turns on both features, so 2 and 7 behave alike. 0 keeps only
     * pull and 1 keeps only load. The footer is then attached or detached to match.
     */
    public void setListViewMode(int listViewMode) {
        pullRefreshEnabled = listViewMode != 1;
        loadMoreEnabled = listViewMode != 0;
        if (loadMoreEnabled && !footerAdded) {
            addFooterView(footer, null, false);
            footerAdded = true;
        } else if (!loadMoreEnabled && footerAdded) {
            removeFooterView(footer);
            footerAdded = false;
        }
    }

    /**
     * Ends a refresh and a load together. Until it is called, refreshing or loading stays true,
     * and dispatchTouchEvent starts no new pull or load.
     */
    public void complete() {
        refreshing = false;
        loading = false;
        header.setVisibleHeight(0);
        header.setText("下拉刷新");
        footer.setText("上拉加载更多");
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // null clears the adapter without wrapping.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    /**
     * True when position 0, the header, is visible and its top is not above the top padding, so
     * the list cannot scroll further up. An empty layout also counts as the top.
     */
    private boolean atTop() {
        return getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
    }

    /**
     * getCount includes the header and any attached footer, so this needs the very last position
     * fully inside the bottom padding.
     */
    private boolean atBottom() {
        return getChildCount() > 0 && getLastVisiblePosition() == getCount() - 1
                && getChildAt(getChildCount() - 1).getBottom() <= getHeight() - getPaddingBottom();
    }

    /**
     * Once a gesture is claimed, ListView gets a cancel copy of the event so it drops any press,
     * long press or scroll it had begun. The copy is recycled afterwards.
     */
    private void cancelSuper(MotionEvent ev) {
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Computed before the switch. On ACTION_DOWN they still refer to the previous touch and go
        // unused.
        float dx = ev.getX() - downX, dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                mode = NONE;
                int position = pointToPosition((int) downX, (int) downY);
                View child = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
                touchRow = child instanceof MenuRow ? (MenuRow) child : null;
                // A down anywhere except on the open row only closes that row. The rest of the
                // touch is swallowed, so the tap does not also click a row. A down on the open row
                // itself falls through, so it can be dragged shut.
                if (openRow != null && openRow != touchRow) {
                    openRow.setOffset(0);
                    openRow = null;
                    mode = IGNORE;
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == NONE) {
                    // A swipe needs a row with a non-empty menu and horizontal travel beyond both
                    // the slop and the vertical travel. For example, dx -20 and dy 5 with a slop
                    // of 8 gives SWIPE.
                    if (touchRow != null && touchRow.menuWidth > 0 && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                        mode = SWIPE;
                        cancelSuper(ev);
                    } else if (Math.abs(dy) > touchSlop) {
                        // A downward move becomes PULL only when pull refresh is on, nothing is in
                        // progress and the list is at its top. Every other vertical move is handed
                        // to ListView as SCROLL.
                        mode = dy > 0 && pullRefreshEnabled && !refreshing && !loading && atTop() ? PULL : SCROLL;
                        if (mode == PULL) {
                            cancelSuper(ev);
                        }
                    }
                }
                if (mode == IGNORE) {
                    return true;
                } else if (mode == SWIPE) {
                    // The drag starts from the row's resting offset: menuWidth if it is open, 0 if
                    // not. Dragging right therefore closes it. With menuWidth 300, an open row and
                    // dx 100, the offset becomes 200, and setOffset clamps the result to
                    // 0..menuWidth.
                    touchRow.setOffset((int) ((touchRow == openRow ? touchRow.menuWidth : 0) - dx));
                    return true;
                } else if (mode == PULL) {
                    // The header grows at half the finger travel. dy 240 gives 120 px, which at a
                    // headerHeight of 100 shows the release prompt.
                    header.setVisibleHeight((int) Math.max(0, dy / 2));
                    header.setText(dy / 2 >= headerHeight ? "释放立即刷新" : "下拉刷新");
                    return true;
                } else if (mode == SCROLL && dy < 0 && loadMoreEnabled && !loading && !refreshing && atBottom()) {
                    loading = true;
                    footer.setText("正在加载...");
                    if (refreshListener != null) refreshListener.onLoadMore();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mode == IGNORE) {
                    return true;
                } else if (mode == SWIPE) {
                    // The row snaps open only if more than half its menu shows. With a 300 px
                    // menu, an offset of 160 opens it and 150 closes it, and openRow follows the
                    // result.
                    boolean open = touchRow.offset > touchRow.menuWidth / 2;
                    touchRow.setOffset(open ? touchRow.menuWidth : 0);
                    openRow = open ? touchRow : null;
                    return true;
                } else if (mode == PULL) {
                    // Applies the same half-travel rule to the up event's dy. A successful pull
                    // holds the header at exactly headerHeight while refreshing.
                    if (dy / 2 >= headerHeight) {
                        refreshing = true;
                        header.setVisibleHeight(headerHeight);
                        header.setText("正在刷新...");
                        if (refreshListener != null) refreshListener.onRefresh();
                    } else {
                        header.setVisibleHeight(0);
                    }
                    return true;
                }
                break;
        }
        // NONE, SCROLL and a down that closed no menu reach ListView unchanged.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 高度可以为 0 的头部文字。
     */
    private static class HeaderView extends TextView {
        /**
         * Height reported from onMeasure whatever the text's own height is. 0 hides the header.
         */
        private int visibleHeight;

        HeaderView(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setTextColor(Color.parseColor("#999999"));
        }

        void setVisibleHeight(int height) {
            visibleHeight = height;
            // Makes the list re-measure so the new height takes effect.
            requestLayout();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            setMeasuredDimension(getMeasuredWidth(), visibleHeight);
        }
    }

    /**
     * 一行：内容加右侧隐藏的菜单，offset 为向左滑出的距离。
     */
    private class MenuRow extends FrameLayout {
        final View content;
        final LinearLayout menuView;
        final SwipeMenu menu;
        /**
         * Sum of all item widths in pixels. It stays 0 when the creator adds nothing, which turns
         * off swiping for this row.
         */
        int menuWidth;
        int offset;
        /**
         * Rebound by MenuAdapter.getView each time the row is reused, and reported by the click
         * listener.
         */
        int position;

        /**
         * The menu is built once per row view. The creator receives no position, so every row gets
         * the same items, and a recycled row keeps the menu it was built with.
         */
        MenuRow(Context context, View content) {
            super(context);
            this.content = content;
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            menu = new SwipeMenu(context);
            if (menuCreator != null) {
                menuCreator.create(menu);
            }
            menuView = new LinearLayout(context);
            List<SwipeMenuItem> items = menu.getMenuItems();
            for (int i = 0; i < items.size(); i++) {
                final int index = i;
                SwipeMenuItem item = items.get(i);
                TextView tv = new TextView(context);
                tv.setGravity(Gravity.CENTER);
                tv.setBackground(item.getBackground());
                tv.setText(item.getTitle());
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
                tv.setTextColor(item.getTitleColor());
                tv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes the row before reporting the click, so the listener sees no open
                        // row.
                        setOffset(0);
                        openRow = null;
                        if (menuItemClickListener != null) {
                            menuItemClickListener.onMenuItemClick(position, menu, index);
                        }
                    }
                });
                menuView.addView(tv, new LinearLayout.LayoutParams(item.getWidth(), LinearLayout.LayoutParams.MATCH_PARENT));
                menuWidth += item.getWidth();
            }
            addView(menuView, new LayoutParams(menuWidth, LayoutParams.MATCH_PARENT, Gravity.RIGHT));
            // At offset 0 the menu is translated by menuWidth, just past the row's right edge, and
            // the content is not shifted.
            setOffset(0);
        }

        /**
         * Moves the content and the menu together. With menuWidth 300 and offset 100, the content
         * moves to -100 and the menu to 200, so 100 px of the menu show.
         */
        void setOffset(int value) {
            offset = Math.max(0, Math.min(value, menuWidth));
            content.setTranslationX(-offset);
            menuView.setTranslationX(menuWidth - offset);
        }
    }

    /**
     * 把调用方的适配器的每一行包进 MenuRow。
     */
    private class MenuAdapter implements ListAdapter {
        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row is reused only when the recycled view is a MenuRow and the inner adapter hands
            // back that row's own content. Otherwise a new row is built around whatever content
            // came back.
            MenuRow row = convertView instanceof MenuRow ? (MenuRow) convertView : null;
            View content = adapter.getView(position, row == null ? null : row.content, parent);
            if (row == null || row.content != content) {
                row = new MenuRow(getContext(), content);
            } else {
                // A reused row now shows another item, so it starts closed.
                row.setOffset(0);
            }
            // A rebound row no longer shows the item that was opened, so it stops counting as
            // open.
            if (row == openRow) {
                openRow = null;
            }
            row.position = position;
            return row;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            // Passing view types through keeps the content inside a recycled MenuRow of the same
            // layout as the one the inner adapter expects.
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }
    }
}
