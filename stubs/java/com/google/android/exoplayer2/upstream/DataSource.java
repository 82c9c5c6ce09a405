// Stand-in for ExoPlayer 2's DataSource and its Factory type (the source media is loaded from).
package com.google.android.exoplayer2.upstream;

public interface DataSource {

    interface Factory {
    }
}
