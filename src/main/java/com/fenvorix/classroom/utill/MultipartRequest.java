/*
 * Builds a multipart/form-data POST body by hand: each text field comes first, then each file with
 * its name and content type, then the closing boundary. Every file is read whole into memory when
 * Volley asks for the body. The response body is handed back as a UTF-8 string.
 */
package com.fenvorix.classroom.utill;

import android.webkit.MimeTypeMap;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.UUID;

/**
 * A multipart POST of form fields and files that answers a String.
 */
public class MultipartRequest extends Request<String> {
    /**
     * A random boundary per request makes it unlikely to appear inside a field or file.
     */
    private final String boundary = "----portal" + UUID.randomUUID().toString().replace("-", "");
    private final Response.Listener<String> listener;
    private final Map<String, File> files;
    private final Map<String, String> fields;
    private final boolean isImage;

    public MultipartRequest(String url, Response.ErrorListener errorListener, Response.Listener<String> listener,
                            Map<String, File> files, Map<String, String> fields, boolean isImage) {
        super(Method.POST, url, errorListener);
        this.listener = listener;
        this.files = files;
        this.fields = fields;
        this.isImage = isImage;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    public byte[] getBody() {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try {
            for (Map.Entry<String, String> field : fields.entrySet()) {
                // Each part opens with "--boundary", its headers and a blank line, then its value
                // and CRLF.
                write(body, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + field.getKey()
                        + "\"\r\n\r\n" + field.getValue() + "\r\n");
            }
            for (Map.Entry<String, File> file : files.entrySet()) {
                // The filename sent is the file's own name, without its folders.
                write(body, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + file.getKey()
                        + "\"; filename=\"" + file.getValue().getName() + "\"\r\nContent-Type: "
                        + contentType(file.getValue()) + "\r\n\r\n");
                // The whole file is read into memory at once, so large uploads need that much
                // memory.
                body.write(Files.readAllBytes(file.getValue().toPath()));
                write(body, "\r\n");
            }
            // The closing boundary with its trailing "--" ends the body.
            write(body, "--" + boundary + "--\r\n");
        } catch (IOException e) {
            // An unreadable file stops building the body with an unchecked exception.
            throw new IllegalStateException("Cannot read an upload", e);
        }
        return body.toByteArray();
    }

    private String contentType(File file) {
        // Looks up the type from the file extension.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                MimeTypeMap.getFileExtensionFromUrl(file.getName()));
        if (type == null) {
            // An unknown extension falls back to JPEG for image uploads and to a generic binary
            // type otherwise.
            type = isImage ? "image/jpeg" : "application/octet-stream";
        }
        return type;
    }

    private static void write(ByteArrayOutputStream body, String text) {
        // Writes the text as UTF-8 bytes.
        body.write(text.getBytes(StandardCharsets.UTF_8), 0, text.getBytes(StandardCharsets.UTF_8).length);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // Any status Volley passes here is treated as success and the raw body is returned.
        return Response.success(new String(response.data, StandardCharsets.UTF_8),
                HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        listener.onResponse(response);
    }
}
