/*
 * Maps a feature or child code to its display name with one stateless switch, so a new code needs
 * a new case. Codes with no case of their own are sorted by range alone in the default branch.
 */
package com.braredor.common.weight;

/**
 * Names of the scan features (file types 1-11) and of their child codes: certificates 301-311,
 * count objects 901-914, image classes 1101-1109. The names prefix the default document names.
 */
public class FileTypeManager {

    /**
     * Never returns null, because every code without a case reaches the default branch. For
     * example, 305 has its own case, while 301 and 399 both fall through and get the generic
     * certificate name because they lie in 301..399. Codes 300, 400, 0, 12 and negative codes get
     * the generic file name. Count and classify codes without a case, such as 915 or 1110, also
     * get the file name.
     */
    public static String getFileNameType(int code) {
        switch (code) {
            case 1:
                return "文件扫描";
            case 2:
                return "文字识别";
            case 3:
                return "证件扫描";
            case 4:
                return "表格识别";
            case 5:
                return "图片扫描";
            case 6:
                return "拍照翻译";
            case 7:
                return "试卷还原";
            case 8:
                return "照片修复";
            case 9:
                return "拍照计数";
            case 10:
                return "面积测量";
            case 11:
                return "拍照识物";
            case 302:
                return "身份证";
            case 303:
                return "银行卡";
            case 304:
                return "房产证";
            case 305:
                return "行驶证";
            case 306:
                return "驾驶证";
            case 307:
                return "营业执照";
            case 308:
                return "护照";
            case 901:
                return "钢管";
            case 902:
                return "钢筋";
            case 903:
                return "斜口管";
            case 904:
                return "方木";
            case 905:
                return "架子管";
            case 906:
                return "原木";
            case 907:
                return "方管";
            case 908:
                return "布卷";
            case 909:
                return "轮扣";
            case 910:
                return "珍珠";
            case 911:
                return "圆形";
            case 912:
                return "方形";
            case 913:
                return "竹签";
            case 914:
                return "实心竹";
            case 1101:
                return "通用物体";
            case 1102:
                return "动物";
            case 1103:
                return "植物";
            case 1104:
                return "商标";
            case 1105:
                return "果蔬";
            case 1106:
                return "菜品";
            case 1107:
                return "红酒";
            case 1108:
                return "货币";
            case 1109:
                return "地标";
            default:
                // The other certificate codes (301, 309-311) carry no name of their own.
                return code > 300 && code < 400 ? "证件" : "文件";
        }
    }
}
