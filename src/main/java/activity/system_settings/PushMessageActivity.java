/*
 * Shows three mutually exclusive push-message switches and keeps them in step with the user's
 * stored notify_type. On start, dealLogicAfterInitView reads getUser_2().getNotify_type() to open
 * one switch. Each tap in onClick updates the three flags and images together, and turning a
 * switch on calls setPushMsgType on a background thread. OkHttpUtil reports back through handler,
 * which on success derives notify_type from the flags as they stand at that moment and saves the
 * user under the key "user" with ShareParam.
 */
package activity.system_settings;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.gaoxin.goodorderreceiving.BaseActivity;
import com.example.gaoxin.goodorderreceiving.R;

import net.OkHttpUtil;

import bean.User;
import util.LoggerOrder;
import util.ShareParam;

public class PushMessageActivity extends BaseActivity {

    private Context context;

    // 系统状态栏
    private LinearLayout status_bar;
    private LinearLayout virtual_keyboard_view;


    private ImageView back, all_day_img, white_day_img, close_img;

    /**
     * The flags mirror the switch images: after any tap at most one is true, and all three are
     * false after a tap that turns the active switch off.
     */
    private boolean all_day_img_flg = false, white_day_img_flg = false, close_img_flg = false;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_push_msg);
        context = this;
    }

    @Override
    public void initView() {
        status_bar = (LinearLayout) findViewById(R.id.status_bar);
        virtual_keyboard_view = (LinearLayout) findViewById(R.id.virtual_keyboard_view);

        back = (ImageView) findViewById(R.id.back);
        all_day_img = (ImageView) findViewById(R.id.all_day_img);
        white_day_img = (ImageView) findViewById(R.id.white_day_img);
        close_img = (ImageView) findViewById(R.id.close_img);
    }

    @Override
    public void dealLogicBeforeInitView() {

    }

    @Override
    public void dealLogicAfterInitView() {
        setStatusBar(status_bar);
        setBottomView(virtual_keyboard_view, context);

        LoggerOrder.d(TAG,"notify_type=" + getUser_2().getNotify_type());
        // A null notify_type, or any value other than "1", "2" or "0", sets no flag and changes no
        // image here.
        if (getUser_2().getNotify_type() != null) {
            if (getUser_2().getNotify_type().equals("1")) {//全天接收
                all_day_img.setImageResource(R.drawable.switch_open);
                all_day_img_flg = true;
            } else if (getUser_2().getNotify_type().equals("2")) {//仅白天接收
                white_day_img.setImageResource(R.drawable.switch_open);
                white_day_img_flg = true;
            } else if (getUser_2().getNotify_type().equals("0")) {//接收系统消息
                close_img.setImageResource(R.drawable.switch_open);
                close_img_flg = true;
            }
        }
        back.setOnClickListener(this);
        all_day_img.setOnClickListener(this);
        white_day_img.setOnClickListener(this);
        close_img.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.all_day_img://全天接收
                LoggerOrder.d(TAG,"all_day_img_flg=" + all_day_img_flg);
                // Turning on resets the other two flags and images first so only one mode stays
                // open, then sends this mode's code "1" to the server.
                if (!all_day_img_flg) {
                    all_day_img_flg = true;
                    white_day_img_flg = close_img_flg = false;
                    all_day_img.setImageResource(R.drawable.switch_open);
                    white_day_img.setImageResource(R.drawable.switch_close);
                    close_img.setImageResource(R.drawable.switch_close);
                    setPushMsgType("1");
                } else {
                    all_day_img_flg = false;
                    white_day_img_flg = false;
                    close_img_flg = false;
                    all_day_img.setImageResource(R.drawable.switch_close);
                }
                break;
            case R.id.white_day_img://仅白天接收
                LoggerOrder.d(TAG,"white_day_img_flg=" + white_day_img_flg);
                if (!white_day_img_flg) {
                    white_day_img_flg = true;
                    all_day_img_flg = close_img_flg = false;
                    all_day_img.setImageResource(R.drawable.switch_close);
                    white_day_img.setImageResource(R.drawable.switch_open);
                    close_img.setImageResource(R.drawable.switch_close);
                    setPushMsgType("2");
                } else {
                    all_day_img_flg = false;
                    white_day_img_flg = false;
                    close_img_flg = false;
                    white_day_img.setImageResource(R.drawable.switch_close);
                }
                break;
            case R.id.close_img://接收系统消息
                if (!close_img_flg) {
                    close_img_flg = true;
                    all_day_img_flg = white_day_img_flg = false;
                    all_day_img.setImageResource(R.drawable.switch_close);
                    white_day_img.setImageResource(R.drawable.switch_close);
                    close_img.setImageResource(R.drawable.switch_open);
                    setPushMsgType("0");
                } else {
                    all_day_img_flg = false;
                    white_day_img_flg = false;
                    close_img_flg = false;
                    close_img.setImageResource(R.drawable.switch_close);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The request runs off the main thread because Android disallows network calls there; the
     * reply comes back through handler.
     */
    private void setPushMsgType(final String notify_type) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpUtil.getInstance().setPushMsgType("https://www.repair-app.example/api/artisan/set_notify_type/version/1.0", handler,
                        getUser_2().getLogin_token(), notify_type);
            }
        }).start();
    }

    /**
     * Created with the no-argument constructor while the activity is constructed, so it runs on
     * the main thread's looper and can touch the flags and views.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message message) {
            super.handleMessage(message);
            //保存设置，下次打开时显示
            if (message.what == 675 && "succeed".equals(message.obj)) {
                User user = getUser_2();
                // The saved value comes from the flags at reply time, not from the code that was
                // sent. For example, tapping white_day on sends "2", but if it is tapped off
                // before the reply arrives, every flag is false and "0" is stored.
                user.setNotify_type(all_day_img_flg ? "1" : white_day_img_flg ? "2" : "0");
                // Saving the updated user lets the next dealLogicAfterInitView open the switch
                // that matches this choice.
                ShareParam.putObjectToShare(context, user, "user");
            }
        }
    };
}
