/*
 * Holds an HTTP proxy's host and port plus an optional uuid, and converts it to a java.net.Proxy
 * for network code. NO_PROXY, with empty host and port -1, marks the disabled state; isEnabled and
 * asJavaProxy both test against it through equals, which compares only host and port.
 */
package com.velronor.merchant.settings.debug;

import com.velronor.merchant.shared.utils.StringUtils;

import java.net.InetSocketAddress;

public class Proxy {
    public static final Proxy NO_PROXY = new Proxy("", "", -1);
    private final String host;
    private final String uuid;
    private final int port;

    public Proxy(String host, String uuid, int port) {
        this.host = host;
        this.uuid = uuid;
        this.port = port;
    }

    public java.net.Proxy asJavaProxy() {
        // For example, Proxy("", "x", -1) equals NO_PROXY despite its uuid, so it maps to a direct
        // connection.
        if (equals(NO_PROXY)) {
            return java.net.Proxy.NO_PROXY;
        }

        return new java.net.Proxy(java.net.Proxy.Type.HTTP, new InetSocketAddress(host, port));
    }

    // the uuid is not part of a proxy's identity, only host and port are compared
    @Override
    public boolean equals(Object o) {
        if (o instanceof Proxy) {
            Proxy p = (Proxy) o;
            return p.host.equals(host) && p.port == port;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Port alone is enough because equal proxies always share a port.
        return port;
    }

    public boolean isEnabled() {
        return !NO_PROXY.equals(this);
    }

    public boolean hasUuid() {
        return StringUtils.notNullOrEmpty(uuid);
    }

    public String getUuid() {
        return uuid;
    }
}
