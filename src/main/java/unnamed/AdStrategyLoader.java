/*
 * Matches ad strategy labels against the per-app show-count record kept by AdCacheStore, returns
 * every label to the caller at once, and fetches in the background the labels that have no stored
 * shelves. Both load methods look up each label's title with findAdTables, attach any shelves
 * found, and queue the rest for fetchMissingStrategies. That method sends one request per queued
 * label through the StrategyRepository given to setRequester. On success, applyStrategy reads the
 * protobuf file named after the app from the cache directory, converts it and saves it back to
 * AdCacheStore. setRequester must run before any fetch, because requests and fallbacks go through
 * that field.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**广告策略加载*/
public class AdStrategyLoader {

    /**
     * Used only by getStrategyFile to find the files directory that holds strategy files.
     */
    private final Context context;
    /**
     * Stays null until setRequester is called, and both fetchMissingStrategies and applyStrategy
     * call through it.
     */
    private StrategyRepository requester;

    /**
     * Name of the folder under the files root where strategy files are stored, one file per id.
     */
    private final static String cacheSubDir = StringDecoder.decode(
            new byte[] {},
            new byte[]{});

    /**
     * Passed as the second argument to FileUtils5.getExternalOrInternalFilesDir when the root
     * directory is resolved.
     */
    private final static String cacheRoot = null;

    private static AdStrategyLoader instance;
    private AdStrategyLoader(Context context) {
        this.context = context;
    }

    /**
     * Builds the instance from the application context on the first call, and every later call
     * returns that same object.
     */
    public static AdStrategyLoader getInstance(){
        if(instance == null){
            instance = new AdStrategyLoader(AppContext.getAppContext());
        }
        return instance;
    }

    /**
     * Each array element is turned back into a string and mapped onto a Label with fastjson. Null
     * or empty input gives the callback null, whereas loadStrategies gives an empty list.
     */
    @WorkerThread
    public void loadFromJson(JSONArray strategiesJSON,ValueCallback2<List<ItemGroups.Label>> callback){
        if(strategiesJSON == null || strategiesJSON.length() ==0){
            if(callback != null){
                callback.onResult(null);
            }
        } else {
            List<ItemGroups.Label> needRequest = new ArrayList<>();
            List<ItemGroups.Label> resultData = new ArrayList<>();
            JSONObject item;
            // The record is read once per call, so every label in this batch is matched against
            // the same snapshot.
            ItemGroups adCountRecord = AdCacheStore.loadShowCountBean();
            for (int j = 0; j < strategiesJSON.length(); j++) {
                item = strategiesJSON.optJSONObject(j);
                String info = item.toString();
                ItemGroups.Label appLabel = JSON.parseObject(info, ItemGroups.Label.class);
                // For example, a label titled A whose entry in the record has two shelves gets
                // those two shelves and goes into the result. If A is missing from the record, or
                // its entry has no shelves, A is logged and queued for a request, and it is still
                // returned.
                ArrayList<ItemGroups.Shelf> table = findAdTables(adCountRecord, appLabel.getTitle());
                if (table != null && table.size() > 0) {
                    appLabel.setShelves(table);
                    resultData.add(appLabel);
                } else {
                    // A null table means the title is absent from the record, and an empty table
                    // means the entry exists but has no shelves. The only difference between the
                    // two is the log message.
                    if (table == null) {
                        LogUtil.logDebugChunked(StringDecoder.decode(
                                new byte[] {},
                                new byte[]{}),
                                StringDecoder.decode(
                                        new byte[] {},
                                        new byte[]{}) + appLabel.getTitle() + StringDecoder.decode(
                                        new byte[] {},
                                        new byte[]{}));
                    } else {
                        LogUtil.logDebugChunked(StringDecoder.decode(
                                new byte[] {},
                                new byte[]{}),
                                StringDecoder.decode(
                                        new byte[] {},
                                        new byte[]{}) + appLabel.getTitle() + StringDecoder.decode(
                                        new byte[] {},
                                        new byte[]{}));
                    }
                    needRequest.add(appLabel);
                    resultData.add(appLabel);
                }
            }
            // The callback runs before any request starts, so queued labels are returned with
            // whatever shelves they already had.
            callback.onResult(resultData);
            if (needRequest.size() > 0) {
                fetchMissingStrategies(resultData, needRequest);
            }
        }
    }

    /**
     * Works like loadFromJson but takes labels that are already parsed, and it reports null or
     * empty input as an empty list.
     */
    @WorkerThread
    public void loadStrategies(ArrayList<ItemGroups.Label> strategiesJSON,ValueCallback2<List<ItemGroups.Label>> callback){
        if(strategiesJSON == null || strategiesJSON.size() ==0){
            if(callback != null){
                callback.onResult(new ArrayList<>());
            }
        } else {
            List<ItemGroups.Label> needRequest = new ArrayList<>();
            List<ItemGroups.Label> resultData = new ArrayList<>();
            ItemGroups adCountRecord = AdCacheStore.loadShowCountBean();
            for (int j = 0; j < strategiesJSON.size(); j++) {
                ItemGroups.Label appLabel =strategiesJSON.get(j);
                ArrayList<ItemGroups.Shelf> table = findAdTables(adCountRecord, appLabel.getTitle());
                if (table != null && table.size() > 0) {
                    appLabel.setShelves(table);
                    resultData.add(appLabel);
                } else {
                    if (table == null) {
                        LogUtil.logDebugChunked(StringDecoder.decode(
                                new byte[] {},
                                new byte[]{}),
                                StringDecoder.decode(
                                        new byte[] {},
                                        new byte[]{}) + appLabel.getTitle() + StringDecoder.decode(
                                        new byte[] {},
                                        new byte[]{}));
                    } else {
                        LogUtil.logDebugChunked(StringDecoder.decode(
                                new byte[] {},
                                new byte[]{}),
                                StringDecoder.decode(
                                        new byte[] {},
                                        new byte[]{}) + appLabel.getTitle() + StringDecoder.decode(
                                        new byte[] {},
                                        new byte[]{}));
                    }
                    needRequest.add(appLabel);
                    resultData.add(appLabel);
                }
            }
            callback.onResult(resultData);
            if (needRequest.size() > 0) {
                fetchMissingStrategies(resultData, needRequest);
            }
        }
    }

    /**
     * The first items are searched before the second items, and the first title match wins. A
     * match can return a null or empty shelf list, and the callers treat that like no match.
     */
    private ArrayList<ItemGroups.Shelf> findAdTables(ItemGroups record, String appName){
        if (record == null) return null;
        if(record.getFirstItems() != null && record.getFirstItems().size() > 0){
            for(ItemGroups.Label item:record.getFirstItems()){
                if(appName.equals(item.getTitle())){
                    return item.getShelves();
                }
            }
        }
        if(record.getSecondItems() != null && record.getSecondItems().size() > 0){
            for(ItemGroups.Label item:record.getSecondItems()){
                if(appName.equals(item.getTitle())){
                    return item.getShelves();
                }
            }
        }
        return null;
    }

    /**
     * The latch starts at the number of queued labels, and each label counts it down exactly once:
     * at once if no request is sent, or in onSuccess or onError if one is. For example, with three
     * queued labels of which one already has shelves, the count drops to two straight away and
     * reaches zero as the two responses arrive.
     */
    private void fetchMissingStrategies(List<ItemGroups.Label> allStrategies, List<ItemGroups.Label> needRequest) {
        if (needRequest.size() == 0) return;

        CountDownLatch latch = new CountDownLatch(needRequest.size());
        final long requestStartTime = System.currentTimeMillis();

        for (ItemGroups.Label item : needRequest) {
            String businessId = item.getDescription();
            String appName = item.getTitle();
            allStrategies.add(item);
            // A request goes out only for a label that still has no shelves.
            if (item.getShelves() == null || item.getShelves().size() <= 0) {

                requester.sendStringRequest(appName, businessId, new ResultCallback2<String>() {

                    // The count drops before applyStrategy runs, so the waiter sees the request as
                    // finished whether or not applying succeeds.
                    void handleSuccess(@NonNull String data) {
                        latch.countDown();

                        // The response body is ignored, and applyStrategy reads the strategy from
                        // the cached file named by the app name.
                        applyStrategy(appName, businessId);
                    }

                    @Override
                    public void onSuccess(@NonNull String jsonObject) {
                        handleSuccess(jsonObject);
                    }

                    @Override
                    public void onError(@NonNull String error) {
                        latch.countDown();
                    }
                });
            } else {

                latch.countDown();
            }
        }

        // Waits up to 30 seconds for all requests to finish and logs the outcome
        HandlerUtils.executeTask(() -> {
            try {
                // The wait runs on the HandlerUtils task rather than the calling thread. It
                // returns false if time runs out with requests still pending, and the logged count
                // then shows how many never answered.
                boolean success = latch.await(30, TimeUnit.SECONDS);
                String result = success ? StringDecoder.decode(
                        new byte[] {},
                        new byte[]{}) : StringDecoder.decode(
                        new byte[] {},
                        new byte[]{});

                LogUtil.logDebugChunked(
                        StringDecoder.decode(
                                new byte[] {},
                                new byte[]{}),
                        StringDecoder.decode(
                                new byte[] {},
                                new byte[]{}) + result + StringDecoder.decode(
                                new byte[] {},
                                new byte[]{}) + latch.getCount() + StringDecoder.decode(
                                new byte[] {},
                                new byte[]{}) + (System.currentTimeMillis() - requestStartTime) + StringDecoder.decode(
                                new byte[] {},
                                new byte[]{}));
            } catch (InterruptedException e) {
            }

        });
    }


    /**
     * Parses the whole file as one AdAutoStrategy message, and a missing file or malformed bytes
     * surface as the thrown exception.
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy readStrategyFile(File file) throws Exception{
        FileInputStream input = new FileInputStream(file);
        return AdAutoStrategyProto.AdAutoStrategy.parseFrom(input);
    }

    /**
     * Returns the file only when it exists and is readable, otherwise null. Calling it also
     * creates the cache folder if it is absent.
     */
    public File getCachedFile(String id){
        File targetFile = getStrategyFile(id);
        if(targetFile.exists() && targetFile.canRead()){
            return targetFile;
        }else{
            return null;
        }
    }

    public void setRequester(StrategyRepository requester){
        this.requester = requester;
    }

    /**
     * Returns null when the file is absent or unreadable, and parse failures propagate to the
     * caller.
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy loadStrategy(String id)throws Exception{
        File targetFile = getStrategyFile(id);
        if(targetFile.exists() && targetFile.canRead()){
            return readStrategyFile(targetFile);
        }else{
            return null;
        }
    }

    /**
     * Returns false for a null or missing file, or when deletion fails. A thrown exception is
     * logged with the path and not rethrown.
     */
    public boolean deleteFile(File file){
        if(file != null && file.exists()){
            try {
                return file.delete();
            }catch (Exception e){
                LogUtil.logWarn(null,StringDecoder.decode(
                        new byte[] {},
                        new byte[]{})+file.getAbsoluteFile());
            }
        }
        return false;
    }

    /**
     * 下载后直接应用策略
     */

    public void applyStrategy(String appName, String businessId){
        // The strategy file is named by the app name, not the business id. A parse failure is
        // caught here and handled the same way as a missing file.
        AdAutoStrategyProto.AdAutoStrategy protoData = null;
        try {
            protoData = loadStrategy(appName);
        }catch(Exception e){
            e.printStackTrace();
        }
        // The strategy counts as usable only when it has at least one table. It is then converted
        // to a Label, tagged with the business id, and stored as the current show-count entry.
        if(protoData != null && protoData.getAdAutoStrategyTablesList() != null && protoData.getAdAutoStrategyTablesList().size() >0){
            ItemGroups.Label label = StrategyMapper.convertStrategy(protoData);
            label.setDescription(businessId);
            AdCacheStore.saveCurrentShowCount(label);
        } else {
            LogUtil.logWarn(StringDecoder.decode(
                            new byte[] {},
                            new byte[]{}),
                    StringDecoder.decode(
                            new byte[] {},
                            new byte[]{}) + appName);
            // With no usable local file, the app name and business id are handed back to the
            // repository.
            requester.submitData(appName, businessId);
        }
    }

    /**
     * Stores the label directly, with no conversion.
     */
    public void saveStrategyItem(ItemGroups.Label label){
        AdCacheStore.saveCurrentShowCount(label);
    }

    /**
     * The path is root, then the cache folder, then the id. The folder is created if absent and
     * the mkdirs result is not checked, while the file itself is never created here.
     */
    public File getStrategyFile(String id){
        File cacheRootDir = FileUtils5.getExternalOrInternalFilesDir(context, cacheRoot);
        File cacheDir = new File(cacheRootDir,cacheSubDir);
        if(!cacheDir.exists()){
            cacheDir.mkdirs();
        }
        File targetFile = new File(cacheDir,id);
        return targetFile;
    }

}
