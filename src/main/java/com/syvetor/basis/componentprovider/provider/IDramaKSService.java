package com.syvetor.basis.componentprovider.provider;

import android.content.Context;
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.TubeInfo;

/** The Kuaishou drama list page; a drama picked there is handed to the callback. */
public interface IDramaKSService {
    GZKsContentPage.PageHandle createContentPage(Context context, long posId, int unlockEpisodes, int type,
                                                 Function1<? super TubeInfo, Unit> onDramaClick);
}
