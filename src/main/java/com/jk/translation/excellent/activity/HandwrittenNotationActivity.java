/*
 * Lets the user draw over an image passed in the launching intent, then save the result. initView
 * reads the image path from the "bundle" extra. initData loads that image with Glide into the
 * ScrawlBoardView and fills the six-colour palette. initListener wires up brush type, colour,
 * stroke width, eraser, undo, redo, clear and save. brushType, isEraser and currentPistilBean are
 * shared by the palette click handler and the brush radio group, so a colour is always applied
 * with the color id that matches the current brush. Saving writes the board bitmap to a file,
 * returns its path with result code 1001, and sets isBack so finish skips the confirmation dialog.
 */
package com.jk.translation.excellent.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jk.translation.excellent.R;
import com.jk.translation.excellent.bean.PostilBean;
import com.jk.translation.excellent.view.scrawl.ScrawlBoardView;
import com.braredor.common.adapter.CommonBaseRVAdapter;
import com.braredor.common.base.BaseCommonActivity;
import com.braredor.common.dialog.CommonDialog;
import com.braredor.common.file.FileCommonUtils;
import com.braredor.common.utils.ImageUtil;
import com.braredor.common.view.CustomTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 手写笔记
 *
 * @Desc 手写笔迹
 */
public class HandwrittenNotationActivity extends BaseCommonActivity {

    @BindView(R.id.iv_image)
    ScrawlBoardView ivImage;
    @BindView(R.id.rg_brush)
    RadioGroup rgBrush;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.cb_eraser)
    CheckBox cbEraser;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_clear_text)
    AppCompatTextView tvClearText;
    @BindView(R.id.left_checkBox)
    CheckBox leftCheckBox;
    @BindView(R.id.right_checkBox)
    CheckBox rightCheckBox;
    @BindView(R.id.ll_withdraw)
    LinearLayout llWithdraw;
    @BindView(R.id.iv_save)
    ImageView ivSave;
    @BindView(R.id.tv_clear)
    CustomTextView tvClear;

    int width, height;
    /**
     * Path of the image to annotate; when it is null or empty, initData loads nothing and the
     * board gets no background.
     */
    String imgPath;
    private List<PostilBean> list;
    /**
     * 0 selects the round brush, which uses getColorId; 1 selects the other brush, which uses
     * getaColorId.
     */
    private int brushType = 0;
    /**
     * Set when the adapter binds the checked palette item (black at start) and on each palette
     * click; the brush radio handler reads its color ids.
     */
    private PostilBean currentPistilBean;
    /**
     * isEraser blocks palette clicks until a brush is picked again; isBack lets finish close
     * without asking.
     */
    private boolean isEraser = false, isClearCheck = false, isBack = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_handwritten_notation;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Bundle bundleExtra = getIntent().getBundleExtra("bundle");
        // Without the extras, imgPath stays null, so initData skips loading the image.
        if (bundleExtra == null) return;

        width = bundleExtra.getInt("width");
        height = bundleExtra.getInt("height");
        imgPath = bundleExtra.getString("file_image_path");
    }

    @Override
    public void initData() {
        if (!TextUtils.isEmpty(imgPath))
            Glide.with(this)
                    .asBitmap()
                    .load(imgPath)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
                            if (resource == null) return;
                            // Both paint colours are reset to black to match the palette item that
                            // starts checked.
                            ivImage.setPaintNormalColor(R.color.black);
                            ivImage.setPaintColor(R.color.black);
                            if (!resource.isRecycled()) {
                                ivImage.setImageBitmap(resource);

                                // Posting defers the resize until the view has been laid out, so
                                // ImageUtil.resizeBitmap can size the bitmap against the view.
                                ivImage.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Bitmap resizeBitmap = ImageUtil.resizeBitmap(resource, ivImage);
                                        ivImage.setBackground(resizeBitmap);
                                    }
                                });
                            }
                        }
                    });


        initRecycler();
    }

    @Override
    public void initListener() {
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        cbEraser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isClearCheck is set before clearCheck so that the radio listener, which fires as
                // the selection is cleared, does not treat the change as a brush pick.
                isEraser = true;
                isClearCheck = true;
                rgBrush.clearCheck();
                cbEraser.setChecked(true);
                ivImage.setEraser(true);
            }
        });

        rgBrush.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checkedId of -1 means the group was cleared, as the eraser does; this resets
                // the flag so later brush picks take effect.
                if (checkedId == -1) {
                    isClearCheck = false;
                }
                if (isClearCheck) return;

                if (checkedId == R.id.rb_postil_one) {
                    isEraser = false;
                    cbEraser.setChecked(false);
                    brushType = 0;
                    ivImage.setRound(true);
                    // Leaving the eraser also restores the palette colour, because the eraser may
                    // have replaced the paint colour.
                    ivImage.setPaintNormalColor(currentPistilBean.getColorId());
                    ivImage.setPaintColor(currentPistilBean.getColorId());
                } else if (checkedId == R.id.rb_postil_two) {
                    isEraser = false;
                    cbEraser.setChecked(false);
                    brushType = 1;
                    ivImage.setRound(false);
                    ivImage.setPaintNormalColor(currentPistilBean.getaColorId());
                    ivImage.setPaintColor(currentPistilBean.getaColorId());
                }
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is passed straight through as the stroke width, so progress 12 gives a
                // width of 12.
                ivImage.setPaintWidth(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing hides the undo and redo row and the clear button, and shows the
                // placeholder text until the next stroke.
                ivImage.clearScrawlBoard();
                llWithdraw.setVisibility(View.GONE);
                tvClearText.setVisibility(View.VISIBLE);
                tvClear.setVisibility(View.INVISIBLE);
            }
        });

        ivImage.setListener(new ScrawlBoardView.OnScrawlBoardListener() {
            @Override
            public void onTouch() {
                tvClear.setVisibility(View.VISIBLE);
                llWithdraw.setVisibility(View.VISIBLE);
                tvClearText.setVisibility(View.GONE);
                leftCheckBox.setChecked(true);
                leftCheckBox.setEnabled(true);

                // After the first stroke nothing has been removed yet, so redo starts disabled.
                if (ivImage.getDrawPathList().size() == 1) {
                    rightCheckBox.setChecked(false);
                    rightCheckBox.setEnabled(false);
                }
            }
        });
        leftCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Undo stays enabled while drawn paths remain, and redo is always enabled
                // afterwards, since an undone path can be brought back.
                ivImage.cancelPath();

                if (ivImage.getDrawPathList().size() == 0) {
                    leftCheckBox.setChecked(false);
                    leftCheckBox.setEnabled(false);
                } else {
                    leftCheckBox.setChecked(true);
                    leftCheckBox.setEnabled(true);
                }

                rightCheckBox.setChecked(true);
                rightCheckBox.setEnabled(true);
            }
        });
        rightCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the undo handler: redo turns off once the removed-path list is empty,
                // and undo is re-enabled.
                ivImage.recoverPath();

                if (ivImage.getRemovePathList().size() == 0) {
                    rightCheckBox.setChecked(false);
                    rightCheckBox.setEnabled(false);
                } else {
                    rightCheckBox.setChecked(true);
                    rightCheckBox.setEnabled(true);
                }

                leftCheckBox.setChecked(true);
                leftCheckBox.setEnabled(true);
            }
        });
        ivSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bitmap = ivImage.getSaveBoardBitmap();
                if (bitmap == null || bitmap.isRecycled()) return;

                // The target path is root path + directory name + "/" + file name, for example
                // root + dir + "/" + name.
                String rootImagePath = FileCommonUtils.getRootImagePath(true);
                String fileNameGetFileName = FileCommonUtils.createImagePathGetFileName(true);

                String fileName = FileCommonUtils.getFileName(0);
                String saveFile = rootImagePath + fileNameGetFileName + "/" + fileName;
                FileCommonUtils.saveBitmapToGallery(saveFile, bitmap);
                Intent intent = new Intent();
                intent.putExtra("file_image_path", saveFile); //保存新文件
                // The caller gets result code 1001 with the saved path under the same
                // "file_image_path" key this activity reads from its input.
                setResult(1001, intent);
                // isBack must be set before finish, otherwise the overridden finish would open the
                // discard dialog.
                isBack = true;
                finish();
            }
        });
    }

    private void initRecycler() {
        // Six columns hold the six palette entries in a single row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);
        recyclerView.setLayoutManager(gridLayoutManager);

        list = new ArrayList<>();
        // Each entry carries an icon, its checked state, the colour for the round brush and the
        // colour for the other brush; only the first entry starts checked.
        list.add(new PostilBean(R.mipmap.ic_black_normal, true, R.color.black, R.color.color_90000000));
        list.add(new PostilBean(R.mipmap.ic_white_normal, false, R.color.white, R.color.color_90FFFFFF));
        list.add(new PostilBean(R.mipmap.ic_orange_normal, false, R.color.color_FB574D, R.color.color_90FB574D));
        list.add(new PostilBean(R.mipmap.ic_yellow_normal, false, R.color.color_F6B944, R.color.color_90F6B944));
        list.add(new PostilBean(R.mipmap.ic_blue_normal, false, R.color.color_4CB3FE, R.color.color_904CB3FE));
        list.add(new PostilBean(R.mipmap.ic_green_normal, false, R.color.color_19BC9D, R.color.color_9019BC9D));

        CommonBaseRVAdapter<PostilBean> commonBaseRVAdapter = new CommonBaseRVAdapter<PostilBean>(R.layout.adapter_postil, list) {
            @Override
            protected void convertData(BaseViewHolder helper, PostilBean item) {
                if (item == null) return;

                // The check mark is hidden first because views are reused, so only the checked
                // item shows it.
                helper.setVisible(R.id.iv_checked, false);
                helper.setImageResource(R.id.iv_image, item.getDrawableId());
                if (item.isChecked()) {
                    helper.setVisible(R.id.iv_checked, true);
                    currentPistilBean = item;
                }
            }
        };
        recyclerView.setAdapter(commonBaseRVAdapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Colour picks are ignored while the eraser is active.
                if (isEraser) return;

                PostilBean item = (PostilBean) adapter.getItem(position);
                currentPistilBean = item;
                // Unchecking every entry before checking the clicked one keeps exactly one item
                // selected; notifyDataSetChanged then redraws all the check marks.
                for (PostilBean postilBean : list) {
                    postilBean.setChecked(false);
                }

                item.setChecked(true);
                adapter.notifyDataSetChanged();

                if (brushType == 0) {
                    ivImage.setPaintColor(item.getColorId());
                    ivImage.setPaintNormalColor(item.getColorId());
                } else {
                    ivImage.setPaintColor(item.getaColorId());
                    ivImage.setPaintNormalColor(item.getaColorId());
                }
            }
        });
    }

    @Override
    public void finish() {
        // The dialog's confirm path calls finish again with isBack set, which reaches this branch
        // and closes the activity.
        if (isBack) {
            super.finish();
            return;
        }

        CommonDialog commonDialog = new CommonDialog(this, getResources().getString(R.string.str_finish_page_title), new CommonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    isBack = true;
                    finish();
                }
            }
        });
        commonDialog.setTitle(getResources().getString(R.string.str_common_dialog_tips));
        commonDialog.show();
    }
}
