/**
 * Part of the translation server stand-in: one handler per endpoint. Each reads the fields the
 * app sends (see com.braredor.common.http.Cb_NetApi) and computes its answer from them; the
 * signs are not checked (their secret is not part of the app).
 */
package translationserver;

import translationserver.TranslationServer.Answer;
import translationserver.TranslationServer.Failure;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class Handlers {

    /** A background job: polled once as still running, then answered when done. */
    private static final class Job {
        volatile boolean done;
        volatile Failure failure;
        volatile Map<String, Object> result;
        final AtomicInteger polls = new AtomicInteger();

        /** Counts this poll: the first one always finds the job still running. */
        boolean running() {
            return polls.getAndIncrement() == 0 || !done;
        }
    }

    private static final Map<String, Job> shadowJobs = new ConcurrentHashMap<>();
    private static final Map<String, Job> fileJobs = new ConcurrentHashMap<>();
    private static final AtomicInteger jobIds = new AtomicInteger();

    private Handlers() {
    }

    static void clearJobs() {
        shadowJobs.clear();
        fileJobs.clear();
    }

    /** q, from, to → translation. */
    static Answer translate(Request r) {
        String to = r.require("to");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("from", r.get("from"));
        data.put("to", to);
        data.put("translation", PlainTranslator.translate(r.get("q"), to));
        return Answer.ok(data);
    }

    /** text, voice_type (encoding mp3) → base64 of the mp3. */
    static Answer textToSpeech(Request r) throws Exception {
        String text = r.require("text");
        byte[] mp3 = inWorkDir(work -> Speech.mp3(text, Speech.voiceForText(text, r.get("voice_type")), work));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("base64", Base64.getEncoder().encodeToString(mp3));
        data.put("encoding", "mp3");
        return Answer.ok(data);
    }

    /** voice (base64 WAV, mp3 or 16 kHz PCM), from, to → source, target, target_tts. */
    static Answer voiceTranslate(Request r) throws Exception {
        byte[] audio = Tools.base64(r.require("voice"), "voice");
        String to = r.require("to");
        return Answer.ok(inWorkDir(work -> {
            String source = Speech.recognise(audio, work);
            if (source.isEmpty()) {
                throw new Failure(404, "no speech recognised");
            }
            String target = PlainTranslator.translate(source, to);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("source", source);
            data.put("target", target);
            data.put("target_tts", Base64.getEncoder().encodeToString(Speech.mp3(target, Speech.voiceForLanguage(to), work)));
            return data;
        }));
    }

    /** file → id and address of the stored file. */
    static Answer upload(Request r) throws Exception {
        Request.Upload file = r.requireFile();
        String url = TranslationServer.publish(r, file.fileName, file.data);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", url.substring(url.lastIndexOf('/') + 1));
        data.put("url", url);
        return Answer.ok(data);
    }

    /** image_base64 → id of the shadow removal job. */
    static Answer imageShadow(Request r) throws Exception {
        BufferedImage image = ImageWork.read(Tools.base64(r.require("image_base64"), "image_base64"));
        String id = "shadow-" + jobIds.incrementAndGet();
        shadowJobs.put(id, start(work -> single("image_base64",
                Base64.getEncoder().encodeToString(ImageWork.jpeg(ImageWork.removeShadow(image))))));
        return Answer.ok(single("id", id));
    }

    /** id → 102 while the job runs (always on the first poll), then 200 with image_base64. */
    static Answer imageShadowCheck(Request r) {
        String id = r.require("id");
        Job job = job(shadowJobs, id);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("imgId", id);
        if (job.running()) {
            return new Answer(102, "processing", data);
        }
        if (job.failure != null) {
            return new Answer(job.failure.code, job.failure.getMessage(), data);
        }
        data.putAll(job.result);
        return Answer.ok(data);
    }

    /** image (base64), position → words_result: one entry per line with its box. */
    static Answer accurate(Request r) throws Exception {
        byte[] image = Tools.base64(r.require("image"), "image");
        List<Ocr.Box> lines = inWorkDir(work -> lines(image, work));
        List<Object> result = new ArrayList<>();
        for (Ocr.Box line : lines) {
            Map<String, Object> location = new LinkedHashMap<>();
            location.put("left", line.left);
            location.put("top", line.top);
            location.put("width", line.width);
            location.put("height", line.height);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("words", line.text);
            item.put("location", location);
            result.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("words_result", result);
        data.put("words_result_num", result.size());
        return Answer.ok(data);
    }

    /** imageBase64, needHtml → filepath (.xls workbook) and html (preview of the same table). */
    static Answer imageToExcel(Request r) throws Exception {
        byte[] image = Tools.base64(r.require("imageBase64"), "imageBase64");
        List<List<String>> table = inWorkDir(work -> {
            List<Ocr.Box> words = Ocr.words(image, work);
            if (words.isEmpty()) {
                throw new Failure(404, "no text recognised");
            }
            return Ocr.table(words);
        });
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("filepath", TranslationServer.publish(r, "table.xls", Documents.spreadsheet(table)));
        if ("1".equals(r.get("needHtml"))) {
            data.put("html", TranslationServer.publish(r, "table.html",
                    Documents.tableHtml("table", table).getBytes(StandardCharsets.UTF_8)));
        }
        return Answer.ok(data);
    }

    /** file (picture), from, to → content: src, dst and rect per recognised line. */
    static Answer imageTranslate(Request r) throws Exception {
        byte[] image = r.requireFile().data;
        String to = r.require("to");
        List<Ocr.Box> lines = inWorkDir(work -> lines(image, work));
        List<Object> content = new ArrayList<>();
        for (Ocr.Box line : lines) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("src", line.text);
            item.put("dst", PlainTranslator.line(line.text, to));
            item.put("rect", line.rect());
            content.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("from", r.get("from"));
        data.put("to", to);
        data.put("content", content);
        return Answer.ok(data);
    }

    /** jobs "image_clear.handwrite", file(s) → result.zip: a zip of the cleaned pictures. */
    static Answer imageClear(Request r) throws Exception {
        if (!"image_clear.handwrite".equals(r.get("jobs"))) {
            throw new Failure(400, "unsupported jobs: " + r.get("jobs"));
        }
        r.requireFile();
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(zipped)) {
            for (int i = 0; i < r.files.size(); i++) {
                BufferedImage clean = ImageWork.removeHandwriting(ImageWork.read(r.files.get(i).data));
                zip.putNextEntry(new ZipEntry("clean_" + (i + 1) + ".jpg"));
                zip.write(ImageWork.jpeg(clean));
                zip.closeEntry();
            }
        }
        Map<String, Object> result = single("zip", TranslationServer.publish(r, "clean.zip", zipped.toByteArray()));
        return Answer.ok(single("result", result));
    }

    /** file, from, to, input_format, output_formats → id of the translation job. */
    static Answer fileTranslate(Request r) throws Exception {
        Request.Upload file = r.requireFile();
        String to = r.require("to");
        String in = format(r.get("input_format"), file.fileName);
        String out = format(r.get("output_formats"), "." + in);
        Documents.checkReader(in);
        int id = jobIds.incrementAndGet();
        fileJobs.put(String.valueOf(id), start(work -> {
            String text = Documents.read(file.data, in, work);
            if (text.trim().isEmpty()) {
                throw new Failure(404, "no text in the document");
            }
            String translated = PlainTranslator.translate(text, to);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("result_url", TranslationServer.publish(r, "translated-" + id + "." + out, Documents.write(translated, out)));
            if (out.equals("doc") || out.equals("docx")) {
                data.put("preview_url", TranslationServer.publish(r, "translated-" + id + ".html",
                        Documents.html(file.fileName, translated).getBytes(StandardCharsets.UTF_8)));
            }
            return data;
        }));
        return Answer.ok(single("id", id));
    }

    /** id → status 0 while the job runs (always on the first poll), then 1 with the addresses. */
    static Answer fileTranslateResult(Request r) {
        String id = r.require("id");
        Job job = job(fileJobs, id);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", Integer.parseInt(id));
        if (job.running()) {
            data.put("status", 0);
            return Answer.ok(data);
        }
        if (job.failure != null) {
            throw job.failure;
        }
        data.put("status", 1);
        data.putAll(job.result);
        return Answer.ok(data);
    }

    /** The named format if the server handles it, else the file name's extension. */
    private static String format(String named, String fileName) {
        String format = named != null && !named.trim().isEmpty() ? named.trim()
                : fileName.substring(fileName.lastIndexOf('.') + 1);
        format = format.toLowerCase(Locale.ROOT);
        if (!Documents.FORMATS.contains(format)) {
            throw new Failure(400, "unsupported document format: " + format);
        }
        return format;
    }

    private static List<Ocr.Box> lines(byte[] image, File work) throws Exception {
        List<Ocr.Box> lines = Ocr.lines(Ocr.words(image, work));
        if (lines.isEmpty()) {
            throw new Failure(404, "no text recognised");
        }
        return lines;
    }

    private static Job start(InWorkDir<Map<String, Object>> task) {
        Job job = new Job();
        TranslationServer.runJob(() -> {
            try {
                job.result = inWorkDir(task);
            } catch (Failure f) {
                job.failure = f;
            } catch (Exception e) {
                System.err.println("translationserver: job failed: " + e);
                job.failure = new Failure(500, String.valueOf(e.getMessage()));
            }
            job.done = true;
        });
        return job;
    }

    private static Job job(Map<String, Job> jobs, String id) {
        Job job = jobs.get(id);
        if (job == null) {
            throw new Failure(404, "unknown job " + id);
        }
        return job;
    }

    private interface InWorkDir<T> {
        T run(File work) throws Exception;
    }

    private static <T> T inWorkDir(InWorkDir<T> task) throws Exception {
        File work = TranslationServer.workDir();
        try {
            return task.run(work);
        } finally {
            Tools.deleteTree(work);
        }
    }

    private static Map<String, Object> single(String key, Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(key, value);
        return map;
    }
}
