/*
 * Builds and posts the app's notifications and manages their channels, through one shared instance
 * from getInstance. showNotification picks the title and text and fills in placeholders. It then
 * builds either a plain notification or a custom RemoteViews layout. When the custom layout needs
 * a remote image, posting is left to ImageLoadTask and ImageLoadListener, which notify after the
 * load. On Android O and later, every post first creates or recreates a channel and sets its id on
 * the builder before build(). The custom layout's text colors follow a guess at the system
 * background, made by inflating the default notification layout and measuring its text color.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Deque;
import java.util.LinkedList;

public class NotificationHelper {

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly
     * constructed object.
     */
    private static volatile NotificationHelper instance;

    private final NotificationManager notificationManager;

    // Custom layout with the image on the right
    private final int styleOne = 1;

    // Custom layout with the image on the left
    private final int styleTwo = 2;

    // Plain notification without the large icon
    private final int styleThree = 3;

    // 提示音名称
    private final String goldSoundName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Compared with soundName in getSoundUri: a match selects the raw resource notify_iphone, as
     * goldSoundName selects notify_gold.
     */
    private final String iphoneSoundName = StringDecoder.decode(new byte[]{}, new byte[]{});
    // Placeholders replaced in server-provided title and text
    private final String placeholderName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Replaced in showNotification with tagContent, after the name placeholder has been replaced.
     */
    private final String placeholderTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The service name is decoded at run time. The result is cast to NotificationManager and may
     * be null, which createOrUpdateChannel, cancel and cancelAll check before use.
     */
    private NotificationHelper(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns a URI for one of two bundled raw sounds. It is built from decoded text around the
     * package name and ends with the raw resource id. Any other name gives null, which callers
     * read as no custom sound. soundName must not be null, since equals is called on it.
     */
    private Uri getSoundUri(Context context,String soundName){
        Uri soundUri = null;
        if (soundName.equals(goldSoundName)) {
            soundUri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})
                    + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + R.raw.notify_gold);
        } else if (soundName.equals(iphoneSoundName)) {
            soundUri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})
                    + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + R.raw.notify_iphone);
        }
        return soundUri;
    }

    /**
     * A null URI leaves the channel's sound as it is. NotificationChannel only exists from Android
     * O, so older versions rely on the builder's setSound instead.
     */
    private void applySound(Uri soundUri, NotificationChannel notificationChannel){
        if (soundUri == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            notificationChannel.setSound(soundUri, audioAttributes);
        }
    }

    /**
     * The first caller's context creates the instance, and every later context argument is
     * ignored.
     */
    public static NotificationHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper(context);
                }
            }
        }

        return instance;
    }

    /**
     * Treats the background as dark when the default text color is not close to black. For white
     * text, the distance is about 441.7, which is above 180, so the result is dark. For 0x555555,
     * the distance is about 147.2, so the result is light.
     */
    private boolean isDarkBackground(Context context) {
        int textColor = getDefaultTextColor(context);
        return !isColorSimilar(Color.BLACK, textColor);
    }

    /**
     * Builds an empty default notification only to get the system layout id, then inflates that
     * layout locally so its TextView colors can be read. The title view's color is preferred, and
     * the tree search is used only when there is no title view.
     */
    private int getDefaultTextColor(Context context) {
        Notification.Builder builder = new Notification.Builder(context);
        Notification notification = builder.build();

        RemoteViews remoteViews;
        int layoutId;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            remoteViews = builder.createContentView();
        } else {
            remoteViews = notification.contentView;
        }
        layoutId = remoteViews.getLayoutId();
        // Inflation of a platform layout can throw. The caller, buildCustomNotification, catches
        // this and keeps the layout's own colors.
        ViewGroup localView = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null, false);
        if (localView.findViewById(android.R.id.title) != null) {
            return ((TextView) localView.findViewById(android.R.id.title)).getCurrentTextColor();
        }
        return findTextColor(localView);
    }


    // Breadth-first walk; keeps the last non-white text color found
    private int findTextColor(ViewGroup rootView) {
        // Stays 0 when no non-white TextView exists. isColorSimilar then reads 0 as opaque black,
        // so isDarkBackground returns false.
        int found = 0;
        Deque<ViewGroup> views = new LinkedList<>();
        views.add(rootView);
        while (views.size() > 0) {
            // The head group stays queued while its child groups are appended behind it, and is
            // removed only after all its children have been checked.
            ViewGroup topView = views.getFirst();
            for (int i = 0; i < topView.getChildCount(); i++) {
                if (topView.getChildAt(i) instanceof ViewGroup) {
                    views.add((ViewGroup) topView.getChildAt(i));
                } else if (topView.getChildAt(i) instanceof TextView) {
                    // White text is skipped. Among the rest, a later TextView in breadth-first
                    // order overwrites an earlier one, so the last one visited wins.
                    if (((TextView) topView.getChildAt(i)).getCurrentTextColor() != Color.WHITE) {
                        found = ((TextView) topView.getChildAt(i)).getCurrentTextColor();
                    }
                }
            }
            views.remove(topView);
        }
        return found;
    }


    // Colors count as similar when their RGB distance is below 180
    private boolean isColorSimilar(int baseColor, int color) {
        // Forcing alpha to 0xff makes the comparison depend on RGB alone. So 0 and 0xff000000
        // compare as the same black.
        int simpleBaseColor = baseColor | 0xff000000;
        int simpleColor = color | 0xff000000;
        int baseRed = Color.red(simpleBaseColor) - Color.red(simpleColor);
        int baseGreen = Color.green(simpleBaseColor) - Color.green(simpleColor);
        int baseBlue = Color.blue(simpleBaseColor) - Color.blue(simpleColor);
        // Euclidean distance in RGB space runs from 0 to about 441.7, for black against white.
        double value = Math.sqrt(baseRed * baseRed + baseGreen * baseGreen + baseBlue * baseBlue);
        if (value < 180.0) {
            return true;
        }
        return false;
    }

    private void configureChannel(boolean silent, NotificationChannel notificationChannel){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A silent channel gets no sound and no lights. A normal channel gets the system
            // default sound. Both get an empty vibration pattern, and vibration is enabled only
            // when not silent.
            if (silent) {
                notificationChannel.setSound(null, null);
                notificationChannel.setVibrationPattern(new long[]{});
            } else {
                notificationChannel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI,
                        Notification.AUDIO_ATTRIBUTES_DEFAULT);
                notificationChannel.setVibrationPattern(new long[]{});
            }
            notificationChannel.enableLights(!silent);
            notificationChannel.enableVibration(!silent);
        }
    }

    private Notification.Builder createBuilder(Context context, PendingIntent contentIntent, Uri soundUri) {
        // The white small icon is the default, and the colored one is used only where
        // DeviceUtils.useColorSmallIcon() says so.
        int icon = R.drawable.business_app_icon_small_white;
        if (DeviceUtils.useColorSmallIcon()) {
            icon = R.drawable.business_app_icon_small;
        }
        // setSound and PRIORITY_MAX act on versions before O. From O on, the channel's sound and
        // importance take their place.
        Notification.Builder builder = new Notification.Builder(context).setSmallIcon(icon)
                .setSound(soundUri)
                .setPriority(Notification.PRIORITY_MAX)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setAutoCancel(true)
                .setContentIntent(contentIntent);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // The private visibility setting exists only from Lollipop, so older versions skip it.
            builder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }
        return builder;
    }

    public void notifyById(int notificationId, StringPair channelInfo, Notification.Builder builder,
                           boolean needBubbles, boolean silent) {
        // A null tag makes the notification addressable by id alone, matching cancel(null, id).
        notifyWithTag(null, notificationId, channelInfo, builder, needBubbles, silent);
    }

    public void notifyWithTag(String tag, int notificationId, StringPair channelInfo, Notification.Builder builder,
                              boolean needBubbles, boolean silent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel must exist and its id must be set before build(), or the built
            // notification carries no channel on O and later.
            createOrUpdateChannel(channelInfo, needBubbles, silent);
            builder.setChannelId(channelInfo.first);
        }
        Notification notification = builder.build();
        notificationManager.notify(tag, notificationId, notification);
        // Reported to the analytics helper with the same tag, id and notification that were
        // posted.
        PushAutoTrackHelper.onNotify(notificationManager, tag, notificationId, notification);
    }

    public void createChannel(StringPair channelInfo){
        // The arguments give a channel that makes sound, with lights and vibration enabled.
        createOrUpdateChannel(channelInfo, true, false);
    }

    public void createOrUpdateChannel(StringPair channelInfo, boolean needBubbles, boolean silent) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        if (notificationManager == null) {
            return;
        }

        String channelId = channelInfo.first;
        String channelName = channelInfo.second;
        // An existing channel is deleted and then created again with the same id. Both branches
        // build the channel the same way, with high importance and the sound and vibration
        // settings from configureChannel.
        NotificationChannel existingChannel = notificationManager.getNotificationChannel(channelId);
        if (existingChannel == null) {
            NotificationChannel newChannel = new NotificationChannel(channelId, channelName,
                    NotificationManager.IMPORTANCE_HIGH);
            configureChannel(silent, newChannel);
            notificationManager.createNotificationChannel(newChannel);
        } else {
            notificationManager.deleteNotificationChannel(channelId);
            NotificationChannel newChannel = new NotificationChannel(channelId, channelName,
                    NotificationManager.IMPORTANCE_HIGH);
            configureChannel(silent, newChannel);
            notificationManager.createNotificationChannel(newChannel);
        }
    }

    public void showNotification(Context context, StringPair channelInfo, int notificationId,
                                 PendingIntent contentIntent, String defaultTitle, String defaultText, String
                                         serverTitle,
                                 String serverText, int style, String materialImgUrl, String soundName) {

        Uri soundUri = getSoundUri(context,soundName);

        String title = defaultTitle;
        String text = defaultText;

        // Server text replaces the defaults only when both the title and the text are non-empty.
        // Otherwise the default title and text go to the plain path, whatever the style.
        if (!TextUtils.isEmpty(serverTitle) && !TextUtils.isEmpty(serverText)) {
            String name = StringDecoder.decode(new byte[]{}, new byte[]{});
            // The signed-in account name replaces the decoded fallback name only when it is
            // non-empty.
            String accountName = AccountManager.getInstance().getNullableString();
            if (!TextUtils.isEmpty(accountName)) {
                name = accountName;
            }
            String tagContent = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (serverTitle.contains(placeholderName)) {
                serverTitle = serverTitle.replace(placeholderName, name);
            }
            if (serverTitle.contains(placeholderTag)) {
                serverTitle = serverTitle.replace(placeholderTag, tagContent);
            }
            if (serverText.contains(placeholderName)) {
                serverText = serverText.replace(placeholderName, name);
            }
            if (serverText.contains(placeholderTag)) {
                serverText = serverText.replace(placeholderTag, tagContent);
            }
            title = serverTitle;
            text = serverText;

            // Only styles 1 and 2 use the custom layout, and they return here. For example, style
            // 1 with an empty serverText falls through and gets a plain notification with the
            // large icon.
            if (style == styleOne || style == styleTwo) {
                buildCustomNotification(context, channelInfo, notificationId, contentIntent, title, text, style,
                        materialImgUrl, soundUri);
                return;
            }
        }

        Notification.Builder builder = createBuilder(context, contentIntent, soundUri);
        // Html.fromHtml lets the title and text carry markup instead of being shown as literal
        // tags.
        builder.setContentTitle(Html.fromHtml(title));
        builder.setContentText(Html.fromHtml(text));
        // Style 3 leaves out the large icon. Every other style on this path, including 1 and 2
        // when server text was missing, gets the app icon.
        if (style != styleThree) {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.business_app_icon));
        }
        // This local manager, taken from the passed context, hides the field for the rest of the
        // method.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        ensureChannel(channelInfo, soundUri, builder, notificationManager);
        Notification notification = builder.build();
        // Assigning flags replaces every flag that build() set. Device type 5 also gets
        // FLAG_ONGOING_EVENT.
        if (DeviceUtils.getDeviceType() == 5) {
            notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
        } else {
            notification.flags = Notification.FLAG_AUTO_CANCEL;
        }
        notificationManager.notify(notificationId, notification);
        PushAutoTrackHelper.onNotify(notificationManager,notificationId, notification);
    }

    private void buildCustomNotification(Context context, StringPair channelInfo, int notificationId,
                                         PendingIntent contentIntent, String title, String text,
                                         int style, String materialImgUrl, Uri soundUri) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_custom);
        remoteViews.setTextViewText(R.id.tv_title, Html.fromHtml(title));
        remoteViews.setTextViewText(R.id.tv_content, Html.fromHtml(text));
        // Holds the view id of the visible image view. It stays 0 when neither image view is
        // shown, and 0 means no image load is started.
        int iconResId = 0;
        switch (style) {
            case styleOne:
                iconResId = R.id.iv_right;
                remoteViews.setViewVisibility(R.id.iv_left, View.GONE);
                remoteViews.setViewVisibility(R.id.iv_right, View.VISIBLE);
                break;
            case styleTwo:
                iconResId = R.id.iv_left;
                remoteViews.setViewVisibility(R.id.iv_left, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.iv_right, View.GONE);
                break;
            default:
                remoteViews.setViewVisibility(R.id.iv_left, View.GONE);
                remoteViews.setViewVisibility(R.id.iv_right, View.GONE);
                break;
        }
        // Title and content colors are overridden only for a dark background. Any failure while
        // measuring it keeps the layout's own colors.
        try {
            if (isDarkBackground(context)) {
                remoteViews.setTextColor(R.id.tv_title, context.getResources()
                        .getColor(R.color.custom_notification_title_color));
                remoteViews.setTextColor(R.id.tv_content, context.getResources()
                        .getColor(R.color.custom_notification_content_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Notification.Builder builder = createBuilder(context, contentIntent, soundUri);
        builder.setContent(remoteViews);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        ensureChannel(channelInfo, soundUri, builder, notificationManager);
        Notification notification = builder.build();
        // Custom notifications always get auto-cancel plus ongoing, and the assignment drops every
        // other flag that build() set.
        notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
        // With a visible image view and a non-empty URL, posting is left to ImageLoadTask, and
        // ImageLoadListener posts once the image loads or fails. Otherwise the notification is
        // posted right away.
        if (iconResId != 0 && !TextUtils.isEmpty(materialImgUrl)) {
            ThreadHelper.runOnMainThreadImmediately(
                    new ImageLoadTask(this, context, materialImgUrl, notificationManager, notificationId, notification,
                            remoteViews, iconResId));
        } else {
            if (notificationManager != null) {
                notificationManager.notify(notificationId, notification);
                PushAutoTrackHelper.onNotify(notificationManager,notificationId, notification);
            }
        }
    }

    private void ensureChannel(StringPair channelInfo, Uri soundUri, Notification.Builder builder,
                               NotificationManager notificationManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = channelInfo.first;
            String channelName = channelInfo.second;
            // A new channel object is created and registered on every call. For an id that already
            // exists, the platform keeps the channel's existing sound, so applySound takes effect
            // only when the channel is first created.
            NotificationChannel channel = new NotificationChannel(channelId, channelName,
                    NotificationManager.IMPORTANCE_HIGH);
            applySound(soundUri, channel);
            notificationManager.createNotificationChannel(channel);
            builder.setChannelId(channelInfo.first);
        }
    }

    /**
     * Removes one notification posted under this tag and id. Pass a null tag for notifications
     * posted through notifyById or showNotification.
     */
    public void cancel(String tag, int notificationId) {
        if (notificationManager != null) {
            notificationManager.cancel(tag, notificationId);
        }
    }

    public void cancelAll() {
        if (notificationManager != null) {
            // Removes every notification this app has posted, including those posted through
            // ImageLoadListener with the same manager service.
            notificationManager.cancelAll();
        }
    }
}
