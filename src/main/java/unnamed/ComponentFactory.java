package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 组件工厂
 */
public interface ComponentFactory {

    /**
     * 创建组件
     *
     * @param context       上下文
     * @param refreshLayout 刷新布局
     * @return LoadMoreStatus
     */
    @NonNull
    LoadMoreStatus createComponent(@NonNull Context context, @NonNull RefreshLayout refreshLayout);
}
