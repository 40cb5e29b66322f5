/*
 * Shows a document's restored test-paper image, and saves and exports the document. initView takes
 * the GeneralTableModel from the intent and titles the screen after its file type. initData
 * decodes the getFileName(2) image in the first page's directory. The finish button saves through
 * SaveFileCommonUtils and exports once saving succeeds, or goes to dealVipLogin when
 * isVipIntercept blocks it; onVip then runs the same save. Each call to finish also closes
 * CameraActivity and posts EVENT_GO_BACK_MAIN.
 */
package com.jk.translation.excellent.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jk.translation.excellent.R;
import com.braredor.common.Constant;
import com.braredor.common.base.BaseActivity;
import com.braredor.common.event.EvenBusUtil;
import com.braredor.common.file.FileCommonUtils;
import com.braredor.common.utils.AppManager;
import com.braredor.common.utils.FileTypeSharePopupUtils;
import com.braredor.common.view.CustomTextView;
import com.braredor.common.weight.FileTypeManager;
import com.braredor.common.weight.model.GeneralTableModel;
import com.jk.translation.excellent.utils.SaveFileCommonUtils;

/**
 * 试卷还原结果: shows the cleaned test paper (page 0's getFileName(2)); save stores the document
 * and exports it.
 */
public class TestPaperActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_center_text)
    TextView tvCenterText;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_finish)
    CustomTextView tvFinish;

    private GeneralTableModel generalTableModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_paper;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        isImmersionBarEnabled = false;
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Without a bundle, the model stays null and initData shows no image.
        if (bundle == null) {
            return;
        }
        generalTableModel = (GeneralTableModel) bundle.getSerializable("filePictureList");
        tvCenterText.setText(FileTypeManager.getFileNameType(generalTableModel.getFileType()));
    }

    @Override
    public void initData() {
        if (generalTableModel != null && generalTableModel.getFileItemTableModelList() != null) {
            String path = FileCommonUtils.getAbsolutePath(generalTableModel.getFileItemTableModelList().get(0)) + FileCommonUtils.getFileName(2);
            ivImage.setImageBitmap(BitmapFactory.decodeFile(path));
        }
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A true result from isVipIntercept sends the user to the VIP login flow instead
                // of saving.
                if (!isVipIntercept()) {
                    saveAndExport();
                } else {
                    dealVipLogin(TestPaperActivity.this, true);
                }
            }
        });
    }

    private void saveAndExport() {
        new SaveFileCommonUtils(this, generalTableModel, new SaveFileCommonUtils.onSaveFileListen() {
            @Override
            public void onSaveFileSuccess(Object data) {
                // Export runs only from the success callback, so it works on the model after it
                // has been saved.
                FileTypeSharePopupUtils.getInstance().exportFile(mContext, generalTableModel);
            }
        });
    }

    @Override
    public void onVip() {
        super.onVip();
        // After the base class handles onVip, the save that was blocked earlier runs.
        saveAndExport();
    }

    @Override
    public void finish() {
        // The camera screen is closed as well and the main-screen event is posted, whether this
        // screen ends through back or through any other finish call.
        AppManager.getAppManager().finishActivity(CameraActivity.class);
        EvenBusUtil.instance().postEventMesage(Constant.EVENT_GO_BACK_MAIN);
        super.finish();
    }
}
