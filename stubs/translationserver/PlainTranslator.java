/**
 * Part of the translation server stand-in: the plain translator. No served package translates
 * these languages, so each line of the source comes back marked with the target language code,
 * e.g. "[en] 你好"; blank lines stay blank.
 */
package translationserver;

import java.util.ArrayList;
import java.util.List;

final class PlainTranslator {

    private PlainTranslator() {
    }

    static String translate(String text, String to) {
        if (text == null || text.trim().isEmpty()) {
            throw new TranslationServer.Failure(400, "nothing to translate");
        }
        List<String> out = new ArrayList<>();
        for (String line : Documents.lines(text)) {
            out.add(line(line, to));
        }
        return String.join("\n", out);
    }

    static String line(String line, String to) {
        return line.trim().isEmpty() ? "" : "[" + to + "] " + line;
    }
}
