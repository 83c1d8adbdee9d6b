// MQ proxy plug-in stand-in.
package com.quanovio.plugin.mq.proxy;

public class DefaultProxyMessageConfig {
}
