package web;

import com.bellelin.docs.ui.web.OfficeWebActivity;
import com.tencent.smtt.sdk.TbsReaderView;

/**
 * Reader callback that takes no action, so one shared instance serves every reader.
 */
public final class ReaderActionCallback implements TbsReaderView.ReaderCallback {
    public static final ReaderActionCallback instance = new ReaderActionCallback();

    @Override
    public final void onCallBackAction(Integer num, Object obj, Object obj2) {
        int i = OfficeWebActivity.INITIAL_CODE;
    }
}
