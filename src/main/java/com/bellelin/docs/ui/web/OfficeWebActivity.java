/*
 * Shows an office document taken either from a local file or from a web address passed in the
 * starting Intent. onCreate reads the extras. It then either renders an existing file through
 * openDocument with a TbsReaderView, or, when the cached copy of a remote address is missing,
 * loads that address in an AgentWeb view inside rlWeb. The cache path uses a folder named by the
 * address's MD5 hex, so a later open of the same address finds the file and skips the web view.
 * When the reader cannot open a file, openDocument falls back to a fresh web view for pdf
 * extensions and to a chooser dialog otherwise. The lifecycle and back-key methods forward to
 * whichever AgentWeb is current.
 */
package com.bellelin.docs.ui.web;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebLifeCycleImpl;
import com.just.agentweb.EventHandlerImpl;
import com.just.agentweb.PreAgentWeb;
import com.bellelin.docs.utils.TBSUtil;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

import app.databinding.ActivityOfficeWebBinding;

import util.FileHelper;

import web.DownloadWebSettings;
import web.FileOpenClickListener;
import web.FinishClickListener;
import web.OfficeWebChromeClient;
import web.ReaderActionCallback;
import web.ShareDocClickListener;
import web.ShowDocDialogClickListener;

/**
 * Office 网页 预览
 */

public class OfficeWebActivity extends AppCompatActivity {

    public ActivityOfficeWebBinding views;
    public TbsReaderView readerView;
    /**
     * Built once in onCreate and only shown from openDocument's failure path, so it must exist
     * before openDocument runs.
     */
    public AlertDialog chooserDialog;
    /**
     * Stays null until a web page is loaded, either for a missing download or for the pdf
     * fallback; every lifecycle method checks it first.
     */
    public AgentWeb agentWeb;
    public String url = "";
    public String filePath = "";
    public String fileExtension = "";
    public String localPath = "";
    /**
     * Set to this in onCreate and used as the Context in openDocument, so it must be assigned
     * before any document is opened.
     */
    public OfficeWebActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        views = ActivityOfficeWebBinding.inflate(LayoutInflater.from(this));
        setContentView(views.getRoot());
        activity = this;

        // Uses topView as the status bar spacer and switches the status bar icons to dark so they
        // stay readable on a light header.
        ImmersionBar.with(this).statusBarView(views.topView).statusBarDarkFont(true).init();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        AlertDialog.Builder shareBuilder = new AlertDialog.Builder(activity);
        // The two choices are "open with a system app" and "send to another app";
        // FileOpenClickListener receives the tapped index.
        final String[] items = {"系统应用打开", "发送到其它应用"};
        shareBuilder.setItems(items, new FileOpenClickListener(this));
        chooserDialog = shareBuilder.create();

        views.ivShare.setOnClickListener(new ShareDocClickListener(this));
        views.ivClose.setOnClickListener(new FinishClickListener(this));
        // The failure label is clickable, so after a failed open the user can tap it to get
        // another way of opening the document.
        views.tvOpenFail.setOnClickListener(new ShowDocDialogClickListener(this));

        Intent intent = getIntent();
        url = intent.getStringExtra("PARAM_URL");
        localPath = intent.getStringExtra("PARAM_LOCAL_PATH");
        // The share icon appears only when the Intent carries a "type" extra, whatever its value.
        int shareVisibility = intent.getStringExtra("type") != null ? View.VISIBLE : View.GONE;
        views.ivShare.setVisibility(shareVisibility);

        // A local path wins only if it is non-empty and the file exists; if both extras are empty,
        // neither branch runs and rlWeb stays empty.
        if (!TextUtils.isEmpty(localPath) && new File(localPath).exists()) {
            fileExtension = FileHelper.getFileExtension(localPath).toLowerCase();
            openDocument(localPath);
        } else if (!TextUtils.isEmpty(url)) { //文件在线地址
            Log.e("office", url);
            fileExtension = FileHelper.getFileExtension(url).toLowerCase();
            // The cached copy of a remote file lives under the app data directory, keyed by the
            // hash computed below.
            String dataDirPath = FileHelper.getDataDirPath(this.activity);
            // 以链接的 MD5 作为缓存目录名
            String urlHash = new String();
            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                digest.update(url.getBytes());
                byte[] bytes = digest.digest();
                StringBuffer hex = new StringBuffer("");
                for (int i = 0; i < bytes.length; i++) {
                    // Java bytes are signed, so negative values are shifted into 0..255; e.g. byte
                    // -11 becomes 245 and is written as "f5".
                    int value = bytes[i];
                    if (value < 0) {
                        value += 256;
                    }
                    // Pads single hex digits so each byte gives two characters; e.g. byte 10 gives
                    // "a", written as "0a".
                    if (value < 16) {
                        hex.append("0");
                    }
                    hex.append(Integer.toHexString(value));
                }
                urlHash = hex.toString();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            String fileName = "";
            if (!TextUtils.isEmpty(url)) {
                // Takes the text after the last slash as the file name; e.g.
                // ".../docs/report.docx" gives "report.docx", and an address with no slash gives
                // an empty name.
                int lastIndexOf = url.lastIndexOf('/');
                if (lastIndexOf > -1) {
                    fileName = url.substring(lastIndexOf + 1);
                }
            }
            filePath = dataDirPath + urlHash + "/" + fileName;
            Log.e("office", "filePath>>" + filePath);
            // An existing cached file is previewed directly; otherwise the address is loaded in a
            // web view with DownloadWebSettings and the chrome client.
            boolean isNeedDownFile = !new File(filePath).exists();
            Log.e("office", "isNeedDownFile>>" + (isNeedDownFile));
            OfficeWebChromeClient intercept = new OfficeWebChromeClient(this);
            if (isNeedDownFile) { //需要下载文件
                AgentWeb.AgentBuilder builder = new AgentWeb.AgentBuilder(this);
                builder.mViewGroup = views.rlWeb;//传入AgentWeb的父控件。
                builder.mLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                builder.mEnableIndicator = true;
                builder.mIndicatorColor = Color.parseColor("#999999");
                builder.mAgentWebSettings = new DownloadWebSettings(this);
                builder.mWebChromeClient = intercept;
                // Checks that a parent container was given before the AgentWeb is built, failing
                // with a NullPointerException if it is missing.
                if (builder.mTag == 1) {
                    Objects.requireNonNull(builder.mViewGroup, "ViewGroup is null,Please check your parameters .");
                }
                PreAgentWeb preAgentWeb = new PreAgentWeb(new AgentWeb(builder));
                preAgentWeb.ready();
                // go() starts loading the address and returns the AgentWeb that the lifecycle and
                // key methods later use.
                agentWeb = preAgentWeb.go(url);
            } else {
                openDocument(filePath);//本地预览
            }
        }
    }

    /**
     * Adds a new TbsReaderView to rlWeb on each call. It asks the reader whether it can handle
     * fileExtension, and on failure either reloads a pdf in a web view or offers the chooser.
     */
    public void openDocument(String filePath) {

        String tbsReaderTemp = FileHelper.getDataDirPath(activity) + "temp/";
        File tbsReaderTempDir = new File(tbsReaderTemp);
        // mkdir creates only the last folder, so the data directory itself must already exist for
        // the temp folder to be made.
        if (!tbsReaderTempDir.exists()) {
            tbsReaderTempDir.mkdir();
        }
        Bundle bundle = new Bundle();
        bundle.putString("filePath", filePath);// 文档本地目录
        bundle.putString("tempPath", tbsReaderTemp);// 临时目录

        readerView = new TbsReaderView(activity, ReaderActionCallback.instance);
        readerView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        views.rlWeb.addView(readerView);

        // preOpen decides from the extension stored in the field, not from the filePath argument,
        // so fileExtension must be set before this call.
        boolean pre = readerView.preOpen(fileExtension, false);
        if (pre) {
            Log.e("office", "打开成功>>" + filePath);
            views.tvOpenFail.setVisibility(View.GONE);
            readerView.openFile(bundle);
        } else {
            Log.e("office", "打开失败>>" + filePath);
            views.tvOpenFail.setVisibility(View.VISIBLE);
            // Stops the reader that could not open the file; its view is removed only in the pdf
            // branch below.
            readerView.onStop();
            // pdf 改用网页打开
            if (fileExtension.toLowerCase().endsWith(".pdf")) {
                // Pauses and destroys any earlier web view before clearing rlWeb, so its timers
                // and page do not keep running behind the new one.
                if (agentWeb != null) {
                    DefaultWebLifeCycleImpl lifeCycle = agentWeb.mWebLifeCycle;
                    WebView webView = lifeCycle.mWebView;
                    if (webView != null) {
                        webView.onPause();
                        lifeCycle.mWebView.pauseTimers();
                    }
                    agentWeb.mWebLifeCycle.onDestroy();
                }
                // Clears rlWeb, including the failed reader view just added, so that only the new
                // web view remains.
                views.rlWeb.removeAllViews();
                // Unlike the download path, this web view uses the default settings and chrome
                // client.
                AgentWeb.AgentBuilder builder = new AgentWeb.AgentBuilder(this);
                builder.mViewGroup = views.rlWeb;//传入AgentWeb的父控件。
                builder.mLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                builder.mEnableIndicator = true;
                builder.mIndicatorColor = Color.parseColor("#999999");
                if (builder.mTag == 1) {
                    Objects.requireNonNull(builder.mViewGroup, "ViewGroup is null,Please check your parameters .");
                }
                PreAgentWeb preAgentWeb = new PreAgentWeb(new AgentWeb(builder));
                preAgentWeb.ready();
                agentWeb = preAgentWeb.go("https://" + "xxx.xxx.xxx/" + url);
            } else {
                Toast.makeText(activity, "文档打开失败，请选择其他方式打开", Toast.LENGTH_LONG).show();
                // The chooser is offered only for files opened from the local-path extra, not for
                // copies cached from a remote address.
                if (!TextUtils.isEmpty(localPath)) {
                    TBSUtil.INSTANCE.init();
                    chooserDialog.show();
                }
            }
        }
    }

    @Override
    public void onResume() {
        // Resumes the web view and its timers before super.onResume; WebView timers are
        // process-wide, so pausing and resuming them affects every WebView in the app.
        if (agentWeb != null) {
            DefaultWebLifeCycleImpl lifeCycle = agentWeb.mWebLifeCycle;
            WebView webView = lifeCycle.mWebView;
            if (webView != null) {
                webView.onResume();
                lifeCycle.mWebView.resumeTimers();
            }
        }
        super.onResume();
    }


    @Override
    public void onPause() {
        // Pauses the page and the process-wide WebView timers while the screen is hidden.
        if (agentWeb != null) {
            DefaultWebLifeCycleImpl lifeCycle = agentWeb.mWebLifeCycle;
            WebView webView = lifeCycle.mWebView;
            if (webView != null) {
                webView.onPause();
                lifeCycle.mWebView.pauseTimers();
            }
        }
        super.onPause();

    }

    @Override
    public void onDestroy() {
        // Releases the web view and stops the reader, whichever of the two was created.
        if (agentWeb != null) {
            agentWeb.mWebLifeCycle.onDestroy();
        }
        if (readerView != null) {
            readerView.onStop();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (agentWeb != null) {
            // Builds the event handler lazily from the current WebView and interceptor, because
            // the AgentWeb here is built by hand.
            if (agentWeb.mIEventHandler == null) {
                agentWeb.mIEventHandler = new EventHandlerImpl(agentWeb.mWebCreator.mWebView, agentWeb.getInterceptor());
            }
            // back() returns true when it handled the key itself, for example by going back a
            // page. Otherwise the screen finishes, and the event still reaches super.onKeyDown.
            if (keyCode == KeyEvent.KEYCODE_BACK && agentWeb.mIEventHandler.back()) {
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (agentWeb.mIEventHandler == null) {
                    agentWeb.mIEventHandler = new EventHandlerImpl(agentWeb.mWebCreator.mWebView, agentWeb.getInterceptor());
                }
                if (agentWeb.mIEventHandler.back()) return true;
                finish();
            }
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
