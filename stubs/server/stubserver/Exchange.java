/*
 * Stand-in for the app's server (stubs/): one HTTP request as the handlers see it, with its query,
 * JSON body or multipart parts, and the reply they build.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Exchange {

    /** One part of a multipart body. */
    static final class Part {
        final String name;
        final String fileName;
        final byte[] bytes;

        Part(String name, String fileName, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.bytes = bytes;
        }

        String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    final String method;
    final String path;
    final Map<String, String> query = new HashMap<>();
    final String token;
    final byte[] body;
    final String contentType;
    private JsonObject json;
    private List<Part> parts;

    Exchange(HttpExchange http) throws IOException {
        method = http.getRequestMethod();
        String p = http.getRequestURI().getPath();
        path = p.startsWith("/") ? p.substring(1) : p;
        String q = http.getRequestURI().getRawQuery();
        if (q != null) {
            for (String pair : q.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        token = http.getRequestHeaders().getFirst("Authorization");
        contentType = http.getRequestHeaders().getFirst("Content-Type");
        body = readAll(http.getRequestBody());
    }

    String query(String key) {
        return query.get(key);
    }

    int queryInt(String key, int fallback) {
        try {
            return Integer.parseInt(query.get(key));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** The JSON body, or an empty object when there is none. */
    JsonObject json() {
        if (json == null) {
            json = new JsonObject();
            if (body.length > 0 && (contentType == null || !contentType.startsWith("multipart/"))) {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) json = e.getAsJsonObject();
            }
        }
        return json;
    }

    String str(String key) {
        JsonElement e = json().get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    List<Part> parts() {
        if (parts == null) {
            parts = new ArrayList<>();
            if (contentType != null && contentType.startsWith("multipart/")) {
                int at = contentType.indexOf("boundary=");
                String boundary = contentType.substring(at + 9).replace("\"", "");
                parseMultipart(("--" + boundary).getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        return parts;
    }

    String partText(String name) {
        for (Part part : parts()) if (part.name.equals(name) && part.fileName == null) return part.text();
        return null;
    }

    List<Part> files() {
        List<Part> files = new ArrayList<>();
        for (Part part : parts()) if (part.fileName != null) files.add(part);
        return files;
    }

    private void parseMultipart(byte[] boundary) {
        int pos = indexOf(body, boundary, 0);
        while (pos >= 0) {
            int start = pos + boundary.length;
            if (start + 2 > body.length || (body[start] == '-' && body[start + 1] == '-')) return;
            start += 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, boundary, headersEnd);
            if (headersEnd < 0 || next < 0) return;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            String name = headerParam(headers, "name");
            String fileName = headerParam(headers, "filename");
            int dataStart = headersEnd + 4;
            int dataEnd = next - 2;
            byte[] data = new byte[Math.max(0, dataEnd - dataStart)];
            System.arraycopy(body, dataStart, data, 0, data.length);
            parts.add(new Part(name == null ? "" : name, fileName, data));
            pos = next;
        }
    }

    private static String headerParam(String headers, String key) {
        String marker = "; " + key + "=\"";
        int at = headers.indexOf(marker);
        if (at < 0) return null;
        int end = headers.indexOf('"', at + marker.length());
        return headers.substring(at + marker.length(), end);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
