/*
 * Text helpers for splitting long text into chunks of bounded length, testing strings for
 * punctuation or whitespace, and reading a UTF-8 file into a string. split uses isSpecialChar to
 * decide whether and where to shorten a chunk, so that a full-length chunk can end just after a
 * punctuation mark near its end.
 */
package com.jk.translation.excellent.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextUtil {

    /**
     * 通过限制长度分割文字
     *
     * @param text   文字内容
     * @param length 文字长度
     */
    public static List<String> split(String text, int length) {
        List<String> list = new ArrayList<>();
        // Trimmed text shorter than length is returned as one item, so empty input yields a list
        // holding one empty string.
        text = text.trim();
        if (text.length() < length) {
            list.add(text);
            return list;
        }

        boolean isNext = true;
        int startIndex = 0;
        int endIndex = 0;
        while (isNext && startIndex < text.length()) {
            endIndex = startIndex + length;

            if (endIndex > text.length()) {
                endIndex = text.length();
                isNext = false;
            }

            String subText = text.substring(startIndex, endIndex);
            // A window shorter than length can only be the final part of the text, so it is added
            // as it is.
            if (subText.length() < length) {
                list.add(subText);
                // 下一段开始位置
                startIndex = endIndex;
                continue;
            }

            if (!isSpecialChar(subText)) {
                list.add(subText);
                // 下一段开始位置
                startIndex = endIndex;
                continue;
            }

            // Windows under 200 characters are never shortened, since the search below only looks
            // at the last 100.
            if (subText.length() - 100 < 100) {
                list.add(subText);
                // 下一段开始位置
                startIndex = endIndex;
                continue;
            }

            // 获取最后100个数，判断是否符合添加规则
            String lastText = subText.substring(subText.length() - 100);
            if (isSpecialChar(lastText)){
                int remove = 0;
                // Scans backward from the end down to index 1, so a special character at index 0
                // of the tail counts as none found.
                for (int i = lastText.length() - 1; i>0 ;i--) {
                    if (isSpecialChar(String.valueOf(lastText.charAt(i)))) {
                        remove = i;
                        break;
                    }
                }
                if (remove > 0) {
                    // Moves the cut to just after the special character; for a 300-character
                    // window whose last special character is at tail index 90, endIndex drops by
                    // 99 - 90 = 9, giving a 291-character chunk that ends with that character.
                    endIndex -= (lastText.length() - 1 - remove);
                    subText = text.substring(startIndex, endIndex);
                }
                list.add(subText);
                // 下一段开始位置
                startIndex = endIndex;
            } else {
                list.add(subText);
                // 下一段开始位置
                startIndex = endIndex;
            }
        }

        return list;
    }

    /**
     * 判断字符串是否包含特殊字符
     */
    public static boolean isSpecialChar(String str) {
        // Matches ASCII and full-width punctuation, a space, newline, carriage return or tab;
        // find() returns true if any single one appears anywhere in the string.
        String regEx = "[ _`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]|\n|\r|\t";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.find();
    }

    public static String readTxt(String filePath) {
        String read = "";
        try {
            File file = new File(filePath);
            try (InputStreamReader isr = new InputStreamReader(new FileInputStream(file), "UTF-8");
                 BufferedReader br = new BufferedReader(isr)) {
                String lineTxt = null;
                while ((lineTxt = br.readLine()) != null) {
                    // Each line gets a "\n" appended, so the result ends with a newline and CRLF
                    // line breaks come back as "\n".
                    read += lineTxt + "\n";
                }
            }
        } catch (Exception e) {
            // On any failure, such as a missing file, whatever was read so far is returned, which
            // is an empty string if nothing was read.
            e.printStackTrace();
        }
        return read;
    }
}
