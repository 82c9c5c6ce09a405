// Stand-in for ExoPlayer 2's TrackGroupArray: the track groups of a source (named by listener callbacks only).
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
