/*
 * Drives a pull-to-refresh header and a pull-up footer by resizing their inner content views while
 * the finger moves. The header's layout height and the footer's bottom margin are the only record
 * of how far each is pulled, and onTouchEvent reads both at the start of every event. The
 * refreshing and loading flags block a second callback until stopRefresh or stopLoadMore clears
 * them. The listener must be set before any pull or footer tap reaches the callbacks.
 */
package com.bratefen.kaixin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bratefen.kaixin.R;

/**
 * A ListView with a refresh header, always its first header view, and a load-more footer, both
 * added once when it is built. A pull down at the top opens the header with the drag; released
 * past the header's full height it calls onRefresh. A pull up at the bottom past
 * PULL_LOAD_DISTANCE, or a tap on the footer, calls onLoadMore. Each stays loading until its
 * stop method is called.
 */
public class XListView extends ListView {

    private static final int PULL_LOAD_DISTANCE = 50;

    private IXListViewListener listener;
    /**
     * -1 means no finger is tracked. It is reset on release so the next gesture starts from its
     * own first event.
     */
    private float lastY = -1;

    private View headerContent;
    private TextView headerHint;
    private TextView headerTime;
    private int headerHeight;
    private boolean refreshing;

    private View footerContent;
    private View footerProgress;
    private TextView footerHint;
    private boolean pullLoadEnable;
    private boolean loading;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View header = View.inflate(context, R.layout.xlistview_header, null);
        headerContent = header.findViewById(R.id.xlistview_header_content);
        headerHint = (TextView) header.findViewById(R.id.xlistview_header_hint_textview);
        headerTime = (TextView) header.findViewById(R.id.xlistview_header_time);
        // Measuring with spec 0 (UNSPECIFIED) gives the content its natural height. That height
        // becomes the full open height and the release threshold, before the content is collapsed
        // to 0.
        header.measure(0, 0);
        headerHeight = headerContent.getMeasuredHeight();
        setHeaderHeight(0);
        addHeaderView(header, null, false);

        View footer = View.inflate(context, R.layout.xlistview_footer, null);
        footerContent = footer.findViewById(R.id.xlistview_footer_content);
        footerProgress = footer.findViewById(R.id.xlistview_footer_progressbar);
        footerHint = (TextView) footer.findViewById(R.id.xlistview_footer_hint_textview);
        addFooterView(footer, null, false);
        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        // Only the footer content is hidden. The footer view still takes taps, but startLoadMore
        // ignores them while pullLoadEnable is false.
        setPullLoadEnable(false);
    }

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    //加载更多：false时隐藏footer
    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        footerContent.setVisibility(enable ? VISIBLE : GONE);
    }

    public void stopRefresh() {
        refreshing = false;
        setHeaderHeight(0);
        headerHint.setText(R.string.xlistview_header_hint_normal);
    }

    public void stopLoadMore() {
        loading = false;
        footerProgress.setVisibility(GONE);
        footerHint.setText(R.string.xlistview_footer_hint_normal);
    }

    public void setRefreshTime(String time) {
        headerTime.setText(time);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Covers a gesture whose ACTION_DOWN never reached this method, so the first dy is 0
        // rather than measured from -1.
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        // Both values are read before this event changes them, so on release they hold the state
        // left by the last move.
        int headerVisible = headerContent.getLayoutParams().height;
        int footerLift = ((LinearLayout.LayoutParams) footerContent.getLayoutParams()).bottomMargin;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // Position 0 is the header, so this branch runs only at the top, and only while
                // the header is already open or the finger moves down.
                if (getFirstVisiblePosition() == 0 && (headerVisible > 0 || dy > 0)) {
                    //下拉：header随手指展开
                    setHeaderHeight(Math.max(0, (int) (headerVisible + dy)));
                    if (!refreshing) {
                        // Example with headerHeight 60: open at 50, dy 15 gives height 65, which
                        // is above 60, so the hint switches to ready.
                        headerHint.setText(headerVisible + dy > headerHeight
                                ? R.string.xlistview_header_hint_ready : R.string.xlistview_header_hint_normal);
                    }
                } else if (pullLoadEnable && getLastVisiblePosition() == getCount() - 1 && (footerLift > 0 || dy < 0)) {
                    //上拉：footer随手指抬起
                    setFooterLift(Math.max(0, (int) (footerLift - dy)));
                    if (!loading) {
                        footerHint.setText(footerLift - dy > PULL_LOAD_DISTANCE
                                ? R.string.xlistview_footer_hint_ready : R.string.xlistview_footer_hint_normal);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                // Example: released at 65 with headerHeight 60 starts a refresh and holds the
                // header at 60. Released at 50, it collapses to 0.
                if (headerVisible > headerHeight && !refreshing) {
                    refreshing = true;
                    headerHint.setText(R.string.xlistview_header_hint_loading);
                    listener.onRefresh();
                }
                if (headerVisible > 0) {
                    setHeaderHeight(refreshing ? headerHeight : 0);
                }
                // Example: a lift of 55 exceeds 50 and starts a load. The margin then returns to 0
                // whether or not a load started.
                if (footerLift > PULL_LOAD_DISTANCE) {
                    startLoadMore();
                }
                if (footerLift > 0) {
                    setFooterLift(0);
                }
                break;
        }
        // The list scrolls as usual under every gesture, including pulls.
        return super.onTouchEvent(ev);
    }

    private void startLoadMore() {
        // Ignores taps and pulls while a load is running, so onLoadMore fires once until
        // stopLoadMore clears loading.
        if (pullLoadEnable && !loading) {
            loading = true;
            footerProgress.setVisibility(VISIBLE);
            footerHint.setText(R.string.xlistview_footer_hint_normal);
            listener.onLoadMore();
        }
    }

    private void setFooterLift(int lift) {
        // The cast requires footerContent's parent to be a LinearLayout, and the same holds for
        // headerContent below.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) footerContent.getLayoutParams();
        lp.bottomMargin = lift;
        footerContent.setLayoutParams(lp);
    }

    private void setHeaderHeight(int height) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerContent.getLayoutParams();
        lp.height = height;
        headerContent.setLayoutParams(lp);
    }
}
