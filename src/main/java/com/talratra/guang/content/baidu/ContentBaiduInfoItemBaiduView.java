/*
 * Renders one feed card from a TimedContentInfoWrapper. bindData copies the wrapper's values into
 * private fields, choosing image URLs, byline and secondary text by info type; refreshViews then
 * pushes those fields into the child views that initViews found once during construction. Ad items
 * also show a logo and click-through links, and for video ads an app download panel, all of which
 * open through openUrl. applyStyle only recolours and resizes views, so it can run before or after
 * bindData. Text and image views with empty values are hidden rather than left blank.
 */
package com.talratra.guang.content.baidu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.R;
import com.talratra.guang.content.base.info.InfoType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.Logger4;
import unnamed.StringDecoder;
import unnamed.TimedContentInfoWrapper;

/**
 * 百度自渲染信息卡片UI
 */
public final class ContentBaiduInfoItemBaiduView extends RelativeLayout {

    /**
     * Coarse unit sizes in seconds for toRelativeTime. A month is taken as 30 days and a year as
     * 365, so 45 days reports 1 month and 400 days reports 1 year.
     */
    private static final long yearSeconds = TimeUnit.DAYS.toSeconds(365);

    private static final long monthSeconds = TimeUnit.DAYS.toSeconds(30);

    private static final long daySeconds = TimeUnit.DAYS.toSeconds(1);

    private static final long hourSeconds = TimeUnit.HOURS.toSeconds(1);

    private static final long minuteSeconds = TimeUnit.MINUTES.toSeconds(1);

    /**
     * Together with the image, duration, label, author and time fields below, holds the last bound
     * data; refreshViews reads these fields, so they must be assigned before it runs.
     */
    private String title;

    private ImageView leftImage;

    private ImageView midImage;

    private ImageView rightImage;

    private ImageView bigImage;

    private ImageView playIcon;

    private TextView videoDuration;

    private TextView labelText;

    private TextView explainText;

    private ImageView adLogo;

    private TextView secondExplain;

    private View appDownloadLayout;

    private TextView appName;

    private TextView appVersion;

    private TextView privacyLink;

    private TextView permissionLink;

    private TextView appPublisher;

    /**
     * Type of the last bound item; it decides whether the play icon and duration show, and how
     * author and timeText were filled.
     */
    private InfoType infoType;

    private TextView topText;

    private String author;

    private String timeText;

    /**
     * Up to three image URLs chosen in bindData; an empty second or third entry switches
     * refreshViews to the single big image layout.
     */
    private String firstImage;

    private String secondImage;

    private String thirdImage;

    private String durationText;

    private String label;

    /**
     * inflate with attachToRoot true returns the root, which is this view itself, so applyStyle's
     * background colour lands on the card.
     */
    private View rootView;

    private View bottomLayout;

    /**
     * Each constructor delegates down to the three-argument one, so initViews runs once on every
     * construction path.
     */
    public ContentBaiduInfoItemBaiduView(Context context) {
        this(context, null);
    }

    public ContentBaiduInfoItemBaiduView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentBaiduInfoItemBaiduView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Child views must be looked up here, before any bindData or applyStyle call, because
        // those methods dereference them without null checks.
        initViews(context);
    }

    /**
     * 相对时间
     *
     * @param timeStr 原始时间
     * @return 相对时间文本，无法解析或时间在未来时返回原始时间
     */
    private String toRelativeTime(String timeStr) {
        // Any exception thrown while building the format or parsing is caught, and the input is
        // returned unchanged.
        try {
            // A new SimpleDateFormat is built on every call, using a pattern from StringDecoder
            // and the US locale.
            SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{},
                    new byte[]{}), Locale.US);
            Date date = sdf.parse(timeStr);
            if (date != null) {
                long t = date.getTime();
                long now = System.currentTimeMillis();
                // Times in the future skip every branch and fall through to return the raw string.
                if (now >= t) {
                    // Elapsed whole seconds. For example, 7200 fails the under-minute and
                    // under-hour tests and lands in the hour branch with count 2, while 90 gives a
                    // minute count of 1.
                    long distance = (now - t) / 1000;
                    // Under 60 seconds returns a fixed text with no count.
                    if (distance < minuteSeconds) {
                        return StringDecoder.decode(new byte[]{},
                                new byte[]{});
                    } else if (distance < hourSeconds) {
                        int count = (int) (distance / minuteSeconds);
                        return count + StringDecoder.decode(new byte[]{},
                                new byte[]{});
                    } else if (distance < daySeconds) {
                        int count = (int) (distance / hourSeconds);
                        return count + StringDecoder.decode(new byte[]{},
                                new byte[]{});
                    } else if (distance < monthSeconds) {
                        int count = (int) (distance / daySeconds);
                        return count + StringDecoder.decode(new byte[]{},
                                new byte[]{});
                    } else if (distance < yearSeconds) {
                        int count = (int) (distance / monthSeconds);
                        return count + StringDecoder.decode(new byte[]{},
                                new byte[]{});
                    } else {
                        int count = (int) (distance / yearSeconds);
                        return count + StringDecoder.decode(new byte[]{},
                                new byte[]{});
                    }
                }
            }
            return timeStr;
        } catch (Throwable e) {
            return timeStr;
        }
    }

    private String formatDuration(int seconds) {
        // Splits total seconds into minutes and remainder without folding minutes into hours, so
        // 125 gives 2 and 5, and 3700 gives 61 and 40.
        int second = seconds % 60;
        int minuteCount = seconds / 60;
        return String.format(Locale.getDefault(), StringDecoder.decode(new byte[]{},
                new byte[]{}), minuteCount, second);
    }

    /**
     * Builds like-count text: a StringDecoder prefix, then either the raw number below 10000, or
     * the count in ten-thousands plus one digit of the remainder in thousands and a unit suffix.
     */
    private String formatCount(int likeCount) {
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Negative counts print as 0.
        if (likeCount < 0) {
            builder.append(0);
        } else if (likeCount < 10000) {
            builder.append(likeCount);
        } else {
            // Worked case: 12345 appends 1, its remainder 2345 appends the separator and 2, then
            // the suffix follows. 10000 has remainder 0, so it gets only 1 and the suffix. 10500
            // gives 1, the separator and 0, because 500 / 1000 truncates.
            builder.append(likeCount / 10000);
            int remain = likeCount % 10000;
            if (remain > 0) {
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(remain / 1000);
            }
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder.toString();
    }

    /**
     * Pushes the bound fields into views; it is called only at the end of bindData, after every
     * field it reads has been assigned.
     */
    private void refreshViews() {
        final boolean isVideo = InfoType.VIDEO == infoType;

        bindText(topText, title);

        // The three-image row is used only when both the second and third URLs are non-empty. With
        // exactly two images, the second is not shown and the first fills bigImage.
        if (!TextUtils.isEmpty(secondImage) && !TextUtils.isEmpty(thirdImage)) {
            loadImage(leftImage, firstImage);
            loadImage(midImage, secondImage);
            loadImage(rightImage, thirdImage);
            // Each branch hides the other layout's views, because an earlier bind may have left
            // them visible.
            bigImage.setVisibility(GONE);
        } else {
            leftImage.setVisibility(GONE);
            midImage.setVisibility(GONE);
            rightImage.setVisibility(GONE);
            loadImage(bigImage, firstImage);
        }

        playIcon.setVisibility(isVideo ? VISIBLE : GONE);
        videoDuration.setVisibility(isVideo ? VISIBLE : GONE);
        // durationText is always computed in bindData, so it is set whether or not the view is
        // visible.
        videoDuration.setText(durationText);

        bindText(labelText, label);

        bindText(explainText, author);
        bindText(secondExplain, timeText);
    }

    /**
     * Inflates the card layout into this view and caches every child reference. The service name
     * comes from StringDecoder and the result is cast to LayoutInflater, so the name must resolve
     * to the layout inflater service.
     */
    private void initViews(Context context) {
        rootView = ((LayoutInflater) context.getSystemService(StringDecoder.decode(new byte[]{},
                new byte[]{}))).inflate(R
                .layout.content_sdk_layout_item_baidu, this, true);
        topText = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_top);
        leftImage = rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_left);
        midImage = rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_mid);
        rightImage = rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_right);

        bigImage = rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_big);

        playIcon = rootView.findViewById(R.id.content_sdk_layout_item_baidu_v_video_play);
        videoDuration = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_video_duration);

        bottomLayout = rootView.findViewById(R.id.content_sdk_layout_item_baidu_layout_bottom);
        labelText = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_label);
        explainText = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_explain);

        adLogo = rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_ad_logo);
        secondExplain = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_explain2);

        appDownloadLayout = rootView.findViewById(R.id.content_sdk_layout_item_baidu_layout_app_download);
        appName = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_name);
        appVersion = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_version);
        privacyLink = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_privacy_link);
        permissionLink = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_permission_link);
        appPublisher = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_publisher);
    }

    /**
     * Hides the view for null or empty text and shows it otherwise, so missing data collapses its
     * space instead of leaving a blank line; a null view is ignored.
     */
    private void bindText(TextView view, String text) {
        if (view == null) {
            return;
        }

        if (TextUtils.isEmpty(text)) {
            view.setVisibility(GONE);
        } else {
            view.setVisibility(VISIBLE);
            view.setText(text);
        }
    }

    /**
     * Starts an activity for url with an action from StringDecoder. Any Throwable, such as
     * ActivityNotFoundException when nothing handles the intent, is reported through Logger4
     * instead of escaping the click handler.
     */
    private void openUrl(String url) {
        try {
            Intent intent = new Intent();
            intent.setData(Uri.parse(url));
            intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            getContext().startActivity(intent);
        } catch (Throwable throwable) {
            Logger4.reportThrowable(throwable);
        }
    }

    /**
     * Follows the same hide-on-empty rule as bindText. Glide.with(imageView) ties the load request
     * to the lifecycle of the view's host.
     */
    private void loadImage(ImageView imageView, String url) {
        if (imageView == null) {
            return;
        }

        if (TextUtils.isEmpty(url)) {
            imageView.setVisibility(GONE);
        } else {
            imageView.setVisibility(VISIBLE);
            Glide.with(imageView).load(url).into(imageView);
        }
    }

    /**
     * Static entry used by the click listeners in bindData to reach the private openUrl of a given
     * card.
     */
    public static void openLinkFromView(ContentBaiduInfoItemBaiduView view, String url) {
        view.openUrl(url);
    }

    /**
     * Null info leaves the previous binding in place. Fields are filled first and refreshViews
     * runs last, so the views reflect one consistent item.
     */
    public void bindData(final TimedContentInfoWrapper info) {
        if (info == null) {
            return;
        }
        infoType = info.getInfoType();
        title = info.getTitle();
        label = info.getLabel();
        // getVideoDuration is formatted for every type, but refreshViews shows it only for VIDEO.
        durationText = formatDuration(info.getVideoDuration());
        List<String> tags = info.getTags();
        List<String> images = info.getImages();

        // Image source priority is the images list when it has 1 to 3 entries, then the tags list
        // when it has 1 to 3, then getSource as the single image. A null, empty or longer images
        // list falls through, so four images and two tags yield the two tag URLs.
        if (images != null && images.size() == 1) {
            firstImage = images.get(0);
            secondImage = "";
            thirdImage = "";
        } else if (images != null && images.size() == 2) {
            firstImage = images.get(0);
            secondImage = images.get(1);
            thirdImage = "";
        } else if (images != null && images.size() == 3) {
            firstImage = images.get(0);
            secondImage = images.get(1);
            thirdImage = images.get(2);
        } else if (tags != null && tags.size() == 1) {
            firstImage = tags.get(0);
            secondImage = "";
            thirdImage = "";
        } else if (tags != null && tags.size() == 2) {
            firstImage = tags.get(0);
            secondImage = tags.get(1);
            thirdImage = "";
        } else if (tags != null && tags.size() == 3) {
            firstImage = tags.get(0);
            secondImage = tags.get(1);
            thirdImage = tags.get(2);
        } else {
            firstImage = info.getSource();
            secondImage = "";
            thirdImage = "";
        }

        // Ads take the description as the byline, falling back to a fixed text when it is empty,
        // and use a fixed secondary text.
        if (infoType == InfoType.Ad) {
            final String description = info.getDescription();
            this.author = TextUtils.isEmpty(description) ?
                    StringDecoder.decode(new byte[]{}, new byte[]{}) : description;
            this.timeText = StringDecoder.decode(new byte[]{}, new byte[]{});

            // The ad logo and secondary text both open fixed links, and their listeners are
            // replaced on each ad bind.
            adLogo.setVisibility(VISIBLE);
            adLogo.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    openLinkFromView(ContentBaiduInfoItemBaiduView.this,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });

            secondExplain.setClickable(true);
            secondExplain.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    openLinkFromView(ContentBaiduInfoItemBaiduView.this,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });

            // For ads, info.isVideo() swaps the ordinary bottom row for the app download panel.
            // The play icon is unaffected here; it follows infoType in refreshViews.
            bottomLayout.setVisibility(info.isVideo() ? GONE : VISIBLE);
            appDownloadLayout.setVisibility(info.isVideo() ? VISIBLE : GONE);

            appName.setText(info.getDescription());
            appVersion.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + info.getAppVersion());
            appPublisher.setText(info.getAppPublisher());

            // These listeners capture this info, so the privacy and permission links follow the
            // most recent ad bind, and openUrl's catch handles any failure from the URL.
            privacyLink.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    openLinkFromView(ContentBaiduInfoItemBaiduView.this, info.getAppPrivacyUrl());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });

            permissionLink.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    openLinkFromView(ContentBaiduInfoItemBaiduView.this, info.getAppPermissionUrl());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        } else {
            // Non-ad items hide the ad-only views that an earlier ad bind may have shown.
            appDownloadLayout.setVisibility(GONE);
            bottomLayout.setVisibility(VISIBLE);
            adLogo.setVisibility(GONE);
            // INFO and IMAGE show the update time as relative text, while VIDEO shows the like
            // count instead. Any other type keeps author and timeText from the previous bind.
            if (infoType == InfoType.INFO) {
                this.author = info.getAuthor();
                this.timeText = toRelativeTime(info.getUpdateTime());
            } else if (infoType == InfoType.IMAGE) {
                this.author = info.getAuthor();
                this.timeText = toRelativeTime(info.getUpdateTime());
            } else if (infoType == InfoType.VIDEO) {
                this.author = info.getAuthor();
                this.timeText = formatCount(info.getLikeCount());
            }
        }

        refreshViews();
    }

    /**
     * An opaque white background (0xffffffff) gets black main text and gray secondary text; every
     * other colour uses one colour, parsed from a StringDecoder string, for both.
     */
    public void applyStyle(int color, int textSize) {
        int textColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int normalTextColor = color == 0xff_ff_ff_ff ?
                Color.BLACK :
                textColor;
        int secondTextColor = color == 0xff_ff_ff_ff ? Color.GRAY : textColor;

        rootView.setBackgroundColor(color);
        topText.setTextColor(normalTextColor);
        topText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        bottomLayout.setBackgroundColor(color);
        explainText.setTextColor(secondTextColor);
        // Secondary texts are 4 sp smaller and the label 6 sp smaller than textSize, so textSize
        // 18 gives 14 sp and 12 sp.
        explainText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize - 4);
        secondExplain.setTextColor(secondTextColor);
        secondExplain.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize - 4);

        appDownloadLayout.setBackgroundColor(color);
        appName.setTextColor(normalTextColor);
        appName.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        appVersion.setTextColor(normalTextColor);
        appVersion.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        privacyLink.setTextColor(normalTextColor);
        privacyLink.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        permissionLink.setTextColor(normalTextColor);
        permissionLink.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        appPublisher.setTextColor(normalTextColor);
        appPublisher.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        labelText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize - 6);

        // Only sizes 13, 18 and 23 rescale the ad logo, to 0.7, 1 and 1.5; any other size keeps
        // whatever scale was last set.
        switch (textSize) {
            case 13:
                adLogo.setScaleX(0.7f);
                adLogo.setScaleY(0.7f);
                break;
            case 18:
                adLogo.setScaleX(1);
                adLogo.setScaleY(1);
                break;
            case 23:
                adLogo.setScaleX(1.5f);
                adLogo.setScaleY(1.5f);
                break;
            default:
                break;
        }
    }
}
