/*
 * Home screen: builds a tool grid from two resource arrays, lists the history records that
 * queryAllTop5Data returns for file type 1, and sends taps on tools or on the two top panels
 * through permission dialogs to the matching activity. onVipState shows or hides the membership
 * views on every resume and again when login, payment or logout events arrive. The isClick flag
 * links the two VIP buttons to onReceiveEvent: it is set when a tap needs a login first, and
 * LOGIN_SUCCESS uses it to go on to the VIP page. onResume calls historyAdapter, so
 * initTranslateAdapter must have run before it.
 */
package com.jk.translation.excellent.fragment;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.jk.fufeicommon.event.FufeiCommonEventMessage;
import com.jk.translation.excellent.R;
import com.jk.translation.excellent.activity.CameraActivity;
import com.jk.translation.excellent.activity.DialogueTranslateActivity;
import com.jk.translation.excellent.activity.OnLineTranslateActivity;
import com.jk.translation.excellent.activity.UserVipActivity;
import com.jk.translation.excellent.activity.VoiceTranslateActivity;
import com.jk.translation.excellent.adapter.HomeToolsAdapter;
import com.jk.translation.excellent.adapter.TranslateHistoryAdapter;
import com.jk.translation.excellent.utils.DateUtil;
import com.jk.translation.excellent.utils.StatisticsUtils;
import com.braredor.common.Constant;
import com.braredor.common.base.BaseFragment;
import com.braredor.common.bean.CommonModel;
import com.braredor.common.event.EvenBusUtil;
import com.braredor.common.selectpicture.view.ItemDecoration;
import com.braredor.common.ui.ChooseCertificateTypeActivity;
import com.braredor.common.utils.RequestPermissionDialogUtils;
import com.braredor.common.utils.SpUtil;
import com.braredor.common.utils.StartActivityUtil;
import com.braredor.common.utils.UserConfigUtils;
import com.braredor.common.view.CustomTextView;
import com.braredor.common.weight.manager.TranslateManager;
import com.braredor.common.weight.model.TranslateDb;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe 首页
 */
public class HomeFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.fl_online_translate)
    FrameLayout flOnlineTranslate;
    @BindView(R.id.fl_camera_translate)
    FrameLayout flCameraTranslate;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.fl_center_layout)
    FrameLayout flCenterLayout;
    @BindView(R.id.cv_open_vip)
    CustomTextView cvOpenVip;
    @BindView(R.id.historyRecyclerView)
    RecyclerView historyRecyclerView;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.iv_free)
    ImageView ivFree;

    /**
     * Created with an empty list in initTranslateAdapter; onResume replaces its contents each
     * time.
     */
    TranslateHistoryAdapter historyAdapter;

    List<CommonModel> commonModelList;
    /**
     * Reassigned on every resume; the More button's listener reads its size.
     */
    List<TranslateDb> translateDbList;

    ImmersionBar mImmersionBar;
    /**
     * Set only when a VIP button is tapped while logged out; onReceiveEvent clears it on
     * LOGIN_SUCCESS.
     */
    boolean isClick;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(ViewGroup rootView, Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // The toolbar is passed to titleBar so the library can offset it below the transparent
        // status bar.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.titleBar(mToolbar, false).transparentBar().keyboardEnable(false).fitsSystemWindows(false)
                .navigationBarColor(R.color.white).fullScreen(false)
                .init();
        initHomeToolsList();
        initTranslateAdapter();

    }

    @Override
    public void onResume() {
        super.onResume();
        onVipState();
        // History is read after the first-run sample row below is inserted. The sample uses file
        // type 1, the same value passed to this query.
        // The flag is saved only after insertOrReplace returns, so the sample row is written once
        // per install unless that call throws.
        if (!SpUtil.getBoolean(mActivity, "isFirstSaveTranslateDB")) {
            TranslateDb translateDb = new TranslateDb();
            translateDb.setAfterText("英语翻译示例");
            translateDb.setBeforeText("English translation Examples");
            translateDb.setAfterLanguage("中文");
            translateDb.setBeforeLanguage("英文");
            translateDb.setFileType(1);
            TranslateManager.getInstance().insertOrReplace(translateDb);
            SpUtil.saveBoolean(mActivity, "isFirstSaveTranslateDB", true);
        }
        translateDbList = TranslateManager.getInstance().queryAllTop5Data(1);
        // setNewData swaps the adapter's whole list, so history written in other screens shows
        // when the fragment resumes.
        historyAdapter.setNewData(translateDbList);
    }

    private void onVipState() {
        // The three views are shown only when the user is not VIP and the saved "isPay" flag is
        // true. Example: vip=false, isPay=true shows them; vip=true, or isPay=false at any VIP
        // state, hides all three.
        boolean vip = UserConfigUtils.isVip();
        boolean isPay = SpUtil.getBoolean(mActivity, "isPay");
        if (vip || !isPay) {
            ivVip.setVisibility(View.GONE);
            ivFree.setVisibility(View.GONE);
            flCenterLayout.setVisibility(View.GONE);
        } else {
            ivVip.setVisibility(View.VISIBLE);
            ivFree.setVisibility(View.VISIBLE);
            flCenterLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {
        // Grid taps pass the adapter position straight to the router, so item order in the
        // resource arrays decides which branch runs. The two panels below use the codes 10 and 11
        // instead.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                setBottomItemOnClickListener(position);
            }
        });
        flOnlineTranslate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBottomItemOnClickListener(10);
            }
        });
        flCameraTranslate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBottomItemOnClickListener(11);

            }
        });
        ivVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserConfigUtils.isLogin()) {
                    isClick = true;
                    UserConfigUtils.jumpLoginDialogPage(mActivity);
                } else {
                    StartActivityUtil.startActivity(mActivity, UserVipActivity.class);
                }
            }
        });
        cvOpenVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserConfigUtils.isLogin()) {
                    isClick = true;
                    UserConfigUtils.jumpLoginDialogPage(mActivity);
                } else {
                    StartActivityUtil.startActivity(mActivity, UserVipActivity.class);
                }

            }
        });
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the go-back-main event only when at least one history row is loaded.
                if (translateDbList.size() > 0) {
                    EvenBusUtil.instance().postEventMesage(Constant.EVENT_GO_BACK_MAIN);
                }

            }
        });
    }

    private void setBottomItemOnClickListener(int position) {
        // The tap goes on only when DateUtil.isFastClick() returns true. Otherwise it is dropped
        // before any dialog opens.
        if (!DateUtil.isFastClick()) {
            return;
        }
        // Codes 0, 1, 2 and 10 ask for storage permission only. Every other code asks for camera
        // and storage together, then goes to setItemClick. Example: position 4 takes the camera
        // branch, and after it is granted setItemClick opens CameraActivity with up to 30
        // pictures.
        if (position != 10 && position != 0 && position != 1 && position != 2) {
            RequestPermissionDialogUtils.getInstance((AppCompatActivity) mActivity).requestCameraAndStoragePermissionDialog(new RequestPermissionDialogUtils.OnResultListener() {
                @Override
                public void onSuccess() {
                    setItemClick(position);
                }
            });
        } else {
            RequestPermissionDialogUtils.getInstance((AppCompatActivity) getActivity()).requestStoragePermissionDialog(new RequestPermissionDialogUtils.OnResultListener() {
                @Override
                public void onSuccess() {
                    // Codes 2 and 10 open their screen as soon as storage is granted. Codes 0 and
                    // 1 also need the record permission, and a third dialog then picks the voice
                    // or dialogue activity.
                    if (position != 0 && position != 1) {
                        setItemClick(position);
                    } else {
                        RequestPermissionDialogUtils.getInstance((AppCompatActivity) getActivity()).requestReCordPermissionDialog(new RequestPermissionDialogUtils.OnResultListener() {
                            @Override
                            public void onSuccess() {
                                if (position == 0) {
                                    StatisticsUtils.getInstance(mActivity).onClickStatistics("10003");
                                    StartActivityUtil.startActivity(mActivity, VoiceTranslateActivity.class);
                                } else {
                                    StatisticsUtils.getInstance(mActivity).onClickStatistics("10010");
                                    StartActivityUtil.startActivity(mActivity, DialogueTranslateActivity.class);
                                }
                            }
                        });
                    }
                }
            });
        }

    }

    private void setItemClick(int position) {
        Bundle bundle = new Bundle();
        // Defaults to 1. Cases 3 and 4 raise it to 10 and 30 before starting CameraActivity.
        bundle.putInt("maxSelectPictureNum", 1);
        // Each handled case logs its own statistics code and then starts an activity. A code with
        // no case, such as 7, builds the bundle and does nothing else.
        switch (position) {
            case 10:
                //在线翻译
                StatisticsUtils.getInstance(mActivity).onClickStatistics("10001");
                bundle.putInt("file_Type", 201);
                StartActivityUtil.startActivity(mActivity, OnLineTranslateActivity.class, bundle);
                break;
            case 2:
                //在线翻译
                StatisticsUtils.getInstance(mActivity).onClickStatistics("10004");
                bundle.putInt("file_Type", 202);
                StartActivityUtil.startActivity(mActivity, OnLineTranslateActivity.class, bundle);
                break;

            case 3:
                StatisticsUtils.getInstance(mActivity).onClickStatistics("10005");
                bundle.putInt("file_Type", 2);
                bundle.putInt("maxSelectPictureNum", 10);
                StartActivityUtil.startActivity(mActivity, CameraActivity.class, bundle);
                break;
            case 4:
                //多图翻译
                StatisticsUtils.getInstance(mActivity).onClickStatistics("10006");
                bundle.putInt("file_Type", 1);
                bundle.putInt("maxSelectPictureNum", 30);
                StartActivityUtil.startActivity(mActivity, CameraActivity.class, bundle);
                break;
            case 5:
                //证件类
                StatisticsUtils.getInstance(mActivity).onClickStatistics("10008");
                StartActivityUtil.startActivity(mActivity, ChooseCertificateTypeActivity.class);
                break;
            case 6:
                StatisticsUtils.getInstance(mActivity).onClickStatistics("10009");
                bundle.putInt("file_Type", 7);
                StartActivityUtil.startActivity(mActivity, CameraActivity.class, bundle);
                break;
            case 11:
                //拍照翻译
                StatisticsUtils.getInstance(mActivity).onClickStatistics("10002");
                bundle.putInt("file_Type", 6);
                StartActivityUtil.startActivity(mActivity, CameraActivity.class, bundle);
        }
    }

    private void initHomeToolsList() {
        commonModelList = new ArrayList<>();
        // The texts are read by the same index as the images, so tab_home_text must have at least
        // as many entries as tab_home_img. Otherwise indexing home_texts throws.
        TypedArray typedArray = getResources().obtainTypedArray(R.array.tab_home_img);
        String[] home_texts = getResources().getStringArray(R.array.tab_home_text);
        for (int i = 0; i < typedArray.length(); i++) {
            CommonModel commonModel = new CommonModel();
            commonModel.intro = home_texts[i];
            commonModel.drawableId = typedArray.getResourceId(i, 0);
            commonModelList.add(commonModel);
        }
        // A TypedArray must be recycled after use. It is done only after every resource id has
        // been copied into the models.
        typedArray.recycle();
        ItemDecoration itemDecoration = new ItemDecoration(mActivity, Color.TRANSPARENT, 15f, 14f);
        itemDecoration.setDrawBorderLeftAndRight(true);
        itemDecoration.setDrawBorderTopAndBottom(true);
        mRecyclerView.addItemDecoration(itemDecoration);
        HomeToolsAdapter homeToolsAdapter = new HomeToolsAdapter(R.layout.item_home_tools, commonModelList);
        mRecyclerView.setAdapter(homeToolsAdapter);
    }

    private void initTranslateAdapter() {

        // Adds the same transparent border decoration as the tool grid, with 14 in place of 15 as
        // the first spacing value.
        ItemDecoration itemDecoration = new ItemDecoration(mActivity, Color.TRANSPARENT, 14f, 14f);
        itemDecoration.setDrawBorderLeftAndRight(true);
        itemDecoration.setDrawBorderTopAndBottom(true);
        historyRecyclerView.addItemDecoration(itemDecoration);
        historyAdapter = new TranslateHistoryAdapter(R.layout.item_translate_history, new ArrayList<>());
        historyRecyclerView.setAdapter(historyAdapter);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(FufeiCommonEventMessage<Object> message) {
        // Only these three codes change anything, and each of them refreshes the membership views.
        // Any other code is ignored.
        switch (message.getCode()) {
            case LOGIN_SUCCESS:
                // Continues to the VIP page only when the login began from a VIP button and the
                // user is still not VIP after logging in. The flag is cleared first, so a later
                // login does not trigger it again.
                if (isClick) {
                    isClick = false;
                    if (!UserConfigUtils.isVip()) {
                        StartActivityUtil.startActivity(mActivity, UserVipActivity.class);
                    }
                }
                onVipState();
                break;
            case PAY_SUCCESS:
                onVipState();
                break;
            case LOGOUT:
                onVipState();
                break;
        }
    }

}
