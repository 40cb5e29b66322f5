/*
 * Hosts the app's three bottom tabs (home, history, mine) and handles files shared or opened into
 * the app. The radio group's listener and the bus events route through getFragmentByID and
 * addFragment. Tabs are swapped by hiding every known fragment and then showing or adding the
 * chosen one, with the fragment fields filled in by onAttachFragment. A SEND or VIEW intent with a
 * MIME type is handled only after audio and storage permissions are granted. setIntentDate then
 * copies the file into FileCommonUtils.rootFilePath on a worker thread and opens the document or
 * audio screen with the current language pair. onResume also rebuilds the launcher shortcuts once
 * camera and storage permissions are held.
 */
package com.jk.translation.excellent;

import android.Manifest;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.blankj.utilcode.util.PermissionUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jk.camera.MyExecutor;
import com.jk.fufeicommon.event.FufeiCommonEventMessage;
import com.jk.fufeicommon.fragment.FufeiCommonMineFragment;
import com.jk.fufeicommon.utils.FufeiCommonDataUtil;
import com.jk.fufeicommon.utils.FufeiCommonUtil;
import com.jk.translation.excellent.activity.CameraActivity;
import com.jk.translation.excellent.activity.FileInputActivity;
import com.jk.translation.excellent.activity.OnLineTranslateActivity;
import com.jk.translation.excellent.activity.UserVipActivity;
import com.jk.translation.excellent.fragment.HistoryFragment;
import com.jk.translation.excellent.fragment.HomeFragment;
import com.jk.translation.excellent.utils.LoadingDialogUtil;
import com.jk.translation.excellent.voice.activity.SelectFileActivity;
import com.jk.translation.excellent.voice.bean.VoiceBean;
import com.jk.translation.excellent.voice.util.FileUtils;
import com.jk.translation.excellent.voice.util.JsonUtils;
import com.jk.translation.excellent.voice.util.Utils;
import com.braredor.common.Constant;
import com.braredor.common.base.BaseActivity;
import com.braredor.common.event.EventMessage;
import com.braredor.common.file.FileCommonUtils;
import com.braredor.common.utils.FileCopyManager;
import com.braredor.common.utils.SpUtil;
import com.braredor.common.utils.StartActivityUtil;
import com.braredor.common.utils.ToastUtil;
import com.braredor.common.utils.UserConfigUtils;
import com.braredor.common.weight.manager.OnMigrateAndUpGradleDataManager;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {
    /**
     * Static double-back-to-exit flag. onBackPressed sets it and clears it 2000 ms later, so only
     * a second press inside that window exits.
     */
    private static boolean isExit = false;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.rb_tab_history)
    RadioButton rbTabHistory;
    @BindView(R.id.ll_word_delete)
    public LinearLayout llWordDelete;
    public FragmentManager fragmentManager;
    private HomeFragment homeFragment;
    private HistoryFragment historyFragment;
    private FufeiCommonMineFragment mainTabMeFragment;
    private FragmentTransaction transaction;
    private String spFromLanguage;
    private String spToLanguage;
    /**
     * Permissions that must all be granted before onResume rebuilds the launcher shortcuts;
     * nothing here requests them.
     */
    String[] permission2 = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Language pair passed to FileInputActivity and SelectFileActivity. initView sets it from
     * preferences, or to "中文"/"英文" when either stored value is empty.
     */
    private String fromLanguage;
    private String toLanguage;
    /**
     * Permissions requested in showIntent before a shared or viewed file is read; the file is
     * processed only in the granted callback.
     */
    String[] permission = {Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (homeFragment == null && fragment instanceof HomeFragment) {
            homeFragment = (HomeFragment) fragment;
        } else if (historyFragment == null && fragment instanceof HistoryFragment) {
            historyFragment = (HistoryFragment) fragment;
        } else if (mainTabMeFragment == null && fragment instanceof FufeiCommonMineFragment) {
            mainTabMeFragment = (FufeiCommonMineFragment) fragment;
        }
    }

    @Override
    public int getLayoutId() {
        if (!UserConfigUtils.isVip()) {
            boolean b = SpUtil.getBoolean(this, "isPay");
            if (b) {
                boolean userRenew = FufeiCommonDataUtil.getTimeLimitIndexPay(this);
                if (userRenew) {
                    boolean userIsRenew = FufeiCommonDataUtil.getUserIsRenew(this);
                    if (!userIsRenew) {
                        StartActivityUtil.startActivity(this, GuidePayActivity.class);
                    }
                }
            }
        }
        return R.layout.activity_main;
    }

    @Override
    public void initView(Bundle data) {
        fragmentManager = getSupportFragmentManager();
        addFragment("HomeFragment");
        spFromLanguage = SpUtil.getString(this, Constant.TRANSLATED_FROM_LANGUAGE);
        spToLanguage = SpUtil.getString(this, Constant.TRANSLATED_TO_LANGUAGE);
        if (TextUtils.isEmpty(spFromLanguage) || TextUtils.isEmpty(spToLanguage)) {
            fromLanguage = "中文";
            toLanguage = "英文";
        } else {
            if (spFromLanguage.equals("英语")) {
                SpUtil.saveString(this, Constant.TRANSLATED_FROM_LANGUAGE, "英文");
                spFromLanguage = SpUtil.getString(this, Constant.TRANSLATED_FROM_LANGUAGE);
            }
            if (spToLanguage.equals("英语")) {
                SpUtil.saveString(this, Constant.TRANSLATED_TO_LANGUAGE, "英文");
                spToLanguage = SpUtil.getString(this, Constant.TRANSLATED_TO_LANGUAGE);
            }

            fromLanguage = spFromLanguage;
            toLanguage = spToLanguage;
        }
        // A non-null bundle means the activity is being recreated, so the launch intent was
        // already handled and is not processed again.
        if (data == null) {
            showIntent(getIntent());
        }
    }

    @Override
    public void initData() {
        OnMigrateAndUpGradleDataManager.getInstance().start(null);
        FufeiCommonUtil.checkUpdate(this);
        FileCopyManager.getInstance().start(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (PermissionUtils.isGranted(permission2)) {
            setCreateShortcut();
        }
    }

    @Override
    public void initListener() {
        // Maps each tab button to a fragment key. The home tab also calls homeFragment.onResume by
        // hand, because showing a hidden fragment does not resume it again.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_tab_history:
                        addFragment("HistoryFragment");
                        break;
                    case R.id.rb_tab_home:
                        addFragment("HomeFragment");
                        if (null != homeFragment) {
                            homeFragment.onResume();
                        }
                        break;
                    case R.id.rb_tab_me:
                        addFragment(FufeiCommonMineFragment.class.getSimpleName());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Resolves a tab key to a fragment; an unknown or empty key yields null and nothing changes.
     */
    void addFragment(String type) {
        Fragment fragmentById = getFragmentByID(type);
        if (fragmentById != null) {
            addFragment(fragmentById);
        }
    }

    /**
     * Builds one transaction that hides all three cached tabs and then shows the target if it is
     * already added, or adds it to fl_container. commitAllowingStateLoss lets a tab switch after
     * onSaveInstanceState go through instead of throwing. Any exception from the commit is only
     * logged.
     */
    private void addFragment(Fragment fragment) {
        if (fragment == null)
            return;
        transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_container, fragment);
        }
        try {
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the cached fragment for the key, or a new instance when none is cached yet. New
     * instances are not stored here: the field is filled only when addFragment attaches them and
     * onAttachFragment runs. For example, the first history tap creates a HistoryFragment, and
     * later taps reuse historyFragment.
     */
    Fragment getFragmentByID(String type) {
        Fragment fragment = null;
        if (type == null || type.equals("")) {
            return null;
        }

        if (type.equals("HomeFragment")) {
            fragment = homeFragment;
            if (fragment == null) {
                fragment = new HomeFragment();
            }
        }
        if (type.equals("HistoryFragment")) {
            fragment = historyFragment;
            if (fragment == null) {
                fragment = new HistoryFragment();
            }
        }
        if (type.equals(FufeiCommonMineFragment.class.getSimpleName())) {
            fragment = mainTabMeFragment;
            if (fragment == null) {
                boolean isPay = SpUtil.getBoolean(this, "isPay");
                // The mine fragment is built with the current "isPay" preference, read at the
                // moment it is first created.
                fragment = FufeiCommonMineFragment.Companion.getInstance(false, isPay, null, 2, "", true);
            }
        }
        return fragment;
    }

    /**
     * Hides whichever tab fragments exist; fragments never created are skipped, so the first
     * transaction hides nothing.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (historyFragment != null) {
            transaction.hide(historyFragment);
        }
        if (mainTabMeFragment != null) {
            transaction.hide(mainTabMeFragment);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMsg(EventMessage event) {
        if (event.getAction().equals(Constant.EVENT_GO_BACK_MAIN)) {
            Fragment fragment = getFragmentByID("HistoryFragment");
            transaction.show(fragment);
            rbTabHistory.setChecked(true);
        }
    }

    // 监听付费模块事件：VIP过期、登录过期、去开通VIP
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onReceiveEventVipExpired(FufeiCommonEventMessage<Object> event) {
        // Sticky subscription, so an event posted before this activity registered is still
        // delivered. VIP_EXPIRED opens the VIP screen with no transition animation, and only when
        // "isPay" is true.
        switch (event.getCode()) {
            case VIP_EXPIRED:
                if (!SpUtil.getBoolean(this, "isPay"))
                    return;
                StartActivityUtil.startActivity(this, UserVipActivity.class);
                overridePendingTransition(0, 0);
                break;
            case LOGIN_OVERDUE:
                Toast.makeText(this, getString(R.string.str_expired_login_tips), Toast.LENGTH_SHORT).show();
                UserConfigUtils.jumpLoginDialogPage(this);
                break;
            case MINE_GOVIP:
                StartActivityUtil.startActivity(this, UserVipActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showIntent(intent);
    }

    /**
     * Acts only on ACTION_SEND or ACTION_VIEW with a non-null MIME type. If permissions are denied
     * the callback does nothing and the file is ignored.
     */
    private void showIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        String type = intent.getType();
        if (Intent.ACTION_SEND.equals(action) || Intent.ACTION_VIEW.equals(action)) {
            if (type != null) {
                XXPermissions.with(this)
                        .permission(permission)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                getIntentDate(intent);
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                            }
                        });
            }
        }
    }

    /**
     * Uses the intent's data URI first. If there is none, it falls back to the first ClipData
     * item, where a shared file may arrive instead. Any exception while reading the intent is only
     * logged.
     */
    private void getIntentDate(Intent intent) {
        if (!TextUtils.isEmpty(intent.getType())) {
            try {
                Uri uri = intent.getData();
                if (null != uri) {
                    setIntentDate(uri);
                } else {
                    if (null != intent.getClipData()) {
                        ClipData clipData = intent.getClipData();
                        ClipData.Item item = clipData.getItemAt(0);
                        if (null != item) {
                            setIntentDate(item.getUri());
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows a loading dialog, then copies the file on MyExecutor so large files do not block the
     * UI thread. After the copy it returns to the UI thread, waits 1800 ms, closes the dialog and
     * opens the matching screen. An empty resolved name closes the dialog and shows the failure
     * toast instead.
     */
    private void setIntentDate(final Uri uri) {
        LoadingDialogUtil.showLoadingDialog(this, getString(R.string.str_loading_text));
        MyExecutor.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                String fileName = getBaseFileName(Utils.getFileRealNameFromUri(MainActivity.this, uri));
                if (TextUtils.isEmpty(fileName)) {
                    runOnUiThread(LoadingDialogUtil::closeLoadingDialog);
                    getFileFail();
                    return;
                }
                final String newFilePath = FileUtils.getFileNewName(FileCommonUtils.rootFilePath + fileName);
                File newFile = new File(newFilePath);
                if (!newFile.exists()) {
                    FileCommonUtils.createFile(newFilePath);
                }
                FileUtils.copyFile(MainActivity.this, uri, newFilePath);
                // The type is the text after the last dot: "talk.MP3" gives "MP3". A name with no
                // dot gives index -1 + 1 = 0, so the whole name becomes the type and the file
                // takes the audio path.
                String type = fileName.substring(fileName.lastIndexOf(".") + 1);
                //判断文件类型，是文本还是语音
                if (!type.equalsIgnoreCase("pdf") && !type.equalsIgnoreCase("doc") && !type.equalsIgnoreCase("docx") && !type.equalsIgnoreCase("txt")) {
                    long length = Utils.getVoiceDuration(newFilePath);
                    VoiceBean voiceBean = new VoiceBean(length, newFilePath, 3);
                    String voiceJson = JsonUtils.toJson(voiceBean);
                    SpUtil.saveString(MainActivity.this, newFilePath, voiceJson);
                }
                MainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The Handler is created on the UI thread here, so the delayed launch also
                        // runs there. The same extension test then picks FileInputActivity for
                        // documents and SelectFileActivity for everything else.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                LoadingDialogUtil.closeLoadingDialog();
                                Bundle bundle = new Bundle();
                                bundle.putString(Constant.TRANSLATED_FROM_LANGUAGE, fromLanguage);
                                bundle.putString(Constant.TRANSLATED_TO_LANGUAGE, toLanguage);
                                if (type.equalsIgnoreCase("pdf") || type.equalsIgnoreCase("doc") || type.equalsIgnoreCase("docx") || type.equalsIgnoreCase("txt")) {
                                    StartActivityUtil.startActivity(mContext, FileInputActivity.class, bundle);
                                } else {
                                    StartActivityUtil.startActivity(mContext, SelectFileActivity.class, bundle);
                                }
                            }
                        }, 1800);
                    }
                });
            }
        });
    }

    /**
     * Keeps only the last path segment of the name resolved from the URI, so the copy lands
     * directly in rootFilePath. For example, "a/b/c.txt" gives "c.txt". A null or empty name is
     * returned as is, and "." or ".." becomes "", which callers treat as failure.
     */
    private static String getBaseFileName(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return fileName;
        }
        String name = new File(fileName).getName();
        if (".".equals(name) || "..".equals(name)) {
            return "";
        }
        return name;
    }

    /**
     * Synchronous variant of the copy in setIntentDate: it resolves the name, copies the file and
     * always opens FileInputActivity with the language pair. There is no loading dialog and no
     * audio metadata.
     */
    private void getTextDate(Uri uri) {
        String fileName = getBaseFileName(Utils.getFileRealNameFromUri(this, uri));
        if (TextUtils.isEmpty(fileName)) {
            getFileFail();
            return;
        }
        String newFilePath = FileUtils.getFileNewName(FileCommonUtils.rootFilePath + fileName);
        File newFile = new File(newFilePath);
        if (!newFile.exists()) {
            FileCommonUtils.createFile(newFilePath);
        }
        FileUtils.copyFile(MainActivity.this, uri, newFilePath);
        Bundle bundle = new Bundle();
        bundle.putString(Constant.TRANSLATED_FROM_LANGUAGE, fromLanguage);
        bundle.putString(Constant.TRANSLATED_TO_LANGUAGE, toLanguage);
        StartActivityUtil.startActivity(mContext, FileInputActivity.class, bundle);
    }

    /**
     * Posts the toast to the UI thread because it is also called from the executor thread in
     * setIntentDate.
     */
    private void getFileFail() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.toast("地址解析失败，请重试");
            }
        });
    }

    /**
     * Dynamic shortcuts need API 25 (N_MR1) or higher, so nothing happens on older devices.
     * setDynamicShortcuts replaces the whole list each time it runs.
     */
    private void setCreateShortcut() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
            Bitmap vipBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_shortcut_vip);
            Bitmap txtBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_shortcut_txt);
            Bitmap photoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_shortcut_photo);
            // The text and photo icons are redrawn over opaque white, so their transparent pixels
            // show white. The VIP icon is used unchanged.
            Bitmap translucentBitmap1 = Bitmap.createBitmap(txtBitmap.getWidth(), txtBitmap.getHeight(), txtBitmap.getConfig());
            Canvas canvas1 = new Canvas(translucentBitmap1);
            canvas1.drawColor(0xFFFFFFFF);
            canvas1.drawBitmap(txtBitmap, 0, 0, null);

            Bitmap translucentBitmap2 = Bitmap.createBitmap(photoBitmap.getWidth(), photoBitmap.getHeight(), photoBitmap.getConfig());
            Canvas canvas2 = new Canvas(translucentBitmap2);
            canvas2.drawColor(0xFFFFFFFF);
            canvas2.drawBitmap(photoBitmap, 0, 0, null);

            ShortcutInfo info1 = new ShortcutInfo.Builder(this, "vip")
                    .setShortLabel(getString(R.string.str_shortcuts_one))
                    .setLongLabel(getString(R.string.str_shortcuts_one))
                    .setIcon(Icon.createWithBitmap(vipBitmap))
                    .setIntent(new Intent(Intent.ACTION_VIEW, null, this, UserVipActivity.class))
                    .build();

            ShortcutInfo info2 = new ShortcutInfo.Builder(this, "translate")
                    .setShortLabel(getString(R.string.str_online_translate))
                    .setLongLabel(getString(R.string.str_online_translate))
                    .setIcon(Icon.createWithBitmap(translucentBitmap1))
                    .setIntent(new Intent(Intent.ACTION_VIEW, null, this, OnLineTranslateActivity.class)
                            .putExtra("file_Type", 201))
                    .build();

            ShortcutInfo info3 = new ShortcutInfo.Builder(this, "photoTranslate")
                    .setShortLabel(getString(R.string.str_camera_translate))
                    .setLongLabel(getString(R.string.str_camera_translate))
                    .setIcon(Icon.createWithBitmap(translucentBitmap2))
                    .setIntent(new Intent(Intent.ACTION_VIEW, null, this, CameraActivity.class)
                            .putExtra("file_Type", 6))
                    .build();
            // The VIP shortcut is published, first in the list, only when isVipIntercept() is
            // true. Otherwise only the camera and online-translate shortcuts are set.
            if (!isVipIntercept()) {
                shortcutManager.setDynamicShortcuts(Arrays.asList(info3, info2));
            } else {
                shortcutManager.setDynamicShortcuts(Arrays.asList(info1, info3, info2));
            }
        }

    }

    @Override
    public void onBackPressed() {
        if (!isExit) {
            isExit = true;
            Toast.makeText(this, getString(R.string.str_exit_next_pressed), Toast.LENGTH_SHORT).show();
            radioGroup.postDelayed(() -> isExit = false, 2000);
        } else {
            radioGroup.postDelayed(() -> System.exit(0), 200);
            finish();
        }
    }
}
