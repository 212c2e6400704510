package com.mall.lxkj.main.fuhtml;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers of the rich-text editor.
 */
public class Utils {

    /**
     * A file path for a picked image: the file itself for file: addresses, the media store's
     * path where it has one, else a copy in the cache directory. Null when it cannot be read.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index >= 0 && !cursor.isNull(index)) {
                    String path = cursor.getString(index);
                    if (new File(path).canRead()) {
                        return path;
                    }
                }
            }
        } catch (RuntimeException ignored) {
            // a provider without the data column: copy below
        }
        File copy = new File(context.getCacheDir(), "rich_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            copy.delete();
            return null;
        }
    }
}
