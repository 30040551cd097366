/*
 * Handles a choice in the activity's chooserDialog: it closes the dialog, empties the web
 * container, and then acts on the downloaded file at localPath. Choice 0 opens the file in a
 * viewer through an ACTION_VIEW intent whose MIME type follows the extension. Any other choice
 * shares the file through an ACTION_SEND chooser. With an empty localPath nothing is opened.
 */
package web;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.bellelin.docs.ui.web.OfficeWebActivity;

import java.io.File;

import util.FileHelper;

public final class FileOpenClickListener implements DialogInterface.OnClickListener {
    public final OfficeWebActivity activity;

    public FileOpenClickListener(OfficeWebActivity officeWebActivity) {
        this.activity = officeWebActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        activity.chooserDialog.dismiss();
        activity.views.rlWeb.removeAllViews();
        // localPath must be non-null here; DownloadWebSettings sets it when a download succeeds.
        if (!activity.localPath.isEmpty()) {
            if (which == 0) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.addCategory("android.intent.category.DEFAULT");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri uri = FileHelper.getFileUri(intent, new File(activity.localPath));
                // Takes the text after the last dot; with no dot, lastIndexOf gives -1 and the
                // whole path is used.
                String extension = activity.localPath.substring(activity.localPath.lastIndexOf(".") + 1);
                // MIME type chosen from the file extension
                String mimeType = "*/*";
                try {
                    extension = extension.toLowerCase();
                    // Images and media need exact matches, while pdf, ppt, doc and xls match by
                    // prefix. For example, "report.DOCX" becomes "docx" and then
                    // application/msword.
                    if (extension.equals("png") || extension.equals("jpg") || extension.equals("jpeg") || extension.equals("gif")) {
                        mimeType = "image/*";
                    } else if (extension.startsWith("pdf")) {
                        mimeType = "application/pdf";
                    } else if (extension.startsWith("ppt")) {
                        mimeType = "application/vnd.ms-powerpoint";
                    } else if (extension.startsWith("doc")) {
                        mimeType = "application/msword";
                    } else if (extension.startsWith("xls")) {
                        mimeType = "application/vnd.ms-excel";
                    } else if (extension.equals("mp3") || extension.equals("aac") || extension.equals("wav") || extension.equals("ogg") || extension.equals("amr")) {
                        mimeType = "audio/*";
                    } else if (extension.equals("mp4") || extension.equals("3gp")) {
                        mimeType = "video/*";
                    } else if (extension.equals("zip") || extension.equals("rar") || extension.equals("7z")) {
                        mimeType = "application/zip";
                    }
                } catch (Exception unused) {
                }
                intent.setDataAndType(uri, mimeType);
                activity.startActivity(intent);
                return;
            }
            Intent sendIntent = new Intent();
            sendIntent.setAction("android.intent.action.SEND");
            sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            sendIntent.putExtra("android.intent.extra.STREAM", FileHelper.getFileUri(sendIntent, new File(activity.localPath)));
            sendIntent.setType("*/*");
            activity.startActivity(Intent.createChooser(sendIntent, "发送到"));
        }
    }
}
