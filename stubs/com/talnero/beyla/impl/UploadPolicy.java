package com.talnero.beyla.impl;

import cleaner.phoneclean.booster.antivirus.Logger;

/**
 * Stand-in for the Beyla stats SDK's upload policy: d() (send the stored events now) writes a log
 * line, as the stats back-end stand-ins do.
 */
public class UploadPolicy {

    public static void d() {
        Logger.log("Beyla", "upload stored events");
    }
}
