// Stand-in for the VAP player (com.tencent.qgame.animplayer.util.ScaleType): how AnimView fits the
// effect video into itself.
package com.tencent.qgame.animplayer.util;

public enum ScaleType {
    CENTER_CROP
}
