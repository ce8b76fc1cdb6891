/*
 * Displays the user manual as a web page inside a WebView, opened with the current user's login
 * token in the query string, and keeps a loading overlay up until the page reports full progress.
 * initView looks up the views and dealLogicAfterInitView then configures them, so the second
 * depends on the first having run. Followed links open in the same WebView, so the hardware back
 * key walks web history before leaving, while the on-screen back button closes the screen at once.
 */
package activity.user_manual;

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

/*
* 使用手册*/
public class UseManualActivity extends BaseActivity {
    /**
     * Class name, used as the log tag when each followed URL is logged.
     */
    private final String TAG=this.getClass().getName();
    private LinearLayout virtual_keyboard_view;

    //系统状态栏
    private LinearLayout status_bar;

    //返回按钮
    private ImageView community_back;

    //网页显示
    private WebView webview;
    private AVLoadingIndicatorView loading;
    private RelativeLayout loading_view;
    private Context context;

    @Override
    public void dealLogicBeforeInitView() {

    }

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_use_manual);
        // Kept because setBottomView takes a Context alongside the bottom bar view.
        context=this;
    }

    @Override
    public void initView() {
        //底部虚拟键盘
        virtual_keyboard_view=(LinearLayout)findViewById(R.id.virtual_keyboard_view);
        //系统状态栏
        status_bar=(LinearLayout)findViewById(R.id.status_bar);
        //返回按钮
        community_back=(ImageView)findViewById(R.id.community_back);
        //网页显示
        webview=(WebView)findViewById(R.id.webview);
        loading_view=(RelativeLayout)findViewById(R.id.loading_view);
        loading=(AVLoadingIndicatorView)findViewById(R.id.loading);

    }

    @Override
    public void dealLogicAfterInitView() {
        setStatusBar(status_bar);
        setBottomView(virtual_keyboard_view,context);
        startload(loading_view,loading);
        //设置网页属性
        webview.getSettings().setJavaScriptEnabled(true);
        webview.loadUrl("https://www.service.example/artisan/manual?token="+getUser_2().getLogin_token());
        // Loading the URL into the same view and returning true keeps every followed link inside
        // this WebView. Each link then lands in the history that onKeyDown steps back through.
        webview.setWebViewClient(new WebViewClient(){


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LoggerOrder.d(TAG,"webview url="+url);
                view.loadUrl(url);
                return true;
            }
        });
        webview.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view,int progress){
                // Only the final progress value of 100 hides the overlay; intermediate values
                // leave it showing.
                if(progress==100){
                    closeload(loading_view,loading);
                    loading_view.setVisibility(View.GONE);
                }
            }


        });
        community_back.setOnClickListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first pops one page of web history; only when there is none does the default key
        // handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            //返回
            case R.id.community_back:
                // Unlike the hardware back key, this ignores web history and closes the screen
                // directly.
                finish();
                break;
        }
    }
}
