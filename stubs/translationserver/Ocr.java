/**
 * Part of the translation server stand-in: text recognition handed on to tesseract
 * (`tesseract img stdout -l eng+chi_sim tsv`), its word boxes grouped into lines or table rows.
 */
package translationserver;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Ocr {

    static class Box {
        final String text;
        final int left, top, width, height;

        Box(String text, int left, int top, int width, int height) {
            this.text = text;
            this.left = left;
            this.top = top;
            this.width = width;
            this.height = height;
        }

        int right() {
            return left + width;
        }

        int bottom() {
            return top + height;
        }

        String rect() {
            return left + " " + top + " " + width + " " + height;
        }
    }

    private static final class Word extends Box {
        final String lineKey;

        Word(String text, int left, int top, int width, int height, String lineKey) {
            super(text, left, top, width, height);
            this.lineKey = lineKey;
        }
    }

    private Ocr() {
    }

    /** The picture's words in tesseract's reading order. */
    static List<Box> words(byte[] image, File work) throws Exception {
        String tesseract = Tools.require("tesseract");
        File input = new File(work, "ocr-input.img");
        Files.write(input.toPath(), image);
        byte[] tsv = Tools.run(work, 180, tesseract, input.getName(), "stdout", "-l", "eng+chi_sim", "tsv");
        List<Box> words = new ArrayList<>();
        for (String row : new String(tsv, StandardCharsets.UTF_8).split("\n")) {
            // level page block par line word left top width height conf text
            String[] c = row.split("\t", -1);
            if (c.length < 12 || !"5".equals(c[0]) || c[11].trim().isEmpty()) {
                continue;
            }
            try {
                words.add(new Word(c[11].trim(), Integer.parseInt(c[6]), Integer.parseInt(c[7]),
                        Integer.parseInt(c[8]), Integer.parseInt(c[9]), c[1] + "." + c[2] + "." + c[3] + "." + c[4]));
            } catch (NumberFormatException ignored) {
                // the header row
            }
        }
        return words;
    }

    /** One box per text line as tesseract laid them out, its text joined from the words. */
    static List<Box> lines(List<Box> words) {
        Map<String, List<Box>> byLine = new LinkedHashMap<>();
        for (Box word : words) {
            String key = ((Word) word).lineKey;
            if (!byLine.containsKey(key)) {
                byLine.put(key, new ArrayList<Box>());
            }
            byLine.get(key).add(word);
        }
        List<Box> lines = new ArrayList<>();
        for (List<Box> line : byLine.values()) {
            lines.add(merge(line));
        }
        return lines;
    }

    /**
     * Table rows: words whose vertical middles fall in the same band form a row, whatever block
     * tesseract put them in; in a row, a gap wider than 1.5 times the row's text height starts a
     * new cell.
     */
    static List<List<String>> table(List<Box> words) {
        List<Box> sorted = new ArrayList<>(words);
        Collections.sort(sorted, Comparator.comparingInt(b -> b.top + b.height / 2));
        List<List<Box>> rows = new ArrayList<>();
        for (Box word : sorted) {
            int middle = word.top + word.height / 2;
            List<Box> row = rows.isEmpty() ? null : rows.get(rows.size() - 1);
            if (row != null) {
                Box band = merge(row);
                if (middle < band.top || middle > band.bottom()) {
                    row = null;
                }
            }
            if (row == null) {
                row = new ArrayList<>();
                rows.add(row);
            }
            row.add(word);
        }
        List<List<String>> table = new ArrayList<>();
        for (List<Box> row : rows) {
            Collections.sort(row, Comparator.comparingInt(b -> b.left));
            List<Integer> heights = new ArrayList<>();
            for (Box word : row) {
                heights.add(word.height);
            }
            Collections.sort(heights);
            int gap = Math.max(1, heights.get(heights.size() / 2) * 3 / 2);
            List<String> cells = new ArrayList<>();
            List<Box> cell = new ArrayList<>();
            for (Box word : row) {
                if (!cell.isEmpty() && word.left - cell.get(cell.size() - 1).right() > gap) {
                    cells.add(merge(cell).text);
                    cell = new ArrayList<>();
                }
                cell.add(word);
            }
            cells.add(merge(cell).text);
            table.add(cells);
        }
        return table;
    }

    /** The words' joint box and text: spaces between words, none next to CJK characters. */
    private static Box merge(List<Box> words) {
        StringBuilder text = new StringBuilder();
        int left = Integer.MAX_VALUE, top = Integer.MAX_VALUE, right = 0, bottom = 0;
        for (Box word : words) {
            if (text.length() > 0 && !cjk(text.codePointBefore(text.length())) && !cjk(word.text.codePointAt(0))) {
                text.append(' ');
            }
            text.append(word.text);
            left = Math.min(left, word.left);
            top = Math.min(top, word.top);
            right = Math.max(right, word.right());
            bottom = Math.max(bottom, word.bottom());
        }
        return new Box(text.toString(), left, top, right - left, bottom - top);
    }

    private static boolean cjk(int codePoint) {
        Character.UnicodeScript script = Character.UnicodeScript.of(codePoint);
        return script == Character.UnicodeScript.HAN || script == Character.UnicodeScript.HIRAGANA
                || script == Character.UnicodeScript.KATAKANA
                || (codePoint >= 0x3000 && codePoint <= 0x303F) || (codePoint >= 0xFF00 && codePoint <= 0xFFEF);
    }
}
