/*
 * A checked exception with a message; loadChainConfig throws it when given no ids.
 */
package com.talnero.net.rmframework.client;

public class MobileClientException extends Exception {
    public MobileClientException(String message) {
        super(message);
    }
}
