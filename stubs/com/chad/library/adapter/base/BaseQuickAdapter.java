/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base): a RecyclerView
 * adapter over a List whose rows are inflated from one layout and bound by convert(). Only the
 * members the project calls are here.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;

    private OnItemClickListener mOnItemClickListener;
    private RecyclerView mRecyclerView;
    /** Row views whose click listener is the adapter's own row dispatcher. */
    private final Set<View> mDispatchingRows = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());
    private final View.OnClickListener mRowClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dispatchRowClick(v);
        }
    };

    public BaseQuickAdapter(int layoutResId, @Nullable List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutResId = layoutResId;
    }

    protected abstract void convert(K helper, T item);

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        mContext = recyclerView.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (mRecyclerView == recyclerView) {
            mRecyclerView = null;
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getDefItemViewType(position);
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        return onCreateDefViewHolder(parent, viewType);
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(mLayoutInflater.inflate(layoutResId, parent, false));
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        View row = holder.itemView;
        // convert() may set its own row listener; the row dispatcher is put back only when it
        // does not, so a listener from convert always wins.
        if (mDispatchingRows.remove(row)) {
            row.setOnClickListener(null);
        }
        bindItem(holder, getItem(position));
        if (!row.hasOnClickListeners()) {
            row.setOnClickListener(mRowClick);
            mDispatchingRows.add(row);
        }
    }

    /** Binds one row; the section adapter sends header rows elsewhere. */
    protected void bindItem(K holder, T item) {
        convert(holder, item);
    }

    /**
     * True when a click on this row view is dispatched by the adapter to its item click
     * listeners (the adapter's own and the RecyclerView's listener.OnItemClickListener).
     */
    public boolean dispatchesRowClick(View itemView) {
        return mDispatchingRows.contains(itemView);
    }

    private void dispatchRowClick(View row) {
        RecyclerView recyclerView = mRecyclerView;
        int position = recyclerView != null ? recyclerView.getChildAdapterPosition(row) : RecyclerView.NO_POSITION;
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(this, row, position);
        }
        for (RecyclerView.OnItemTouchListener listener : itemTouchListeners(recyclerView)) {
            if (listener instanceof com.chad.library.adapter.base.listener.OnItemClickListener) {
                ((com.chad.library.adapter.base.listener.OnItemClickListener) listener).onSimpleItemClick(this, row, position);
            }
        }
    }

    /** The RecyclerView keeps its touch listeners private; they are read to serve performClick. */
    @SuppressWarnings("unchecked")
    private static List<RecyclerView.OnItemTouchListener> itemTouchListeners(RecyclerView recyclerView) {
        try {
            Field field = RecyclerView.class.getDeclaredField("mOnItemTouchListeners");
            field.setAccessible(true);
            return new ArrayList<>((List<RecyclerView.OnItemTouchListener>) field.get(recyclerView));
        } catch (ReflectiveOperationException e) {
            return Collections.emptyList();
        }
    }

    public void setNewData(@Nullable List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    @NonNull
    public List<T> getData() {
        return mData;
    }

    @Nullable
    public T getItem(int position) {
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }
}
