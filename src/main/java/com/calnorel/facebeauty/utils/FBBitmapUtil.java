/*
 * Converts between Android ARGB_8888 bitmaps and byte arrays holding four bytes per pixel, with no
 * shared state. bitmapFromRgba goes through convertByteToColor, which uses convertByteToInt on
 * each byte and forces every pixel opaque. bitmapFromRgba2 packs the fourth byte as alpha instead.
 * bitmapToRgba goes the other way and returns a new array with the bitmap's pixel bytes.
 */
package com.calnorel.facebeauty.utils;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public class FBBitmapUtil {

    /**
     * Returns null for an empty buffer. Otherwise createBitmap reads width*height colors with a
     * row stride of width, so the buffer must hold at least that many pixels.
     */
    public static Bitmap bitmapFromRgba(int width, int height, byte[] rgbaBuf) {
        int[] pixelArray = convertByteToColor(rgbaBuf);
        if (pixelArray == null) {
            return null;
        } else {
            return Bitmap.createBitmap(pixelArray, 0, width, width, height, Bitmap.Config.ARGB_8888);
        }
    }
    public static Bitmap bitmapFromRgba2(int width, int height, byte[] rgbaBuf) {
        int[] pixels;
        // Bytes that do not fill a whole pixel are dropped, e.g. 10 bytes give 2 pixels.
        pixels = new int[rgbaBuf.length / 4];
        int j = 0;
        for (int i = 0; i < pixels.length; i++) {
            int R = rgbaBuf[j++] & 0xff;
            int G = rgbaBuf[j++] & 0xff;
            int B = rgbaBuf[j++] & 0xff;
            int A = rgbaBuf[j++] & 0xff;
            // The fourth byte becomes alpha, e.g. bytes 0x10,0x20,0x30,0x80 give 0x80102030.
            int pixel = (A << 24) | (R << 16) | (G << 8) | B;
            pixels[i] = pixel;
        }
        Bitmap rgbaBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        rgbaBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return rgbaBitmap;
    }

    public static byte[] bitmapToRgba(Bitmap bitmap) {
        // 确保位图是ARGB_8888格式
        if (bitmap.getConfig() != Bitmap.Config.ARGB_8888) {
            throw new IllegalArgumentException("Bitmap must be in ARGB_8888 format");
        }
        // 创建ByteBuffer来存储RGBA数据
        ByteBuffer buffer = ByteBuffer.allocate(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(buffer);
        byte[] rgbaArray = buffer.array();
        // 创建新的RGBA格式的字节数组
        byte[] newRgbaArray = new byte[rgbaArray.length];
        int numberOfPixels = newRgbaArray.length / 4;

        // 遍历每个像素，按原顺序逐字节复制
        for (int i = 0; i < numberOfPixels; i++) {
            int index = i * 4;
            newRgbaArray[index] = rgbaArray[index];     // R
            newRgbaArray[index + 1] = rgbaArray[index + 1]; // G
            newRgbaArray[index + 2] = rgbaArray[index + 2]; // B
            newRgbaArray[index + 3] = rgbaArray[index + 3]; // A
        }
        return newRgbaArray;
    }

    /**
     * 每4个byte转换成为一个color类型
     */
    public static int[] convertByteToColor(byte[] yuvByte) {
        int length = yuvByte.length;
        if (length == 0) {
            return null;
        }

        // A length that is not a multiple of 4 gets one extra entry, e.g. 10 bytes give 3 colors.
        boolean remainder = length % 4 != 0;

        int colors[] = new int[(length / 4 + (remainder ? 1 : 0))];

        int index = 0;

        if (remainder) {
            for (; index < length / 4; index++) {
                int a = convertByteToInt(yuvByte[index * 4]);
                int b = convertByteToInt(yuvByte[index * 4 + 1]);
                int c = convertByteToInt(yuvByte[index * 4 + 2]);
                int d = convertByteToInt(yuvByte[index * 4 + 3]);
                // OR with 0xFF000000 sets the top byte to 0xFF whatever d was, so every color is
                // opaque.
                colors[index] = d << 24 | a << 16 | b << 8 | c | 0xFF000000;
            }
            // The leftover bytes are never read; the extra entry is opaque black.
            colors[colors.length - 1] = 0xFF000000;

        } else {
            for (; index < length / 4; index++) {
                int a = convertByteToInt(yuvByte[index * 4]);
                int b = convertByteToInt(yuvByte[index * 4 + 1]);
                int c = convertByteToInt(yuvByte[index * 4 + 2]);
                int d = convertByteToInt(yuvByte[index * 4 + 3]);
                colors[index] = d << 24 | a << 16 | b << 8 | c | 0xFF000000;
            }
        }
        return colors;
    }

    /**
     * 二位bytes转换成为Int
     */
    public static int convertByteToInt(byte byteData) {
        int baseValue = 0xf;
        // Masking each nibble with 0xf discards the sign bits, giving 0 to 255, e.g. byte -1 gives
        // 15*16+15 = 255.
        int a = ((int) byteData >> 4) & baseValue;
        a *= 16;
        return a + ((int) byteData & baseValue);
    }
}
