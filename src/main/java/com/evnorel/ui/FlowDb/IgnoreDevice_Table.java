/*
 * DBFlow column property for IgnoreDevice's string column dwNodeId, used to build typed queries.
 * The private constructor prevents instances.
 */
package com.evnorel.ui.FlowDb;

import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * Column properties of IgnoreDevice's table, for DBFlow queries.
 */
public final class IgnoreDevice_Table {
    public static final Property<String> dwNodeId = new Property<>(IgnoreDevice.class, "dwNodeId");

    private IgnoreDevice_Table() {
    }
}
