/*
 * Banner-style native ad view that maps the views of its layout onto the getters the NativeAdView4
 * base class calls. Title, icon and advertiser icon return null. The constructor finds the marquee
 * view, styles it by the style number and starts its animation; setAdVisible cancels that
 * animation. initStyle attaches a BannerImageRender bound to the image container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.AdMarqueeView;

/**
 * 横幅广告样式
 */
public class BannerAdView extends NativeAdView4 {
  /**
   * Null when the layout has no view with the marquee id, and the constructor then skips styling
   * and animation.
   */
  private final View marqueeView;


  public BannerAdView(Context context, ViewGroup container, int style) {
    super(context, container);
    marqueeView = contentView.findViewById(R.id.adMarqueeView);
    if (marqueeView != null) {
      ((AdMarqueeView)marqueeView).setAdMarqueeViewStyle(style);
      // Style 2 uses one colour twice and style 3 gets two three-colour sets; any other style
      // keeps only what setAdMarqueeViewStyle applies.
      if (style == 2) {
        ((AdMarqueeView)marqueeView).setColors(
            new int[]{0xFFFFCC00, 0xFFFFCC00});
      } else if (style == 3) {
        ((AdMarqueeView)marqueeView).setMultiColors(new int[]{-40033, -569857, -7048707},
            new int[]{-5966677, -786638, -22433});
      }
      ViewUtils2.startAnimation(marqueeView);
    }

  }

  @Override
  public TextView getDescriptionView() {
    return contentView.findViewById(R.id.tv_ad_title);
  }

  @Override
  public ImageView getIconView() {
    return null;
  }

  @Override
  public void initStyle() {
    setListener(new BannerImageRender(getBannerContainer()));
  }


  @Override
  public ViewGroup getBannerContainer() {
    return contentView.findViewById(R.id.fl_ad_img);
  }

  @Override
  public TextView getAdLabelView() {
    return contentView.findViewById(R.id.tv_ad_btn);
  }

  @Nullable
  @Override
  public ViewGroup getShakeContainer() {
    return contentView.findViewById(R.id.fl_shake_group);
  }

  @Override
  public void setAdVisible(boolean trigger) {
    // The base class handles the visibility change first, and then the marquee animation is
    // cancelled on every call.
    super.setAdVisible(trigger);
    ViewUtils2.cancelAnimation(marqueeView);
  }

  @NonNull
  @Override
  public View getAdRootView() {
    // The button label view also serves as the root view, so this returns the same view as
    // getAdLabelView.
    return contentView.findViewById(R.id.tv_ad_btn);
  }

  @Override
  public ImageView getTagView() {
    return contentView.findViewById(R.id.iv_tag);
  }


  @Override
  public int getLayoutRes() {
    return R.layout.yg_sdk_native_ad_style_11;
  }

  @Override
  public TextView getTitleView() {
    return null;
  }

  @Override
  public View getAdChoicesView() {
    return contentView.findViewById(R.id.close_btn);
  }

  @Override
  public ImageView getAdvertiserIconView() {
    return null;
  }
}
