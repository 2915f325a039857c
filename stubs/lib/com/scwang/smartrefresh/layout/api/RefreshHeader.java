// Stand-in for SmartRefreshLayout 1.0.x (RefreshHeader), written from the app's calls.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
    int STATE_NONE = 0, STATE_PULL = 1, STATE_RELEASE = 2, STATE_REFRESHING = 3;

    /** Told by the layout whenever its state changes (one of the STATE_ constants). */
    void onStateChanged(RefreshLayout layout, int state);
}
