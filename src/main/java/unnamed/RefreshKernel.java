/*
 * Defines the operations a refresh layout exposes: reading its content and parameters, changing
 * its state and header height, and moving the spinner. It also covers finishing a refresh or
 * load-more, enabling refresh, and binding a header or footer. Most methods return the kernel so
 * calls can be chained, while startAnimator returns a ValueAnimator for a given height.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 核心
 */

public interface RefreshKernel {

    @NonNull
    RefreshLayout getRefreshContent();

    @NonNull
    RefreshParams getRefreshParams();

    RefreshKernel setHeaderHeight(int height);

    RefreshKernel setState(@NonNull RefreshState state);

    RefreshKernel setSpinnerOffset(@NonNull BaseCallback callback, int spinnerOffset);

    RefreshKernel resetFooter(@NonNull BaseCallback footer);

    RefreshKernel finishRefresh();

    RefreshKernel setRefreshEnabled(boolean enabled);

    RefreshKernel finishLoadMore(int duration, boolean success);

    ValueAnimator startAnimator(final int height);

    RefreshKernel bindHeader(@NonNull BaseCallback header,boolean header2);

    RefreshKernel bindFooter(@NonNull BaseCallback footer,boolean footer2);

}
