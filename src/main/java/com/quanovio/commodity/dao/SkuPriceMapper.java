/*
 * Maps the sku_price table, which ties a SKU and a supplier to an agreement, an agreement SKU and
 * two prices, onto MyBatis annotation queries. Shared SQL fragments build full, non-null-only and
 * batch CASE statements, so several methods differ only in which columns or keys they touch.
 */
package com.quanovio.commodity.dao;

import com.quanovio.commodity.busi.vo.supply.QrySkuShelfRecordVO;
import com.quanovio.commodity.dao.po.SkuPrice;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.*;

public interface SkuPriceMapper {
	String ALL = "sku_id = #{skuId}, supplier_id = #{supplierId}, agreement_id = #{agreementId}, agreement_sku_id = #{agreementSkuId},"
			+ " agreement_price = #{agreementPrice}, market_price = #{marketPrice}";
	/**
	 * Each clause ends in a comma, and the enclosing set element strips the last one, so this
	 * fragment is valid only inside set.
	 */
	String NON_NULL = "<if test='skuId != null'>sku_id = #{skuId},</if><if test='supplierId != null'>supplier_id = #{supplierId},</if>"
			+ "<if test='agreementId != null'>agreement_id = #{agreementId},</if><if test='agreementSkuId != null'>agreement_sku_id = #{agreementSkuId},</if>"
			+ "<if test='agreementPrice != null'>agreement_price = #{agreementPrice},</if><if test='marketPrice != null'>market_price = #{marketPrice},</if>";
	String BY_SKU_IDS = "<script>select * from sku_price where supplier_id = #{supplierId} and sku_id in"
			+ "(<foreach collection='skuIds' item='i' separator=','>#{i}</foreach>)</script>";
	/**
	 * Closes a CASE expression that the caller opens and limits the update to the listed ids, so
	 * rows outside the list keep their value instead of getting NULL from an unmatched CASE.
	 */
	String BY_IDS = "end where sku_price_id in (<foreach collection='list' item='p' separator=','>#{p.skuPriceId}</foreach>)</script>";

    @Delete("delete from sku_price where sku_price_id = #{skuPriceId}")
    int deleteByPrimaryKey(Long skuPriceId);

    @Insert("insert into sku_price set sku_price_id = #{skuPriceId}, " + ALL)
    int insert(SkuPrice record);

    /**
     * Uses the MySQL insert ... set form, so only non-null fields are written and the other
     * columns get their defaults.
     */
    @Insert("<script>insert into sku_price <set><if test='skuPriceId != null'>sku_price_id = #{skuPriceId},</if>" + NON_NULL + "</set></script>")
    int insertSelective(SkuPrice record);

	/**
	 * Values are positional, so each tuple must follow the table's column order; an empty list
	 * renders no tuples, so callers pass at least one record.
	 */
	@Insert("<script>insert into sku_price values <foreach collection='skuPriceList' item='p' separator=','>(#{p.skuPriceId}, #{p.skuId},"
			+ " #{p.supplierId}, #{p.agreementId}, #{p.agreementSkuId}, #{p.agreementPrice}, #{p.marketPrice})</foreach></script>")
	void insertSkuPriceBatch(@Param("skuPriceList") List<SkuPrice> skuPriceList);

    @Select("select * from sku_price where sku_price_id = #{skuPriceId}")
    SkuPrice selectByPrimaryKey(Long skuPriceId);

	@Select("select * from sku_price where sku_id = #{param1} and supplier_id = #{param2}")
	List<SkuPrice> selectBySkuId(Long skuId, Long supplierId);

	@Select("select sku_price_id from sku_price where sku_id = #{param1} and supplier_id = #{param2}")
	List<Long> selectBySkuIdAndsupplierId(Long skuId, Long supplierId);

	@Select("select * from sku_price where sku_id = #{skuId}")
	List<SkuPrice> selectBySku(Long skuId);

    @Update("<script>update sku_price <set>" + NON_NULL + "</set> where sku_price_id = #{skuPriceId}</script>")
    int updateByPrimaryKeySelective(SkuPrice record);

	/**
	 * Changes every row of the SKU across all suppliers.
	 */
	@Update("<script>update sku_price <set>" + NON_NULL + "</set> where sku_id = #{skuId}</script>")
	int updateBySkuIdKey(SkuPrice record);

    /**
     * Writes every column, so null fields overwrite stored values with NULL.
     */
    @Update("update sku_price set " + ALL + " where sku_price_id = #{skuPriceId}")
    int updateByPrimaryKey(SkuPrice record);

	@Update("update sku_price set agreement_price = #{agreementPrice}, market_price = #{marketPrice} where sku_price_id = #{skuPriceId}")
	int updateByPrimaryKeyFor(SkuPrice record);

	/**
	 * The map must hold the keys skuIds and supplierId, which are the names the shared query
	 * reads.
	 */
	@Select(BY_SKU_IDS)
	List<SkuPrice> qryPriceBySkuIdsAndSupplierId(Map<String, Object> map);

	/**
	 * Returns a single object; if more than one row matches, MyBatis throws rather than picking
	 * one.
	 */
	@Select("select * from sku_price where sku_id = #{skuId} and supplier_id = #{supplierId}")
	SkuPrice selectPriceBySkuIdAndSupplierId(Map<String, Object> map);

	/**
	 * For ids 5 and 7 with prices 10 and 12, this renders: case sku_price_id when 5 then 10 when 7
	 * then 12 end where sku_price_id in (5,7).
	 */
	@Update("<script>update sku_price set agreement_price = case sku_price_id <foreach collection='list' item='p'>when #{p.skuPriceId} then #{p.agreementPrice} </foreach>" + BY_IDS)
	int batchUpdate(List<SkuPrice> priceList);

	@Select(BY_SKU_IDS)
	List<SkuPrice> selectBySkuIdsAndSupplierId(@Param("skuIds")List<Long> skuIds,@Param("supplierId")Long supplierId);

	@Select("select sku_price_id from sku_price where agreement_sku_id = #{param1} and supplier_id = #{param2}")
	List<Long> selectByAgreementSkuId(Long agreementSkuId,Long supplierId);

	/**
	 * Matches on the agreement SKU alone, so the rows of every supplier that share that id change.
	 */
	@Update("update sku_price set agreement_price = #{agreementPrice} where agreement_sku_id = #{agreementSkuId}")
	int updatePriceByAgrSkuId(SkuPrice record);

	@Select("select sku_price_id from sku_price where agreement_id = #{agreementId} and supplier_id = #{supplierId}")
	List<Long> selectByAgreementId(@Param("agreementId") Long agreementId,@Param("supplierId") Long supplierId);

	@Select("<script>select sku_price_id from sku_price where supplier_id = #{supplierId} and agreement_id in"
			+ "(<foreach collection='agrIds' item='i' separator=','>#{i}</foreach>)</script>")
	List<Long> selectByAgrIds(@Param("agrIds") List<Long> agrIds,@Param("supplierId") Long supplierId);

	/*查询每个供应商卖的所有单品数量，返回部分使用*/
	@Select("select count(distinct sku_id) as \"skuNums\" from sku_price where supplier_id = #{param1}")
	Map<String,Long> qrySkuNumsByAgrId(Long supplierId, Long supplierNum);

	/**
	 * Reads only the skuId of each record and ignores the supplier, so one SKU may yield several
	 * rows.
	 */
	@Select("<script>select * from sku_price where sku_id in(<foreach collection='ids' item='r' separator=','>#{r.skuId}</foreach>)</script>")
	List<SkuPrice> qryMarketPrive(@Param("ids")List<QrySkuShelfRecordVO> skuIds);

	/**
	 * Same CASE pattern as batchUpdate, writing market_price instead.
	 */
	@Update("<script>update sku_price set market_price = case sku_price_id <foreach collection='list' item='p'>when #{p.skuPriceId} then #{p.marketPrice} </foreach>" + BY_IDS)
	int updateMarketPriceBatch(List<SkuPrice> skuList);
}
