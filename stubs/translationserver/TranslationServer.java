/**
 * Stand-in for the app's translation server (the one behind com.braredor.common.http.Cb_NetApi):
 * a small HTTP server on loopback built on the JDK's com.sun.net.httpserver. Every endpoint
 * computes its answer from the request: translation marks each line with the target language
 * (no served package translates these languages), speech hands on to espeak-ng and lame,
 * recognition to pocketsphinx, OCR to tesseract, documents to pdftotext and catdoc, and the
 * picture cleaning is simple pixel work. A missing tool makes its endpoint answer an error.
 * Answers are JSON {code, msg, data}; code 200 is success. The files the answers name are served
 * under /files/.
 */
package translationserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class TranslationServer {

    /**
     * JVM-wide mark of the running server's port: Robolectric loads this class once per sandbox,
     * and each copy must find the one server of the JVM.
     */
    private static final String RUNNING = "translationserver.port";

    private static HttpServer server;
    private static ExecutorService requestPool;
    private static ExecutorService jobPool;
    private static File root;
    private static final AtomicLong fileCounter = new AtomicLong();

    private TranslationServer() {
    }

    /** Starts the server on 127.0.0.1:port; does nothing when it already runs in this JVM. */
    public static synchronized void start(int port) {
        if (server != null || String.valueOf(port).equals(System.getProperty(RUNNING))) {
            return;
        }
        try {
            root = Files.createTempDirectory("translationserver").toFile();
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            route(s, "/api/translate", Handlers::translate);
            route(s, "/api/tts", Handlers::textToSpeech);
            route(s, "/api/voice/translate", Handlers::voiceTranslate);
            route(s, "/api/upload", Handlers::upload);
            route(s, "/api/image/shadow", Handlers::imageShadow);
            route(s, "/api/image/shadow/check", Handlers::imageShadowCheck);
            route(s, "/api/ocr/accurate", Handlers::accurate);
            route(s, "/api/ocr/excel", Handlers::imageToExcel);
            route(s, "/api/image/translate", Handlers::imageTranslate);
            route(s, "/api/image/clear", Handlers::imageClear);
            route(s, "/api/file/translate", Handlers::fileTranslate);
            route(s, "/api/file/translate/result", Handlers::fileTranslateResult);
            s.createContext("/files/", TranslationServer::serveFile);
            requestPool = Executors.newCachedThreadPool(daemon("translationserver-http"));
            jobPool = Executors.newFixedThreadPool(2, daemon("translationserver-job"));
            s.setExecutor(requestPool);
            s.start();
            server = s;
            System.setProperty(RUNNING, String.valueOf(port));
            System.err.println("translationserver: listening on 127.0.0.1:" + s.getAddress().getPort());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static synchronized void stop() {
        if (server == null) {
            return;
        }
        server.stop(0);
        requestPool.shutdownNow();
        jobPool.shutdownNow();
        Handlers.clearJobs();
        Tools.deleteTree(root);
        System.clearProperty(RUNNING);
        server = null;
    }

    interface Endpoint {
        Answer handle(Request request) throws Exception;
    }

    /** An answer that is not a success: its code and message go to the client as they are. */
    static final class Failure extends RuntimeException {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final class Answer {
        final int code;
        final String msg;
        final Object data;

        Answer(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }

        static Answer ok(Object data) {
            return new Answer(200, "ok", data);
        }
    }

    static void runJob(Runnable job) {
        jobPool.execute(job);
    }

    /** Work folder of one request, deleted by the caller. */
    static File workDir() throws IOException {
        return Files.createTempDirectory(root.toPath(), "work").toFile();
    }

    /** Stores a result file and answers its address as the client reaches this server. */
    static String publish(Request request, String name, byte[] bytes) throws IOException {
        String safe = name.replaceAll("[^A-Za-z0-9._-]", "_");
        String stored = fileCounter.incrementAndGet() + "-" + safe;
        Files.write(new File(filesDir(), stored).toPath(), bytes);
        return "http://" + request.host + "/files/" + stored;
    }

    private static File filesDir() {
        File dir = new File(root, "files");
        dir.mkdirs();
        return dir;
    }

    private static void route(HttpServer s, String path, Endpoint endpoint) {
        s.createContext(path, exchange -> {
            // Contexts match by prefix: only the exact path belongs to this endpoint.
            if (!exchange.getRequestURI().getPath().equals(path)) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Answer answer;
            try {
                answer = endpoint.handle(Request.read(exchange));
            } catch (Failure f) {
                if (f.code >= 500) {
                    System.err.println("translationserver: " + path + ": " + f.getMessage());
                }
                answer = new Answer(f.code, f.getMessage(), null);
            } catch (Exception e) {
                System.err.println("translationserver: " + path + ": " + e);
                answer = new Answer(500, String.valueOf(e.getMessage()), null);
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("code", answer.code);
            body.put("msg", answer.msg);
            body.put("data", answer.data);
            send(exchange, 200, "application/json; charset=utf-8", Json.write(body).getBytes(StandardCharsets.UTF_8));
        });
    }

    private static void serveFile(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        File file = new File(filesDir(), name);
        if (name.isEmpty() || name.contains("/") || name.startsWith(".") || !file.isFile()) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, contentType(name), Files.readAllBytes(file.toPath()));
    }

    private static String contentType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "mp3":
                return "audio/mpeg";
            case "zip":
                return "application/zip";
            case "html":
                return "text/html; charset=utf-8";
            case "txt":
                return "text/plain; charset=utf-8";
            case "xls":
                return "application/vnd.ms-excel";
            case "pdf":
                return "application/pdf";
            case "doc":
                return "application/msword";
            case "docx":
                return "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
            case "jpg":
                return "image/jpeg";
            case "png":
                return "image/png";
            default:
                return "application/octet-stream";
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        exchange.close();
    }

    private static ThreadFactory daemon(String name) {
        return runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(true);
            return thread;
        };
    }
}
