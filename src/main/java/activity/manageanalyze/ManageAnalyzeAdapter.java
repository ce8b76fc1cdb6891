/*
 * Backs the analysis ListView. setData stores the rows and the label mode and calls
 * notifyDataSetChanged. getView then fills one row per entry, reusing recycled row views through a
 * ViewHolder kept in each view's tag. Until setData is called the list shows no rows, because
 * getCount returns 0 for a null list.
 */
package activity.manageanalyze;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import bean.manage_analyze.ManageAnalyzeData;

import com.example.gaoxin.goodorderreceiving.R;

import java.util.List;

/**
 * 经营分析适配器
 */

public class ManageAnalyzeAdapter extends BaseAdapter {


    //==================成员变量==================
    private final String TAG = getClass().getName();


    //==================内部类==================
    //优化ListView,装载数据结构子控件
    static class ViewHolder {
        public TextView text1;
        public TextView text2;
        public TextView text3;
        public TextView text4;
    }

//==================自定义变量==================
    private Context context;
    private LayoutInflater mInflater;
    private int typeParam;//0：本周|本月  1：本年
    private List<ManageAnalyzeData> analyzeDataList;

//==================生命周期函数==================

    public ManageAnalyzeAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        if (analyzeDataList != null) {
            return analyzeDataList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (analyzeDataList != null) {
            return analyzeDataList.get(position);
        }
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        View view = null;

        // ListView passes a recycled row as convertView when one exists. Only when it is null is a
        // new row inflated and a holder attached with setTag; otherwise the holder is read back
        // from the tag.
        if (convertView == null) {//分布呼出视图对象
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_manage_analyze, null);

            holder.text1 = (TextView) view.findViewById(R.id.text1);
            holder.text2 = (TextView) view.findViewById(R.id.text2);
            holder.text3 = (TextView) view.findViewById(R.id.text3);
            holder.text4 = (TextView) view.findViewById(R.id.text4);

            view.setTag(holder); //为视图对象设置标签
        } else {/*取出holder对象*/
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        // Mode 0 labels the row as month/day, so month 3 and day 15 give "3/15". Mode 1 gives "3月"
        // for the same row.
        if (typeParam == 0) {//0：本周|本月
            holder.text1.setText(analyzeDataList.get(position).getMonth() + "/" + analyzeDataList.get(position).getDay());
        }
        if (typeParam == 1) {//年
            holder.text1.setText(analyzeDataList.get(position).getMonth() + "月");
        }
        holder.text2.setText(analyzeDataList.get(position).getPush_number());//推送
        holder.text3.setText(analyzeDataList.get(position).getOffer_number());//报价
        holder.text4.setText(analyzeDataList.get(position).getHire_number());//雇佣

        return view;
    }

    /**
     * 为自定义ListView赋值
     *
     * @param analyzeDataList 经营分析数据
     * @param typeParam 0：本周|本月  1：本年
     */
    public void setData(List<ManageAnalyzeData> analyzeDataList, int typeParam) {
        this.typeParam = typeParam;
        // The list reference is stored, not copied, so later changes to that list appear only once
        // notifyDataSetChanged runs again, as it does at the end of each setData call.
        this.analyzeDataList = analyzeDataList;
        notifyDataSetChanged();
    }

}
