/*
 * Lets callers veto a route: returning true makes navigate stop silently and createFragment return
 * an empty Fragment.
 */
package com.dranono.router;

import com.dranono.router.RouteBuilder;

public interface RouterInterceptor {
    boolean shouldIntercept(RouteBuilder builder);
}
