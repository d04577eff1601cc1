/*
 * Stand-in for com.scwang.smartrefresh.layout.api.RefreshLayout (an outside widget that no
 * registry serves): the layout handed to the refresh listener.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    boolean autoRefresh();

    boolean autoRefresh(int delayed);

    RefreshLayout finishRefresh(int delayed, boolean success);
}
