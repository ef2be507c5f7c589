// Stand-in for the VAP player (com.tencent.qgame.animplayer.AnimConfig): the description of an
// effect video handed to IAnimListener; the stand-in decodes nothing, so it carries nothing.
package com.tencent.qgame.animplayer;

public class AnimConfig {
}
