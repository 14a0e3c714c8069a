/*
 * Contract for an object that reports its ContentType and releases what it holds when onDestroy is
 * called.
 */
package unnamed;

import com.talratra.guang.content.base.ContentType;

public interface ContentHolder {

    /**
     * 获取内容类型
     * @return 内容类型枚举
     */
    ContentType getType();

    /**
     * 执行销毁逻辑
     */
    void onDestroy();
}
