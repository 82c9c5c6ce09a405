// Stand-in for ExoPlayer 2's DefaultHttpDataSourceFactory: keeps the user agent HTTP requests would send.
package com.google.android.exoplayer2.upstream;

public final class DefaultHttpDataSourceFactory implements DataSource.Factory {

    public final String userAgent;

    public DefaultHttpDataSourceFactory(String userAgent) {
        this.userAgent = userAgent;
    }
}
