/*
 * A ListView adapter that shows StoreConfigDataItem entries as rows, each with a text label taken
 * from the alias and a background picked by getItem_pitch_flag. setData installs the data and
 * triggers a redraw, and until it is called the adapter reports no rows. getView reuses recycled
 * row views through a ViewHolder kept in the view's tag, so findViewById runs only when a row is
 * first inflated.
 */
package activity.authentication.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bean.realname_approve.store_manage.StoreConfigDataItem;

import com.example.gaoxin.goodorderreceiving.R;

import java.util.List;

public class StoreManageAdapter  extends BaseAdapter {
    // 上下文
    private Context context;
    private final String TAG = getClass().getName();
    //在同一个context执行多次操作时可以提高性能
    private LayoutInflater mInflater;
    // 数据
    private List<StoreConfigDataItem> dataList;
    public StoreManageAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(this.context);
    }

    /**
     * 获取数据集的条数
     */
    @Override
    public int getCount() {
        // A null list reports zero rows, so the list view has no positions to request from getView
        // before setData supplies data.
        if (dataList != null) {
            return dataList.size();
        } else {
            return 0;
        }
    }

    /**
     * 根据位置返回数据
     */
    @Override
    public Object getItem(int position) {
        if (dataList != null) {
            return dataList.get(position);
        } else {
            // With no data this returns the position itself, boxed as an Integer, instead of a
            // StoreConfigDataItem.
            return position;
        }
    }

    /**
     * 根据位置返回Id
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 返回Item的View实体
     */
    @Override
    public View getView(int i, View view, ViewGroup parent) {
        ViewHolder holder = null;
        /*
         * ViewHolder是必须要有的，可以提高性能 因为如果不用的话，每次执行这个方法时就会执行 findViewById()
		 * 这个方法，而这个方法的效率很低，所以要使用这个 holder，特别是在ListView中
		 */
        if (view == null) {
            // 使用自定义的布局文件作为Item的布局
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_authentication_service_area,
                    null);
            holder.item_authentication_text = (TextView) view.findViewById(R.id.item_authentication_text);
            holder.item_authentication_rel = (RelativeLayout)view.findViewById(R.id.item_authentication_rel);
            // Storing the holder in the tag lets the else branch recover the child views of a
            // recycled row without searching again.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // A null alias leaves the text as it was, so a recycled row can keep the label of the item
        // it showed before.
        if (dataList.get(i).getAlias()!=null){
            holder.item_authentication_text.setText(dataList.get(i).getAlias());
        }
        // Both branches set a background, so a recycled row never keeps the selection look of its
        // previous item.
        if (dataList.get(i).getItem_pitch_flag()){
            holder.item_authentication_rel.setBackgroundResource(R.drawable.authentication_check);
        }else {
            holder.item_authentication_rel.setBackgroundResource(R.drawable.authentication_un);
        }
        return view;
    }

    /**
     * 设置新的数据并刷新列表
     *
     * @param datas
     */
    public void setData(List<StoreConfigDataItem> datas) {
        // The caller's list is stored by reference, and notifyDataSetChanged makes the list view
        // call getCount and getView again.
        this.dataList = datas;
        this.notifyDataSetChanged();
    }

    /**
     * 缓存对象，优化性能 找孩子的时候直接使用，而不用挨个findviewbyid
     */
    static class ViewHolder {
        public TextView item_authentication_text;
        public RelativeLayout item_authentication_rel;
    }
}
