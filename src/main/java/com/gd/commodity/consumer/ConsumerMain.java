/*
 * Builds a MyBatis session on an H2 database in MySQL mode with mapper interfaces from two
 * packages; main feeds each standard-input line to AgrDetailsAndPriceChgConsumer as message
 * content and prints the status it returns.
 */
package com.gd.commodity.consumer;

import com.gd.commodity.dao.AgreementChangeMapper;
import java.io.*;
import org.apache.ibatis.datasource.unpooled.UnpooledDataSource;
import org.apache.ibatis.mapping.Environment;
import org.apache.ibatis.session.*;
import org.apache.ibatis.transaction.jdbc.JdbcTransactionFactory;

/** Plays the MQ proxy's part for the consumer. */
public class ConsumerMain {
  public static SqlSession openSession(String url) {
    // The INIT clause runs schema.sql whenever a connection opens, so a new in-memory database
    // gets its tables.
    var config = new Configuration(new Environment("h2", new JdbcTransactionFactory(), new UnpooledDataSource(
        "org.h2.Driver", url + ";MODE=MySQL;INIT=RUNSCRIPT FROM 'classpath:schema.sql'", null, null)));
    config.setMapUnderscoreToCamelCase(true);
    config.addMappers("com.gd.commodity.dao");
    config.addMappers("com.quanovio.commodity.dao");
    // Passing true turns on auto-commit, so each mapper update is stored without a commit call.
    return new SqlSessionFactoryBuilder().build(config).openSession(true);
  }

  public static void main(String[] args) {
    var consumer = new AgrDetailsAndPriceChgConsumer();
    consumer.setAgreementChangeMapper(openSession("jdbc:h2:./target/commodity").getMapper(AgreementChangeMapper.class));
    new BufferedReader(new InputStreamReader(System.in)).lines().forEach(line -> System.out.println(consumer.onMessage(() -> line)));
  }
}
