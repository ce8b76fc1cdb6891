package activity;

import android.view.View;
import android.widget.TextView;

import com.example.gaoxin.goodorderreceiving.BaseActivity;
import com.example.gaoxin.goodorderreceiving.R;

/*
    是否删除订单
 */
public class IsDelActivity extends BaseActivity implements View.OnClickListener {


    private TextView is_del_title;
    private TextView is_del_cancel;
    private TextView is_del_confirm;

    public IsDelActivity() {
    }

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_is_del);
    }

    @Override
    public void dealLogicBeforeInitView() {

    }

    @Override
    public void initView() {
        is_del_title = (TextView)findViewById(R.id.is_del_title);
        is_del_cancel = (TextView)findViewById(R.id.is_del_cancel);
        is_del_confirm = (TextView)findViewById(R.id.is_del_confirm);
    }

    @Override
    public void dealLogicAfterInitView() {
        is_del_cancel.setOnClickListener(this);
        is_del_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.is_del_cancel:
                break;
            case R.id.is_del_confirm:
                break;
        }

    }


}
