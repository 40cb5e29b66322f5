/*
 * Lists every saved document, with a name search, a selection mode for deleting, and a row leading
 * to certificate types. On resume with an empty search box, it first starts the one-time file
 * migration (showing its progress) and then queries all documents, counting certificates (file
 * type 3). The full result is kept in generalTableModelList, while the adapter may show either
 * that list or a search result. Selections are kept as document ids in checkedIds, so they survive
 * refreshes and filtering. Tapping a row opens the document in the screen chosen by its file type.
 */
package com.jk.translation.excellent.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jk.translation.excellent.R;
import com.braredor.common.Constant;
import com.braredor.common.adapter.CommonBaseRVAdapter;
import com.braredor.common.base.BaseActivity;
import com.braredor.common.dialog.CommonDialog;
import com.braredor.common.file.FileCommonUtils;
import com.braredor.common.interfaces.OnFileCopyListener;
import com.braredor.common.selectpicture.view.ItemDecoration;
import com.braredor.common.ui.ChooseCertificateTypeActivity;
import com.braredor.common.utils.FileCopyManager;
import com.braredor.common.utils.SpUtil;
import com.braredor.common.utils.StartActivityUtil;
import com.braredor.common.utils.ToastUtil;
import com.braredor.common.utils.XTimeUtil;
import com.braredor.common.view.SwitchContentLayout;
import com.braredor.common.weight.manager.FileOperationController;
import com.braredor.common.weight.model.GeneralTableModel;

import java.util.ArrayList;
import java.util.List;

/**
 * All saved documents: search by name, select and delete, open a document in the screen of its
 * file type, and the certificates row.
 */
public class QueryAllFileActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    AppCompatEditText etSearch;
    @BindView(R.id.scl_all_document)
    SwitchContentLayout sclAllDocument;
    @BindView(R.id.ll_migrate_root)
    LinearLayout llMigrateRoot;
    @BindView(R.id.tv_current_schedule)
    AppCompatTextView tvCurrentSchedule;
    @BindView(R.id.tv_total_schedule)
    AppCompatTextView tvTotalSchedule;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_certificates_layout)
    RelativeLayout rlCertificatesLayout;
    @BindView(R.id.iv_check_all)
    ImageView ivCheckAll;
    @BindView(R.id.tv_select_all)
    AppCompatTextView tvSelectAll;
    @BindView(R.id.tv_cancel)
    AppCompatTextView tvCancel;
    @BindView(R.id.ll_delete_head)
    LinearLayout llDeleteHead;
    @BindView(R.id.ll_word_delete)
    LinearLayout llWordDelete;
    @BindView(R.id.tv_file_size)
    TextView tvFileSize;

    CommonBaseRVAdapter<GeneralTableModel> adapter;
    /**
     * When true, checkboxes and the delete bar are shown.
     */
    private boolean isShowDeleteLayout = false;
    /**
     * Ids rather than positions, so a selection still points at the same documents after the list
     * is refreshed or filtered.
     */
    private final List<Long> checkedIds = new ArrayList<>();
    /** The full list of the last query; select-all and delete act on it. */
    List<GeneralTableModel> generalTableModelList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_query_file_all;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        isImmersionBarEnabled = false;
    }

    @Override
    public void initData() {
        initFileAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is only requeried when no search is typed, so a search in progress keeps its
        // results after returning to the screen.
        if (TextUtils.isEmpty(etSearch.getText().toString())) {
            onMigrateFileData();
            getAllFileDbDate();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The copy manager's listener is removed so that progress callbacks stop touching this
        // screen's views while it is paused.
        FileCopyManager.getInstance().setListener(null);
    }

    private void onMigrateFileData() {
        // Once the preference flag is set, migration is skipped entirely. Otherwise start runs on
        // every resume until the flag is set.
        if (SpUtil.getBoolean(this, FileCopyManager.SP_IS_FILE_COPY_FINISH)) {
            return;
        }
        FileCopyManager.getInstance().setListener(new OnFileCopyListener() {
            @Override
            public void onFinish() {
                // When copying ends, the banner is hidden and the list is queried again to pick up
                // the migrated documents.
                llMigrateRoot.setVisibility(View.GONE);
                getAllFileDbDate();
            }

            @Override
            public void onProgress(long progress) {
                llMigrateRoot.setVisibility(View.VISIBLE);
                // The current progress is formatted as a file size, and the total comes from the
                // manager's getAllProgress.
                tvCurrentSchedule.setText(String.format(getString(R.string.str_file_current_schedule), FileCommonUtils.FormatFileSize(progress)));
                tvTotalSchedule.setText(String.format(getString(R.string.str_file_total_schedule), FileCopyManager.getInstance().getAllProgress()));
            }
        });
        FileCopyManager.getInstance().start(this);
    }

    private void getAllFileDbDate() {
        generalTableModelList = FileOperationController.getInstance().queryGeneralTable();
        // Only documents of file type 3 are counted, and that count labels the certificates row.
        int certificates = 0;
        for (GeneralTableModel model : generalTableModelList) {
            if (model.getFileType() == 3) {
                certificates++;
            }
        }
        tvFileSize.setText(String.format(getString(R.string.str_file_size), certificates));
        showList(generalTableModelList);
        // If every document is gone while selection mode is on, the mode is left so that the
        // delete bar is not shown over an empty list.
        if (generalTableModelList.isEmpty() && isShowDeleteLayout) {
            isShowDeleteLayout = false;
            setWordDeleteIsShow();
        }
    }

    private void showList(List<GeneralTableModel> list) {
        if (list.size() > 0) {
            sclAllDocument.showContent();
        } else {
            sclAllDocument.showEmpty();
        }
        // The adapter's data is replaced with the given list, which is either the full query
        // result or a search result.
        adapter.setNewData(list);
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty box restores the cached full list without querying again. Any other
                // text runs a new search on every change.
                String searchText = etSearch.getText().toString();
                showList(TextUtils.isEmpty(searchText) ? generalTableModelList
                        : FileOperationController.getInstance().searchGeneralTable(searchText));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        rlCertificatesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivityUtil.startActivity(mContext, ChooseCertificateTypeActivity.class);
            }
        });
        ivCheckAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection mode cannot be entered while there are no documents.
                if (null == generalTableModelList || generalTableModelList.size() == 0) {
                    return;
                }
                isShowDeleteLayout = !isShowDeleteLayout;
                setWordDeleteIsShow();
            }
        });
        tvSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This selects what the adapter currently shows, so while searching only the
                // matching documents are selected.
                setListSelectAllType(true);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If nothing is selected, the mode is left; otherwise only the selection is
                // cleared. A second tap therefore leaves the mode.
                if (getSelectedListFile().size() == 0) {
                    isShowDeleteLayout = false;
                    setWordDeleteIsShow();
                } else {
                    setListSelectAllType(false);
                }
            }
        });
        llWordDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getSelectedListFile().size() == 0) {
                    ToastUtil.toast("请选择要删除的选项");
                    return;
                }
                CommonDialog commonDialog = new CommonDialog(mContext, getString(R.string.str_delete_translate_tips), new CommonDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            // The selection is read again when the user confirms. After deleting,
                            // the ids are cleared and the list is requeried, which also leaves
                            // selection mode if nothing is left.
                            for (GeneralTableModel model : getSelectedListFile()) {
                                FileOperationController.getInstance().deleteGeneralTable(model);
                            }
                            checkedIds.clear();
                            getAllFileDbDate();
                        }
                    }
                });
                commonDialog.setPositiveButton(getString(R.string.str_delete));
                commonDialog.setPositiveButtonColor(getResources().getColor(R.color.color_333333));
                commonDialog.setTitle(getString(R.string.str_delete_title));
                commonDialog.show();
            }
        });
    }

    private void initFileAdapter() {
        ItemDecoration itemDecoration = new ItemDecoration(this, 0, 15f, 14f);
        itemDecoration.setDrawBorderLeftAndRight(true);
        itemDecoration.setDrawBorderTopAndBottom(true);
        mRecyclerView.addItemDecoration(itemDecoration);
        adapter = new CommonBaseRVAdapter<GeneralTableModel>(R.layout.item_query_file_all, new ArrayList<>()) {
            @Override
            protected void convertData(BaseViewHolder holder, GeneralTableModel model) {
                // A null page list counts as zero pages.
                int pages = model.getFileItemTableModelList() == null ? 0 : model.getFileItemTableModelList().size();
                holder.setText(R.id.tv_file_name, model.getFileName());
                holder.setText(R.id.tv_file_time, XTimeUtil.timeYMDHMinSFigure(model.getCreateTime()));
                holder.setText(R.id.tv_file_num, String.format(getString(R.string.str_file_page_size), pages));
                Glide.with(mContext).load(model.getCoverPic()).error(R.mipmap.ic_all_document_empty).into((ImageView) holder.getView(R.id.iv_cover));
                ImageView checkbox = holder.getView(R.id.checkbox);
                // INVISIBLE keeps the checkbox's space, so cells do not shift when the mode
                // toggles.
                checkbox.setVisibility(isShowDeleteLayout ? View.VISIBLE : View.INVISIBLE);
                checkbox.setImageResource(checkedIds.contains(model.getId()) ? R.mipmap.ic_translate_checked : R.mipmap.ic_translate_unchecked);
                checkbox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // remove returns false when the id was absent, and then it is added, so
                        // each tap flips the selection.
                        if (!checkedIds.remove(model.getId())) {
                            checkedIds.add(model.getId());
                        }
                        // Only this cell is rebound to redraw its checkbox.
                        notifyItemChanged(holder.getLayoutPosition());
                    }
                });
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A row tap opens the document even while selection mode is on.
                        openFile(model);
                    }
                });
            }
        };
        mRecyclerView.setAdapter(adapter);
    }

    /** Opens the document in the screen that PhotoCropActivity hands its file type to. */
    private void openFile(GeneralTableModel model) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(Constant.FILE_PICTURE_LIST, model);
        bundle.putInt(Constant.FROM_ACTIVITY, 1);
        int fileType = model.getFileType();
        // Types 2, 4, 6, 3 and 7 each have their own screen. Any other type goes to
        // PhotoEditActivity: type 6 opens PhotoTranslateActivity, while types 1 and 5 open
        // PhotoEditActivity.
        Class<?> target = fileType == 2 ? TextExtractActivity.class
                : fileType == 4 ? PhotoExcelDetailActivity.class
                : fileType == 6 ? PhotoTranslateActivity.class
                : fileType == 3 ? CertificatesDetailActivity.class
                : fileType == 7 ? TestPaperActivity.class
                : PhotoEditActivity.class;
        StartActivityUtil.startActivity(mContext, target, bundle);
    }

    public void setWordDeleteIsShow() {
        llWordDelete.setVisibility(isShowDeleteLayout ? View.VISIBLE : View.GONE);
        llDeleteHead.setVisibility(isShowDeleteLayout ? View.VISIBLE : View.GONE);
        // The check-all icon is hidden only as INVISIBLE in selection mode, so the header keeps
        // its layout. The full refresh shows or hides every checkbox.
        ivCheckAll.setVisibility(isShowDeleteLayout ? View.INVISIBLE : View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    private void setListSelectAllType(boolean allSelect) {
        // The selection is cleared first, so false deselects everything, and true selects exactly
        // the ids of the visible entries.
        checkedIds.clear();
        if (allSelect) {
            for (GeneralTableModel model : adapter.getData()) {
                checkedIds.add(model.getId());
            }
        }
        adapter.notifyDataSetChanged();
    }

    private List<GeneralTableModel> getSelectedListFile() {
        List<GeneralTableModel> selected = new ArrayList<>();
        if (generalTableModelList != null) {
            // Only visible entries are returned, so checked documents hidden by a search are not
            // deleted. Before the first query, the result is empty.
            for (GeneralTableModel model : adapter.getData()) {
                if (checkedIds.contains(model.getId())) {
                    selected.add(model);
                }
            }
        }
        return selected;
    }
}
