// Stand-in for SmartRefreshLayout 1.x's RefreshLayout (com.scwang.smartrefresh, not served): the
// refresh layout as its listeners see it.
package com.scwang.smartrefresh.layout.api;

/**
 * Declares no methods, unlike SmartRefreshLayout's RefreshLayout, which declares finishRefresh,
 * finishLoadmore and many other calls.
 */
public interface RefreshLayout {
}
