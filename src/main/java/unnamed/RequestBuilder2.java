/*
 * Builds and schedules an update request from collaborators supplied by an UpdateBuilder factory.
 * Each setter stores an override and returns this for chaining, and most getters fall back to a
 * factory default on first use and keep it. A Chain starts with the factory's prompt listener as
 * its head and the check listener as a link, and the interceptor and chain-link setters adjust it.
 * schedule starts the task, adds it to the chain, marks the builder ready and hands it to
 * TaskDispatcher.
 */
package unnamed;

public class RequestBuilder2 {
    public static RequestBuilder2 create(UpdateBuilder factory) {
        return new RequestBuilder2(factory);
    }

    public static RequestBuilder2 createDefault() {
        // Uses the shared UpdateBuilder instance as the source of every default.
        return RequestBuilder2.create(UpdateBuilder.getInstance());
    }

    private UpdateBuilder factory;

    private AdDisplayChecker retryPolicy;
    private DiskCache transport;
    private AdDialogController provider;
    private Tokenizer tokenizer;
    private AbstractDownloadTask task;
    private AdDialogHolder scheduler;
    private AdRequester dispatcher;
    private Chain chain;
    private boolean ready;
    private BaseDownloadHandler errorHandler;
    private AdFetcher listener;
    private BaseVersionChecker callback;
    private FileCacheTask cache;
    private Class<? extends Task> workerClass;
    private Class<? extends DownloadTask2> jobClass;

    private RequestBuilder2(UpdateBuilder factory) {
        this.factory = factory;
        // The chain gets the factory's head and link before any setter runs, so callers are not
        // required to call either chain setter.
        chain = new Chain();
        chain.setHead(factory.getPromptListener());
        chain.addLink(factory.getCheckListener());
    }

    public RequestBuilder2 setRetryPolicy(AdDisplayChecker retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    public RequestBuilder2 setTransport(DiskCache transport) {
        this.transport = transport;
        return this;
    }

    public RequestBuilder2 setProvider(AdDialogController provider) {
        this.provider = provider;
        return this;
    }

    public RequestBuilder2 setTokenizer(Tokenizer tokenizer) {
        this.tokenizer = tokenizer;
        return this;
    }

    public RequestBuilder2 setTask(AbstractDownloadTask task) {
        this.task = task;
        return this;
    }

    public RequestBuilder2 setScheduler(AdDialogHolder scheduler) {
        this.scheduler = scheduler;
        return this;
    }

    public RequestBuilder2 setDispatcher(AdRequester dispatcher) {
        this.dispatcher = dispatcher;
        return this;
    }

    public RequestBuilder2 setChainLink(AdCallback3 chainLink) {
        // A null link adds the factory's check listener again instead of leaving the chain
        // unchanged.
        if (chainLink == null) {
            chain.addLink(factory.getCheckListener());
        } else {
            chain.addLink(chainLink);
        }
        return this;
    }

    public RequestBuilder2 setInterceptor(DownloadListener3 interceptor) {
        // A null interceptor restores the factory prompt listener as the head.
        if (interceptor == null) {
            chain.setHead(factory.getPromptListener());
        } else {
            chain.setHead(interceptor);
        }
        return this;
    }

    public RequestBuilder2 setErrorHandler(BaseDownloadHandler errorHandler) {
        this.errorHandler = errorHandler;
        return this;
    }

    public RequestBuilder2 setListener(AdFetcher listener) {
        this.listener = listener;
        return this;
    }

    public RequestBuilder2 setCallback(BaseVersionChecker callback) {
        this.callback = callback;
        return this;
    }

    public RequestBuilder2 setCache(FileCacheTask cache) {
        this.cache = cache;
        return this;
    }

    public RequestBuilder2 setTokenizerInput(String input) {
        // Replaces any tokenizer set earlier with a new one holding the given input.
        tokenizer = new Tokenizer().setInput(input);
        return this;
    }

    public BaseDownloadHandler getErrorHandler() {
        if (errorHandler == null) {
            // The value is cached after the first call, so later calls do not ask the factory
            // again, and the other lazy getters behave the same way.
            errorHandler = factory.getDownloadNotifier();
        }
        return errorHandler;
    }

    public RequestBuilder2 setWorkerClass(Class<? extends Task> workerClass) {
        this.workerClass = workerClass;
        return this;
    }

    public RequestBuilder2 setJobClass(Class<? extends DownloadTask2> jobClass) {
        this.jobClass = jobClass;
        return this;
    }

    public void schedule(long delayInMillis) {
        AbstractDownloadTask task = getTask();
        // getTask creates a DefaultTask when none was set, so scheduling works without setTask,
        // and the task is started before it joins the chain.
        task.start(this, delayInMillis);
        chain.addTask(task);
        // ready is set only here, and that is what lets release later clear the task's listener.
        ready = true;
        TaskDispatcher.getInstance().executeTask(this);
    }

    public AdDisplayChecker getRetryPolicy() {
        if (retryPolicy == null) {
            retryPolicy = factory.getInstaller();
        }
        return retryPolicy;
    }

    public DiskCache getTransport() {
        if (transport == null) {
            transport = factory.getDownloader();
        }
        return transport;
    }

    public AdDialogController getProvider() {
        if (provider == null) {
            provider = factory.getHttpManager();
        }
        return provider;
    }

    public Tokenizer getTokenizer() {
        if (tokenizer == null) {
            tokenizer = factory.getCheckEntity();
        }
        return tokenizer;
    }

    public AbstractDownloadTask getTask() {
        if (task == null) {
            // This default is created here and not by the factory, unlike the other defaults.
            task = new DefaultTask();
        }
        return task;
    }

    public AdDialogHolder getScheduler() {
        if (scheduler == null) {
            scheduler = factory.getStrategy();
        }
        return scheduler;
    }

    public AdRequester getDispatcher() {
        if (dispatcher == null) {
            dispatcher = factory.getDataProcessor();
        }
        return dispatcher;
    }

    public DownloadListener3 getChain() {
        return chain;
    }

    public BaseVersionChecker getCallback() {
        if (callback == null) {
            callback = factory.getUpdatePrompter();
        }
        return callback;
    }

    /**
     * Returns the same Chain as getChain, typed as the link interface.
     */
    public AdCallback3 asChainLink() {
        return chain;
    }

    public AdFetcher getListener() {
        if (listener == null) {
            listener = factory.getUpdateParser();
        }
        return listener;
    }

    public FileCacheTask getCache() {
        // Unlike the other getters, this one does not store the factory service manager, so each
        // call with no cache set asks the factory again.
        return cache == null ? factory.getServiceManager() : cache;
    }

    public boolean isReady() {
        return ready;
    }

    public Class<? extends Task> getWorkerClass() {
        if (workerClass == null) {
            workerClass = factory.getCheckerType();
        }
        return workerClass;
    }

    public Class<? extends DownloadTask2> getJobClass() {
        if (jobClass == null) {
            jobClass = factory.getServiceClass();
        }
        return jobClass;
    }

    public void release() {
        // This runs only after schedule, and task is non-null by then because schedule stored it
        // through getTask.
        if (ready) {
            task.clearListener();
        }
    }

    public final UpdateBuilder getFactory() {
        return factory;
    }

    public void register() {
        // Dispatches without starting a task or setting ready, so release does nothing when only
        // register has been called.
        TaskDispatcher.getInstance().executeTask(this);
    }
}
