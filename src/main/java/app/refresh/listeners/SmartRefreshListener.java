package app.refresh.listeners;

import l9.c;
import l9.d_2;

/**
 * Joins the refresh, load-more and state callbacks with the header and footer motion callbacks, so
 * implementers must supply every one of them.
 */
public interface SmartRefreshListener extends RefreshLoadListener, StateChangedListener {

    void onHeaderMoving(d_2 header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight);

    void onHeaderReleased(d_2 header, int headerHeight, int maxDragHeight);

    void onHeaderFinish(d_2 header,boolean success);


    void onHeaderStartAnimator(d_2 header, int headerHeight, int maxDragHeight);

    void onFooterMoving(c footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight);

    void onFooterReleased(c footer, int footerHeight, int maxDragHeight);

    void onFooterFinish(c footer, boolean success);


    void onFooterStartAnimator(c footer, int footerHeight, int maxDragHeight);

}
