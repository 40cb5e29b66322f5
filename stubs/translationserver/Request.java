/**
 * Part of the translation server stand-in: one request's fields (query, url-encoded form or
 * multipart form) and uploaded files.
 */
package translationserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Request {

    static final class Upload {
        final String field;
        final String fileName;
        final byte[] data;

        Upload(String field, String fileName, byte[] data) {
            this.field = field;
            this.fileName = fileName;
            this.data = data;
        }
    }

    final Map<String, String> fields = new LinkedHashMap<>();
    final List<Upload> files = new ArrayList<>();
    /** host:port as the client addressed this server, for the addresses of result files. */
    final String host;

    private Request(String host) {
        this.host = host;
    }

    static Request read(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null || host.isEmpty()) {
            host = "127.0.0.1:" + exchange.getLocalAddress().getPort();
        }
        Request request = new Request(host);
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            request.parseForm(query);
        }
        byte[] body = Tools.readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        if (type.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) {
            request.parseMultipart(body, parameter(type, "boundary"));
        } else if (body.length > 0) {
            request.parseForm(new String(body, StandardCharsets.UTF_8));
        }
        return request;
    }

    /** The field's value, or null when it is absent. */
    String get(String name) {
        return fields.get(name);
    }

    /** The field's value; an absent or empty field is a bad request. */
    String require(String name) {
        String value = fields.get(name);
        if (value == null || value.trim().isEmpty()) {
            throw new TranslationServer.Failure(400, "missing parameter: " + name);
        }
        return value;
    }

    Upload requireFile() {
        if (files.isEmpty()) {
            throw new TranslationServer.Failure(400, "missing file");
        }
        return files.get(0);
    }

    private void parseForm(String form) throws UnsupportedEncodingException {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            fields.put(key, value);
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        if (boundary == null) {
            throw new TranslationServer.Failure(400, "multipart without boundary");
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length;
            if (partStart + 1 < body.length && body[partStart] == '-' && body[partStart + 1] == '-') {
                break;
            }
            partStart += 2;
            int next = indexOf(body, delimiter, partStart);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(body, headerEnd, partStart);
            if (headersEnd >= 0 && headersEnd < next) {
                String headers = new String(body, partStart, headersEnd - partStart, StandardCharsets.UTF_8);
                // The part's content ends before the CRLF that precedes the next delimiter.
                byte[] content = Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, next - 2));
                addPart(headers, content);
            }
            start = next;
        }
    }

    private void addPart(String headers, byte[] content) {
        String name = null;
        String fileName = null;
        for (String header : headers.split("\r\n")) {
            if (header.toLowerCase(Locale.ROOT).startsWith("content-disposition:")) {
                name = parameter(header, "name");
                fileName = parameter(header, "filename");
            }
        }
        if (name == null) {
            return;
        }
        if (fileName != null) {
            files.add(new Upload(name, fileName, content));
        } else {
            fields.put(name, new String(content, StandardCharsets.UTF_8));
        }
    }

    /** Value of a header parameter such as boundary=..., name="..." or filename="...". */
    private static String parameter(String header, String key) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith(key + "=")) {
                String value = p.substring(key.length() + 1);
                if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                    value = value.substring(1, value.length() - 1);
                }
                return value;
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
