/*
 * Sends analytics events through MoveActionClick.advertClick, tagging each event as a "click" or a
 * "page" together with an extra id and one of the code constants below. The single instance keeps
 * the context passed on the first call. Each method adds only the event kind and, when no extra id
 * is given, the default "0".
 */
package com.jk.translation.excellent.utils;

import android.content.Context;

import com.jess.statisticslib.click.MoveActionClick;

/**
 * 页面id:从上层页面往下添加
 * <p>
 * ---首页--------
 * 标题栏广告 10001
 * 文件编辑页 10002
 * 拍照识别 10003
 * 选择模板 10004
 * 横幅广告 10005
 * 更多功能 10006
 * <p>
 * ---文件编辑页--------
 * 插入视频 20001
 * <p>
 * ---拍照识别页--------
 * 广告 30001
 * <p>
 * ---选择模板页--------
 * 广告 40001
 */
public class StatisticsUtils {

    /**
     * The leading digits group the codes by page: 1xxxx for the home page, 2xxxx for file editing,
     * 3xxxx for photo recognition, 4xxxx for template selection, and 99xxx for extra home-page
     * events.
     */
    public static final String CODE_1 = "10001";//首页-标题栏广告页面加载
    public static final String CODE_901 = "99001";//首页-标题栏广告点击
    public static final String CODE_2 = "10002";//首页-新建文件广告点击
    public static final String CODE_902 = "99002";//首页-新建文件页面加载
    public static final String CODE_3 = "10003";//首页-拍照识别
    public static final String CODE_301 = "30001";//拍照识别-广告点击
    public static final String CODE_903 = "99003";//首页-拍照识别页面加载
    public static final String CODE_4 = "10004";//首页-选择模板广告页面加载
    public static final String CODE_401 = "40001";//首页-选择模板广告点击
    public static final String CODE_5 = "10005";//首页-横幅广告(使用弹窗广告)
    public static final String CODE_6 = "10006";//首页-更多功能
    public static final String CODE_7 = "10007";//首页-功能分析插入首页页面加载
    public static final String CODE_8 = "10008";//首页-功能分析插入文件编辑页-页面加载
    public static final String CODE_9 = "10009";//首页-功能分析插入拍照识别页-页面加载
    public static final String CODE_10 = "10010";//弹窗广告
    public static final String CODE_11 = "10011";//弹窗节点广告
    public static final String CODE_2011 = "20011";// 插入视频
    public static final String CODE_201 = "20001";// 插入视频
    public static final String CODE_203 = "20003";// 插入视频节点点击

    /**
     * Created lazily on first use; the context from that first call is the one every later event
     * is sent with.
     */
    private static StatisticsUtils mInstance;
    private Context mContext;

    private StatisticsUtils(Context context) {
        this.mContext = context;
    }

    /**
     * Any context passed after the first call is ignored.
     */
    public static StatisticsUtils getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new StatisticsUtils(context);
        }
        return mInstance;
    }

    /**
     * advertClick takes excellentId before the code, the reverse of this method's parameter order.
     */
    public void onClickStatistics(String id, String excellentId) {
        MoveActionClick.getInstance().advertClick(mContext, "click",
                excellentId, id);
    }

    /**
     * Uses "0" as the extra id when the caller has none.
     */
    public void onClickStatistics(String id) {
        MoveActionClick.getInstance().advertClick(mContext, "click",
                "0", id);
    }

    /**
     * Same as onClickStatistics except the event kind is "page".
     */
    public void onPageStatistics(String id, String excellentId) {
        MoveActionClick.getInstance().advertClick(mContext, "page",
                excellentId, id);
    }

    public void onPageStatistics(String id) {
        MoveActionClick.getInstance().advertClick(mContext, "page",
                "0", id);
    }

}
