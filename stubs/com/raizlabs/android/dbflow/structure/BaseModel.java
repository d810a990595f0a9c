// Stand-in for DBFlow's BaseModel (com.raizlabs.android.dbflow, not served): base of the app's
// stored row types; the rows are written and read through FlowManager's ModelAdapter and SQLite.
package com.raizlabs.android.dbflow.structure;

/**
 * This class is empty here, while DBFlow's BaseModel itself offers save(), update(), delete() and
 * exists().
 */
public class BaseModel {
}
