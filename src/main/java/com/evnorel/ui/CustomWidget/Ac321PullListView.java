/*
 * Extends ListView with pull-to-refresh. A header row is hidden by a negative top padding equal to
 * its measured height, and while the list is at its top, onTouchEvent moves the header and the
 * state field through idle, pull and release. updateHeaderByState maps each state to the arrow,
 * progress bar and texts. Releasing past the threshold enters refreshing and calls
 * OnRefreshListener2, and the owner must then call onRefreshComplete. onScroll keeps isAtTop
 * current so that drags further down the list only scroll it.
 */
package com.evnorel.ui.CustomWidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meye.evnorel.R;

import java.util.Date;

public class Ac321PullListView extends ListView implements AbsListView.OnScrollListener {
    public static final int STATE_RELEASE = 0;
    public static final int STATE_PULL = 1;
    public static final int STATE_REFRESHING = 2;
    /**
     * 缺省状态
     */
    public static final int STATE_IDLE = 3;
    public static final int STATE_LOCKED = 4;
    /**
     * 拖动距离与头部位移的比例
     */
    public static final int RATIO = 3;
    /**
     * HeaderView
     */
    public LinearLayout headerView;
    /**
     * HeaderViewHeight
     */
    public int headerHeight;
    /**
     * Header的状态TextView
     */
    public TextView tipsTextView;
    /**
     * 最新更新的时间
     */
    public TextView lastUpdatedTextView;
    /**
     * 下拉箭头
     */
    public ImageView arrowImageView;
    /**
     * 进度条
     */
    public ProgressBar progressBar;
    /**
     * 下拉时候的旋转动画
     */
    public RotateAnimation flipAnimation;
    /**
     * 上拉时的旋转动画
     */
    public RotateAnimation reverseFlipAnimation;
    /**
     * 第一个可见条目位置为0时为true
     */
    public boolean isAtTop;
    /**
     * RefreshListener
     */
    public OnRefreshListener2 refreshListener;
    /**
     * 开始滑动的位置
     **/
    public int startY;
    /**
     * 当前的状态
     */
    public int state;
    /**
     * 是否拖动
     */
    public boolean isTracking;
    /**
     * 是否需要播放箭头还原动画
     */
    public boolean needAnimateBack;
    public Context context;
    public LayoutInflater inflater;

    public Ac321PullListView(Context context) {
        super(context);
        initView(context);
    }

    public Ac321PullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Only reflects state on the header and never changes state itself. STATE_LOCKED has no case,
     * so entering it leaves the header as it was.
     */
    public final void updateHeaderByState() {
        switch (state) {
            case STATE_RELEASE:
                //松开可以刷新
                arrowImageView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                tipsTextView.setVisibility(View.VISIBLE);
                lastUpdatedTextView.setVisibility(View.VISIBLE);
                arrowImageView.clearAnimation();
                arrowImageView.startAnimation(flipAnimation);
                tipsTextView.setText(context.getString(R.string.smooth_tsid321_fresh));
                break;
            case STATE_PULL:
                //下拉中
                progressBar.setVisibility(View.GONE);
                tipsTextView.setVisibility(View.VISIBLE);
                lastUpdatedTextView.setVisibility(View.VISIBLE);
                arrowImageView.clearAnimation();
                arrowImageView.setVisibility(View.VISIBLE);
                // 是由RELEASE_To_REFRESH状态转变来的
                if (needAnimateBack) {
                    needAnimateBack = false;
                    arrowImageView.clearAnimation();
                    arrowImageView.startAnimation(reverseFlipAnimation);
                    tipsTextView.setText(context.getString(R.string.pull_down_tsid321_fresh));
                } else {
                    tipsTextView.setText(context.getString(R.string.pull_down_tsid321_fresh));
                }
                break;
            case STATE_REFRESHING:
                //刷新中
                headerView.setPadding(0, 0, 0, 0);
                progressBar.setVisibility(View.VISIBLE);
                arrowImageView.clearAnimation();
                arrowImageView.setVisibility(View.GONE);
                tipsTextView.setText(context.getString(R.string.freshingtsid321_));
                lastUpdatedTextView.setVisibility(View.VISIBLE);
                break;
            case STATE_IDLE:
                headerView.setPadding(0, -1 * headerHeight, 0, 0);
                progressBar.setVisibility(View.GONE);
                // Clearing the animation drops any kept rotation, so the arrow faces its original
                // way for the next pull. Its visibility, hidden while refreshing, is restored by
                // the PULL branch.
                arrowImageView.clearAnimation();
                arrowImageView.setImageResource(R.drawable.ic_xmp321arrow);
                tipsTextView.setText(context.getString(R.string.pull_down_tsid321_fresh));
                lastUpdatedTextView.setVisibility(View.VISIBLE);
                break;
        }
    }

    public final void initView(Context context) {
        setCacheColorHint(context.getResources().getColor(android.R.color.transparent));
        this.context = context;
        inflater = LayoutInflater.from(context);
        headerView = (LinearLayout) inflater.inflate(R.layout.lay_xmp321lv_header, null);

        tipsTextView = (TextView) headerView.findViewById(R.id.tsid321_lvHeaderTipsTv);
        lastUpdatedTextView = (TextView) headerView.findViewById(R.id.tsid321_lvHeaderLastUpdatedTv);
        arrowImageView = (ImageView) headerView.findViewById(R.id.tsid321_lvHeaderArrowIv);
        arrowImageView.setMinimumWidth(70);
        arrowImageView.setMinimumHeight(50);
        progressBar = (ProgressBar) headerView.findViewById(R.id.tsid321_lvHeaderProgressBar);

        // The header is not attached yet, so it is measured by hand. That height becomes both the
        // hidden offset and the drag threshold.
        measureView(headerView);
        headerHeight = headerView.getMeasuredHeight();
        headerView.setPadding(0, -1 * headerHeight, 0, 0);
        headerView.invalidate();
        // Added with isSelectable false, so the header row cannot be selected. It becomes list
        // position 0, which is what onScroll checks.
        addHeaderView(headerView, null, false);
        setOnScrollListener(this);
        //箭头朝下 动画
        flipAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipAnimation.setInterpolator(new LinearInterpolator());
        flipAnimation.setDuration(250);
        flipAnimation.setFillAfter(true);
        //箭头还原动画
        reverseFlipAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        reverseFlipAnimation.setInterpolator(new LinearInterpolator());
        reverseFlipAnimation.setDuration(200);
        reverseFlipAnimation.setFillAfter(true);

        state = STATE_IDLE;
        isAtTop = false;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        //只有ListView位于顶部时才处理下拉
        if (isAtTop) {
            // A drag is tracked from the first DOWN or MOVE seen while at the top, and startY
            // anchors every later distance until UP.
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    if (!isTracking) {
                        isTracking = true;
                        startY = (int) event.getY();
                    }
                    break;
                case MotionEvent.ACTION_MOVE: {
                    int tempY = (int) event.getY();
                    if (!isTracking) {
                        isTracking = true;
                        startY = tempY;
                    }
                    //如果处于刷新或锁定状态则跳出
                    if (state == STATE_REFRESHING || !isTracking || state == STATE_LOCKED) {
                        break;
                    }
                    // The state checks run in sequence within one event, so a move can change
                    // state and then set the padding for the new state. Idle reaches only pull in
                    // one move, so a long first move reaches release on the next one.
                    if (state == STATE_RELEASE) {
                        setSelection(0);
                        //移动（拖动）总的距离
                        int srcMoved = tempY - startY;
                        if (srcMoved / 3 < headerHeight && tempY - startY > 0) {
                            //修改为下拉可以刷新
                            state = STATE_PULL;
                            updateHeaderByState();
                        } else if (tempY - startY <= 0) {
                            //回到初始状态
                            state = STATE_IDLE;
                            updateHeaderByState();
                        }
                    }
                    if (state == STATE_PULL) {
                        setSelection(0);
                        //移动（拖动）总的距离
                        int srcMoved = tempY - startY;
                        // The drag is divided by 3 with integer division. With headerHeight 60 px,
                        // a 150 px drag gives 50 and stays in pull, while a 180 px drag gives 60
                        // and switches to release.
                        if (srcMoved / 3 >= headerHeight) {
                            //拉过头部高度，松开即可刷新
                            state = STATE_RELEASE;
                            needAnimateBack = true;
                            updateHeaderByState();

                        } else if (tempY - startY <= 0) {
                            //回到初始状态
                            state = STATE_IDLE;
                            updateHeaderByState();
                        }
                    }
                    if (state == STATE_IDLE) {
                        if (tempY - startY > 0) {
                            //下拉可以刷新
                            state = STATE_PULL;
                            updateHeaderByState();
                        }
                    }
                    if (state == STATE_PULL) {
                        // Padding follows a third of the drag. With headerHeight 60, a 90 px drag
                        // gives -60 + 30 = -30, so half the header shows.
                        int marg = -1 * headerHeight + (tempY - startY) / 3;
                        headerView.setPadding(0, marg, 0, 0);

                    }
                    if (state == STATE_RELEASE) {
                        // Same formula as in pull. At 240 px with headerHeight 60, the padding is
                        // 80 - 60 = 20, leaving a gap above the header.
                        int marg = (tempY - startY) / 3 - headerHeight;
                        headerView.setPadding(0, marg, 0, 0);
                    }
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    // Releasing in pull hides the header without refreshing. Releasing in release
                    // starts the refresh, and the state stays refreshing, ignoring drags, until
                    // onRefreshComplete.
                    if (state != STATE_REFRESHING && state != STATE_LOCKED) {
                        if (state == STATE_PULL) {
                            state = STATE_IDLE;
                            updateHeaderByState();
                        }
                        if (state == STATE_RELEASE) {
                            state = STATE_REFRESHING;
                            updateHeaderByState();
                            notifyRefreshListener();
                        }
                    }
                    isTracking = false;
                    needAnimateBack = false;
                    break;
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            isTracking = false;
            needAnimateBack = false;
        }
        // Every event still reaches ListView's own handling, so normal scrolling and clicks keep
        // working alongside the header drag.
        return super.onTouchEvent(event);
    }

    /**
     * 通知刷新
     */
    public final void notifyRefreshListener() {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /**
     * 设置监听
     *
     * @param refreshListener
     */
    public void setonRefreshListener(OnRefreshListener2 refreshListener) {
        this.refreshListener = refreshListener;
        // Marks the list as at its top, so a pull can start before onScroll has first reported a
        // position.
        this.isAtTop = true;
    }

    /**
     * RefreshDataList完成后调用
     */
    public void onRefreshComplete() {
        // Resetting to idle lets drags work again, and updateHeaderByState hides the header.
        state = STATE_IDLE;
        //更新数据后更新上次更新时间
        lastUpdatedTextView.setText(context.getString(R.string.last_freshtsid321_) + new Date().toLocaleString());
        updateHeaderByState();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /**
     * 记录列表是否滚动到顶部
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (firstVisibleItem == 0) {
            isAtTop = true;
        } else {
            isAtTop = false;
        }
    }

    /**
     * //为listView，设置更新后的“时间”
     */
    public void setAdapter(BaseAdapter adapter) {
        lastUpdatedTextView.setText(context.getString(R.string.last_freshtsid321_) + new Date().toLocaleString());
        super.setAdapter(adapter);
    }

    /**
     * 测量下拉刷新的头部View
     *
     * @param view
     */
    public final void measureView(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Width is measured against an unspecified zero-size parent. Height is exact when the
        // params give a positive height, and otherwise unspecified, so the view reports the height
        // its content needs.
        int widthSpec = ViewGroup.getChildMeasureSpec(0, 0, layoutParams.width);
        int heightSpec = 0;
        if (layoutParams.height > 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(layoutParams.height, MeasureSpec.EXACTLY);
        } else {
            heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        view.measure(widthSpec, heightSpec);
    }

    /**
     * 用于下拉刷新的回调接口
     */
    public interface OnRefreshListener2 {
        /**
         * Called once each time a drag is released past the threshold; the callee must later call
         * onRefreshComplete.
         */
        void onRefresh();
    }
}
