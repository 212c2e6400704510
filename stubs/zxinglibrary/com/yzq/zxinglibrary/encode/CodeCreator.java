package com.yzq.zxinglibrary.encode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * Stand-in for zxinglibrary's CodeCreator (no registry serves com.yzq zxinglibrary): encodes the
 * text as a QR code with zxing core into a black-on-white bitmap of the given size, with the logo
 * (if any) drawn in the middle at a fifth of the width. Returns null if the text cannot be encoded.
 */
public final class CodeCreator {
    private CodeCreator() {
    }

    public static Bitmap createQRCode(String content, int widthPix, int heightPix, Bitmap logoBm) {
        if (content == null || content.isEmpty() || widthPix <= 0 || heightPix <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
        } catch (WriterException e) {
            return null;
        }
        int[] pixels = new int[widthPix * heightPix];
        for (int y = 0; y < heightPix; y++) {
            for (int x = 0; x < widthPix; x++) {
                pixels[y * widthPix + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
        if (logoBm != null) {
            int logoW = widthPix / 5;
            int logoH = logoBm.getWidth() == 0 ? logoW : logoW * logoBm.getHeight() / logoBm.getWidth();
            int left = (widthPix - logoW) / 2;
            int top = (heightPix - logoH) / 2;
            new Canvas(bitmap).drawBitmap(logoBm, null, new Rect(left, top, left + logoW, top + logoH), null);
        }
        return bitmap;
    }
}
