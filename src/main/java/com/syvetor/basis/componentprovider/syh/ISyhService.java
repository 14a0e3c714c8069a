package com.syvetor.basis.componentprovider.syh;

import com.syvetor.basis.componentprovider.syh.bean.ValidCache;

import java.util.List;

/** Loaded ads worth showing, by placement. */
public interface ISyhService {
    List<ValidCache> getValidCache(String placementId, int count);
}
