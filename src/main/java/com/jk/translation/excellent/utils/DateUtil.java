/*
 * Groups unrelated static helpers: a one-second click gate, date parsing and formatting in fixed
 * patterns, bitmap downscaling and view capture, three ways of writing Base64 text to a file, and
 * whitespace stripping. It also holds lookup tables that map Chinese language names to short codes
 * and scan type numbers to article names and count codes. The click gate keeps its last timestamp
 * in a static field shared by all callers. The scan helpers chain: the output of
 * getScanArticleChildType feeds getArticleText, and the output of getScanCountChildType feeds
 * getScanCountType.
 */
package com.jk.translation.excellent.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.jk.fufeicommon.utils.FufeiCommonDataUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DateUtil {

    /**
     * Shared by every caller of isFastClick, so taps on different buttons gate each other.
     */
    private static long lastClickTime;//上一次点击时间
    private static final int MIN_CLICK_DELAY_TIME = 1000;

    /**
     * Returns true only when at least MIN_CLICK_DELAY_TIME ms have passed since the previous call,
     * and it records the time on every call, rejected ones included. Calls at 0, 600, 1200 and
     * 2300 ms give true (given a long-past earlier time), false, false, true: 1200 is only 600 ms
     * after the rejected 600.
     */
    public static boolean isFastClick(){
        long time = System.currentTimeMillis();
        boolean flag = false;
        if (time - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = time;
        return flag;
    }

    /**
     * 将 long 数组转换为以逗号分隔的字符串
     */
    public static String arrayListToString(long[] longArray) {

        // Each value gets a trailing comma, so {1, 2} gives "1,2,"; a null or empty array gives an
        // empty string.
        StringBuffer buffer = new StringBuffer();

        if (longArray != null && longArray.length > 0) {
            for (int i = 0; i < longArray.length; i++) {
                buffer.append(longArray[i] + ",");
            }
        }
        return buffer.toString();
    }

    /* 重新获取位图 */
    public static String getBitmap(String filePath) {

        // filePath must name a decodable image. The method returns that same path, and the file
        // may have been rewritten in place.
        Bitmap inBitmap = BitmapFactory.decodeFile(filePath);

        //如果宽度 > 1280 或 高度 > 1280
        if(inBitmap.getWidth() > 1280 || inBitmap.getHeight() > 1280){
            Bitmap retBitmap = null;
            // Scales so the longer side becomes 1280 while keeping the ratio: 4000x3000 gives
            // 1280x960 and 3000x4000 gives 960x1280. A square image takes the else branch and
            // gives 1280x1280.
            if(inBitmap.getWidth() > inBitmap.getHeight()){
                retBitmap = ThumbnailUtils.extractThumbnail(inBitmap,1280,(int)(1280F/inBitmap.getWidth() * inBitmap.getHeight()));
            } else{
                retBitmap = ThumbnailUtils.extractThumbnail(inBitmap,(int)(1280F/inBitmap.getHeight() * inBitmap.getWidth()),1280);
            }
            if(retBitmap != null){
                try {
                    // Overwrites the source file with a JPEG at quality 100, whatever its original
                    // format; any failure is only logged.
                    BufferedOutputStream fos = new BufferedOutputStream(new FileOutputStream(filePath));
                    retBitmap.compress(Bitmap.CompressFormat.JPEG,100,fos);
                    retBitmap.recycle();
                    fos.close();
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        return filePath;
    }

    /**
     * Parses in the device's default time zone. Null or empty input returns 0, and so does
     * unparsable text, after logging.
     */
    public static long dateToStamp(String time){
        if(TextUtils.isEmpty(time)) {
            return 0;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date != null ? date.getTime() : 0;
    }

    /**
     * Formats epoch milliseconds with a Chinese year-month-day-hour-minute pattern in the default
     * time zone.
     */
    public static String setCurrentTime(long time){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        return simpleDateFormat.format(new Date(time));
    }

    /**
     * True while the current time is before the stored start time plus duration. The sum is
     * compared with currentTimeMillis, so it is read as epoch milliseconds.
     */
    public static boolean isShowRedBackpackActivity(Context context) {
        long currentTime = System.currentTimeMillis();
        return currentTime < FufeiCommonDataUtil.INSTANCE.getTimeLimitStartTime(context)+ FufeiCommonDataUtil.INSTANCE.getTimeLimitDuration(context);
    }

    /**
     * Draws the view at its current size. A view that has not been measured has zero width or
     * height, and createBitmap then throws. The call to view.layout also repositions the view to
     * 0,0 within its parent.
     */
    public static Bitmap loadBitmapFromView(View view) {
        int w = view.getWidth();
        int h = view.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        /** 如果不设置canvas画布为白色，则生成透明 */
        view.layout(0, 0, w, h);
        view.draw(c);
        return bmp;
    }

    /**
     * Maps Chinese language names to short codes. Any other name returns an empty string, and a
     * null argument throws on equals.
     */
    public static String getLanguage(String language) {
        if (language.equals("中文")) {
            return "zh";
        } else if (language.equals("英文")) {
            return "en";
        } else if (language.equals("日语")) {
            return "jp";
        } else if (language.equals("韩语")) {
            return "kor";
        } else if (language.equals("俄语")) {
            return "ru";
        } else if (language.equals("法语")) {
            return "fra";
        } else if (language.equals("德语")) {
            return "de";
        } else if (language.equals("西班牙语")) {
            return "spa";
        } else if (language.equals("葡萄牙语")) {
            return "pt";
        } else {
            return "";
        }
    }

    /**
     * Returns false when decode or write fails, after logging it. A file already at
     * path is deleted first.
     */
    public static boolean decoderBase64ToFile(String base64Code,String path){
        // The old file is deleted before decoding, so invalid Base64 leaves no file at path. The
        // parent directory must already exist.
        try{
            File file = new File(path);
            if(file.isFile() && file.exists()){
                file.delete();
            }

            byte[] buffer = Base64.decode(base64Code, Base64.DEFAULT);
            try (FileOutputStream out =new FileOutputStream(path)) {
                out.write(buffer);
                out.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * The \s* alternative alone already matches tabs, CR and LF, so every whitespace run is
     * removed: "a b", a newline and "c" become "abc". Null gives an empty string.
     */
    public static String replaceBlank(String str) {
        String dest = "";
        if (str!=null) {
            Pattern p = Pattern.compile("\t|\r|\n|\\s*");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    /**
     * base64转文件
     */
    public static boolean base64StringToFile(String base64Str, String destFilePath) {

        // Unlike decoderBase64ToFile, this creates any missing parent directories and copies the
        // decoded bytes through buffered streams in 1024-byte chunks.
        BufferedInputStream bis = null;
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        // 解码、写入或关闭流失败时返回 false
        boolean result = true;
        try {
            // 将base64编码的字符串解码成字节数组
            byte[] bytes = Base64.decode(base64Str, Base64.DEFAULT);
            // 将字节数组封装到流中
            ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
            bis = new BufferedInputStream(bais);
            // 创建文件对象
            File file = new File(destFilePath);
            // A path with no directory part gives a null parent, and calling exists on it throws;
            // the catch turns that into a false result.
            File parentFile = file.getParentFile();
            // 判断文件父目录是否存在
            if (!parentFile.exists()) {
                // 父级目录不存在则创建，可以创建多级目录
                parentFile.mkdirs();
            }
            // 创建文件输出流
            fos = new FileOutputStream(file);
            // 创建缓冲输出流
            bos = new BufferedOutputStream(fos);

            byte[] buffer = new byte[1024];
            int len = bis.read(buffer);
            while (len != -1) {
                bos.write(buffer, 0, len);
                len = bis.read(buffer);
            }
            // 刷新此缓冲的输出流，保证数据全部都能写出
            bos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }finally {
            // A failure while closing also sets the result to false, even after every byte was
            // written.
            try {
                if(bis != null){
                    bis.close();
                }
                if(fos != null){
                    fos.close();
                }
                if(bos != null){
                    bos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                result = false;
            }
        }
        return result;
    }

    /**
     * 将base64字符保存文本文件
     * @param base64Code     要保存的base64字符
     * @param targetPath          要保存的文件路径
     */
    public static boolean generateBase64StringToFile(String base64Code,String targetPath) {
        // Returns false for null input and for any decode or write failure, without logging. The
        // parent directory must already exist.
        if (base64Code == null) {
            return false;
        }
        try {
            byte[] buffer = Base64.decode(base64Code, Base64.DEFAULT);
            //调整异常数据
            for (int i = 0; i < buffer.length; ++i) {
                if (buffer[i] < 0) {
                    buffer[i] += 256;
                }
            }

            //写入文件
            try (OutputStream out = new FileOutputStream(targetPath)) {
                out.write(buffer);
                out.flush();
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Formats a duration in milliseconds as minutes and seconds; using UTC stops the zone offset
     * from shifting it. 125000 gives "02:05", and hours are dropped, so 3725000 also gives
     * "02:05". A null Long throws on unboxing.
     */
    public static String timeToHour(Long time) {
        Date date = new Date(time);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return simpleDateFormat.format(date);
    }

    /**
     * Current time down to milliseconds, in the default time zone.
     */
    public static String getStringDateFile() {
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        return simpleDateFormat.format(date);
    }

    /**
     * Codes 1101 to 1109 map to article names; any other code returns null.
     */
    public static String getArticleText(int articleChildType) {
        String article = null;
        switch (articleChildType) {
            case 1101:
                article = "advancedGeneral";
                break;
            case 1102:
                article = "animalDetect";
                break;
            case 1103:
                article = "plantDetect";
                break;
            case 1104:
                article = "logoSearch";
                break;
            case 1105:
                article = "ingredient";
                break;
            case 1106:
                article = "dishDetect";
                break;
            case 1107:
                article = "redwine";
                break;
            case 1108:
                article = "currency";
                break;
            case 1109:
                article = "landmark";
                break;
        }
        return article;
    }

    /**
     * Maps types 1 to 8 onto 1102 to 1109. Zero and every other value fall back to 1101, which
     * getArticleText names advancedGeneral.
     */
    public static int getScanArticleChildType(int type) {
        int result = 1101;
        switch (type) {
            case 1:
                result = 1102;
                break;
            case 2:
                result = 1103;
                break;
            case 3:
                result = 1104;
                break;
            case 4:
                result = 1105;
                break;
            case 5:
                result = 1106;
                break;
            case 6:
                result = 1107;
                break;
            case 7:
                result = 1108;
                break;
            case 8:
                result = 1109;
                break;
        }
        return result;
    }


    /**
     * Types 1 to 9 map to 902 to 910, and types 11 to 14 map to 911 to 914. Type 10, zero and any
     * other value give 901.
     */
    public static int getScanCountChildType(int type) {
        int result = 901;
        switch (type) {
            case 1:
                result = 902;
                break;
            case 2:
                result = 903;
                break;
            case 3:
                result = 904;
                break;
            case 4:
                result = 905;
                break;
            case 5:
                result = 906;
                break;
            case 6:
                result = 907;
                break;
            case 7:
                result = 908;
                break;
            case 8:
                result = 909;
                break;
            case 9:
                result = 910;
                break;
            case 11:
                result = 911;
                break;
            case 12:
                result = 912;
                break;
            case 13:
                result = 913;
                break;
            case 14:
                result = 914;
                break;
        }
        return result;
    }

    /**
     * Maps count codes to numbers: 901 to 910 give 1 to 10, 911 to 914 give 1001 to 1004, and
     * anything else gives 0. It does not undo getScanCountChildType: type 3 becomes 904, which
     * gives 4.
     */
    public static int getScanCountType(int type) {
        int result = 0;
        switch (type) {
            case 901:
                result = 1;
                break;
            case 902:
                result = 2;
                break;
            case 903:
                result = 3;
                break;
            case 904:
                result = 4;
                break;
            case 905:
                result = 5;
                break;
            case 906:
                result = 6;
                break;
            case 907:
                result = 7;
                break;
            case 908:
                result = 8;
                break;
            case 909:
                result = 9;
                break;
            case 910:
                result = 10;
                break;
            case 911:
                result = 1001;
                break;
            case 912:
                result = 1002;
                break;
            case 913:
                result = 1003;
                break;
            case 914:
                result = 1004;
                break;
        }
        return result;
    }

}
