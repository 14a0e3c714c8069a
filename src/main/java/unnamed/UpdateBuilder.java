/*
 * Holds the pluggable parts of an update check and download flow and supplies defaults for most of
 * them. Each setter stores its part and returns this, so calls can be chained on a builder from
 * create() or on the shared one from getInstance(). Most getters create a default on first call
 * and keep it, so a setter called later replaces that cached default. Four parts have no default:
 * getCheckEntity and getUpdateParser throw when they are unset, while getCheckListener and
 * getPromptListener return null.
 */
package unnamed;

import android.text.TextUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class UpdateBuilder {

    /**
     * Shared instance made lazily by getInstance. Builders from create() are separate and leave it
     * untouched.
     */
    private static UpdateBuilder sInstance;

    private DiskCache downloader;
    private BaseVersionChecker updatePrompter;
    private BaseDownloadHandler downloadNotifier;
    private FileCacheTask serviceManager;
    private Tokenizer checkEntity;
    private AdCallback3 checkListener;
    private DownloadListener3 promptListener;
    private ExecutorService executor;
    private AdRequester dataProcessor;
    private AdFetcher updateParser;
    private AdDialogController httpManager;
    private AdDisplayChecker installer;
    private Class<? extends Task> checkerType;
    private Class<? extends DownloadTask2> serviceClass;
    private AdDialogHolder strategy;

    public static UpdateBuilder create() {
        return new UpdateBuilder();
    }

    /**
     * 设置是否开启调试
     *
     * @param debug debug
     */
    public static void setDebug(boolean debug) {
        // Sets a static flag, so the setting applies to every builder, not just one.
        UpdatePluginLogger.enabled = debug;
    }

    public static UpdateBuilder getInstance() {
        if (sInstance == null) {
            sInstance = new UpdateBuilder();
        }
        return sInstance;
    }

    public AdDialogHolder getStrategy() {
        // The default strategy is InstallPromptDialog, created once and then reused.
        if (strategy == null) {
            strategy = new InstallPromptDialog();
        }
        return strategy;
    }

    public UpdateBuilder setStrategy(AdDialogHolder strategy) {
        this.strategy = strategy;
        return this;
    }

    public Class<? extends DownloadTask2> getServiceClass() {
        // Stores a class, not an instance. The default is ResumableDownloader.
        if (serviceClass == null) {
            serviceClass = ResumableDownloader.class;
        }
        return serviceClass;
    }

    public UpdateBuilder setDownloader(DiskCache downloader) {
        this.downloader = downloader;
        return this;
    }

    public UpdateBuilder setHttpManager(AdDialogController httpManager) {
        this.httpManager = httpManager;
        return this;
    }

    public UpdateBuilder setDataProcessor(AdRequester dataProcessor) {
        this.dataProcessor = dataProcessor;
        return this;
    }

    public UpdateBuilder setServiceClass(Class<? extends DownloadTask2> serviceClass) {
        this.serviceClass = serviceClass;
        return this;
    }

    public UpdateBuilder setUpdatePrompter(BaseVersionChecker updatePrompter) {
        this.updatePrompter = updatePrompter;
        return this;
    }

    public UpdateBuilder setServiceManager(FileCacheTask serviceManager) {
        this.serviceManager = serviceManager;
        return this;
    }

    /**
     * 设置下载通知类
     *
     * @param downloadNotifier downloadNotifier
     */
    public UpdateBuilder setDownloadNotifier(BaseDownloadHandler downloadNotifier) {
        this.downloadNotifier = downloadNotifier;
        return this;
    }

    public UpdateBuilder setPromptListener(DownloadListener3 promptListener) {
        this.promptListener = promptListener;
        return this;
    }

    /**
     * Replaces any earlier check entity with a new Tokenizer that holds only this url.
     */
    public UpdateBuilder setCheckUrl(String url) {
        this.checkEntity = new Tokenizer().setUrl(url);
        return this;
    }

    public AdRequester getDataProcessor() {
        if (dataProcessor == null) {
            dataProcessor = new DefaultAdRequester();
        }
        return dataProcessor;
    }

    public Class<? extends Task> getCheckerType() {
        if (checkerType == null) {
            checkerType = HttpRequestExecutor.class;
        }
        return checkerType;
    }

    public DiskCache getDownloader() {
        if (downloader == null) {
            downloader = new CacheFileProvider();
        }
        return downloader;
    }

    public Tokenizer getCheckEntity() {
        // Fails fast when no entity is set or its url is empty. This covers setCheckUrl with an
        // empty string and an entity set without a url.
        if (checkEntity == null || TextUtils.isEmpty(checkEntity.getUrl())) {
            throw new IllegalArgumentException("Do not set url in CheckEntity");
        }
        return checkEntity;
    }

    public UpdateBuilder setUpdateParser(AdFetcher updateParser) {
        this.updateParser = updateParser;
        return this;
    }

    public UpdateBuilder setInstaller(AdDisplayChecker installer) {
        this.installer = installer;
        return this;
    }

    public UpdateBuilder setCheckerType(Class<? extends Task> checkerType) {
        this.checkerType = checkerType;
        return this;
    }

    public FileCacheTask getServiceManager() {
        if (serviceManager == null) {
            serviceManager = new ApkVerifier();
        }
        return serviceManager;
    }

    public BaseDownloadHandler getDownloadNotifier() {
        if (downloadNotifier == null) {
            downloadNotifier = new DownloadDialogHelper();
        }
        return downloadNotifier;
    }

    public BaseVersionChecker getUpdatePrompter() {
        if (updatePrompter == null) {
            updatePrompter = new AppVersionChecker();
        }
        return updatePrompter;
    }

    public AdCallback3 getCheckListener() {
        // There is no default, so this returns null until setCheckListener is called.
        return checkListener;
    }

    public DownloadListener3 getPromptListener() {
        return promptListener;
    }

    public ExecutorService getExecutor() {
        // Creates a fixed pool of two threads on first use. Later calls share that pool.
        if (executor == null) {
            executor = Executors.newFixedThreadPool(2);
        }
        return executor;
    }

    public AdFetcher getUpdateParser() {
        // There is no default parser, unlike most getters. Callers must set one first or get
        // IllegalStateException.
        if (updateParser == null) {
            throw new IllegalStateException("update parser is null");
        }
        return updateParser;
    }

    public AdDialogController getHttpManager() {
        if (httpManager == null) {
            httpManager = new AdUpdateDialog();
        }
        return httpManager;
    }

    public AdDisplayChecker getInstaller() {
        if (installer == null) {
            // The default install condition is WifiOnlyCondition.
            installer = new WifiOnlyCondition();
        }
        return installer;
    }

    public UpdateBuilder setCheckListener(AdCallback3 downloadCheckListener) {
        this.checkListener = downloadCheckListener;
        return this;
    }

    /**
     * Overwrites any entity built by setCheckUrl. Passing null makes getCheckEntity throw.
     */
    public UpdateBuilder setCheckEntity(Tokenizer checkEntity) {
        this.checkEntity = checkEntity;
        return this;
    }
}
