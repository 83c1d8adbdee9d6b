/*
 * Carries a change id, approval result and updater id; Lombok generates accessors.
 */
package com.gd.commodity.intfce.bo.agreement;

import lombok.Data;

@Data
public class AgrDetailsAndPriceChgConsumerReqBO {
  private Long changeId;
  private Integer approveResult;
  private Long updateLoginId;
}
