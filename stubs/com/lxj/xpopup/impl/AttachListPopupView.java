/**
 * Stand-in for XPopup's AttachListPopupView: a list of strings attached to a view. The content is
 * bindLayoutId, whose first RecyclerView shows the list; each row is a plain text row (the project
 * passes no item layout and no icons). Picking a row calls the OnSelectListener, then dismisses the
 * popup.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class AttachListPopupView extends AttachPopupView {

    private final int bindLayoutId;
    private String[] data = new String[0];
    private OnSelectListener selectListener;

    public AttachListPopupView(@NonNull Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    public AttachListPopupView setStringData(String[] data) {
        this.data = data == null ? new String[0] : data;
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
        // Takes the first RecyclerView anywhere in the inflated layout, while XPopup looks the
        // list up by its view id recyclerView.
        findFirst(content, RecyclerView.class).setAdapter(new ListAdapter());
        return content;
    }

    private void select(int position) {
        if (position < 0 || position >= data.length) {
            return;
        }
        if (selectListener != null) {
            selectListener.onSelect(position, data[position]);
        }
        // Dismisses after every pick, while XPopup dismisses here only when the popup's
        // autoDismiss setting is on.
        dismiss();
    }

    private class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            row.setTextColor(Color.rgb(0x33, 0x33, 0x33));
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            row.setPadding(dp(16), dp(12), dp(16), dp(12));
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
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
            ((TextView) holder.itemView).setText(data[position]);
        }

        @Override
        public int getItemCount() {
            return data.length;
        }
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }
}
