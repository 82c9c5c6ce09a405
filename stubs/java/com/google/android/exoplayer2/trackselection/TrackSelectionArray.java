// Stand-in for ExoPlayer 2's TrackSelectionArray: the selected tracks (named by listener callbacks only).
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}
