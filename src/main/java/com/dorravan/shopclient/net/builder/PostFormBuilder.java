/*
 * Builds a POST request whose body depends on files. With no files, the params go out as a
 * URL-encoded form. With any files, every param and every file becomes a part of a
 * multipart/form-data body. The url, tag, headers and cache rule come from the shared request(),
 * as they do for GET.
 */
package com.dorravan.shopclient.net.builder;

import com.dorravan.shopclient.net.request.RequestCall;

import java.io.File;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * POST request: the params as a form, or as multipart when files are added.
 */
public class PostFormBuilder extends ParamsBuilder {
    private List<FileInput> files;

    /**
     * Overridden to narrow the return type so that file() can follow url() in a chain. The other
     * setters still return ParamsBuilder, so file() must come before them.
     */
    @Override
    public PostFormBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostFormBuilder file(List<FileInput> files) {
        // Kept as given; a null or empty list selects the plain form body.
        this.files = files;
        return this;
    }

    @Override
    public RequestCall build() {
        RequestBody body;
        if (files == null || files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    form.add(e.getKey(), String.valueOf(e.getValue()));
                }
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    multipart.addFormDataPart(e.getKey(), String.valueOf(e.getValue()));
                }
            }
            for (FileInput input : files) {
                // The type is guessed from the file name's extension, so photo.jpg gives
                // image/jpeg. An unknown extension such as .xyz yields null, which falls back to
                // application/octet-stream.
                String type = URLConnection.guessContentTypeFromName(input.filename);
                // A body made from a File is read only when the request is written, so the file
                // must still exist at send time.
                multipart.addFormDataPart(input.key, input.filename,
                        RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), input.file));
            }
            body = multipart.build();
        }
        return new RequestCall(request().url(url).post(body).build());
    }

    /**
     * Describes one file part: key is the form field name, and filename is the name the server
     * sees, which also drives the type guess.
     */
    public static class FileInput {
        public String key;
        public String filename;
        public File file;

        public FileInput(String key, String filename, File file) {
            this.key = key;
            this.filename = filename;
            this.file = file;
        }
    }
}
