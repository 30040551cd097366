package web;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.bellelin.docs.ui.web.OfficeWebActivity;

import java.io.File;

import util.FileHelper;

/**
 * Handles the chooser dialog. Item 0 opens the downloaded file in another app, and any other item
 * sends it through the system share sheet.
 */
public final class FileOpenClickListener implements DialogInterface.OnClickListener {
    public final OfficeWebActivity activity;

    public FileOpenClickListener(OfficeWebActivity officeWebActivity) {
        this.activity = officeWebActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        OfficeWebActivity activity = this.activity;
        activity.chooserDialog.dismiss();
        activity.views.rlWeb.removeAllViews();
        // Nothing happens until a local path has been recorded by the download.
        if (!activity.localPath.isEmpty()) {
            if (i == 0) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.addCategory("android.intent.category.DEFAULT");
                intent.addFlags(268435456);
                Uri d = FileHelper.getFileUri(intent, new File(activity.localPath));
                // The extension is the text after the last dot. With no dot, lastIndexOf gives -1,
                // so the whole path is used.
                String substring = activity.localPath.substring(activity.localPath.lastIndexOf(".") + 1);
                // MIME type chosen from the file extension
                String str = "*/*";
                try {
                    substring = substring.toLowerCase();
                    if (substring.equals("png") || substring.equals("jpg") || substring.equals("jpeg") || substring.equals("gif")) {
                        str = "image/*";
                    } else if (substring.startsWith("pdf")) {
                        str = "application/pdf";
                    } else if (substring.startsWith("ppt")) {
                        str = "application/vnd.ms-powerpoint";
                    } else if (substring.startsWith("doc")) {
                        str = "application/msword";
                    } else if (substring.startsWith("xls")) {
                        str = "application/vnd.ms-excel";
                    } else if (substring.equals("mp3") || substring.equals("aac") || substring.equals("wav") || substring.equals("ogg") || substring.equals("amr")) {
                        str = "audio/*";
                    } else if (substring.equals("mp4") || substring.equals("3gp")) {
                        str = "video/*";
                    } else if (substring.equals("zip") || substring.equals("rar") || substring.equals("7z")) {
                        str = "application/zip";
                    }
                } catch (Exception unused) {
                }
                intent.setDataAndType(d, str);
                activity.startActivity(intent);
                return;
            }
            // Every item other than 0 ends up here and sends the file instead of viewing it.
            Intent intent2 = new Intent();
            intent2.setAction("android.intent.action.SEND");
            intent2.setFlags(268435456);
            intent2.putExtra("android.intent.extra.STREAM", FileHelper.getFileUri(intent2, new File(activity.localPath)));
            intent2.setType("*/*");
            Intent createChooser = Intent.createChooser(intent2, "发送到");
            activity.startActivity(createChooser);
        }
    }
}
