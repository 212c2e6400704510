/*
 * Holds the field map and the parallel name and file arrays until build turns them into one FORM
 * multipart body. Text parts come first, in the map's iteration order, followed by the file parts,
 * each named with its file's name.
 */
package com.mall.lxkj.common.utils;

import java.io.File;
import java.net.URLConnection;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds a multipart/form-data upload body: text fields from a map, and one file part per name.
 */
public class RetrofitTools {
    private final Map<String, String> params;
    private final String[] names;
    private final File[] files;

    private RetrofitTools(Map<String, String> params, String[] names, File[] files) {
        this.params = params;
        this.names = names;
        this.files = files;
    }

    /**
     * names[i] is the form field of files[i].
     */
    public static RetrofitTools builder(Map<String, String> params, String[] names, File[] files) {
        return new RetrofitTools(params, names, files);
    }

    public RequestBody build() {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // A null value is sent as an empty field rather than skipped.
                builder.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        if (names != null && files != null) {
            // Only pairs present in both arrays are sent, so 3 names and 2 files give 2 file
            // parts.
            for (int i = 0; i < names.length && i < files.length; i++) {
                File file = files[i];
                String type = URLConnection.guessContentTypeFromName(file.getName());
                // The type is guessed from the extension, e.g. photo.png becomes image/png;
                // unknown extensions fall back to application/octet-stream.
                MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
                builder.addFormDataPart(names[i], file.getName(), RequestBody.create(mediaType, file));
            }
        }
        return builder.build();
    }
}
