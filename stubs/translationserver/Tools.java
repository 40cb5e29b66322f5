/**
 * Part of the translation server stand-in: finds the outside programs on PATH and runs them.
 */
package translationserver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;
import java.util.concurrent.TimeUnit;

final class Tools {

    private Tools() {
    }

    /** The program's file on PATH; a missing program makes the request fail with code 500. */
    static String require(String program) {
        String path = System.getenv("PATH");
        if (path != null) {
            for (String dir : path.split(File.pathSeparator)) {
                File file = new File(dir, program);
                if (file.isFile() && file.canExecute()) {
                    return file.getAbsolutePath();
                }
            }
        }
        throw new TranslationServer.Failure(500, program + " is not installed");
    }

    /** Runs the command in dir and answers what it printed; a failing exit is an IOException. */
    static byte[] run(File dir, long timeoutSeconds, String... command) throws IOException, InterruptedException {
        File out = File.createTempFile("out", ".txt", dir);
        File err = File.createTempFile("err", ".txt", dir);
        Process process = new ProcessBuilder(command).directory(dir)
                .redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null")))
                .redirectOutput(out).redirectError(err).start();
        if (!process.waitFor(timeoutSeconds, TimeUnit.SECONDS)) {
            process.destroyForcibly();
            throw new IOException(new File(command[0]).getName() + " timed out");
        }
        if (process.exitValue() != 0) {
            String message = new String(Files.readAllBytes(err.toPath()), StandardCharsets.UTF_8).trim();
            if (message.length() > 300) {
                message = message.substring(message.length() - 300);
            }
            throw new IOException(new File(command[0]).getName() + " failed (" + process.exitValue() + "): " + message);
        }
        return Files.readAllBytes(out.toPath());
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Decodes base64 as Android writes it (with or without line breaks, plain or url-safe). */
    static byte[] base64(String value, String what) {
        try {
            String clean = value.replaceAll("\\s", "").replace('-', '+').replace('_', '/');
            int comma = clean.indexOf(',');
            if (clean.startsWith("data:") && comma > 0) {
                clean = clean.substring(comma + 1);
            }
            byte[] data = Base64.getDecoder().decode(clean);
            if (data.length == 0) {
                throw new IllegalArgumentException("empty");
            }
            return data;
        } catch (IllegalArgumentException e) {
            throw new TranslationServer.Failure(400, what + " is not valid base64");
        }
    }

    static void deleteTree(File file) {
        if (file == null) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    static boolean startsWith(byte[] data, byte[] prefix) {
        return data.length >= prefix.length && Arrays.equals(Arrays.copyOf(data, prefix.length), prefix);
    }
}
