/*
 * Lists finished file translations stored as TranslateDb records. Each row shows the output file
 * name, creation time and a type icon, and its preview and result buttons are forwarded to a
 * listener. A shared flag set through setFileClickAll switches every row into a mode that shows a
 * checkbox. The checked state lives on each record rather than in the adapter, so the host reads
 * the selection from its own data list.
 */
package com.jk.translation.excellent.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jk.translation.excellent.R;
import com.braredor.common.utils.XTimeUtil;
import com.braredor.common.view.CustomTextView;
import com.braredor.common.weight.model.TranslateDb;

import java.util.List;

public class FileTranslateHistoryAdapter extends BaseQuickAdapter<TranslateDb, BaseViewHolder> {

    ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public FileTranslateHistoryAdapter(int layoutResId, @Nullable List<TranslateDb> data) {
        super(layoutResId, data);
    }

    /**
     * This only stores the flag. The host must refresh the adapter afterwards for the visible rows
     * to show or hide their checkboxes.
     */
    public void setFileClickAll(boolean isShowDeleteLayout) {
        this.isShowDeleteLayout = isShowDeleteLayout;
    }


    boolean isShowDeleteLayout;

    @Override
    protected void convert(BaseViewHolder holder, TranslateDb bean) {
        ImageView iv_img = holder.getView(R.id.iv_img);
        LinearLayout ll_bottom_layout = holder.getView(R.id.ll_bottom_layout);
        TextView tv_size = holder.getView(R.id.tv_size);
        CustomTextView ct_file_preview = holder.getView(R.id.ct_file_preview);
        CustomTextView ct_input_file = holder.getView(R.id.ct_input_file);
        // History rows always show the bottom buttons and always hide the size label, whatever the
        // recycled view showed before.
        ll_bottom_layout.setVisibility(View.VISIBLE);
        tv_size.setVisibility(View.GONE);
        ImageView checkbox = holder.getView(R.id.checkbox);
        holder.setText(R.id.tv_time, XTimeUtil.timeYMDHMinSFigure(bean.getCreateTime()));
        // The shown name is the path after the last slash, and the extension is the text after the
        // last dot. For example, "/out/notes.pdf" shows notes.pdf with the PDF icon. An empty path
        // leaves the name and icon from this view's previous binding.
        if (!TextUtils.isEmpty(bean.getFileTranslatePath())) {
            holder.setText(R.id.tv_name, bean.getFileTranslatePath().substring(bean.getFileTranslatePath().lastIndexOf("/") + 1));
            String bb = bean.getFileTranslatePath().substring(bean.getFileTranslatePath().lastIndexOf(".") + 1);
            if (bb.contains("pdf")) {
                iv_img.setImageResource(R.mipmap.ic_pdf);
            } else if (bb.contains("docx") || bb.contains("doc")) {
                iv_img.setImageResource(R.mipmap.ic_word);
            } else {
                iv_img.setImageResource(R.mipmap.ic_txt);
            }
        }

        if (isShowDeleteLayout) {
            checkbox.setVisibility(View.VISIBLE);
            checkbox.setImageResource(bean.isChecked() ? R.mipmap.ic_translate_checked : R.mipmap.ic_translate_unchecked);
        } else {
            checkbox.setVisibility(View.GONE);
        }
        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This flips the flag on the record itself and rebinds only this row, which
                // redraws the checked or unchecked image. It uses the layout position, meaning the
                // row as currently drawn.
                boolean isChecked = bean.isChecked();
                bean.setChecked(!isChecked);
                notifyItemChanged(holder.getLayoutPosition());
            }
        });
        //文件预览
        ct_file_preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.itemPreviewFile(bean);
                }
            }
        });
        //翻译结果
        ct_input_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.itemInPutFile(bean);
                }
            }
        });
    }

    public interface ItemClickListener {
        void itemPreviewFile(TranslateDb bean);

        void itemInPutFile(TranslateDb bean);
    }

}
