/*
 * Shows saved file translations as a searchable list with a multi-select delete mode, and lets
 * each row be previewed or shared behind a VIP check. initData builds the adapter, onResume loads
 * the full list from TranslateManager, and the search watcher swaps the adapter rows between
 * search results and that full list. The check-all icon toggles delete mode, in which select-all,
 * cancel and the delete bar act on the rows' checked flags. A confirmed delete removes rows from
 * the adapter and the store, then reloads. Row taps store the bean and action so onVip can replay
 * them.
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

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jk.fufeicommon.dialog.FufeiCommonShareDialog;
import com.jk.translation.excellent.R;
import com.jk.translation.excellent.adapter.FileTranslateHistoryAdapter;
import com.braredor.common.base.BaseActivity;
import com.braredor.common.dialog.CommonDialog;
import com.braredor.common.selectpicture.view.ItemDecoration;
import com.braredor.common.utils.StartActivityUtil;
import com.braredor.common.utils.ToastUtil;
import com.braredor.common.view.SwitchContentLayout;
import com.braredor.common.weight.manager.TranslateManager;
import com.braredor.common.weight.model.TranslateDb;

import java.util.ArrayList;
import java.util.List;

public class QueryFileTranslateActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    AppCompatEditText etSearch;
    @BindView(R.id.scl_all_document)
    SwitchContentLayout sclAllDocument;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_check_all)
    ImageView ivCheckAll;
    @BindView(R.id.tv_select_all)
    AppCompatTextView tvSelectAll;
    @BindView(R.id.tv_cancel)
    AppCompatTextView tvCancel;
    @BindView(R.id.ll_word_delete)
    LinearLayout llWordDelete;
    @BindView(R.id.ll_delete_head)
    LinearLayout llDeleteHead;

    FileTranslateHistoryAdapter adapter;
    /**
     * True while the delete header and delete bar are shown and rows are in selection mode.
     */
    private boolean isShowDeleteLayout = false;
    /**
     * Bean of the last tapped row, kept so the action can run after the VIP flow in onVip.
     */
    TranslateDb currentBean;
    /**
     * Action picked by the last row tap: 1 for preview, 2 for share. onVip treats any value other
     * than 1 as share.
     */
    int clickType;
    List<TranslateDb> translateDbList;


    @Override
    public int getLayoutId() {
        return R.layout.activity_query_translate_file_all;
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
        // Focus is re-enabled on each resume so the search field can be typed into again.
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        // Reloads only when no search is typed. Coming back with text in the field keeps the
        // search results on screen instead of replacing them with the full list.
        if (TextUtils.isEmpty(etSearch.getText().toString())) {
            getAllTranslateFileDbDate();
        }
    }

    private void getAllTranslateFileDbDate() {
        // translateDbList always holds the full unfiltered list. Select-all, cancel and delete act
        // on the rows shown, which are the search results while a search is typed.
        translateDbList = TranslateManager.getInstance().queryAllData(2);
        // A null or empty result shows the empty state. The adapter rows are left as they were in
        // that case.
        if (null != translateDbList && translateDbList.size() > 0) {
            sclAllDocument.showContent();
            adapter.setNewData(translateDbList);
        } else {
            sclAllDocument.showEmpty();
        }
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
                // Runs on every edit. Non-empty text queries the store again each time, and empty
                // text falls back to the list cached by the last full load.
                String searchText = etSearch.getText().toString();
                if (!TextUtils.isEmpty(searchText)) {
                    List<TranslateDb> searchTranslateDb = TranslateManager.getInstance().searchData(searchText, 2);
                    if (null != searchTranslateDb && searchTranslateDb.size() > 0) {
                        sclAllDocument.showContent();
                        adapter.setNewData(searchTranslateDb);
                    } else {
                        sclAllDocument.showEmpty();
                        // Clearing the rows keeps select-all and delete from acting on entries of
                        // an earlier search.
                        adapter.setNewData(new ArrayList<>());
                    }
                } else {
                    if (null != translateDbList && translateDbList.size() > 0) {
                        sclAllDocument.showContent();
                    } else {
                        sclAllDocument.showEmpty();
                    }
                    // Restores the cached full list even when it is null or empty; the empty state
                    // above covers the display.
                    adapter.setNewData(translateDbList);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

        ivCheckAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete mode cannot be entered when the full list is empty.
                if (null == translateDbList || translateDbList.size() == 0) {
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

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A first tap with rows checked only unchecks them. A tap with nothing checked
                // leaves delete mode. For example, two checked rows take two taps to exit.
                List<TranslateDb> selectedFiles = getSelectedListFile();
                if (null == selectedFiles || selectedFiles.size() == 0) {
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
                List<TranslateDb> selectedListFile = getSelectedListFile();
                // getSelectedListFile never returns null, so the size check alone covers the case
                // of nothing chosen.
                if (selectedListFile.size() == 0) {
                    ToastUtil.toast("请选择要删除的选项");
                    return;
                }
                CommonDialog commonDialog = new CommonDialog(mContext, getResources().getString(R.string.str_delete_translate_tips), new CommonDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        // Nothing changes on cancel. On confirm, the reload replaces the adapter
                        // rows with the full list from the store.
                        if (confirm) {
                            deleteFile();
                            getAllTranslateFileDbDate();
                        }
                    }
                });
                commonDialog.setPositiveButton(getResources().getString(R.string.str_delete));
                commonDialog.setPositiveButtonColor(getResources().getColor(R.color.color_333333));
                commonDialog.setTitle(getResources().getString(R.string.str_delete_title));
                commonDialog.show();
            }
        });

    }

    private void initFileAdapter() {
        // The decoration is added once here; initFileAdapter runs from initData, so repeating it
        // would stack spacing.
        ItemDecoration itemDecoration = new ItemDecoration(this, 0, 15f, 14f);
        itemDecoration.setDrawBorderLeftAndRight(true);
        itemDecoration.setDrawBorderTopAndBottom(true);
        mRecyclerView.addItemDecoration(itemDecoration);
        adapter = new FileTranslateHistoryAdapter(R.layout.item_file_translate, new ArrayList<>());
        mRecyclerView.setAdapter(adapter);

        adapter.setItemClickListener(new FileTranslateHistoryAdapter.ItemClickListener() {
            @Override
            public void itemPreviewFile(TranslateDb bean) {
                // The bean and action are saved before the VIP check so onVip can finish the same
                // request after the VIP step.
                currentBean = bean;
                clickType = 1;
                if (!isVipIntercept()) {
                    onPreViewFile();
                } else {
                    dealVipLogin(QueryFileTranslateActivity.this, true);
                }

            }

            @Override
            public void itemInPutFile(TranslateDb bean) {
                currentBean = bean;
                clickType = 2;
                if (!isVipIntercept()) {
                    onInputFile();
                } else {
                    dealVipLogin(QueryFileTranslateActivity.this, true);
                }

            }
        });
    }


    private void onInputFile() {
        FufeiCommonShareDialog fufeiCommonShareDialog = new FufeiCommonShareDialog(this);
        // Without a bean or a translated path, the share dialog still opens but with no file set.
        if (null != currentBean && !TextUtils.isEmpty(currentBean.getFileTranslatePath())) {
            fufeiCommonShareDialog.setFilePath(currentBean.getFileTranslatePath());
        }
        fufeiCommonShareDialog.show();
    }


    /**
     * 预览文件
     */
    private void onPreViewFile() {
        if (null != currentBean) {
            Bundle mBundle = new Bundle();
            // FileTranslateDetailActivity reads the bean from the extras under the key "fileBean".
            mBundle.putSerializable("fileBean", currentBean);
            StartActivityUtil.startActivity(mContext, FileTranslateDetailActivity.class, mBundle);
        }
    }


    @Override
    public void onVip() {
        super.onVip();
        // Replays the action stored by the last row tap; the value 2 set by itemInPutFile leads to
        // the share dialog.
        if (clickType == 1) {
            onPreViewFile();
        } else {
            onInputFile();
        }
    }

    public void setWordDeleteIsShow() {
        llWordDelete.setVisibility(isShowDeleteLayout ? View.VISIBLE : View.GONE);
        llDeleteHead.setVisibility(isShowDeleteLayout ? View.VISIBLE : View.GONE);
        // INVISIBLE keeps the icon's space in the layout while the delete header replaces it.
        ivCheckAll.setVisibility(isShowDeleteLayout ? View.INVISIBLE : View.VISIBLE);
        // The adapter is told about the mode and then fully redrawn so every row picks up the
        // change.
        adapter.setFileClickAll(isShowDeleteLayout);
        adapter.notifyDataSetChanged();
    }


    private void setListSelectAllType(boolean allSelect) {
        // Marks every entry shown, so entries hidden by the current search stay as they are.
        for (TranslateDb bean : adapter.getData()) {
            bean.setChecked(allSelect);
        }
        adapter.notifyDataSetChanged();

    }

    private void deleteFile() {
        List<TranslateDb> deleteDb = getSelectedListFile();
        // A confirmed delete with no checked rows changes nothing.
        if (deleteDb.size() == 0) {
            return;
        }
        // Removing from the adapter's list comes first so the rows go at once. Each entry is then
        // deleted from the store by id, and the caller reloads the list afterwards.
        adapter.getData().removeAll(deleteDb);
        for (TranslateDb bean : deleteDb) {
            TranslateManager.getInstance().delete(bean.getId());
        }

    }

    /**
     * 获取选中后的集合
     */
    private List<TranslateDb> getSelectedListFile() {
        List<TranslateDb> emptyList = new ArrayList<>();
        // An empty full list yields no selection even if the adapter still shows rows. Otherwise
        // the checked flags are read from the rows currently shown.
        if (null == translateDbList || translateDbList.size() == 0) {
            return emptyList;
        }

        for (TranslateDb bean : adapter.getData()) {
            if (bean.isChecked()) {
                emptyList.add(bean);
            }
        }

        // Always a new list, never null, and empty when nothing is checked.
        return emptyList;
    }


}
