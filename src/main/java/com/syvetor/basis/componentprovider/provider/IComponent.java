package com.syvetor.basis.componentprovider.provider;

/** Start of the components. */
public interface IComponent {
    void init();
}
