/*
 * Hands out every service the app's modules use through one instance built eagerly. Router
 * services are looked up by path on each call. The other providers are built by reflection from a
 * class name the first time one is asked for, and then cached. All getters naming the same class
 * therefore share one object; for example, getAdProvider() and getSyhService() return the same ad
 * provider. getSdkProvider() differs: it returns a new lambda on each call, and that lambda
 * forwards to the third-party SDK service. The current content provider id is a plain field that
 * switchProvider() sets.
 */
package com.syvetor.basis.componentprovider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.basis.componentprovider.provider.*;
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService;
import com.syvetor.basis.componentprovider.syh.ISyhService;
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService;
import com.syvetor.basis.componentprovider.web.IWebBusinessService;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's service locator: each getter hands out the provider that the app itself creates (once).
 * Kotlin reads it as {@code ComponentManager.getInstance()} or {@code ComponentManager.instance}, Java also
 * as {@code ComponentManager.Companion.getInstance()}. The app's services are the ones the router made from
 * their {@code @Route}s; the other providers are made by class name (they use this class themselves).
 */
public final class ComponentManager {

    /**
     * Built when the class is first loaded, so getInstance(), get(), find(), getLogicProvider()
     * and Companion.getInstance() all return this same object.
     */
    public static final ComponentManager instance = new ComponentManager();

    /**
     * Lets Java code reach the companion-style accessor through a field as well as through the
     * nested class.
     */
    public static final Companion holder = new Companion();

    /** Java callers written against the Kotlin companion. */
    public static final class Companion {
        public static ComponentManager getInstance() {
            return instance;
        }
    }

    public static ComponentManager getInstance() {
        return instance;
    }

    public static ComponentManager get() {
        return instance;
    }

    public static ComponentManager find() {
        return instance;
    }

    public static ComponentManager getLogicProvider() {
        return instance;
    }

    private static final String MAIN_SERVICE = "/main_business/service/main";
    private static final String WEB_SERVICE = "/web_business/service/main";
    private static final String THIRD_SDK_SERVICE = "/thridAd/provider/thridAdSdk";
    /**
     * Fully qualified names that provider() loads. Each class needs a no-argument constructor and
     * must implement every interface whose getter names it; otherwise the cast in that getter
     * throws ClassCastException.
     */
    private static final String AD = "com.syvetor.basis.componentprovider.impl.AdProviderImpl";
    private static final String STATE = "com.syvetor.basis.componentprovider.impl.StateProviderImpl";
    private static final String INNER_BUY = "com.syvetor.basis.componentprovider.impl.SyhInnerBuyServiceImpl";
    private static final String CONTENT = "com.syvetor.basis.componentprovider.impl.ContentProviderImpl";
    private static final String MAIN_THREAD = "com.syvetor.basis.componentprovider.impl.MainServiceImpl";
    private static final String USER = "com.syvetor.basis.componentprovider.impl.UserProviderImpl";
    private static final String ACCOUNT = "com.syvetor.basis.componentprovider.impl.AccountServiceImpl";
    private static final String APP = "com.syvetor.basis.componentprovider.impl.AppProviderImpl";

    /**
     * Maps each class name to its built provider. It is read and written only inside the
     * synchronized provider().
     */
    private final Map<String, Object> providers = new HashMap<>();
    /**
     * Starts at 0 until switchProvider() sets it.
     */
    private int currentProvider;

    /**
     * Private, so the static instance is the only one.
     */
    private ComponentManager() {
    }

    /**
     * Returns the cached provider for className, building it on first request. The lock makes the
     * check and the creation one step, so two threads asking at once still get a single instance.
     * Java locks are reentrant, so a provider whose constructor asks this manager for another
     * provider does not block itself. A class that cannot be found or built throws
     * IllegalStateException carrying the class name and the cause; nothing is cached, so the next
     * call tries again.
     */
    @SuppressWarnings("unchecked")
    private synchronized <T> T provider(String className) {
        Object provider = providers.get(className);
        if (provider == null) {
            try {
                provider = Class.forName(className).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(className, e);
            }
            providers.put(className, provider);
        }
        return (T) provider;
    }

    // The app's own services: the one instance that the router made and started for each @Route path.

    public IMainBusinessService getMainProvider() {
        // Each call asks ARouter again, and the cast assumes the route's target implements this
        // interface.
        return (IMainBusinessService) ARouter.getInstance().build(MAIN_SERVICE).navigation();
    }

    public IMainBusinessService getMainBusinessService() {
        // Same service as getMainProvider().
        return getMainProvider();
    }

    public IWebBusinessService getWebBusinessService() {
        return (IWebBusinessService) ARouter.getInstance().build(WEB_SERVICE).navigation();
    }

    public IThirdGGSdkService getThirdGGSdkService() {
        return (IThirdGGSdkService) ARouter.getInstance().build(THIRD_SDK_SERVICE).navigation();
    }

    public int getCurrentProvider() {
        return currentProvider;
    }

    /** The content SDK with id {@code to} takes over from {@code from}. */
    public void switchProvider(int from, int to) {
        // Stores to as the current id, which getCurrentProvider() then reads back.
        currentProvider = to;
    }

    // Ads.

    public IAdProvider getAdProvider() {
        // All six ad getters return the one AdProviderImpl instance, whichever interface is asked
        // for.
        return provider(AD);
    }

    public IAdComponent getAdComponent() {
        return provider(AD);
    }

    public IAdResultProvider getAdResultProvider() {
        return provider(AD);
    }

    public IResultCodes getResultCodes() {
        return provider(AD);
    }

    public ISyhService getSyhService() {
        return provider(AD);
    }

    public IAdService getAdService() {
        return provider(AD);
    }

    public IStateProvider getStateProvider() {
        // The state provider and the in-app purchase service each have a class of their own,
        // cached separately.
        return provider(STATE);
    }

    public ISyhInnerBuyService getSyhInnerBuyService() {
        return provider(INNER_BUY);
    }

    // Content SDKs.

    public IDramaProvider getDramaProvider() {
        // All eight content getters return the one ContentProviderImpl instance.
        return provider(CONTENT);
    }

    public IDramaComponent getDramaComponent() {
        return provider(CONTENT);
    }

    public IDramaService getDramaService() {
        return provider(CONTENT);
    }

    public IDramaKSService getDramaKSService() {
        return provider(CONTENT);
    }

    public IKsDramaProvider getKsDramaProvider() {
        return provider(CONTENT);
    }

    public IContentProvider getContentProvider() {
        return provider(CONTENT);
    }

    public IDpProvider getDpProvider() {
        return provider(CONTENT);
    }

    public IAdComponentService getAdComponentService() {
        return provider(CONTENT);
    }

    // Threads.

    public IMainService getMainService() {
        // Thread services come from their own cached class.
        return provider(MAIN_THREAD);
    }

    // User and account.

    public IUserProvider getUserProvider() {
        // These five getters share the UserProviderImpl instance, while getAccountService() uses a
        // separate class.
        return provider(USER);
    }

    public IUserService getUserService() {
        return provider(USER);
    }

    public IUserComponent getUserComponent() {
        return provider(USER);
    }

    public IAccountProvider getAccountProvider() {
        return provider(USER);
    }

    public IWithdrawProvider withdraw() {
        return provider(USER);
    }

    public IAccountService getAccountService() {
        return provider(ACCOUNT);
    }

    // The app, the device, the start.

    public IAppProvider getAppProvider() {
        // Every getter in this group except getSdkProvider() returns the shared AppProviderImpl.
        return provider(APP);
    }

    public IAppInfoProvider getAppInfoProvider() {
        return provider(APP);
    }

    public IAppComponent getAppComponent() {
        return provider(APP);
    }

    public IAppStateProvider getAppStateProvider() {
        return provider(APP);
    }

    public IBasisProvider getBasisProvider() {
        return provider(APP);
    }

    public IComponentProvider getComponentProvider() {
        return provider(APP);
    }

    public IConfigProvider getConfigProvider() {
        return provider(APP);
    }

    public IDataCenter getDataCenter() {
        return provider(APP);
    }

    public IDialogComponent getDialogComponent() {
        return provider(APP);
    }

    public IPageProvider getPageProvider() {
        return provider(APP);
    }

    public IProvider getProvider() {
        return provider(APP);
    }

    public ITrackProvider getTrackProvider() {
        return provider(APP);
    }

    public IDeviceComponent getDeviceComponent() {
        return provider(APP);
    }

    public IDeviceProvider getDeviceProvider() {
        return provider(APP);
    }

    public IMdidProvider getMdidProvider() {
        return provider(APP);
    }

    public ILaunchProvider getLaunchProvider() {
        return provider(APP);
    }

    public IServiceProvider getServiceProvider() {
        return provider(APP);
    }

    /** The content SDKs start through the app's third-party SDK service. */
    public ISdkProvider getSdkProvider() {
        // Not cached: each call makes a new lambda, and the third-party service is looked up only
        // when that lambda is invoked with a context, not when this getter runs.
        return context -> getThirdGGSdkService().initContentSdk(context);
    }

    public IStartProvider getStartProvider() {
        return provider(APP);
    }

    public IDeferredProvider getDeferredProvider() {
        return provider(APP);
    }

    public IInitProvider getInitProvider() {
        return provider(APP);
    }

    public IComponent getComponent() {
        return provider(APP);
    }
}
