/**
 * Part of the translation server stand-in: speech. Synthesis hands on to espeak-ng (WAV) and lame
 * (mp3); recognition to pocketsphinx_continuous with its default English model, after the audio
 * is brought to 16 kHz mono 16-bit WAV here (mp3 input is first decoded by lame).
 */
package translationserver;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class Speech {

    private static final int RATE = 16000;

    private Speech() {
    }

    /**
     * mp3 of the text. Its length is padded with zero bytes to a multiple of 3, so that the base64
     * of several pieces can be joined and decoded as one (the app does so), and lame writes no
     * length header, so the joined pieces play through.
     */
    static byte[] mp3(String text, String voice, File work) throws Exception {
        String espeak = Tools.require("espeak-ng");
        String lame = Tools.require("lame");
        File textFile = new File(work, "speech.txt");
        Files.write(textFile.toPath(), text.getBytes(StandardCharsets.UTF_8));
        Tools.run(work, 120, espeak, "-v", voice, "-b", "1", "-f", textFile.getName(), "-w", "speech.wav");
        Tools.run(work, 120, lame, "--quiet", "-t", "speech.wav", "speech.mp3");
        byte[] mp3 = Files.readAllBytes(new File(work, "speech.mp3").toPath());
        return Arrays.copyOf(mp3, (mp3.length + 2) / 3 * 3);
    }

    /**
     * Voice for the text-to-speech call, which names no language: the app's Chinese voice type
     * picks Mandarin, otherwise the text's own script decides.
     */
    static String voiceForText(String text, String voiceType) {
        if ("BV011_streaming".equals(voiceType)) {
            return "cmn";
        }
        int[] counts = new int[6];
        for (int i = 0; i < text.length(); i = text.offsetByCodePoints(i, 1)) {
            switch (Character.UnicodeScript.of(text.codePointAt(i))) {
                case HIRAGANA:
                case KATAKANA:
                    // Japanese text is mostly Han with some kana, so any kana marks it.
                    return "ja";
                case HANGUL:
                    counts[0]++;
                    break;
                case HAN:
                    counts[1]++;
                    break;
                case CYRILLIC:
                    counts[2]++;
                    break;
                case ARABIC:
                    counts[3]++;
                    break;
                case GREEK:
                    counts[4]++;
                    break;
                case THAI:
                    counts[5]++;
                    break;
                default:
                    break;
            }
        }
        // Latin letters count for nothing: any other script picks its voice, else English.
        String[] voices = {"ko", "cmn", "ru", "ar", "el", "th"};
        int best = -1;
        for (int i = 0; i < counts.length; i++) {
            if (counts[i] > 0 && (best < 0 || counts[i] > counts[best])) {
                best = i;
            }
        }
        return best < 0 ? "en" : voices[best];
    }

    /** espeak-ng voice for one of the app's language codes (Constant.getLanguageType). */
    static String voiceForLanguage(String code) {
        String[][] map = {
                {"zh", "cmn"}, {"cht", "cmn"}, {"wyw", "cmn"}, {"yue", "yue"}, {"en", "en"}, {"jp", "ja"},
                {"kor", "ko"}, {"fra", "fr"}, {"spa", "es"}, {"ara", "ar"}, {"th", "th"}, {"bul", "bg"},
                {"est", "et"}, {"rom", "ro"}, {"may", "ms"}, {"slo", "sl"}, {"swe", "sv"}, {"dan", "da"},
                {"pt", "pt"}, {"nl", "nl"}, {"fin", "fi"}, {"vie", "vi"}, {"tr", "tr"}, {"de", "de"},
                {"ru", "ru"}, {"el", "el"}, {"hu", "hu"}, {"it", "it"}, {"pl", "pl"}, {"cs", "cs"}, {"id", "id"}};
        for (String[] pair : map) {
            if (pair[0].equalsIgnoreCase(code)) {
                return pair[1];
            }
        }
        return "en";
    }

    /** English text recognised in the audio (WAV, mp3, or raw 16-bit mono PCM at 16 kHz). */
    static String recognise(byte[] audio, File work) throws Exception {
        String sphinx = Tools.require("pocketsphinx_continuous");
        File wav = new File(work, "voice16k.wav");
        Files.write(wav.toPath(), wav16k(audio, work));
        byte[] out = Tools.run(work, 300, sphinx, "-infile", wav.getName(), "-logfn", "/dev/null");
        List<String> utterances = new ArrayList<>();
        for (String line : new String(out, StandardCharsets.UTF_8).split("\n")) {
            if (!line.trim().isEmpty()) {
                utterances.add(line.trim());
            }
        }
        return String.join(" ", utterances);
    }

    private static byte[] wav16k(byte[] audio, File work) throws Exception {
        boolean mp3 = Tools.startsWith(audio, "ID3".getBytes(StandardCharsets.ISO_8859_1))
                || (audio.length > 1 && (audio[0] & 0xff) == 0xff && (audio[1] & 0xe0) == 0xe0);
        if (mp3) {
            File in = new File(work, "voice.mp3");
            Files.write(in.toPath(), audio);
            Tools.run(work, 120, Tools.require("lame"), "--quiet", "--decode", in.getName(), "voice.wav");
            audio = Files.readAllBytes(new File(work, "voice.wav").toPath());
        }
        float[] samples;
        int rate;
        if (Tools.startsWith(audio, "RIFF".getBytes(StandardCharsets.ISO_8859_1))) {
            Wav wav = new Wav(audio);
            samples = wav.mono;
            rate = wav.rate;
        } else {
            samples = Wav.mix(ByteBuffer.wrap(audio).order(ByteOrder.LITTLE_ENDIAN), 1, 16, 1, audio.length / 2);
            rate = RATE;
        }
        return wavBytes(resample(samples, rate, RATE), RATE);
    }

    /** Linear interpolation; a moving average first keeps a lower rate from aliasing much. */
    private static float[] resample(float[] in, int from, int to) {
        if (from == to) {
            return in;
        }
        if (from > to) {
            int width = Math.max(1, Math.round((float) from / to));
            float[] smooth = new float[in.length];
            float acc = 0;
            for (int i = 0; i < in.length; i++) {
                acc += in[i];
                if (i >= width) {
                    acc -= in[i - width];
                }
                smooth[i] = acc / Math.min(i + 1, width);
            }
            in = smooth;
        }
        int n = (int) ((long) in.length * to / from);
        float[] out = new float[n];
        for (int i = 0; i < n; i++) {
            double pos = (double) i * from / to;
            int i0 = (int) pos;
            int i1 = Math.min(in.length - 1, i0 + 1);
            double f = pos - i0;
            out[i] = (float) (in[i0] * (1 - f) + in[i1] * f);
        }
        return out;
    }

    private static byte[] wavBytes(float[] samples, int rate) {
        ByteBuffer b = ByteBuffer.allocate(44 + samples.length * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.ISO_8859_1)).putInt(36 + samples.length * 2)
                .put("WAVEfmt ".getBytes(StandardCharsets.ISO_8859_1)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.ISO_8859_1)).putInt(samples.length * 2);
        for (float s : samples) {
            b.putShort((short) Math.max(-32768, Math.min(32767, Math.round(s * 32768))));
        }
        return b.array();
    }

    /** A WAV file's samples, mixed to mono: integer PCM of 8 to 32 bits or 32-bit float. */
    private static final class Wav {
        int rate;
        float[] mono;

        Wav(byte[] data) {
            ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
            b.position(12);
            int format = 0, channels = 0, bits = 0;
            while (b.remaining() >= 8) {
                String id = new String(data, b.position(), 4, StandardCharsets.ISO_8859_1);
                b.position(b.position() + 4);
                int size = b.getInt();
                int body = b.position();
                if (id.equals("fmt ")) {
                    format = b.getShort() & 0xffff;
                    channels = b.getShort();
                    rate = b.getInt();
                    b.getInt();
                    b.getShort();
                    bits = b.getShort();
                    if (format == 0xFFFE && size >= 26) {
                        // WAVE_FORMAT_EXTENSIBLE: the sub-format's first two bytes give the format.
                        b.position(body + 24);
                        format = b.getShort() & 0xffff;
                    }
                } else if (id.equals("data")) {
                    if (channels <= 0 || bits <= 0 || (format != 1 && format != 3)) {
                        throw new TranslationServer.Failure(400, "unsupported WAV format");
                    }
                    int bytes = bits / 8;
                    mono = mix(b, format, bits, channels, Math.min(size, b.remaining()) / (bytes * channels));
                    return;
                }
                b.position(Math.min(data.length, body + size + (size & 1)));
            }
            throw new TranslationServer.Failure(400, "WAV without data");
        }

        /** The frames' samples from b, each frame's channels averaged. */
        static float[] mix(ByteBuffer b, int format, int bits, int channels, int frames) {
            float[] mono = new float[frames];
            for (int i = 0; i < frames; i++) {
                float sum = 0;
                for (int c = 0; c < channels; c++) {
                    sum += sample(b, format, bits);
                }
                mono[i] = sum / channels;
            }
            return mono;
        }

        private static float sample(ByteBuffer b, int format, int bits) {
            if (format == 3) {
                return bits == 64 ? (float) b.getDouble() : b.getFloat();
            }
            switch (bits) {
                case 8:
                    return ((b.get() & 0xff) - 128) / 128f;
                case 16:
                    return b.getShort() / 32768f;
                case 24:
                    int v = (b.get() & 0xff) | ((b.get() & 0xff) << 8) | (b.get() << 16);
                    return v / 8388608f;
                default:
                    return b.getInt() / 2147483648f;
            }
        }
    }
}
