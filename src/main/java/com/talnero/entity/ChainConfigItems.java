package com.talnero.entity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The chain configs found, by id.
 */
public class ChainConfigItems {
    public final Map<String, String> items = new LinkedHashMap<>();

    public Map<String, String> getItems() {
        return this.items;
    }
}
