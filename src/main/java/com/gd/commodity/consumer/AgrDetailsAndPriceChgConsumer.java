/*
 * Consumes an approval-result message: parses its JSON content into a request object, copies its
 * fields into an AgreementChange, maps the approval result onto a change state and saves it by id
 * through agreementChangeMapper. Any exception makes the message be redelivered later instead of
 * acknowledged.
 */
package com.gd.commodity.consumer;

import com.alibaba.fastjson.JSONObject;
import com.gd.commodity.dao.AgreementApproveLogMapper;
import com.gd.commodity.dao.AgreementChangeMapper;
import com.gd.commodity.intfce.bo.agreement.AgrDetailsAndPriceChgConsumerReqBO;
import com.gd.commodity.po.AgreementChange;
import com.quanovio.plugin.mq.proxy.DefaultProxyMessageConfig;
import com.quanovio.plugin.mq.proxy.ProxyMessage;
import com.quanovio.plugin.mq.proxy.ProxyMessageConsumer;
import com.quanovio.plugin.mq.proxy.status.ProxyConsumerStatus;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;

public class AgrDetailsAndPriceChgConsumer extends DefaultProxyMessageConfig implements ProxyMessageConsumer {
  private final static Logger logger = LoggerFactory.getLogger(AgrDetailsAndPriceChgConsumer.class);

  /**
   * Read once when the instance is built, so a later change of log level does not affect the debug
   * output here.
   */
  private final boolean isDebugEnabled = logger.isDebugEnabled();

  private AgreementApproveLogMapper agreementApproveLogMapper;
  private AgreementChangeMapper agreementChangeMapper;

  @Override
  public ProxyConsumerStatus onMessage(ProxyMessage message) {
    try {
      JSONObject jsonObj = JSONObject.parseObject(message.getContent());  //这中间应该加上对页面参数的校验
      AgrDetailsAndPriceChgConsumerReqBO bo = JSONObject.toJavaObject(jsonObj, AgrDetailsAndPriceChgConsumerReqBO.class);

      logger.error("生成协议明细及单品价格变更消费者组合服务入参："+ bo.toString());
      if (isDebugEnabled) {
        logger.debug("生成协议明细及单品价格变更消费者组合服务入参："+bo.toString());
      }
      Integer approveResult = bo.getApproveResult();
      AgreementChange agrChg = new AgreementChange();
      BeanUtils.copyProperties(bo, agrChg);
      // The raw approval result is the default state, so values other than 1 or 0 are stored
      // unchanged.
      agrChg.setState(bo.getApproveResult());
      agrChg.setUpdateLoginId(bo.getUpdateLoginId());
      // A null approval result throws here, and the catch turns that into RECONSUME_LATER.
      logger.error("生成协议明细及单品价格变更消费者组合服务入参："+approveResult.intValue());
      // For example, approveResult 1 stores state 2 and 0 stores state 3.
      if(approveResult == 1){ //审批结果通过
        logger.error("生成协议明细及单品价格变更消费者组合服务入参：" + "审批通过");
        agrChg.setState(2); //变更状态已变更
      }
      if(approveResult == 0){ //审批结果不通过
        logger.error("生成协议明细及单品价格变更消费者组合服务入参：" + "审批不通过");
        agrChg.setState(3); //变更状态未变更
      }
      agreementChangeMapper.updateAgrChgResultById(agrChg);
    }catch (Exception e){
      logger.error("生成协议明细及单品价格变更消费者服务失败" + e);
      // Asks the broker to deliver the same message again; the update is keyed by id, so a repeat
      // writes the same row.
      return ProxyConsumerStatus.RECONSUME_LATER;
    }
    return ProxyConsumerStatus.CONSUME_SUCCESS;
  }

  public void setAgreementApproveLogMapper(AgreementApproveLogMapper agreementApproveLogMapper) {
    this.agreementApproveLogMapper = agreementApproveLogMapper;
  }

  /**
   * Must be set before the first message arrives; otherwise the update throws and every message is
   * retried.
   */
  public void setAgreementChangeMapper(AgreementChangeMapper agreementChangeMapper) {
    this.agreementChangeMapper = agreementChangeMapper;
  }
}
