package com.talnero.base.core.net;

import okhttp3.EventListener;

/**
 * The base network layer's own stats listener; HttpEventListenerFactory leaves calls it watches alone.
 */
public class OkEventListenerStats extends EventListener {
}
