/*
 * Holds one SKU id; Lombok @Data generates accessors, equals and toString.
 */
package com.quanovio.commodity.busi.vo.supply;

import lombok.Data;

@Data
public class QrySkuShelfRecordVO {
	private Long skuId;
}
