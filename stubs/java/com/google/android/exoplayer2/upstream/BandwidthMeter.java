// Stand-in for ExoPlayer 2's BandwidthMeter: an estimate of the network bandwidth.
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {

    long getBitrateEstimate();
}
