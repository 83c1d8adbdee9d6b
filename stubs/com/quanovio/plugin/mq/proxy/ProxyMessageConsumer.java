// MQ proxy plug-in stand-in.
package com.quanovio.plugin.mq.proxy;

import com.quanovio.plugin.mq.proxy.status.ProxyConsumerStatus;

public interface ProxyMessageConsumer {
  ProxyConsumerStatus onMessage(ProxyMessage message);
}
