/*
 * Turns user actions on drama items into analytics events and hands them to the Sensors Data SDK.
 * Every public trackEvent method calls buildEventProperties with a numeric state code and its
 * label. That call starts from buildDramaProperties (drama fields, then values read at call time
 * from the DataCenter singleton: cached user info, episode number and operate mode) and adds the
 * module and search fields. The method then adds its own keys and passes the object to sendTrack.
 * A JSONException at any step ends the method before sendTrack, so the event is dropped, not sent
 * half built.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state of its own; each value sent comes from the arguments or from DataCenter when the
 * call runs, so the methods need no call order.
 */
public class DramaTrackReporter {

    /**
     * Payload for trackEvent51: the Track50Data fields plus popButton.
     */
    public static class Track51Data extends Track50Data {
        /**
         * The constructor does not set this, so it stays null until the caller assigns it;
         * trackEvent51 then leaves the key out, because Android's JSONObject.put removes the
         * mapping for a null value.
         */
        public String popButton;

        /**
         * Copies the eight Track50Data fields by plain assignment; dramaItem ends up as the same
         * object in both holders, so a change to the item shows in both.
         */
        public Track51Data(DramaTrackReporter.Track50Data track50Data) {
            this.dramaItem = track50Data.dramaItem;
            this.moduleName = track50Data.moduleName;
            this.moduleOrder = track50Data.moduleOrder;
            this.searchKeywords = track50Data.searchKeywords;
            this.popName = track50Data.popName;
            this.ecpm = track50Data.ecpm;
            this.isFlagged = track50Data.isFlagged;
            this.showCount = track50Data.showCount;
        }
    }

    /**
     * Mutable argument holder read by trackEvent50 and copied by the Track51Data constructor;
     * fields never set keep Java defaults (null, 0, false), and those defaults are what gets
     * reported.
     */
    public static class Track50Data {
        public DramaItem dramaItem;
        public String moduleName;
        public int moduleOrder;
        public String searchKeywords;
        public String popName;
        /**
         * Kept as text; trackEvent50 and trackEvent51 add it only when it is neither null nor
         * empty.
         */
        public String ecpm;
        /**
         * Read into the local isRed by trackEvent50 and trackEvent51 and sent as a boolean.
         */
        public boolean isFlagged;
        /**
         * Sent as given; 0 is reported as 0, not skipped.
         */
        public int showCount;
    }

    /**
     * State code 4 plus viewTime as a long; no range check, so 0 or a negative value is sent
     * unchanged.
     */
    public static void trackEvent4(
            DramaItem dramaItem,
            String moduleName,
            int moduleOrder,
            String searchKeywords,
            long viewTime
    ) {
        // Only JSONException is caught; a runtime exception from the builders, DataCenter or the
        // SDK reaches the caller.
        try {
            JSONObject properties = buildEventProperties(
                    4,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    moduleName,
                    moduleOrder,
                    searchKeywords,
                    dramaItem
            );
            properties.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    viewTime);
            sendTrack(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * State code 7 plus the price and floating red packet type, both written unchecked; a null
     * argument leaves its key out of the event.
     */
    public static void trackEvent7(
            DramaItem dramaItem,
            String moduleName,
            int moduleOrder,
            String searchKeywords,
            String floatingRedpacketType,
            String redpacketPrice
    ) {
        try {
            JSONObject properties = buildEventProperties(
                    7,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    moduleName,
                    moduleOrder,
                    searchKeywords,
                    dramaItem
            );
            properties.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    redpacketPrice);
            properties.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    floatingRedpacketType);
            sendTrack(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Passes null for the search keywords, so that key is absent from state 1 events.
     */
    public static void trackEvent1(
            DramaItem dramaItem,
            String moduleName,
            int moduleOrder
    ) {
        try {
            JSONObject properties = buildEventProperties(
                    1,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    moduleName,
                    moduleOrder,
                    null,
                    dramaItem
            );
            sendTrack(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Same shape as trackEvent1, with state code 2.
     */
    public static void trackEvent2(
            DramaItem dramaItem,
            String moduleName,
            int moduleOrder
    ) {
        try {
            JSONObject properties = buildEventProperties(
                    2,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    moduleName,
                    moduleOrder,
                    null,
                    dramaItem
            );
            sendTrack(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Base fields only, for state code 3, with the caller's search keywords.
     */
    public static void trackEvent3(
            DramaItem dramaItem,
            String moduleName,
            int moduleOrder,
            String searchKeywords
    ) {
        try {
            JSONObject properties = buildEventProperties(
                    3,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    moduleName,
                    moduleOrder,
                    searchKeywords,
                    dramaItem
            );
            sendTrack(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * State code 9 plus a double. Android's JSONObject.put rejects NaN and infinite doubles, so
     * adEcpmNumber = Double.NaN throws JSONException at the extra put. The catch swallows it and
     * no state 9 event is sent.
     */
    public static void trackEvent9(
            DramaItem dramaItem,
            String moduleName,
            int moduleOrder,
            String searchKeywords,
            double adEcpmNumber
    ) {
        try {
            JSONObject properties = buildEventProperties(
                    9,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    moduleName,
                    moduleOrder,
                    searchKeywords,
                    dramaItem
            );
            properties.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    adEcpmNumber);
            sendTrack(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * State code 5 plus the item's localIndex.
     */
    public static void trackEvent5(
            DramaItem dramaItem,
            String moduleName,
            int moduleOrder,
            String searchKeywords
    ) {
        try {
            JSONObject properties = buildEventProperties(
                    5,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    moduleName,
                    moduleOrder,
                    searchKeywords,
                    dramaItem
            );
            // Reads dramaItem directly, so dramaItem must be non-null here. buildDramaProperties
            // accepts null, but this line would then throw NullPointerException, which the
            // JSONException catch does not stop.
            properties.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    dramaItem.localIndex);
            sendTrack(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * State code 6 plus up to three award values from the profile; -1 in a field means it is left
     * out.
     */
    public static void trackEvent6(
            DramaItem dramaItem,
            String moduleName,
            int moduleOrder,
            String searchKeywords,
            UserProfile movieTicketBalanceBean
    ) {
        try {
            JSONObject properties = buildEventProperties(
                    6,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    moduleName,
                    moduleOrder,
                    searchKeywords,
                    dramaItem
            );
            // With a null profile the event still goes out, carrying only the base fields.
            if (movieTicketBalanceBean != null) {
                // Example: awardMovieTicket = 5, awardBalance = -1.0, awardExp = 20 adds the
                // ticket and exp keys and skips balance. Each field is tested on its own, so any
                // subset can appear.
                if (movieTicketBalanceBean.awardMovieTicket != -1) {
                    properties.put(StringDecoder.decode(new byte[]{},
                                    new byte[]{}),
                            movieTicketBalanceBean.awardMovieTicket);
                }
                // Exact comparison against the sentinel, so 0.0 or any other value is sent.
                if (movieTicketBalanceBean.awardBalance != -1.0) {
                    properties.put(StringDecoder.decode(new byte[]{},
                                    new byte[]{}),
                            movieTicketBalanceBean.awardBalance);
                }
                if (movieTicketBalanceBean.awardExp != -1L) {
                    properties.put(StringDecoder.decode(new byte[]{},
                                    new byte[]{}),
                            movieTicketBalanceBean.awardExp);
                }
            }
            sendTrack(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Base fields only, for state code 8.
     */
    public static void trackEvent8(
            DramaItem dramaItem,
            String moduleName,
            int moduleOrder,
            String searchKeywords
    ) {
        try {
            JSONObject properties = buildEventProperties(
                    8,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    moduleName,
                    moduleOrder,
                    searchKeywords,
                    dramaItem
            );
            sendTrack(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * The argument must be non-null: the field reads below run before anything else, and a
     * NullPointerException here is not caught.
     */
    public static void trackEvent50(Track50Data track50Data) {
        try {
            String moduleName = track50Data.moduleName;
            int moduleOrder = track50Data.moduleOrder;
            String searchKeywords = track50Data.searchKeywords;
            DramaItem drama = track50Data.dramaItem;
            String popName = track50Data.popName;
            String ecpm = track50Data.ecpm;
            boolean isRed = track50Data.isFlagged;
            int showCount = track50Data.showCount;
            JSONObject properties = buildEventProperties(
                    50,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    moduleName,
                    moduleOrder,
                    searchKeywords,
                    drama
            );
            // Written unconditionally; a null popName leaves the key out.
            properties.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    popName);
            // TextUtils.isEmpty is true for both null and "", so an ecpm of "" is dropped here,
            // while trackEvent50WithEcpm writes it as given.
            if (!TextUtils.isEmpty(ecpm)) {
                properties.put(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        ecpm);
            }
            // isRed and showCount are primitives, so both keys are present in every event sent
            // from here.
            properties.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    isRed);
            properties.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    showCount);
            sendTrack(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Same state code 50 as trackEvent50, but ecpm is written without the emptiness check and the
     * flag and show count are not sent.
     */
    public static void trackEvent50WithEcpm(
            DramaItem dramaItem,
            String moduleName,
            int moduleOrder,
            String searchKeywords,
            String popName,
            String ecpm
    ) {
        try {
            JSONObject properties = buildEventProperties(
                    50,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    moduleName,
                    moduleOrder,
                    searchKeywords,
                    dramaItem
            );
            properties.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    popName);
            properties.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    ecpm);
            sendTrack(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * State code 50 with popName as its only extra key.
     */
    public static void trackEvent50WithPop(
            DramaItem dramaItem,
            String moduleName,
            int moduleOrder,
            String searchKeywords,
            String popName
    ) {
        try {
            JSONObject properties = buildEventProperties(
                    50,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    moduleName,
                    moduleOrder,
                    searchKeywords,
                    dramaItem
            );
            properties.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    popName);
            sendTrack(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Mirrors trackEvent50 with state code 51 and one extra key taken from popButton; the argument
     * must be non-null for the same reason.
     */
    public static void trackEvent51(Track51Data track51Data) {
        try {
            String moduleName = track51Data.moduleName;
            int moduleOrder = track51Data.moduleOrder;
            String searchKeywords = track51Data.searchKeywords;
            DramaItem drama = track51Data.dramaItem;
            String popName = track51Data.popName;
            String ecpm = track51Data.ecpm;
            boolean isRed = track51Data.isFlagged;
            int showCount = track51Data.showCount;
            String openMethod = track51Data.popButton;
            JSONObject properties = buildEventProperties(
                    51,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    moduleName,
                    moduleOrder,
                    searchKeywords,
                    drama
            );
            properties.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    popName);
            // popButton is null unless the caller set it after construction, in which case this
            // key is left out.
            properties.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    openMethod);
            // Same emptiness rule as trackEvent50: null or "" means no ecpm key.
            if (!TextUtils.isEmpty(ecpm)) {
                properties.put(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        ecpm);
            }
            properties.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    isRed);
            properties.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    showCount);
            sendTrack(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * State code 51 with popName and popButton, and no ecpm, flag or count.
     */
    public static void trackEvent51WithPop(
            DramaItem dramaItem,
            String moduleName,
            int moduleOrder,
            String searchKeywords,
            String popName,
            String popButton
    ) {
        try {
            JSONObject properties = buildEventProperties(
                    51,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    moduleName,
                    moduleOrder,
                    searchKeywords,
                    dramaItem
            );
            properties.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    popName);
            properties.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    popButton);
            sendTrack(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Like trackEvent51WithPop plus ecpm written unchecked; an empty string is sent as is, and
     * null removes the key.
     */
    public static void trackEvent51WithEcpm(
            DramaItem dramaItem,
            String moduleName,
            int moduleOrder,
            String searchKeywords,
            String popName,
            String popButton,
            String ecpm
    ) {
        try {
            JSONObject properties = buildEventProperties(
                    51,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    moduleName,
                    moduleOrder,
                    searchKeywords,
                    dramaItem
            );
            properties.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    popName);
            properties.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    popButton);
            properties.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    ecpm);
            sendTrack(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * State code 52 plus quitState, written unchecked.
     */
    public static void trackEvent52(
            DramaItem dramaItem,
            String moduleName,
            int moduleOrder,
            String searchKeywords,
            String quitState
    ) {
        try {
            JSONObject properties = buildEventProperties(
                    52,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    moduleName,
                    moduleOrder,
                    searchKeywords,
                    dramaItem
            );
            properties.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    quitState);
            sendTrack(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Base fields only, for state code 53.
     */
    public static void trackEvent53(
            DramaItem dramaItem,
            String moduleName,
            int moduleOrder,
            String searchKeywords
    ) {
        try {
            JSONObject properties = buildEventProperties(
                    53,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    moduleName,
                    moduleOrder,
                    searchKeywords,
                    dramaItem
            );
            sendTrack(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Base fields only, for state code 54.
     */
    public static void trackEvent54(
            DramaItem dramaItem,
            String moduleName,
            int moduleOrder,
            String searchKeywords
    ) {
        try {
            JSONObject properties = buildEventProperties(
                    54,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    moduleName,
                    moduleOrder,
                    searchKeywords,
                    dramaItem
            );
            sendTrack(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Base fields only, for state code 56.
     */
    public static void trackEvent56(
            DramaItem dramaItem,
            String moduleName,
            int moduleOrder,
            String searchKeywords
    ) {
        try {
            JSONObject properties = buildEventProperties(
                    56,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    moduleName,
                    moduleOrder,
                    searchKeywords,
                    dramaItem
            );
            sendTrack(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Base fields only, for state code 57.
     */
    public static void trackEvent57(
            DramaItem dramaItem,
            String moduleName,
            int moduleOrder,
            String searchKeywords
    ) {
        try {
            JSONObject properties = buildEventProperties(
                    57,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    moduleName,
                    moduleOrder,
                    searchKeywords,
                    dramaItem
            );
            sendTrack(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Base fields only, for state code 58.
     */
    public static void trackEvent58(
            DramaItem dramaItem,
            String moduleName,
            int moduleOrder,
            String searchKeywords
    ) {
        try {
            JSONObject properties = buildEventProperties(
                    58,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    moduleName,
                    moduleOrder,
                    searchKeywords,
                    dramaItem
            );
            sendTrack(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Base fields only, for state code 59.
     */
    public static void trackEvent59(
            DramaItem dramaItem,
            String moduleName,
            int moduleOrder,
            String searchKeywords
    ) {
        try {
            JSONObject properties = buildEventProperties(
                    59,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    moduleName,
                    moduleOrder,
                    searchKeywords,
                    dramaItem
            );
            sendTrack(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Builds the shared body of each event: drama and user fields first, then the state label and
     * code, module name, module order and keywords. JSONObject.put replaces an existing key, so a
     * key written later wins. These five keys would win over any matching key from
     * buildDramaProperties, and a caller's extra keys win over these.
     */
    private static JSONObject buildEventProperties(
            int activityStateValue,
            String activityState,
            String moduleName,
            int moduleOrder,
            String searchKeywords,
            DramaItem dramaItem
    ) throws JSONException {
        JSONObject properties = buildDramaProperties(dramaItem);
        properties.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                activityState);
        properties.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                activityStateValue);
        properties.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                moduleName);
        properties.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                moduleOrder);
        // A null searchKeywords removes the key rather than storing a JSON null.
        properties.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                searchKeywords);
        return properties;
    }

    /**
     * Collects item fields, then, only when a cached user record exists, user values and the
     * item's finished-episode figures. Episode number and operate mode are added last when
     * positive.
     */
    private static JSONObject buildDramaProperties(DramaItem dramaItem) throws JSONException {
        JSONObject properties = new JSONObject();
        // A null item returns an empty object right away, so user, episode and operate-mode keys
        // are skipped too, not just the drama fields.
        if (dramaItem == null) {
            return properties;
        }
        // The heat number goes out as its string form; the other item values keep the type their
        // getters return.
        properties.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                String.valueOf(dramaItem.getHeatNum()));
        properties.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                dramaItem.getDramaId());
        properties.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                dramaItem.getTotalEpisodes());
        // The title key appears only when gzdpDrama is set.
        if (dramaItem.gzdpDrama != null) {
            properties.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    dramaItem.gzdpDrama.title);
        }
        properties.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                dramaItem.getDramaNo());
        // Source types 1 and 2 each add a fixed decoded value; any other type adds nothing. The
        // two checks cannot both match.
        if (dramaItem.dramaSourceType == 1) {
            properties.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        if (dramaItem.dramaSourceType == 2) {
            properties.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        DataCenter.Companion companion = DataCenter.Companion;
        // When the cached record is null, the whole block below is skipped. That includes the
        // finished-episode count, max finished index and extraInfo, even though those come from
        // dramaItem itself.
        UserInfo4 userInfo = companion.getInstance().getDramaIndexByCache();
        if (userInfo != null) {
            int movieTicket = userInfo.currMovieTicket;
            properties.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    movieTicket);

            UserInfo4.BalanceInfo balanceInfo = userInfo.balanceInfo;
            if (balanceInfo != null) {
                // Passed through BigDecimalUtils.formatDecimal before being stored, so the balance
                // is sent in that formatted form, not as the raw double.
                double balance = balanceInfo.balance;
                properties.put(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        BigDecimalUtils.formatDecimal(balance));
            }
            // Level and nickname come from userStatisticalData and need it non-null. userExp and
            // userLevel below come from userInfo itself and are written whenever userInfo exists.
            if (userInfo.userStatisticalData != null) {
                properties.put(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        userInfo.userStatisticalData.userLevel);
                properties.put(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        userInfo.userStatisticalData.nickname);
            }
            properties.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    userInfo.userExp);
            properties.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    userInfo.userLevel);
            properties.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    dramaItem.countFinishedEpisodes());
            properties.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    dramaItem.getMaxFinishedIndex());

            String extraInfo = dramaItem.extraInfo;
            // Added only when extraInfo is neither null nor empty.
            if (!TextUtils.isEmpty(extraInfo)) {
                properties.put(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        extraInfo);
            }
        }
        // Asks DataCenter for the episode number of this item; only a value above 0 is sent, so 0
        // or a negative result leaves the key out.
        int episodeId = companion.getInstance().resolveEpisodeNumber(dramaItem);
        if (episodeId > 0) {
            properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), episodeId);
        }
        int operateCode = companion.getInstance().getOperateModeCode();
        // Same rule as the episode number: only a positive mode code is sent.
        if (operateCode > 0) {
            properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), operateCode);
        }
        return properties;
    }

    /**
     * Single exit point for all events: one decoded event name, with the state code and label
     * inside the properties telling the events apart.
     */
    private static void sendTrack(final JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{},
                new byte[]{}), properties);
        if (FeatureFlags2.getSound()) {
            // The formatted dump is built but not shown anywhere.
            StringDecoder.decode(new byte[]{}, new byte[]{});
            final String title = StringDecoder.decode(new byte[]{},
                    new byte[]{})
                    + JsonUtils.formatJson(properties.toString());
        }
    }

}
