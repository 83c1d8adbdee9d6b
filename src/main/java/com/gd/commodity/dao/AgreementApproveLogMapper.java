/*
 * Declares no statements, so registering it adds nothing callable.
 */
package com.gd.commodity.dao;

public interface AgreementApproveLogMapper {
}
