/*
 * Shows a city picker whose cities come from the server, grouped by letter. On start it shows a
 * loading indicator and requests the city list on a background thread, passing in a Handler. When
 * a message with what 700 carrying a SelectCity arrives, each non-null letter group is stored in
 * its list field and bound to the matching grid through SelectCityAdapter, and then the loading
 * view is closed. Tapping a city logs its id, returns its id and name as extras with result code
 * 649, and finishes. initView must run before dealLogicAfterInitView, because the request, the
 * handler and the click wiring all use the view fields it fills.
 */
package activity.authentication.activity;

import activity.authentication.adapter.SelectCityAdapter;
import activity.feedback.util.NoScrollGridView;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import bean.realname_approve.city.SelectCity;
import bean.realname_approve.city.SelectCityBean;
import bean.service_area.CityBean;

import com.example.gaoxin.goodorderreceiving.BaseActivity;
import com.example.gaoxin.goodorderreceiving.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import net.OkHttpUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.LoggerOrder;

public class SelectCityActivity extends BaseActivity {
    /**
     * Holds the full class name from getClass().getName(), used only as the log tag when a city is
     * tapped.
     */
    private final String TAG = getClass().getName();
    /**
     * Set to this activity in setContentLayout; setBottomView and every adapter built in
     * initAdapter use it, so it must be set before either runs.
     */
    private Context context;
    private LinearLayout virtual_keyboard_view;
    private LinearLayout status_bar;
    private RelativeLayout loading_view;
    private AVLoadingIndicatorView loading;
    private ImageView back;
    /**
     * One grid per letter group; the letters i, o, u and v have none, which gives 22 grids matched
     * by the 22 lists below.
     */
    private NoScrollGridView grid_a, grid_b, grid_c, grid_d, grid_e, grid_f, grid_g, grid_h, grid_j, grid_k, grid_l, grid_m,
            grid_n, grid_p, grid_q, grid_r, grid_s, grid_t, grid_w, grid_x, grid_y, grid_z;
    /**
     * Each list starts empty and is replaced as a whole, not appended to, by the matching group
     * from the reply; a group missing from the reply leaves its list empty and its grid without an
     * adapter.
     */
    private List<SelectCityBean> a_list = new ArrayList<>();
    private List<SelectCityBean> b_list = new ArrayList<>();
    private List<SelectCityBean> c_list = new ArrayList<>();
    private List<SelectCityBean> d_list = new ArrayList<>();
    private List<SelectCityBean> e_list = new ArrayList<>();
    private List<SelectCityBean> f_list = new ArrayList<>();
    private List<SelectCityBean> g_list = new ArrayList<>();
    private List<SelectCityBean> h_list = new ArrayList<>();
    private List<SelectCityBean> j_list = new ArrayList<>();
    private List<SelectCityBean> k_list = new ArrayList<>();
    private List<SelectCityBean> l_list = new ArrayList<>();
    private List<SelectCityBean> m_list = new ArrayList<>();
    private List<SelectCityBean> n_list = new ArrayList<>();
    private List<SelectCityBean> p_list = new ArrayList<>();
    private List<SelectCityBean> q_list = new ArrayList<>();
    private List<SelectCityBean> r_list = new ArrayList<>();
    private List<SelectCityBean> s_list = new ArrayList<>();
    private List<SelectCityBean> t_list = new ArrayList<>();
    private List<SelectCityBean> w_list = new ArrayList<>();
    private List<SelectCityBean> x_list = new ArrayList<>();
    private List<SelectCityBean> y_list = new ArrayList<>();
    private List<SelectCityBean> z_list = new ArrayList<>();

    @Override
    public void dealLogicBeforeInitView() {

    }

    @Override
    public void setContentLayout() {
        // setContentView must come before the findViewById calls in initView, which would
        // otherwise return null.
        setContentView(R.layout.activity_select_city);
        context = this;
    }

    @Override
    public void initView() {
        status_bar = (LinearLayout) findViewById(R.id.status_bar);
        virtual_keyboard_view = (LinearLayout) findViewById(R.id.virtual_keyboard_view);
        loading_view = (RelativeLayout) findViewById(R.id.loading_view);
        loading = (AVLoadingIndicatorView) findViewById(R.id.loading);
        back = (ImageView) findViewById(R.id.back);
        // Each grid id must exist in activity_select_city; findViewById returns null for a missing
        // id, and binding that letter in handleMessage would then throw.
        grid_a = (NoScrollGridView) findViewById(R.id.grid_a);
        grid_b = (NoScrollGridView) findViewById(R.id.grid_b);
        grid_c = (NoScrollGridView) findViewById(R.id.grid_c);
        grid_d = (NoScrollGridView) findViewById(R.id.grid_d);
        grid_e = (NoScrollGridView) findViewById(R.id.grid_e);
        grid_f = (NoScrollGridView) findViewById(R.id.grid_f);
        grid_g = (NoScrollGridView) findViewById(R.id.grid_g);
        grid_h = (NoScrollGridView) findViewById(R.id.grid_h);
        grid_j = (NoScrollGridView) findViewById(R.id.grid_j);
        grid_k = (NoScrollGridView) findViewById(R.id.grid_k);
        grid_l = (NoScrollGridView) findViewById(R.id.grid_l);
        grid_m = (NoScrollGridView) findViewById(R.id.grid_m);
        grid_n = (NoScrollGridView) findViewById(R.id.grid_n);
        grid_p = (NoScrollGridView) findViewById(R.id.grid_p);
        grid_q = (NoScrollGridView) findViewById(R.id.grid_q);
        grid_r = (NoScrollGridView) findViewById(R.id.grid_r);
        grid_s = (NoScrollGridView) findViewById(R.id.grid_s);
        grid_t = (NoScrollGridView) findViewById(R.id.grid_t);
        grid_w = (NoScrollGridView) findViewById(R.id.grid_w);
        grid_x = (NoScrollGridView) findViewById(R.id.grid_x);
        grid_y = (NoScrollGridView) findViewById(R.id.grid_y);
        grid_z = (NoScrollGridView) findViewById(R.id.grid_z);
    }

    @Override
    public void dealLogicAfterInitView() {
        setStatusBar(status_bar);
        setBottomView(virtual_keyboard_view, context);
        // Returns at once after starting the worker thread; the grids fill later, when the handler
        // receives the reply.
        requestCityList();
        // Passing this compiles because BaseActivity is a View.OnClickListener; taps on the back
        // view land in onClick below.
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // Finishes without calling setResult, so the caller gets the default canceled
                // result and no city extras.
                finish();
                break;
            default:
                break;
        }
    }

    private String getJson(String fileName, Context context) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        try {
            //获取assets资源管理器
            AssetManager assetManager = context.getAssets();
            //通过管理器打开文件并读取
            BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    private void resolveJson(String jsonData, String arrayName, List<CityBean> list) {
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            JSONArray jsonArray = new JSONArray(jsonObject.getString(arrayName));
            for (int i = 0; i < jsonArray.length(); i++) {
                String city = jsonArray.getString(i);
                JSONObject object = new JSONObject(city);
                CityBean bean = new CityBean();
                if (!object.isNull("cityId")) {
                    bean.setCityId(object.getString("cityId"));
                }
                if (!object.isNull("cityName")) {
                    bean.setCityName(object.getString("cityName"));
                }
                list.add(bean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Created as a field initializer, so it binds to the looper of the thread that constructs the
     * activity, the main thread. handleMessage therefore runs where touching the grids is allowed.
     * requestCityList passes this handler to OkHttpUtil from the worker thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what 700 is handled; any other message is ignored and the loading view stays
            // open.
            if (msg.what == 700) {
                SelectCity so;
                so = (SelectCity) msg.obj;
                // A null payload returns here before closeload, so the loading indicator keeps
                // showing.
                if (so == null) {
                    return;
                }
                // Each link of the chain is checked because the reply may lack data or the city
                // groups; if either is null, no grid is bound, but closeload below still runs.
                if (so != null && so.getData() != null && so.getData().getCity() != null) {
                    // Every letter follows the same pattern: store the group in its field, then
                    // bind it to its grid. For example, if the reply has only A and B groups,
                    // grid_a and grid_b get adapters and the other twenty grids stay empty.
                    if (so.getData().getCity().getA() != null) {
                        a_list = so.getData().getCity().getA();
                        initAdapter(grid_a, a_list);
                    }
                    if (so.getData().getCity().getB() != null) {
                        b_list = so.getData().getCity().getB();
                        initAdapter(grid_b, b_list);
                    }
                    if (so.getData().getCity().getC() != null) {
                        c_list = so.getData().getCity().getC();
                        initAdapter(grid_c, c_list);
                    }
                    if (so.getData().getCity().getD() != null) {
                        d_list = so.getData().getCity().getD();
                        initAdapter(grid_d, d_list);
                    }
                    if (so.getData().getCity().getE() != null) {
                        e_list = so.getData().getCity().getE();
                        initAdapter(grid_e, e_list);
                    }
                    if (so.getData().getCity().getF() != null) {
                        f_list = so.getData().getCity().getF();
                        initAdapter(grid_f, f_list);
                    }
                    if (so.getData().getCity().getG() != null) {
                        g_list = so.getData().getCity().getG();
                        initAdapter(grid_g, g_list);
                    }
                    if (so.getData().getCity().getH() != null) {
                        h_list = so.getData().getCity().getH();
                        initAdapter(grid_h, h_list);
                    }
                    if (so.getData().getCity().getJ() != null) {
                        j_list = so.getData().getCity().getJ();
                        initAdapter(grid_j, j_list);
                    }
                    if (so.getData().getCity().getK() != null) {
                        k_list = so.getData().getCity().getK();
                        initAdapter(grid_k, k_list);
                    }
                    if (so.getData().getCity().getL() != null) {
                        l_list = so.getData().getCity().getL();
                        initAdapter(grid_l, l_list);
                    }
                    if (so.getData().getCity().getM() != null) {
                        m_list = so.getData().getCity().getM();
                        initAdapter(grid_m, m_list);
                    }
                    if (so.getData().getCity().getN() != null) {
                        n_list = so.getData().getCity().getN();
                        initAdapter(grid_n, n_list);
                    }
                    if (so.getData().getCity().getP() != null) {
                        p_list = so.getData().getCity().getP();
                        initAdapter(grid_p, p_list);
                    }
                    if (so.getData().getCity().getQ() != null) {
                        q_list = so.getData().getCity().getQ();
                        initAdapter(grid_q, q_list);
                    }
                    if (so.getData().getCity().getR() != null) {
                        r_list = so.getData().getCity().getR();
                        initAdapter(grid_r, r_list);
                    }
                    if (so.getData().getCity().getS() != null) {
                        s_list = so.getData().getCity().getS();
                        initAdapter(grid_s, s_list);
                    }
                    if (so.getData().getCity().getT() != null) {
                        t_list = so.getData().getCity().getT();
                        initAdapter(grid_t, t_list);
                    }
                    if (so.getData().getCity().getW() != null) {
                        w_list = so.getData().getCity().getW();
                        initAdapter(grid_w, w_list);
                    }
                    if (so.getData().getCity().getX() != null) {
                        x_list = so.getData().getCity().getX();
                        initAdapter(grid_x, x_list);
                    }
                    if (so.getData().getCity().getY() != null) {
                        y_list = so.getData().getCity().getY();
                        initAdapter(grid_y, y_list);
                    }
                    if (so.getData().getCity().getZ() != null) {
                        z_list = so.getData().getCity().getZ();
                        initAdapter(grid_z, z_list);
                    }
                }
                // Runs whenever a 700 message carries a non-null SelectCity, even if no group was
                // bound.
                closeload(loading_view, loading);
            }
        }
    };

    /**
     * Builds a new SelectCityAdapter for each grid and gives it that letter's list. The click
     * listener captures the same list, so a grid position maps straight to an entry; tapping the
     * third cell of grid_b returns b_list.get(2).
     */
    private void initAdapter(GridView grid, final List<SelectCityBean> list) {
        SelectCityAdapter adapter = new SelectCityAdapter(context);
        grid.setAdapter(adapter);
        adapter.setData(list);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LoggerOrder.d(TAG, "city_id=" + list.get(position).getCityId());
                // hand the chosen city back to the caller
                Intent intent = new Intent();
                intent.putExtra("city_id", list.get(position).getCityId());
                intent.putExtra("city_name", list.get(position).getCityName());
                // The "city_id" and "city_name" extras, under result code 649, are what this
                // picker hands back. Calling finish right after closes it, so only one city is
                // returned.
                setResult(649, intent);
                finish();
            }
        });
    }

    private void requestCityList() {
        // Shown on the main thread before the request starts; it is closed only in handleMessage.
        startload(loading_view, loading);
        // The network call runs on a new thread because Android throws
        // NetworkOnMainThreadException for network I/O on the main thread. The thread itself never
        // touches views.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The request carries the login token from getUser_2(), which is read on this
                // worker thread; the reply comes back through handler.
                OkHttpUtil.getInstance().requestCityList("https://www.service-host.example/api/city/version/1.0", handler, getUser_2().getLogin_token());
            }
        }).start();
    }
}
