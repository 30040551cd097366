/*
 * Shared TbsReaderView callback whose action handler does nothing, so reader actions passed to it
 * are ignored.
 */
package web;

import com.tencent.smtt.sdk.TbsReaderView;

public final class ReaderActionCallback implements TbsReaderView.ReaderCallback {
    public static final ReaderActionCallback instance = new ReaderActionCallback();

    @Override
    public final void onCallBackAction(Integer actionType, Object args, Object result) {
    }
}
