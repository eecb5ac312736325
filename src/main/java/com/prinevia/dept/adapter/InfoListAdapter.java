/*
 * Shows info articles in a RecyclerView, each row holding an image loaded through Glide from its
 * URL, a title and an add date formatted as year-month-day. A tap on a row passes that row's
 * position to the SetOnClick callback, which must be set through setSetOnClick before rows can be
 * tapped. The list given to the constructor is used directly as the data.
 */
package com.prinevia.dept.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prinevia.dept.R;
import com.prinevia.dept.bean.InfoListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class InfoListAdapter extends RecyclerView.Adapter<InfoListAdapter.ViewHolder> {
    private List<InfoListBean.DataBean.ListBean> list;
    private Context context;
    private InfoListAdapter.SetOnClick setOnClick;

    public InfoListAdapter(List<InfoListBean.DataBean.ListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public InfoListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.info_list_item, null);
        return new InfoListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InfoListAdapter.ViewHolder holder, int position) {

        // Glide links the load to the context's lifecycle. When a reused holder gets a new load
        // into the same image view, Glide replaces the earlier request.
        Glide.with(context).load(list.get(position).getImgUrl()).into(holder.info_item_img);
        holder.info_item_title.setText(list.get(position).getTitle());
        holder.info_item_num.setText(timestampToDate(list.get(position).getAddTime(), "yyyy-MM-dd"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback gets the position captured at bind time, not the item.
                setOnClick.onClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {


        private final TextView info_item_title;
        private final TextView info_item_num;
        private final ImageView info_item_img;

        public ViewHolder(View view) {
            super(view);
            info_item_img = view.findViewById(R.id.info_item_img);
            info_item_title = view.findViewById(R.id.info_item_title);
            info_item_num = view.findViewById(R.id.info_item_num);
        }
    }

    /**
     * The timestamp is epoch milliseconds, formatted with the device's default time zone and
     * locale. A new SimpleDateFormat is made on each call. For example, 0 with "yyyy-MM-dd" gives
     * "1970-01-01" in a UTC zone.
     */
    public static String timestampToDate(long timestamp, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date date = new Date(timestamp);
        return sdf.format(date);
    }

    public void setSetOnClick(SetOnClick setOnClick) {
        this.setOnClick = setOnClick;
    }

    /**
     * Gets only the adapter position. The caller reads the item from its own copy of the list.
     */
    public interface SetOnClick {
        void onClick(int pos);
    }
}
