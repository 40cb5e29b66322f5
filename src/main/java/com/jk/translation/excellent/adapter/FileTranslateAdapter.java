/*
 * Lists documents chosen for translation, showing each file's name, time and size with an icon
 * picked from the name's extension. Row taps are reported to an optional listener.
 */
package com.jk.translation.excellent.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jk.translation.excellent.R;
import com.braredor.common.bean.PDFAnalysisBean;

import java.util.List;

public class FileTranslateAdapter extends BaseQuickAdapter<PDFAnalysisBean, BaseViewHolder> {


    ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public FileTranslateAdapter(int layoutResId, @Nullable List<PDFAnalysisBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PDFAnalysisBean item) {
        ImageView iv_img = holder.getView(R.id.iv_img);
        holder.setText(R.id.tv_name, item.getFileName());
        holder.setText(R.id.tv_time, item.getTime());
        holder.setText(R.id.tv_size, item.getFileSize());
        // The extension is the text after the last dot, so "report.v2.docx" gives "docx" and the
        // Word icon. A name with no dot yields the whole name, since lastIndexOf returns -1 and
        // the substring starts at 0. Matching uses contains, and anything holding neither pdf nor
        // doc gets the text icon. An empty name sets no icon, so the view keeps its previous one.
        if (!TextUtils.isEmpty(item.getFileName())) {
            String bb = item.getFileName().substring(item.getFileName().lastIndexOf(".") + 1);
            if (bb.contains("pdf")) {
                iv_img.setImageResource(R.mipmap.ic_pdf);
            } else if (bb.contains("docx") || bb.contains("doc")) {
                iv_img.setImageResource(R.mipmap.ic_word);
            } else {
                iv_img.setImageResource(R.mipmap.ic_txt);
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.itemClickListener(item);
                }
            }
        });
    }

    public interface ItemClickListener {
        void itemClickListener(PDFAnalysisBean bean);
    }

}
