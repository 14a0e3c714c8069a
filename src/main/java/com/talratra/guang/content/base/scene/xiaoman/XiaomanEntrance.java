/*
 * Declares how a feed entrance loads items as ItemInfo values, either one item or a list, and
 * reports them back through success and error listeners. It also declares how clicks and
 * impressions are reported, either for the entrance as a whole or for one given item. The nested
 * FunctionXiaomanEntrance implements every method without acting on its arguments, so its loads
 * never call back.
 */
package com.talratra.guang.content.base.scene.xiaoman;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.List;

import unnamed.ItemInfo;
import unnamed.StringDecoder;

/**
 * 小满信息流
 */
@Keep
public interface XiaomanEntrance {

    /**
     * Callback for a single-item load: onSuccess receives a non-null item, and onError receives
     * two strings, error and message, in place of an item.
     */
    @Keep
    interface MaterialListener {
        void onSuccess(@NonNull ItemInfo content);

        void onError(String error, String message);
    }

    /**
     * Same shape as MaterialListener, but success delivers a non-null list of items rather than
     * one item.
     */
    @Keep
    interface MaterialsListener {
        void onSuccess(@NonNull List<ItemInfo> content);

        void onError(String error, String message);
    }

    /**
     * 请求单个组件信息
     *
     * @param listener 结果回调
     */
    void loadMaterial(MaterialListener listener);

    /**
     * 请求多个组件信息
     *
     * @param listener 结果回调
     */
    void loadMaterials(MaterialsListener listener);

    /**
     * 上报点击
     */
    void statClick();

    /**
     * 上报曝光
     */
    void statShow();

    /**
     * 上报指定内容的点击
     *
     * @param info 内容信息
     */
    void statClick(ItemInfo info);

    /**
     * 上报指定内容的曝光
     *
     * @param info 内容信息
     */
    void statShow(ItemInfo info);

    /**
     * Each override here returns without using its arguments. An instance therefore gives a
     * non-null XiaomanEntrance whose loads never reach either listener method and whose stat calls
     * do nothing with the entrance or item.
     */
    @Keep
    class FunctionXiaomanEntrance implements XiaomanEntrance {

        @Override
        public void loadMaterial(MaterialListener listener) {
            // The listener is never invoked, neither onSuccess nor onError, so a caller waiting on
            // it gets no result.
            long timeMillis = System.currentTimeMillis();
            if ((System.currentTimeMillis() - timeMillis) > 1710472573355L) System.out.println((System.currentTimeMillis() - timeMillis)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public void loadMaterials(MaterialsListener listener) {
            // As with loadMaterial, the list listener receives no callback of either kind.
            long timeMillis = System.currentTimeMillis();
            if ((System.currentTimeMillis() - timeMillis) > 1710472573355L) System.out.println((System.currentTimeMillis() - timeMillis)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public void statClick() {
            long timeMillis = System.currentTimeMillis();
            if ((System.currentTimeMillis() - timeMillis) > 1710472573355L) System.out.println((System.currentTimeMillis() - timeMillis)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public void statShow() {
            long timeMillis = System.currentTimeMillis();
            if ((System.currentTimeMillis() - timeMillis) > 1710472573355L) System.out.println((System.currentTimeMillis() - timeMillis)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public void statClick(ItemInfo info) {
            // The info argument is ignored, so this behaves the same as statClick() with no
            // argument.
            long timeMillis = System.currentTimeMillis();
            if ((System.currentTimeMillis() - timeMillis) > 1710472573355L) System.out.println((System.currentTimeMillis() - timeMillis)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public void statShow(ItemInfo info) {
            long timeMillis = System.currentTimeMillis();
            if ((System.currentTimeMillis() - timeMillis) > 1710472573355L) System.out.println((System.currentTimeMillis() - timeMillis)+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
