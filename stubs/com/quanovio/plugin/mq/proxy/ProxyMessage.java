// MQ proxy plug-in stand-in.
package com.quanovio.plugin.mq.proxy;

public interface ProxyMessage {
  String getContent();
}
