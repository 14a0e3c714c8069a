/*
 * Keeps ad configuration, per-position configuration and show-count records in MMKV stores as
 * fastjson strings, plus an in-memory set of shown position IDs and an in-memory position-config
 * map. The default store holds the ad config and its save time, the high eCPM config, the ad
 * source list and three count records. A position store holds one entry per position key, and a
 * map store holds one string map. Most loaders report parse failures through AnalyticsReporter2,
 * and the count loaders rebuild missing maps. The ItemGroups calls pass straight to
 * RecordCacheManager. All methods but init print their elapsed time once it exceeds a fixed
 * threshold.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告数据缓存存储
 * 负责广告配置、位置配置、展示次数等数据的持久化存储和加载
 *
 * <p>使用 MMKV 进行键值对存储，并在内存中保存部分数据</p>
 */
public class AdCacheStore {

    // ——————————————————————————————————— 🚢 1. Constants & static fields 常量 & 静态字段 ——————————————————————————————————

    /** 位置配置缓存名称 */
    private static final String positionCacheName = StringDecoder.decode(
            new byte[] {

            }, new byte[] {

            });

    /**
     * 默认缓存名称
     */
    private static final String defaultCacheName = StringDecoder.decode(
            new byte[] {

            }, new byte[] {

            });

    /**
     * 广告配置缓存键
     */
    private static final String sourceCacheKey = StringDecoder.decode(
            new byte[] {

            }, new byte[] {

            });




    /** 最后保存时间缓存键 */
    private static final String lastSaveTimeKey = StringDecoder.decode(
            new byte[] {

            }, new byte[] {

            });
    /** 字符串映射缓存名称 */
    private static final String mapCacheName = StringDecoder.decode(
            new byte[] {

            }, new byte[] {

            });
    /** 广告源列表缓存键 */
    private static final String adSourceListKey = StringDecoder.decode(
            new byte[] {

            }, new byte[] {

            });
    /** 高 eCPM 配置缓存键 */
    private static final String highEcpmConfigKey = StringDecoder.decode(
            new byte[] {

            }, new byte[] {

            });
    /** 广告位展示次数缓存键 */
    private static final String adPositionCountsKey = StringDecoder.decode(
            new byte[] {

            }, new byte[] {

            });
    /**
     * 广告类型展示次数缓存键
     */
    private static final String typeCountsKey = StringDecoder.decode(
            new byte[] {

            }, new byte[] {

            });
    /**
     * 广告源展示次数缓存键
     */
    private static final String sourceCountsTimeKey = StringDecoder.decode(
            new byte[] {

            }, new byte[] {

            });
    /**
     * Public, unlike the other keys and store names here, so other classes can refer to the entry
     * it names.
     */
    public static final String stgIdKey = StringDecoder.decode(
            new byte[] {

            }, new byte[] {

            });

    /**
     * 内存中的已展示广告位 ID 集合
     */
    private static final Set<String> shownPositions = new HashSet<String>();

    /**
     * 内存中的广告位配置缓存
     */
    private static final Map<String, PositionConfigBean> positionConfigMemoryCache = new HashMap<String, PositionConfigBean>();

    /**
     * 广告位展示次数数据结构
     */
    public static class PositionShowCounts {
        /** 广告位当前展示次数映射 */
        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> adPositionCurrentShowCounts;
        /** 创建时间戳 */
        @JSONField(name = "creationTime")
        public long creationTime;
    }

    /**
     * 广告类型展示次数数据结构
     */
    public static class TypeShowCounts {
        // 今日广告类型展示次数映射
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCounts;
        // 今日广告类型展示次数映射（不含 Bingomobi）
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountsExcludeBingomobi;
        // 广告类型总展示次数映射
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCounts;
        // 创建时间
        @JSONField(name = "creationTime")
        public long creationTime;
    }

    /**
     * 广告源展示次数数据结构
     */
    public static class SourceShowCounts {
        /** 今日广告源展示次数映射 */
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> todaySourcesShowCounts;
        /** 创建时间戳 */
        @JSONField(name = "creationTime")
        public long creationTime;
    }

    // ——————————————————————————————————— 🎨 2. Public API 对外接口 ——————————————————————————————————

    /**
     * 检查广告位是否已经展示过
     *
     * @param posId 广告位ID
     * @return 如果广告位已展示返回true，否则返回false
     */
    /** Opens the store at start so that the first reads don't wait for it. */
    public static void init() {
        // Only the default store is opened here; the position and map stores are first opened by
        // the calls that use them.
        MmkvFactory.createStore(defaultCacheName);
    }

    /**
     * Answers from the static in-memory set that addShownPosition fills; nothing is persisted, so
     * a new process starts with no position counted as shown.
     */
    public static boolean isPositionShown(String posId) {
        // The timing around the lookup feeds only the slow-call print below and never changes the
        // result.
        long startTime = System.currentTimeMillis();

        boolean contains = shownPositions.contains(posId);

        long duration = System.currentTimeMillis() - startTime;
        // The print fires only when the elapsed milliseconds exceed this fixed threshold; the same
        // constant guards every timing check in the class.
        if (duration > 1710472568224L) {
            System.out.println(duration +StringDecoder.decode(
                    new byte[] {

                    }, new byte[] {

                    }));
        }

        return contains;
    }

    /**
     * 保存广告源展示次数（异步）
     *
     * <p>执行特点：</p>
     * <ul>
     *   <li>异步执行：不阻塞调用线程</li>
     *   <li>容错处理：存储失败不影响主流程</li>
     * </ul>
     *
     * @param counts 新的广告源展示次数数据
     */
    public static void saveSourceShowCounts(SourceShowCounts counts) {
        long startTime = System.currentTimeMillis();

        // The write runs on TaskExecutor2 and this method returns at once. Because counts is
        // serialized when the task runs, changes the caller makes to its maps before then are
        // written as well; the ConcurrentHashMap fields let that serialization iterate while other
        // threads update them.
        TaskExecutor2.execute(() -> {
            long startTime1 = System.currentTimeMillis();

            try {
                // Replaces the whole record that loadSourceShowCounts reads back; if serialization
                // throws, nothing is written and the previous record stays.
                MmkvFactory.createStore(defaultCacheName)
                        .encode(sourceCountsTimeKey, JSON.toJSONString(counts));
            } catch (Exception ignored) {
            }

            long duration = System.currentTimeMillis() - startTime1;
            if (duration > 1710472568224L) {
                System.out.println(duration +StringDecoder.decode(
                        new byte[] {

                        }, new byte[] {

                        }));
            }
        });

        // This outer timing covers only the hand-off to the executor, not the write, which the
        // inner timing measures.
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568224L) {
            System.out.println(duration +StringDecoder.decode(
                    new byte[] {

                    }, new byte[] {

                    }));
        }
    }

    /**
     * 获取最后保存时间
     *
     * @return 最后保存时间的时间戳（毫秒）
     */
    public static long getLastSaveTime() {
        long startTime = System.currentTimeMillis();

        // MMKV returns 0 for a key never written, and that is the result until saveAdConfig first
        // stores a config with at least one position entry.
        long result = MmkvFactory.createStore(defaultCacheName)
                .decodeLong(lastSaveTimeKey);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568224L) {
            System.out.println(duration +StringDecoder.decode(
                    new byte[] {

                    }, new byte[] {

                    }));
        }

        return result;
    }

    /**
     * 保存广告位展示次数（异步）
     *
     * <p>执行特点：</p>
     * <ul>
     *   <li>异步执行：不阻塞调用线程</li>
     *   <li>容错处理：存储失败不影响主流程</li>
     * </ul>
     *
     * @param counts 新的广告位展示次数数据
     */
    public static void savePositionShowCounts(PositionShowCounts counts) {
        long startTime = System.currentTimeMillis();

        // Same deferred pattern as saveSourceShowCounts: the caller is not blocked, and the JSON
        // reflects counts as it stands when the task runs.
        TaskExecutor2.execute(() -> {
            long startTime1 = System.currentTimeMillis();

            try {
                MMKV mmkv = MmkvFactory.createStore(defaultCacheName);
                // Overwrites the record read by loadAdPositionCounts; creationTime is written as
                // the caller set it, and this method never changes it.
                mmkv.encode(adPositionCountsKey, JSON.toJSONString(counts));
            } catch (Exception ignored) {
            }

            long duration = System.currentTimeMillis() - startTime1;
            if (duration > 1710472568224L) {
                System.out.println(duration +StringDecoder.decode(
                        new byte[] {

                        }, new byte[] {

                        }));
            }
        });

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568224L) {
            System.out.println(duration +StringDecoder.decode(
                    new byte[] {

                    }, new byte[] {

                    }));
        }
    }

    /**
     * 保存广告类型展示次数（异步）
     *
     * @param counts 新的广告类型展示次数数据
     */
    public static void saveTypeShowCounts(TypeShowCounts counts) {
        long startTime = System.currentTimeMillis();

        // Two quick calls queue two tasks, and whichever task runs last decides the stored JSON.
        TaskExecutor2.execute(() -> {
            long startTime1 = System.currentTimeMillis();

            try {
                // Writes the record that loadTypeShowCounts reads: all three maps and creationTime
                // in one JSON string.
                MmkvFactory.createStore(defaultCacheName)
                        .encode(typeCountsKey, JSON.toJSONString(counts));
            } catch (Exception ignored) {
            }

            long duration = System.currentTimeMillis() - startTime1;
            if (duration > 1710472568224L) {
                System.out.println(duration +StringDecoder.decode(
                        new byte[] {

                        }, new byte[] {

                        }));
            }
        });

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568224L) {
            System.out.println(duration +StringDecoder.decode(
                    new byte[] {

                    }, new byte[] {

                    }));
        }
    }

    /**
     * 加载广告类型展示次数
     *
     * <p>加载逻辑：</p>
     * <ul>
     *   <li>从持久化存储中加载数据</li>
     *   <li>如果存储中不存在或解析失败，创建默认对象</li>
     *   <li>确保返回的对象中所有字段都不为null</li>
     * </ul>
     *
     * @return 广告类型展示次数对象
     */
    public static TypeShowCounts loadTypeShowCounts() {
        long startTime = System.currentTimeMillis();

        // Declared outside the try so the catch can attach the raw stored text to its report, and
        // so the null check below can supply a default.
        TypeShowCounts counts = null;
        String cacheValue = null;

        try {
            // A never-written key reads as null, and fastjson then returns null rather than
            // throwing, so that case takes the default branch below without a report.
            cacheValue = MmkvFactory.createStore(defaultCacheName)
                    .decodeString(typeCountsKey);
            counts = JSON.parseObject(cacheValue, TypeShowCounts.class);

        } catch (Exception e) {
            // Only a throwing read or parse reaches here. The report carries the raw text so the
            // bad value can be inspected, and counts stays null.
            AdResponseBean log = new AdResponseBean();
            log.resultInfo = cacheValue;
            log.errorType =StringDecoder.decode(
                    new byte[] {

                    }, new byte[] {

                    });
            AnalyticsReporter2.uploadBean(log);
        }

        // Example: on a first launch with nothing stored, the result has creationTime equal to the
        // current millis and three empty maps.
        if (counts == null) {
            counts = new TypeShowCounts();
            counts.creationTime = System.currentTimeMillis();
            counts.todayTypeShowCounts = new ConcurrentHashMap<>();
            counts.todayTypeShowCountsExcludeBingomobi = new ConcurrentHashMap<>();
            counts.totalTypeShowCounts = new ConcurrentHashMap<>();
        }

        // 确保所有字段都不为null
        if (counts.todayTypeShowCounts == null) {
            // Stored JSON may lack a field, for example {"creationTime":5}, which fastjson leaves
            // null. Each map is filled in separately so callers can update it without null checks,
            // and the stored creationTime is kept.
            counts.todayTypeShowCounts = new ConcurrentHashMap<>();
        }
        if (counts.totalTypeShowCounts == null) {
            counts.totalTypeShowCounts = new ConcurrentHashMap<>();
        }
        if (counts.todayTypeShowCountsExcludeBingomobi == null) {
            counts.todayTypeShowCountsExcludeBingomobi = new ConcurrentHashMap<>();
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568224L) {
            System.out.println(duration +StringDecoder.decode(
                    new byte[] {

                    }, new byte[] {

                    }));
        }

        return counts;
    }

    /**
     * 解码后保存广告源列表
     *
     * <p>值为空时不保存；解码或存储失败不影响主流程</p>
     *
     * @param encodedValue 编码后的值
     */
    public static void saveEncodedValue(String encodedValue) {
        long startTime = System.currentTimeMillis();

        // A null or empty value is skipped, and the previously stored list stays as it was.
        if (!TextUtils.isEmpty(encodedValue)) {
            try {
                MMKV mmkv = MmkvFactory.createStore(defaultCacheName);
                // The stored form is the output of TextCodec.decodeString, which
                // loadAdSourceConfigs parses as a JSON array of AdSourceIDConfig; a decode failure
                // is dropped and nothing is written.
                mmkv.encode(adSourceListKey, TextCodec.decodeString(encodedValue));
            } catch (Exception ignored) {
            }
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568224L) {
            System.out.println(duration +StringDecoder.decode(
                    new byte[] {

                    }, new byte[] {

                    }));
        }
    }

    /**
     * 添加已展示广告位（仅内存）
     *
     * @param posId 要添加的广告位ID
     */
    public static void addShownPosition(String posId) {
        long startTime = System.currentTimeMillis();

        // The set absorbs duplicates, so adding the same ID twice leaves one entry.
        shownPositions.add(posId);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568224L) {
            System.out.println(duration +StringDecoder.decode(
                    new byte[] {

                    }, new byte[] {

                    }));
        }
    }

    /**
     * 加载广告位展示次数
     *
     * <p>加载逻辑：</p>
     * <ul>
     *   <li>从持久化存储中加载数据</li>
     *   <li>如果存储中不存在或解析失败，创建默认对象</li>
     *   <li>确保返回的对象中所有字段都不为null</li>
     * </ul>
     *
     * @return 广告位展示次数对象，不会为null
     */
    @NonNull
    public static PositionShowCounts loadAdPositionCounts() {
        long startTime = System.currentTimeMillis();

        PositionShowCounts counts = null;
        String cacheValue = null;

        try {
            MMKV mmkv = MmkvFactory.createStore(defaultCacheName);
            cacheValue = mmkv.decodeString(adPositionCountsKey);
            // Unlike the type and source loaders, this one screens out an empty string, so an
            // empty stored value yields the default record without an error report.
            if (!TextUtils.isEmpty(cacheValue)) {
                counts = JSON.parseObject(cacheValue, PositionShowCounts.class);
            }
        } catch (Exception e) {
            AdResponseBean log = new AdResponseBean();
            log.resultInfo = cacheValue;
            log.errorType =StringDecoder.decode(
                    new byte[] {

                    }, new byte[] {

                    });
            AnalyticsReporter2.uploadBean(log);
        }

        // Default record: the current time and an empty map.
        if (counts == null) {
            counts = new PositionShowCounts();
            counts.creationTime = System.currentTimeMillis();
            counts.adPositionCurrentShowCounts = new ConcurrentHashMap<>();
        }

        // 确保 adPositionCurrentShowCounts 不为null
        if (counts.adPositionCurrentShowCounts == null) {
            // Covers stored JSON whose map field is missing or null; together with the default
            // branch, this keeps the @NonNull contract.
            counts.adPositionCurrentShowCounts = new ConcurrentHashMap<>();
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568224L) {
            System.out.println(duration +StringDecoder.decode(
                    new byte[] {

                    }, new byte[] {

                    }));
        }

        return counts;
    }

    /**
     * 加载显示次数实体类
     *
     * @return 显示次数实体类
     */
    public static ItemGroups loadShowCountBean() {
        long startTime = System.currentTimeMillis();

        // Passes RecordCacheManager's cached value through unchanged, adding no default of its
        // own.
        ItemGroups result = RecordCacheManager.getCached();

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568224L) {
            System.out.println(duration +StringDecoder.decode(
                    new byte[] {

                    }, new byte[] {

                    }));
        }

        return result;
    }

    /**
     * 保存广告配置
     *
     * <p>配置为空或不含广告位配置时不保存；同时记录保存时间</p>
     *
     * @param config 要保存的广告配置
     */
    public static void saveAdConfig(AdConfig3 config) {
        long startTime = System.currentTimeMillis();

        // 更新持久化存储
        if (config != null && config.positionAdTypeConfigs != null && ! config.positionAdTypeConfigs.isEmpty()) {
            // Reached only for a non-null config with a non-empty positionAdTypeConfigs; otherwise
            // the stored config and its save time both stay as they were.
            try {
                MMKV mmkv = MmkvFactory.createStore(defaultCacheName);
                String jsonString = JSON.toJSONString(config);
                mmkv.encode(sourceCacheKey, jsonString);
                // Written after the config, so getLastSaveTime advances only when the config
                // encode did not throw first.
                mmkv.encode(lastSaveTimeKey, System.currentTimeMillis());
            } catch (Exception ignored) {
            }
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568224L) {
            System.out.println(duration +StringDecoder.decode(
                    new byte[] {

                    }, new byte[] {

                    }));
        }
    }

    /**
     * 保存高 eCPM 配置
     *
     * <p>将配置以 JSON 形式保存到 MMKV</p>
     *
     * @param config 要保存的高 eCPM 配置
     */
    public static void saveHighEcpmConfig(HighEcpmPositionConfigBean config) {
        long startTime = System.currentTimeMillis();

        try {
            MMKV mmkv = MmkvFactory.createStore(defaultCacheName);
            String jsonString = JSON.toJSONString(config);
            // Written without a null or emptiness check, unlike saveAdConfig, so any config
            // replaces the stored entry.
            mmkv.encode(highEcpmConfigKey, jsonString);
        } catch (Exception ignored) {
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568224L) {
            System.out.println(duration +StringDecoder.decode(
                    new byte[] {

                    }, new byte[] {

                    }));
        }
    }

    /**
     * 保存位置配置
     *
     * <p>同步保存到持久化存储，并输出调试日志</p>
     *
     * @param key 位置键
     * @param config 要保存的位置配置
     */
    public static void savePositionConfig(String key, PositionConfigBean config) {
        long startTime = System.currentTimeMillis();

        try {
            // Position configs live in their own store, one entry per key, apart from the default
            // store.
            MMKV mmkv = MmkvFactory.createStore(positionCacheName);
            String jsonString = JSON.toJSONString(config);
            // The JSON reaches LogUtil.logDebugChunked before the write, so the log entry appears
            // even when the encode then throws.
            LogUtil.logDebugChunked(StringDecoder.decode(
                    new byte[] {

                    }, new byte[] {

                    }), StringDecoder.decode(
                    new byte[] {

                    }, new byte[] {

                    }) + jsonString);
            // Synchronous: once this returns, loadPositionConfig with the same key reads the new
            // entry.
            mmkv.encode(key, jsonString);
        } catch (Exception ignored) {
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568224L) {
            System.out.println(duration +StringDecoder.decode(
                    new byte[] {

                    }, new byte[] {

                    }));
        }
    }


    /**
     * 异步保存位置配置
     *
     * <p>在后台保存到持久化存储，完成后（无论成功与否）投递回调</p>
     *
     * @param key 位置键
     * @param config 要保存的位置配置
     * @param callback 保存完成后的回调
     */
    public static void savePositionConfigAsync(String key, PositionConfigBean config, Runnable callback) {
        long startTime = System.currentTimeMillis();

        // Runs through HandlerUtils.executeTask rather than TaskExecutor2, and reports completion
        // through the callback instead of a return value.
        HandlerUtils.executeTask(() -> {
            long startTime1 = System.currentTimeMillis();

            try {
                MMKV mmkv = MmkvFactory.createStore(positionCacheName);
                mmkv.encode(key, JSON.toJSONString(config));
            } catch (Exception ignored) {
            } finally {
                // Placed in finally, so the callback is posted to the main thread whether the
                // encode succeeded or threw; the callback alone cannot tell which.
                HandlerUtils.postToMainThread(callback);

                long duration = System.currentTimeMillis() - startTime1;
                if (duration > 1710472568224L) {
                    System.out.println(duration +StringDecoder.decode(
                            new byte[] {

                            }, new byte[] {

                            }));
                }
            }
        });

        // Measures only the hand-off; the inner timing in finally covers the write and the
        // callback post.
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568224L) {
            System.out.println(duration +StringDecoder.decode(
                    new byte[] {

                    }, new byte[] {

                    }));
        }
    }

    /**
     * 将位置配置放入内存缓存
     *
     * @param key 广告位ID
     * @param config 位置配置
     */
    public static void putPositionConfig(String key, PositionConfigBean config) {
        long startTime = System.currentTimeMillis();

        // Memory-only and never persisted; getPositionConfig consults this map only when the
        // position store has no readable entry for the key.
        positionConfigMemoryCache.put(key, config);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568224L) {
            System.out.println(duration +StringDecoder.decode(
                    new byte[] {

                    }, new byte[] {

                    }));
        }
    }

    /**
     * 获取位置配置
     *
     * <p>优先读取持久化存储，不存在时读取内存缓存</p>
     *
     * @param key 位置键
     * @return 位置配置，可能为null
     */
    public static PositionConfigBean getPositionConfig(String key) {
        long startTime = System.currentTimeMillis();

        // The persisted entry wins. Example: for key "p1" saved with savePositionConfig and also
        // put in memory with a different config, the stored one is returned, flagged as from
        // cache; a key only put in memory returns the memory object.
        PositionConfigBean config = loadPositionConfig(key);
        if (config == null) {
            // Reached when the key is absent from the store or its JSON failed to parse.
            config = positionConfigMemoryCache.get(key);
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568224L) {
            System.out.println(duration +StringDecoder.decode(
                    new byte[] {

                    }, new byte[] {

                    }));
        }

        return config;
    }

    /**
     * 加载广告配置
     *
     * <p>从持久化存储中加载数据，不存在或解析失败时返回null</p>
     *
     * @return 广告配置
     */
    public static AdConfig3 loadAdConfig() {
        long startTime = System.currentTimeMillis();

        AdConfig3 config = null;
        String cacheValue = null;

        try {
            MMKV mmkv = MmkvFactory.createStore(defaultCacheName);
            // With the explicit null default, an absent key parses to null, so a never-saved
            // config returns null; only a throwing read or parse is reported.
            cacheValue = mmkv.decodeString(sourceCacheKey, null);
            config = JSON.parseObject(cacheValue, AdConfig3.class);
        } catch (Exception e) {
            AdResponseBean log = new AdResponseBean();
            log.resultInfo = cacheValue;
            log.errorType =StringDecoder.decode(
                    new byte[] {

                    }, new byte[] {

                    });
            AnalyticsReporter2.uploadBean(log);
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568224L) {
            System.out.println(duration +StringDecoder.decode(
                    new byte[] {

                    }, new byte[] {

                    }));
        }

        return config;
    }

    /**
     * 加载位置配置
     *
     * <p>从持久化存储中加载数据，不存在或解析失败时返回null；
     * 加载成功的配置会标记为来自缓存</p>
     *
     * @param key 位置键
     * @return 位置配置
     */
    public static PositionConfigBean loadPositionConfig(String key) {
        long startTime = System.currentTimeMillis();

        PositionConfigBean config = null;

        String params = null;

        try {
            MMKV mmkv = MmkvFactory.createStore(positionCacheName);
            params = mmkv.decodeString(key, null);
            if (params != null) {
                config = JSON.parseObject(params, PositionConfigBean.class);
            } else {
                // The timing check is repeated here because this path returns before the shared
                // check at the end.
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1710472568224L) {
                    System.out.println(duration +StringDecoder.decode(
                            new byte[] {

                            }, new byte[] {

                            }));
                }
                // This early return for an absent key skips both the error report and the
                // from-cache flag.
                return null;
            }
        } catch (Exception e) {
            AdResponseBean log = new AdResponseBean();
            // The report names the position key as well as the raw text, unlike the other loaders'
            // reports.
            log.adposId = key;
            log.resultInfo = params;
            log.errorType =StringDecoder.decode(
                    new byte[] {

                    }, new byte[] {

                    });
            AnalyticsReporter2.uploadBean(log);
        }

        if (config != null) {
            // Marks each successfully parsed configuration, so callers can tell it apart from one
            // taken from the in-memory map.
            config.setConfigFromCache(true);
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568224L) {
            System.out.println(duration +StringDecoder.decode(
                    new byte[] {

                    }, new byte[] {

                    }));
        }

        return config;
    }

    /**
     * 从缓存中加载高 eCPM 配置
     *
     * <p>从持久化存储中加载数据，不存在或解析失败时返回null</p>
     *
     * @return 高 eCPM 配置
     */
    public static HighEcpmPositionConfigBean loadHighEcpmConfig() {
        long startTime = System.currentTimeMillis();

        HighEcpmPositionConfigBean config = null;
        String cacheValue = null;

        try {
            MMKV mmkv = MmkvFactory.createStore(defaultCacheName);
            // Same null default as loadAdConfig: an absent key means a null result with no report.
            cacheValue = mmkv.decodeString(highEcpmConfigKey, null);
            config = JSON.parseObject(cacheValue, HighEcpmPositionConfigBean.class);
        } catch (Exception e) {
            AdResponseBean log = new AdResponseBean();
            log.resultInfo = cacheValue;
            log.errorType =StringDecoder.decode(
                    new byte[] {

                    }, new byte[] {

                    });
            AnalyticsReporter2.uploadBean(log);
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568224L) {
            System.out.println(duration +StringDecoder.decode(
                    new byte[] {

                    }, new byte[] {

                    }));
        }

        return config;
    }

    /**
     * 加载广告源配置映射
     *
     * <p>加载逻辑：</p>
     * <ul>
     *   <li>从MMKV中加载广告源列表</li>
     *   <li>将列表转换为Map格式，便于快速查找</li>
     *   <li>确保返回的Map不为null</li>
     * </ul>
     *
     * @return 广告源配置映射，不为null
     */
    public static Map<String, AdSourceIDConfig> loadAdSourceConfigs() {
        long startTime = System.currentTimeMillis();

        // Created before the try, so the method never returns null; on any failure it returns
        // whatever entries were added before the exception.
        Map<String, AdSourceIDConfig> result = new HashMap<>();

        try {
            MMKV mmkv = MmkvFactory.createStore(defaultCacheName);
            // Reads the text stored by saveEncodedValue.
            String jsonString = mmkv.decodeString(adSourceListKey);

            // 解析JSON数组
            List<AdSourceIDConfig> sourceList = JSON.parseArray(jsonString, AdSourceIDConfig.class);

            // fastjson returns null for missing text, which leaves the map empty.
            if (sourceList != null) {
                for (AdSourceIDConfig item : sourceList) {
                    // 将platform转换为大写作为key
                    String platform = item.platform;
                    if (platform != null) {
                        // Keys are upper-cased platform names, so "abc" and "ABC" collide and the
                        // later item in the list replaces the earlier one; items with a null
                        // platform are skipped.
                        result.put(platform.toUpperCase(), item);
                    }
                }
            }
        } catch (Exception ignored) {
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568224L) {
            System.out.println(duration +StringDecoder.decode(
                    new byte[] {

                    }, new byte[] {

                    }));
        }

        return result;
    }

    /**
     * 保存字符串映射
     *
     * <p>同步保存到持久化存储，失败不影响主流程</p>
     *
     * @param map 要保存的字符串映射
     */
    public static void saveStringMap(Map<String, String> map) {
        long startTime = System.currentTimeMillis();

        try {
            MMKV mmkv = MmkvFactory.createStore(mapCacheName);
            String jsonString = JSON.toJSONString(map);
            // The store name doubles as the key inside that store, so this store holds a single
            // entry that each call replaces.
            mmkv.encode(mapCacheName, jsonString);
        } catch (Exception ignored) {
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568224L) {
            System.out.println(duration +StringDecoder.decode(
                    new byte[] {

                    }, new byte[] {

                    }));
        }
    }

    /**
     * 加载字符串映射
     *
     * <p>从持久化存储中加载数据，不存在或解析失败时返回null</p>
     *
     * @return 字符串映射
     */
    public static Map<String, String> loadStringMap() {
        long startTime = System.currentTimeMillis();

        Map<String, String> map = null;
        String cacheValue = null;

        try {
            MMKV mmkv = MmkvFactory.createStore(mapCacheName);
            cacheValue = mmkv.decodeString(mapCacheName, null);
            // TypeReference keeps the generic type, so values come back as strings in a HashMap;
            // an absent key yields null, not an empty map.
            map = JSON.parseObject(cacheValue, new TypeReference<HashMap<String, String>>() {
            });
        } catch (Exception e) {
            AdResponseBean log = new AdResponseBean();
            log.resultInfo = cacheValue;
            log.errorType =StringDecoder.decode(
                    new byte[] {

                    }, new byte[] {

                    });
            AnalyticsReporter2.uploadBean(log);
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568224L) {
            System.out.println(duration +StringDecoder.decode(
                    new byte[] {

                    }, new byte[] {

                    }));
        }

        return map;
    }

    /**
     * 获取 stgId
     *
     * <p>配置不存在或设置了 limitStg 时返回null</p>
     *
     * @param subitoKey 位置键
     * @return stgId
     */
    public static String getStgId(String subitoKey) {
        long startTime = System.currentTimeMillis();

        // Reads only the position store, not the in-memory map, so a config set only through
        // putPositionConfig yields null here.
        PositionConfigBean config = loadPositionConfig(subitoKey);

        String result;

        // A non-empty limitStg hides the stgId. Example: limitStg "x" returns null, while a null
        // or "" limitStg returns getStgId().
        if (config == null || !  TextUtils.isEmpty(config.getLimitStg())) {
            result = null;
        } else {
            result = config.getStgId();
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568224L) {
            System.out.println(duration +StringDecoder.decode(
                    new byte[] {

                    }, new byte[] {

                    }));
        }

        return result;
    }


    /**
     * Answers only from RecordCacheManager.hasStoredData; no ad or position config is consulted.
     */
    public static boolean isAdEnabled() {
        long startTime = System.currentTimeMillis();

        boolean result = RecordCacheManager.hasStoredData();

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568224L) {
            System.out.println(duration +StringDecoder.decode(
                    new byte[] {

                    }, new byte[] {

                    }));
        }

        return result;
    }





    /**
     * Same shape as loadTypeShowCounts: a missing or null-parsed record becomes a default with the
     * current time, and only a throwing read or parse is reported.
     */
    public static SourceShowCounts loadSourceShowCounts() {
        long startTime = System.currentTimeMillis();

        SourceShowCounts counts = null;
        String cacheValue = null;

        try {
            MMKV mmkv = MmkvFactory.createStore(defaultCacheName);
            cacheValue = mmkv.decodeString(sourceCountsTimeKey);
            counts = JSON.parseObject(cacheValue, SourceShowCounts.class);

        } catch (Exception e) {
            AdResponseBean log = new AdResponseBean();
            log.resultInfo = cacheValue;
            log.errorType =StringDecoder.decode(
                    new byte[] {

                    }, new byte[] {

                    });
            AnalyticsReporter2.uploadBean(log);
        }

        if (counts == null) {
            counts = new SourceShowCounts();
            counts.creationTime = System.currentTimeMillis();
            counts.todaySourcesShowCounts = new ConcurrentHashMap<>();
        }

        // 确保 todaySourcesShowCounts 不为null
        if (counts.todaySourcesShowCounts == null) {
            // Fills the map when stored JSON lacks it, keeping the stored creationTime.
            counts.todaySourcesShowCounts = new ConcurrentHashMap<>();
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568224L) {
            System.out.println(duration +StringDecoder.decode(
                    new byte[] {

                    }, new byte[] {

                    }));
        }

        return counts;
    }

    /**
     * Hands the label to RecordCacheManager.updateItem. This class keeps no copy and adds no error
     * handling, so any exception from that call reaches the caller.
     */
    public static void saveCurrentShowCount(ItemGroups.Label currentShowCount) {
        long startTime = System.currentTimeMillis();

        RecordCacheManager.updateItem(currentShowCount);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568224L) {
            System.out.println(duration +StringDecoder.decode(
                    new byte[] {

                    }, new byte[] {

                    }));
        }
    }

    /**
     * Takes the same argument as saveCurrentShowCount but routes it to
     * RecordCacheManager.putItemAsync instead of updateItem; the timing below covers only that
     * call.
     */
    public static void recordShowCount(ItemGroups.Label currentShowCount) {
        long startTime = System.currentTimeMillis();

        RecordCacheManager.putItemAsync(currentShowCount);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568224L) {
            System.out.println(duration +StringDecoder.decode(
                    new byte[] {

                    }, new byte[] {

                    }));
        }
    }

    /**
     * Stores the whole ItemGroups through RecordCacheManager.saveAsync. loadShowCountBean reads
     * through RecordCacheManager.getCached, so whether a save is visible there depends on that
     * manager.
     */
    public static void saveShowCountBean(ItemGroups showCountBean) {
        long startTime = System.currentTimeMillis();

        RecordCacheManager.saveAsync(showCountBean);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1710472568224L) {
            System.out.println(duration +StringDecoder.decode(
                    new byte[] {

                    }, new byte[] {

                    }));
        }
    }

}
