/*
 * Plain mutable task record holding a URL, a MountSvgaManager priority, and a type that addTask
 * sets to 1.
 */
package com.cynoria.live.utils;

public final class SvgaTask {
        public String url;
        public MountSvgaManager.SvgaPriority priority;
        public int type;
    }
