/*
 * Lists past text translations, with each row showing the source and target text and their
 * language labels. Tapping a row requests storage permission. Once permission is granted, the row
 * reopens the online translation screen with file_Type 201 and the full record serialized under
 * translateBean.
 */
package com.jk.translation.excellent.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jk.translation.excellent.R;
import com.jk.translation.excellent.activity.OnLineTranslateActivity;
import com.braredor.common.utils.RequestPermissionDialogUtils;
import com.braredor.common.utils.StartActivityUtil;
import com.braredor.common.weight.model.TranslateDb;

import java.util.List;

public class TranslateHistoryAdapter extends BaseQuickAdapter<TranslateDb, BaseViewHolder> {
    public TranslateHistoryAdapter(int layoutResId, @Nullable List<TranslateDb> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TranslateDb item) {
        // A null item binds nothing, so the recycled view keeps its previous texts and click
        // listener.
        if (item != null) {
            holder.setText(R.id.tv_after_text, item.getAfterText());
            holder.setText(R.id.tv_after_language, item.getAfterLanguage());

            holder.setText(R.id.tv_before_text, item.getBeforeText());
            holder.setText(R.id.tv_before_language, item.getBeforeLanguage());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The context is cast to AppCompatActivity, so the adapter must be attached
                    // from such an activity. The screen is started only inside onSuccess.
                    RequestPermissionDialogUtils.getInstance((AppCompatActivity) mContext).requestStoragePermissionDialog(new RequestPermissionDialogUtils.OnResultListener() {
                        @Override
                        public void onSuccess() {
                            Bundle bundle = new Bundle();
                            bundle.putInt("file_Type", 201);
                            bundle.putSerializable("translateBean", item);
                            StartActivityUtil.startActivity(mContext, OnLineTranslateActivity.class, bundle);
                        }
                    });
                }
            });
        }
    }
}
