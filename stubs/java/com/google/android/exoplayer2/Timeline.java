// Stand-in for ExoPlayer 2's Timeline: the structure of the media being played (named by listener callbacks only).
package com.google.android.exoplayer2;

public abstract class Timeline {
}
