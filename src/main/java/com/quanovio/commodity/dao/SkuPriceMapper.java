package com.quanovio.commodity.dao;

import com.quanovio.commodity.busi.vo.supply.QrySkuShelfRecordVO;
import com.quanovio.commodity.dao.po.SkuPrice;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * Update methods return the affected row count, so zero means no row matched.
 */
public interface SkuPriceMapper {
    int deleteByPrimaryKey(Long skuPriceId);

    int insert(SkuPrice record);

    int insertSelective(SkuPrice record);

	/**
	 * Returns nothing, so callers cannot learn how many rows were inserted.
	 */
	void insertSkuPriceBatch(@Param("skuPriceList") List<SkuPrice> skuPriceList);

    SkuPrice selectByPrimaryKey(Long skuPriceId);

	List<SkuPrice> selectBySkuId(Long skuId, Long supplierId);

	List<Long> selectBySkuIdAndsupplierId(Long skuId, Long supplierId);

	List<SkuPrice> selectBySku(Long skuId);

    int updateByPrimaryKeySelective(SkuPrice record);

	int updateBySkuIdKey(SkuPrice record);

    int updateByPrimaryKey(SkuPrice record);

	int updateByPrimaryKeyFor(SkuPrice record);

	List<SkuPrice> qryPriceBySkuIdsAndSupplierId(Map<String, Object> map);

	SkuPrice selectPriceBySkuIdAndSupplierId(Map<String, Object> map);

	int batchUpdate(List<SkuPrice> priceList);

	List<SkuPrice> selectBySkuIdsAndSupplierId(@Param("skuIds")List<Long> skuIds,@Param("supplierId")Long supplierId);

	List<Long> selectByAgreementSkuId(Long agreementSkuId,Long supplierId);

	int updatePriceByAgrSkuId(SkuPrice record);

	List<Long> selectByAgreementId(@Param("agreementId") Long agreementId,@Param("supplierId") Long supplierId);

	List<Long> selectByAgrIds(@Param("agrIds") List<Long> agrIds,@Param("supplierId") Long supplierId);

	/*查询每个供应商卖的所有单品数量，返回部分使用*/
	Map<String,Long> qrySkuNumsByAgrId(Long supplierId, Long supplierNum);

	/**
	 * The statement sees this list as "ids", and its elements are QrySkuShelfRecordVO records, not
	 * bare ids.
	 */
	List<SkuPrice> qryMarketPrive(@Param("ids")List<QrySkuShelfRecordVO> skuIds);

	int updateMarketPriceBatch(List<SkuPrice> skuList);
}
