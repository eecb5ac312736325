// Stand-in for the pull-to-refresh library's RefreshLayout type (library not served at its 1.x API by any registry).
package com.scwang.smartrefresh.layout.api;

/** What the listener is handed; the app calls nothing on it. */
public interface RefreshLayout {
}
