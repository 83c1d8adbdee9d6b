/*
 * Runs the consumer and SkuPriceMapper against an unnamed in-memory H2 database, which each test
 * instance gets afresh through its session field. Each assertion joins what the calls return with
 * a dump of the table, so one string checks both results and stored rows.
 */
package com.gd.commodity.consumer;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.gd.commodity.dao.AgreementChangeMapper;
import com.quanovio.commodity.dao.SkuPriceMapper;
import com.quanovio.commodity.dao.po.SkuPrice;
import java.util.Map;
import org.apache.ibatis.session.SqlSession;
import org.junit.Test;

public class ConsumerMainTest {
  SqlSession session = ConsumerMain.openSession("jdbc:h2:mem:");

  String sql(String sql) throws Exception {
    var statement = session.getConnection().createStatement();
    // Gives the first column of the first result row, or null for statements without results or
    // queries that return no rows.
    return statement.execute(sql) && statement.getResultSet().next() ? statement.getResultSet().getString(1) : null;
  }

  @Test
  public void recordsApproveResult() throws Exception {
    sql("insert into agreement_change values (1, 0, 0), (2, 0, 0)");
    var consumer = new AgrDetailsAndPriceChgConsumer();
    consumer.setAgreementChangeMapper(session.getMapper(AgreementChangeMapper.class));
    // approveResult 1 is expected to store state 2 and 0 to store state 3, so row 1 reads 29 and
    // row 2 reads 38; the message lacking approveResult returns RECONSUME_LATER and leaves row 1
    // unchanged.
    assertEquals("[CONSUME_SUCCESS, CONSUME_SUCCESS, RECONSUME_LATER] 29,38", asList(
        consumer.onMessage(() -> "{changeId:1,approveResult:1,updateLoginId:9}"),
        consumer.onMessage(() -> "{changeId:2,approveResult:0,updateLoginId:8}"),
        consumer.onMessage(() -> "{changeId:1,updateLoginId:7}")) + " "
        + sql("select group_concat(concat(state, update_login_id)) from agreement_change"));
  }

  /** The results, a SkuPrice as its id, and each row's agreement/market price. */
  String check(Object... results) throws Exception {
    // The pattern relies on Lombok's toString and on no field value containing a closing
    // parenthesis.
    return asList(results).toString().replaceAll("SkuPrice\\(skuPriceId=(\\d+)[^)]*\\)", "$1") + " "
        + sql("select group_concat(concat(agreement_price, '/', market_price)) from sku_price");
  }

  @Test
  public void skuPriceStatements() throws Exception {
    // id, sku, supplier, agreement, agreement sku, agreement price, market price
    sql("insert into sku_price values (1, 10, 100, 1000, 5, 50, 60), (2, 11, 100, 1001, 6, 51, 61), (3, 10, 100, 1000, 5, 52, 62)");
    var mapper = session.getMapper(SkuPriceMapper.class);
    // Rows 1 and 3 have SKU 10; the setters below only edit these objects until the batch calls
    // write them.
    var rows = mapper.selectBySku(10L);
    rows.get(0).setAgreementPrice(1L);
    rows.get(1).setMarketPrice(2L);
    var change = new SkuPrice();
    change.setSkuPriceId(2L);
    change.setMarketPrice(3L);
    // Arguments evaluate left to right, so the calls run in this order: SKU 12 matches nothing,
    // row 2 gets market price 3, row 3 is deleted, leaving 1/60,51/3.
    assertEquals("[[1, 3], {skuNums=2}, 2, 2, 1, 1] 1/60,51/3", check(
        mapper.qryPriceBySkuIdsAndSupplierId(Map.of("skuIds", asList(10L, 12L), "supplierId", 100L)),
        mapper.qrySkuNumsByAgrId(100L, 0L), mapper.batchUpdate(rows),
        mapper.updateMarketPriceBatch(rows), mapper.updateByPrimaryKeySelective(change), mapper.deleteByPrimaryKey(3L)));
    change.setSkuPriceId(null);
    mapper.insertSkuPriceBatch(rows.subList(1, 2));
    // Row 3 returns with its edited market price as 52/2, and the row with no id or agreement
    // price shows as /3.
    assertEquals("[1] 1/60,51/3,52/2,/3", check(mapper.insertSelective(change)));
  }
}
