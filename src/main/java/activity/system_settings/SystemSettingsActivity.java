/*
 * Settings screen that opens push-message settings, shows and clears the cache size, and checks
 * for and installs an app update. On start, checkVersion runs on a background thread, and handler
 * stores the reported version_sn in newVersionName. A tap on check_update compares that value with
 * the built-in version to choose between the up-to-date panel and the download prompt. Confirming
 * the prompt calls downloadAPK, which queues a DownloadManager task, keeps its id in mTaskId and
 * registers receiver once. When a download completes, checkDownloadStatus looks up the task and
 * passes the file to installAPK, which opens the installer only if the archive's signatures match
 * this app's.
 */
package activity.system_settings;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bean.check_update.CheckVersion;

import com.example.gaoxin.goodorderreceiving.BaseActivity;
import com.example.gaoxin.goodorderreceiving.R;

import java.io.File;
import java.util.Arrays;

import net.OkHttpUtil;

import util.CleanMessageUtil;
import util.LoggerOrder;

public class SystemSettingsActivity extends BaseActivity {

    private Context context;

    DownloadManager downloadManager;//管理下载的类
    /**
     * Id returned by enqueue for the latest download; checkDownloadStatus filters on it, so
     * starting a second download replaces the one being tracked.
     */
    long mTaskId;
    /**
     * Guards both registerReceiver and unregisterReceiver, so receiver is registered at most once
     * and unregistered only if it was registered.
     */
    private boolean receiverRegistered;

    //系统状态栏
    private LinearLayout status_bar;
    private LinearLayout virtual_keyboard_view;

    private ImageView back;

    private RelativeLayout tsxx_rel, new_version_rel, download_rel, start_download_rel;

    private TextView clear_cache_value, clear_cache, check_update_value, check_update,
            new_version_ok, download_desc, download_cancle, download_ok, start_download_ok;

    /**
     * Stays null until a version-check reply arrives carrying a version_sn.
     */
    private String newVersionName;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.system_settings);
        context = this;
    }

    @Override
    public void initView() {
        status_bar = (LinearLayout) findViewById(R.id.status_bar);
        virtual_keyboard_view = (LinearLayout) findViewById(R.id.virtual_keyboard_view);
        back = (ImageView) findViewById(R.id.back);
        tsxx_rel = (RelativeLayout) findViewById(R.id.tsxx_rel);
        clear_cache_value = (TextView) findViewById(R.id.clear_cache_value);
        clear_cache = (TextView) findViewById(R.id.clear_cache);
        check_update_value = (TextView) findViewById(R.id.check_update_value);
        check_update = (TextView) findViewById(R.id.check_update);

        /** 最新版本弹出界面 */
        new_version_rel = (RelativeLayout) findViewById(R.id.new_version_rel);
        new_version_ok = (TextView) findViewById(R.id.new_version_ok);

        /** 是否下载更新 */
        download_rel = (RelativeLayout) findViewById(R.id.download_rel);
        download_cancle = (TextView) findViewById(R.id.download_cancle);
        download_ok = (TextView) findViewById(R.id.download_ok);
        download_desc = (TextView) findViewById(R.id.download_desc);

        /** 开始下载更新弹出界面 */
        start_download_rel = (RelativeLayout) findViewById(R.id.start_download_rel);
        start_download_ok = (TextView) findViewById(R.id.start_download_ok);
    }

    @Override
    public void dealLogicBeforeInitView() {

    }

    @Override
    public void dealLogicAfterInitView() {
        // The request runs in the background, so newVersionName is still null until handler gets
        // the reply.
        checkVersion();
        setStatusBar(status_bar);
        setBottomView(virtual_keyboard_view, context);
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

        //缓存大小
        try {
            clear_cache_value.setText(CleanMessageUtil.getTotalCacheSize(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This label and the "3.0.1006" comparison in onClick both hold the current version and
        // must be changed together.
        check_update_value.setText("当前版本:V3.0.1006");

        back.setOnClickListener(this);
        tsxx_rel.setOnClickListener(this);
        clear_cache.setOnClickListener(this);
        check_update.setOnClickListener(this);
        new_version_ok.setOnClickListener(this);
        download_ok.setOnClickListener(this);
        download_cancle.setOnClickListener(this);
        start_download_ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tsxx_rel://推送消息设置
                intent.setClass(this, PushMessageActivity.class);
                startActivity(intent);
                break;
            case R.id.clear_cache:
                try {
                    CleanMessageUtil.clearAllCache(context);
                    clear_cache_value.setText(CleanMessageUtil.getTotalCacheSize(context));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.check_update://检查版本更新
                // Only an exact string match counts as up to date. Any other value, including null
                // before the check answers, shows the download prompt, which then reads "Vnull".
                if ("3.0.1006".equals(newVersionName)) {
                    new_version_rel.setVisibility(View.VISIBLE);
                } else {
                    download_rel.setVisibility(View.VISIBLE);
                    download_desc.setText("已检测到最新版本 V" + newVersionName + " 是否开始下载?");
                }
                break;
            case R.id.new_version_ok:
                new_version_rel.setVisibility(View.GONE);
                break;
            case R.id.download_ok:
                download_rel.setVisibility(View.GONE);
                start_download_rel.setVisibility(View.VISIBLE);
                // checkDownloadStatus rebuilds the install path from this same file name, so the
                // two must stay identical.
                downloadAPK("http://down.repair-app.example/app/android/Haojiedan.apk", "Gongxiangshifu");
                break;
            case R.id.download_cancle:
                download_rel.setVisibility(View.GONE);
                break;
            case R.id.start_download_ok:
                start_download_rel.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 下载APK
     *
     * @param url  下载地址
     * @param name 保存的文件名
     */
    private void downloadAPK(String url, String name) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setAllowedOverRoaming(false);//不允许流量漫游下载
        // The MIME type is looked up from the URL's file extension; getMimeTypeFromExtension
        // returns null when the extension is unknown.
        request.setMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                MimeTypeMap.getFileExtensionFromUrl(url)));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);//并显示下载进度信息
        request.setVisibleInDownloadsUi(true);
        // Deleting an earlier file with this name keeps the fixed path checked at install time
        // pointing at the new download.
        File oldFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
        if (oldFile.exists()) oldFile.delete();
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name);
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        //调用downloadManager对象的enqueue(DownloadManager.Request request)方法，该方法会将下载的信息加入下载队列并自动开始下载。
        //该方法会返回一个long型唯一ID，开发者可以通过该值来获取下载文件的大小、下载进度以及下载状态。
        mTaskId = downloadManager.enqueue(request);
        //注册广播接收者，监听下载状态
        if (!receiverRegistered) {
            context.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            receiverRegistered = true;
        }
    }

    @Override
    protected void onDestroy() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so the flag gates the call.
        if (receiverRegistered) {
            context.unregisterReceiver(receiver);
            receiverRegistered = false;
        }
        super.onDestroy();
    }

    //广播监听下载的各个状态
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            checkDownloadStatus();//检查下载状态
        }
    };

    //检查下载状态
    private void checkDownloadStatus() {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(mTaskId);//筛选下载任务，传入任务ID，可变参数
        Cursor c = downloadManager.query(query);
        // An empty cursor, such as when the task has been removed from the download list, skips
        // all handling.
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            // PAUSED and PENDING have no break, so a paused task logs all three messages and a
            // pending task logs the last two before RUNNING's break.
            switch (status) {
                case DownloadManager.STATUS_PAUSED:
                    LoggerOrder.d(TAG,">>>下载暂停");
                case DownloadManager.STATUS_PENDING:
                    LoggerOrder.d(TAG,">>>下载延迟");
                case DownloadManager.STATUS_RUNNING:
                    LoggerOrder.d(TAG,">>>正在下载");
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    LoggerOrder.d(TAG,">>>下载完成");
                    //下载完成安装APK
                    String downloadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + "Gongxiangshifu";
                    LoggerOrder.d(TAG,"downloadPath=" + downloadPath);
                    installAPK(new File(downloadPath));
                    break;
                case DownloadManager.STATUS_FAILED:
                    LoggerOrder.d(TAG,">>>下载失败");
                    break;
            }
        }
    }

    //下载到本地后执行安装
    protected void installAPK(File file) {
        LoggerOrder.d(TAG,"file.exists()=" + file.exists());
        // A missing file or a signature mismatch stops the install with only a log line.
        if (!file.exists()) return;
        if (!hasSameSignatureAsApp(file)) {
            LoggerOrder.d(TAG, "apk signature mismatch");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse("file://" + file.toString());
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // 安装应用的意图
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    //校验安装包签名与本应用一致
    private boolean hasSameSignatureAsApp(File file) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0) return false;
        try {
            PackageInfo own = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return own.signatures != null && Arrays.equals(archive.signatures, own.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** 检查版本 */
    private void checkVersion() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().checkVersion("https://www.repair-app.example/getVersion", handler,
                        getUser_2().getLogin_token());
            }
        }).start();
    }

    /**
     * Runs on the main thread's looper. Only code 673 is handled, and a reply with a null obj,
     * data or version_sn leaves newVersionName unchanged.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case 673://检查更新版本
                    CheckVersion checkVersion = (CheckVersion) message.obj;
                    if (checkVersion == null) return;
                    if (checkVersion != null && checkVersion.getData() != null && checkVersion.getData().getVersion_sn() != null) {
                        newVersionName = checkVersion.getData().getVersion_sn();
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
