/*
 * Contract for something that supplies a CpuAdView, which may be absent, and can be told to
 * request data.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.CpuAdView;

public interface CpuAdProvider {
    @Nullable
    CpuAdView getContentView();

    void requestData();
}
