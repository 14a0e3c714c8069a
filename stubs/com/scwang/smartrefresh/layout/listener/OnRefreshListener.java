// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh).
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull SmartRefreshLayout refreshLayout);
}
