/*
 * Shows an agreement web page inside this screen, covered by a loading overlay until the page
 * finishes. setContentLayout stores the context that dealLogicAfterInitView later passes to
 * setBottomView, so it has to run first. dealLogicAfterInitView shows the overlay, matches the top
 * and bottom bars, and then loads the page. The progress callback hides the overlay, and the back
 * key steps through the page's history before leaving.
 */
package activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.gaoxin.goodorderreceiving.BaseActivity;
import com.example.gaoxin.goodorderreceiving.R;
import com.wang.avi.AVLoadingIndicatorView;

import util.LoggerOrder;

public class AgreementActivity extends BaseActivity {

    private WebView webview;
    private ImageView back;
    private Context context;
    private LinearLayout status_bar;
    private LinearLayout virtual_keyboard_view;
    private RelativeLayout loading_view;
    private AVLoadingIndicatorView loading;

    @Override
    public void dealLogicBeforeInitView() {

    }

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_agreement);
        context=this;
    }

    @Override
    public void initView() {
        status_bar = (LinearLayout) findViewById(R.id.status_bar);
        virtual_keyboard_view = (LinearLayout) findViewById(R.id.virtual_keyboard_view);
        webview = (WebView) findViewById(R.id.webview);
        back = (ImageView) findViewById(R.id.back);
        loading_view = (RelativeLayout) findViewById(R.id.loading_view);
        loading = (AVLoadingIndicatorView) findViewById(R.id.loading);

    }

    @Override
    public void dealLogicAfterInitView() {
        // The overlay stays up until progress reaches 100. If a load never completes, it is never
        // closed.
        startload(loading_view,loading);
        //底部与顶部同步
        setStatusBar(status_bar);
        setBottomView(virtual_keyboard_view,context);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.loadUrl("http://www.orders.example/index/page/readme");//加载在线网页资源
//如果要监听WebView的跳转，需要重写WebViewClient
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LoggerOrder.d(TAG, "webview url=" + url);
                view.loadUrl(url);

                return true;
            }
        });
        webview.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
              // Intermediate progress values are ignored, so only a finished load hides the
              // overlay.
              if (newProgress==100){
                  closeload(loading_view, loading);
              }
            }
        });
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Passing 0,0 removes the transition animation when this screen pauses or closes.
        overridePendingTransition(0,0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With page history, back goes to the previous page. With no history left, the default
        // handling runs and closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webview.canGoBack()) {
                webview.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
