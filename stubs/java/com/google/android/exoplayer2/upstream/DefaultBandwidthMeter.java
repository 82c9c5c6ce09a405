// Stand-in for ExoPlayer 2's DefaultBandwidthMeter: nothing is transferred here, so it has no estimate yet.
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter implements BandwidthMeter {

    @Override
    public long getBitrateEstimate() {
        return 0;
    }
}
