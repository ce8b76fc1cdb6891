/*
 * Builds a three-page intro pager from the parallel title, background and text-colour arrays. The
 * start button on the last page records that the intro has been seen, then opens either the login
 * page or the home page. dealLogicAfterInitView relies on initView having already found
 * guide_viewpager, and onClick relies on setContentLayout having set context.
 */
package activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.gaoxin.goodorderreceiving.BaseActivity;
import com.example.gaoxin.goodorderreceiving.R;

import java.util.ArrayList;
import java.util.List;

import adapter.GuideViewPagerAdapter;
import bean.User;
import util.ShareParam;

/*
    引导页：第一次运行app时显示，最后一页点击“立即体验”进入app
 */
public class GuideActivity extends BaseActivity {
    private final String TAG = getClass().getName();
    private Context context;
    private ViewPager guide_viewpager;
    private GuideViewPagerAdapter adapter;
    /**
     * Pages in display order, filled once by dealLogicAfterInitView and handed to the adapter,
     * which keeps this same list and reads pages from it.
     */
    private List<View> views = new ArrayList<View>();

    //每页的标题和背景色
    private String[] titles = {"随时随地接收订单", "上门服务全程跟踪", "收入提现一目了然"};
    /**
     * backgrounds and textColors are indexed in step with titles, so all three arrays must keep
     * the same length; the loop runs to titles.length and would throw if either array were
     * shorter.
     */
    private int[] backgrounds = {R.color.theme, R.color.white, R.color.xiudada_3_version_bg_color};
    private int[] textColors = {R.color.white, R.color.black_color, R.color.black_color};

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_guide);
        context = GuideActivity.this;
    }

    @Override
    public void dealLogicBeforeInitView() {

    }

    @Override
    public void initView() {
        guide_viewpager = (ViewPager) findViewById(R.id.guide_viewpager);
    }

    @Override
    public void dealLogicAfterInitView() {
        for (int i = 0; i < titles.length; i++) {
            // Each page is a fresh inflate of the same item layout with no parent, so the adapter
            // can add it to the pager itself.
            View view = getLayoutInflater().inflate(R.layout.item_guide, null);
            view.setBackgroundResource(backgrounds[i]);
            TextView guide_title = (TextView) view.findViewById(R.id.guide_title);
            guide_title.setText(titles[i]);
            // getColor turns the colour resource id into an ARGB value; passing the raw id to
            // setTextColor would show the wrong colour.
            guide_title.setTextColor(getResources().getColor(textColors[i]));
            //最后一页显示“立即体验”
            if (i == titles.length - 1) {
                Button guide_start = (Button) view.findViewById(R.id.guide_start);
                guide_start.setVisibility(View.VISIBLE);
                // The activity itself handles this click, under R.id.guide_start in onClick.
                guide_start.setOnClickListener(this);
            }
            views.add(view);
        }
        adapter = new GuideViewPagerAdapter(views);
        guide_viewpager.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.guide_start:
                //引导页已看过，下次启动不再显示
                ShareParam.putBooleanParam(context, "isFirstFlg", true);
                Intent intent = new Intent();
                User user = getUser_2();
                // A user with no login token counts as logged out, so a null user and a null token
                // both lead to LoginActivity.
                if (user == null || user.getLogin_token() == null) {
                    //到登录页面
                    intent.setClass(context, LoginActivity.class);
                } else {
                    //到首页
                    intent.setClass(context, HomePageActivity.class);
                }
                startActivity(intent);
                // Zero animation resources turn off the transition, and finish removes the guide
                // so Back on the next page does not return here.
                overridePendingTransition(0, 0);
                finish();
                break;
        }
    }
}
