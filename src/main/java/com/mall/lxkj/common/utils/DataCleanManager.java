package com.mall.lxkj.common.utils;

import java.io.File;
import java.math.BigDecimal;

/**
 * Measures and clears cache directories.
 */
public class DataCleanManager {

    /**
     * Total size of the file or directory tree, formatted like "0.0KB", "12.34MB".
     */
    public static String getCacheSize(File file) {
        return getFormatSize(getFolderSize(file));
    }

    /**
     * Deletes everything under filePath; with deleteThisPath the path itself goes too.
     */
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        if (filePath == null || filePath.isEmpty()) {
            return;
        }
        File file = new File(filePath);
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    deleteFolderFile(f.getAbsolutePath(), true);
                }
            }
        }
        if (deleteThisPath && file.exists()) {
            file.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    /**
     * Below 1 KB the size is shown as "0.0KB"; above, in KB, MB, GB or TB with two decimals.
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0.0KB";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = kiloByte;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
