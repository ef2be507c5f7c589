/*
 * Holds one file name, fixed once by the constructor.
 */
package com.cynoria.live.entity;

public class VideoInfo {
    public VideoInfo(String fileName) {
        this.fileName = fileName;
    }

    public final String fileName;

    public String getFileName() {
        return fileName;
    }
}
