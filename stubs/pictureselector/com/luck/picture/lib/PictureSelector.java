package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PictureSelector's entry point (no registry serves PictureSelector): only the
 * external preview is used; it opens PictureExternalPreviewActivity on the given files.
 */
public final class PictureSelector {
    private final Activity activity;
    private int themeStyleId;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelector themeStyle(int themeStyleId) {
        this.themeStyleId = themeStyleId;
        return this;
    }

    public void openExternalPreview(int position, List<LocalMedia> medias) {
        ArrayList<String> paths = new ArrayList<>();
        if (medias != null) {
            for (LocalMedia media : medias) {
                paths.add(media.getPath());
            }
        }
        Intent intent = new Intent(activity, PictureExternalPreviewActivity.class);
        intent.putStringArrayListExtra(PictureExternalPreviewActivity.EXTRA_PATHS, paths);
        intent.putExtra(PictureExternalPreviewActivity.EXTRA_POSITION, position);
        intent.putExtra(PictureExternalPreviewActivity.EXTRA_THEME, themeStyleId);
        activity.startActivity(intent);
    }
}
