/*
 * Shows a recognized image with its word boxes next to an editable text of the recognized lines,
 * and keeps the two in step. initData reads the model's ext JSON, loads the box list from a JSON
 * file, decodes the page image and puts the OCR text into the editor. Text lines are joined by
 * "\r\n", and line i is paired with box i by index, so moving the cursor highlights a box and
 * tapping a box moves the cursor. A window layout listener detects the keyboard opening and
 * closing; on close it compares an MD5 of the text and offers to write the edited line back to the
 * boxes, the txt file and the JSON file.
 */
package com.jk.translation.excellent.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.jk.translation.excellent.R;
import com.braredor.common.base.BaseFragment;
import com.braredor.common.dialog.CommonDialog;
import com.braredor.common.file.FileCommonUtils;
import com.braredor.common.http.bean.ReadReportBean;
import com.braredor.common.utils.JsonUtil;
import com.braredor.common.utils.MD5ToolsUtil;
import com.braredor.common.utils.TextToTxtUtil;
import com.braredor.common.utils.ToastUtil;
import com.braredor.common.view.ExtractTextImageView;
import com.braredor.common.view.LineDividerEditText;
import com.braredor.common.weight.model.ExtensionFieldBean;
import com.braredor.common.weight.model.FileItemTableModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 提取文字 操作
 */
public class TextExtractFragment extends BaseFragment {
    @BindView(R.id.image)
    ExtractTextImageView ivImage;
    @BindView(R.id.mEditText)
    LineDividerEditText mEditText;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.checkbox)
    CheckBox checkBox;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    /**
     * Stores the raw string passed to setText, before ideographic spaces are stripped.
     */
    private String translateText;
    /**
     * True while the layout listener judges the keyboard open; it makes box taps move the cursor
     * instead of rebuilding the text.
     */
    private boolean isShowSoftInput = false;
    /**
     * Last non-zero cursor position seen by the selection listener; dealTextAndSetText restores
     * it, clamped to the new text length.
     */
    private int etSelectionPos = 0;//点击文章的位置
    /**
     * Baseline visible window height used to detect the keyboard; 0 means not measured yet.
     */
    private int rootViewVisibleHeight = 0;
    /**
     * Marks the next selection change as made by code (a box tap or setText), so the selection
     * listener skips it once instead of mapping it back to a box.
     */
    private boolean isImageClickText = false;
    /**
     * Index of the text line holding the cursor; it is also used as the box index when
     * highlighting and when saving an edit.
     */
    private int pos = 0;
    private Vibrator mVibrator;  //振动
    /**
     * Starts as the list parsed from the saved JSON and is replaced by the view's current points
     * in dealTextAndSetText.
     */
    private List<ReadReportBean.WordsResultDTO> originalStrTextList = new ArrayList<>();
    String ocrText;
    FileItemTableModel fileItemTableModel;
    int fileType;
    String imgPath;
    /**
     * MD5 of the trimmed text taken when the keyboard opens, compared on close to detect edits.
     */
    private String originalMd5;
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    /**
     * 获取实例
     */
    public static TextExtractFragment getInstance(FileItemTableModel fileItemTableModel, int fileType) {
        // The keys "filePictureList" and "file_Type" must match the ones initView reads back.
        Bundle bundle = new Bundle();
        TextExtractFragment fragment = new TextExtractFragment();
        bundle.putSerializable("filePictureList", fileItemTableModel);
        bundle.putInt("file_Type", fileType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_extract;
    }

    @Override
    protected void initView(ViewGroup rootView, Bundle savedInstanceState) {
        // getArguments() is dereferenced without a check, so the fragment must be created through
        // getInstance.
        fileItemTableModel = (FileItemTableModel) getArguments().getSerializable("filePictureList");
        fileType = getArguments().getInt("file_Type");

    }

    @Override
    protected void initData() {
        mVibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        onSoftInput();
        if (fileItemTableModel != null && !TextUtils.isEmpty(fileItemTableModel.getExt())) {
            ExtensionFieldBean bean = JsonUtil.parseJsonToBean(fileItemTableModel.getExt(), ExtensionFieldBean.class);
            if (bean != null) {
                if (!TextUtils.isEmpty(bean.getOriginalStr())) {
                    String oriStr = FileCommonUtils.reader(bean.getOriginalStr());
                    if (!TextUtils.isEmpty(oriStr)) {
                        // The box list is read from the file whose path is stored in the ext
                        // bean's original string, not from the ext JSON itself.
                        originalStrTextList = JSON.parseArray(oriStr, ReadReportBean.WordsResultDTO.class);
                    }
                }
                if (originalStrTextList != null) {
                    ivImage.setPoints(originalStrTextList);
                }
                // For types other than 1 and 5 the first image file (index 0) is shown; for 1 and
                // 5 the file at the saved filter position is used.
                if (fileType != 1 && fileType != 5) {
                    imgPath = FileCommonUtils.getAbsolutePath(fileItemTableModel) + FileCommonUtils.getFileName(0);
                } else {
                    int currentPos = fileItemTableModel.getExtensionFieldBean().getFilterSelectedPos();
                    imgPath = FileCommonUtils.getAbsolutePath(fileItemTableModel) + FileCommonUtils.getFileName(currentPos);
                }
                if (!TextUtils.isEmpty(imgPath)) {
                    Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
                    ivImage.setImageBitmap(bitmap);
                    ivImage.setZoomEnabled(true);
                    // A bitmap whose height is at least its width is put in read mode and zoomed
                    // to fill; wider images keep the default zoom. A file that fails to decode
                    // leaves a null bitmap and skips this step.
                    if (bitmap != null && bitmap.getHeight() >= bitmap.getWidth()) {
                        ivImage.getZoomer().setReadMode(true);
                        ivImage.getZoomer().zoom(ivImage.getZoomer().getFillZoomScale(), true);
                    }
                }
                if (!TextUtils.isEmpty(bean.getTxtString())) {
                    File file = new File(bean.getTxtString());
                    ocrText = TextToTxtUtil.getFileContent(file);
                    if (!TextUtils.isEmpty(ocrText)) {
                        mEditText.setText(ocrText);
                    }
                }
            } else {
                // Shown only when the ext JSON fails to parse; an empty ext shows nothing.
                ToastUtil.toast(mActivity.getResources().getString(R.string.str_no_data));
            }
        }
    }

    @Override
    protected void initListener() {
        mEditText.setLongClickable(true);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checked hides the image and shows the divider line, and the label swaps to the
                // opposite action.
                if (b) {
                    checkBox.setText(getString(R.string.str_open_image));
                    setImageIsShow(false);
                } else {
                    checkBox.setText(getString(R.string.str_close_image));
                    setImageIsShow(true);
                }
            }
        });
        ivImage.setOnPointClickListener(new ExtractTextImageView.OnPointClickListener() {
            @Override
            public void onClick() {
                if (isShowSoftInput) {
                    ReadReportBean.WordsResultDTO readBean = originalStrTextList.get(ivImage.getSelectPos());
                    if (readBean != null) {
                        String[] content = getSplit();
                        if (content != null) {
                            int pos = 0;
                            for (int i = 0; i < content.length; i++) {
                                if (i == ivImage.getSelectPos()) {
                                    mVibrator.vibrate(50);
                                    isImageClickText = true;
                                    // The flag is set before the cursor moves so the resulting
                                    // selection event is not mapped back to a box.
                                    mEditText.setSelection(pos);
                                    return;
                                }
                                if (ivImage.getSelectPos() != 0) {
                                    pos += content[i].length() + 2;//手动补充\r\n长度
                                }
                            }
                        }
                    }
                } else {
                    // With the keyboard closed, a tap rebuilds the whole text from the boxes.
                    mVibrator.vibrate(50);
                    dealTextAndSetText();
                }
            }
        });
    }

    private String[] getSplit() {
        String str = mEditText.getText().toString();
        // String.split drops trailing empty strings, so the trailing "\r\n" added by
        // dealTextAndSetText gives no empty last line.
        return str.split("\r\n");
    }

    private void setImageIsShow(boolean isShow) {
        if (isShow) {
            ivImage.setVisibility(View.VISIBLE);
            line.setVisibility(View.GONE);
        } else {
            ivImage.setVisibility(View.GONE);
            line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Empty input is ignored and the current text is kept; unlike setText, this does not set
     * isImageClickText.
     */
    public void setOcrText(String text) {
        if (!TextUtils.isEmpty(text)) {
            mEditText.setText(text);
        }
    }

    public String getTextCopy() {
        // Returns the trimmed editor text, or "" when it is blank.
        return !TextUtils.isEmpty(mEditText.getText().toString().trim()) ? mEditText.getText().toString().trim() : "";
    }

    public List<ReadReportBean.WordsResultDTO> getTextPoint() {
        return ivImage.getOriPoints();
    }


    private void onSoftInput() {
        mEditText.setOnSelectionChangeListener(new LineDividerEditText.OnSelectionChangeListener() {
            @Override
            public void onChange(int selStart) {
                // Skipped while no boxes are loaded, because there is nothing to highlight.
                if (originalStrTextList.size() == 0) {
                    return;
                }
                if (selStart != etSelectionPos && !isImageClickText) {
                    isImageClickText = false;
                    if (selStart != 0) {
                        etSelectionPos = selStart;
                    }
                    int start = mEditText.getSelectionStart();
                    String[] split = getSplit();
                    if (split != null) {
                        int pos = 0;
                        for (int z = 0; z < split.length; z++) {
                            if (pos <= start && start <= split[z].length() + pos) {
                                //点击后选中的角标
                                TextExtractFragment.this.pos = z;
                                //光标交互
                                if (isShowSoftInput) {
                                    List<ReadReportBean.WordsResultDTO> data = ivImage.getPoints();
                                    int temp = TextExtractFragment.this.pos;
                                    // When the text has more lines than there are boxes, the
                                    // highlight is clamped to the last box.
                                    if (TextExtractFragment.this.pos >= data.size()) {
                                        temp = data.size() - 1;
                                    }
                                    ivImage.translateImage(data.get(temp));  //设置点击位置
                                }
                                return;
                            }
                            pos += split[z].length() + 2;//手动补充\r\n长度
                        }
                    }
                } else {
                    isImageClickText = false;
                }
            }
        });

        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //获取根布局在窗体的可视区域
                rootView.getWindowVisibleDisplayFrame(r);
                //获取当前根布局的显示高度
                int displayHeight = r.height();
                // The first layout only records the baseline height.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = displayHeight;
                    return;
                }
                //根据显示高度是否变化来判断软键盘显示或隐藏
                if (rootViewVisibleHeight == displayHeight) {
                    //显示高度没有变化则不进行键盘的操作
                    return;
                }
                //根据显示高度的变化动态调整nestedScrollView的底部边距
                LinearLayout.LayoutParams rootParams = (LinearLayout.LayoutParams) nestedScrollView.getLayoutParams();
                // A drop of more than 200 px counts as the keyboard opening and a rise of more
                // than 200 px as it closing; smaller changes are ignored and leave the baseline
                // unchanged.
                if (rootViewVisibleHeight - displayHeight > 200) {
                    //键盘显示
                    originalMd5 = MD5ToolsUtil.getStrMD5(mEditText.getText().toString().trim());
                    ivImage.isSoftInputShow(true);
                    isShowSoftInput = true;
                    // Lifts the scroll view above the keyboard; for example, a baseline of 2000
                    // and a new height of 1200 give a margin of 610. The baseline then becomes the
                    // smaller height so that closing is seen as a rise.
                    rootParams.bottomMargin = rootViewVisibleHeight - displayHeight - 190;
                    rootViewVisibleHeight = displayHeight;
                    nestedScrollView.setLayoutParams(rootParams);
                    // Posting runs the box highlight after the current layout pass has finished.
                    Handler handler = new Handler();
                    //设置光标交互
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (ivImage.getPoints() != null && pos < ivImage.getPoints().size()) {
                                ivImage.translateImage(ivImage.getPoints().get(pos));
                            }
                        }
                    });
                } else if (displayHeight - rootViewVisibleHeight > 200) {
                    //键盘收起
                    String newMd5 = MD5ToolsUtil.getStrMD5(mEditText.getText().toString().trim());
                    //文本有修改时提示保存
                    if (!TextUtils.isEmpty(mEditText.getText().toString()) && !TextUtils.isEmpty(originalMd5) && !originalMd5.equals(newMd5) && !TextUtils.isEmpty(newMd5)) {
                        CommonDialog dialog = new CommonDialog(mActivity, getResources().getString(R.string.str_save_change), new CommonDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    String[] content = getSplit();
                                    // Only line pos is written back into box pos, and only when
                                    // pos is valid for both lists. When the line count no longer
                                    // matches the box count, that box is removed. The text file is
                                    // then saved under its old name and the points JSON is
                                    // rewritten.
                                    if (pos >= ivImage.getPoints().size()) return;
                                    if (pos >= content.length) return;
                                    ivImage.getPoints().get(pos).setWords(content[pos]);
                                    if (content.length != ivImage.getPoints().size()) {
                                        ivImage.removeIndex(ivImage.getPoints().get(pos));
                                    }
                                    saveText(false);
                                    savePoint();
                                } else {
                                    // Declining rebuilds the text from the boxes, which discards
                                    // the edits.
                                    dealTextAndSetText();
                                }
                            }
                        });
                        dialog.setTitle(getResources().getString(R.string.str_common_dialog_tips));
                        dialog.show();
                    }
                    isShowSoftInput = false;
                    ivImage.isSoftInputShow(false);
                    // On close the margin resets to 10 and the baseline becomes the larger height
                    // again.
                    rootParams.bottomMargin = 10;
                    rootViewVisibleHeight = displayHeight;
                    nestedScrollView.setLayoutParams(rootParams);
                }
            }
        };
        // The listener sits on the activity's decor view, which outlives this fragment's views, so
        // onDestroyView must remove it.
        getActivity().getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    @Override
    public void onDestroyView() {
        if (globalLayoutListener != null && getActivity() != null) {
            // Removing the listener before super.onDestroyView keeps it from touching views after
            // they are unbound.
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
            globalLayoutListener = null;
        }
        super.onDestroyView();
    }

    /**
     * 拼接识别文字并设置到输入框
     */
    public void dealTextAndSetText() {
        // Adopts the view's current boxes as the list and joins each non-null word followed by
        // "\r\n", so "ab","cde" becomes "ab\r\ncde\r\n".
        originalStrTextList = ivImage.getPoints();

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < originalStrTextList.size(); i++) {
            if (originalStrTextList.get(i) != null && originalStrTextList.get(i).getWords() != null) {
                sb.append(originalStrTextList.get(i).getWords() + "\r\n");
            }
        }
        // The text is replaced only when there is at least one box; otherwise the editor is left
        // as it is.
        if (ivImage.getPoints() != null && ivImage.getPoints().size() > 0) {
            setText(sb.toString());
            mEditText.setSelection(Math.min(etSelectionPos, mEditText.getText().length()));
        }
    }

    public void setText(String ocrStr) {
        translateText = ocrStr;
        if (!TextUtils.isEmpty(ocrStr)) {
            if (mEditText != null) {
                if (!TextUtils.isEmpty(ocrStr)) {
                    // Ideographic spaces (U+3000) are removed before the text is shown.
                    if (ocrStr.contains("\u3000")) {
                        ocrStr = ocrStr.replaceAll("\\u3000", "");
                    }
                }
            }
        }
        // Flags the selection change caused by setText so it is not mapped to a box.
        isImageClickText = true;
        mEditText.setText(ocrStr);
    }

    /**
     * @param isSave 使用false 为 使用旧的名字保存
     */
    private void saveText(boolean isSave) {
        // Nothing is written when the trimmed text is empty or no txt path exists yet.
        String content = mEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            String path = fileItemTableModel.getExtensionFieldBean().getTxtString();
            if (!TextUtils.isEmpty(path)) {
                // With true, a new name is built from a string resource plus the current
                // milliseconds; with false, the existing file name is reused. The returned path is
                // stored back in the bean.
                path = TextToTxtUtil.writeTextFile(content,
                        isSave ? getString(R.string.str_photo_literacy) + System.currentTimeMillis() : new File(path).getName());
                fileItemTableModel.getExtensionFieldBean().setTxtString(path);
            }
        }
    }

    /**
     * 保存图片识别json
     */
    private FileItemTableModel savePoint() {
        // Reuses the existing JSON path or builds a new one under the root path, named by the
        // current milliseconds, and writes the view's original points as Gson JSON.
        String tempPath = fileItemTableModel.getExtensionFieldBean().getOriginalStr();
        if (TextUtils.isEmpty(tempPath)) {
            tempPath = FileCommonUtils.getRootFilePath() + System.currentTimeMillis() + ".json";
        }
        FileCommonUtils.saveDataToFile(tempPath, new Gson().toJson(ivImage.getOriPoints()));
        fileItemTableModel.getExtensionFieldBean().setOriginalStr(tempPath);
        return fileItemTableModel;
    }
}
