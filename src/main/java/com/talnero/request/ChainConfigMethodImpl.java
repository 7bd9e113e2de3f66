/*
 * Implements the config loader against the local ConfigProvider. For each requested id, in order,
 * it reads a string value and keeps only the ids that return non-null. The results go into a
 * ChainConfigItems whose linked map keeps the request order.
 */
package com.talnero.request;

import android.content.Context;

import com.talnero.base.core.utils.lang.ObjectStore;
import com.talnero.entity.ChainConfigItems;
import com.talnero.net.rmframework.client.MobileClientException;

import java.util.List;

import cleaner.phoneclean.booster.antivirus.ConfigProvider;

/**
 * Loads the chain configs from the app's local config; ids without a value are left out.
 */
public class ChainConfigMethodImpl implements IChainOffLineVideoConfigMethod {

    @Override
    public ChainConfigItems loadChainConfig(List<String> ids) throws MobileClientException {
        // A null or empty id list is refused with an exception rather than producing an empty
        // result.
        if (ids == null || ids.isEmpty()) {
            throw new MobileClientException("no config ids");
        }
        Context context = ObjectStore.getContext();
        ChainConfigItems result = new ChainConfigItems();
        for (String id : ids) {
            String value = ConfigProvider.getString(context, id, null);
            if (value != null) {
                result.items.put(id, value);
            }
        }
        return result;
    }
}
