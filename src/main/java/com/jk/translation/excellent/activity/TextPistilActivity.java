/*
 * Lets the user place editable text notes on top of an image and save the result as a new image
 * file. It reads the image path from the launching intent, shows the image, and sets up an
 * eight-colour palette grid and a window-layout listener. Touching an empty spot creates a text
 * sticker there and opens a bottom input bar with the soft keyboard. Clicking the bar writes the
 * typed text back into the current sticker. Picking a palette entry recolours that sticker. The
 * next button saves the sticker view to disk and returns the file path, and leaving any other way
 * first asks for confirmation.
 */
package com.jk.translation.excellent.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jk.translation.excellent.R;
import com.jk.translation.excellent.bean.PostilBean;
import com.braredor.common.adapter.CommonBaseRVAdapter;
import com.braredor.common.base.BaseCommonActivity;
import com.braredor.common.dialog.CommonDialog;
import com.braredor.common.file.FileCommonUtils;
import com.braredor.common.sticker.Sticker;
import com.braredor.common.sticker.StickerView;
import com.braredor.common.sticker.TextSticker;
import com.braredor.common.view.CustomTextView;
import com.braredor.common.view.MyToolbar;
import com.lxj.xpopup.util.KeyboardUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TextPistilActivity extends BaseCommonActivity {

    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_next)
    CustomTextView tvNext;
    @BindView(R.id.tv_finish)
    CustomTextView tvFinish;
    @BindView(R.id.fl_container)
    StickerView stickerView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_edit_container)
    LinearLayout llEditContainer;
    @BindView(R.id.editText)
    EditText editText;
    int width;
    int height;
    String imgPath;
    /**
     * True from the moment addEditView opens the input bar until the bar's click handler closes
     * it; that handler only hides the keyboard and tears down editing while this is set.
     */
    private boolean isShowSoft = false;
    private List<PostilBean> list;
    /**
     * Palette entry most recently checked; its colour id is what gets applied to the current
     * sticker when the palette rebinds.
     */
    private PostilBean currentPistilBean;

    //首次回调时记录的窗口可见高度，0 表示尚未记录
    private int mWindowHeight = 0;

    @Override
    public void initView(Bundle savedInstanceState) {
        isImmersionBarEnabled = false;
        setToolbarUp(toolbar, getString(R.string.str_text_notation));
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Without the bundle the method stops here, so the sticker view setup, the palette and the
        // layout listener are all skipped.
        if (bundle == null) {
            return;
        }
        width = bundle.getInt("width");
        height = bundle.getInt("height");
        imgPath = bundle.getString("file_image_path");
        // The sticker view starts unlocked and constrained; the layout listener unlocks it again
        // when the keyboard goes away.
        stickerView.setBackgroundColor(Color.WHITE);
        stickerView.setLocked(false);
        stickerView.setConstrained(true);
        initRecycler();
        //注册窗口可见区域变化监听回调
        getWindow().getDecorView().getViewTreeObserver().
                addOnGlobalLayoutListener(mGlobalLayoutListener);
    }

    @Override
    public void initData() {
        // The image is only loaded when a path was passed in; otherwise the image view keeps
        // whatever the layout gives it.
        if (!TextUtils.isEmpty(imgPath)){
            Glide.with(this)
                    .load(imgPath)
                    .into(ivImage);
        }
    }

    @Override
    public void initListener() {
        // Tapping the input bar commits the edit: the current text replaces the sticker's text,
        // the sticker is resized to fit, and the view is redrawn.
        llEditContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextSticker textSticker = (TextSticker)stickerView.getCurrentSticker();
                if (textSticker != null) {
                    textSticker.setText(editText.getText().toString());
                    textSticker.resizeText();
                    stickerView.replace(textSticker, false);
                    stickerView.invalidate();
                }
                // The keyboard and bar are only torn down when addEditView opened them; the flag
                // is cleared either way.
                if (isShowSoft){
                    KeyboardUtils.hideSoftInput(editText);
                    llEditContainer.setVisibility(View.GONE);
                    editText.setFocusable(false);
                    editText.setFocusableInTouchMode(false);
                    // Removes the edit text from the sticker view and unlocks it so stickers can
                    // be moved again.
                    stickerView.removeView(editText);
                    stickerView.setLocked(false);

                }
                isShowSoft = false;

            }
        });

        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerClicked(@NonNull Sticker sticker) {
                TextSticker textSticker = (TextSticker) sticker;
                // An existing sticker reopens the input bar only while the sticker view reports
                // itself editable.
                if (stickerView.getEditable()){
                    addEditView(textSticker);
                }
            }

            @Override
            public void onStickerDeleted(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerDragFinished(@NonNull Sticker sticker) {
            }

            @Override
            public void onStickerFlipped(@NonNull Sticker sticker) {

            }

            @Override
            public void onStickerZoomFinished(@NonNull Sticker sticker) {
            }

            @Override
            public void onStickerTouchedDown(@NonNull Sticker sticker) {
            }

            @Override
            public void onStickerDoubleTapped(@NonNull Sticker sticker) {
            }

            @Override
            public void onStickerTouch(ViewGroup fl_container, MotionEvent event) {
                // A touch on the container creates a new text sticker at the touch point, holding
                // a single space and drawn in black, and opens the editor for it at once.
                TextSticker textSticker = new TextSticker(mContext);
                textSticker.setText(" ");
                textSticker.setTextColor(Color.BLACK);
                textSticker.setTextAlign(Layout.Alignment.ALIGN_NORMAL);
                textSticker.resizeText();
                stickerView.addSticker(textSticker,(int) event.getX(),(int) event.getY());
                addEditView(textSticker);

            }
        });


        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The save path is the root image folder plus a timestamped folder name, a slash
                // and a file name from getFileName(0).
                String savePath = FileCommonUtils.getRootImagePath(true) + FileCommonUtils.createImagePathGetFileName(true) +
                        "/" +  FileCommonUtils.getFileName(0);
                // Renders the sticker view, background and stickers, into that file before its
                // path is handed back.
                stickerView.save(new File(savePath));
                Intent intent = new Intent();
                intent.putExtra("file_image_path", savePath);
                // Result code 1001 carries the saved path under "file_image_path" back to the
                // caller.
                setResult(1001,intent);
                // Setting isBack first lets finish close the page directly instead of showing the
                // leave dialog.
                isBack = true;
                TextPistilActivity.this.finish();
            }
        });
    }

    /**
     * Fills the edit text with the sticker's text and puts the cursor at its end. It then shows
     * the bar and keyboard and raises the flag that the bar's click handler checks.
     */
    private void addEditView(TextSticker sticker) {
        editText.setText(sticker.getText());
        editText.setSelection(sticker.getText().length());
        llEditContainer.setVisibility(View.VISIBLE);
        KeyboardUtils.showSoftInput(editText);
        isShowSoft = true;

    }

    private void initRecycler() {
        // Eight columns match the eight palette entries, so the palette fits in a single row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,8);
        recyclerView.setLayoutManager(gridLayoutManager);
        list = new ArrayList<>();
        list.add(new PostilBean(R.mipmap.ic_postil_white,false,R.color.white,0));
        // Black starts checked, so the first binding makes it the current colour.
        list.add(new PostilBean(R.mipmap.ic_postil_black,true,R.color.black,0));
        list.add(new PostilBean(R.mipmap.ic_postil_blue,false,R.color.color_086EEE,0));
        list.add(new PostilBean(R.mipmap.ic_postil_red,false,R.color.color_ED3F3E,0));
        list.add(new PostilBean(R.mipmap.ic_postil_orange,false,R.color.color_F4752E,0));
        list.add(new PostilBean(R.mipmap.ic_postil_yellow,false,R.color.color_EFB013,0));
        list.add(new PostilBean(R.mipmap.ic_postil_green,false,R.color.color_30A84F,0));
        list.add(new PostilBean(R.mipmap.ic_postil_violet,false,R.color.color_6635F3,0));

        CommonBaseRVAdapter<PostilBean> commonBaseRVAdapter = new CommonBaseRVAdapter<PostilBean>(R.layout.adapter_postil,list) {
            @Override
            protected void convertData(BaseViewHolder helper, PostilBean item) {
                if (item == null){
                    return;
                }
                // Every bind first hides the check mark, because recycled holders may still show
                // it from another entry.
                helper.setVisible(R.id.iv_checked,false);
                helper.setImageResource(R.id.iv_checked,R.mipmap.ic_postil_checked);
                helper.setImageResource(R.id.iv_image,item.getDrawableId());
                // Binding a checked entry does more than draw it: it records the entry and
                // recolours the current text sticker, if there is one.
                if (item.isChecked()){
                    helper.setVisible(R.id.iv_checked,true);
                    currentPistilBean = item;

                    TextSticker textSticker = (TextSticker) stickerView.getCurrentSticker();
                    if (textSticker != null ){
                        textSticker.setTextColor(mContext.getResources().getColor(currentPistilBean.getColorId()));
                        stickerView.replace(textSticker);
                        stickerView.invalidate();
                    }
                }
            }
        };
        recyclerView.setAdapter(commonBaseRVAdapter);
        recyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                PostilBean item = (PostilBean)adapter.getItem(position);
                currentPistilBean = item;
                // Only one entry stays checked: all are cleared before the tapped one is set.
                for (PostilBean bean : list){
                    bean.setChecked(false);
                }
                item.setChecked(true);
                // The full rebind makes convertData run for the newly checked entry, which is
                // where the colour is actually applied to the sticker.
                adapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_text_postil;
    }

    //监听窗口可见区域变化，用于随软键盘调整输入栏
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        // The first callback records the full visible height. Later ones scroll the input bar up
        // by the height lost to the keyboard. For example, with 2000 recorded and 1200 now
        // visible, the bar scrolls by 800.
        @Override
        public void onGlobalLayout() {
            //判断窗口可见区域大小
            Rect r = new Rect();
            //获得当前界面可视部分
            getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            //获取可视部分的高度
            int screenHeight = r.height();
            //首次回调时记录窗口可见高度
            if (mWindowHeight == 0) {
                //一般情况下,这是原始的窗口高度
                mWindowHeight = screenHeight;
            } else {
                //两次窗口高度相减,得到软件盘的高度
                if (mWindowHeight != screenHeight || llEditContainer.getScrollY() != 0){
                    // When the keyboard closes and 2000 is visible again, the difference is 0. The
                    // bar scrolls back, and the scrollY check makes sure this reset still runs.
                    int softHei = mWindowHeight - screenHeight;
                    llEditContainer.scrollTo(0,softHei);
                    // A difference below 10 pixels counts as no keyboard, so the bar is hidden and
                    // the sticker view unlocked.
                    if (softHei < 10){
                        stickerView.setLocked(false);
                        llEditContainer.setVisibility(View.GONE);
                    }
                }
            }
        }
    };

    /**
     * Guards finish: false means a confirmation dialog is shown first, and true closes the page at
     * once.
     */
    private boolean isBack = false;
    @Override
    public void finish() {
        if (isBack) {
            super.finish();
        } else {
            CommonDialog dialog = new CommonDialog(this, getResources().getString(R.string.str_finish_page_title), new CommonDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    // On confirm the flag is set and finish runs again, this time reaching
                    // super.finish.
                    if (confirm) {
                        isBack = true;
                        TextPistilActivity.this.finish();
                    }
                }
            });
            dialog.setTitle(getResources().getString(R.string.str_common_dialog_tips));
            dialog.show();
        }
    }
}
