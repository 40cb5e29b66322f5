/*
 * Shows a list of SortModel rows, each with a language icon picked from its name, the name itself,
 * and a letter header that appears only on the first row of each initial-letter group.
 * onBindViewHolder asks getSectionForPosition for the row's upper-cased first-letter code. It then
 * compares the row's position with getPositionForSection, which scans from the top for the first
 * row with that code. Row clicks go to an optional OnItemClickListener, a tap on the name shows a
 * toast, and updateList swaps in a new list and rebinds everything.
 */
package com.braredor.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.jk.common.R;
import com.braredor.common.bean.SortModel;
import com.braredor.common.utils.LanguageIConUtils;

import java.util.List;

public class SortAdapter extends RecyclerView.Adapter<SortAdapter.ViewHolder> {
    private List<SortModel> mData;
    private LayoutInflater mInflater;
    private Context mContext;

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public SortAdapter(Context context, List<SortModel> data) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches item views itself.
        View view = mInflater.inflate(R.layout.item_language, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.tvTitle = (TextView) view.findViewById(R.id.tv_title);
        holder.tvName = view.findViewById(R.id.name);
        holder.ivIcon = view.findViewById(R.id.iv_icon);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        int section = getSectionForPosition(position);
        // Example: with letters "a", "A", "b", position 1 has section 'A' (65), whose first
        // position is 0, so only rows 0 and 2 show a header. Rows sharing a letter form one
        // visible group only when they are adjacent.
        if (position == getPositionForSection(section)) {
            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.tvTitle.setText(mData.get(position).getLetters());
        } else {
            holder.tvTitle.setVisibility(View.GONE);
        }

        holder.ivIcon.setImageResource(LanguageIConUtils.getLanguageIcon(mData.get(position).getName()));

        // The listener is checked at bind time, so a listener set after a row is bound reaches
        // that row only once it is bound again.
        if (mOnItemClickListener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
        holder.tvName.setText(mData.get(position).getName());
        // The name view takes its own clicks, so a tap on the name shows the toast and does not
        // reach the row listener.
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(mContext, mData.get(position).getName(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvName;
        ImageView ivIcon;
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * The adapter keeps the caller's list reference, and notifyDataSetChanged rebinds every row,
     * which recomputes all headers.
     */
    public void updateList(List<SortModel> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return mData.get(position);
    }

    /**
     * 根据列表的当前位置获取分类的首字母的Char ascii值
     */
    public int getSectionForPosition(int position) {
        // Returns the char code of the upper-cased first character. An empty getLetters() throws.
        return mData.get(position).getLetters().toUpperCase().charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        // Linear scan on every call, and onBindViewHolder calls it for each bound row; a section
        // that no row has gives -1, which matches no position, so no header shows.
        for (int i = 0; i < getItemCount(); i++) {
            String letters =mData.get(i).getLetters();
            char firstChar = letters.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

}
