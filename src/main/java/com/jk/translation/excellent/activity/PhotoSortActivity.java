/*
 * Lets the user reorder and remove the pages of a document before handing the new list back.
 * initView copies the pages of the GeneralTableModel passed under "bundle"/"filePictureList" into
 * fileItemTableModelList. initData shows that same list object in a three-column grid and attaches
 * a drag helper that swaps entries in it directly, so the grid and the list share one order. The
 * close button on a cell removes its page but keeps at least one. The right-hand text posts the
 * list with EVENT_PICTURE_SORT and closes the screen, while the back icon closes it without
 * posting anything.
 */
package com.jk.translation.excellent.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseViewHolder;
import com.braredor.common.Constant;
import com.braredor.common.adapter.CommonBaseRVAdapter;
import com.braredor.common.base.BaseActivity;
import com.braredor.common.event.EvenBusUtil;
import com.braredor.common.file.FileCommonUtils;
import com.braredor.common.weight.model.FileItemTableModel;
import com.braredor.common.weight.model.GeneralTableModel;
import com.jk.translation.excellent.R;
import com.jk.translation.excellent.bean.EventEditBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reorders the pages of the editor's document by dragging (and drops pages). "完成" hands the new
 * order back with EVENT_PICTURE_SORT.
 */
public class PhotoSortActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_center_text)
    TextView tvCenterText;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * The adapter is built on this list. Drags and removals change it in place, and the same
     * object is what gets posted on finish.
     */
    List<FileItemTableModel> fileItemTableModelList = new ArrayList<>();
    CommonBaseRVAdapter<FileItemTableModel> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_sort;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Without a bundle the list stays empty and the grid shows nothing.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            GeneralTableModel generalTableModel = (GeneralTableModel) bundle.getSerializable("filePictureList");
            fileItemTableModelList.addAll(generalTableModel.getFileItemTableModelList());
        }
        tvCenterText.setText(getString(R.string.str_edit_sort));
        tvRightText.setText(getString(R.string.str_finish));
        tvRightText.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new CommonBaseRVAdapter<FileItemTableModel>(R.layout.item_sort_image, fileItemTableModelList) {
            @Override
            protected void convertData(BaseViewHolder holder, FileItemTableModel item) {
                // The cell first tries the image file for the page's selected filter index. If
                // that file is not on disk, it falls back to the index-0 file name in the same
                // directory.
                String dir = FileCommonUtils.getAbsolutePath(item);
                File file = new File(dir + FileCommonUtils.getFileName(item.getExtensionFieldBean().getFilterSelectedPos()));
                Glide.with(PhotoSortActivity.this).load(file.exists() ? file : new File(dir + FileCommonUtils.getFileName(0)))
                        .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                        .into((ImageView) holder.getView(R.id.iv_sort_image));
                // The label is the layout position plus one, so the third cell shows "3". It only
                // changes when the cell is rebound, which is why drops and removals refresh the
                // whole grid.
                holder.setText(R.id.tv_num, String.valueOf(holder.getLayoutPosition() + 1));
                holder.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at click time rather than at bind time, because
                        // drags move cells. It is negative while the holder is detached, and the
                        // check below skips that case.
                        int position = holder.getAdapterPosition();
                        // A size above one means the last remaining page can never be removed.
                        if (fileItemTableModelList.size() > 1 && position >= 0) {
                            fileItemTableModelList.remove(position);
                            // A full refresh is used instead of notifyItemRemoved so that every
                            // remaining cell redraws its page number.
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        };
        mRecyclerView.setAdapter(adapter);
        // Drag is allowed in all four directions. The swipe flags are 0, so swiping is off and
        // onSwiped never does anything.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN
                | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder from, @NonNull RecyclerView.ViewHolder to) {
                // Swaps the two entries the helper reports; positions 0 and 1 turn [A, B, C] into
                // [B, A, C]. Returning true lets the drag continue from the new position.
                Collections.swap(fileItemTableModelList, from.getAdapterPosition(), to.getAdapterPosition());
                // This only animates the move and does not rebind, so page numbers stay stale
                // until clearView.
                adapter.notifyItemMoved(from.getAdapterPosition(), to.getAdapterPosition());
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // The page numbers follow the new order once the page is dropped.
                adapter.notifyDataSetChanged();
            }
        }).attachToRecyclerView(mRecyclerView);
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventEditBean bean = new EventEditBean();
                // The posted bean carries the reordered and trimmed list itself, not a copy.
                bean.setFileItemTableModelList(fileItemTableModelList);
                EvenBusUtil.instance().postEventMesage(Constant.EVENT_PICTURE_SORT, bean);
                finish();
            }
        });
    }
}
