/*
 * Row of agreement_change; its getters feed the update statement's named parameters.
 */
package com.gd.commodity.po;

import lombok.Data;

@Data
public class AgreementChange {
  private Long changeId;
  private Integer state;
  private Long updateLoginId;
}
