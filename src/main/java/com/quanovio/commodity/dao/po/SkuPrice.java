/*
 * Row of sku_price; underscore-to-camel mapping fills fields such as agreementPrice from
 * agreement_price.
 */
package com.quanovio.commodity.dao.po;

import lombok.Data;

@Data
public class SkuPrice {
	private Long skuPriceId;
	private Long skuId;
	private Long supplierId;
	private Long agreementId;
	private Long agreementSkuId;
	private Long agreementPrice;
	private Long marketPrice;
}
