/*
 * Sets state and updater of the agreement_change row matching changeId, returning the affected row
 * count, 0 when no id matches.
 */
package com.gd.commodity.dao;

import com.gd.commodity.po.AgreementChange;
import org.apache.ibatis.annotations.Update;

public interface AgreementChangeMapper {
  @Update("update agreement_change set state = #{state}, update_login_id = #{updateLoginId} where change_id = #{changeId}")
  int updateAgrChgResultById(AgreementChange record);
}
