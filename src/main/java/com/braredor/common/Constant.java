/*
 * Holds the app's shared constants: numeric type and request codes, default trial counts and
 * language labels, and string keys used to pass values, record flags and name events. Both sides
 * of each exchange must use the same constant. The language arrays list the labels shown to users.
 * The three static methods turn one such label into a short translation code, a self-name for
 * display, or a press-and-hold prompt. The methods keep no state; each is a plain switch on the
 * label string.
 */
package com.braredor.common;

public class Constant {

    /**
     * Width and height are in portrait ratio, about 1 to 1.415 (3508 / 2479), so height is the
     * larger side.
     */
    public static final int A4_WIDTH = 2479;
    public static final int A4_HEIGHT = 3508;
    /**
     * TEXT_TRANSLATE_TYPE and TEXT_LANGUAGE_TYPE both equal 1, and VOICE_LANGUAGE_TYPE and
     * FILE_TRANSLATE_TYPE both equal 2, so a value can only be told apart within the one context
     * that reads it.
     */
    public static final int TEXT_TRANSLATE_TYPE = 1;
    public static final int VOICE_LANGUAGE_TYPE = 2;
    public static final int REQUEST_CODE = 888;
    public static final int FILE_TRANSLATE_TYPE = 2;
    /**
     * These two sub-type values lie outside the 1 and 2 used by the type constants, so they never
     * equal FILE_TRANSLATE_TYPE.
     */
    public static final int FILE_ONLINE_TRANSLATE = 201;
    public static final int FILE_POETRY_TRANSLATE = 202;
    public static final int TEXT_LANGUAGE_TYPE = 1;
    /**
     * DEFAULT_MIN_NUM (1) is the smallest of the four trial defaults; the others are 10, 2 and 30.
     */
    public static final int DEFAULT_PHOTO_LITERACY_NUM = 10;//默认试扫次数
    public static final int DEFAULT_CERTIFICATE_NUM = 2;//默认试扫证件数
    public static final int DEFAULT_FILE_SCAN_NUM = 30;//默认试扫次数
    public static final int DEFAULT_MIN_NUM = 1;//默认试扫次数
    /**
     * Passed to getLanguageType this label gives "auto"; DEFAULT_TO_LANGUAGE has no case there and
     * reaches the "zh" fallback.
     */
    public static final String DEFAULT_FROM_LANGUAGE = "自动检测";
    public static final String DEFAULT_TO_LANGUAGE = "中文";
    /**
     * This label is in none of the arrays or switches, so getLanguageType returns "zh" for it and
     * the two voice methods return their Chinese defaults.
     */
    public static final String DEFAULT_TO_WYW_LANGUAGE = "白话文";//白话文
    public static final String DEFAULT_VOICE_FORMS_LANGUAGE = "English";//英文
    /**
     * Lookups match on the value string, not the constant name, so changing a value here means
     * data written under the old value is no longer found.
     */
    public static final String IS_SAVE = "is_save";
    public static final String IS_VOICE_PATH = "is_voice_path";
    public static final String TRANSLATE_BEAN = "translateBean";
    public static final String VOICE_BEAN = "voiceBean";
    public static final String FILE_TYPE = "file_Type";
    public static final String FILE_CHILD_TYPE = "fileType_child";
    public static final String VOICE_LIST = "voiceList";
    public static final String FROM_ACTIVITY = "from_activity";
    public static final String FILE_BEAN = "fileBean";
    public static final String FILE_PICTURE_LIST_SIZE = "filePictureListSize";
    public static final String MAX_SELECT_PICTURE_NUM = "maxSelectPictureNum";
    public static final String FILE_IMAGE_PATH = "file_image_path";
    public static final String FILE_PICTURE_LIST = "filePictureList";
    public static final String BUNDLE = "bundle";
    public static final String FILE_TRANSLATE_PATH = "fileTranslatePath";
    /**
     * This constant and SP_IS_SHOW_TEXT_OCR_ANIMATION hold different values, so despite their
     * similar names they are two separate flags.
     */
    public static final String SP_IS_FIRST_TEXT_ANIMATION_VIEW = "isShowTextOCRAnimation";//文本翻译动画试图记录
    public static final String SP_IS_FIRST_SAVE_TRANSLATE_DB = "isFirstSaveTranslateDB";//是否存过翻译数据到本地
    public static final String SP_IS_SHOW_TEXT_OCR_ANIMATION = "isFirstTextView";//文本翻译动画试图记录
    public static final String SP_IS_SHOW_TEST_PAPER_ANIMATION = "isFirstTestPaperView";//测评试卷动画试图记录
    public static final String SP_IS_SHOW_EXCEL_ANIMATION = "isFirstExcelView";//表格翻译动画试图记录
    public static final String SP_IS_SHOW_FILE_SCAN_ANIMATION = "isFirstFileScanView";//文件扫描动画试图记录
    public static final String SP_IS_GUIDE = "isGuide";//是否第一次开启历史测评或错题本，用蓝色小圆点标注
    public static final String SP_SHOW_EDIT_FILTER_TIPS = "sp_show_edit_crop_tips";//编辑剪切滤镜提示
    public static final String SP_TEST_PAPER_SHOW_EDIT_CLEAR_TIPS = "sp_testpaper_show_edit_clear_tips";//编辑试卷去笔记提示
    public final static String SP_IS_AGREE_UNDERGARMENTS = "isAgreeUserAgreement";//用户协议记录
    public final static String SP_IS_DUOZHANG_VIP = "duozhang_vip";//拓词会员记录
    public final static String SP_IS_CLOSE_LAMP = "isFlashClose";//关灯的标记位用来记录页面关闭提示的
    public final static String SP_IS_TEXT_OR_EXCEL_VIP = "isTextOrExcel_Vip";//拓词 文本翻译 文件翻译-会员专属
    public final static String SP_IS_TEXT_TRIAL = "textTrial";//文检跳转过来的，记录一波用户是否在文本页面有免费试用次数
    public final static String SP_IS_TEXT_TRIAL_NUM = "textTrialNum";//记录用户在文本页面免费试用次数
    public final static String SP_IS_SHOW_RED_PACKET = "show_redpacket";//记录用户是否已拆过红包
    public final static String SP_SAVE_SINGLE_OR_MULTIPLE_FLAG = "select_single_or_more_flag";//记录是否单张保存1:单张 2:多张
    public final static String SP_IS_SHOW_SHARE_MORE = "shareMore";//记录用户是否已分享过一次以上
    public final static String SP_IS_PAY = "isPay";//记录用户是否已经做过一次付费操作
    /**
     * Index 0 is the auto-detect label; from index 1 on this list matches languageTranslateToName
     * entry for entry, so To[i] equals From[i + 1] and a position chosen in one list must be
     * shifted by one to use in the other. Every entry has a case in getLanguageType except "中文",
     * which takes the "zh" fallback.
     */
    public static String[] languageTranslateFromName = {DEFAULT_FROM_LANGUAGE, "中文", "英文", "日语", "韩语", "法语", "西班牙语", "俄语", "葡萄牙语", "德语", "意大利语", "丹麦语", "荷兰语", "瑞典语", "波兰语", "罗马尼亚语", "希腊语", "匈牙利语", "粤语", "文言文", "泰语", "阿拉伯语", "保加利亚语", "爱沙尼亚语", "芬兰语", "捷克语", "斯洛文尼亚语", "繁体中文", "越南语"};//翻译支持的所有语言
    public static String[] languageTranslateToName = {"中文", "英文", "日语", "韩语", "法语", "西班牙语", "俄语", "葡萄牙语", "德语", "意大利语", "丹麦语", "荷兰语", "瑞典语", "波兰语", "罗马尼亚语", "希腊语", "匈牙利语", "粤语", "文言文", "泰语", "阿拉伯语", "保加利亚语", "爱沙尼亚语", "芬兰语", "捷克语", "斯洛文尼亚语", "繁体中文", "越南语"};//翻译支持的所有语言（去除自动检测）
    /**
     * Every label here has a case in both getVoiceText and getVoiceTextTips, apart from "中文",
     * which reaches their defaults. These arrays are public and non-final, so an element write or
     * reassignment changes what every later reader sees.
     */
    public static String[] voiceLanguageName = {"中文", "英文", "日语", "韩语", "俄语", "德语", "法语", "泰语", "葡萄牙语", "西班牙语", "阿拉伯语", "粤语"};//语音翻译能支持的语言包
    public static String CROP_PICTURE_REPLACE_STATE = "cropPictureReplaceState";
    public static String SELECTED_PICTURE_POSITION = "selectedPictureReplacePosition";
    public static String ADD_PICTURE_STATE = "addPictureState";
    public static String ADD_PICTURE_COUNT = "addPictureCount";
    public static String ADD_PICTURE_SIZE = "addPictureSize";
    public static String SELECTED_PICTURE_REPLACE_STATE = "selectedPictureReplaceState";
    public static String SELECTED_PICTURE_CROP_STATE = "selectedPictureCropState";
    public static String SELECTED_RESULT_LIST = "resultList";
    public static String FILE_TRANSLATED_TEXT = "translatedText";
    public static String TRANSLATED_FROM_LANGUAGE = "translatedFromLanguage";
    public static String TRANSLATED_TO_LANGUAGE = "translatedToLanguage";
    /**
     * The four input values are distinct and run from 0 to 3; the fields are not final, so an
     * assignment anywhere changes them for every reader.
     */
    public static int inputWX = 0;
    public static int inputQQ = 1;
    public static int inputQYWX = 2;
    public static int inputDD = 3;
    /**
     * The EVEN_ and EVENT_ prefixed strings name events; a sender and a receiver match only when
     * they use the same string value.
     */
    public final static String EVEN_VOICE_TRANSLATE = "voice_Translate";
    public final static String EVEN_VOICE_TRANSLATE_FAIL = "voice_Translate_fail";
    public final static String IS_COPY_TEXT = "is_copy_text";
    public static String EVENT_CROP_OR_REPLACE_PICTURE = "cropOrReplacePicture";
    public static String EVENT_ADD_PICTURE = "addPicture";
    public static String EVENT_CROP_PICTURE = "cropPicture";
    public static String EVENT_GO_BACK_MAIN = "goToMainActivity";
    public static String EVENT_PICTURE_SORT = "pictureSort";
    public static String EVENT_VIEWPAGER_ENABLED = "viewPagerEnabled";
    public static String EVENT_ROTATE_PICTURE = "rotatePicture";
    public static String EVENT_IMAGE_SHADOW_PICTURE = "shadowPicture";
    public static String EVENT_PRELOAD_PICTURE = "preloadPicture";



    public final static String WIDTH = "width";
    public final static String HEIGHT = "height";
    public final static String EVEN_FILE_TRANSLATE = "file_Translate";//1:文本 2:表格 3:图片

    /**
     * FREE_TEXT_TRANSLATE_COUNT 免费提供的翻译次数
     */

    public final static int FREE_TEXT_TRANSLATE_COUNT = 2; // 免费的翻译次数
    /**
     * DEFAULT_VOICE_FORMS_LANGUAGE holds "English" and this holds "英文"; all three methods have a
     * case for each and give the same result, such as "en" from getLanguageType.
     */
    public final static String DEFAULT_FORMS_LANGUAGE = "英文"; // 默认翻译的语言


    /**
     * Matches the label exactly and case-sensitively. A label with no case, including an empty
     * string, returns "zh", and null makes the switch throw NullPointerException. The cases for
     * 印尼语, 马来语 and 土耳其语 have no entry in the arrays above, so only callers passing those labels
     * directly reach them. Example: "英文" and "English" both return "en".
     */
    public static String getLanguageType(String language) {
        switch (language) {
            case "泰语":
                return "th";
            case "阿拉伯语":
                return "ara";
            case "英文":
                return "en";
            case "文言文":
                return "wyw";
            case "粤语":
                return "yue";
            case "西班牙语":
                return "spa";
            case "法语":
                return "fra";
            case "保加利亚语":
                return "bul";
            case "爱沙尼亚语":
                return "est";
            case "日语":
                return "jp";
            case "韩语":
                return "kor";
            case "印尼语":
                return "id";
            case "罗马尼亚语":
                return "rom";
            case "马来语":
                return "may";
            case "斯洛文尼亚语":
                return "slo";
            case "瑞典语":
                return "swe";
            case "丹麦语":
                return "dan";
            case "繁体中文":
                return "cht";
            case "葡萄牙语":
                return "pt";
            case "荷兰语":
                return "nl";
            case "芬兰语":
                return "fin";
            case "越南语":
                return "vie";
            case "土耳其语":
                return "tr";
            case "德语":
                return "de";
            // This is DEFAULT_FROM_LANGUAGE, the first entry of languageTranslateFromName and the
            // one entry that languageTranslateToName leaves out.
            case "自动检测":
                return "auto";
            case "俄语":
                return "ru";
            case "希腊语":
                return "el";
            case "匈牙利语":
                return "hu";
            case "意大利语":
                return "it";
            case "波兰语":
                return "pl";
            case "捷克语":
                return "cs";
            case "English":
                return "en";
        }
        return "zh";
    }

    /**
     * Returns the language's name in its own script for display. Unmatched input, including "中文",
     * returns the default Chinese label, and null throws NullPointerException.
     */
    public static String getVoiceText(String type) {
        switch (type) {
            case "英文":
            case "English":
                return "English";
            case "日语":
                return "日本語";
            case "韩语":
                return "한국어";
            case "法语":
                return "Français";
            case "西班牙语":
                return "Español";
            case "阿拉伯语":
                return "لعربية";
            case "德语":
                return "Deutsch";
            case "俄语":
                return "Русский";
            case "葡萄牙语":
                return "Português";
            case "意大利语":
                return "Italiano";
            case "斯洛文尼亚语":
                return "Slovenščina";
            case "瑞典语":
                return "Svenska";
            case "芬兰语":
                return "Suomi";
            case "捷克语":
                return "Čeština";
            case "越南语":
                return "Tiếng Việt";
            case "罗马尼亚语":
                return "Română ";
            case "繁体中文":
                return "繁體中文";
            case "匈牙利语":
                return "Magyar";
            case "泰语":
                return "ภาษาไทย";
            // The display name for Cantonese is the input label itself, so this case returns its
            // argument unchanged.
            case "粤语":
                return "粤语";
            default:
                return "中文";
        }

    }

    /**
     * Uses exactly the same set of cases as getVoiceText, so any label yields both a display name
     * and a prompt from the same case and shares the same Chinese default when unmatched; null
     * again throws NullPointerException.
     */
    public static String getVoiceTextTips(String type) {
        switch (type) {
            case "英文":
            case "English":
                return "Press and hold to start speaking English";
            case "日语":
                return "押さえて日本語を話し始める";
            case "韩语":
                return "누르고 한국말을 하다";
            case "法语":
                return "Maintenez la pression pour parler français";
            case "西班牙语":
                return "Presione y mantenga para hablar español";
            case "阿拉伯语":
                return "اضغط باستمرار على التحدث باللغة العربية";
            case "德语":
                return "Halten Sie fest und sprechen Sie Deutsch";
            case "俄语":
                return "язык Держитесь и говорите по - русски";
            case "葡萄牙语":
                return "Segure-se e fale português";
            case "意大利语":
                return "Stai fermo e parla italiano";
            case "斯洛文尼亚语":
                return "Drži se in govori slovensko";
            case "瑞典语":
                return "Håll ner och prata svenska";
            case "芬兰语":
                return "Pidä kiinni ja puhu suomea";
            case "捷克语":
                return "Drž se a mluv česky";
            case "越南语":
                return "Giữ và nói tiếng Việt";
            case "罗马尼亚语":
                return "Stai jos \u015fi vorbe\u015fte rom\u00e2n\u0103";
            case "繁体中文":
                return "按住說繁體中文";
            case "匈牙利语":
                return "Tartsd le és beszélj magyarul";
            case "泰语":
                return "กดค้างไว้เพื่อพูดภาษาไทย";
            case "粤语":
                return "按住讲粤语";
            default:
                return "按住开始说中文";
        }

    }
}
