/*
 * Fills a custom notification layout with one drama and reports back through a boolean callback.
 * loadDrama picks a drama from DataCenter and binds it: the current drama first, then a fallback,
 * then an asynchronous list request. bindDramaItem writes title and subtitle and stores the title,
 * subtitle and cover fields that tracking reads. It reports success, then loads a rounded cover
 * with Glide and reports success again when the bitmap arrives. The close button fires a broadcast
 * PendingIntent.
 */
package com.syvetor.drama.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.RomUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.List;

import unnamed.AppUtils2;
import unnamed.BooleanCallback;
import unnamed.DimenUtil;
import unnamed.DramaItem;
import unnamed.DramaNotificationCallback;
import unnamed.PushTracker;
import unnamed.RoundedCornersTransformation;
import unnamed.StringDecoder;
import kotlin.Unit;

public class DramaNotificationRemoteViews extends IDramaNotificationRemoteViews {

    public static final String CLOSE_ACTION = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final Context context;
    private final int cornerRadius;
    private final int width;
    private final int height;
    /**
     * Boxed, so null means the Xiaomi check has not run yet; the first bind fills it in.
     */
    private Boolean xiaomiRom;

    public DramaNotificationRemoteViews(Context context) {
        super(context.getPackageName(), R.layout.gz_drama_notification_view);
        this.context = context;
        Intent closeIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final int REQUEST_CODE_FOR_RECEIVER = 0;
        PushAutoTrackHelper.hookIntentGetBroadcast(context, REQUEST_CODE_FOR_RECEIVER, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one broadcast PendingIntent for every
        // instance.
        PendingIntent cancelPendingIntent = PendingIntent.getBroadcast(context,
                REQUEST_CODE_FOR_RECEIVER, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(cancelPendingIntent, context, REQUEST_CODE_FOR_RECEIVER, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        setOnClickPendingIntent(R.id.close, cancelPendingIntent);
        // Pixel sizes are read once here; the Glide cover request and corner transform use them.
        cornerRadius = DimenUtil.getPixelSize(R.dimen.gz_dp_5);
        width = DimenUtil.getPixelSize(R.dimen.gz_dp_55);
        height = DimenUtil.getPixelSize(R.dimen.gz_dp_72);
    }

    /**
     * Uses only the first list item. A null or empty list, or a null first item, reports false, so
     * the caller posts nothing.
     */
    private Unit onItemsLoaded(BooleanCallback callback, List<DramaItem> dramaItems) {
        if (dramaItems != null && !dramaItems.isEmpty()) {
            DramaItem dramaItem = dramaItems.get(0);
            if (dramaItem != null) {
                bindDramaItem(dramaItem, false, callback);
                return null;
            }
        }
        callback.onResult(false);
        return null;
    }

    private void bindDramaItem(DramaItem dramaItem, boolean newUser, BooleanCallback<Boolean> callback) {
        if (xiaomiRom == null) {
            xiaomiRom = RomUtils.isXiaomi();
        }
        if (xiaomiRom) {
            // On Xiaomi, both padding views are changed through setInt with View.GONE.
            setInt(R.id.l_padding, StringDecoder.decode(new byte[]{}, new byte[]{}), View.GONE);
            setInt(R.id.r_padding, StringDecoder.decode(new byte[]{}, new byte[]{}), View.GONE);
        }
        String temp = dramaItem.getDramaId();
        // currentTitle keeps the full value; only the displayed text is cut. A 12-character value
        // shows its first 8 characters plus a suffix, while an 8-character value shows unchanged.
        currentTitle = temp;
        // 标题超过 8 个字时截断显示
        String title = temp.length() > 8
                ? currentTitle.substring(0, 8) + StringDecoder.decode(new byte[]{}, new byte[]{})
                : temp;
        setTextViewText(R.id.title, title);
        // newUser is true only when the item came from getCurrentDrama. It selects a fixed
        // subtitle instead of one built around getDramaNo.
        if (newUser) {
            currentSubTitle = StringDecoder.decode(new byte[]{}, new byte[]{});
            setTextViewText(R.id.sub_title, currentSubTitle);
        } else {
            currentSubTitle = StringDecoder.decode(new byte[]{}, new byte[]{}) + dramaItem.getDramaNo()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            setTextViewText(R.id.sub_title, currentSubTitle);
        }
        // Stores sourceTag, not the image URL; this is the value passed to both tracking calls.
        currentCover = dramaItem.sourceTag;
        // Reports success before the cover loads, so the caller can post a text-only notification
        // first.
        callback.onResult(true);
        String cover = "";
        // Source type 1 reads gzdpDrama.coverImage; any other type reads gzKsDrama.cover.url. A
        // missing object leaves the cover as an empty string.
        if (dramaItem.dramaSourceType == 1) {
            if (dramaItem.gzdpDrama != null) cover = dramaItem.gzdpDrama.coverImage;
        } else if (dramaItem.gzKsDrama != null) {
            if (dramaItem.gzKsDrama.cover != null) cover = dramaItem.gzKsDrama.cover.url;
        }
        // 先清空封面，设置失败时忽略异常
        try {
            // Clears the previous cover so a failed load does not keep the last drama's image.
            setImageViewBitmap(R.id.drama_cover, null);
        } catch (Exception e) {
        }
        Glide.with(AppUtils2.getApplication())
                .asBitmap()
                .addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // On failure the callback is not called again, so the earlier text-only
                        // post stays as it is.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        try {
                            setImageViewBitmap(R.id.drama_cover, resource);
                        } catch (Exception e) {
                        }
                        // Second success report; the caller reposts so the notification picks up
                        // the bitmap.
                        callback.onResult(true);
                        return false;
                    }
                })
                .optionalTransform(new RoundedCornersTransformation(cornerRadius))
                .load(cover).submit(width, height);
        // Fires once per bind, before the cover arrives.
        PushTracker.trackPushShown(currentTitle, currentSubTitle, currentCover);
    }

    @Override
    public void loadDrama(BooleanCallback<Boolean> runnable) {
        DataCenter.Companion companion = DataCenter.Companion;
        DramaItem currentDrama = companion.getInstance().getCurrentDrama();
        if (currentDrama == null) {
            DramaItem currentDrama2 = companion.getInstance().getCurrentDrama2();
            if (currentDrama2 != null) {
                bindDramaItem(currentDrama2, false, runnable);
            } else {
                // Asynchronous path; DramaNotificationCallback hands the result to onItemsResult,
                // which binds through onItemsLoaded.
                companion.getInstance().requestDramaList(new DramaNotificationCallback(this, runnable));
            }
        } else {
            bindDramaItem(currentDrama, true, runnable);
        }
    }

    public Unit onItemsResult(BooleanCallback runnable, List items) {
        onItemsLoaded(runnable, items);
        return null;
    }
}
