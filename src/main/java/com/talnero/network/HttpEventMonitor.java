/*
 * An OkHttp EventListener that notes the time at callStart. On callEnd or callFailed it reports
 * the url, the milliseconds since then and the outcome through ErrorReporter, then forwards the
 * same event to the delegate if one is set.
 */
package com.talnero.network;

import com.talnero.base.core.utils.lang.ObjectStore;

import java.io.IOException;
import java.util.HashMap;

import cleaner.phoneclean.booster.antivirus.ErrorReporter;
import okhttp3.Call;
import okhttp3.EventListener;

/**
 * Times a call and reports it as "HttpStats", passing its events on to an attached listener.
 */
public class HttpEventMonitor extends EventListener {
    // How the process was started: 1 when an activity launched it.
    public static int processStartType;
    public EventListener delegate;
    /**
     * Wall-clock time of the latest callStart on this listener; report measures the duration from
     * it.
     */
    public long startTime;

    public void setDelegate(EventListener listener) {
        this.delegate = listener;
    }

    @Override
    public void callStart(Call call) {
        this.startTime = System.currentTimeMillis();
        if (this.delegate != null) {
            this.delegate.callStart(call);
        }
    }

    @Override
    public void callEnd(Call call) {
        report(call, "success");
        if (this.delegate != null) {
            this.delegate.callEnd(call);
        }
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        // The result text is "failed: " followed by the exception's message.
        report(call, "failed: " + ioe.getMessage());
        if (this.delegate != null) {
            this.delegate.callFailed(call, ioe);
        }
    }

    public void report(Call call, String result) {
        HashMap<String, String> values = new HashMap<>();
        values.put("url", call.request().url().toString());
        // A call started at 1000 ms and ending at 1350 ms reports a duration of "350".
        values.put("duration", String.valueOf(System.currentTimeMillis() - this.startTime));
        values.put("result", result);
        ErrorReporter.onEvent(ObjectStore.getContext(), "HttpStats", values);
    }
}
