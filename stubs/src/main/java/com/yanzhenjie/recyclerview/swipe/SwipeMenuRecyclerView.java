// Stand-in for SwipeRecyclerView 1.2 (com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView) on
// the AndroidX RecyclerView: the adapter given to setAdapter is wrapped so that each row holds its
// item view plus the menu items the SwipeMenuCreator adds (right menu beyond the right edge, left
// menu beyond the left edge). Dragging a row sideways reveals its menu; clicking a menu item calls
// the SwipeMenuItemClickListener with the row's adapter position.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public class SwipeMenuRecyclerView extends RecyclerView {
    private SwipeMenuCreator menuCreator;
    private SwipeMenuItemClickListener menuItemClickListener;

    public SwipeMenuRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        menuCreator = creator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener listener) {
        menuItemClickListener = listener;
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    private static final class MenuHolder extends ViewHolder {
        final ViewHolder inner;

        MenuHolder(View row, ViewHolder inner) {
            super(row);
            this.inner = inner;
        }
    }

    /** Shows the app's adapter, each item view inside a MenuRow. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private final class MenuAdapter extends Adapter<MenuHolder> {
        private final Adapter inner;

        MenuAdapter(Adapter inner) {
            this.inner = inner;
            // the app's adapters only call notifyDataSetChanged and notifyItemChanged(position, payload)
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count, @Nullable Object payload) {
                    notifyItemRangeChanged(start, count, payload);
                }
            });
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(position);
        }

        @NonNull
        @Override
        public MenuHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewHolder holder = inner.onCreateViewHolder(parent, viewType);
            SwipeMenu left = new SwipeMenu();
            SwipeMenu right = new SwipeMenu();
            if (menuCreator != null) {
                menuCreator.onCreateMenu(left, right, viewType);
            }
            return new MenuHolder(new MenuRow(parent.getContext(), holder.itemView, left, right), holder);
        }

        @Override
        public void onBindViewHolder(@NonNull MenuHolder holder, int position) {
            onBindViewHolder(holder, position, Collections.emptyList());
        }

        @Override
        public void onBindViewHolder(@NonNull MenuHolder holder, int position, @NonNull List<Object> payloads) {
            holder.itemView.scrollTo(0, 0);
            inner.onBindViewHolder(holder.inner, position, payloads);
        }
    }

    /** One row: the item view across the full width, the menu items beside it, scrolled sideways to show them. */
    private final class MenuRow extends ViewGroup {
        private final View content;
        private final int rightCount;
        private final int touchSlop;
        private float downX, downY;
        private int startScroll;
        private boolean dragging;

        MenuRow(Context context, View content, SwipeMenu left, SwipeMenu right) {
            super(context);
            this.content = content;
            rightCount = right.items.size();
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
            setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            addView(content);
            for (SwipeMenuItem item : right.items) {
                addView(button(item));
            }
            for (SwipeMenuItem item : left.items) {
                addView(button(item));
            }
        }

        private View button(SwipeMenuItem item) {
            TextView button = new TextView(getContext());
            button.setText(item.text);
            button.setTextColor(item.textColor);
            button.setGravity(Gravity.CENTER);
            if (item.backgroundRes != 0) {
                button.setBackgroundResource(item.backgroundRes);
            }
            button.setLayoutParams(new LayoutParams(item.width, item.height));
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getChildAdapterPosition(MenuRow.this);
                    if (menuItemClickListener != null && position != NO_POSITION) {
                        menuItemClickListener.onItemClick(new SwipeMenuBridge(MenuRow.this), position);
                    }
                }
            });
            return button;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            LayoutParams lp = content.getLayoutParams();
            int contentHeightSpec = getChildMeasureSpec(heightMeasureSpec, 0, lp == null ? LayoutParams.WRAP_CONTENT : lp.height);
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), contentHeightSpec);
            int height = content.getMeasuredHeight();
            for (int i = 1; i < getChildCount(); i++) {
                View button = getChildAt(i);
                LayoutParams blp = button.getLayoutParams();
                button.measure(blp.width >= 0 ? MeasureSpec.makeMeasureSpec(blp.width, MeasureSpec.EXACTLY)
                                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(blp.height >= 0 ? blp.height : height, MeasureSpec.EXACTLY));
            }
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int width = r - l;
            content.layout(0, 0, width, content.getMeasuredHeight());
            int rightX = width;
            int leftX = 0;
            for (int i = 1; i < getChildCount(); i++) {
                View button = getChildAt(i);
                int w = button.getMeasuredWidth();
                if (i <= rightCount) {
                    button.layout(rightX, 0, rightX + w, button.getMeasuredHeight());
                    rightX += w;
                } else {
                    button.layout(leftX - w, 0, leftX, button.getMeasuredHeight());
                    leftX -= w;
                }
            }
        }

        private int menuWidth(boolean right) {
            int sum = 0;
            for (int i = 1; i < getChildCount(); i++) {
                if ((i <= rightCount) == right) {
                    sum += getChildAt(i).getWidth();
                }
            }
            return sum;
        }

        private boolean follow(MotionEvent ev) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = ev.getX();
                downY = ev.getY();
                startScroll = getScrollX();
                dragging = false;
            } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
                float dx = ev.getX() - downX;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            }
            return dragging;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return follow(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (!follow(ev)) {
                return true;
            }
            int right = menuWidth(true);
            int left = menuWidth(false);
            if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
                int x = (int) (startScroll - (ev.getX() - downX));
                scrollTo(Math.max(-left, Math.min(right, x)), 0);
            } else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                // settle open on the side dragged past half its menu, else closed
                int x = getScrollX();
                // The row jumps to its settled position here, unlike the library, which scrolls it
                // there smoothly.
                scrollTo(right > 0 && x > right / 2 ? right : left > 0 && x < -left / 2 ? -left : 0, 0);
                dragging = false;
            }
            return true;
        }
    }
}
