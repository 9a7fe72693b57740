// Stand-in for the Facebook SDK (a sign-in service, not rebuilt): Graph request methods.
package com.facebook;

public enum HttpMethod {
    GET, POST
}
