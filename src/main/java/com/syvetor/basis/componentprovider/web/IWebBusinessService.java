package com.syvetor.basis.componentprovider.web;

import com.alibaba.android.arouter.facade.template.IProvider;

import unnamed.WebInterface;

/** The app's web business: the object that web pages call into. */
public interface IWebBusinessService extends IProvider {
    WebInterface createWebInterface();
}
