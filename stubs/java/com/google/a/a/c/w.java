// Stand-in name for google-api-client's com.google.api.client.http.HttpTransport; only kept imports name it.
package com.google.a.a.c;

import com.google.api.client.http.HttpTransport;

public abstract class w extends HttpTransport {
}
