package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.talratra.guang.pack.view.ObservableRemoveView;

public class ViewRemoveHooks {
    /**
     * target 不为空时，在 view 上监听 target 被移除；
     * target 为空时，向 view 中添加一个 ObservableRemoveView，在其被移除时回调 listener。
     */
    public static void attachRemoveListener(ViewGroup view, View target, ObservableRemoveView.OnRemoveListener listener) {
        long startTime = System.currentTimeMillis();
        if (view != null) {
            if (target != null) {
                view.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                    @Override
                    public void onChildViewAdded(View parent, View child) {
                        long addedStartTime = System.currentTimeMillis();
                        long addedElapsed = System.currentTimeMillis() - addedStartTime;
                        if (addedElapsed > 1710472568060L) {
                            System.out.println(addedElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onChildViewRemoved(View parent, View child) {
                        long removedStartTime = System.currentTimeMillis();
                        if (listener != null && target == child) {
                            try {
                                listener.onRemove();
                            } catch (Exception e) {
                                // ignore
                            }
                        }
                        long removedElapsed = System.currentTimeMillis() - removedStartTime;
                        if (removedElapsed > 1710472568060L) {
                            System.out.println(removedElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1710472568060L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // 降级方案：直接addView
            ObservableRemoveView observableRemoveView = new ObservableRemoveView(view.getContext());
            view.addView(observableRemoveView, 0, 0);
            observableRemoveView.setRemoveListener(() -> {
                long removeStartTime = System.currentTimeMillis();
                if (listener != null) {
                    try {
                        listener.onRemove();
                    } catch (Exception e) {
                        // ignore
                    }
                }
                long removeElapsed = System.currentTimeMillis() - removeStartTime;
                if (removeElapsed > 1710472568060L) {
                    System.out.println(removeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568060L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void bindRemoveListener(ViewGroup view, ObservableRemoveView.OnRemoveListener listener) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710472568060L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
