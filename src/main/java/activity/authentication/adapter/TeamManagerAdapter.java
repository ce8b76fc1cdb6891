/*
 * A RecyclerView adapter on the refresh library's BaseRecyclerAdapter that shows team entries: an
 * avatar loaded with Glide, the name, the intro, the service area names joined together and a
 * read-only star score. Clicks take two paths. A whole-row click goes to the OnItemClickListener
 * given to setOnItemClickListener, and a tap on the delete label goes to the TeamClickListener
 * from the constructor, with the row position stored in that label's tag. insert, remove and clear
 * pass the held list to the base class, so they change whichever list came from the constructor or
 * from setData.
 */
package activity.authentication.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import bean.team.TeamDataData;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.example.gaoxin.goodorderreceiving.R;

import custom.StarBar;

import java.util.List;

public class TeamManagerAdapter  extends BaseRecyclerAdapter<TeamManagerAdapter.SimpleAdapterViewHolder> implements View.OnClickListener {
    private final String TAG = getClass().getName();
    private List<TeamDataData> list;
    private Context context;
    /**
     * Each holder copies this reference when it is built, so setOnItemClickListener must run
     * before rows are created for their clicks to reach it.
     */
    private OnItemClickListener mClickListener;
    public TeamClickListener teamClickListener;
    public TeamManagerAdapter(List<TeamDataData> list,Context context,TeamClickListener teamClickListener){
        this.teamClickListener = teamClickListener;
        this.list = list;
        this.context = context;
    }
    /** 创建ViewHolder */
    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean footer) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_manager, parent, false);
        // viewType and footer are passed on, but init ignores them, and footer is always true
        // here.
        return new SimpleAdapterViewHolder(view, viewType, true,mClickListener);
    }
    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView team_img;
        public TextView team_name;
        public TextView team_intro;
        public TextView team_address;
        public TextView team_del;
        public StarBar starBar;
        private OnItemClickListener mListener;

        public SimpleAdapterViewHolder(View itemView, int viewType, boolean footer, OnItemClickListener listener) {
            super(itemView);
            init(itemView, viewType, footer);
            mListener = listener;
            itemView.setOnClickListener(this);
        }

        private void init(View itemView, int viewType, boolean footer) {
            team_img = (ImageView)itemView.findViewById(R.id.team_img);
            team_name = (TextView)itemView.findViewById(R.id.team_name);
            team_intro = (TextView)itemView.findViewById(R.id.team_intro);
            team_address = (TextView)itemView.findViewById(R.id.team_address);
            team_del = (TextView)itemView.findViewById(R.id.team_del);
            starBar = (StarBar)itemView.findViewById(R.id.starBar);
        }

        @Override
        public void onClick(View view) {
            // getPosition gives the holder's position at the moment of the click, not at bind
            // time.
            mListener.onItemClick(view, getPosition());
        }
    }
    /** 重新绑定List中索引为position的View，
     * 此时position是指的在list中的项目位置，需要考虑可能的头视图 */
    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, int position,  boolean footer) {
        // Binding only sets fields whose values are non-null, so marking the holder non-recyclable
        // keeps a reused row from showing an earlier team's name, intro or score.
        holder.setIsRecyclable(false);
        final TeamDataData bean= list.get(position);
        if (bean !=null){
            if (bean.getAvatar() != null) {
                Glide.with(context).load(bean.getAvatar()).
                        placeholder(R.drawable.master_img).
                        crossFade().into(holder.team_img);
            }
            if (bean.getName() != null) {
                holder.team_name.setText(bean.getName());
            }
            if (bean.getIntro() != null) {
                holder.team_intro.setText(bean.getIntro());
            }
          // Area names are appended with no separator, so areas "A" and "B" give "AB". Null
          // entries, areas or names are skipped, and a missing list still sets an empty string,
          // which clears the address text.
          StringBuffer area = new StringBuffer();
            if (bean.getService_area()!=null&&bean.getService_area().size()>0){
                for (int i=0;i<bean.getService_area().size();i++){
                    if (bean.getService_area().get(i)!=null){
                        if (bean.getService_area().get(i).getArea()!=null){
                            if (bean.getService_area().get(i).getArea().getName()!=null){
                                area.append(bean.getService_area().get(i).getArea().getName());
                            }
                        }
                    }
                }
            }
            holder.team_address.setText(area.toString());
            // The score is parsed from a string, so "4.5" sets a mark of 4.5f. A non-numeric value
            // throws NumberFormatException during binding.
            if (bean.getTotal_score() != null&&!bean.getTotal_score().equals("")) {
                holder.starBar.setStarMark(Float.parseFloat(bean.getTotal_score()));
                holder.starBar.setClickStar(false);
            }
            holder.team_del.setOnClickListener(this);
            // The position tag lets the TeamClickListener work out which row's delete label was
            // tapped, because onClick only forwards the view.
            holder.team_del.setTag(position);
        }



    }
    @Override
    public int getAdapterItemViewType(int position) {
        // The view type equals the list size, so every row gets the same type, for example 5 for a
        // five-item list, and an empty or null list gives 0.
        if (list != null&&list.size()>0){
            return list.size();
        }else {
            return 0;
        }

    }

    @Override
    public int getAdapterItemCount() {
        // Unlike getAdapterItemViewType, there is no null check here, so the list must be
        // non-null.
        return list.size();
    }

    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {
        // This builds a holder for a view supplied by the base class, with viewType 0, and still
        // wires the row click listener.
        return new SimpleAdapterViewHolder(view, 0, true, mClickListener);
    }
    /**
     * 设置新的数据并刷新列表
     * @param datas
     */
    public void setData(List<TeamDataData> datas){
        this.list = datas;
        this.notifyDataSetChanged();
    }
    /** 条目点击监听器 */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    @Override
    public void onClick(View v) {
       // Only the tapped view is passed on, and the receiver reads the row index from the tag set
       // in onBindViewHolder.
       teamClickListener.teamClickListener(v);
    }
    public interface TeamClickListener{
        void teamClickListener(View view);
    }
    /** 插入新的一项 */
    public void insert(TeamDataData item, int position) {
        super.insert(list, item, position);
    }
    /** 移除index位置的项 */
    public void remove(int position) {
        super.remove(list, position);
    }

    /** 清空所有项目 */
    public void clear() {
        super.clear(list);
    }

    /** 获取position位置的项 */
    public TeamDataData getItem(int position) {
        // Positions at or beyond the list size return null, while a negative position reaches
        // list.get and throws.
        if (position < list.size()) {
            return list.get(position);
        } else {
            return null;
        }
    }
    /** 为ViewHolder绑定监听器 */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }
}
