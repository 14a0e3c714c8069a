package com.syvetor.basis.componentprovider;

import com.hh.pangle.provider.ThirdGGSdkService;
import com.syvetor.basis.componentprovider.impl.AccountServiceImpl;
import com.syvetor.basis.componentprovider.impl.AdProviderImpl;
import com.syvetor.basis.componentprovider.impl.AppProviderImpl;
import com.syvetor.basis.componentprovider.impl.ContentProviderImpl;
import com.syvetor.basis.componentprovider.impl.MainServiceImpl;
import com.syvetor.basis.componentprovider.impl.StateProviderImpl;
import com.syvetor.basis.componentprovider.impl.SyhInnerBuyServiceImpl;
import com.syvetor.basis.componentprovider.impl.UserProviderImpl;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.basis.componentprovider.provider.*;
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService;
import com.syvetor.basis.componentprovider.syh.ISyhService;
import com.syvetor.basis.componentprovider.web.IWebBusinessService;
import com.syvetor.drama.router.DramaMainBusinessService;
import com.syvetor.drama.router.DramaWebBusinessService;

/**
 * The app's service locator: each getter hands out the provider that the app itself creates (once).
 * Kotlin reads it as {@code ComponentManager.getInstance()} or {@code ComponentManager.instance}, Java also
 * as {@code ComponentManager.Companion.getInstance()}.
 */
public final class ComponentManager {

    public static final ComponentManager instance = new ComponentManager();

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

    private ThirdGGSdkService thirdGGSdkService;
    private DramaMainBusinessService mainBusinessService;
    private DramaWebBusinessService webBusinessService;
    private AdProviderImpl adProvider;
    private AppProviderImpl appProvider;
    private ContentProviderImpl contentProvider;
    private MainServiceImpl mainService;
    private StateProviderImpl stateProvider;
    private UserProviderImpl userProvider;
    private AccountServiceImpl accountService;
    private SyhInnerBuyServiceImpl syhInnerBuyService;
    private int currentProvider;

    private ComponentManager() {
    }

    // The app's own services (also reachable through ARouter by their @Route paths).

    public synchronized IMainBusinessService getMainProvider() {
        if (mainBusinessService == null) mainBusinessService = new DramaMainBusinessService();
        return mainBusinessService;
    }

    public IMainBusinessService getMainBusinessService() {
        return getMainProvider();
    }

    public synchronized IWebBusinessService getWebBusinessService() {
        if (webBusinessService == null) webBusinessService = new DramaWebBusinessService();
        return webBusinessService;
    }

    public synchronized ThirdGGSdkService getThirdGGSdkService() {
        if (thirdGGSdkService == null) thirdGGSdkService = new ThirdGGSdkService();
        return thirdGGSdkService;
    }

    public int getCurrentProvider() {
        return currentProvider;
    }

    /** The content SDK with id {@code to} takes over from {@code from}. */
    public void switchProvider(int from, int to) {
        currentProvider = to;
    }

    // Ads.

    public synchronized IAdProvider getAdProvider() {
        return ads();
    }

    private synchronized AdProviderImpl ads() {
        if (adProvider == null) adProvider = new AdProviderImpl();
        return adProvider;
    }

    public IAdComponent getAdComponent() {
        return ads();
    }

    public IAdService getAdService() {
        return ads();
    }

    public IAdResultProvider getAdResultProvider() {
        return ads();
    }

    public IResultCodes getResultCodes() {
        return ads();
    }

    public ISyhService getSyhService() {
        return ads();
    }

    public synchronized IStateProvider getStateProvider() {
        if (stateProvider == null) stateProvider = new StateProviderImpl();
        return stateProvider;
    }

    public synchronized ISyhInnerBuyService getSyhInnerBuyService() {
        if (syhInnerBuyService == null) syhInnerBuyService = new SyhInnerBuyServiceImpl();
        return syhInnerBuyService;
    }

    // Content SDKs.

    private synchronized ContentProviderImpl content() {
        if (contentProvider == null) contentProvider = new ContentProviderImpl(getThirdGGSdkService());
        return contentProvider;
    }

    public IDramaProvider getDramaProvider() {
        return content();
    }

    public IDramaComponent getDramaComponent() {
        return content();
    }

    public IDramaService getDramaService() {
        return content();
    }

    public IDramaKSService getDramaKSService() {
        return content();
    }

    public IKsDramaProvider getKsDramaProvider() {
        return content();
    }

    public IContentProvider getContentProvider() {
        return content();
    }

    public IDpProvider getDpProvider() {
        return content();
    }

    public IAdComponentService getAdComponentService() {
        return content();
    }

    // Threads.

    public synchronized IMainService getMainService() {
        if (mainService == null) mainService = new MainServiceImpl();
        return mainService;
    }

    // User and account.

    private synchronized UserProviderImpl user() {
        if (userProvider == null) userProvider = new UserProviderImpl();
        return userProvider;
    }

    public IUserProvider getUserProvider() {
        return user();
    }

    public IUserService getUserService() {
        return user();
    }

    public IUserComponent getUserComponent() {
        return user();
    }

    public IAccountProvider getAccountProvider() {
        return user();
    }

    public IWithdrawProvider withdraw() {
        return user();
    }

    public synchronized IAccountService getAccountService() {
        if (accountService == null) accountService = new AccountServiceImpl();
        return accountService;
    }

    // The app, the device, the start.

    private synchronized AppProviderImpl app() {
        if (appProvider == null) appProvider = new AppProviderImpl();
        return appProvider;
    }

    public IAppProvider getAppProvider() {
        return app();
    }

    public IAppInfoProvider getAppInfoProvider() {
        return app();
    }

    public IAppComponent getAppComponent() {
        return app();
    }

    public IAppStateProvider getAppStateProvider() {
        return app();
    }

    public IBasisProvider getBasisProvider() {
        return app();
    }

    public IComponentProvider getComponentProvider() {
        return app();
    }

    public IConfigProvider getConfigProvider() {
        return app();
    }

    public IDataCenter getDataCenter() {
        return app();
    }

    public IDialogComponent getDialogComponent() {
        return app();
    }

    public IPageProvider getPageProvider() {
        return app();
    }

    public IProvider getProvider() {
        return app();
    }

    public ITrackProvider getTrackProvider() {
        return app();
    }

    public IDeviceComponent getDeviceComponent() {
        return app();
    }

    public IDeviceProvider getDeviceProvider() {
        return app();
    }

    public IMdidProvider getMdidProvider() {
        return app();
    }

    public ILaunchProvider getLaunchProvider() {
        return app();
    }

    public IServiceProvider getServiceProvider() {
        return app();
    }

    public ISdkProvider getSdkProvider() {
        return app();
    }

    public IStartProvider getStartProvider() {
        return app();
    }

    public IDeferredProvider getDeferredProvider() {
        return app();
    }

    public IInitProvider getInitProvider() {
        return app();
    }

    public IComponent getComponent() {
        return app();
    }
}
