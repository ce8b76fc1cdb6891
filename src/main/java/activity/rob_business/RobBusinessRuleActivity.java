/*
 * Shows a rule image whose URL arrives in the launching Intent's "chirlUrl" extra, with a back
 * button that closes the screen.
 */
package activity.rob_business;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.example.gaoxin.goodorderreceiving.BaseActivity;
import com.example.gaoxin.goodorderreceiving.R;

public class RobBusinessRuleActivity extends BaseActivity {
    private final String TAG = this.getClass().getName();

    private LinearLayout status_bar, virtual_keyboard_view;
    private ImageView community_back;

    private ImageView bg_img;


    private android.content.Context context;

    private String ruleImageUrl;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.rob_business_rule);
        context = this;
    }

    @Override
    public void dealLogicBeforeInitView() {
        // Stored for dealLogicAfterInitView, which loads it into bg_img.
        ruleImageUrl=getIntent().getStringExtra("chirlUrl");
    }

    @Override
    public void initView() {
        status_bar = (LinearLayout) findViewById(R.id.status_bar);
        virtual_keyboard_view = (LinearLayout) findViewById(R.id.virtual_keyboard_view);
        community_back = (ImageView) findViewById(R.id.community_back);
        bg_img = (ImageView) findViewById(R.id.bg_img);
    }

    @Override
    public void dealLogicAfterInitView() {

        setStatusBar(status_bar);
        setBottomView(virtual_keyboard_view, context);

        // An empty URL skips loading. Otherwise Glide loads the image into bg_img with a
        // cross-fade.
        if(!ruleImageUrl.equals("")){
            Glide.with(context).load(ruleImageUrl).crossFade().into(bg_img);
        }

        // Clicks go to onClick, which finishes the activity for community_back.
        community_back.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.community_back:
                finish();
                break;
        }
    }

}
