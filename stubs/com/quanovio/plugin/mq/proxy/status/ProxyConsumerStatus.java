// MQ proxy plug-in stand-in.
package com.quanovio.plugin.mq.proxy.status;

public enum ProxyConsumerStatus {
  CONSUME_SUCCESS, RECONSUME_LATER
}
