/*
 * Renders placeholder rows for certificate types that have no saved file yet, with one row for
 * each integer type code in the list. Each code takes its name from FileTypeManager and gets a
 * matching background and card icon. Tapping a row asks for camera and storage permission. Once
 * permission is granted, it opens the camera screen and passes the code along, so the capture is
 * tied to that certificate type.
 */
package com.jk.translation.excellent.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jk.translation.excellent.R;
import com.jk.translation.excellent.activity.CameraActivity;
import com.braredor.common.utils.RequestPermissionDialogUtils;
import com.braredor.common.utils.StartActivityUtil;
import com.braredor.common.weight.FileTypeManager;

import java.util.List;

//证件适配器
public class CertificatesEmptyAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public CertificatesEmptyAdapter(int layoutResId, @Nullable List<Integer> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer type) {
        ImageView iv_img_bg = holder.getView(R.id.iv_img_bg);
        TextView tv_type_name = holder.getView(R.id.tv_type_name);
        ImageView ic_card = holder.getView(R.id.ic_card);
        // The comparisons below unbox type, so a null entry in the list would throw
        // NullPointerException.
        tv_type_name.setText(FileTypeManager.getFileNameType(type));
        // Only codes 302 through 308 set images. Any other code keeps whatever images the recycled
        // view already had, while its name still comes from FileTypeManager.
        if (type == 302) {  //身份证正面
            iv_img_bg.setImageResource(R.mipmap.ic_id_empty_bg);
            ic_card.setImageResource(R.mipmap.ic_id_card);
        } else if (type == 303) { //银行卡
            iv_img_bg.setImageResource(R.mipmap.ic_bank_empty_bg);
            ic_card.setImageResource(R.mipmap.ic_bank_card);
        } else if (type == 304) { //房产证
            iv_img_bg.setImageResource(R.mipmap.ic_house_empty_bg);
            ic_card.setImageResource(R.mipmap.ic_house_card);
        } else if (type == 305) { //行驶证
            iv_img_bg.setImageResource(R.mipmap.ic_driving_empty_bg);
            ic_card.setImageResource(R.mipmap.ic_driving_card);
        } else if (type == 306) { //驾驶证
            iv_img_bg.setImageResource(R.mipmap.ic_travel_empty_bg);
            ic_card.setImageResource(R.mipmap.ic_travel_card);
        } else if (type == 307) { //营业证
            iv_img_bg.setImageResource(R.mipmap.ic_business_empty_bg);
            ic_card.setImageResource(R.mipmap.ic_business_card);
        } else if (type == 308) { //护照
            iv_img_bg.setImageResource(R.mipmap.ic_passport_empty_bg);
            ic_card.setImageResource(R.mipmap.ic_passport_card);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the adapter's context to be an AppCompatActivity. The camera
                // screen is started only inside onSuccess.
                RequestPermissionDialogUtils.getInstance((AppCompatActivity) mContext).requestCameraAndStoragePermissionDialog(new RequestPermissionDialogUtils.OnResultListener() {
                    @Override
                    public void onSuccess() {
                        Bundle bundle = new Bundle();
                        // file_Type is fixed at 3 for every row, and fileType_child carries the
                        // row's own code. For example, tapping the 303 row sends 3 and 303.
                        bundle.putInt("file_Type", 3);
                        bundle.putInt("fileType_child", type);
                        StartActivityUtil.startActivity(mContext, CameraActivity.class, bundle);
                    }
                });
            }
        });
    }
}
