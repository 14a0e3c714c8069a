/*
 * Fills the view roles of BaseBannerView for a single large image layout. Each role is found by id
 * in rootView inside the layout given by getLayoutRes. initStyle reads a corner size from
 * resources, builds a BannerImageRender over the banner container and installs it with
 * setListener. Roles this layout lacks return null. getAdRootView returns the label button rather
 * than the whole root view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 单个大图的样式
 */
public class NewsSingleImageView extends BaseBannerView {


    /**
     * All setup is left to BaseBannerView; this subclass only supplies ids, the layout and the
     * style.
     */
    public NewsSingleImageView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public ImageView getTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Each getter runs a fresh findViewById on every call and returns null if the id is
        // missing from the inflated layout.
        ImageView view = rootView.findViewById(R.id.ad_tag);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568343L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }


    @Override
    public View getAdChoicesView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The close button fills the ad-choices role in this layout.
        View view = rootView.findViewById(R.id.close_btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568343L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The news_title text view fills the title role; the second title role has no control here
        // and returns null.
        TextView view = rootView.findViewById(R.id.news_title);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568343L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutRes() {
        long currentTimeMillis = System.currentTimeMillis();
        // Layout resource that holds every id the getters look up, so the ids and this layout must
        // change together.
        int layoutRes = R.layout.yg_sdk_interction_style_14;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568343L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutRes;
    }

    @Override
    public void initStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        // A dimension resource converted to whole pixels and used for two of the renderer's size
        // arguments.
        int cornerSize = rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner);
        // getBannerContainer is called here, so news_single_img must already exist in rootView
        // when initStyle runs.
        BannerImageRender imageRender = new BannerImageRender(getBannerContainer(), cornerSize, cornerSize, 0, 0);
        imageRender.setImageStyle(1);
        setListener(imageRender);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568343L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.iv_ad_icon);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568343L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescriptionView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The news_info text view fills the description role, while getDescView has no control and
        // returns null.
        TextView view = rootView.findViewById(R.id.news_info);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568343L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // The image container that initStyle hands to BannerImageRender.
        ViewGroup group = rootView.findViewById(R.id.news_single_img);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568343L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getAdLabelView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The default_btn view fills the label role and is also returned by getAdRootView.
        TextView view = rootView.findViewById(R.id.default_btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568343L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getAdRootView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The ad root and the label are the same default_btn view for this layout.
        TextView view = getAdLabelView();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568343L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    // 该样式没有此文本控件
    @Override
    public TextView getTitleView2() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568343L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This role has no control in this layout, so callers get null and must handle it.
        return null;
    }

    // 该样式没有此文本控件
    @Override
    public TextView getDescView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568343L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    // 该样式没有此图片控件
    @Override
    public ImageView getAdvertiserIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1710472568343L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

}
