/**
 * Stand-in for XPopup's AttachListPopupView: a list of strings attached to a view. The content is
 * bindLayoutId (its first RecyclerView shows the list) or, for 0, a plain white list; each row is
 * bindItemLayoutId (its "tv_text"/"iv_image" views, else its first TextView/ImageView) or, for 0,
 * a plain text row. Picking a row calls the OnSelectListener, then dismisses the popup.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class AttachListPopupView extends AttachPopupView {

    private final int bindLayoutId;
    private final int bindItemLayoutId;
    private String[] data = new String[0];
    private int[] iconIds;
    private OnSelectListener selectListener;

    public AttachListPopupView(@NonNull Context context, int bindLayoutId, int bindItemLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
        this.bindItemLayoutId = bindItemLayoutId;
    }

    public AttachListPopupView setStringData(String[] data, int[] iconIds) {
        this.data = data == null ? new String[0] : data;
        this.iconIds = iconIds;
        return this;
    }

    public AttachListPopupView setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    protected View onCreateImplView() {
        View content = super.onCreateImplView();
        if (content == null) {
            RecyclerView list = new RecyclerView(getContext());
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(dp(6));
            list.setBackground(background);
            list.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            content = list;
        }
        RecyclerView recyclerView = findRecyclerView(content);
        if (recyclerView == null && content instanceof ViewGroup) {
            recyclerView = new RecyclerView(getContext());
            ((ViewGroup) content).addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (recyclerView != null) {
            if (recyclerView.getLayoutManager() == null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            }
            recyclerView.setAdapter(new ListAdapter());
        }
        return content;
    }

    private void select(int position) {
        if (position < 0 || position >= data.length) {
            return;
        }
        if (selectListener != null) {
            selectListener.onSelect(position, data[position]);
        }
        dismiss();
    }

    private class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row;
            if (bindItemLayoutId != 0) {
                row = LayoutInflater.from(parent.getContext()).inflate(bindItemLayoutId, parent, false);
            } else {
                TextView text = new TextView(parent.getContext());
                text.setTextColor(Color.rgb(0x33, 0x33, 0x33));
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                text.setPadding(dp(16), dp(12), dp(16), dp(12));
                text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                row = text;
            }
            final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(row) {
            };
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(holder.getAdapterPosition());
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView text = (TextView) findChild(holder.itemView, "tv_text", TextView.class);
            if (text != null) {
                text.setText(data[position]);
            }
            ImageView icon = (ImageView) findChild(holder.itemView, "iv_image", ImageView.class);
            if (icon != null) {
                if (iconIds != null && position < iconIds.length) {
                    icon.setVisibility(VISIBLE);
                    icon.setImageResource(iconIds[position]);
                } else {
                    icon.setVisibility(GONE);
                }
            }
        }

        @Override
        public int getItemCount() {
            return data.length;
        }
    }

    private View findChild(View root, String idName, Class<? extends View> type) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        if (id != 0) {
            View byId = root.findViewById(id);
            if (type.isInstance(byId)) {
                return byId;
            }
        }
        return findFirst(root, type);
    }

    private static View findFirst(View view, Class<? extends View> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findFirst(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static RecyclerView findRecyclerView(View view) {
        return (RecyclerView) findFirst(view, RecyclerView.class);
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }
}
