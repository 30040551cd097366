/*
 * Receives the share dialog's buttons: cancel does nothing, and confirm sends the file at the
 * activity's localPath. The "downloadWx" dialog type shares the file through WechatHelper, and any
 * other type goes through SendUtilsKt.sendFile. A null or empty path only shows a short toast.
 */
package web;

import android.widget.Toast;

import com.bellelin.arch.utils.WechatHelper;
import com.bellelin.docs.LightningApp;
import com.bellelin.docs.ui.web.OfficeWebActivity;
import com.bellelin.docs.utils.OnDialogListener;
import com.bellelin.docs.utils.SendUtilsKt;

import java.io.File;

public class ShareDialogListener implements OnDialogListener {
    public final OfficeWebActivity activity;

    public ShareDialogListener(OfficeWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelClick() {

    }

    @Override
    public void onConfirmClick(String dialogType, String value) {
        //吧文档分享到聊天软件
        if(null != activity.localPath && !activity.localPath.isEmpty()) {
            if (dialogType.equals("downloadWx")) {
                //直接发到微信好友
                WechatHelper wechatHelper = WechatHelper.Companion.getInstance(activity, "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
                wechatHelper.shareFileProviderToFriend(
                        LightningApp.mContext,
                        activity.localPath);
            }else {
                // The file is handed over as a File built from localPath, with the activity's own
                // activity field as the context.
                SendUtilsKt.sendFile(activity.activity,
                        new File(activity.localPath));
            }
        }else{
            Toast.makeText(activity.activity, "文件地址有误",Toast.LENGTH_SHORT).show();
        }
    }
}
