/*
 * Receives the outcome of Router.navigate: onLost when the route cannot be used, onFound after a
 * launch or action attempt.
 */
package com.dranono.router;

import com.dranono.router.RouteBuilder;

public interface RouterCallback {

    void onLost(RouteBuilder builder);


    void onFound(RouteBuilder builder);
}
