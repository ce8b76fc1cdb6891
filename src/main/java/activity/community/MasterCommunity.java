/*
 * Shows the page given by the jump_url extra in a WebView with JavaScript enabled. A non-empty
 * title extra is used as the title; otherwise the from extra chooses between two fixed titles.
 * Links open inside the same WebView, the loading view stays up until progress reaches 100, and
 * Back moves through the WebView history before leaving the page.
 */
package activity.community;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.gaoxin.goodorderreceiving.BaseActivity;
import com.example.gaoxin.goodorderreceiving.R;
import com.wang.avi.AVLoadingIndicatorView;

import util.LoggerOrder;

/*
 * 师傅社区、首页广告、为什么没有订单：显示 jump_url 的网页
 */
public class MasterCommunity extends BaseActivity {
    private final String TAG = getClass().getName();
    private Context context;
    private LinearLayout virtual_keyboard_view;
    //系统状态栏
    private LinearLayout status_bar;
    //返回按钮
    private ImageView community_back;
    //标题
    private TextView community_title;
    //网页显示
    private WebView webview;
    private AVLoadingIndicatorView loading;
    private RelativeLayout loading_view;

    private String from;
    private String jump_url;
    private String title;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_master_community);
        context = this;
    }

    @Override
    public void dealLogicBeforeInitView() {
        // Any of the three extras may be null; from is only compared by calling equals on a
        // literal, which handles null.
        from = getIntent().getStringExtra("from");
        jump_url = getIntent().getStringExtra("jump_url");
        title = getIntent().getStringExtra("title");
        LoggerOrder.d(TAG, "from=" + from + " jump_url=" + jump_url);
    }

    @Override
    public void initView() {
        virtual_keyboard_view = (LinearLayout) findViewById(R.id.virtual_keyboard_view);
        status_bar = (LinearLayout) findViewById(R.id.status_bar);
        community_back = (ImageView) findViewById(R.id.community_back);
        community_title = (TextView) findViewById(R.id.community_title);
        webview = (WebView) findViewById(R.id.webview);
        loading_view = (RelativeLayout) findViewById(R.id.loading_view);
        loading = (AVLoadingIndicatorView) findViewById(R.id.loading);
    }

    @Override
    public void dealLogicAfterInitView() {
        setStatusBar(status_bar);
        setBottomView(virtual_keyboard_view, context);
        //标题：广告带标题，其它按来源显示
        if (title != null && !title.equals("")) {
            community_title.setText(title);
        } else if ("PriceOrderTaskActivity".equals(from)) {
            community_title.setText("为什么没有订单？");
        } else {
            community_title.setText("师傅社区");
        }
        // Shown before loading starts and closed only when onProgressChanged reports 100.
        startload(loading_view, loading);
        //设置网页属性
        webview.getSettings().setJavaScriptEnabled(true);
        webview.loadUrl(jump_url);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LoggerOrder.d(TAG, "webview url=" + url);
                view.loadUrl(url);
                return true;
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                if (progress == 100) {
                    closeload(loading_view, loading);
                }
            }
        });
        community_back.setOnClickListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //返回键先退回网页的上一页
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.community_back:
                finish();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Zero animation resources remove the transition as the page leaves.
        overridePendingTransition(0, 0);
    }
}
