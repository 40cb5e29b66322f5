/*
 * Shows two lists stacked in one RecyclerView: the saved records whose file type is 3, then one
 * entry per child type from TYPES. loadData rebuilds both from FileOperationController on every
 * resume and when the add button is pressed. A type gets an entry when no saved record has that
 * child type, or for every type once showAllTypes is set. The add button stays visible only while
 * some type is left out of the second list.
 */
package com.braredor.common.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.braredor.common.R;
import com.braredor.common.base.BaseActivity;
import com.braredor.common.weight.manager.FileOperationController;
import com.braredor.common.weight.model.GeneralTableModel;
import com.jk.translation.excellent.adapter.CertificatesAdapter;
import com.jk.translation.excellent.adapter.CertificatesEmptyAdapter;
import com.jk.translation.excellent.databinding.ActivityCertificatesQueryBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Certificates: the saved certificates first, then a tile for each certificate type that has
 * none yet (a tile opens the camera for that type). "Add other certificates" shows every type's
 * tile.
 */
public class ChooseCertificateTypeActivity extends BaseActivity {

    /**
     * Child types offered as entries, in this display order; loadData compares the entry count
     * with this array's length.
     */
    private static final int[] TYPES = {302, 303, 304, 305, 306, 307, 308};

    private ActivityCertificatesQueryBinding binding;
    private CertificatesAdapter certificatesAdapter;
    private CertificatesEmptyAdapter emptyAdapter;
    /**
     * Set by the add button and never cleared here, so it lasts for the life of this activity
     * instance.
     */
    private boolean showAllTypes;

    @Override
    public int getLayoutId() {
        return R.layout.activity_certificates_query;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        isImmersionBarEnabled = false;
        // Binds to the content frame's first child, the root of the layout from getLayoutId.
        binding = ActivityCertificatesQueryBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.tvCenterText.setText(R.string.str_certificates_title);
    }

    @Override
    public void initData() {
        certificatesAdapter = new CertificatesAdapter(R.layout.item_certificates_file_list, null);
        emptyAdapter = new CertificatesEmptyAdapter(R.layout.item_certificates_empty_file_list, null);
        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // ConcatAdapter shows all of certificatesAdapter's rows before emptyAdapter's, in one
        // scrolling list.
        binding.mRecyclerView.setAdapter(new ConcatAdapter(certificatesAdapter, emptyAdapter));
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.ctAddOtherCertificates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAllTypes = true;
                // Rebuilds at once, so every type's entry appears and the add button hides.
                loadData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here also covers the first display, since onResume follows creation, and picks
        // up records changed while the activity was paused.
        loadData();
    }

    private void loadData() {
        List<GeneralTableModel> saved = new ArrayList<>();
        List<Integer> empty = new ArrayList<>();
        List<GeneralTableModel> all = FileOperationController.getInstance().queryGeneralTable();
        for (GeneralTableModel model : all) {
            if (model.getFileType() == 3) {
                saved.add(model);
            }
        }
        for (int type : TYPES) {
            boolean hasSaved = false;
            for (GeneralTableModel model : saved) {
                // OR-ing across all saved records means several records of one child type count
                // once.
                hasSaved |= model.getFileChildType() == type;
            }
            // Example: saved child types 302 and 305 leave entries 303, 304, 306, 307 and 308,
            // five of seven, so the button shows; with showAllTypes all seven appear and it hides.
            if (showAllTypes || !hasSaved) {
                empty.add(type);
            }
        }
        certificatesAdapter.setNewData(saved);
        emptyAdapter.setNewData(empty);
        binding.ctAddOtherCertificates.setVisibility(empty.size() < TYPES.length ? View.VISIBLE : View.GONE);
    }
}
