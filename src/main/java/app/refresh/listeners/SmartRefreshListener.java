/*
 * Collects every refresh-layout callback in one interface: refresh and load-more through
 * RefreshLoadListener, and state transitions through StateChangedListener. It also has matching
 * header and footer events for movement (drag flag, percent, offset, sizes), release, animator
 * start, and finish with a success flag.
 */
package app.refresh.listeners;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;

public interface SmartRefreshListener extends RefreshLoadListener, StateChangedListener {

    void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight);

    void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight);

    void onHeaderFinish(RefreshHeader header,boolean success);


    void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight);

    void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight);

    void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight);

    void onFooterFinish(RefreshFooter footer, boolean success);


    void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int maxDragHeight);

}
