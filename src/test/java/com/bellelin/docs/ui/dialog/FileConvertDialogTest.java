package com.bellelin.docs.ui.dialog;

import static com.bellelin.docs.Screens.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.bellelin.arch.model.bean.TaskBean;
import com.bellelin.arch.utils.MyFileUtils;
import com.bellelin.docs.R;
import com.bellelin.docs.ui.tools.FileCategoryActivity;
import com.bellelin.docs.ui.tools.FileChoiceActivity;
import com.bellelin.docs.ui.tools.ToolsActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.server.DocsServer;

/**
 * File conversion: a file picked from "我的下载" goes up through the OSS client to the (stand-in)
 * object storage, the conversion is submitted and polled, and the finished task's result is served.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FileConvertDialogTest {

    private static DocsServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new DocsServer();
        server.start(0);
        System.setProperty("docs.api.url", "http://127.0.0.1:" + server.port() + "/");
        // Uploads go to the same server, so the test can check what arrived.
        System.setProperty("docs.oss.endpoint", "http://127.0.0.1:" + server.port());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void logIn() throws Exception {
        logInWithWeChat();
    }

    @Test
    public void aDownloadedWordFileIsUploadedConvertedToPdfAndTheResultIsServed() throws Exception {
        // The cast wraps at 256, so the 1234 bytes run 0..255 repeatedly; the size comes back as
        // "Bytes: 1234".
        byte[] content = new byte[1234];
        for (int i = 0; i < content.length; i++) content[i] = (byte) i;
        Files.write(new File(MyFileUtils.INSTANCE.getRootFolder(), "report.docx").toPath(), content);
        // A second file, for the check at the end that a new sheet starts afresh.
        Files.write(new File(MyFileUtils.INSTANCE.getRootFolder(), "notes.docx").toPath(), content);

        // Word→PDF (109), from "我的下载".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileCategoryActivity.class).putExtra("type", 109);
        FileCategoryActivity category = Robolectric.buildActivity(FileCategoryActivity.class, intent).setup().get();
        settle();
        clickItem(category.getWindow().getDecorView(), "我的下载");
        Intent next = shadowOf(category).getNextStartedActivity();
        assertEquals(FileChoiceActivity.class.getName(), next.getComponent().getClassName());

        FileChoiceActivity choice = Robolectric.buildActivity(FileChoiceActivity.class, next).setup().get();
        settle();
        clickItem(choice.getWindow().getDecorView(), "report.docx");
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View sheet = dialog.getWindow().getDecorView();
        assertTrue(texts(sheet).contains("report.docx"));
        assertFalse("nothing to send before the conversion", texts(sheet).contains("发送到邮箱"));

        // With the server out of reach the upload fails and says so; once it is back, a tap converts.
        ConvertViewModel model = new ViewModelProvider(choice).get(ConvertViewModel.class);
        // The server is stopped on its own port and restarted there, because both addresses were
        // fixed at class start.
        int port = server.port();
        server.stop();
        try {
            click(sheet, "转换为PDF");
            // Waiting on both means the failure was both shown and recorded as -1.
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null && Integer.valueOf(-1).equals(model.getConvertType().getValue()));
        } finally {
            // Restarted even if the wait times out, so later steps and tests reach the server.
            server.start(port);
        }
        click(sheet, "转换为PDF");
        // The conversion is polled until done; this toast marks the end.
        waitFor(() -> "转换成功".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        assertEquals(Integer.valueOf(1), model.getConvertType().getValue());
        assertTrue(texts(sheet).contains("发送到邮箱"));
        assertTrue(texts(sheet).contains("发送到微信"));

        // The stand-in's result: a PDF that names the uploaded file and its size.
        TaskBean task = model.getResult().getValue();
        assertEquals("report.pdf", task.getResultDetail().getFileName());
        byte[] pdf;
        try (InputStream in = new URL(task.getResultDetail().getUrl()).openStream()) {
            pdf = in.readAllBytes();
        }
        // ISO_8859_1 maps each byte to one character, so the binary PDF can be searched as text.
        String text = new String(pdf, StandardCharsets.ISO_8859_1);
        assertTrue(text.startsWith("%PDF"));
        assertTrue(text.contains("report.docx"));
        assertTrue("the whole file went up", text.contains("Bytes: 1234"));

        // 发送到邮箱 (storage granted at the tool's prompt, INTERNET at install): the result is
        // downloaded into the app's folder and handed to the share sheet.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        freeSpace();
        click(sheet, "发送到邮箱");
        waitFor(() -> {
            settle(); // the dialog hands the file on 500 ms after the download
            // peek leaves the intent in place for the read below.
            return shadowOf(choice).peekNextStartedActivity() != null;
        });
        Intent send = shadowOf(choice).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The authority must match the app's FileProvider, or the share target cannot open the
        // URI.
        assertEquals("com.bellelin.docs.fileprovider", stream.getAuthority());
        assertEquals("report.pdf", stream.getLastPathSegment());
        // The downloaded copy equals the bytes served for the result.
        assertArrayEquals(pdf, Files.readAllBytes(new File(MyFileUtils.INSTANCE.getRootFolder(), "report.pdf").toPath()));

        // The next file's sheet starts afresh: report.docx's conversion is not announced for it.
        dialog.dismiss();
        // Without the reset, the earlier 转换成功 toast would fail the null check below.
        ShadowToast.reset();
        clickItem(choice.getWindow().getDecorView(), "notes.docx");
        settle();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("notes.docx"));
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aToolTapAsksTheSystemForStorageAndOpensTheFileCategoryScreenOnlyOnItsGrant() {
        // A rotated tools screen keeps a single set of tools.
        ToolsActivity rotated = Robolectric.buildActivity(ToolsActivity.class).setup().recreate().get();
        settle();
        assertEquals(1, Collections.frequency(texts(rotated.getWindow().getDecorView()), "Word转PDF"));

        // The user denies the system's prompt: no file category screen.
        Intent next = tapWordToPdfAndAnswer(PackageManager.PERMISSION_DENIED);
        // Either nothing started, or what started names no component, so no app screen opened.
        assertTrue(next == null || next.getComponent() == null);

        // The user grants it: Word→PDF's file category screen opens.
        next = tapWordToPdfAndAnswer(PackageManager.PERMISSION_GRANTED);
        assertEquals(FileCategoryActivity.class.getName(), next.getComponent().getClassName());
        // The tool's type travels to the category screen.
        assertEquals(109, next.getIntExtra("type", 0));
    }

    /** Taps 编辑工具's Word转PDF and answers the system's storage prompt; returns the last screen started. */
    private static Intent tapWordToPdfAndAnswer(int answer) {
        ToolsActivity tools = Robolectric.buildActivity(ToolsActivity.class).setup().get();
        settle();
        for (TextView view : find(tools.getWindow().getDecorView(), TextView.class)) {
            // The row, not its label, takes the click, so the label's parent is clicked.
            if ("Word转PDF".contentEquals(view.getText())) ((View) view.getParent()).performClick();
        }
        idle();
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionsRequest asked = shadowOf(tools).getLastRequestedPermission();
        // Exactly these two permissions are asked, in this order.
        assertArrayEquals(storage, asked.requestedPermissions);
        // Granted only on a grant, so the app's own permission check agrees with the result array.
        if (answer == PackageManager.PERMISSION_GRANTED) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        tools.onRequestPermissionsResult(asked.requestCode, storage, new int[]{answer, answer});
        idle();
        return shadowOf(tools).getNextStartedActivity();
    }

    /** A few frames pass, as on a device (data binding applies its values on a frame). */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
