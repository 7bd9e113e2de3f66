/*
 * Contract for loading config values for a list of ids, reporting failure with
 * MobileClientException.
 */
package com.talnero.request;

import com.talnero.entity.ChainConfigItems;
import com.talnero.net.rmframework.client.MobileClientException;

import java.util.List;

public interface IChainOffLineVideoConfigMethod {
    ChainConfigItems loadChainConfig(List<String> ids) throws MobileClientException;
}
