/*
 * Lists the saved translation records returned by TranslateManager.queryAllData(1), with live
 * search, a selection mode for deleting records, and a panel that reports a one-time file copy
 * started from onResume. getAllFileDbDate loads the full list into translateDbList and the
 * adapter, while the search watcher swaps only the adapter's rows, so the adapter's data is what
 * is on screen. The flag isShowDeleteLayout is shared by the row binder, which shows checkboxes
 * from it, and by setWordDeleteIsShow, which redraws every row after it changes. The delete button
 * lives in the host activity, so the fragment relies on a MainActivity host.
 */
package com.jk.translation.excellent.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.jk.translation.excellent.MainActivity;
import com.jk.translation.excellent.R;
import com.jk.translation.excellent.activity.OnLineTranslateActivity;
import com.jk.translation.excellent.activity.QueryAllFileActivity;
import com.braredor.common.adapter.CommonBaseRVAdapter;
import com.braredor.common.base.BaseFragment;
import com.braredor.common.dialog.CommonDialog;
import com.braredor.common.file.FileCommonUtils;
import com.braredor.common.interfaces.OnFileCopyListener;
import com.braredor.common.selectpicture.view.ItemDecoration;
import com.braredor.common.utils.FileCopyManager;
import com.braredor.common.utils.SpUtil;
import com.braredor.common.utils.StartActivityUtil;
import com.braredor.common.utils.ToastUtil;
import com.braredor.common.view.SwitchContentLayout;
import com.braredor.common.weight.manager.FileOperationController;
import com.braredor.common.weight.manager.TranslateManager;
import com.braredor.common.weight.model.GeneralTableModel;
import com.braredor.common.weight.model.TranslateDb;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史记录
 */

public class HistoryFragment extends BaseFragment {


    /**
     * These fields are assigned by HistoryFragment_ViewBinding from the inflated layout and set to
     * null by its unbind, so they may be used only between the two.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_search)
    AppCompatEditText etSearch;
    @BindView(R.id.scl_all_document)
    SwitchContentLayout sclAllDocument;
    @BindView(R.id.rl_file_layout)
    RelativeLayout rlFileLayout;
    @BindView(R.id.rl_file_translate_layout)
    RelativeLayout rlFileTranslateLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.iv_check_all)
    ImageView ivCheckAll;
    @BindView(R.id.tv_select_all)
    AppCompatTextView tvSelectAll;
    @BindView(R.id.tv_cancel)
    AppCompatTextView tvCancel;
    @BindView(R.id.ll_delete_head)
    LinearLayout llDeleteHead;
    @BindView(R.id.tv_file_size)
    TextView tvFileSize;
    @BindView(R.id.tv_fileTranslate_size)
    TextView tvFileTranslateSize;

    /**
     * Progress panel for the file copy: it is shown by the first progress callback and hidden
     * again when the copy reports that it has finished.
     */
    @BindView(R.id.ll_migrate_root)
    LinearLayout llMigrateRoot;
    @BindView(R.id.tv_current_schedule)
    AppCompatTextView tvCurrentSchedule;
    @BindView(R.id.tv_total_schedule)
    AppCompatTextView tvTotalSchedule;

    /**
     * Selection mode flag. convertData reads it on every bind, so a change reaches the rows only
     * after the full refresh that setWordDeleteIsShow performs.
     */
    private boolean isShowDeleteLayout = false;


    private List<GeneralTableModel> generalTableModelList = new ArrayList<>();

    /**
     * This holds the full, unfiltered result of the last queryAllData call. Select-all, the
     * selected-item lookup and the delete flow read the rows shown, which are the search results
     * while a search is typed.
     */
    List<TranslateDb> translateDbList;

    List<TranslateDb> fileTranslateDbList;
    /**
     * Declared raw, so reads of getData need the casts to List<TranslateDb> seen below; its data
     * is the list of rows currently shown.
     */
    CommonBaseRVAdapter adapter;

    ImmersionBar mImmersionBar;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_history;
    }

    /**
     * Turning off change animations makes notifyItemChanged, after a checkbox tap, redraw the row
     * in place instead of cross-fading it.
     */
    @Override
    protected void initView(ViewGroup rootView, Bundle savedInstanceState) {
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    protected void initData() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.titleBar(mToolbar, false)
                .transparentBar()
                .keyboardEnable(false).fitsSystemWindows(false)
                .navigationBarColor(R.color.white)
                .fullScreen(false)
                .init();
        // The adapter must exist before getAllFileDbDate runs, since that method hands its rows to
        // it.
        initTranslateAdapter();
    }


    @Override
    public void onResume() {
        super.onResume();
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        // With text in the search box the adapter holds search results, and reloading here would
        // replace them with the full list and drop the filter, so both the reload and the copy
        // check wait until the box is empty.
        if (TextUtils.isEmpty(etSearch.getText().toString())) {
            onMigrateFileData();
            getAllFileDbDate();
        }
    }

    private void onMigrateFileData() {
        // The copy starts only while this preference is false; nothing in this class writes it.
        if (!SpUtil.getBoolean(mActivity, "isFileCopyFinish")) {
            FileCopyManager.getInstance().start((AppCompatActivity) mActivity);
            FileCopyManager.getInstance().setListener(new OnFileCopyListener() {
                @Override
                public void onFinish() {
                    llMigrateRoot.setVisibility(View.GONE);
                }

                @Override
                public void onProgress(long progress) {
                    // View updates are posted to the main thread rather than assumed to run there.
                    // Each update shows the bytes done, formatted by FormatFileSize, against the
                    // total from getAllProgress.
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            llMigrateRoot.setVisibility(View.VISIBLE);
                            tvCurrentSchedule.setText(String.format(getString(R.string.str_file_current_schedule), FileCommonUtils.FormatFileSize(progress)));
                            tvTotalSchedule.setText(String.format(getString(R.string.str_file_total_schedule), FileCopyManager.getInstance().getAllProgress()));
                        }
                    });

                }
            });
        }
    }


    /**
     * Reloads the full record list into the title count and the adapter. For example, 3 records
     * set the title from str_all_document with 3 and show the list, while none set it with 0, show
     * the empty view and leave selection mode. It ends by refreshing the file count label, which
     * is shown only when queryGeneralTable returns at least one row.
     */
    public void getAllFileDbDate() {
        translateDbList = TranslateManager.getInstance().queryAllData(1);
        if (translateDbList == null || translateDbList.size() == 0) {
            tvTitle.setText(String.format(getString(R.string.str_all_document), 0));
            adapter.setNewData(new ArrayList<>());
            sclAllDocument.showEmpty();
            // Leaving selection mode here also hides the activity's delete bar, since an empty
            // list has nothing left to select.
            isShowDeleteLayout = false;
            setWordDeleteIsShow();
        } else {
            sclAllDocument.showContent();
        }
        tvTitle.setText(String.format(getString(R.string.str_all_document), translateDbList.size()));
        adapter.setNewData(translateDbList);
        generalTableModelList = FileOperationController.getInstance().queryGeneralTable();
        if (generalTableModelList.size() > 0) {
            tvFileSize.setText(String.format(getResources().getString(R.string.str_file_size), generalTableModelList.size()));
            tvFileSize.setVisibility(View.VISIBLE);
        } else {
            tvFileSize.setVisibility(View.GONE);
        }
    }

    private void initTranslateAdapter() {
        ItemDecoration itemDecoration = new ItemDecoration(mActivity, 0, 15, 15);
        itemDecoration.setDrawBorderLeftAndRight(true);
        itemDecoration.setDrawBorderTopAndBottom(true);
        mRecyclerView.addItemDecoration(itemDecoration);
        adapter = new CommonBaseRVAdapter<TranslateDb>(R.layout.item_translate_list, new ArrayList<>()) {
            @Override
            protected void convertData(BaseViewHolder holder, TranslateDb translateDb) {
                if (translateDb != null) {
                    holder.setText(R.id.tv_translate_language, String.format(getString(R.string.str_translate_language), translateDb.getAfterLanguage(), translateDb.getBeforeLanguage()));
                    holder.setText(R.id.tv_after_text, translateDb.getAfterText());
                    holder.setText(R.id.tv_before_text, translateDb.getBeforeText());
                    ImageView checkbox = (ImageView) holder.getView(R.id.checkbox);
                    // INVISIBLE rather than GONE keeps the checkbox's space, so rows keep the same
                    // layout in and out of selection mode, and an invisible checkbox takes no
                    // taps.
                    if (isShowDeleteLayout) {
                        checkbox.setVisibility(View.VISIBLE);
                        checkbox.setImageResource(translateDb.isChecked() ? R.mipmap.ic_translate_checked : R.mipmap.ic_translate_unchecked);
                    } else {
                        checkbox.setVisibility(View.INVISIBLE);
                    }
                    // Listeners are set again on every bind so they act on the record now in this
                    // holder. A tap flips its checked flag and redraws only this row at its
                    // current layout position.
                    checkbox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            boolean isChecked = translateDb.isChecked();
                            translateDb.setChecked(!isChecked);
                            int postion = holder.getLayoutPosition();
                            notifyItemChanged(postion);
                        }
                    });
                    // A row tap opens the record in OnLineTranslateActivity, passing it as a
                    // Serializable under translateBean together with file_Type 201; this also
                    // happens while selection mode is on.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("file_Type", 201);
                            bundle.putSerializable("translateBean", translateDb);
                            StartActivityUtil.startActivity(mContext, OnLineTranslateActivity.class, bundle);
                        }
                    });
                }
            }
        };
        mRecyclerView.setAdapter(adapter);
    }


    @Override
    protected void initListener() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String searchStr = etSearch.getText().toString();
                if (!TextUtils.isEmpty(searchStr)) {
                    // This local list shadows the field, so search results never overwrite the
                    // full list kept in translateDbList.
                    List<TranslateDb> translateDbList = TranslateManager.getInstance().searchData(searchStr, 1);
                    if (translateDbList != null && translateDbList.size() > 0) {
                        sclAllDocument.showContent();
                        adapter.setNewData(translateDbList);
                    } else {
                        // A query with no hits shows the empty state and no rows, so select-all
                        // and delete reach none.
                        sclAllDocument.showEmpty();
                        adapter.setNewData(new ArrayList<>());
                    }
                } else {
                    // An empty query restores the full list from the last reload without querying
                    // again.
                    if (translateDbList == null || translateDbList.size() <= 0) {
                        sclAllDocument.showEmpty();
                    } else {
                        sclAllDocument.showContent();
                    }
                    adapter.setNewData(translateDbList);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        rlFileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivityUtil.startActivity(mActivity, QueryAllFileActivity.class);
            }
        });
        // The delete button belongs to MainActivity; the listener is attached only if that view
        // already exists when initListener runs.
        if (getActivity() != null && ((MainActivity) getActivity()).llWordDelete != null) {
            ((MainActivity) getActivity()).llWordDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With nothing checked among the shown rows, a toast is shown instead of the
                    // dialog.
                    if (getSelectedListFile().size() == 0) {
                        ToastUtil.toast("请选择要删除的选项");
                        return;
                    }
                    CommonDialog dialog = new CommonDialog(getActivity(), getResources().getString(R.string.str_delete_translate_tips), new CommonDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                // Records are deleted first and the full list is reloaded
                                // afterwards, which rewrites the title and the adapter, even while
                                // text remains in the search box. Selection mode stays on unless
                                // the reload finds no records.
                                deleteFile();
                                getAllFileDbDate();
                            }
                        }
                    });
                    dialog.setPositiveButton(getResources().getString(R.string.str_delete));
                    dialog.setPositiveButtonColor(getResources().getColor(R.color.color_333333));
                    dialog.setTitle(getResources().getString(R.string.str_delete_title));
                    dialog.show();
                }
            });
        }
        ivCheckAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection mode can't be entered when the full list is empty. Because this view
                // is INVISIBLE while the mode is on, taps here in practice only turn it on.
                if (translateDbList == null || translateDbList.size() == 0) {
                    return;
                }
                isShowDeleteLayout = !isShowDeleteLayout;
                setWordDeleteIsShow();
            }
        });
        tvSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setListSelectAllType(true);
            }
        });
        // Cancel works in two steps: with any shown row checked it clears every check, and with
        // none checked it leaves selection mode. For example, two checked rows need two taps to
        // close the mode.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<TranslateDb> selectedList = getSelectedListFile();
                if (selectedList == null || selectedList.size() == 0) {
                    isShowDeleteLayout = false;
                    setWordDeleteIsShow();
                } else {
                    setListSelectAllType(false);
                }

            }
        });
    }

    /**
     * Switches the activity's delete bar, the select-all/cancel header and the check-all icon
     * together, then redraws all rows so each one reads the new flag. It casts getActivity, so the
     * fragment must be attached to a MainActivity.
     */
    public void setWordDeleteIsShow() {
        ((MainActivity) getActivity()).llWordDelete.setVisibility(isShowDeleteLayout ? View.VISIBLE : View.GONE);
        llDeleteHead.setVisibility(isShowDeleteLayout ? View.VISIBLE : View.GONE);
        ivCheckAll.setVisibility(isShowDeleteLayout ? View.INVISIBLE : View.VISIBLE);
        adapter.notifyDataSetChanged();
    }


    /**
     * This applies to every row shown, so rows hidden by a search stay as they are.
     */
    private void setListSelectAllType(boolean isChecked) {
        for (TranslateDb translateDb : (List<TranslateDb>) adapter.getData()) {
            translateDb.setChecked(isChecked);
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Deletes the checked shown rows from storage by id, one at a time; refreshing the screen is
     * left to the caller, which reloads afterwards.
     */
    private void deleteFile() {
        List<TranslateDb> delFileList = getSelectedListFile();
        if (delFileList.size() == 0) return;
        adapter.getData().remove(delFileList);
        for (TranslateDb wordFile : delFileList) {
            TranslateManager.getInstance().delete(wordFile.getId());
        }
    }


    /**
     * Returns a new list, never null, of the checked rows among those shown, in display order; it
     * returns empty at once when the full list is null or empty.
     */
    private List<TranslateDb> getSelectedListFile() {
        List<TranslateDb> delList = new ArrayList<>();
        if (translateDbList == null || translateDbList.size() == 0) return delList;
        for (TranslateDb wordFile : (List<TranslateDb>) adapter.getData()) {
            if (wordFile.isChecked()) {
                delList.add(wordFile);
            }
        }
        return delList;
    }


}
