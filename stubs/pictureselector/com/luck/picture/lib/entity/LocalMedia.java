package com.luck.picture.lib.entity;

/** Stand-in for PictureSelector's LocalMedia (no registry serves PictureSelector): one picked or shown file. */
public class LocalMedia {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
