// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh).
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, Refreshing
}
